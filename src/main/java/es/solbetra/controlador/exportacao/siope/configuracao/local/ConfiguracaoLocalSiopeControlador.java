/*
 * Manages the SIOPE local configuration records, which link a local of exercise to a SIOPE code
 * and description. It loads them for editing, saves and deletes them, lists them, and starts a
 * background copy of the configurations from one fiscal year to another. Saving, deleting and
 * starting the copy check their input first and report through an EsMensagens container, either
 * attached to the form or returned. Every method uses the DaoBase given at construction. Methods
 * that query through the BO open their own Conexao from the dao's session and close it with
 * try-with-resources.
 */
package es.solbetra.controlador.exportacao.siope.configuracao.local;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.exportacao.siope.configuracao.local.ConfiguracaoLocalSiopeBO;
import es.solbetra.business.exportacao.siope.configuracao.local.ConfiguracaoLocalSiopeCopiaPorExercicioTarefa;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.exportacao.siope.SrhConfiguracaoLocalSiopeModel;

import java.util.ArrayList;
import java.util.List;

public class ConfiguracaoLocalSiopeControlador
{

    /**
     * Used by every method for finds, inserts, updates, deletes and transactions. It also supplies
     * the session that Conexao, the BOs and the task manager need.
     */
    private DaoBase dao;

    public ConfiguracaoLocalSiopeControlador(DaoBase daoParm)
    {
        dao = daoParm;
    }

    /**
     * Fills only the fields the form leaves empty with the stored values, so values already typed
     * by the user survive a reload. Without an id, a null form becomes a new empty one and any
     * other form is returned unchanged.
     */
    public ConfiguracaoLocalSiopeEdicao editar(ConfiguracaoLocalSiopeEdicao formulario)
    {
        if (formulario == null)
        {
            formulario = new ConfiguracaoLocalSiopeEdicao();
        }

        if (formulario.getIdConfiguracaoLocalSiope() != null)
        {
            SrhConfiguracaoLocalSiopeModel configuracao = (SrhConfiguracaoLocalSiopeModel) dao.find(SrhConfiguracaoLocalSiopeModel.class, formulario.getIdConfiguracaoLocalSiope());

            // The local id, code and name are copied together, but only when the id is null; a
            // form that already carries an id keeps its own code and name.
            if (formulario.getIdLocalExercicio() == null)
            {
                formulario.setIdLocalExercicio(configuracao.getLocalExercicio().getIdLocalExercicio());
                formulario.setCodigoLocalExercicio(configuracao.getLocalExercicio().getLocal().getPk().getCodLocal());
                formulario.setNomeLocalExercicio(configuracao.getLocalExercicio().getLocal().getNome());
            }
            if (formulario.getCodigoLocalSiope() == null)
            {
                formulario.setCodigoLocalSiope(configuracao.getCodigoLocalSiope());
            }
            // A description made only of whitespace counts as empty, so "   " is replaced by the
            // stored description.
            if (formulario.getDescricaoLocalSiope() == null || formulario.getDescricaoLocalSiope().trim().isEmpty())
            {
                formulario.setDescricaoLocalSiope(configuracao.getDescricaoLocalSiope());
            }
        }

        return formulario;
    }

    public ConfiguracaoLocalSiopeEdicao excluir(ConfiguracaoLocalSiopeEdicao formulario)
    {
        // A new message container goes onto the form before any work, so the caller reads the
        // success or error text from the returned form.
        EsMensagens esMensagens = new EsMensagens();
        formulario.setEsMensagens(esMensagens);

        if (!esMensagens.contemErro())
        {
            // The record is loaded before the transaction opens, and the delete and commit happen
            // inside it.
            SrhConfiguracaoLocalSiopeModel model = (SrhConfiguracaoLocalSiopeModel) dao.find(SrhConfiguracaoLocalSiopeModel.class, formulario.getIdConfiguracaoLocalSiope());
            dao.beginTransaction();
            try
            {
                dao.delete(model);
                dao.commitTransaction();
                esMensagens.adicionarNovoSucessoExclusao();
            }
            catch (Exception e)
            {
                // On failure the transaction is rolled back, and the exception message is added to
                // the form's error text; the form is returned in both cases.
                dao.rollbackTransaction();
                esMensagens.adicionarNovoErro("Erro ao tentar gravar excluir: " + e.getMessage());
            }
        }

        return formulario;
    }

