/*
 * Exercises the MAG vigência controller the way the front end does, by calling its methods by name
 * through Inicio.executar with JSON arguments and parsing the JSON reply. A single test saves an
 * RPPS vigência on the folhaBasica previdência, first without the teto for inactives and then with
 * it. It then pages the list, reloads the screen, deletes the record and checks the count. It ends
 * with two saves that only collect validation messages: one with no previdência and one RGPS
 * vigência dated before the last vigência in force.
 */
package es.solbetra.controlador.cadastro.previdenciamag.vigenciaprevidenciamag;

import static es.solbetra.SessaoDeTeste.mensagens;
import static org.junit.jupiter.api.Assertions.assertEquals;

import es.brucutu.front.Inicio;
import es.common.business.security.AuxSessionModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** MAG vigências through the start, on the previdências of {@link DadosDeTeste#folhaBasica} (vigência 01/01/2025). */
class PrevidenciaMagVigenciaControladorTest {

	/**
	 * Passes the controller class name, the method name and each JSON argument as a separate
	 * string; the reply must be a JSON object, or getAsJsonObject throws and fails the test.
	 */
	private static JsonObject chamar(String metodo, String... json) throws Exception {
		return JsonParser.parseString(Inicio.executar(PrevidenciaMagVigenciaControlador.class.getName(), metodo, json)).getAsJsonObject();
	}

	@Test
	void gravaListaCarregaEExcluiVigenciaRpps() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// The JSON is left without its closing brace so each gravar call can close it as is or add
		// vlTetoInativos first.
		String rpps = "{\"idPrevidencia\":" + folha.idPrevidenciaRpps + ",\"dtVigenciaPrevidencia\":\"2026-02-01\",\"vlAliquotaPatronal\":28,\"vlAliquotaPatronalRat\":3,"
				+ "\"vlAliquotaPatronalTaxa\":2,\"vlAliquotaPatronalSuplementar\":5,\"tipoFaixaAposentadoPensionista\":\"ALIQUOTA_FIXA\",\"vlAliquotaInativos\":14,"
				+ "\"listaPrevidenciaFaixa\":[{\"vlFaixaPrevidencia\":999999.99,\"vlAliquotaPrevidencia\":14}],\"listaPrevidenciaSalarioFamilia\":[{\"vlFaixaSF\":1900,\"vlBeneficioSF\":65}]";
		// Without vlTetoInativos the save is refused with exactly this one message; nothing is
		// written, so the next call is a fresh inclusion.
		assertEquals(List.of("O campo Valor Excedente deve ser informado."), mensagens(chamar("gravar", rpps + "}")));
		assertEquals(List.of("Registro incluído com sucesso."), mensagens(chamar("gravar", rpps + ",\"vlTetoInativos\":8157.41}")));

		// The two trailing strings limit the reply to one record of the first page, while
		// quantidadeTotal still counts every vigência of the previdência.
		JsonObject pagina = chamar("listar", "{\"idPrevidencia\":" + folha.idPrevidenciaRpps + "}", "1", "1").getAsJsonObject("paginacaoPrevidenciaVigencia");
		// Two vigências: the one folhaBasica already holds and the one just included.
		assertEquals(2, pagina.get("quantidadeTotal").getAsInt());
		assertEquals(1, pagina.getAsJsonArray("registros").size());
		// The single record returned is the new one, so the list puts the latest vigência date
		// first.
		JsonObject nova = pagina.getAsJsonArray("registros").get(0).getAsJsonObject();
		assertEquals("2026-02-01", nova.get("dtVigenciaPrevidencia").getAsString());
		assertEquals(8157.41, nova.get("vlTetoInativos").getAsDouble());

		// The screen is loaded by the id taken from the list, not from the gravar reply.
		JsonObject tela = chamar("carregarTela", "{\"idPrevidenciaVigencia\":" + nova.get("idPrevidenciaVigencia").getAsInt() + "}");
		assertEquals(5, tela.get("vlAliquotaPatronalSuplementar").getAsDouble());
		// RPPS keeps no RGPS rate: the RAT sent is stored as zero.
		assertEquals(0, tela.get("vlAliquotaPatronalRat").getAsDouble());
		// The salário família table round-trips with its benefit value of 65.
		assertEquals(65, tela.getAsJsonArray("listaPrevidenciaSalarioFamilia").get(0).getAsJsonObject().get("vlBeneficioSF").getAsDouble());

		assertEquals(List.of("Registro excluído com sucesso."), mensagens(chamar("excluir", "{\"idPrevidenciaVigencia\":" + nova.get("idPrevidenciaVigencia").getAsInt() + "}")));
		// The filter is the same, but the page is wider; only the folhaBasica vigência is left.
		assertEquals(1, chamar("listar", "{\"idPrevidencia\":" + folha.idPrevidenciaRpps + "}", "1", "10").getAsJsonObject("paginacaoPrevidenciaVigencia")
				.get("quantidadeTotal").getAsInt());

		// No previdência chosen: its message and those of the tables, not an error.
		assertEquals(List.of("O campo Tipo de previdência deve ser informado.", "Tabela Previdência  não preenchida.", "Tabela Salário Família não preenchida."),
				mensagens(chamar("gravar", "{\"dtVigenciaPrevidencia\":\"2026-03-01\",\"vlAliquotaPatronal\":20}")));

		// RGPS up to 12/2023: the employer rate of individual contributors must stay empty.
		assertEquals(List.of("Data Vigência deve ser maior que [01/01/2025] (Ultima data vigente para essa previdência)", "Alíq. Patronal Contribuinte Individual - Não deve ser preenchida",
				"Tabela Salário Família incompleta"),
				mensagens(chamar("gravar", "{\"idPrevidencia\":" + folha.idPrevidenciaRgps + ",\"dtVigenciaPrevidencia\":\"2023-12-01\",\"vlAliquotaPatronal\":20,"
						+ "\"vlAliquotaPatronalRat\":1,\"vlAliquotaPatronalFap\":1,\"vlAliquotaPatronalContribuinteIndividual\":20,"
						+ "\"listaPrevidenciaFaixa\":[{\"vlFaixaPrevidencia\":1320,\"vlAliquotaPrevidencia\":7.5}],\"listaPrevidenciaSalarioFamilia\":[{\"vlFaixaSF\":1800}]}")));
	}
}
