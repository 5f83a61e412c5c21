/*
 * Drives the redirection-by-tipo-de-cálculo controller over the funcional programática on one
 * connection. A monthly record is saved and listed. The same origin and type over a wider period
 * is refused, while a vacation-type record with the same origin is accepted. Missing fields are
 * reported together, in a fixed order. After the monthly record is deleted, only the vacation
 * record remains.
 */
package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.tipocalculofuncionalprogramatica;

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

class RedirecionamentoPorTipoCalculoFuncionalProgramaticaControladorTest {

	@Test
	void gravaListaRecusaODuplicadoEExclui() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		FuncionalProgramaticaDeTeste dados = FuncionalProgramaticaDeTeste.nova(sessao, folha);
		try (Conexao conexao = new Conexao(sessao)) {
			RedirecionamentoPorTipoCalculoFuncionalProgramaticaControlador controlador = new RedirecionamentoPorTipoCalculoFuncionalProgramaticaControlador(
					new DaoBase(conexao, sessao));
			// A new record's end competência defaults to the payroll's month.
			assertEquals(folha.competencia.getNrMesCompetencia(), controlador.editar(null).getRedirecionamento().getCompetenciaFim().getMes());
			// The calculation type is given by its enum constant name, which Gson binds to
			// TpCalculoType.
			String redirecionamento = "\"tpCalculo\": \"MENSAL\", " + dados.lado("de") + ", " + dados.lado("para") + ", ";
			// An offset of 0 makes start and end the same competência.
			assertEquals(List.of("Registro incluído com sucesso."),
					ExportacaoDeTeste.textos(controlador.gravar(formulario(redirecionamento + FuncionalProgramaticaDeTeste.periodo(sessao, folha, 0))).getEsMensagens()));

			RedirecionamentoPorTipoCalculoFuncionalProgramaticaListagemFormulario listagem = controlador.listar(null, 0, 10, false);
			assertEquals(1, listagem.getPaginacao().getQuantidadeTotal());
			RedirecionamentoPorTipoCalculoFuncionalProgramaticaModelView gravado = listagem.getPaginacao().getRegistros().get(0);
			// Only the origin atividade is compared on the origin side, beside the destination
			// atividade and fonte.
			assertEquals(List.of(TpCalculoType.MENSAL, dados.idAtividadeOrigem, dados.idAtividadeDestino, dados.idFonteDestino), List.of(gravado.getTpCalculo(),
					gravado.getDeIdProjetoAtividade(), gravado.getParaIdProjetoAtividade(), gravado.getParaIdFonteRecurso()));

			// a mesma origem num período que contém o gravado; outro tipo de cálculo com a mesma origem é aceito
			assertEquals(List.of("Já existe um redirecionamento com estes dados origem"),
					ExportacaoDeTeste.textos(controlador.gravar(formulario(redirecionamento + FuncionalProgramaticaDeTeste.periodo(sessao, folha, 2))).getEsMensagens()));
			// Only the type changes, yet the save is accepted. The duplicate check therefore
			// includes the calculation type with the origin.
			assertEquals(List.of("Registro incluído com sucesso."), ExportacaoDeTeste.textos(controlador.gravar(formulario(redirecionamento.replace("MENSAL", "FERIAS")
					+ FuncionalProgramaticaDeTeste.periodo(sessao, folha, 0))).getEsMensagens()));
			// The body has the origin side, destination atividade and grupo only. It has no type,
			// no period and no destination fonte, and the three messages come in that order.
			assertEquals(List.of("O campo Tipo Cálculo deve ser informado.", "O campo Competencia Início e fim deve ser informado.",
					"O campo Destino - Fonte Recurso deve ser informado."), ExportacaoDeTeste.textos(controlador.gravar(formulario(dados.lado("de") + ", \"paraIdProjetoAtividade\": "
							+ dados.idAtividadeDestino + ", \"paraIdGrupoFontePadrao\": " + dados.idGrupoFontePadrao)).getEsMensagens()));
			// Searching by "2002" finds the destination atividade by its order number.
			assertTrue(controlador.obterProjetoAtividadeParaAutoCompleteAsJson("2002", dados.ano).contains("\"nome\":\"Folha do FUNDEB\""));

			assertEquals(List.of("Registro excluído com sucesso."), ExportacaoDeTeste.textos(controlador.excluir(formulario(
					"\"idRedirecionamentoPorTipoCalculoFuncionalProgramatica\": " + gravado.getIdRedirecionamentoPorTipoCalculoFuncionalProgramatica())).getEsMensagens()));
			// The vacation record saved above is now the first and only listed entry.
			assertEquals(List.of(TpCalculoType.FERIAS), List.of(controlador.listar(null, 0, 10, false).getPaginacao().getRegistros().get(0).getTpCalculo()));
		}
	}

	private static RedirecionamentoPorTipoCalculoFuncionalProgramaticaEdicaoFormulario formulario(String redirecionamento) {
		return new Gson().fromJson("{\"redirecionamento\": {" + redirecionamento + "}}", RedirecionamentoPorTipoCalculoFuncionalProgramaticaEdicaoFormulario.class);
	}
}
