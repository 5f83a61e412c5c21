/*
 * Loads the verba agrupadora rows of the session's entity through the injected DaoBase and turns
 * each into a VerbaAgrupadoraModelView, all wrapped in one FormulaVerbaAgrupadora. listar builds
 * its query string step by step, so the clauses must keep their order: the optional verba filter
 * goes after the entity filter and before ORDER BY.
 */
package es.solbetra.controlador.configuracao.verbaagrupadora;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhVerbaAgrupadoraModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Verbas agrupadoras da entidade (SRH_VERBAAGRUPADORA) com as verbas que cada uma agrupa.
 */
public class VerbaAgrupadoraControlador {

	/**
	 * Runs the query, and its session supplies the codEntidade that limits the listing.
	 */
	private final DaoBase dao;

	public VerbaAgrupadoraControlador(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Every verba agrupadora of the entity, or only the one of that verba number when nrVerba is
	 * given.
	 */
	@SuppressWarnings("unchecked")
	public FormulaVerbaAgrupadora listar(Integer nrVerba) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaAgrupadoraModel.class);
		consulta.concatenar(" SELECT verbaAgrupadora FROM SrhVerbaAgrupadoraModel verbaAgrupadora ");
		// JOIN FETCH loads each row's verba with it, so the view constructor can read its number
		// and name.
		consulta.concatenar(" JOIN FETCH verbaAgrupadora.verba verba ");
		consulta.concatenar(" JOIN verbaAgrupadora.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		// A null nrVerba lists every agrupadora of the entity; with nrVerba 10 only rows whose
		// verba is 10 remain.
		if (nrVerba != null) {
			consulta.concatenar(" AND verba.nrVerba = :nrVerba ");
			consulta.adicionarParametro("nrVerba", nrVerba);
		}
		consulta.concatenar(" ORDER BY verba.nrVerba ");
		// An empty result still yields a FormulaVerbaAgrupadora, holding an empty list.
		List<SrhVerbaAgrupadoraModel> agrupadoras = dao.buscar(consulta);
		List<VerbaAgrupadoraModelView> lista = new ArrayList<>();
		for (SrhVerbaAgrupadoraModel agrupadora : agrupadoras) {
			lista.add(new VerbaAgrupadoraModelView(agrupadora));
		}
		FormulaVerbaAgrupadora formula = new FormulaVerbaAgrupadora();
		formula.setVerbasAgrupadoras(lista);
		return formula;
	}
}
