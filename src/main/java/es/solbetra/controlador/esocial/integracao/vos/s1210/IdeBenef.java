/*
 * Identifies the S-1210 beneficiary by CPF and carries the number of IR dependants, the payments
 * and the IR complement.
 */
package es.solbetra.controlador.esocial.integracao.vos.s1210;

import java.util.List;

public class IdeBenef {
	private String cpfBenef;
	/**
	 * A primitive int, so it is 0 when never set, while the object fields here start as null.
	 */
	private int qtdeDepIRRF;
	private List<InfoPgto> infoPgto;
	private InfoIRComplem infoIRComplem;

	public String getCpfBenef() {
		return cpfBenef;
	}

	public void setCpfBenef(String cpfBenef) {
		this.cpfBenef = cpfBenef;
	}

	public int getQtdeDepIRRF() {
		return qtdeDepIRRF;
	}

	public void setQtdeDepIRRF(int qtdeDepIRRF) {
		this.qtdeDepIRRF = qtdeDepIRRF;
	}

	public List<InfoPgto> getInfoPgto() {
		return infoPgto;
	}

	public void setInfoPgto(List<InfoPgto> infoPgto) {
		this.infoPgto = infoPgto;
	}

	public InfoIRComplem getInfoIRComplem() {
		return infoIRComplem;
	}

	public void setInfoIRComplem(InfoIRComplem infoIRComplem) {
		this.infoIRComplem = infoIRComplem;
	}
}
