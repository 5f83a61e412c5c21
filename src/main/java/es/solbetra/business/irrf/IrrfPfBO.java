/*
 * Finds the session entity's income-tax table, either the latest one or the one in force in a
 * competence, on a Conexao that the caller passes in and keeps open. Both queries sort by validity
 * date, newest first, and keep the first row. That row then goes through carregarFaixas so its
 * brackets are loaded before the caller reads them.
 */
package es.solbetra.business.irrf;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.irrf.SrhImpostoRendaPfModel;

public class IrrfPfBO {

	private AuxSessionModel auxSession;

	public IrrfPfBO(AuxSessionModel auxSessionModel) {
		this.auxSession = auxSessionModel;
	}

	/**
	 * The entity's income-tax table with the latest validity date, with its brackets loaded.
	 */
	public SrhImpostoRendaPfModel buscarSrhImpostoRendaPfVigente(Conexao conexao) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhImpostoRendaPfModel.class);
		consulta.concatenar(" SELECT impostoRendaPf FROM SrhImpostoRendaPfModel impostoRendaPf ");
		consulta.concatenar(" JOIN impostoRendaPf.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" ORDER BY impostoRendaPf.dtVigenciaImpostoRendaPF DESC ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		return carregarFaixas(conexao.buscarPrimeiroResultado(consulta));
	}

	/**
	 * The table in force in the competence: the latest one whose validity starts before the first
	 * day of the next month, with its brackets loaded.
	 */
	public SrhImpostoRendaPfModel buscarSrhImpostoRendaPfPorCompetencia(Conexao conexao, SrhCompetenciaModel competencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhImpostoRendaPfModel.class);
		consulta.concatenar(" SELECT impostoRendaPf FROM SrhImpostoRendaPfModel impostoRendaPf ");
		consulta.concatenar(" JOIN impostoRendaPf.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// The comparison is strictly before the next month's first day, so a table valid from the
		// competence's last day counts and one valid from the next month's first day does not.
		consulta.concatenar(" AND impostoRendaPf.dtVigenciaImpostoRendaPF < :primeiroDiaDaProximaCompetencia ");
		consulta.concatenar(" ORDER BY impostoRendaPf.dtVigenciaImpostoRendaPF DESC ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("primeiroDiaDaProximaCompetencia", competencia.getPrimeiroDiaDaProximaCompetencia());
		return carregarFaixas(conexao.buscarPrimeiroResultado(consulta));
	}

	/**
	 * Calling size() on the bracket collection makes the persistence layer load it while the
	 * connection is open, so callers can read the brackets afterwards. A null table or a null
	 * collection is returned unchanged.
	 */
	private SrhImpostoRendaPfModel carregarFaixas(SrhImpostoRendaPfModel impostoRendaPf) {
		if (impostoRendaPf != null && impostoRendaPf.getImpostoRendaPFFaixaCollection() != null) {
			impostoRendaPf.getImpostoRendaPFFaixaCollection().size();
		}
		return impostoRendaPf;
	}
}
