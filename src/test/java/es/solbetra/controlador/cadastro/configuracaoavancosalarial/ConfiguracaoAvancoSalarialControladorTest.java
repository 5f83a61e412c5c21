/*
 * Tests ConfiguracaoAvancoSalarialControlador and shares its progression JSON and view parser with
 * ProcessarAvancoSalarialProgressaoTest. The first test inserts, lists, edits, updates and
 * excludes one configuration. It also shows that exclusion is refused while a person link or a
 * salary level history row still points at the configuration. The second test sends invalid
 * inputs, compares the full lists of validation messages and then saves a MANUAL configuration.
 * Every outcome is checked through the messages the returned view carries.
 */
package es.solbetra.controlador.cadastro.configuracaoavancosalarial;

import static es.solbetra.DadosDeTeste.inserir;
import static es.solbetra.DadosDeTeste.novo;
import static org.junit.jupiter.api.Assertions.assertEquals;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.cadastro.licencapremio.configuracaolote.ConfiguracaoLicencaPremioEmLoteControladorTest;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaConfiguracaoAvancoSalarialModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;
import es.solbetra.types.TpSimNaoType;

import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;

/** Salary advance configurations; the screen's JSON is turned into the view as the start does. */
public class ConfiguracaoAvancoSalarialControladorTest {

	/** A PROGRESSAO of one level every two years from the exercise; leave 10 loses it; the law 173/2020 months are not counted. */
	public static String progressao(int[] tipos) {
		// Each list row carries tpAction INSERT, marking it as new: tipos[0] goes in the type
		// list, tipos[1] postpones by 10 days and FALTAS postpones by 5 days. The freeze period
		// runs from 05/2020 to 12/2021, with tipoLeiCongelamentoPeriodo NAO_CONSIDERA.
		return "{\"descricao\":\"Progressão horizontal\",\"tipoAvancoSalarial\":\"PROGRESSAO\",\"validarSomenteTipoAvancoSalarialSelecionado\":\"SIM\","
				+ "\"tipoDataAvancoSalarial\":\"DATA_EXERCICIO\",\"quantidadeDeNiveisAvancar\":1,\"intervaloDeAnos\":2,\"funcaoConfianca\":\"NAO\",\"perdeConfiguracaoAfastamento\":0,"
				+ "\"listaTiposAfastamento\":[{\"tpAction\":\"INSERT\",\"idTipoAfastamento\":" + tipos[0] + "}],"
				+ "\"listaTiposAfastamentoQuantidadeDias\":[{\"tpAction\":\"INSERT\",\"idTipoAfastamento\":" + tipos[1] + ",\"tipoAcao\":\"PRORROGA\",\"quantidadeDeDias\":10}],"
				+ "\"listaTipoOutros\":[{\"tpAction\":\"INSERT\",\"tipoOutro\":\"FALTAS\",\"tipoAcao\":\"PRORROGA\",\"quantidadeDeDias\":5}],\"tipoLeiCongelamentoPeriodo\":\"NAO_CONSIDERA\","
				+ "\"competenciaCongelaIni\":{\"mes\":5,\"ano\":2020},\"competenciaCongelaFim\":{\"mes\":12,\"ano\":2021}}";
	}

	public static ConfiguracaoAvancoSalarialModelView view(String json) {
		// A plain Gson parse, so a field missing from the JSON keeps whatever value a new view
		// object starts with.
		return new Gson().fromJson(json, ConfiguracaoAvancoSalarialModelView.class);
	}

	/** The messages the view carries back to the screen (as the start prints them). */
	private static List<String> textos(ConfiguracaoAvancoSalarialModelView modelView) {
		// The view is serialized to a JSON tree, and SessaoDeTeste.mensagens pulls the message
		// texts from it.
		return SessaoDeTeste.mensagens(new Gson().toJsonTree(modelView).getAsJsonObject());
	}

