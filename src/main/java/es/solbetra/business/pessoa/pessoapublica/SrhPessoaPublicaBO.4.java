package es.solbetra.business.pessoa.pessoapublica;

import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatValueForSearchLike;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.cadastro.ferias.PessoaPublicaSearchFeriasModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpMotivoRescisaoType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.displaytag.util.DisplayTagPagination;

/**
 * Search service for public persons and servers, always scoped to the entity code of the current
 * session. Each list method stores its total match count in resultSize for the pager, so read
 * getResultSize after the search it belongs to.
 */
public class SrhPessoaPublicaBO {

	/**
	 * Supplies both the session (for the entity code) and query execution. Every query here
	 * filters on that entity code.
	 */
	private DaoBase dao;
	/**
	 * Holds the count from the last list search on this instance. It stays null until a search
	 * runs, and getResultSize then reports 0.
	 */
	private Integer resultSize;

	public List<SrhPessoaPublicaModel> getPessoasPublicasAtivasSearchComGrupoAvaliacao(SrhPessoaPublicaModel srhPessoaPublicaModel, DisplayTagPagination pagination) {

		// Converts a 1-based page number into a row offset. Page 1 of size 20 starts at 0, and
		// page 3 of size 20 starts at 40.
		Integer firstResult = (pagination.getPageNumber() - 1) * pagination.getPageSize();
		Integer maxResult = pagination.getPageSize();

		// corpo holds only the FROM and WHERE part and its named parameters. Both the count query
		// and the select query reuse it, so both see the same filter.
		ConsultaComParametros corpo = new ConsultaComParametros();
		corpo.concatenar(" FROM ");
		corpo.concatenar("   SrhPessoaPublicaModel pp");
		corpo.concatenar(" WHERE ");
		corpo.concatenar("   pp.entidade.codEntidade = :codEntidade");
		corpo.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		// Excludes anyone with a rescission dated on or before the first day of the current
		// competence. The rescission must not be linked to a reintegration, and the two nested
		// conditions below must also hold.
		corpo.concatenar(" AND NOT EXISTS (");
		corpo.concatenar("   SELECT 1 FROM SrhRescisaoModel r ");
		corpo.concatenar("   WHERE r.pessoaPublica.idPessoaPublica = pp.idPessoaPublica ");
		corpo.concatenar("   AND r.dtRescisao <= :primeiroDia ");
		corpo.concatenar("   AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
		// Verificação para considerar rescisões excluídas por conta de reintegração, só considerar que a rescisão foi de fato excluída, se a reintegração
		// seja superior a competência atual.
		corpo.concatenar("     AND NOT EXISTS (SELECT 1 FROM SrhReintegracaoMatriculaModel reintegracao ");
		// A reintegration whose financial date is on or after the first day does not undo the
		// rescission for this competence, so that rescission no longer excludes the person.
		corpo.concatenar("       JOIN reintegracao.rescisao rescisaoReintegrada ");
		corpo.concatenar("       WHERE rescisaoReintegrada.idRescisao = r.idRescisao");
		corpo.concatenar("       AND reintegracao.dataFinanceira >= :primeiroDia ");
		corpo.concatenar("     ) ");
		// A complementary rescission dated inside the competence range also stops the original
		// rescission from excluding the person.
		corpo.concatenar("     AND NOT EXISTS (SELECT 1 FROM SrhRescisaoCompModel complementar ");
		corpo.concatenar("       JOIN complementar.rescisao rescisaoComplementar ");
		corpo.concatenar("       WHERE rescisaoComplementar.idRescisao = r.idRescisao ");
		corpo.concatenar("       AND complementar.dtRescisaoComp BETWEEN :primeiroDia AND :ultimoDia");
		corpo.concatenar("     ) ");
		corpo.concatenar(" ) ");

		// The current competence supplies the dates for the named parameters above. They are bound
		// after the text is built, which named parameters allow.
		SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
		corpo.adicionarParametro("primeiroDia", competenciaAtual.getPrimeiroDia());
		corpo.adicionarParametro("ultimoDia", competenciaAtual.getPrimeiroDia());

		// The name filter is added only when the name differs from the empty string. Matching is
		// case-insensitive because both sides are upper-cased.
		if (!"".equals(srhPessoaPublicaModel.getPessoaFisica().getNome())) {

			corpo.concatenar(" AND UPPER(pp.pessoaFisica.nome) LIKE :nome");
			corpo.adicionarParametroLikeFull("nome", srhPessoaPublicaModel.getPessoaFisica().getNome().toUpperCase());

		}

		// Only persons with an evaluation group are listed. This condition is in corpo, so the
		// count includes it as well.
		corpo.concatenar(" AND pp.grupoAvaliacao IS NOT NULL");

		// The count runs before the select over the same corpo, so the pager total and the page
		// content come from one filter.
		ConsultaComParametros count = new ConsultaComParametros(Number.class);
		count.concatenar(" SELECT");
		count.concatenar("   COUNT(pp.idPessoaPublica) ");
		count.concatenar(corpo);

		Number quantidade = (Number) dao.buscarResultadoUnico(count);
		this.resultSize = quantidade.intValue();

		ConsultaComParametros select = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		select.concatenar(" SELECT");
		select.concatenar("   pp ");
		select.concatenar(corpo);
		// The sort is appended only to the select, since a count has no use for ordering.
		select.concatenar(" ORDER BY pp.matricula ");

		return dao.buscarPaginada(select, firstResult, maxResult);

	}

	public List<SrhPessoaPublicaModel> getPessoasPublicasByNome(SrhPessoaPublicaModel srhPessoaPublicaModel, DisplayTagPagination pagination) {

		Integer firstResult = (pagination.getPageNumber() - 1) * pagination.getPageSize();
		Integer maxResult = pagination.getPageSize();

		// Legacy builder with positional "?" parameters. Values must be added in the same order as
		// their placeholders appear in the text.
		ConsultaComParametrosLegado corpo = new ConsultaComParametrosLegado();
		corpo.concatenar(" FROM ");
		corpo.concatenar("   SrhPessoaPublicaModel pp");
		corpo.concatenar(" WHERE ");
		corpo.concatenar("   pp.entidade.codEntidade = ?");
		corpo.adicionarParametro(dao.getAuxSession().getCodEntidade());

		if (!"".equals(srhPessoaPublicaModel.getPessoaFisica().getNome())) {
			corpo.concatenar(" AND UPPER(pp.pessoaFisica.nome) LIKE ?");
			corpo.adicionarParametroLikeFull(srhPessoaPublicaModel.getPessoaFisica().getNome().toUpperCase());
		}

		// Any rescission not tied to a reintegration excludes the person. No competence date is
		// involved here.
		corpo.concatenar(" AND NOT EXISTS (select 1 from SrhRescisaoModel r");
		corpo.concatenar("                 where r.pessoaPublica.idPessoaPublica = pp.idPessoaPublica ");
		corpo.concatenar("                 AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");

		ConsultaComParametrosLegado count = new ConsultaComParametrosLegado();
		count.concatenar(" SELECT ");
		count.concatenar("   COUNT(pp.idPessoaPublica) ");
		count.concatenar(corpo);

		this.resultSize = ((Number) dao.searchFirstResult(Number.class, count)).intValue();

		ConsultaComParametrosLegado select = new ConsultaComParametrosLegado();
		select.concatenar(" SELECT ");
		select.concatenar("   pp ");
		select.concatenar(corpo);

		return dao.paginatedSearch(SrhPessoaPublicaModel.class, select, firstResult, maxResult);

	}

	/**
	 * Lists everyone except licensed persons. A null model or null physical person skips the name
	 * filter instead of failing.
	 */
	public List<SrhPessoaPublicaModel> getPessoasPublicasByNomeParaMovimento(SrhPessoaPublicaModel srhPessoaPublicaModel, DisplayTagPagination pagination) {

		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" FROM ");
		consulta.concatenar("   SrhPessoaPublicaModel pp");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("   pp.entidade.codEntidade = :codEntidade");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.concatenar(" AND pp.tipoPessoaPublica <> :tipo");
		consulta.adicionarParametro("tipo", TipoPessoaPublicaType.LICENCIADO);

		// Filtros opcionais
		if (srhPessoaPublicaModel != null && srhPessoaPublicaModel.getPessoaFisica() != null && !"".equals(srhPessoaPublicaModel.getPessoaFisica().getNome())) {

			consulta.concatenar(" AND UPPER(pp.pessoaFisica.nome) LIKE :nome");
			consulta.adicionarParametroLikeFull("nome", srhPessoaPublicaModel.getPessoaFisica().getNome().toUpperCase());

		}

		// Retorno da quantidade
		ConsultaComParametros count = new ConsultaComParametros(Number.class);
		count.concatenar(" SELECT COUNT(pp.idPessoaPublica) ");
		count.concatenar(consulta);

		Number quantidade = (Number) dao.buscarResultadoUnico(count);
		this.resultSize = quantidade.intValue();

		// Retorno da lista
		ConsultaComParametros select = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		select.concatenar(" SELECT pp ");
		select.concatenar(consulta);

		return dao.buscarPaginada(select, pagination.getPageNumber(), pagination.getPageSize());

	}

