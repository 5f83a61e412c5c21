/*
 * Computes an extra RGPS employer amount when the rate differs between competencies, by revisiting
 * vacation calculations already processed in other competencies. It reads a verba number and a
 * rate kind from the parameters, finds the RGPS registration, and takes the current rate from the
 * table of the calculation competency. Each earlier vacation value of that verba is then priced
 * again with the current rate. Each difference is logged and added to the result, which is
 * negative when the rate went down.
 */
package es.solbetra.business.calculo.function.previdencia.alteracaoaliquota;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.previdencia.PrevidenciaCalculosProcessadosUtil;
import es.solbetra.business.calculo.function.previdencia.patronal.PatronalPrevidenciaUtil;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.tipocodigo.TpCodigoTipoPatronalPrevidenciaType;

public class SrhValorDiferencaPrevidenciaPorAlteracaoAliquotaFunction extends SrhAbstractFunctionBigDecimal {

	public static final String NOME_UPPER = "VALORDIFERENCAPREVIDENCIAPORALTERACAOALIQUOTA";
	private static final String NOME_FUNCTION = "ValorDiferencaPrevidenciaPorAlteracaoAliquota";

	private List<MatriculaCalc> matriculas;
	private Parametros parametros;

	public SrhValorDiferencaPrevidenciaPorAlteracaoAliquotaFunction(Contexto contexto, List<MatriculaCalc> matriculas, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		// Quando a alíquota patronal do RGPS mudou entre competências, a verba patronal já apurada
		// nas férias processadas de outra competência é refeita com a alíquota vigente: a base é
		// o valor apurado dividido pela alíquota antiga; a diferença, base x (nova - antiga).
		rc.appendRecuo();
		bigDecimal = BigDecimal.ZERO;
		// The context flag short-circuits everything, so without it the parameters are never read.
		if (!getContexto().isExisteDiferenciaAliquotasRGPSEntreCompetencias()) {
			rc.append("Sem alteração de alíquota do RGPS entre competências");
			return bigDecimal;
		}
		Integer nrVerba = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODVERBA).getAsInteger();
		TipoAliquotaPrevidenciaType tipoAliquota = TipoAliquotaPrevidenciaType.valueOf(
				parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPOALIQUOTAPREVIDENCIA).getAsString().trim().toUpperCase());
		// Only RATFAP selects the RAT x FAP rate; PATRONAL maps to the principal employer rate.
		TpCodigoTipoPatronalPrevidenciaType tipoPatronal = TipoAliquotaPrevidenciaType.RATFAP.equals(tipoAliquota)
				? TpCodigoTipoPatronalPrevidenciaType.RATFAP : TpCodigoTipoPatronalPrevidenciaType.PRINCIPAL;
		MatriculaCalc matricula = PatronalPrevidenciaUtil.matriculaDoRegime(matriculas, TpPrevidenciaType.RGPS);
		if (matricula == null) {
			return bigDecimal;
		}
		BigDecimal aliquotaAtual = PatronalPrevidenciaUtil.aliquota(
				PatronalPrevidenciaUtil.vigencia(getContexto(), matricula, TpPrevidenciaType.RGPS, getContexto().getCompetenciaCalculo()), matricula, tipoPatronal);
		for (SrhCalculoModel calculo : getContexto().getCalculosFeriasJaProcessadas()) {
			// These calculations are skipped: those of another person, those without a competency,
			// and those in the calculation's own competency, which already uses the current rate.
			if (calculo.getPessoaPublica() == null || !matricula.getPessoaPublica().getIdPessoaPublica().equals(calculo.getPessoaPublica().getIdPessoaPublica())
					|| calculo.getCompetencia() == null || PrevidenciaCalculosProcessadosUtil.mesmaCompetencia(calculo.getCompetencia(), getContexto().getCompetenciaCalculo())) {
				continue;
			}
			SrhItemCalculoModel item = calculo.getItemPorVerba(nrVerba);
			if (item == null || item.getValor() == null || item.getValor().signum() == 0) {
				continue;
			}
			BigDecimal aliquotaAnterior = PatronalPrevidenciaUtil.aliquota(
					PatronalPrevidenciaUtil.vigencia(getContexto(), matricula, TpPrevidenciaType.RGPS, calculo.getCompetencia()), matricula, tipoPatronal);
			// A zero old rate is skipped because it is the divisor below. An unchanged rate gives
			// no difference.
			if (aliquotaAnterior.signum() == 0 || aliquotaAnterior.compareTo(aliquotaAtual) == 0) {
				continue;
			}
			// Example: 2000 paid at 20% gives a base of 2000 / 0.20 = 10000. With a current rate
			// of 22%, the difference is 10000 x 0.02 = 200. Had the rate fallen to 18%, it would
			// be -200.
			BigDecimal base = Matematica.dividir(item.getValor(), Matematica.dividirPorCem(aliquotaAnterior));
			BigDecimal diferenca = Matematica.multiplicar(base, Matematica.dividirPorCem(aliquotaAtual.subtract(aliquotaAnterior)));
			rc.append("Férias " + calculo.getCompetencia().getNrMesCompetencia() + "/" + calculo.getCompetencia().getNrAnoCompetencia() + ": base " + base + " x ("
					+ aliquotaAtual + "% - " + aliquotaAnterior + "%) = " + diferenca);
			bigDecimal = bigDecimal.add(diferenca);
		}
		return bigDecimal;
	}
}
