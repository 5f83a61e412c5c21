/*
 * Manages movements of alternative codes (verba alternativa) for one session's entity. It loads
 * and lists them by competence (year and month), validates and saves or deletes single records,
 * imports them from an uploaded file or from accounting, and deletes them in bulk with a CSV log.
 * Most public methods open their own Conexao in try-with-resources and pass it to the BO classes.
 * Writes run inside a transaction that is rolled back on any exception. Failures are reported by
 * adding messages to the view's EsMensagens instead of being thrown.
 */
package es.solbetra.controlador.movimentoverbaalternativa;

import es.brucutu.business.MesType;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.mensagem.Mensagem;
import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.common.util.VerificaIntegracaoContabilidadeWeb;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.movimentoverbaalternativa.MovimentoVerbaAlternativaBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.controlador.movimentoverbaalternativa.importacao.MovimentoVerbaAlteranativaExcluirEmLoteTarefa;
import es.solbetra.controlador.movimentoverbaalternativa.importacao.MovimentoVerbaAlternativaGravarRegistros;
import es.solbetra.controlador.movimentoverbaalternativa.importacao.MovimentoVerbaAlternativaImportacaoLinha;
import es.solbetra.controlador.movimentoverbaalternativa.importacao.MovimentoVerbaAlternativaImportacaoParser;
import es.solbetra.controlador.movimentoverbaalternativa.importacao.MovimentoVerbaAlternativaImportacaoResultado;
import es.solbetra.controlador.movimentoverbaalternativa.importacao.diariacontabilidade.VerbaAlternativaImportarDiariaContabilidadeFormulario;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.SrhVerbaAlternativaModel;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class MovimentoVerbaAlternativaControlador {

    /**
     * Session context whose entity code scopes the queries; it is handed to each BO and helper
     * built here.
     */
    private AuxSessionModel auxSession;

    public MovimentoVerbaAlternativaControlador(AuxSessionModel auxSession) {
        this.auxSession = auxSession;
    }

    /**
     * With an id, the stored record is reloaded and replaces the incoming view entirely, so any
     * other fields typed by the caller are dropped. Without an id, only a missing year or month is
     * filled with the current competence.
     */
    public MovimentoVerbaAlternativaModelView carregarTela(MovimentoVerbaAlternativaModelView modelView) {
        if (modelView == null) {
            modelView = new MovimentoVerbaAlternativaModelView();
        }

        try (Conexao conexao = new Conexao(this.auxSession)) {
            if (modelView.getIdMovimentoVerbaAlternativa() != null) {
                modelView.setCodEntidade(this.auxSession.getCodEntidade());
                // codEntidade is set first because the BO lookup uses the view as its criteria,
                // including the entity.
                modelView = new MovimentoVerbaAlternativaModelView(new MovimentoVerbaAlternativaBO(conexao).buscar(modelView));
            }
            // Preenche filtro
            else if (modelView.getNrAno() == null || modelView.getNrMes() == null) {
                SrhCompetenciaModel competenciaAtual = new CompetenciaBO(this.auxSession, conexao).getCompetenciaAtual();
                modelView.setNrAno(competenciaAtual.getNrAnoCompetencia());
                modelView.setNrMes(competenciaAtual.getNrMesCompetencia());
            }
        }
        return modelView;
    }

    /**
     * Delegates paging to the BO with the given page number, page size and exporting flag. The
     * result keeps the BO's total count while replacing the page's models with view objects.
     */
    public FormularioMovimentoVerbaAlternativaListagem listar(FormularioMovimentoVerbaAlternativaListagem modelView, Integer numeroPagina, Integer tamanhoPagina, Boolean exporting) {
        if (modelView == null) {
            modelView = new FormularioMovimentoVerbaAlternativaListagem();
        }

        try (Conexao conexao = new Conexao(this.auxSession)) {
            // Por padrão sempre pesquisa a competência corrente.
            if (modelView.getNrMes() == null || modelView.getNrAno() == null) {
                SrhCompetenciaModel competenciaAtual = new CompetenciaBO(this.auxSession, conexao).getCompetenciaAtual();
                modelView.setNrAno(competenciaAtual.getNrAnoCompetencia());
                modelView.setNrMes(competenciaAtual.getNrMesCompetencia());
            }

            // Always overwrites the entity with the session's one, so a listing never uses an
            // entity code sent by the caller.
            modelView.setCodEntidade(this.auxSession.getCodEntidade());
            Paginacao<SrhMovimentoVerbaAlternativaModel> verbas = new MovimentoVerbaAlternativaBO(conexao).buscarMovimentoVerbaAlternativaPaginado(modelView, numeroPagina, tamanhoPagina, exporting);
            modelView.setPaginacao(new Paginacao<>(converterModelEmModelView(verbas.getRegistros()), verbas.getQuantidadeTotal()));
        }
        return modelView;
    }

    /**
     * Sorting by matricula happens after paging, so it orders only the records of the fetched
     * page, not the whole result set.
     */
    private List<MovimentoVerbaAlternativaModelView> converterModelEmModelView(List<SrhMovimentoVerbaAlternativaModel> registros) {
        List<MovimentoVerbaAlternativaModelView> listaModelView = new ArrayList<>();
        for (SrhMovimentoVerbaAlternativaModel registro : registros) {
            listaModelView.add(new MovimentoVerbaAlternativaModelView(registro));
        }
        return Ordenador.ordenarAsc(listaModelView, "matricula");
    }

    /**
     * Nothing is written when validation yields any warning or error; the view returns with those
     * messages and no transaction is opened.
     */
    public MovimentoVerbaAlternativaModelView gravar(MovimentoVerbaAlternativaModelView modelView) {
        try (Conexao conexao = new Conexao(this.auxSession)) {
            // Valida
            EsMensagens validacoes = validar(conexao, modelView);
            if (validacoes.contemAvisoOuErro()) {
                modelView.setEsMensagens(validacoes);
                return modelView;
            }

            // Salta da model view para model
            conexao.beginTransaction();
            try {
                SrhMovimentoVerbaAlternativaModel movimentoVerbaAlternativa = this.instanciarModel(conexao, modelView);
                // A null id means a new record, so it is inserted; otherwise the row with that id
                // is updated. The success message differs accordingly.
                if (movimentoVerbaAlternativa.getIdMovimentoVerbaAlternativa() == null) {
                    conexao.inserir(movimentoVerbaAlternativa);
                    modelView.getEsMensagens().adicionarNovoSucessoInsercao();
                }
                else {
                    conexao.atualizar(movimentoVerbaAlternativa);
                    modelView.getEsMensagens().adicionarNovoSucessoAtualizacao();
                }
                conexao.commitTransaction();
            }
            catch (Exception e) {
                e.printStackTrace();
                conexao.rollbackTransaction();
                modelView.getEsMensagens().adicionarNovoErro("Erro ao gravar Movimento Código Alternativo", e);
            }
            // zerarCadastro is applied to the returned view on both the success path and the
            // failure path.
            return modelView.zerarCadastro();
        }
    }

    /**
     * Builds a fresh model from the view, resolving related entities through the open connection.
     * The person is looked up by matricula, not by the idPessoaPublica that validar checks. Month
     * and year are unboxed here, which relies on validar having rejected null values.
     */
    private SrhMovimentoVerbaAlternativaModel instanciarModel(Conexao conexao, MovimentoVerbaAlternativaModelView modelView) {
        SrhMovimentoVerbaAlternativaModel movimento = new SrhMovimentoVerbaAlternativaModel();

        movimento.setIdMovimentoVerbaAlternativa(modelView.getIdMovimentoVerbaAlternativa());

        SrhPessoaPublicaModel pessoaPublica = new SrhPessoaPublicaBO(this.auxSession, conexao).getPessoaPublicaByMatriculaSemRescisaoCompetenciaAnterior(modelView.getMatricula());
        movimento.setPessoaPublica(pessoaPublica);

        movimento.setValor(modelView.getValor());
        movimento.setDataPagamento(modelView.getDataPgto());
        movimento.setTipoCalculo(modelView.getTipoCalculo());

        SrhCompetenciaModel competencia = new CompetenciaBO(this.auxSession, conexao).getCompetencia(modelView.getNrMes().intValue(), modelView.getNrAno().intValue());
        SrhVerbaAlternativaModel verbaAlternativa = (SrhVerbaAlternativaModel) conexao.buscar(SrhVerbaAlternativaModel.class, modelView.getIdVerbaAlternativa());

        movimento.setVerbaAlternativa(verbaAlternativa);
        movimento.setCompetencia(competencia);
        movimento.setTipoCalculo(modelView.getTipoCalculo());

        // Cada registro cadastrado deve gerar um "agrupamento" de lançamento.
        Integer proximoIdAgrupamento = conexao.getNextSequence("SRH_MOVVERBAALT_IDAGRUPADOR");
        movimento.setIdAgrupadorLancamento(proximoIdAgrupamento);

        return movimento;
    }

    /**
     * Every missing-field check runs, so the user sees all empty fields at once instead of only
     * the first.
     */
    private EsMensagens validar(Conexao conexao, MovimentoVerbaAlternativaModelView modelView) {
        EsMensagens esMensagens = new EsMensagens();
        if (modelView.getNrAno() == null || modelView.getNrMes() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Competência");
        }

        if (modelView.getIdPessoaPublica() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Matrícula");
        }

        if (modelView.getIdVerbaAlternativa() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Código Alternativo");
        }

        if (modelView.getValor() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Valor");
        }
        else {
            // Zero and negative values are rejected. For example, 0.00 and -1.50 both fail, while
            // 0.01 passes.
            if (modelView.getValor().compareTo(BigDecimal.ZERO) <= 0) {
                esMensagens.adicionarNovoErro("Valor deve ser positivo");
            }
        }

        if (modelView.getDataPgto() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Data de Pagamento");
        }

        if (modelView.getTipoCalculo() == null) {
            esMensagens.adicionarNovoErro("ideDmDev eSocial");
        }

        // The duplicate query runs only when all fields are filled, since it searches using those
        // same fields.
        if (!esMensagens.contemAvisoOuErro()) {
            esMensagens.adicionar(validarLancamentoDuplicado(conexao, modelView));
        }

        return esMensagens;
    }

    /**
     * If the system parameter allows repeating a code within a competence, the check is skipped
     * and an empty message set is returned.
     */
    public EsMensagens validarLancamentoDuplicado(Conexao conexao, MovimentoVerbaAlternativaModelView modelView) {
        EsMensagens esMensagens = new EsMensagens();
        SrhParametroModel parametros = new SrhParameterSystemBO(new DaoBase(conexao, this.auxSession)).carregarParametros();
        if (TpSimNaoType.SIM.equals(parametros.getPermiteRepetirVerbaAlternativaDentroDaCompetencia())) {
            return esMensagens;
        }

        // Side effect: this sets the session's entity on the caller's view before it is used as
        // the lookup criteria.
        modelView.setCodEntidade(this.auxSession.getCodEntidade());
        SrhMovimentoVerbaAlternativaModel movimento = new MovimentoVerbaAlternativaBO(conexao).buscar(modelView);

        if (movimento != null) {
            StringBuilder msg = new StringBuilder();
            msg.append("Já existe Lançamento do Código [" + modelView.getNrVerbaAlternativa() + "] ");
            msg.append("para a Matrícula [" + modelView.getMatricula() + "] ");
            msg.append("na competência [" + modelView.getNrMes() + "/" + modelView.getNrAno() + "] ");
            // The payment date is appended only when present, so the message still reads correctly
            // without it.
            if (modelView.getDataPgto() != null) {
                msg.append("com Data de Pagamento em [" + TreatDate.formatar(modelView.getDataPgto()) + "]");
            }

            // For a new record, any match counts as a duplicate.
            if (modelView.getIdMovimentoVerbaAlternativa() == null) {
                esMensagens.adicionarNovoErro(msg.toString());
            }
            else {
                // When editing, a match is a duplicate only if it is another record. For example,
                // editing id 10 and finding id 10 passes, while finding id 12 fails.
                if (modelView.getIdMovimentoVerbaAlternativa() != null && !modelView.getIdMovimentoVerbaAlternativa().equals(movimento.getIdMovimentoVerbaAlternativa())) {
                    esMensagens.adicionarNovoErro(msg.toString());
                }
            }
        }

        return esMensagens;
    }

    /**
     * Re-fetches the entity by id inside the transaction before removing it. Errors are only
     * recorded on the view's messages, since the method returns nothing.
     */
    public void deletar(MovimentoVerbaAlternativaModelView modelView) {
        try (Conexao conexao = new Conexao(this.auxSession)) {
            conexao.beginTransaction();
            try {
                SrhMovimentoVerbaAlternativaModel movimento = (SrhMovimentoVerbaAlternativaModel) conexao.buscar(SrhMovimentoVerbaAlternativaModel.class, modelView.getIdMovimentoVerbaAlternativa());
                conexao.excluir(movimento);
                conexao.commitTransaction();
            }
            catch (Exception e) {
                e.printStackTrace();
                conexao.rollbackTransaction();
                modelView.getEsMensagens().adicionarNovoErro("Erro ao deletar Movimento Verba Alternativa", e);
            }
        }
    }

    /**
     * IMPORTACAO
     * 
     */
    public FormularioMovimentoVerbaAlternativaImportacao carregarTelaImportacao(FormularioMovimentoVerbaAlternativaImportacao modelView) {
        // Only guarantees a non-null form; no data is loaded for the import screen.
        if (modelView == null) {
            modelView = new FormularioMovimentoVerbaAlternativaImportacao();
        }

        return modelView;
    }

    public FormularioMovimentoVerbaAlternativaImportacao importar(FormularioMovimentoVerbaAlternativaImportacao modelView) {
        // Validation already parses the file once to confirm it has valid lines; the file is
        // parsed again below to obtain the records.
        modelView = validarImportacao(modelView);

        // Only errors block the import here; warnings alone do not.
        if (!modelView.getEsMensagens().contemErro()) {
            modelView.setMostrarInoncistenteNoGerenciadorTarefa(false);
            List<MovimentoVerbaAlternativaImportacaoLinha> registros = new MovimentoVerbaAlternativaImportacaoParser().parse(modelView).getRegistros();
            modelView = new MovimentoVerbaAlternativaGravarRegistros(this.auxSession).gravarRegistros(modelView, registros);
        }
        else {
            // On errors, the downloadable result becomes the list of error messages, one per line,
            // and is flagged for display in the task manager.
            modelView.setMostrarInoncistenteNoGerenciadorTarefa(true);
            modelView.setResultado(montarArquivoInConsistencias(modelView.getEsMensagens()));
        }
        // Whichever result was produced, from saving or from the error list, is packed as a text
        // file. String.getBytes() encodes it with the platform default charset.
        modelView.setArquivo(new Arquivo("Importacao_Movimento_Verba_Alternativa.txt", modelView.getResultado().toString().getBytes()));

        return modelView;
    }

    /**
     * Writes one message per line with CRLF endings, which gives the inconsistency report its
     * layout.
     */
    private StringBuilder montarArquivoInConsistencias(EsMensagens esMensagens) {
        StringBuilder conteudo = new StringBuilder();
        for (Mensagem m : esMensagens.getMensagens()) {
            conteudo.append(m.getMensagem() + "\r\n");
        }
        return conteudo;
    }

    /**
     * The file checks run only when the view holds no prior warning or error. A missing file or
     * missing content is an error, and so is a file that parses to zero records.
     */
    private FormularioMovimentoVerbaAlternativaImportacao validarImportacao(FormularioMovimentoVerbaAlternativaImportacao modelView) {
        EsMensagens esMensagens = modelView.getEsMensagens();

        if (!esMensagens.contemAvisoOuErro()) {
            if (modelView.getArquivo() != null && modelView.getArquivo().getConteudoArquivo() != null) {
                MovimentoVerbaAlternativaImportacaoResultado resultadoParse = new MovimentoVerbaAlternativaImportacaoParser().parse(modelView);
                if (resultadoParse.getRegistros().isEmpty()) {
                    esMensagens.adicionarNovoErro("O arquivo não contém registros válidos");
                }
            }
            else {
                esMensagens.adicionarNovoErro("O arquivo deve ser informado");
            }
        }

        modelView.setEsMensagens(esMensagens);
        return modelView;
    }

    /**
     * IMPORTAR VIA INTEGRAÇÃO COM A CONTABILIDADE
     * 
     */
    public VerbaAlternativaImportarDiariaContabilidadeFormulario carregarTelaImportarContabilidade(VerbaAlternativaImportarDiariaContabilidadeFormulario formulario) {
        if (formulario == null) {
            formulario = new VerbaAlternativaImportarDiariaContabilidadeFormulario();
        }

        try (Conexao conexao = new Conexao(this.auxSession)) {
            // Preenche filtro
            if (formulario.getNrAnoCompetencia() == null) {
                SrhCompetenciaModel compAtual = new CompetenciaBO(new DaoBase(conexao.getEntityManager(), this.auxSession)).getCompetenciaAtual();
                formulario.setNrAnoCompetencia(compAtual.getNrAnoCompetencia());
                formulario.setNrMesCompetencia(MesType.getType(compAtual.getNrMesCompetencia()));
            }
        }
        return formulario;
    }

    /**
     * The integration check uses a short-lived connection that is closed before delegating. The
     * listing then comes from the web integration class when integrated, otherwise from the
     * daily-allowance accounting class.
     */
    public VerbaAlternativaImportarDiariaContabilidadeFormulario listarDiariasContabilidade(VerbaAlternativaImportarDiariaContabilidadeFormulario modelView) {
        boolean integradoComWebPlano = false;
        try (Conexao conexao = new Conexao(this.auxSession)) {
            integradoComWebPlano = VerificaIntegracaoContabilidadeWeb.of(new DaoBase(conexao, this.auxSession)).isIntegrado();
        }

        if (integradoComWebPlano) {
            return new MovimentoVerbaAlternativaContabilidadeWebPlano(this.auxSession).listarVerbaAlternativa(modelView);
        }
        else {
            return new MovimentoVerbaAlternativaDiaraContabilidade(this.auxSession).listarDiariasContabilidade(modelView);
        }
    }

    /**
     * Import always goes through the daily-allowance accounting class, whatever the integration
     * check in the listing would return.
     */
    public VerbaAlternativaImportarDiariaContabilidadeFormulario chamarTarefaImportacaoDiarias(VerbaAlternativaImportarDiariaContabilidadeFormulario modelView) {
        return new MovimentoVerbaAlternativaDiaraContabilidade(this.auxSession).importarDiarias(modelView);
    }

    /**
     * EXCLUIR EM LOTE
     * 
     */

    public FormularioMovimentoVerbaAlternativaListagem validarExcluirEmLote(FormularioMovimentoVerbaAlternativaListagem modelView) {
        // Page 1 with size 99999 and exporting true fetches the filtered movements as one page, up
        // to 99999 records.
        modelView = listar(modelView, 1, 99999, true);

        if (modelView.getPaginacao().getRegistros().isEmpty()) {
            // An empty result only adds a warning; nothing is deleted at this step.
            modelView.getEsMensagens().adicionarNovoAviso("Nenhum registro com parâmetros informados");
        }

        return modelView;
    }

    /**
     * Hands the listing view to a background task and returns immediately; the deletion and its
     * log happen on a new thread.
     */
    public void excluirEmLote(FormularioMovimentoVerbaAlternativaListagem modelView) {
        MovimentoVerbaAlteranativaExcluirEmLoteTarefa tarefa = new MovimentoVerbaAlteranativaExcluirEmLoteTarefa(modelView);
        GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, this.auxSession);
        gerenciador.executaTarefaEmNovaThread();
    }

    /**
     * Re-runs the listing with the same filters, then deletes every listed record in one
     * transaction while building a semicolon-separated log. When nothing is listed, the returned
     * file has empty content.
     */
    public Arquivo processarExclusaoLote(FormularioMovimentoVerbaAlternativaListagem modelView) {
        modelView = this.listar(modelView, 1, 99999, true);

        StringBuilder conteudo = new StringBuilder();
        if (isRegistrosParaExcluir(modelView)) {
            try (Conexao conexao = new Conexao(this.auxSession)) {
                conexao.beginTransaction();
                try {
                    conteudo.append("Excluir em Lote Movimento Código Informativo\r\n");

                    // Compentência
                    conteudo.append("Competência: " + new Competencia(modelView.getNrAno(), modelView.getNrMes()).porExtenso() + "\r\n");

                    // Matricula
                    if (modelView.getMatricula() != null) {
                        // The header shows the person's matricula and name, looked up by the
                        // filter's matricula.
                        SrhPessoaPublicaModel pp = new SrhPessoaPublicaBO(this.auxSession, conexao).getPessoaPublicaByMatricula(modelView.getMatricula());
                        conteudo.append("Matrícula;" + pp.getMatricula() + ";" + pp.getNome() + "\r\n");
                    }
                    else {
                        conteudo.append("Matrícula;Não informado\r\n");

                    }

                    // codigo
                    if (modelView.getNrVerbaAlternativa() != null) {
                        conteudo.append("Código Informativo;" + modelView.getNrVerbaAlternativa() + "\r\n");
                    }
                    else {
                        conteudo.append("Código Informativo;Não informado\r\n");
                    }

                    // ideDmDev
                    if (modelView.getTipoCalculo() != null) {
                        conteudo.append("ideDmDev eSocial; " + modelView.getTipoCalculo().getDescription() + "\r\n");
                    }
                    else {
                        conteudo.append("ideDmDev eSocial;Não informado\r\n");
                    }

                    conteudo.append("\r\nmatrícula;nome;Código;Descrição; Valor;ideDmDev;Referência\r\n");

                    // Records are processed in order of matricula and then competence, so the log
                    // lines come out in that order.
                    for (MovimentoVerbaAlternativaModelView verbaInformativa : Ordenador.ordenarAsc(modelView.getPaginacao().getRegistros(), "matricula", "competenciaComoUnicoInt()")) {
                        // Each record is reloaded by id so it can be logged from its persisted
                        // relations before it is removed. The log line is built before excluir
                        // runs.
                        SrhMovimentoVerbaAlternativaModel movimento = (SrhMovimentoVerbaAlternativaModel) conexao.buscar(SrhMovimentoVerbaAlternativaModel.class, verbaInformativa.getIdMovimentoVerbaAlternativa());
                        conteudo.append(montarLogCodigoInformativoDeletado(movimento));
                        conexao.excluir(movimento);
                    }

                    // A single commit covers all deletions, so either every listed record is
                    // removed or, after a rollback, none is.
                    conexao.commitTransaction();
                }
                catch (Exception e) {
                    e.printStackTrace();
                    // After a rollback, the log text built so far is still returned in the file.
                    conexao.rollbackTransaction();
                    modelView.getEsMensagens().adicionarNovoErro("Erro ao excluir em Lote Movimento Verba Alternativa", e);
                }
            }
        }

        // The month and year are concatenated without padding. For example, month 3 yields
        // "MovimentoCodigoAlternativo_excluir_lote3_" followed by the year and ".csv".
        return new Arquivo("MovimentoCodigoAlternativo_excluir_lote" + modelView.getNrMes() + "_" + modelView.getNrAno() + ".csv", conteudo.toString().getBytes());
    }

    // log de processos executados em lote
    private String montarLogCodigoInformativoDeletado(SrhMovimentoVerbaAlternativaModel movimento) {
        StringBuilder conteudo = new StringBuilder();
        conteudo.append(movimento.getPessoaPublica().getMatricula());
        conteudo.append(";");
        conteudo.append(movimento.getPessoaPublica().getNome());
        conteudo.append(";");
        conteudo.append(movimento.getVerbaAlternativa().getNrVerbaAlternativa());
        conteudo.append(";");
        conteudo.append(movimento.getVerbaAlternativa().getNmVerbaAlternativa());
        conteudo.append(";");
        conteudo.append(formatarValor(movimento.getValor()));
        conteudo.append(";");
        conteudo.append(movimento.getTipoCalculo().getDescription());
        conteudo.append(";");
        conteudo.append(TreatDate.formatar(movimento.getDataPagamento()));
        return conteudo.toString() + "\r\n";
    }

    /**
     * A null value is written as "0,00". Otherwise the value is grouped in thousands with two
     * decimals, using the default locale's symbols; 1234.5 becomes "1,234.50" where the decimal
     * mark is a dot.
     */
    private String formatarValor(BigDecimal valor) {
        if (valor == null) {
            return "0,00";
        }
        NumberFormat nf = new DecimalFormat("#,##0.00");
        return nf.format(valor);
    }

    /**
     * Treats a null view, a null page, a null record list or an empty list all as nothing to
     * delete, so the caller can test once.
     */
    private boolean isRegistrosParaExcluir(FormularioMovimentoVerbaAlternativaListagem modelView) {
        if (modelView == null) {
            return false;
        }
        if (modelView.getPaginacao() == null) {
            return false;
        }
        if (modelView.getPaginacao().getRegistros() == null) {
            return false;
        }
        if (modelView.getPaginacao().getRegistros().isEmpty()) {
            return false;
        }

        return true;
    }

}