	/**
	 * The boxing warning is suppressed because Integer page values and enum parameters are
	 * auto-boxed.
	 */
	@SuppressWarnings("boxing")
	public List<PessoaPublicaSearchFeriasModelView> getPessoasPublicasParaFerias(SrhFeriasModel srhFeriasModel, DisplayTagPagination display) {

		Integer firstResult = (display.getPageNumber() - 1) * display.getPageSize();
		Integer maxResult = display.getPageSize();

		ConsultaComParametrosLegado corpo = new ConsultaComParametrosLegado();
		corpo.concatenar(" FROM ");
		corpo.concatenar("   SrhPessoaPublicaModel pp ");
		corpo.concatenar(" WHERE ");
		corpo.concatenar("   pp.entidade.codEntidade = ? ");
		corpo.adicionarParametro(dao.getAuxSession().getCodEntidade());

		// A null or empty name means no name filter. The model's pessoaPublica and pessoaFisica
		// must not be null once srhFeriasModel is given.
		if (srhFeriasModel != null && srhFeriasModel.getPessoaPublica().getPessoaFisica().getNome() != null && !"".equals(srhFeriasModel.getPessoaPublica().getPessoaFisica().getNome())) {

			corpo.concatenar(" AND UPPER(pp.pessoaFisica.nome) LIKE ?");
			corpo.adicionarParametroLikeFull(srhFeriasModel.getPessoaPublica().getPessoaFisica().getNome().toUpperCase());
		}

		// Seven placeholders match the seven types added below, in order. The single-person lookup
		// further down also accepts TEMPORARIO_REGIME_ESPECIAL, so the two lists differ by that
		// type.
		corpo.concatenar(" AND pp.tipoPessoaPublica IN (?, ?, ?, ?, ?, ?, ?)");
		corpo.adicionarParametro(TipoPessoaPublicaType.EFETIVO);
		corpo.adicionarParametro(TipoPessoaPublicaType.AGENTE_POLITICO);
		corpo.adicionarParametro(TipoPessoaPublicaType.COMISSIONADO);
		corpo.adicionarParametro(TipoPessoaPublicaType.EMPREGADO_PUBLICO);
		corpo.adicionarParametro(TipoPessoaPublicaType.JOVEM_APRENDIZ);
		corpo.adicionarParametro(TipoPessoaPublicaType.CONSELHEIRO);
		corpo.adicionarParametro(TipoPessoaPublicaType.ESTAGIARIO);

		ConsultaComParametrosLegado count = new ConsultaComParametrosLegado();
		count.concatenar("SELECT ");
		count.concatenar("  COUNT(pp.idPessoaPublica)");
		count.concatenar(corpo);

		this.resultSize = ((Number) dao.searchFirstResult(Number.class, count)).intValue();

		ConsultaComParametrosLegado select = new ConsultaComParametrosLegado();
		select.concatenar("SELECT ");
		select.concatenar("  pp ");
		select.concatenar(corpo);

		// Entities are mapped into lightweight view rows for the vacation screen. A null result
		// yields an empty list.
		List<SrhPessoaPublicaModel> listSrhPessoaPublicaModel = dao.paginatedSearch(SrhPessoaPublicaModel.class, select, firstResult, maxResult);

		List<PessoaPublicaSearchFeriasModelView> listPessoaPublicaSearchFeriasModelView = new ArrayList<PessoaPublicaSearchFeriasModelView>();

		if (listSrhPessoaPublicaModel != null) {

			for (SrhPessoaPublicaModel ppModel : listSrhPessoaPublicaModel) {

				PessoaPublicaSearchFeriasModelView ppModelView = new PessoaPublicaSearchFeriasModelView();
				ppModelView.setIdPessoaPublica(ppModel.getIdPessoaPublica());
				ppModelView.setNome(ppModel.getPessoaFisica().getNome());
				ppModelView.setMatricula(ppModel.getMatricula());
				// Uses the type's description text, so each loaded person must have a type.
				ppModelView.setDescricaoTipoPessoa(ppModel.getTipoPessoaPublica().getDescription());

				listPessoaPublicaSearchFeriasModelView.add(ppModelView);

			}

		}

		return listPessoaPublicaSearchFeriasModelView;

	}

