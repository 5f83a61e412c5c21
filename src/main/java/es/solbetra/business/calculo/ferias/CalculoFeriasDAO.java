/*
 * Finds vacation records (SrhFeriasModel) that still need a calculation in a competence, and
 * calculation records (SrhCalculoModel) of type FERIAS that are not homologated, or are
 * homologated and still have items with no empenho, realizável or retenção rows. Each method
 * builds a JPQL string piece by piece in a ConsultaComParametros, binds named parameters and runs
 * it through the inherited buscar or buscarResultadoUnico. Every query is scoped to the entity
 * code held by the session from getAuxSession(). The agent-integrator filter is chosen by
 * isContemLoteContabilComAgenteIntegrador, and a shared helper appends one NOT EXISTS exclusion to
 * two of the queries.
 */
package es.solbetra.business.calculo.ferias;

import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.dao.ConsultaComParametros;
import es.solbetra.business.RegimeDeCalculoBO;
import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.business.calculo.util.MontaAndOrLimiteQuinhentos;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.remessa.contabil.geracaoremessa.util.FeriasComGozoEmCompetenciaPosterior;
import es.solbetra.business.remessa.contabil.geracaoremessa.util.VerbaInssDeFerias;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.SrhTipoCalculoLoteModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoCompetenciaExecucaoCalculoFeriasType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.ferias.TpAcaoParaAfastamentoFeriasType;
import es.solbetra.types.ferias.TpOpcaoPagamentoFeriasType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;

/**
 * Data access for vacation calculations, built on CalculoDAO, which supplies the EntityManager,
 * the session and the query runners.
 */
public class CalculoFeriasDAO extends CalculoDAO {

	public CalculoFeriasDAO(EntityManager entityManager, AuxSessionModel auxSession) {
		super(entityManager, auxSession);
	}

	/**
	 * Passes a null competence, so the other overload looks up the current competence through
	 * CompetenciaBO.
	 */
	public List<SrhFeriasModel> obterFeriasAdiantadasParaCalcular(int diaInicioCompetencia, int diaFimCompetencia, TipoCompetenciaExecucaoCalculoFeriasType tipoCompetenciaExecucaoCalculoFerias, List<SrhPessoaPublicaModel> listMatriculasDeUmaPessoaFisica) {
		return obterFeriasAdiantadasParaCalcular(diaInicioCompetencia, diaFimCompetencia, tipoCompetenciaExecucaoCalculoFerias, null, listMatriculasDeUmaPessoaFisica);
	}

