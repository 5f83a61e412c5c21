/*
 * Records and queries hour-bank movements (entries and exits) for public persons, always limited
 * to the entity code held in the DAO's session. Each write method first runs the validator that
 * blocks changes once a calculation has been executed. Inserts and updates then resolve the person
 * by matricula through SrhPessoaPublicaBO. The DAO call is wrapped in a begin/commit transaction
 * that rolls back and rethrows as ExceptionBusiness on failure. The two paged list queries also
 * store a row count that getResultSize returns afterwards, so a caller must read it right after
 * the list call it belongs to.
 */
package es.solbetra.business.bancohora;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;
import es.solbetra.business.calculo.ValidaParametroDoSistemaBloquearQuandoCalculoExecutado;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.model.movimento.bancohora.SrhMovimentoBancoHoraModel;
import es.solbetra.model.movimento.bancohora.SrhMovimentoSaidaBancoHoraModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpBancoHoraType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Query;

public class BancoHoraBO {

	private DaoBase dao;
	/**
	 * Set only by getBancoHorasList and getBancoHorasByMatricula; null until one of them runs, and
	 * getBancoHoraByMatriculaAndPeriodo leaves it unchanged.
	 */
	private Integer resultSize;

	public BancoHoraBO(DaoBase dao) {
		this.dao = dao;
	}

	@SuppressWarnings("unchecked")
	/**
	 * Retorna a lista de lançamentos do banco de hora
	 * @return
	 */
	public List<SrhMovimentoBancoHoraModel> getBancoHorasList() {
		List<Object> params = new ArrayList<Object>();
		StringBuilder hql = new StringBuilder();
		hql.append(" from SrhMovimentoBancoHoraModel bhm ");
		hql.append(" inner join bhm.pessoaPublica pp ");
		hql.append(" inner join pp.entidade ent ");
		hql.append(" where ent.codEntidade = ? ");
		params.add(dao.getAuxSession().getCodEntidade());
		// The count and the list reuse the same from/where fragment and parameter array, so the
		// count matches the list; they are still two separate queries.
		this.resultSize = ((Number) dao.searchFirstResult(Number.class,
				" select count(bhm) " + hql.toString(), params.toArray()))
				.intValue();
		return dao.search(SrhMovimentoBancoHoraModel.class,
				" select bhm " + hql.toString(), params.toArray());
	}

	@SuppressWarnings("unchecked")
	/**
	 * Busca registros de acordo com a matricula
	 * @param matricula
	 * @return
	 */
	public List<SrhMovimentoBancoHoraModel> getBancoHorasByMatricula(
			Integer matricula) {
		List<Object> params = new ArrayList<Object>();
		StringBuilder hql = new StringBuilder();
		hql.append(" from SrhMovimentoBancoHoraModel bhm ");
		hql.append(" inner join bhm.pessoaPublica pp ");
		hql.append(" inner join pp.entidade ent ");
		hql.append(" where pp.matricula = ? ");
		params.add(matricula);
		// Parameters are positional, so they are added in the order their placeholders appear:
		// matricula first, then codEntidade.
		hql.append(" and ent.codEntidade =  ? ");
		params.add(dao.getAuxSession().getCodEntidade());
		this.resultSize = ((Number) dao.searchFirstResult(Number.class,
				" select count(bhm) " + hql.toString(), params.toArray()))
				.intValue();
		return dao.search(SrhMovimentoBancoHoraModel.class,
				" select bhm " + hql.toString(), params.toArray());
	}

	/**
	 * Despite the method name, the filter is the person's id, used for both subqueries and the
	 * outer where. Each row holds matricula, name, the entry total and the exit total.
	 */
	public List<Object[]> getTotaisBancoHoraByMatricula(Integer idPessoaPublica) {
		List<Object> params = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT ");
		sql.append(" pp.MATRICULA, ");
		sql.append(" pes.NOME, ");
		// The subqueries sum qtde over all of the person's movements of one type, independent of
		// the outer join rows. For entries of 3 and 5 and one exit of 2 they give 8 and 2. A type
		// with no rows yields null, not zero.
		sql.append(" (select sum(m.qtde) FROM SRH_MOVIMENTOBH m where M.IDPESSOAPUBLICA = ? AND m.TIPO = 'ENTRADA' ) as totalEntrada, ");
		params.add(idPessoaPublica);
		sql.append(" (select sum(m.qtde) FROM SRH_MOVIMENTOBH m where M.IDPESSOAPUBLICA = ? AND m.TIPO = 'SAIDA' ) as TOTALSAIDA  ");
		params.add(idPessoaPublica);
		sql.append(" FROM SRH_MOVIMENTOBH m ");
		sql.append(" INNER JOIN SRH_PESSOAPUBLICA pp ON (pp.IDPESSOAPUBLICA=m.IDPESSOAPUBLICA) ");
		sql.append(" INNER JOIN PESSOA pes ON (pes.CODPESSOA=pp.CODPESSOAFISICA) ");
		sql.append(" WHERE pp.IDPESSOAPUBLICA = ? ");
		params.add(idPessoaPublica);
		sql.append(" AND pp.codEntidade = ? ");
		params.add(dao.getAuxSession().getCodEntidade());
		// The join produces one row per movement; grouping collapses them to one row per matricula
		// and name. A person with no movements gets an empty list, because of the inner join on
		// SRH_MOVIMENTOBH.
		sql.append(" GROUP BY pp.MATRICULA, pes.NOME");
		Query query = dao.getEntityManager().createNativeQuery(sql.toString());
		// JPA positional parameters are 1-based. The list order (id, id, id, codEntidade) matches
		// the order of the ? marks.
		int i = 1;
		for (Object obj : params) {
			query.setParameter(i++, obj);
		}
		return query.getResultList();
	}

