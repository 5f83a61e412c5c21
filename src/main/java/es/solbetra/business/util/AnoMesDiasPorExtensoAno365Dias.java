package es.solbetra.business.util;

/**
 * Converte uma quantidade de dias em "X anos, Y meses e Z dias", considerando
 * anos de 365 dias e meses de 30 dias (valor aproximado).
 */
public class AnoMesDiasPorExtensoAno365Dias {
	private static final int DIAS_ANO = 365;
	private static final int DIAS_MES = 30;

	public String porExtensoAproximado(Integer numero) {
		// Null and negative inputs count as 0.
		int total = numero == null ? 0 : Math.max(0, numero);
		int anos = total / DIAS_ANO;
		int resto = total % DIAS_ANO;
		int meses = resto / DIAS_MES;
		int dias = resto % DIAS_MES;

		java.util.List<String> partes = new java.util.ArrayList<>();
		if (anos > 0) {
			partes.add(anos + (anos == 1 ? " ano" : " anos"));
		}
		if (meses > 0) {
			partes.add(meses + (meses == 1 ? " mês" : " meses"));
		}
		// Days are shown whenever nothing else is, so 0 gives "0 dias".
		if (dias > 0 || partes.isEmpty()) {
			partes.add(dias + (dias == 1 ? " dia" : " dias"));
		}
		if (partes.size() == 1) {
			return partes.get(0);
		}
		// Commas between parts, " e " before the last. Example: 400 gives "1 ano, 1 mês e 5 dias";
		// 370 gives "1 ano e 5 dias".
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < partes.size(); i++) {
			if (i > 0) {
				sb.append(i == partes.size() - 1 ? " e " : ", ");
			}
			sb.append(partes.get(i));
		}
		return sb.toString();
	}
}
