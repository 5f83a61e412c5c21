/*
 * Builds and runs the native SQL and JPQL queries that feed bank remittance generation: counting
 * and listing homologated payroll calculations still pending payment, computing each calculation's
 * net value, and deleting or reading remittance items. Most native queries start from the same
 * join of calculation items with verba, calculation, execution, competência and pessoa pública.
 * They are filtered by competência and by an execution that is not cancelled. Shared private
 * appenders then add the same conditions: selected calculation types, selected person types,
 * homologation date present, not yet in a remittance, and no net-vacation verba. Positional
 * parameters bind in the order they are added, so each appender that adds a value must run where
 * its "?" falls in the text.
 */
package es.solbetra.business.remessabanco;

import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatObject;
import es.common.business.security.AuxSessionModel;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.mensal.CalculoMensalBO;
import es.solbetra.controlador.remessa.banco.exportacao.GeracaoRemessaBancoModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculorra.SrhCalculoRraModel;
import es.solbetra.model.exportacao.banco.SrhRemessaBancoItemModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.util.TpCalculoFeriasConverter;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaAlternativaType;
import es.solbetra.types.ferias.TpCalculoFeriasType;
import es.solbetra.types.tipocodigo.TpCodigoSistemaType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * Data access on top of DaoBase with no fields of its own; each method builds a fresh query
 * object, so calls share no query state.
 */
public class RemessaBancoDAO extends DaoBase
{
	public RemessaBancoDAO(EntityManager entityManager, AuxSessionModel auxSession)
	{
		super(entityManager, auxSession);
	}

	/**
	 * Returns rows of [matrícula, nome] for people who have pending homologated calculations in
	 * the competência but no payment form registered; DISTINCT collapses the many item rows of one
	 * person into one row.
	 */
	public List<Object[]> carregarMatriculasSemFormaPag(int idCompetencia,
			List<TpCalculoType> tiposCalculos, List<TipoPessoaPublicaType> tiposPessoas)
	{
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		
		consulta.concatenar(" SELECT DISTINCT PP.MATRICULA, P.NOME FROM SRH_ITEMCALCULO ITE ");
		consulta.concatenar(" JOIN SRH_VERBA V ON (V.IDVERBA = ITE.IDVERBA) ");
		consulta.concatenar(" JOIN SRH_CALCULO CAL ON (CAL.IDCALCULO = ITE.IDCALCULO) ");
		consulta.concatenar(" JOIN SRH_EXECUCAOCALCULO EXECUCAO ON EXECUCAO.IDEXECUCAOCALCULO = CAL.IDEXECUCAOCALCULO");
		consulta.concatenar(" JOIN SRH_COMPETENCIA COMP ON (COMP.IDCOMPETENCIA = CAL.IDCOMPETENCIA) ");
		consulta.concatenar(" JOIN SRH_PESSOAPUBLICA PP ON (PP.IDPESSOAPUBLICA = CAL.IDPESSOAPUBLICA) ");
		consulta.concatenar(" JOIN SRH_PESSOAFISICA SPF ON (SPF.CODPESSOA = PP.CODPESSOAFISICA) ");
		consulta.concatenar(" JOIN PESSOAFISICA PF ON (PF.CODPESSOA = SPF.CODPESSOA) ");
		consulta.concatenar(" JOIN PESSOA P ON (P.CODPESSOA = PF.CODPESSOA) ");
		consulta.concatenar(" LEFT JOIN SRH_SERVIDOR SER ON (SER.IDPESSOAPUBLICA = PP.IDPESSOAPUBLICA) ");
		consulta.concatenar(" WHERE COMP.IDCOMPETENCIA = ? ");
		consulta.concatenar(" AND EXECUCAO.DATACANCELAMENTO IS NULL");
		
		// The competência id must be added before the appenders, because
		// appendNotExistLiquidoFerias adds the second positional value and its "?" comes later in
		// the text.
		consulta.adicionarParametro(idCompetencia);
		appendTiposCalculos(tiposCalculos, consulta);
		appendTipoPessoaEspecifica(tiposPessoas, consulta);
		appendCalculoHomologado(consulta);
		appendNotExistRemessaItem(consulta);
		appendNotExistLiquidoFerias(consulta);
		
		// Any payment-form row for the person, whatever its bank or end date, is enough to leave
		// the person out.
		consulta.concatenar("     AND NOT EXISTS(SELECT DISTINCT 1 FROM SRH_FORMAPAGPESSOAPUBLICA FP");
		consulta.concatenar("                    WHERE FP.IDPESSOAPUBLICA = PP.IDPESSOAPUBLICA)");
		
		List<Object[]> matriculas = (List) searchObjectsNative(consulta);
		return matriculas;
	}

