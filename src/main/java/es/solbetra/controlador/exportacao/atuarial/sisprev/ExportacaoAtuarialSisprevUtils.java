package es.solbetra.controlador.exportacao.atuarial.sisprev;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class ExportacaoAtuarialSisprevUtils {
	
	/**
	 * The lines of a Sisprev file, each ended by CR LF, in ISO-8859-1 as the Sisprev import reads
	 * it.
	 */
	public static byte[] converterParaBytes(List<ExportacaoAtuarialSisprevRegistro> registros) {
		// Every line ends with CR LF, including the last one. An empty list gives an empty array.
		// Characters outside ISO-8859-1 are written as '?'.
		StringBuilder conteudo = new StringBuilder();
		for (ExportacaoAtuarialSisprevRegistro registro : registros) {
			conteudo.append(registro.montarLinha()).append("\r\n");
		}
		return conteudo.toString().getBytes(StandardCharsets.ISO_8859_1);
	}
}
