package es.solbetra.business.contabilidade.redirecionamento.modelview;

public class RedirecionamentoOuOrcamentoModelView {
	private Object grupoFontePadraoId;
	private Integer fonteRecursoId;
	private Object projetoAtividadeId;
	private Object unidadeId;
	private Object programaId;
	private Object funcaoCodigo;
	private Object subFuncaoCodigo;

	public Object getGrupoFontePadraoId() {
		return grupoFontePadraoId;
	}

	public Integer getFonteRecursoId() {
		return fonteRecursoId;
	}

	public Object descricaoFonteRecursoNome() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getProjetoAtividadeId() {
		return projetoAtividadeId;
	}

	public Object escreve() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getUnidadeId() {
		return unidadeId;
	}

	public Object getProgramaId() {
		return programaId;
	}

	public Object getFuncaoCodigo() {
		return funcaoCodigo;
	}

	public Object getSubFuncaoCodigo() {
		return subFuncaoCodigo;
	}
}
