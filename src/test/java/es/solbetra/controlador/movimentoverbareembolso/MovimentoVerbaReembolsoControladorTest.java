/*
 * Runs the health plan reimbursement launch controller through validation, saving, listing,
 * editing and deletion. A plan is linked to two reimbursement items, one for monthly and one for
 * rescission calculation, so the launch's calculation type chooses the item. Launches are saved
 * through gravar from JSON with the inscription number filled in, read back through the
 * dispatcher's paged listing, and checked in the database for stored inscription, item and value.
 * An edit and a delete then prove both operations act on the listed launch.
 */
package es.solbetra.controlador.movimentoverbareembolso;

import static org.junit.jupiter.api.Assertions.assertEquals;

import es.brucutu.front.Inicio;
import es.brucutu.front.mensagem.Mensagem;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.movimento.SrhMovimentoReembolsoModel;
import es.solbetra.model.movimento.SrhValorLancadoModel;
import es.solbetra.model.esocial.types.geral.EsocialTipoInscricaoType;
import es.solbetra.model.planosaude.SrhPlanoSaudeModel;
import es.solbetra.model.planosaude.SrhPlanoSaudeVerbaReembolsoModel;
import es.solbetra.types.TipoPessoaVerbaPlanoSaudeType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaType;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

class MovimentoVerbaReembolsoControladorTest {

	/**
	 * Collects the message texts of a view in order for list comparisons.
	 */
	private static List<String> textos(MovimentoVerbaReembolsoModelView view) {
		return view.getEsMensagens().getMensagens().stream().map(Mensagem::getMensagem).collect(Collectors.toList());
	}

