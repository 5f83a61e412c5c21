/*
 * Creates diárias in the accounting data, then lists those of the folha's competence through
 * MovimentoVerbaAlternativaControlador and imports them as launches of an alternative verba. A
 * second import checks that repeats are refused. The listing form supplies the competence and rows
 * that the import form reuses. Results are checked both in the stored movimento and in the import
 * task's log.
 */
package es.solbetra.controlador.movimentoverbaalternativa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.web.model.WebTarefaModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.DiariasContabilidadeDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.movimentoverbaalternativa.importacao.diariacontabilidade.DiariaContabilidadeModelView;
import es.solbetra.controlador.movimentoverbaalternativa.importacao.diariacontabilidade.VerbaAlternativaImportarDiariaContabilidadeFormulario;
import es.solbetra.model.SrhVerbaAlternativaModel;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;

class MovimentoVerbaAlternativaDiariaContabilidadeTest {

	@Test
	void listaDiariasPagasDescontaEstornoEImportaComoCodigoAlternativo() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// Day 10 of the competence is the first day plus 9 days of 86400000 ms each.
		java.util.Date dia10 = new java.util.Date(folha.competencia.getPrimeiroDia().getTime() + 9 * 86400000L);
		// A diária of 400.00 paid with a 100.00 estorno, which the listing must net to 300.00.
		DiariasContabilidadeDeTeste.diariaPaga(sessao, folha.codPessoa, "400.00", dia10, "100.00");
		// A payment of the month before is not listed.
		DiariasContabilidadeDeTeste.diariaPaga(sessao, folha.codPessoa, "90.00", new java.util.Date(folha.competencia.getPrimeiroDia().getTime() - 86400000L), null);
		SrhVerbaAlternativaModel verba;
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			verba = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhVerbaAlternativaModel.class, "entidade", sessao.getEntidade(), "nrVerbaAlternativa", 601,
					"nmVerbaAlternativa", "Diárias"));
			conexao.commitTransaction();
		}

		MovimentoVerbaAlternativaControlador controlador = new MovimentoVerbaAlternativaControlador(sessao);
		// The listing runs on the form loaded by the screen, so it uses the screen's default
		// competence.
		VerbaAlternativaImportarDiariaContabilidadeFormulario formulario = controlador.listarDiariasContabilidade(controlador.carregarTelaImportarContabilidade(null));
		List<DiariaContabilidadeModelView> diarias = formulario.getListDiariasContabilidade();
		assertEquals(1, diarias.size());
		DiariaContabilidadeModelView diaria = diarias.get(0);
		assertEquals(DadosDeTeste.MATRICULA, diaria.getMatricula());
		assertEquals("Maria Aparecida Souza", diaria.getNome());
		// 400.00 paid minus the 100.00 estorno gives 300.00.
		assertEquals(new BigDecimal("300.00"), diaria.getValor());
		assertEquals(10, diaria.getDia());
		assertEquals("Ok", diaria.getMensagem());

		// The import form takes the verba and tipoCalculo from JSON, and the competence and rows
		// from the listing.
		VerbaAlternativaImportarDiariaContabilidadeFormulario importacao = new Gson().fromJson("{idVerbaAlternativa:" + verba.getIdVerbaAlternativa()
				+ ", tipoCalculo:'MENSAL'}", VerbaAlternativaImportarDiariaContabilidadeFormulario.class);
		importacao.setNrAnoCompetencia(formulario.getNrAnoCompetencia());
		importacao.setNrMesCompetencia(formulario.getNrMesCompetencia());
		importacao.setListDiariasContabilidade(diarias);
		assertEquals(List.of(), controlador.chamarTarefaImportacaoDiarias(importacao).getEsMensagens().getMensagens());
		try (Conexao conexao = new Conexao(sessao)) {
			SrhMovimentoVerbaAlternativaModel movimento = conexao.getEntityManager().createQuery("SELECT m FROM SrhMovimentoVerbaAlternativaModel m WHERE m.verbaAlternativa = :verba",
					SrhMovimentoVerbaAlternativaModel.class).setParameter("verba", verba).getSingleResult();
			// compareTo ignores scale, so 300 matches a stored 300.00.
			assertEquals(0, new BigDecimal("300").compareTo(movimento.getValor()));
			assertEquals(folha.idServidor, movimento.getPessoaPublica().getIdPessoaPublica());
			assertEquals(folha.competencia.getIdCompetencia(), movimento.getCompetencia().getIdCompetencia());
			WebTarefaModel tarefa = conexao.getEntityManager().createQuery("SELECT t FROM WebTarefaModel t WHERE t.entidade.codEntidade = :entidade", WebTarefaModel.class)
					.setParameter("entidade", sessao.getCodEntidade()).getSingleResult();
			String log = new String(tarefa.getArquivo(), StandardCharsets.UTF_8);
			assertTrue(log.contains("Registros Importados: 1") && log.contains("Matrícula: " + DadosDeTeste.MATRICULA), log);
		}

		// Importing the same diária again is refused as a repeated launch.
		controlador.chamarTarefaImportacaoDiarias(importacao);
		// A second import task now exists, so the getSingleResult query used above would fail. The
		// last task is read instead.
		String log = new String(RelatoriosDeTeste.ultimaTarefa(sessao).getArquivo(), StandardCharsets.UTF_8);
		assertTrue(log.contains("Registros Não Importados: 1") && log.contains("Já existe Lançamento do Código [601]"), log);
	}
}
