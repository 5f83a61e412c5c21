package es.brucutu.utils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for outside code (es.brucutu.utils): date helpers.
 */
public class TreatDate {

	private static final long MILISSEGUNDOS_POR_DIA = 24L * 60 * 60 * 1000;

	public static Date ajustaHoraParaZeroHoras(Date date) {
		if (date == null) {
			return null;
		}
		return ajustaHoraParaZeroHoras(getCalendar(date)).getTime();
	}

	public static Calendar ajustaHoraParaZeroHoras(Calendar calendar) {
		if (calendar == null) {
			return null;
		}
		Calendar ajustado = (Calendar) calendar.clone();
		ajustado.set(Calendar.HOUR_OF_DAY, 0);
		ajustado.set(Calendar.MINUTE, 0);
		ajustado.set(Calendar.SECOND, 0);
		ajustado.set(Calendar.MILLISECOND, 0);
		return ajustado;
	}

	public static Date ajustaHoraPara23e59(Date date) {
		if (date == null) {
			return null;
		}
		return ajustaHoraPara23e59(getCalendar(date)).getTime();
	}

	public static Calendar ajustaHoraPara23e59(Calendar calendar) {
		if (calendar == null) {
			return null;
		}
		Calendar ajustado = (Calendar) calendar.clone();
		ajustado.set(Calendar.HOUR_OF_DAY, 23);
		ajustado.set(Calendar.MINUTE, 59);
		ajustado.set(Calendar.SECOND, 59);
		ajustado.set(Calendar.MILLISECOND, 999);
		return ajustado;
	}

	public static LocalDateTime converter(Date date) {
		return date == null ? null : LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
	}

	public static Date converter(LocalDateTime localDateTime) {
		return localDateTime == null ? null : Date.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant());
	}

	public static String formatar(Date date) {
		return formatar(date, "dd/MM/yyyy");
	}

	public static String formatar(Date date, String formato) {
		return date == null ? null : new SimpleDateFormat(formato).format(date);
	}

	public static Date getUltimoDiaDoMes(Date date) {
		Calendar calendar = getCalendar(date);
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		return ajustaHoraPara23e59(calendar).getTime();
	}

	public static Integer getMonth(Date date) {
		return getCalendar(date).get(Calendar.MONTH) + 1;
	}

	public static Integer getYear(Date date) {
		return getCalendar(date).get(Calendar.YEAR);
	}

	public static int getDayOfMonth(Date date) {
		return getCalendar(date).get(Calendar.DAY_OF_MONTH);
	}

	public static Date adicionaDiasToDate(Date date, Integer dias) {
		return adicionar(date, Calendar.DAY_OF_MONTH, dias);
	}

	public static Date adicionaMesesToDate(Date date, Integer meses) {
		return adicionar(date, Calendar.MONTH, meses);
	}

	public static Date adicionaAnosToDate(Date date, Integer anos) {
		return adicionar(date, Calendar.YEAR, anos);
	}

	private static Date adicionar(Date date, int campo, Integer quantidade) {
		Calendar calendar = getCalendar(date);
		calendar.add(campo, quantidade);
		return calendar.getTime();
	}

	/** Days from the second instant (milliseconds) to the first, rounded: positive when the first is later. */
	public static Integer getDias(Long ate, Long desde) {
		if (ate == null || desde == null) {
			return null;
		}
		return (int) Math.round((ate - desde) / (double) MILISSEGUNDOS_POR_DIA);
	}

	/** Days from the second date to the first, rounded: a day at 23:59 minus the same day at 00:00 is 1. */
	public static Integer getDias(Calendar ate, Calendar desde) {
		if (ate == null || desde == null) {
			return null;
		}
		long deslocamentoAte = ate.get(Calendar.ZONE_OFFSET) + ate.get(Calendar.DST_OFFSET);
		long deslocamentoDesde = desde.get(Calendar.ZONE_OFFSET) + desde.get(Calendar.DST_OFFSET);
		return getDias(ate.getTimeInMillis() + deslocamentoAte, desde.getTimeInMillis() + deslocamentoDesde);
	}

	/** The date of day/month/year (month from 1), at zero hours. */
	public static Date getDate(Integer dia, Integer mes, Integer ano) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(ano, mes - 1, dia);
		return calendar.getTime();
	}

	/** Reads a "dd/MM/yyyy" text. */
	public static Date getDate(String texto) {
		if (texto == null || texto.trim().isEmpty()) {
			return null;
		}
		try {
			SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
			formato.setLenient(false);
			return formato.parse(texto.trim());
		} catch (ParseException e) {
			throw new IllegalArgumentException("Data inválida: " + texto, e);
		}
	}

	public static Calendar getDate(Date date) {
		return getCalendar(date);
	}

	public static String getDate(Calendar calendar, String formato) {
		return calendar == null ? null : formatar(calendar.getTime(), formato);
	}

	public static Calendar getCalendar(Date date) {
		if (date == null) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}

	public static Calendar getAgoraCalendar() {
		return Calendar.getInstance();
	}

	public static Timestamp getAgoraTimestamp() {
		return new Timestamp(System.currentTimeMillis());
	}

	/** The day of the date at the "HH:mm" hour given. */
	public static Timestamp getDataTimestamp(Date date, String hora) {
		if (date == null) {
			return null;
		}
		Calendar calendar = ajustaHoraParaZeroHoras(getCalendar(date));
		if (hora != null && !hora.trim().isEmpty()) {
			String[] partes = hora.trim().split(":");
			calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(partes[0]));
			calendar.set(Calendar.MINUTE, partes.length > 1 ? Integer.parseInt(partes[1]) : 0);
		}
		return new Timestamp(calendar.getTimeInMillis());
	}

	/** First day of the month (month from 1) at zero hours. */
	public static Date getPrimeiroDiaDoMes(Integer mes, Integer ano) {
		return getDate(1, mes, ano);
	}

	/** Last day of the month (month from 1) at 23:59:59. */
	public static Date getUltimoDiaDoMes(Integer mes, Integer ano) {
		return getUltimoDiaDoMes(getDate(1, mes, ano));
	}

	public static Calendar getFirstDateMonth(int ano, int mes) {
		return getCalendar(getDate(1, mes, ano));
	}

	public static Date getLastDateMonth(Integer ano, Integer mes) {
		return getUltimoDiaDoMes(mes, ano);
	}

	/** Calendar months from the second date's month to the first's: March minus January is 2. */
	public static int getMesesCalendario(Date ate, Date desde) {
		Calendar primeiro = getCalendar(ate);
		Calendar segundo = getCalendar(desde);
		return (primeiro.get(Calendar.YEAR) - segundo.get(Calendar.YEAR)) * 12 + primeiro.get(Calendar.MONTH) - segundo.get(Calendar.MONTH);
	}

	public static java.sql.Date transformaEmSqlDate(Date date) {
		return date == null ? null : new java.sql.Date(date.getTime());
	}
}
