/*
 * Reads and maintains the validity records of the session entity's pension schemes over a Conexao,
 * scoping each validity query through the scheme's entity. consultaVigencias builds the shared
 * FROM and WHERE part, and callers add their own select, filters and order. Writes keep the
 * scheme's tabelaVigente on its validity with the newest start date. inserirAtualizar recomputes
 * it after saving; excluir recomputes it before deleting and then removes the three kinds of child
 * rows found by buscarFilhos. Nothing here opens or commits a transaction.
 */
package es.solbetra.business.previdencia;

import es.brucutu.front.paginacao.Paginacao;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhPrevidenciaFaixaAposentadoPensionistaModel;
import es.solbetra.model.SrhPrevidenciaFaixaModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhPrevidenciaSFModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Query;

/**
 * Validity tables of the entity's pension schemes. Writes run in the caller's transaction.
 */
public class PrevidenciaVigenciaBO {

	private Conexao conexao;
	private AuxSessionModel auxSession;

	public PrevidenciaVigenciaBO(Conexao conexao, AuxSessionModel auxSession) {
		this.conexao = conexao;
		this.auxSession = auxSession;
	}

	/**
	 * The scheme's validity with the latest date.
	 */
	public SrhPrevidenciaVigenciaModel buscarPrevidenciaVigenciaVigentePorTipo(Integer idPrevidencia) {
		ConsultaComParametros consulta = consultaVigencias(idPrevidencia, " SELECT vigencia ");
		// Newest start date first and higher id on ties, so the same row is returned each time.
		consulta.concatenar(" ORDER BY vigencia.dtVigenciaPrevidencia DESC, vigencia.idPrevidenciaVigencia DESC ");
		return conexao.buscarPrimeiroResultado(consulta);
	}

	/**
	 * A page (starting at 1) of the scheme's validities, newest first.
	 */
	@SuppressWarnings("unchecked")
	public Paginacao<SrhPrevidenciaVigenciaModel> buscarPrevidenciaVigenciaPaginado(Integer idPrevidencia, Integer numeroDaPagina, Integer tamanhoDaPagina) {
		if (idPrevidencia == null) {
			// A null scheme id yields an empty page with a total of zero and runs no query.
			return new Paginacao<SrhPrevidenciaVigenciaModel>(new ArrayList<SrhPrevidenciaVigenciaModel>(), 0);
		}
		// The total counts all matching validities before any paging, so the caller can compute
		// the number of pages.
		Number quantidade = conexao.buscarResultadoUnico(consultaVigencias(idPrevidencia, " SELECT COUNT(vigencia.idPrevidenciaVigencia) "));

		ConsultaComParametros consulta = consultaVigencias(idPrevidencia, " SELECT vigencia ");
		consulta.concatenar(" ORDER BY vigencia.dtVigenciaPrevidencia DESC, vigencia.idPrevidenciaVigencia DESC ");
		Query query = conexao.criarQuery(consulta);
		// Paging applies only when both values are given and the size is positive; otherwise every
		// validity is returned. Page numbers below 1 count as 1: page 3 of size 10 starts at row
		// 20, page 0 at row 0.
		if (numeroDaPagina != null && tamanhoDaPagina != null && tamanhoDaPagina > 0) {
			query.setFirstResult((Math.max(numeroDaPagina, 1) - 1) * tamanhoDaPagina);
			query.setMaxResults(tamanhoDaPagina);
		}
		return new Paginacao<SrhPrevidenciaVigenciaModel>(query.getResultList(), quantidade);
	}

