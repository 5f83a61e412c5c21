/*
 * Backs the accounting remittance screens: it loads the edit form, lists the remittances for a
 * month and year, checks inserts and deletes, starts generation, and serves the remittance file
 * and the task log. Each public method opens its own Conexao in try-with-resources and builds
 * DaoBase instances and business objects over that connection's entity manager, so nothing
 * database-related outlives the call. The session model held by the controller supplies context to
 * every connection, DAO and task manager. Forms come in, are filled or given messages through
 * getEsMensagens, and are returned to the caller. gerarRemessa runs no checks of its own and does
 * not call validarInsert.
 */
package es.solbetra.controlador.remessacontabil;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.business.MesType;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.gerenciadortarefas.GerenciadorTarefaBO;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.scp55.model.Scp55LoteSrhModel;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.ExercicioModel;
import es.model.sgpm.types.TipoEntidadeType;
import es.solbetra.business.calculo.ferias.CalculoFeriasDAO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.business.remessa.contabil.configuracoes.LoteContabilBO;
import es.solbetra.business.remessa.contabil.geracaoremessa.DownloadRemessaContabilBO;
import es.solbetra.business.remessa.contabil.geracaoremessa.RemessaContabilBO;
import es.solbetra.business.remessa.contabil.task.GeracaoRemessaContabilTarefa;
import es.solbetra.business.util.TagHtmlUtil;
import es.solbetra.controlador.remessacontabil.gerenciar.RemessaContabilVO;
import es.solbetra.controlador.remessacontabil.modelview.FormularioEdicaoRemessaContabil;
import es.solbetra.controlador.remessacontabil.modelview.FormularioListagemRemessaContabil;
import es.solbetra.controlador.remessacontabil.validacao.CondicaoConfiguracaoIntegracaoContabilValidator;
import es.solbetra.controlador.remessacontabil.validacao.ConfiguracaoExercicioIntegracaoContabilValidator;
import es.solbetra.controlador.remessacontabil.validacao.ExistenciaCalculosValidator;
import es.solbetra.controlador.remessacontabil.validacao.RemessaContabilValidator;
import es.solbetra.controlador.remessacontabil.validacao.ValidarConfiguracaoContabilProvisao;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.integracaocontabil.SrhRemessaContabilModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpStatusRemessaContabilType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class RemessaContabilControlador {

    /**
     * Passed to every Conexao, DaoBase and task manager; also supplies the master flag and the
     * entity code used when checking for running generations.
     */
    private AuxSessionModel auxSession;

    public RemessaContabilControlador(AuxSessionModel auxSession) {
        this.auxSession = auxSession;
    }

    /**
     * A null form is replaced by a new one, and the lot options are always loaded. With no
     * remittance id the form is returned for a new remittance. Otherwise period, calculation type,
     * lot id and the centralization flag are copied from the stored remittance.
     */
    public FormularioEdicaoRemessaContabil carregarTela(FormularioEdicaoRemessaContabil formulario) {
        if (formulario == null) {
            formulario = new FormularioEdicaoRemessaContabil();
        }
        formulario.setEhEsmaster(auxSession.getIsEsMaster());
        try (Conexao conexao = new Conexao(auxSession)) {
            List<Scp55LoteSrhModel> lotes = new LoteContabilBO(new DaoBase(conexao.getEntityManager(), auxSession)).getAllLotes();
            formulario.setLotesContabil(montaOpcaoParaSelectLoteContabil(lotes));
            // Returning inside the try block still closes the connection.
            if (formulario.getIdRemessaContabil() == null) {
                return formulario;
            }

            SrhRemessaContabilModel remessaContabil = conexao.buscar(SrhRemessaContabilModel.class, formulario.getIdRemessaContabil());

            formulario.setDtInicioPeriodo(remessaContabil.getDtInicioPeriodo());
            formulario.setDtFimPeriodo(remessaContabil.getDtFimPeriodo());
            formulario.setTpCalculo(remessaContabil.getTpCalculo());
            formulario.setIdLoteSrh(remessaContabil.getLoteContabil().getIdLoteSrh());
            formulario.setEntidadeCentralizadaNaPrefeitura(obterEntidadeCentralizadaNaPrefeitura(conexao, remessaContabil));
        }
        return formulario;
    }

    /**
     * Gives true only when the remittance's entity is not the prefeitura and the prefeitura has an
     * exercise whose year equals the remittance's competence year and whose flag is "1". For
     * example, a competence in year 2023 and a prefeitura exercise for 2023 flagged "1" gives
     * true. A PREFEITURA remittance gives false without any query.
     */
    private Boolean obterEntidadeCentralizadaNaPrefeitura(Conexao conexao, SrhRemessaContabilModel remessa) {

        Integer anoDaCompetenciaDaRemessa = remessa.getCompetencia().getNrAnoCompetencia();
        String camaraCentralizadaNaPrefeitura = "1";

        if (!remessa.getEntidade().getTipoEntidade().equals(TipoEntidadeType.PREFEITURA)) {
            EntidadeModel prefeitura = null;
            // Any failure of the lookup is rethrown as an ExceptionBusiness with a user-facing
            // message, and the original exception is not attached.
            try {
                prefeitura = obterEntidadePrefeitura(conexao);
            } catch (Exception e) {

                throw new ExceptionBusiness("Existe um erro de no cadastro desta Entidade. Entrar em contato com a Contoso.");
            }

            // With no prefeitura registered, the entity cannot be centralized in it, so the answer
            // is false.
            if (prefeitura == null) {
                return false;
            }

            for (ExercicioModel exercicio : prefeitura.getExercicioCollection()) {
                // Both sides are unboxed with intValue because == on two Integer objects would
                // compare references.
                if (exercicio.getPk().getExercicio().intValue() == anoDaCompetenciaDaRemessa.intValue()
                        && camaraCentralizadaNaPrefeitura.equals(exercicio.getFlagCamaraCentralizada())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Runs a JPQL query for the entity whose tipoEntidade is PREFEITURA, binding the type as a
     * named parameter, and expects a single result.
     */
    private EntidadeModel obterEntidadePrefeitura(Conexao conexao) {
        final ConsultaComParametros consulta = new ConsultaComParametros(EntidadeModel.class);

        consulta.concatenar(" SELECT ");
        consulta.concatenar("   entidade ");
        consulta.concatenar(" FROM ");
        consulta.concatenar("   EntidadeModel entidade ");
        consulta.concatenar(" WHERE ");
        consulta.concatenar("   entidade.tipoEntidade = :tipoEntidade");
        consulta.adicionarParametro("tipoEntidade", TipoEntidadeType.PREFEITURA);

        return conexao.buscarResultadoUnico(consulta);
    }

    /**
     * When the form is null, its month and year default to the current competence. The competence
     * for the chosen month and year is then resolved, and the listing receives it even when it is
     * null.
     */
    public FormularioListagemRemessaContabil listar(FormularioListagemRemessaContabil formulario) {
        try (Conexao conexao = new Conexao(auxSession)) {
            if (formulario == null) {
                formulario = new FormularioListagemRemessaContabil();
                SrhCompetenciaModel competencia = new CompetenciaBO(new DaoBase(conexao.getEntityManager(), auxSession)).getCompetenciaAtual();
                formulario.setMes(MesType.getType(competencia.getNrMesCompetencia()));
                formulario.setAno(competencia.getNrAnoCompetencia());
            }

            // Avisa sobre INSS de férias calculadas em competência anterior que ficou pendente nesta competência.
            SrhCompetenciaModel competencia = new CompetenciaBO(new DaoBase(conexao.getEntityManager(), auxSession))
                    .getCompetencia(formulario.getMes().getValue(), formulario.getAno());

            // The INSS warning is only checked when a persisted competence exists for that month
            // and year.
            if (competencia != null && competencia.getIdCompetencia() != null) {
                List<Integer> matriculasComInssPendente = new CalculoFeriasDAO(conexao.getEntityManager(), auxSession)
                        .getMatriculasComInssFeriasPendentePorCompetencia(competencia);

                if (!matriculasComInssPendente.isEmpty()) {
                    // Registration numbers are joined with ", ", so pending numbers 101 and 205
                    // appear as "101, 205." in the popup.
                    formulario.getEsMensagens().adicionarNovoAvisoPopup("Existe valor de INSS (servidor e patronal) de f\u00e9rias pendente nesta compet\u00eancia,"
                            + TagHtmlUtil.getQUEBRA_LINHA_HTML()
                            + "referente a f\u00e9rias calculadas em compet\u00eancia anterior, para a(s) matr\u00edcula(s): "
                            + matriculasComInssPendente.stream().map(String::valueOf).collect(Collectors.joining(", "))
                            + "." + TagHtmlUtil.getQUEBRA_2LINHAS_HTML()
                            + "Gere a Remessa de F\u00e9rias desta compet\u00eancia para incluir o valor pendente.");
                }
            }

            RemessaContabilBO bo = new RemessaContabilBO(new DaoBase(conexao.getEntityManager(), auxSession));
            formulario.setListaRemessaContabilVO(bo.getRemessasContabeis(formulario, competencia));
        }
        return formulario;
    }

    /**
     * Only adds an error when the remittance's status is not GERADO, naming that status; nothing
     * is deleted here, and the caller must check the messages.
     */
    public FormularioEdicaoRemessaContabil validarDelete(FormularioEdicaoRemessaContabil formulario) {
        try (Conexao conexao = new Conexao(auxSession)) {
            SrhRemessaContabilModel remessa = conexao.buscar(SrhRemessaContabilModel.class, formulario.getIdRemessaContabil());
            TpStatusRemessaContabilType status = TpStatusRemessaContabilType.getType(remessa.getStatus());
            if (!status.equals(TpStatusRemessaContabilType.GERADO)) {
                formulario.getEsMensagens().adicionarNovoErro("N\u00e3o \u00e9 poss\u00edvel excluir a remessa no status " + status.getDescription());
            }
        }
        return formulario;
    }

    /**
     * All four validators always run in this order on the shared connection, each adding its
     * messages to the form.
     */
    public FormularioEdicaoRemessaContabil validarInsert(FormularioEdicaoRemessaContabil formulario) {
        try (Conexao conexao = new Conexao(auxSession)) {

            formulario.getEsMensagens().adicionar(new RemessaContabilValidator(conexao, auxSession, formulario).validar());
            formulario.getEsMensagens().adicionar(new ConfiguracaoExercicioIntegracaoContabilValidator(conexao, auxSession, formulario).validar());
            formulario.getEsMensagens().adicionar(new CondicaoConfiguracaoIntegracaoContabilValidator(conexao, auxSession, formulario).validar());
            formulario.getEsMensagens().adicionar(new ExistenciaCalculosValidator(conexao, auxSession, formulario).validar());

            // Só verifica remessa em execução para a entidade quando as validações anteriores passaram.
            if (!formulario.getEsMensagens().contemAvisoOuErro()) {
                // Uses the entity code from the session; the checker's messages are added only
                // when it reports a running generation.
                ExisteRemessaContabilEmExecucaoRetorno existeCalculoEmExecucao = new ExisteRemessaContabilEmExecucaoVerificador()
                        .existeTarefaEmExecucaoPorEntidade(auxSession.getCodEntidade(), formulario);
                if (existeCalculoEmExecucao.getExiste()) {
                    formulario.getEsMensagens().adicionar(existeCalculoEmExecucao.getEsMensagens());
                }
            }

            // Valida as configurações contábeis para o tipo provisão
            if (formulario.getTpCalculo().equals(TpCalculoType.PROVISAO)) {
                // This check runs even when the earlier validations already produced errors.
                formulario.getEsMensagens().adicionar(new ValidarConfiguracaoContabilProvisao(conexao, auxSession, formulario).validar());
            }
        }
        return formulario;
    }

    /**
     * Builds the task from the form, attaches the readable criteria text, and starts it on a new
     * thread, returning at once. The returned form does not reflect how the generation ends.
     */
    public FormularioEdicaoRemessaContabil gerarRemessa(FormularioEdicaoRemessaContabil formulario) {

        GeracaoRemessaContabilTarefa geracaoRemessaTask = new GeracaoRemessaContabilTarefa(formulario);

        geracaoRemessaTask.setCriteriosSelecao(getCriteriosSelecao(formulario));

        GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(geracaoRemessaTask, auxSession);

        gerenciador.executaTarefaEmNovaThread();

        return formulario;
    }
    
    /**
     * Produces three lines: the calculation type description right after "Tipo de Cálculo:" with
     * no space, then the start and end dates, each formatted dd/MM/yyyy.
     */
    private String getCriteriosSelecao(FormularioEdicaoRemessaContabil formulario) {
        StringBuilder criterios = new StringBuilder();
        criterios.append("Tipo de C\u00e1lculo:" + formulario.getTpCalculo().getDescription());
        criterios.append("\nData In\u00edcio Per\u00edodo: " + TreatDate.formatar(formulario.getDtInicioPeriodo(), "dd/MM/yyyy"));
        criterios.append("\nData Fim Per\u00edodo: " + TreatDate.formatar(formulario.getDtFimPeriodo(), "dd/MM/yyyy"));
        
        return criterios.toString();
    }

    public FormularioEdicaoRemessaContabil downloadArquivoRemessa(FormularioEdicaoRemessaContabil formulario) {
        try (Conexao conexao = new Conexao(auxSession)) {
            // The file bytes are built from the form first; the remittance is then loaded again
            // only to get its lot code for the file name.
            byte[] bytesArquivo = new DownloadRemessaContabilBO(new DaoBase(conexao.getEntityManager(), auxSession)).gerarArquivoDownload(formulario);
            SrhRemessaContabilModel srhRemessaContabilModel = conexao.buscar(SrhRemessaContabilModel.class, formulario.getIdRemessaContabil());
            formulario.setArquivo(new Arquivo(getNomeArquivo(srhRemessaContabilModel), bytesArquivo));
        }
        return formulario;
    }

    /**
     * The name is the lot code, "_", the current time as ddMMyyyy_HHmmss, then ".zip". A lot code
     * 7 generated at 14:05:09 gives 7_<ddMMyyyy>_140509.zip. A new SimpleDateFormat is made per
     * call, so no formatter instance is shared between threads.
     */
    private String getNomeArquivo(SrhRemessaContabilModel srhRemessaContabilModel) {
        StringBuilder nomeArquivo = new StringBuilder();
        nomeArquivo.append(srhRemessaContabilModel.getLoteContabil().getCodLoteSrh());
        nomeArquivo.append("_");
        SimpleDateFormat format = new SimpleDateFormat("ddMMyyyy_HHmmss");
        nomeArquivo.append(format.format(new Date()));
        nomeArquivo.append(".zip");
        return nomeArquivo.toString();
    }

    /**
     * Each lot becomes an option whose value is its id and whose label is "code - name", kept in
     * input order; an empty list gives no options.
     */
    private List<OpcaoParaSelect> montaOpcaoParaSelectLoteContabil(List<Scp55LoteSrhModel> lotes) {
        List<OpcaoParaSelect> opcoes = new ArrayList<>();
        for (Scp55LoteSrhModel lote : lotes) {
            opcoes.add(new OpcaoParaSelect(lote.getIdLoteSrh(), lote.getCodLoteSrh() + " - " + lote.getNome()));
        }
        return opcoes;
    }

    /**
     * Reads the working folder from the system parameters, then has the task manager fetch the
     * file of the task id carried by the VO, and sets it on that same VO.
     */
    public RemessaContabilVO downloadLog(RemessaContabilVO remessaContabilVO) {
        try (Conexao conexao = new Conexao(auxSession)) {
            // Both DaoBase instances here wrap the same entity manager of this connection.
            String pastaDeTrabalho = (new SrhParameterSystemBO(new DaoBase(conexao.getEntityManager(), auxSession)).pastaDeTrabalho());
            remessaContabilVO.setArquivo(new GerenciadorTarefaBO(new DaoBase(conexao.getEntityManager(), auxSession), pastaDeTrabalho)
                    .pegarArquivoDaTarefa(remessaContabilVO.getIdTarefa()));
        }

        return remessaContabilVO;
    }
}
