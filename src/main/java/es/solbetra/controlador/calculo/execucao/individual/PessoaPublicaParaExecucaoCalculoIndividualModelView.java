package es.solbetra.controlador.calculo.execucao.individual;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

/**
 * Linha da lista de matrículas da pessoa física no cálculo individual: a matrícula, o tipo, o
 * cargo, a data de rescisão ou término que o tipo de cálculo trata e se a pessoa pode calcular ou
 * excluir o cálculo.
 */
public class PessoaPublicaParaExecucaoCalculoIndividualModelView {
	private Integer idPessoaPublica;
	private Integer matricula;
	private String nome;
	private String tipoPessoaPublica;
	private String cargo;
	private String dataInicio;
	private String dataRescisaoTermino;
	private Boolean podeCalcular;
	private Boolean podeExcluir;

	/**
	 * Leaves every field null.
	 */
	public PessoaPublicaParaExecucaoCalculoIndividualModelView() {
	}

	/**
	 * pessoaPublica must not be null. A missing type, position or rescission date becomes empty
	 * text. dataInicio, podeCalcular and podeExcluir are kept as given, null included.
	 */
	public PessoaPublicaParaExecucaoCalculoIndividualModelView(SrhPessoaPublicaModel pessoaPublica, String dataRescisaoTerminoFormatada, Boolean podeCalcular,
			Boolean podeExcluir) {
		this.idPessoaPublica = pessoaPublica.getIdPessoaPublica();
		this.matricula = pessoaPublica.getMatricula();
		this.nome = pessoaPublica.getNome();
		this.tipoPessoaPublica = pessoaPublica.getTipoPessoaPublica() == null ? "" : pessoaPublica.getTipoPessoaPublica().getDescription();
		this.cargo = pessoaPublica.getCargo() == null ? "" : pessoaPublica.getCargo().getNmCargo();
		this.dataInicio = pessoaPublica.getDataInicioFormatada();
		this.dataRescisaoTermino = dataRescisaoTerminoFormatada == null ? "" : dataRescisaoTerminoFormatada;
		this.podeCalcular = podeCalcular;
		this.podeExcluir = podeExcluir;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public String getNome() {
		return nome;
	}

	public String getTipoPessoaPublica() {
		return tipoPessoaPublica;
	}

	public String getCargo() {
		return cargo;
	}

	public String getDataInicio() {
		return dataInicio;
	}

	public String getDataRescisaoTermino() {
		return dataRescisaoTermino;
	}

	public Boolean getPodeCalcular() {
		return podeCalcular;
	}

	public Boolean getPodeExcluir() {
		return podeExcluir;
	}
}
