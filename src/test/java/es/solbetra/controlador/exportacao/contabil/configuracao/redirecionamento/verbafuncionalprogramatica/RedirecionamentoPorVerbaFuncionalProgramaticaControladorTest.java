/*
 * Exercises the redirection-by-verba controller end to end on one connection. It saves a
 * redirection for the vencimento verba and finds it through the listing filter. It then has a
 * second save with the same origin refused, as well as a save with required fields missing, checks
 * the project-activity autocomplete, and finally deletes the record and confirms the listing is
 * empty. Forms are built from JSON fragments by formulario, so each gravar call sees only the
 * fields given. The steps share stored state, so their order matters: the duplicate check needs
 * the first save, and the empty listing needs the delete.
 */
package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.verbafuncionalprogramatica;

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

class RedirecionamentoPorVerbaFuncionalProgramaticaControladorTest {

	@Test
	void gravaListaPorVerbaRecusaODuplicadoEExclui() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		FuncionalProgramaticaDeTeste dados = FuncionalProgramaticaDeTeste.nova(sessao, folha);
		try (Conexao conexao = new Conexao(sessao)) {
			Integer idVencimento = DadosDeTeste.buscarVerba(conexao, sessao, DadosDeTeste.VENCIMENTO).getIdVerba();
			RedirecionamentoPorVerbaFuncionalProgramaticaControlador controlador = new RedirecionamentoPorVerbaFuncionalProgramaticaControlador(new DaoBase(conexao, sessao));
			// editar(null) opens a blank form whose end competência already carries the year of
			// the test data.
			assertEquals(dados.ano, controlador.editar(null).getRedirecionamento().getCompetenciaFim().getAno());
			// The shared prefix holds the verba, the origin and the destination, and ends with a
			// comma so a period can be appended. The two saves therefore differ only in the period
			// offset.
			String redirecionamento = "\"idVerba\": " + idVencimento + ", " + dados.lado("de") + ", " + dados.lado("para") + ", ";
			assertEquals(List.of("Registro alterado com sucesso."),
					ExportacaoDeTeste.textos(controlador.gravar(formulario(redirecionamento + FuncionalProgramaticaDeTeste.periodo(sessao, folha, 0))).getEsMensagens()));

			RedirecionamentoPorVerbaFuncionalProgramaticaListagemFormulario filtro = new RedirecionamentoPorVerbaFuncionalProgramaticaListagemFormulario();
			filtro.setFiltroVerba(DadosDeTeste.VENCIMENTO);
			// Filtering by the vencimento verba finds exactly the saved record. The INSS filter
			// below finds none, which shows the listing is restricted by verba.
			RedirecionamentoPorVerbaFuncionalProgramaticaListagemFormulario listagem = controlador.listar(filtro, 0, 10, false);
			assertEquals(1, listagem.getPaginacao().getQuantidadeTotal());
			RedirecionamentoPorVerbaFuncionalProgramaticaModelView gravado = listagem.getPaginacao().getRegistros().get(0);
			// Comparing two lists checks all five stored ids in one assertion, in the order verba,
			// origin activity, origin fonte, destination activity and destination fonte group.
			assertEquals(List.of(idVencimento, dados.idAtividadeOrigem, dados.idFonteOrigem, dados.idAtividadeDestino, dados.idGrupoFontePadrao), List.of(gravado.getIdVerba(),
					gravado.getDeIdProjetoAtividade(), gravado.getDeIdFonteRecurso(), gravado.getParaIdProjetoAtividade(), gravado.getParaIdGrupoFontePadrao()));
			filtro.setFiltroVerba(DadosDeTeste.INSS);
			assertEquals(0, controlador.listar(filtro, 0, 10, false).getPaginacao().getQuantidadeTotal());

			// The period offset changes from 0 to 1 but the origin stays the same, and the save is
			// still refused. So uniqueness is judged on the origin data, not on the period.
			assertEquals(List.of("Já existe um redirecionamento com estes dados origem"),
					ExportacaoDeTeste.textos(controlador.gravar(formulario(redirecionamento + FuncionalProgramaticaDeTeste.periodo(sessao, folha, 1))).getEsMensagens()));
			// With both verba and period absent, both messages come back in this order. Validation
			// collects every missing field rather than stopping at the first.
			assertEquals(List.of("O campo Verba deve ser informado.", "O campo Competencia Início e fim deve ser informado."),
					ExportacaoDeTeste.textos(controlador.gravar(formulario(dados.lado("de") + ", " + dados.lado("para"))).getEsMensagens()));
			// Searching "secretaria" within the test year must return JSON that contains the
			// origin activity's id.
			assertTrue(controlador.obterProjetoAtividadeParaAutoCompleteAsJson("secretaria", dados.ano).contains("\"idProjetoAtividade\":" + dados.idAtividadeOrigem));

			assertEquals(List.of("Registro excluído com sucesso."), ExportacaoDeTeste.textos(controlador.excluir(formulario(
					"\"idRedirecionamentoPorVerbaFuncionalProgramatica\": " + gravado.getIdRedirecionamentoPorVerbaFuncionalProgramatica())).getEsMensagens()));
			// A null filter lists every record, so zero here confirms the delete.
			assertEquals(0, controlador.listar(null, 0, 10, false).getPaginacao().getQuantidadeTotal());
		}
	}

	/**
	 * Wraps a comma-separated fragment as {"redirecionamento": {...}} and lets Gson fill the edit
	 * form. For example, "\"idVerba\": 5" becomes {"redirecionamento": {"idVerba": 5}}. A fragment
	 * ending in a comma would not parse, which is why the callers always end with a field.
	 */
	private static RedirecionamentoPorVerbaFuncionalProgramaticaEdicaoFormulario formulario(String redirecionamento) {
		return new Gson().fromJson("{\"redirecionamento\": {" + redirecionamento + "}}", RedirecionamentoPorVerbaFuncionalProgramaticaEdicaoFormulario.class);
	}
}
