package es.solbetra.model;

import es.solbetra.types.TpVerbaAlternativaType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialIncidenciaIrrf;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialNaturezaRubrica;

public class SrhVerbaAlternativaModel {
	private Object nrVerbaAlternativa;
	private Object nmVerbaAlternativa;
	private String tabelaRubrica;
	private EsocialNaturezaRubrica naturezaRubrica;
	private TpVerbaAlternativaType tpVerbaAlternativa;
	private EsocialIncidenciaIrrf codigoIncidenciaIrrf;

	public Object getNrVerbaAlternativa() {
		return nrVerbaAlternativa;
	}

	public Object getNmVerbaAlternativa() {
		return nmVerbaAlternativa;
	}

	public String getTabelaRubrica() {
		return tabelaRubrica;
	}

	public EsocialNaturezaRubrica getNaturezaRubrica() {
		return naturezaRubrica;
	}

	public TpVerbaAlternativaType getTpVerbaAlternativa() {
		return tpVerbaAlternativa;
	}

	public EsocialIncidenciaIrrf getCodigoIncidenciaIrrf() {
		return codigoIncidenciaIrrf;
	}
}
