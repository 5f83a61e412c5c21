/*
 * Builds JPQL text through ConsultaComParametros and runs it on the shared Conexao for the food
 * allowance. It reads the entity's configuration, the matriculas eligible in a competence, the
 * processed competence records with their entries, and the values launched for a verba. Every
 * finder except buscaConfiguracaoPorEntidade takes the entity code from the session, so an id of
 * another entity finds nothing. Each paginated listing runs a count query and a page query, both
 * built from one filter method, so both use the same conditions. Saves insert when the id is null
 * and update otherwise, and the deletions act on the object passed in.
 */
package es.solbetra.business.valealimentacao;

import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.model.Competencia;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.lancamento.valealimentacao.consulta.ValeAlimentacaoCompetenciaModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhValeAlimentacaoLancamentoCompetenciaModel;
import es.solbetra.model.SrhValeAlimentacaoLancamentoModel;
import es.solbetra.model.SrhValeAlimentacaoMotivoDescontoModel;
import es.solbetra.model.lancamento.valealimentacao.SrhConfiguracaoValeAlimentacaoModel;
import es.solbetra.model.movimento.SrhValorLancadoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.Query;

/**
 * Food allowance (vale-alimentação) of the session's entity: its configuration, the processed
 * competences and their entries. Writes run in the caller's transaction.
 */
public class ValeAlimentacaoBO {

	/** The public-person types that work for the entity and take part in the allowance. */
	private static final List<TipoPessoaPublicaType> TIPOS_COM_VALE_ALIMENTACAO = Arrays.asList(TipoPessoaPublicaType.EFETIVO, TipoPessoaPublicaType.COMISSIONADO,
			TipoPessoaPublicaType.AGENTE_POLITICO, TipoPessoaPublicaType.EMPREGADO_PUBLICO, TipoPessoaPublicaType.TEMPORARIO_REGIME_ESPECIAL, TipoPessoaPublicaType.CONSELHEIRO);

	/**
	 * Supplied by the caller; this class never begins, commits or closes it.
	 */
	private Conexao conexao;
	/**
	 * Source of the entity code that scopes every finder except buscaConfiguracaoPorEntidade.
	 */
	private AuxSessionModel auxSession;

	public ValeAlimentacaoBO(Conexao conexao, AuxSessionModel auxSession) {
		this.conexao = conexao;
		this.auxSession = auxSession;
	}

	/**
	 * Configuration of the session's entity; buscaConfiguracaoPorEntidade decides which row is
	 * chosen when the entity has several.
	 */
	public SrhConfiguracaoValeAlimentacaoModel buscarConfiguracaoValeAlimentacao() {
		return buscaConfiguracaoPorEntidade(auxSession.getCodEntidade());
	}

	/**
	 * Looks up by an explicit entity code instead of the session's. Ordering by id makes the pick
	 * repeatable: if the entity has configurations with ids 4 and 9, buscarPrimeiroResultado takes
	 * the one with id 4.
	 */
	public SrhConfiguracaoValeAlimentacaoModel buscaConfiguracaoPorEntidade(Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhConfiguracaoValeAlimentacaoModel.class);
		consulta.concatenar(" SELECT configuracao FROM SrhConfiguracaoValeAlimentacaoModel configuracao ");
		consulta.concatenar(" JOIN configuracao.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" ORDER BY configuracao.idConfiguracaoValeAlimentacao ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		return conexao.buscarPrimeiroResultado(consulta);
	}

