/*
 * Lists the disciplinary records of a matricula. The connection and the session are both fixed at
 * construction.
 */
package es.solbetra.business;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhCondutaDisciplinarModel;

import java.util.List;

public class CondutaDisciplinarBO {

	private Conexao conexao;
	private AuxSessionModel auxSession;

	public CondutaDisciplinarBO(Conexao conexao, AuxSessionModel auxSession) {
		this.conexao = conexao;
		this.auxSession = auxSession;
	}

	/**
	 * Filters by the session's entity as well as by idPessoaPublica, so an id that belongs to
	 * another entity yields an empty list. Records are ordered by dtConduta, oldest first.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhCondutaDisciplinarModel> buscarCondutaDisciplinarPorIdPessoaPublica(Integer idPessoaPublica) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCondutaDisciplinarModel.class);
		consulta.concatenar(" SELECT conduta FROM SrhCondutaDisciplinarModel conduta ");
		consulta.concatenar(" JOIN conduta.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		consulta.concatenar(" ORDER BY conduta.dtConduta ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		return conexao.buscar(consulta);
	}
}
