/*
 * Tests bulk bank-account updates from an uploaded CSV and the later change of a validity start
 * date. An upload first closes the matrícula's current account the day before the new one starts
 * and adds the new account as open-ended. Rows are checked one by one, and errors cite the file
 * line. The vigência action moves the start of the new account, and the old account's end moves
 * with it. Further uploads check a third account and a digit-less account that is re-sent as
 * another account type. The formas helper reads each account number and end date, ordered by
 * start.
 */
package es.solbetra.controlador.configuracao.atualizardadospagamento;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.types.TpDataBaseAtualizacaoDataVigenciaType;

import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.jupiter.api.Test;

class AtualizarDadosPagamentoControladorTest {

	@Test
	void trocaAContaPeloArquivoEDepoisMudaOInicioDaVigencia() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// The bank code is offset by the session's entity, so the account and the uploads below
		// all use the same bank.
		int codBanco = 7000 + sessao.getCodEntidade();
		DadosDeTeste.contaCorrente(sessao, folha.idServidor, codBanco, 1234, "5", "5566", "7");
		AtualizarDadosPagamentoControlador controlador = new AtualizarDadosPagamentoControlador(sessao);
		// This is the first day of next month, written as dd/MM/yyyy for the CSV and reused in the
		// expected dates.
		LocalDate inicio = LocalDate.now().plusMonths(1).withDayOfMonth(1);
		String dataInicio = inicio.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));

		String erros = controlador.uploadDadosPagamento(tela(codBanco, "CPF;AGENCIA;CONTA;DIGITO;TIPO;INICIO;FIM\n111.111.111-11;1234;8899;0;1;" + dataInicio
				+ ";\n529.982.247-25;4321;8899;0;7;31/02/x;\n")).toString();
		// The CPF error shows the number with its punctuation removed.
		assertTrue(erros.contains("[2] CPF inválido: 11111111111") && erros.contains("[3] Agência bancária não cadastrada: 4321")
				&& erros.contains("[3] tipo de conta inválida: 7") && erros.contains("[3] Formato de data de início de vigência inválido: 31/02/x"), erros);

		// This is a single valid row with type 2; the report below shows it as "Conta poupança".
		assertFalse(controlador.uploadDadosPagamento(tela(codBanco, "529.982.247-25;1234;8899;0;2;" + dataInicio + ";\n")).contemErro());
		String relatorio = RelatoriosDeTeste.arquivoDaUltimaTarefa(sessao, StandardCharsets.UTF_8);
		// The report pairs the old account (type shown as "Conta corrente", starting at admission)
		// with the new one, whose end date prints as "null".
		assertTrue(relatorio.contains("Matrícula; 1001;Matrícula; 1001;" + codBanco + ";1234;5566;7;Conta corrente;" + DadosDeTeste.ADMISSAO)
				&& relatorio.contains(";;;" + codBanco + ";1234;8899;0;Conta poupança;" + dataInicio + ";null"), relatorio);
		// Worked example: if inicio is the first of next month, 5566 now ends on the last day of
		// this month and 8899 has no end.
		assertEquals(List.of("5566|" + inicio.minusDays(1), "8899|null"), formas(sessao, folha.idServidor));

		// a nova conta passa a valer cinco dias depois; a anterior vai até a véspera
		AtualizarDadosPagamentoModelView vigencia = controlador.carregarTela(null);
		// A screen with no base-date type is rejected with a "[Data base]" message.
		assertTrue(controlador.atualizarDataInicioFinalVigencia(vigencia).toString().contains("[Data base] Tipo"));
		vigencia = controlador.carregarTela(null);
		// With DATA_UNICA, the new account's start moves from inicio to inicio+5, and the earlier
		// account then ends at inicio+4. The report counts 1 updated payment method.
		vigencia.setTipoDataBase(TpDataBaseAtualizacaoDataVigenciaType.DATA_UNICA);
		vigencia.setDataAtualizacao(Date.valueOf(inicio));
		vigencia.setDataInicioFimVigencia(Date.valueOf(inicio.plusDays(5)));
		assertFalse(controlador.atualizarDataInicioFinalVigencia(vigencia).contemErro());
		assertTrue(RelatoriosDeTeste.arquivoDaUltimaTarefa(sessao, StandardCharsets.UTF_8).contains("Formas de pagamento atualizadas;1"));
		assertEquals(List.of("5566|" + inicio.plusDays(4), "8899|null"), formas(sessao, folha.idServidor));

		// uma terceira conta da matrícula que já tem duas (a vigente hoje, 5566, já tem fim)
		controlador.uploadDadosPagamento(tela(codBanco, "529.982.247-25;1234;6677;0;2;" + inicio.plusDays(10).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + ";\n"));
		// Adding 6677 from inicio+10 leaves the earlier rows untouched: 5566 keeps its end, and
		// 8899 stays open-ended alongside it.
		assertEquals(List.of("5566|" + inicio.plusDays(4), "8899|null", "6677|null"), formas(sessao, folha.idServidor));

		// uma conta sem dígito, vigente; depois a mesma agência e conta como conta corrente
		Integer joao = DadosDeTeste.outroServidor(sessao, folha, 1002, "João Pereira", "11144477735", DadosDeTeste.ADMISSAO);
		LocalDate inicioMes = LocalDate.now().withDayOfMonth(1);
		assertFalse(controlador.uploadDadosPagamento(tela(codBanco, "111.444.777-35;1234;3344;;2;" + inicioMes.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + ";\n"))
				.contemErro());
		assertFalse(controlador.uploadDadosPagamento(tela(codBanco, "111.444.777-35;1234;3344;;1;" + inicioMes.plusMonths(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
				+ ";\n")).contemErro());
		assertTrue(RelatoriosDeTeste.arquivoDaUltimaTarefa(sessao, StandardCharsets.UTF_8).contains(";1234;3344;;Conta poupança;"));
		// The same agency and account sent again with type 1 from next month closes the first row
		// on the last day of this month. The digit field stays empty in the report.
		assertEquals(List.of("3344|" + inicioMes.plusMonths(1).minusDays(1), "3344|null"), formas(sessao, joao));
	}

	/**
	 * This is an upload screen holding only the bank and the CSV bytes, encoded as UTF-8.
	 */
	private static AtualizarDadosPagamentoModelView tela(int codBanco, String arquivo) {
		AtualizarDadosPagamentoModelView modelView = new AtualizarDadosPagamentoModelView();
		modelView.setCodBanco(codBanco);
		modelView.setArquivo(new Arquivo("contas.csv", arquivo.getBytes(StandardCharsets.UTF_8)));
		return modelView;
	}

	/** Conta e fim de vigência das formas de pagamento da matrícula, pelo início. */
	private static List<String> formas(AuxSessionModel sessao, Integer idPessoaPublica) {
		try (Conexao conexao = new Conexao(sessao)) {
			List<Object[]> formas = conexao.getEntityManager()
					.createQuery("SELECT f.nrContaBancaria, f.dtFimUtilizacao FROM SrhFormaPagPessoaPublicaModel f WHERE f.pessoaPublica.idPessoaPublica = :id"
							+ " ORDER BY f.dtInicioUtilizacao", Object[].class)
					.setParameter("id", idPessoaPublica).getResultList();
			// The end date comes back as java.util.Date and is turned into a LocalDate, so the
			// list reads as "conta|yyyy-MM-dd" or "conta|null".
			return formas.stream().map(f -> f[0] + "|" + (f[1] == null ? null : new Date(((java.util.Date) f[1]).getTime()).toLocalDate())).toList();
		}
	}
}
