/*
 * Carries the data common to every periodic envio, with plain getters and setters for each field.
 * Only idSrh, nomePessoa, cpf and tipoRegistro come through the fuller constructor; matrícula,
 * competence, employer, key, entity, endpoint and user are set afterwards. converteParaJson
 * serializes the whole object, subclass fields included, with Gson.
 */
package es.solbetra.controlador.esocial.integracao.config.periodicos.eventos;

import com.google.gson.GsonBuilder;

import es.solbetra.model.esocial.types.terceirafase.EsocialTipoPessoaCalculoType;

/**
 * Base of every periodic envio: who it is about (idSrh, name, CPF, matrícula) and the employer and
 * access data filled in just before it is recorded. The JSON written by converteParaJson is what
 * the conference report reads back, with dates as dd-MM-yyyy.
 */
public class ObjetoBaseEnvioPeriodicosEsocial {
	
	/**
	 * Pattern Gson applies only to java.util.Date fields when writing the JSON.
	 */
	public static final String FORMATO_DATA_JSON = "dd-MM-yyyy";
	
	private Integer idSrh;
	private String nomePessoa;
	private String cpf;
	private Integer matricula;
	private EsocialTipoPessoaCalculoType tipoRegistro;
	private String competenciaImplantacao;
	private String cnpjEmpregador;
	private String nrInscEmpregador;
	/**
	 * Serialized with the rest of the object, so the recorded JSON holds the access key whenever
	 * it is set.
	 */
	private String chaveDeAcesso;
	private Integer codEntidade;
	private String endpoint;
	private String usuario;

	/**
	 * Leaves every field null for the setters to fill.
	 */
	public ObjetoBaseEnvioPeriodicosEsocial() {
	}
	
	/**
	 * Matrícula and the employer and access fields stay null until set.
	 */
	public ObjetoBaseEnvioPeriodicosEsocial(Integer idSrh, String nomePessoa, String cpf, EsocialTipoPessoaCalculoType tipoRegistro) {
		this.idSrh = idSrh;
		this.nomePessoa = nomePessoa;
		this.cpf = cpf;
		this.tipoRegistro = tipoRegistro;
	}

	public String converteParaJson() {
		// serializeNulls is not called, so unset fields, such as a missing matrícula, are left out
		// of the JSON rather than written as null.
		return new GsonBuilder().setDateFormat(FORMATO_DATA_JSON).create().toJson(this);
	}

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
	}

	public Integer getIdSrh() {
		return idSrh;
	}

	public void setIdSrh(Integer idSrh) {
		this.idSrh = idSrh;
	}

	public String getNomePessoa() {
		return nomePessoa;
	}

	public void setNomePessoa(String nomePessoa) {
		this.nomePessoa = nomePessoa;
	}

	public EsocialTipoPessoaCalculoType getTipoRegistro() {
		return tipoRegistro;
	}

	public void setTipoRegistro(EsocialTipoPessoaCalculoType tipoRegistro) {
		this.tipoRegistro = tipoRegistro;
	}

	public String getCompetenciaImplantacao() {
		return competenciaImplantacao;
	}

	public void setCompetenciaImplantacao(String competenciaImplantacao) {
		this.competenciaImplantacao = competenciaImplantacao;
	}

	public String getCnpjEmpregador() {
		return cnpjEmpregador;
	}

	public void setCnpjEmpregador(String cnpjEmpregador) {
		this.cnpjEmpregador = cnpjEmpregador;
	}

	public String getNrInscEmpregador() {
		return nrInscEmpregador;
	}

	public void setNrInscEmpregador(String nrInscEmpregador) {
		this.nrInscEmpregador = nrInscEmpregador;
	}

	public String getChaveDeAcesso() {
		return chaveDeAcesso;
	}

	public void setChaveDeAcesso(String chaveDeAcesso) {
		this.chaveDeAcesso = chaveDeAcesso;
	}

	public Integer getCodEntidade() {
		return codEntidade;
	}

	public void setCodEntidade(Integer codEntidade) {
		this.codEntidade = codEntidade;
	}

	public String getEndpoint() {
		return endpoint;
	}

	public void setEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}
}
