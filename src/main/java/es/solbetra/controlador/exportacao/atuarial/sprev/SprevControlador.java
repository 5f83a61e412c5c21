/*
 * Prepares the form for a second actuarial export and launches it as a background task.
 * carregarTela fills the form with options for every pension fund, the generation types from
 * TpGeracaoAtuarialSprevType, and the months. gerar validates the form according to the chosen
 * generation type: some types need a single month and year, others a range of competencies. Only
 * when no error is recorded does it build a criteria summary and run a SprevTarefa on a new thread
 * through GerenciadorDeTarefas. Database lookups each open their own Conexao using the session
 * kept since construction.
 */
package es.solbetra.controlador.exportacao.atuarial.sprev;

import es.brucutu.business.MesType;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.previdencia.PrevidenciaBO;
import es.solbetra.model.SrhPrevidenciaModel;

import java.util.ArrayList;
import java.util.List;

public class SprevControlador {

    /**
     * Session used for every Conexao, DaoBase and task manager; it is assigned only in the
     * constructor.
     */
    private AuxSessionModel auxSession;

    public SprevControlador(AuxSessionModel auxSession) {
        this.auxSession = auxSession;
    }

    /**
     * Unlike the other export screen, this one sets no default competency and no generation flags.
     * It only loads the three option lists into a new or existing form.
     */
    public FormularioSprev carregarTela(FormularioSprev formulario){

        if (formulario == null) {
            formulario = new FormularioSprev();
        }

        formulario.setOpcoesPrevidencia(carregarOpcoesPrevidencia());

        formulario.setOpcoesTpGeracaoAtuarialSprev(TpGeracaoAtuarialSprevType.getOpcoes());

        formulario.setOpcoesMes(MesType.getOpcoes());

        return formulario;
    }

    /**
     * Every fund is included here with no type filter. Each is labelled "number - name" and the
     * list is sorted ascending by that label ("texto").
     */
    private List<OpcaoParaSelect> carregarOpcoesPrevidencia() {
        try (Conexao conexao = new Conexao(auxSession)) {

            List<OpcaoParaSelect> opcoesPrevidencia = new ArrayList<>();

            List<SrhPrevidenciaModel> listPrevidenciaModel = new PrevidenciaBO(new DaoBase(conexao, auxSession)).getAllPrevidencias();

            for (SrhPrevidenciaModel prev : listPrevidenciaModel) {
                opcoesPrevidencia.add(new OpcaoParaSelect(prev.getIdPrevidencia(), prev.getNrPrevidencia() + " - " + prev.getNmPrevidencia()));
            }

            return Ordenador.ordenarAsc(opcoesPrevidencia, new String[] {"texto"});
        }
    }

    /**
     * Returns the same form with any validation errors attached. When there are no errors, the
     * task starts on another thread and this method returns without waiting for it.
     */
    public FormularioSprev gerar(FormularioSprev formulario) {
        formulario = validarGeracaoArquivo(formulario);

        if(!formulario.getEsMensagens().contemErro()) {
            SprevTarefa tarefa = new SprevTarefa(formulario, obterCriteriosSelecao(formulario));
            GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
            gerenciador.executaTarefaEmNovaThread();
        }

        return formulario;
    }

