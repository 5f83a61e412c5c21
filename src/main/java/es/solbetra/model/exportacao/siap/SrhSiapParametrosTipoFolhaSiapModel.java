package es.solbetra.model.exportacao.siap;

import java.util.List;

public class SrhSiapParametrosTipoFolhaSiapModel {
	private List<SrhSiapParametrosTipoCalculoModel> tiposDeCalculo;
	private Integer codEntidadeServidor;

	public List<SrhSiapParametrosTipoCalculoModel> getTiposDeCalculo() {
		return tiposDeCalculo;
	}

	public Integer getCodEntidadeServidor() {
		return codEntidadeServidor;
	}
}