    public ConfiguracaoLocalSiopeEdicao gravar(ConfiguracaoLocalSiopeEdicao formulario)
    {
        // Validation results go onto the form, and nothing is written while they contain an error.
        EsMensagens esMensagens = validarGravar(formulario);
        formulario.setEsMensagens(esMensagens);

        if (!esMensagens.contemErro())
        {
            SrhConfiguracaoLocalSiopeModel model = null;

            // A null id means a new record, which takes the entity of the current session.
            // Otherwise the stored record is loaded and its fields are overwritten.
            if (formulario.getIdConfiguracaoLocalSiope() == null)
            {
                model = new SrhConfiguracaoLocalSiopeModel();
                model.setEntidade(dao.getAuxSession().getEntidade());
            }
            else
            {
                model = (SrhConfiguracaoLocalSiopeModel) dao.find(SrhConfiguracaoLocalSiopeModel.class, formulario.getIdConfiguracaoLocalSiope());
            }

            // The local of exercise is linked through a new model that holds only its id, not
            // through a loaded record.
            Scp55LocalExercicioModel localExercicio = new Scp55LocalExercicioModel();
            localExercicio.setIdLocalExercicio(formulario.getIdLocalExercicio());

            model.setLocalExercicio(localExercicio);
            model.setCodigoLocalSiope(formulario.getCodigoLocalSiope());
            model.setDescricaoLocalSiope(formulario.getDescricaoLocalSiope());

            dao.beginTransaction();
            try
            {
                // Insert or update is chosen by the same null-id test that decided how the model
                // was built.
                if (formulario.getIdConfiguracaoLocalSiope() == null)
                {
                    dao.insert(model);
                }
                else
                {
                    dao.update(model);
                }
                dao.commitTransaction();
                esMensagens.adicionarNovoSucessoAtualizacao();
            }
            catch (Exception e)
            {
                dao.rollbackTransaction();
                esMensagens.adicionarNovoErro("Erro ao tentar gravar registro: " + e.getMessage());
            }
        }

        return formulario;
    }

    public ConfiguracaoLocalSiopeListagem listar(ConfiguracaoLocalSiopeListagem formulario)
    {
        try (Conexao conexao = new Conexao(dao.getAuxSession()))
        {
            if (formulario == null)
            {
                formulario = new ConfiguracaoLocalSiopeListagem();
            }
            List<ConfiguracaoLocalSiopeModelView> locais = new ArrayList<>();

            // Filters by the description filter on the form and wraps each returned model in a
            // view object for the screen.
            for (SrhConfiguracaoLocalSiopeModel localModel : new ConfiguracaoLocalSiopeBO(conexao, dao.getAuxSession()).buscarLocais(formulario.getFiltroDescricaoLocalSiope()))
            {
                locais.add(new ConfiguracaoLocalSiopeModelView(localModel));
            }
            formulario.setLocais(locais);
            return formulario;
        }
    }

