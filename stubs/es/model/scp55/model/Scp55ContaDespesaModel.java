package es.model.scp55.model;

import es.model.scp.model.SubFuncaoModel;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55ContaDespesaModel {
	private Scp55UnidadeModel unidade;
	private Object funcao;
	private SubFuncaoModel subFuncao;
	private Object ppaPrograma;
	private Object projetoAtividade;
	private Scp55NaturezaDespesaModel naturezaDespesa;
	private Object identificacaoProjetoAtividade;

	public Scp55UnidadeModel getUnidade() {
		return unidade;
	}

	public Object getFuncao() {
		return funcao;
	}

	public SubFuncaoModel getSubFuncao() {
		return subFuncao;
	}

	public Object getPpaPrograma() {
		return ppaPrograma;
	}

	public Object getProjetoAtividade() {
		return projetoAtividade;
	}

	public Scp55NaturezaDespesaModel getNaturezaDespesa() {
		return naturezaDespesa;
	}

	public Object getIdentificacaoProjetoAtividade() {
		return identificacaoProjetoAtividade;
	}
}
