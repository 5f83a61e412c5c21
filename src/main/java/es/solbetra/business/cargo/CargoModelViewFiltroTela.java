/*
 * Holds the cargo screen's filter values: extinct flag, cargo type, name, number, occupation and
 * competence. Within this class only the extinct flag and the competence have setters. The other
 * four fields keep whatever value they had at construction.
 */
package es.solbetra.business.cargo;

import es.brucutu.model.Competencia;
import es.solbetra.types.TpCargoType;
import es.solbetra.types.TpSimNaoType;

public class CargoModelViewFiltroTela {
	private TpSimNaoType tpSimNaoCargoExtinto;
	private TpCargoType tipoCargo;
	private String nmCargo;
	private String nrCargo;
	private Integer idOcupacao;
	private Competencia competencia;

	public TpSimNaoType getTpSimNaoCargoExtinto() {
		return tpSimNaoCargoExtinto;
	}

	public TpCargoType getTipoCargo() {
		return tipoCargo;
	}

	public String getNmCargo() {
		return nmCargo;
	}

	public String getNrCargo() {
		return nrCargo;
	}

	public Integer getIdOcupacao() {
		return idOcupacao;
	}

	public Competencia getCompetencia() {
		return competencia;
	}

	public void setTpSimNaoCargoExtinto(TpSimNaoType tpSimNaoCargoExtinto) {
		this.tpSimNaoCargoExtinto = tpSimNaoCargoExtinto;
	}

	public void setCompetencia(Competencia competencia) {
		this.competencia = competencia;
	}
}
