package es.brucutu.utils;

/**
 * Stand-in for outside code (es.brucutu.utils).
 */
public class StringUtils {
	public static Object TpInicioFimType;
}
