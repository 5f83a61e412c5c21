package es.solbetra.business.calculo.mensal;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.calculo.CalculoMensalFiltroTelaModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhTipoCalculoLoteModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioModel;
import es.solbetra.model.pessoa.publica.estagiario.SrhEstagiarioModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSimNaoType;

import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;

/**
 * Matrículas aptas ao cálculo mensal da competência (ativas e ainda sem cálculo mensal) e cálculos
 * mensais homologados para a remessa contábil.
 */
public class CalculoMensalDAO extends DaoBase {

	/**
	 * Whether the run is a projeção salarial (ehProjecaoSalarial of the screen's filter, which comes
	 * with the estagiários, the first query of the run): a projection also takes the matrículas
	 * already calculated in the competência, as the carga horária query does.
	 */
	private boolean ehProjecaoSalarial;

	public CalculoMensalDAO(EntityManager entityManager, AuxSessionModel auxSession) {
		super(entityManager, auxSession);
	}

	/**
	 * Estagiários com estágio em curso; com agente integrador marcado no filtro, só os dele.
	 */
	public List<SrhEstagiarioModel> getEstagiariosSemCalculoMensalExecutado(CalculoMensalFiltroTelaModelView filtro, List<? extends SrhPessoaPublicaModel> matriculas,
			SrhCompetenciaModel competencia) {
		// The flag stays on this instance and every later query here reads it through
		// consultarMatriculas, so the other queries use the value from the last estagiários call,
		// false before any. A null filtro or a null ehProjecaoSalarial counts as not a projection.
		ehProjecaoSalarial = filtro != null && Boolean.TRUE.equals(filtro.getEhProjecaoSalarial());
		// A contract with no end date is still open. One that ended before the competência's first
		// day is left out; one ending on that first day still counts.
		String filtroExtra = " AND (pessoaPublica.dtTerminoContrato IS NULL OR pessoaPublica.dtTerminoContrato >= :primeiroDia) ";
		// The agente integrador restricts the query only when its checkbox is marked; an
		// integrador chosen but left unchecked is ignored.
		if (filtro != null && filtro.getAgenteIntegrador() != null && filtro.getAgenteIntegrador().isChecBoxAgenteIntegracaoSelecionado()) {
			return consultarMatriculas(SrhEstagiarioModel.class, Arrays.asList(TipoPessoaPublicaType.ESTAGIARIO), TpCalculoType.MENSAL, competencia,
					matriculas, filtroExtra + " AND pessoaPublica.agenteIntegrador.idAgenteIntegracao = :idAgenteIntegracao ", "primeiroDia", competencia.getPrimeiroDia(),
					"idAgenteIntegracao", filtro.getAgenteIntegrador().getIdAgenteIntegracao());
		}
		return consultarMatriculas(SrhEstagiarioModel.class, Arrays.asList(TipoPessoaPublicaType.ESTAGIARIO), TpCalculoType.MENSAL, competencia,
				matriculas, filtroExtra, "primeiroDia", competencia.getPrimeiroDia());
	}

	/**
	 * Active servants of the six listed tipos, with no extra filter.
	 */
	public List<SrhPessoaPublicaModel> getServidoresSemCalculoMensalExecutado(List<? extends SrhPessoaPublicaModel> matriculas, SrhCompetenciaModel competencia) {
		return consultarMatriculas(SrhPessoaPublicaModel.class,
				Arrays.asList(TipoPessoaPublicaType.EFETIVO, TipoPessoaPublicaType.AGENTE_POLITICO, TipoPessoaPublicaType.COMISSIONADO, TipoPessoaPublicaType.JOVEM_APRENDIZ,
						TipoPessoaPublicaType.EMPREGADO_PUBLICO, TipoPessoaPublicaType.TEMPORARIO_REGIME_ESPECIAL),
				TpCalculoType.MENSAL, competencia, matriculas, null);
	}

	/**
	 * Conselheiros only, with no extra filter.
	 */
	public List<SrhPessoaPublicaModel> obterListConselheirosSemCalculoMensalExecutado(List<? extends SrhPessoaPublicaModel> matriculas, SrhCompetenciaModel competencia) {
		return consultarMatriculas(SrhPessoaPublicaModel.class, Arrays.asList(TipoPessoaPublicaType.CONSELHEIRO), TpCalculoType.MENSAL, competencia,
				matriculas, null);
	}

