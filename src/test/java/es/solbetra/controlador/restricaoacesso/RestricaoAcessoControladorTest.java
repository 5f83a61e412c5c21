/*
 * Exercises the access-restriction controller end to end against the database. It seeds a payroll
 * fixture and one leave type, then checks that the leave-type options read as "number - name". It
 * sends three forms that must be refused, one that is saved, and then an edit of the saved record.
 * Forms are built from JSON as the screen sends them, with each list row marked by tpAction. The
 * steps must run in this order, because the edit reuses the ids returned by the first reload.
 */
package es.solbetra.controlador.restricaoacesso;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.SrhTipoAfastamentoModel;
import es.solbetra.types.TpSimNaoType;

import java.util.List;

import org.junit.jupiter.api.Test;

class RestricaoAcessoControladorTest {

	@Test
	void gravaERegravaARestricaoComResponsaveisEAfastamentos() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		Integer idTipo;
		// The leave type is inserted and committed in a connection of its own, so the controller
		// sees it once created. Its generated id is kept for the afastamento row.
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			idTipo = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhTipoAfastamentoModel.class, "entidade", sessao.getEntidade(), "nrTipoAfastamento", 7,
					"nmTipoAfastamento", "Licença sem vencimento")).getIdTipoAfastamento();
			conexao.commitTransaction();
		}
		RestricaoAcessoControlador controlador = new RestricaoAcessoControlador(sessao);
		// Expects the first option to join nrTipoAfastamento 7 and nmTipoAfastamento with " - ",
		// assuming the type just inserted is the first one offered.
		assertEquals("7 - Licença sem vencimento", opcao(controlador));

		String responsavel = "{tpAction:'INSERT', codPessoa:" + folha.codPessoa + "}";
		String afastamento = "{tpAction:'INSERT', idTipoAfastamento:" + idTipo + "}";
		// Three refusals: one with no responsible row; one from 08:00 to 11:30, which is three and
		// a half hours, under the four-hour minimum; one whose start, 13:00, comes after its end,
		// 08:00.
		assertTrue(mensagens(controlador.gerar(formulario("08:00", "17:00", "", afastamento))).contains("Responsável"));
		assertTrue(mensagens(controlador.gerar(formulario("08:00", "11:30", responsavel, afastamento))).contains("Horário mínimo deve ser de 4(Quatro) horas."));
		assertTrue(mensagens(controlador.gerar(formulario("13:00", "08:00", responsavel, afastamento))).contains("Horário inicio não pode ser posterior ao final."));

		// 08:00 to 12:00 is exactly four hours, so it meets the minimum. The message text is
		// passed as the assertion's failure message.
		RestricaoAcessoFormulario gravado = controlador.gerar(formulario("08:00", "12:00", responsavel, afastamento));
		assertTrue(gravado.getEsMensagens().contemSucesso(), mensagens(gravado));
		RestricaoAcessoFormulario tela = controlador.carregarTela(gravado);
		// Reloading with the saved form must give back the same id, both times, the fixture's
		// person with its name, and the inserted leave type.
		assertEquals(List.of(gravado.getIdRestricaoAcesso(), "08:00", "12:00", folha.codPessoa, "Maria Aparecida Souza", idTipo),
				List.of(tela.getIdRestricaoAcesso(), tela.getHorarioAtendimentoInicio(), tela.getHorarioAtendimentoFinal(), tela.getListaResponsaveis().get(0).getCodPessoa(),
						tela.getListaResponsaveis().get(0).getNmPessoa(), tela.getListaAfastamento().get(0).getIdTipoAfastamento()));

		// retira o afastamento e mantém o responsável
		String mantido = "{tpAction:'IGNORE', idResponsavelRestricaoAcesso:" + tela.getListaResponsaveis().get(0).getIdResponsavelRestricaoAcesso() + "}";
		// The responsible row is sent as IGNORE with its own id so it stays. The leave row is sent
		// as DELETE by its id.
		String retirado = "{tpAction:'DELETE', idRestricaoAcessoAfastamento:" + tela.getListaAfastamento().get(0).getIdRestricaoAcessoAfastamento() + "}";
		RestricaoAcessoFormulario alteracao = formulario("07:00", "13:00", mantido, retirado);
		// Carrying the saved id over means the reload below must show the same restriction, not a
		// new one.
		alteracao.setIdRestricaoAcesso(tela.getIdRestricaoAcesso());
		assertTrue(controlador.gerar(alteracao).getEsMensagens().contemSucesso());
		// Loading with null, without a form, must still find the edited restriction: start 07:00,
		// one responsible row and no leave rows.
		tela = controlador.carregarTela(null);
		assertEquals(List.of(gravado.getIdRestricaoAcesso(), "07:00", 1, 0), List.of(tela.getIdRestricaoAcesso(), tela.getHorarioAtendimentoInicio(),
				tela.getListaResponsaveis().size(), tela.getListaAfastamento().size()));
	}

	/**
	 * Gson turns the loaded screen into a JSON tree, so the first entry of opcoesTpAfastamento can
	 * be read by field name.
	 */
	private static String opcao(RestricaoAcessoControlador controlador) {
		return new Gson().toJsonTree(controlador.carregarTela(null)).getAsJsonObject().getAsJsonArray("opcoesTpAfastamento").get(0).getAsJsonObject().get("texto")
				.getAsString();
	}

	/** O formulário como a tela o envia. */
	private static RestricaoAcessoFormulario formulario(String inicio, String fim, String responsaveis, String afastamentos) {
		// Each row string is spliced between brackets, so an empty string yields an empty list.
		// Several rows would need to be joined with commas.
		return new Gson().fromJson("{validarHorario:'" + TpSimNaoType.SIM + "', bloquearFinalSemana:'SIM', bloquearAcessoPeriodoGozoFerias:'NAO', horarioAtendimentoInicio:'"
				+ inicio + "', horarioAtendimentoFinal:'" + fim + "', listaResponsaveis:[" + responsaveis + "], listaAfastamento:[" + afastamentos + "]}",
				RestricaoAcessoFormulario.class);
	}

	private static String mensagens(RestricaoAcessoFormulario formulario) {
		return formulario.getEsMensagens().toString();
	}
}
