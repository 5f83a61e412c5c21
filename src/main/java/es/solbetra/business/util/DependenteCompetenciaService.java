package es.solbetra.business.util;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;

import java.util.Date;

public class DependenteCompetenciaService {

	/**
	 * A family member counts in the competence once born: a birth date after the competence's
	 * last day leaves it out; an unknown birth date keeps it.
	 */
	public static boolean ehDependenteAtivoNaCompetencia(SrhPessoaFamiliaModel pessoaFamilia, SrhCompetenciaModel competencia) {
		Date nascimento = pessoaFamilia.getDataNascimento();
		// A birth on the last day itself still counts, because only a date strictly after it is
		// excluded.
		return nascimento == null || !nascimento.after(competencia.getUltimoDia());
	}
}
