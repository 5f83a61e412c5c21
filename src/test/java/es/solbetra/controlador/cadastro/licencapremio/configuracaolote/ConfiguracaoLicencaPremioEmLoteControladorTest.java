/*
 * Tests ConfiguracaoLicencaPremioEmLoteControlador through Inicio.executar. The full cycle is
 * save, list, load, edit by sending the loaded screen JSON back, and delete, followed by the
 * validation messages of each tab. tiposAfastamento and configuracao are public so the processing
 * test can build the same configuration. The ids returned by tiposAfastamento must be passed to
 * configuracao in the same order. Responses are parsed into JSON objects and read through
 * SessaoDeTeste.mensagens.
 */
package es.solbetra.controlador.cadastro.licencapremio.configuracaolote;

import static es.solbetra.DadosDeTeste.inserir;
import static es.solbetra.DadosDeTeste.novo;
import static es.solbetra.SessaoDeTeste.mensagens;
import static org.junit.jupiter.api.Assertions.assertEquals;

import es.brucutu.front.Inicio;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.SrhTipoAfastamentoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Licença-prêmio batch configurations, through the start. */
public class ConfiguracaoLicencaPremioEmLoteControladorTest {

	/**
	 * The response is parsed into a JSON object. The method is public because the processing test
	 * saves its configuration through it.
	 */
	public static JsonObject chamar(String metodo, String json) throws Exception {
		return JsonParser.parseString(Inicio.executar(ConfiguracaoLicencaPremioEmLoteControlador.class.getName(), metodo, json)).getAsJsonObject();
	}