	/**
	 * The entity's working matriculas (the types that take part in the allowance) admitted by the
	 * end of the competence and not terminated before it starts, with the person loaded; the
	 * configuration's rules are applied afterwards by the processing.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhPessoaPublicaModel> buscarListaPessoaPublica(SrhConfiguracaoValeAlimentacaoModel configuracao, SrhCompetenciaModel competencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		consulta.concatenar(" SELECT pessoaPublica FROM SrhPessoaPublicaModel pessoaPublica ");
		// JOIN FETCH loads the person in the same query as each matricula, so reading it later
		// needs no further lookup.
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica IN (:tipos) ");
		// Admission on or before the competence's last day is enough, even if it falls on that
		// last day; someone admitted in the following month is left out.
		consulta.concatenar(" AND pessoaPublica.dataInicio <= :ultimoDia ");
		// Only a termination strictly before the first day drops a matricula. For a competence
		// starting on the 1st, a termination on the 1st or later in the month keeps it, and one on
		// the last day of the previous month drops it.
		consulta.concatenar(" AND NOT EXISTS (SELECT rescisao.idRescisao FROM SrhRescisaoModel rescisao ");
		consulta.concatenar("   WHERE rescisao.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
		consulta.concatenar("   AND rescisao.dtRescisao < :primeiroDia) ");
		// Sorting by person and then by matricula keeps all matriculas of one person next to each
		// other.
		consulta.concatenar(" ORDER BY pessoaFisica.codPessoa, pessoaPublica.matricula ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("tipos", TIPOS_COM_VALE_ALIMENTACAO);
		consulta.adicionarParametro("primeiroDia", competencia.getPrimeiroDia());
		consulta.adicionarParametro("ultimoDia", competencia.getUltimoDia());
		return conexao.buscar(consulta);
	}

	/**
	 * The entries (with the matricula) of the allowance processed for the competence.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhValeAlimentacaoLancamentoModel> buscarValeAlimentacaoLancamentoPorCompetencia(Competencia competencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhValeAlimentacaoLancamentoModel.class);
		consulta.concatenar(" SELECT lancamento FROM SrhValeAlimentacaoLancamentoModel lancamento ");
		// The matricula is fetched with each entry, and the competence is matched by its month and
		// year numbers, not by its id.
		consulta.concatenar(" JOIN FETCH lancamento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN lancamento.valeAlimentacaoLancamentoCompetencia lancamentoCompetencia ");
		consulta.concatenar(" JOIN lancamentoCompetencia.competencia competencia ");
		consulta.concatenar(" JOIN lancamentoCompetencia.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("mes", competencia.getMes());
		consulta.adicionarParametro("ano", competencia.getAno());
		return conexao.buscar(consulta);
	}

	public SrhValeAlimentacaoLancamentoCompetenciaModel buscarValeAlimentacaoLancamentoCompetenciaPorId(Integer idValeAlimentacaoLancamentoCompetencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhValeAlimentacaoLancamentoCompetenciaModel.class);
		consulta.concatenar(" SELECT lancamentoCompetencia FROM SrhValeAlimentacaoLancamentoCompetenciaModel lancamentoCompetencia ");
		consulta.concatenar(" JOIN FETCH lancamentoCompetencia.competencia competencia ");
		consulta.concatenar(" JOIN lancamentoCompetencia.entidade entidade ");
		// The record must belong to the session's entity as well as carry the id, so an id of
		// another entity is not found; its competence is fetched with it.
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND lancamentoCompetencia.idValeAlimentacaoLancamentoCompetencia = :id ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("id", idValeAlimentacaoLancamentoCompetencia);
		return conexao.buscarResultadoUnico(consulta);
	}

	/**
	 * The competence processed by the allowance competence record.
	 */
	public SrhCompetenciaModel recuperarCompetenciaDoValeAlimentacaoPorId(Integer idValeAlimentacaoLancamentoCompetencia) {
		SrhValeAlimentacaoLancamentoCompetenciaModel lancamentoCompetencia = buscarValeAlimentacaoLancamentoCompetenciaPorId(idValeAlimentacaoLancamentoCompetencia);
		// A record that is not found gives a null competence instead of failing on the
		// dereference.
		return lancamentoCompetencia == null ? null : lancamentoCompetencia.getCompetencia();
	}

	/**
	 * Gives the same result as recuperarCompetenciaDoValeAlimentacaoPorId under another name.
	 */
	public SrhCompetenciaModel buscarCompetenciaValeAlimentacaoLancamentoCompetenciaPorId(Integer idValeAlimentacaoLancamentoCompetencia) {
		return recuperarCompetenciaDoValeAlimentacaoPorId(idValeAlimentacaoLancamentoCompetencia);
	}

