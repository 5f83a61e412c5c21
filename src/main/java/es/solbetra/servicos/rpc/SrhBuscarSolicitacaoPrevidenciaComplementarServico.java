/*
 * Finds, for one matriculation, the earliest competence in which a complementary-pension deduction
 * was calculated, by querying calculation items and returning their competence.
 */
package es.solbetra.servicos.rpc;

import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.tipocodigo.TpCodigoSistemaType;

public class SrhBuscarSolicitacaoPrevidenciaComplementarServico {

	private final Conexao conexao;

	public SrhBuscarSolicitacaoPrevidenciaComplementarServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * A primeira competência em que a matrícula teve desconto de previdência complementar (verba
	 * lançada como PREVIDENCIA_COMPLEMENTAR em cálculo não cancelado), ou null.
	 */
	public SrhCompetenciaModel getPrimeiroDescontoPrevidenciaComplementar(Integer idPessoaPublica) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCompetenciaModel.class);
		// The competence is selected from items, so it can appear once per qualifying item. This
		// does no harm, because only the first row is taken.
		consulta.concatenar(" SELECT competencia FROM SrhItemCalculoModel item ");
		consulta.concatenar(" JOIN item.calculo calculo ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" JOIN item.verba verba ");
		consulta.concatenar(" WHERE calculo.pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		consulta.concatenar(" AND verba.tipoLancamento = :tipoLancamento ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		// Ascending year and then month puts the earliest competence first; without this order the
		// first result would be arbitrary.
		consulta.concatenar(" ORDER BY competencia.nrAnoCompetencia, competencia.nrMesCompetencia ");
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		consulta.adicionarParametro("tipoLancamento", TpCodigoSistemaType.PREVIDENCIA_COMPLEMENTAR);
		return conexao.buscarPrimeiroResultado(consulta);
	}
}