	/**
	 * Looks up one person by registration number within the entity, among eight accepted types.
	 * The placeholder count must stay equal to the number of parameters added.
	 */
	public SrhPessoaPublicaModel getPessoaPublicaParaFerias(SrhFeriasModel srhFeriasModel) {

		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar("SELECT pp FROM SrhPessoaPublicaModel pp ");
		consulta.concatenar(" WHERE pp.entidade.codEntidade = ? ");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
		consulta.concatenar(" AND pp.matricula = ? ");
		consulta.adicionarParametro(srhFeriasModel.getPessoaPublica().getMatricula());
		consulta.concatenar(" AND pp.tipoPessoaPublica IN (?, ?, ?, ?, ?, ?, ?, ?)");
		consulta.adicionarParametro(TipoPessoaPublicaType.EFETIVO);
		consulta.adicionarParametro(TipoPessoaPublicaType.AGENTE_POLITICO);
		consulta.adicionarParametro(TipoPessoaPublicaType.COMISSIONADO);
		consulta.adicionarParametro(TipoPessoaPublicaType.EMPREGADO_PUBLICO);
		consulta.adicionarParametro(TipoPessoaPublicaType.JOVEM_APRENDIZ);
		consulta.adicionarParametro(TipoPessoaPublicaType.CONSELHEIRO);
		consulta.adicionarParametro(TipoPessoaPublicaType.ESTAGIARIO);
		consulta.adicionarParametro(TipoPessoaPublicaType.TEMPORARIO_REGIME_ESPECIAL);

		return (SrhPessoaPublicaModel) dao.buscaResultadoUnico(SrhPessoaPublicaModel.class, consulta);

	}

