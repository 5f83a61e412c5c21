/*
 * Loads the data the monthly calculation reads: leaves, vacations, per-competence movements,
 * absences, daily allowances, consignments and earlier calculations. Every query built here is
 * assembled as text in a ConsultaComParametros. Each one joins the record's pessoaPublica to its
 * entidade and binds codEntidade from the session of the DAO given at construction. The
 * calculation lookups delegate to CalculoDAO.consultarCalculos with a type and either the
 * competence's year or its id. The vacation lookups share consultarFerias, whose three flags pick
 * the filters, and the per-competence movement lookups share consultarMovimento.
 */
package es.solbetra.business.calculo.mensal;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.business.calculo.util.MontaAndOrLimiteQuinhentos;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.consignacao.SrhConsignacaoBancoModel;
import es.solbetra.model.consignacao.SrhConsignacaoRepBancarioModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.movimento.SrhAdicionalNoturnoModel;
import es.solbetra.model.movimento.SrhAtrasoModel;
import es.solbetra.model.movimento.SrhDiariaModel;
import es.solbetra.model.movimento.SrhFaltaModel;
import es.solbetra.model.movimento.SrhHoraExtraModel;
import es.solbetra.model.movimento.SrhPlantaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.ferias.TpAcaoParaAfastamentoFeriasType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Cargas do cálculo mensal: lançamentos e movimentos da competência e cálculos já feitos, todos da
 * entidade logada.
 */
public class CalculoMensalBO {

	private DaoBase dao;

	public CalculoMensalBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Read from the DAO's session on every call, so each query binds the entity current at that
	 * moment.
	 */
	private Integer getCodEntidade() {
		return dao.getAuxSession().getCodEntidade();
	}

