package es.solbetra.model.restricaoacesso;

import es.model.sgpm.model.EntidadeModel;

public class SrhRestricaoAcessoModel {
	private Object idRestricaoAcesso;
	private EntidadeModel entidade;
	private Object validarHorario;
	private Object bloquearFinalSemana;
	private Object bloquearPeriodoGozoFerias;
	private String horarioInicio;
	private String horarioFim;

	public Object getIdRestricaoAcesso() {
		return idRestricaoAcesso;
	}

	public void setIdRestricaoAcesso(Object idRestricaoAcesso) {
		this.idRestricaoAcesso = idRestricaoAcesso;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public void setValidarHorario(Object validarHorario) {
		this.validarHorario = validarHorario;
	}

	public void setBloquearFinalSemana(Object bloquearFinalSemana) {
		this.bloquearFinalSemana = bloquearFinalSemana;
	}

	public void setBloquearPeriodoGozoFerias(Object bloquearPeriodoGozoFerias) {
		this.bloquearPeriodoGozoFerias = bloquearPeriodoGozoFerias;
	}

	public void setHorarioInicio(String horarioInicio) {
		this.horarioInicio = horarioInicio;
	}

	public void setHorarioFim(String horarioFim) {
		this.horarioFim = horarioFim;
	}
}
