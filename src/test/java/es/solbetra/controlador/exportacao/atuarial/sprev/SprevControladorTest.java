/*
 * Checks the Sprev actuarial export. The screen offers seven generation types. The active-servants
 * type, filtered by the payroll's local de exercício, produces one CSV with the calculated
 * servant. After a rescission on day 15 of the same competência, the deceased-or-dismissed type
 * over a one-month range lists that servant with the rescission date. A second test shows that the
 * required fields depend on the chosen type.
 */
package es.solbetra.controlador.exportacao.atuarial.sprev;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.model.Competencia;
import es.common.business.security.AuxSessionModel;
import es.model.web.model.WebTarefaModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.exportacao.ExportacaoDeTeste;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.jupiter.api.Test;

class SprevControladorTest {

	@Test
	void geraOArquivoDosServidoresAtivosDaCompetencia() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = ExportacaoDeTeste.folhaPropriaCalculada(sessao);
		SprevControlador controlador = new SprevControlador(sessao);
		FormularioSprev formulario = controlador.carregarTela(null);
		assertEquals(7, formulario.getOpcoesTpGeracaoAtuarialSprev().size());
		formulario.setTpGeracaoAtuarialSprevType(TpGeracaoAtuarialSprevType.SERVIDORES_ATIVOS);
		formulario.setMes(folha.competencia.getNrMesCompetencia());
		formulario.setAno(folha.competencia.getNrAnoCompetencia());
		// Restricts the file to the payroll's local de exercício; the single servant belongs to
		// it.
		formulario.setIdLocalExercicio(folha.idLocalExercicio);
		assertTrue(controlador.gerar(formulario).getEsMensagens().estaVazio());

		WebTarefaModel tarefa = RelatoriosDeTeste.ultimaTarefa(sessao);
		// The name is built from the form's own month and year, with the month padded: month 3
		// gives "_03_".
		assertEquals(String.format("SPREV_SERVIDORES_ATIVOS_%02d_%d.csv", formulario.getMes(), formulario.getAno()), tarefa.getNmArquivo());
		assertEquals("MATRICULA;CPF;NOME;SEXO;DATA_NASCIMENTO;DATA_INICIO;TIPO;CARGO;REMUNERACAO;BASE_CONTRIBUICAO;CONTRIBUICAO_SEGURADO;CONTRIBUICAO_PATRONAL\r\n"
				+ ExportacaoDeTeste.linhaAtuarialDoServidor("9000,00", "9000,00", "1260,00", "2520,00") + "\r\n", new String(tarefa.getArquivo(), StandardCharsets.ISO_8859_1));

		// os exonerados do período
		Calendar dia = Calendar.getInstance();
		dia.setTime(folha.competencia.getPrimeiroDia());
		// Day 15 lies inside the competência, so a range whose start and end are both this
		// competência covers the rescission.
		dia.set(Calendar.DAY_OF_MONTH, 15);
		// The rescission goes on the same servant listed above as active. The next file therefore
		// lists that servant as dismissed.
		DadosDeTeste.rescisao(sessao, folha, dia.getTime());
		formulario.setTpGeracaoAtuarialSprevType(TpGeracaoAtuarialSprevType.SERVIDORES_FALECIDOS_EXONERADOS);
		// Start and end are the same competência, giving a one-month range.
		formulario.setCompetenciaInicial(new Competencia(formulario.getAno(), formulario.getMes()));
		formulario.setCompetenciaFinal(new Competencia(formulario.getAno(), formulario.getMes()));
		assertTrue(controlador.gerar(formulario).getEsMensagens().estaVazio());
		// The rescission date is formatted dd/MM/yyyy. The death date column is empty and the
		// reason is EXONERACAO.
		assertEquals("MATRICULA;CPF;NOME;SEXO;DATA_NASCIMENTO;DATA_INICIO;TIPO;CARGO;DATA_RESCISAO;DATA_OBITO;MOTIVO\r\n"
				+ ExportacaoDeTeste.linhaAtuarialDoServidor(new SimpleDateFormat("dd/MM/yyyy").format(dia.getTime()), "", "EXONERACAO") + "\r\n",
				new String(RelatoriosDeTeste.ultimaTarefa(sessao).getArquivo(), StandardCharsets.ISO_8859_1));
	}

	@Test
	void validaOsCamposConformeOTipoDeArquivo() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		SprevControlador controlador = new SprevControlador(sessao);
		// An empty form yields only the type message. The other fields are checked only once a
		// type is known.
		assertEquals(List.of("O campo Tipo Arquivo Geracao deve ser informado."), ExportacaoDeTeste.textos(controlador.gerar(new FormularioSprev()).getEsMensagens()));
		FormularioSprev formulario = new FormularioSprev();
		formulario.setTpGeracaoAtuarialSprevType(TpGeracaoAtuarialSprevType.APOSENTADOS);
		// The retirees type asks for year and month, in that order.
		assertEquals(List.of("O campo Ano deve ser informado.", "O campo Mes deve ser informado."), ExportacaoDeTeste.textos(controlador.gerar(formulario).getEsMensagens()));
		formulario = new FormularioSprev();
		// The deceased-or-dismissed type asks for the initial and final competência instead of
		// year and month.
		formulario.setTpGeracaoAtuarialSprevType(TpGeracaoAtuarialSprevType.SERVIDORES_FALECIDOS_EXONERADOS);
		assertEquals(List.of("O campo Competência Inicial deve ser informado.", "O campo Competência Final deve ser informado."),
				ExportacaoDeTeste.textos(controlador.gerar(formulario).getEsMensagens()));
	}
}
