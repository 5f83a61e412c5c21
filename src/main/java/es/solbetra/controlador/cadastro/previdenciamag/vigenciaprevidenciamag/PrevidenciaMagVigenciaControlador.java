/*
 * Backs the list and edit screens for pension-scheme validity periods (vigências). Listing pages
 * the periods of a scheme picked from the type-ordered scheme list. Loading fills an edit form.
 * Saving validates, then stores the period with its contribution brackets, family-allowance bands
 * and, for RPPS schemes, the retiree/pensioner brackets. Deleting removes a period once the
 * monthly-calculation check passes. Each public method opens its own Conexao in
 * try-with-resources, so only the session from the constructor outlives a call. Validation
 * collects messages in EsMensagens, and writes run in one transaction that rolls back and rethrows
 * as ExceptionBusiness on any exception.
 */
package es.solbetra.controlador.cadastro.previdenciamag.vigenciaprevidenciamag;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.paginacao.Paginacao;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.calculo.CalculoBO;
import es.solbetra.business.previdencia.PrevidenciaVigenciaBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPrevidenciaFaixaAposentadoPensionistaModel;
import es.solbetra.model.SrhPrevidenciaFaixaModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhPrevidenciaSFModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.types.TpFaixaPrevidenciaAposentadoPensionistaType;
import es.solbetra.types.TpPrevidenciaType;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PrevidenciaMagVigenciaControlador {

    /**
     * Session handed to every Conexao, PrevidenciaVigenciaBO and DaoBase built here; the instance
     * keeps no other state between calls.
     */
    private AuxSessionModel auxSession;

    public PrevidenciaMagVigenciaControlador(AuxSessionModel auxSession) {
        this.auxSession = auxSession;
    }

    /**
     * Builds one page of periods for the selected scheme, together with the scheme options for the
     * filter. A null form is replaced by an empty one. The scheme selection is resolved before the
     * paged query, because that query filters by the form's idPrevidencia.
     */
    public FormularioListagemPrevidenciaMagVigencia listar(FormularioListagemPrevidenciaMagVigencia formulario, Integer numeroDaPagina, Integer tamanhoDaPagina) {
        try (Conexao conexao = new Conexao(auxSession)) {

            if (formulario == null) {
                formulario = new FormularioListagemPrevidenciaMagVigencia();
            }

            // Overwrites idPrevidencia and tpPrevidencia with the first scheme that
            // buscarPrevidenciasOrdenadasPorTipo returns for the current id, so a fresh form gets
            // a default scheme. When that list is empty, the form keeps whatever it already had.
            formulario = recuperarPrevidenciaSelecionada(formulario, conexao);

            Paginacao<SrhPrevidenciaVigenciaModel> paginacaoModel = new PrevidenciaVigenciaBO(conexao, auxSession)
                .buscarPrevidenciaVigenciaPaginado(formulario.getIdPrevidencia(), numeroDaPagina, tamanhoDaPagina);

            // The page is rebuilt with view rows but keeps the model page's total count, so the
            // paging controls reflect the full result set and not just this page.
            formulario.setPaginacaoPrevidenciaVigencia(new Paginacao<>(converterModelEmModelViewPrevidenciaVigenciaListagem(paginacaoModel.getRegistros()), paginacaoModel.getQuantidadeTotal()));
            // The options are loaded with null instead of the selected id.
            formulario.setOpcoesPrevidencia(recuperarOpcoesPrevidencia(null, conexao));

            return formulario;
        }
    }

    /**
     * Mutates and returns the same form instance; only the first element of the ordered list is
     * used, the rest is ignored.
     */
    private FormularioListagemPrevidenciaMagVigencia recuperarPrevidenciaSelecionada(FormularioListagemPrevidenciaMagVigencia formulario,
            Conexao conexao) {
        List<SrhPrevidenciaModel> listaPrevidencias = new PrevidenciaVigenciaBO(conexao, auxSession)
            .buscarPrevidenciasOrdenadasPorTipo(formulario.getIdPrevidencia());

        if (!listaPrevidencias.isEmpty()) {
            formulario.setIdPrevidencia(listaPrevidencias.get(0).getIdPrevidencia());
            formulario.setTpPrevidencia(listaPrevidencias.get(0).getTpPrevidencia());
        }
        return formulario;
    }

    /**
     * Wraps each model in a listing view row, keeping the order; an empty input list gives an
     * empty result.
     */
    private List<PrevidenciaMagVigenciaListagemModelView> converterModelEmModelViewPrevidenciaVigenciaListagem(
            List<SrhPrevidenciaVigenciaModel> listaModel) {
        List<PrevidenciaMagVigenciaListagemModelView> listaModelView = new ArrayList<>();

        for (SrhPrevidenciaVigenciaModel model : listaModel) {
            listaModelView.add(new PrevidenciaMagVigenciaListagemModelView(model));
        }
        return listaModelView;
    }

    /**
     * Each option carries the scheme id, a label of the form "number - name" (for example 7 and
     * "Geral" become "7 - Geral") and the scheme type as text.
     */
    private List<OpcaoParaSelect> recuperarOpcoesPrevidencia(Integer idPrevidencia, Conexao conexao) {
        List<SrhPrevidenciaModel> listaPrevidencia = new PrevidenciaVigenciaBO(conexao, auxSession).buscarPrevidencias(idPrevidencia);
        List<OpcaoParaSelect> listaOpcoesPrevidencia = new ArrayList<>();

        for (SrhPrevidenciaModel previdencia : listaPrevidencia) {
            listaOpcoesPrevidencia.add(new OpcaoParaSelect(previdencia.getIdPrevidencia(),
                    previdencia.getNrPrevidencia() + " - " + previdencia.getNmPrevidencia(), previdencia.getTpPrevidencia().toString()));
        }
        return listaOpcoesPrevidencia;
    }

    /**
     * Handles three cases. A null form becomes a new empty form. A form with a period id and no
     * messages is reloaded from the database, which replaces the whole form. Any other form, such
     * as one coming back from a rejected save, is kept as entered. The scheme options are
     * refreshed in every case, using the form's current scheme id.
     */
    public FormularioEdicaoPrevidenciaMagVigencia carregarTela(FormularioEdicaoPrevidenciaMagVigencia formulario) {
        try (Conexao conexao = new Conexao(auxSession)) {

            if (formulario == null) {
                formulario = new FormularioEdicaoPrevidenciaMagVigencia();
            } else if (formulario.getIdPrevidenciaVigencia() != null && formulario.getEsMensagens()
                    .estaVazio()) {
                // The estaVazio check stops a reload from discarding the user's input and the
                // error messages shown after a failed save.
                SrhPrevidenciaVigenciaModel previdenciaVigencia = conexao.buscar(SrhPrevidenciaVigenciaModel.class, formulario.getIdPrevidenciaVigencia());
                formulario = new FormularioEdicaoPrevidenciaMagVigencia(previdenciaVigencia);
            }
            formulario.setOpcoesPrevidencia(recuperarOpcoesPrevidencia(formulario.getIdPrevidencia(), conexao));

            return formulario;
        }
    }

    /**
     * Runs every validation first and gathers all messages, so the user sees all problems at once.
     * It writes only when no warning or error was added. On success, the messages are replaced by
     * a single insertion-success message.
     */
    public FormularioEdicaoPrevidenciaMagVigencia gravar(FormularioEdicaoPrevidenciaMagVigencia formulario) {

        try (Conexao conexao = new Conexao(auxSession)) {

            formulario.getEsMensagens()
                .adicionar(validarDadosBasicos(formulario, conexao));

            // The scheme is looked up only when an id was given; a missing id is already reported
            // by validarDadosBasicos.
            SrhPrevidenciaModel previdencia = formulario.getIdPrevidencia() == null ? null : conexao.buscar(SrhPrevidenciaModel.class, formulario.getIdPrevidencia());

            // Scheme-specific checks are skipped when there is no id or the lookup found nothing,
            // since both depend on the scheme type.
            if (previdencia != null) {
                formulario.getEsMensagens()
                    .adicionar(validaPrevidenciaGeral(formulario, previdencia));

                formulario.getEsMensagens()
                    .adicionar(validaPrevidenciaPropria(formulario, previdencia));
            }

            // The contribution bracket table and the family-allowance table are checked for every
            // scheme type; the empty complement leaves the bracket messages without a table
            // qualifier.
            formulario.getEsMensagens()
                .adicionar(validaTabelaPrevidencia(formulario.getListaPrevidenciaFaixa(), ""));

            formulario.getEsMensagens()
                .adicionar(validaTabelaSalarioFamilia(formulario));

            // The retiree/pensioner bracket table is checked only for an RPPS scheme whose
            // inactive-rate type is ALIQUOTA_TABELA; with ALIQUOTA_FIXA the single rate and
            // ceiling fields are checked in validaPrevidenciaPropria instead.
            if (previdencia != null && isValidarTabelaFaixaApoPen(formulario, previdencia)) {
                formulario.getEsMensagens()
                    .adicionar(validaTabelaPrevidencia(formulario.getListaPrevidenciaFaixaAposentadoPensionista(), "Aposentados/Pensionistas"));
            }

            // Any warning or error returns the form with all gathered messages, before a
            // transaction is opened, so nothing is written.
            if (formulario.getEsMensagens()
                .contemAvisoOuErro()) {

                return formulario;
            }

            // The header and all child tables are written in one transaction, so a failure in any
            // child write also undoes the header.
            conexao.beginTransaction();

            try {

                SrhPrevidenciaVigenciaModel previdenciaVigencia = converterFormularioEmModel(formulario, previdencia);

                // The instance returned by inserirAtualizar becomes the parent of every child row
                // inserted below.
                previdenciaVigencia = new PrevidenciaVigenciaBO(conexao, auxSession).inserirAtualizar(previdenciaVigencia);

                gravarPrevidenciaFaixa(formulario, previdenciaVigencia, conexao);
                gravarPrevidenciaSalarioFamilia(formulario, previdenciaVigencia, conexao);

                // Retiree/pensioner rows are rewritten only for RPPS schemes; for other schemes
                // this save does not touch existing rows of that table.
                if (previdencia.ehPrevidenciaRegimeRPPS()) {
                    gravarPrevidenciaFaixaAposentadoPensionista(formulario, previdenciaVigencia, conexao);
                }

                conexao.commitTransaction();
            } catch (Exception e) {
                conexao.rollbackTransaction();
                throw new ExceptionBusiness("Erro ao gravar Vigência Previdência.", e);
            }

            // Replaces the form's messages instead of appending to them, so only the success
            // message comes back.
            formulario.setEsMensagens(new EsMensagens().adicionarNovoSucessoInsercao());
            return formulario;
        }
    }

    /**
     * True only for an RPPS scheme whose form type equals ALIQUOTA_TABELA; this decides whether
     * the retiree/pensioner table must be validated.
     */
    private boolean isValidarTabelaFaixaApoPen(FormularioEdicaoPrevidenciaMagVigencia formulario, SrhPrevidenciaModel previdencia) {
        return previdencia.ehPrevidenciaRegimeRPPS() && formulario.getTipoFaixaAposentadoPensionista() != null
                && TpFaixaPrevidenciaAposentadoPensionistaType.ALIQUOTA_TABELA.equals(formulario.getTipoFaixaAposentadoPensionista());
    }

    /**
     * Substitui as faixas de previdência da vigência pelas informadas no formulário.
     */
    private void gravarPrevidenciaFaixa(FormularioEdicaoPrevidenciaMagVigencia formulario, SrhPrevidenciaVigenciaModel previdenciaVigencia,
            Conexao conexao) {
        // Existing rows are found by the period id carried on the form; all are deleted and then
        // the form rows are inserted, so the stored table ends up matching the form exactly.
        List<SrhPrevidenciaFaixaModel> listaPrevidenciaFaixa = new PrevidenciaVigenciaBO(conexao, auxSession)
                .buscarPrevidenciaFaixaPorIdPrevidenciaVigencia(formulario.getIdPrevidenciaVigencia());

        for (SrhPrevidenciaFaixaModel previdenciaFaixa : listaPrevidenciaFaixa) {
            conexao.excluir(previdenciaFaixa);
        }

        for (PrevidenciaMagFaixaModelView modelView : formulario.getListaPrevidenciaFaixa()) {
            // Each new row points to the saved period passed in, not to the form id.
            conexao.inserir(instanciarPrevidenciaFaixaModel(modelView, previdenciaVigencia));
        }

    }

    /**
     * Replaces the family-allowance bands the same way: it deletes every stored band found for the
     * form's period id, then inserts one row per band on the form.
     */
    private void gravarPrevidenciaSalarioFamilia(FormularioEdicaoPrevidenciaMagVigencia formulario, SrhPrevidenciaVigenciaModel previdenciaVigencia,
            Conexao conexao) {
        List<SrhPrevidenciaSFModel> listaPrevidenciaSF = new PrevidenciaVigenciaBO(conexao, auxSession)
                .buscarPrevidenciaSalarioFamiliaPorIdPrevidenciaVigencia(formulario.getIdPrevidenciaVigencia());

        for (SrhPrevidenciaSFModel previdenciaSF : listaPrevidenciaSF) {
            conexao.excluir(previdenciaSF);
        }

        for (PrevidenciaMagSalarioFamiliaModelView modelView : formulario.getListaPrevidenciaSalarioFamilia()) {
            conexao.inserir(instanciarPrevidenciaSalarioFamilia(modelView, previdenciaVigencia));
        }

    }

    /**
     * Gravar Aliquotas de Inativos. <br />
     * Obs: Grava no Banco se o tipo for por faixa.
     */
    private void gravarPrevidenciaFaixaAposentadoPensionista(FormularioEdicaoPrevidenciaMagVigencia formulario,
            SrhPrevidenciaVigenciaModel previdenciaVigencia, Conexao conexao) {

        // The deletes run whatever the type, so switching from table-based to fixed rate clears
        // the old brackets. Rows are inserted again only for ALIQUOTA_TABELA.
        List<SrhPrevidenciaFaixaAposentadoPensionistaModel> listaPrevidenciaFaixa = new PrevidenciaVigenciaBO(conexao, auxSession)
                .buscarPrevidenciaFaixaAposentadoPensionistaPorIdPrevidenciaVigencia(formulario.getIdPrevidenciaVigencia());

        for (SrhPrevidenciaFaixaAposentadoPensionistaModel previdenciaFaixa : listaPrevidenciaFaixa) {
            conexao.excluir(previdenciaFaixa);
        }

        if (TpFaixaPrevidenciaAposentadoPensionistaType.ALIQUOTA_TABELA.equals(formulario.getTipoFaixaAposentadoPensionista())) {
            for (PrevidenciaMagFaixaModelView modelView : formulario.getListaPrevidenciaFaixaAposentadoPensionista()) {
                conexao.inserir(instanciarPrevidenciaFaixaAposentadoPensionistaModel(modelView, previdenciaVigencia));
            }
        }

    }

    /**
     * Copies the rate and bracket value from the view row and links the new row to the saved
     * period; no id is set, so each call yields a new row for insertion.
     */
    private SrhPrevidenciaFaixaAposentadoPensionistaModel instanciarPrevidenciaFaixaAposentadoPensionistaModel(PrevidenciaMagFaixaModelView modelView,
            SrhPrevidenciaVigenciaModel previdenciaVigencia) {
        SrhPrevidenciaFaixaAposentadoPensionistaModel model = new SrhPrevidenciaFaixaAposentadoPensionistaModel();
        model.setPrevidenciaVigencia(previdenciaVigencia);
        model.setVlAliquotaPrevidencia(modelView.getVlAliquotaPrevidencia());
        model.setVlFaixaPrevidencia(modelView.getVlFaixaPrevidencia());
        return model;
    }

    /**
     * Copies the benefit and band value from the view row and links the new row to the saved
     * period.
     */
    private SrhPrevidenciaSFModel instanciarPrevidenciaSalarioFamilia(PrevidenciaMagSalarioFamiliaModelView modelView,
            SrhPrevidenciaVigenciaModel previdenciaVigencia) {
        SrhPrevidenciaSFModel model = new SrhPrevidenciaSFModel();
        model.setPrevidenciaVigencia(previdenciaVigencia);
        model.setVlBeneficioSF(modelView.getVlBeneficioSF());
        model.setVlFaixaSF(modelView.getVlFaixaSF());
        return model;
    }

    /**
     * Same field copy as the retiree/pensioner builder, but produces a row for the main
     * contribution bracket table.
     */
    private SrhPrevidenciaFaixaModel instanciarPrevidenciaFaixaModel(PrevidenciaMagFaixaModelView modelView,
            SrhPrevidenciaVigenciaModel previdenciaVigencia) {
        SrhPrevidenciaFaixaModel model = new SrhPrevidenciaFaixaModel();
        model.setPrevidenciaVigencia(previdenciaVigencia);
        model.setVlAliquotaPrevidencia(modelView.getVlAliquotaPrevidencia());
        model.setVlFaixaPrevidencia(modelView.getVlFaixaPrevidencia());
        return model;
    }

    /**
     * Converte o formulário no model de vigência da Previdência
     *
     * @param formulario
     * @param previdencia
     * @return model de SrhPrevidenciaVigencia
     */
    private SrhPrevidenciaVigenciaModel converterFormularioEmModel(FormularioEdicaoPrevidenciaMagVigencia formulario,
            SrhPrevidenciaModel previdencia) {
        // Built fresh from the form rather than loaded, so every column written comes either from
        // the form or from a fixed zero or null set below.
        SrhPrevidenciaVigenciaModel model = new SrhPrevidenciaVigenciaModel();
        model.setIdPrevidenciaVigencia(formulario.getIdPrevidenciaVigencia());

        model.setDtVigenciaPrevidencia(formulario.getDtVigenciaPrevidencia());
        // The scheme is referenced through a new model that carries only its id, taken from the
        // form rather than from the loaded scheme.
        model.setPrevidencia(new SrhPrevidenciaModel());
        model.getPrevidencia()
            .setIdPrevidencia(formulario.getIdPrevidencia());

        model.setVlAliquotaPatronal(formulario.getVlAliquotaPatronal());

        // For RGPS, the general-regime rates come from the form, while the own-regime rates, the
        // inactive rate and ceiling are zeroed and the inactive type is null. For any other type,
        // the general-regime rates are zeroed and the own-regime values are kept. This way stored
        // columns never mix the two regimes.
        if (previdencia.getTpPrevidencia()
            .equals(TpPrevidenciaType.RGPS)) {
            model.setVlAliquotaPatronalRat(formulario.getVlAliquotaPatronalRat());
            model.setVlAliquotaPatronalFap(formulario.getVlAliquotaPatronalFap());
            model.setVlAliquotaContribuinteIndividual(formulario.getVlAliquotaContribuinteIndividual());
            model.setVlAliquotaPatronalContribuinteIndividual(formulario.getVlAliquotaPatronalContribuinteIndividual());
            model.setVlAliquotaPatronalTaxa(BigDecimal.ZERO);
            model.setVlAliquotaPatronalSuplementar(BigDecimal.ZERO);
            model.setVlAliquotaInativos(BigDecimal.ZERO);

            model.setVlTetoInativos(BigDecimal.ZERO);
            model.setTipoFaixaAposentadoPensionista(null);
        } else {
            model.setVlAliquotaPatronalRat(BigDecimal.ZERO);
            model.setVlAliquotaPatronalFap(BigDecimal.ZERO);
            model.setVlAliquotaContribuinteIndividual(BigDecimal.ZERO);
            model.setVlAliquotaPatronalContribuinteIndividual(BigDecimal.ZERO);
            model.setVlAliquotaPatronalContribuinteIndividual(BigDecimal.ZERO);

            model.setVlAliquotaPatronalTaxa(formulario.getVlAliquotaPatronalTaxa());
            model.setVlAliquotaPatronalSuplementar(formulario.getVlAliquotaPatronalSuplementar());
            // The inactive rate and ceiling are stored only for ALIQUOTA_FIXA; with
            // ALIQUOTA_TABELA both are zero because the rates live in the bracket table. For
            // example, choosing a table with a typed rate of 11 still stores 0.
            if (TpFaixaPrevidenciaAposentadoPensionistaType.ALIQUOTA_FIXA.equals(formulario.getTipoFaixaAposentadoPensionista())) {
                model.setVlAliquotaInativos(formulario.getVlAliquotaInativos());
                model.setVlTetoInativos(formulario.getVlTetoInativos());
            } else {
                model.setVlAliquotaInativos(BigDecimal.ZERO);
                model.setVlTetoInativos(BigDecimal.ZERO);
            }
            model.setTipoFaixaAposentadoPensionista(formulario.getTipoFaixaAposentadoPensionista());
        }
        return model;
    }

    /**
     * Returns its own EsMensagens with the checks that do not depend on the scheme type: a scheme
     * id, a validity date and the employer rate must be present.
     */
    private EsMensagens validarDadosBasicos(FormularioEdicaoPrevidenciaMagVigencia formulario, Conexao conexao) {

        EsMensagens validacao = new EsMensagens();

        if (formulario.getIdPrevidencia() == null) {
            validacao.adicionarNovoErroNaoNulo("Tipo de previdência");
        }

        if (formulario.getDtVigenciaPrevidencia() == null) {
            validacao.adicionarNovoErroNaoNulo("Data vigência");
        } else if (formulario.getIdPrevidenciaVigencia() == null) {
            SrhPrevidenciaVigenciaModel previdenciaVigente = new PrevidenciaVigenciaBO(conexao,
                    auxSession).buscarPrevidenciaVigenciaVigentePorTipo(formulario.getIdPrevidencia());

            // The new date must be strictly later; an equal date is rejected too. Example: with a
            // latest date of 01/03/2024, a new 01/03/2024 gives the error citing "[01/03/2024]",
            // while 02/03/2024 passes.
            if (previdenciaVigente != null
                    && (formulario.getDtVigenciaPrevidencia().before(previdenciaVigente.getDtVigenciaPrevidencia())
                            || formulario.getDtVigenciaPrevidencia().equals(previdenciaVigente.getDtVigenciaPrevidencia()))) {
                validacao.adicionarNovoErro("Data Vigência deve ser maior que ["
                        + new SimpleDateFormat("dd/MM/yyyy").format(previdenciaVigente.getDtVigenciaPrevidencia())
                        + "] (Ultima data vigente para essa previdência)");
            }
        }

        if (formulario.getVlAliquotaPatronal() == null) {
            validacao.adicionarNovoErroNaoNulo("Alíquota patronal");
        }

        return validacao;
    }

    /**
     * Applies to any non-null scheme type other than RPPS: the RAT and FAP rates are required.
     */
    private EsMensagens validaPrevidenciaGeral(FormularioEdicaoPrevidenciaMagVigencia formulario, SrhPrevidenciaModel previdencia) {

        EsMensagens validacao = new EsMensagens();

        if (previdencia.getTpPrevidencia() != null
                && !previdencia.getTpPrevidencia().equals(TpPrevidenciaType.RPPS)) {
            if (formulario.getVlAliquotaPatronalRat() == null) {
                validacao.adicionarNovoErroNaoNulo("Alíquota RAT");
            }

            if (formulario.getVlAliquotaPatronalFap() == null) {
                validacao.adicionarNovoErroNaoNulo("Alíquota FAP");
            }

            // The employer rate for individual contributors depends on the period's competence.
            // After December 2023 it is required, and up to that month it must be left empty. For
            // example, a January 2024 date needs it, and a November 2023 date with it filled gives
            // an error.
            if (formulario.getDtVigenciaPrevidencia() != null) {
                SrhCompetenciaModel competenciaVigencia = new SrhCompetenciaModel(formulario.getDtVigenciaPrevidencia());
                SrhCompetenciaModel dezembroVinteTres = new SrhCompetenciaModel(12, 2023);
                if (competenciaVigencia.getCompetenciaComoUnicoInt() > dezembroVinteTres.getCompetenciaComoUnicoInt()) {

                    if (formulario.getVlAliquotaPatronalContribuinteIndividual() == null) {
                        validacao.adicionarNovoErroNaoNulo("Alíq. Patronal Contribuinte Individual");
                    }

                } else {
                    if (formulario.getVlAliquotaPatronalContribuinteIndividual() != null) {
                        validacao.adicionarNovoErro("Alíq. Patronal Contribuinte Individual - Não deve ser preenchida");
                    }
                }
            }
        }
        return validacao;
    }

    /**
     * Applies to any non-null scheme type other than RGPS: the fee rate, the supplementary rate
     * and an inactive-rate type are required. With ALIQUOTA_FIXA, the inactive rate and its
     * ceiling, labelled "Valor Excedente", are also required.
     */
    private EsMensagens validaPrevidenciaPropria(FormularioEdicaoPrevidenciaMagVigencia formulario, SrhPrevidenciaModel previdencia) {

        EsMensagens validacao = new EsMensagens();

        if (previdencia.getTpPrevidencia() != null
                && !previdencia.getTpPrevidencia().equals(TpPrevidenciaType.RGPS)) {

            if (formulario.getVlAliquotaPatronalTaxa() == null) {
                validacao.adicionarNovoErroNaoNulo("Taxa");
            }

            if (formulario.getVlAliquotaPatronalSuplementar() == null) {
                validacao.adicionarNovoErroNaoNulo("Alíquota Suplementar");
            }

            if (formulario.getTipoFaixaAposentadoPensionista() == null) {
                validacao.adicionarNovoErroNaoNulo("Alíquota inativos");
            } else if (formulario.getTipoFaixaAposentadoPensionista()
                    .equals(TpFaixaPrevidenciaAposentadoPensionistaType.ALIQUOTA_FIXA)) {

                if (formulario.getVlAliquotaInativos() == null) {
                    validacao.adicionarNovoErroNaoNulo("Alíquota inativos");
                }

                if (formulario.getVlTetoInativos() == null) {
                    validacao.adicionarNovoErroNaoNulo("Valor Excedente");
                }
            }
            if (formulario.getTipoFaixaAposentadoPensionista() == null) {
                validacao.adicionarNovoErroNaoNulo("Tipo Alíquota Inativos");
            }
        }
        return validacao;
    }

    /**
     * Checks a bracket table in three stages and reports only the first failure: missing or empty
     * table, then any row lacking a bracket or a rate, then repeated bracket values. The
     * complemento is inserted in each message to name which table failed.
     */
    private EsMensagens validaTabelaPrevidencia(List<PrevidenciaMagFaixaModelView> listFaixaPrev, String complemento) {

        EsMensagens validacao = new EsMensagens();

        if (listFaixaPrev == null || listFaixaPrev.isEmpty()) {
            validacao.adicionarNovoErro("Tabela Previdência " + complemento + " não preenchida.");
        } else {

            boolean tabelaPrevidenciaIncompleta = false;
            for (PrevidenciaMagFaixaModelView faixa : listFaixaPrev) {

                if (faixa.getVlFaixaPrevidencia() == null || faixa.getVlAliquotaPrevidencia() == null) {
                    tabelaPrevidenciaIncompleta = true;
                    break;
                }
            }

            // Returning here guarantees that the duplicate scan below never calls compareTo on a
            // null bracket value.
            if (tabelaPrevidenciaIncompleta) {
                validacao.adicionarNovoErro("Tabela Previdência " + complemento + " incompleta");
                return validacao;
            }

            boolean contemValoresDuplicadosEntreAsFaixas = false;

            // Compares every ordered pair of distinct rows by their bracket value using compareTo,
            // so 1000.0 and 1000.00 count as duplicates. Rates are not compared, so two brackets
            // may share a rate. The scan stops at the first match.
            for (int i = 0; i < listFaixaPrev.size(); i++) {
                for (int j = 0; j < listFaixaPrev.size(); j++) {
                    if (i == j) {
                        continue;
                    }

                    if (listFaixaPrev.get(i)
                        .getVlFaixaPrevidencia()
                        .compareTo(listFaixaPrev.get(j)
                            .getVlFaixaPrevidencia()) == 0) {
                        contemValoresDuplicadosEntreAsFaixas = true;
                        break;
                    } else if (listFaixaPrev.get(i)
                        .getVlFaixaPrevidencia()
                        .compareTo(listFaixaPrev.get(j)
                            .getVlFaixaPrevidencia()) == 0) {
                        contemValoresDuplicadosEntreAsFaixas = true;
                        break;
                    }
                }

                if (contemValoresDuplicadosEntreAsFaixas) {
                    break;
                }
            }

            if (contemValoresDuplicadosEntreAsFaixas) {
                validacao.adicionarNovoErro("Existem valores duplicados na Tabela Previdência " + complemento + ".");
            }

        }
        return validacao;
    }

    /**
     * Checks the family-allowance table the same way as the bracket tables: missing or empty, then
     * rows lacking a band or a benefit value, then repeated bands. Each stage returns before the
     * next runs, so at most one of these errors is added.
     */
    private EsMensagens validaTabelaSalarioFamilia(FormularioEdicaoPrevidenciaMagVigencia formulario) {

        EsMensagens validacao = new EsMensagens();

        if (formulario.getListaPrevidenciaSalarioFamilia() == null
                || formulario.getListaPrevidenciaSalarioFamilia()
                    .isEmpty()) {
            validacao.adicionarNovoErro("Tabela Salário Família não preenchida.");
        } else {

            boolean tabelaSalarioFamiliaIncompleta = false;
            for (PrevidenciaMagSalarioFamiliaModelView faixa : formulario.getListaPrevidenciaSalarioFamilia()) {

                if (faixa.getVlFaixaSF() == null || faixa.getVlBeneficioSF() == null) {
                    tabelaSalarioFamiliaIncompleta = true;
                    break;
                }
            }

            if (tabelaSalarioFamiliaIncompleta) {
                validacao.adicionarNovoErro("Tabela Salário Família incompleta");
                return validacao;
            }

            boolean contemValoresDuplicadosEntreAsFaixas = false;

            // Pairwise scan on the band value only, using compareTo, so equal bands with different
            // scales count as duplicates; benefit amounts may repeat.
            for (int i = 0; i < formulario.getListaPrevidenciaSalarioFamilia()
                .size(); i++) {
                for (int j = 0; j < formulario.getListaPrevidenciaSalarioFamilia()
                    .size(); j++) {
                    if (i == j) {
                        continue;
                    }

                    if (formulario.getListaPrevidenciaSalarioFamilia()
                        .get(i).getVlFaixaSF()
                            .compareTo(formulario.getListaPrevidenciaSalarioFamilia()
                                .get(j).getVlFaixaSF()) == 0) {
                        contemValoresDuplicadosEntreAsFaixas = true;
                        break;

                    } else if (formulario.getListaPrevidenciaSalarioFamilia()
                        .get(i).getVlFaixaSF()
                            .compareTo(formulario.getListaPrevidenciaSalarioFamilia()
                                .get(j).getVlFaixaSF()) == 0) {
                        contemValoresDuplicadosEntreAsFaixas = true;
                        break;

                    }
                }

                if (contemValoresDuplicadosEntreAsFaixas) {
                    break;
                }
            }

            if (contemValoresDuplicadosEntreAsFaixas) {
                validacao.adicionarNovoErro("Existem valores duplicados na Tabela Salário Família.");
            }

        }
        return validacao;
    }

    /**
     * Deletes the period whose id is on the form, but only after validarExclusao adds no message;
     * otherwise the form comes back with those messages and nothing is deleted.
     */
    public FormularioEdicaoPrevidenciaMagVigencia excluir(FormularioEdicaoPrevidenciaMagVigencia formulario) {
        try (Conexao conexao = new Conexao(auxSession)) {
            EsMensagens validacoes = validarExclusao(conexao);
            if (validacoes.contemAvisoOuErro()) {
                formulario.setEsMensagens(validacoes);
                return formulario;
            }
            conexao.beginTransaction();
            try {
                // Loads the period by the form's id and lets the BO delete it inside the
                // transaction; any exception rolls back and is rethrown as ExceptionBusiness.
                SrhPrevidenciaVigenciaModel model = conexao.buscar(SrhPrevidenciaVigenciaModel.class, formulario.getIdPrevidenciaVigencia());
                new PrevidenciaVigenciaBO(conexao, auxSession).excluir(model);
                conexao.commitTransaction();
            } catch (Exception e) {
                conexao.rollbackTransaction();
                throw new ExceptionBusiness("Erro ao excluir Vigência Previdência", e);
            }
            // Appends the deletion-success message to the form's existing messages instead of
            // replacing them, unlike gravar.
            formulario.getEsMensagens()
                .adicionarNovoSucessoExclusao();
            return formulario;
        }
    }

    /**
     * Turns any exception from the monthly-calculation check into the same error message, whatever
     * its cause; the exception itself is not kept.
     */
    private EsMensagens validarExclusao(Conexao conexao) {
        EsMensagens validacao = new EsMensagens();

        try {
            //Lança exceção se o cálculo mensal já foi executado
            new CalculoBO(new DaoBase(conexao, auxSession)).checkExecucaoCalculoMensal();
        } catch (Exception e) {
            validacao.adicionarNovoErro("Cálculo mensal já foi executado.");
        }

        return validacao;
    }
}
