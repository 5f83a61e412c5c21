/*
 * Carries the termination data of one S-2299 envio: mtvDeslig, three dates, a Sim/Não indicator,
 * pensAlim with percAliment and vrAlim, the verbasResc block and a consigFGTS list. Of these, the
 * shown code walks only verbasResc, through the conference report's S-2299 path. Every field is a
 * plain mutable reference that may stay null.
 */
package es.solbetra.controlador.esocial.integracao.vos.s2299;

import es.solbetra.model.esocial.types.geral.PensaoAlimenticiaEsocialType;
import es.solbetra.model.esocial.types.geral.SimNaoEsocialType;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class InfoDeslig {
	private String mtvDeslig;
	private Date dtDeslig;
	private Date dtAvPrv;
	private SimNaoEsocialType indPagtoAPI;
	private Date dtProjFimAPI;
	/**
	 * pensAlim, percAliment and vrAlim are independent fields; nothing here keeps them consistent
	 * with one another.
	 */
	private PensaoAlimenticiaEsocialType pensAlim;
	private BigDecimal percAliment;
	private BigDecimal vrAlim;
	/**
	 * Read as getVerbasResc().getDmDev() when base rubrics of a rescisão demonstrative are summed;
	 * a null at either step makes the whole envio add nothing.
	 */
	private VerbasResc verbasResc;
	/**
	 * The setter stores the caller's list reference as is, so null and empty lists both stay as
	 * given.
	 */
	private List<ConsigFGTS> consigFGTS;

	public String getMtvDeslig() {
		return mtvDeslig;
	}

	public void setMtvDeslig(String mtvDeslig) {
		this.mtvDeslig = mtvDeslig;
	}

	public Date getDtDeslig() {
		return dtDeslig;
	}

	public void setDtDeslig(Date dtDeslig) {
		this.dtDeslig = dtDeslig;
	}

	public Date getDtAvPrv() {
		return dtAvPrv;
	}

	public void setDtAvPrv(Date dtAvPrv) {
		this.dtAvPrv = dtAvPrv;
	}

	public SimNaoEsocialType getIndPagtoAPI() {
		return indPagtoAPI;
	}

	public void setIndPagtoAPI(SimNaoEsocialType indPagtoAPI) {
		this.indPagtoAPI = indPagtoAPI;
	}

	public Date getDtProjFimAPI() {
		return dtProjFimAPI;
	}

	public void setDtProjFimAPI(Date dtProjFimAPI) {
		this.dtProjFimAPI = dtProjFimAPI;
	}

	public PensaoAlimenticiaEsocialType getPensAlim() {
		return pensAlim;
	}

	public void setPensAlim(PensaoAlimenticiaEsocialType pensAlim) {
		this.pensAlim = pensAlim;
	}

	public BigDecimal getPercAliment() {
		return percAliment;
	}

	public void setPercAliment(BigDecimal percAliment) {
		this.percAliment = percAliment;
	}

	public BigDecimal getVrAlim() {
		return vrAlim;
	}

	public void setVrAlim(BigDecimal vrAlim) {
		this.vrAlim = vrAlim;
	}

	public VerbasResc getVerbasResc() {
		return verbasResc;
	}

	public void setVerbasResc(VerbasResc verbasResc) {
		this.verbasResc = verbasResc;
	}

	public List<ConsigFGTS> getConsigFGTS() {
		return consigFGTS;
	}

	public void setConsigFGTS(List<ConsigFGTS> consigFGTS) {
		this.consigFGTS = consigFGTS;
	}
}