	@Test
	void lancaReembolsoDoTitularListaEExclui() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		SrhPlanoSaudeModel plano;
		SrhVerbaModel verba;
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// Both items are benefit items and both are linked to the plan for the holder; only
			// their calculation type differs.
			verba = DadosDeTeste.verba(conexao, sessao, 3201, "Reembolso plano de saúde", TpCalculoType.MENSAL, TpVerbaType.VANTAGEM, "VlLancado()");
			plano = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhPlanoSaudeModel.class, "entidade", sessao.getEntidade(), "descricao", "Plano Saúde Total"));
			SrhVerbaModel rescisao = DadosDeTeste.verba(conexao, sessao, 3202, "Reembolso plano de saúde na rescisão", TpCalculoType.RESCISAO, TpVerbaType.VANTAGEM, "VlLancado()");
			for (SrhVerbaModel verbaDoPlano : new SrhVerbaModel[] { verba, rescisao }) {
				DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhPlanoSaudeVerbaReembolsoModel.class, "planoSaude", plano, "verba", verbaDoPlano, "tipoPessoa",
						TipoPessoaVerbaPlanoSaudeType.TITULAR));
			}
			conexao.commitTransaction();
		}
		MovimentoVerbaReembolsoControlador controlador = new MovimentoVerbaReembolsoControlador(sessao);
		MovimentoVerbaReembolsoModelView tela = controlador.carregarTela(null);
		// The template's one %s takes the inscription number, so each String.format call supplies
		// only that value.
		String lancamento = "{nrMes:" + tela.getNrMes() + ", nrAno:" + tela.getNrAno() + ", matricula:" + DadosDeTeste.MATRICULA + ", idPessoaPublica:" + folha.idServidor
				+ ", idPlanoSaude:" + plano.getIdPlanoSaude() + ", tpCalculo:'MENSAL', codPessoaReembolso:" + folha.codPessoa + ", valor:120.00, tipoExercicio:'ATUAL',"
				+ " tpIndicativoOrigem:'OPCAO_1', tipoInscricao:'CPF', numeroInscricao:'%s'}";
		// The first number is refused with a single "CPF inválido" message, and the second is then
		// saved.
		assertEquals(List.of("CPF inválido"), textos(controlador.gravar(new Gson().fromJson(String.format(lancamento, "111.222.333-44"), MovimentoVerbaReembolsoModelView.class))));
		assertEquals(List.of("Registro incluído com sucesso."),
				textos(controlador.gravar(new Gson().fromJson(String.format(lancamento, "529.982.247-25"), MovimentoVerbaReembolsoModelView.class))));

		// Switching MENSAL to RESCISAO gives a second launch for the same person and plan that is
		// accepted rather than refused as a duplicate.
		assertEquals(List.of("Registro incluído com sucesso."),
				textos(controlador.gravar(new Gson().fromJson(String.format(lancamento.replace("MENSAL", "RESCISAO"), "529.982.247-25"), MovimentoVerbaReembolsoModelView.class))));

		JsonArray lista = JsonParser.parseString(Inicio.executar(MovimentoVerbaReembolsoControlador.class.getName(), "listar", "null", "1", "10", "false")).getAsJsonObject()
				.getAsJsonObject("paginacao").getAsJsonArray("registros");
		assertEquals(2, lista.size());
		assertEquals("TITULAR", lista.get(0).getAsJsonObject().get("tipoPessoa").getAsString());
		// Index 0 is taken as the monthly launch and index 1 as the rescission one; the checks
		// below confirm the item and calculation type of each.
		int id = lista.get(0).getAsJsonObject().get("idMovimentoReembolso").getAsInt();
		int idRescisao = lista.get(1).getAsJsonObject().get("idMovimentoReembolso").getAsInt();
		try (Conexao conexao = new Conexao(sessao)) {
			SrhMovimentoReembolsoModel movimento = conexao.buscar(SrhMovimentoReembolsoModel.class, id);
			assertEquals(EsocialTipoInscricaoType.CPF, movimento.getTipoInscricao());
			// The number is stored without its dots and dash: "529.982.247-25" becomes
			// "52998224725".
			assertEquals("52998224725", movimento.getNumeroInscricao());
			SrhValorLancadoModel valor = movimento.getValorLancado();
			assertEquals(verba.getIdVerba(), valor.getVerba().getIdVerba());
			assertEquals(TpCalculoType.RESCISAO, conexao.buscar(SrhMovimentoReembolsoModel.class, idRescisao).getVerba().getTpCalculo());
			// compareTo is used because it ignores scale, so a stored 120.00 still equals 120.
			assertEquals(0, new BigDecimal("120").compareTo(valor.getValor()));
		}
		// For this registration at the screen's year and month, the only listed person is the
		// holder.
		assertEquals(List.of(folha.codPessoa), controlador.obterListaDependentesDaMatricula(DadosDeTeste.MATRICULA, tela.getNrAno(), tela.getNrMes()).stream()
				.map(MovimentoReembolsoPessoaFisicaModelView::getCodPessoa).collect(Collectors.toList()));

		// Editing the launch is not taken for a second launch of it in the competence.
		String edicao = lancamento.replace("valor:120.00", "valor:150.00, idMovimentoReembolso:" + id + ", idValorLancado:"
				+ lista.get(0).getAsJsonObject().get("idValorLancado"));
		// Sending the ids of the launch and its posted value makes this an update reported as
		// "Registro alterado", with the value becoming 150.
		assertEquals(List.of("Registro alterado com sucesso."),
				textos(controlador.gravar(new Gson().fromJson(String.format(edicao, "529.982.247-25"), MovimentoVerbaReembolsoModelView.class))));
		try (Conexao conexao = new Conexao(sessao)) {
			assertEquals(0, new BigDecimal("150").compareTo(conexao.buscar(SrhMovimentoReembolsoModel.class, id).getValor()));
		}

		// After deletion the launch can no longer be loaded by its id.
		assertEquals(List.of("Registro excluído com sucesso."), textos(controlador.deletar(new Gson().fromJson("{idMovimentoReembolso:" + id + "}",
				MovimentoVerbaReembolsoModelView.class))));
		try (Conexao conexao = new Conexao(sessao)) {
			assertEquals(null, conexao.buscar(SrhMovimentoReembolsoModel.class, id));
		}
	}
}
