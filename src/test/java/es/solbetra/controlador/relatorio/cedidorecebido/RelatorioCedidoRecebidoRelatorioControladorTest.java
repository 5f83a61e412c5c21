/*
 * Drives the cedido/recebido report controller end to end. Setup seeds three cessões of different
 * situations: an outgoing one with ônus for the base servidor, an incoming one with ônus for a
 * second servidor that ended in 2024, and an incoming one without ônus that is recorded only on a
 * pessoa física. The test then loads the screen and generates CSV and PDF files, reading each
 * result or error back from the latest WebTarefaModel. Every gerar call reuses and changes the
 * same formulario, so each later check depends on the filters set before it.
 */
package es.solbetra.controlador.relatorio.cedidorecebido;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.common.business.pessoa.PessoaBO;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.web.model.WebTarefaModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaFisicaRecebidaSemOnusModel;
import es.solbetra.types.TpArquivoSaidaRelatorioCedidoRecebidoType;
import es.solbetra.types.TpPessoaPublicaCessaoType;

import java.nio.charset.StandardCharsets;
import java.sql.Date;

import org.junit.jupiter.api.Test;

class RelatorioCedidoRecebidoRelatorioControladorTest {

	@Test
	void geraOArquivoDasCessoesDaSituacaoEDoPeriodoPeloGerenciadorDeTarefas() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// The second servidor gets matrícula 1002, and the with-ônus cessão below is attached to
		// its returned id.
		Integer joao = DadosDeTeste.outroServidor(sessao, folha, 1002, "João Pereira Lima", "11144477735", Date.valueOf("2021-01-04"));
		Integer codCarla;
		// The seed rows are committed before the controller is created, so the report queries run
		// against stored data.
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			DadosDeTeste.cessao(conexao, folha.idServidor, TpPessoaPublicaCessaoType.CEDIDO_COM_ONUS, "Tribunal de Contas", Date.valueOf("2025-01-01"), null);
			DadosDeTeste.cessao(conexao, joao, TpPessoaPublicaCessaoType.RECEBIDO_COM_ONUS, "Câmara Municipal", Date.valueOf("2024-01-01"), Date.valueOf("2024-12-31"));
			// recebida sem ônus: só a pessoa física, sem matrícula
			SrhPessoaFisicaModel carla = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhPessoaFisicaModel.class, "codPessoa",
					new PessoaBO(new DaoBase(conexao, sessao)).getNextCodPessoa(), "nome", "Carla Mendes", "cpf", "39053344705", "cpfOuCnpj", "39053344705"));
			// This person has no matrícula, so the expected CSV shows this generated code in the
			// Matrícula column.
			codCarla = carla.getCodPessoa();
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhPessoaFisicaRecebidaSemOnusModel.class, "pessoaFisica", carla, "entidade", sessao.getEntidade(), "dataInicio",
					Date.valueOf("2026-01-01"), "nomeFuncaoCessao", "Assessora", "nomeEntidadeCessao", "Governo do Estado"));
			conexao.commitTransaction();
		}
		RelatorioCedidoRecebidoRelatorioControlador controlador = new RelatorioCedidoRecebidoRelatorioControlador(sessao);
		FormularioRelatorioCedidoRecebido formulario = controlador.carregarTela(null);
		// There is one situation option for each TpPessoaPublicaCessaoType constant and there are
		// exactly two output types.
		assertEquals(TpPessoaPublicaCessaoType.values().length, formulario.getListaOpcoesSituacaoCedidoRecebido().size());
		assertEquals(2, formulario.getListaOpcoesTipoArquivo().size());

		formulario.setTipoArquivo(TpArquivoSaidaRelatorioCedidoRecebidoType.CSV);
		// gerar only queues the work. An empty message list means the form passed validation, and
		// the file or error is then read from the latest task.
		assertTrue(controlador.gerar(formulario).getEsMensagens().estaVazio());
		WebTarefaModel tarefa = RelatoriosDeTeste.ultimaTarefa(sessao);
		assertNull(tarefa.getDsErro());
		// With no situation or period set, all three cessões appear, one per CRLF-terminated line.
		// An open end date leaves the last field empty, as in the rows that start in 2025 and
		// 2026.
		assertEquals("Situação;Matrícula;Nome;Cargo;Órgão;Data Início;Data Fim\r\n"
				+ "Cedido com ônus;1001;Maria Aparecida Souza;Agente Administrativo;Tribunal de Contas;01/01/2025;\r\n"
				+ "Recebido com ônus;1002;João Pereira Lima;Agente Administrativo;Câmara Municipal;01/01/2024;31/12/2024\r\n"
				+ "Recebido sem ônus;" + codCarla + ";Carla Mendes;Assessora;Governo do Estado;01/01/2026;\r\n",
				new String(tarefa.getArquivo(), StandardCharsets.UTF_8));

		// a situação e o período escolhidos: a cessão do João terminou antes do início
		formulario.setTipoArquivo(TpArquivoSaidaRelatorioCedidoRecebidoType.PDF);
		// A start of 2025-06-01 drops the cessão that ended on 2024-12-31 and keeps the open one
		// that began on 2025-01-01.
		formulario.setDataInicio(Date.valueOf("2025-06-01"));
		controlador.gerar(formulario);
		String texto = RelatoriosDeTeste.textoPdf(RelatoriosDeTeste.ultimaTarefa(sessao).getArquivo());
		assertTrue(texto.contains("Maria Aparecida Souza") && texto.contains("Em cessão") && !texto.contains("João Pereira Lima"), texto);
		// RECEBIDO_COM_ONUS with the same start leaves no rows, so the task records the not-found
		// text instead of a file.
		formulario.setSituacaoCedidoRecebido(TpPessoaPublicaCessaoType.RECEBIDO_COM_ONUS);
		controlador.gerar(formulario);
		assertEquals("Nenhuma cessão encontrada para os parâmetros informados.", RelatoriosDeTeste.ultimaTarefa(sessao).getDsErro());
		// This situation returns the record kept on the pessoa física and excludes the cedido row.
		formulario.setSituacaoCedidoRecebido(TpPessoaPublicaCessaoType.RECEBIDO_SEM_ONUS);
		controlador.gerar(formulario);
		texto = RelatoriosDeTeste.textoPdf(RelatoriosDeTeste.ultimaTarefa(sessao).getArquivo());
		assertTrue(texto.contains("Carla Mendes") && texto.contains("Governo do Estado") && !texto.contains("Maria Aparecida Souza"), texto);
	}
}