	/**
	 * Gets its result in two stages: a JPQL query narrows the candidates by entity, date range and
	 * payment option, then a Java loop drops records that already have a live calculation. Only
	 * the loop can see how calculations link to each period.
	 */
	public List<SrhFeriasModel> obterFeriasAdiantadasParaCalcular(int diaInicioCompetencia, int diaFimCompetencia,
			TipoCompetenciaExecucaoCalculoFeriasType tipoCompetenciaExecucaoCalculoFerias, SrhCompetenciaModel competencia, List<SrhPessoaPublicaModel> listaPessoasPublicas) {
		// A competence passed in takes precedence; otherwise the current one is loaded, so the day
		// numbers below always refer to a concrete month and year.
		SrhCompetenciaModel competenciaAtual = null;
		if (competencia != null) {
			competenciaAtual = competencia;
		} else {
			competenciaAtual = new CompetenciaBO(this).getCompetenciaAtual();
		}

		// The day arguments are combined with the competence's month and year; for example days 1
		// and 15 give the first and fifteenth of that month, both set to midnight.
		Date dataInicio = TreatDate.ajustaHoraParaZeroHoras(TreatDate.getDate(diaInicioCompetencia, competenciaAtual.getNrMesCompetencia(), competenciaAtual.getNrAnoCompetencia()));
		Date dataFim = TreatDate.ajustaHoraParaZeroHoras(TreatDate.getDate(diaFimCompetencia, competenciaAtual.getNrMesCompetencia(), competenciaAtual.getNrAnoCompetencia()));

		ConsultaComParametros consulta = new ConsultaComParametros(SrhFeriasModel.class);

		consulta.concatenar(" SELECT ferias FROM SrhFeriasModel ferias  ");
		consulta.concatenar("   JOIN ferias.pessoaPublica pessoaPublica  ");
		consulta.concatenar("   JOIN pessoaPublica.entidade entidade  ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade AND ferias.calcComMensal = :calcComMensal ");
		consulta.concatenar(" AND ferias.tipoAcaoAfastamento = :tipoAcaoAfastamento");
		// Vacations paid in full qualify by their entry date alone; vacations paid per enjoyment
		// period qualify through the EXISTS subquery on their periods.
		consulta.concatenar(" AND ((ferias.opcaoPagamento = :opcaoPagamentoIntegral AND ferias.dtLancamento BETWEEN :dataInicio AND :dataFim)  ");
		consulta.concatenar("   OR (ferias.opcaoPagamento = :opcaoPagamentoPeriodo  ");
		consulta.concatenar("     AND EXISTS (SELECT 1 FROM SrhPeriodoFeriasModel periodo JOIN periodo.ferias feriasPeriodo ");
		consulta.concatenar("     WHERE ferias.idFerias = feriasPeriodo.idFerias ");

		// Any non-null type other than FERIAS_COMPETENCIA_VIGENTE selects periods whose payment
		// date falls in the range while the enjoyment period itself has no overlap with it. The
		// four NOT BETWEEN tests together exclude every kind of overlap.
		if (tipoCompetenciaExecucaoCalculoFerias != null
				&& !TipoCompetenciaExecucaoCalculoFeriasType.FERIAS_COMPETENCIA_VIGENTE.equals(tipoCompetenciaExecucaoCalculoFerias)) {
			consulta.concatenar("     AND (ferias.opcaoPagamento = :opcaoPagamentoPeriodo ");
			consulta.concatenar("     AND periodo.dataPagamento BETWEEN :dataInicio AND :dataFim ");
			consulta.concatenar("     AND periodo.dtInicio NOT BETWEEN :dataInicio AND :dataFim  ");
			consulta.concatenar("     AND periodo.dtFim NOT BETWEEN :dataInicio AND :dataFim  ");
			consulta.concatenar("     AND :dataInicio NOT BETWEEN periodo.dtInicio AND periodo.dtFim ");
			// The three closing parentheses close this condition group, the EXISTS and the
			// PERIODO_GOZO alternative; the else branch closes the same three, so the text stays
			// balanced whichever branch runs.
			consulta.concatenar("     AND :dataFim NOT BETWEEN periodo.dtInicio AND periodo.dtFim ))) ");
		} else {
			// For the current competence (or a null type), the four OR tests together match any
			// overlap. For example, a period from the last days of the previous month up to day 5
			// matches through its dtFim.
			consulta.concatenar("     AND (periodo.dtInicio BETWEEN :dataInicio AND :dataFim  ");
			consulta.concatenar("     OR periodo.dtFim BETWEEN :dataInicio AND :dataFim  ");
			consulta.concatenar("     OR :dataInicio BETWEEN periodo.dtInicio AND periodo.dtFim ");
			consulta.concatenar("     OR :dataFim BETWEEN periodo.dtInicio AND periodo.dtFim ))) ");
		}

		// Closes the group opened after tipoAcaoAfastamento, so the clause appended next is ANDed
		// with the whole payment-option test rather than with one alternative.
		consulta.concatenar(" ) ");

		consulta.concatenar(MontaAndOrLimiteQuinhentos.pessoaPublicaPorMatricula(listaPessoasPublicas));

		// Both bounds are at midnight here, unlike the later queries that push dataFim to 23:59.
		consulta.adicionarParametro("dataInicio", dataInicio);
		consulta.adicionarParametro("dataFim", dataFim);
		consulta.adicionarParametro("codEntidade", getAuxSession().getCodEntidade());
		consulta.adicionarParametro("opcaoPagamentoIntegral", TpOpcaoPagamentoFeriasType.INTEGRAL);
		consulta.adicionarParametro("opcaoPagamentoPeriodo", TpOpcaoPagamentoFeriasType.PERIODO_GOZO);
		// Only records with calcComMensal false are selected here.
		consulta.adicionarParametro("calcComMensal", false);
		consulta.adicionarParametro("tipoAcaoAfastamento", TpAcaoParaAfastamentoFeriasType.COM_DIREITO);

		// The query returns candidates only; inclusion is decided below from each record's payment
		// option and existing calculations.
		List<SrhFeriasModel> feriasComDataLancamentoOuPeriodoDentroDoPeriodoInformado = buscar(consulta);
		List<SrhFeriasModel> feriasPendenteCalculo = new ArrayList<SrhFeriasModel>();

		for (SrhFeriasModel ferias : feriasComDataLancamentoOuPeriodoDentroDoPeriodoInformado) {
			// A full-payment vacation is pending only while isContemCalculo reports no
			// calculation.
			if (ferias.isOpcaoPagamentoIntegral() && !ferias.isContemCalculo()) {
				feriasPendenteCalculo.add(ferias);
			} else if (ferias.isOpcaoPagamentoPorPeriodoGozo()) {
				for (SrhPeriodoFeriasModel periodo : ferias.getPeriodos()) {
					// A period is relevant if it has days inside the competence or if its payment
					// date falls inside it. The second test covers the non-current branch of the
					// query, where the period lies wholly outside the range.
					if (periodo.quantidadeDiasDoPeriodoNaCompetencia(competenciaAtual) > 0 || isPeriodoComCompetencialCalcularIgualCompetenciAtual(competenciaAtual, periodo)) {
						// A null or empty calculation list means the period was never calculated.
						if (periodo.getCalculos() == null || periodo.getCalculos().size() == 0) {
							feriasPendenteCalculo.add(ferias);
						} else {
							Boolean periodoCalculado = false;
							List<SrhCalculoModel> calculosNaoCancelados = new ArrayList<SrhCalculoModel>();

							for (SrhCalculoModel calculo : periodo.getCalculos()) {
								// A calculation whose execution has a cancellation date does not
								// count as a calculation of the period.
								if (calculo.getExecucao().getDataCancelamento() == null) {
									calculosNaoCancelados.add(calculo);
								}
							}

							for (SrhCalculoModel calculo : calculosNaoCancelados) {
								// A live calculation counts only if it points back to this same
								// period id. Example: a cancelled calculation plus a live one for
								// this period leaves the period calculated, while only cancelled
								// ones leave it pending.
								if (calculo.getPeriodoFerias().getIdPeriodoFerias().equals(periodo.getIdPeriodoFerias())) {
									periodoCalculado = true;
								}
							}
							if (!periodoCalculado) {
								feriasPendenteCalculo.add(ferias);
							}
						}
					}

				}
			}
		}
		return feriasPendenteCalculo;
	}

