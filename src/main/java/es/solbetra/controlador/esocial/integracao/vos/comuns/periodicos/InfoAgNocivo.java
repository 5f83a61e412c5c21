package es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos;

public class InfoAgNocivo {
	private Object grauExp;

	public void setGrauExp(Object grauExp) {
		this.grauExp = grauExp;
	}
}
