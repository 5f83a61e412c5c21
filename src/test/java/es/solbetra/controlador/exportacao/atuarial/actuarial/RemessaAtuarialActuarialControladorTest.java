/*
 * Tests the actuarial export of the previdência própria groups, which builds CSV files inside a
 * zip. In the first test only ativos are marked, and a zip with one file holding the header and
 * the servidor's values is expected. In the second test, groups with no calculated RPPS people get
 * one message each, no group marked or all null is rejected, and no task is created.
 */
package es.solbetra.controlador.exportacao.atuarial.actuarial;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.front.OpcaoParaSelect;
import es.common.business.security.AuxSessionModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.exportacao.ExportacaoDeTeste;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class RemessaAtuarialActuarialControladorTest {

	/**
	 * Twelve columns: eight of identification, then four values.
	 */
	private static final String CABECALHO = "MATRICULA;CPF;NOME;SEXO;DATA_NASCIMENTO;DATA_INICIO;TIPO;CARGO;REMUNERACAO;BASE_CONTRIBUICAO;CONTRIBUICAO_SEGURADO;"
			+ "CONTRIBUICAO_PATRONAL";

	@Test
	void geraOArquivoDosAtivosDaPrevidenciaPropria() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = ExportacaoDeTeste.folhaPropriaCalculada(sessao);
		RemessaAtuarialActuarialControlador controlador = new RemessaAtuarialActuarialControlador(sessao);
		ExportacaoAtuarialActuarialFormulario formulario = controlador.carregarTela(null);
		// The form defaults its month to the folha's competência.
		assertEquals(folha.competencia.getNrMesCompetencia(), formulario.getMes().getValue());
		// Both previdências are offered, by code and name.
		assertEquals(List.of("1 - INSS", "2 - Instituto de Previdência dos Servidores"),
				formulario.getListaPrevidencias().stream().map(OpcaoParaSelect::getTexto).collect(Collectors.toList()));
		// só "ativos" marcado
		formulario.setGerarAtivos(true);
		assertTrue(controlador.gerar(formulario).getEsMensagens().estaVazio());

		// Month zero-padded and year, e.g. 3 and 2021 give "03_2021", making the entry name
		// ATIVOS_03_2021.csv.
		String competencia = String.format("%02d_%d", folha.competencia.getNrMesCompetencia(), folha.competencia.getNrAnoCompetencia());
		// The zip must hold exactly this entry: remuneração and base 9000,00, employee share 14%
		// 1260,00, employer share 28% 2520,00, with comma decimals.
		assertEquals(Map.of("ATIVOS_" + competencia + ".csv", CABECALHO + "\r\n" + ExportacaoDeTeste.linhaAtuarialDoServidor("9000,00", "9000,00", "1260,00", "2520,00")
				+ "\r\n"), ExportacaoDeTeste.descompactar(RelatoriosDeTeste.ultimaTarefa(sessao).getArquivo()));
	}

	@Test
	void recusaOsGruposSemPessoasDaPrevidenciaPropriaCalculadas() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		// a matrícula do regime geral, calculada e homologada, não conta como ativo da previdência própria
		DadosDeTeste.homologar(sessao, DadosDeTeste.folhaMensalCalculada(sessao));
		RemessaAtuarialActuarialControlador controlador = new RemessaAtuarialActuarialControlador(sessao);
		ExportacaoAtuarialActuarialFormulario formulario = controlador.carregarTela(null);
		formulario.setGerarAtivos(true);
		formulario.setGerarAposentados(true);
		formulario.setGerarPensionistas(false);
		// One message per marked group with no people; pensionistas is unmarked, so it adds none.
		assertEquals(List.of("Não há nenhum Servidor Ativo", "Não há nenhum Servidor Aposentado"), ExportacaoDeTeste.textos(controlador.gerar(formulario).getEsMensagens()));

		formulario = controlador.carregarTela(null);
		formulario.setGerarAtivos(false);
		formulario.setGerarAposentados(false);
		formulario.setGerarPensionistas(false);
		// With all three unchecked, the form fails validation.
		assertEquals(List.of("O campo Tipo Geração deve ser preenchido."), ExportacaoDeTeste.textos(controlador.gerar(formulario).getEsMensagens()));
		// grupos não informados contam como não marcados
		formulario = controlador.carregarTela(null);
		formulario.setGerarAtivos(null);
		formulario.setGerarAposentados(null);
		formulario.setGerarPensionistas(null);
		assertEquals(List.of("O campo Tipo Geração deve ser preenchido."), ExportacaoDeTeste.textos(controlador.gerar(formulario).getEsMensagens()));
		// None of these rejected forms created a task.
		assertEquals(null, RelatoriosDeTeste.ultimaTarefa(sessao));
	}
}
