/*
 * Builds warning texts for terminated registrations that have vacation periods in the competence
 * with no vacation calculation yet. Vacation records are considered only when their registration
 * id is in the given list, and each qualifying period yields one message.
 */
package es.solbetra.business.calculo.rescisao;

import es.brucutu.utils.TreatDate;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Avisos da rescisão para as matrículas rescindidas com férias de gozo na competência que ainda
 * não foram calculadas (as férias não entram no cálculo da rescisão sozinhas).
 */
public class AvisoFeriasSemCalculoNaRescisao {

	public List<String> montarAvisos(List<SrhFeriasModel> ferias, List<SrhPessoaPublicaModel> pessoasPublicas, SrhCompetenciaModel competencia) {
		List<String> avisos = new ArrayList<String>();
		// Null inputs give an empty list instead of an exception.
		if (ferias == null || pessoasPublicas == null) {
			return avisos;
		}
		List<Integer> ids = new ArrayList<Integer>();
		for (SrhPessoaPublicaModel pessoaPublica : pessoasPublicas) {
			ids.add(pessoaPublica.getIdPessoaPublica());
		}
		for (SrhFeriasModel f : ferias) {
			// Records with no registration, with no periods, or whose registration is not in the
			// list are skipped.
			if (f.getPessoaPublica() == null || !ids.contains(f.getPessoaPublica().getIdPessoaPublica()) || f.getPeriodos() == null) {
				continue;
			}
			for (SrhPeriodoFeriasModel periodo : f.getPeriodos()) {
				// A period qualifies when at least one of its days falls in the competence and its
				// calculation collection is null or empty.
				if (periodo.quantidadeDiasDoPeriodoNaCompetencia(competencia) > 0 && (periodo.getCalculos() == null || periodo.getCalculos().isEmpty())) {
					avisos.add("Matrícula " + f.getPessoaPublica().getMatricula() + " - " + f.getPessoaPublica().getNome() + ": férias com gozo de "
							+ TreatDate.formatar(periodo.getDtInicio()) + " a " + TreatDate.formatar(periodo.getDtFim()) + " sem cálculo de férias.");
				}
			}
		}
		return avisos;
	}
}
