package es.solbetra.model.ato;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

public class SrhVinculoAtoMatriculaModel {
	private Object atoMatricula;
	private Object tipoMovimentoMatricula;
	private String observacao;
	private SrhPessoaPublicaModel pessoaPublica;
	private Object tipoVinculo;
	private String descricaoVinculo;
	private Object dataInicioVinculo;
	private Object dataFimVinculo;

	public Object getAtoMatricula() {
		return atoMatricula;
	}

	public Object getTipoMovimentoMatricula() {
		return tipoMovimentoMatricula;
	}

	public String getObservacao() {
		return observacao;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public Object getTipoVinculo() {
		return tipoVinculo;
	}

	public String getDescricaoVinculo() {
		return descricaoVinculo;
	}

	public Object getDataInicioVinculo() {
		return dataInicioVinculo;
	}

	public Object getDataFimVinculo() {
		return dataFimVinculo;
	}
}
