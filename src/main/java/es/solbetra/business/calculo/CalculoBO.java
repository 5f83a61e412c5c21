/*
 * Answers questions about the entity's stored calculations and blocks actions that conflict with
 * them. Lookups delegate to CalculoDAO.consultarCalculos with one calculation type and optional
 * year and matrícula filters. Checks count calculations in a competência through
 * CalculoDAO.contarCalculos, usually in the current competência, which CompetenciaBO provides over
 * the same DaoBase. The check methods throw ExceptionBusiness and the is methods return a boolean.
 * The validar methods return EsMensagens carrying an error instead of throwing, so the caller
 * decides whether to abort or to display the message.
 */
package es.solbetra.business.calculo;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.mensagem.EsMensagens;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.calculo.rescisao.CalculoRescisaoDAO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.calculo.rescisao.model.CalculoRescisaoModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Consultas e verificações sobre os cálculos gravados da entidade (não cancelados).
 */
public class CalculoBO {

	/**
	 * The single DaoBase behind every query here; it is also handed to CompetenciaBO, so all reads
	 * use the same connection and session entity.
	 */
	private DaoBase dao;

	public CalculoBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Builds the DaoBase from a connection and a session, for callers that hold a Conexao rather
	 * than a DaoBase.
	 */
	public CalculoBO(AuxSessionModel auxSession, Conexao conexao) {
		this.dao = new DaoBase(conexao, auxSession);
	}

	/**
	 * Creates a new CompetenciaBO on each call; every check that needs the current competência
	 * goes through here.
	 */
	private SrhCompetenciaModel getCompetenciaAtual() {
		return new CompetenciaBO(dao).getCompetenciaAtual();
	}

