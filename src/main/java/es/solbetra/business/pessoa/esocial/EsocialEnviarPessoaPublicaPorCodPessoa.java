package es.solbetra.business.pessoa.esocial;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.esocial.integracao.pessoapublica.EnviarPessoaEsocial;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.List;

/**
 * After a pessoa física changes, queues again for eSocial the registration of every matrícula that
 * person holds in the session's entity, so the event carries the new personal data. A failure to
 * queue one matrícula is logged and does not stop the others nor the caller.
 */
public class EsocialEnviarPessoaPublicaPorCodPessoa {

	private final DaoBase dao;

	public EsocialEnviarPessoaPublicaPorCodPessoa(DaoBase daoBase) {
		this.dao = daoBase;
	}

	public void enviar(Integer codPessoa) {
		if (codPessoa == null) {
			return;
		}
		// Uses the DAO's own connection. The overload below takes the caller's connection instead.
		enviar(dao.getAuxSession(), dao.getConexao(), codPessoa);
	}

	public void enviar(Conexao conexao, Integer codPessoa) {
		if (codPessoa == null) {
			return;
		}
		enviar(dao.getAuxSession(), conexao, codPessoa);
	}

	private void enviar(AuxSessionModel auxSession, Conexao conexao, Integer codPessoa) {
		for (SrhPessoaPublicaModel pessoaPublica : buscarPessoasPublicas(codPessoa)) {
			try {
				new EnviarPessoaEsocial(auxSession, conexao).enviaPessoaPublica(pessoaPublica);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@SuppressWarnings("unchecked")
	private List<SrhPessoaPublicaModel> buscarPessoasPublicas(Integer codPessoa) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		consulta.concatenar(" SELECT pessoaPublica FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaFisica.codPessoa = :codPessoa ");
		consulta.concatenar(" ORDER BY pessoaPublica.matricula ");
		// The lookup runs through the DAO and its session's entity, even when enviar is given
		// another connection.
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("codPessoa", codPessoa);
		return dao.buscar(consulta);
	}
}
