/*
 * Mutable holder of one Integer, grauExp, with a getter and setter and no range check.
 */
package es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos;

public class InfoAgNocivo {
	private Integer grauExp;

	public Integer getGrauExp() {
		return grauExp;
	}

	public void setGrauExp(Integer grauExp) {
		this.grauExp = grauExp;
	}
}
