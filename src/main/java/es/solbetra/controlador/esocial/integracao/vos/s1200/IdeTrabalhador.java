/*
 * Identifies the worker of an S-1200 or S-1202 body by CPF. It also carries the shared InfoMV
 * block and the list of ProcJudTrab entries, both taken from the common periodic types.
 */
package es.solbetra.controlador.esocial.integracao.vos.s1200;

import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.InfoMV;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.ProcJudTrab;
import java.util.List;

public class IdeTrabalhador {
	private String cpfTrab;
	private InfoMV infoMV;
	private List<ProcJudTrab> procJudTrab;

	public String getCpfTrab() {
		return cpfTrab;
	}

	public void setCpfTrab(String cpfTrab) {
		this.cpfTrab = cpfTrab;
	}

	public InfoMV getInfoMV() {
		return infoMV;
	}

	public void setInfoMV(InfoMV infoMV) {
		this.infoMV = infoMV;
	}

	public List<ProcJudTrab> getProcJudTrab() {
		return procJudTrab;
	}

	public void setProcJudTrab(List<ProcJudTrab> procJudTrab) {
		this.procJudTrab = procJudTrab;
	}
}
