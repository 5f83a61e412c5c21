/*
 * Finds an entity's DIRF remittance for a calendar year and period type with one query run through
 * the Conexao.
 */
package es.solbetra.servicos.remessadirf;

import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.exportacao.dirf.SrhRemessaDirfModel;
import es.solbetra.types.TpPeriodoRemessaDirfType;

public class SrhBuscarRemessaDirfServico {

	private final Conexao conexao;

	public SrhBuscarRemessaDirfServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * A remessa DIRF mais recente da entidade para o ano-calendário e o período, ou null.
	 */
	public SrhRemessaDirfModel getRemessaDirf(Integer codEntidade, Integer anoCalendario, TpPeriodoRemessaDirfType tpPeriodo) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhRemessaDirfModel.class);
		consulta.concatenar(" SELECT remessa FROM SrhRemessaDirfModel remessa ");
		consulta.concatenar(" WHERE remessa.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND remessa.anoCalendario = :anoCalendario ");
		consulta.concatenar(" AND remessa.tpPeriodoRemessaDirf = :tpPeriodo ");
		// Descending id combined with the first-result pick makes the highest-id remittance win
		// when several exist for the same year and period; for ids 5 and 9, 9 is returned.
		consulta.concatenar(" ORDER BY remessa.idRemessaDirf DESC ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("anoCalendario", anoCalendario);
		consulta.adicionarParametro("tpPeriodo", tpPeriodo);
		return conexao.buscarPrimeiroResultado(consulta);
	}
}
