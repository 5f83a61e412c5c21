/*
 * Loads, validates and starts reprocessing for a form that holds a competence month and year.
 * carregarTela reads the current competence through a short-lived Conexao and, when no form is
 * passed in, builds one prefilled with that competence. validarFormulario checks the required
 * fields and then rejects any competence earlier than the current one. reprocessar does no
 * checking of its own: it wraps the form in a task and passes it to GerenciadorDeTarefas, which
 * runs it on a new thread.
 */
package es.solbetra.controlador.configuracao.reprocessarvalorlancado;

import es.brucutu.business.MesType;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.model.SrhCompetenciaModel;

public class ReprocessarValorLancadoControlador {

	private AuxSessionModel auxSession;

	public ReprocessarValorLancadoControlador(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	public FormularioReprocessarValorLancadoModelView carregarTela(FormularioReprocessarValorLancadoModelView formulario) {

		// The try-with-resources block closes the connection even when the competence lookup
		// throws.
		try (Conexao conexao = new Conexao(auxSession)) {
			SrhCompetenciaModel competencia = new CompetenciaBO(new DaoBase(conexao.getEntityManager(), auxSession)).getCompetenciaAtual();

			// A form that is passed in is returned unchanged; defaults are applied only when it is
			// null.
			if (formulario == null) {
				formulario = new FormularioReprocessarValorLancadoModelView();
				// The stored month number is turned into the enum through MesType.getType.
				formulario.setMesCompetencia(MesType.getType(competencia.getNrMesCompetencia()));
				formulario.setAnoCompetencia(competencia.getNrAnoCompetencia());
			}

			return formulario;
		}
	}

	public void reprocessar(FormularioReprocessarValorLancadoModelView formulario) {
		ReprocessarValorLancadoTarefa tarefa = new ReprocessarValorLancadoTarefa(formulario);
		// The task runs through executaTarefaEmNovaThread, so this method does not hand back any
		// reprocessing result.
		GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
		gerenciador.executaTarefaEmNovaThread();
	}

	public FormularioReprocessarValorLancadoModelView validarFormulario(FormularioReprocessarValorLancadoModelView formulario) {
		// The year is checked before the month, and the first missing field returns at once. At
		// most one required-field error is added, and the database is not opened.
		if (formulario.getAnoCompetencia() == null) {
			formulario.getEsMensagens().adicionarNovoErroNaoNulo("Ano competência");
			return formulario;
		}
		if (formulario.getMesCompetencia() == null) {
			formulario.getEsMensagens().adicionarNovoErroNaoNulo("Mês competência");
			return formulario;
		}

		try (Conexao conexao = new Conexao(auxSession)) {

			SrhCompetenciaModel competenciaAtual = new CompetenciaBO(new DaoBase(conexao.getEntityManager(), auxSession)).getCompetenciaAtual();
			// The month reaches the model as ordinal(), its position in MesType's declaration
			// order, and not through getType.
			SrhCompetenciaModel competencia = new SrhCompetenciaModel(formulario.getMesCompetencia().ordinal(), formulario.getAnoCompetencia());
			// A competence equal to the current one passes. Only an earlier one adds an error, and
			// the form is still returned, so callers must read its messages.
			if (!competencia.ehMaiorOuIgualA(competenciaAtual)) {
				formulario.getEsMensagens().adicionarNovoErro("Competência informada não pode ser menor que a vigente.");
			}
		}
		return formulario;
	}
}
