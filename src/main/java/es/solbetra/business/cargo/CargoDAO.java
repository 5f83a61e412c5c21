/*
 * Counts, for each cargo, how many current matriculas of the session's entity hold it. Each result
 * row is turned into a CargoOcupadoModelView holding the cargo id and its count.
 */
package es.solbetra.business.cargo;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;

public class CargoDAO extends DaoBase {
	public CargoDAO(EntityManager entityManager, AuxSessionModel auxSessionModel) {
		super(entityManager, auxSessionModel);
	}

	/**
	 * For each cargo of the entity, the number of active matriculas (no termination without
	 * reintegration) whose latest cargo history row is that cargo.
	 */
	@SuppressWarnings("unchecked")
	public List<CargoOcupadoModelView> getCargosOcupados() {
		ConsultaComParametros consulta = new ConsultaComParametros(Object[].class);
		consulta.concatenar(" SELECT c.idSrhCargo, COUNT(ppc.idPessoaPublicaCargo) FROM SrhPessoaPublicaCargoModel ppc ");
		consulta.concatenar(" INNER JOIN ppc.pessoaPublica pp ");
		consulta.concatenar(" INNER JOIN ppc.cargo c ");
		consulta.concatenar(" WHERE pp.entidade.codEntidade = :codEntidade ");
		// Any termination without a reintegration link excludes the matricula. A termination that
		// has a reintegration does not exclude it.
		consulta.concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhRescisaoModel rescisao WHERE rescisao.pessoaPublica.idPessoaPublica = pp.idPessoaPublica ");
		consulta.concatenar("     AND rescisao.reintegracaoMatricula.idReintegracaoMatricula IS NULL) ");
		// The inner subquery finds the matricula's latest dtAlteracaoCargo. This level then takes
		// the latest dataAtualizacao among rows of that date, so a later correction on the same
		// change date wins. Rows tied on both maxima are all counted.
		consulta.concatenar(" AND ppc.dataAtualizacao = ( ");
		consulta.concatenar("     SELECT MAX(ppc2.dataAtualizacao) FROM SrhPessoaPublicaCargoModel ppc2 ");
		consulta.concatenar("     INNER JOIN ppc2.pessoaPublica pp2 ");
		consulta.concatenar("     WHERE pp2.idPessoaPublica = pp.idPessoaPublica ");
		consulta.concatenar("     AND ppc2.dtAlteracaoCargo = ( ");
		consulta.concatenar("         SELECT MAX(pc.dtAlteracaoCargo) FROM SrhPessoaPublicaCargoModel pc ");
		consulta.concatenar("         INNER JOIN pc.pessoaPublica pp1 ");
		consulta.concatenar("         WHERE pp1.idPessoaPublica = pp.idPessoaPublica)) ");
		// Cargos with no occupant return no row, so a cargo missing from the list has zero
		// vacancies taken.
		consulta.concatenar(" GROUP BY c.idSrhCargo ");
		consulta.adicionarParametro("codEntidade", getAuxSession().getCodEntidade());

		List<CargoOcupadoModelView> cargosOcupados = new ArrayList<CargoOcupadoModelView>();
		for (Object[] linha : (List<Object[]>) buscar(consulta)) {
			// Both columns are read through Number, so the conversion to int does not depend on
			// the exact numeric type the query returns for the id or the COUNT.
			cargosOcupados.add(new CargoOcupadoModelView(((Number) linha[0]).intValue(), ((Number) linha[1]).intValue()));
		}
		return cargosOcupados;
	}
}
