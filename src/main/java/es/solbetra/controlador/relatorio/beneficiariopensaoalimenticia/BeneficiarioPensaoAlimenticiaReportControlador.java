/*
 * Prepares and launches the pension-beneficiary report for the session held in auxSession.
 * carregarTela fills the filter form with output-type choices and a default competência.
 * gerarRelatorio validates that competência, loads the pension verbas for it into the form, and
 * hands the form to a background task. The form is the shared state that travels from screen load
 * to generation to the task, and the two file methods turn a filled form into CSV or PDF output.
 */
package es.solbetra.controlador.relatorio.beneficiariopensaoalimenticia;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Arquivo;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.relatorio.beneficiariopensaoalimenticiareport.BeneficiarioPensaoAlimenticiaReportBO;
import es.solbetra.business.relatorio.beneficiariopensaoalimenticiareport.BeneficiarioPensaoAlimenticiaTarefa;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.TpArquivoSaidaType;

import java.util.ArrayList;
import java.util.List;

public class BeneficiarioPensaoAlimenticiaReportControlador {

    private AuxSessionModel auxSession;
    public BeneficiarioPensaoAlimenticiaReportControlador(AuxSessionModel auxSession){
	this.auxSession = auxSession;
    }

    public BeneficiarioPensaoAlimenticiaFiltroModelView carregarTela(BeneficiarioPensaoAlimenticiaFiltroModelView formulario){
	if(formulario == null){
	    formulario = new BeneficiarioPensaoAlimenticiaFiltroModelView();
	}
	// Only CSV is offered, and the list is rebuilt on every load, so a form sent back from the
	// screen gets its options again.
	formulario.setOpcoesTpArquivoSaida(obterTiposArquivoSaida());

	try (Conexao conexao = new Conexao(auxSession);) {
	    // A competência already on the form, such as one the user chose, is kept. Only a missing
	    // one is replaced by the current competência, read through a connection that is closed
	    // when the block ends.
	    if(formulario.getCompetencia() == null){
		final SrhCompetenciaModel competenciaAtual = new CompetenciaBO(auxSession, conexao).getCompetenciaAtual();
		if(formulario.getCompetencia() == null) {
		    formulario.setCompetencia(competenciaAtual.paraCompetencia());
		}
	    }
	}
	return formulario;
    }

    private List<OpcaoParaSelect> obterTiposArquivoSaida() {
	final List<OpcaoParaSelect> lista = new ArrayList<>();
	lista.add(new OpcaoParaSelect(TpArquivoSaidaType.CSV.name(), TpArquivoSaidaType.CSV.getDescription()));
	return lista;
    }

    public BeneficiarioPensaoAlimenticiaFiltroModelView gerarRelatorio(final BeneficiarioPensaoAlimenticiaFiltroModelView formulario){
	final BeneficiarioPensaoAlimenticiaFiltroModelView formularioPreenchido = formulario;
	// Validation replaces any messages already on the form, so messages left from an earlier call
	// do not block a new run.
	formularioPreenchido.setEsMensagens(validar(formularioPreenchido));

	if(formularioPreenchido.getEsMensagens().contemAvisoOuErro()){
	    return formularioPreenchido;
	}

	try (final Conexao conexao = new Conexao(auxSession);){
	    final BeneficiarioPensaoAlimenticiaReportBO bo = new BeneficiarioPensaoAlimenticiaReportBO(conexao, auxSession);
	    // The verbas are loaded before the task is created, so the task receives them already set
	    // on the form, and the connection is closed before the task starts.
	    formularioPreenchido.setVerbasSelecionadas(bo.obterVerbasPensaoAlimenticia(formulario.getCompetencia()));
	}

	final BeneficiarioPensaoAlimenticiaTarefa tarefa = new BeneficiarioPensaoAlimenticiaTarefa(formularioPreenchido);
	final GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
	// The task is started on a new thread and the form is returned right away.
	gerenciador.executaTarefaEmNovaThread();

	return formularioPreenchido;
    }

    private EsMensagens validar(BeneficiarioPensaoAlimenticiaFiltroModelView formulario) {
	final EsMensagens esMensagens = new EsMensagens();
	// Expects a non-null competência; carregarTela sets one when the screen is loaded.
	if(!formulario.getCompetencia().ehCompetenciaValida()){
	    esMensagens.adicionarNovoErro("Competência inválida");
	}
	return esMensagens;
    }

    public Arquivo gerarArquivoCvs(BeneficiarioPensaoAlimenticiaFiltroModelView formulario) {
	return new BeneficiarioPensaoAlimenticiaArquivoCSV(auxSession).gerarArquivo(formulario);
    }

    public Arquivo gerarArquivoPdf(BeneficiarioPensaoAlimenticiaFiltroModelView formulario) {
	return new BeneficiarioPensaoAlimenticiaArquivoPDF(auxSession).gerarArquivo(formulario);
    }

}
