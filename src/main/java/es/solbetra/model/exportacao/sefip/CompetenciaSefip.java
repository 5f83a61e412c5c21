package es.solbetra.model.exportacao.sefip;

import es.brucutu.model.Competencia;

public class CompetenciaSefip {
	private Integer mes;
	private Integer ano;

	public Integer getMes() {
		return mes;
	}

	public Integer getAno() {
		return ano;
	}

	public CompetenciaSefip(Competencia competencia) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object porExtenso() {
		throw new UnsupportedOperationException("GAP");
	}
}
