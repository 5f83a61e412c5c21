package es.solbetra.controlador.esocial.integracao.vos.s2399;

public class S2399EnvioDTO {
	private Object evtTSVTermino;

	public Object getEvtTSVTermino() {
		return evtTSVTermino;
	}
}
