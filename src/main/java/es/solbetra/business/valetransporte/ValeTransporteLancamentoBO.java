/*
 * Builds JPQL through ConsultaComParametros and runs it on the caller's Conexao to read and write
 * the transport allowance. It covers competence records, the launch of each matricula in a record,
 * the quantities per transport of each launch, and the entity's transports. Every query takes the
 * entity code from the session, so an id of another entity finds or deletes nothing. Each
 * paginated listing runs a count query and a page query, both built from one filter method. Saves
 * insert when the id is null and update otherwise; the id-based deletions first confirm the row
 * belongs to the entity, then load it by key and remove it.
 */
package es.solbetra.business.valetransporte;

import es.base.TpActionType;
import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.model.Competencia;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhValeTransporteModel;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoCompetenciaModel;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoModel;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoQuantidadeModel;

import java.util.List;

import javax.persistence.Query;

/**
 * Transport allowance (vale-transporte) launches of the session's entity: the competences, the
 * launch per matricula and its quantities per transport. Writes run in the caller's transaction.
 */
public class ValeTransporteLancamentoBO {

	/**
	 * Supplied by the caller; this class never begins, commits or closes it.
	 */
	private Conexao conexao;
	/**
	 * Gives the entity code used by every query here.
	 */
	private AuxSessionModel auxSession;

	public ValeTransporteLancamentoBO(Conexao conexao, AuxSessionModel auxSession) {
		this.conexao = conexao;
		this.auxSession = auxSession;
	}

	/**
	 * The launches (with the matricula and the quantities) of the entity's competence of the same
	 * month and year.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhValeTransporteLancamentoModel> buscarListaValeTransporteLancamentoPorCompetencia(SrhCompetenciaModel competencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhValeTransporteLancamentoModel.class);
		// DISTINCT is needed because fetching the quantity collection repeats a launch once per
		// quantity row; without it, a launch with three transports would appear three times.
		consulta.concatenar(" SELECT DISTINCT lancamento FROM SrhValeTransporteLancamentoModel lancamento ");
		consulta.concatenar(" JOIN FETCH lancamento.pessoaPublica pessoaPublica ");
		// LEFT joins keep launches that have no quantities yet.
		consulta.concatenar(" LEFT JOIN FETCH lancamento.listaValeTransporteLancamentoQuantidade quantidade ");
		consulta.concatenar(" LEFT JOIN FETCH quantidade.valeTransporte valeTransporte ");
		consulta.concatenar(" JOIN lancamento.valeTransporteLancamentoCompetencia lancamentoCompetencia ");
		consulta.concatenar(" JOIN lancamentoCompetencia.competencia competencia ");
		consulta.concatenar(" JOIN lancamentoCompetencia.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// The competence is matched by its month and year numbers, so any competence model of the
		// same month and year works.
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("mes", competencia.getNrMesCompetencia());
		consulta.adicionarParametro("ano", competencia.getNrAnoCompetencia());
		return conexao.buscar(consulta);
	}

	/**
	 * Every launch of the competence record, by matricula.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhValeTransporteLancamentoModel> buscarTodosValeTransporteLancamento(Integer idValeTransporteLancamentoCompetencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhValeTransporteLancamentoModel.class);
		consulta.concatenar(" SELECT lancamento ");
		// With null transport and matricula filters, only the competence-record and entity
		// conditions apply.
		filtrarLancamentos(consulta, idValeTransporteLancamentoCompetencia, null, null);
		consulta.concatenar(" ORDER BY pessoaPublica.matricula ");
		return conexao.buscar(consulta);
	}

	/**
	 * A page (starting at 1) of the launches of the competence record, by matricula; with a
	 * transport or a matricula only those launches.
	 */
	@SuppressWarnings("unchecked")
	public Paginacao<SrhValeTransporteLancamentoModel> buscarValeTransporteLancamentoPaginado(Integer idValeTransporteLancamentoCompetencia, Integer idValeTransporte, Integer idPessoaPublica,
			Integer numeroDaPagina, Integer tamanhoDaPagina) {
		// The count and the page share filtrarLancamentos, so the total covers the same launches
		// as the rows. The SELECT must be added before the filter and ORDER BY after it.
		ConsultaComParametros contagem = new ConsultaComParametros(Long.class);
		contagem.concatenar(" SELECT COUNT(lancamento.idValeTransporteLancamento) ");
		filtrarLancamentos(contagem, idValeTransporteLancamentoCompetencia, idValeTransporte, idPessoaPublica);
		Number quantidade = conexao.buscarResultadoUnico(contagem);

		ConsultaComParametros consulta = new ConsultaComParametros(SrhValeTransporteLancamentoModel.class);
		consulta.concatenar(" SELECT lancamento ");
		filtrarLancamentos(consulta, idValeTransporteLancamentoCompetencia, idValeTransporte, idPessoaPublica);
		consulta.concatenar(" ORDER BY pessoaPublica.matricula ");
		return new Paginacao<SrhValeTransporteLancamentoModel>(paginar(consulta, numeroDaPagina, tamanhoDaPagina).getResultList(), quantidade);
	}

