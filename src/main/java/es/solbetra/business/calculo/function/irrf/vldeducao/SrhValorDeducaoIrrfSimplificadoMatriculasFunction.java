/*
 * Computes the simplified IRRF discount for the main registration. For those on the simplified
 * option, it totals the configured group and returns the table's simplified discount capped at
 * that total, logging the outcome in either case.
 */
package es.solbetra.business.calculo.function.irrf.vldeducao;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.irrf.IrrfFunctionUtil;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.vltotalagrupador.VlTotalAgrupadorFunction;
import java.util.Arrays;

public class SrhValorDeducaoIrrfSimplificadoMatriculasFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ValorDeducaoIrrfSimplificado";

	private List<MatriculaCalc> matriculas;
	private AssinaturaFunction assinatura;

	public SrhValorDeducaoIrrfSimplificadoMatriculasFunction(Contexto contexto, List<MatriculaCalc> matriculas, AssinaturaFunction assinatura) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
		this.assinatura = assinatura;
	}

	@Override
	public BigDecimal calcular() {
		// desconto simplificado mensal da tabela vigente, limitado à base do agrupador; zero para quem
		// não optou por ele
		rc.appendRecuo();
		MatriculaCalc matricula = matriculaPrincipal(matriculas);
		// Under progressive taxation it returns here, so the group parameter is never read in that
		// case.
		if (!IrrfFunctionUtil.isDescontoSimplificado(matricula)) {
			rc.append("Cálculo progressivo: sem desconto simplificado");
			return bigDecimal;
		}
		// Parameters come from the signature at calculation time rather than being fixed in the
		// constructor.
		Integer codAgrupador = parametroObrigatorio(assinatura.extrairParametros(), TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
		BigDecimal base = calcularFuncao(new VlTotalAgrupadorFunction(getContexto(),
				new Parametros(Arrays.asList(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), codAgrupador))), matriculas));
		BigDecimal desconto = IrrfFunctionUtil.tabela(getContexto()).getVlDescontoSimplificado();
		// Takes the smaller of total and discount, turning a negative total into zero: with a
		// discount of 500, a total of 400 gives 400, a total of -50 gives 0 and a total of 3000
		// gives 500.
		bigDecimal = base.compareTo(desconto) < 0 ? base.max(BigDecimal.ZERO) : desconto;
		rc.append("Desconto simplificado: " + bigDecimal);
		return bigDecimal;
	}
}
