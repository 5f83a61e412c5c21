package es.solbetra.model;

public class SrhVerbaRelatorioCustosModel {
	private Object tipoVerbaRelatorioCustos;

	public Object getTipoVerbaRelatorioCustos() {
		return tipoVerbaRelatorioCustos;
	}
}
