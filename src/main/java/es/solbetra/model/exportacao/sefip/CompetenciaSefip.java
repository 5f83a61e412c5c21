package es.solbetra.model.exportacao.sefip;

import es.brucutu.business.MesType;
import es.brucutu.model.Competencia;

/**
 * The competence of a SEFIP remittance: a month of a year, or 13 for the 13th salary.
 */
public class CompetenciaSefip {
	private static final int MES_DECIMO_TERCEIRO = 13;

	private Integer mes;
	private Integer ano;

	public CompetenciaSefip(Competencia competencia) {
		this.mes = competencia.getMes();
		this.ano = competencia.getAno();
	}

	public Integer getMes() {
		return mes;
	}

	public Integer getAno() {
		return ano;
	}

	/** "Março/2024", or "13º Salário/2024" for the 13th competence. */
	public String porExtenso() {
		// mes is checked for null first because == unboxes the Integer, which would throw on null.
		if (mes != null && mes == MES_DECIMO_TERCEIRO) {
			return "13º Salário/" + ano;
		}
		return MesType.getType(mes).getDescription() + "/" + ano;
	}
}