	/**
	 * Exclui os itens de uma remessa banco.
	 * 
	 */
	public void excluirItens(int idRemessaBanco)
	{
		// Deletes all item rows of the remittance in one statement; as a JPA bulk update,
		// executeUpdate needs a transaction to be active.
		StringBuilder sql = new StringBuilder();
		sql.append("delete from srh_remessabancoitem ite");
		sql.append(" where ite.idremessabanco = ?");
		
		Query query = getEntityManager().createNativeQuery(sql.toString());

		query = getEntityManager().createNativeQuery(sql.toString());
		query.setParameter(1, idRemessaBanco);

		query.executeUpdate();
	}

	/**
	 * Finds the calculation links through their remittance item rows, so it only matches while
	 * those item rows still exist; if excluirItens runs first, this deletes nothing.
	 */
	public void excluirItensRemessaCalculos(int idRemessaBanco)
	{
		StringBuilder sql = new StringBuilder();
		sql.append("delete from srh_remessabancoitemcalculo ite");
		sql.append(" where exists (select distinct 1 from srh_remessabancoitemcalculo iteaux");
		sql.append("               join srh_remessabancoitem item on (item.idremessabancoitem = iteaux.idremessabancoitem)");
		sql.append("               join srh_remessabanco rem on (rem.idremessabanco = item.idremessabanco)");
		sql.append("               where iteaux.idremessabancoitemcalculo = ite.idremessabancoitemcalculo");
		sql.append("               and rem.idremessabanco = ?)");
		
		Query query = getEntityManager().createNativeQuery(sql.toString());
		query.setParameter(1, idRemessaBanco);

		query.executeUpdate();
	}
	
	/**
	 * The inner joins drop items that lack a pessoa pública or pessoa física; the remittance id
	 * binds to the single positional "?".
	 */
	public List<SrhRemessaBancoItemModel> getItensRemessaToExportacao(int idRemessa)
	{
		StringBuilder hql = new StringBuilder();
		hql.append(" select item from SrhRemessaBancoItemModel item ");
		hql.append(" inner join item.remessa rm ");
		hql.append(" inner join item.pessoaPublica pp ");
		hql.append(" inner join pp.pessoaFisica pf ");
		hql.append(" where rm.idRemessaBanco = ?");
		
		return search(SrhRemessaBancoItemModel.class, hql.toString(), new Object[] { idRemessa });
	}
	
