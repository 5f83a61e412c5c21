/*
 * Prepares the form for an actuarial export and starts a background task that generates it.
 * carregarTela fills the form with RPPS pension-fund options, month options, three generation
 * flags preset to true, and the current competency read from the database. gerar validates the
 * form. Only when the validation records no error does it build a text summary of the chosen
 * criteria and hand a SoftpreviTarefa to a GerenciadorDeTarefas, which runs it on a new thread.
 * Each database access opens its own Conexao in try-with-resources, using the session kept since
 * construction.
 */
package es.solbetra.controlador.exportacao.atuarial.softprevi;

import es.brucutu.business.MesType;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Competencia;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.previdencia.PrevidenciaBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.types.TpPrevidenciaType;

import java.util.ArrayList;
import java.util.List;

public class SoftpreviControlador {

    /**
     * Session passed to every Conexao, DaoBase and task manager built here. It is set once in the
     * constructor.
     */
    private AuxSessionModel auxSession;

    public SoftpreviControlador(AuxSessionModel auxSession) {
        this.auxSession = auxSession;
    }

    /**
     * A null form is replaced by a new one. On a form that is passed in, every call overwrites the
     * options, the competency and the three flags set below. The other three generation flags keep
     * whatever value they had.
     */
    public FormularioSoftprevi carregarTela(FormularioSoftprevi formulario){

        if (formulario == null) {
            formulario = new FormularioSoftprevi();
        }

        formulario.setOpcoesPrevidencia(carregarOpcoesPrevidencia());

        formulario.setOpcoesMes(MesType.getOpcoes());

        formulario.setGerarCadastroServidores(true);
        formulario.setGerarSalariosContribuicoes(true);
        formulario.setGerarCadastroDependentes(true);

        // This connection is separate from the one opened in carregarOpcoesPrevidencia, and it
        // closes as soon as the current competency has been copied into the form.
        try(Conexao conexao = new Conexao(auxSession))
        {
            DaoBase dao = new DaoBase(conexao, auxSession);
            SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
            formulario.setCompetencia(new Competencia(competenciaAtual.getNrAnoCompetencia(), competenciaAtual.getNrMesCompetencia()));
        }

        return formulario;
    }

    /**
     * Lists every pension fund and keeps only those for which previdenciaType(RPPS) is true. Each
     * kept fund becomes an option labelled "number - name"; for example, number 3 named Geral
     * gives "3 - Geral".
     */
    private List<OpcaoParaSelect> carregarOpcoesPrevidencia() {
        try (Conexao conexao = new Conexao(auxSession)) {

            List<OpcaoParaSelect> opcoesPrevidencia = new ArrayList<>();

            List<SrhPrevidenciaModel> listPrevidenciaModel = new PrevidenciaBO(new DaoBase(conexao, auxSession)).getAllPrevidencias();

            for (SrhPrevidenciaModel prev : listPrevidenciaModel) {
                if(prev.previdenciaType(TpPrevidenciaType.RPPS)) {
                    opcoesPrevidencia.add(new OpcaoParaSelect(prev.getIdPrevidencia(), prev.getNrPrevidencia() + " - " + prev.getNmPrevidencia()));
                }
            }

            // Sorting uses the option's "texto" property, so the list is ordered by the visible
            // label, not by id.
            return Ordenador.ordenarAsc(opcoesPrevidencia, new String[] {"texto"});
        }
    }

    /**
     * Validation writes its errors into the form's own EsMensagens, and the same form is returned
     * so the caller can show them. The task runs asynchronously, so this method returns before any
     * file is produced.
     */
    public FormularioSoftprevi gerar(FormularioSoftprevi formulario) {
        formulario = validarGeracaoArquivo(formulario);

        if(!formulario.getEsMensagens().contemErro()) {
            // The criteria summary is built on the calling thread, with its own connection, before
            // the task exists.
            SoftpreviTarefa tarefa = new SoftpreviTarefa(formulario, obterCriteriosSelecao(formulario));
            GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
            gerenciador.executaTarefaEmNovaThread();
        }

        return formulario;
    }

