/*
 * Computes the discount for a set of matrículas in stages. First it finds the matrícula in the
 * requested regime and gets the net base from SrhValorBasePrevidenciaFunction. Retirees and
 * pensioners then get a flat aliquota, while active staff get the progressive bands on a base
 * capped at the ceiling. Amounts already discounted elsewhere are subtracted and the result is
 * checked against the competence ceiling. Intermediate values go to the calculation summary, and a
 * function item is recorded only when the final value is not negative.
 */
package es.solbetra.business.calculo.function.previdencia.vldesconto;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.previdencia.LimitadorTetoPrevidencia;
import es.solbetra.business.calculo.function.previdencia.ValorCalculadoEmFeriasOutrasMatriculas;
import es.solbetra.business.calculo.function.previdencia.ValorCalculadoEmRescisao;
import es.solbetra.business.calculo.function.previdencia.aliquota.SrhAliquotaPrevidenciaFunction;
import es.solbetra.business.calculo.function.previdencia.outrascontribuicoes.vlcontribuicao.SrhVlContribuicaoOutrasContribuicoesFunctionFactory;
import es.solbetra.business.calculo.function.previdencia.patronal.PatronalPrevidenciaUtil;
import es.solbetra.business.calculo.function.previdencia.valorbase.SrhValorBasePrevidenciaFunction;
import es.solbetra.business.calculo.function.previdencia.vlcalculadodescprevferias.SrhVlCalculadoDescPrevFeriasFunctionFactory;
import es.solbetra.business.calculo.function.previdencia.TpBasePrevidenciaType;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpPrevidenciaType;

import java.math.BigDecimal;
import java.util.List;

/**
 * Desconto de previdência de uma combinação de matrículas (ou de aposentado/pensionista): a base
 * do segurado (VlBasePrevidencia, que trata as combinações e o teto dos inativos) com as faixas da
 * tabela vigente do regime; abate o já descontado nas férias da competência, em outros vínculos,
 * em rescisões e em férias de outras matrículas, e fica limitado ao desconto do teto.
 */
public class SrhVlDescontoPrevidenciaMatriculasFunction extends SrhVlDescontoPrevidenciaFunction {

	private static final String NOME_TAG = "Desconto Previdência Matrículas";

	/**
	 * The regime matrícula chosen from this list drives the table and the ceiling, while every
	 * matrícula in it contributes deductions.
	 */
	private final List<MatriculaCalc> matriculas;