	/**
	 * Counts distinct homologated, pending calculations of the competência whose person has a
	 * payment form at one of the given banks still in use today.
	 */
	public int getQtdeCalculosHomologadosParaRemessaParaOBancoEmQuestao(int idCompetencia,
			List<Integer> bancos, List<TpCalculoType> tiposCalculos, List<TipoPessoaPublicaType> tiposPessoas)
	{
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT COUNT(DISTINCT CAL.IDCALCULO) FROM SRH_ITEMCALCULO ITE ");
		consulta.concatenar(" JOIN SRH_VERBA V ON (V.IDVERBA = ITE.IDVERBA) ");
		consulta.concatenar(" JOIN SRH_CALCULO CAL ON (CAL.IDCALCULO = ITE.IDCALCULO) ");
		consulta.concatenar(" JOIN SRH_EXECUCAOCALCULO EXECUCAO ON EXECUCAO.IDEXECUCAOCALCULO = CAL.IDEXECUCAOCALCULO ");
		consulta.concatenar(" JOIN SRH_COMPETENCIA COMP ON (COMP.IDCOMPETENCIA = CAL.IDCOMPETENCIA) ");
		consulta.concatenar(" JOIN SRH_PESSOAPUBLICA PP ON (PP.IDPESSOAPUBLICA = CAL.IDPESSOAPUBLICA) ");
		// This join repeats a calculation once per payment-form row of the person; COUNT(DISTINCT)
		// keeps each calculation counted once.
		consulta.concatenar(" JOIN SRH_FORMAPAGPESSOAPUBLICA SSEXP ON (SSEXP.IDPESSOAPUBLICA = PP.IDPESSOAPUBLICA) ");
		consulta.concatenar(" LEFT JOIN SRH_SERVIDOR SER ON (SER.IDPESSOAPUBLICA = PP.IDPESSOAPUBLICA) ");
		consulta.concatenar(" WHERE COMP.IDCOMPETENCIA = ? ");
		consulta.concatenar(" AND EXECUCAO.DATACANCELAMENTO IS NULL");
		
		consulta.adicionarParametro(idCompetencia);
		appendTiposCalculos(tiposCalculos, consulta);
		
		consulta.concatenar(" AND EXISTS (");
		consulta.concatenar(" \tSELECT 1 FROM SRH_FORMAPAGPESSOAPUBLICA FP_SUB");
		consulta.concatenar(" \tWHERE FP_SUB.IDPESSOAPUBLICA = PP.IDPESSOAPUBLICA");
		// Bank ids and today's date are written into the text as literals, not bound, so they do
		// not shift parameter positions; the bank list must not be empty.
		consulta.concatenar(" \tAND FP_SUB.CODBANCO IN (" + montarInBancos(bancos) + ")");
		// A payment form qualifies when it has no end date or ends today or later; the date is
		// written as two-digit day, two-digit month and four-digit year separated by dots.
		consulta.concatenar(" \tAND (FP_SUB.DTFIMUTILIZACAO IS NULL OR FP_SUB.DTFIMUTILIZACAO >= '" + TreatDate.formatar(new Date(), "dd.MM.yyyy") + "')");
		consulta.concatenar(" )");
		
		appendTipoPessoaEspecifica(tiposPessoas, consulta);	
		appendCalculoHomologado(consulta);
		appendNotExistRemessaItem(consulta);
		appendNotExistLiquidoFerias(consulta);
		consulta.concatenar(" \t AND NOT EXISTS (SELECT 1 FROM SRH_REMESSABANCOITEMCALCULO RBIC WHERE RBIC.IDCALCULO = CAL.IDCALCULO) ");
		
		// COUNT yields a single value, converted to int through TreatObject.
		Object count = buscarResultadoUnicoNativo(consulta.getConsulta().toString(), consulta.getParametros().toArray());
		return TreatObject.getIntegerFromObject(count);
	}
	
	/**
	 * Same count as the bank-specific one but without any payment-form condition, so comparing the
	 * two shows how many pending calculations fall outside the chosen banks.
	 */
	public int getQtdeCalculosHomologadosParaRemessaDesconsiderandoFormaPagamento(int idCompetencia,
			List<TpCalculoType> tiposCalculos, List<TipoPessoaPublicaType> tiposPessoas)
	{
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT COUNT(DISTINCT CAL.IDCALCULO) FROM SRH_ITEMCALCULO ITE ");
		consulta.concatenar(" JOIN SRH_VERBA V ON (V.IDVERBA = ITE.IDVERBA) ");
		consulta.concatenar(" JOIN SRH_CALCULO CAL ON (CAL.IDCALCULO = ITE.IDCALCULO) ");
		consulta.concatenar(" JOIN SRH_EXECUCAOCALCULO EXECUCAO ON EXECUCAO.IDEXECUCAOCALCULO = CAL.IDEXECUCAOCALCULO ");
		consulta.concatenar(" JOIN SRH_COMPETENCIA COMP ON (COMP.IDCOMPETENCIA = CAL.IDCOMPETENCIA) ");
		consulta.concatenar(" JOIN SRH_PESSOAPUBLICA PP ON (PP.IDPESSOAPUBLICA = CAL.IDPESSOAPUBLICA) ");
		consulta.concatenar(" LEFT JOIN SRH_SERVIDOR SER ON (SER.IDPESSOAPUBLICA = PP.IDPESSOAPUBLICA) ");
		consulta.concatenar(" WHERE COMP.IDCOMPETENCIA = ? ");
		consulta.concatenar(" AND EXECUCAO.DATACANCELAMENTO IS NULL");
		
		consulta.adicionarParametro(idCompetencia);
		appendTiposCalculos(tiposCalculos, consulta);
		appendTipoPessoaEspecifica(tiposPessoas, consulta);	
		appendCalculoHomologado(consulta);
		appendNotExistRemessaItem(consulta);
		appendNotExistLiquidoFerias(consulta);
		consulta.concatenar(" \t AND NOT EXISTS (SELECT 1 FROM SRH_REMESSABANCOITEMCALCULO RBIC WHERE RBIC.IDCALCULO = CAL.IDCALCULO) ");
		
		Object count = buscarResultadoUnicoNativo(consulta.getConsulta().toString(), consulta.getParametros().toArray());
		return TreatObject.getIntegerFromObject(count);
	}
	
