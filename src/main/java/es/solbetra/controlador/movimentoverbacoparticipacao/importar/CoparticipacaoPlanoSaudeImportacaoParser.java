package es.solbetra.controlador.movimentoverbacoparticipacao.importar;

public class CoparticipacaoPlanoSaudeImportacaoParser {
	public CoparticipacaoPlanoSaudeImportacaoResultado parse(FormularioCoparticipacaoPlanoSaudeImportacao formularioCoparticipacaoPlanoSaudeImportacao) {
		throw new UnsupportedOperationException("GAP");
	}
}
