/*
 * Runs the resolved-reference update as a managed task. setSessao must be called before
 * executaTarefaGerenciada, because the controller is built from the session. Progress goes from 0
 * straight to 100 only when the controller returns; if it throws, progress stays 0 and the file
 * stays null.
 */
package es.solbetra.controlador.configuracao.atualizarreferenciaresolvida;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;

/**
 * Tarefa da atualização da referência resolvida: roda
 * AtualizarReferenciaResolvidaControlador.atualizarReferenciaResolvida; o arquivo da tarefa é o
 * relatório dos itens alterados.
 */
public class AtualizarReferenciaResolvidaTarefa implements TarefaGerenciavelComConexao {

	private final AtualizarReferenciaResolvidaModelView modelView;
	private AuxSessionModel auxSession;
	private Arquivo arquivo;
	private Integer progresso = 0;

	public AtualizarReferenciaResolvidaTarefa(AtualizarReferenciaResolvidaModelView modelView) {
		this.modelView = modelView;
	}

	@Override
	public void executaTarefaGerenciada() {
		arquivo = new AtualizarReferenciaResolvidaControlador(auxSession).atualizarReferenciaResolvida(modelView);
		progresso = 100;
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.ATUALIZAR_REFERENCIA_RESOLVIDA;
	}

	@Override
	public String getParametros() {
		// Plain summary of the screen fields; months are not zero-padded, so March 2024 shows as
		// 3/2024.
		return "Competência inicial: " + modelView.getMesIni() + "/" + modelView.getAnoIni() + "\nCompetência final: " + modelView.getMesFim() + "/"
				+ modelView.getAnoFim() + "\nMovimento: " + modelView.getTipoMovimento() + "\nVerba: " + modelView.getNrVerba();
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		return progresso;
	}

	@Override
	public void setSessao(ISessao sessao) {
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
