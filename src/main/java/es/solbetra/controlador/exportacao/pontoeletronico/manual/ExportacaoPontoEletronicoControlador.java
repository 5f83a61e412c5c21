/*
 * Loads the current competence into the export form, checks that year, month and point type are
 * filled in, and only then hands the form to a background task. Both public methods use the
 * session kept by the controller. The screen is expected to call carregarTela first so the form
 * carries a competence, since validar reads its year and month without a null check.
 */
package es.solbetra.controlador.exportacao.pontoeletronico.manual;

import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;

public class ExportacaoPontoEletronicoControlador {

	private AuxSessionModel auxSession;

	public ExportacaoPontoEletronicoControlador(AuxSessionModel auxSessionModel) {
		this.auxSession = auxSessionModel;
	}

	public ExportacaoPontoEletronicoFormulario carregarTela(ExportacaoPontoEletronicoFormulario formulario) {
		if (formulario == null) {
			formulario = new ExportacaoPontoEletronicoFormulario();
		}

		// The connection lives only for the competence lookup. A form passed in still has its
		// competence replaced by the current one.
		try (Conexao conexao = new Conexao(auxSession)) {
			formulario.setCompetencia(new CompetenciaBO(new DaoBase(conexao.getEntityManager(), auxSession)).getCompetenciaAtual().paraCompetencia());
		}

		return formulario;
	}

	private ExportacaoPontoEletronicoFormulario validar(ExportacaoPontoEletronicoFormulario formulario) {
		if (formulario.getCompetencia().getAno() == null) {
			formulario.getEsMensagens().adicionarNovoErroNaoNulo("Ano competência");
		}
		if (formulario.getCompetencia().getMes() == null) {
			formulario.getEsMensagens().adicionarNovoErroNaoNulo("Mês competência");
		}
		if (formulario.getTpPontoEletronico() == null) {
			formulario.getEsMensagens().adicionarNovoErroNaoNulo("Tipo Ponto Eletrônico");
		}

		return formulario;
	}

	public ExportacaoPontoEletronicoFormulario exportar(ExportacaoPontoEletronicoFormulario formulario) {
		formulario = validar(formulario);
		// Errors collect in the form's messages. With any error the form comes back and no task
		// starts. Otherwise the task runs on a new thread and the form returns at once, without
		// waiting for it.
		if (!formulario.getEsMensagens().contemErro()) {
			ExportacaoPontoEletronicoTarefa tarefa = new ExportacaoPontoEletronicoTarefa(formulario);
			GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
			gerenciador.executaTarefaEmNovaThread();
		}

		return formulario;
	}

}
