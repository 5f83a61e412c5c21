/*
 * Lists the unions of one entity that are flagged representative, using a single parameterised
 * query on the Conexao held since construction.
 */
package es.solbetra.servicos.sindicato;

import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhSindicatoModel;
import java.util.List;

public class SrhBuscarSindicatoServico {

	private final Conexao conexao;

	public SrhBuscarSindicatoServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Os sindicatos da entidade marcados como representativos da categoria, pela ordem de cadastro.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhSindicatoModel> listarSindicatoRepresentativoPorEntidade(Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhSindicatoModel.class);
		consulta.concatenar(" SELECT sindicato FROM SrhSindicatoModel sindicato ");
		// The entity is matched through its association path, so only unions linked to an entity
		// with this codEntidade qualify.
		consulta.concatenar(" WHERE sindicato.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND sindicato.representativo = true ");
		// Ordering by id keeps the list in the same sequence on every call.
		consulta.concatenar(" ORDER BY sindicato.idSindicato ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		return conexao.buscar(consulta);
	}
}
