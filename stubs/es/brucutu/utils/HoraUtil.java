package es.brucutu.utils;

/**
 * Stand-in for outside code (es.brucutu.utils): hours of the day.
 */
public class HoraUtil {

	/** True for an "HH:mm" text from 00:00 to 23:59. */
	public static boolean horaStringEstaValida(Object valor) {
		if (valor == null) {
			return false;
		}
		String hora = valor.toString().trim();
		if (!hora.matches("\\d{2}:\\d{2}")) {
			return false;
		}
		int horas = Integer.parseInt(hora.substring(0, 2));
		int minutos = Integer.parseInt(hora.substring(3));
		return horas <= 23 && minutos <= 59;
	}
}
