/*
 * Carries one row of the cargo list: id, number, name, vacancy count, start and end salary level,
 * RAIS flag, type, occupied vacancies, workload and occupational group. The salary levels, RAIS
 * flag and type are held as text, not as their model types. The class exposes setters only.
 */
package es.solbetra.business.cargo;

public class CargoModelViewLista {
	private Integer idSrhCargo;
	private String nrCargo;
	private String nmCargo;
	private Integer nrVagas;
	private String nivelSalarialIni;
	private String nivelSalarialFim;
	private String permiteInclusaoRais;
	private String tipoCargo;
	/**
	 * Kept apart from nrVagas, and nothing here ties the two. This class does not keep the
	 * occupied count at or below the vacancy count.
	 */
	private Integer nrVagasOcupadas;
	private String dsCargaHoraria;
	private String dsGrupoOcupacional;

	public void setIdSrhCargo(Integer idSrhCargo) {
		this.idSrhCargo = idSrhCargo;
	}

	public void setNrCargo(String nrCargo) {
		this.nrCargo = nrCargo;
	}

	public void setNmCargo(String nmCargo) {
		this.nmCargo = nmCargo;
	}

	public void setNrVagas(Integer nrVagas) {
		this.nrVagas = nrVagas;
	}

	public void setNivelSalarialIni(String nivelSalarialIni) {
		this.nivelSalarialIni = nivelSalarialIni;
	}

	public void setNivelSalarialFim(String nivelSalarialFim) {
		this.nivelSalarialFim = nivelSalarialFim;
	}

	public void setPermiteInclusaoRais(String permiteInclusaoRais) {
		this.permiteInclusaoRais = permiteInclusaoRais;
	}

	public void setTipoCargo(String tipoCargo) {
		this.tipoCargo = tipoCargo;
	}

	public void setNrVagasOcupadas(Integer nrVagasOcupadas) {
		this.nrVagasOcupadas = nrVagasOcupadas;
	}

	public void setDsCargaHoraria(String dsCargaHoraria) {
		this.dsCargaHoraria = dsCargaHoraria;
	}

	public void setDsGrupoOcupacional(String dsGrupoOcupacional) {
		this.dsGrupoOcupacional = dsGrupoOcupacional;
	}
}
