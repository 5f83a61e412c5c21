/*
 * Loads, for one calculation type in the session's entity, the verbas tied to a public-person
 * type, to a cargo and to a matricula. Each query fetches the verba, and the cargo or person where
 * there is one, together with its row. Results are sorted by owner and then by verba number, so
 * the rows of one owner come grouped and in verba order. The cargo and matricula queries also
 * filter by a reference date.
 */
package es.solbetra.business.verba;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhCargoVerbaModel;
import es.solbetra.model.SrhTpPessoaPublicaEspVerbaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaVerbaModel;
import es.solbetra.types.TpCalculoType;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;

/**
 * The verbas the calculation runs for each public-person type, cargo and matricula of the entity.
 */
public class VerbaDAO extends DaoBase {

	public VerbaDAO(EntityManager entityManager, AuxSessionModel auxSession) {
		super(entityManager, auxSession);
	}

	@SuppressWarnings("unchecked")
	public List<SrhTpPessoaPublicaEspVerbaModel> getAllVerbasTPessoasPublicasEsp(TpCalculoType tpCalculo, Date data) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhTpPessoaPublicaEspVerbaModel.class);
		consulta.concatenar(" SELECT tipoVerba FROM SrhTpPessoaPublicaEspVerbaModel tipoVerba ");
		consulta.concatenar(" JOIN FETCH tipoVerba.verba verba ");
		consulta.concatenar(" JOIN verba.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND verba.tpCalculo = :tpCalculo ");
		// Sorting by person type first keeps each type's verbas together and ordered by number.
		consulta.concatenar(" ORDER BY tipoVerba.tpPessoaPublicaEsp, verba.nrVerba ");
		consulta.adicionarParametro("codEntidade", getAuxSession().getCodEntidade());
		consulta.adicionarParametro("tpCalculo", tpCalculo);
		return buscar(consulta);
	}

	/**
	 * Verbas of the cargos not extinct by the date.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhCargoVerbaModel> getAllVerbasCargos(TpCalculoType tpCalculo, Date data) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCargoVerbaModel.class);
		consulta.concatenar(" SELECT cargoVerba FROM SrhCargoVerbaModel cargoVerba ");
		consulta.concatenar(" JOIN FETCH cargoVerba.verba verba ");
		consulta.concatenar(" JOIN FETCH cargoVerba.cargo cargo ");
		consulta.concatenar(" JOIN verba.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND verba.tpCalculo = :tpCalculo ");
		// A cargo counts while it has no extinction date or is extinct strictly after the date; a
		// cargo extinct on that very date is left out.
		consulta.concatenar(" AND (cargo.dataExtincaoCargo IS NULL OR cargo.dataExtincaoCargo > :data) ");
		// Rows are grouped by cargo id and ordered by verba number within each cargo.
		consulta.concatenar(" ORDER BY cargo.idSrhCargo, verba.nrVerba ");
		consulta.adicionarParametro("codEntidade", getAuxSession().getCodEntidade());
		consulta.adicionarParametro("tpCalculo", tpCalculo);
		consulta.adicionarParametro("data", data);
		return buscar(consulta);
	}

	/**
	 * Verbas of the matriculas that started by the date.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhPessoaPublicaVerbaModel> getAllVerbasMatriculas(TpCalculoType tpCalculo, Date data) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaVerbaModel.class);
		consulta.concatenar(" SELECT pessoaPublicaVerba FROM SrhPessoaPublicaVerbaModel pessoaPublicaVerba ");
		consulta.concatenar(" JOIN FETCH pessoaPublicaVerba.verba verba ");
		consulta.concatenar(" JOIN FETCH pessoaPublicaVerba.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND verba.tpCalculo = :tpCalculo ");
		// A matricula starting exactly on the date is included.
		consulta.concatenar(" AND pessoaPublica.dataInicio <= :data ");
		// Rows are grouped by person id and ordered by verba number within each person.
		consulta.concatenar(" ORDER BY pessoaPublica.idPessoaPublica, verba.nrVerba ");
		consulta.adicionarParametro("codEntidade", getAuxSession().getCodEntidade());
		consulta.adicionarParametro("tpCalculo", tpCalculo);
		consulta.adicionarParametro("data", data);
		return buscar(consulta);
	}
}
