/*
 * Exercises IrrfPfValidador through Inicio.executar and compares the ordered list of message texts
 * each call returns. The stored table created by folhaBasica sets the date a new table must
 * exceed. The monthly calculation recorded at the end makes both entry points return the same
 * refusal, so it has to follow all other cases.
 */
package es.solbetra.controlador.cadastro.irrf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import es.brucutu.front.Inicio;
import es.common.business.security.AuxSessionModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/** The IRRF table edit checks, through the start, against the table of {@link DadosDeTeste#folhaBasica} (vigência 01/05/2025). */
class IrrfPfValidadorTest {

	/**
	 * These first three brackets are shared by every case, and each case varies the fourth bracket
	 * to trigger the duplicate or incomplete checks.
	 */
	private static final String FAIXAS = "\"irrfPfFaixa1\":{\"vlFaixaIr\":2428.80,\"vlAliquotaIr\":0,\"vlDeducaoIr\":0},"
			+ "\"irrfPfFaixa2\":{\"vlFaixaIr\":2826.65,\"vlAliquotaIr\":7.5,\"vlDeducaoIr\":182.16},\"irrfPfFaixa3\":{\"vlFaixaIr\":3751.05,\"vlAliquotaIr\":15,\"vlDeducaoIr\":394.16},";

	/**
	 * The method is chosen only by argument count: with no argument it is
	 * validarCalculoMensalExecutado, otherwise validar receives the given JSON.
	 */
	private static List<String> validar(String... json) throws Exception {
		String metodo = json.length == 0 ? "validarCalculoMensalExecutado" : "validar";
		List<String> textos = new ArrayList<String>();
		for (JsonElement mensagem : JsonParser.parseString(Inicio.executar(IrrfPfValidador.class.getName(), metodo, json)).getAsJsonObject().getAsJsonArray("mensagens")) {
			textos.add(mensagem.getAsJsonObject().get("mensagem").getAsString());
		}
		return textos;
	}

	@Test
	void validaTabelaNovaEPorCalculoExecutado() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// These are the minimum retention, the deduction per dependent and the 65-year exemption.
		// The third case leaves them out and gets one required-field message for each.
		String base = "\"vlMinimoRetencao\":10,\"vlAbateDependente\":189.59,\"valorIsencaoInativos\":1903.98,";
		String faixa4 = "\"irrfPfFaixa4\":{\"vlFaixaIr\":4664.68,\"vlAliquotaIr\":22.5,\"vlDeducaoIr\":675.49}";
		// A 2026 simplified table with a 25% percentual and four distinct brackets gets no
		// message.
		assertEquals(List.of(), validar("{\"dtVigenciaImpostoRendaPF\":\"2026-01-01\",\"tipoCalculo\":\"SIMPLIFICADO\",\"percentual\":25," + base + FAIXAS + faixa4 + "}"));

		// Four problems give four messages in this order: a 2023-04 vigência with SIMPLIFICADO, a
		// percentual of 100.01 above 100, a date not after 01/05/2025, and a fourth bracket that
		// repeats the third's 3751.05.
		assertEquals(List.of("Competência anterior a 05/2023 o parâmetro Cálculo da dedução do IRRF deve ser Progressivo",
				"Percentual do cálculo simplificado não pode ser superiro a 100%", "Data Vigência - A Data de vigência deve ser superior à 01/05/2025",
				"Valores Faixas - Os valores das faixas não podem ser repetidos."),
				validar("{\"dtVigenciaImpostoRendaPF\":\"2023-04-01\",\"tipoCalculo\":\"SIMPLIFICADO\",\"percentual\":100.01," + base + FAIXAS
						+ "\"irrfPfFaixa4\":{\"vlFaixaIr\":3751.05,\"vlAliquotaIr\":27.5,\"vlDeducaoIr\":908.73}}"));
		// Six problems give six messages: PROGRESSIVO with a percentual, missing base values, a
		// date equal to 01/05/2025 (which must be later), and a fourth bracket holding only
		// vlFaixaIr.
		assertEquals(List.of("O campo Valor mínimo de retenção deve ser informado.", "O campo Dedução por dependente deve ser informado.",
				"O campo Valor da isenção 65 anos deve ser informado.", "Percentual do cálculo simplificado não pode ser preenchido",
				"Data Vigência - A Data de vigência deve ser superior à 01/05/2025", "Tabela IR - Informe todos os dados da tabela IR"),
				validar("{\"dtVigenciaImpostoRendaPF\":\"2025-05-01\",\"tipoCalculo\":\"PROGRESSIVO\",\"percentual\":25," + FAIXAS + "\"irrfPfFaixa4\":{\"vlFaixaIr\":5000}}"));
		// An edit of the stored table skips the date check.
		assertEquals(List.of(), validar("{\"idImpostoRendaPF\":1,\"dtVigenciaImpostoRendaPF\":\"2025-05-01\",\"tipoCalculo\":\"PROGRESSIVO\"," + base + FAIXAS + faixa4 + "}"));
		// Before any calculation, the calculation check returns no message.
		assertEquals(List.of(), validar());

		DadosDeTeste.calculoExecutado(sessao, folha, TpCalculoType.MENSAL);
		// After the monthly calculation, even a table with only a date gets this single message
		// and none of the field checks.
		assertEquals(List.of("Cálculo mensal já foi executado."), validar("{\"dtVigenciaImpostoRendaPF\":\"2026-01-01\"}"));
		assertEquals(List.of("Cálculo mensal já foi executado."), validar());
	}
}
