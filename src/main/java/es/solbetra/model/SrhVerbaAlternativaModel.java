package es.solbetra.model;

public class SrhVerbaAlternativaModel {
	private Object nrVerbaAlternativa;
	private Object nmVerbaAlternativa;
	private String tabelaRubrica;
	private Object naturezaRubrica;
	private Object tpVerbaAlternativa;
	private Object codigoIncidenciaIrrf;

	public Object getNrVerbaAlternativa() {
		return nrVerbaAlternativa;
	}

	public Object getNmVerbaAlternativa() {
		return nmVerbaAlternativa;
	}

	public String getTabelaRubrica() {
		return tabelaRubrica;
	}

	public Object getNaturezaRubrica() {
		return naturezaRubrica;
	}

	public Object getTpVerbaAlternativa() {
		return tpVerbaAlternativa;
	}

	public Object getCodigoIncidenciaIrrf() {
		return codigoIncidenciaIrrf;
	}
}
