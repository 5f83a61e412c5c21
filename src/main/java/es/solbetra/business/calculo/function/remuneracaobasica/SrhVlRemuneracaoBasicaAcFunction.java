/*
 * Computes one of two parts of basic pay for a combination of matrículas, selected by
 * parteEfetivo, counting only matrículas whose regime equals tipoPrevidencia. It splits the list
 * with PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado. Each value comes from
 * RemuneracaoBasicaUtil.calcular, using the TIPOREMUNERACAOBASICA parameter or PROPORCIONAL when
 * it is absent.
 */
package es.solbetra.business.calculo.function.remuneracaobasica;

import es.solbetra.business.calculo.function.PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.types.TpPrevidenciaType;
import java.math.BigDecimal;
import java.util.List;

/**
 * Remuneração básica numa combinação de agente político ou comissionado com efetivo, separada
 * pelo regime de previdência: a parte 1 é a remuneração do agente político ou comissionado, quando
 * ele contribui para o regime; a parte 2 é a remuneração de efetivo (a informada na matrícula do
 * comissionado ou a dos efetivos da combinação), quando o efetivo contribui para o regime.
 */
public class SrhVlRemuneracaoBasicaAcFunction extends SrhAbstractFunctionBigDecimal {

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;
	private TpPrevidenciaType tipoPrevidencia;
	/**
	 * False selects the agente político or comissionado part, and true selects the efetivo part.
	 */
	private boolean parteEfetivo;

	public SrhVlRemuneracaoBasicaAcFunction(String nome, Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas,
			TpPrevidenciaType tipoPrevidencia, boolean parteEfetivo) {
		super(nome, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
		this.tipoPrevidencia = tipoPrevidencia;
		this.parteEfetivo = parteEfetivo;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		Parametro tipo = parametro(parametros, TpParamFuncaoCalculoType.TIPOREMUNERACAOBASICA);
		TpRemuneracaoBasicaType tipoRemuneracao = tipo == null ? TpRemuneracaoBasicaType.PROPORCIONAL : tipo.getAsTpRemuneracaoBasicaType();
		PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado ace = new PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado(matriculas);
		// Requires a non-empty list. With no agente político, comissionado or conselheiro, the
		// first matrícula is used.
		MatriculaCalc ac = ace.getAgentePoliticoOuComissionadoOuConselheiro() != null ? ace.getAgentePoliticoOuComissionadoOuConselheiro() : matriculas.get(0);
		if (!parteEfetivo) {
			if (tipoPrevidencia.equals(ac.getPessoaPublica().getTpPrevidencia())) {
				bigDecimal = RemuneracaoBasicaUtil.calcular(getContexto(), ac, tipoRemuneracao, rc);
			} else {
				rc.append("Matrícula " + ac.getPessoaPublica().getMatricula() + " não é " + tipoPrevidencia);
			}
			return bigDecimal;
		}
		// When the combination has efetivos, their values in the regime are summed, and the
		// informed efetivo remuneration is not consulted.
		if (!ace.getEfetivos().isEmpty()) {
			for (MatriculaCalc efetivo : ace.getEfetivos()) {
				if (tipoPrevidencia.equals(efetivo.getPessoaPublica().getTpPrevidencia())) {
					bigDecimal = bigDecimal.add(RemuneracaoBasicaUtil.calcular(getContexto(), efetivo, tipoRemuneracao, rc));
				}
			}
			return bigDecimal;
		}
		// Without efetivo matrículas, the context's map of informed values wins, and otherwise the
		// value derived from the pessoa pública for the competence is used. If nothing was
		// informed, or the regime differs, the result stays as it was.
		if (ac.getPessoaPublica().isInformadoRemuneracaoEfetivo() && tipoPrevidencia.equals(ac.getPessoaPublica().getTpPrevidencia())) {
			BigDecimal valor = getContexto().getMapPessoaPublicaValorRemuneracaoEfetivo().get(ac.getPessoaPublica().getIdPessoaPublica());
			bigDecimal = valor != null ? valor : ac.getPessoaPublica().obterValorBaseParaRemuneracaoEfetivo(getContexto().getCompetenciaCalculo());
			rc.append("Remuneração de efetivo informada: " + bigDecimal);
		}
		return bigDecimal;
	}
}
