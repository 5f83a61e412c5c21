package es.solbetra.business.cargo;

/**
 * How many vacancies of a cargo are held by active matriculas.
 */
public class CargoOcupadoModelView {
	/**
	 * Primitive ints, so neither value is ever null; a cargo without holders simply has no
	 * instance.
	 */
	private int idCargo;
	private int qtdeVagasOcupadas;

	public CargoOcupadoModelView(int idCargo, int qtdeVagasOcupadas) {
		this.idCargo = idCargo;
		this.qtdeVagasOcupadas = qtdeVagasOcupadas;
	}

	public int getIdCargo() {
		return idCargo;
	}

	public int getQtdeVagasOcupadas() {
		return qtdeVagasOcupadas;
	}
}
