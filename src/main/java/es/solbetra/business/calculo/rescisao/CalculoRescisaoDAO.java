/*
 * Serves two queries. The first finds registrations whose termination still needs a termination
 * calculation. The second finds approved termination and complementary termination calculations
 * without a commitment, together with their items, for the accounting remittance. The first builds
 * its JPQL with ConsultaComParametros and appends optional clauses for the integrating agent and
 * for a given list of registrations. The other two delegate to CalculoDAO with the calculation
 * type fixed.
 */
package es.solbetra.business.calculo.rescisao;

import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.business.calculo.util.MontaAndOrLimiteQuinhentos;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.calculo.rescisao.model.CalculoRescisaoModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhTipoCalculoLoteModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSimNaoType;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;

/**
 * Matrículas com rescisão a calcular e cálculos de rescisão homologados para a remessa contábil.
 */
public class CalculoRescisaoDAO extends DaoBase {

	public CalculoRescisaoDAO(EntityManager entityManager, AuxSessionModel auxSession) {
		super(entityManager, auxSession);
	}

	/**
	 * Matrículas cuja rescisão, marcada para cálculo, cai no período da tela (na competência atual,
	 * sem período) e ainda não tem cálculo de rescisão não cancelado. Com agente integrador
	 * marcado, só as matrículas do agente; com matrículas informadas, só elas.
	 */
	public List<SrhPessoaPublicaModel> getMatriculasComRescisaoParaCalcular(CalculoRescisaoModelView tela, List<? extends SrhPessoaPublicaModel> matriculas) {
		// The screen period is used only when both dates are set. With a null screen or either
		// date missing, both bounds are replaced by the current competence's first and last day.
		Date dataInicio = tela == null ? null : tela.getDtInicioPeriodo();
		Date dataFim = tela == null ? null : tela.getDtFimPeriodo();
		if (dataInicio == null || dataFim == null) {
			SrhCompetenciaModel atual = new CompetenciaBO(this).getCompetenciaAtual();
			dataInicio = atual.getPrimeiroDia();
			dataFim = atual.getUltimoDia();
		}
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		// DISTINCT because one registration can have several terminations in the period.
		consulta.concatenar(" SELECT DISTINCT pessoaPublica FROM SrhRescisaoModel rescisao ");
		consulta.concatenar(" JOIN rescisao.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND rescisao.dtRescisao BETWEEN :dataInicio AND :dataFim ");
		// A null calculate flag is treated like SIM, so only terminations explicitly marked
		// otherwise are left out.
		consulta.concatenar(" AND (rescisao.deveCalcular IS NULL OR rescisao.deveCalcular = :deveCalcular) ");
		// Terminations that already have a termination calculation in a non-cancelled execution
		// are excluded. Cancelling that execution makes the termination eligible again.
		consulta.concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhCalculoModel calculo JOIN calculo.execucao execucao ");
		consulta.concatenar("   WHERE calculo.rescisao.idRescisao = rescisao.idRescisao AND calculo.tpCalculo = :tpCalculo AND execucao.dataCancelamento IS NULL) ");
		consulta.adicionarParametro("codEntidade", getAuxSession().getCodEntidade());
		// Bounds are widened to 00:00 on the first day and 23:59 on the last day, so a termination
		// recorded with a time of day on the last day still falls inside BETWEEN.
		consulta.adicionarParametro("dataInicio", TreatDate.ajustaHoraParaZeroHoras(dataInicio));
		consulta.adicionarParametro("dataFim", TreatDate.ajustaHoraPara23e59(dataFim));
		consulta.adicionarParametro("deveCalcular", TpSimNaoType.SIM);
		consulta.adicionarParametro("tpCalculo", TpCalculoType.RESCISAO);
		// Boolean.TRUE.equals treats a null checkbox as unchecked. The agent filter also needs an
		// agent id.
		if (tela != null && Boolean.TRUE.equals(tela.getCheckAgenteIntegracao()) && tela.getIdAgenteIntegrador() != null) {
			consulta.concatenar(" AND pessoaPublica.agenteIntegrador.idAgenteIntegracao = :idAgenteIntegracao ");
			consulta.adicionarParametro("idAgenteIntegracao", tela.getIdAgenteIntegrador());
		}
		// The restriction to the given registrations is appended as a ready-made fragment from
		// MontaAndOrLimiteQuinhentos.
		consulta.concatenar(MontaAndOrLimiteQuinhentos.pessoaPublicaPorMatricula(matriculas));
		List<SrhPessoaPublicaModel> lista = buscar(consulta);
		// The query result is passed through CalculoDAO.distintos before being returned.
		return CalculoDAO.distintos(lista);
	}

	public List<SrhCalculoModel> getCalculosRescisaoHomologadosSemEmpenhoComItens(Date dataInicio, Date dataFim, List<SrhTipoCalculoLoteModel> lotes) {
		// The second argument is null and the last flag is false. The complementary variant below
		// differs only in the calculation type.
		return CalculoDAO.consultarCalculosHomologadosSemEmpenhoComItens(this, TpCalculoType.RESCISAO, null, dataInicio, dataFim, lotes, false);
	}

	public List<SrhCalculoModel> getCalculosRescisaoComplHomologadosSemEmpenhoComItens(Date dataInicio, Date dataFim, List<SrhTipoCalculoLoteModel> lotes) {
		return CalculoDAO.consultarCalculosHomologadosSemEmpenhoComItens(this, TpCalculoType.RESCISAO_COMPLEMENTAR, null, dataInicio, dataFim, lotes, false);
	}
}
