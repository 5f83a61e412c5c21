package es.solbetra.model;

public class SrhMotivoRescisaoTrctVerbaNaoCalcularModel {
	private SrhMotivoRescisaoTrctVerbaNaoCalcularModel motivoTrct;
	private SrhVerbaModel verba;
	private Integer idMotivoRescisaoTrct;

	public SrhMotivoRescisaoTrctVerbaNaoCalcularModel getMotivoTrct() {
		return motivoTrct;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public Integer getIdMotivoRescisaoTrct() {
		return idMotivoRescisaoTrct;
	}
}
