/*
 * Computes a split-pension pensioner's RPPS discount. It runs the originator base function, then
 * takes a rate from the previdência table in force for the competência using the originator's
 * total. That rate is applied to this pensioner's share base, and the result is recorded as the
 * reference and as a discount item.
 */
package es.solbetra.business.calculo.function.previdencia.servidororiginador;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.types.funcao.TpFunctionPrevidenciaType;

public class SrhValorDescontoPrevidenciaRppsServidorOriginadorFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlDescontoPrevidenciaRppsServidorOriginador";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhValorDescontoPrevidenciaRppsServidorOriginadorFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Desconto da cota: a base da cota (excedente do teto rateado) vezes a alíquota da tabela
		// vigente para o total pago pelo servidor originador.
		rc.appendRecuo();
		SrhValorBasePrevidenciaRppsServidorOriginadorFunction baseFunction = new SrhValorBasePrevidenciaRppsServidorOriginadorFunction(getContexto(), parametros, matriculas);
		BigDecimal base = calcularFuncao(baseFunction);
		// A zero or negative share base ends with zero before any table is looked up.
		if (base.signum() <= 0) {
			bigDecimal = BigDecimal.ZERO;
			return bigDecimal;
		}
		SrhPrevidenciaVigenciaModel vigencia = matriculas.get(0).getPessoaPublica().getPrevidencia().getTabelaVigenteEm(getContexto().getCompetenciaCalculo());
		if (vigencia == null) {
			rc.append("Sem tabela de previdência vigente");
			bigDecimal = BigDecimal.ZERO;
			return bigDecimal;
		}
		// Reads the total stored by this same baseFunction instance, so it relies on
		// calcularFuncao having already run it.
		BigDecimal aliquota = vigencia.obterAliquotaAposentadoPensionistaPorValorBase(baseFunction.getValorTotalOriginador());
		// Fallback when the retiree/pensioner rate lookup gives null: a table with no bands yields
		// zero, otherwise the general by-base rate for the originator's total is used.
		if (aliquota == null) {
			aliquota = vigencia.getPrevidenciaFaixaCollection() == null || vigencia.getPrevidenciaFaixaCollection().isEmpty() ? BigDecimal.ZERO
					: vigencia.getAliquotaPrevidenciaPorBase(baseFunction.getValorTotalOriginador());
		}
		// Example: a share base of 375 at 11% gives 41.25.
		bigDecimal = Matematica.multiplicar(base, Matematica.dividirPorCem(aliquota));
		rc.append("Desconto: " + base + " x " + aliquota + "% = " + bigDecimal);
		setReferencia(aliquota.stripTrailingZeros().toPlainString());
		gerarItemFuncao(TpFunctionPrevidenciaType.VLDESCONTOPREVIDENCIA, bigDecimal);
		return bigDecimal;
	}
}
