package es.solbetra.controlador.movimentoverbacoparticipacao.importar;

public class CoparticipacaoPlanoSaudeImportarUtil {
	public Object somenteNumeros(String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
