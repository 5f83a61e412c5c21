package es.solbetra.business;

import es.brucutu.model.Competencia;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.types.TpSimNaoType;

import java.util.List;

public class PensionistaBO {

	private DaoBase dao;

	public PensionistaBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * System parameter telling whether the pension base of a divided pension is the sum of all the
	 * pensioners of the same originator; without the parameter it is NAO.
	 */
	public TpSimNaoType buscarPrametroSistemaCalculoSomaPensionistaParaPensaoDividida() {
		// The parameters are loaded again on every call; nothing is cached here.
		SrhParametroModel parametro = new SrhParameterSystemBO(dao).carregarParametros();
		// A missing parameter row and an unset flag both give NAO.
		if (parametro == null || parametro.getPrevidComBaseSomaPensionistasParaPensaoDividida() == null) {
			return TpSimNaoType.NAO;
		}
		return parametro.getPrevidComBaseSomaPensionistasParaPensaoDividida();
	}

	/**
	 * Pensioners of the entity that have an originating person, whose pension started by the end
	 * of the competence and was not terminated before its first day.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhPensionistaModel> recuperarPensionistasQuePossuemPessoaFisicaOriginador(Competencia competencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPensionistaModel.class);
		consulta.concatenar(" SELECT pensionista FROM SrhPensionistaModel pensionista ");
		consulta.concatenar(" JOIN FETCH pensionista.originadorPensao originadorPensao ");
		consulta.concatenar(" JOIN pensionista.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// A null start date counts as already started.
		consulta.concatenar(" AND (pensionista.dtInicioPensao IS NULL OR pensionista.dtInicioPensao <= :ultimoDia) ");
		// Any termination dated before the competence's first day excludes the pensioner. For
		// March, a termination on the last day of February excludes, and one on 1 March does not.
		consulta.concatenar(" AND NOT EXISTS (SELECT termino.idTerminoPensao FROM SrhPensionistaModel pensionistaTermino ");
		consulta.concatenar("   JOIN pensionistaTermino.terminosPensoes termino ");
		// The subquery is correlated through idPessoaPublica, so only this pensioner's own
		// terminations count.
		consulta.concatenar("   WHERE pensionistaTermino.idPessoaPublica = pensionista.idPessoaPublica ");
		consulta.concatenar("   AND termino.dtTermino < :primeiroDia) ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("ultimoDia", competencia.getUltimoDia());
		consulta.adicionarParametro("primeiroDia", competencia.getPrimeiroDia());
		return dao.buscar(consulta);
	}
}
