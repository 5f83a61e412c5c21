/*
 * Lists, through the shared Conexao, the control records of the prova de vida exports of one
 * entidade to one bank type, using a single JPQL query with no paging.
 */
package es.solbetra.servicos.controleprovavida;

import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhControleProvaVidaModel;
import es.solbetra.types.TpBancoExportacaoProvaVidaType;
import java.util.List;

public class BuscarControleProvaVidaServico {

	private final Conexao conexao;

	public BuscarControleProvaVidaServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Os controles das exportações de prova de vida da entidade para o banco, do último (maior
	 * sequencial) para o primeiro.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhControleProvaVidaModel> listarControleProvaVida(Integer codEntidade, TpBancoExportacaoProvaVidaType tpBancoExportacaoProvaVida) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhControleProvaVidaModel.class);
		consulta.concatenar(" SELECT controle FROM SrhControleProvaVidaModel controle ");
		consulta.concatenar(" WHERE controle.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND controle.tpBancoExportacaoProvaVida = :tpBanco ");
		// The id breaks ties between equal sequenciais, giving a fixed order; the head of the list
		// holds the highest sequencial.
		consulta.concatenar(" ORDER BY controle.sequencial DESC, controle.idControleProvaVida DESC ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("tpBanco", tpBancoExportacaoProvaVida);
		return conexao.buscar(consulta);
	}
}