	public Integer getResultSize() {
		return resultSize;
	}

	public void insertInclusaoHoras(
			SrhMovimentoBancoHoraModel srhMovimentoBancoHoraModel) {
		// Any warning or error aborts before any change, with the validator's messages as the
		// exception text.
		EsMensagens esMensagens = new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(dao.getAuxSession()).validar();
		if (esMensagens.contemAvisoOuErro()) {
			throw new ExceptionBusiness(esMensagens.toString());
		}

		// Overrides whatever type and launch date the caller set, forcing ENTRADA and the current
		// time.
		prepararParaInclusao(srhMovimentoBancoHoraModel, new Date());

		// Runs before the transaction begins, so a rejected person throws with nothing to roll
		// back.
		this.setPessoaPublica(srhMovimentoBancoHoraModel);
		dao.beginTransaction();
		try {
			dao.insert(srhMovimentoBancoHoraModel);
			dao.commitTransaction();
		} catch (Exception e) {
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao inserir registro.", e);
		}
	}

	/**
	 * Static and free of the DAO, with the date passed in, so it can be exercised with a fixed
	 * date.
	 */
	static void prepararParaInclusao(
			SrhMovimentoBancoHoraModel srhMovimentoBancoHoraModel, Date dataAtual) {

		srhMovimentoBancoHoraModel.setTpBancoHora(TpBancoHoraType.ENTRADA);
		srhMovimentoBancoHoraModel.setDataLancamento(dataAtual);

	}

	public void insertPagamentoCompensacao(
			SrhMovimentoSaidaBancoHoraModel srhMovimentoSaidaBancoHoraModel) {
		EsMensagens esMensagens = new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(dao.getAuxSession()).validar();
		if (esMensagens.contemAvisoOuErro()) {
			throw new ExceptionBusiness(esMensagens.toString());
		}

		// Unlike an entry insert, no launch date is assigned here; the caller's value is kept.
		srhMovimentoSaidaBancoHoraModel.setTpBancoHora(TpBancoHoraType.SAIDA);
		this.setPessoaPublica(srhMovimentoSaidaBancoHoraModel);
		dao.beginTransaction();
		try {
			dao.insert(srhMovimentoSaidaBancoHoraModel);
			dao.commitTransaction();
		} catch (Exception e) {
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao inserir registro.", e);
		}
	}

	/**
	 * Replaces the caller's person reference with the loaded entity. The model must already carry
	 * a person with a matricula. Unknown persons and persons flagged by isBeneficiario are
	 * rejected.
	 */
	private void setPessoaPublica(
			SrhMovimentoBancoHoraModel srhMovimentoBancoHoraModel) {
		SrhPessoaPublicaBO ppbo = new SrhPessoaPublicaBO(dao);
		SrhPessoaPublicaModel pp = ppbo
				.getPessoaPublicaByMatricula(srhMovimentoBancoHoraModel
						.getPessoaPublica().getMatricula());
		if (pp == null) {
			throw new ExceptionBusiness(
					"A pessoa pública informada não existe no sistema");
		} else if (pp.isBeneficiario()) {
			throw new ExceptionBusiness(
					"Não permitido para a pessoa pública Licenciado");
		}
		srhMovimentoBancoHoraModel.setPessoaPublica(pp);
	}

