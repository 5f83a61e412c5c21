/*
 * Drives the redirection-by-natureza-de-despesa controller through a full cycle on one connection.
 * A new record defaults to the payroll's year. A record saved over four competências lists as the
 * only entry with its fields intact. An overlapping duplicate and a reversed period are refused.
 * The atividade autocomplete finds rows by order number or by name, and deletion empties the list.
 */
package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.naturezadespesafuncionalprogramatica;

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

import java.util.List;

import org.junit.jupiter.api.Test;

class RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaControladorTest {

	@Test
	void gravaListaRecusaODuplicadoNoPeriodoEExclui() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// nova commits its rows on its own connection before the controller's connection opens, so
		// the controller sees them.
		FuncionalProgramaticaDeTeste dados = FuncionalProgramaticaDeTeste.nova(sessao, folha);
		try (Conexao conexao = new Conexao(sessao)) {
			RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaControlador controlador = new RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaControlador(
					new DaoBase(conexao, sessao));
			// editar with no form starts a new record whose initial competência falls in the
			// payroll's year.
			assertEquals(dados.ano, controlador.editar(null).getRedirecionamento().getCompetenciaInicio().getAno());
			// The trailing ", " lets each save append a different period fragment after the
			// natureza de despesa and both sides.
			String redirecionamento = "\"idNaturezaDespesa\": " + dados.idNaturezaDespesa + ", " + dados.lado("de") + ", " + dados.lado("para") + ", ";
			// Here the first save answers "Registro alterado", unlike the "incluído" of the other
			// redirection controllers.
			assertEquals(List.of("Registro alterado com sucesso."),
					ExportacaoDeTeste.textos(controlador.gravar(formulario(redirecionamento + FuncionalProgramaticaDeTeste.periodo(sessao, folha, 3))).getEsMensagens()));

			// First page of ten records with no filter.
			RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaListagemFormulario listagem = controlador.listar(null, 0, 10, false);
			assertEquals(dados.ano, listagem.getExercicio());
			assertEquals(1, listagem.getPaginacao().getQuantidadeTotal());
			RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModelView gravado = listagem.getPaginacao().getRegistros().get(0);
			// Comparing two lists checks six fields in one assertion and shows all of them when
			// one differs.
			assertEquals(List.of(dados.idNaturezaDespesa, dados.idAtividadeOrigem, dados.idFonteOrigem, dados.idAtividadeDestino, dados.idFonteDestino,
					FuncionalProgramaticaDeTeste.SUBFUNCAO), List.of(gravado.getIdNaturezaDespesa(), gravado.getDeIdProjetoAtividade(), gravado.getDeIdFonteRecurso(),
							gravado.getParaIdProjetoAtividade(), gravado.getParaIdFonteRecurso(), gravado.getParaCodSubFuncao()));

			// a mesma origem num período que cruza o gravado; o início depois do fim
			assertEquals(List.of("Já existe um redirecionamento com estes dados origem"),
					ExportacaoDeTeste.textos(controlador.gravar(formulario(redirecionamento + FuncionalProgramaticaDeTeste.periodo(sessao, folha, 1))).getEsMensagens()));
			// Month 2 to month 1 of the same year: the start comes after the end.
			String invertido = "\"competenciaInicio\": {\"mes\": 2, \"ano\": " + dados.ano + "}, \"competenciaFim\": {\"mes\": 1, \"ano\": " + dados.ano + "}";
			assertEquals(List.of("Competência início deve ser menor ou igual a competência fim"),
					ExportacaoDeTeste.textos(controlador.gravar(formulario(redirecionamento + invertido)).getEsMensagens()));

			assertTrue(controlador.obterProjetoAtividadeParaAutoCompleteAsJson("2001", dados.ano).contains("\"nome\":\"Manutenção da Secretaria\""));
			// The lower-case "fundeb" finds "Folha do FUNDEB", so the name match ignores case.
			assertTrue(controlador.obterProjetoAtividadeParaAutoCompleteAsJson("fundeb", dados.ano).contains("\"idProjetoAtividade\":" + dados.idAtividadeDestino));
			// With no match the controller returns an array holding one empty object, not an empty
			// array.
			assertEquals("{\"jsonObject\": [{}]}", controlador.obterProjetoAtividadeParaAutoCompleteAsJson("inexistente", dados.ano));

			// Deletion needs only the record id in the form.
			assertEquals(List.of("Registro excluído com sucesso."), ExportacaoDeTeste.textos(controlador.excluir(formulario(
					"\"idRedirecionamentoPorNaturezaDespesaFuncionalProgramatica\": " + gravado.getIdRedirecionamentoPorNaturezaDespesaFuncionalProgramatica()))
					.getEsMensagens()));
			assertEquals(0, controlador.listar(null, 0, 10, false).getPaginacao().getQuantidadeTotal());
		}
	}

	/**
	 * Wraps the fragment as the "redirecionamento" object, so Gson binds each member by name onto
	 * the nested form fields.
	 */
	private static RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaEdicaoFormulario formulario(String redirecionamento) {
		return new Gson().fromJson("{\"redirecionamento\": {" + redirecionamento + "}}", RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaEdicaoFormulario.class);
	}
}
