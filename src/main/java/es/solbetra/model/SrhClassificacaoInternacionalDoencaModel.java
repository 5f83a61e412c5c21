package es.solbetra.model;

public class SrhClassificacaoInternacionalDoencaModel {
	private Object codigoCid;

	public Object getCodigoCid() {
		return codigoCid;
	}
}
