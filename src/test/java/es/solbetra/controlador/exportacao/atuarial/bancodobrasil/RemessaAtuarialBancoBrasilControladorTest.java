/*
 * Checks the Banco do Brasil actuarial remittance controller against a payroll calculated under
 * the entity's own pension scheme. The screen offers two pension options. Generating active
 * servants for the RPPS option creates one task whose ISO-8859-1 CSV has a header and a single
 * servant line. Generating for the general scheme, or for retirees and pensioners with no option
 * chosen, returns only a message and leaves the session's latest task unchanged.
 */
package es.solbetra.controlador.exportacao.atuarial.bancodobrasil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.common.business.security.AuxSessionModel;
import es.model.web.model.WebTarefaModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.exportacao.ExportacaoDeTeste;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

class RemessaAtuarialBancoBrasilControladorTest {

	@Test
	void geraOArquivoDosAtivosDaPrevidenciaEscolhidaERecusaOsAposentadosSemCalculo() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = ExportacaoDeTeste.folhaPropriaCalculada(sessao);
		RemessaAtuarialBancoBrasilControlador controlador = new RemessaAtuarialBancoBrasilControlador(sessao);
		ExportacaoAtuarialBancoBrasilFormulario formulario = controlador.carregarTela(null);
		assertEquals(2, formulario.getListPrevidencia().size());
		formulario.setIdPrevidencia(folha.idPrevidenciaRpps);
		// An empty message list means generation succeeded and registered a task, which the next
		// step reads back as the session's most recent one.
		assertTrue(controlador.gerarServidoresAtivos(formulario).getEsMensagens().estaVazio());

		WebTarefaModel tarefa = RelatoriosDeTeste.ultimaTarefa(sessao);
		assertEquals("Autorial Banco do Brasil -  Servidor Ativos\nPrevidência: 2 - Instituto de Previdência dos Servidores", tarefa.getDsParametros());
		// The month is padded to two digits, so month 3 yields "BB_ATUARIAL_ATIVOS_03_" followed
		// by the year and ".csv".
		assertEquals(String.format("BB_ATUARIAL_ATIVOS_%02d_%d.csv", folha.competencia.getNrMesCompetencia(), folha.competencia.getNrAnoCompetencia()), tarefa.getNmArquivo());
		// Every line, the last included, ends in CRLF. The figures are 9000,00 as both pay and
		// base, 1260,00 (14 %) from the insured and 2520,00 (28 %) from the employer.
		assertEquals("MATRICULA;CPF;NOME;SEXO;DATA_NASCIMENTO;DATA_ADMISSAO;TIPO;CARGO;REMUNERACAO;BASE_CONTRIBUICAO;CONTRIBUICAO_SEGURADO;CONTRIBUICAO_PATRONAL\r\n"
				+ ExportacaoDeTeste.linhaAtuarialDoServidor("9000,00", "9000,00", "1260,00", "2520,00") + "\r\n", new String(tarefa.getArquivo(), StandardCharsets.ISO_8859_1));

		// só a previdência escolhida: o regime geral não tem ninguém calculado
		formulario.setIdPrevidencia(folha.idPrevidenciaRgps);
		assertEquals(List.of("Não há nenhum Servidor Ativo"), ExportacaoDeTeste.textos(controlador.gerarServidoresAtivos(formulario).getEsMensagens()));
		// With no pension chosen, the retirees file still finds no one and answers with a single
		// message.
		formulario.setIdPrevidencia(null);
		assertEquals(List.of("Não há nenhum Aposentado ou Pensionista"), ExportacaoDeTeste.textos(controlador.gerarAposentadosPensionistas(formulario).getEsMensagens()));
		// An unchanged latest task id shows that neither refused generation registered a new task.
		assertEquals(tarefa.getIdTarefa(), RelatoriosDeTeste.ultimaTarefa(sessao).getIdTarefa());
	}
}
