/*
 * Loads percentage ranges by absence kind for the entity in the session given at construction,
 * optionally narrowed to one absence kind, through the given connection.
 */
package es.solbetra.controlador.tabelas.percentualdireitoporafastamento.bo;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhPercentualDireitoPorAfastamentoModel;

import java.util.List;

public class PercentualDireitoPorAfastamentoBO {

	private Conexao conexao;
	private AuxSessionModel auxSession;

	public PercentualDireitoPorAfastamentoBO(Conexao conexao, AuxSessionModel auxSession) {
		this.conexao = conexao;
		this.auxSession = auxSession;
	}

	/**
	 * The ranges of the entity, of one kind of absence or, without it, of all, with the kind loaded.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhPercentualDireitoPorAfastamentoModel> obterListaPercentualDireitoPorAfastamento(Integer idTipoAfastamento) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPercentualDireitoPorAfastamentoModel.class);
		consulta.concatenar(" SELECT percentual FROM SrhPercentualDireitoPorAfastamentoModel percentual ");
		// JOIN FETCH loads each row's absence kind in the same query, so reading it afterwards
		// needs no further load.
		consulta.concatenar(" JOIN FETCH percentual.tipoAfastamento tipoAfastamento ");
		consulta.concatenar(" JOIN percentual.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		// Null means no filter. The extra condition must be appended before ORDER BY, because the
		// query is built as one string in call order.
		if (idTipoAfastamento != null) {
			consulta.concatenar(" AND tipoAfastamento.idTipoAfastamento = :idTipoAfastamento ");
			consulta.adicionarParametro("idTipoAfastamento", idTipoAfastamento);
		}
		// Ordered by kind number, then by the start day of each range, so the ranges of one kind
		// come out together in ascending order.
		consulta.concatenar(" ORDER BY tipoAfastamento.nrTipoAfastamento, percentual.nrDiasInicio ");
		return conexao.buscar(consulta);
	}
}
