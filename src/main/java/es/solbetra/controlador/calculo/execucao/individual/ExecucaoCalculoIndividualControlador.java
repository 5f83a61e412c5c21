/*
 * Backs the individual payroll-calculation screen for one natural person. It loads the form
 * defaults, lists that person's registrations for a chosen competence and calculation type, and
 * validates and then dispatches delete, execute or simulate requests. Each public method opens its
 * own Conexao in try-with-resources and resolves the competence from the selected month and year,
 * or from the current competence when the selection is incomplete. When no warning or error
 * remains, the work goes into an ExecucaoCalculoIndividualTarefa that GerenciadorDeTarefas runs on
 * a new thread. The tipoAcaoCalculoIndividual set at the start of each request method steers both
 * validar and processar.
 */
package es.solbetra.controlador.calculo.execucao.individual;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.business.MesType;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatNull;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.sgpm.model.PessoaModel;
import es.solbetra.business.calculo.CalculoBO;
import es.solbetra.business.calculo.individual.ExecucaoCalculoIndividualBO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.controlador.calculo.ValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo;
import es.solbetra.controlador.calculo.rescisao.ValidarCalculoRescisaoComissinados;
import es.solbetra.controlador.calculo.rescisao.model.CalculoRescisaoModelView;
import es.solbetra.controlador.configuracao.parametro.VerbaValorLancadoBloqueiaMovimentoControlador;
import es.solbetra.controlador.validarverbaplanosaude.ValidarVerbaFuncaoPlanoSaudeParaCalculo;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TipoVerbaBloqueiaMovimentoType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSimNaoType;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only the session between calls; every method builds fresh connections and business
 * objects, so nothing else is shared across requests.
 */
public class ExecucaoCalculoIndividualControlador {

    /**
     * Supplies the entity code, the master flag and the system version, and is handed to every
     * Conexao and CompetenciaBO created here.
     */
    private AuxSessionModel auxSession;

    public ExecucaoCalculoIndividualControlador(AuxSessionModel auxSession) {
        super();
        this.auxSession = auxSession;
    }

    /**
     * Returns an empty form without opening a connection when tipoCalculo yields an empty string
     * through TreatNull.getString. Otherwise each registration of the person in the resolved
     * competence becomes one row carrying its formatted rescission or termination date and the
     * shared action flags.
     */
    public FormularioExecucaoCalculoIndividual carregaListaMatriculasDaMesmaPessoa(Integer codPessoa, String mes, Integer ano, String tipoCalculo) {
        FormularioExecucaoCalculoIndividual formulario = new FormularioExecucaoCalculoIndividual();
        if (TreatNull.getString(tipoCalculo).isEmpty()) {
            return formulario;
        }
        List<PessoaPublicaParaExecucaoCalculoIndividualModelView> matriculas = new ArrayList<>();
        try (Conexao conexao = new Conexao(auxSession);) {
            SrhCompetenciaModel competenciaSelecionada = obterCompetencia(mes, ano, conexao);
            formulario.setTpCalculo(TpCalculoType.getTypePorName(tipoCalculo));
            ExecucaoCalculoIndividualBO execucaoBO = new ExecucaoCalculoIndividualBO(conexao, auxSession.getCodEntidade());
            List<SrhPessoaPublicaModel> matriculasDaPessoaFisica = execucaoBO.obterMatriculasPessoaFisica(codPessoa, competenciaSelecionada, formulario.getTpCalculo());
            List<SrhCalculoModel> listCalculos = new ArrayList<>();
            // With no registrations, obterCalculos is skipped and listCalculos stays empty, so
            // possuiCalculos is false.
            if (matriculasDaPessoaFisica.size() > 0) {
                listCalculos = execucaoBO.obterCalculos(formulario, competenciaSelecionada, matriculasDaPessoaFisica);
            }
            boolean possuiCalculos = listCalculos != null && !listCalculos.isEmpty();
            // The flags are computed once for the whole person, so every row gets the same pair.
            // For example, with an existing MENSAL calculation podeCalcular is false and
            // podeExcluir is true.
            Boolean podeCalcular = isPodeCalcular(possuiCalculos, matriculasDaPessoaFisica, formulario.getTpCalculo());
            Boolean podeExcluir = isPodeExcluir(possuiCalculos, matriculasDaPessoaFisica, formulario.getTpCalculo());
            String dataRescisaoTerminoFormatada = "";
            // The date is recomputed for each registration, so each row gets its own value even
            // though the variable is reused.
            for (SrhPessoaPublicaModel pessoaPublica : matriculasDaPessoaFisica) {
                dataRescisaoTerminoFormatada = execucaoBO.obterDataRescisaoTerminoFormatada(conexao, pessoaPublica, formulario.getTpCalculo(),
                        competenciaSelecionada);
                matriculas.add(new PessoaPublicaParaExecucaoCalculoIndividualModelView(pessoaPublica, dataRescisaoTerminoFormatada, podeCalcular,
                        podeExcluir));
            }
        }
        // Assigned after the connection closes; the list is empty when the person has no
        // registrations in the competence.
        formulario.setMatriculasAtivasDaPessoaFisica(matriculas);
        return formulario;
    }

