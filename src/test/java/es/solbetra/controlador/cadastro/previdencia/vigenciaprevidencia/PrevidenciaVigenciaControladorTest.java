/*
 * Exercises the previdência vigência controller through Inicio.executar, on the RGPS and RPPS
 * previdências created by DadosDeTeste.folhaBasica. chamar sends a method name and JSON arguments
 * and parses the reply. vigente reads the current vigência of a previdência through its own
 * connection. The first test adds, lists, loads and deletes an RGPS vigência, checking that the
 * current one moves forward and then back. The second collects validation messages, saves an RPPS
 * vigência with an aposentado table, and shows deletion refused once a monthly calculation exists.
 */
package es.solbetra.controlador.cadastro.previdencia.vigenciaprevidencia;

import static es.solbetra.SessaoDeTeste.mensagens;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.front.Inicio;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.types.TpCalculoType;
import es.solbetra.model.SrhPrevidenciaModel;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Vigências RGPS/RPPS through the start, on the previdências of {@link DadosDeTeste#folhaBasica} (vigência 01/01/2025). */
class PrevidenciaVigenciaControladorTest {

	/**
	 * Two contribution bands and one salário família band, complete enough that the rest of each
	 * form decides the outcome.
	 */
	private static final String FAIXAS = "\"listaPrevidenciaFaixa\":[{\"vlFaixaPrevidencia\":1600.00,\"vlAliquotaPrevidencia\":7.5},{\"vlFaixaPrevidencia\":8500.00,\"vlAliquotaPrevidencia\":14}],"
			+ "\"listaPrevidenciaSalarioFamilia\":[{\"vlFaixaSF\":1900.00,\"vlBeneficioSF\":65.00}]";

	/**
	 * Every argument, including page numbers, goes as a string, and the reply is expected to be a
	 * JSON object.
	 */
	static JsonObject chamar(String metodo, String... json) throws Exception {
		return JsonParser.parseString(Inicio.executar(PrevidenciaVigenciaControlador.class.getName(), metodo, json)).getAsJsonObject();
	}

	/**
	 * Opens and closes its own Conexao on each call, so it reads what the controller has
	 * committed.
	 */
	static Integer vigente(AuxSessionModel sessao, Integer idPrevidencia) {
		try (Conexao conexao = new Conexao(sessao)) {
			return conexao.buscar(SrhPrevidenciaModel.class, idPrevidencia).getTabelaVigente().getIdPrevidenciaVigencia();
		}
	}

	@Test
	void gravaListaECarregaVigenciaRgpsEExclui() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// The current vigência before the new one, kept to compare with after the deletion.
		Integer anterior = vigente(sessao, folha.idPrevidenciaRgps);
		JsonObject gravado = chamar("gravar", "{\"idPrevidencia\":" + folha.idPrevidenciaRgps + ",\"dtVigenciaPrevidencia\":\"2026-01-01\",\"vlAliquotaPatronal\":20,"
				+ "\"vlAliquotaPatronalRat\":2,\"vlAliquotaPatronalFap\":1.5,\"vlAliquotaContribuinteIndividual\":11,\"vlAliquotaPatronalContribuinteIndividual\":20,"
				+ "\"vlAliquotaPatronalTaxa\":3," + FAIXAS + "}");
		assertEquals(List.of("Registro incluído com sucesso."), mensagens(gravado));

		// Page 1 with up to 10 rows. The base vigência plus the new one gives a total of 2.
		JsonObject pagina = chamar("listar", "{\"idPrevidencia\":" + folha.idPrevidenciaRgps + "}", "1", "10").getAsJsonObject("paginacaoPrevidenciaVigencia");
		assertEquals(2, pagina.get("quantidadeTotal").getAsInt());
		// The new 2026 vigência is expected first in the page.
		JsonObject nova = pagina.getAsJsonArray("registros").get(0).getAsJsonObject();
		assertEquals("2026-01-01", nova.get("dtVigenciaPrevidencia").getAsString());
		int id = nova.get("idPrevidenciaVigencia").getAsInt();
		// The later date makes the new vigência the current one.
		assertEquals(id, vigente(sessao, folha.idPrevidenciaRgps));

		JsonObject tela = chamar("carregarTela", "{\"idPrevidenciaVigencia\":" + id + "}");
		assertEquals(1.5, tela.get("vlAliquotaPatronalFap").getAsDouble());
		// RGPS keeps no RPPS rate: the taxa sent is stored as zero.
		assertEquals(0, tela.get("vlAliquotaPatronalTaxa").getAsDouble());
		assertEquals(8500.0, tela.getAsJsonArray("listaPrevidenciaFaixa").get(1).getAsJsonObject().get("vlFaixaPrevidencia").getAsDouble());
		assertEquals(65.0, tela.getAsJsonArray("listaPrevidenciaSalarioFamilia").get(0).getAsJsonObject().get("vlBeneficioSF").getAsDouble());

		assertEquals(List.of("Registro excluído com sucesso."), mensagens(chamar("excluir", "{\"idPrevidenciaVigencia\":" + id + "}")));
		// Deleting the newest vigência makes the earlier one current again.
		assertEquals(anterior, vigente(sessao, folha.idPrevidenciaRgps));
		assertEquals(1, chamar("listar", "{\"idPrevidencia\":" + folha.idPrevidenciaRgps + "}", "1", "10").getAsJsonObject("paginacaoPrevidenciaVigencia")
				.get("quantidadeTotal").getAsInt());
	}

	@Test
	void regrasDaVigencia() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// This form has a date equal to the last vigência, lacks the RAT, FAP and contribuinte
		// individual rates, has two bands with ceilings 1600 and 1600.00 (equal as numbers) and no
		// salário família table. All seven messages come back together in this order.
		List<String> rgps = mensagens(chamar("gravar", "{\"idPrevidencia\":" + folha.idPrevidenciaRgps + ",\"dtVigenciaPrevidencia\":\"2025-01-01\",\"vlAliquotaPatronal\":20,"
				+ "\"beneficenteEbas\":\"SIM\",\"listaPrevidenciaFaixa\":[{\"vlFaixaPrevidencia\":1600,\"vlAliquotaPrevidencia\":7.5},{\"vlFaixaPrevidencia\":1600.00,\"vlAliquotaPrevidencia\":9}]}"));
		assertEquals(List.of("Data Vigência deve ser maior que [01/01/2025] (Ultima data vigente para essa previdência)", "O campo Alíquota RAT deve ser informado.",
				"O campo Alíquota FAP deve ser informado.", "O campo Alíq. Patronal Contribuinte Individual deve ser informado.", "Alíquota INSS Autônomo",
				"Existem valores duplicados na Tabela Previdência .", "Tabela Salário Família não preenchida."), rgps);

		// No previdência chosen: its message, not an error.
		assertEquals(List.of("O campo Tipo de previdência deve ser informado."), mensagens(chamar("gravar", "{\"dtVigenciaPrevidencia\":\"2026-01-01\",\"vlAliquotaPatronal\":20," + FAIXAS + "}")));

		// Left without a closing brace so each call can append more fields.
		String rpps = "{\"idPrevidencia\":" + folha.idPrevidenciaRpps + ",\"dtVigenciaPrevidencia\":\"2026-01-01\",\"vlAliquotaPatronal\":28,\"vlAliquotaPatronalTaxa\":2,"
				+ "\"vlAliquotaPatronalSuplementar\":5,\"vlAliquotaInativos\":14,\"tipoFaixaAposentadoPensionista\":\"ALIQUOTA_TABELA\"," + FAIXAS;
		// ALIQUOTA_TABELA requires the aposentado/pensionista band table.
		assertEquals(List.of("Tabela Previdência Aposentados/Pensionistas não preenchida."), mensagens(chamar("gravar", rpps + "}")));
		// Bands are typed highest first: ceiling 99999 at 14 and ceiling 8157.41 at 0.
		assertEquals(List.of("Registro incluído com sucesso."), mensagens(chamar("gravar",
				rpps + ",\"listaPrevidenciaFaixaAposentadoPensionista\":[{\"vlFaixaPrevidencia\":99999,\"vlAliquotaPrevidencia\":14},{\"vlFaixaPrevidencia\":8157.41,\"vlAliquotaPrevidencia\":0}]}")));
		JsonObject tela = chamar("carregarTela", "{\"idPrevidenciaVigencia\":" + vigente(sessao, folha.idPrevidenciaRpps) + "}");
		// the band of a base is the lowest ceiling that covers it, whatever the order typed
		try (Conexao conexao = new Conexao(sessao)) {
			// A base of 5000 is under both ceilings. The lower ceiling, 8157.41, applies, so the
			// rate is 0 and not 14.
			assertEquals(0, BigDecimal.ZERO.compareTo(conexao.buscar(SrhPrevidenciaModel.class, folha.idPrevidenciaRpps).getTabelaVigente()
					.obterAliquotaAposentadoPensionistaPorValorBase(new BigDecimal("5000"))));
		}
		// With the table type the fixed inactive rate is stored as zero and the table is kept.
		assertEquals(0, tela.get("vlAliquotaInativos").getAsDouble());
		assertEquals(2, tela.getAsJsonArray("listaPrevidenciaFaixaAposentadoPensionista").size());

		// Once a monthly calculation is recorded for the folha, the vigência can no longer be
		// deleted.
		DadosDeTeste.calculoExecutado(sessao, folha, TpCalculoType.MENSAL);
		JsonObject recusado = chamar("excluir", "{\"idPrevidenciaVigencia\":" + tela.get("idPrevidenciaVigencia").getAsInt() + "}");
		assertEquals(List.of("Cálculo mensal já foi executado."), mensagens(recusado));
		// The refused deletion leaves the same vigência current.
		assertTrue(vigente(sessao, folha.idPrevidenciaRpps).equals(tela.get("idPrevidenciaVigencia").getAsInt()));
	}
}
