/*
 * Calculation function that picks one enrolment from a combination and computes its basic pay with
 * RemuneracaoBasicaUtil.calcular, using the requested calculation type or PROPORCIONAL when none
 * is given. Selection starts from the main enrolment, and when the ACEfetivo parameter is present
 * it switches to the first enrolment of that public person type.
 */
package es.solbetra.business.calculo.function.remuneracaobasica.vlremuneracaofixa;

import es.brucutu.business.ExceptionBusiness;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.remuneracaobasica.RemuneracaoBasicaUtil;
import es.solbetra.business.calculo.function.remuneracaobasica.TpRemuneracaoBasicaType;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.types.TipoPessoaPublicaType;
import java.math.BigDecimal;
import java.util.List;

/**
 * Remuneração básica da matrícula do tipo informado em ACEfetivo (agente político, comissionado ou
 * efetivo) numa combinação; sem ACEfetivo, a da matrícula principal.
 */
public class SrhVlRemuneracaoFixaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlRemuneracaoFixa";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhVlRemuneracaoFixaFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		Parametro tipo = parametro(parametros, TpParamFuncaoCalculoType.TIPOREMUNERACAOBASICA);
		TpRemuneracaoBasicaType tipoRemuneracao = tipo == null ? TpRemuneracaoBasicaType.PROPORCIONAL : tipo.getAsTpRemuneracaoBasicaType();
		Parametro acEfetivo = parametro(parametros, TpParamFuncaoCalculoType.ACEFETIVO);
		// The main enrolment is only a default; it is dropped as soon as ACEfetivo is present.
		MatriculaCalc matricula = matriculaPrincipal(matriculas);
		if (acEfetivo != null) {
			TipoPessoaPublicaType tipoPessoa = acEfetivo.getAsTpACEfetivo();
			// Resetting to null makes a missing match detectable instead of silently keeping the
			// main enrolment.
			matricula = null;
			for (MatriculaCalc m : matriculas) {
				// The first enrolment in list order whose public person type equals the requested
				// one wins.
				if (tipoPessoa.equals(m.getPessoaPublica().getTipoPessoaPublica())) {
					matricula = m;
					break;
				}
			}
			// With no enrolment of the requested type, the function returns without calculating,
			// and the trace records why.
			if (matricula == null) {
				rc.append("Sem matrícula " + tipoPessoa + " na combinação");
				return bigDecimal;
			}
		}
		// This is the same helper VlRemuneracaoBasica uses, so both give equal results for the
		// same enrolment and type.
		bigDecimal = RemuneracaoBasicaUtil.calcular(getContexto(), matricula, tipoRemuneracao, rc);
		return bigDecimal;
	}
}