	/**
	 * Returns false when the payment date is null, so such periods count only through their day
	 * count inside the competence.
	 */
	private boolean isPeriodoComCompetencialCalcularIgualCompetenciAtual(SrhCompetenciaModel competenciaAtual, SrhPeriodoFeriasModel periodo) {
		// Verifica se a data de pagamento do período está dentro da competência atual.
		if (periodo.getDataPagamento() != null && competenciaAtual.isDataEstaDentroDaCompetencia(periodo.getDataPagamento())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Lists live, not yet homologated FERIAS calculations of the given competence for the session
	 * entity. The JOIN FETCH clauses load competence and public person with each result;
	 * competencia must not be null.
	 */
	public List<SrhCalculoModel> getCalculosFeriasSemHomologacao(SrhCompetenciaModel competencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCalculoModel.class);
		consulta.concatenar(" SELECT c FROM SrhCalculoModel c");
		consulta.concatenar(" JOIN c.execucao execucao");
		consulta.concatenar(" JOIN FETCH c.competencia comp");
		consulta.concatenar(" JOIN FETCH c.pessoaPublica pp");
		consulta.concatenar(" JOIN pp.entidade ent");
		consulta.concatenar(" WHERE ent.codEntidade = :codEntidade ");
		consulta.concatenar(" AND comp.idCompetencia = :idCompetencia");
		consulta.concatenar(" AND c.tpCalculo = :tpCalculo ");
		consulta.concatenar(" AND c.dtHomologacao IS NULL ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL");
		consulta.adicionarParametro("tpCalculo", TpCalculoType.FERIAS);
		consulta.adicionarParametro("codEntidade", getAuxSession().getCodEntidade());
		consulta.adicionarParametro("idCompetencia", competencia.getIdCompetencia());

		return buscar(consulta);
	}

	/**
	 * Lists homologated, live FERIAS calculations of the competence whose vacation was entered, or
	 * had a period paid, inside periodo. At least one item must be free of empenho, realizável and
	 * retenção links, and the agent-integrator filter below also applies.
	 */
	public List<SrhCalculoModel> getCalculosFeriasAdiantadasHomologadosSemEmpenhoComItens(Integer idCompetencia, List<SrhTipoCalculoLoteModel> listTipoCalculoLoteContabil, Periodo periodo) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCalculoModel.class);
		// DISTINCT is needed because joining items returns one row per matching item.
		consulta.concatenar(" SELECT DISTINCT calc FROM SrhCalculoModel calc");
		consulta.concatenar(" JOIN calc.execucao execucao");
		consulta.concatenar(" JOIN calc.ferias f");
		// Inner joins on items and their verba drop calculations that have no items.
		consulta.concatenar(" JOIN calc.itens ite");
		consulta.concatenar(" JOIN ite.verba");
		consulta.concatenar(" JOIN FETCH calc.pessoaPublica pp");
		consulta.concatenar(" JOIN calc.competencia comp");
		consulta.concatenar(" JOIN pp.entidade entiPP");
		consulta.concatenar(" JOIN FETCH pp.pessoaFisica pf ");
		// A left join keeps calculations without an agent, which the IS NULL filter below needs.
		consulta.concatenar(" LEFT JOIN calc.agenteIntegrador agenteIntegrador");
		consulta.concatenar(" WHERE comp.idCompetencia = :idCompetencia ");
		consulta.concatenar(" AND entiPP.codEntidade = :codEntidade ");
		consulta.concatenar(" AND calc.tpCalculo = :tpCalculo ");
		consulta.concatenar(" AND calc.dtHomologacao IS NOT NULL");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL");
		// REGRA DE SEGURANCA: não calcula cálculo que já tenha empenho
		consulta.concatenar(" AND NOT EXISTS(SELECT 1 FROM SrhItemCalculoEmpenhoModel iteemp JOIN iteemp.itemCalculo i WHERE i.idItemCalculo = ite.idItemCalculo)");
		consulta.concatenar(" AND NOT EXISTS(SELECT 1 FROM SrhItemCalculoRealizavelModel iterea JOIN iterea.itemCalculo i WHERE i.idItemCalculo = ite.idItemCalculo)");
		consulta.concatenar(" AND NOT EXISTS(SELECT 1 FROM SrhItemCalculoRetencaoModel iteret JOIN iteret.itemCalculo i WHERE i.idItemCalculo = ite.idItemCalculo)");
		consulta.concatenar(" AND ( ");
		consulta.concatenar("   (f.dtLancamento BETWEEN :dataInicio AND :dataFim) ");
		consulta.concatenar("   OR (EXISTS (SELECT 1 FROM SrhPeriodoFeriasModel periodo WHERE periodo.ferias.idFerias = f.idFerias AND periodo.dataPagamento BETWEEN :dataInicio AND :dataFim)) ");
		consulta.concatenar(" ) ");