	/**
	 * Returns a two-element array [number of items, sum of net values]; coalesce turns the SUM of
	 * a remittance with no items from null into 0, giving [0, 0].
	 */
	public Object[] getQtdeServidoresComTotalRemessa(int idRemessa)
	{
		StringBuilder hql = new StringBuilder();
		hql.append("select " +
					   "coalesce(count(item.IDREMESSABANCOITEM), 0) as qtdeServidores, " +
					   "coalesce(sum(item.VLLIQUIDOCALCULO), 0) as vlTotalRemessa " +
				   "from srh_remessabancoitem item ");
		hql.append(" where item.IDREMESSABANCO = ?");
		
		Query consulta =  getEntityManager().createNativeQuery(hql.toString());
		consulta.setParameter(1, idRemessa);
		
		return (Object[]) consulta.getSingleResult();
	}
	
	/**
	 * Filters rows whose first column is a person id, as produced by obterConsultaValores. With
	 * regimeDeCaixa true it drops rows of listed people; with false it keeps only those. Example:
	 * rows for persons 7, 8, 9 and list [8] give 7, 9 when true and 8 when false. Each row scans
	 * the whole list.
	 */
	private List<Object[]> filtrarPessoasEmFerias(List<Object[]> valores, List<Integer> listaIdPessoaPublicaComFerias, boolean regimeDeCaixa)
	{
		List<Object[]> listaFiltrada = new ArrayList<Object[]>();
		
		if(regimeDeCaixa)
		{
			for(Object[] valor : valores)
			{
				boolean adicionar = true;
				
				for(Integer idPessoaPulibca : listaIdPessoaPublicaComFerias)
				{
					if(TreatObject.getIntegerFromObject(valor[0]).equals(idPessoaPulibca))
					{
						adicionar = false; 
						break;
					}
				}
				
				if(adicionar)
				{
					listaFiltrada.add(valor);
				}
			}
		}
		else
		{
			for(Object[] valor : valores)
			{
				boolean adicionar = false;
				
				for(Integer idPessoaPulibca : listaIdPessoaPublicaComFerias)
				{
					if(TreatObject.getIntegerFromObject(valor[0]).equals(idPessoaPulibca))
					{
						adicionar = true; 
						break;
					}
				}
				
				if(adicionar)
				{
					listaFiltrada.add(valor);
				}
			}
		}
		
		return listaFiltrada;
	}
	/**
	 * Busca das verbas com valores liquidos sumarizados por pessoa e calculo sem considerar o liquido de ferias.
	 * 
	 */
	public List<Object[]> getValoresLiquidosPorCalculo(SrhCompetenciaModel competencia, GeracaoRemessaBancoModelView modelView)
	{
		List<TpCalculoType> tiposCalculos = modelView.getTiposCalculosSelecionados();
		List<TipoPessoaPublicaType> tiposPessoas = modelView.getTiposPessoasPublicasSelecionados();
		
		// Starts empty so that, when the monthly type is not selected, the first filter keeps
		// every row and the second pass is skipped.
		List<Integer> idsComFerias = new ArrayList<Integer>();
		
		if(isSelecionadoTpCalculoMensal(tiposCalculos))
		{
			idsComFerias = obterlistIdPessoaPublicasComFeriasAdicionalMensalPgtoProporcional(competencia);
		}
		
		ConsultaComParametrosLegado consulta = obterConsultaValores(
			competencia.getIdCompetencia(), tiposCalculos, tiposPessoas
		);
		
		List<Object[]> valores = (List) searchObjectsNative(consulta);

		// First group: rows of people without a vacation paid together with the monthly
		// calculation.
		valores = filtrarPessoasEmFerias(valores, idsComFerias, true);
		
		// The second pass reruns the same query and keeps only rows of the listed people,
		// appending them after the first group; for persons 7, 8, 9 and list [8] the final order
		// is 7, 9, 8.
		if(idsComFerias != null && idsComFerias.size() > 0)
		{
			consulta = new ConsultaComParametrosLegado();
			
			consulta = obterConsultaValores(
					competencia.getIdCompetencia(), tiposCalculos, tiposPessoas
			);
			
			List<Object[]> valoresRegimeCompetencia = (List) searchObjectsNative(consulta);
			valoresRegimeCompetencia = filtrarPessoasEmFerias(valoresRegimeCompetencia, idsComFerias, false);
			valores.addAll(valoresRegimeCompetencia);
		}
		
		return valores;
	}
	
