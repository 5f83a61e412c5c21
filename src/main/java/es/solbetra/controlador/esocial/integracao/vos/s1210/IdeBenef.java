package es.solbetra.controlador.esocial.integracao.vos.s1210;

import java.util.List;

public class IdeBenef {
	private List<InfoPgto> infoPgto;
	private InfoIRComplem infoIRComplem;
	private String cpfBenef;
	private int qtdeDepIRRF;

	public void setCpfBenef(String cpfBenef) {
		this.cpfBenef = cpfBenef;
	}

	public void setInfoPgto(List<InfoPgto> infoPgto) {
		this.infoPgto = infoPgto;
	}

	public void setQtdeDepIRRF(int qtdeDepIRRF) {
		this.qtdeDepIRRF = qtdeDepIRRF;
	}

	public void setInfoIRComplem(InfoIRComplem infoIRComplem) {
		this.infoIRComplem = infoIRComplem;
	}

	public List<InfoPgto> getInfoPgto() {
		return infoPgto;
	}

	public InfoIRComplem getInfoIRComplem() {
		return infoIRComplem;
	}
}
