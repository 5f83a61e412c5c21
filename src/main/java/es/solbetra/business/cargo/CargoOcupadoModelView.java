package es.solbetra.business.cargo;

public class CargoOcupadoModelView {
	private Object idCargo;
	private int qtdeVagasOcupadas;

	public Object getIdCargo() {
		return idCargo;
	}

	public int getQtdeVagasOcupadas() {
		return qtdeVagasOcupadas;
	}
}