	/**
	 * Returns true as soon as MENSAL is found; an empty list gives false, and the list must not be
	 * null.
	 */
	private boolean isSelecionadoTpCalculoMensal(List<TpCalculoType> tiposCalculos)
	{
		for(TpCalculoType tpCalculo : tiposCalculos)
		{
			if(TpCalculoType.MENSAL.equals(tpCalculo))
			{
				return true;
			}
		}
		
		return false;
	}
		
	/**
	 * Passes this DAO to CalculoMensalBO and keeps the person of each vacation whose two flags
	 * convert to ADICIONAL_COM_MENSAL; a person with several such vacations is listed more than
	 * once, which the membership test in filtrarPessoasEmFerias tolerates.
	 */
	private List<Integer> obterlistIdPessoaPublicasComFeriasAdicionalMensalPgtoProporcional(SrhCompetenciaModel competencia)
	{
		List<SrhFeriasModel> listFerias = new CalculoMensalBO(this).obterFeriasJaCalculaComPeriodoDentroDaCompetencia(competencia);
		List<Integer> listIdPessoaPublia = new ArrayList<Integer>();
		
		for(SrhFeriasModel ferias : listFerias)
		{
			TpCalculoFeriasType tp = new TpCalculoFeriasConverter().toType(ferias.isCalcComMensal(), ferias.isDiasGozoRemBasica());  
					 
			if(tp.equals(TpCalculoFeriasType.ADICIONAL_COM_MENSAL))
			{
				listIdPessoaPublia.add(ferias.getPessoaPublica().getIdPessoaPublica());
			}
		}
		return listIdPessoaPublia;
	}
	
	/**
	 * Each row is [IDPESSOAPUBLICA, IDCALCULO, net value, TPCALCULO]. Net value is type-1 items
	 * minus type-2 items, others counting zero. Example: items 1000 (type 1), 300 (type 2) and 50
	 * (type 3) give 700.
	 */
	private ConsultaComParametrosLegado obterConsultaValores(int idCompetencia, 
			List<TpCalculoType> tiposCalculos, List<TipoPessoaPublicaType> tiposPessoas)
	{
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		
		consulta.concatenar(" SELECT CAL.IDPESSOAPUBLICA, CAL.IDCALCULO,");
		consulta.concatenar(" \tSUM((CASE WHEN V.TPVERBA = 1 THEN ITE.VALOR ELSE 0 END) - (CASE WHEN V.TPVERBA = 2 THEN ITE.VALOR ELSE 0 END)) AS VL_LIQUIDO_CALCULO,");
		consulta.concatenar("   CAL.TPCALCULO ");
		consulta.concatenar("   FROM SRH_ITEMCALCULO ITE ");
		consulta.concatenar("   JOIN SRH_VERBA V ON (V.IDVERBA = ITE.IDVERBA) ");
		consulta.concatenar("\tJOIN SRH_CALCULO CAL ON (CAL.IDCALCULO = ITE.IDCALCULO) ");
		consulta.concatenar("   JOIN SRH_EXECUCAOCALCULO E ON E.IDEXECUCAOCALCULO = CAL.IDEXECUCAOCALCULO");
		consulta.concatenar("\tJOIN SRH_COMPETENCIA COMP ON (COMP.IDCOMPETENCIA = CAL.IDCOMPETENCIA) ");
		consulta.concatenar("   JOIN SRH_PESSOAPUBLICA PP ON (PP.IDPESSOAPUBLICA = CAL.IDPESSOAPUBLICA) ");
		consulta.concatenar("   LEFT JOIN SRH_SERVIDOR SER ON (SER.IDPESSOAPUBLICA = PP.IDPESSOAPUBLICA) ");
		consulta.concatenar(" \tWHERE COMP.IDCOMPETENCIA = ? ");
		consulta.concatenar("   AND E.DATACANCELAMENTO IS NULL ");
	
		consulta.adicionarParametro(idCompetencia);
		appendTiposCalculos(tiposCalculos, consulta);
		appendTipoPessoaEspecifica(tiposPessoas, consulta);
		appendCalculoHomologado(consulta);
		// appendNotExistRemessaItem adds no parameter, so only appendNotExistLiquidoFerias must
		// follow the competência id here.
		appendNotExistLiquidoFerias(consulta);
		appendNotExistRemessaItem(consulta);
		
		// Grouping by person and calculation gives one row per calculation; ordering by person
		// keeps each person's calculations together.
		consulta.concatenar("     GROUP BY CAL.IDPESSOAPUBLICA, CAL.IDCALCULO, CAL.TPCALCULO ");
		consulta.concatenar("     ORDER BY CAL.IDPESSOAPUBLICA ");
	
		return consulta;
	}
	
