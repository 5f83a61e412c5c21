/*
 * Checks DetailCalculoBO, which builds the detail of one monthly calculation: the items as
 * calculated, the items with an agrupadora's verbas folded into it, and the income-tax and
 * social-security tables in force. The test creates verba SINDICAL as an agrupadora of INSS and
 * IRRF and runs the monthly payroll. It then compares the two item lists, the agrupadora summary
 * and one item's detail, and finally the JSON that Inicio.executar prints for the screen.
 */
package es.solbetra.business.calculo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import es.brucutu.front.Inicio;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.SrhVerbaAgrupadoraModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaType;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class DetailCalculoBOTest {

	/**
	 * Number of the grouping verba, created below as a monthly discount with the constant formula
	 * 30.
	 */
	private static final int SINDICAL = 22050;

	/**
	 * Maps verba number to value. The TreeMap keeps keys in numeric order, and a later item for
	 * the same verba replaces an earlier one; Map.equals ignores the map type.
	 */
	private static Map<Integer, BigDecimal> porVerba(List<SrhItemCalculoModel> itens) {
		Map<Integer, BigDecimal> valores = new TreeMap<Integer, BigDecimal>();
		for (SrhItemCalculoModel item : itens) {
			valores.put(item.getVerba().getNrVerba(), item.getValor());
		}
		return valores;
	}

	@Test
	void detalhaOCalculoMensalAgrupandoAsVerbasDaAgrupadora() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			SrhVerbaModel agrupadora = DadosDeTeste.verba(conexao, sessao, SINDICAL, "Contribuição sindical", TpCalculoType.MENSAL, TpVerbaType.DESCONTO, "30");
			// Loads the entity's existing INSS and IRRF verbas so they can be grouped under
			// SINDICAL.
			List<SrhVerbaModel> agrupadas = conexao.getEntityManager()
					.createQuery("SELECT v FROM SrhVerbaModel v WHERE v.entidade.codEntidade = :entidade AND v.nrVerba IN (:numeros)", SrhVerbaModel.class)
					.setParameter("entidade", sessao.getCodEntidade()).setParameter("numeros", List.of(DadosDeTeste.INSS, DadosDeTeste.IRRF)).getResultList();
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhVerbaAgrupadoraModel.class, "verba", agrupadora, "entidade", sessao.getEntidade(), "verbasParaAgrupar",
					agrupadas));
			conexao.commitTransaction();
		}
		DadosDeTeste.calcularFolhaMensal(sessao, folha);

		try (Conexao conexao = new Conexao(sessao)) {
			DetailCalculoBO bo = new DetailCalculoBO(new DaoBase(conexao, sessao));
			DetailCalculoModelView detalhe = bo.getDetailCalculo(folha.idCalculoMensal);
			BigDecimal inss = new BigDecimal("951.62");
			BigDecimal irrf = new BigDecimal("1304.57");
			BigDecimal sindical = new BigDecimal("30.00");
			BigDecimal liquido = new BigDecimal("6713.81");
			// The net 6713.81 equals 9000.00 - 951.62 - 1304.57 - 30.00.
			assertEquals(Map.of(DadosDeTeste.VENCIMENTO, DadosDeTeste.SALARIO, DadosDeTeste.INSS, inss, DadosDeTeste.IRRF, irrf, SINDICAL, sindical, DadosDeTeste.LIQUIDO,
					liquido), porVerba(detalhe.getItensNaoAgrupados()));
			// a agrupadora leva o próprio valor e o das verbas que agrupa, e fica na ordem do seu número
			BigDecimal descontos = inss.add(irrf).add(sindical);
			// Under SINDICAL the grouped list shows 951.62 + 1304.57 + 30.00 = 2286.19, and INSS
			// and IRRF no longer appear as items of their own.
			assertEquals(Map.of(DadosDeTeste.VENCIMENTO, DadosDeTeste.SALARIO, SINDICAL, descontos, DadosDeTeste.LIQUIDO, liquido), porVerba(detalhe.getItens()));
			assertEquals(List.of(DadosDeTeste.VENCIMENTO, SINDICAL, DadosDeTeste.LIQUIDO), detalhe.getItens().stream().map(i -> i.getVerba().getNrVerba()).toList());
			// The tables in force come with the detail; the RPPS one is null for this RGPS server.
			assertEquals(new BigDecimal("2428.80"), detalhe.getMenorValorFaixaIR());
			assertEquals(Date.valueOf("2025-05-01"), new Date(detalhe.getImpostoRendaVigente().getDtVigenciaImpostoRendaPF().getTime()));
			assertEquals(new BigDecimal("20.00"), detalhe.getPrevidenciaRGPS().getVlAliquotaPatronal());
			assertNull(detalhe.getPrevidenciaRPPS());

			// Given the ungrouped items, formularioVerbaAgrupadora returns one entry per
			// agrupadora with its total; here that is a single entry, SINDICAL, with 2286.19.
			List<VerbasAgrupadorasConsultaCalculoModelView> agrupadoras = bo.formularioVerbaAgrupadora(detalhe.getItensNaoAgrupados());
			assertEquals(1, agrupadoras.size());
			assertEquals(SINDICAL, agrupadoras.get(0).getNrVerba());
			assertEquals(descontos, agrupadoras.get(0).getValorTotal());

			// An item can be reloaded by its id; the INSS item still holds 951.62.
			SrhItemCalculoModel item = detalhe.getItensNaoAgrupados().stream().filter(i -> i.getVerba().getNrVerba() == DadosDeTeste.INSS).findFirst().get();
			assertEquals(inss, bo.getDetailItemCalculo(item.getIdItemCalculo()).getValor());
		}

		// pela tela: a matrícula carregada do cálculo; cada item por inteiro uma vez (os do cálculo, no cálculo do primeiro item) e, onde
		// volta, só o seu id
		JsonObject impresso = JsonParser.parseString(Inicio.executar(DetailCalculoBO.class.getName(), "getDetailCalculo", folha.idCalculoMensal.toString()))
				.getAsJsonObject();
		JsonArray itens = impresso.getAsJsonArray("itens");
		JsonObject calculo = itens.get(0).getAsJsonObject().getAsJsonObject("calculo");
		assertEquals(DadosDeTeste.MATRICULA, calculo.getAsJsonObject("pessoaPublica").get("matricula").getAsInt());
		List<Integer> verbas = new ArrayList<Integer>();
		calculo.getAsJsonArray("itens").forEach(i -> verbas.add(i.getAsJsonObject().has("verba") ? i.getAsJsonObject().getAsJsonObject("verba").get("nrVerba").getAsInt()
				: null));
		// The leading null is the first item repeated inside its own calculation: it appears there
		// only as its id, with no verba key.
		assertEquals(Arrays.asList(null, DadosDeTeste.INSS, DadosDeTeste.IRRF, SINDICAL, DadosDeTeste.LIQUIDO), verbas);
		assertEquals(DadosDeTeste.VENCIMENTO, itens.get(0).getAsJsonObject().getAsJsonObject("verba").get("nrVerba").getAsInt());
		// The third top-level item was already printed in full inside the calculation, so only its
		// id remains. The top-level calculation is likewise reduced to its id.
		assertEquals(Set.of("idItemCalculo"), itens.get(2).getAsJsonObject().keySet());
		assertEquals(Set.of("idCalculo"), impresso.getAsJsonObject("calculo").keySet());
	}
}
