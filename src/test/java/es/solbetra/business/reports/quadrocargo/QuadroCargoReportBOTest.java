/*
 * Builds a job-position table and checks the positions report served through `Inicio.executar`.
 * The payroll's position 101 gets an occupational group, creation acts and a position of trust
 * held by João. Position 201 is added, and position 301 with an extinction date. The call takes
 * the class name, the method `process`, JSON parameters and a quoted flag, and returns JSON. The
 * positions are re-sorted by number before checking. With "NAO" the extinct 301 is left out; with
 * "SIM" it appears, marked "Sim". A second "NAO" call filtered by position id and type must return
 * only 101.
 */
package es.solbetra.business.reports.quadrocargo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import es.brucutu.front.Inicio;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhGrupoOcupacionalModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.ato.SrhAtoModel;
import es.solbetra.model.ato.SrhTipoMovimentoCargoModel;
import es.solbetra.model.ato.SrhVinculoAtoCargoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCboModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TpCargoType;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class QuadroCargoReportBOTest {

	@Test
	void montaOQuadroDeCargosComVagasOcupantesAtoDeCriacaoEFuncoesDeConfianca() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		Integer joao = DadosDeTeste.outroServidor(sessao, folha, 1002, "João Pereira Lima", "11144477735", Date.valueOf("2021-01-04"));
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			SrhGrupoOcupacionalModel grupo = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhGrupoOcupacionalModel.class, "codGrupo", 1, "nmGrupo", "Apoio administrativo"));
			SrhCargoModel agente = conexao.buscar(SrhCargoModel.class, folha.idCargo);
			// Linking the payroll's position to the new group is what makes "grupoOcupacional"
			// read "Apoio administrativo".
			DadosDeTeste.campo(agente, "grupoOcupacional", grupo);
			SrhNivelSalarialModel nivel = conexao.buscar(SrhNivelSalarialModel.class, folha.idNivelSalarial);
			cargo(conexao, sessao, grupo, nivel, "201", "Assessor Especial", null);
			cargo(conexao, sessao, grupo, nivel, "301", "Datilógrafo", Date.valueOf("2015-01-01"));
			// a lei que criou o cargo 101, antes das admissões, e um ato posterior que não conta
			SrhTipoMovimentoCargoModel criacao = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhTipoMovimentoCargoModel.class, "nrTipoMovimentoCargo", 7));
			// Only the act dated before the admissions is expected as each occupant's "nrAto"; the
			// later one must not replace it.
			for (String[] ato : new String[][] { { "Lei 100/2019", "2019-12-01" }, { "Lei 200/2022", "2022-06-01" } }) {
				SrhAtoModel lei = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhAtoModel.class, "nrAto", ato[0], "dtAto", Date.valueOf(ato[1])));
				DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhVinculoAtoCargoModel.class, "atoCargo", lei, "nrCargo", "101", "cargo", agente, "entidade",
						sessao.getEntidade(), "tipoMovimentoCargo", criacao));
			}
			// o João tem também função de confiança no cargo 101, até o último dia da competência
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhPessoaPublicaCboModel.class, "pessoaPublica", conexao.buscar(SrhServidorModel.class, joao), "cargo", agente,
					"dataInicio", Date.valueOf("2024-01-01"), "dataFim", folha.competencia.getUltimoDia(), "descricaoFuncao", "Chefe de seção"));
			conexao.commitTransaction();
		}
		String parametros = "{\"competencia\": {\"nrAnoCompetencia\": " + folha.competencia.getNrAnoCompetencia() + ", \"nrMesCompetencia\": "
				+ folha.competencia.getNrMesCompetencia() + "}}";

		// The fourth argument is passed as JSON text, hence the inner quotes; here it leaves out
		// extinct positions.
		JsonObject quadro = JsonParser.parseString(Inicio.executar(QuadroCargoReportBO.class.getName(), "process", parametros, "\"NAO\"")).getAsJsonObject();
		// sem ordem definida: por número
		JsonArray cargos = ordenar(quadro.getAsJsonArray("cargos"), "nrCargo");
		// With "NAO", the extinct 301 is missing.
		assertEquals(List.of("101", "201"), valores(cargos, "nrCargo"));
		JsonObject agente = cargos.get(0).getAsJsonObject();
		// dois ocupam o cargo e um tem nele função de confiança
		assertEquals(List.of(10, 3, 7), List.of(agente.get("nrVagas").getAsInt(), agente.get("vagasOcupadas").getAsInt(), agente.get("vagasDisponiveis").getAsInt()));
		assertEquals("Apoio administrativo", agente.get("grupoOcupacional").getAsString());
		assertEquals(TpCargoType.CARGO_PROVIMENTO_EFETIVO.getDescription(), agente.get("tpCargo").getAsString());
		JsonArray pessoas = agente.getAsJsonArray("pessoas");
		// Sorted numerically by registration before comparing; the act check below needs no sort
		// because both values are equal.
		assertEquals(List.of("1001", "1002"), valores(ordenar(pessoas, "matricula"), "matricula"));
		assertEquals(List.of("Lei 100/2019", "Lei 100/2019"), valores(pessoas, "nrAto"));
		assertEquals(List.of("João Pereira Lima"), valores(agente.getAsJsonArray("funcaoConfianca"), "nome"));
		// Position 201 exists but nobody holds it.
		assertEquals(0, cargos.get(1).getAsJsonObject().get("vagasOcupadas").getAsInt());
		// filtrado pelo cargo e pelo tipo, como o portal os manda
		String filtro = "{\"idCargo\": " + folha.idCargo + ", \"tpCargo\": \"CARGO_PROVIMENTO_EFETIVO\", " + parametros.substring(1);
		assertEquals(List.of("101"), valores(JsonParser.parseString(Inicio.executar(QuadroCargoReportBO.class.getName(), "process", filtro, "\"NAO\"")).getAsJsonObject()
				.getAsJsonArray("cargos"), "nrCargo"));

		cargos = JsonParser.parseString(Inicio.executar(QuadroCargoReportBO.class.getName(), "process", parametros, "\"SIM\"")).getAsJsonObject().getAsJsonArray("cargos");
		cargos = ordenar(cargos, "nrCargo");
		assertEquals(List.of("101", "201", "301"), valores(cargos, "nrCargo"));
		// After sorting, index 2 is the extinct position 301.
		assertEquals("Sim", cargos.get(2).getAsJsonObject().get("extincao").getAsString());
	}

	/**
	 * Inserts an effective position with 2 vacancies, the same salary level as start and end, in
	 * the given group; a null extinction date means still active.
	 */
	private static void cargo(Conexao conexao, AuxSessionModel sessao, SrhGrupoOcupacionalModel grupo, SrhNivelSalarialModel nivel, String numero, String nome,
			Date extincao) {
		DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhCargoModel.class, "entidade", sessao.getEntidade(), "nrCargo", numero, "nmCargo", nome, "tpCargo",
				TpCargoType.CARGO_PROVIMENTO_EFETIVO, "nrVagas", 2, "nivelSalarialInicial", nivel, "nivelSalarialFinal", nivel, "grupoOcupacional", grupo,
				"dataExtincaoCargo", extincao));
	}

	/**
	 * Copies into a list, sorts by the field's integer value and returns a new array, leaving the
	 * input unchanged. Gson's `getAsInt` also parses number strings such as "101".
	 */
	private static JsonArray ordenar(JsonArray elementos, String campo) {
		List<JsonElement> lista = new ArrayList<JsonElement>();
		elementos.forEach(lista::add);
		lista.sort((a, b) -> a.getAsJsonObject().get(campo).getAsInt() - b.getAsJsonObject().get(campo).getAsInt());
		JsonArray ordenadas = new JsonArray();
		lista.forEach(ordenadas::add);
		return ordenadas;
	}

	/**
	 * Collects the field as a string from each element in array order; an element without the
	 * field makes `get` return null and `getAsString` throw.
	 */
	private static List<String> valores(JsonArray lista, String campo) {
		List<String> valores = new ArrayList<String>();
		lista.forEach(elemento -> valores.add(elemento.getAsJsonObject().get(campo).getAsString()));
		return valores;
	}
}