	/** The entity's leave types 10 (Licença sem vencimentos) and 20 (Licença para tratar de interesses particulares); returns their ids. */
	public static int[] tiposAfastamento(AuxSessionModel sessao) {
		// Both leave types are committed in one transaction before their ids are returned, so a
		// later save can refer to them.
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			int semVencimentos = inserir(conexao, novo(SrhTipoAfastamentoModel.class, "entidade", sessao.getEntidade(), "nrTipoAfastamento", 10, "nmTipoAfastamento",
					"Licença sem vencimentos")).getIdTipoAfastamento();
			int interesses = inserir(conexao, novo(SrhTipoAfastamentoModel.class, "entidade", sessao.getEntidade(), "nrTipoAfastamento", 20, "nmTipoAfastamento",
					"Licença para tratar de interesses particulares")).getIdTipoAfastamento();
			conexao.commitTransaction();
			// Index 0 is type 10 and index 1 is type 20, and configuracao relies on this order.
			return new int[] { semVencimentos, interesses };
		}
	}

	/**
	 * A five-year configuration counted from the exercise: more than 30 days of leave 10 lose the right; the group (leave 20) pushes the end
	 * after 15 days and loses it after 90; more than 5 faltas push it.
	 */
	public static String configuracao(int[] tipos) {
		// Every list row carries tpAction INSERT, which tells the save what to do with that row.
		// tipos[0] goes to the individual list with PERDE after 30 days and tipos[1] to the group
		// list.
		return "{\"descricao\":\"Quinquênio\",\"tipoDataBase\":\"DATA_EXERCICIO\",\"dataInicioVigencia\":\"2020-01-01\",\"intervaloDeAnos\":5,"
				+ "\"prorrogaConfiguracaoAfastamentoGrupo\":15,\"perdeConfiguracaoAfastamentoGrupo\":90,\"tipoAcaoProrrogaGrupoAfastamento\":\"PRORROGA\","
				+ "\"tipoConfigCargoAfastamento\":\"PRORROGA\",\"prioridadeAfastamentoIndividual\":\"NAO\",\"listaAfastamentos\":[{\"tpAction\":\"INSERT\",\"idTipoAfastamento\":"
				+ tipos[0] + ",\"tipoAcao\":\"PERDE\",\"quantidadeDeDias\":30}],\"listaAfastamentoGrupo\":[{\"tpAction\":\"INSERT\",\"idTipoAfastamento\":" + tipos[1] + "}],"
				+ "\"listaOutros\":[{\"tpAction\":\"INSERT\",\"tipoOutro\":\"FALTAS\",\"tipoAcao\":\"PRORROGA\",\"quantidadeDeDias\":5}]}";
	}

	@Test
	void gravaListaCarregaAlteraEExclui() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		int[] tipos = tiposAfastamento(sessao);
		// Saving a new configuration returns only the inclusion message.
		assertEquals(List.of("Registro incluído com sucesso."), mensagens(chamar("gravar", configuracao(tipos))));

		// listar is called with null, and index 0 is the configuration just saved, the only one of
		// the entity.
		JsonObject linha = chamar("listar", "null").getAsJsonArray("listaConfiguracaoLicencaPremioEmLoteModelView").get(0).getAsJsonObject();
		assertEquals("Quinquênio", linha.get("descricao").getAsString());
		int id = linha.get("idConfiguracaoLicencaPremioEmLote").getAsInt();
		// Loading by id returns the form with its lists plus option lists for the selects.
		JsonObject tela = chamar("carregarTela", "{\"idConfiguracaoLicencaPremioEmLote\":" + id + "}");
		assertEquals(5, tela.get("intervaloDeAnos").getAsInt());
		assertEquals("PERDE", tela.getAsJsonArray("listaAfastamentos").get(0).getAsJsonObject().get("tipoAcao").getAsString());
		assertEquals(tipos[1], tela.getAsJsonArray("listaAfastamentoGrupo").get(0).getAsJsonObject().get("idTipoAfastamento").getAsInt());
		assertEquals("FALTAS", tela.getAsJsonArray("listaOutros").get(0).getAsJsonObject().get("tipoOutro").getAsString());
		// Options are shown as "number - name", so type 10 comes first and the cargo from
		// folhaBasica appears as 101.
		assertEquals("10 - Licença sem vencimentos", tela.getAsJsonArray("opcoesTipoAfastamento").get(0).getAsJsonObject().get("texto").getAsString());
		assertEquals("101 - Agente Administrativo", tela.getAsJsonArray("opcoesCargo").get(0).getAsJsonObject().get("texto").getAsString());

		// The screen sends the rows back with their action: the faltas rule is removed, a cargo rule added.
		JsonObject outros = tela.getAsJsonArray("listaOutros").get(0).getAsJsonObject();
		// The loaded row sent back with DELETE is removed on save, which the reload confirms with
		// an empty listaOutros.
		outros.addProperty("tpAction", "DELETE");
		tela.getAsJsonArray("listaCargos").add(JsonParser.parseString("{\"tpAction\":\"INSERT\",\"idSrhCargo\":" + folha.idCargo + ",\"tipoAcao\":\"PRORROGA\",\"quantidadeDeDias\":0}"));
		// The option lists are dropped so only the form's own fields are sent back to gravar.
		tela.remove("opcoesTipoAfastamento");
		tela.remove("opcoesCargo");
		// Saving an existing configuration returns the same inclusion text.
		assertEquals(List.of("Registro incluído com sucesso."), mensagens(chamar("gravar", tela.toString())));
		tela = chamar("carregarTela", "{\"idConfiguracaoLicencaPremioEmLote\":" + id + "}");
		assertEquals(0, tela.getAsJsonArray("listaOutros").size());
		assertEquals(folha.idCargo, tela.getAsJsonArray("listaCargos").get(0).getAsJsonObject().get("idSrhCargo").getAsInt());

		// A servidor is linked straight in the database, so the first delete attempt must be
		// refused.
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			inserir(conexao, novo(SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel.class, "pessoaPublica", conexao.buscar(SrhServidorModel.class,
					folha.idServidor), "configuracaoLicencaPremioEmLote", conexao.buscar(SrhConfiguracaoLicencaPremioEmLoteModel.class, id)));
			conexao.commitTransaction();
		}
		String excluir = "{\"idConfiguracaoLicencaPremioEmLote\":" + id + "}";
		assertEquals(List.of("Não é possível excluir Configuração vinculada a Pessoa Pública"), mensagens(chamar("excluir", excluir)));
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// A bulk JPQL delete removes the link, after which deleting the configuration returns
			// no message.
			conexao.getEntityManager().createQuery("DELETE FROM SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel v WHERE v.configuracaoLicencaPremioEmLote.idConfiguracaoLicencaPremioEmLote = :id")
					.setParameter("id", id).executeUpdate();
			conexao.commitTransaction();
		}
		assertEquals(List.of(), mensagens(chamar("excluir", excluir)));
		// After deletion the entity has no configuration left to list.
		assertEquals(0, chamar("listar", "null").getAsJsonArray("listaConfiguracaoLicencaPremioEmLoteModelView").size());
	}

	@Test
	void regrasDasAbas() throws Exception {
		// Only validation runs here, on a new entity with no seeded rows, and the final count
		// shows that nothing was saved.
		SessaoDeTeste.usarEntidadeNova();
		// Each message traces back to the payload. Description, vigência, base-date type and
		// interval are missing. Leave type 7 appears twice in the individual list, and one row has
		// diasFixo 0. Group extension 100 is above loss 90, and the group list repeats 7. The 2
		// individual rows times 2 group rows with 7 give four "ambas as listas" messages. The
		// Faltas extension of 10 is not below its loss of 10. Lei 173 has a start month and year
		// but no end or type.
		assertEquals(List.of("O campo [Dados] Descrição deve ser informado.", "O campo [Dados] Data início vigência deve ser informado.",
				"O campo [Dados] Tipo Data base deve ser informado.", "O campo [Dados] Intervalo de anos deve ser informado.",
				"[Tipo Afastamento] Tipo de afastamento informado em duplicidade.", "[Tipo Afastamento] Dias Fixo deve ser maior que Zero.",
				"[Tipo afastamento]Prorroga acima de não pode ser maior que Perde acima de ", "[Tipo afastamento] Grupo de Afastamento possui registros duplicados.",
				// one message per pair of rows, individual and group, with the same leave type
				"[Tipo afastamento] O mesmo afastamento não pode ser informado em ambas as listas.",
				"[Tipo afastamento] O mesmo afastamento não pode ser informado em ambas as listas.",
				"[Tipo afastamento] O mesmo afastamento não pode ser informado em ambas as listas.",
				"[Tipo afastamento] O mesmo afastamento não pode ser informado em ambas as listas.", "O campo [Cargo] Afastamento deve ser informado.",
				"[Outros] Faltas: a quantidade de dias da ação Prorroga deve ser menor que a ação Perde", "O campo [Lei 173/2020] Mês final período deve ser informado.",
				"O campo [Lei 173/2020] Ano final período deve ser informado.", "O campo [Lei 173/2020] Tipo deve ser informado."),
				mensagens(chamar("gravar", "{\"prorrogaConfiguracaoAfastamentoGrupo\":100,\"perdeConfiguracaoAfastamentoGrupo\":90,\"mesInicioLei173_2020\":\"MAIO\","
						+ "\"anoInicioLei173_2020\":2020,\"listaAfastamentos\":[{\"tpAction\":\"INSERT\",\"idTipoAfastamento\":7,\"tipoAcao\":\"PERDE\",\"quantidadeDeDias\":30},"
						+ "{\"tpAction\":\"INSERT\",\"idTipoAfastamento\":7,\"tipoAcao\":\"PRORROGA_DIAS_FIXO\",\"quantidadeDeDias\":10,\"quantidadeDiasFixo\":0}],"
						+ "\"listaAfastamentoGrupo\":[{\"tpAction\":\"INSERT\",\"idTipoAfastamento\":7},{\"tpAction\":\"INSERT\",\"idTipoAfastamento\":7}],"
						+ "\"listaOutros\":[{\"tpAction\":\"INSERT\",\"tipoOutro\":\"FALTAS\",\"tipoAcao\":\"PRORROGA\",\"quantidadeDeDias\":10},"
						+ "{\"tpAction\":\"INSERT\",\"tipoOutro\":\"FALTAS\",\"tipoAcao\":\"PERDE\",\"quantidadeDeDias\":10}]}")));
		// The failed save recorded nothing.
		assertEquals(0, chamar("listar", "null").getAsJsonArray("listaConfiguracaoLicencaPremioEmLoteModelView").size());
	}
}
