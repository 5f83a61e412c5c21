/*
 * Holds the termination calculation's screen state. Besides the no-argument constructor, it can be
 * built from an individual calculation form. Termination validators such as
 * ValidarCalculoRescisaoComissinados then work over that form's competência.
 */
package es.solbetra.controlador.calculo.rescisao.model;

import es.brucutu.model.Competencia;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.controlador.calculo.execucao.individual.FormularioExecucaoCalculoIndividual;
import java.util.Date;
import java.util.List;

public class CalculoRescisaoModelView {
	private Date dtInicioPeriodo;
	private Date dtFimPeriodo;
	private boolean ehCalculoRetroativoVerbasSocial;
	/**
	 * This is a Boolean, so it is null after the no-argument constructor. Only the form
	 * constructor sets it to FALSE.
	 */
	private Boolean checkAgenteIntegracao;
	private Integer idAgenteIntegrador;
	private EsMensagens esMensagens = new EsMensagens();
	private Boolean calculoDisponivel;
	private List opcoesAgenteIntegrador;

	public Date getDtInicioPeriodo() {
		return dtInicioPeriodo;
	}

	public Date getDtFimPeriodo() {
		return dtFimPeriodo;
	}

	public boolean isEhCalculoRetroativoVerbasSocial() {
		return ehCalculoRetroativoVerbasSocial;
	}

	public Boolean getCheckAgenteIntegracao() {
		return checkAgenteIntegracao;
	}

	public Integer getIdAgenteIntegrador() {
		return idAgenteIntegrador;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setCalculoDisponivel(Boolean calculoDisponivel) {
		this.calculoDisponivel = calculoDisponivel;
	}

	public void setOpcoesAgenteIntegrador(List opcoesAgenteIntegrador) {
		this.opcoesAgenteIntegrador = opcoesAgenteIntegrador;
	}

	/**
	 * The individual calculation's request as a termination calculation: the period is the chosen
	 * competência (the current one when none is chosen), not restricted to an integration agent.
	 */
	public CalculoRescisaoModelView(FormularioExecucaoCalculoIndividual formulario) {
		// Both month and year are needed. If either is null, the Competencia is built from the
		// current date instead. Example: month 3 and year 2024 build Competencia(2024, 3), with
		// the year first.
		Competencia competencia = formulario.getMesSelecionado() != null && formulario.getAnoSelecionado() != null
				? new Competencia(formulario.getAnoSelecionado(), formulario.getMesSelecionado().getValue())
				: new Competencia(new Date());
		this.dtInicioPeriodo = competencia.getPrimeiroDia();
		this.dtFimPeriodo = competencia.getUltimoDia();
		// The retroactive and integration-agent options are turned off, and idAgenteIntegrador
		// stays null.
		this.ehCalculoRetroativoVerbasSocial = false;
		this.checkAgenteIntegracao = Boolean.FALSE;
	}

	public CalculoRescisaoModelView() {
	}
}
