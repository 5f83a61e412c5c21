/*
 * Calculation function returning the value of a salary level at the end of the current competence.
 * When both the table code and the level code parameters are given, it searches the context's
 * salary levels for that pair. Otherwise it uses the level that RemuneracaoBasicaUtil resolves for
 * the main enrolment on that date.
 */
package es.solbetra.business.calculo.function.remuneracaobasica.nivelsalarial;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.remuneracaobasica.RemuneracaoBasicaUtil;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.model.SrhNivelSalarialModel;
import java.util.Date;

public class SrhVlNivelSalarialFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlNivelSalarial";

	private AssinaturaFunction assinatura;
	private List<MatriculaCalc> matriculas;

	public SrhVlNivelSalarialFunction(Contexto contexto, AssinaturaFunction assinatura, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.assinatura = assinatura;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// valor, na competência, do nível da tabela informados; sem eles, o do nível da matrícula
		rc.appendRecuo();
		Parametros parametros = assinatura.extrairParametros();
		String codigoTabela = parametroString(parametros, TpParamFuncaoCalculoType.CODIGOTABELA);
		String codigoNivel = parametroString(parametros, TpParamFuncaoCalculoType.CODIGONIVEL);
		// Setting the last day to 23:59 lets both the level lookup and getValor see the whole
		// final day of the competence.
		Date data = TreatDate.ajustaHoraPara23e59(getContexto().getCompetenciaCalculo().getUltimoDia());
		SrhNivelSalarialModel nivel = null;
		// The explicit search needs both codes; giving only one falls back to the enrolment's own
		// level.
		if (codigoTabela != null && codigoNivel != null) {
			for (SrhNivelSalarialModel candidato : getContexto().getNiveisSalariais()) {
				// Codes are compared with the trimmed stored table and level numbers. Levels
				// without a table are skipped, and the first match in the context's list wins.
				if (candidato.getTabela() != null && codigoTabela.equals(TreatNull.getString(candidato.getTabela().getNrTabelaNivelSalarial()).trim())
						&& codigoNivel.equals(TreatNull.getString(candidato.getNrNivelSalarial()).trim())) {
					nivel = candidato;
					break;
				}
			}
			// An explicit code pair that matches no level is an error rather than a zero value.
			if (nivel == null) {
				throw new ExceptionBusiness("Nível salarial " + codigoNivel + " da tabela " + codigoTabela + " não encontrado.");
			}
		} else {
			nivel = RemuneracaoBasicaUtil.nivelSalarial(getContexto(), matriculaPrincipal(matriculas).getPessoaPublica(), data);
		}
		// This is reached only on the fallback path, when the main enrolment has no level;
		// bigDecimal is then returned as it stands.
		if (nivel == null) {
			rc.append("Sem nível salarial");
			return bigDecimal;
		}
		BigDecimal valor = nivel.getValor(data);
		// A level with no value on that date yields zero.
		bigDecimal = valor == null ? BigDecimal.ZERO : valor;
		rc.append("Nível " + nivel.getNrNivelSalarial() + ": " + bigDecimal);
		return bigDecimal;
	}
}
