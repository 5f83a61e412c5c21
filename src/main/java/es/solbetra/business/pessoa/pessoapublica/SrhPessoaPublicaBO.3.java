package es.solbetra.business.pessoa.pessoapublica;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatValueForSearchLike;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import java.util.ArrayList;
import java.util.List;

import org.displaytag.util.DisplayTagPagination;

/**
 * Business queries over SrhPessoaPublicaModel, always scoped to the session's codEntidade; list
 * methods also store the total row count in resultSize before returning the rows.
 */
public class SrhPessoaPublicaBO {

	private DaoBase dao;
	/**
	 * Set by the list methods from a separate count query over the same filters, so it can differ
	 * from the size of a paginated page; it holds whatever the last list call stored.
	 */
	private Integer resultSize;

	public List<SrhPensionistaModel> getPensionistas(SrhPensionistaModel srhPensionistaModel) {

        SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();

		ConsultaComParametrosLegado corpo = new ConsultaComParametrosLegado();

		corpo.concatenar(" from ");
		corpo.concatenar("   SrhPensionistaModel ss ");
		corpo.concatenar(" where ");
		corpo.concatenar("   ss.entidade.codEntidade = ?");
		corpo.adicionarParametro(dao.getAuxSession().getCodEntidade());
	
		if (srhPensionistaModel != null){

			if (srhPensionistaModel.getPessoaFisica() != null && !TreatNull.getString(srhPensionistaModel.getPessoaFisica().getNome()).equals("")){
				corpo.concatenar("  and upper(ss.pessoaFisica.nome) like ?");
				corpo.adicionarParametroLikeFull(TreatValueForSearchLike.treatValue(srhPensionistaModel.getPessoaFisica().getNome()));
			}

			if (srhPensionistaModel.getMatricula() != null){
				corpo.concatenar(" and ss.matricula = ? ");
				corpo.adicionarParametro(srhPensionistaModel.getMatricula());
			}
		}
		
		
		// Appended after the optional filters so the count and select below share every condition;
		// the cutoff is the last day of the current competencia.
		corpo.concatenar(addAndNotExistsTerminoPensaoModel(competenciaAtual.getUltimoDia()));

		
		// The count and select reuse corpo, including its parameters in the same order as the "?"
		// markers, so any filter added to corpo must come before these two queries are built.
		ConsultaComParametrosLegado count = new ConsultaComParametrosLegado();
		count.concatenar(" select ");
		count.concatenar("   count(ss.idPessoaPublica)");
		count.concatenar(corpo);

		resultSize = ((Number) dao.searchFirstResult(Number.class, count)).intValue();

		ConsultaComParametrosLegado select = new ConsultaComParametrosLegado();
		select.concatenar(" select ");
		select.concatenar("   ss ");
		select.concatenar(corpo);
		// Ordering is only added to the select, never to corpo, since an order by inside the count
		// query has no meaning.
		select.concatenar("  order by ss.pessoaFisica.nome ");
		return (List<SrhPensionistaModel>) dao.search(SrhPensionistaModel.class, select);
	}

	@SuppressWarnings("unchecked")
	public List<SrhPensionistaModel> getPensionistas(SrhPensionistaModel pensionista, DisplayTagPagination pagination) {

		// Page numbers start at 1: page 3 with size 20 gives firstResult 40 and maxResult 20.
		int firstResult = (pagination.getPageNumber() - 1) * pagination.getPageSize();
		int maxResult = pagination.getPageSize();

		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" from SrhPensionistaModel pen");
		consulta.concatenar(" inner join pen.pessoaFisica pf");
		consulta.concatenar(" inner join pen.entidade enti");
		consulta.concatenar(" where enti.codEntidade = ?");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

		if (isMatriculaPessoaPublicaInformado(pensionista)) {
			consulta.concatenar(" and pen.matricula = ?");
			consulta.adicionarParametro(pensionista.getMatricula());
		}

		if (isNomePessoaPublicaInformado(pensionista)) {
			consulta.concatenar(" AND upper(pf.nome) like ?");
			// Unlike the first getPensionistas, the name is not passed through
			// TreatValueForSearchLike or upper-cased here, while the column is compared in upper
			// case.
			consulta.adicionarParametroLikeFull(pensionista.getPessoaFisica().getNome());
		}

