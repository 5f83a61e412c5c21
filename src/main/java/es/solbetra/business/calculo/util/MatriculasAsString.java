/*
 * Builds the text once, in the constructor, and only returns it afterwards. Each matricula is
 * followed by " - " and the enum name of its type when it has one, and entries are joined by ", ".
 * A null or empty list gives an empty string.
 */
package es.solbetra.business.calculo.util;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.List;

/**
 * Matrículas (número e tipo) separadas por vírgula, para mensagens.
 */
public class MatriculasAsString {

	private String matriculasAsString;

	public MatriculasAsString(List<? extends SrhPessoaPublicaModel> pessoasPublicas) {
		StringBuilder texto = new StringBuilder();
		if (pessoasPublicas != null) {
			for (SrhPessoaPublicaModel pessoaPublica : pessoasPublicas) {
				// A separator goes before every entry except the first, e.g. "10, 20 - NAME".
				if (texto.length() > 0) {
					texto.append(", ");
				}
				texto.append(pessoaPublica.getMatricula());
				if (pessoaPublica.getTipoPessoaPublica() != null) {
					texto.append(" - ").append(pessoaPublica.getTipoPessoaPublica().name());
				}
			}
		}
		this.matriculasAsString = texto.toString();
	}

	public String getMatriculasAsString() {
		return matriculasAsString;
	}
}
