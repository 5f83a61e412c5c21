/*
 * Looks up one employer contribution rate, of the kind fixed at construction, for the
 * social-security regime named by the TIPOPREVIDENCIA parameter. calcular picks that regime's
 * enrollment, finds the table in force for the calculation period and reads the requested rate
 * from it, keeping the rate as both result and reference.
 */
package es.solbetra.business.calculo.function.previdencia.patronal;

import es.solbetra.business.calculo.function.ParametroObrigatorioValidator;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.tipocodigo.TpCodigoTipoPatronalPrevidenciaType;

import java.math.BigDecimal;
import java.util.List;

/**
 * Alíquota patronal (principal, RAT x FAP, suplementar ou taxa de administração) da tabela de
 * previdência vigente do regime pedido (TipoPrevidencia).
 */
public class SrhAliquotaPatronalTipoFunction extends SrhAbstractFunctionBigDecimal {

	private final TpCodigoTipoPatronalPrevidenciaType tipoPatronal;
	private final TpPrevidenciaType tipoPrevidencia;
	private final List<MatriculaCalc> matriculas;

	public SrhAliquotaPatronalTipoFunction(String nome, Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas,
			TpCodigoTipoPatronalPrevidenciaType tipoPatronal) {
		super(nome, contexto);
		// The required-parameter check runs before TIPOPREVIDENCIA is read on the next line, so
		// that read can rely on the parameter being present.
		new ParametroObrigatorioValidator(nome, parametros, new TpParamFuncaoCalculoType[] { TpParamFuncaoCalculoType.TIPOPREVIDENCIA }).validar();
		this.tipoPrevidencia = parametros.getParametroPorNome(TpParamFuncaoCalculoType.TIPOPREVIDENCIA.name()).getAsTpPrevidencia();
		this.matriculas = matriculas;
		this.tipoPatronal = tipoPatronal;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		MatriculaCalc matricula = PatronalPrevidenciaUtil.matriculaDoRegime(matriculas, tipoPrevidencia);
		SrhPrevidenciaVigenciaModel vigencia = PatronalPrevidenciaUtil.vigencia(getContexto(), matricula, tipoPrevidencia, getContexto().getCompetenciaCalculo());
		// No table in force for the regime in this period gives zero, and the reference is not set
		// on this path.
		if (vigencia == null) {
			rc.append("Sem tabela de previdência " + tipoPrevidencia + " vigente: alíquota 0");
			bigDecimal = BigDecimal.ZERO;
			return bigDecimal;
		}
		bigDecimal = PatronalPrevidenciaUtil.aliquota(vigencia, matricula, tipoPatronal);
		rc.append("Alíquota patronal " + tipoPatronal + " [" + tipoPrevidencia + "]: " + bigDecimal + "%");
		// Reference text drops trailing zeros: 20.00 becomes "20", and 100.00 becomes "100" rather
		// than "1E+2", since toPlainString avoids exponent notation.
		setReferencia(bigDecimal.stripTrailingZeros().toPlainString());
		return bigDecimal;
	}
}
