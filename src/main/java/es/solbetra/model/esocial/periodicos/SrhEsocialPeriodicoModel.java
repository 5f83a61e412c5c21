package es.solbetra.model.esocial.periodicos;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodicoEnvioStatus;

public class SrhEsocialPeriodicoModel {
	private EntidadeModel entidade;
	private String retorno;
	private SrhEsocialPeriodicoDadosEnvioModel dadosEnvio;
	private EsocialEventosPeriodicosType evento;
	private String cpf;
	private SrhEsocialEventoPeriodicoModel eventoPeriodico;
	private Object idSrh;
	private Object nomePessoa;
	private Object tipoPessoaCalculo;
	private Object matricula;
	private EsocialPeriodicoEnvioStatus status;

	public void setEventoPeriodico(SrhEsocialEventoPeriodicoModel eventoPeriodico) {
		this.eventoPeriodico = eventoPeriodico;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEvento(EsocialEventosPeriodicosType evento) {
		this.evento = evento;
	}

	public String getRetorno() {
		return retorno;
	}

	public SrhEsocialPeriodicoDadosEnvioModel getDadosEnvio() {
		return dadosEnvio;
	}

	public EsocialEventosPeriodicosType getEvento() {
		return evento;
	}

	public String getCpf() {
		return cpf;
	}

	public void setIdSrh(Object idSrh) {
		this.idSrh = idSrh;
	}

	public void setNomePessoa(Object nomePessoa) {
		this.nomePessoa = nomePessoa;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public void setTipoPessoaCalculo(Object tipoPessoaCalculo) {
		this.tipoPessoaCalculo = tipoPessoaCalculo;
	}

	public void setMatricula(Object matricula) {
		this.matricula = matricula;
	}

	public void setStatus(EsocialPeriodicoEnvioStatus status) {
		this.status = status;
	}
}
