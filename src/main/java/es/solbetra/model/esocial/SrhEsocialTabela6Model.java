package es.solbetra.model.esocial;

public class SrhEsocialTabela6Model {
	private Object idPais;

	public Object getIdPais() {
		return idPais;
	}
}
