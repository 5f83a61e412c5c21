/*
 * Tests retroactive reprocessing that adds the simplified IRRF deduction verba to a homologated
 * monthly calculation. The setup creates the verba, sets the matrícula to the simplified
 * income-tax option and homologates the calculation. The same form is then processed three times.
 * A simulation must report the value and store nothing, a save must store it, and saving again
 * must report that the verba already exists.
 */
package es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.business.MesType;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.slc.types.TpCalculoImpostoRendaType;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.modelview.FormularioReprocessarCompetenciaRetroativaModelView;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

class ReprocessarCompetenciaRetroativaControladorTest {

	private static final int DEDUCAO_SIMPLIFICADA = 95001;

	@Test
	void gravaADeducaoSimplificadaNoCalculoHomologado() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaMensalCalculada(sessao);
		// a matrícula optou pelo desconto simplificado; o cálculo mensal foi homologado
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// The verba is created with an ESOCIAL verba type and a formula tied to the IRRF
			// grouping code.
			DadosDeTeste.verba(conexao, sessao, DEDUCAO_SIMPLIFICADA, "Dedução simplificada IRRF", TpCalculoType.MENSAL, TpVerbaType.ESOCIAL,
					"ValorDeducaoIrrfSimplificado(CodAgrupador=" + DadosDeTeste.AGRUPADOR_IRRF + ")");
			// This option is what makes the formula produce a deduction for this matrícula.
			DadosDeTeste.campo(conexao.buscar(SrhServidorModel.class, folha.idServidor), "tipoCalculoImpostoRenda", TpCalculoImpostoRendaType.SIMPLIFICADO);
			DadosDeTeste.campo(conexao.buscar(SrhCalculoModel.class, folha.idCalculoMensal), "dtHomologacao", new java.util.Date());
			conexao.commitTransaction();
		}
		ReprocessarCompetenciaRetroativaControlador controlador = new ReprocessarCompetenciaRetroativaControlador(sessao);
		FormularioReprocessarCompetenciaRetroativaModelView formulario = controlador.carregarTela(null);
		formulario.setMesCompetenciaFim(MesType.getType(folha.competencia.getNrMesCompetencia()));
		formulario.setAnoCompetenciaFim(folha.competencia.getNrAnoCompetencia());
		formulario.setNrVerbas(List.of(DEDUCAO_SIMPLIFICADA));
		// This run only simulates; gravarCalculo is still unset here.
		formulario.setSimularCalculo(true);
		// tabela de 05/2025: 25% do limite da primeira faixa, 2428.80
		String linha = ";1001;Maria Aparecida Souza;" + TpCalculoType.MENSAL.getDescription() + ";" + DEDUCAO_SIMPLIFICADA + ";Dedução simplificada IRRF;607.20;";

		// Each processar run leaves a new task, and arquivoDaUltimaTarefa reads the latest one.
		controlador.processar(formulario);
		String simulacao = RelatoriosDeTeste.arquivoDaUltimaTarefa(sessao, StandardCharsets.UTF_8);
		assertTrue(simulacao.contains("Simulação - nada foi gravado") && simulacao.contains(linha + "Calculado (simulação)")
				&& simulacao.contains("- " + folha.competencia.getCompetenciaAnterior().getMesDaCompetenciaPorExtensoBarraAno()), simulacao);
		// The simulation must leave no saved item for the verba, so the lookup returns null.
		assertNull(DadosDeTeste.itensGravados(sessao, folha, TpCalculoType.MENSAL).get(DEDUCAO_SIMPLIFICADA));

		formulario.setSimularCalculo(false);
		formulario.setGravarCalculo(true);
		// This run sets gravarCalculo instead of simularCalculo, and the value 607.20 is now
		// stored on the monthly calculation.
		controlador.processar(formulario);
		assertTrue(RelatoriosDeTeste.arquivoDaUltimaTarefa(sessao, StandardCharsets.UTF_8).contains(linha + "OK (gravado)"));
		assertEquals(0, new BigDecimal("607.20").compareTo(DadosDeTeste.itensGravados(sessao, folha, TpCalculoType.MENSAL).get(DEDUCAO_SIMPLIFICADA)));
		// Saving the same form again must not add a second item; the row reports that the verba is
		// already present.
		controlador.processar(formulario);
		assertTrue(RelatoriosDeTeste.arquivoDaUltimaTarefa(sessao, StandardCharsets.UTF_8).contains(linha + "Verba já existe no cálculo da matrícula (gravado)"));
	}
}
