package es.solbetra.model;

import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpSimNaoType;

public class SrhPrevidenciaModel {
	private TpPrevidenciaType tpPrevidencia;
	private SrhPrevidenciaVigenciaModel tabelaVigente;
	private TpSimNaoType validarTetoPrevidencia;
	private String nrPrevidencia;
	private String nmPrevidencia;
	private Integer idPrevidencia;

	public boolean ehPrevidenciaRegimeRGPS() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean ehPrevidenciaRegimeRPPS() {
		throw new UnsupportedOperationException("GAP");
	}

	public TpPrevidenciaType getTpPrevidencia() {
		return tpPrevidencia;
	}

	public SrhPrevidenciaVigenciaModel getTabelaVigente() {
		return tabelaVigente;
	}

	public SrhPrevidenciaVigenciaModel getTabelaVigenteEm(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public TpSimNaoType getValidarTetoPrevidencia() {
		return validarTetoPrevidencia;
	}

	public String getNrPrevidencia() {
		return nrPrevidencia;
	}

	public String getNmPrevidencia() {
		return nmPrevidencia;
	}

	public Integer getIdPrevidencia() {
		return idPrevidencia;
	}

	public void setIdPrevidencia(Integer idPrevidencia) {
		this.idPrevidencia = idPrevidencia;
	}

	public boolean previdenciaType(TpPrevidenciaType tpPrevidenciaType) {
		throw new UnsupportedOperationException("GAP");
	}
}