	/**
	 * Loads one calculation with its items and their verbas, but only if it belongs to the session
	 * entity. DISTINCT collapses the rows multiplied by the item fetch. Unlike consultarCalculos,
	 * this query does not filter on the execution's cancellation date.
	 */
	public SrhCalculoModel getCalculoComItens(int idCalculo) {
		es.dao.ConsultaComParametros consulta = new es.dao.ConsultaComParametros(SrhCalculoModel.class);
		consulta.concatenar(" SELECT DISTINCT calculo FROM SrhCalculoModel calculo ");
		consulta.concatenar(" JOIN FETCH calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" LEFT JOIN FETCH calculo.itens item ");
		consulta.concatenar(" LEFT JOIN FETCH item.verba verba ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND calculo.idCalculo = :idCalculo ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("idCalculo", idCalculo);
		return dao.buscarPrimeiroResultado(consulta);
	}

	/**
	 * Cálculos de férias da matrícula que têm itens na competência.
	 */
	public List<SrhCalculoModel> getCalculosFeriasComItensPorCompetencia(Integer idCompetencia, Integer idPessoaPublica) {
		List<SrhCalculoModel> comItens = new ArrayList<SrhCalculoModel>();
		// Loads the matrícula's vacation calculations from every competência, then keeps in memory
		// only those that getItensPorCompetencia reports as having items in the given competência.
		for (SrhCalculoModel calculo : CalculoDAO.consultarCalculos(dao, Arrays.asList(TpCalculoType.FERIAS), null, null, Arrays.asList(idPessoaPublica), null)) {
			if (!calculo.getItensPorCompetencia(idCompetencia, TpCalculoType.FERIAS).isEmpty()) {
				comItens.add(calculo);
			}
		}
		return comItens;
	}

	/**
	 * The year filters on the competência's year. A null id list means every matrícula of the
	 * entity, while an empty list returns nothing, as consultarCalculos defines.
	 */
	public List<SrhCalculoModel> getCalculosMensaisPorExercicio(Integer ano, List<Integer> idsPessoasPublicas) {
		return CalculoDAO.consultarCalculos(dao, Arrays.asList(TpCalculoType.MENSAL), ano, null, idsPessoasPublicas, null);
	}

	public List<SrhCalculoModel> getCalculosPrimeiraParcela(Integer ano, List<Integer> idsPessoasPublicas) {
		return CalculoDAO.consultarCalculos(dao, Arrays.asList(TpCalculoType.DECIMO_1A_PARCELA), ano, null, idsPessoasPublicas, null);
	}

	public List<SrhCalculoModel> getCalculosAdiantamentoPorExercicio(Integer ano, List<Integer> idsPessoasPublicas) {
		return CalculoDAO.consultarCalculos(dao, Arrays.asList(TpCalculoType.ADIANTAMENTO), ano, null, idsPessoasPublicas, null);
	}

	/**
	 * There is no matrícula filter, so this returns every second-installment calculation of the
	 * year in the entity.
	 */
	public List<SrhCalculoModel> getCalculosSegundaParcela(Integer ano) {
		return CalculoDAO.consultarCalculos(dao, Arrays.asList(TpCalculoType.DECIMO_2A_PARCELA), ano, null, null, null);
	}

	/**
	 * Histórico mensal do exercício das matrículas informadas (as de férias e afastamentos que
	 * leem médias); sem matrículas, nada.
	 */
	public List<SrhCalculoModel> obterCalculosMensaisParaAsMatriculasEmFeriasNaCompetencia(Integer ano, List<Integer> idsPessoasPublicas) {
		// Unlike getCalculosMensaisPorExercicio, where a null list means all matrículas, a null or
		// empty list here returns an empty immutable list.
		if (idsPessoasPublicas == null || idsPessoasPublicas.isEmpty()) {
			return Collections.emptyList();
		}
		return CalculoDAO.consultarCalculos(dao, Arrays.asList(TpCalculoType.MENSAL), ano, null, idsPessoasPublicas, null);
	}

	/**
	 * Impede alterar dados da matrícula que já tem cálculo mensal na competência atual.
	 */
	public void checkExecucaoCalculoMensalMatricula(Integer idPessoaPublica) {
		// Counts the matrícula's monthly calculations in the current competência in any
		// homologation state; one is enough to block the change.
		if (CalculoDAO.contarCalculos(dao, TpCalculoType.MENSAL, getCompetenciaAtual().getIdCompetencia(), idPessoaPublica, null) > 0) {
			throw new ExceptionBusiness("Cálculo mensal já foi executado para a matrícula na competência atual.");
		}
	}

	public boolean isCalculoMensalExecutado() {
		return isCalculoExecutadoPorCompetencia(TpCalculoType.MENSAL, getCompetenciaAtual());
	}

	public void checkCalculoMensalExecutadoENaoHomologado() {
		// A null matrícula counts across the whole entity, and false keeps only calculations not
		// yet homologated.
		if (CalculoDAO.contarCalculos(dao, TpCalculoType.MENSAL, getCompetenciaAtual().getIdCompetencia(), null, false) > 0) {
			throw new ExceptionBusiness("Cálculo mensal foi executado e não está homologado na competência atual.");
		}
	}

	public void checkExecucaoCalculoMensal() {
		if (isCalculoMensalExecutado()) {
			throw new ExceptionBusiness("Cálculo mensal já foi executado.");
		}
	}

	/**
	 * Counts calculations in every homologation state; competencia must be non-null because its id
	 * is read directly.
	 */
	public boolean isCalculoExecutadoPorCompetencia(TpCalculoType tpCalculo, SrhCompetenciaModel competencia) {
		return CalculoDAO.contarCalculos(dao, tpCalculo, competencia.getIdCompetencia(), null, null) > 0;
	}

	/**
	 * True quando não há cálculo do tipo na competência esperando homologação.
	 */
	public boolean isCalculoHomologadoPorCompetencia(TpCalculoType tpCalculo, SrhCompetenciaModel competencia) {
		// Only calculations without homologation are counted, so a competência with no calculation
		// of the type at all also yields true. For example, 0 calculations gives a count of 0, so
		// the result is true.
		return CalculoDAO.contarCalculos(dao, tpCalculo, competencia.getIdCompetencia(), null, false) == 0;
	}

	/**
	 * Uma nova execução da rescisão pede que a anterior da competência tenha sido homologada ou
	 * cancelada.
	 */
	public void verificarCalculoRescisaoParaExecucao() {
		if (!isCalculoHomologadoPorCompetencia(TpCalculoType.RESCISAO, getCompetenciaAtual())) {
			throw new ExceptionBusiness("Existe cálculo de rescisão executado e não homologado na competência atual. Homologue ou cancele a execução antes de calcular novamente.");
		}
	}

	public boolean existemMatriculasComRescisoesParaCalcular(CalculoRescisaoModelView calculoRescisao) {
		CalculoRescisaoDAO rescisaoDAO = new CalculoRescisaoDAO(dao.getEntityManager(), dao.getAuxSession());
		// Passes a fresh empty list as the rescission DAO's second argument and reports whether
		// any matrícula comes back.
		return !rescisaoDAO.getMatriculasComRescisaoParaCalcular(calculoRescisao, new ArrayList<>()).isEmpty();
	}

	public EsMensagens validarCalculoAdiantamento() {
		return validarCalculoNaoHomologado(TpCalculoType.ADIANTAMENTO, "adiantamento");
	}

	public EsMensagens validarCalculoFeriasParaExecucao(SrhCompetenciaModel competencia) {
		return validarCalculoNaoHomologado(TpCalculoType.FERIAS, competencia, "férias");
	}

	public EsMensagens validarCalculoMensalParaExecucao() {
		return validarCalculoNaoHomologado(TpCalculoType.MENSAL, "mensal");
	}

	public EsMensagens validarCalculoPrimeiraParcelaDecimoParaExecucao() {
		return validarCalculoNaoHomologado(TpCalculoType.DECIMO_1A_PARCELA, "da primeira parcela do décimo terceiro");
	}

	public EsMensagens validarCalculoSegParDecimoParaExecucao() {
		return validarCalculoNaoHomologado(TpCalculoType.DECIMO_2A_PARCELA, "da segunda parcela do décimo terceiro");
	}

	private EsMensagens validarCalculoNaoHomologado(TpCalculoType tpCalculo, String descricao) {
		return validarCalculoNaoHomologado(tpCalculo, null, descricao);
	}

	/**
	 * Não se calcula de novo um tipo de cálculo já homologado na competência (a atual, quando não
	 * informada).
	 */
	private EsMensagens validarCalculoNaoHomologado(TpCalculoType tpCalculo, SrhCompetenciaModel competencia, String descricao) {
		EsMensagens mensagens = new EsMensagens();
		// The public validar methods other than the vacation one pass null here, so the current
		// competência is checked. For example, if a homologated monthly calculation exists there,
		// the result carries "Cálculo mensal já foi homologado na competência."
		SrhCompetenciaModel competenciaValidar = competencia == null ? getCompetenciaAtual() : competencia;
		// The filter true counts only homologated, non-canceled calculations; with none found, the
		// returned EsMensagens holds no error.
		if (CalculoDAO.contarCalculos(dao, tpCalculo, competenciaValidar.getIdCompetencia(), null, true) > 0) {
			mensagens.adicionarNovoErro("Cálculo " + descricao + " já foi homologado na competência.");
		}
		return mensagens;
	}
}
