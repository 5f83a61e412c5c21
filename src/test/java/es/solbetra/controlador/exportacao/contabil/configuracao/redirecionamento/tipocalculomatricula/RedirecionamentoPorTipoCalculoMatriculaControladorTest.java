/*
 * Drives the redirection-by-tipo-de-cálculo-and-matrícula controller on one connection. The origin
 * is a servant rather than a funcional programática, and the destination comes from lado("para").
 * A monthly record over two competências is saved, listed and reopened. The same servant and type
 * over an overlapping period is refused, as is a body missing servant and destination atividade.
 * The autocomplete is queried, and deletion empties the list.
 */
package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.tipocalculomatricula;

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
import es.solbetra.types.TpCalculoType;

import java.util.List;

import org.junit.jupiter.api.Test;

class RedirecionamentoPorTipoCalculoMatriculaControladorTest {

	@Test
	void gravaListaRecusaODuplicadoDaMatriculaEExclui() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		FuncionalProgramaticaDeTeste dados = FuncionalProgramaticaDeTeste.nova(sessao, folha);
		try (Conexao conexao = new Conexao(sessao)) {
			RedirecionamentoPorTipoCalculoMatriculaControlador controlador = new RedirecionamentoPorTipoCalculoMatriculaControlador(new DaoBase(conexao, sessao));
			assertEquals(folha.competencia.getNrAnoCompetencia(), controlador.editar(null).getRedirecionamento().getCompetenciaInicio().getAno());
			// The origin is the servant's id, so only the destination side comes from lado.
			String redirecionamento = "\"tpCalculo\": \"MENSAL\", \"idPessoaPublica\": " + folha.idServidor + ", " + dados.lado("para") + ", ";
			// An offset of 1 sets the end one competência after the start.
			assertEquals(List.of("Registro incluído com sucesso."),
					ExportacaoDeTeste.textos(controlador.gravar(formulario(redirecionamento + FuncionalProgramaticaDeTeste.periodo(sessao, folha, 1))).getEsMensagens()));

			RedirecionamentoPorTipoCalculoMatriculaListagemFormulario listagem = controlador.listar(null, 0, 10, false);
			assertEquals(1, listagem.getPaginacao().getQuantidadeTotal());
			RedirecionamentoPorTipoCalculoMatriculaModelView gravado = listagem.getPaginacao().getRegistros().get(0);
			assertEquals(List.of(TpCalculoType.MENSAL, folha.idServidor, dados.idUnidade, dados.idAtividadeDestino, dados.idFonteDestino, dados.idGrupoFontePadrao),
					List.of(gravado.getTpCalculo(), gravado.getIdPessoaPublica(), gravado.getParaIdUnidade(), gravado.getParaIdProjetoAtividade(),
							gravado.getParaIdFonteRecurso(), gravado.getParaIdGrupoFontePadrao()));
			// Reopening by id keeps the saved end. month % 12 + 1 mirrors periodo with offset 1:
			// month 5 gives 6, and month 12 gives 1.
			assertEquals(folha.competencia.getNrMesCompetencia() % 12 + 1, controlador.editar(formulario("\"idRedirecionamentoPorTipoCalculoMatricula\": "
					+ gravado.getIdRedirecionamentoPorTipoCalculoMatricula())).getRedirecionamento().getCompetenciaFim().getMes());

			// o mesmo tipo de cálculo da matrícula num período que cruza o gravado
			assertEquals(List.of("Já existe um redirecionamento com estes dados origem"),
					ExportacaoDeTeste.textos(controlador.gravar(formulario(redirecionamento + FuncionalProgramaticaDeTeste.periodo(sessao, folha, 0))).getEsMensagens()));
			// Removes the servant member and renames the destination atividade member to "x",
			// which matches no form field. Both come back as required-field messages.
			assertEquals(List.of("O campo Matrícula deve ser informado.", "O campo Destino - Projeto/Atividade deve ser informado."), ExportacaoDeTeste.textos(controlador
					.gravar(formulario(redirecionamento.replace("\"idPessoaPublica\": " + folha.idServidor + ", ", "").replace("\"paraIdProjetoAtividade\"", "\"x\"")
							+ FuncionalProgramaticaDeTeste.periodo(sessao, folha, 0))).getEsMensagens()));
			// Even a one-character term brings back the origin atividade's id.
			assertTrue(controlador.obterProjetoAtividadeParaAutoCompleteAsJson("2", dados.ano).contains("\"idProjetoAtividade\":" + dados.idAtividadeOrigem));

			assertEquals(List.of("Registro excluído com sucesso."), ExportacaoDeTeste.textos(controlador.excluir(formulario(
					"\"idRedirecionamentoPorTipoCalculoMatricula\": " + gravado.getIdRedirecionamentoPorTipoCalculoMatricula())).getEsMensagens()));
			// After deleting the only record, the list is empty.
			assertEquals(0, controlador.listar(null, 0, 10, false).getPaginacao().getQuantidadeTotal());
		}
	}

	/**
	 * Wraps the fragment as the "redirecionamento" object, so Gson binds each member by name onto
	 * the nested form fields.
	 */
	private static RedirecionamentoPorTipoCalculoMatriculaEdicaoFormulario formulario(String redirecionamento) {
		return new Gson().fromJson("{\"redirecionamento\": {" + redirecionamento + "}}", RedirecionamentoPorTipoCalculoMatriculaEdicaoFormulario.class);
	}
}
