package es.solbetra.business.calculo.function.remuneracaobasica.vlrembasica;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.remuneracaobasica.RemuneracaoBasicaUtil;
import es.solbetra.business.calculo.function.remuneracaobasica.TpRemuneracaoBasicaType;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import java.math.BigDecimal;
import java.util.List;

/**
 * Remuneração básica da matrícula (numa combinação, a do agente político, comissionado ou
 * conselheiro): proporcional aos dias de remuneração básica do mês (padrão), integral na carga
 * horária da matrícula (INTEGRALCHM) ou integral na do cargo (INTEGRALCHC).
 */
public class SrhVlRemuneracaoBasicaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlRemuneracaoBasica";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhVlRemuneracaoBasicaFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		Parametro tipo = parametro(parametros, TpParamFuncaoCalculoType.TIPOREMUNERACAOBASICA);
		// Without TipoRemuneracaoBasica the pay is proportional to the days.
		TpRemuneracaoBasicaType tipoRemuneracao = tipo == null ? TpRemuneracaoBasicaType.PROPORCIONAL : tipo.getAsTpRemuneracaoBasicaType();
		rc.append("Tipo: " + tipoRemuneracao);
		// Only the main enrolment of the combination is calculated; the other enrolments are not
		// read here.
		bigDecimal = RemuneracaoBasicaUtil.calcular(getContexto(), matriculaPrincipal(matriculas), tipoRemuneracao, rc);
		return bigDecimal;
	}
}
