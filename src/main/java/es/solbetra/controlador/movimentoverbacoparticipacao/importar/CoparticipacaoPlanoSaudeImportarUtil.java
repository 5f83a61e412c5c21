package es.solbetra.controlador.movimentoverbacoparticipacao.importar;

public class CoparticipacaoPlanoSaudeImportarUtil {
	public String somenteNumeros(String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
