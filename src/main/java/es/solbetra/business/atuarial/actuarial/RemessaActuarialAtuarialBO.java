/*
 * Counts distinct people for the actuarial export. Each public counter returns 0 when month or
 * year is missing. Otherwise it takes the shared base query from consultaQuantidade, appends its
 * own group filter and runs it through contar. The base query keeps only homologated monthly
 * calculations, for the chosen month and year and the form's entity, whose execution was not
 * cancelled.
 */
package es.solbetra.business.atuarial.actuarial;

import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.exportacao.atuarial.actuarial.ExportacaoAtuarialActuarialFormulario;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpPrevidenciaType;

/**
 * Counts for the actuarial (Actuarial layout) export: the people of each group with a
 * homologated monthly calculation in the competencia of the screen.
 */
public class RemessaActuarialAtuarialBO {

	private Conexao conexao;

	public RemessaActuarialAtuarialBO(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Active servants: career servants (efetivos) of the own pension scheme (RPPS).
	 */
	public Integer obterQuantidadeServidoresAtivos(ExportacaoAtuarialActuarialFormulario formulario) {
		// This check must come before consultaQuantidade, which calls getMes().getValue() and
		// would fail on a null month.
		if (formulario.getMes() == null || formulario.getAno() == null) {
			return 0;
		}
		ConsultaComParametros consulta = consultaQuantidade(formulario);
		consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica = :efetivo ");
		// Navigating through previdencia in the path is an inner join, so a person without a
		// pension scheme is not counted.
		consulta.concatenar(" AND pessoaPublica.previdencia.tpPrevidencia = :rpps ");
		consulta.adicionarParametro("efetivo", TipoPessoaPublicaType.EFETIVO);
		consulta.adicionarParametro("rpps", TpPrevidenciaType.RPPS);
		return contar(consulta);
	}

	/**
	 * Counts the people of one type of public person under the same base rules, with no pension
	 * scheme filter.
	 */
	public Integer obterQuantidadeServidores(ExportacaoAtuarialActuarialFormulario formulario, TipoPessoaPublicaType tipoPessoaPublica) {
		if (formulario.getMes() == null || formulario.getAno() == null) {
			return 0;
		}
		ConsultaComParametros consulta = consultaQuantidade(formulario);
		consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica = :tipoPessoaPublica ");
		consulta.adicionarParametro("tipoPessoaPublica", tipoPessoaPublica);
		return contar(consulta);
	}

	private ConsultaComParametros consultaQuantidade(ExportacaoAtuarialActuarialFormulario formulario) {
		// The result class is Long because a JPQL COUNT yields a long value.
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		// DISTINCT on the person id counts a person once even when the competence has several
		// calculations for them; two monthly calculations for one id count as 1.
		consulta.concatenar(" SELECT COUNT(DISTINCT pessoaPublica.idPessoaPublica) FROM SrhCalculoModel calculo ");
		consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		// The entity code is taken from the form, not from a session.
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.concatenar(" AND calculo.tpCalculo = :mensal ");
		consulta.concatenar(" AND calculo.dtHomologacao IS NOT NULL ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.adicionarParametro("codEntidade", formulario.getCodEntidade());
		consulta.adicionarParametro("mes", formulario.getMes().getValue());
		consulta.adicionarParametro("ano", formulario.getAno());
		consulta.adicionarParametro("mensal", TpCalculoType.MENSAL);
		return consulta;
	}

	private Integer contar(ConsultaComParametros consulta) {
		Long quantidade = conexao.buscarResultadoUnico(consulta);
		// A null result becomes 0, so both counters always return a number.
		return quantidade == null ? 0 : quantidade.intValue();
	}
}