    /**
     * Errors accumulate and are not short-circuited. For example, a form with no year, no month
     * and all six flags null or false records three errors: Ano, Mes and Tipo geração.
     */
    private FormularioSoftprevi validarGeracaoArquivo(FormularioSoftprevi formulario){
        EsMensagens esMensagens = formulario.getEsMensagens();

        if (formulario.getCompetencia().getAno() == null){
            esMensagens.adicionarNovoErroNaoNulo("Ano");
        }

        if (formulario.getCompetencia().getMes() == null){
            esMensagens.adicionarNovoErroNaoNulo("Mes");
        }

        // A flag counts as selected only when it equals Boolean.TRUE, so a null flag counts the
        // same as false.
        if(!Boolean.TRUE.equals(formulario.getGerarCadastroServidores()) && !Boolean.TRUE.equals(formulario.getGerarSalariosContribuicoes())
                && !Boolean.TRUE.equals(formulario.getGerarTempoContribuicaoAnterior()) && !Boolean.TRUE.equals(formulario.getGerarSalariosVerbas())
                && !Boolean.TRUE.equals(formulario.getGerarCadastroDependentes()) && !Boolean.TRUE.equals(formulario.getGerarRegistroAfastamentos())){
            esMensagens.adicionarNovoErroNaoNulo("Tipo geração");
        }

        return formulario;
    }

    /**
     * Builds one "label: value" line per criterion, each ended by CRLF, including the last. Mês
     * and Ano call toString directly, which relies on validarGeracaoArquivo having already
     * rejected null values when this is reached through gerar.
     */
    private String obterCriteriosSelecao(FormularioSoftprevi formulario) {
        StringBuilder parametros = new StringBuilder();

        try (Conexao conexao = new Conexao(auxSession)) {
            SrhPrevidenciaModel previdencia = conexao.buscar(SrhPrevidenciaModel.class, formulario.getIdPrevidencia());
            parametros.append("Atuarial Softprevi - " + (previdencia == null ? "Todos" : previdencia.getNrPrevidencia() + " - " + previdencia.getNmPrevidencia()));
        }
        // The remaining lines need no database access, so they are appended after the connection
        // has closed.
        parametros.append("\r\n");
        parametros.append("Mês: " + formulario.getCompetencia().getMes().toString());
        parametros.append("\r\n");
        parametros.append("Ano: " + formulario.getCompetencia().getAno().toString());
        parametros.append("\r\n");
        parametros.append("Primeira carga: " + SoftpreviUtils.getSimOuNao(formulario.isPrimeiraCargaServidor()));
        parametros.append("\r\n");
        parametros.append("Gerar Cadastro de servidores: " + SoftpreviUtils.getSimOuNao(formulario.getGerarCadastroServidores()));
        parametros.append("\r\n");
        parametros.append("Gerar Salários e Contribuições: " + SoftpreviUtils.getSimOuNao(formulario.getGerarSalariosContribuicoes()));
        parametros.append("\r\n");
        parametros.append("Gerar Cadastro de dependentes: " + SoftpreviUtils.getSimOuNao(formulario.getGerarCadastroDependentes()));
        parametros.append("\r\n");
        parametros.append("Gerar Tempo de contribuição anterior ao vínculo com o Ente: " + SoftpreviUtils.getSimOuNao(formulario.getGerarTempoContribuicaoAnterior()));
        parametros.append("\r\n");
        parametros.append("Gerar Registro de afastamentos: " + SoftpreviUtils.getSimOuNao(formulario.getGerarRegistroAfastamentos()));
        parametros.append("\r\n");
        parametros.append("Gerar Salários discriminados por verbas/eventos: " + SoftpreviUtils.getSimOuNao(formulario.getGerarSalariosVerbas()));
        parametros.append("\r\n");

        return parametros.toString();
    }

}
