package es.solbetra.controlador.movimentoverbacoparticipacao.importar;

import static es.solbetra.controlador.util.ArquivoTextoImportacao.campo;
import static es.solbetra.controlador.util.ArquivoTextoImportacao.decimal;
import static es.solbetra.controlador.util.ArquivoTextoImportacao.inteiro;

import es.solbetra.controlador.util.ArquivoTextoImportacao;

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

	/**
	 * The export uses this same separator, so an exported file can be imported again.
	 */
	static final String SEPARADOR = ";";

	public CoparticipacaoPlanoSaudeImportacaoResultado parse(FormularioCoparticipacaoPlanoSaudeImportacao formulario) {
		List<CoparticipacaoPlanoSaudeImportacaoLinha> registros = new ArrayList<>();
		if (formulario.getArquivo() == null || formulario.getArquivo().getConteudoArquivo() == null) {
			return new CoparticipacaoPlanoSaudeImportacaoResultado(registros);
		}
		String[] linhas = ArquivoTextoImportacao.linhas(formulario.getArquivo().getConteudoArquivo());
		for (int i = 0; i < linhas.length; i++) {
			String linha = linhas[i];
			if (linha.trim().isEmpty()) {
				continue;
			}
			// A limit of -1 keeps trailing empty fields, so "3;2024;;" still splits into four
			// fields.
			String[] campos = linha.split(SEPARADOR, -1);
			// A heading is recognised only before the first record is kept, and only when its
			// first field is non-empty and not an integer. Later lines like that are kept for the
			// validation to report.
			if (inteiro(campo(campos, 0)) == null && registros.isEmpty() && !campo(campos, 0).isEmpty()) {
				continue;
			}
			// The line number counts from 1. Any field after the seventh, such as the exported
			// name, is ignored.
			registros.add(new CoparticipacaoPlanoSaudeImportacaoLinha(i + 1, linha, inteiro(campo(campos, 0)), inteiro(campo(campos, 1)), campo(campos, 2),
					inteiro(campo(campos, 3)), campo(campos, 4), inteiro(campo(campos, 5)), decimal(campo(campos, 6))));
		}
		return new CoparticipacaoPlanoSaudeImportacaoResultado(registros);
	}
}
