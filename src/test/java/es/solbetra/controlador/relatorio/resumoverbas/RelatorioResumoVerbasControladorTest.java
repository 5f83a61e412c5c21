/*
 * Checks the resumo de verbas controller on a monthly folha that is already calculated. It covers
 * the screen defaults, the not-found answer while the cálculo is unhomologated, the CSV and PDF
 * outputs after homologation, and the cálculo-type and competência filters. Each gerar queues a
 * task whose file or error is read back through RelatoriosDeTeste, and the same formulario is
 * changed step by step between calls.
 */
package es.solbetra.controlador.relatorio.resumoverbas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.front.seletor.ItemSeletor;
import es.brucutu.front.seletor.SeletorGenerico;
import es.brucutu.model.Competencia;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.web.model.WebTarefaModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.types.TpArquivoSaidaType;
import es.solbetra.types.TpCalculoType;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class RelatorioResumoVerbasControladorTest {

	@Test
	void resumeAsVerbasHomologadasDoPeriodoPorTipoDeCalculo() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaMensalCalculada(sessao);
		RelatorioResumoVerbasControlador controlador = new RelatorioResumoVerbasControlador(sessao);
		FormularioRelatorioResumoVerbas formulario = controlador.carregarTela(null);
		// The two competência objects are compared through their porExtenso text.
		assertEquals(folha.competencia.paraCompetencia().porExtenso(), formulario.getCompetenciaInicial().porExtenso());
		// The option texts are sorted before comparing, so the order on the screen does not
		// matter.
		assertEquals(List.of("INSS", "Instituto de Previdência dos Servidores"),
				formulario.getOpcoesPrevidencia().stream().map(opcao -> opcao.getTexto()).sorted().collect(Collectors.toList()));

		// o cálculo ainda não homologado não entra
		controlador.gerar(formulario);
		assertEquals("Nenhum valor calculado encontrado para os parâmetros informados.", RelatoriosDeTeste.ultimaTarefa(sessao).getDsErro());
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			conexao.getEntityManager().createQuery("UPDATE SrhCalculoModel c SET c.dtHomologacao = CURRENT_DATE WHERE c.idCalculo = :id")
					.setParameter("id", folha.idCalculoMensal).executeUpdate();
			conexao.commitTransaction();
		}
		// After homologation, MENSAL is moved into the selected list, as the screen does.
		selecionar(formulario.getSeletorCalculo(), TpCalculoType.MENSAL.name());
		assertTrue(controlador.gerar(formulario).getEsMensagens().estaVazio());
		WebTarefaModel tarefa = RelatoriosDeTeste.ultimaTarefa(sessao);
		assertNull(tarefa.getDsErro());
		// The Líquido base row is 9000.00 − 951.62 − 1304.57 = 6743.81. Each row counts one
		// person, and the CSV uses a dot for decimals.
		assertEquals("Tipo;Código;Descrição;Quantidade de Pessoas;Valor\r\nVantagem;1001;Vencimento;1;9000.00\r\nDesconto;22004;INSS;1;951.62\r\n"
				+ "Desconto;22005;IRRF;1;1304.57\r\nBase de cálculo;90001;Líquido;1;6743.81\r\n", new String(tarefa.getArquivo(), StandardCharsets.UTF_8));

		// The PDF writes amounts with dot thousands and comma decimals, unlike the CSV.
		formulario.setTipoArquivo(TpArquivoSaidaType.PDF);
		controlador.gerar(formulario);
		String texto = RelatoriosDeTeste.textoPdf(RelatoriosDeTeste.ultimaTarefa(sessao).getArquivo());
		assertTrue(texto.contains("RESUMO DE VERBAS") && texto.contains("Vencimento") && texto.contains("9.000,00"), texto);
		// totais por tipo (descontos 951,62 + 1.304,57), não a soma de todas as linhas
		assertTrue(texto.contains("Total Desconto") && texto.contains("2.256,19") && !texto.contains("18.000,00"), texto);

		// outro tipo de cálculo: nada; competência inválida: não gera
		formulario.getSeletorCalculo().getSelecionados().clear();
		// The selection was cleared first, so only FERIAS is sent. No férias cálculo exists, so
		// the task reports not found.
		selecionar(formulario.getSeletorCalculo(), TpCalculoType.FERIAS.name());
		controlador.gerar(formulario);
		assertEquals("Nenhum valor calculado encontrado para os parâmetros informados.", RelatoriosDeTeste.ultimaTarefa(sessao).getDsErro());
		// Month 0 does not count as an informed final competência, and gerar returns the
		// required-field message for it.
		formulario.setCompetenciaFinal(new Competencia(folha.competencia.getNrAnoCompetencia(), 0));
		assertEquals("O campo Competência Final deve ser informado.", controlador.gerar(formulario).getEsMensagens().getMensagens().get(0).getMensagem());
	}

	/** What the screen does when the user chooses an item. */
	private static void selecionar(SeletorGenerico seletor, String id) {
		// Throws NoSuchElementException if the id is not among the unselected items. Moving the
		// item keeps it from sitting in both lists.
		ItemSeletor item = seletor.getNaoSelecionados().stream().filter(i -> i.getId().equals(id)).findFirst().get();
		seletor.getNaoSelecionados().remove(item);
		seletor.getSelecionados().add(item);
	}
}