	@Test
	void insereEditaAlteraEExclui() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// Supplies the leave type ids, of which tipos[0] and tipos[1] are used.
		int[] tipos = ConfiguracaoLicencaPremioEmLoteControladorTest.tiposAfastamento(sessao);
		try (Conexao conexao = new Conexao(sessao)) {
			ConfiguracaoAvancoSalarialControlador controlador = new ConfiguracaoAvancoSalarialControlador(new DaoBase(conexao, sessao));
			assertEquals(List.of("Registro incluído com sucesso."), textos(controlador.inserir(view(progressao(tipos)))));
			// "horizontal" matches part of the description "Progressão horizontal". A MANUAL
			// filter finds nothing because only a PROGRESSAO exists.
			List<ConfiguracaoAvancoSalarialModelView> lista = controlador.listar(view("{\"descricao\":\"horizontal\",\"tipoAvancoSalarial\":\"PROGRESSAO\"}"));
			assertEquals(1, lista.size());
			assertEquals(0, controlador.listar(view("{\"tipoAvancoSalarial\":\"MANUAL\"}")).size());

			// Cleared so editar rebuilds the view, with its child lists, from the database.
			conexao.getEntityManager().clear();
			ConfiguracaoAvancoSalarialModelView tela = controlador.editar(view("{\"idConfiguracaoAvancoSalarial\":" + lista.get(0).getIdConfiguracaoAvancoSalarial() + "}"));
			assertEquals(2, tela.getIntervaloDeAnos());
			assertEquals(TpSimNaoType.NAO, tela.getFuncaoConfianca());
			assertEquals(tipos[0], tela.getListaTiposAfastamento().get(0).getIdTipoAfastamento());
			assertEquals(10, tela.getListaTiposAfastamentoQuantidadeDias().get(0).getQuantidadeDeDias());
			assertEquals(5, tela.getCompetenciaCongelaIni().getMes());
			assertEquals(2021, tela.getCompetenciaCongelaFim().getAno());

			// The screen removes the faltas rule and raises the interval.
			String alteracao = progressao(tipos).replace("\"intervaloDeAnos\":2", "\"intervaloDeAnos\":3").replace("\"tpAction\":\"INSERT\",\"tipoOutro\"",
					"\"tpAction\":\"DELETE\",\"tipoOutro\"");
			// The id placed before descricao turns the insert JSON into an update of the same
			// record. The FALTAS row now has tpAction DELETE, which empties listaTipoOutros, while
			// the other rows keep INSERT.
			assertEquals(List.of("Registro alterado com sucesso."),
					textos(controlador.atualizar(view(alteracao.replace("{\"descricao\"", "{\"idConfiguracaoAvancoSalarial\":" + tela.getIdConfiguracaoAvancoSalarial() + ",\"descricao\"")))));
			conexao.getEntityManager().clear();
			tela = controlador.editar(view("{\"idConfiguracaoAvancoSalarial\":" + tela.getIdConfiguracaoAvancoSalarial() + "}"));
			assertEquals(3, tela.getIntervaloDeAnos());
			assertEquals(0, tela.getListaTipoOutros().size());

			conexao.beginTransaction();
			SrhConfiguracaoAvancoSalarialModel configuracao = conexao.buscar(SrhConfiguracaoAvancoSalarialModel.class, tela.getIdConfiguracaoAvancoSalarial());
			SrhServidorModel maria = conexao.buscar(SrhServidorModel.class, folha.idServidor);
			// A person link and a level history row that both refer to the configuration; each one
			// blocks exclusion.
			SrhPessoaPublicaConfiguracaoAvancoSalarialModel vinculo = inserir(conexao, novo(SrhPessoaPublicaConfiguracaoAvancoSalarialModel.class, "pessoaPublica", maria,
					"configuracaoAvancoSalarial", configuracao));
			SrhServidorNivelSalarialModel historico = inserir(conexao, novo(SrhServidorNivelSalarialModel.class, "pessoaPublica", maria, "nivelSalarial",
					conexao.buscar(SrhNivelSalarialModel.class, folha.idNivelSalarial), "dtAlteracao", Date.valueOf("2022-03-02"), "configuracaoAvancoSalarial", configuracao));
			conexao.commitTransaction();
			// Both blockers are reported together; the second text ends with a space.
			assertEquals(List.of("Não é possível excluir Configuração vinculada a Pessoa Pública", "Existe Histórico de Nível Salarial cadastrado com esta Configuração "),
					textos(controlador.excluir(tela)));

			conexao.beginTransaction();
			conexao.excluir(vinculo);
			conexao.excluir(historico);
			conexao.commitTransaction();
			// With both references removed in a committed transaction, the exclusion goes through.
			// listar with a null filter then finds nothing.
			assertEquals(List.of("Registro excluído com sucesso."), textos(controlador.excluir(tela)));
			assertEquals(0, controlador.listar(null).size());
		}
	}

	@Test
	void regrasDaProgressao() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		try (Conexao conexao = new Conexao(sessao)) {
			ConfiguracaoAvancoSalarialControlador controlador = new ConfiguracaoAvancoSalarialControlador(new DaoBase(conexao, sessao));
			// One input with no data fields yields thirteen messages in this order: the five
			// missing data fields, a type row without an id, a quantity row without days, the
			// both-lists message twice, the duplicate quantity rows, the empty Outros row, a
			// freeze period from 12/2021 ending at 05/2020, and the missing law type. Id 7 sits in
			// the type list and in both quantity rows.
			assertEquals(List.of("O campo [Dados] Descrição deve ser informado.", "O campo [Dados] Validar somente tipo selecionado deve ser informado.",
					"O campo [Dados] Data base deve ser informado.", "O campo [Dados] Quantidade de níveis a avançar deve ser informado.",
					"O campo [Dados] Intervalo de anos deve ser informado.", "[Tipo afastamento] Afastamento por Tipo não preenchido.",
					"[Tipo afastamento] Afastamento por tipo e quantidade de dias não preenchido.",
					"[Tipo afastamento] O mesmo afastamento não pode ser informado em ambas as listas.",
					"[Tipo afastamento] O mesmo afastamento não pode ser informado em ambas as listas.",
					"[Tipo afastamento] Afastamento por Tipo e Quantidade de Dias possui registros duplicados.", "[Outros] Tipo outro não preenchido corretamente.",
					"[Lei 173/2020] Período inválido", "O campo [Lei 173/2020] Tipo deve ser informado."),
					textos(controlador.inserir(view("{\"tipoAvancoSalarial\":\"PROGRESSAO\",\"listaTiposAfastamento\":[{\"tpAction\":\"INSERT\"},{\"tpAction\":\"INSERT\","
							+ "\"idTipoAfastamento\":7}],\"listaTiposAfastamentoQuantidadeDias\":[{\"tpAction\":\"INSERT\",\"idTipoAfastamento\":7,\"tipoAcao\":\"PERDE\"},"
							+ "{\"tpAction\":\"INSERT\",\"idTipoAfastamento\":7,\"tipoAcao\":\"PERDE\",\"quantidadeDeDias\":3}],\"listaTipoOutros\":[{\"tpAction\":\"INSERT\"}],"
							+ "\"competenciaCongelaIni\":{\"mes\":12,\"ano\":2021},\"competenciaCongelaFim\":{\"mes\":5,\"ano\":2020}}"))));
			// No type chosen, a law type without its period and a deleted row replaced by the same one: messages, no exception.
			assertEquals(List.of("O campo [Dados] Tipo de avanço salarial deve ser informado.", "[Lei 173/2020] Período - Competência Início inválida",
					"[Lei 173/2020] Período - Competência Fim inválida"), textos(controlador.inserir(view(progressao(new int[] { 7, 8 }).replace("\"tipoAvancoSalarial\":\"PROGRESSAO\",", "")
							.replace(",\"competenciaCongelaIni\":{\"mes\":5,\"ano\":2020},\"competenciaCongelaFim\":{\"mes\":12,\"ano\":2021}", "")
							.replace("\"listaTiposAfastamentoQuantidadeDias\":[", "\"listaTiposAfastamentoQuantidadeDias\":[{\"tpAction\":\"DELETE\",\"idTipoAfastamento\":8,\"tipoAcao\":\"PRORROGA\"},")))));
			// A MANUAL advance is saved without the tab checks.
			assertEquals(List.of("Registro incluído com sucesso."), textos(controlador.inserir(view("{\"descricao\":\"Enquadramento\",\"tipoAvancoSalarial\":\"MANUAL\"}"))));
			// Only the MANUAL configuration was stored; the inputs answered with validation
			// messages saved nothing.
			assertEquals(1, controlador.listar(null).size());
		}
	}
}
