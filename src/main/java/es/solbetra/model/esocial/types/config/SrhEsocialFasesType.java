package es.solbetra.model.esocial.types.config;

import java.util.Calendar;
import java.util.Date;

/**
 * Fases de implantação do eSocial para os órgãos públicos (grupo 4): a segunda fase traz os eventos
 * não periódicos e a terceira os periódicos.
 */
public enum SrhEsocialFasesType {
	/**
	 * Months are zero-based Calendar constants, so mes holds 0 to 11, not 1 to 12.
	 */
	SEGUNDA_FASE(2021, Calendar.NOVEMBER, 22),
	TERCEIRA_FASE(2022, Calendar.AUGUST, 22);

	private final int ano;
	private final int mes;
	private final int dia;

	private SrhEsocialFasesType(int ano, int mes, int dia) {
		this.ano = ano;
		this.mes = mes;
		this.dia = dia;
	}

	public Date getData() {
		Calendar calendar = Calendar.getInstance();
		// Clearing first zeroes the milliseconds. The result is then exactly local midnight, and
		// repeated calls return equal dates.
		calendar.clear();
		calendar.set(ano, mes, dia, 0, 0, 0);
		return calendar.getTime();
	}
}
