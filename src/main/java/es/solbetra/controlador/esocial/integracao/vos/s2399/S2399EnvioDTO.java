package es.solbetra.controlador.esocial.integracao.vos.s2399;

public class S2399EnvioDTO {
	private EvtTSVTermino evtTSVTermino;

	public EvtTSVTermino getEvtTSVTermino() {
		return evtTSVTermino;
	}
}