    /**
     * Passes possuiCalculos unchanged, so deletion needs an existing calculation; isPodeCalcular
     * negates it, so the two flags are never both true.
     */
    private boolean isPodeExcluir(boolean possuiCalculos, List<SrhPessoaPublicaModel> matriculasDaPessoaFisica, TpCalculoType tpCalculo) {
        return isPodeExecutarAcao(possuiCalculos, matriculasDaPessoaFisica, tpCalculo);
    }

    private boolean isPodeCalcular(boolean possuiCalculos, List<SrhPessoaPublicaModel> matriculasDaPessoaFisica, TpCalculoType tpCalculo) {
        return isPodeExecutarAcao(!possuiCalculos, matriculasDaPessoaFisica, tpCalculo);
    }

    /**
     * For TERMINO_APOSENTADORIA the person also needs an APOSENTADO registration, and for
     * TERMINO_PENSAO a PENSIONISTA one; every other type depends on condicaoCalculo alone. For
     * example, TERMINO_PENSAO with only active registrations makes both flags false.
     */
    private boolean isPodeExecutarAcao(boolean condicaoCalculo, List<SrhPessoaPublicaModel> matriculasDaPessoaFisica, TpCalculoType tpCalculo) {
        switch (tpCalculo) {
        case TERMINO_APOSENTADORIA:
            return possuiPessoaPublicaPorTpPessoaPublica(matriculasDaPessoaFisica, TipoPessoaPublicaType.APOSENTADO) && condicaoCalculo;
        case TERMINO_PENSAO:
            return possuiPessoaPublicaPorTpPessoaPublica(matriculasDaPessoaFisica, TipoPessoaPublicaType.PENSIONISTA) && condicaoCalculo;
        default:
            break;
        }
        return condicaoCalculo;
    }

