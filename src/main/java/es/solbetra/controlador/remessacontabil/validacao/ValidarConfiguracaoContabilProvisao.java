/*
 * Looks up, through ItensCalculoRelatorioProvisaoBO, the provision settings for the competency of
 * the period start. Adds one error when none are found.
 */
package es.solbetra.controlador.remessacontabil.validacao;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.provisao.relatorio.ItensCalculoRelatorioProvisaoBO;
import es.solbetra.controlador.remessacontabil.modelview.FormularioEdicaoRemessaContabil;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhProvisaoConfigExercicioModel;

import java.util.List;

/**
 * Remessa de provisão: precisa de configuração de provisão vigente na competência do período.
 */
public class ValidarConfiguracaoContabilProvisao {
	private Conexao conexao;
	private AuxSessionModel auxSession;
	private FormularioEdicaoRemessaContabil formulario;

	public ValidarConfiguracaoContabilProvisao(Conexao conexao, AuxSessionModel auxSessionModel, FormularioEdicaoRemessaContabil formularioEdicaoRemessaContabil) {
		this.conexao = conexao;
		this.auxSession = auxSessionModel;
		this.formulario = formularioEdicaoRemessaContabil;
	}

	public EsMensagens validar() {
		EsMensagens esMensagens = new EsMensagens();
		// A missing date is reported by RemessaContabilValidator and a missing competency by
		// ConfiguracaoExercicioIntegracaoContabilValidator, so both cases return here without an
		// error.
		if (formulario.getDtInicioPeriodo() == null) {
			return esMensagens;
		}
		SrhCompetenciaModel competencia = new CompetenciaBO(auxSession, conexao).getCompetencia(formulario.getDtInicioPeriodo());
		if (competencia == null) {
			return esMensagens;
		}
		List<SrhProvisaoConfigExercicioModel> configuracoes = new ItensCalculoRelatorioProvisaoBO(auxSession).buscarProvisaoConfiguracao(competencia, conexao);
		// A null list and an empty list both count as no configuration.
		if (configuracoes == null || configuracoes.isEmpty()) {
			// The competency is shown as a two-digit month and a four-digit year, the same format
			// as in ExistenciaCalculosValidator.
			esMensagens.adicionarNovoErro("Não há configuração de provisão vigente na competência "
					+ String.format("%02d/%04d", competencia.getNrMesCompetencia(), competencia.getNrAnoCompetencia()) + " para gerar a remessa contábil de provisão");
		}
		return esMensagens;
	}
}
