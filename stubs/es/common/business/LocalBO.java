package es.common.business;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.sgpm.model.LocalModel;

/**
 * Stand-in for outside code (es.common.business): the workplaces of the session's entity.
 */
public class LocalBO {

	private final DaoBase dao;

	public LocalBO(DaoBase dao) {
		this.dao = dao;
	}

	/** The entity's workplace of the code (null when there is none). */
	public LocalModel getLocalPorEntidade(Integer codLocal) {
		ConsultaComParametros consulta = new ConsultaComParametros(LocalModel.class);
		consulta.concatenar(" SELECT local FROM LocalModel local ");
		consulta.concatenar(" WHERE local.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND local.pk.codLocal = :codLocal ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("codLocal", codLocal);
		return dao.buscarResultadoUnico(consulta);
	}

	/**
	 * The workplace of the code in the entity's current fiscal year (the session's year), or, when
	 * that year has none, in the latest year that has it (null when no year has it).
	 */
	public Scp55LocalExercicioModel getLocalExercicioPorCodLocal(Integer codLocal) {
		ConsultaComParametros consulta = new ConsultaComParametros(Scp55LocalExercicioModel.class);
		consulta.concatenar(" SELECT localExercicio FROM Scp55LocalExercicioModel localExercicio ");
		consulta.concatenar(" JOIN FETCH localExercicio.local local ");
		consulta.concatenar(" WHERE localExercicio.exercicio.pk.codEntidade = :codEntidade ");
		consulta.concatenar(" AND local.pk.codLocal = :codLocal ");
		consulta.concatenar(" AND localExercicio.exercicio.pk.exercicio <= :exercicio ");
		consulta.concatenar(" ORDER BY localExercicio.exercicio.pk.exercicio DESC ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("codLocal", codLocal);
		consulta.adicionarParametro("exercicio", dao.getAuxSession().getNrExercicioCorrente());
		return dao.buscarPrimeiroResultado(consulta);
	}
}
