package es.solbetra.business.calculo;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.bean.FeriasCalc;
import es.brucutu.utils.TreatDate;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhTipoCalculoLoteModel;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.business.calculo.util.MontaAndOrLimiteQuinhentos;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.model.calculo.SrhExecucaoCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.calculo.SrhItemFuncaoCalculoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

import javax.persistence.EntityManager;

/**
 * Acesso a dados do cálculo, sobre o EntityManager da execução.
 */
public class CalculoDAO extends DaoBase {

	public CalculoDAO(EntityManager entityManager, AuxSessionModel auxSessionModel) {
		super(entityManager, auxSessionModel);
	}

	/**
	 * Grava a execução com os seus cálculos, itens e itens de função, dentro da transação do
	 * chamador. O cálculo de férias sem férias ligada recebe as férias da matrícula em cálculo
	 * (uma só); férias e períodos copiados em memória são ligados pelas gravadas de mesmo id.
	 */
	public void insertExecucao(SrhExecucaoCalculoModel execucao, FeriasCalc ferias) {
		// The execution is inserted first, so every cálculo below refers to a persisted execution.
		insert(execucao);
		List<SrhCalculoModel> calculos = execucao.getCalculos();
		if (calculos == null) {
			return;
		}
		for (SrhCalculoModel calculo : calculos) {
			calculo.setExecucao(execucao);
			ligarFerias(calculo, ferias);
			// A competência copy that is not managed but has an id is swapped for a managed
			// reference to that id, so inserting the cálculo does not persist or merge the copy. A
			// competência without an id is left as it is.
			if (calculo.getCompetencia() != null && calculo.getCompetencia().getIdCompetencia() != null && !getEntityManager().contains(calculo.getCompetencia())) {
				calculo.setCompetencia(getEntityManager().getReference(SrhCompetenciaModel.class, calculo.getCompetencia().getIdCompetencia()));
			}
			// The cálculo is inserted before its items, which point back to it.
			insert(calculo);
			if (calculo.getItens() == null) {
				continue;
			}
			for (SrhItemCalculoModel item : calculo.getItens()) {
				item.setCalculo(calculo);
				if (item.getCompetencia() != null && item.getCompetencia().getIdCompetencia() != null && !getEntityManager().contains(item.getCompetencia())) {
					item.setCompetencia(getEntityManager().getReference(SrhCompetenciaModel.class, item.getCompetencia().getIdCompetencia()));
				}
				insert(item);
				if (item.getItensFuncoes() == null) {
					continue;
				}
				for (SrhItemFuncaoCalculoModel itemFuncao : item.getItensFuncoes()) {
					itemFuncao.setItemCalculo(item);
					insert(itemFuncao);
				}
			}
		}
		// Flushing here makes constraint failures surface inside this call and inside the caller's
		// transaction, not at commit.
		flushEntityManager();
	}

	/**
	 * Cálculos não cancelados da entidade, com a pessoa pública, a pessoa física e os itens (com a
	 * verba e a competência do item). Cada filtro nulo é ignorado: tipos de cálculo, ano da
	 * competência, competência, matrículas (ids; lista vazia não devolve nada) e homologação.
	 */
	public static List<SrhCalculoModel> consultarCalculos(DaoBase dao, List<TpCalculoType> tiposCalculo, Integer ano, Integer idCompetencia, List<Integer> idsPessoasPublicas,
			Boolean homologado) {
		// An empty list returns nothing and is never turned into an empty IN (). A null list means
		// no matrícula filter.
		if (idsPessoasPublicas != null && idsPessoasPublicas.isEmpty()) {
			return new ArrayList<SrhCalculoModel>();
		}
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCalculoModel.class);
		// The item fetch join can return the same cálculo once per item. DISTINCT and distintos
		// together leave each cálculo only once.
		consulta.concatenar(" SELECT DISTINCT calculo FROM SrhCalculoModel calculo ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" JOIN FETCH calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" LEFT JOIN FETCH calculo.itens item ");
		consulta.concatenar(" LEFT JOIN FETCH item.verba verba ");
		consulta.concatenar(" LEFT JOIN FETCH item.competencia competenciaItem ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// Cálculos of cancelled executions are excluded from every query in this class.
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		if (tiposCalculo != null) {
			consulta.concatenar(" AND calculo.tpCalculo IN (:tiposCalculo) ");
			consulta.adicionarParametro("tiposCalculo", tiposCalculo);
		}
		if (ano != null) {
			consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
			consulta.adicionarParametro("ano", ano);
		}
		if (idCompetencia != null) {
			consulta.concatenar(" AND competencia.idCompetencia = :idCompetencia ");
			consulta.adicionarParametro("idCompetencia", idCompetencia);
		}
		if (idsPessoasPublicas != null) {
			consulta.concatenar(" AND pessoaPublica.idPessoaPublica IN (:idsPessoasPublicas) ");
			consulta.adicionarParametro("idsPessoasPublicas", idsPessoasPublicas);
		}
		filtrarHomologacao(consulta, homologado);
		List<SrhCalculoModel> calculos = dao.buscar(consulta);
		return distintos(calculos);
	}

