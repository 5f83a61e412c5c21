/*
 * Calls RelacaoServidoresSalariosBO methods by name through Inicio.executar with a JSON parameter
 * string, the way an outside caller does, and checks the "list" array of the JSON answer. Setup
 * flags the year's exercício for publishing and creates two ServidorModel rows for existing
 * pessoas físicas. It then inserts contracheque headers: two monthly headers and one 13th-salary
 * header for the first servidor, and one monthly header under regime 3 for the second. resposta
 * builds each request, and linhas flattens each answer row into pipe-joined fields so whole
 * results compare as lists of strings.
 */
package es.solbetra.controlador.relatorio.relacaoservidorsalario;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import es.brucutu.front.Inicio;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.sgpm.model.ExercicioModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.sgpm.model.ServidorModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorCabecalhoModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TpContrachequeType;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class RelacaoServidoresSalariosBOTest {

	@Test
	void resumeOsContrachequesPublicadosPorAnoMesEServidor() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// The second servidor, matrícula 1002, whose pessoa física is reused for a ServidorModel
		// below.
		Integer joao = DadosDeTeste.outroServidor(sessao, folha, 1002, "João Pereira Lima", "11144477735", Date.valueOf("2021-01-04"));
		int ano = folha.competencia.getNrAnoCompetencia();
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			ExercicioModel.PK pk = DadosDeTeste.novo(ExercicioModel.PK.class, "codEntidade", sessao.getCodEntidade(), "exercicio", ano);
			// flagPublicarNoPortal is set on the ExercicioModel of the same year as the
			// contracheques inserted below.
			DadosDeTeste.campo(conexao.getEntityManager().find(ExercicioModel.class, pk), "flagPublicarNoPortal", 1);
			// The new ServidorModel rows reuse the pessoas físicas of the SrhServidorModel
			// servidores, so both models point to the same people.
			ServidorModel maria = servidor(conexao, sessao, DadosDeTeste.MATRICULA, conexao.buscar(SrhServidorModel.class, folha.idServidor).getPessoaFisica());
			ServidorModel inativo = servidor(conexao, sessao, 1002, conexao.buscar(SrhServidorModel.class, joao).getPessoaFisica());
			// In month 12 the first servidor has a MES_NORMAL header and a 13th-parcel header. The
			// December detail therefore shows gross 9000.00 + 9000.00 = 18000.0 with vlDecimo
			// 9000.0, and discounts 2256.19 + 1000.00 = 3256.19 leave a net of 14743.81.
			contracheque(conexao, sessao, maria, ano, 11, TpContrachequeType.MES_NORMAL, "1", "9000.00", "2256.19");
			contracheque(conexao, sessao, maria, ano, 12, TpContrachequeType.MES_NORMAL, "1", "9000.00", "2256.19");
			contracheque(conexao, sessao, maria, ano, 12, TpContrachequeType.DECIMO_TERCEIRO_SEGUNDA_PARCELA, "1", "9000.00", "1000.00");
			// This is the second servidor's only header. 5000.00 − 700.00 gives the 4300.0 net in
			// the December detail, and the lower-case name search later finds just this row.
			contracheque(conexao, sessao, inativo, ano, 12, TpContrachequeType.MES_NORMAL, "3", "5000.00", "700.00");
			conexao.commitTransaction();
		}
		// por ano, os salários: a soma das vantagens e o número de servidores com contracheque no primeiro e no último mês
		JsonObject porAno = resposta("getRelacaoServidores", "ANO", "SALARIOS", ano, null, null);
		assertEquals(sessao.getEntidade().getNome(), porAno.get("nmEntidade").getAsString());
		// The vantagens of all four headers add up to 9000 + 9000 + 9000 + 5000 = 32000.0. The
		// final count is 2 because both servidores have a December contracheque.
		assertEquals(List.of(ano + "|0|2|32000.0"), linhas(porAno, "nrExercicio", "nrServidoresInicial", "nrServidoresFinal", "vlSalarioBruto"));

		// por mês, só os ativos (o regime 3 é de inativos)
		assertEquals(List.of("NOVEMBRO|1", "DEZEMBRO|1"), linhas(resposta("getRelacaoServidores", "MES", "ATIVOS", ano, null, null), "mes", "nrServidoresInicial"));

		// os servidores do mês: o 13º soma ao bruto, os descontos de todos os contracheques ao líquido
		assertEquals(List.of("João Pereira Lima|5000.0|0.0|700.0|4300.0|Agente Administrativo", "Maria Aparecida Souza|18000.0|9000.0|3256.19|14743.81|Agente Administrativo"),
				linhas(resposta("getRelacaoServidoresTransparencia", "DIA", "SALARIOS", ano, 12, null), "nmServidor", "vlSalarioBruto", "vlDecimo", "vlDescontos", "vlLiquido",
						"nmCargoServidor"));

		// os servidores ativos do mês, sem os valores
		assertEquals(List.of("Maria Aparecida Souza|Agente Administrativo"), linhas(resposta("getRelacaoServidoresTransparencia", "DIA", "ATIVOS", ano, 12, null), "nmServidor", "nmCargoServidor"));

		// pelo nome, no portal
		assertEquals(List.of("DEZEMBRO|5000.0"), linhas(resposta("getRelacaoServidoresTransparencia", "MES", "SALARIOS", ano, null, "joão"), "mes", "vlSalarioBruto"));
	}

	/**
	 * Builds the JSON parameters of one BO call. A null mes or nome becomes a JSON null property.
	 * codEntidade comes from the srh.entidade.codigo system property, not from the session, so
	 * that property must be set for the run.
	 */
	private static JsonObject resposta(String metodo, String agrupamento, String tipo, Integer ano, Integer mes, String nome) throws Exception {
		JsonObject parametros = new JsonObject();
		parametros.addProperty("tpAgrupamentoData", agrupamento);
		parametros.addProperty("codEntidade", Integer.valueOf(System.getProperty("srh.entidade.codigo")));
		parametros.addProperty("tpRelacaoServidores", tipo);
		parametros.addProperty("exercicio", ano);
		parametros.addProperty("mes", mes);
		parametros.addProperty("nomeServidor", nome);
		// Inicio.executar receives the class name, method name and JSON text and returns JSON
		// text, which is parsed here as an object.
		return JsonParser.parseString(Inicio.executar(RelacaoServidoresSalariosBO.class.getName(), metodo, parametros.toString())).getAsJsonObject();
	}

	/** The fields of each line of the answer, joined by "|" (the amounts rounded to the cent). */
	private static List<String> linhas(JsonObject resposta, String... campos) {
		List<String> linhas = new ArrayList<String>();
		for (JsonElement elemento : resposta.getAsJsonArray("list")) {
			List<String> valores = new ArrayList<String>();
			for (String campo : campos) {
				JsonElement valor = elemento.getAsJsonObject().get(campo);
				// Fields whose name starts with "vl" are read as doubles and rounded to the cent,
				// so 14743.81 stays 14743.81 and 32000 prints as 32000.0. Other fields keep their
				// string form, and a field missing from a row throws a NullPointerException here.
				valores.add(campo.startsWith("vl") ? String.valueOf(Math.round(valor.getAsDouble() * 100) / 100.0) : valor.getAsString());
			}
			linhas.add(String.join("|", valores));
		}
		return linhas;
	}

	private static ServidorModel servidor(Conexao conexao, AuxSessionModel sessao, int matricula, PessoaFisicaModel pessoa) {
		// The next idServidor is MAX + 1, or 1 on an empty table, because ids are assigned
		// explicitly for this model.
		Number maior = (Number) conexao.getEntityManager().createQuery("SELECT MAX(s.idServidor) FROM ServidorModel s").getSingleResult();
		return DadosDeTeste.inserir(conexao, DadosDeTeste.novo(ServidorModel.class, "idServidor", maior == null ? 1 : maior.intValue() + 1, "matricula", matricula, "entidade",
				sessao.getEntidade(), "pessoaFisica", pessoa));
	}

	private static void contracheque(Conexao conexao, AuxSessionModel sessao, ServidorModel servidor, int ano, int mes, TpContrachequeType tipo, String regime,
			String vantagens, String descontos) {
		// Every header has the same função and local and zero férias and rescisão, so only
		// vantagens, descontos, tipo and regime differ. The função is what comes back as
		// nmCargoServidor.
		DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhServidorCabecalhoModel.class, "servidor", servidor, "codEntidade", sessao.getCodEntidade(), "exercicio", ano, "mes", mes,
				"tpContracheque", tipo, "codRegime", regime, "nomeFuncao", "Agente Administrativo", "nomeLocal", "Secretaria de Administração", "isServidorLicenciado", "0",
				"vlVantagens", new BigDecimal(vantagens), "vlDescontos", new BigDecimal(descontos), "vlFerias", BigDecimal.ZERO, "vlRescisao", BigDecimal.ZERO));
	}
}