	/**
	 * Aposentados sem término de aposentadoria até o fim da competência e sem benefício suspenso.
	 */
	public List<SrhAposentadoModel> getAposentadosSemCalculoMensalExecutado(List<? extends SrhPessoaPublicaModel> matriculas, SrhCompetenciaModel competencia) {
		// A término dated on or before the competência's last day excludes the aposentado; a later
		// one does not. A null suspenderBeneficio counts as not suspended.
		return consultarMatriculas(SrhAposentadoModel.class, null, TpCalculoType.MENSAL, competencia, matriculas,
				" AND NOT EXISTS (SELECT 1 FROM SrhTerminoAposentadoriaModel termino WHERE termino.aposentado.idPessoaPublica = pessoaPublica.idPessoaPublica "
						+ " AND termino.dtTermino <= :ultimoDiaTermino) AND (pessoaPublica.suspenderBeneficio IS NULL OR pessoaPublica.suspenderBeneficio = :naoSuspender) ",
				"ultimoDiaTermino", competencia.getUltimoDia(), "naoSuspender", TpSimNaoType.NAO);
	}

	/**
	 * Pensionistas sem término de pensão até o fim da competência e sem benefício suspenso.
	 */
	public List<SrhPensionistaModel> getPensionistasSemCalculoMensalExecutado(List<? extends SrhPessoaPublicaModel> matriculas, SrhCompetenciaModel competencia) {
		// Same rules as the aposentados: a término up to the last day excludes the pensionista,
		// and a null suspenderBeneficio counts as not suspended.
		return consultarMatriculas(SrhPensionistaModel.class, null, TpCalculoType.MENSAL, competencia, matriculas,
				" AND NOT EXISTS (SELECT 1 FROM SrhTerminoPensaoModel termino WHERE termino.pensionista.idPessoaPublica = pessoaPublica.idPessoaPublica "
						+ " AND termino.dtTermino <= :ultimoDiaTermino) AND (pessoaPublica.suspenderBeneficio IS NULL OR pessoaPublica.suspenderBeneficio = :naoSuspender) ",
				"ultimoDiaTermino", competencia.getUltimoDia(), "naoSuspender", TpSimNaoType.NAO);
	}

	/**
	 * Beneficiários (licenciados) com licença que alcança a competência atual.
	 */
	public List<SrhBeneficiarioModel> getBeneficiariosSemCalculoMensalExecutado(List<? extends SrhPessoaPublicaModel> matriculas) {
		// The competência comes from CompetenciaBO here, so this query takes none as an argument.
		SrhCompetenciaModel competencia = new CompetenciaBO(this).getCompetenciaAtual();
		// The licence must overlap the competência. It starts on or before the last day and is
		// open or ends on or after the first day, so a licence ending on the first day still
		// counts.
		return consultarMatriculas(SrhBeneficiarioModel.class, null, TpCalculoType.MENSAL, competencia, matriculas,
				" AND EXISTS (SELECT 1 FROM SrhBeneficiarioLicencaModel licenca WHERE licenca.beneficiario.idPessoaPublica = pessoaPublica.idPessoaPublica "
						+ " AND licenca.dataInicio <= :ultimoDiaLicenca AND (licenca.dataFim IS NULL OR licenca.dataFim >= :primeiroDiaLicenca)) ",
				"ultimoDiaLicenca", competencia.getUltimoDia(), "primeiroDiaLicenca", competencia.getPrimeiroDia());
	}

	/**
	 * The negated flag is passed on, so a projeção salarial also takes matrículas that already
	 * have a mensal calculation. parametrosExtra are name/value pairs, in that order, for the
	 * named parameters in filtroExtra.
	 */
	private <T extends SrhPessoaPublicaModel> List<T> consultarMatriculas(Class<T> classe, List<TipoPessoaPublicaType> tipos, TpCalculoType tpCalculo,
			SrhCompetenciaModel competencia, List<? extends SrhPessoaPublicaModel> matriculas, String filtroExtra, Object... parametrosExtra) {
		return CalculoDAO.consultarMatriculas(this, classe, tipos, tpCalculo, !ehProjecaoSalarial, competencia, matriculas, filtroExtra, parametrosExtra);
	}

	/**
	 * Cálculos mensais homologados da competência com itens sem empenho; com o indicador, só os
	 * itens da própria competência (sem os de férias de outras competências).
	 */
	public List<SrhCalculoModel> getCalculosMensaisHomologadosSemEmpenhoComItens(Integer idCompetencia, List<SrhTipoCalculoLoteModel> lotes, boolean somenteItensDaCompetencia) {
		return CalculoDAO.consultarCalculosHomologadosSemEmpenhoComItens(this, TpCalculoType.MENSAL, idCompetencia, null, null, lotes, somenteItensDaCompetencia);
	}

	/**
	 * Cálculos mensais homologados da competência com itens ainda não provisionados (sem empenho).
	 */
	public List<SrhCalculoModel> getCalculosMensaisHomologadosParaProvisao(Integer idCompetencia, List<SrhTipoCalculoLoteModel> lotes, boolean somenteItensDaCompetencia) {
		// Same query and arguments as getCalculosMensaisHomologadosSemEmpenhoComItens, so both
		// give the same calculations for the same arguments.
		return CalculoDAO.consultarCalculosHomologadosSemEmpenhoComItens(this, TpCalculoType.MENSAL, idCompetencia, null, null, lotes, somenteItensDaCompetencia);
	}
}