	public SrhVlDescontoPrevidenciaMatriculasFunction(Contexto contexto, List<MatriculaCalc> matriculas, Integer codAgrupador, TpPrevidenciaType tipoPrevidencia,
			Parametros parametrosAdicionaisBase) {
		super(NOME_TAG, contexto, codAgrupador, tipoPrevidencia, parametrosAdicionaisBase);
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		MatriculaCalc matricula = PatronalPrevidenciaUtil.matriculaDoRegime(matriculas, getTipoPrevidencia());
		// Returns early without recording a function item.
		if (matricula == null) {
			rc.append("Nenhuma matrícula no regime " + getTipoPrevidencia());
			return bigDecimal;
		}
		// Rebuilt on each call from this function's grouping code and regime, with LIQUIDA as the
		// base type, followed by the extra signature parameters.
		Parametros parametrosBase = new Parametros();
		parametrosBase.add(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), getCodAgrupador()));
		parametrosBase.add(new Parametro(TpParamFuncaoCalculoType.TIPOPREVIDENCIA.name(), getTipoPrevidencia()));
		parametrosBase.add(new Parametro(TpParamFuncaoCalculoType.TIPOBASEPREVIDENCIA.name(), TpBasePrevidenciaType.LIQUIDA));
		parametrosBase.addAll(getParametrosAdicionaisBase());
		SrhValorBasePrevidenciaFunction baseFunction = new SrhValorBasePrevidenciaFunction(getContexto(), parametrosBase, matriculas);
		BigDecimal base = calcularFuncao(baseFunction);
		// A zero or negative base ends the calculation before the table lookup, and no item is
		// recorded.
		if (base.signum() <= 0) {
			return bigDecimal;
		}
		// The table comes from the regime matrícula's previdência in force in the calculation
		// competence.
		SrhPrevidenciaVigenciaModel vigencia = matricula.getPessoaPublica().getPrevidencia().getTabelaVigenteEm(getContexto().getCompetenciaCalculo());
		if (vigencia == null) {
			rc.append("Sem tabela de previdência vigente");
			return bigDecimal;
		}
		BigDecimal desconto;
		if (matricula.isAposentado() || matricula.isPensionista()) {
			// a base dos inativos já é o excedente do teto: alíquota única da faixa
			BigDecimal aliquota = SrhAliquotaPrevidenciaFunction.aliquotaDaBase(vigencia, matricula, base);
			// Example: a base of 1000 with an aliquota of 11 yields 1000 x 0.11 = 110.
			desconto = Matematica.multiplicar(base, Matematica.dividirPorCem(aliquota));
			rc.append("Desconto: " + base + " x " + aliquota + "% = " + desconto);
		} else {
			LimitadorTetoPrevidencia limitador = new LimitadorTetoPrevidencia();
			// limitarAoTeto runs before descontoProgressivo, so the bands are applied only to the
			// part of the base within the ceiling of the table's previdência.
			desconto = limitador.descontoProgressivo(vigencia, limitador.limitarAoTeto(getContexto().getCompetenciaCalculo(), vigencia.getPrevidencia(), base));
			rc.append("Desconto por faixas sobre " + base + ": " + desconto);
		}
		TpCalculoType tipoCalculo = getContexto().getTpCalculo();
		// Deductions run per matrícula. Processed vacation discounts are subtracted only in
		// MENSAL, and other-contribution amounts in MENSAL, DECIMO_2A_PARCELA, RESCISAO and
		// FERIAS. Any other calculation type skips both.
		for (MatriculaCalc m : matriculas) {
			if (TpCalculoType.MENSAL.equals(tipoCalculo)) {
				desconto = desconto.subtract(calcularFuncao(new SrhVlCalculadoDescPrevFeriasFunctionFactory(getContexto()).instanciar(m)));
			}
			if (TpCalculoType.MENSAL.equals(tipoCalculo) || TpCalculoType.DECIMO_2A_PARCELA.equals(tipoCalculo) || TpCalculoType.RESCISAO.equals(tipoCalculo)
					|| TpCalculoType.FERIAS.equals(tipoCalculo)) {
				desconto = desconto.subtract(calcularFuncao(new SrhVlContribuicaoOutrasContribuicoesFunctionFactory(getContexto()).instanciar(m)));
			}
		}
		// Rescission and other-matrícula vacation amounts are subtracted once, for the regime
		// matrícula's person, not once per matrícula.
		desconto = desconto.subtract(new ValorCalculadoEmRescisao().obterValorDescontoPrevidenciaCalculadoEmRescisaoSemConselheiro(rc, getContexto(),
				matricula.getPessoaPublica(), getCodAgrupador()));
		desconto = desconto.subtract(new ValorCalculadoEmFeriasOutrasMatriculas().obterValorDescontoPrevidenciaFerias(rc, getContexto(), matricula.getPessoaPublica()));
		// The competence ceiling check comes after all deductions, so it applies to the net
		// discount.
		desconto = new LimitadorTetoPrevidencia().validarTetoDescontoCompetencia(getContexto(), rc, matricula, matricula.getPessoaPublica().getPrevidencia(), desconto);
		rc.append("Valor desconto previdência: " + desconto);
		// Only a strictly negative net becomes zero with no item recorded, while an exact zero
		// still produces an item. Example: gross 300 minus vacations 200 and other links 150 gives
		// -50, returned as 0.
		if (desconto.signum() < 0) {
			bigDecimal = BigDecimal.ZERO;
			return bigDecimal;
		}
		bigDecimal = desconto;
		gerarItemFuncao(getTpFunction(), bigDecimal);
		return bigDecimal;
	}
}
