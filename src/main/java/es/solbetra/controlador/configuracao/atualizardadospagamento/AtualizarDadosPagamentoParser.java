package es.solbetra.controlador.configuracao.atualizardadospagamento;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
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
		String[] linhas = texto(modelView.getArquivo().getConteudoArquivo()).split("\\r?\\n");
		for (int i = 0; i < linhas.length; i++) {
			String linha = linhas[i].replace("\uFEFF", "");
			if (linha.replace(SEPARADOR, "").trim().isEmpty()) {
				continue;
			}
			String[] campos = linha.split(SEPARADOR, -1);
			String cpf = campo(campos, 0).replaceAll("\\D", "");
			if (cpf.isEmpty() && registros.isEmpty()) {
				continue;
			}
			if (!cpf.isEmpty() && cpf.length() < 11) {
				cpf = String.format("%11s", cpf).replace(' ', '0');
			}
			String dataFim = campo(campos, 6);
			registros.add(new AtualizarDadosPagamentoLinha(i + 1, cpf, inteiro(campo(campos, 1)), campo(campos, 2), campo(campos, 3),
					inteiro(campo(campos, 4)), campo(campos, 5), dataFim.isEmpty() ? null : dataFim));
		}
		return new AtualizarDadosPagamentoResultado(registros);
	}

	private static String texto(byte[] conteudo) {
		try {
			return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(conteudo)).toString();
		} catch (CharacterCodingException e) {
			return new String(conteudo, StandardCharsets.ISO_8859_1);
		}
	}

	private static String campo(String[] campos, int indice) {
		return indice < campos.length ? campos[indice].trim() : "";
	}

	private static Integer inteiro(String texto) {
		return texto.matches("\\d{1,9}") ? Integer.valueOf(texto) : null;
	}
}
