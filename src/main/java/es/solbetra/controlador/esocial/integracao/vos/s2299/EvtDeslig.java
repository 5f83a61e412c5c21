/*
 * Root of the S-2299 event body. It pairs the bond identification, IdeVinculo, with the
 * termination data, InfoDeslig.
 */
package es.solbetra.controlador.esocial.integracao.vos.s2299;

public class EvtDeslig {
	private IdeVinculo ideVinculo;
	private InfoDeslig infoDeslig;

	public IdeVinculo getIdeVinculo() {
		return ideVinculo;
	}

	public void setIdeVinculo(IdeVinculo ideVinculo) {
		this.ideVinculo = ideVinculo;
	}

	public InfoDeslig getInfoDeslig() {
		return infoDeslig;
	}

	public void setInfoDeslig(InfoDeslig infoDeslig) {
		this.infoDeslig = infoDeslig;
	}
}
