/*
 * Sits under IdeEstabLotPerApur, which holds a list of these, so one establishment within a
 * demonstrative can carry several matrículas.
 */
package es.solbetra.controlador.esocial.integracao.vos.s1200;

import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.InfoAgNocivo;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.ItensRemun;
import java.util.List;

/**
 * remunPerApur: matrícula as sent to eSocial plus the SRH matrícula it came from, the rubrics and the exposure grade.
 */
public class RemunPerApur {
	private String matricula;
	private String matriculaSrh;
	/**
	 * The rubric list and the InfoAgNocivo block are plain references set by the caller. Nothing
	 * here copies them or gives them defaults, so they stay null until their setters are called.
	 */
	private List<ItensRemun> itensRemun;
	private InfoAgNocivo infoAgNocivo;

	public String getMatricula() {
		return matricula;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}

	public String getMatriculaSrh() {
		return matriculaSrh;
	}

	public void setMatriculaSrh(String matriculaSrh) {
		this.matriculaSrh = matriculaSrh;
	}

	public List<ItensRemun> getItensRemun() {
		return itensRemun;
	}

	public void setItensRemun(List<ItensRemun> itensRemun) {
		this.itensRemun = itensRemun;
	}

	public InfoAgNocivo getInfoAgNocivo() {
		return infoAgNocivo;
	}

	public void setInfoAgNocivo(InfoAgNocivo infoAgNocivo) {
		this.infoAgNocivo = infoAgNocivo;
	}
}