	/**
	 * The select clause is passed in so one FROM and WHERE serve the count, the list and the
	 * newest-validity lookups; callers append extra conditions or ORDER BY afterwards.
	 */
	private ConsultaComParametros consultaVigencias(Integer idPrevidencia, String select) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPrevidenciaVigenciaModel.class);
		consulta.concatenar(select);
		consulta.concatenar(" FROM SrhPrevidenciaVigenciaModel vigencia ");
		consulta.concatenar(" JOIN vigencia.previdencia previdencia ");
		consulta.concatenar(" JOIN previdencia.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND previdencia.idPrevidencia = :idPrevidencia ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("idPrevidencia", idPrevidencia);
		return consulta;
	}

	/**
	 * The entity's schemes ordered by type; with an id only that scheme.
	 */
	public List<SrhPrevidenciaModel> buscarPrevidenciasOrdenadasPorTipo(Integer idPrevidencia) {
		return consultarPrevidencias(idPrevidencia, " ORDER BY previdencia.tpPrevidencia, previdencia.nrPrevidencia ");
	}

	/**
	 * The entity's schemes by number; with an id only that scheme.
	 */
	public List<SrhPrevidenciaModel> buscarPrevidencias(Integer idPrevidencia) {
		return consultarPrevidencias(idPrevidencia, " ORDER BY previdencia.nrPrevidencia, previdencia.idPrevidencia ");
	}

	@SuppressWarnings("unchecked")
	private List<SrhPrevidenciaModel> consultarPrevidencias(Integer idPrevidencia, String ordem) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPrevidenciaModel.class);
		consulta.concatenar(" SELECT previdencia FROM SrhPrevidenciaModel previdencia ");
		consulta.concatenar(" JOIN previdencia.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		// A null id returns every scheme of the entity; the id of another entity's scheme returns
		// nothing, because the entity filter still applies.
		if (idPrevidencia != null) {
			consulta.concatenar(" AND previdencia.idPrevidencia = :idPrevidencia ");
			consulta.adicionarParametro("idPrevidencia", idPrevidencia);
		}
		consulta.concatenar(ordem);
		return conexao.buscar(consulta);
	}

	/**
	 * Inserts or updates the validity and makes the scheme point to its latest validity.
	 */
	public SrhPrevidenciaVigenciaModel inserirAtualizar(SrhPrevidenciaVigenciaModel previdenciaVigencia) {
		// The argument is replaced by the instance these calls return, and that instance is what
		// the method returns.
		if (previdenciaVigencia.getIdPrevidenciaVigencia() == null) {
			previdenciaVigencia = conexao.inserir(previdenciaVigencia);
		} else {
			previdenciaVigencia = conexao.atualizar(previdenciaVigencia);
		}
		// The flush writes the new or changed row first, so the query in atualizarTabelaVigente
		// sees it when choosing the newest validity.
		conexao.flush();
		atualizarTabelaVigente(previdenciaVigencia.getPrevidencia().getIdPrevidencia(), null);
		return previdenciaVigencia;
	}

	/**
	 * Removes the validity with its brackets and family-allowance rows; the scheme then points to
	 * its latest remaining validity.
	 */
	public void excluir(SrhPrevidenciaVigenciaModel previdenciaVigencia) {
		Integer idPrevidenciaVigencia = previdenciaVigencia.getIdPrevidenciaVigencia();
		// The pointer is moved before anything is deleted and leaves out the validity being
		// removed, so the scheme no longer refers to it when it goes.
		atualizarTabelaVigente(previdenciaVigencia.getPrevidencia().getIdPrevidencia(), idPrevidenciaVigencia);

		// Child rows go before the validity itself, since they refer to it through
		// previdenciaVigencia.
		for (SrhPrevidenciaFaixaModel faixa : buscarPrevidenciaFaixaPorIdPrevidenciaVigencia(idPrevidenciaVigencia)) {
			conexao.excluir(faixa);
		}
		for (SrhPrevidenciaSFModel salarioFamilia : buscarPrevidenciaSalarioFamiliaPorIdPrevidenciaVigencia(idPrevidenciaVigencia)) {
			conexao.excluir(salarioFamilia);
		}
		for (SrhPrevidenciaFaixaAposentadoPensionistaModel faixa : buscarPrevidenciaFaixaAposentadoPensionistaPorIdPrevidenciaVigencia(idPrevidenciaVigencia)) {
			conexao.excluir(faixa);
		}
		conexao.excluir(previdenciaVigencia);
	}

	/**
	 * Picks the newest validity of the scheme, leaving out the one given as excluded, loads the
	 * scheme, sets it as tabelaVigente, then flushes.
	 */
	private void atualizarTabelaVigente(Integer idPrevidencia, Integer idPrevidenciaVigenciaExcluida) {
		ConsultaComParametros consulta = consultaVigencias(idPrevidencia, " SELECT vigencia ");
		if (idPrevidenciaVigenciaExcluida != null) {
			consulta.concatenar(" AND vigencia.idPrevidenciaVigencia <> :idPrevidenciaVigenciaExcluida ");
			consulta.adicionarParametro("idPrevidenciaVigenciaExcluida", idPrevidenciaVigenciaExcluida);
		}
		consulta.concatenar(" ORDER BY vigencia.dtVigenciaPrevidencia DESC, vigencia.idPrevidenciaVigencia DESC ");
		SrhPrevidenciaVigenciaModel ultimaVigencia = conexao.buscarPrimeiroResultado(consulta);

		// The scheme must exist; the loaded instance is changed directly and written by the flush.
		SrhPrevidenciaModel previdencia = conexao.buscar(SrhPrevidenciaModel.class, idPrevidencia);
		previdencia.setTabelaVigente(ultimaVigencia);
		conexao.flush();
	}

	@SuppressWarnings("unchecked")
	public List<SrhPrevidenciaFaixaModel> buscarPrevidenciaFaixaPorIdPrevidenciaVigencia(Integer idPrevidenciaVigencia) {
		return buscarFilhos("SrhPrevidenciaFaixaModel", idPrevidenciaVigencia);
	}

	@SuppressWarnings("unchecked")
	public List<SrhPrevidenciaSFModel> buscarPrevidenciaSalarioFamiliaPorIdPrevidenciaVigencia(Integer idPrevidenciaVigencia) {
		return buscarFilhos("SrhPrevidenciaSFModel", idPrevidenciaVigencia);
	}

	@SuppressWarnings("unchecked")
	public List<SrhPrevidenciaFaixaAposentadoPensionistaModel> buscarPrevidenciaFaixaAposentadoPensionistaPorIdPrevidenciaVigencia(Integer idPrevidenciaVigencia) {
		return buscarFilhos("SrhPrevidenciaFaixaAposentadoPensionistaModel", idPrevidenciaVigencia);
	}

	/**
	 * Rows of the child table that belong to the validity; none for a validity not saved yet.
	 */
	@SuppressWarnings("rawtypes")
	private List buscarFilhos(String entidadeFilha, Integer idPrevidenciaVigencia) {
		// A validity without id has no saved child rows, so an empty list is returned without a
		// query.
		if (idPrevidenciaVigencia == null) {
			return new ArrayList<Object>();
		}
		ConsultaComParametros consulta = new ConsultaComParametros();
		// Each entity name passed here must have a previdenciaVigencia association; the three
		// public finders supply the names.
		consulta.concatenar(" SELECT filho FROM " + entidadeFilha + " filho ");
		consulta.concatenar(" JOIN filho.previdenciaVigencia vigencia ");
		consulta.concatenar(" WHERE vigencia.idPrevidenciaVigencia = :idPrevidenciaVigencia ");
		consulta.adicionarParametro("idPrevidenciaVigencia", idPrevidenciaVigencia);
		return conexao.buscar(consulta);
	}
}
