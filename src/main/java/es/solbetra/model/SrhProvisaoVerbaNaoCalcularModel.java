package es.solbetra.model;

public class SrhProvisaoVerbaNaoCalcularModel {
	private SrhVerbaModel verba;

	public SrhVerbaModel getVerba() {
		return verba;
	}
}
