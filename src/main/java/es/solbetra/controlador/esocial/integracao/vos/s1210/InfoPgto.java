/*
 * Holds one payment entry for serialization: a payment date, a payment type, a reference period
 * and an identifier kept as strings, and a net value plus three bases as BigDecimal. Every
 * accessor only stores or returns its field, with no checks, so any field can stay null.
 */
package es.solbetra.controlador.esocial.integracao.vos.s1210;

import com.google.gson.annotations.SerializedName;

import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;

import java.math.BigDecimal;
import java.util.Date;

public class InfoPgto {
	
	private Date dtPgto;
	private EsocialEventosPeriodicosType tpPgto;
	private String perRef;
	private String ideDmDev;
	private BigDecimal vrLiq;
	
	/**
	 * The JSON key begins with a capital letter while the field does not, so without this
	 * annotation Gson would match the key basePrevidenciaRGPS and leave this field null; the same
	 * holds for the two bases below.
	 */
	@SerializedName("BasePrevidenciaRGPS")
	private BigDecimal  basePrevidenciaRGPS;
	
	@SerializedName("BaseIRRF")
	private BigDecimal  baseIRRF;
	
	@SerializedName("BaseFGTS")
	private BigDecimal  baseFGTS;

	public Date getDtPgto() {
		return dtPgto;
	}

	public void setDtPgto(Date dtPgto) {
		this.dtPgto = dtPgto;
	}

	public EsocialEventosPeriodicosType getTpPgto() {
		return tpPgto;
	}

	public void setTpPgto(EsocialEventosPeriodicosType tpPgto) {
		this.tpPgto = tpPgto;
	}

	public String getPerRef() {
		return perRef;
	}

	public void setPerRef(String perRef) {
		this.perRef = perRef;
	}

	public String getIdeDmDev() {
		return ideDmDev;
	}

	public void setIdeDmDev(String ideDmDev) {
		this.ideDmDev = ideDmDev;
	}

	public BigDecimal getVrLiq() {
		return vrLiq;
	}

	public void setVrLiq(BigDecimal vrLiq) {
		this.vrLiq = vrLiq;
	}

	public BigDecimal getBasePrevidenciaRGPS() {
		return basePrevidenciaRGPS;
	}

	public void setBasePrevidenciaRGPS(BigDecimal basePrevidenciaRGPS) {
		this.basePrevidenciaRGPS = basePrevidenciaRGPS;
	}

	public BigDecimal getBaseIRRF() {
		return baseIRRF;
	}

	public void setBaseIRRF(BigDecimal baseIRRF) {
		this.baseIRRF = baseIRRF;
	}

	public BigDecimal getBaseFGTS() {
		return baseFGTS;
	}

	public void setBaseFGTS(BigDecimal baseFGTS) {
		this.baseFGTS = baseFGTS;
	}

}