	/**
	 * Writes ids unquoted, e.g. [1, 33] gives "1,33". The list must not be empty: with no entries,
	 * delete(-1, 0) throws StringIndexOutOfBoundsException.
	 */
	private String montarInBancos(List<Integer> bancos)
	{
		StringBuilder in = new StringBuilder();
		
		for(Integer banco : bancos)
		{
			in.append(banco);
			in.append(",");
		}
		
		// remove a ultima virgula.
		in.delete(in.length() - 1, in.length());
		
		return in.toString();
	}
	
	/**
	 * Writes enum names quoted for comparison with the text column, e.g. [MENSAL] gives
	 * "'MENSAL'"; an empty list throws in the trailing-comma removal.
	 */
	private String montarInTpCalculos(List<TpCalculoType> tiposCalculos)
	{
		List<TpCalculoType> tiposCalculosIn = new ArrayList<TpCalculoType>(tiposCalculos);
		
		StringBuilder in = new StringBuilder();
		
		for(TpCalculoType tpCalculo : tiposCalculosIn)
		{
			in.append("'");
			in.append(tpCalculo.name());
			in.append("'");
			
			in.append(",");
		}
		
		// remove a ultima virgula.
		in.delete(in.length() - 1, in.length());
		
		return in.toString();
	}
	
	/**
	 * Writes enum ordinals as quoted values, e.g. the first and third constants give "'0','2'", so
	 * reordering TipoPessoaPublicaType changes which rows match; an empty list throws as in
	 * montarInBancos.
	 */
	private String montarInTpPessoaPublica(List<TipoPessoaPublicaType> tiposPessoas)
	{
		StringBuilder in = new StringBuilder();
		
		for(TipoPessoaPublicaType tpPessoa : tiposPessoas)
		{
			in.append("'");
			in.append(tpPessoa.ordinal());
			in.append("'");
			
			in.append(",");
		}
		
		// remove a ultima virgula.
		in.delete(in.length() - 1, in.length());
		
		return in.toString();
	}
	
	/**
	 * Only calculations with a homologation date are eligible for a remittance.
	 */
	private void appendCalculoHomologado(ConsultaComParametrosLegado consulta)
	{
		consulta.concatenar(" \t AND CAL.DTHOMOLOGACAO IS NOT NULL ");
	}
	
	/**
	 * Excludes items whose verba has the LIQUIDO_FERIAS launch type, compared by ordinal. The
	 * value is added when this runs, so it binds to the "?" written just before.
	 */
	private void appendNotExistLiquidoFerias(ConsultaComParametrosLegado consulta)
	{
		consulta.concatenar(" AND NOT EXISTS( ");
		consulta.concatenar(" \t\t\t\tSELECT DISTINCT 1 FROM SRH_VERBA VT ");
		consulta.concatenar(" \t\t\t\tWHERE VT.IDVERBA = ITE.IDVERBA ");
		consulta.concatenar(" \t\t\t\tAND VT.tipoLancamento = ? ");
		
		consulta.adicionarParametro(TpCodigoSistemaType.LIQUIDO_FERIAS.ordinal());
		
		consulta.concatenar(" ) ");
	}
	
	/**
	 * Leaves out calculations already linked to any remittance item.
	 */
	private void appendNotExistRemessaItem(ConsultaComParametrosLegado consulta)
	{
		consulta.concatenar("     AND NOT EXISTS (SELECT DISTINCT 1 FROM SRH_REMESSABANCOITEMCALCULO ITECALC");
		consulta.concatenar("                     WHERE ITECALC.IDCALCULO = CAL.IDCALCULO)");
	}
	
