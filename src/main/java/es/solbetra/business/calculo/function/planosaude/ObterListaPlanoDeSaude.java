/*
 * Gives the health-plan validity records held in the context maps, for a registration number or
 * for a dependant's idPessoaFamilia. Each call returns a new ArrayList, even when the map is
 * absent, the key is null or no entry exists, so callers can add to or change the list without
 * touching the context.
 */
package es.solbetra.business.calculo.function.planosaude;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import java.util.Collection;
import java.util.ArrayList;
import java.util.Set;

public class ObterListaPlanoDeSaude {
	public static Collection<? extends SrhPessoaPlanoSaudeVigenciaModel> obterPlanoSaudeMatricula(Contexto contexto, Integer numero) {
		// Planos da matrícula (pelo número) vigentes na competência, já filtrados pela execução.
		if (contexto.getMapMatriculaListaPlanoDeSaude() == null || numero == null) {
			// A null map or a null key gives an empty list instead of an exception.
			return new ArrayList<SrhPessoaPlanoSaudeVigenciaModel>();
		}
		Set<SrhPessoaPlanoSaudeVigenciaModel> planos = contexto.getMapMatriculaListaPlanoDeSaude().get(numero);
		// The set is copied into a new list, so element order follows the set's iteration order.
		return planos == null ? new ArrayList<SrhPessoaPlanoSaudeVigenciaModel>() : new ArrayList<SrhPessoaPlanoSaudeVigenciaModel>(planos);
	}

	public static Collection<? extends SrhPessoaPlanoSaudeVigenciaModel> obterPlanoSaudeDependente(Contexto contexto, Integer idPessoaFamilia) {
		// Planos do dependente (id da pessoa família) vigentes na competência.
		if (contexto.getMapDependentesPlanoDeSaude() == null || idPessoaFamilia == null) {
			return new ArrayList<SrhPessoaPlanoSaudeVigenciaModel>();
		}
		Set<SrhPessoaPlanoSaudeVigenciaModel> planos = contexto.getMapDependentesPlanoDeSaude().get(idPessoaFamilia);
		// Same copy as for registrations: the records are shared with the context, but the list is
		// new.
		return planos == null ? new ArrayList<SrhPessoaPlanoSaudeVigenciaModel>() : new ArrayList<SrhPessoaPlanoSaudeVigenciaModel>(planos);
	}
}
