/*
 * Looks up the competências of an entidade in two ways. One finds the current competência, meaning
 * the latest one registered up to a reference month. The other finds the competência of an exact
 * month and year. The reference month comes from the user session held by the Conexao when it has
 * one, and otherwise from the system clock.
 */
package es.solbetra.servicos.competencia;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhCompetenciaModel;
import java.util.Calendar;

public class SrhBuscarCompetenciaServico {

	private final Conexao conexao;

	public SrhBuscarCompetenciaServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * A competência corrente da entidade: a última cadastrada até o mês corrente da sessão (ou,
	 * sem sessão, até o mês de hoje).
	 */
	public SrhCompetenciaModel buscarCompetenciaAtual(Integer codEntidade) {
		Integer mes;
		Integer ano;
		// The session month is used only when the session is an AuxSessionModel with a current
		// month set; the exercício year is taken from the same session.
		if (conexao.getSessao() instanceof AuxSessionModel && ((AuxSessionModel) conexao.getSessao()).getNrMesCorrente() != null) {
			AuxSessionModel sessao = (AuxSessionModel) conexao.getSessao();
			mes = sessao.getNrMesCorrente();
			ano = sessao.getNrExercicioCorrente();
		} else {
			Calendar hoje = Calendar.getInstance();
			// Calendar months start at 0, so 1 is added to get 1 to 12.
			mes = hoje.get(Calendar.MONTH) + 1;
			ano = hoje.get(Calendar.YEAR);
		}

		ConsultaComParametros consulta = new ConsultaComParametros(SrhCompetenciaModel.class);
		consulta.concatenar(" SELECT competencia FROM SrhCompetenciaModel competencia ");
		consulta.concatenar(" JOIN competencia.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// The condition keeps competências up to and including the reference month. For month 3 of
		// year Y, any month of an earlier year passes, and within year Y only months 1 to 3 pass.
		consulta.concatenar(" AND (competencia.nrAnoCompetencia < :ano ");
		consulta.concatenar("   OR (competencia.nrAnoCompetencia = :ano AND competencia.nrMesCompetencia <= :mes)) ");
		consulta.concatenar(" ORDER BY competencia.nrAnoCompetencia DESC, competencia.nrMesCompetencia DESC ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("ano", ano);
		consulta.adicionarParametro("mes", mes);
		// Sorted newest first, the first row is the latest competência on or before the reference
		// month; the result is null when none exists.
		return conexao.buscarPrimeiroResultado(consulta);
	}

	/**
	 * A competência do mês e ano da entidade, ou null quando não está cadastrada.
	 */
	public SrhCompetenciaModel buscarCompetencia(Integer codEntidade, Integer ano, Integer mes) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCompetenciaModel.class);
		consulta.concatenar(" SELECT competencia FROM SrhCompetenciaModel competencia ");
		consulta.concatenar(" JOIN competencia.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("ano", ano);
		consulta.adicionarParametro("mes", mes);
		return conexao.buscarPrimeiroResultado(consulta);
	}
}