	/**
	 * Returns 0 instead of null when no search has set a count yet.
	 */
	public Integer getResultSize() {

		if (resultSize == null) {
			return 0;
		}

		return resultSize;

	}

	/**
	 * Matches by the physical person's code and returns the first server found, which may be null.
	 */
	public SrhServidorModel getServidorByCodigo(Integer codigo) {

		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT ");
		consulta.concatenar("   ss ");
		consulta.concatenar(" FROM ");
		consulta.concatenar("   SrhServidorModel ss ");
		consulta.concatenar("     INNER JOIN ss.pessoaFisica pf ");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("   ss.entidade.codEntidade = ?");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

		consulta.concatenar("  AND pf.codPessoa = ?");
		consulta.adicionarParametro(codigo);

		return (SrhServidorModel) dao.searchFirstResult(SrhServidorModel.class, consulta);

	}

	/**
	 * Matches on the CPF string exactly as given, and returns the first server found.
	 */
	public SrhServidorModel getServidorByCpf(String cpf) {

		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT ");
		consulta.concatenar("   ss ");
		consulta.concatenar(" FROM ");
		consulta.concatenar("   SrhServidorModel ss ");
		consulta.concatenar("     INNER JOIN ss.pessoaFisica pf ");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("   ss.entidade.codEntidade = ?");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

		consulta.concatenar("  AND pf.cpf = ?");
		consulta.adicionarParametro(cpf);

		return (SrhServidorModel) dao.searchFirstResult(SrhServidorModel.class, consulta);

	}

