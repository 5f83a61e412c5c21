/*
 * Checks the proof-of-life export for Banco do Brasil. Only the aposentado with an account in that
 * bank enters the file, while the active servidora with an account in the same bank stays out.
 * After a successful export, the sequence number stored per bank advances. The test also shows
 * that another bank yields no records and that an empty form reports every missing field plus the
 * date-range rule. buscarDadosExportacaoProvaVida is read before and after gerar to observe the
 * stored values.
 */
package es.solbetra.controlador.exportacao.provavida;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.common.business.security.AuxSessionModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.exportacao.ExportacaoDeTeste;
import es.solbetra.types.TpBancoExportacaoProvaVidaType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ExportacaoProvaVidaControladorTest {

	@Test
	void exportaOsAposentadosDoBancoEGuardaOSequencial() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		Integer idAposentado = DadosDeTeste.aposentado(sessao, folha, new BigDecimal("3000.00"));
		DadosDeTeste.contaCorrente(sessao, idAposentado, 1, 1234, "5", "98765", "4");
		// a servidora ativa, com conta no mesmo banco, não faz prova de vida
		DadosDeTeste.contaCorrente(sessao, folha.idServidor, 1, 1234, "5", "11111", "1");
		ExportacaoProvaVidaControlador controlador = new ExportacaoProvaVidaControlador(sessao);
		// Before any export, only the sequence is returned, starting at 1, and no company
		// registration is stored yet.
		assertEquals(Map.of("sequencial", 1), controlador.buscarDadosExportacaoProvaVida(TpBancoExportacaoProvaVidaType.BANCO_DO_BRASIL));

		ExportacaoProvaVidaFormulario formulario = controlador.carregarTela(null);
		formulario.setTpBancoExportacaoProvaVida(TpBancoExportacaoProvaVidaType.BANCO_DO_BRASIL);
		formulario.setNumCadastroEmpresa("123456");
		formulario.setSequencial(1);
		assertTrue(controlador.gerar(formulario).getEsMensagens().estaVazio());
		// The header carries the current date, so the expected value is built at run time in
		// ddMMyyyy.
		String hoje = new SimpleDateFormat("ddMMyyyy").format(new Date());
		// The header starts with 0, then the company registration left-aligned in 20 characters,
		// the sequence in six digits, today's date, two eight-digit zero fields and 14 zeros. The
		// detail line starts with 1, then the CPF and the name padded to 60. Further on, agency
		// 1234 appears as 01234 and account 98765 is zero-padded to 15 digits, followed by check
		// digit 4 and a space. The trailer starts with 9.
		assertEquals("0" + String.format("%-20s", "123456") + "000001" + hoje + "00000000" + "00000000" + "0".repeat(14) + "\r\n"
				+ "1" + "11144477735" + String.format("%-60s", "JOSE CARLOS PEREIRA") + "20021955" + "0000002001" + "01234" + "000000000098765" + "4 "
				+ String.format("%-60s", "ANA PEREIRA") + "\r\n" + "9000001\r\n", RelatoriosDeTeste.arquivoDaUltimaTarefa(sessao, StandardCharsets.ISO_8859_1));
		// After the export the stored sequence has moved to 2, and the company registration used
		// is kept for the next run.
		assertEquals(Map.of("sequencial", 2, "numCadastroEmpresa", "123456"), controlador.buscarDadosExportacaoProvaVida(TpBancoExportacaoProvaVidaType.BANCO_DO_BRASIL));

		formulario.setTpBancoExportacaoProvaVida(TpBancoExportacaoProvaVidaType.CAIXA_ECONOMICA_FEDERAL);
		// No aposentado has an account registered for Caixa, so the filter finds nothing.
		assertEquals(List.of("Filtro não retornou nenhum registro."), ExportacaoDeTeste.textos(controlador.gerar(formulario).getEsMensagens()));
		ExportacaoProvaVidaFormulario vazio = new ExportacaoProvaVidaFormulario();
		// Setting only the start date triggers the rule that also demands an end date; its message
		// comes after the required-field messages.
		vazio.setDataInicioProvaVida(new Date());
		assertEquals(List.of("O campo Exercício deve ser informado.", "O campo Banco Exportação deve ser informado.", "O campo Cadastro da Empresa deve ser informado.",
				"O campo Sequencial deve ser informado.", "Ao preencher a Data Início é necessário preencher a Data Fim."),
				ExportacaoDeTeste.textos(controlador.gerar(vazio).getEsMensagens()));
	}
}
