/*
 * Loads the selection options for the ceded/received staff report screen and starts the report as
 * a background task. gerar runs no validation of its own: it honours only messages already on the
 * form, and otherwise hands the form unchanged to the task.
 */
package es.solbetra.controlador.relatorio.cedidorecebido;

import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.solbetra.business.reports.cedidorecebido.RelatorioCedidoRecebidoTarefa;
import es.solbetra.types.TpArquivoSaidaRelatorioCedidoRecebidoType;
import es.solbetra.types.TpPessoaPublicaCessaoType;

public class RelatorioCedidoRecebidoRelatorioControlador {

    private AuxSessionModel auxSession;
    public RelatorioCedidoRecebidoRelatorioControlador(final AuxSessionModel auxSession){
	this.auxSession = auxSession;
    }

    public FormularioRelatorioCedidoRecebido carregarTela(FormularioRelatorioCedidoRecebido formulario){
	if(formulario == null){
	    formulario = new FormularioRelatorioCedidoRecebido();
	}
	formulario.setListaOpcoesSituacaoCedidoRecebido(TpPessoaPublicaCessaoType.opcoesParaSelect());
	formulario.setListaOpcoesTipoArquivo(TpArquivoSaidaRelatorioCedidoRecebidoType.getOpcoesParaSelect());
	return formulario;
    }

    public FormularioRelatorioCedidoRecebido gerar(final FormularioRelatorioCedidoRecebido formulario){

	// Any warning or error already on the form stops generation, and the form is returned as it
	// came in.
	if(formulario.getEsMensagens().contemAvisoOuErro()){
	    return formulario;
	}

	final RelatorioCedidoRecebidoTarefa tarefa = new RelatorioCedidoRecebidoTarefa(formulario);
	final GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
	gerenciador.executaTarefaEmNovaThread();

	return formulario;
    }



}
