/*
 * Calculates the folhaBasica monthly payroll and then asks ProjecaoSalarialControlador to project
 * a 10% reajuste as a CSV. A zero percentage with no output type is refused with both messages.
 * The valid request leaves one web task whose file holds the projected lines, while the stored
 * calculation keeps its original values.
 */
package es.solbetra.controlador.calculo.projecaosalarial;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.front.seletor.ItemSeletor;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.web.model.WebTarefaModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class ProjecaoSalarialControladorTest {

	@Test
	void projetaOReajusteSobreACompetenciaJaCalculada() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// rescindida no mês anterior e reintegrada no primeiro dia: ativa, entra na projeção
		DadosDeTeste.rescisaoReintegrada(sessao, folha);
		// The projection works over a competência that has already been calculated.
		DadosDeTeste.calcularFolhaMensal(sessao, folha);
		ProjecaoSalarialControlador controlador = new ProjecaoSalarialControlador(sessao);

		// A new form for each attempt, so nothing set for the refused call carries over.
		FormularioProjecaoSalarial formulario = controlador.carregarTela(null);
		formulario.setTpCalculo(TpCalculoType.MENSAL);
		formulario.setPercentual(BigDecimal.ZERO);
		String erros = controlador.gerarProjecaoSalarial(formulario).getEsMensagens().toString();
		// The percentage is zero and no output type is selected, so both messages come back
		// together.
		assertTrue(erros.contains("Percentual de reajuste não pode ser Zero.") && erros.contains("Arquivo de saída"), erros);

		formulario = controlador.carregarTela(null);
		formulario.setTpCalculo(TpCalculoType.MENSAL);
		formulario.setPercentual(BigDecimal.TEN);
		// Choosing the CSV type through the selector is what satisfies the output-file rule.
		formulario.getSeletorTipoSaidaProjecaoSalarial().getSelecionados().add(new ItemSeletor(TipoSaidaProjecaoSalarialType.PLANILHA_CSV.name(), "", true));
		assertFalse(controlador.gerarProjecaoSalarial(formulario).getEsMensagens().contemAvisoOuErro());
		WebTarefaModel tarefa;
		// getSingleResult requires exactly one task for the entity: the refused attempt created
		// none.
		try (Conexao conexao = new Conexao(sessao)) {
			tarefa = conexao.getEntityManager().createQuery("SELECT t FROM WebTarefaModel t WHERE t.entidade.codEntidade = :entidade", WebTarefaModel.class)
					.setParameter("entidade", sessao.getCodEntidade()).getSingleResult();
		}
		assertNull(tarefa.getDsErro());
		String csv = new String(tarefa.getArquivo(), StandardCharsets.UTF_8);
		// vencimento 9000.00 + 10%; IRRF sobre 9900.00 - 951.62: 27.5% - 908.73
		assertTrue(csv.contains(";1001;Vencimento;;9900,00;") && csv.contains(";22005;IRRF;27.5;;1552,07;"), csv);
		// a projeção é simulação: o cálculo gravado continua o mesmo
		assertEquals(DadosDeTeste.SALARIO, DadosDeTeste.itensGravados(sessao, folha, TpCalculoType.MENSAL).get(DadosDeTeste.VENCIMENTO));
	}
}
