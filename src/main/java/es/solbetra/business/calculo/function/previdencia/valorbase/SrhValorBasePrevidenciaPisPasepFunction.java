/*
 * Computes the previdência base for only the matrículas subject to PIS or PASEP, as chosen by the
 * mandatory TipoPisPasep parameter. It filters the matrículas and delegates to
 * SrhValorBasePrevidenciaFunction with the remaining parameters.
 */
package es.solbetra.business.calculo.function.previdencia.valorbase;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.types.TipoPisPasepType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import java.util.ArrayList;

public class SrhValorBasePrevidenciaPisPasepFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ValorBasePrevidenciaPisPasep";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhValorBasePrevidenciaPisPasepFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Base de previdência (mesmos parâmetros de VlBasePrevidencia) das matrículas sujeitas ao
		// tipo pedido: PIS para o regime trabalhista CLT, PASEP para o estatutário.
		rc.appendRecuo();
		TipoPisPasepType tipo = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPOPISPASEP).getAsTipoPisPasep();
		List<MatriculaCalc> sujeitas = new ArrayList<MatriculaCalc>();
		for (MatriculaCalc matricula : matriculas) {
			// A matrícula with no labour regime set counts as non-CLT and falls under PASEP. With
			// one CLT and one statutory matrícula, PIS keeps only the CLT one.
			boolean clt = TpEsocialRegimeTrabalhistaType.CLT.equals(matricula.getPessoaPublica().getTpEsocialRegimeTrabalhista());
			if ((TipoPisPasepType.PIS.equals(tipo) && clt) || (TipoPisPasepType.PASEP.equals(tipo) && !clt)) {
				sujeitas.add(matricula);
			}
		}
		// Returning zero here means the delegated base function never receives an empty list.
		if (sujeitas.isEmpty()) {
			rc.append("Nenhuma matrícula sujeita ao " + tipo);
			bigDecimal = BigDecimal.ZERO;
			return bigDecimal;
		}
		Parametros parametrosBase = new Parametros();
		// TipoPisPasep is dropped, matched ignoring case, and every other caller parameter is
		// passed on to the delegated function unchanged.
		for (Parametro parametro : parametros.getParametros()) {
			if (!parametro.getNome().equalsIgnoreCase(TpParamFuncaoCalculoType.TIPOPISPASEP.name())) {
				parametrosBase.add(parametro);
			}
		}
		bigDecimal = calcularFuncao(new SrhValorBasePrevidenciaFunction(getContexto(), parametrosBase, sujeitas));
		rc.append("Base " + tipo + ": " + bigDecimal);
		return bigDecimal;
	}
}
