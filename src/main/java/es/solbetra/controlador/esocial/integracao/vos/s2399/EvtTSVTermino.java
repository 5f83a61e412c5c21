package es.solbetra.controlador.esocial.integracao.vos.s2399;

public class EvtTSVTermino {
	private InfoTSVTermino infoTSVTermino;

	public InfoTSVTermino getInfoTSVTermino() {
		return infoTSVTermino;
	}
}
