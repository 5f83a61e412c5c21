package es.solbetra.controlador.esocial.integracao.vos.s1200;

import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.InfoMV;
import java.util.List;

public class IdeTrabalhador {
	private String cpfTrab;
	private InfoMV infoMV;
	private List procJudTrab;

	public void setCpfTrab(String cpfTrab) {
		this.cpfTrab = cpfTrab;
	}

	public void setInfoMV(InfoMV infoMV) {
		this.infoMV = infoMV;
	}

	public void setProcJudTrab(List procJudTrab) {
		this.procJudTrab = procJudTrab;
	}
}
