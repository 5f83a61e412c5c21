package es.solbetra.model.exportacao.siap;

public class SrhSiapParametrosTipoFolhaSiapModel {
	private Object tiposDeCalculo;
	private Object codEntidadeServidor;

	public Object getTiposDeCalculo() {
		return tiposDeCalculo;
	}

	public Object getCodEntidadeServidor() {
		return codEntidadeServidor;
	}
}
