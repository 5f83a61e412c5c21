/*
 * Tests the evaluation form report. With no evaluation groups, generation is refused with a
 * message. After one group is created and only the base servant is assigned to it, generating for
 * admission month March gives a one-page PDF with that servant alone. A month with no matching
 * admissions leaves the error on the task instead of a file.
 */
package es.solbetra.controlador.formularioavaliacao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.web.model.WebTarefaModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.business.formularioavaliacao.FormularioAvaliacaoModelView;
import es.solbetra.model.SrhGrupoAvaliacaoModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;

import java.sql.Date;

import org.junit.jupiter.api.Test;

class FormularioAvaliacaoControladorTest {

	@Test
	void geraOFormularioDosServidoresDoGrupoDeAvaliacaoAdmitidosNoMes() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// The second servant is admitted in March of a different year and belongs to no group, so
		// he must not appear.
		DadosDeTeste.outroServidor(sessao, folha, 1002, "João Pereira Lima", "11144477735", Date.valueOf("2021-03-04"));
		FormularioAvaliacaoControlador controlador = new FormularioAvaliacaoControlador(sessao);
		// Without groups the refusal is immediate and comes back as the first message of gerar.
		assertEquals("Não existem Grupos de Avaliação cadastrados.", controlador.gerar(controlador.novo(null)).getEsMensagens().getMensagens().get(0).getMensagem());

		// só a Maria está num grupo; o João, também admitido em março, não
		Integer idGrupo;
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			SrhGrupoAvaliacaoModel grupo = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhGrupoAvaliacaoModel.class, "codigo", 1, "descricao", "Estágio probatório",
					"entidade", sessao.getEntidade()));
			conexao.buscar(SrhServidorModel.class, folha.idServidor).setGrupoAvaliacao(grupo);
			conexao.commitTransaction();
			// The id is read after commit, once the insert has assigned it.
			idGrupo = grupo.getIdGrupoAvaliacao();
		}
		FormularioAvaliacaoModelView formulario = controlador.novo(null);
		assertEquals("Estágio probatório", formulario.getListaOpcoesGrupos().get(0).getTexto());
		formulario.setIdGrupoAvaliacao(idGrupo);
		formulario.setMesCompetenciaAdmissao(3);
		// A lower-case part of the location name still lets the servant through.
		formulario.setNomeLocal("administração");
		assertTrue(controlador.gerar(formulario).getEsMensagens().estaVazio());
		// The report runs as a task; its parameters and any error are recorded on the task rather
		// than in the returned messages.
		WebTarefaModel tarefa = RelatoriosDeTeste.ultimaTarefa(sessao);
		assertNull(tarefa.getDsErro());
		assertTrue(tarefa.getDsParametros().contains("Competência de Admissão: Março") && tarefa.getDsParametros().contains("Grupo Avaliação: Estágio probatório"),
				tarefa.getDsParametros());
		String texto = RelatoriosDeTeste.textoPdf(tarefa.getArquivo());
		// A single page shows that only the one grouped servant was rendered.
		assertEquals(1, RelatoriosDeTeste.paginasPdf(tarefa.getArquivo()));
		assertTrue(texto.contains("FORMULÁRIO DE AVALIAÇÃO") && texto.contains("1 - Estágio probatório") && texto.contains("Maria Aparecida Souza")
				&& texto.contains("02/03/2020") && !texto.contains("João"), texto);

		// admitidos em outro mês: ninguém
		formulario = controlador.novo(null);
		formulario.setMesCompetenciaAdmissao(1);
		controlador.gerar(formulario);
		// The messages from gerar are not checked here; the empty result shows up only as the
		// latest task's error.
		assertEquals("Nenhum servidor com grupo de avaliação encontrado para os filtros informados.", RelatoriosDeTeste.ultimaTarefa(sessao).getDsErro());
	}
}
