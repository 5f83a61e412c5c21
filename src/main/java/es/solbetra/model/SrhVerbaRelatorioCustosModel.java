package es.solbetra.model;

import es.solbetra.types.TpVerbaRelatorioCustosType;

public class SrhVerbaRelatorioCustosModel {
	private TpVerbaRelatorioCustosType tipoVerbaRelatorioCustos;

	public TpVerbaRelatorioCustosType getTipoVerbaRelatorioCustos() {
		return tipoVerbaRelatorioCustos;
	}
}