	/**
	 * After the competence record, the arguments are the transport and then the matricula, and
	 * both callers pass them in that order.
	 */
	private void filtrarLancamentos(ConsultaComParametros consulta, Integer idValeTransporteLancamentoCompetencia, Integer idValeTransporte, Integer idPessoaPublica) {
		consulta.concatenar(" FROM SrhValeTransporteLancamentoModel lancamento ");
		consulta.concatenar(" JOIN lancamento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN lancamento.valeTransporteLancamentoCompetencia lancamentoCompetencia ");
		consulta.concatenar(" JOIN lancamentoCompetencia.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND lancamentoCompetencia.idValeTransporteLancamentoCompetencia = :idLancamentoCompetencia ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("idLancamentoCompetencia", idValeTransporteLancamentoCompetencia);
		if (idPessoaPublica != null) {
			consulta.concatenar(" AND pessoaPublica.idPessoaPublica = :idPessoaPublica ");
			consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		}
		// EXISTS keeps each launch once, however many quantity rows it has for the transport, so a
		// launch with two rows for the same transport counts as one.
		if (idValeTransporte != null) {
			consulta.concatenar(" AND EXISTS (SELECT quantidade.idValeTransporteLancamentoQuantidade FROM SrhValeTransporteLancamentoQuantidadeModel quantidade ");
			consulta.concatenar("   WHERE quantidade.valeTransporteLancamento.idValeTransporteLancamento = lancamento.idValeTransporteLancamento ");
			consulta.concatenar("   AND quantidade.valeTransporte.idValeTransporte = :idValeTransporte) ");
			consulta.adicionarParametro("idValeTransporte", idValeTransporte);
		}
	}

	/**
	 * A page (starting at 1) of the entity's competence records of the year (and month, when
	 * given), newest first.
	 */
	@SuppressWarnings("unchecked")
	public Paginacao<SrhValeTransporteLancamentoCompetenciaModel> valeTransporteLancamentoCompetenciaPaginado(Competencia competencia, Integer numeroDaPagina, Integer tamanhoDaPagina) {
		ConsultaComParametros contagem = new ConsultaComParametros(Long.class);
		contagem.concatenar(" SELECT COUNT(lancamentoCompetencia.idValeTransporteLancamentoCompetencia) ");
		filtrarCompetencias(contagem, competencia);
		Number quantidade = conexao.buscarResultadoUnico(contagem);

		ConsultaComParametros consulta = new ConsultaComParametros(SrhValeTransporteLancamentoCompetenciaModel.class);
		consulta.concatenar(" SELECT lancamentoCompetencia ");
		filtrarCompetencias(consulta, competencia);
		// Newest year first, then newest month; records of the same month have no further order.
		consulta.concatenar(" ORDER BY competencia.nrAnoCompetencia DESC, competencia.nrMesCompetencia DESC ");
		return new Paginacao<SrhValeTransporteLancamentoCompetenciaModel>(paginar(consulta, numeroDaPagina, tamanhoDaPagina).getResultList(), quantidade);
	}

	private void filtrarCompetencias(ConsultaComParametros consulta, Competencia competencia) {
		consulta.concatenar(" FROM SrhValeTransporteLancamentoCompetenciaModel lancamentoCompetencia ");
		consulta.concatenar(" JOIN lancamentoCompetencia.competencia competencia ");
		consulta.concatenar(" JOIN lancamentoCompetencia.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		// With no competence, or no year, every year is listed; a month given without a year lists
		// that month in every year.
		if (competencia != null && competencia.getAno() != null) {
			consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
			consulta.adicionarParametro("ano", competencia.getAno());
		}
		if (competencia != null && competencia.getMes() != null) {
			consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
			consulta.adicionarParametro("mes", competencia.getMes());
		}
	}

	private Query paginar(ConsultaComParametros consulta, Integer numeroDaPagina, Integer tamanhoDaPagina) {
		Query query = conexao.criarQuery(consulta);
		// Page numbers below 1 count as page 1: page 2 with size 10 skips 10 rows and takes 10. A
		// null page or size, or a size of zero or less, returns every row.
		if (numeroDaPagina != null && tamanhoDaPagina != null && tamanhoDaPagina > 0) {
			query.setFirstResult((Math.max(numeroDaPagina, 1) - 1) * tamanhoDaPagina);
			query.setMaxResults(tamanhoDaPagina);
		}
		return query;
	}

	public SrhValeTransporteLancamentoModel buscarValeTransporteLancamentoPorId(Integer idValeTransporteLancamento) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhValeTransporteLancamentoModel.class);
		consulta.concatenar(" SELECT lancamento FROM SrhValeTransporteLancamentoModel lancamento ");
		// The launch must belong to the session's entity through its competence record, so an id
		// of another entity is not found.
		consulta.concatenar(" JOIN lancamento.valeTransporteLancamentoCompetencia lancamentoCompetencia ");
		consulta.concatenar(" JOIN lancamentoCompetencia.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND lancamento.idValeTransporteLancamento = :id ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("id", idValeTransporteLancamento);
		return conexao.buscarResultadoUnico(consulta);
	}

	public SrhValeTransporteLancamentoCompetenciaModel buscarValeTransporteLancamentoCompetenciaPorId(Integer idValeTransporteLancamentoCompetencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhValeTransporteLancamentoCompetenciaModel.class);
		consulta.concatenar(" SELECT lancamentoCompetencia FROM SrhValeTransporteLancamentoCompetenciaModel lancamentoCompetencia ");
		// Scoped to the session's entity, with the competence fetched along with the record.
		consulta.concatenar(" JOIN FETCH lancamentoCompetencia.competencia competencia ");
		consulta.concatenar(" JOIN lancamentoCompetencia.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND lancamentoCompetencia.idValeTransporteLancamentoCompetencia = :id ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("id", idValeTransporteLancamentoCompetencia);
		return conexao.buscarResultadoUnico(consulta);
	}

	/**
	 * Whether the entity already has a competence record for the month and year.
	 */
	public boolean valeTransporteLancamentoCompetenciaJaCadastrado(Integer mes, Integer ano) {
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(lancamentoCompetencia.idValeTransporteLancamentoCompetencia) ");
		// Reuses the listing's filter; Competencia is built with the year first and the month
		// second.
		filtrarCompetencias(consulta, new Competencia(ano, mes));
		Number quantidade = conexao.buscarResultadoUnico(consulta);
		// A null count is treated as not registered, and so is a count of zero.
		return quantidade != null && quantidade.longValue() > 0;
	}

	/**
	 * Whether the matricula already has a launch in the entity's competence of the month and
	 * year.
	 */
	public boolean valeTransporteLancamentoJaCadastrado(Integer mes, Integer ano, Integer idPessoaPublica) {
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(lancamento.idValeTransporteLancamento) FROM SrhValeTransporteLancamentoModel lancamento ");
		consulta.concatenar(" JOIN lancamento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN lancamento.valeTransporteLancamentoCompetencia lancamentoCompetencia ");
		consulta.concatenar(" JOIN lancamentoCompetencia.competencia competencia ");
		consulta.concatenar(" JOIN lancamentoCompetencia.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// Matches the competence by its month and year numbers and the matricula by id, within the
		// entity.
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.concatenar(" AND pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("mes", mes);
		consulta.adicionarParametro("ano", ano);
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		Number quantidade = conexao.buscarResultadoUnico(consulta);
		return quantidade != null && quantidade.longValue() > 0;
	}

	/**
	 * The entity's transports (lines) by description.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhValeTransporteModel> consultaValeTransporte(String descricao) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhValeTransporteModel.class);
		consulta.concatenar(" SELECT valeTransporte FROM SrhValeTransporteModel valeTransporte ");
		consulta.concatenar(" JOIN valeTransporte.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		// A null or blank description lists every transport. Otherwise the search text is trimmed
		// and both sides are uppercased, so the match ignores case.
		if (descricao != null && !descricao.trim().isEmpty()) {
			consulta.concatenar(" AND UPPER(valeTransporte.descricao) LIKE :descricao ");
			consulta.adicionarParametroLikeFull("descricao", descricao.trim().toUpperCase());
		}
		consulta.concatenar(" ORDER BY valeTransporte.descricao ");
		return conexao.buscar(consulta);
	}

	/**
	 * Inserts a new record (null id) and updates any other; nothing is returned, so callers keep
	 * using the object they passed.
	 */
	public void gravarValeTransporteLancamentoCompetencia(SrhValeTransporteLancamentoCompetenciaModel lancamentoCompetencia) {
		if (lancamentoCompetencia.getIdValeTransporteLancamentoCompetencia() == null) {
			conexao.inserir(lancamentoCompetencia);
		} else {
			conexao.atualizar(lancamentoCompetencia);
		}
	}

	/**
	 * Returns whatever Conexao gives back from the insert or update.
	 */
	public SrhValeTransporteLancamentoModel gravarValeTransporteLancamento(SrhValeTransporteLancamentoModel lancamento) {
		if (lancamento.getIdValeTransporteLancamento() == null) {
			return conexao.inserir(lancamento);
		}
		return conexao.atualizar(lancamento);
	}

	/**
	 * Applies the screen action to a quantity row: INSERT/UPDATE save it, DELETE removes a saved
	 * row, IGNORE does nothing.
	 */
	public void gravarValeTransporteLancamentoQuantidadeModelComponente(SrhValeTransporteLancamentoQuantidadeModel quantidade, TpActionType tpAction) {
		// A DELETE on a row that was never saved (null id) does nothing, since there is no stored
		// row to remove.
		if (TpActionType.DELETE.equals(tpAction)) {
			if (quantidade.getIdValeTransporteLancamentoQuantidade() != null) {
				excluirValeTransporteLancamentoQuantidade(quantidade.getIdValeTransporteLancamentoQuantidade());
			}
		} else if (TpActionType.INSERT.equals(tpAction) || TpActionType.UPDATE.equals(tpAction)) {
			// Insert or update is chosen by the id, not by the action, so an UPDATE of a row
			// without an id inserts it.
			if (quantidade.getIdValeTransporteLancamentoQuantidade() == null) {
				conexao.inserir(quantidade);
			} else {
				conexao.atualizar(quantidade);
			}
		}
	}

	public void excluirValeTransporteLancamentoQuantidade(Integer idValeTransporteLancamentoQuantidade) {
		// The quantity's entity is reached through its launch and competence record; a missing id,
		// or one of another entity, is skipped without error.
		if (quantidadeDaEntidade(idValeTransporteLancamentoQuantidade)) {
			excluirPorId(SrhValeTransporteLancamentoQuantidadeModel.class, idValeTransporteLancamentoQuantidade);
		}
	}

	public void excluirValeTransporteLancamento(Integer idValeTransporteLancamento) {
		// The scoped lookup confirms the launch belongs to the entity before it is loaded by key
		// and removed.
		if (buscarValeTransporteLancamentoPorId(idValeTransporteLancamento) != null) {
			excluirPorId(SrhValeTransporteLancamentoModel.class, idValeTransporteLancamento);
		}
	}

	public void excluirValeTransporteLancamentoCompetencia(Integer idValeTransporteLancamentoCompetencia) {
		// The scoped lookup confirms the record belongs to the entity before it is loaded by key
		// and removed.
		if (buscarValeTransporteLancamentoCompetenciaPorId(idValeTransporteLancamentoCompetencia) != null) {
			excluirPorId(SrhValeTransporteLancamentoCompetenciaModel.class, idValeTransporteLancamentoCompetencia);
		}
	}

	/**
	 * Counts the rows found along quantity, launch, competence record and entity; the result is
	 * true only for a count above zero.
	 */
	private boolean quantidadeDaEntidade(Integer idValeTransporteLancamentoQuantidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(quantidade.idValeTransporteLancamentoQuantidade) FROM SrhValeTransporteLancamentoQuantidadeModel quantidade ");
		consulta.concatenar(" JOIN quantidade.valeTransporteLancamento lancamento ");
		consulta.concatenar(" JOIN lancamento.valeTransporteLancamentoCompetencia lancamentoCompetencia ");
		consulta.concatenar(" JOIN lancamentoCompetencia.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND quantidade.idValeTransporteLancamentoQuantidade = :id ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("id", idValeTransporteLancamentoQuantidade);
		Number quantidade = conexao.buscarResultadoUnico(consulta);
		return quantidade != null && quantidade.longValue() > 0;
	}

	/**
	 * Loads the row by primary key and removes it; a row that is already gone is ignored.
	 */
	private void excluirPorId(Class<?> classe, Integer id) {
		Object registro = conexao.buscar(classe, id);
		if (registro != null) {
			conexao.excluir(registro);
		}
	}
}
