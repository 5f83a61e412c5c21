package es.brucutu.utils;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for outside code (es.brucutu.utils).
 */
public class TreatDate {
	public static Date ajustaHoraParaZeroHoras(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Date converter(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public static String formatar(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Date getUltimoDiaDoMes(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Integer getMonth(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Integer getYear(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Date adicionaDiasToDate(Date date, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Integer getDias(Long numero1, Long numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public static String formatar(Date date, String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Date getDate(Integer numero1, Integer numero2, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Date getDate(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public static int getDayOfMonth(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public static <T> T ajustaHoraPara23e59(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Timestamp getDataTimestamp(Date date, String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Timestamp getAgoraTimestamp() {
		throw new UnsupportedOperationException("GAP");
	}

	public static <T> T getCalendar(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Object getAgoraCalendar() {
		throw new UnsupportedOperationException("GAP");
	}

	public static Date adicionaAnosToDate(Date date, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Date adicionaMesesToDate(Date date, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Date getPrimeiroDiaDoMes(Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Date getUltimoDiaDoMes(Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Calendar getFirstDateMonth(int numero1, int numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public static int getMesesCalendario(Date date1, Date date2) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Date getLastDateMonth(Object valor1, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Date getDate(Object valor, String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public static java.sql.Date transformaEmSqlDate(Date date) {
		throw new UnsupportedOperationException("GAP");
	}
}
