/*
 * Wraps the co-participation lines the parser read, in file order; the list is empty, not null,
 * when no file or content was given.
 */
package es.solbetra.controlador.movimentoverbacoparticipacao.importar;

import java.util.List;

public class CoparticipacaoPlanoSaudeImportacaoResultado {
	private List<CoparticipacaoPlanoSaudeImportacaoLinha> registros;

	public CoparticipacaoPlanoSaudeImportacaoResultado(List<CoparticipacaoPlanoSaudeImportacaoLinha> registros) {
		this.registros = registros;
	}

	public List<CoparticipacaoPlanoSaudeImportacaoLinha> getRegistros() {
		return registros;
	}
}