	@SuppressWarnings("unchecked")
	public List<SrhMovimentoBancoHoraModel> getBancoHoraByMatriculaAndPeriodo(
			Integer matricula, Date dtInicio, Date dtFim) {
		List<Object> params = new ArrayList<Object>();
		StringBuilder hql = new StringBuilder();
		hql.append(" select bhm from SrhMovimentoBancoHoraModel bhm ");
		hql.append(" inner join bhm.pessoaPublica pp ");
		hql.append(" inner join pp.entidade ent ");
		hql.append(" where pp.matricula = ? ");
		params.add(matricula);
		hql.append(" and ent.codEntidade = ? ");
		params.add(dao.getAuxSession().getCodEntidade());
		// On Oracle, a null dataLancamento falls back to dataCriacao for both filtering and
		// ordering. Elsewhere, rows with a null dataLancamento never match. The between check
		// includes both ends.
		if (dao.ehOracle()) {
			hql.append(" and COALESCE(bhm.dataLancamento, bhm.dataCriacao) between ? and ? ");
		} else {
			hql.append(" and bhm.dataLancamento between ? and ? ");
		}
		// The dates are added after codEntidade, matching the placeholder order in the query text.
		params.add(dtInicio);
		params.add(dtFim);
		if (dao.ehOracle()) {
			hql.append(" order by COALESCE(bhm.dataLancamento, bhm.dataCriacao) asc");
		} else {
			hql.append(" order by bhm.dataLancamento asc");
		}		
		return dao.search(SrhMovimentoBancoHoraModel.class, hql.toString(), params.toArray());
	}

	public void updateBancoHoraEntrada(
			SrhMovimentoBancoHoraModel srhMovimentoBancoHoraModel) {
		EsMensagens esMensagens = new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(dao.getAuxSession()).validar();
		if (esMensagens.contemAvisoOuErro()) {
			throw new ExceptionBusiness(esMensagens.toString());
		}
		// Reads the stored row only to keep its launch date, so an edit cannot move an entry to
		// another date.
		SrhMovimentoBancoHoraModel persistido = (SrhMovimentoBancoHoraModel) dao.find(SrhMovimentoBancoHoraModel.class, srhMovimentoBancoHoraModel.getIdMovimentoBancoHora());

		prepararParaEdicao(srhMovimentoBancoHoraModel, persistido.getDataLancamento());
		this.setPessoaPublica(srhMovimentoBancoHoraModel);
		dao.beginTransaction();
		try {
			dao.update(srhMovimentoBancoHoraModel);
			dao.commitTransaction();
		} catch (Exception e) {
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao atualizar registro.", e);
		}
	}

	/**
	 * Forces ENTRADA, and the launch date comes from the persisted row, not from the edited
	 * object.
	 */
	static void prepararParaEdicao(SrhMovimentoBancoHoraModel srhMovimentoBancoHoraModel,
			Date dataLancamentoPersistida) {

		srhMovimentoBancoHoraModel.setTpBancoHora(TpBancoHoraType.ENTRADA);
		srhMovimentoBancoHoraModel.setDataLancamento(dataLancamentoPersistida);
}

	public void updateBancoHoraSaida(
			SrhMovimentoSaidaBancoHoraModel srhMovimentoSaidaBancoHoraModel) {
		EsMensagens esMensagens = new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(dao.getAuxSession()).validar();
		if (esMensagens.contemAvisoOuErro()) {
			throw new ExceptionBusiness(esMensagens.toString());
		}
		// Forces SAIDA; the launch date the caller sent is written as is.
		srhMovimentoSaidaBancoHoraModel.setTpBancoHora(TpBancoHoraType.SAIDA);
		this.setPessoaPublica(srhMovimentoSaidaBancoHoraModel);
		dao.beginTransaction();
		try {
			dao.update(srhMovimentoSaidaBancoHoraModel);
			dao.commitTransaction();
		} catch (Exception e) {
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao atualizar registro.", e);
		}
	}

	public void excluir(SrhMovimentoBancoHoraModel srhMovimentoBancoHoraModel) {
		EsMensagens esMensagens = new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(dao.getAuxSession()).validar();
		if (esMensagens.contemAvisoOuErro()) {
			throw new ExceptionBusiness(esMensagens.toString());
		}
		// Reloads by id so the type checked below is the stored one, not the caller's.
		srhMovimentoBancoHoraModel = dao.find(
				SrhMovimentoBancoHoraModel.class,
				srhMovimentoBancoHoraModel.getIdMovimentoBancoHora());
		dao.beginTransaction();
		try {
			// An exit also has a SrhMovimentoSaidaBancoHoraModel row under the same id. That row
			// is deleted before the base row, inside the same transaction.
			if (TpBancoHoraType.SAIDA.equals(srhMovimentoBancoHoraModel
					.getTpBancoHora())) {
				SrhMovimentoSaidaBancoHoraModel saida = dao.find(
						SrhMovimentoSaidaBancoHoraModel.class,
						srhMovimentoBancoHoraModel.getIdMovimentoBancoHora());
				dao.delete(saida);
			}
			dao.delete(srhMovimentoBancoHoraModel);
			dao.commitTransaction();
		} catch (Exception e) {
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao excluir registro.", e);
		}

	}
}
