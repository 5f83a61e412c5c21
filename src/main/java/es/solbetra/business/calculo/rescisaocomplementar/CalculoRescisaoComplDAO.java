/*
 * Lists registrations that have a complementary termination dated within a day range of the
 * current competence and no non-cancelled complementary termination calculation in that
 * competence. The days are turned into dates using the current competence's month and year.
 */
package es.solbetra.business.calculo.rescisaocomplementar;

import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;

import java.util.List;

import javax.persistence.EntityManager;

/**
 * Matrículas com rescisão complementar a calcular.
 */
public class CalculoRescisaoComplDAO extends DaoBase {

	public CalculoRescisaoComplDAO(EntityManager entityManager, AuxSessionModel auxSession) {
		super(entityManager, auxSession);
	}

	/**
	 * Matrículas com rescisão complementar entre os dias informados da competência atual e ainda
	 * sem cálculo de rescisão complementar não cancelado nessa competência.
	 */
	public List<SrhPessoaPublicaModel> getMatriculasComRescisaoComplementarParaCalcular(int diaInicio, int diaFim) {
		// Both the date range and the already-calculated check depend on this current competence.
		SrhCompetenciaModel atual = new CompetenciaBO(this).getCompetenciaAtual();
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		// DISTINCT because one registration can have several complementary terminations in the
		// range.
		consulta.concatenar(" SELECT DISTINCT pessoaPublica FROM SrhRescisaoCompModel rescisaoComp ");
		consulta.concatenar(" JOIN rescisaoComp.rescisao rescisao ");
		consulta.concatenar(" JOIN rescisao.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND rescisaoComp.dtRescisaoComp BETWEEN :dataInicio AND :dataFim ");
		// The check is per registration and competence. Once a registration has such a calculation
		// in the competence, other complementary terminations there are not listed.
		consulta.concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhCalculoModel calculo JOIN calculo.execucao execucao ");
		consulta.concatenar("   WHERE calculo.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica AND calculo.tpCalculo = :tpCalculo ");
		consulta.concatenar("   AND calculo.competencia.idCompetencia = :idCompetencia AND execucao.dataCancelamento IS NULL) ");
		consulta.adicionarParametro("codEntidade", getAuxSession().getCodEntidade());
		// For example, days 1 and 15 in a competence of month 3 give a range from 00:00 on day 1
		// to 23:59 on day 15 of that month.
		consulta.adicionarParametro("dataInicio", TreatDate.ajustaHoraParaZeroHoras(TreatDate.getDate(diaInicio, atual.getNrMesCompetencia(), atual.getNrAnoCompetencia())));
		consulta.adicionarParametro("dataFim", TreatDate.ajustaHoraPara23e59(TreatDate.getDate(diaFim, atual.getNrMesCompetencia(), atual.getNrAnoCompetencia())));
		consulta.adicionarParametro("tpCalculo", TpCalculoType.RESCISAO_COMPLEMENTAR);
		consulta.adicionarParametro("idCompetencia", atual.getIdCompetencia());
		List<SrhPessoaPublicaModel> lista = buscar(consulta);
		return CalculoDAO.distintos(lista);
	}
}
