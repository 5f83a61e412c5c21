package es.solbetra.controlador.esocial.integracao.vos.s2399;

import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.IdeEvento;

public class EvtTSVTermino {
	private IdeEvento ideEvento;
	private IdeTrabSemVinculo ideTrabSemVinculo;
	private InfoTSVTermino infoTSVTermino;

	public IdeEvento getIdeEvento() {
		return ideEvento;
	}

	public void setIdeEvento(IdeEvento ideEvento) {
		this.ideEvento = ideEvento;
	}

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
