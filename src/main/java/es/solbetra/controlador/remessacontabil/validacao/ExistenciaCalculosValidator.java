/*
 * Counts the calculations of the session entity that have the chosen type, fall in the competency
 * of the period start, are homologated, and belong to an execution that was not cancelled. Adds
 * one error when the count is zero.
 */
package es.solbetra.controlador.remessacontabil.validacao;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.remessacontabil.modelview.FormularioEdicaoRemessaContabil;
import es.solbetra.model.SrhCompetenciaModel;

/**
 * Há cálculos homologados (não cancelados) do tipo escolhido na competência do período; sem eles
 * não há o que contabilizar.
 */
public class ExistenciaCalculosValidator {
	private Conexao conexao;
	private AuxSessionModel auxSession;
	private FormularioEdicaoRemessaContabil formulario;

	public ExistenciaCalculosValidator(Conexao conexao, AuxSessionModel auxSessionModel, FormularioEdicaoRemessaContabil formularioEdicaoRemessaContabil) {
		this.conexao = conexao;
		this.auxSession = auxSessionModel;
		this.formulario = formularioEdicaoRemessaContabil;
	}

	public EsMensagens validar() {
		EsMensagens esMensagens = new EsMensagens();
		// Missing inputs are not reported here. RemessaContabilValidator reports the empty fields,
		// and ConfiguracaoExercicioIntegracaoContabilValidator reports a missing competency.
		if (formulario.getTpCalculo() == null || formulario.getDtInicioPeriodo() == null) {
			return esMensagens;
		}
		SrhCompetenciaModel competencia = new CompetenciaBO(auxSession, conexao).getCompetencia(formulario.getDtInicioPeriodo());
		if (competencia == null) {
			return esMensagens;
		}
		ConsultaComParametros consulta = new ConsultaComParametros(Number.class);
		consulta.concatenar(" SELECT COUNT(calculo.idCalculo) FROM SrhCalculoModel calculo ");
		// These are inner joins, so a calculation with no execution or no public person is not
		// counted.
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND calculo.competencia.idCompetencia = :idCompetencia ");
		consulta.concatenar(" AND calculo.tpCalculo = :tpCalculo ");
		// Both conditions must hold: the calculation has a homologation date, and its execution
		// has no cancellation date.
		consulta.concatenar(" AND calculo.dtHomologacao IS NOT NULL ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("idCompetencia", competencia.getIdCompetencia());
		consulta.adicionarParametro("tpCalculo", formulario.getTpCalculo());
		Number quantidade = conexao.buscarResultadoUnico(consulta);
		if (quantidade == null || quantidade.intValue() == 0) {
			// The competency prints as month/year with zero padding, so month 3 becomes 03 and the
			// year always takes four digits.
			esMensagens.adicionarNovoErro("Não existem cálculos homologados de " + formulario.getTpCalculo().getDescription() + " na competência "
					+ String.format("%02d/%04d", competencia.getNrMesCompetencia(), competencia.getNrAnoCompetencia()));
		}
		return esMensagens;
	}
}