	/**
	 * Plain HQL with a parallel parameter list. The order of params.add calls must follow the
	 * order of the "?" placeholders.
	 */
	public SrhServidorModel getServidorByMatricula(int matricula) {

		List<Object> params = new ArrayList<Object>();
		StringBuilder hql = new StringBuilder();

		hql.append(" SELECT ss FROM SrhServidorModel ss");

		hql.append(" WHERE ss.entidade.codEntidade = ?");
		params.add(dao.getAuxSession().getCodEntidade());

		hql.append(" AND ss.matricula = ?");
		params.add(matricula);

		return (SrhServidorModel) dao.searchFirstResult(SrhServidorModel.class, hql.toString(), params.toArray());

	}

	/**
	 * Not paginated, because it returns all matches, but resultSize is still set. A null model
	 * applies only the entity and rescission filters.
	 */
	public List<SrhServidorModel> getServidores(SrhServidorModel srhServidorModel) {

		ConsultaComParametrosLegado corpo = new ConsultaComParametrosLegado();
		corpo.concatenar(" FROM ");
		corpo.concatenar("   SrhServidorModel ss ");
		corpo.concatenar(" WHERE ");
		corpo.concatenar("   ss.entidade.codEntidade = ?");
		corpo.adicionarParametro(dao.getAuxSession().getCodEntidade());

		corpo.concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhRescisaoModel r ");
		corpo.concatenar("   WHERE r.pessoaPublica.idPessoaPublica = ss.idPessoaPublica ");
		corpo.concatenar("   AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");

		// Filtros opcionais
		if (srhServidorModel != null) {

			if (srhServidorModel.getMatricula() != null) {
				corpo.concatenar(" AND ss.matricula = ? ");
				corpo.adicionarParametro(srhServidorModel.getMatricula());
			}

			if (srhServidorModel.getTipoPessoaPublica() != null) {

				corpo.concatenar(" AND ss.tipoPessoaPublica = ? ");
				corpo.adicionarParametro(srhServidorModel.getTipoPessoaPublica());
			}

			// TreatNull lets a null name count as empty. The value is normalised by
			// TreatValueForSearchLike before the LIKE wrapping.
			if (srhServidorModel.getPessoaFisica() != null && !TreatNull.getString(srhServidorModel.getPessoaFisica().getNome()).equals("")) {
				corpo.concatenar("  AND UPPER(ss.pessoaFisica.nome) LIKE ?");
				corpo.adicionarParametroLikeFull(TreatValueForSearchLike.treatValue(srhServidorModel.getPessoaFisica().getNome()));
			}

		}

		// Retorno da quantidade
		ConsultaComParametrosLegado count = new ConsultaComParametrosLegado();
		count.concatenar(" SELECT COUNT(ss.idPessoaPublica) ");
		count.concatenar(corpo);

		this.resultSize = ((Number) dao.buscaResultadoUnico(Number.class, count)).intValue();

		// Retorno da lista
		ConsultaComParametrosLegado select = new ConsultaComParametrosLegado();
		select.concatenar(" SELECT ss ");
		select.concatenar(corpo);
		select.concatenar(" ORDER BY ss.matricula ");

		return dao.search(SrhServidorModel.class, select);

	}