    /**
     * All three required-field checks run, so every missing field is reported at once. The
     * duplicate-link check runs only when none of them failed, so the BO always receives a
     * complete form.
     */
    private EsMensagens validarGravar(ConfiguracaoLocalSiopeEdicao formulario)
    {
        try (Conexao conexao = new Conexao(dao.getAuxSession()))
        {
            EsMensagens esMensagens = new EsMensagens();
            if (formulario.getIdLocalExercicio() == null)
            {
                esMensagens.adicionarNovoErroNaoNulo("Local Exercício");
            }
            if (formulario.getCodigoLocalSiope() == null)
            {
                esMensagens.adicionarNovoErroNaoNulo("Local de Exercício SIOPE");
            }
            if (formulario.getDescricaoLocalSiope() == null || formulario.getDescricaoLocalSiope().trim().isEmpty())
            {
                esMensagens.adicionarNovoErroNaoNulo("Descrição");
            }
            if (!esMensagens.contemErro() && new ConfiguracaoLocalSiopeBO(conexao, dao.getAuxSession()).existeConfiguracaoLocalSiope(formulario))
            {
                esMensagens.adicionarNovoErro("Já existe um vínculo para este Local Exercício");
            }
            return esMensagens;
        }
    }

    /**
     * Defaults are set only when no form is passed in. For a current competence year N, the origin
     * becomes N-1 and the destination N; an existing form keeps its years.
     */
    public ConfiguracaoLocalSiopeCopiaPorExercicioFormulario carregarTelaCopiarPorExercicio(ConfiguracaoLocalSiopeCopiaPorExercicioFormulario formulario)
    {
        if (formulario == null)
        {
            formulario = new ConfiguracaoLocalSiopeCopiaPorExercicioFormulario();

            SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();

            formulario.setNrAnoExercicioOrigem((competenciaAtual.getNrAnoCompetencia() - 1));
            formulario.setNrAnoExercicioDestino(competenciaAtual.getNrAnoCompetencia());

        }
        return formulario;
    }

    /**
     * Returns the validation messages at once. The copy task starts in a new thread only when
     * there is no warning or error, so its own outcome is not part of the returned messages.
     */
    public EsMensagens processarCopiaLocalSiopePorExercicio(ConfiguracaoLocalSiopeCopiaPorExercicioFormulario formulario)
    {
        EsMensagens validacao = validarCopiaLocalSiopePorExercicio(formulario);

        if (!validacao.contemAvisoOuErro())
        {
            ConfiguracaoLocalSiopeCopiaPorExercicioTarefa tarefa = new ConfiguracaoLocalSiopeCopiaPorExercicioTarefa(formulario.getNrAnoExercicioOrigem(), formulario.getNrAnoExercicioDestino());
            GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, dao.getAuxSession());
            gerenciador.executaTarefaEmNovaThread();
        }
        
        return validacao;
    }

    /**
     * Collects errors without stopping at the first one. Origin and destination are compared only
     * when the origin is present.
     */
    private EsMensagens validarCopiaLocalSiopePorExercicio(ConfiguracaoLocalSiopeCopiaPorExercicioFormulario formulario)
    {
        EsMensagens validacao = new EsMensagens();

        if (formulario.getNrAnoExercicioOrigem() == null)
        {
            validacao.adicionarNovoErroNaoNulo("Exercício de Origem");
        }
        if (formulario.getNrAnoExercicioDestino() == null)
        {
            validacao.adicionarNovoErroNaoNulo("Exercício de Destino");
        }
        
        
        if(formulario.getNrAnoExercicioOrigem() != null && formulario.getNrAnoExercicioOrigem().equals(formulario.getNrAnoExercicioDestino()))
        {
            validacao.adicionarNovoErro("Exercicio de Origem e Destinão não podem ser iguais.");
        }

        try (Conexao conexao = new Conexao(dao.getAuxSession()))
        {
            // Counts the configurations stored for the origin year; a count of 0 adds an error,
            // because there would be nothing to copy.
            Integer quantidade = new ConfiguracaoLocalSiopeBO(conexao, dao.getAuxSession()).buscarQuantidadeConfiguracaoDeLocalSiopePorExercicio(formulario.getNrAnoExercicioOrigem());
            
            if(quantidade == 0)
            {
                validacao.adicionarNovoErro("Não existem registros para o Exercício de Origem");
            }
            
        }
        return validacao;
    }

}
