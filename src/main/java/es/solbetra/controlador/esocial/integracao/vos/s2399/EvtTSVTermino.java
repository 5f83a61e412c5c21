/*
 * Root of an S-2399 event body: the worker's identification and the termination data. The
 * conference report reads getInfoTSVTermino().getVerbasResc().getDmDev() and skips the envio when
 * any step is null.
 */
package es.solbetra.controlador.esocial.integracao.vos.s2399;

public class EvtTSVTermino {
	private IdeTrabSemVinculo ideTrabSemVinculo;
	private InfoTSVTermino infoTSVTermino;

	public IdeTrabSemVinculo getIdeTrabSemVinculo() {
		return ideTrabSemVinculo;
	}

	public void setIdeTrabSemVinculo(IdeTrabSemVinculo ideTrabSemVinculo) {
		this.ideTrabSemVinculo = ideTrabSemVinculo;
	}

	public InfoTSVTermino getInfoTSVTermino() {
		return infoTSVTermino;
	}

	public void setInfoTSVTermino(InfoTSVTermino infoTSVTermino) {
		this.infoTSVTermino = infoTSVTermino;
	}
}
