package es.brucutu.utils;

/**
 * Stand-in for outside code (es.brucutu.utils): check digits.
 */
public class CalculateMod {

	/** Modulo 11 check digit of the number: weights 2 to 9 from the right, 11 - remainder, 10 and 11 give 0. */
	public static Integer calculateMod11(Integer numero) {
		if (numero == null) {
			return null;
		}
		String digitos = String.valueOf(Math.abs(numero.longValue()));
		int soma = 0;
		int peso = 2;
		for (int i = digitos.length() - 1; i >= 0; i--) {
			soma += (digitos.charAt(i) - '0') * peso;
			peso = peso == 9 ? 2 : peso + 1;
		}
		int digito = 11 - soma % 11;
		return digito >= 10 ? 0 : digito;
	}
}
