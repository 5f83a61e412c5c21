/*
 * Termination data of an S-2399 envio: the dtTerm date, mtvDesligTSV, the fields pensAlim,
 * percAliment and vrAlim, and the VerbasResc block. It has the same shape as the s2299 InfoDeslig
 * but lacks dtAvPrv, indPagtoAPI, dtProjFimAPI and consigFGTS.
 */
package es.solbetra.controlador.esocial.integracao.vos.s2399;

import es.solbetra.model.esocial.types.geral.PensaoAlimenticiaEsocialType;
import java.math.BigDecimal;
import java.util.Date;

public class InfoTSVTermino {
	private Date dtTerm;
	private String mtvDesligTSV;
	private PensaoAlimenticiaEsocialType pensAlim;
	private BigDecimal percAliment;
	private BigDecimal vrAlim;
	/**
	 * The only field the conference report reads. A null here, or a null dmDev inside it, makes
	 * the report skip this envio.
	 */
	private VerbasResc verbasResc;

	public Date getDtTerm() {
		return dtTerm;
	}

	public void setDtTerm(Date dtTerm) {
		this.dtTerm = dtTerm;
	}

	public String getMtvDesligTSV() {
		return mtvDesligTSV;
	}

	public void setMtvDesligTSV(String mtvDesligTSV) {
		this.mtvDesligTSV = mtvDesligTSV;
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
}
