/*
 * Finds a person's cessions to another body, for the initial registration of the worker. The two
 * public queries share one base query built by montarCorpoConsulta. That base limits the entity,
 * the person, the ceded-out types and a start on or before the second phase date. One query then
 * keeps cessions ending on or after that date, and the other keeps open-ended ones, so a caller
 * needs both results for the full picture.
 */
package es.solbetra.business.esocial.cessao;

import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCessaoModel;
import es.solbetra.types.TpPessoaPublicaCessaoType;

import java.util.Arrays;
import java.util.List;

/**
 * Cessions (the person ceded to another body) in force when the eSocial second phase started,
 * for the initial registration of the worker.
 */
public class EsocialCessaoBO {

	/**
	 * Only ceded-out types, with or without onus, are ever returned.
	 */
	private static final List<TpPessoaPublicaCessaoType> TIPOS_CEDIDO = Arrays.asList(TpPessoaPublicaCessaoType.CEDIDO_COM_ONUS, TpPessoaPublicaCessaoType.CEDIDO_SEM_ONUS);

	/**
	 * Cessions that started on or before the second phase and ended on or after it.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhPessoaPublicaCessaoModel> buscarCessaoDuranteInicioPrimeiraFaseComDataFim(Integer codEntidade, Integer idPessoaPublica, Conexao conexao) {
		ConsultaComParametros consulta = montarCorpoConsulta(codEntidade, idPessoaPublica);
		// With the shared start condition, a cession ending exactly on the second phase date still
		// counts.
		consulta.concatenar(" AND cessao.dataFim >= :inicioSegundaFase ");
		consulta.concatenar(" ORDER BY cessao.dataInicio DESC ");
		return conexao.buscar(consulta);
	}

	/**
	 * Open-ended cessions that started on or before the second phase.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhPessoaPublicaCessaoModel> buscarCessaoDuranteInicioPrimeiraFaseSemDataFim(Integer codEntidade, Integer idPessoaPublica, Conexao conexao) {
		ConsultaComParametros consulta = montarCorpoConsulta(codEntidade, idPessoaPublica);
		// Open-ended cessions are not caught by the date comparison above, so they need this
		// separate query.
		consulta.concatenar(" AND cessao.dataFim IS NULL ");
		consulta.concatenar(" ORDER BY cessao.dataInicio DESC ");
		return conexao.buscar(consulta);
	}

	/**
	 * Returns a query left open inside its WHERE clause, so callers append an AND condition and
	 * then ORDER BY.
	 */
	private ConsultaComParametros montarCorpoConsulta(Integer codEntidade, Integer idPessoaPublica) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaCessaoModel.class);
		consulta.concatenar(" SELECT cessao FROM SrhPessoaPublicaCessaoModel cessao ");
		consulta.concatenar(" JOIN cessao.pessoaPublica pessoaPublica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		consulta.concatenar(" AND cessao.tipoCessao IN (:tiposCedido) ");
		consulta.concatenar(" AND cessao.dataInicio <= :inicioSegundaFase ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		consulta.adicionarParametro("tiposCedido", TIPOS_CEDIDO);
		// Registered here because the dataFim condition added by
		// buscarCessaoDuranteInicioPrimeiraFaseComDataFim reuses the same parameter name.
		consulta.adicionarParametro("inicioSegundaFase", EsocialUtils.SEGUNDA_FASE);
		return consulta;
	}
}
