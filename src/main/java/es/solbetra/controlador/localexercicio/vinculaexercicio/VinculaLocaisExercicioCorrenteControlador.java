/*
 * Checks, through a DaoBase, that the current exercise's location links can be made, and then
 * makes them. processar runs two validations and, if neither reports an error, hands a task
 * covering the previous and current exercise to GerenciadorDeTarefas to run on a new thread.
 * processarExercicioLocal runs only the configuration validation and then does the processing
 * inline, inside one DAO transaction.
 */
package es.solbetra.controlador.localexercicio.vinculaexercicio;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TarefaGerenciavel;

public class VinculaLocaisExercicioCorrenteControlador {

    /**
     * The only shared state: every validator, processor and task manager is built over this same
     * DAO.
     */
    private DaoBase dao;

    public VinculaLocaisExercicioCorrenteControlador(DaoBase dao) {
        this.dao = dao;
    }

    public EsMensagens processar() {
        EsMensagens esMensagens = new EsMensagens();
        esMensagens.adicionar(new ValidaExistenciaMatriculasSemVinculoLocalExercicioCorrente(dao).validar());
        esMensagens.adicionar(new ValidaConfiguracaoLocaisExercicioCorrente(dao).validar());

        // Only errors stop the run here. The validators' messages stay in the returned object
        // either way.
        if(esMensagens.contemErro()) {
            return esMensagens;
        }

        // The previous exercise is the session's current one minus one; for example, a current
        // exercise of 10 gives 9.
        int exercicioAnterior = dao.getAuxSession().getNrExercicioCorrente() - 1;
        int exercicioCorrente = dao.getAuxSession().getNrExercicioCorrente();
        TarefaGerenciavel tarefa = new VinculaLocaisExercicioCorrenteTarefa(exercicioAnterior, exercicioCorrente);
        GerenciadorDeTarefas g = new GerenciadorDeTarefas(tarefa, dao);
        // Control returns right after the task is started, so the returned messages hold only the
        // validation results and never the task's outcome.
        g.executaTarefaEmNovaThread();

        return esMensagens;
    }

    public EsMensagens processarExercicioLocal() {
        EsMensagens esMensagens = new EsMensagens();
        esMensagens.adicionar(new ValidaConfiguracaoLocaisExercicioCorrente(dao).validar());

        if(esMensagens.contemErro()) {
            return esMensagens;
        }

        // A failure rolls back the whole link processing, then is rethrown wrapped, so the caller
        // gets an exception instead of messages.
        try {
            dao.beginTransaction();
            new ProcessaVinculacaoLocaisExercicioCorrente(dao).processar();
            dao.commitTransaction();

        } catch (Exception e){
            e.printStackTrace();
            dao.rollbackTransaction();
            throw new RuntimeException("Erro ao tentar executar a vinculação.", e);
        }
        return esMensagens;
    }
}
