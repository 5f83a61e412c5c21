/*
 * Finds the entity's MAG supplementary pension regime whose starting competence is the latest one
 * not after the entity's current competence. The Conexao given to the constructor serves both the
 * competence lookup and the query. Each call runs those two lookups in that order.
 */
package es.solbetra.servicos.rpc.mag;

import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.rpcmag.SrhRegimePrevidenciaComplementarMagModel;
import es.solbetra.servicos.competencia.SrhBuscarCompetenciaServico;
import java.util.Calendar;

public class SrhBuscarRegimePrevidenciaComplementarMagServico {

	private final Conexao conexao;

	public SrhBuscarRegimePrevidenciaComplementarMagServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * O regime de previdência complementar MAG da entidade em vigor na competência corrente: o de
	 * início de vigência mais recente até ela; null quando não há.
	 */
	public SrhRegimePrevidenciaComplementarMagModel buscarRegimePrevidenciaComplementarMagVigente(Integer codEntidade) {
		// When no current competence comes back, the clock supplies the year and month.
		// Calendar.MONTH counts from zero, so in March it gives 2 and mes becomes 3.
		SrhCompetenciaModel atual = new SrhBuscarCompetenciaServico(conexao).buscarCompetenciaAtual(codEntidade);
		Calendar hoje = Calendar.getInstance();
		Integer ano = atual != null ? atual.getNrAnoCompetencia() : hoje.get(Calendar.YEAR);
		Integer mes = atual != null ? atual.getNrMesCompetencia() : hoje.get(Calendar.MONTH) + 1;

		ConsultaComParametros consulta = new ConsultaComParametros(SrhRegimePrevidenciaComplementarMagModel.class);
		consulta.concatenar(" SELECT regime FROM SrhRegimePrevidenciaComplementarMagModel regime ");
		consulta.concatenar(" JOIN regime.competenciaInicioVigencia inicio ");
		consulta.concatenar(" WHERE regime.entidade.codEntidade = :codEntidade ");
		// Year and month are compared as a pair. With a current competence of 2024/3, a start of
		// 2023/12 passes on the year alone, 2024/3 passes on the month, and 2024/4 fails.
		consulta.concatenar(" AND (inicio.nrAnoCompetencia < :ano OR (inicio.nrAnoCompetencia = :ano AND inicio.nrMesCompetencia <= :mes)) ");
		// The latest start comes first, and among equal starts the highest id comes first, so the
		// first row of the result is the regime chosen.
		consulta.concatenar(" ORDER BY inicio.nrAnoCompetencia DESC, inicio.nrMesCompetencia DESC, regime.idRegimePrevidenciaComplementarMag DESC ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("ano", ano);
		consulta.adicionarParametro("mes", mes);
		return conexao.buscarPrimeiroResultado(consulta);
	}
}
