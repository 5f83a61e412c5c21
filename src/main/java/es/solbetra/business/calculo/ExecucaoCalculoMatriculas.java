package es.solbetra.business.calculo;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.bean.MatriculaCalcRescisao;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.lancamento.SrhRescisaoCompModel;
import es.solbetra.types.TpCalculoType;

import java.util.List;

/**
 * Execução de um tipo de cálculo sem regra própria além da comum (décimo complementar, rescisão,
 * rescisão complementar, término de aposentadoria): as matrículas com cálculo recebem o seu, com
 * as matrículas da execução no contexto das funções; a matrícula calculada com rescisão leva a
 * rescisão para o cálculo; o cálculo da rescisão complementar leva também a complementar da
 * competência, e o do término de aposentadoria o término que as funções leem (o último).
 */
public class ExecucaoCalculoMatriculas extends ExecucaoCalculoBase {

	public ExecucaoCalculoMatriculas(Contexto contexto, TpCalculoType tpCalculo, List<MatriculaCalc> matriculasComCalculo, List<MatriculaCalc> matriculasCalculo) {
		// Never discards a cálculo without items.
		super(contexto, tpCalculo, matriculasComCalculo, matriculasCalculo, false);
	}

	@Override
	protected void completarCalculo(SrhCalculoModel calculo, MatriculaCalc matricula) {
		if (matricula instanceof MatriculaCalcRescisao) {
			calculo.setRescisao(((MatriculaCalcRescisao) matricula).getRescisao());
		}
		// Expects every matrícula of a rescisão complementar run to be a MatriculaCalcRescisao;
		// the cast fails otherwise.
		if (TpCalculoType.RESCISAO_COMPLEMENTAR.equals(getTpCalculo())) {
			for (SrhRescisaoCompModel rescisaoComp : ((MatriculaCalcRescisao) matricula).getRescisao().getRescisoesComplementares()) {
				// If more than one complementar falls inside the competência, the last one in the
				// list is kept.
				if (getContexto().getCompetenciaCalculo().isDataEstaDentroDaCompetencia(rescisaoComp.getDtRescisaoComp())) {
					calculo.setRescisaoComp(rescisaoComp);
				}
			}
		}
		if (TpCalculoType.TERMINO_APOSENTADORIA.equals(getTpCalculo())) {
			// Always the last término, whatever the competência.
			calculo.setTerminoAposentadoria(matricula.getPessoaPublica().getAsAposentado().getUltimoTerminoAposentadoria());
		}
	}
}
