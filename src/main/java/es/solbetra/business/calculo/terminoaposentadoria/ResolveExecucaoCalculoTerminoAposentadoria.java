/*
 * Builds the calculation execution for one retirement-ending record. It gathers the retiree's
 * verbas of the monthly type followed by those of the retirement-ending type, and wraps the
 * retiree and those verbas as the only matricula of an ExecucaoCalculoMatriculas. The Contexto and
 * VerbasCalculo given to the constructor are reused by every call.
 */
package es.solbetra.business.calculo.terminoaposentadoria;

import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.ExecucaoCalculoMatriculas;
import es.solbetra.business.calculo.bean.VerbasCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.lancamento.SrhTerminoAposentadoriaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.List;

/**
 * Monta a execução do cálculo de término de aposentadoria do aposentado do término, com as verbas
 * do mensal e as do término.
 */
public class ResolveExecucaoCalculoTerminoAposentadoria {

	private Contexto contexto;
	private VerbasCalculo verbasCalculo;

	public ResolveExecucaoCalculoTerminoAposentadoria(Contexto contexto, VerbasCalculo verbasCalculo) {
		this.contexto = contexto;
		this.verbasCalculo = verbasCalculo;
	}

	public ExecucaoCalculo instanciarCalculo(SrhTerminoAposentadoriaModel terminoAposentadoria) {
		SrhAposentadoModel aposentado = terminoAposentadoria.getAposentado();
		List<SrhVerbaModel> verbas = verbasCalculo.getVerbasAposentadoPorTipoCalculo(aposentado, TpCalculoType.MENSAL);
		// addAll changes the list returned for MENSAL, so that list must be one the caller may
		// modify. In the result, the monthly verbas come first and the ending verbas after them.
		verbas.addAll(verbasCalculo.getVerbasAposentadoPorTipoCalculo(aposentado, TpCalculoType.TERMINO_APOSENTADORIA));
		List<MatriculaCalc> matriculas = new ArrayList<MatriculaCalc>();
		matriculas.add(new MatriculaCalc(aposentado, verbas));
		// The same single-element list is passed as both the matriculas and the matriculas for
		// verbas.
		return new ExecucaoCalculoMatriculas(contexto, TpCalculoType.TERMINO_APOSENTADORIA, matriculas, matriculas);
	}
}
