/*
 * Drives the SEFIP export controller from start to finish. It builds, calculates and homologates a
 * payroll under the general regime, opens a new remittance, saves it with collection code 115 and
 * reads the file that the saving task produced. It then checks that a second remittance for the
 * same competência and code is refused, that the saved one can be listed, reopened by id and
 * regenerated byte for byte, and that it can be deleted. Every step shares one Conexao and one
 * controller.
 */
package es.solbetra.controlador.exportacao.sefip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.exportacao.ExportacaoDeTeste;
import es.solbetra.controlador.exportacao.sefip.modelview.ExportacaoSefipEdicaoModelView;
import es.solbetra.controlador.exportacao.sefip.modelview.ExportacaoSefipListagemModelView;
import es.solbetra.controlador.exportacao.sefip.modelview.RemessaModelView;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ExportacaoSefipControladorTest {

	@Test
	void gravaARemessaEGeraOArquivoComOTrabalhadorDoRegimeGeral() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		ExportacaoDeTeste.verbasDaPrevidencia(sessao, "GERAL");
		DadosDeTeste.calcularFolhaMensal(sessao, folha);
		DadosDeTeste.homologar(sessao, folha);

		try (Conexao conexao = new Conexao(sessao)) {
			ExportacaoSefipControlador controlador = new ExportacaoSefipControlador(new DaoBase(conexao, sessao));
			// With a null argument, editar opens a blank remittance whose competência defaults to
			// the session's current month.
			ExportacaoSefipEdicaoModelView edicao = controlador.editar(null);
			assertEquals(sessao.getNrMesCorrente(), edicao.getRemessa().getCompetencia().getMes());
			edicao.getRemessa().getRegistro00().setCodigoDeRecolhimento(115);
			edicao = controlador.gravar(edicao);
			assertTrue(edicao.getEsMensagens().estaVazio(), edicao.getEsMensagens().toString());

			// The task file is ISO-8859-1 with CRLF record endings; split drops the trailing empty
			// element, so each array entry is one record.
			String[] linhas = RelatoriosDeTeste.arquivoDaUltimaTarefa(sessao, StandardCharsets.ISO_8859_1).split("\r\n");
			// The two-character record types must come in this order, which here means a single
			// worker record (type 30).
			assertEquals(List.of("00", "10", "12", "30", "90"), Arrays.stream(linhas).map(l -> l.substring(0, 2)).collect(Collectors.toList()));
			for (String linha : linhas) {
				// Every record has a fixed width of 360 characters, whatever its type.
				assertEquals(360, linha.length(), linha);
			}
			// Offsets 291 to 299 of the header hold the four-digit year, the two-digit month and
			// the collection code, for example 2020 and 03 followed by 115 gives 202003115.
			assertEquals(String.format("%04d%02d115", sessao.getNrExercicioCorrente(), sessao.getNrMesCorrente()), linhas[0].substring(291, 300));
			// trabalhador: PIS, admissão, nome, matrícula, remuneração (a base do INSS) e o desconto do segurado
			String trabalhador = linhas[3];
			// The 19 characters from offset 32 are the 11-digit PIS followed by the admission date
			// as eight digits.
			assertEquals("1205641254702032020", trabalhador.substring(32, 51));
			assertEquals("MARIA APARECIDA SOUZA", trabalhador.substring(53, 123).trim());
			assertEquals("00000001001", trabalhador.substring(123, 134));
			// Amounts are 15 digits with two implied decimals: 000000000900000 is 9000.00, and the
			// deduction below reads 951.62.
			assertEquals("000000000900000", trabalhador.substring(167, 182));
			assertEquals("000000000095162", trabalhador.substring(201, 216));

			// uma só remessa por competência e código de recolhimento
			ExportacaoSefipEdicaoModelView outra = controlador.editar(null);
			// The new blank edit already carries code 115 for the same competência, so saving it
			// must fail the uniqueness check.
			assertEquals(115, outra.getRemessa().getRegistro00().getCodigoDeRecolhimento());
			assertEquals(List.of("Já existe remessa SEFIP para a competência " + outra.getRemessa().getCompetencia().porExtenso() + " com o código de recolhimento 115"),
					ExportacaoDeTeste.textos(controlador.gravar(outra).getEsMensagens()));

			ExportacaoSefipListagemModelView listagem = controlador.pesquisar(null);
			assertEquals(1, listagem.getRegistros().size());
			// Only the id is filled in; editar loads the rest of the remittance from storage.
			edicao = controlador.editar(edicaoDaRemessa(listagem.getRegistros().get(0).getIdRemessaSefip()));
			assertEquals(115, edicao.getRemessa().getRegistro00().getCodigoDeRecolhimento());
			String arquivo = new String(controlador.gerarArquivo(edicao).getArquivo().getConteudoArquivo(), StandardCharsets.ISO_8859_1);
			// Regenerating from the stored remittance must reproduce the task file exactly: the
			// records joined by CRLF, with a final CRLF.
			assertEquals(String.join("\r\n", linhas) + "\r\n", arquivo);

			// After deletion the listing must be empty, which also shows that no second remittance
			// was stored by the refused save.
			controlador.deletar(edicao);
			assertTrue(controlador.pesquisar(null).getRegistros().isEmpty());
		}
	}

	/**
	 * Builds the minimal edit that editar needs to find a saved remittance: a RemessaModelView
	 * carrying only its id.
	 */
	private static ExportacaoSefipEdicaoModelView edicaoDaRemessa(Integer idRemessaSefip) {
		ExportacaoSefipEdicaoModelView edicao = new ExportacaoSefipEdicaoModelView();
		edicao.setRemessa(new RemessaModelView());
		edicao.getRemessa().setIdRemessaSefip(idRemessaSefip);
		return edicao;
	}
}
