/*
 * Groups family members under the getCodPessoa of their pessoa, skipping records without one. When
 * a competência is given, it also skips anyone born after that competência's last day; a new map
 * is built on each call.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Agrupa os dependentes por código da pessoa física do servidor, deixando de fora os que nascem
 * depois da competência.
 */
public class ExtraiDependentes {

	private List<SrhPessoaFamiliaModel> lista;
	/**
	 * May be null, in which case no birth-date filter is applied.
	 */
	private SrhCompetenciaModel competencia;

	public ExtraiDependentes(List<SrhPessoaFamiliaModel> lista, SrhCompetenciaModel competencia) {
		this.lista = lista == null ? new ArrayList<SrhPessoaFamiliaModel>() : lista;
		this.competencia = competencia;
	}

	public Map<Integer, List<SrhPessoaFamiliaModel>> extrairDependentes() {
		Map<Integer, List<SrhPessoaFamiliaModel>> mapa = new HashMap<Integer, List<SrhPessoaFamiliaModel>>();
		for (SrhPessoaFamiliaModel dependente : lista) {
			// A dependent without a pessoa has no key, so it is left out.
			if (dependente.getPessoa() == null) {
				continue;
			}
			// The test uses a strict after, so someone born exactly on getUltimoDia is still
			// included. A null birth date is always kept.
			if (competencia != null && dependente.getDataNascimento() != null && dependente.getDataNascimento().after(competencia.getUltimoDia())) {
				continue;
			}
			// Dependents with the same code are appended in input order.
			mapa.computeIfAbsent(dependente.getPessoa().getCodPessoa(), k -> new ArrayList<SrhPessoaFamiliaModel>()).add(dependente);
		}
		return mapa;
	}
}
