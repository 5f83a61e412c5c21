package es.solbetra.business.calculo.util;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.List;

/**
 * Monta o filtro por matrículas (alias pessoaPublica) em blocos de até quinhentos ids, ligados por
 * OR, porque alguns bancos limitam o tamanho da lista do IN.
 */
public class MontaAndOrLimiteQuinhentos {

	private static final int LIMITE = 500;

	private MontaAndOrLimiteQuinhentos() {
	}

	/**
	 * Trecho " AND (pessoaPublica.idPessoaPublica IN (...) OR ...)"; vazio quando não há
	 * matrículas, para não filtrar.
	 */
	public static String pessoaPublicaPorMatricula(List<? extends SrhPessoaPublicaModel> matriculas) {
		// With no matrículas the filter is empty and the query stays unfiltered.
		if (matriculas == null || matriculas.isEmpty()) {
			return "";
		}
		StringBuilder trecho = new StringBuilder(" AND (");
		int contador = 0;
		for (SrhPessoaPublicaModel matricula : matriculas) {
			// A new IN group starts at counters 0, 500, 1000 and so on. Example: 501 ids give "IN
			// (id1 … id500) OR pessoaPublica.idPessoaPublica IN (id501)".
			if (contador % LIMITE == 0) {
				if (contador > 0) {
					trecho.append(") OR ");
				}
				trecho.append("pessoaPublica.idPessoaPublica IN (");
			} else {
				trecho.append(", ");
			}
			trecho.append(matricula.getIdPessoaPublica().intValue());
			contador++;
		}
		trecho.append(")) ");
		return trecho.toString();
	}
}
