/*
 * Recomputes the alimony pension items and the withholding income tax (IRRF) of one registration
 * together, in rounds, because each pension's base is reduced by IRRF while IRRF's base is reduced
 * by the pensions. For each calculation type found among the items, calcular gathers the pension
 * items through util and computes a starting IRRF without pensions. It then alternates pension and
 * IRRF recomputation for up to ten rounds, keeping every round in a list keyed by indice. The
 * rounds are appended to the calculation summary, and the last round overwrites the IRRF discount,
 * rate, net base and pension items of that type. processar skips people with several
 * registrations; processarSemValidarDiversasMatriculas does not check.
 */
package es.solbetra.business.calculo.function.pensaoalimenticia.loop;

import es.brucutu.utils.sort.Ordenador;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.irrf.VlDescontoIRRFService;
import es.solbetra.business.calculo.function.type.TpFunctionType;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.util.lei152702025.ImpostoRendaPessoaFisicaLei152702025;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.util.BigDecimalUtil;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LoopCalculoImpostoRendaPensaoAlimenticiaUmaMatricula {
	
	/**
	 * Single helper used for every lookup: pension items, bases, social security discount,
	 * dependent deduction, exemption, verba numbers and the convergence test.
	 */
	private LoopPensaoAlimenticiaImpostoRendaUtil util = new LoopPensaoAlimenticiaImpostoRendaUtil();
	
	/**
	 * Runs calcular once for each distinct calculation type in the items, without checking how
	 * many registrations the person has.
	 */
	public void processarSemValidarDiversasMatriculas (MatriculaCalc matriculaCalc, SrhCalculoModel calculo, Contexto contexto) {
		Set<TpCalculoType> setTpCalculos = obterSetTpCalculo(calculo.getItens());
		for (TpCalculoType tpCalculo : setTpCalculos) {
			calcular(tpCalculo, matriculaCalc, calculo, contexto);
		}
	}
	
	/**
	 * Leaves the calculation untouched when the person holds more than one registration in the
	 * context.
	 */
	public void processar(MatriculaCalc matriculaCalc, SrhCalculoModel calculo, Contexto contexto) {
		if (isContemDiversasMatriculas(matriculaCalc, contexto)) {
			return;
		}
		Set<TpCalculoType> setTpCalculos = obterSetTpCalculo(calculo.getItens());
		for (TpCalculoType tpCalculo : setTpCalculos) {
			calcular(tpCalculo, matriculaCalc, calculo, contexto);
		}
	}

	/**
	 * Looks up the registrations grouped by the person's code in the context map; true only when
	 * that list has two or more entries.
	 */
	private boolean isContemDiversasMatriculas(MatriculaCalc matriculaCalc, Contexto contexto) {
		List<SrhPessoaPublicaModel> lista = contexto.getPessoasPublicasPorPessoa().get(matriculaCalc.getPessoaPublica().getPessoaFisica().getCodPessoa());
		return (lista.size() > 1);
	}
	
	private void calcular(TpCalculoType tpCalculo, MatriculaCalc matriculaCalc, SrhCalculoModel calculo, Contexto contexto) {
		List<LoopItemCalculoPensaoAlimenticiaModelView> listVerbaPensaoALimenticia = util.obterVerbasPensaoAlimenticia(contexto, tpCalculo, matriculaCalc, calculo.getItens());
		for (LoopItemCalculoPensaoAlimenticiaModelView verbaPensao : listVerbaPensaoALimenticia) {
			// Every pension item gets the calculation person's registration number, which is the
			// first field its toString writes into the summary.
			verbaPensao.setMatricula(calculo.getPessoaPublica().getMatricula());
		}
		
		// With no pension items for this type, nothing is recalculated and the summary is not
		// extended.
		if (listVerbaPensaoALimenticia.isEmpty()) {
			return;
		}
		
		BigDecimal valorBaseBrutaIrrf = util.obterValorBaseBrutaIrrf(tpCalculo, calculo.getItens());
		BigDecimal valorDescontoPrevidencia = util.obterValorDescontoPrevidencia(tpCalculo, calculo.getItens());
		BigDecimal valorDeducaoDependenteIrrf = util.calcularValorDeducaoDependenteIrrf(contexto, calculo.getPessoaPublica().getPessoaFisica());
		// Example: gross base 5000, social security 500 and dependent deduction 200 give a net
		// base of 4300, the IRRF base before any pension.
		BigDecimal valorBaseLiquidaIrrf = valorBaseBrutaIrrf.subtract(valorDescontoPrevidencia).subtract(valorDeducaoDependenteIrrf);
		
		// Exemption is decided once on the gross base; when exempt, the rate, deduction and tax
		// stay zero in every round.
		boolean isentoImpostoRenda = util.isIsentoImpostoRendaLei152702025(contexto, valorBaseBrutaIrrf);
		BigDecimal aliquotaIrrf = isentoImpostoRenda ? BigDecimal.ZERO : contexto.getTabelaIRRF().getAliquotaPorValorBase(valorBaseLiquidaIrrf);
		BigDecimal valorDeducaoIrrf = isentoImpostoRenda ? BigDecimal.ZERO : contexto.getTabelaIRRF().getVlDeducaoPorValorBase(valorBaseLiquidaIrrf);
		BigDecimal valorIrrfCalculadoSemPensao = BigDecimal.ZERO; 
		BigDecimal valorDeducaoLei152702025 = BigDecimal.ZERO;
		if (!isentoImpostoRenda) {
			valorIrrfCalculadoSemPensao = BigDecimalUtil.setScale2(new VlDescontoIRRFService().calcular(contexto.getTabelaIRRF(), valorBaseLiquidaIrrf, valorDeducaoIrrf, aliquotaIrrf));
			// The deduction under the law depends only on the gross base, the table and the
			// period, so it is computed once and subtracted from every round's tax.
			valorDeducaoLei152702025 = ImpostoRendaPessoaFisicaLei152702025.calcularDeducao(valorBaseBrutaIrrf, contexto.getTabelaIRRF(), calculo.getCompetencia());
		}
		
		Integer contadorLoopCalculoPensaoIrrf = 1;
		List<LoopValoresPensaoAlimenticiaImpostoRenda> listLoopValoresCalculados = new ArrayList<LoopValoresPensaoAlimenticiaImpostoRenda>();
		Integer nrVerbaDescontoImpostoRenda = util.obterNrVerba(tpCalculo, calculo.getItens(), TpFunctionType.VLDESCONTOIRRF.name());
		Integer nrVerbaAliquotaImpostoRenda = util.obterNrVerba(tpCalculo, calculo.getItens(), TpFunctionType.ALIQUOTAIRRF.name());
		Integer nrVerbaBaseLiquidaIrrf = util.obterNrVerbaBaseLiquidaIrrf(tpCalculo, calculo.getItens());
		
		LoopValoresPensaoAlimenticiaImpostoRenda loopCalculoValorInicial = new LoopValoresPensaoAlimenticiaImpostoRenda();
		loopCalculoValorInicial.setIndice(0);
		loopCalculoValorInicial.setNrVerbaIrrf(nrVerbaDescontoImpostoRenda);
		loopCalculoValorInicial.setValorBaseLiquidaIrrf(valorBaseLiquidaIrrf);
		// Round 0 holds the tax without any pension, net of the law deduction; it seeds the first
		// pension round.
		loopCalculoValorInicial.setValorDescontoIrrf(valorIrrfCalculadoSemPensao.subtract(valorDeducaoLei152702025));
		loopCalculoValorInicial.setAliquotaIrrf(aliquotaIrrf);
		loopCalculoValorInicial.setValorDeducaoIrrf(valorDeducaoIrrf);
		listLoopValoresCalculados.add(loopCalculoValorInicial);
		
		// Recalcula pensao e IRRF alternadamente ate os valores se estabilizarem (no maximo 10 iteracoes)
		while (contadorLoopCalculoPensaoIrrf <= 10) {
			LoopValoresPensaoAlimenticiaImpostoRenda loopCalculoValor = new LoopValoresPensaoAlimenticiaImpostoRenda(contadorLoopCalculoPensaoIrrf, nrVerbaDescontoImpostoRenda);
			// Sorting by indice descending picks the most recent round, so pensions use the tax
			// from the previous round.
			BigDecimal ultimoValorDescontoIrrf = Ordenador.ordenarDesc(listLoopValoresCalculados, "indice").iterator().next().getValorDescontoIrrf();
			
			// Pension sequences 1 to 10 are probed and gaps are skipped; a pension with a higher
			// sequence is never recalculated here.
			for (int sequencia = 1; sequencia <= 10; sequencia++) {
				LoopItemCalculoPensaoAlimenticiaModelView pensao = util.obterPensao(listVerbaPensaoALimenticia, sequencia);
				if (pensao == null) {
					continue;
				}
				
				BigDecimal valorBaseBrutaPensao = util.calcularValorBasePensaoAlimenticia(contexto, tpCalculo, matriculaCalc, pensao, calculo.getItens());
				// Example: pension base 4000, previous tax 300 and social security 400 give 3300;
				// a percentage applied through Matematica.multiplicar then gives the pension,
				// rounded to two decimals.
				BigDecimal valorBaseLiquidaPensao = valorBaseBrutaPensao.subtract(ultimoValorDescontoIrrf).subtract(valorDescontoPrevidencia);
				BigDecimal valorPensaoRecalculado = BigDecimalUtil.setScale2(Matematica.multiplicar(valorBaseLiquidaPensao, pensao.getPercentual()));
				loopCalculoValor.registrarPensao(sequencia, pensao.getNrVerba(), valorBaseBrutaPensao, valorBaseLiquidaPensao, valorPensaoRecalculado, pensao.getPercentual());
				
			}
			
			BigDecimal valorBaseLiquidaIrrfLoop = valorBaseLiquidaIrrf;
			// The IRRF base for this round is the starting net base minus the total of the
			// pensions just registered.
			valorBaseLiquidaIrrfLoop = valorBaseLiquidaIrrfLoop.subtract(loopCalculoValor.obterValorTotalDescontoPensao());
			
			BigDecimal aliquotaIrrfLoop = isentoImpostoRenda ? BigDecimal.ZERO : contexto.getTabelaIRRF().getAliquotaPorValorBase(valorBaseLiquidaIrrfLoop);
			BigDecimal valorDeducaoIrrfLoop = isentoImpostoRenda ? BigDecimal.ZERO : contexto.getTabelaIRRF().getVlDeducaoPorValorBase(valorBaseLiquidaIrrfLoop);
			BigDecimal valorIrrfCalculadoLoop = isentoImpostoRenda ? BigDecimal.ZERO : BigDecimalUtil.setScale2(new VlDescontoIRRFService().calcular(contexto.getTabelaIRRF(), valorBaseLiquidaIrrfLoop, valorDeducaoIrrfLoop, aliquotaIrrfLoop));
			// The law deduction can exceed the tax, so the result is clamped at zero.
			valorIrrfCalculadoLoop = valorIrrfCalculadoLoop.subtract(valorDeducaoLei152702025);
			if (valorIrrfCalculadoLoop.compareTo(BigDecimal.ZERO) < 0) {
				valorIrrfCalculadoLoop = BigDecimal.ZERO;
			}
			
			loopCalculoValor.setAliquotaIrrf(aliquotaIrrfLoop);
			loopCalculoValor.setValorDeducaoIrrf(valorDeducaoIrrfLoop);
			loopCalculoValor.setValorBaseLiquidaIrrf(valorBaseLiquidaIrrfLoop);
			loopCalculoValor.setValorDescontoIrrf(valorIrrfCalculadoLoop);
	
			// Convergence is tested only from round 2 on; the converged round is still stored so
			// it becomes the final one. Without convergence the loop stops after round 10, leaving
			// rounds 0 to 10.
			if (contadorLoopCalculoPensaoIrrf>1 && util.isValoresEqualizados(listLoopValoresCalculados, loopCalculoValor)) {
				listLoopValoresCalculados.add(loopCalculoValor);
				break;
			}
			
			listLoopValoresCalculados.add(loopCalculoValor);
			contadorLoopCalculoPensaoIrrf++;
		}
		
		String resumo = calculo.getResumo().getConteudo();
		// The summary is extended with a header, one line per pension item and then one line per
		// round.
		resumo += "\r\n\r\n**** Cálculo da Pensão Alimentícia com Base no Valor Líquido do Imposto de Renda - Fórmula Aplicável conforme orientações da RFB. ****\r\n\r\n";
		for (LoopItemCalculoPensaoAlimenticiaModelView verbaPensao : listVerbaPensaoALimenticia) {
			resumo += verbaPensao.toString() + "\r\n";
		}
		resumo += "\r\n";
		// Rounds are written in ascending indice, from the pension-free round 0 to the last.
		for (LoopValoresPensaoAlimenticiaImpostoRenda loop : Ordenador.ordenarAsc(listLoopValoresCalculados, "indice")) {
			resumo += loop.toString()+"\r\n";
		}
		calculo.getResumo().setConteudo(resumo);
		
		// The highest indice is the final round whose values are written back to the items.
		LoopValoresPensaoAlimenticiaImpostoRenda ultimoLoopCalculo = Ordenador.ordenarDesc(listLoopValoresCalculados, "indice").iterator().next();
		for (SrhItemCalculoModel itemCalculo : calculo.getItens()) {
			// Only items of the calculation type being processed are overwritten.
			if (!itemCalculo.getVerba().getTpCalculo().equals(tpCalculo)) {
				continue;
			}
			
			// The IRRF discount, rate and net base verbas are matched first; any other item can
			// only receive a pension value.
			if (itemCalculo.getVerba().getNrVerba().equals(nrVerbaDescontoImpostoRenda)) {
				itemCalculo.setValor(ultimoLoopCalculo.getValorDescontoIrrf());
				continue;
			}
			else if (itemCalculo.getVerba().getNrVerba().equals(nrVerbaAliquotaImpostoRenda)) {
				itemCalculo.setValor(ultimoLoopCalculo.getAliquotaIrrf());
				continue;
			}
			else if (itemCalculo.getVerba().getNrVerba().equals(nrVerbaBaseLiquidaIrrf)) {
				itemCalculo.setValor(ultimoLoopCalculo.getValorBaseLiquidaIrrf());
				continue;
			}
			
			// Items whose verba has no pension in the final round get null here and keep their
			// value.
			BigDecimal valorPensao = util.obterValorPensaoCalculada(itemCalculo.getVerba().getNrVerba(), ultimoLoopCalculo);
			if (valorPensao != null) {
				itemCalculo.setValor(valorPensao);
			}
		}
		
	}

	/**
	 * Collects the distinct calculation types of the items; HashSet order is unspecified, so the
	 * order in which types are processed is not fixed.
	 */
	private Set<TpCalculoType> obterSetTpCalculo(List<SrhItemCalculoModel> listItensCalculo) {
		Set<TpCalculoType> setTpCalculo = new HashSet<TpCalculoType>();
		for (SrhItemCalculoModel itemCalculo : listItensCalculo) {
			setTpCalculo.add(itemCalculo.getVerba().getTpCalculo());
		}
		return setTpCalculo;
	}
	
	

}
