/*
 * Takes the individual monthly calculation controller through a full cycle for the person of
 * folhaBasica, whose registration was rescinded and then reintegrated. It lists the active
 * registration, simulates, executes, refuses a repeat execution, deletes, and refuses a delete
 * when nothing is calculated. Each step is checked through the controller messages, the most
 * recent web task and the calculation items stored for MENSAL.
 */
package es.solbetra.controlador.calculo.execucao.individual;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.business.MesType;
import es.common.business.security.AuxSessionModel;
import es.model.web.model.WebTarefaModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

class ExecucaoCalculoIndividualControladorTest {

	@Test
	void simulaExecutaEExcluiOCalculoMensalDaPessoaFisica() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// rescindida no mês anterior e reintegrada no primeiro dia: matrícula ativa na competência
		DadosDeTeste.rescisaoReintegrada(sessao, folha);
		ExecucaoCalculoIndividualControlador controlador = new ExecucaoCalculoIndividualControlador(sessao);
		// The list method takes the month as the enum constant's name, while the form takes the
		// enum itself.
		String mes = MesType.getType(folha.competencia.getNrMesCompetencia()).name();
		Integer ano = folha.competencia.getNrAnoCompetencia();

		// The first active registration of the person is the folhaBasica one.
		PessoaPublicaParaExecucaoCalculoIndividualModelView matricula = controlador.carregaListaMatriculasDaMesmaPessoa(folha.codPessoa, mes, ano, "MENSAL")
				.getMatriculasAtivasDaPessoaFisica().get(0);
		assertEquals(DadosDeTeste.MATRICULA, matricula.getMatricula());
		// Before any calculation the registration can be calculated but not deleted.
		assertEquals(List.of(true, false), List.of(matricula.getPodeCalcular(), matricula.getPodeExcluir()));

		// a simulação roda o cálculo e devolve o arquivo, sem gravar
		assertFalse(controlador.simularExecucao(formulario(folha)).getEsMensagens().contemAvisoOuErro());
		// The simulation's result is the most recent web task: it has no error and a non-empty
		// file.
		WebTarefaModel simulacao = RelatoriosDeTeste.ultimaTarefa(sessao);
		assertNull(simulacao.getDsErro());
		assertTrue(new String(simulacao.getArquivo(), StandardCharsets.UTF_8).length() > 0);
		// Nothing is stored by the simulation.
		assertTrue(DadosDeTeste.itensGravados(sessao, folha, TpCalculoType.MENSAL).isEmpty());

		assertFalse(controlador.executarCalculo(formulario(folha)).getEsMensagens().contemAvisoOuErro());
		assertNull(RelatoriosDeTeste.ultimaTarefa(sessao).getDsErro());
		BigDecimal inss = new BigDecimal("951.62");
		// 951.62 is the INSS on the contribution ceiling, which the 9000.00 salary exceeds.
		assertEquals(inss, DadosDeTeste.itensGravados(sessao, folha, TpCalculoType.MENSAL).get(DadosDeTeste.INSS));
		// A second execution for the same person, type and competência is refused.
		String repetido = controlador.executarCalculo(formulario(folha)).getEsMensagens().toString();
		assertTrue(repetido.contains("Já existe Cálculo [" + TpCalculoType.MENSAL.getDescription() + "] executado"), repetido);

		assertFalse(controlador.excluirCalculo(formulario(folha)).getEsMensagens().contemAvisoOuErro());
		assertNull(RelatoriosDeTeste.ultimaTarefa(sessao).getDsErro());
		matricula = controlador.carregaListaMatriculasDaMesmaPessoa(folha.codPessoa, mes, ano, "MENSAL").getMatriculasAtivasDaPessoaFisica().get(0);
		// After deletion the flags are back to their state before any calculation.
		assertEquals(List.of(true, false), List.of(matricula.getPodeCalcular(), matricula.getPodeExcluir()));
		// Deleting again finds no calculation and says so.
		String semCalculo = controlador.excluirCalculo(formulario(folha)).getEsMensagens().toString();
		assertTrue(semCalculo.contains("Não Existe Cálculo"), semCalculo);
	}

	/**
	 * Builds a new form on each call, for the same person with the MENSAL type and the folha's
	 * month and year.
	 */
	private static FormularioExecucaoCalculoIndividual formulario(DadosDeTeste.Folha folha) {
		FormularioExecucaoCalculoIndividual formulario = new FormularioExecucaoCalculoIndividual();
		formulario.setCodPessoa(folha.codPessoa);
		formulario.setTpCalculo(TpCalculoType.MENSAL);
		formulario.setMesSelecionado(MesType.getType(folha.competencia.getNrMesCompetencia()));
		formulario.setAnoSelecionado(folha.competencia.getNrAnoCompetencia());
		return formulario;
	}
}
