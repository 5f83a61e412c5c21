/*
 * Validates an actuarial export request form and, when no error was recorded, hands a
 * ExportacaoAtuarialSisprevTarefa built from it to GerenciadorDeTarefas through
 * executaTarefaEmNovaThread. novo builds the starting form preset to the current competência, and
 * both paths use the AuxSessionModel given to the constructor.
 */
package es.solbetra.controlador.exportacao.atuarial.sisprev;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.model.SrhCompetenciaModel;

public class ExportacaoAtuarialSisprevControlador
{
    private AuxSessionModel auxSession;

    public ExportacaoAtuarialSisprevControlador(AuxSessionModel auxSession)
    {
        this.auxSession = auxSession;
    }

    public ExportacaoAtuarialSisprevFormulario gerar(ExportacaoAtuarialSisprevFormulario formulario)
    {
        // validar writes into the form's own EsMensagens, so the contemErro check right after sees
        // the errors it just added; the same form is returned either way and carries any messages
        // back to the caller.
        formulario = validar(formulario);

        if (!formulario.getEsMensagens().contemErro())
        {
            ExportacaoAtuarialSisprevTarefa tarefa = new ExportacaoAtuarialSisprevTarefa(formulario);
            GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
            gerenciador.executaTarefaEmNovaThread();

        }

        return formulario;
    }

    private ExportacaoAtuarialSisprevFormulario validar(ExportacaoAtuarialSisprevFormulario formulario)
    {
        EsMensagens esMensagens = formulario.getEsMensagens();

        // Each check runs on its own and errors pile up: a null ano with mes 13 gives two
        // messages, and one true generation flag out of the three is enough to pass the last
        // check.
        if (formulario.getAno() == null)
        {
            esMensagens.adicionarNovoErro("Ano da Competência inválido");
        }
        if (formulario.getMes() == null || formulario.getMes() < 1 || formulario.getMes() > 12)
        {
            esMensagens.adicionarNovoErro("Mês da Competência inválido");
        }

        if (!formulario.getGerarAtivos() && !formulario.getGerarAposentados() && !formulario.getGerarPensionistas())
        {
            esMensagens.adicionarNovoErro("Tipo de Geração");
        }

        return formulario;
    }

    public ExportacaoAtuarialSisprevFormulario novo()
    {
        ExportacaoAtuarialSisprevFormulario previdenciaAtuarial = new ExportacaoAtuarialSisprevFormulario();
        // The connection only serves to read the current competência and is closed by
        // try-with-resources before the form is returned.
        try (Conexao conexao = new Conexao(auxSession);)
        {
            DaoBase dao = new DaoBase(conexao, auxSession);
            SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
            previdenciaAtuarial.setMes(competenciaAtual.getNrMesCompetencia());
            previdenciaAtuarial.setAno(competenciaAtual.getNrAnoCompetencia());
        }
        return previdenciaAtuarial;
    }

}