	/**
	 * Afastamentos (com o tipo) das matrículas informadas; sem matrículas, os de toda a entidade.
	 */
	public List<SrhAfastamentoModel> getAfastamentos(List<? extends SrhPessoaPublicaModel> matriculas) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhAfastamentoModel.class);
		consulta.concatenar(" SELECT afastamento FROM SrhAfastamentoModel afastamento ");
		// JOIN FETCH loads the person and the leave type with each leave in the same query.
		consulta.concatenar(" JOIN FETCH afastamento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH afastamento.tipoAfastamento tipoAfastamento ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// The matrícula filter text comes from
		// MontaAndOrLimiteQuinhentos.pessoaPublicaPorMatricula and is appended as is after the
		// entity condition.
		consulta.concatenar(MontaAndOrLimiteQuinhentos.pessoaPublicaPorMatricula(matriculas));
		consulta.adicionarParametro("codEntidade", getCodEntidade());
		return dao.buscar(consulta);
	}

	public List<SrhCalculoModel> getCalculosMensaisConselheiroNoExercicio(SrhCompetenciaModel competencia) {
		List<SrhCalculoModel> conselheiros = new ArrayList<SrhCalculoModel>();
		// Fetches the MENSAL calculations of the competence's year and keeps, in memory, only
		// those whose person type is CONSELHEIRO; a null type fails the equals test and is
		// dropped.
		for (SrhCalculoModel calculo : CalculoDAO.consultarCalculos(dao, Arrays.asList(TpCalculoType.MENSAL), competencia.getNrAnoCompetencia(), null, null, null)) {
			if (TipoPessoaPublicaType.CONSELHEIRO.equals(calculo.getPessoaPublica().getTipoPessoaPublica())) {
				conselheiros.add(calculo);
			}
		}
		return conselheiros;
	}

	/**
	 * In these lookups the argument right after the type list carries the year, covering the whole
	 * exercise, and the next one carries the competence id, restricting to that month.
	 */
	public List<SrhCalculoModel> getCalculosDecimoComplementarCompentencia(SrhCompetenciaModel competencia) {
		return CalculoDAO.consultarCalculos(dao, Arrays.asList(TpCalculoType.DECIMO_2A_PARCELA_COMP), null, competencia.getIdCompetencia(), null, null);
	}

	public List<SrhCalculoModel> getCalculosRescisoesComplementaresCompentencia(SrhCompetenciaModel competencia) {
		return CalculoDAO.consultarCalculos(dao, Arrays.asList(TpCalculoType.RESCISAO_COMPLEMENTAR), null, competencia.getIdCompetencia(), null, null);
	}

	public List<SrhCalculoModel> getCalculosRescisoesCompentencia(SrhCompetenciaModel competencia) {
		return CalculoDAO.consultarCalculos(dao, Arrays.asList(TpCalculoType.RESCISAO), null, competencia.getIdCompetencia(), null, null);
	}

	public List<SrhCalculoModel> getCalculosPriParDecimoNoExercicio(SrhCompetenciaModel competencia) {
		return CalculoDAO.consultarCalculos(dao, Arrays.asList(TpCalculoType.DECIMO_1A_PARCELA), competencia.getNrAnoCompetencia(), null, null, null);
	}

	public List<SrhCalculoModel> getCalculosFeriasNoExercicio(SrhCompetenciaModel competencia) {
		return CalculoDAO.consultarCalculos(dao, Arrays.asList(TpCalculoType.FERIAS), competencia.getNrAnoCompetencia(), null, null, null);
	}

	public List<SrhCalculoModel> getCalculosAdiantamentosCompentencia(SrhCompetenciaModel competencia) {
		return CalculoDAO.consultarCalculos(dao, Arrays.asList(TpCalculoType.ADIANTAMENTO), null, competencia.getIdCompetencia(), null, null);
	}

	/**
	 * Férias com direito cuja competência de cálculo é a informada e que já têm cálculo.
	 */
	public List<SrhFeriasModel> getFeriasComCompetenciaCalculoNaCompetenciaCalculadas(SrhCompetenciaModel competencia) {
		return consultarFerias(competencia, true, true, false);
	}

	/**
	 * Férias com direito cuja competência de cálculo é a informada e que ainda não têm cálculo.
	 */
	public List<SrhFeriasModel> getFeriasComCompetenciaCalculoNaCompetenciaNaoCalculadas(SrhCompetenciaModel competencia) {
		return consultarFerias(competencia, true, false, false);
	}

	/**
	 * Férias com direito já calculadas que têm período de gozo na competência.
	 */
	public List<SrhFeriasModel> obterFeriasJaCalculaComPeriodoDentroDaCompetencia(SrhCompetenciaModel competencia) {
		return consultarFerias(competencia, false, true, true);
	}

	public List<SrhFeriasModel> obterFeriasJaCalculaComPeriodoDentroDaCompetenciaAtual() {
		// Uses the competence that CompetenciaBO.getCompetenciaAtual returns at call time.
		return obterFeriasJaCalculaComPeriodoDentroDaCompetencia(new CompetenciaBO(dao).getCompetenciaAtual());
	}

	/**
	 * Férias com direito não calculadas que só têm período de gozo na competência (a competência de
	 * cálculo é outra ou não foi informada).
	 */
	public List<SrhFeriasModel> getFeriasComSomentePeriodosNaCompetenciaNaoCalculadas(SrhCompetenciaModel competencia) {
		return consultarFerias(competencia, false, false, true);
	}

	/**
	 * Each wrapper passes a fixed flag set. porCompetenciaCalculo and porPeriodoNaCompetencia add
	 * filters, and calculadas chooses between EXISTS and NOT EXISTS on a calculation that has not
	 * been cancelled.
	 */
	private List<SrhFeriasModel> consultarFerias(SrhCompetenciaModel competencia, boolean porCompetenciaCalculo, boolean calculadas, boolean porPeriodoNaCompetencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhFeriasModel.class);
		consulta.concatenar(" SELECT DISTINCT ferias FROM SrhFeriasModel ferias ");
		consulta.concatenar(" JOIN FETCH ferias.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		// LEFT JOIN keeps vacations with no calculation competence; the equality filter added when
		// porCompetenciaCalculo is set drops them again.
		consulta.concatenar(" LEFT JOIN ferias.competenciaCalculo competenciaCalculo ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// Only vacations taken with entitlement, COM_DIREITO, are returned.
		consulta.concatenar(" AND ferias.tipoAcaoAfastamento = :tipoAcaoAfastamento ");
		if (porCompetenciaCalculo) {
			consulta.concatenar(" AND competenciaCalculo.idCompetencia = :idCompetencia ");
			// Each parameter is bound only when its condition is added, which keeps the query text
			// and its bindings in step.
			consulta.adicionarParametro("idCompetencia", competencia.getIdCompetencia());
		}
		if (porPeriodoNaCompetencia) {
			consulta.concatenar(" AND EXISTS (SELECT 1 FROM SrhPeriodoFeriasModel periodo JOIN periodo.ferias feriasPeriodo ");
			consulta.concatenar("   WHERE feriasPeriodo.idFerias = ferias.idFerias ");
			// A period counts when it starts by the competence's last day and ends on or after its
			// first day. For example, 25/02 to 10/03 against March gives 25/02 <= 31/03 and 10/03
			// >= 01/03, so it is included.
			consulta.concatenar("   AND periodo.dtInicio <= :dataFim AND periodo.dtFim >= :dataInicio) ");
			consulta.adicionarParametro("dataInicio", competencia.getPrimeiroDia());
			consulta.adicionarParametro("dataFim", competencia.getUltimoDia());
			// Only the period search for uncalculated vacations excludes those whose calculation
			// competence is this one; the competence-based search with flags true, false, false
			// returns those.
			if (!calculadas) {
				consulta.concatenar(" AND (competenciaCalculo IS NULL OR competenciaCalculo.idCompetencia <> :idCompetenciaCalculo) ");
				consulta.adicionarParametro("idCompetenciaCalculo", competencia.getIdCompetencia());
			}
		}
		// A calculation counts only when its execution has no cancellation date, so vacations
		// whose calculations were all cancelled fall on the uncalculated side.
		consulta.concatenar(calculadas ? " AND EXISTS " : " AND NOT EXISTS ");
		consulta.concatenar(" (SELECT 1 FROM SrhCalculoModel calculo JOIN calculo.execucao execucao JOIN calculo.ferias feriasCalculo ");
		consulta.concatenar("   WHERE feriasCalculo.idFerias = ferias.idFerias AND execucao.dataCancelamento IS NULL) ");
		consulta.adicionarParametro("codEntidade", getCodEntidade());
		consulta.adicionarParametro("tipoAcaoAfastamento", TpAcaoParaAfastamentoFeriasType.COM_DIREITO);
		return CalculoDAO.distintos(dao.buscar(consulta));
	}

	public List<SrhHoraExtraModel> getHorasExtrasCompetencia(SrhCompetenciaModel competencia) {
		// Passes null matrículas, as the adicionais noturnos and atrasos lookups also do.
		return getHorasExtrasCompetencia(competencia, null);
	}

	public List<SrhHoraExtraModel> getHorasExtrasCompetencia(SrhCompetenciaModel competencia, List<? extends SrhPessoaPublicaModel> matriculas) {
		// The extra fetch is a LEFT JOIN, so overtime rows without a type are still returned.
		return consultarMovimento(SrhHoraExtraModel.class, competencia, matriculas, " LEFT JOIN FETCH movimento.tipoHoraExtra tipoHoraExtra ");
	}

	public List<SrhPlantaoModel> getPlantoesCompetencia(SrhCompetenciaModel competencia, List<? extends SrhPessoaPublicaModel> matriculas) {
		return consultarMovimento(SrhPlantaoModel.class, competencia, matriculas, "");
	}

	public List<SrhAdicionalNoturnoModel> getAdicionaisNoturnosCompetencia(SrhCompetenciaModel competencia) {
		return consultarMovimento(SrhAdicionalNoturnoModel.class, competencia, null, "");
	}

	public List<SrhAtrasoModel> getAtrasosCompetencia(SrhCompetenciaModel competencia) {
		return consultarMovimento(SrhAtrasoModel.class, competencia, null, "");
	}

	/**
	 * Faltas das matrículas da entidade (todas as datas: as funções separam por competência).
	 */
	public List<SrhFaltaModel> getFaltas() {
		// No competence or date filter is applied, so the whole absence history of the entity is
		// loaded.
		ConsultaComParametros consulta = new ConsultaComParametros(SrhFaltaModel.class);
		consulta.concatenar(" SELECT falta FROM SrhFaltaModel falta ");
		consulta.concatenar(" JOIN FETCH falta.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", getCodEntidade());
		return dao.buscar(consulta);
	}

	public List<SrhDiariaModel> getDiariasCompetencia(SrhCompetenciaModel competencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhDiariaModel.class);
		consulta.concatenar(" SELECT diaria FROM SrhDiariaModel diaria ");
		consulta.concatenar(" JOIN FETCH diaria.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// BETWEEN includes both ends, so allowances dated on the competence's first or last day
		// are loaded.
		consulta.concatenar(" AND diaria.data BETWEEN :dataInicio AND :dataFim ");
		consulta.adicionarParametro("codEntidade", getCodEntidade());
		consulta.adicionarParametro("dataInicio", competencia.getPrimeiroDia());
		consulta.adicionarParametro("dataFim", competencia.getUltimoDia());
		return dao.buscar(consulta);
	}

	/**
	 * Consignações dos arquivos de banco importados para a competência.
	 */
	public List<SrhConsignacaoBancoModel> getConsignacoesBancoCompetencia(SrhCompetenciaModel competencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhConsignacaoBancoModel.class);
		consulta.concatenar(" SELECT consignacao FROM SrhConsignacaoBancoModel consignacao ");
		consulta.concatenar(" JOIN FETCH consignacao.pessoaPublica pessoaPublica ");
		// Only consignments whose imported file belongs to the competence are kept, and the file
		// is fetched with each row.
		consulta.concatenar(" JOIN FETCH consignacao.arquivo arquivo ");
		consulta.concatenar(" JOIN arquivo.competencia competencia ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.idCompetencia = :idCompetencia ");
		consulta.adicionarParametro("codEntidade", getCodEntidade());
		consulta.adicionarParametro("idCompetencia", competencia.getIdCompetencia());
		return dao.buscar(consulta);
	}

	/**
	 * Consignações dos arquivos de representante bancário importados para a competência.
	 */
	public List<SrhConsignacaoRepBancarioModel> getConsignacoesCompetencia(SrhCompetenciaModel competencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhConsignacaoRepBancarioModel.class);
		consulta.concatenar(" SELECT consignacao FROM SrhConsignacaoRepBancarioModel consignacao ");
		consulta.concatenar(" JOIN FETCH consignacao.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH consignacao.arquivo arquivo ");
		// LEFT JOIN FETCH keeps consignments whose file has no bank representative or that have no
		// verba.
		consulta.concatenar(" LEFT JOIN FETCH arquivo.repreBancario repreBancario ");
		consulta.concatenar(" LEFT JOIN FETCH consignacao.verba verba ");
		consulta.concatenar(" JOIN arquivo.competencia competencia ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.idCompetencia = :idCompetencia ");
		consulta.adicionarParametro("codEntidade", getCodEntidade());
		consulta.adicionarParametro("idCompetencia", competencia.getIdCompetencia());
		return dao.buscar(consulta);
	}

	public List<SrhConsignacaoRepBancarioModel> getConsignacoesCompetenciaCorrente() {
		// Same as getConsignacoesCompetencia for the competence that
		// CompetenciaBO.getCompetenciaAtual returns.
		return getConsignacoesCompetencia(new CompetenciaBO(dao).getCompetenciaAtual());
	}

	/**
	 * The entity name is the class's simple name, so the class must be mapped under that name with
	 * pessoaPublica and competencia associations. fetchExtra is inserted before the entity join,
	 * and an empty string adds nothing.
	 */
	private <T> List<T> consultarMovimento(Class<T> classe, SrhCompetenciaModel competencia, List<? extends SrhPessoaPublicaModel> matriculas, String fetchExtra) {
		ConsultaComParametros consulta = new ConsultaComParametros(classe);
		consulta.concatenar(" SELECT movimento FROM " + classe.getSimpleName() + " movimento ");
		consulta.concatenar(" JOIN FETCH movimento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH movimento.competencia competencia ");
		consulta.concatenar(fetchExtra);
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// Restricts to the given competence by id, while consultarMovimentos filters by year.
		consulta.concatenar(" AND competencia.idCompetencia = :idCompetencia ");
		consulta.concatenar(MontaAndOrLimiteQuinhentos.pessoaPublicaPorMatricula(matriculas));
		consulta.adicionarParametro("codEntidade", getCodEntidade());
		consulta.adicionarParametro("idCompetencia", competencia.getIdCompetencia());
		return dao.buscar(consulta);
	}

	/**
	 * Movimentos lançados por competência (horas extras, plantões, adicionais noturnos, atrasos)
	 * do exercício e/ou das matrículas (ids) informados; cada filtro nulo é ignorado.
	 */
	public <T> List<T> consultarMovimentos(Class<T> classe, Integer ano, List<Integer> idsPessoasPublicas) {
		// An empty id list returns an empty result without querying, while a null list means no
		// person filter; a null year likewise adds no year filter.
		if (idsPessoasPublicas != null && idsPessoasPublicas.isEmpty()) {
			return new ArrayList<T>();
		}
		ConsultaComParametros consulta = new ConsultaComParametros(classe);
		consulta.concatenar(" SELECT movimento FROM " + classe.getSimpleName() + " movimento ");
		consulta.concatenar(" JOIN FETCH movimento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH movimento.competencia competencia ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", getCodEntidade());
		// Filters on the competence year, so every month of the exercise is included.
		if (ano != null) {
			consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
			consulta.adicionarParametro("ano", ano);
		}
		if (idsPessoasPublicas != null) {
			// The id list is bound as one collection parameter for the IN clause.
			consulta.concatenar(" AND pessoaPublica.idPessoaPublica IN (:ids) ");
			consulta.adicionarParametro("ids", idsPessoasPublicas);
		}
		return dao.buscar(consulta);
	}

	/**
	 * Faltas, afastamentos ou férias (entidades com pessoaPublica) das matrículas (ids); sem
	 * matrículas, de toda a entidade.
	 */
	public <T> List<T> consultarLancamentosDasMatriculas(Class<T> classe, List<Integer> idsPessoasPublicas) {
		// As in consultarMovimentos, an empty id list means no rows and a null list means the
		// whole entity.
		if (idsPessoasPublicas != null && idsPessoasPublicas.isEmpty()) {
			return new ArrayList<T>();
		}
		ConsultaComParametros consulta = new ConsultaComParametros(classe);
		// The class's simple name is used as the entity name, and the class must have a
		// pessoaPublica association; with no date filter, records of every date come back.
		consulta.concatenar(" SELECT lancamento FROM " + classe.getSimpleName() + " lancamento ");
		consulta.concatenar(" JOIN FETCH lancamento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", getCodEntidade());
		if (idsPessoasPublicas != null) {
			consulta.concatenar(" AND pessoaPublica.idPessoaPublica IN (:ids) ");
			consulta.adicionarParametro("ids", idsPessoasPublicas);
		}
		// The rows pass through CalculoDAO.distintos before being returned, as in consultarFerias.
		return CalculoDAO.distintos(dao.buscar(consulta));
	}
}
