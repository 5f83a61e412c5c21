package es.model.scp55.model;

import es.model.scp.model.FuncaoModel;
import es.model.scp.model.SubFuncaoModel;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55ContaDespesaModel {
	private Scp55UnidadeModel unidade;
	private FuncaoModel funcao;
	private SubFuncaoModel subFuncao;
	private Scp55PpaProgramaModel ppaPrograma;
	private Scp55ProjetoAtividadeModel projetoAtividade;
	private Scp55NaturezaDespesaModel naturezaDespesa;
	private String identificacaoProjetoAtividade;

	public Scp55UnidadeModel getUnidade() {
		return unidade;
	}

	public FuncaoModel getFuncao() {
		return funcao;
	}

	public SubFuncaoModel getSubFuncao() {
		return subFuncao;
	}

	public Scp55PpaProgramaModel getPpaPrograma() {
		return ppaPrograma;
	}

	public Scp55ProjetoAtividadeModel getProjetoAtividade() {
		return projetoAtividade;
	}

	public Scp55NaturezaDespesaModel getNaturezaDespesa() {
		return naturezaDespesa;
	}

	public String getIdentificacaoProjetoAtividade() {
		return identificacaoProjetoAtividade;
	}
}
