package es.solbetra.controlador.esocial.integracao.config.periodicos.eventos;

import com.google.gson.GsonBuilder;

import es.brucutu.model.Arquivo;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The composition log of the S-1210 bases as an indented JSON file, named after the competence of
 * its entries.
 */
public class LogComposicaoBaseCalculoS1210ArquivoJson {
	
	public Arquivo obterArquivo(List<LogComposicaoBaseCalculoS1210EntradaVO> entradas) {
		// serializeNulls writes null fields as null keys, so every entry in the file has the same
		// set of keys.
		String json = new GsonBuilder().setPrettyPrinting().serializeNulls().create().toJson(entradas);
		// The name comes from the first entry only. "/" becomes "-" because it cannot appear in a
		// file name, so "MM/AAAA" becomes "_MM-AAAA". An empty list, or a null competence in the
		// first entry, gives no suffix.
		String competencia = entradas.isEmpty() || entradas.get(0).getCompetenciaProcessamento() == null ? "" : "_" + entradas.get(0).getCompetenciaProcessamento().replace("/", "-");
		return new Arquivo("log_composicao_bases_S1210" + competencia + ".json", json.getBytes(StandardCharsets.UTF_8));
	}
}
