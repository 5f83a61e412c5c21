/*
 * Copies four values of a SrhEsocialReaberturaFechamentoModel at construction and reduces the
 * stored retorno to a flag. The screen can then tell whether a return arrived without holding the
 * return itself.
 */
package es.solbetra.controlador.esocial.periodicos;

import es.solbetra.model.esocial.periodicos.SrhEsocialReaberturaFechamentoModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventoReaberturaFechamentoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodicoEnvioStatus;

import java.util.Date;

/**
 * One closing (S-1299) or reopening (S-1298) of a period as the screen lists it.
 */
public class EsocialReaberturaFechamentoVO {
	private Integer idEsocialReaberturaFechamento;
	private EsocialEventoReaberturaFechamentoType evento;
	private EsocialPeriodicoEnvioStatus status;
	private Date dataGeracao;
	/**
	 * True only when the model's getRetorno() is non-null; an empty retorno still counts as
	 * present.
	 */
	private boolean possuiRetorno;

	/**
	 * model must be non-null; otherwise the first getter call throws NullPointerException.
	 */
	public EsocialReaberturaFechamentoVO(SrhEsocialReaberturaFechamentoModel model) {
		this.idEsocialReaberturaFechamento = model.getIdEsocialReaberturaFechamento();
		this.evento = model.getEvento();
		this.status = model.getStatus();
		this.dataGeracao = model.getDataGeracao();
		this.possuiRetorno = model.getRetorno() != null;
	}

	public Integer getIdEsocialReaberturaFechamento() {
		return idEsocialReaberturaFechamento;
	}

	public EsocialEventoReaberturaFechamentoType getEvento() {
		return evento;
	}

	public EsocialPeriodicoEnvioStatus getStatus() {
		return status;
	}

	public Date getDataGeracao() {
		return dataGeracao;
	}

	public boolean isPossuiRetorno() {
		return possuiRetorno;
	}
}
