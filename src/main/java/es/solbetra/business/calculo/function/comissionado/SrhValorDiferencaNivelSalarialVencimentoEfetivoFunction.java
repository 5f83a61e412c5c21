/*
 * Computes the difference between the integral basic pay of a commissioned matrícula and the
 * efetivo salary, prorates it by days worked in one of three ways, and floors it at zero.
 * PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado splits the matrículas list into roles.
 * The efetivo salary comes from the efetivo matrícula when there is one. Otherwise it comes from a
 * value recorded in the context for the person, and failing that from the person's own base.
 */
package es.solbetra.business.calculo.function.comissionado;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.remuneracaobasica.RemuneracaoBasicaUtil;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.SrhCompetenciaModel;

public class SrhValorDiferencaNivelSalarialVencimentoEfetivoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ValorDiferencaNivelSalarialVencimentoEfetivo";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhValorDiferencaNivelSalarialVencimentoEfetivoFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// diferença entre o nível salarial da função de confiança e o vencimento do efetivo, com a
		// proporcionalidade aos dias trabalhados aplicada conforme TipoRetornoFuncaoConfianca
		rc.appendRecuo();
		Parametro tipoRetornoParametro = parametro(parametros, TpParamFuncaoCalculoType.TIPORETORNOFUNCAOCONFIANCA);
		// Without TIPORETORNOFUNCAOCONFIANCA, the whole difference is prorated.
		TpTipoRetornoFuncaoConfiancaType tipoRetorno = tipoRetornoParametro == null ? TpTipoRetornoFuncaoConfiancaType.VALOR_DIFERENCA_PROPORCIONAL
				: tipoRetornoParametro.getAsTipoRetornoFuncaoConfianca();
		PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado ace = new PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado(matriculas);
		// When no agente político, comissionado or conselheiro is found, the first matrícula is
		// used. An empty list throws IndexOutOfBoundsException here.
		MatriculaCalc comissionado = ace.getAgentePoliticoOuComissionadoOuConselheiro() != null ? ace.getAgentePoliticoOuComissionadoOuConselheiro() : matriculas.get(0);
		SrhCompetenciaModel competencia = getContexto().getCompetenciaCalculo();
		BigDecimal nivel = RemuneracaoBasicaUtil.valorIntegral(getContexto(), comissionado, competencia);
		BigDecimal salario;
		if (ace.getEfetivo() != null) {
			salario = RemuneracaoBasicaUtil.valorIntegral(getContexto(), ace.getEfetivo(), competencia);
		} else {
			// A value recorded in the context for this person takes precedence over the person's
			// own base salary.
			BigDecimal informado = getContexto().getMapPessoaPublicaValorRemuneracaoEfetivo().get(comissionado.getPessoaPublica().getIdPessoaPublica());
			salario = informado != null ? informado : comissionado.getPessoaPublica().obterValorBaseParaRemuneracaoEfetivo(competencia);
		}
		int diasMes = DiasCompetencia.diasDoMes(getContexto(), competencia);
		// Days worked are counted on the commissioned matrícula, not on the efetivo one.
		BigDecimal dias = new BigDecimal(DiasCompetencia.diasTrabalhados(getContexto(), comissionado, competencia, true));
		// Example: 15 days worked in a 30-day month gives a factor of 0.5.
		BigDecimal fator = Matematica.dividir(dias, new BigDecimal(diasMes));
		rc.append("Nível: " + nivel + ", vencimento efetivo: " + salario + ", dias: " + dias + "/" + diasMes + " (" + tipoRetorno + ")");
		BigDecimal diferenca;
		// Example: level 5000, salary 3000 and factor 0.5. Proportional level minus salary gives
		// 2500 - 3000 = -500, which becomes 0. Level minus proportional salary gives 5000 - 1500 =
		// 3500. The default gives (5000 - 3000) x 0.5 = 1000.
		if (TpTipoRetornoFuncaoConfiancaType.NIVEL_PROPORCIONAL_MENOS_SALARIO.equals(tipoRetorno)) {
			diferenca = Matematica.multiplicar(nivel, fator).subtract(salario);
		} else if (TpTipoRetornoFuncaoConfiancaType.NIVEL_MENOS_SALARIO_PROPORCIONAL.equals(tipoRetorno)) {
			diferenca = nivel.subtract(Matematica.multiplicar(salario, fator));
		} else {
			diferenca = Matematica.multiplicar(nivel.subtract(salario), fator);
		}
		// A negative or zero difference yields zero, never a negative amount, and no reference is
		// set on any path.
		bigDecimal = diferenca.signum() > 0 ? diferenca : BigDecimal.ZERO;
		return bigDecimal;
	}
}
