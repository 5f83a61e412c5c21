/*
 * Prepares and starts the generation of the SIOPE remittance file for a month and year competence.
 * Loading the screen fills a missing year or month from the current competence. Generating checks
 * the form and the prerequisite data, then hands the form to a task that runs in a new thread.
 * Each method opens its own Conexao from the session stored at construction and closes it on
 * return.
 */
package es.solbetra.controlador.exportacao.siope.remessa;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Competencia;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.exportacao.siope.remessa.RemessaSiopeBO;
import es.solbetra.business.exportacao.siope.remessa.RemessaSiopeTarefa;
import es.solbetra.model.SrhCompetenciaModel;

public class RemessaSiopeControlador
{

    /**
     * Used to open each Conexao and to build the BOs and the task manager.
     */
    private AuxSessionModel auxSession;

    public RemessaSiopeControlador(AuxSessionModel auxSession)
    {
        this.auxSession = auxSession;
    }

    public RemessaSiopeFormulario carregarTela(RemessaSiopeFormulario formulario)
    {
        try (Conexao conexao = new Conexao(auxSession))
        {
            if (formulario == null)
            {
                formulario = new RemessaSiopeFormulario();
            }

            // If either the year or the month is missing, both are taken from the current
            // competence, so the pair always comes from one source.
            if (formulario.getAno() == null || formulario.getMes() == null)
            {
                // A DaoBase is built over this call's connection just for the competence lookup.
                SrhCompetenciaModel competencia = new CompetenciaBO(new DaoBase(conexao, auxSession)).getCompetenciaAtual();
                formulario.setAno(competencia.getNrAnoCompetencia());
                formulario.setMes(competencia.getNrMesCompetencia());
            }

            return formulario;
        }
    }

    public RemessaSiopeFormulario gerarArquivo(RemessaSiopeFormulario formulario)
    {
        try (Conexao conexao = new Conexao(auxSession))
        {
            // The messages are stored on the form before the early return, so the caller can see
            // why no file was generated.
            formulario.setEsMensagens(validacoesGerarRemessa(formulario, conexao));

            if (formulario.getEsMensagens().contemAvisoOuErro())
            {
                return formulario;
            }

            // The task receives the whole form and runs in a new thread. The method returns before
            // the file exists, and the form carries no result of the generation.
            RemessaSiopeTarefa tarefa = new RemessaSiopeTarefa(formulario);
            GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
            gerenciador.executaTarefaEmNovaThread();

            return formulario;
        }
    }

    /**
     * Validações de remessa siope.
     * <br><br>
     * 
     * Valida se mês esta preenchido;<br>
     * Valida se ano esta preenchido;<br>
     * Validar se existe Configuração da Fonte de recurso;<br>
     * Validar se existe remessa mensal contabil;<br>
     * 
     * 
     * @param formulario
     * @param conexao
     *            Conexão com o banco de dados.
     * @return EsMensagens
     */
    private EsMensagens validacoesGerarRemessa(RemessaSiopeFormulario formulario, Conexao conexao)
    {
        // All checks run even after an earlier failure, so every problem is reported together.
        EsMensagens validacoes = new EsMensagens();
        if (formulario.getMes() == null)
        {
            validacoes.adicionarNovoErro("Mês da competência não preenchido.");
        }
        if (formulario.getAno() == null)
        {
            validacoes.adicionarNovoErro("Ano da competência não preenchido.");
        }

        // A count of 0 means no fund-source configuration exists, and the remittance is refused.
        Integer quantidadeConfiguracoes = new RemessaSiopeBO(conexao, auxSession).buscarQuantidadeConfiguracaoFonteRecursoSiope();

        if (quantidadeConfiguracoes == 0)
        {
            validacoes.adicionarNovoErro("Não existe configuração para fonte de recurso Siope.");
        }

        // Counts the monthly accounting remittances for the competence built from the form's year
        // and month; a count of 0 adds an error.
        Integer quantidadeRemessaContabil = new RemessaSiopeBO(conexao, auxSession).quantidadeRemessaContabilPorCompetencia(new Competencia(formulario.getAno(), formulario.getMes()));

        if (quantidadeRemessaContabil == 0)
        {
            validacoes.adicionarNovoErro("Não existe remessa contábil mensal para a competência informada.");
        }

        return validacoes;
    }

}
