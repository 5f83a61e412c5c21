/*
 * Lists an entity's accounting remittances for one competence and calculation type, with a single
 * ConsultaComParametros query run through the Conexao.
 */
package es.solbetra.servicos.remessacontabil;

import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.integracaocontabil.SrhRemessaContabilModel;
import es.solbetra.types.TpCalculoType;
import java.util.List;

public class SrhBuscarRemessaContabilServico {

	private final Conexao conexao;

	public SrhBuscarRemessaContabilServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * As remessas contábeis da entidade na competência para o tipo de cálculo, por período.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhRemessaContabilModel> buscarRelacaoRemessaContabil(Integer idCompetencia, TpCalculoType tpCalculo, Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhRemessaContabilModel.class);
		consulta.concatenar(" SELECT remessa FROM SrhRemessaContabilModel remessa ");
		consulta.concatenar(" WHERE remessa.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND remessa.competencia.idCompetencia = :idCompetencia ");
		consulta.concatenar(" AND remessa.tpCalculo = :tpCalculo ");
		// Sorted by period start, with the remittance id breaking ties between remittances that
		// start on the same date, so the order is stable across runs.
		consulta.concatenar(" ORDER BY remessa.dtInicioPeriodo, remessa.idRemessaContabil ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("idCompetencia", idCompetencia);
		consulta.adicionarParametro("tpCalculo", tpCalculo);
		return conexao.buscar(consulta);
	}
}
