package es.solbetra.controlador.esocial.integracao.vos.s2299;

public class EvtDeslig {
	private InfoDeslig infoDeslig;
	private IdeVinculo ideVinculo;

	public void setInfoDeslig(InfoDeslig infoDeslig) {
		this.infoDeslig = infoDeslig;
	}

	public void setIdeVinculo(IdeVinculo ideVinculo) {
		this.ideVinculo = ideVinculo;
	}

	public InfoDeslig getInfoDeslig() {
		return infoDeslig;
	}
}
