/*
 * Finds the cargos of an origin entidade that have no matching cargo SIPREV yet in the target
 * entidade. A single query excludes them through a NOT EXISTS on trimmed numbers, and an optional
 * tipo filter narrows the result.
 */
package es.solbetra.servicos.cargo;

import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.types.TpCargoType;
import java.util.List;

public class SrhBuscarCargoServico {

	private final Conexao conexao;

	public SrhBuscarCargoServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Cargos da entidade de origem (do tipo informado, quando informado) que a entidade ainda não
	 * tem como cargo SIPREV com o mesmo número vindo daquela origem, por número.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhCargoModel> buscarCargosNaoConvertidosParaSiprev(Integer codEntidadeOrigem, Integer codEntidade, Object tipoCargo) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCargoModel.class);
		consulta.concatenar(" SELECT cargo FROM SrhCargoModel cargo ");
		consulta.concatenar(" WHERE cargo.entidade.codEntidade = :codEntidadeOrigem ");
		// Numbers are compared after TRIM on both sides, so differences in padding do not make a
		// cargo look unconverted.
		consulta.concatenar(" AND NOT EXISTS (SELECT cargoSiprev.idCargoSiprev FROM SrhCargoSiprevModel cargoSiprev ");
		consulta.concatenar("                 LEFT JOIN cargoSiprev.entidadeOrigem entidadeOrigem ");
		consulta.concatenar("                 WHERE cargoSiprev.entidade.codEntidade = :codEntidade ");
		consulta.concatenar("                 AND TRIM(cargoSiprev.nrCargo) = TRIM(cargo.nrCargo) ");
		// When origin and target are the same entidade, a SIPREV cargo with no entidadeOrigem also
		// counts as converted. For a different origin, only a SIPREV cargo tied to that origin
		// counts. For example, origin 5 and target 5 skip cargo 10 when SIPREV cargo 10 has no
		// origin, while origin 3 and target 5 still list cargo 10.
		if (codEntidadeOrigem != null && codEntidadeOrigem.equals(codEntidade)) {
			consulta.concatenar("             AND (entidadeOrigem IS NULL OR entidadeOrigem.codEntidade = :codEntidadeOrigem)) ");
		} else {
			consulta.concatenar("             AND entidadeOrigem.codEntidade = :codEntidadeOrigem) ");
		}
		consulta.adicionarParametro("codEntidadeOrigem", codEntidadeOrigem);
		consulta.adicionarParametro("codEntidade", codEntidade);

		// tipoCargo may be the enum itself or its constant name as text. Null or blank means no
		// tipo filter. Any other text that is not a constant name makes valueOf throw
		// IllegalArgumentException.
		TpCargoType tpCargo = tipoCargo instanceof TpCargoType ? (TpCargoType) tipoCargo
				: (tipoCargo == null || tipoCargo.toString().trim().isEmpty() ? null : TpCargoType.valueOf(tipoCargo.toString().trim()));
		if (tpCargo != null) {
			consulta.concatenar(" AND cargo.tpCargo = :tpCargo ");
			consulta.adicionarParametro("tpCargo", tpCargo);
		}
		consulta.concatenar(" ORDER BY cargo.nrCargo ");
		return conexao.buscar(consulta);
	}
}
