/*
 * Maps a salary-advance configuration view onto business-object calls for listing, loading the
 * screen, editing, inserting, updating and deleting, and returns the same view with option lists
 * or messages filled in. Each public method builds a new ConfiguracaoAvancoSalarialBO over the
 * shared DaoBase. Insert and update first run the four tab validations (Dados, Tipo afastamento,
 * Outros, Lei) when the advance type is PROGRESSAO or not chosen. Deletion first checks for links
 * to Pessoa Pública and to salary-level history. Any warning or error in the collected EsMensagens
 * stops the write, and the view comes back carrying those messages instead of a success message.
 */
package es.solbetra.controlador.cadastro.configuracaoavancosalarial;

import es.base.TpActionType;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.sort.Ordenador;
import es.common.dao.DaoBase;
import es.solbetra.business.configuracaoavancosalarial.ConfiguracaoAvancoSalarialBO;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialModel;
import es.solbetra.model.SrhTipoAfastamentoModel;
import es.solbetra.types.TpAvancoNivelSalarialType;
import es.solbetra.types.TpLeiCongelamentoPeriodoBeneficiosType;
import es.solbetra.types.TpTipoOutroConfiguracaoAvancoSalarialType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConfiguracaoAvancoSalarialControlador
{

    /**
     * Used directly by editar for the lookup by id and handed to every BO this controller creates,
     * so all of them work through the same DAO.
     */
    private DaoBase dao;

    public ConfiguracaoAvancoSalarialControlador(DaoBase dao)
    {
        this.dao = dao;
    }


    /**
     * Passes the view to the BO listing and wraps each returned model in its own view, keeping the
     * BO's order; an empty result gives an empty list.
     */
    public List<ConfiguracaoAvancoSalarialModelView> listar(ConfiguracaoAvancoSalarialModelView modelView)
    {
        List<SrhConfiguracaoAvancoSalarialModel> listModel = new ConfiguracaoAvancoSalarialBO(dao).listar(modelView);
        List<ConfiguracaoAvancoSalarialModelView> listModelView = new ArrayList<>();
        for (SrhConfiguracaoAvancoSalarialModel srhMedico : listModel)
        {
            listModelView.add(new ConfiguracaoAvancoSalarialModelView(srhMedico));
        }
        return listModelView;
    }

    /**
     * Fills only the absence-type options; the Outros and Lei option lists are set by editar, not
     * here. A null view is replaced by an empty one, whose null id is then passed on to the option
     * lookup.
     */
    public ConfiguracaoAvancoSalarialModelView carregarTela(ConfiguracaoAvancoSalarialModelView modelView)
    {
        if (modelView == null)
        {
            modelView = new ConfiguracaoAvancoSalarialModelView();
        }

        modelView.setOpcoesTipoAfastamento(getOpcoesTipoAfastamento(modelView.getIdConfiguracaoAvancoSalarial()));
        return modelView;
    }

    public ConfiguracaoAvancoSalarialModelView editar(ConfiguracaoAvancoSalarialModelView modelView)
    {
        if (modelView == null)
        {
            modelView = new ConfiguracaoAvancoSalarialModelView();
        }
        // Reloads from the database only when an id is present and temDados reports no data, so a
        // view that already carries the user's input keeps it.
        if (modelView.getIdConfiguracaoAvancoSalarial() != null && !modelView.temDados())
        {
            // The reloaded view replaces the incoming one, so anything else set on the incoming
            // view is dropped.
            modelView = new ConfiguracaoAvancoSalarialModelView((SrhConfiguracaoAvancoSalarialModel) dao.find(SrhConfiguracaoAvancoSalarialModel.class,
                modelView.getIdConfiguracaoAvancoSalarial()));
        }

        // The option lists are set after any reload, so they are present on the returned view
        // whether or not it came from the database.
        modelView.setOpcoesTipoAfastamento(getOpcoesTipoAfastamento(modelView.getIdConfiguracaoAvancoSalarial()));
        modelView.setOpcoesTipoOutros(TpTipoOutroConfiguracaoAvancoSalarialType.getOpcoes());
        modelView.setOpcoesTipoPeriodoLei(TpLeiCongelamentoPeriodoBeneficiosType.opcoesParaSelect());

        return modelView;
    }

    /**
     * Asks the BO for the absence types of this configuration and sorts them ascending by
     * nrTipoAfastamento. Each becomes an option whose value is its id and whose label is number
     * and name joined by " - ", e.g. number 12 and name N give "12 - N".
     */
    private List<OpcaoParaSelect> getOpcoesTipoAfastamento(Integer idConfiguracaoAvancoSalarial)
    {
        List<SrhTipoAfastamentoModel> listTipoAfastamento = new ConfiguracaoAvancoSalarialBO(dao)
            .obterTiposAfastamento(idConfiguracaoAvancoSalarial);
        List<OpcaoParaSelect> opcoesTipoAfastamento = new ArrayList<>();
        for (SrhTipoAfastamentoModel tipo : Ordenador.ordenarAsc(listTipoAfastamento, "nrTipoAfastamento"))
        {
            opcoesTipoAfastamento
                .add(new OpcaoParaSelect(tipo.getIdTipoAfastamento(), tipo.getNrTipoAfastamento() + " - " + tipo.getNmTipoAfastamento()));
        }
        return opcoesTipoAfastamento;
    }

    public ConfiguracaoAvancoSalarialModelView atualizar(ConfiguracaoAvancoSalarialModelView modelView)
    {
        // Only PROGRESSAO configurations, or ones with no type chosen, are validated before saving.
        // Other types go straight to the BO, and the messages returned on failure replace any
        // messages already on the view.
        if (modelView.getTipoAvancoSalarial() == null || modelView.getTipoAvancoSalarial().equals(TpAvancoNivelSalarialType.PROGRESSAO))
        {
            EsMensagens validacoes = validarInformacoesTipoAvancoProgressao(modelView);

            if (validacoes.contemAvisoOuErro())
            {
                modelView.setEsMensagens(validacoes);
                return modelView;
            }
        }

        new ConfiguracaoAvancoSalarialBO(dao).atualizar(modelView);
        // The success message replaces the whole message set on the view, so no earlier messages
        // remain after a successful update.
        modelView.setEsMensagens(new EsMensagens().adicionarNovoSucessoAtualizacao());
        return modelView;
    }

    /**
     * Valida as informacoes de cada aba (Dados, Tipo afastamento, Outros e Lei) e junta as mensagens.
     */
    private EsMensagens validarInformacoesTipoAvancoProgressao(ConfiguracaoAvancoSalarialModelView modelView)
    {
        EsMensagens esMensagens = new EsMensagens();

        esMensagens.adicionar(validarAbaDados(modelView));
        esMensagens.adicionar(validarAbaTipoAfastamento(modelView));
        esMensagens.adicionar(validarAbaOutros(modelView));
        esMensagens.adicionar(validarAbaLei(modelView));

        return esMensagens;
    }

    /**
     * If any month or year of the freeze period is filled, both the period and the law type are
     * required. If the period is empty but a type is chosen, only the period is checked, so the
     * type is never saved without its period. With neither filled the tab adds no errors.
     */
    private EsMensagens validarAbaLei(ConfiguracaoAvancoSalarialModelView modelView)
    {
        EsMensagens esMensagens = new EsMensagens();

        if (isInformadoCompetenciaCongelamento(modelView))
        {
            validarCompetenciaCongelamento(modelView, esMensagens);
            validarTipoPeriodoCongelamento(modelView, esMensagens);
        } else
        {
            if (modelView.getTipoLeiCongelamentoPeriodo() != null)
            {
                validarCompetenciaCongelamento(modelView, esMensagens);
            }
        }

        return esMensagens;
    }

    /**
     * Only reached when part of the period is filled, so choosing no type is accepted while the
     * period is also empty.
     */
    private void validarTipoPeriodoCongelamento(ConfiguracaoAvancoSalarialModelView modelView, EsMensagens esMensagens)
    {
        if (modelView.getTipoLeiCongelamentoPeriodo() == null)
        {
            esMensagens.adicionarNovoErroNaoNulo("[Lei 173/2020] Tipo");
        }
    }

    /**
     * Each endpoint that is null or fails ehCompetenciaValida adds its own error, so both can be
     * reported together. The range check runs only when both endpoints are valid. It spans the
     * first day of the start month to the last day of the end month, e.g. start month March and
     * end month May give 1 March to 31 May, and ehPeriodoValido decides whether that span is
     * accepted.
     */
    private void validarCompetenciaCongelamento(ConfiguracaoAvancoSalarialModelView modelView, EsMensagens esMensagens)
    {
        if (modelView.getCompetenciaCongelaIni() == null || !modelView.getCompetenciaCongelaIni().ehCompetenciaValida())
        {
            esMensagens.adicionarNovoErro("[Lei 173/2020] Período - Competência Início inválida");
        }
        if (modelView.getCompetenciaCongelaFim() == null || !modelView.getCompetenciaCongelaFim().ehCompetenciaValida())
        {
            esMensagens.adicionarNovoErro("[Lei 173/2020] Período - Competência Fim inválida");
        }

        if (modelView.getCompetenciaCongelaIni() != null && modelView.getCompetenciaCongelaFim() != null
            && modelView.getCompetenciaCongelaIni().ehCompetenciaValida() && modelView.getCompetenciaCongelaFim().ehCompetenciaValida())
        {
            Periodo periodo = new Periodo(modelView.getCompetenciaCongelaIni().getPrimeiroDia(), modelView.getCompetenciaCongelaFim().getUltimoDia());
            if (!periodo.ehPeriodoValido())
            {
                esMensagens.adicionarNovoErro("[Lei 173/2020] Período inválido");
            }
        }
    }

    /**
     * Returns false only when both endpoints are null. Otherwise it checks month and year of the
     * start, then of the end, and returns true at the first one that is set.
     */
    private boolean isInformadoCompetenciaCongelamento(ConfiguracaoAvancoSalarialModelView modelView)
    {
        if (modelView.getCompetenciaCongelaIni() == null && modelView.getCompetenciaCongelaFim() == null)
        {
            return false;
        }
        if (modelView.getCompetenciaCongelaIni().getMes() != null)
        {
            return true;
        }
        if (modelView.getCompetenciaCongelaIni().getAno() != null)
        {
            return true;
        }
        if (modelView.getCompetenciaCongelaFim().getMes() != null)
        {
            return true;
        }
        if (modelView.getCompetenciaCongelaFim().getAno() != null)
        {
            return true;
        }
        return false;
    }


    /**
     * Both BO counts are checked on every call, so a configuration linked to Pessoa Pública and
     * also used in salary-level history gets both errors at once. Any count above zero blocks the
     * delete.
     */
    private EsMensagens validarConfiguracaoAvancoParaExclusao(ConfiguracaoAvancoSalarialModelView modelView)
    {
        EsMensagens esMensagens = new EsMensagens();
        ConfiguracaoAvancoSalarialBO bo = new ConfiguracaoAvancoSalarialBO(dao);
        if (bo.getCountConfiguracaoAvancoVinculadosPessoaPublica(modelView) > 0)
        {
            esMensagens.adicionar(new EsMensagens().adicionarNovoErro("Não é possível excluir Configuração vinculada a Pessoa Pública"));
        }
        if (bo.recuperarServidorNivelSalarialPorIdConfiguracaoAvanco(modelView.getIdConfiguracaoAvancoSalarial()) > 0)
        {
            esMensagens.adicionar(new EsMensagens().adicionarNovoErro("Existe Histórico de Nível Salarial cadastrado com esta Configuração "));
        }

        return esMensagens;
    }

    /**
     * Rows marked DELETE or IGNORE are skipped. Any other row needs both a type and a number of
     * days.
     */
    private EsMensagens validarAbaOutros(ConfiguracaoAvancoSalarialModelView modelView)
    {
        EsMensagens esMensagens = new EsMensagens();
        String nomeAba = "[Outros]";

        for (ConfiguracaoAvancoSalarialTipoOutrosModelView tipoOutro : modelView.getListaTipoOutros())
        {
            if (!TpActionType.DELETE.equals(tipoOutro.getTpAction()) &&
                !TpActionType.IGNORE.equals(tipoOutro.getTpAction()))
            {
                if (tipoOutro.getTipoOutro() == null || tipoOutro.getQuantidadeDeDias() == null)
                {
                    esMensagens.adicionarNovoErro(nomeAba + " Tipo outro não preenchido corretamente.");
                    // Stops at the first incomplete row, so the tab reports at most one message
                    // however many rows are incomplete.
                    break;
                }
            }
        }

        return esMensagens;
    }

    /**
     * The three checks run independently and their messages are merged. An incomplete row can
     * therefore raise the fill error while the duplicate checks skip it.
     */
    private EsMensagens validarAbaTipoAfastamento(ConfiguracaoAvancoSalarialModelView modelView)
    {
        EsMensagens esMensagens = new EsMensagens();

        esMensagens.adicionar(validaPreenchimentoListas(modelView.getListaTiposAfastamentoQuantidadeDias(), modelView.getListaTiposAfastamento()));

        esMensagens.adicionar(validaMesmoTipoAfastamentoNasListas(modelView.getListaTiposAfastamentoQuantidadeDias(), modelView.getListaTiposAfastamento()));

        esMensagens.adicionar(validaMesmoTipoListaListaTipoAfastamentoQuantidadeDias(modelView.getListaTiposAfastamentoQuantidadeDias()));

        return esMensagens;
    }

    /**
     * Every non-deleted quantity-and-days row is compared with every non-deleted plain row. Each
     * pair sharing a non-null absence type adds one error, so a type that appears in two plain
     * rows produces the message twice. Only DELETE rows are skipped here; IGNORE rows still count.
     */
    private EsMensagens validaMesmoTipoAfastamentoNasListas(List<ConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModelView> listaTiposAfastamentoQuantidadeDias, List<ConfiguracaoAvancoSalarialTipoAfastamentoModelView> listaTiposAfastamento)
    {
        EsMensagens esMensagens = new EsMensagens();
        String nomeAba = "[Tipo afastamento]";

        for (ConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModelView tpAfastQtdDias : listaTiposAfastamentoQuantidadeDias)
        {
            if (tpAfastQtdDias.getTpAction().equals(TpActionType.DELETE))
            {
                continue;
            }
            for (ConfiguracaoAvancoSalarialTipoAfastamentoModelView tpAfast : listaTiposAfastamento)
            {

                if (!tpAfast.getTpAction().equals(TpActionType.DELETE) &&
                    (tpAfastQtdDias.getIdTipoAfastamento() != null && tpAfast.getIdTipoAfastamento() != null
                        && tpAfastQtdDias.getIdTipoAfastamento().equals(tpAfast.getIdTipoAfastamento())))
                {

                    esMensagens.adicionarNovoErro(nomeAba + " O mesmo afastamento não pode ser informado em ambas as listas.");
                }
            }
        }
        return esMensagens;
    }

    private EsMensagens validaMesmoTipoListaListaTipoAfastamentoQuantidadeDias(List<ConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModelView> listaTiposAfastamentoQuantidadeDias)
    {
        EsMensagens esMensagens = new EsMensagens();
        String nomeAba = "[Tipo afastamento]";
        // Keys are the absence-type id as text followed by the action's description, e.g. id 7
        // with description D gives "7D". The first row with a key stores it, and each later row
        // with the same key adds one error, so three equal rows give two messages.
        Set<String> setValidacao = new HashSet<>();
        for (ConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModelView tpAfastamento : listaTiposAfastamentoQuantidadeDias)
        {
            // Linhas incompletas ja sao apontadas em validaPreenchimentoListas; linhas excluidas nao contam
            if (tpAfastamento.getIdTipoAfastamento() == null || tpAfastamento.getTipoAcao() == null
                || TpActionType.DELETE.equals(tpAfastamento.getTpAction()))
            {
                continue;
            }
            if (setValidacao.contains(tpAfastamento.getIdTipoAfastamento().toString() + tpAfastamento.getTipoAcao().getDescricao()))
            {
                esMensagens.adicionarNovoErro(nomeAba + " Afastamento por Tipo e Quantidade de Dias possui registros duplicados.");
                continue;
            }
            setValidacao.add(tpAfastamento.getIdTipoAfastamento().toString() + tpAfastamento.getTipoAcao().getDescricao());
        }

        return esMensagens;
    }

    /**
     * The plain list skips rows marked DELETE or IGNORE, while the quantity-and-days list skips
     * only DELETE rows.
     */
    private EsMensagens validaPreenchimentoListas(List<ConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModelView> listaTiposAfastamentoQuantidadeDias, List<ConfiguracaoAvancoSalarialTipoAfastamentoModelView> listaTiposAfastamento)
    {
        EsMensagens esMensagens = new EsMensagens();
        String nomeAba = "[Tipo afastamento]";

        for (ConfiguracaoAvancoSalarialTipoAfastamentoModelView tipoPessoaAfastamento : listaTiposAfastamento)
        {
            if (!TpActionType.DELETE.equals(tipoPessoaAfastamento.getTpAction()) &&
                !TpActionType.IGNORE.equals(tipoPessoaAfastamento.getTpAction()))
            {
                if (tipoPessoaAfastamento.getIdTipoAfastamento() == null)
                {
                    esMensagens.adicionarNovoErro(nomeAba + " Afastamento por Tipo não preenchido.");
                    // Each loop stops at its first incomplete row, so this method returns at most
                    // two messages, one per list.
                    break;
                }
            }
        }

        for (ConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModelView tipoAfastamentoQuantidadeDias : listaTiposAfastamentoQuantidadeDias)
        {
            if (!TpActionType.DELETE.equals(tipoAfastamentoQuantidadeDias.getTpAction()))
            {
                if (tipoAfastamentoQuantidadeDias.getIdTipoAfastamento() == null
                    || tipoAfastamentoQuantidadeDias.getTipoAcao() == null
                    || tipoAfastamentoQuantidadeDias.getQuantidadeDeDias() == null)
                {
                    esMensagens.adicionarNovoErro(nomeAba + " Afastamento por tipo e quantidade de dias não preenchido.");
                    // A row is incomplete if any one of type, action or number of days is missing.
                    break;
                }
            }
        }

        return esMensagens;
    }

    /**
     * Each missing field adds its own non-null error prefixed with "[Dados] ", so several can be
     * reported at once. When no advance type is chosen, atualizar and inserir still run these
     * checks, and this is where the missing type is reported.
     */
    private EsMensagens validarAbaDados(ConfiguracaoAvancoSalarialModelView modelView)
    {
        EsMensagens esMensagens = new EsMensagens();
        String nomeAba = "[Dados] ";

        // TreatNull.getString lets a null description and an empty one both count as missing.
        if (TreatNull.getString(modelView.getDescricao()).isEmpty())
        {
            esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Descrição");
        }
        if (modelView.getTipoAvancoSalarial() == null)
        {
            esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Tipo de avanço salarial");
        }
        if (modelView.getValidarSomenteTipoAvancoSalarialSelecionado() == null)
        {
            esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Validar somente tipo selecionado");
        }
        if (modelView.getTipoDataAvancoSalarial() == null)
        {
            esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Data base");
        }
        if (modelView.getQuantidadeDeNiveisAvancar() == null)
        {
            esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Quantidade de níveis a avançar");
        }
        if (modelView.getIntervaloDeAnos() == null)
        {
            esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Intervalo de anos");
        }

        return esMensagens;
    }

    public ConfiguracaoAvancoSalarialModelView inserir(ConfiguracaoAvancoSalarialModelView modelView)
    {
        // This is the same gate as in atualizar. Only PROGRESSAO, or no type chosen, runs the tab
        // validations, and any warning or error stops the insert and sends the view back with
        // those messages.
        if (modelView.getTipoAvancoSalarial() == null || modelView.getTipoAvancoSalarial().equals(TpAvancoNivelSalarialType.PROGRESSAO))
        {
            EsMensagens validacoes = validarInformacoesTipoAvancoProgressao(modelView);
            if (validacoes.contemAvisoOuErro())
            {
                modelView.setEsMensagens(validacoes);
                return modelView;
            }
        }

        // Reached either because validation passed or because the type is something other than
        // PROGRESSAO, in which case no tab checks were run.
        new ConfiguracaoAvancoSalarialBO(dao).inserir(modelView);
        modelView.setEsMensagens(new EsMensagens().adicionarNovoSucessoInsercao());
        return modelView;
    }

    /**
     * Unlike insert and update, the deletion checks run for every advance type. A blocked delete
     * returns the view with only the validation messages.
     */
    public ConfiguracaoAvancoSalarialModelView excluir(ConfiguracaoAvancoSalarialModelView modelView)
    {
        EsMensagens validacoes = validarConfiguracaoAvancoParaExclusao(modelView);
        if (validacoes.contemAvisoOuErro())
        {
            modelView.setEsMensagens(validacoes);
            return modelView;
        }

        new ConfiguracaoAvancoSalarialBO(dao).excluir(modelView);
        // As with insert and update, the success message replaces any messages already on the
        // view.
        modelView.setEsMensagens(new EsMensagens().adicionarNovoSucessoExclusao());
        return modelView;
    }

}
