/*
 * Every run first totals the configured group as the gross base. Unless the BASE type with a BRUTA
 * TIPOBASEIRRF asks for that gross total, it subtracts the deduction and the inactive exemption,
 * floors the result at zero, and reads the rate and the fixed deduction for the net base from the
 * current table. The Tipo chosen at construction picks what is returned, and DESCONTO goes on to
 * calcularDesconto. The VlBase, VlDeducao and VlDesconto factories build this class with their own
 * name and Tipo.
 */
package es.solbetra.business.calculo.function.irrf.vlbase;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.irrf.IrrfFunctionUtil;
import es.solbetra.business.calculo.function.irrf.TpBaseIRRFType;
import es.solbetra.business.calculo.function.irrf.VlDescontoIRRFService;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.vltotalagrupador.VlTotalAgrupadorFunction;
import es.solbetra.business.calculo.util.lei152702025.ImpostoRendaPessoaFisicaLei152702025;
import es.solbetra.types.funcao.TpFunctionIrrfType;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * Funções do IRRF sobre a base do agrupador: a base bruta (total do agrupador, com os descontos
 * que nele incidem subtraindo), a base líquida (bruta menos o desconto simplificado ou a dedução
 * por dependentes, e menos a parcela isenta dos inativos com 65 anos), a alíquota e a parcela a
 * deduzir da faixa da base líquida e o desconto do imposto, já com a redução da Lei 15.270/2025.
 */
public class SrhVlBaseIRRFFunction extends SrhAbstractFunctionBigDecimal {

	/**
	 * Selects which value calcular returns; BASE is the net base unless the TIPOBASEIRRF parameter
	 * asks for BRUTA.
	 */
	public enum Tipo {
		BASE, ALIQUOTA, DEDUCAO, DESCONTO
	}

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;
	private Tipo tipo;

	public SrhVlBaseIRRFFunction(String nome, Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas, Tipo tipo) {
		super(nome, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
		this.tipo = tipo;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		MatriculaCalc matricula = matriculaPrincipal(matriculas);
		// CODAGRUPADOR is mandatory here and is re-wrapped as the only parameter of a nested
		// VlTotalAgrupadorFunction over the same registrations.
		Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
		BigDecimal baseBruta = calcularFuncao(new VlTotalAgrupadorFunction(getContexto(),
				new Parametros(Arrays.asList(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), codAgrupador))), matriculas));
		Parametro tipoBase = parametro(parametros, TpParamFuncaoCalculoType.TIPOBASEIRRF);
		// This is the gross-base exit: no deduction, exemption or table lookup runs.
		if (Tipo.BASE.equals(tipo) && tipoBase != null && TpBaseIRRFType.BRUTA.equals(tipoBase.getAsTpBaseIRRF())) {
			bigDecimal = baseBruta;
			rc.append("Base bruta: " + bigDecimal);
			return bigDecimal;
		}
		BigDecimal deducao = IrrfFunctionUtil.deducaoBase(getContexto(), matricula);
		BigDecimal isencao = IrrfFunctionUtil.isencaoInativo(getContexto(), matricula, baseBruta);
		// Worked example: gross 5000, deduction 600 and exemption 0 give 4400; gross 500 with
		// deduction 600 would go negative and is floored to 0.
		BigDecimal baseLiquida = baseBruta.subtract(deducao).subtract(isencao).max(BigDecimal.ZERO);
		rc.append("Base líquida: " + baseBruta + " - " + deducao + (IrrfFunctionUtil.isDescontoSimplificado(matricula) ? " (desconto simplificado)" : " (dependentes)")
				+ (isencao.signum() > 0 ? " - " + isencao + " (isenção 65 anos)" : "") + " = " + baseLiquida);
		// The rate and the fixed deduction come from the bracket of the net base, not of the gross
		// one.
		BigDecimal aliquota = IrrfFunctionUtil.tabela(getContexto()).getAliquotaPorValorBase(baseLiquida);
		BigDecimal parcelaDeduzir = IrrfFunctionUtil.tabela(getContexto()).getVlDeducaoPorValorBase(baseLiquida);
		switch (tipo) {
		case ALIQUOTA:
			bigDecimal = aliquota;
			// The reference is the rate with trailing zeros stripped, so 27.50 becomes 27.5.
			setReferencia(aliquota.stripTrailingZeros().toPlainString());
			break;
		case DEDUCAO:
			bigDecimal = parcelaDeduzir;
			break;
		case DESCONTO:
			bigDecimal = calcularDesconto(matricula, baseBruta, baseLiquida, aliquota, parcelaDeduzir);
			break;
		default:
			bigDecimal = baseLiquida;
		}
		return bigDecimal;
	}

	/**
	 * Order matters: both exemptions return zero before any table arithmetic, and the law's
	 * reduction is applied only to a computed tax.
	 */
	private BigDecimal calcularDesconto(MatriculaCalc matricula, BigDecimal baseBruta, BigDecimal baseLiquida, BigDecimal aliquota, BigDecimal parcelaDeduzir) {
		// The dependant count is emitted as a separate function item on every DESCONTO run, exempt
		// ones included, because it runs before the checks.
		gerarItemFuncao(TpFunctionIrrfType.NRDEPENDENTESIRRF, new BigDecimal(IrrfFunctionUtil.nrDependentes(getContexto(), matricula)));
		setReferencia(aliquota.stripTrailingZeros().toPlainString());
		if (IrrfFunctionUtil.isIsentoMolestiaGrave(getContexto(), matricula)) {
			rc.append("Isento por moléstia grave");
			return BigDecimal.ZERO;
		}
		// This exemption is judged on the gross base, not the net one.
		if (ImpostoRendaPessoaFisicaLei152702025.ehIsentoLei152702025(baseBruta, getContexto().getTabelaIRRF(), getContexto().getCompetenciaCalculo())) {
			rc.append("Isento pela Lei 15.270/2025: rendimentos de " + baseBruta);
			return BigDecimal.ZERO;
		}
		BigDecimal imposto = new VlDescontoIRRFService().calcular(getContexto().getTabelaIRRF(), baseLiquida, parcelaDeduzir, aliquota);
		rc.append(baseLiquida + " x " + aliquota + "% - " + parcelaDeduzir + " = " + imposto);
		BigDecimal reducao = ImpostoRendaPessoaFisicaLei152702025.calcularDeducao(baseBruta, getContexto().getTabelaIRRF(), getContexto().getCompetenciaCalculo());
		// The reduction is applied only when positive and never takes the tax below zero: a tax of
		// 300 with a reduction of 350 gives 0.
		if (reducao.signum() > 0) {
			imposto = imposto.subtract(reducao).max(BigDecimal.ZERO);
			rc.append("Redução da Lei 15.270/2025: " + reducao + " = " + imposto);
		}
		return imposto;
	}
}