	public SrhValeAlimentacaoLancamentoModel buscarValeAlimentacaoLancamentoPorId(Integer idValeAlimentacaoLancamento) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhValeAlimentacaoLancamentoModel.class);
		consulta.concatenar(" SELECT lancamento FROM SrhValeAlimentacaoLancamentoModel lancamento ");
		// The competence record is fetched with the entry, and the entity is reached through that
		// record, not through the matricula.
		consulta.concatenar(" JOIN FETCH lancamento.valeAlimentacaoLancamentoCompetencia lancamentoCompetencia ");
		consulta.concatenar(" JOIN lancamentoCompetencia.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND lancamento.idValeAlimentacaoLancamento = :id ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("id", idValeAlimentacaoLancamento);
		return conexao.buscarResultadoUnico(consulta);
	}

	/**
	 * A page (starting at 1) of the entries of the processed competence, by matricula; with a
	 * matricula or a cargo (the one held at the end of the competence) only those entries.
	 */
	@SuppressWarnings("unchecked")
	public Paginacao<SrhValeAlimentacaoLancamentoModel> buscarValeAlimentacaoLancamentoPaginado(Integer idValeAlimentacaoLancamentoCompetencia, Integer idPessoaPublica, Integer idSrhCargo,
			SrhCompetenciaModel competencia, Integer numeroDaPagina, Integer tamanhoDaPagina) {
		// The count uses the same filter as the page, so the total covers the same entries as the
		// rows. The SELECT clause must be added before filtrarLancamentos appends FROM and WHERE,
		// and ORDER BY after it.
		ConsultaComParametros contagem = new ConsultaComParametros(Long.class);
		contagem.concatenar(" SELECT COUNT(lancamento.idValeAlimentacaoLancamento) ");
		filtrarLancamentos(contagem, idValeAlimentacaoLancamentoCompetencia, idPessoaPublica, idSrhCargo, competencia);
		Number quantidade = conexao.buscarResultadoUnico(contagem);

		ConsultaComParametros consulta = new ConsultaComParametros(SrhValeAlimentacaoLancamentoModel.class);
		consulta.concatenar(" SELECT lancamento ");
		filtrarLancamentos(consulta, idValeAlimentacaoLancamentoCompetencia, idPessoaPublica, idSrhCargo, competencia);
		consulta.concatenar(" ORDER BY pessoaPublica.matricula ");
		// The page of rows and the total from the count together form the Paginacao.
		return new Paginacao<SrhValeAlimentacaoLancamentoModel>(paginar(consulta, numeroDaPagina, tamanhoDaPagina).getResultList(), quantidade);
	}

	/**
	 * Appends the FROM, the joins and the WHERE shared by the count and the page query: the entity
	 * and competence-record conditions always, and the matricula and cargo conditions only when
	 * given.
	 */
	private void filtrarLancamentos(ConsultaComParametros consulta, Integer idValeAlimentacaoLancamentoCompetencia, Integer idPessoaPublica, Integer idSrhCargo, SrhCompetenciaModel competencia) {
		consulta.concatenar(" FROM SrhValeAlimentacaoLancamentoModel lancamento ");
		consulta.concatenar(" JOIN lancamento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN lancamento.valeAlimentacaoLancamentoCompetencia lancamentoCompetencia ");
		consulta.concatenar(" JOIN lancamentoCompetencia.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND lancamentoCompetencia.idValeAlimentacaoLancamentoCompetencia = :idLancamentoCompetencia ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("idLancamentoCompetencia", idValeAlimentacaoLancamentoCompetencia);
		if (idPessoaPublica != null) {
			consulta.concatenar(" AND pessoaPublica.idPessoaPublica = :idPessoaPublica ");
			consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		}
		// The cargo filter needs both a cargo and a competence; a cargo given without a competence
		// is ignored and all entries are listed.
		if (idSrhCargo != null && competencia != null) {
			consulta.concatenar(" AND EXISTS (SELECT historico.idPessoaPublicaCargo FROM SrhPessoaPublicaCargoModel historico ");
			consulta.concatenar("   WHERE historico.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
			consulta.concatenar("   AND historico.cargo.idSrhCargo = :idSrhCargo ");
			// Picks the cargo in force at the end of the competence. With changes to cargo A on 10
			// January and to cargo B on 5 March, a February competence finds the January change as
			// the latest one on or before its last day, so the entry matches cargo A only. Two
			// changes on that same latest date both match.
			consulta.concatenar("   AND historico.dtAlteracaoCargo = (SELECT MAX(ultimo.dtAlteracaoCargo) FROM SrhPessoaPublicaCargoModel ultimo ");
			consulta.concatenar("     WHERE ultimo.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
			consulta.concatenar("     AND ultimo.dtAlteracaoCargo <= :ultimoDia)) ");
			consulta.adicionarParametro("idSrhCargo", idSrhCargo);
			consulta.adicionarParametro("ultimoDia", competencia.getUltimoDia());
		}
	}

	/**
	 * A page (starting at 1) of the entity's processed competences of the year (and month, when
	 * given), newest first, each with the number and total of its entries.
	 */
	@SuppressWarnings("unchecked")
	public Paginacao<ValeAlimentacaoCompetenciaModelView> buscarValeAlimentacaoLancamentoCompetenciaPaginado(Competencia competencia, Integer numeroDaPagina, Integer tamanhoDaPagina) {
		ConsultaComParametros contagem = new ConsultaComParametros(Long.class);
		contagem.concatenar(" SELECT COUNT(lancamentoCompetencia.idValeAlimentacaoLancamentoCompetencia) ");
		filtrarCompetencias(contagem, competencia);
		Number quantidade = conexao.buscarResultadoUnico(contagem);

		// Each row holds the id, month, year, number of entries and sum of valorAuxilio, in that
		// order; the loop below reads them by these positions.
		ConsultaComParametros consulta = new ConsultaComParametros(Object[].class);
		consulta.concatenar(" SELECT lancamentoCompetencia.idValeAlimentacaoLancamentoCompetencia, competencia.nrMesCompetencia, competencia.nrAnoCompetencia, ");
		consulta.concatenar("   (SELECT COUNT(lancamento.idValeAlimentacaoLancamento) FROM SrhValeAlimentacaoLancamentoModel lancamento ");
		consulta.concatenar("     WHERE lancamento.valeAlimentacaoLancamentoCompetencia.idValeAlimentacaoLancamentoCompetencia = lancamentoCompetencia.idValeAlimentacaoLancamentoCompetencia), ");
		consulta.concatenar("   (SELECT SUM(lancamento.valorAuxilio) FROM SrhValeAlimentacaoLancamentoModel lancamento ");
		consulta.concatenar("     WHERE lancamento.valeAlimentacaoLancamentoCompetencia.idValeAlimentacaoLancamentoCompetencia = lancamentoCompetencia.idValeAlimentacaoLancamentoCompetencia) ");
		filtrarCompetencias(consulta, competencia);
		// The id breaks ties between several records of the same month, newest first.
		consulta.concatenar(" ORDER BY competencia.nrAnoCompetencia DESC, competencia.nrMesCompetencia DESC, lancamentoCompetencia.idValeAlimentacaoLancamentoCompetencia DESC ");

		List<ValeAlimentacaoCompetenciaModelView> registros = new ArrayList<ValeAlimentacaoCompetenciaModelView>();
		for (Object[] linha : (List<Object[]>) paginar(consulta, numeroDaPagina, tamanhoDaPagina).getResultList()) {
			// The count is read as a Number and narrowed with intValue. The sum is null for a
			// record with no entries and becomes zero.
			registros.add(new ValeAlimentacaoCompetenciaModelView((Integer) linha[0], (Integer) linha[1], (Integer) linha[2], ((Number) linha[3]).intValue(),
					linha[4] == null ? BigDecimal.ZERO : (BigDecimal) linha[4]));
		}
		return new Paginacao<ValeAlimentacaoCompetenciaModelView>(registros, quantidade);
	}

	private void filtrarCompetencias(ConsultaComParametros consulta, Competencia competencia) {
		consulta.concatenar(" FROM SrhValeAlimentacaoLancamentoCompetenciaModel lancamentoCompetencia ");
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

	/**
	 * Page numbers below 1 count as page 1: page 3 with size 20 skips 40 rows and takes 20, and
	 * page 0 skips none. A null page or size, or a size of zero or less, returns every row.
	 */
	private Query paginar(ConsultaComParametros consulta, Integer numeroDaPagina, Integer tamanhoDaPagina) {
		Query query = conexao.criarQuery(consulta);
		if (numeroDaPagina != null && tamanhoDaPagina != null && tamanhoDaPagina > 0) {
			query.setFirstResult((Math.max(numeroDaPagina, 1) - 1) * tamanhoDaPagina);
			query.setMaxResults(tamanhoDaPagina);
		}
		return query;
	}

	/**
	 * Values launched in the competence for the verba whose number marks a dispensation.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhValorLancadoModel> buscarValorLancadoDispensa(Integer numeroVerba, Integer idCompetencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhValorLancadoModel.class);
		consulta.concatenar(" SELECT valorLancado FROM SrhValorLancadoModel valorLancado ");
		consulta.concatenar(" JOIN FETCH valorLancado.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN valorLancado.verba verba ");
		consulta.concatenar(" JOIN valorLancado.competencia competencia ");
		// The entity is reached through the matricula of each value, and the competence is matched
		// by id, unlike the month-and-year match of the entry lookups.
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND verba.nrVerba = :nrVerba ");
		consulta.concatenar(" AND competencia.idCompetencia = :idCompetencia ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("nrVerba", numeroVerba);
		consulta.adicionarParametro("idCompetencia", idCompetencia);
		return conexao.buscar(consulta);
	}

	public SrhValeAlimentacaoLancamentoCompetenciaModel gravarValeAlimentacaoLancamentoCompetencia(SrhValeAlimentacaoLancamentoCompetenciaModel lancamentoCompetencia) {
		// A null id means a new record, which is inserted; any other id is updated. The returned
		// object is whatever Conexao gives back from the insert or update.
		if (lancamentoCompetencia.getIdValeAlimentacaoLancamentoCompetencia() == null) {
			return conexao.inserir(lancamentoCompetencia);
		}
		return conexao.atualizar(lancamentoCompetencia);
	}

	public SrhValeAlimentacaoLancamentoModel gravarValeAlimentacaoLancamento(SrhValeAlimentacaoLancamentoModel lancamento) {
		// Follows the same insert-or-update rule as the competence record.
		if (lancamento.getIdValeAlimentacaoLancamento() == null) {
			return conexao.inserir(lancamento);
		}
		return conexao.atualizar(lancamento);
	}

	/**
	 * Records a reason that lowered the days of an entry.
	 */
	public void gravarValeAlimentacaoLogProcessamento(SrhValeAlimentacaoMotivoDescontoModel motivoDesconto) {
		// Always inserts; a reason is never updated here.
		conexao.inserir(motivoDesconto);
	}

	/**
	 * The deletions act on the object passed and add no query of their own.
	 */
	public void excluirValeAlimentacaoMotivoDesconto(SrhValeAlimentacaoMotivoDescontoModel motivoDesconto) {
		conexao.excluir(motivoDesconto);
	}

	public void excluirValeAlimentacaoLancamento(SrhValeAlimentacaoLancamentoModel lancamento) {
		conexao.excluir(lancamento);
	}

	public void excluirValeAlimentacaoLancamentoCompetencia(SrhValeAlimentacaoLancamentoCompetenciaModel lancamentoCompetencia) {
		conexao.excluir(lancamentoCompetencia);
	}
}