	/**
	 * Values come from montarInTpCalculos, which throws on an empty list.
	 */
	private void appendTiposCalculos(List<TpCalculoType> tiposCalculos, ConsultaComParametrosLegado consulta)
	{
		consulta.concatenar("\t AND CAL.TPCALCULO IN (" + montarInTpCalculos(tiposCalculos) + ") ");
	}
	
	private void appendTipoPessoaEspecifica(List<TipoPessoaPublicaType> tiposPessoas, ConsultaComParametrosLegado consulta)
	{
		consulta.concatenar("\t AND PP.TIPOPESSOAPUBLICA IN (" + montarInTpPessoaPublica(tiposPessoas) + ") ");
	}

	/**
	 * Loads RRA calculations of the competência with their items and alternate verbas fetched,
	 * keeping only items of type VANTAGEM or DESCONTO. Parameters are named, so the order of
	 * adicionarParametro does not matter. An empty set adds no person condition, so every person's
	 * RRA calculations of the competência are returned.
	 */
	public List<SrhCalculoRraModel> obterCalculosRRADasPessoaDaRemessa(SrhCompetenciaModel competencia, Set<Integer> setIdPessoaPublicaComValorLiquidoCalculoMensal)
	{
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCalculoRraModel.class);
		consulta.concatenar(" SELECT calculo FROM SrhCalculoRraModel calculo ");
		consulta.concatenar(" JOIN calculo.rra rra ");
		consulta.concatenar(" JOIN rra.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN rra.competenciaCalculo competenciaCalculo ");
		consulta.concatenar(" JOIN FETCH calculo.itens itens ");
		consulta.concatenar(" JOIN FETCH itens.verbaAlternativa verbaAlternativa ");
		consulta.concatenar(" WHERE competenciaCalculo.idCompetencia = :idCompetencia");
		consulta.concatenar(this.montarAndOrPorIdPessoaPublica(new ArrayList<Integer>(setIdPessoaPublicaComValorLiquidoCalculoMensal)));
		consulta.concatenar(" AND verbaAlternativa.tpVerbaAlternativa IN (:tpVantagem, :tpDesconto) ");
		
		consulta.adicionarParametro("idCompetencia", competencia.getIdCompetencia());
		consulta.adicionarParametro("tpVantagem", TpVerbaAlternativaType.VANTAGEM);
		consulta.adicionarParametro("tpDesconto", TpVerbaAlternativaType.DESCONTO);
		
		return buscar(consulta);
	}
	
	/**
	 * Splits the ids into IN lists of at most MAX_IN_ORACLE entries joined by OR. For example,
	 * 1200 ids give " AND (... IN (500 ids) OR ... IN (500 ids) OR ... IN (200 ids)) ". An empty or
	 * null list adds no condition.
	 */
	private String montarAndOrPorIdPessoaPublica(List<Integer> listPessoasPublicas)
	{
		if(listPessoasPublicas == null || listPessoasPublicas.size() == 0) return "";
		
		final int MAX_IN_ORACLE = 500;
		
		StringBuilder sb = new StringBuilder();
		
		Boolean fechar = true; 
		Boolean primeiraCondicao = true;
		
		for(int i = 0; i < listPessoasPublicas.size(); i++)
		{
			// Every 500th index (0, 500, 1000...) starts a new IN list.
			if(i % MAX_IN_ORACLE == 0)
			{
				// fechar stays true only before the first id, so the first chunk closes nothing
				// and later chunks first close the previous list.
				if(!fechar)
				{
					sb.deleteCharAt(sb.lastIndexOf(","));
					sb.append(") ");
				}
				
				if(primeiraCondicao)
				{
					sb.append(" AND (pessoaPublica.idPessoaPublica IN (");
					primeiraCondicao = false;
				}
				else
				{
					sb.append(" OR pessoaPublica.idPessoaPublica IN (");
				}
			}
			
			fechar = false;
			
			sb.append(listPessoasPublicas.get(i) + ",");
		}
		
		// Closes the last chunk: removes its trailing comma and shuts both the IN list and the
		// outer AND parenthesis.
		sb.deleteCharAt(sb.lastIndexOf(","));
		sb.append(")) ");
		
		return sb.toString();
	}
}