    /**
     * A missing generation type records one error and skips all other checks. SERVIDORES_ATIVOS,
     * APOSENTADOS, PENSIONISTAS and DEPENDENTES require a year and a month. The three death,
     * termination and cessation types require both competencies to pass ehCompetenciaValida. Any
     * other type gets no further check. For example, APOSENTADOS with no year and a month of 5
     * records only the "Ano" error.
     */
    private FormularioSprev validarGeracaoArquivo(FormularioSprev formulario){
        EsMensagens esMensagens = formulario.getEsMensagens();

        if (formulario.getTpGeracaoAtuarialSprevType() == null){
            esMensagens.adicionarNovoErroNaoNulo("Tipo Arquivo Geracao");
        }

        // This guard is required because the checks below call equals on the type itself.
        if (formulario.getTpGeracaoAtuarialSprevType() != null) {
            if (formulario.getTpGeracaoAtuarialSprevType().equals(TpGeracaoAtuarialSprevType.SERVIDORES_ATIVOS)
                    || formulario.getTpGeracaoAtuarialSprevType().equals(TpGeracaoAtuarialSprevType.APOSENTADOS)
                    || formulario.getTpGeracaoAtuarialSprevType().equals(TpGeracaoAtuarialSprevType.PENSIONISTAS)
                    || formulario.getTpGeracaoAtuarialSprevType().equals(TpGeracaoAtuarialSprevType.DEPENDENTES)) {

                if (formulario.getAno() == null) {
                    esMensagens.adicionarNovoErroNaoNulo("Ano");
                }

                if (formulario.getMes() == null) {
                    esMensagens.adicionarNovoErroNaoNulo("Mes");
                }
            }

            if (formulario.getTpGeracaoAtuarialSprevType().equals(TpGeracaoAtuarialSprevType.SERVIDORES_FALECIDOS_EXONERADOS)
                    || formulario.getTpGeracaoAtuarialSprevType().equals(TpGeracaoAtuarialSprevType.APOSENTADOS_FALECIDOS)
                    || formulario.getTpGeracaoAtuarialSprevType().equals(TpGeracaoAtuarialSprevType.PENSIONISTAS_FALECIDOS_CESSADOS)) {

                if (!formulario.getCompetenciaInicial().ehCompetenciaValida()) {
                    esMensagens.adicionarNovoErroNaoNulo("Competência Inicial");
                }

                if (!formulario.getCompetenciaFinal().ehCompetenciaValida()) {
                    esMensagens.adicionarNovoErroNaoNulo("Competência Final");
                }
            }
        }
        return formulario;
    }

    /**
     * Lines are separated by "\n", not CRLF. The method calls methods on the generation type
     * without a null check, so it depends on validation having rejected a missing type before
     * gerar calls it.
     */
    private String obterCriteriosSelecao(FormularioSprev formulario) {
        StringBuilder parametros = new StringBuilder();

        parametros.append("Atuarial Sprev - " + formulario.getTpGeracaoAtuarialSprevType().getDescription());

        // The four month/year types take the else branch and print "mes/ano". Every other type,
        // including one that validation did not check, prints the initial and final competencies.
        if(!formulario.getTpGeracaoAtuarialSprevType().equals(TpGeracaoAtuarialSprevType.APOSENTADOS)
                && !formulario.getTpGeracaoAtuarialSprevType().equals(TpGeracaoAtuarialSprevType.PENSIONISTAS)
                && !formulario.getTpGeracaoAtuarialSprevType().equals(TpGeracaoAtuarialSprevType.SERVIDORES_ATIVOS)
                && !formulario.getTpGeracaoAtuarialSprevType().equals(TpGeracaoAtuarialSprevType.DEPENDENTES)){

            parametros.append("\n");
            parametros.append("Competência Inicial: ");
            parametros.append(formulario.getCompetenciaInicial().getMes() + "/" + formulario.getCompetenciaInicial().getAno());

            parametros.append("\n");
            parametros.append("Competência Final: ");
            parametros.append(formulario.getCompetenciaFinal().getMes() + "/" + formulario.getCompetenciaFinal().getAno());
        }else{
            parametros.append("\n" + formulario.getMes() + "/" + formulario.getAno());
        }

        // A null fund id prints "Não selecionado". Otherwise the fund is fetched with its own
        // short-lived connection to print its number and name.
        if (formulario.getIdPrevidencia() == null) {
            parametros.append("\nPrevidência: Não selecionado ");
        } else {
            try (Conexao conexao = new Conexao(auxSession)) {
                SrhPrevidenciaModel previdencia = (SrhPrevidenciaModel) conexao.buscar(SrhPrevidenciaModel.class, formulario.getIdPrevidencia());
                parametros.append("\nPrevidência: " + previdencia.getNrPrevidencia() + " - " + previdencia.getNmPrevidencia());
            }
        }

        // The id only decides whether a lotação is shown. The printed code and name come from
        // fields already held on the form, with no database lookup.
        if (formulario.getIdLocalExercicio() == null) {
            parametros.append("\nLotação: Não selecionado ");
        } else {
            parametros.append("\nLotação: " + formulario.getCodLocal() + " - " + formulario.getNomeLocal());
        }

        return parametros.toString();
    }

}
