package es.solbetra.business.remessa.contabil.util;

/**
 * The code of the expense nature used by the empenho: the verba's nature cut at the expense level
 * of the exercise, the lower digits set to zero. Levels keep 1 (categoria), 2 (grupo), 4
 * (modalidade), 6 (elemento), 8 (desdobramento)... digits; e.g. "3.1.90.11.01" at level 4 gives
 * 3190110000 from 3190110100.
 */
public class CodNaturezaDespesaEmpenho {

	/**
	 * Stays 0 when the code has no digits.
	 */
	private long codigoNaturezaDespesaEmpenho;

	public CodNaturezaDespesaEmpenho(String codNaturezaDespesa, Integer nivelDespesaOrcamento) {
		String digitos = somenteDigitos(codNaturezaDespesa);
		if (digitos.isEmpty()) {
			return;
		}
		int quantidadeDigitosNivel = quantidadeDigitosDoNivel(nivelDespesaOrcamento, digitos.length());
		// The kept digits are padded with zeros back to the original length, so the result is as
		// long as the code. This lets it match the keys built by
		// ExtraiMapNaturezasDespesasEmpenho.
		StringBuilder codigo = new StringBuilder(digitos.substring(0, quantidadeDigitosNivel));
		while (codigo.length() < digitos.length()) {
			codigo.append('0');
		}
		// Leading zeros are lost in the number. A code of more than 19 digits overflows long and
		// throws NumberFormatException.
		this.codigoNaturezaDespesaEmpenho = Long.parseLong(codigo.toString());
	}

	static String somenteDigitos(String codigo) {
		return codigo == null ? "" : codigo.replaceAll("\\D", "");
	}

	/**
	 * How many leading digits a level keeps, never more than the code has; without a level the
	 * whole code is kept.
	 */
	static int quantidadeDigitosDoNivel(Integer nivel, int tamanhoCodigo) {
		if (nivel == null || nivel <= 0) {
			return tamanhoCodigo;
		}
		// Level 1 keeps 1 digit, level 2 keeps 2, level 3 keeps 4 and level 5 keeps 8. A 10-digit
		// code at level 6 keeps 10, capped at the code's length.
		int digitos = nivel <= 2 ? nivel : 2 * (nivel - 1);
		return Math.min(digitos, tamanhoCodigo);
	}

	public long getCodigoNaturezaDespesaEmpenho() {
		return codigoNaturezaDespesaEmpenho;
	}
}
