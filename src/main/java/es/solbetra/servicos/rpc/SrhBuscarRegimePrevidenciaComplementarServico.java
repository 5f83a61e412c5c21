/*
 * Finds the complementary pension regime in force for an entity. It asks
 * SrhBuscarCompetenciaServico, on the same Conexao, for the current competence, and falls back to
 * the system clock's year and month when there is none. It then picks the latest regime whose
 * starting competence is not after that month.
 */
package es.solbetra.servicos.rpc;

import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.rpc.SrhRegimePrevidenciaComplementarModel;
import es.solbetra.servicos.competencia.SrhBuscarCompetenciaServico;
import java.util.Calendar;

public class SrhBuscarRegimePrevidenciaComplementarServico {

	private final Conexao conexao;

	public SrhBuscarRegimePrevidenciaComplementarServico(Conexao conexao) {
		this.conexao = conexao;
	}

	public SrhBuscarRegimePrevidenciaComplementarServico(DaoBase dao) {
		this.conexao = dao.getConexao();
	}

	/**
	 * O regime de previdência complementar da entidade em vigor na competência corrente: o de
	 * início de vigência mais recente até ela; null quando não há.
	 */
	public SrhRegimePrevidenciaComplementarModel getRegimeVigente(Integer codEntidade) {
		SrhCompetenciaModel atual = new SrhBuscarCompetenciaServico(conexao).buscarCompetenciaAtual(codEntidade);
		Calendar hoje = Calendar.getInstance();
		Integer ano = atual != null ? atual.getNrAnoCompetencia() : hoje.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so 1 is added to match nrMesCompetencia; January gives 0 +
		// 1 = 1.
		Integer mes = atual != null ? atual.getNrMesCompetencia() : hoje.get(Calendar.MONTH) + 1;

		ConsultaComParametros consulta = new ConsultaComParametros(SrhRegimePrevidenciaComplementarModel.class);
		consulta.concatenar(" SELECT regime FROM SrhRegimePrevidenciaComplementarModel regime ");
		consulta.concatenar(" JOIN regime.competenciaInicioVigencia inicio ");
		consulta.concatenar(" WHERE regime.entidade.codEntidade = :codEntidade ");
		// Year and month are compared as a pair. A start in an earlier year always qualifies; in
		// the same year, only a start month up to mes does, so for month 2 a start in month 3 of
		// that year is excluded.
		consulta.concatenar(" AND (inicio.nrAnoCompetencia < :ano OR (inicio.nrAnoCompetencia = :ano AND inicio.nrMesCompetencia <= :mes)) ");
		// The regime id breaks ties between regimes starting in the same competence, highest
		// first.
		consulta.concatenar(" ORDER BY inicio.nrAnoCompetencia DESC, inicio.nrMesCompetencia DESC, regime.idRegimePrevidenciaComplementar DESC ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("ano", ano);
		consulta.adicionarParametro("mes", mes);
		return conexao.buscarPrimeiroResultado(consulta);
	}
}
