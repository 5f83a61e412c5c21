/*
 * Mutable holder of three process fields: tpTrib typed as EsocialAbrangenciaDecisaoType, the
 * process number nrProcJud as text, and codSusp.
 */
package es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos;

import es.solbetra.model.esocial.types.geral.EsocialAbrangenciaDecisaoType;
import java.math.BigInteger;

public class ProcJudTrab {
	private EsocialAbrangenciaDecisaoType tpTrib;
	/**
	 * A String keeps any leading zeros of the process number.
	 */
	private String nrProcJud;
	/**
	 * A BigInteger holds a code of any length without overflow; null until set.
	 */
	private BigInteger codSusp;

	public EsocialAbrangenciaDecisaoType getTpTrib() {
		return tpTrib;
	}

	public void setTpTrib(EsocialAbrangenciaDecisaoType tpTrib) {
		this.tpTrib = tpTrib;
	}

	public String getNrProcJud() {
		return nrProcJud;
	}

	public void setNrProcJud(String nrProcJud) {
		this.nrProcJud = nrProcJud;
	}

	public BigInteger getCodSusp() {
		return codSusp;
	}

	public void setCodSusp(BigInteger codSusp) {
		this.codSusp = codSusp;
	}
}