    /**
     * Stops at the first registration whose type equals the requested one; a null or empty list or
     * a null type gives false.
     */
    private boolean possuiPessoaPublicaPorTpPessoaPublica(List<SrhPessoaPublicaModel> matriculasDaPessoaFisica, TipoPessoaPublicaType tipoPessoaPublica) {
        if (matriculasDaPessoaFisica != null && !matriculasDaPessoaFisica.isEmpty() && tipoPessoaPublica != null) {
            for (SrhPessoaPublicaModel pessoaPublica : matriculasDaPessoaFisica) {
                if (tipoPessoaPublica.equals(pessoaPublica.getTipoPessoaPublica())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    private SrhCompetenciaModel obterCompetencia(String mes, Integer ano, Conexao conexao) {
        SrhCompetenciaModel competencia = null;
        if (!TreatNull.getString(mes).isEmpty() && ano != null) {
            MesType mesType = MesType.NAO_ENUMERADO;
            for (MesType item : MesType.values()) {
                if (item.name().equals(mes)) {
                    mesType = item;
                }
            }
            competencia = new CompetenciaBO(auxSession, conexao).getCompetencia(mesType.getValue(), ano);
        } else {
            competencia = new CompetenciaBO(auxSession, conexao).getCompetenciaAtual();
        }
        return competencia;
    }

    /**
     * A null form is replaced by a new one. Non-master users always have the selection reset to
     * the current competence; master users keep their month and year unless either is missing.
     */
    public FormularioExecucaoCalculoIndividual carregarTela(FormularioExecucaoCalculoIndividual formulario) {
        if (formulario == null) {
            formulario = new FormularioExecucaoCalculoIndividual();
        }
        try (Conexao conexao = new Conexao(auxSession);) {
            SrhCompetenciaModel competenciaAtual = new CompetenciaBO(auxSession, conexao).getCompetenciaAtual();
            if (!auxSession.getIsEsMaster()) {
                formulario.setAnoSelecionado(competenciaAtual.getNrAnoCompetencia());
                formulario.setMesSelecionado(MesType.getType(competenciaAtual.getNrMesCompetencia()));
            } else {
                if (formulario.getAnoSelecionado() == null || formulario.getMesSelecionado() == null) {
                    formulario.setAnoSelecionado(competenciaAtual.getNrAnoCompetencia());
                    formulario.setMesSelecionado(MesType.getType(competenciaAtual.getNrMesCompetencia()));
                }
            }

            // Looks up the person's name only when a code is set and the name is blank, and leaves
            // the name unchanged when the lookup finds nothing.
            if (formulario.getCodPessoa() != null && TreatNull.getString(formulario.getNome()).isEmpty()) {
                PessoaModel pessoa = conexao.buscar(PessoaModel.class, formulario.getCodPessoa());
                if (pessoa != null) {
                    formulario.setNome(pessoa.getNome());
                }
            }
        }
        // The type options and master flag are set after the connection closes, so they are filled
        // even when no competence lookup changed the form.
        formulario.setTiposCalculos(obterTiposCalculos());
        formulario.setEhEsMaster(auxSession.getIsEsMaster());
        return formulario;
    }

    /**
     * Offers these eight types in this fixed order. Each option's value is the enum name, the form
     * that TpCalculoType.getTypePorName reads back in carregaListaMatriculasDaMesmaPessoa, and its
     * label is the description.
     */
    private List<OpcaoParaSelect> obterTiposCalculos() {
        List<OpcaoParaSelect> tiposCalculos = new ArrayList<>();
        tiposCalculos.add(new OpcaoParaSelect(TpCalculoType.ADIANTAMENTO.name(), TpCalculoType.ADIANTAMENTO.getDescription()));
        tiposCalculos.add(new OpcaoParaSelect(TpCalculoType.DECIMO_1A_PARCELA.name(), TpCalculoType.DECIMO_1A_PARCELA.getDescription()));
        tiposCalculos.add(new OpcaoParaSelect(TpCalculoType.DECIMO_2A_PARCELA.name(), TpCalculoType.DECIMO_2A_PARCELA.getDescription()));
        tiposCalculos.add(new OpcaoParaSelect(TpCalculoType.FERIAS.name(), TpCalculoType.FERIAS.getDescription()));
        tiposCalculos.add(new OpcaoParaSelect(TpCalculoType.MENSAL.name(), TpCalculoType.MENSAL.getDescription()));
        tiposCalculos.add(new OpcaoParaSelect(TpCalculoType.RESCISAO.name(), TpCalculoType.RESCISAO.getDescription()));
        tiposCalculos.add(new OpcaoParaSelect(TpCalculoType.TERMINO_APOSENTADORIA.name(), TpCalculoType.TERMINO_APOSENTADORIA.getDescription()));
        tiposCalculos.add(new OpcaoParaSelect(TpCalculoType.TERMINO_PENSAO.name(), TpCalculoType.TERMINO_PENSAO.getDescription()));
        return tiposCalculos;
    }

    /**
     * The action must be set before validar, which branches on it to require an existing,
     * non-homologated calculation. Unlike execution, the task text here holds only the selection
     * summary, without version or calculation parameters. The method returns as soon as the thread
     * starts.
     */
    public FormularioExecucaoCalculoIndividual excluirCalculo(FormularioExecucaoCalculoIndividual formulario) {
        formulario.setTipoAcaoCalculoIndividual(TpAcaoCalculoIndividual.EXCLUIR_CALCULO);
        EsMensagens esMensagens = validar(formulario);
        if (!esMensagens.contemAvisoOuErro()) {
            ExecucaoCalculoIndividualTarefa tarefa = new ExecucaoCalculoIndividualTarefa(formulario, getParametrosSelecionados(formulario));
            GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
            gerenciador.executaTarefaEmNovaThread();
        } else {
            formulario.setEsMensagens(esMensagens);
        }
        return formulario;
    }

    /**
     * Checks run in stages: required fields, then the retroactive limit and health-plan verba
     * check, then execution blocking rules, then validar, then the commissioned check for
     * rescission. The first stage that yields a warning or error returns the form with those
     * messages, and nothing is launched.
     */
    public FormularioExecucaoCalculoIndividual executarCalculo(FormularioExecucaoCalculoIndividual formulario) {
        formulario.setTipoAcaoCalculoIndividual(TpAcaoCalculoIndividual.EXECUTAR_CALCULO);
        EsMensagens esMensagens = validarFormulario(formulario);

        if (esMensagens.contemAvisoOuErro()) {
            return adicionarMensagens(formulario, esMensagens);
        }

        try (Conexao conexao = new Conexao(auxSession);) {
            DaoBase dao = new DaoBase(conexao.getEntityManager(), auxSession);
            SrhParameterSystemBO parametroBO = new SrhParameterSystemBO(dao);
            if (formulario.getMesSelecionado() != null && formulario.getAnoSelecionado() != null) {
                SrhCompetenciaModel competencia = this.obterCompetencia(formulario.getMesSelecionado().name(), formulario.getAnoSelecionado(), conexao);
                formulario.setCompetencia(competencia);

                // A null limit disables the check. Otherwise a competence whose single-integer
                // form is below the limit's is rejected with the limit's description.
                SrhCompetenciaModel menorCompetenciaRetroativaPermitida = parametroBO.carregarParametros().getCompetenciaCalculoRetroativo();
                if (menorCompetenciaRetroativaPermitida != null
                        && (competencia.getCompetenciaComoUnicoInt() < menorCompetenciaRetroativaPermitida.getCompetenciaComoUnicoInt())) {
                    esMensagens.adicionarNovoErro("Não é permitido cálculo retroativo anterior a " + menorCompetenciaRetroativaPermitida.getDescricao());
                }

                // Valida Verba - Função Plano de Saúde para Cálculo
                esMensagens.adicionar(new ValidarVerbaFuncaoPlanoSaudeParaCalculo(dao).validar(formulario.getTpCalculo(), competencia));
                if (esMensagens.contemAvisoOuErro()) {
                    return adicionarMensagens(formulario, esMensagens);
                }

                // This reassignment replaces esMensagens; the retroactive and health-plan
                // messages gathered above have already been checked. validarRegrasDeExecucao
                // repeats the retroactive check on its own list.
                esMensagens = validarRegrasDeExecucao(formulario, conexao, parametroBO);
                if (esMensagens.contemAvisoOuErro()) {
                    return adicionarMensagens(formulario, esMensagens);
                }

                esMensagens = validar(formulario);
                if (esMensagens.contemAvisoOuErro()) {
                    return adicionarMensagens(formulario, esMensagens);
                }
                // Only RESCISAO runs the commissioned-rescission validator, and only when at least
                // one registration is commissioned.
                if (TpCalculoType.RESCISAO.equals(formulario.getTpCalculo())) {
                    List<SrhPessoaPublicaModel> matriculas = new ExecucaoCalculoIndividualBO(conexao, auxSession.getCodEntidade())
                            .obterMatriculasPessoaFisica(formulario.getCodPessoa(), competencia, formulario.getTpCalculo());
                    if (isContemComissionado(matriculas)) {
                        esMensagens = new ValidarCalculoRescisaoComissinados(dao).processar(new CalculoRescisaoModelView(formulario));
                        if (esMensagens.contemAvisoOuErro()) {
                            return adicionarMensagens(formulario, esMensagens);
                        }
                    }
                }
                // Reached only when every stage passed; the parameter text is built with the
                // parametroBO already opened on this connection.
                String parametros = montarParametros(formulario, parametroBO);
                executarTarefa(formulario, parametros);
            }
        }

        return formulario;
    }

    /**
     * Returns true at the first commissioned registration; a null or empty list gives false.
     */
    private boolean isContemComissionado(List<SrhPessoaPublicaModel> matriculas) {
        if (matriculas != null && !matriculas.isEmpty()) {
            for (SrhPessoaPublicaModel matricula : matriculas) {
                if (matricula.isComissionado()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Starts from the calculation-blocking messages that parametroBO reports. It resolves the
     * competence straight from the month's numeric value rather than through obterCompetencia's
     * name matching.
     */
    private EsMensagens validarRegrasDeExecucao(FormularioExecucaoCalculoIndividual formulario, Conexao conexao, SrhParameterSystemBO parametroBO) {
        EsMensagens mensagens = parametroBO.obterValidacaoDeBloqueioDeExecucaoCalculo();
        if (formulario.getMesSelecionado() != null && formulario.getAnoSelecionado() != null) {
            SrhCompetenciaModel competencia = new CompetenciaBO(auxSession, conexao).getCompetencia(formulario.getMesSelecionado().getValue(),
                    formulario.getAnoSelecionado());
            SrhParametroModel parametro = parametroBO.carregarParametros();
            SrhCompetenciaModel limite = parametro.getCompetenciaCalculoRetroativo();
            if (limite != null && (competencia.getCompetenciaComoUnicoInt() < limite.getCompetenciaComoUnicoInt())) {
                mensagens.adicionarNovoErro("Não é permitido cálculo retroativo anterior a " + limite.getDescricao());
            }
        }
        return mensagens;
    }

    /**
     * Joins, in order, the version line, the selection summary, a blank line and the calculation
     * parameters; the summary opens its own separate connection.
     */
    private String montarParametros(FormularioExecucaoCalculoIndividual formulario, SrhParameterSystemBO parametroBO) {
        StringBuilder sb = new StringBuilder();
        sb.append(escreverVersaoSistema());
        sb.append(getParametrosSelecionados(formulario));
        sb.append("\n\n");
        sb.append(parametroBO.carregarParametros().escreverParametrosDoCalculo());
        return sb.toString();
    }

    /**
     * Shared launch step for executarCalculo; the thread runs the task with the form and the text
     * assembled by montarParametros.
     */
    private void executarTarefa(FormularioExecucaoCalculoIndividual formulario, String parametros) {
        ExecucaoCalculoIndividualTarefa tarefa = new ExecucaoCalculoIndividualTarefa(formulario, parametros);
        GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
        gerenciador.executaTarefaEmNovaThread();
    }

    /**
     * Replaces any messages already on the form instead of merging them.
     */
    private FormularioExecucaoCalculoIndividual adicionarMensagens(FormularioExecucaoCalculoIndividual formulario, EsMensagens mensagens) {
        formulario.setEsMensagens(mensagens);
        return formulario;
    }

    /**
     * Collects every missing-field error instead of stopping at the first, so the user sees all of
     * them together.
     */
    private EsMensagens validarFormulario(FormularioExecucaoCalculoIndividual formulario) {
        EsMensagens esMensagens = new EsMensagens();
        if (formulario.getMesSelecionado() == null || formulario.getAnoSelecionado() == null) {
            esMensagens.adicionarNovoErro("Competência inválida");
        }
        if (formulario.getTpCalculo() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Tipo de Cálculo");
        }
        if (formulario.getCodPessoa() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Pessoa Física");
        }
        return esMensagens;
    }

    /**
     * Builds the human-readable header of the task: action, type, competence when both parts are
     * set, the person's code and name, then one line per registration with its type description.
     * It dereferences the action and type, so both must be set. Every caller reaches it only after
     * validar produced no warning, which includes the empty-registration warning, so the list has
     * at least one entry.
     */
    private String getParametrosSelecionados(FormularioExecucaoCalculoIndividual formulario) {
        StringBuilder conteudo = new StringBuilder();
        try (Conexao conexao = new Conexao(auxSession);) {
            conteudo.append("Cálculo Individual - " + formulario.getTipoAcaoCalculoIndividual().getDescription() + "\n\n");
            conteudo.append("Tipo de Cálculo: " + formulario.getTpCalculo().getDescription() + "\n\n");
            if (formulario.getMesSelecionado() != null && formulario.getAnoSelecionado() != null) {
                conteudo.append("Competência: " + formulario.getMesSelecionado().getDescription() + "/" + formulario.getAnoSelecionado() + "\n\n");
            }
            DaoBase dao = new DaoBase(conexao.getEntityManager(), auxSession);
            SrhCompetenciaModel competenciaSelecionada = null;
            if (formulario.getMesSelecionado() != null && formulario.getAnoSelecionado() != null) {
                competenciaSelecionada = new CompetenciaBO(dao).getCompetencia(formulario.getMesSelecionado().getValue(), formulario.getAnoSelecionado());
            } else {
                competenciaSelecionada = new CompetenciaBO(dao).getCompetenciaAtual();
            }
            List<SrhPessoaPublicaModel> matriculasDaPessoaFisica = new ExecucaoCalculoIndividualBO(conexao, auxSession.getCodEntidade())
                    .obterMatriculasPessoaFisica(formulario.getCodPessoa(), competenciaSelecionada, formulario.getTpCalculo());
            // Both iterator() calls return the first registration, so code and name come from the
            // same record.
            conteudo.append(
                    "\nPessoa Física: " + matriculasDaPessoaFisica.iterator().next().getPessoaFisica().getCodPessoa() + " - " + matriculasDaPessoaFisica.iterator().next().getNome());
            for (SrhPessoaPublicaModel pessoaPublica : matriculasDaPessoaFisica) {
                conteudo.append("\n matrícula: " + pessoaPublica.getMatricula() + " - " + pessoaPublica.getTipoPessoaPublica().getDescription());
            }
        }
        return conteudo.toString();
    }

    /**
     * One calculation with a homologation date is enough to block deletion.
     */
    private boolean isCalculoJaHomologado(List<SrhCalculoModel> listCalculos) {
        for (SrhCalculoModel calculo : listCalculos) {
            if (calculo.getDtHomologacao() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a form by its stored action: EXCLUIR_CALCULO to the per-person delete helper,
     * EXECUTAR_CALCULO and SIMULAR_CALCULO to the same execution helper together with the task id.
     * Any other action raises ExceptionBusiness.
     */
    public Arquivo processar(FormularioExecucaoCalculoIndividual formulario, Integer idTarefa) {
        if (formulario.getTipoAcaoCalculoIndividual().equals(TpAcaoCalculoIndividual.EXCLUIR_CALCULO)) {
            return new ExcluirCalculoPorPessoaFisica(auxSession).excluirCalculoDeTodasAsMatriculasDaMesmaPessoaFisica(formulario);
        } else if (formulario.getTipoAcaoCalculoIndividual().equals(TpAcaoCalculoIndividual.EXECUTAR_CALCULO)
                || formulario.getTipoAcaoCalculoIndividual().equals(TpAcaoCalculoIndividual.SIMULAR_CALCULO)) {
            return new ExecutarCalculoPorPessoaFisica(auxSession).executarCalculoDeTodasAsMatriculasDaMesmaPessoaFisica(formulario, idTarefa);
        }
        throw new ExceptionBusiness("Cálculo Individual - Não foi possível identificar a ação [Excluir, Executar ou Simular]");
    }

    /**
     * Valida o formulário e dispara a simulação do cálculo em uma nova thread.
     * 
     * @param formulario
     * @return o formulário, com as mensagens de validação quando houver.
     */
    public FormularioExecucaoCalculoIndividual simularExecucao(FormularioExecucaoCalculoIndividual formulario) {
        // Unlike executarCalculo, this path does not call validarFormulario, so a null month or
        // year falls back to the current competence.
        formulario.setTipoAcaoCalculoIndividual(TpAcaoCalculoIndividual.SIMULAR_CALCULO);
        // validar runs first; the retroactive and health-plan checks below are reached only when
        // it found nothing.
        EsMensagens esMensagens = validar(formulario);

        if (!esMensagens.contemAvisoOuErro()) {
            // Differs from montarParametros by the SIMULAÇÃO banner placed between the version
            // line and the selection summary.
            StringBuilder parametros = new StringBuilder();
            parametros.append(escreverVersaoSistema());
            parametros.append("\n");
            parametros.append("********* SIMULAÇÃO *********\n");
            parametros.append("\n");

            // Runs before the connection below is opened, because getParametrosSelecionados uses
            // its own Conexao.
            parametros.append(getParametrosSelecionados(formulario));

            try (Conexao conexao = new Conexao(auxSession);) {
                DaoBase dao = new DaoBase(conexao.getEntityManager(), auxSession);
                parametros.append("\n\n");
                parametros.append(new SrhParameterSystemBO(dao).carregarParametros().escreverParametrosDoCalculo());

                // Uses the same fallback as validar, so both checks see the same competence.
                SrhCompetenciaModel competencia = (formulario.getMesSelecionado() != null && formulario.getAnoSelecionado() != null)
                        ? new CompetenciaBO(auxSession, conexao).getCompetencia(formulario.getMesSelecionado().getValue(), formulario.getAnoSelecionado())
                        : new CompetenciaBO(auxSession, conexao).getCompetenciaAtual();

                // Valida Cálculo Retroativo antes da Data Permitida da Competência das Definições Gerais de Parâmetros de Cálculo
                SrhParametroModel parametro = new SrhParameterSystemBO(dao).carregarParametros();
                SrhCompetenciaModel menorCompetenciaRetroativaPermitida = parametro.getCompetenciaCalculoRetroativo();
                if (menorCompetenciaRetroativaPermitida != null
                        && (competencia.getCompetenciaComoUnicoInt() < menorCompetenciaRetroativaPermitida.getCompetenciaComoUnicoInt())) {
                    esMensagens.adicionarNovoErro("Não é permitido cálculo retroativo anterior a " + menorCompetenciaRetroativaPermitida.getDescricao());
                }

                // Valida Verba - Função Plano de Saúde para Cálculo
                esMensagens.adicionar(new ValidarVerbaFuncaoPlanoSaudeParaCalculo(dao).validar(formulario.getTpCalculo(), competencia));
            }

            // At this point any messages can only come from the retroactive or health-plan checks,
            // since validar's result was clean.
            if (esMensagens.contemAvisoOuErro()) {
                return adicionarMensagens(formulario, esMensagens);
            }

            // The task receives the banner-marked text, and its action is SIMULAR_CALCULO, which
            // processar sends to the execution helper.
            ExecucaoCalculoIndividualTarefa tarefa = new ExecucaoCalculoIndividualTarefa(formulario, parametros.toString());
            // Execução em uma nova thread.
            GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
            gerenciador.executaTarefaEmNovaThread();
        } else {
            formulario.setEsMensagens(esMensagens);
        }

        return formulario;
    }

    /**
     * Starts with two newlines and ends with a carriage return and newline, so it separates from
     * whatever precedes it in the task text.
     */
    private String escreverVersaoSistema() {
        return "\n\nVersão do Sistema: " + auxSession.getNrVersaoSistema() + "\r\n";
    }

    /**
     * 
     * @param formulario
     * @return o objeto EsMensagens: contém MSG_ALERTA infomando que existe
     *         calculo. Caso contrário, não existe calculos.
     */
    private EsMensagens validar(FormularioExecucaoCalculoIndividual formulario) {
        // Builds the shared validation for all three actions. The blocking check and null checks
        // come first, and database checks run only when those produced nothing. Each later group
        // also runs only while the list is still clean.
        EsMensagens esMensagens = new EsMensagens();

        // Valida o bloqueio de lançamento de movimento
        esMensagens.adicionar(new ValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo(auxSession).validarRetornandoEsMensagem());

        if (formulario.getTpCalculo() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Tipo de Cálculo");
        }
        if (formulario.getCodPessoa() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Pessoa Física");
        }
        if (!esMensagens.contemAvisoOuErro()) {
            try (Conexao conexao = new Conexao(auxSession);) {
                CompetenciaBO competenciaBO = new CompetenciaBO(auxSession, conexao);
                SrhCompetenciaModel competencia = null;
                if (formulario.getMesSelecionado() != null && formulario.getAnoSelecionado() != null) {
                    competencia = competenciaBO.getCompetencia(formulario.getMesSelecionado().getValue(), formulario.getAnoSelecionado());
                } else {
                    competencia = competenciaBO.getCompetenciaAtual();
                }
                ExecucaoCalculoIndividualBO execucaoBO = new ExecucaoCalculoIndividualBO(conexao, auxSession.getCodEntidade());
                List<SrhPessoaPublicaModel> listPessoasPublicas = execucaoBO.obterMatriculasPessoaFisica(formulario.getCodPessoa(), competencia,
                        formulario.getTpCalculo());

                // Concatenates the per-registration text returned for overtime-blocking verbas;
                // any non-empty result becomes one error listing those registrations under a fixed
                // heading.
                if (listPessoasPublicas.size() > 0) {
                    String matriculasVerbaBloqueiaHoraExtra = "";
                    for (SrhPessoaPublicaModel pp : listPessoasPublicas) {
                        // verbas configuradas para ser bloqueadas por outros
                        // módulos em hora-extra
                        matriculasVerbaBloqueiaHoraExtra += new VerbaValorLancadoBloqueiaMovimentoControlador(auxSession, conexao).isValidarExecucaoCalculo(
                                formulario.getTpCalculo(), TipoVerbaBloqueiaMovimentoType.HORA_EXTRA, competencia, pp.getIdPessoaPublica());
                    }

                    if (!matriculasVerbaBloqueiaHoraExtra.isEmpty()) {
                        String mensagem = "";
                        mensagem = "Bloquear Movimento [" + TipoVerbaBloqueiaMovimentoType.HORA_EXTRA.getDescricao() + "] \r\n";
                        mensagem += "A(s) matrícula(s) abaixo contém Movimento " + TipoVerbaBloqueiaMovimentoType.HORA_EXTRA.getDescricao() + " na competência";
                        mensagem += matriculasVerbaBloqueiaHoraExtra;
                        esMensagens.adicionarNovoErro(mensagem);
                    }
                }

                // With no registrations the warning text depends on the type: rescission reports
                // no registration with rescission, any other type reports no active registration.
                if (listPessoasPublicas.size() == 0) {
                    if (TpCalculoType.RESCISAO.equals(formulario.getTpCalculo())) {
                        esMensagens.adicionarNovoAviso("Não há nenhuma Matrícula com rescisão");
                    } else {
                        esMensagens.adicionarNovoAviso("Não há nenhuma Matrícula Ativa");
                    }

                } else {
                    // Warns only when every registration is a retiree with a suspended benefit.
                    // For example, two registrations both suspended give 2 == 2 and a warning; if
                    // only one is suspended, no warning is added.
                    Integer quantidadeAposentadosBeneficioSuspenso = 0;
                    for (SrhPessoaPublicaModel pp : listPessoasPublicas) {
                        if (pp.isAposentado() && TpSimNaoType.SIM.equals(pp.getAsAposentado().getSuspenderBeneficio())) {
                            quantidadeAposentadosBeneficioSuspenso++;
                        }
                    }
                    if (quantidadeAposentadosBeneficioSuspenso == listPessoasPublicas.size()) {
                        esMensagens.adicionarNovoAviso("Não há nenhuma Matrícula para Calcular");
                    }
                }

                // The calculation lookup runs only when the earlier checks left the messages
                // clean.
                if (!esMensagens.contemAvisoOuErro()) {
                    List<SrhCalculoModel> listCalculos = execucaoBO.obterCalculos(formulario, competencia, listPessoasPublicas);
                    // For deletion, a missing calculation or any homologated one stops the action.
                    // For execution or simulation, an existing calculation stops it; otherwise the
                    // type-specific validation runs.
                    if (formulario.getTipoAcaoCalculoIndividual().equals(TpAcaoCalculoIndividual.EXCLUIR_CALCULO) && listCalculos.size() == 0) {
                        esMensagens.adicionarNovoAviso(
                                "Não Existe Cálculo [" + formulario.getTpCalculo().getDescription() + "] executado para a Pessoa Física Selecionada.");
                    } else if (formulario.getTipoAcaoCalculoIndividual().equals(TpAcaoCalculoIndividual.EXCLUIR_CALCULO) && listCalculos.size() > 0
                            && isCalculoJaHomologado(listCalculos)) {
                        esMensagens.adicionarNovoAviso("Cálculo Homologado. Não é possível fazer a exclusão.");
                    } else if (formulario.getTipoAcaoCalculoIndividual().equals(TpAcaoCalculoIndividual.EXECUTAR_CALCULO)
                            || formulario.getTipoAcaoCalculoIndividual().equals(TpAcaoCalculoIndividual.SIMULAR_CALCULO)) {
                        if (listCalculos.size() > 0) {
                            esMensagens.adicionarNovoAviso(
                                    "Já existe Cálculo [" + formulario.getTpCalculo().getDescription() + "] executado para a Pessoa Física Selecionada.");
                        } else {
                            esMensagens.adicionar(validarExecucaoCalculo(conexao, formulario.getTpCalculo()));
                        }
                    }

                    // The remittance checks apply to every action and can add warnings alongside
                    // any from the branch above.
                    if (execucaoBO.isRemessaContabilDaPessoaFisicaProcessada(conexao, formulario, competencia.getIdCompetencia())) {
                        esMensagens.adicionarNovoAviso("A Remessa Contábil já foi processada.");
                    }
                    if (execucaoBO.isRemessaBancariaDaPessoaFisicaProcessada(conexao, formulario, competencia.getIdCompetencia())) {
                        esMensagens.adicionarNovoAviso("A Remessa Bancária já foi processada.");
                    }

                }
            }
        }
        return esMensagens;
    }

    /**
     * Repeats the movement-blocking check and, only if that is clean, adds the CalculoBO validator
     * for the type. RESCISAO and the two termination types have no case and add nothing here.
     * FERIAS passes null to its validator.
     */
    private EsMensagens validarExecucaoCalculo(Conexao conexao, TpCalculoType tpCalculo) {
        EsMensagens esMensagens = new EsMensagens();

        // Valida o bloqueio de lançamento de movimento
        esMensagens.adicionar(new ValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo(auxSession).validarRetornandoEsMensagem());

        if (!esMensagens.contemAvisoOuErro()) {
            DaoBase dao = new DaoBase(conexao.getEntityManager(), auxSession);
            switch (tpCalculo) {
            case ADIANTAMENTO:
                esMensagens.adicionar(new CalculoBO(dao).validarCalculoAdiantamento());
                break;
            case FERIAS:
                esMensagens.adicionar(new CalculoBO(dao).validarCalculoFeriasParaExecucao(null));
                break;
            case MENSAL:
                esMensagens.adicionar(new CalculoBO(dao).validarCalculoMensalParaExecucao());
                break;
            case DECIMO_1A_PARCELA:
                esMensagens.adicionar(new CalculoBO(dao).validarCalculoPrimeiraParcelaDecimoParaExecucao());
                break;
            case DECIMO_2A_PARCELA:
                esMensagens.adicionar(new CalculoBO(dao).validarCalculoSegParDecimoParaExecucao());
                break;
            default:
                break;
            }
        }
        return esMensagens;
    }

}
