package es.solbetra.controlador.movimentoverbaalternativa.importacao;

import static es.solbetra.controlador.util.ArquivoTextoImportacao.campo;
import static es.solbetra.controlador.util.ArquivoTextoImportacao.decimal;
import static es.solbetra.controlador.util.ArquivoTextoImportacao.inteiro;

import es.solbetra.controlador.movimentoverbaalternativa.FormularioMovimentoVerbaAlternativaImportacao;
import es.solbetra.controlador.util.ArquivoTextoImportacao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads the alternative-verba (código alternativo) import file: text (UTF-8 or ISO-8859-1), one
 * launch a line, fields separated by ";":
 * MÊS;ANO;MATRÍCULA;CÓDIGO ALTERNATIVO;VALOR;DATA DE PAGAMENTO;TIPO DE CÁLCULO
 * (the value as 1234,56 or 1234.56; the date as dd/MM/yyyy; the kind of calculation, the ideDmDev
 * of eSocial, by its code or name, e.g. MENSAL). Blank lines and a heading line (first field not a
 * number) are skipped; a field that cannot be read is left empty, for the validation to report.
 */
public class MovimentoVerbaAlternativaImportacaoParser {

	public MovimentoVerbaAlternativaImportacaoResultado parse(FormularioMovimentoVerbaAlternativaImportacao formulario) {
		List<MovimentoVerbaAlternativaImportacaoLinha> registros = new ArrayList<>();
		// With no file or no content, an empty result is returned and nothing is reported.
		if (formulario.getArquivo() == null || formulario.getArquivo().getConteudoArquivo() == null) {
			return new MovimentoVerbaAlternativaImportacaoResultado(registros);
		}
		String[] linhas = ArquivoTextoImportacao.linhas(formulario.getArquivo().getConteudoArquivo());
		for (int i = 0; i < linhas.length; i++) {
			String linha = linhas[i];
			if (linha.trim().isEmpty()) {
				continue;
			}
			// The limit of -1 keeps trailing empty fields, so "3;2024;;" still yields four
			// positions.
			String[] campos = linha.split(";", -1);
			// A non-numeric first field is skipped as a heading only before the first record.
			// Later, the line is kept with a null month for the checks to report.
			if (inteiro(campo(campos, 0)) == null && registros.isEmpty() && !campo(campos, 0).isEmpty()) {
				continue;
			}
			// The number is i + 1, so skipped lines still count in the numbering.
			registros.add(new MovimentoVerbaAlternativaImportacaoLinha(i + 1, linha, inteiro(campo(campos, 0)), inteiro(campo(campos, 1)), inteiro(campo(campos, 2)),
					inteiro(campo(campos, 3)), decimal(campo(campos, 4)), data(campo(campos, 5)), campo(campos, 6)));
		}
		return new MovimentoVerbaAlternativaImportacaoResultado(registros);
	}

	private static Date data(String texto) {
		SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
		// With non-lenient parsing, 31/02/2024 gives null instead of rolling over to March.
		formato.setLenient(false);
		try {
			return texto.isEmpty() ? null : formato.parse(texto);
		} catch (ParseException e) {
			return null;
		}
	}
}