		ConsultaComParametrosLegado consultaCount = new ConsultaComParametrosLegado();
		consultaCount.concatenar(" select count(pen.idPessoaPublica) ");
		consultaCount.concatenar(consulta);

		ConsultaComParametrosLegado consultaSelect = new ConsultaComParametrosLegado();
		consultaSelect.concatenar(" select pen ");
		consultaSelect.concatenar(consulta);

		// When exporting, every matching row is returned without the count query, so resultSize
		// keeps the value from an earlier call.
		if (!pagination.isExporting()) {
			Long size = ((Number) dao.searchFirstResult(Number.class,
					consultaCount)).longValue();
			resultSize = size.intValue();

			return dao.paginatedSearch(SrhPensionistaModel.class,
					consultaSelect, firstResult, maxResult);
		} else {
			return (List<SrhPensionistaModel>) dao.search(SrhPensionistaModel.class, consultaSelect);
		}
	}

	/**
	 * Active means no rescisao without reintegracao, no termino of aposentadoria and no termino of
	 * pensao; only the first match is returned when several rows share the matricula.
	 */
	public SrhPessoaPublicaModel getPessoaPublicaAtivaByMatricula(Integer matricula) {

		List<Object> params = new ArrayList<Object>();
		StringBuilder hql = new StringBuilder();
		hql.append(" SELECT pp FROM SrhPessoaPublicaModel pp ");
		hql.append(" WHERE pp.matricula = ? ");
		params.add(matricula);
		hql.append(" AND pp.entidade.codEntidade = ?");
		params.add(dao.getAuxSession().getCodEntidade());
		hql.append(" AND NOT EXISTS ( ");
		hql.append("\t\t\t\tSELECT 1 FROM SrhRescisaoModel rm ");
		hql.append("\t\t\t\tJOIN rm.pessoaPublica rPublica ");
		hql.append("\t\t\t\tWHERE rPublica.idPessoaPublica = pp.idPessoaPublica");
		// A rescisao with a reintegracao linked does not make the person inactive; only rescisoes
		// with no reintegracao count.
		hql.append("                AND rm.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
		hql.append(" )");
		hql.append(" AND NOT EXISTS ( ");
		hql.append("\t\t\t\tSELECT 1 FROM SrhTerminoAposentadoriaModel terminoAposentadoria ");
		hql.append("\t\t\t\tWHERE terminoAposentadoria.aposentado.idPessoaPublica = pp.idPessoaPublica");
		hql.append(" )");
		hql.append(" AND NOT EXISTS ( ");
		hql.append("\t\t\t\tSELECT 1 FROM SrhTerminoPensaoModel terminoPensao ");
		hql.append("\t\t\t\tWHERE terminoPensao.pensionista.idPessoaPublica = pp.idPessoaPublica");
		hql.append(" )");

		return (SrhPessoaPublicaModel) dao.searchFirstResult(SrhPessoaPublicaModel.class, hql.toString(), params.toArray());
	}

	/**
	 * Unlike the first-result lookups here, this goes through buscaResultadoUnico, so more than
	 * one row for the same CPF in the entidade is not resolved by picking one.
	 */
	public SrhPessoaPublicaModel getPessoaPublicaByCPF(String cpf) {

		List<Object> params = new ArrayList<Object>();

		StringBuilder hql = new StringBuilder();
		hql.append(" select ppm from SrhPessoaPublicaModel ppm");
		hql.append(" where ppm.entidade.codEntidade = ?");
		params.add(dao.getAuxSession().getCodEntidade());

		hql.append(" and ppm.pessoaFisica.cpf = ?");
		params.add(cpf);

		return (SrhPessoaPublicaModel) dao.buscaResultadoUnico(SrhPessoaPublicaModel.class, hql.toString(), params.toArray());
	}

	/**
	 * Only rescisoes without reintegracao exclude a row; terminos of aposentadoria or pensao are
	 * not checked here, unlike getPessoaPublicaAtivaByMatricula.
	 */
	public SrhPessoaPublicaModel getPrimeiraPessoaPublicaAtivaByCPF(String cpf) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" select ppm from SrhPessoaPublicaModel ppm");
		consulta.concatenar(" where ppm.entidade.codEntidade = ?");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

		consulta.concatenar(" and ppm.pessoaFisica.cpf = ?");
		consulta.adicionarParametro(cpf);
		consulta.concatenar(" and not exists (");
		consulta.concatenar("   select ");
		consulta.concatenar("     res ");
		consulta.concatenar("   from ");
		consulta.concatenar("     SrhRescisaoModel res ");
		consulta.concatenar("   where ");
		consulta.concatenar("       ppm.idPessoaPublica = res.pessoaPublica.idPessoaPublica ");
		consulta.concatenar("   AND res.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
		consulta.concatenar(" )");
		return (SrhPessoaPublicaModel) dao.searchFirstResult(SrhPessoaPublicaModel.class, consulta);
	}

	public SrhPessoaPublicaModel getPessoaPublicaByMatricula(Integer matricula) {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		sqlConsultaPessoaPorMatricula(matricula, consulta);
        return (SrhPessoaPublicaModel) dao.searchFirstResult(SrhPessoaPublicaModel.class, consulta);
	}

	/**
	 * Obtém <code>SrhPessoaPublicaModel</code> da matrícula que não tem rescisão sem reintegração.
	 * @param matricula int
	 * @return <code>SrhPessoaPublicaModel</code>
	 */
	public SrhPessoaPublicaModel getPessoaPublicaByMatriculaSemRescisao(int matricula) {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		sqlConsultaPessoaPorMatricula(matricula, consulta);
		// The alias pp used in this subquery is the one declared by sqlConsultaPessoaPorMatricula,
		// so both must keep the same alias.
		consulta.concatenar(" AND NOT EXISTS (");
		consulta.concatenar("     SELECT res FROM SrhRescisaoModel res ");
		consulta.concatenar("     WHERE pp.idPessoaPublica = res.pessoaPublica.idPessoaPublica");
		consulta.concatenar("     AND res.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
		consulta.concatenar(" )");
        return (SrhPessoaPublicaModel) dao.buscaResultadoUnico(SrhPessoaPublicaModel.class, consulta);
	}

	public SrhPessoaPublicaModel getPessoaPublicaComGrupoAvaliacaoCadastrado(Integer matricula) {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();		
		sqlConsultaPessoaPorMatricula(matricula, consulta);
		// Relies on the pp alias from sqlConsultaPessoaPorMatricula; people without a
		// grupoAvaliacao give null.
		consulta.concatenar(" AND pp.grupoAvaliacao.idGrupoAvaliacao IS NOT NULL");
        return (SrhPessoaPublicaModel) dao.searchFirstResult(SrhPessoaPublicaModel.class, consulta);
	}

	public List<SrhPessoaPublicaModel> getPessoasAptoRescisao(SrhRescisaoModel srhRescisaoModel, Boolean contain) {

		List<Object> params = new ArrayList<Object>();

		// contain is not read after this point; a null value would still fail on unboxing here.
		if (!contain) {
			contain = true;
		}

		StringBuilder hql = new StringBuilder();
		hql.append(" from SrhPessoaPublicaModel pm ");
		hql.append(" where pm.entidade.codEntidade = ? ");
		params.add(dao.getAuxSession().getCodEntidade());

		// Parameters are bound by position, so the three types must stay in the same order as the
		// three markers.
		hql.append(" and pm.tipoPessoaPublica not in (?, ?, ?) ");
		params.add(TipoPessoaPublicaType.APOSENTADO);
		params.add(TipoPessoaPublicaType.PENSIONISTA);
		params.add(TipoPessoaPublicaType.LICENCIADO);
		hql.append(" and not exists( ");
		hql.append("\t\t\t\tselect rm from SrhRescisaoModel rm ");
		hql.append("\t\t\t\twhere rm.pessoaPublica.idPessoaPublica = pm.idPessoaPublica ");
		hql.append("                AND rm.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");

		// Only srhRescisaoModel itself is checked for null; its pessoaPublica and pessoaFisica
		// must be present, and a null name passes the check and is handed on to the filter.
		if (srhRescisaoModel != null && !"".equals(srhRescisaoModel.getPessoaPublica().getPessoaFisica().getNome())) {
			hql.append(" and UPPER(pm.pessoaFisica.nome) like ?");
			params.add("%"
					+ TreatValueForSearchLike.treatValue(srhRescisaoModel.getPessoaPublica().getPessoaFisica().getNome())
					+ "%");
		}

		resultSize = ((Number) dao.searchFirstResult(Number.class,
				"select count(pm.idPessoaPublica)" + hql.toString(),
				params.toArray())).intValue();

		return (List<SrhPessoaPublicaModel>) dao.search(
				SrhPessoaPublicaModel.class, "select pm " + hql.toString(),
				params.toArray());
	}

	public List<SrhPessoaPublicaModel> getPessoasAptoRescisaoPorCargo(int IdSrhCargo) {

		List<Object> params = new ArrayList<Object>();

		StringBuilder hql = new StringBuilder();
		hql.append(" from SrhPessoaPublicaModel pm ");
		hql.append(" where pm.entidade.codEntidade = ? ");
		params.add(dao.getAuxSession().getCodEntidade());

		hql.append(" and pm.tipoPessoaPublica not in (?, ?, ?) ");
		params.add(TipoPessoaPublicaType.APOSENTADO);
		params.add(TipoPessoaPublicaType.PENSIONISTA);
		params.add(TipoPessoaPublicaType.LICENCIADO);

		// The entidade is bound a second time here, so this list carries two extra parameters
		// compared with getPessoasAptoRescisao; markers and params must stay aligned.
		hql.append("  and pm.entidade.codEntidade = ? ");
		params.add(dao.getAuxSession().getCodEntidade());

		hql.append(" and not exists( ");
		hql.append("\t\t\t\tselect rm from SrhRescisaoModel rm ");
		hql.append("\t\t\t\twhere rm.pessoaPublica.idPessoaPublica = pm.idPessoaPublica ");
		hql.append("                AND rm.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");

		// The cargo filter runs as a separate subquery, so its two parameters are added after the
		// marker text and must stay last.
		hql.append(" and exists( ");
		hql.append(" \t\t\tselect pp ");
		hql.append(" \t\t\tfrom SrhPessoaPublicaModel pp ");
		hql.append(" \t\t\tjoin SrhPessoaPublicaCargoModel pc on pc.pessoaPublica.idPessoaPublica = pp.idPessoaPublica ");
		hql.append(" \t\t\twhere pc.cargo.idSrhCargo = ? and pp.entidade.codEntidade = ? ");
		hql.append(" )");
		params.add(IdSrhCargo);
		params.add(dao.getAuxSession().getCodEntidade());

		resultSize = ((Number) dao.searchFirstResult(Number.class,
				"select count(pm.idPessoaPublica)" + hql.toString(),
				params.toArray())).intValue();
		return (List<SrhPessoaPublicaModel>) dao.search(
				SrhPessoaPublicaModel.class, "select pm " + hql.toString(), params.toArray());
	}

	public List<SrhPessoaPublicaModel> getPessoasParaAfastamento(SrhPessoaPublicaModel srhPessoaPublicaModel) {
		ConsultaComParametrosLegado corpo = new ConsultaComParametrosLegado();
		corpo.concatenar(" FROM ");
		corpo.concatenar("   SrhPessoaPublicaModel ppm ");
		corpo.concatenar(" WHERE ");
		corpo.concatenar("   ppm.entidade.codEntidade = ? ");
		corpo.adicionarParametro(dao.getAuxSession().getCodEntidade());

		corpo.concatenar(" AND ppm.tipoPessoaPublica NOT IN (?, ?, ?) ");
		corpo.adicionarParametro(TipoPessoaPublicaType.APOSENTADO);
		corpo.adicionarParametro(TipoPessoaPublicaType.PENSIONISTA);
		corpo.adicionarParametro(TipoPessoaPublicaType.LICENCIADO);

		// The argument and its pessoaFisica must not be null; an empty name skips the filter.
		if (!"".equals(srhPessoaPublicaModel.getPessoaFisica().getNome())) {
			corpo.concatenar(" and UPPER(ppm.pessoaFisica.nome) LIKE ?");
			corpo.adicionarParametroLikeFull(srhPessoaPublicaModel.getPessoaFisica().getNome().toUpperCase());
		}

		ConsultaComParametrosLegado count = new ConsultaComParametrosLegado();
		count.concatenar(" SELECT ");
		count.concatenar("   COUNT(ppm.idPessoaPublica) ");
		count.concatenar(corpo);

		resultSize = ((Number) dao.searchFirstResult(Number.class, count)).intValue();

		ConsultaComParametrosLegado select = new ConsultaComParametrosLegado();
		select.concatenar(" SELECT ");
		select.concatenar("   ppm ");
		select.concatenar(corpo);

		return (List<SrhPessoaPublicaModel>) dao.search(SrhPessoaPublicaModel.class, select);
	}
	
	public List<SrhPessoaPublicaModel> getPessoasPublicasAtivasSearch(SrhPessoaPublicaModel srhPessoaPublicaModel, DisplayTagPagination pagination) {
		ConsultaComParametros corpo = new ConsultaComParametros();
		
		corpo.concatenar(" FROM ");
		corpo.concatenar("   SrhPessoaPublicaModel pp");
		corpo.concatenar(" WHERE ");
		corpo.concatenar("   pp.entidade.codEntidade = :codEntidade");
		corpo.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());

		corpo.concatenar(" AND NOT EXISTS (");
		corpo.concatenar("   SELECT 1 FROM SrhRescisaoModel r ");
		corpo.concatenar("   WHERE r.pessoaPublica.idPessoaPublica = pp.idPessoaPublica ");
		// A rescisao on or before the first day of the current competencia makes the person
		// inactive, unless it was reintegrated with a dataFinanceira from that day on or has a
		// complementar inside the competencia; such people still count as active for this
		// competencia.
		corpo.concatenar("   AND r.dtRescisao <= :primeiroDia ");
		corpo.concatenar("   AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
		corpo.concatenar("     AND NOT EXISTS (SELECT 1 FROM SrhReintegracaoMatriculaModel reintegracao ");
		corpo.concatenar("       JOIN reintegracao.rescisao rescisaoReintegrada ");
		corpo.concatenar("       WHERE rescisaoReintegrada.idRescisao = r.idRescisao");
		corpo.concatenar("       AND reintegracao.dataFinanceira >= :primeiroDia ");
		corpo.concatenar("     ) ");
		corpo.concatenar("     AND NOT EXISTS (SELECT 1 FROM SrhRescisaoCompModel complementar ");
		corpo.concatenar("       JOIN complementar.rescisao rescisaoComplementar ");
		corpo.concatenar("       WHERE rescisaoComplementar.idRescisao = r.idRescisao ");
		corpo.concatenar("       AND complementar.dtRescisaoComp BETWEEN :primeiroDia AND :ultimoDia");
		corpo.concatenar("     ) ");
		corpo.concatenar(" ) ");
		corpo.concatenar(" AND NOT EXISTS ( ");
		corpo.concatenar("\t\t\t\tSELECT 1 FROM SrhTerminoAposentadoriaModel terminoAposentadoria ");
		corpo.concatenar("\t\t\t\tWHERE terminoAposentadoria.aposentado.idPessoaPublica = pp.idPessoaPublica");
		corpo.concatenar(" )");
		corpo.concatenar(" AND NOT EXISTS ( ");
		corpo.concatenar("\t\t\t\tSELECT 1 FROM SrhTerminoPensaoModel terminoPensao ");
		corpo.concatenar("\t\t\t\tWHERE terminoPensao.pensionista.idPessoaPublica = pp.idPessoaPublica");
		corpo.concatenar(" )");

		// Named parameters let primeiroDia and ultimoDia be bound after the text that uses them,
		// unlike the positional queries above.
		SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
		corpo.adicionarParametro("primeiroDia", competenciaAtual.getPrimeiroDia());
		corpo.adicionarParametro("ultimoDia", competenciaAtual.getUltimoDia());

		if (!"".equals(srhPessoaPublicaModel.getPessoaFisica().getNome())) {
			corpo.concatenar(" AND UPPER(pp.pessoaFisica.nome) LIKE :nome");
			corpo.adicionarParametroLikeFull("nome", srhPessoaPublicaModel.getPessoaFisica().getNome().toUpperCase());
		}
		
		// The count uses the same corpo so resultSize matches the total behind the paginated
		// select.
		ConsultaComParametros count = new ConsultaComParametros(Number.class);
		count.concatenar(" SELECT");
		count.concatenar("   COUNT(pp.idPessoaPublica) ");
		count.concatenar(corpo);
		
		Number quantidade = (Number) dao.buscarResultadoUnico(count);
		resultSize = quantidade.intValue();

		ConsultaComParametros select = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		select.concatenar(" SELECT");
		select.concatenar("   pp ");
		select.concatenar(corpo);
		select.concatenar(" ORDER BY pp.matricula ");
		
		// The page number is passed as it comes from pagination, which here is 1-based, unlike the
		// offset computed in getPensionistas.
		return dao.buscarPaginada(select, pagination.getPageNumber(), pagination.getPageSize());
	}
	
}