		consulta.adicionarParametro("idCompetencia", idCompetencia);
		consulta.adicionarParametro("codEntidade", getAuxSession().getCodEntidade());
		consulta.adicionarParametro("tpCalculo", TpCalculoType.FERIAS);
		// The start is set to 00:00 and the end to 23:59 so entries made at any hour of the last
		// day fall inside BETWEEN.
		consulta.adicionarParametro("dataInicio", TreatDate.ajustaHoraParaZeroHoras(periodo.getDtInicio()));
		consulta.adicionarParametro("dataFim", TreatDate.ajustaHoraPara23e59(periodo.getDtFinal()));
		// When no lote type has an agent, only calculations without an agent are returned.
		// Otherwise only those whose agent is in the listed set are returned, and calculations
		// with no agent drop out because a null never matches IN.
		if (!isContemLoteContabilComAgenteIntegrador(listTipoCalculoLoteContabil)) {
			consulta.concatenar(" AND agenteIntegrador.idAgenteIntegracao IS NULL");
		} else {
			consulta.concatenar(" AND agenteIntegrador.idAgenteIntegracao IN (");
			String separador = "";
			// Entries without an agent are skipped, but the loop index still names each
			// placeholder. With three entries where only the middle one lacks an agent, the text
			// becomes ":idAgenteIntegracao_0, :idAgenteIntegracao_2". The list is never empty
			// here, since this branch runs only when at least one agent exists.
			for (int i = 0; i < listTipoCalculoLoteContabil.size(); i++) {
				if (listTipoCalculoLoteContabil.get(i).getAgenteIntegrador() == null) {
					continue;
				}
				consulta.concatenar(separador + " :idAgenteIntegracao_" + i);
				consulta.adicionarParametro("idAgenteIntegracao_" + i, listTipoCalculoLoteContabil.get(i).getAgenteIntegrador().getIdAgenteIntegracao());
				// The separator starts empty, so only placeholders after the first get a leading
				// comma.
				separador = ", ";
			}
			consulta.concatenar(")");
		}
		return buscar(consulta);
	}

	/**
	 * Busca os cálculos de férias homologados e não cancelados que possuem itens
	 * de INSS de férias na competência alvo ainda sem empenho, realizável ou
	 * retenção.
	 *
	 * <p>Cálculos de férias adiantadas por período de gozo cujo gozo começa em
	 * competência posterior à do cálculo são excluídos.
	 *
	 * @param idCompetenciaAlvo id da competência dos itens de cálculo
	 * @return lista de cálculos de férias com itens pendentes
	 */
	public List<SrhCalculoModel> getCalculosFeriasComItemPendentePorCompetencia(Integer idCompetenciaAlvo, List<SrhTipoCalculoLoteModel> listTipoCalculoLoteContabil, Periodo periodo) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCalculoModel.class);
		consulta.concatenar(" SELECT DISTINCT calc FROM SrhCalculoModel calc");
		consulta.concatenar(" JOIN FETCH calc.pessoaPublica pp");
		consulta.concatenar(" JOIN FETCH pp.pessoaFisica pf");
		consulta.concatenar(" JOIN pp.entidade entiPP");
		consulta.concatenar(" JOIN calc.execucao execucao");
		consulta.concatenar(" JOIN calc.ferias f");
		consulta.concatenar(" JOIN calc.competencia comp");
		consulta.concatenar(" JOIN calc.itens ite");
		consulta.concatenar(" JOIN ite.verba v");
		// The item's own competence is joined separately from the calculation's, because the
		// target competence is matched on items, not on the calculation.
		consulta.concatenar(" JOIN ite.competencia iteComp");
		consulta.concatenar(" LEFT JOIN calc.agenteIntegrador agenteIntegrador");
		consulta.concatenar(" WHERE calc.tpCalculo = :tpCalculo");
		consulta.concatenar(" AND calc.dtHomologacao IS NOT NULL");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL");
		consulta.concatenar(" AND entiPP.codEntidade = :codEntidade");
		consulta.concatenar(" AND iteComp.idCompetencia = :idCompetenciaAlvo");
		// Only items whose verba matches the INSS launch type and verba types from
		// VerbaInssDeFerias are considered.
		consulta.concatenar(" AND v.tipoLancamento = :tipoLancamentoInss");
		consulta.concatenar(" AND v.tpVerba IN (:tiposVerbaInss)");
		consulta.concatenar(" AND NOT EXISTS (");
		consulta.concatenar("   SELECT 1 FROM SrhItemCalculoEmpenhoModel ice");
		consulta.concatenar("   WHERE ice.itemCalculo.idItemCalculo = ite.idItemCalculo");
		consulta.concatenar(" )");
		consulta.concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhItemCalculoRealizavelModel iterea WHERE iterea.itemCalculo.idItemCalculo = ite.idItemCalculo)");
		consulta.concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhItemCalculoRetencaoModel iteret WHERE iteret.itemCalculo.idItemCalculo = ite.idItemCalculo)");
		// Cálculos de outra competência, ou com lançamento/pagamento dentro do período informado.
		consulta.concatenar(" AND (");
		// A calculation from another competence passes whatever its dates; one from the target
		// competence passes only if its vacation was entered, or a period was paid, within
		// periodo.
		consulta.concatenar("   comp.idCompetencia <> :idCompetenciaAlvo");
		consulta.concatenar("   OR (f.dtLancamento BETWEEN :dataInicio AND :dataFim)");
		consulta.concatenar("   OR (EXISTS (SELECT 1 FROM SrhPeriodoFeriasModel periodoFerias WHERE periodoFerias.ferias.idFerias = f.idFerias AND periodoFerias.dataPagamento BETWEEN :dataInicio AND :dataFim))");
		consulta.concatenar(" )");

		consulta.adicionarParametro("tpCalculo", TpCalculoType.FERIAS);
		consulta.adicionarParametro("codEntidade", getAuxSession().getCodEntidade());
		consulta.adicionarParametro("idCompetenciaAlvo", idCompetenciaAlvo);
		consulta.adicionarParametro("tipoLancamentoInss", VerbaInssDeFerias.TIPO_LANCAMENTO);
		consulta.adicionarParametro("tiposVerbaInss", VerbaInssDeFerias.TIPOS_VERBA);
		consulta.adicionarParametro("dataInicio", TreatDate.ajustaHoraParaZeroHoras(periodo.getDtInicio()));
		consulta.adicionarParametro("dataFim", TreatDate.ajustaHoraPara23e59(periodo.getDtFinal()));
		// The exclusion subquery refers to the outer alias calc, which this query also uses.
		concatenarExclusaoDeFeriasComGozoEmCompetenciaPosterior(consulta);

		// Same agent-integrator filter and placeholder naming as in
		// getCalculosFeriasAdiantadasHomologadosSemEmpenhoComItens.
		if (!isContemLoteContabilComAgenteIntegrador(listTipoCalculoLoteContabil)) {
			consulta.concatenar(" AND agenteIntegrador.idAgenteIntegracao IS NULL");
		} else {
			consulta.concatenar(" AND agenteIntegrador.idAgenteIntegracao IN (");
			String separador = "";
			for (int i = 0; i < listTipoCalculoLoteContabil.size(); i++) {
				if (listTipoCalculoLoteContabil.get(i).getAgenteIntegrador() == null) {
					continue;
				}
				consulta.concatenar(separador + " :idAgenteIntegracao_" + i);
				consulta.adicionarParametro("idAgenteIntegracao_" + i, listTipoCalculoLoteContabil.get(i).getAgenteIntegrador().getIdAgenteIntegracao());
				separador = ", ";
			}
			consulta.concatenar(")");
		}

		return buscar(consulta);
	}

	/**
	 * Lista matrículas que possuem verbas de INSS de férias homologadas, não
	 * canceladas e ainda sem empenho, realizável ou retenção na competência alvo,
	 * calculadas em competências anteriores.
	 */
	public List<Integer> getMatriculasComInssFeriasPendentePorCompetencia(SrhCompetenciaModel competenciaAlvo) {
		// Builds the query with the session's entity code and runs it.
		return buscar(montarConsultaMatriculasComInssPendente(competenciaAlvo, getAuxSession().getCodEntidade()));
	}

	/**
	 * Static and given the entity code directly, so it only builds the query and needs no session.
	 * DISTINCT on matricula returns each matrícula once however many pending items it has.
	 */
	static ConsultaComParametros montarConsultaMatriculasComInssPendente(SrhCompetenciaModel competenciaAlvo, Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(Integer.class);
		consulta.concatenar(" SELECT DISTINCT pp.matricula FROM SrhCalculoModel calc");
		consulta.concatenar(" JOIN calc.competencia calcComp");
		consulta.concatenar(" JOIN calc.pessoaPublica pp");
		consulta.concatenar(" JOIN pp.entidade entiPP");
		consulta.concatenar(" JOIN calc.execucao execucao");
		consulta.concatenar(" JOIN calc.itens ite");
		consulta.concatenar(" JOIN ite.verba v");
		consulta.concatenar(" JOIN ite.competencia iteComp");
		consulta.concatenar(" WHERE calc.tpCalculo = :tpCalculo");
		consulta.concatenar(" AND calc.dtHomologacao IS NOT NULL");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL");
		consulta.concatenar(" AND entiPP.codEntidade = :codEntidade");
		consulta.concatenar(" AND v.tipoLancamento = :tipoLancamentoInss");
		consulta.concatenar(" AND v.tpVerba IN (:tiposVerbaInss)");
		consulta.concatenar(" AND iteComp.idCompetencia = :idCompetenciaAlvo");
		// Apenas cálculos de competências anteriores à competência alvo.
		consulta.concatenar(" AND (calcComp.nrAnoCompetencia * 100 + calcComp.nrMesCompetencia) < :competenciaAlvoComoInt");
		consulta.concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhItemCalculoEmpenhoModel ice WHERE ice.itemCalculo.idItemCalculo = ite.idItemCalculo)");
		consulta.concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhItemCalculoRealizavelModel iterea WHERE iterea.itemCalculo.idItemCalculo = ite.idItemCalculo)");
		consulta.concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhItemCalculoRetencaoModel iteret WHERE iteret.itemCalculo.idItemCalculo = ite.idItemCalculo)");
		consulta.adicionarParametro("tpCalculo", TpCalculoType.FERIAS);
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("tipoLancamentoInss", VerbaInssDeFerias.TIPO_LANCAMENTO);
		consulta.adicionarParametro("tiposVerbaInss", VerbaInssDeFerias.TIPOS_VERBA);
		consulta.adicionarParametro("idCompetenciaAlvo", competenciaAlvo.getIdCompetencia());
		consulta.adicionarParametro("competenciaAlvoComoInt", competenciaAlvo.getCompetenciaComoUnicoInt());
		concatenarExclusaoDeFeriasComGozoEmCompetenciaPosterior(consulta);
		return consulta;
	}

	/**
	 * Exclui os cálculos de férias adiantadas pagas por período de gozo cujo
	 * período de gozo começa em competência posterior à competência do cálculo.
	 */
	private static void concatenarExclusaoDeFeriasComGozoEmCompetenciaPosterior(ConsultaComParametros consulta) {
		consulta.concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhCalculoModel calcGozoPosterior");
		consulta.concatenar("   JOIN calcGozoPosterior.ferias feriasGozoPosterior");
		// The inner join on periodoFerias means a calculation with no period never matches the
		// subquery and so is never excluded.
		consulta.concatenar("   JOIN calcGozoPosterior.periodoFerias periodoGozoPosterior");
		consulta.concatenar("   JOIN calcGozoPosterior.competencia compGozoPosterior");
		consulta.concatenar("   WHERE calcGozoPosterior.idCalculo = calc.idCalculo");
		// A null calcComMensal is treated the same as false here.
		consulta.concatenar("   AND (feriasGozoPosterior.calcComMensal IS NULL OR feriasGozoPosterior.calcComMensal = :calcComMensalFeriasAdiantadas)");
		consulta.concatenar("   AND feriasGozoPosterior.opcaoPagamento = :opcaoPagamentoPeriodoGozo");
		// The period's start year and month use the same times-100 encoding as the calculation's
		// competence. A calculation in month 6 whose period starts in month 7 of the same year
		// gives 7 above 6 and is excluded.
		consulta.concatenar("   AND (extract(year from periodoGozoPosterior.dtInicio) * 100 + extract(month from periodoGozoPosterior.dtInicio))");
		consulta.concatenar("     > (compGozoPosterior.nrAnoCompetencia * 100 + compGozoPosterior.nrMesCompetencia)");
		consulta.concatenar(" )");
		// The helper binds its own parameters, so their names must not clash with those of the
		// calling query.
		consulta.adicionarParametro("calcComMensalFeriasAdiantadas", Boolean.FALSE);
		consulta.adicionarParametro("opcaoPagamentoPeriodoGozo", FeriasComGozoEmCompetenciaPosterior.OPCAO_PAGAMENTO);
	}

	/**
	 * Returns true at the first entry with an agent; an empty list gives false. A null list is not
	 * accepted, since the for-each would throw NullPointerException.
	 */
	private boolean isContemLoteContabilComAgenteIntegrador(List<SrhTipoCalculoLoteModel> listTipoCalculoLoteContabil) {
		for (SrhTipoCalculoLoteModel tipoCalculoLoteContabil : listTipoCalculoLoteContabil) {
			if (tipoCalculoLoteContabil.getAgenteIntegrador() != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Counts distinct live calculations with a vacation record and at least one item free of
	 * empenho, realizável and retenção links. There is no filter on calculation type or
	 * homologation here.
	 */
	public int getQtdeCalculosFeriasSemEmpenho(Integer idCompetencia) {
		String tabelaRegimeCalculo = "";
		// Under the cash regime the competence comes from the calculation, otherwise from each
		// item. The chosen alias is spliced into the JOIN, giving for example "JOIN
		// calc.competencia comp".
		if (new RegimeDeCalculoBO(this).ehRegimeCaixa()) {
			tabelaRegimeCalculo = "calc";
		} else {
			tabelaRegimeCalculo = "ite";
		}
		ConsultaComParametros consulta = new ConsultaComParametros(Number.class);
		consulta.concatenar(" SELECT COUNT(DISTINCT calc.idCalculo) from SrhCalculoModel calc");
		consulta.concatenar(" JOIN calc.execucao execucao");
		consulta.concatenar(" JOIN calc.ferias f");
		consulta.concatenar(" JOIN calc.itens ite");
		consulta.concatenar(" JOIN " + tabelaRegimeCalculo + ".competencia comp");
		consulta.concatenar(" JOIN calc.pessoaPublica pp");
		consulta.concatenar(" JOIN pp.entidade entiPP");
		consulta.concatenar(" WHERE comp.idCompetencia = :idCompetencia ");
		consulta.concatenar(" AND entiPP.codEntidade = :codEntidade");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL");
		// REGRA DE SEGURANCA: não calcula cálculo que já tenha empenho
		consulta.concatenar(" AND NOT EXISTS(SELECT 1 FROM SrhItemCalculoEmpenhoModel iteemp JOIN iteemp.itemCalculo i WHERE i.idItemCalculo = ite.idItemCalculo)");
		consulta.concatenar(" AND NOT EXISTS(SELECT 1 FROM SrhItemCalculoRealizavelModel iterea JOIN iterea.itemCalculo i WHERE i.idItemCalculo = ite.idItemCalculo)");
		consulta.concatenar(" AND NOT EXISTS(SELECT 1 FROM SrhItemCalculoRetencaoModel iteret JOIN iteret.itemCalculo i WHERE i.idItemCalculo = ite.idItemCalculo)");
		consulta.adicionarParametro("idCompetencia", idCompetencia);
		consulta.adicionarParametro("codEntidade", getAuxSession().getCodEntidade());
		// COUNT comes back as a Number, so it is cast and narrowed to int.
		Number quantidade = (Number) buscarResultadoUnico(consulta);
		return quantidade.intValue();
	}

	/**
	 * Runs the same selection as the current-competence branch of
	 * obterFeriasAdiantadasParaCalcular over the competence's first to last day. It returns every
	 * match without the later check for existing calculations.
	 */
	public List<SrhFeriasModel> obterFeriasCalculoRetroativoVerbaEsocial(SrhCompetenciaModel competencia, List<SrhPessoaPublicaModel> listaPessoasPublicas) {
		Date dataInicio = TreatDate.ajustaHoraParaZeroHoras(competencia.getPrimeiroDia());
		// Both bounds are at midnight, so an entry later than 00:00 on the last day falls outside
		// BETWEEN if the column holds a time.
		Date dataFim = TreatDate.ajustaHoraParaZeroHoras(competencia.getUltimoDia());

		ConsultaComParametros consulta = new ConsultaComParametros(SrhFeriasModel.class);

		consulta.concatenar(" SELECT ferias FROM SrhFeriasModel ferias  ");
		consulta.concatenar("   JOIN ferias.pessoaPublica pessoaPublica  ");
		consulta.concatenar("   JOIN pessoaPublica.entidade entidade  ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade AND ferias.calcComMensal = :calcComMensal ");
		consulta.concatenar(" AND ferias.tipoAcaoAfastamento = :tipoAcaoAfastamento");
		consulta.concatenar(" AND ((ferias.opcaoPagamento = :opcaoPagamentoIntegral AND ferias.dtLancamento BETWEEN :dataInicio AND :dataFim)  ");
		consulta.concatenar("   OR (ferias.opcaoPagamento = :opcaoPagamentoPeriodo  ");
		consulta.concatenar("     AND EXISTS (SELECT 1 FROM SrhPeriodoFeriasModel periodo JOIN periodo.ferias feriasPeriodo ");
		consulta.concatenar("     WHERE ferias.idFerias = feriasPeriodo.idFerias ");
		consulta.concatenar("     AND (periodo.dtInicio BETWEEN :dataInicio AND :dataFim  ");
		consulta.concatenar("     OR periodo.dtFim BETWEEN :dataInicio AND :dataFim  ");
		consulta.concatenar("     OR :dataInicio BETWEEN periodo.dtInicio AND periodo.dtFim ");
		consulta.concatenar("     OR :dataFim BETWEEN periodo.dtInicio AND periodo.dtFim ))) ");
		consulta.concatenar(" ) ");

		consulta.concatenar(MontaAndOrLimiteQuinhentos.pessoaPublicaPorMatricula(listaPessoasPublicas));

		consulta.adicionarParametro("dataInicio", dataInicio);
		consulta.adicionarParametro("dataFim", dataFim);
		consulta.adicionarParametro("codEntidade", getAuxSession().getCodEntidade());
		consulta.adicionarParametro("opcaoPagamentoIntegral", TpOpcaoPagamentoFeriasType.INTEGRAL);
		consulta.adicionarParametro("opcaoPagamentoPeriodo", TpOpcaoPagamentoFeriasType.PERIODO_GOZO);
		consulta.adicionarParametro("calcComMensal", false);
		consulta.adicionarParametro("tipoAcaoAfastamento", TpAcaoParaAfastamentoFeriasType.COM_DIREITO);

		return buscar(consulta);
	}

}
