package es.solbetra.controlador.configuracao.atualizardadospagamento;

import static es.solbetra.controlador.util.ArquivoTextoImportacao.campo;

import es.solbetra.controlador.util.ArquivoTextoImportacao;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the payment-data file: text (UTF-8 or ISO-8859-1), one payment method a line, fields
 * separated by ";":
 * CPF;AGÊNCIA;CONTA;DÍGITO;TIPO DE CONTA;DATA INÍCIO VIGÊNCIA;DATA FIM VIGÊNCIA
 * (the bank is chosen on the screen; the account type by its code: 1 conta corrente, 2 poupança,
 * 3 salário, 4 eletrônica; dates as dd/MM/yyyy, the end date optional). Blank lines, lines with
 * only separators and a heading line (first field without digits) are skipped. The CPF keeps only
 * its digits, left-padded to 11.
 */
public class AtualizarDadosPagamentoParser {

	private static final String SEPARADOR = ";";

	public AtualizarDadosPagamentoResultado parse(AtualizarDadosPagamentoModelView modelView) {
		List<AtualizarDadosPagamentoLinha> registros = new ArrayList<>();
		if (modelView.getArquivo() == null || modelView.getArquivo().getConteudoArquivo() == null) {
			return new AtualizarDadosPagamentoResultado(registros);
		}
		String[] linhas = ArquivoTextoImportacao.linhas(modelView.getArquivo().getConteudoArquivo());
		for (int i = 0; i < linhas.length; i++) {
			String linha = linhas[i];
			// The separators are removed first, so a line like ";;;;;;" counts as blank.
			if (linha.replace(SEPARADOR, "").trim().isEmpty()) {
				continue;
			}
			// The -1 limit keeps trailing empty fields, so "123;1;2;3;1;01/01/2020;" still yields
			// 7 fields and positions stay fixed.
			String[] campos = linha.split(SEPARADOR, -1);
			String cpf = campo(campos, 0).replaceAll("\\D", "");
			// This skip applies only before the first record. After that, a line without CPF
			// digits is kept with an empty CPF so validation reports it.
			if (cpf.isEmpty() && registros.isEmpty()) {
				continue;
			}
			if (!cpf.isEmpty() && cpf.length() < 11) {
				// "%11s" pads with spaces, which then become zeros: "1234567890" gives
				// "01234567890".
				cpf = String.format("%11s", cpf).replace(' ', '0');
			}
			String dataFim = campo(campos, 6);
			registros.add(new AtualizarDadosPagamentoLinha(i + 1, cpf, inteiro(campo(campos, 1)), campo(campos, 2), campo(campos, 3),
					inteiro(campo(campos, 4)), campo(campos, 5), dataFim.isEmpty() ? null : dataFim));
		}
		return new AtualizarDadosPagamentoResultado(registros);
	}

	private static Integer inteiro(String texto) {
		// At most 9 digits always fits in an Integer. A sign or 10 or more digits gives null
		// instead of an exception.
		return texto.matches("\\d{1,9}") ? Integer.valueOf(texto) : null;
	}
}
