package es.solbetra.model.exportacao.siap;

import es.solbetra.types.TpCalculoType;

public class SrhSiapParametrosTipoCalculoModel {
	private TpCalculoType tipoCalculo;

	public TpCalculoType getTipoCalculo() {
		return tipoCalculo;
	}
}
