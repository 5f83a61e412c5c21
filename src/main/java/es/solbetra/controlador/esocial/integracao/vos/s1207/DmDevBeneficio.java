/*
 * Holds one S-1207 demonstrative for a benefit, keyed by ideDmDev, with the SRH matrícula it was
 * built from and the ItensRemun rubrics; S-1200's RemunPerApur uses the same item type.
 */
package es.solbetra.controlador.esocial.integracao.vos.s1207;

import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.ItensRemun;
import java.util.List;

/**
 * dmDev of S-1207: the benefit (nrBeneficio, the eSocial matrícula of the retirement or pension) and its rubrics.
 */
public class DmDevBeneficio {
	private String ideDmDev;
	private String nrBeneficio;
	/**
	 * Kept beside nrBeneficio, the same way RemunPerApur keeps matriculaSrh beside matricula.
	 */
	private String matriculaSrh;
	private List<ItensRemun> itens;

	public String getIdeDmDev() {
		return ideDmDev;
	}

	public void setIdeDmDev(String ideDmDev) {
		this.ideDmDev = ideDmDev;
	}

	public String getNrBeneficio() {
		return nrBeneficio;
	}

	public void setNrBeneficio(String nrBeneficio) {
		this.nrBeneficio = nrBeneficio;
	}

	public String getMatriculaSrh() {
		return matriculaSrh;
	}

	public void setMatriculaSrh(String matriculaSrh) {
		this.matriculaSrh = matriculaSrh;
	}

	public List<ItensRemun> getItens() {
		return itens;
	}

	public void setItens(List<ItensRemun> itens) {
		this.itens = itens;
	}
}
