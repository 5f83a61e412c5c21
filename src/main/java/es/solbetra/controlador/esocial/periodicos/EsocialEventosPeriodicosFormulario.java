/*
 * Backs the periodic events form. It carries the chosen month and year, the annual-period flags,
 * the master flag, the monthly and annual apuração data with their reopening/closing lists, and
 * the option lists for its selects. The option lists are filled from each type's getOpcoes when an
 * instance is created. The messages object starts as a new EsMensagens unless one is passed in.
 * Accessors only store and return.
 */
package es.solbetra.controlador.esocial.periodicos;

import es.brucutu.business.MesType;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoGeracaoType;
import es.solbetra.types.TpSimNaoType;

import java.util.List;

public class EsocialEventosPeriodicosFormulario {
	
	/**
	 * Created with the instance, so the no-arg constructor leaves a usable messages object; the
	 * other constructor replaces it with the caller's, so messages added by the caller and through
	 * this form land in one and the same object.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	/**
	 * Integer rather than int, so an unset month or year reads as null instead of 0.
	 */
	private Integer mes;
	private Integer ano;
	/**
	 * Both flags default to false and nothing here links them: setting periodoAnual does not check
	 * permitePeriodoAnual.
	 */
	private boolean permitePeriodoAnual;
	private boolean periodoAnual;
	private boolean ehEsMaster;
	
	/**
	 * These four lists are built per instance as field initializers, before either constructor
	 * body runs; a setter swaps the whole list.
	 */
	private List<OpcaoParaSelect> opcoesTipoPeriodoApuracao = EsocialApuracaoType.getOpcoes();
	private List<OpcaoParaSelect> opcoesMes = MesType.getOpcoes();
	private List<OpcaoParaSelect> opcoesTipoGeracao = EsocialTipoGeracaoType.getOpcoes();
	private List<OpcaoParaSelect> opcoesTpSimNao = TpSimNaoType.getOpcoes();
	/**
	 * Monthly and annual data sit in separate fields so one form can carry both at once.
	 */
	private EsocialPeriodoApuracaoVO periodoApuracaoMensal;
	private EsocialPeriodoApuracaoVO periodoApuracaoAnual;
	/**
	 * Left null until set, so readers of these lists must handle null.
	 */
	private List<EsocialReaberturaFechamentoVO> reaberturaFechamentoMensal;
	private List<EsocialReaberturaFechamentoVO> reaberturaFechamentoAnual;
	
	public EsocialEventosPeriodicosFormulario() { }
	
	public EsocialEventosPeriodicosFormulario(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public Integer getMes() {
		return mes;
	}

	public void setMes(Integer mes) {
		this.mes = mes;
	}

	public Integer getAno() {
		return ano;
	}

	public void setAno(Integer ano) {
		this.ano = ano;
	}

	public List<OpcaoParaSelect> getOpcoesMes() {
		return opcoesMes;
	}

	public void setOpcoesMes(List<OpcaoParaSelect> opcoesMes) {
		this.opcoesMes = opcoesMes;
	}

	public List<OpcaoParaSelect> getOpcoesTipoPeriodoApuracao() {
		return opcoesTipoPeriodoApuracao;
	}

	public void setOpcoesTipoPeriodoApuracao(List<OpcaoParaSelect> opcoesTipoPeriodoApuracao) {
		this.opcoesTipoPeriodoApuracao = opcoesTipoPeriodoApuracao;
	}

	public boolean isPermitePeriodoAnual() {
		return permitePeriodoAnual;
	}

	public void setPermitePeriodoAnual(boolean permitePeriodoAnual) {
		this.permitePeriodoAnual = permitePeriodoAnual;
	}

	public boolean isPeriodoAnual() {
		return periodoAnual;
	}

	public void setPeriodoAnual(boolean periodoAnual) {
		this.periodoAnual = periodoAnual;
	}

	public EsocialPeriodoApuracaoVO getPeriodoApuracaoMensal() {
		return periodoApuracaoMensal;
	}

	public void setPeriodoApuracaoMensal(EsocialPeriodoApuracaoVO periodoApuracaoMensal) {
		this.periodoApuracaoMensal = periodoApuracaoMensal;
	}

	public EsocialPeriodoApuracaoVO getPeriodoApuracaoAnual() {
		return periodoApuracaoAnual;
	}

	public void setPeriodoApuracaoAnual(EsocialPeriodoApuracaoVO periodoApuracaoAnual) {
		this.periodoApuracaoAnual = periodoApuracaoAnual;
	}

	public List<EsocialReaberturaFechamentoVO> getReaberturaFechamentoMensal() {
		return reaberturaFechamentoMensal;
	}

	public void setReaberturaFechamentoMensal(
			List<EsocialReaberturaFechamentoVO> reaberturaFechamentoMensal) {
		this.reaberturaFechamentoMensal = reaberturaFechamentoMensal;
	}

	public List<EsocialReaberturaFechamentoVO> getReaberturaFechamentoAnual() {
		return reaberturaFechamentoAnual;
	}

	public void setReaberturaFechamentoAnual(
			List<EsocialReaberturaFechamentoVO> reaberturaFechamentoAnual) {
		this.reaberturaFechamentoAnual = reaberturaFechamentoAnual;
	}

	public List<OpcaoParaSelect> getOpcoesTipoGeracao() {
		return opcoesTipoGeracao;
	}

	public void setOpcoesTipoGeracao(List<OpcaoParaSelect> opcoesTipoGeracao) {
		this.opcoesTipoGeracao = opcoesTipoGeracao;
	}

	public boolean isEhEsMaster() {
		return ehEsMaster;
	}

	public void setEhEsMaster(boolean ehEsMaster) {
		this.ehEsMaster = ehEsMaster;
	}

	public List<OpcaoParaSelect> getOpcoesTpSimNao() {
		return opcoesTpSimNao;
	}

	public void setOpcoesTpSimNao(List<OpcaoParaSelect> opcoesTpSimNao) {
		this.opcoesTpSimNao = opcoesTpSimNao;
	}

}
