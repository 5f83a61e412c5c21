package es.solbetra.business.contabilidade.redirecionamento.modelview;

public class RedirecionamentoOuOrcamentoModelView {
	private Integer grupoFontePadraoId;
	private Integer fonteRecursoId;
	private Integer projetoAtividadeId;
	private Integer unidadeId;
	private Integer programaId;
	private Integer funcaoCodigo;
	private Integer subFuncaoCodigo;

	public Integer getGrupoFontePadraoId() {
		return grupoFontePadraoId;
	}

	public Integer getFonteRecursoId() {
		return fonteRecursoId;
	}

	public String descricaoFonteRecursoNome() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getProjetoAtividadeId() {
		return projetoAtividadeId;
	}

	public String escreve() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getUnidadeId() {
		return unidadeId;
	}

	public Integer getProgramaId() {
		return programaId;
	}

	public Integer getFuncaoCodigo() {
		return funcaoCodigo;
	}

	public Integer getSubFuncaoCodigo() {
		return subFuncaoCodigo;
	}
}
