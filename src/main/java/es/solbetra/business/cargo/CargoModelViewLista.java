package es.solbetra.business.cargo;

public class CargoModelViewLista {
	private Object idSrhCargo;
	private Object nrCargo;
	private Object nmCargo;
	private Object nrVagas;
	private Object nivelSalarialIni;
	private Object nivelSalarialFim;
	private Object permiteInclusaoRais;
	private Object tipoCargo;
	private Integer nrVagasOcupadas;

	public void setIdSrhCargo(Object idSrhCargo) {
		this.idSrhCargo = idSrhCargo;
	}

	public void setNrCargo(Object nrCargo) {
		this.nrCargo = nrCargo;
	}

	public void setNmCargo(Object nmCargo) {
		this.nmCargo = nmCargo;
	}

	public void setNrVagas(Object nrVagas) {
		this.nrVagas = nrVagas;
	}

	public void setNivelSalarialIni(Object nivelSalarialIni) {
		this.nivelSalarialIni = nivelSalarialIni;
	}

	public void setNivelSalarialFim(Object nivelSalarialFim) {
		this.nivelSalarialFim = nivelSalarialFim;
	}

	public void setPermiteInclusaoRais(Object permiteInclusaoRais) {
		this.permiteInclusaoRais = permiteInclusaoRais;
	}

	public void setTipoCargo(Object tipoCargo) {
		this.tipoCargo = tipoCargo;
	}

	public void setNrVagasOcupadas(Integer nrVagasOcupadas) {
		this.nrVagasOcupadas = nrVagasOcupadas;
	}
}
