/*
 * Runs the monthly payroll calculation end to end, on a fresh session in each test. Each test
 * seeds the base payroll of DadosDeTeste and adds its own health plan, complementary pension or
 * second matrícula inside a committed transaction. It then calculates and checks the items
 * recorded for the servidor's monthly calculation, keyed by verba number. Amounts are compared as
 * BigDecimal, whose equals also checks scale, so expected values carry two decimals.
 */
package es.solbetra.business.calculo.mensal;

import static es.solbetra.DadosDeTeste.inserir;
import static es.solbetra.DadosDeTeste.novo;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.business.ExceptionBusiness;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.business.calculo.ResultadoProcessamentoCalculo;
import es.solbetra.controlador.calculo.CalculoMensalFiltroTelaModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhSolicitacaoRPCModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaVerbaModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.model.planosaude.SrhPlanoSaudeModel;
import es.solbetra.model.planosaude.SrhPlanoSaudeValorDependenteModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.model.rpc.SrhRegimePrevidenciaComplementarModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaType;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ExecucaoCalculoMensalBOTest {

	@Test
	void calculaEGravaAFolhaMensalDoEfetivo() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// rescindida no mês anterior e reintegrada no primeiro dia: ativa, calculada com o mês inteiro
		DadosDeTeste.rescisaoReintegrada(sessao, folha);
		// With simulation off, the result is recorded; itensGravados reads that record, and the
		// second run below finds the matrícula already calculated.
		CalculoMensalFiltroTelaModelView filtro = new CalculoMensalFiltroTelaModelView();
		filtro.setSimulacao(false);
		ResultadoProcessamentoCalculo resultado;
		try (Conexao conexao = new Conexao(sessao)) {
			resultado = new ExecucaoCalculoMensalBO(sessao, conexao).processar(null, filtro);
		}
		// Exactly one calculation must run: the earlier rescission must not keep the reintegrated
		// matrícula out.
		assertEquals(1, resultado.getQtdeCalculosExecutados());

		// INSS sobre o teto 8157.41, por faixas truncadas nos centavos: 113.85 + 114.82 + 167.63 + 555.32
		BigDecimal inss = new BigDecimal("951.62");
		// IRRF sobre 9000.00 - 951.62 = 8048.38: 27.5% - 908.73
		BigDecimal irrf = new BigDecimal("1304.57");
		// Map.of fixes the full set of four verbas, so any extra item recorded fails the test. The
		// liquid works out to 9000.00 - 951.62 - 1304.57 = 6743.81.
		assertEquals(Map.of(DadosDeTeste.VENCIMENTO, DadosDeTeste.SALARIO, DadosDeTeste.INSS, inss, DadosDeTeste.IRRF, irrf, DadosDeTeste.LIQUIDO,
				DadosDeTeste.SALARIO.subtract(inss).subtract(irrf)), DadosDeTeste.itensGravados(sessao, folha, TpCalculoType.MENSAL));

		// a matrícula já calculada na competência não é calculada de novo
		try (Conexao conexao = new Conexao(sessao)) {
			// The same session and filter on a new connection: the matrícula already calculated is
			// skipped, none is left, and the business exception must carry that message.
			ExceptionBusiness erro = assertThrows(ExceptionBusiness.class, () -> new ExecucaoCalculoMensalBO(sessao, conexao).processar(null, filtro));
			assertTrue(erro.getMessage().contains("Nenhuma matrícula apta para o cálculo"), erro.getMessage());
		}
	}

	@Test
	void descontaOPlanoDeSaudeDaUnicaVigenciaComIdentificacaoPrimeiro() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			SrhPlanoSaudeModel plano = inserir(conexao, novo(SrhPlanoSaudeModel.class, "descricao", "Plano básico", "entidade", sessao.getEntidade()));
			// A single value row of 300.00 is the amount the formula of verba 22030 is expected to
			// discount.
			inserir(conexao, novo(SrhPlanoSaudeValorDependenteModel.class, "planoSaude", plano, "idade", 120, "valor", new BigDecimal("300.00")));
			// One vigência from the admission date, with no end set, links the plan to the
			// servidor.
			inserir(conexao, novo(SrhPessoaPlanoSaudeVigenciaModel.class, "planoDeSaude", plano, "dataInicio", DadosDeTeste.ADMISSAO,
					"pessoaPublicaPlano", conexao.buscar(SrhPessoaPublicaModel.class, folha.idServidor)));
			DadosDeTeste.verba(conexao, sessao, 22030, "Plano de saúde", TpCalculoType.MENSAL, TpVerbaType.DESCONTO,
					"ValorLiquidoPlanoSaude(IdentificacaoDoPlanoDeSaude=PRIMEIRO)");
			// Committed before calcularFolhaMensal, which takes the session rather than this
			// connection, so the seeded rows are visible to it.
			conexao.commitTransaction();
		}
		DadosDeTeste.calcularFolhaMensal(sessao, folha);
		// uma só vigência também é a primeira: o plano é descontado
		assertEquals(new BigDecimal("300.00"), DadosDeTeste.itensGravados(sessao, folha, TpCalculoType.MENSAL).get(22030));
	}

	@Test
	void semBaseDaPrevidenciaComplementarParaQuemOptouPelaAliquotaZero() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			SrhServidorModel servidor = conexao.buscar(SrhServidorModel.class, folha.idServidor);
			// The managed servidor is changed in place, and the commit below writes the RPPS
			// previdência without an explicit update call.
			servidor.setPrevidencia(conexao.buscar(SrhPrevidenciaModel.class, folha.idPrevidenciaRpps));
			// A bulk update sets the complementary-regime start date for the whole entity to well
			// before the competence.
			conexao.getEntityManager().createQuery("UPDATE SrhParametroModel p SET p.dtInicioRPC = :inicio WHERE p.entidade.codEntidade = :entidade")
					.setParameter("inicio", Date.valueOf("2020-01-01")).setParameter("entidade", sessao.getCodEntidade()).executeUpdate();
			inserir(conexao, novo(SrhRegimePrevidenciaComplementarModel.class, "entidade", sessao.getEntidade(), "competenciaInicioVigencia",
					conexao.buscar(SrhCompetenciaModel.class, folha.competencia.getIdCompetencia())));
			// An option for a zero rate from the admission date, which the formula must read as
			// not contributing.
			inserir(conexao, novo(SrhSolicitacaoRPCModel.class, "pessoaPublica", servidor, "data", DadosDeTeste.ADMISSAO, "valorAliquota", BigDecimal.ZERO));
			DadosDeTeste.verba(conexao, sessao, 90020, "Base previdência complementar", TpCalculoType.MENSAL, TpVerbaType.BASE_CALCULO,
					"VlBasePrevidenciaComplementar(CodAgrupador=" + DadosDeTeste.AGRUPADOR_RPPS + ")");
			conexao.commitTransaction();
		}
		DadosDeTeste.calcularFolhaMensal(sessao, folha);
		// a alíquota zero volta do banco como 0.00 e ainda é a opção por não contribuir: sem base (antes, 9000.00 - 8157.41)
		Map<Integer, BigDecimal> itens = DadosDeTeste.itensGravados(sessao, folha, TpCalculoType.MENSAL);
		// Only the absence of verba 90020 is checked; without the opt-out it would have held
		// 9000.00 - 8157.41 = 842.59.
		assertFalse(itens.containsKey(90020), itens.toString());
	}

	@Test
	void totalPorPessoaFisicaSomaAsVerbasPropriasDeCadaMatricula() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		Integer idComissionado = DadosDeTeste.outroServidor(sessao, folha, 1002, "Maria Aparecida Souza", "39053344705", DadosDeTeste.ADMISSAO);
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			SrhServidorModel efetivo = conexao.buscar(SrhServidorModel.class, folha.idServidor);
			SrhServidorModel comissionado = conexao.buscar(SrhServidorModel.class, idComissionado);
			// Pointing the second servidor at the same pessoa física makes both matrículas belong
			// to one person, which is the case TotalPorPessoaFisica=SIM sums over.
			comissionado.setPessoaFisica(efetivo.getPessoaFisica());
			comissionado.setTipoPessoaPublica(TipoPessoaPublicaType.COMISSIONADO);
			// uma verba só do efetivo e outra só do comissionado
			inserir(conexao, novo(SrhPessoaPublicaVerbaModel.class, "pessoaPublica", efetivo, "verba", DadosDeTeste.verba(conexao, sessao, TipoPessoaPublicaType.APOSENTADO,
					5001, "Gratificação do efetivo", TpCalculoType.MENSAL, TpVerbaType.VANTAGEM, "500")));
			inserir(conexao, novo(SrhPessoaPublicaVerbaModel.class, "pessoaPublica", comissionado, "verba", DadosDeTeste.verba(conexao, sessao,
					TipoPessoaPublicaType.APOSENTADO, 5002, "Gratificação do comissionado", TpCalculoType.MENSAL, TpVerbaType.VANTAGEM, "300")));
			// A base verba over 5001 and 5002 that totals them across every matrícula of the
			// person, so the expected value is 500 + 300 = 800.00.
			DadosDeTeste.verba(conexao, sessao, 90030, "Gratificações da pessoa", TpCalculoType.MENSAL, TpVerbaType.BASE_CALCULO,
					"VlCodigoVD(CodigoVD=5001;5002, TotalPorPessoaFisica=SIM)");
			conexao.commitTransaction();
		}
		DadosDeTeste.calcularFolhaMensal(sessao, folha);
		// no cálculo do efetivo, cada matrícula conta as suas: 500 + 300 (antes, os 500 do efetivo duas vezes)
		assertEquals(new BigDecimal("800.00"), DadosDeTeste.itensGravados(sessao, folha, TpCalculoType.MENSAL).get(90030));
	}
}
