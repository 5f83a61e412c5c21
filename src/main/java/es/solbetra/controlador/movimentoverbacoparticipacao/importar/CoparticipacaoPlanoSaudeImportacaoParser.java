package es.solbetra.controlador.movimentoverbacoparticipacao.importar;

import java.math.BigDecimal;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the co-participation import file: text (UTF-8 or ISO-8859-1), one launch a line, fields
 * separated by ";":
 * MÊS;ANO;TIPO DE CÁLCULO;MATRÍCULA;CPF;CÓDIGO DO PLANO DE SAÚDE;VALOR
 * (the kind of calculation by its code or name, e.g. MENSAL; the value as 1234,56 or 1234.56). The
 * same layout the listing exports. Blank lines and a heading line (first field not a number) are
 * skipped; a field that cannot be read is left empty, for the validation to report.
 */
public class CoparticipacaoPlanoSaudeImportacaoParser {

	static final String SEPARADOR = ";";

	public CoparticipacaoPlanoSaudeImportacaoResultado parse(FormularioCoparticipacaoPlanoSaudeImportacao formulario) {
		List<CoparticipacaoPlanoSaudeImportacaoLinha> registros = new ArrayList<>();
		if (formulario.getArquivo() == null || formulario.getArquivo().getConteudoArquivo() == null) {
			return new CoparticipacaoPlanoSaudeImportacaoResultado(registros);
		}
		String[] linhas = texto(formulario.getArquivo().getConteudoArquivo()).split("\\r?\\n");
		for (int i = 0; i < linhas.length; i++) {
			String linha = linhas[i].replace("\uFEFF", "");
			if (linha.trim().isEmpty()) {
				continue;
			}
			String[] campos = linha.split(SEPARADOR, -1);
			if (inteiro(campo(campos, 0)) == null && registros.isEmpty() && !campo(campos, 0).isEmpty()) {
				continue;
			}
			registros.add(new CoparticipacaoPlanoSaudeImportacaoLinha(i + 1, linha, inteiro(campo(campos, 0)), inteiro(campo(campos, 1)), campo(campos, 2),
					inteiro(campo(campos, 3)), campo(campos, 4), inteiro(campo(campos, 5)), decimal(campo(campos, 6))));
		}
		return new CoparticipacaoPlanoSaudeImportacaoResultado(registros);
	}

	static String texto(byte[] conteudo) {
		try {
			return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT).decode(java.nio.ByteBuffer.wrap(conteudo)).toString();
		} catch (CharacterCodingException e) {
			return new String(conteudo, StandardCharsets.ISO_8859_1);
		}
	}

	static String campo(String[] campos, int indice) {
		return indice < campos.length ? campos[indice].trim() : "";
	}

	static Integer inteiro(String texto) {
		return texto.matches("\\d+") ? Integer.valueOf(texto) : null;
	}

	static BigDecimal decimal(String texto) {
		String numero = texto.contains(",") ? texto.replace(".", "").replace(",", ".") : texto;
		try {
			return numero.isEmpty() ? null : new BigDecimal(numero);
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