	/**
	 * Quantos cálculos não cancelados do tipo há na competência (homologados, não homologados ou
	 * todos, quando o filtro é nulo), numa matrícula ou em toda a entidade.
	 */
	public static long contarCalculos(DaoBase dao, TpCalculoType tpCalculo, Integer idCompetencia, Integer idPessoaPublica, Boolean homologado) {
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(calculo.idCalculo) FROM SrhCalculoModel calculo ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.concatenar(" AND calculo.tpCalculo = :tpCalculo ");
		consulta.concatenar(" AND competencia.idCompetencia = :idCompetencia ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("tpCalculo", tpCalculo);
		consulta.adicionarParametro("idCompetencia", idCompetencia);
		if (idPessoaPublica != null) {
			consulta.concatenar(" AND pessoaPublica.idPessoaPublica = :idPessoaPublica ");
			consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		}
		filtrarHomologacao(consulta, homologado);
		Number quantidade = dao.buscarResultadoUnico(consulta);
		// A null count is read as zero.
		return quantidade == null ? 0 : quantidade.longValue();
	}

	/**
	 * Cálculos homologados e não cancelados do tipo, ainda sem empenho, realizável ou retenção em
	 * nenhum item (um cálculo já remetido não volta numa nova remessa), com os itens carregados,
	 * pela competência do cálculo ou, sem ela, pela data de homologação dentro do período. Com lotes de agente integrador, só os cálculos desses
	 * agentes; sem, só os cálculos sem agente.
	 *
	 * @param somenteItensDaCompetencia só os itens da própria competência do cálculo
	 */
	public static List<SrhCalculoModel> consultarCalculosHomologadosSemEmpenhoComItens(DaoBase dao, TpCalculoType tpCalculo, Integer idCompetencia, Date dataInicio, Date dataFim,
			List<SrhTipoCalculoLoteModel> lotes, boolean somenteItensDaCompetencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCalculoModel.class);
		consulta.concatenar(" SELECT DISTINCT calculo FROM SrhCalculoModel calculo ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" JOIN FETCH calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		// This is an inner fetch join, unlike in consultarCalculos, so cálculos without items are
		// never returned.
		consulta.concatenar(" JOIN FETCH calculo.itens item ");
		consulta.concatenar(" JOIN FETCH item.verba verba ");
		consulta.concatenar(" LEFT JOIN item.competencia competenciaItem ");
		consulta.concatenar(" LEFT JOIN calculo.agenteIntegrador agenteIntegrador ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND calculo.tpCalculo = :tpCalculo ");
		consulta.concatenar(" AND calculo.dtHomologacao IS NOT NULL ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		// One item with an empenho, realizável or retenção excludes the whole cálculo.
		consulta.concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhItemCalculoEmpenhoModel empenho WHERE empenho.itemCalculo.calculo = calculo) ");
		consulta.concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhItemCalculoRealizavelModel realizavel WHERE realizavel.itemCalculo.calculo = calculo) ");
		consulta.concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhItemCalculoRetencaoModel retencao WHERE retencao.itemCalculo.calculo = calculo) ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("tpCalculo", tpCalculo);
		if (idCompetencia != null) {
			consulta.concatenar(" AND competencia.idCompetencia = :idCompetencia ");
			consulta.adicionarParametro("idCompetencia", idCompetencia);
		}
		// The date range is used only when no competência is given, and only when both dates are
		// present. If either date is missing, there is no date filter.
		if (idCompetencia == null && dataInicio != null && dataFim != null) {
			consulta.concatenar(" AND calculo.dtHomologacao BETWEEN :dataInicio AND :dataFim ");
			// The range is stretched to whole days. For example, a range ending on day 31 also
			// takes cálculos homologated late on day 31, until 23:59.
			consulta.adicionarParametro("dataInicio", TreatDate.ajustaHoraParaZeroHoras(dataInicio));
			consulta.adicionarParametro("dataFim", TreatDate.ajustaHoraPara23e59(dataFim));
		}
		if (somenteItensDaCompetencia) {
			// A cálculo whose items all belong to other competências drops out entirely, because
			// the item join is an inner join.
			consulta.concatenar(" AND (competenciaItem IS NULL OR competenciaItem.idCompetencia = competencia.idCompetencia) ");
		}
		// Lots without an agent contribute nothing. If no lot has an agent, only cálculos without
		// an agent are returned.
		List<Integer> idsAgentes = new ArrayList<Integer>();
		if (lotes != null) {
			for (SrhTipoCalculoLoteModel lote : lotes) {
				if (lote.getAgenteIntegrador() != null) {
					idsAgentes.add(lote.getAgenteIntegrador().getIdAgenteIntegracao());
				}
			}
		}
		if (idsAgentes.isEmpty()) {
			// The LEFT JOIN on agenteIntegrador keeps cálculos without an agent, so they reach
			// this IS NULL test.
			consulta.concatenar(" AND agenteIntegrador.idAgenteIntegracao IS NULL ");
		} else {
			consulta.concatenar(" AND agenteIntegrador.idAgenteIntegracao IN (:idsAgentes) ");
			consulta.adicionarParametro("idsAgentes", idsAgentes);
		}
		List<SrhCalculoModel> calculos = dao.buscar(consulta);
		return distintos(calculos);
	}

	/**
	 * Matrículas da entidade, da entidade JPQL informada (alias pessoaPublica) e dos tipos
	 * informados (todos, quando nulo), que já começaram até o último dia da competência, não têm
	 * rescisão até esse dia sem reintegração até ele nem cálculo não cancelado do tipo na
	 * competência. O filtro extra é trecho JPQL com parâmetros nomeados, passados em
	 * parametrosExtra (nome, valor, nome, valor...).
	 */
	@SuppressWarnings("unchecked")
	public static <T extends SrhPessoaPublicaModel> List<T> consultarMatriculasSemCalculo(DaoBase dao, Class<T> classe, List<TipoPessoaPublicaType> tipos, TpCalculoType tpCalculo,
			SrhCompetenciaModel competencia, List<? extends SrhPessoaPublicaModel> matriculas, String filtroExtra, Object... parametrosExtra) {
		return consultarMatriculas(dao, classe, tipos, tpCalculo, true, competencia, matriculas, filtroExtra, parametrosExtra);
	}

	/**
	 * As consultarMatriculasSemCalculo; with semCalculo false, the matrículas already calculated in
	 * the competência are kept too.
	 */
	public static <T extends SrhPessoaPublicaModel> List<T> consultarMatriculas(DaoBase dao, Class<T> classe, List<TipoPessoaPublicaType> tipos, TpCalculoType tpCalculo,
			boolean semCalculo, SrhCompetenciaModel competencia, List<? extends SrhPessoaPublicaModel> matriculas, String filtroExtra, Object... parametrosExtra) {
		ConsultaComParametros consulta = new ConsultaComParametros(classe);
		// The class's simple name is used as the JPQL entity name, so classe must be an entity
		// whose entity name is its simple name.
		consulta.concatenar(" SELECT DISTINCT pessoaPublica FROM " + classe.getSimpleName() + " pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.dataInicio <= :ultimoDia ");
		semRescisaoEmVigor(consulta, "<= :ultimoDia");
		if (semCalculo) {
			// When semCalculo is true, tpCalculo is required. The competência is always required,
			// because its last day is bound below.
			consulta.concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhCalculoModel calculo JOIN calculo.execucao execucao ");
			consulta.concatenar("   WHERE calculo.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica AND calculo.tpCalculo = :tpCalculo ");
			consulta.concatenar("   AND calculo.competencia.idCompetencia = :idCompetencia AND execucao.dataCancelamento IS NULL) ");
			consulta.adicionarParametro("tpCalculo", tpCalculo);
			consulta.adicionarParametro("idCompetencia", competencia.getIdCompetencia());
		}
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("ultimoDia", competencia.getUltimoDia());
		if (tipos != null) {
			consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica IN (:tipos) ");
			consulta.adicionarParametro("tipos", tipos);
		}
		if (filtroExtra != null) {
			// The extra filter is appended verbatim, so it must start with its own AND. Parameters
			// are read in name/value pairs, and an odd trailing argument is ignored. For example,
			// three arguments bind only the first pair. The parameters are ignored entirely when
			// the filter is null.
			consulta.concatenar(filtroExtra);
			for (int i = 0; i + 1 < parametrosExtra.length; i += 2) {
				consulta.adicionarParametro((String) parametrosExtra[i], parametrosExtra[i + 1]);
			}
		}
		consulta.concatenar(MontaAndOrLimiteQuinhentos.pessoaPublicaPorMatricula(matriculas));
		List<T> lista = dao.buscar(consulta);
		return distintos(lista);
	}

	/**
	 * Deixa fora da consulta as matrículas (alias pessoaPublica) com rescisão de data na condição
	 * dada (como "<= :ultimoDia") não reintegrada até :ultimoDia, parâmetro que a consulta informa.
	 */
	public static void semRescisaoEmVigor(ConsultaComParametros consulta, String condicaoDtRescisao) {
		consulta.concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhRescisaoModel rescisao LEFT JOIN rescisao.reintegracaoMatricula reintegracao ");
		// The condition is concatenated verbatim into the JPQL.
		consulta.concatenar("   WHERE rescisao.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica AND rescisao.dtRescisao " + condicaoDtRescisao);
		// A rescisão stops excluding the matrícula only if the reintegration happened on or before
		// :ultimoDia. The reintegration date is dataRetorno, or dataFinanceira when dataRetorno is
		// null. The caller must bind :ultimoDia.
		consulta.concatenar("   AND (reintegracao IS NULL OR COALESCE(reintegracao.dataRetorno, reintegracao.dataFinanceira) > :ultimoDia)) ");
	}

	/**
	 * A lista sem repetidos, na ordem; vazia quando nula.
	 */
	public static <T> List<T> distintos(List<T> lista) {
		// LinkedHashSet keeps the first occurrence of each element in its original order. Repeats
		// are detected through the elements' equals and hashCode.
		return lista == null ? new ArrayList<T>() : new ArrayList<T>(new LinkedHashSet<T>(lista));
	}

	private static void filtrarHomologacao(ConsultaComParametros consulta, Boolean homologado) {
		// A null filter adds no condition, so both homologated and non-homologated cálculos are
		// counted.
		if (Boolean.TRUE.equals(homologado)) {
			consulta.concatenar(" AND calculo.dtHomologacao IS NOT NULL ");
		} else if (Boolean.FALSE.equals(homologado)) {
			consulta.concatenar(" AND calculo.dtHomologacao IS NULL ");
		}
	}

	private void ligarFerias(SrhCalculoModel calculo, FeriasCalc ferias) {
		// Férias are filled in only for a FERIAS cálculo that has none yet and a matrícula, and
		// only when the matrícula has exactly one férias. With zero or several, the cálculo is
		// left without férias.
		if (calculo.getFerias() == null && ferias != null && calculo.getPessoaPublica() != null) {
			List<SrhFeriasModel> feriasMatricula = ferias.getFerias(calculo.getPessoaPublica().getIdPessoaPublica());
			if (feriasMatricula != null && feriasMatricula.size() == 1 && TpCalculoType.FERIAS.equals(calculo.getTpCalculo())) {
				calculo.setFerias(feriasMatricula.get(0));
			}
		}
		// Férias and period copies that are not managed but have an id are replaced by managed
		// references to the same id, so the insert links to the stored rows and does not persist
		// the copies.
		if (calculo.getFerias() != null && calculo.getFerias().getIdFerias() != null && !getEntityManager().contains(calculo.getFerias())) {
			calculo.setFerias(getEntityManager().getReference(SrhFeriasModel.class, calculo.getFerias().getIdFerias()));
		}
		SrhPeriodoFeriasModel periodo = calculo.getPeriodoFerias();
		if (periodo != null && periodo.getIdPeriodoFerias() != null && !getEntityManager().contains(periodo)) {
			calculo.setPeriodoFerias(getEntityManager().getReference(SrhPeriodoFeriasModel.class, periodo.getIdPeriodoFerias()));
		}
	}
}
