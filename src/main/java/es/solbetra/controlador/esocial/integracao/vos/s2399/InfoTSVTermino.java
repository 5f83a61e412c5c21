package es.solbetra.controlador.esocial.integracao.vos.s2399;

public class InfoTSVTermino {
	private VerbasResc verbasResc;

	public VerbasResc getVerbasResc() {
		return verbasResc;
	}
}
