/*
 * Read-only row describing one verba: its type, its number, a general FGTS incidence and one
 * incidence per kind of public person. The constructor sets every field once and there are no
 * setters. The FGTS base code uses it as the value of its rubric maps. There it compares
 * getTpVerba with the vantagem and desconto constants and passes the whole view to
 * incidenciaFgtsConsiderandoRedirecionamento, which picks the incidence to use.
 */
package es.solbetra.controlador.esocial.relatorio.periodico.conferencia;

import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialIncidenciaFgts;

public class EsocialRelatorioConferenciaPeriodicosQueryView {
	/**
	 * Compared by equals with TP_VERBA_VANTAGEM and TP_VERBA_DESCONTO. Any other value, null
	 * included, makes the item add nothing to the FGTS base.
	 */
	private String tpVerba;
	private Integer nrVerba;
	/**
	 * General incidence of the verba, kept beside the per-kind incidences below.
	 */
	private EsocialIncidenciaFgts codigoIncidenciaFgts;
	/**
	 * From here on, one incidence per kind of public person, each readable through its own getter.
	 */
	private EsocialIncidenciaFgts agentePoliticoCodigoIncidenciaFgts;
	private EsocialIncidenciaFgts comissionadoCodigoIncidenciaFgts;
	private EsocialIncidenciaFgts conselheiroCodigoIncidenciaFgts;
	private EsocialIncidenciaFgts efetivoCodigoIncidenciaFgts;
	private EsocialIncidenciaFgts estagiarioCodigoIncidenciaFgts;
	private EsocialIncidenciaFgts aposentadoCodigoIncidenciaFgts;
	private EsocialIncidenciaFgts pensionistaCodigoIncidenciaFgts;
	private EsocialIncidenciaFgts empregadoPublicoCodigoIncidenciaFgts;
	private EsocialIncidenciaFgts jovemAprendizCodigoIncidenciaFgts;

	/**
	 * All ten incidence arguments share the type EsocialIncidenciaFgts. Two swapped arguments
	 * therefore still compile and silently attach an incidence to the wrong kind of person.
	 * Callers must pass them in the order of the fields.
	 */
	public EsocialRelatorioConferenciaPeriodicosQueryView(String tpVerba, Integer nrVerba, EsocialIncidenciaFgts codigoIncidenciaFgts, EsocialIncidenciaFgts agentePoliticoCodigoIncidenciaFgts, EsocialIncidenciaFgts comissionadoCodigoIncidenciaFgts, EsocialIncidenciaFgts conselheiroCodigoIncidenciaFgts, EsocialIncidenciaFgts efetivoCodigoIncidenciaFgts, EsocialIncidenciaFgts estagiarioCodigoIncidenciaFgts, EsocialIncidenciaFgts aposentadoCodigoIncidenciaFgts, EsocialIncidenciaFgts pensionistaCodigoIncidenciaFgts, EsocialIncidenciaFgts empregadoPublicoCodigoIncidenciaFgts, EsocialIncidenciaFgts jovemAprendizCodigoIncidenciaFgts) {
		this.tpVerba = tpVerba;
		this.nrVerba = nrVerba;
		this.codigoIncidenciaFgts = codigoIncidenciaFgts;
		this.agentePoliticoCodigoIncidenciaFgts = agentePoliticoCodigoIncidenciaFgts;
		this.comissionadoCodigoIncidenciaFgts = comissionadoCodigoIncidenciaFgts;
		this.conselheiroCodigoIncidenciaFgts = conselheiroCodigoIncidenciaFgts;
		this.efetivoCodigoIncidenciaFgts = efetivoCodigoIncidenciaFgts;
		this.estagiarioCodigoIncidenciaFgts = estagiarioCodigoIncidenciaFgts;
		this.aposentadoCodigoIncidenciaFgts = aposentadoCodigoIncidenciaFgts;
		this.pensionistaCodigoIncidenciaFgts = pensionistaCodigoIncidenciaFgts;
		this.empregadoPublicoCodigoIncidenciaFgts = empregadoPublicoCodigoIncidenciaFgts;
		this.jovemAprendizCodigoIncidenciaFgts = jovemAprendizCodigoIncidenciaFgts;
	}

	public String getTpVerba() {
		return tpVerba;
	}

	public Integer getNrVerba() {
		return nrVerba;
	}

	public EsocialIncidenciaFgts getCodigoIncidenciaFgts() {
		return codigoIncidenciaFgts;
	}

	public EsocialIncidenciaFgts getAgentePoliticoCodigoIncidenciaFgts() {
		return agentePoliticoCodigoIncidenciaFgts;
	}

	public EsocialIncidenciaFgts getComissionadoCodigoIncidenciaFgts() {
		return comissionadoCodigoIncidenciaFgts;
	}

	public EsocialIncidenciaFgts getConselheiroCodigoIncidenciaFgts() {
		return conselheiroCodigoIncidenciaFgts;
	}

	public EsocialIncidenciaFgts getEfetivoCodigoIncidenciaFgts() {
		return efetivoCodigoIncidenciaFgts;
	}

	public EsocialIncidenciaFgts getEstagiarioCodigoIncidenciaFgts() {
		return estagiarioCodigoIncidenciaFgts;
	}

	public EsocialIncidenciaFgts getAposentadoCodigoIncidenciaFgts() {
		return aposentadoCodigoIncidenciaFgts;
	}

	public EsocialIncidenciaFgts getPensionistaCodigoIncidenciaFgts() {
		return pensionistaCodigoIncidenciaFgts;
	}

	public EsocialIncidenciaFgts getEmpregadoPublicoCodigoIncidenciaFgts() {
		return empregadoPublicoCodigoIncidenciaFgts;
	}

	public EsocialIncidenciaFgts getJovemAprendizCodigoIncidenciaFgts() {
		return jovemAprendizCodigoIncidenciaFgts;
	}
}
