/*
 * Runs one accounting redirect through the business object's whole cycle: include, list, reject a
 * duplicate and an empty form, edit, update and delete. The redirect is for one payroll item of
 * one registration. Session, payroll and the unit, program, fund-source and activity ids come from
 * test helpers. Each request body is a JSON fragment built by concatenation, which `formulario`
 * turns into an edit form. The steps must run in this order: the update and the delete reuse the
 * id read back from the listing after the first include, and the final count of zero depends on
 * the delete.
 */
package es.solbetra.business.remessa.contabil.redirecionamento;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.exportacao.ExportacaoDeTeste;
import es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.FuncionalProgramaticaDeTeste;
import es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.pormatricula.RedirecionamentoPorMatriculaEdicaoFormulario;
import es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.pormatricula.RedirecionamentoPorMatriculaListagemFormulario;
import es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.pormatricula.RedirecionamentoPorMatriculaModelView;

import java.util.List;

import org.junit.jupiter.api.Test;

class RedirMatriculaBOTest {

	@Test
	void incluiListaAlteraEExcluiORedirecionamentoDaVerbaDaMatricula() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		FuncionalProgramaticaDeTeste dados = FuncionalProgramaticaDeTeste.nova(sessao, folha);
		try (Conexao conexao = new Conexao(sessao)) {
			Integer idVencimento = DadosDeTeste.buscarVerba(conexao, sessao, DadosDeTeste.VENCIMENTO).getIdVerba();
			RedirMatriculaBO bo = new RedirMatriculaBO(new DaoBase(conexao, sessao));
			// With no id, `editar` returns a blank form whose end competence already carries the
			// payroll's competence month.
			assertEquals(folha.competencia.getNrMesCompetencia(), bo.editar(null).getRedirecionamento().getCompetenciaFim().getMes());
			// Shared body without `idProjetoAtividade`, so each call can append its own activity:
			// the destination for the include, the origin for the duplicate and the update. It
			// ends with the fixture's period fragment, called with the argument 0.
			String redirecionamento = "\"idVerba\": " + idVencimento + ", \"idPessoaPublica\": " + folha.idServidor + ", \"idUnidade\": " + dados.idUnidade + ", \"codFuncao\": "
					+ FuncionalProgramaticaDeTeste.FUNCAO + ", \"codSubFuncao\": " + FuncionalProgramaticaDeTeste.SUBFUNCAO + ", \"idPpaPrograma\": " + dados.idPrograma
					+ ", \"codFonteRecurso\": 101, \"idFonteRecurso\": " + dados.idFonteDestino + ", \"idGrupoFontePadrao\": " + dados.idGrupoFontePadrao + ", "
					+ FuncionalProgramaticaDeTeste.periodo(sessao, folha, 0);
			// Success is signalled by an empty message list, not by a return value.
			assertTrue(bo.incluir(formulario(redirecionamento + ", \"idProjetoAtividade\": " + dados.idAtividadeDestino)).getEsMensagens().estaVazio());

			// The helper also asserts that exactly one record exists at this point.
			RedirecionamentoPorMatriculaModelView gravado = listar(bo);
			// órgão 02, unidade 001, função 04, subfunção 122, programa 0001, atividade 2 ordem 002
			assertEquals("02.001.04.122.0001.2002", gravado.getIdentificaoProjetoAtividade());
			// Compared as two lists so one failure shows all four fields; the fund code 101 comes
			// back exactly as sent.
			assertEquals(List.of(idVencimento, folha.idServidor, dados.idFonteDestino, 101), List.of(gravado.getIdVerba(), gravado.getIdPessoaPublica(),
					gravado.getIdFonteRecurso(), gravado.getCodFonteRecurso()));

			// uma verba da matrícula só tem um redirecionamento; os campos obrigatórios
			assertEquals(List.of("A matrícula com o verba informados já estão vinculados a um redirecionamento."),
					ExportacaoDeTeste.textos(bo.incluir(formulario(redirecionamento + ", \"idProjetoAtividade\": " + dados.idAtividadeOrigem)).getEsMensagens()));
			// A form with only the period produces five required-field messages, and the assertion
			// depends on their order.
			assertEquals(List.of("O campo Verba deve ser informado.", "O campo Matrícula deve ser informado.", "O campo Projeto/Atividade deve ser informado.",
					"O campo Fonte Recurso deve ser informado.", "O campo Grupo Fonte Padrão deve ser informado."),
					ExportacaoDeTeste.textos(bo.incluir(formulario(FuncionalProgramaticaDeTeste.periodo(sessao, folha, 0))).getEsMensagens()));

			// Loading by id returns a form with item and person locked (checked next), so an
			// update cannot move the redirect to another item or person.
			RedirecionamentoPorMatriculaEdicaoFormulario edicao = bo.editar(formulario("\"idRedirMatricula\": " + gravado.getIdRedirMatricula()));
			assertTrue(edicao.isVerbaDisabled() && edicao.isPessoaPublicaDisabled());
			// The update must carry the stored id; like the include, success is an empty message
			// list.
			assertTrue(bo.update(formulario(redirecionamento + ", \"idProjetoAtividade\": " + dados.idAtividadeOrigem + ", \"idRedirMatricula\": "
					+ gravado.getIdRedirMatricula())).getEsMensagens().estaVazio());
			// Switching to the origin activity changes only the last segment, 2002 to 2001, and
			// the helper confirms no second record was created.
			assertEquals("02.001.04.122.0001.2001", listar(bo).getIdentificaoProjetoAtividade());

			// Unlike include and update, delete reports success as one message rather than an
			// empty list.
			assertEquals(List.of("Registro excluído com sucesso."), ExportacaoDeTeste.textos(bo.excluir(formulario("\"idRedirMatricula\": " + gravado.getIdRedirMatricula()))
					.getEsMensagens()));
			// Calls `listar` directly because the helper would fail on a total of 0.
			assertEquals(0, bo.listar(null, 0, 10, false).getPaginacao().getQuantidadeTotal());
		}
	}

	/**
	 * Reads the first page (offset 0, 10 rows, null filter), fails unless the total is exactly 1,
	 * and returns that one row.
	 */
	private static RedirecionamentoPorMatriculaModelView listar(RedirMatriculaBO bo) {
		RedirecionamentoPorMatriculaListagemFormulario listagem = bo.listar(null, 0, 10, false);
		assertEquals(1, listagem.getPaginacao().getQuantidadeTotal());
		return listagem.getPaginacao().getRegistros().get(0);
	}

	/**
	 * Wraps member text in the nested object Gson needs: "\"idRedirMatricula\": 5" becomes
	 * {"redirecionamento": {"idRedirMatricula": 5}}. The fragment must be valid JSON members with
	 * no trailing comma.
	 */
	private static RedirecionamentoPorMatriculaEdicaoFormulario formulario(String redirecionamento) {
		return new Gson().fromJson("{\"redirecionamento\": {" + redirecionamento + "}}", RedirecionamentoPorMatriculaEdicaoFormulario.class);
	}
}
