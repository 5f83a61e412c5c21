/*
 * Holds night-shift additions grouped by key, and returns the ones of a key whose competência
 * matches the one asked for.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.movimento.SrhAdicionalNoturnoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lista de SrhAdicionalNoturnoModel por chave (id da matrícula, salvo quando dito), montada pelo Extrai correspondente.
 */
public class AdicionaisNoturnosCalc extends MapaDeListas<Integer, SrhAdicionalNoturnoModel> {

	public AdicionaisNoturnosCalc() {
		super();
	}

	public AdicionaisNoturnosCalc(Map<Integer, List<SrhAdicionalNoturnoModel>> elementos) {
		super(elementos);
	}

	/**
	 * Adicionais noturnos da matrícula lançados na competência.
	 */
	public List<SrhAdicionalNoturnoModel> getAdicionaisNoturnosPorCompetencia(Integer idPessoaPublica, SrhCompetenciaModel competencia) {
		// A new list on every call, empty when the key is absent or the competência is null. The
		// stored list is never modified.
		List<SrhAdicionalNoturnoModel> lista = new ArrayList<SrhAdicionalNoturnoModel>();
		List<SrhAdicionalNoturnoModel> adicionais = getElementos().get(idPessoaPublica);
		if (adicionais == null || competencia == null) {
			return lista;
		}
		for (SrhAdicionalNoturnoModel adicional : adicionais) {
			// Compared with isEquals. Entries without a competência are skipped.
			if (adicional.getCompetencia() != null && adicional.getCompetencia().isEquals(competencia)) {
				lista.add(adicional);
			}
		}
		return lista;
	}
}
