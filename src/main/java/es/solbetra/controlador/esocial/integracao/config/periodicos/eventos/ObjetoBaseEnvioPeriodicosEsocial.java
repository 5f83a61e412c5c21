package es.solbetra.controlador.esocial.integracao.config.periodicos.eventos;

public class ObjetoBaseEnvioPeriodicosEsocial {
	private String cpf;
	private Object matricula;
	private Object idSrh;
	private Object nomePessoa;
	private Object tipoRegistro;
	private String competenciaImplantacao;
	private Object cnpjEmpregador;
	private Object nrInscEmpregador;
	private Object chaveDeAcesso;
	private Integer codEntidade;
	private Object endpoint;
	private Object usuario;

	public String getCpf() {
		return cpf;
	}

	public Object getMatricula() {
		return matricula;
	}

	public Object getIdSrh() {
		return idSrh;
	}

	public Object getNomePessoa() {
		return nomePessoa;
	}

	public Object getTipoRegistro() {
		return tipoRegistro;
	}

	public String converteParaJson() {
		throw new UnsupportedOperationException("GAP");
	}

	public void setCompetenciaImplantacao(String competenciaImplantacao) {
		this.competenciaImplantacao = competenciaImplantacao;
	}

	public void setCnpjEmpregador(Object cnpjEmpregador) {
		this.cnpjEmpregador = cnpjEmpregador;
	}

	public void setNrInscEmpregador(Object nrInscEmpregador) {
		this.nrInscEmpregador = nrInscEmpregador;
	}

	public void setChaveDeAcesso(Object chaveDeAcesso) {
		this.chaveDeAcesso = chaveDeAcesso;
	}

	public void setCodEntidade(Integer codEntidade) {
		this.codEntidade = codEntidade;
	}

	public void setEndpoint(Object endpoint) {
		this.endpoint = endpoint;
	}

	public void setUsuario(Object usuario) {
		this.usuario = usuario;
	}
}
