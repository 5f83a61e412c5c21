/*
 * Wraps the lines the alternative-verba parser read, in file order; the list is empty, not null,
 * when no file or content was given.
 */
package es.solbetra.controlador.movimentoverbaalternativa.importacao;

import java.util.List;

public class MovimentoVerbaAlternativaImportacaoResultado {
	private List<MovimentoVerbaAlternativaImportacaoLinha> registros;

	public MovimentoVerbaAlternativaImportacaoResultado(List<MovimentoVerbaAlternativaImportacaoLinha> registros) {
		this.registros = registros;
	}

	public List<MovimentoVerbaAlternativaImportacaoLinha> getRegistros() {
		return registros;
	}
}
