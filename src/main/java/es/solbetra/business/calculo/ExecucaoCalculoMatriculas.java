package es.solbetra.business.calculo;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.bean.MatriculaCalcRescisao;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.types.TpCalculoType;

import java.util.List;

/**
 * Execução de um tipo de cálculo sem regra própria além da comum (décimo complementar, rescisão,
 * rescisão complementar, término de aposentadoria): as matrículas com cálculo recebem o seu, com
 * as matrículas da execução no contexto das funções; a matrícula calculada com rescisão leva a
 * rescisão para o cálculo.
 */
public class ExecucaoCalculoMatriculas extends ExecucaoCalculoBase {

	public ExecucaoCalculoMatriculas(Contexto contexto, TpCalculoType tpCalculo, List<MatriculaCalc> matriculasComCalculo, List<MatriculaCalc> matriculasCalculo) {
		super(contexto, tpCalculo, matriculasComCalculo, matriculasCalculo, false);
	}

	@Override
	protected void completarCalculo(SrhCalculoModel calculo, MatriculaCalc matricula) {
		if (matricula instanceof MatriculaCalcRescisao) {
			calculo.setRescisao(((MatriculaCalcRescisao) matricula).getRescisao());
		}
	}
}
