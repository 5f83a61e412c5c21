/*
 * Exercises the custos report controller. carregarTela defaults to the folha's competência, gravar
 * validates and stores which verba feeds which cost tipo, excluir removes an entry, and processar
 * queues a CSV task that uses homologated cálculos. The single test carries one formulario through
 * all calls, so the configured verbas build up in order. The helpers set the verba under edit
 * before gravar and flatten the returned messages into plain strings.
 */
package es.solbetra.controlador.relatorio.cutos.verba;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.business.MesType;
import es.brucutu.front.mensagem.Mensagem;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.web.model.WebTarefaModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaRelatorioCustosType;
import es.solbetra.types.TpVerbaType;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class RelatorioCustosControladorTest {

	/**
	 * Number of the employer-contribution verba created here. Its formula reads the INSS grouper
	 * with general previdência.
	 */
	private static final int PATRONAL = 50001;

	@Test
	void configuraAsVerbasEGeraOCustoPorServidorDosCalculosHomologados() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			DadosDeTeste.verba(conexao, sessao, PATRONAL, "INSS patronal", TpCalculoType.MENSAL, TpVerbaType.PATRONAL,
					"VlPatronal(CodAgrupador=" + DadosDeTeste.AGRUPADOR_INSS + ", TipoPrevidencia=GERAL)");
			conexao.commitTransaction();
		}
		RelatorioCustosControlador controlador = new RelatorioCustosControlador(sessao);
		FormularioRelatorioCustos formulario = controlador.carregarTela(null);
		assertEquals(List.of(folha.competencia.getNrAnoCompetencia(), MesType.getType(folha.competencia.getNrMesCompetencia())),
				List.of(formulario.getAnoSelecionado(), formulario.getMesSelecionado()));
		// With no configuration yet, processar answers with a message on the formulario.
		assertEquals(List.of("Não há nenhuma Verba configurada"), mensagens(controlador.processar(formulario)));

		// a configuração: verba e tipo obrigatórios, verba existente, uma vez por tipo
		assertEquals(List.of("O campo Verba deve ser informado.", "O campo Tipo deve ser informado."), mensagens(controlador.gravar(formulario)));
		// No verba 9999 exists, so gravar rejects it and names the number in brackets.
		assertEquals(List.of("A verba [9999] não está cadastrada."), mensagens(gravar(controlador, formulario, 9999, TpVerbaRelatorioCustosType.FERIAS)));
		assertEquals(List.of("Registro incluído com sucesso."), mensagens(gravar(controlador, formulario, DadosDeTeste.VENCIMENTO, TpVerbaRelatorioCustosType.TOTAL_REMUNERACAO)));
		// Saving the same verba for the same tipo again is refused, and the message shows the
		// tipo's description.
		assertEquals(List.of("A verba [1001] já cadastrada para o Tipo [Total da remuneração]"),
				mensagens(gravar(controlador, formulario, DadosDeTeste.VENCIMENTO, TpVerbaRelatorioCustosType.TOTAL_REMUNERACAO)));
		gravar(controlador, formulario, PATRONAL, TpVerbaRelatorioCustosType.PATRONAL_PREVIDENCIA);
		gravar(controlador, formulario, DadosDeTeste.IRRF, TpVerbaRelatorioCustosType.FERIAS);
		// Reloading the screen refreshes the per-tipo lists from the stored configuration.
		formulario = controlador.carregarTela(formulario);
		assertEquals(List.of(DadosDeTeste.VENCIMENTO), formulario.getVerbasTotalRemuneracao().stream().map(VerbaRelatorioCustosModelView::getNrVerba).collect(Collectors.toList()));
		assertEquals(List.of(PATRONAL), formulario.getVerbasPatronalPrevidencia().stream().map(VerbaRelatorioCustosModelView::getNrVerba).collect(Collectors.toList()));
		// Removing the only FERIAS entry by its id empties that list, so IRRF takes no part in the
		// costs below.
		controlador.excluir(formulario.getVerbasFerias().get(0).getIdVerbaRelatorioCustos());
		assertTrue(controlador.carregarTela(formulario).getVerbasFerias().isEmpty());

		// só os cálculos homologados entram
		DadosDeTeste.calcularFolhaMensal(sessao, folha);
		// The monthly cálculo now exists but dtHomologacao is still unset, so the task carries the
		// not-found error.
		controlador.processar(formulario);
		assertEquals("Não há cálculos homologados com as verbas configuradas para os parâmetros informados.", RelatoriosDeTeste.ultimaTarefa(sessao).getDsErro());
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// Filling dtHomologacao for the monthly cálculo is the only change between this run
			// and the previous one.
			conexao.getEntityManager().createQuery("UPDATE SrhCalculoModel c SET c.dtHomologacao = CURRENT_DATE WHERE c.idCalculo = :id")
					.setParameter("id", folha.idCalculoMensal).executeUpdate();
			conexao.commitTransaction();
		}
		controlador.processar(formulario);
		WebTarefaModel tarefa = RelatoriosDeTeste.ultimaTarefa(sessao);
		assertNull(tarefa.getDsErro());
		String csv = new String(tarefa.getArquivo(), StandardCharsets.UTF_8);
		// The CSV opens with the selected competência, written as the month description, a slash
		// and the year.
		assertTrue(csv.startsWith("Competência: " + formulario.getMesSelecionado().getDescription() + "/" + formulario.getAnoSelecionado() + "\r\n"), csv);
		// vencimento 9000,00 e patronal de 20% sobre a base do INSS
		assertTrue(csv.contains("Matrícula;Nome;Total da remuneração;Patronal previdência;Patronal FGTS;Patronal plano de saúde;Décimo terceiro salário;Férias;Custo total\r\n"
				+ "1001;Maria Aparecida Souza;9000,00;1800,00;0,00;0,00;0,00;0,00;10800,00\r\n" + "Total;;9000,00;1800,00;0,00;0,00;0,00;0,00;10800,00\r\n"), csv);
	}

	/**
	 * Sets the verba number and tipo under edit and saves them, returning the formulario that
	 * gravar gives back with its messages.
	 */
	private static FormularioRelatorioCustos gravar(RelatorioCustosControlador controlador, FormularioRelatorioCustos formulario, Integer nrVerba,
			TpVerbaRelatorioCustosType tipo) {
		formulario.getVerbaRelatorioCustos().setNrVerba(nrVerba);
		formulario.getVerbaRelatorioCustos().setTipoVerbaRelatorioCustos(tipo);
		return controlador.gravar(formulario);
	}

	/**
	 * Returns the message texts in the order the formulario holds them, so whole lists can be
	 * compared.
	 */
	private static List<String> mensagens(FormularioRelatorioCustos formulario) {
		return formulario.getEsMensagens().getMensagens().stream().map(Mensagem::getMensagem).collect(Collectors.toList());
	}
}
