package es.solbetra.model;

public class SrhEditalModel {
	private String nrEdital;
	private Object idEdital;

	public String getNrEdital() {
		return nrEdital;
	}

	public Object getIdEdital() {
		return idEdital;
	}

	public void setIdEdital(Object idEdital) {
		this.idEdital = idEdital;
	}
}
