/*
 * Lists the daily allowances of the entity dated in one month, optionally for one CPF, with person
 * and physical person fetched and sorted by date.
 */
package es.solbetra.business.esocial.periodicos.v2;

import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatDate;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.movimento.SrhDiariaModel;

import java.util.List;

/**
 * Daily allowances (diarias) paid inside a competencia, for the eSocial periodic generators.
 */
public class EsocialDiariaBOV2 {

	private Conexao conexao;

	public EsocialDiariaBOV2(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Diarias dated in the month, with the person fetched; a null or empty cpf takes everybody of
	 * the entity.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhDiariaModel> buscarDiarias(Integer mes, Integer ano, String cpf, Integer codEntidade) {
		Competencia competencia = new Competencia(ano, mes);
		ConsultaComParametros consulta = new ConsultaComParametros(SrhDiariaModel.class);

		consulta.concatenar(" SELECT diaria FROM SrhDiariaModel diaria ");
		consulta.concatenar(" JOIN FETCH diaria.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND diaria.data BETWEEN :dataInicio AND :dataFim ");

		// The CPF condition is added only for a non-empty value; otherwise every person of the
		// entity is included.
		if (cpf != null && !cpf.isEmpty()) {
			consulta.concatenar(" AND pessoaFisica.cpf = :cpf ");
			consulta.adicionarParametro("cpf", cpf);
		}
		// Appended after the optional CPF condition so that ORDER BY stays the last clause.
		consulta.concatenar(" ORDER BY diaria.data ");

		consulta.adicionarParametro("codEntidade", codEntidade);
		// From zero hours of the first day to 23:59 of the last, so a diária on any hour of the
		// last day is included.
		consulta.adicionarParametro("dataInicio", TreatDate.ajustaHoraParaZeroHoras(competencia.getPrimeiroDia()));
		consulta.adicionarParametro("dataFim", TreatDate.ajustaHoraPara23e59(competencia.getUltimoDia()));
		return conexao.buscar(consulta);
	}
}