	/**
	 * Lists servers with an active retirement rescission that do not yet have a retired record
	 * generated from them. The result is not paginated.
	 */
	public List<SrhServidorModel> getServidoresAptosParaEmissaoAposentadoria() {

		List<Object> params = new ArrayList<Object>();

		StringBuilder sql = new StringBuilder();

		sql.append(" from SrhServidorModel ss ");
		sql.append(" where ss.entidade.codEntidade = ?");
		params.add(dao.getAuxSession().getCodEntidade());

		// só pode emitir aposentadoria de quem tem a rescisão de aposentadoria
		sql.append(" and exists (select 1 from SrhRescisaoModel r");
		sql.append("             where r.pessoaPublica.idPessoaPublica = ss.idPessoaPublica");
		sql.append("             and r.tpMotivo = ? ");
		sql.append("             AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");
		// This parameter belongs to the tpMotivo placeholder. It is the second "?" after the
		// entity code.
		params.add(TpMotivoRescisaoType.APOSENTADORIA);

		// não pode emitir aposentadoria de quem já tem aposentadoria emitida
		sql.append(" and not exists (select 1 from SrhAposentadoModel ap");
		sql.append("                 where ap.servidorGerador.idPessoaPublica = ss.idPessoaPublica)");

		// The count is taken before the ORDER BY is appended, so the count query never carries the
		// sort.
		resultSize = ((Number) dao.searchFirstResult(Number.class, "select count(ss.idPessoaPublica) " + sql.toString(), params.toArray())).intValue();

		// Sorting is added only after the count has been built from the same text.
		sql.append(" order by ss.pessoaFisica.nome");

		List<SrhServidorModel> servidores = dao.search(SrhServidorModel.class, "select ss" + sql.toString(), params.toArray());

		return servidores;
	}

	public List<SrhServidorModel> getServidoresSemRescisao(SrhServidorModel srhServidorModel, DisplayTagPagination pagination) {

		Integer firstResult = (pagination.getPageNumber() - 1) * pagination.getPageSize();
		Integer maxResult = pagination.getPageSize();

		List<Object> params = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder();

		sql.append(" from SrhServidorModel ss ");
		sql.append(" where ss.entidade.codEntidade = ?");
		params.add(dao.getAuxSession().getCodEntidade());

		sql.append(" and not exists (select 1 from SrhRescisaoModel r");
		sql.append("                 where r.pessoaPublica.idPessoaPublica = ss.idPessoaPublica ");
		sql.append("                 AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");

		// srhServidorModel must not be null here, unlike in getServidores.
		if (srhServidorModel.getTipoPessoaPublica() != null) {
			sql.append(" and ss.tipoPessoaPublica = ? ");
			params.add(srhServidorModel.getTipoPessoaPublica());
		}

		if (srhServidorModel.getPessoaFisica() != null && !TreatNull.getString(srhServidorModel.getPessoaFisica().getNome()).equals("")) {
			sql.append("  and upper(ss.pessoaFisica.nome) like ? ");
			// Wraps the value in "%" here, because the plain parameter list has no LIKE helper.
			// Searching "ana" becomes "%ana%" after treatValue.
			params.add("%" + TreatValueForSearchLike.treatValue(srhServidorModel.getPessoaFisica().getNome()) + "%");
		}

		if (srhServidorModel.getMatricula() != null) {
			sql.append("  and ss.matricula = ? ");
			params.add(srhServidorModel.getMatricula());
		}

		// The count shares sql and params with the page query, so both use the same filters.
		this.resultSize = ((Number) dao.searchFirstResult(Number.class, "select count(ss.idPessoaPublica)" + sql.toString(), params.toArray())).intValue();

		Collection<SrhServidorModel> servidores = dao.paginatedSearch(SrhServidorModel.class, "select ss " + sql.toString() + " order by ss.pessoaFisica.nome ", firstResult, maxResult,
				params.toArray());

		// Copies the collection into a List to fit the return type.
		return new ArrayList<SrhServidorModel>(servidores);
	}
}
