package es.solbetra.model;

public class SrhCondicaoDependenciaPensionistaModel {
	private Object idCondDependenciaPensio;

	public void setIdCondDependenciaPensio(Object idCondDependenciaPensio) {
		this.idCondDependenciaPensio = idCondDependenciaPensio;
	}
}
