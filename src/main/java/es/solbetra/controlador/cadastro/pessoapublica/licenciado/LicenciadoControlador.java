/*
 * Backs the list, new, edit, insert, update and delete actions for records of type
 * TipoPessoaPublicaType.LICENCIADO, which are stored as SrhBeneficiarioModel and shown as
 * LicenciadoModelView. novo and edit fill a view with select lists, alternative items, the IRRF
 * percentage and the calculation-executed notice. insert and update run validar and return the
 * same view with its messages instead of saving when any warning or error is found. Otherwise they
 * call LicenciadoBO and replace the messages with a success message or the exception text. Every
 * collaborator is built per call on the single DaoBase given to the constructor. Payment-form
 * validation runs in stages, and the overlap check runs only after the basic date checks pass.
 */
package es.solbetra.controlador.cadastro.pessoapublica.licenciado;

import es.base.TpActionType;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.mensagem.Mensagem;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.common.business.BancoBO;
import es.common.dao.DaoBase;
import es.common.webservice.exception.RespostaIntegracaoWebException;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.BancoModel;
import es.solbetra.business.PlanoSaudeBO;
import es.solbetra.business.calculo.ValidaParametroDoSistemaBloquearQuandoCalculoExecutado;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.irrf.IrrfPfBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.business.pessoa.pessoapublica.VerbaAlternativaNaoCalcularCadastroPessoaPublicaBO;
import es.solbetra.business.pessoa.pessoapublica.licenciado.LicenciadoBO;
import es.solbetra.business.previdencia.PrevidenciaBO;
import es.solbetra.business.verba.VerbaBO;
import es.solbetra.business.verba.VerbaModelViewUtil;
import es.solbetra.business.verba.VerbaPessoaPublicaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.CadastroPessoaPublicaMatriculaValidator;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPlanoSaudeVigenciaValidador;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaFormaPagamentoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.ValidarDadosLocalPessoaPublica;
import es.solbetra.controlador.tabelas.grupopessoaspublicas.bo.GrupoPessoaPublicaBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.model.SrhGrupoPagamentoModel;
import es.solbetra.model.SrhGrupoPessoaPublicaModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.irrf.SrhImpostoRendaPfModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpConfiguracaoNumeroMatriculaAutoIncrementoType;
import es.solbetra.types.TpFormaPagamentoPessoaPublicaType;
import es.solbetra.types.TpVinculoSiapType;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LicenciadoControlador {

    /**
     * Shared by every call. Each business object is built on it per call, and its session supplies
     * the entity code, the master flag and the connection used for the IRRF and alternative-item
     * lookups.
     */
    private DaoBase dao;

    public LicenciadoControlador(DaoBase dao) {
        this.dao = dao;
    }

    /**
     * Wraps each SrhBeneficiarioModel that LicenciadoBO finds for the given filter in a view,
     * keeping the returned order. An empty result gives an empty list.
     */
    public List<LicenciadoModelView> list(LicenciadoModelView licenciado) {
        List<SrhBeneficiarioModel> listModel = new LicenciadoBO(dao).listLicenciados(licenciado);
        List<LicenciadoModelView> listModelView = new ArrayList<LicenciadoModelView>();
        for (SrhBeneficiarioModel l : listModel) {
            listModelView.add(new LicenciadoModelView(l));
        }
        return listModelView;
    }

    /**
     * Lists the own pension schemes, with the scheme id as value and its name as label.
     * valoresPadrao reuses it to fill the form.
     */
    public List<OpcaoParaSelect> getListTipoPrevidencia() {
        List<OpcaoParaSelect> listOpcao = new ArrayList<OpcaoParaSelect>();
        for (SrhPrevidenciaModel tipoPrevidencia : new PrevidenciaBO(dao).getAllPrevidenciasProprias()) {
            listOpcao.add(new OpcaoParaSelect(tipoPrevidencia.getIdPrevidencia(), tipoPrevidencia.getNmPrevidencia()));
        }
        return listOpcao;
    }

    /**
     * Only valoresPadrao calls it, always with TipoPessoaPublicaType.LICENCIADO, so the groups
     * offered are those of this register type.
     */
    private List<OpcaoParaSelect> getListGrupoPessoaPublica(TipoPessoaPublicaType tpPessoaPublicaEsp) {
        List<OpcaoParaSelect> listOpcao = new ArrayList<OpcaoParaSelect>();
        for (SrhGrupoPessoaPublicaModel grupo : new GrupoPessoaPublicaBO(dao).getListSrhGrupoPessoaPublicaModel(tpPessoaPublicaEsp)) {
            listOpcao.add(new OpcaoParaSelect(grupo.getIdGrupoPessoaPublica(), grupo.getDescricaoGrupo()));
        }
        return listOpcao;
    }

    /**
     * Uses the enum constant name as the option value, unlike getListTpVinculoSiap, which uses
     * getValue. The submitted value here is therefore the constant name.
     */
    public List<OpcaoParaSelect> getListTpFormaPagamento() {
        List<OpcaoParaSelect> listOpcao = new ArrayList<OpcaoParaSelect>();
        for (TpFormaPagamentoPessoaPublicaType tipo : TpFormaPagamentoPessoaPublicaType.values()) {
            if (isMostrarFormaPagamento(tipo)) {
                listOpcao.add(new OpcaoParaSelect(tipo.name(), tipo.getDescription()));
            }
        }
        return listOpcao;
    }

    /**
     * Indica se a forma de pagamento deve ser exibida na lista de opções
     * (exclui NAO_ENUMERADO e ORDEM_DE_PAGAMENTO).
     */
    private boolean isMostrarFormaPagamento(TpFormaPagamentoPessoaPublicaType tipo) {
        return !TpFormaPagamentoPessoaPublicaType.NAO_ENUMERADO.equals(tipo) && !TpFormaPagamentoPessoaPublicaType.ORDEM_DE_PAGAMENTO.equals(tipo);
    }

    public List<OpcaoParaSelect> getListBancos() {
        List<OpcaoParaSelect> listOpcao = new ArrayList<OpcaoParaSelect>();
        // The double cast treats the list from getAllBancos as BancoModel elements without
        // checking them. Labels join the code and the company name, so code 1 gives "1 - "
        // followed by the razão social.
        for (BancoModel banco : (List<BancoModel>) (List) new BancoBO(dao).getAllBancos()) {
            listOpcao.add(new OpcaoParaSelect(banco.getCodBanco(), banco.getCodBanco() + " - " + banco.getRazaoSocial()));
        }
        return listOpcao;
    }

    public List<OpcaoParaSelect> getListGruposDePagamento() {
        List<OpcaoParaSelect> listOpcao = new ArrayList<OpcaoParaSelect>();
        // JPQL query limited to groups whose entity matches the session's entity code, so each
        // entity is offered only its own payment groups.
        ConsultaComParametros consulta = new ConsultaComParametros(SrhGrupoPagamentoModel.class);
        consulta.concatenar(" SELECT grupoPagamento ");
        consulta.concatenar(" FROM SrhGrupoPagamentoModel grupoPagamento ");
        consulta.concatenar(" JOIN grupoPagamento.entidade entidade");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");
        consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
        List<SrhGrupoPagamentoModel> listSrhGrupoPagamento = dao.buscar(consulta);
        for (SrhGrupoPagamentoModel grupo : listSrhGrupoPagamento) {
            listOpcao.add(new OpcaoParaSelect(grupo.getIdGrupoPagamento(), grupo.getNomeGrupoPagamento()));
        }
        return listOpcao;
    }

    public List<OpcaoParaSelect> getListTpVinculoSiap() {
        List<OpcaoParaSelect> listOpcao = new ArrayList<OpcaoParaSelect>();
        for (TpVinculoSiapType tipo : TpVinculoSiapType.values()) {
            // NAO_ENUMERADO is left out of the options, and the rest keep enum order.
            if (TpVinculoSiapType.NAO_ENUMERADO.equals(tipo)) {
                continue;
            }
            listOpcao.add(new OpcaoParaSelect(tipo.getValue(), tipo.getDescription()));
        }
        return listOpcao;
    }

    public LicenciadoModelView insert(LicenciadoModelView licenciado) {
        // Nothing is saved when validation returns any warning or error. The view goes back
        // carrying those messages.
        EsMensagens validacoes = validar(licenciado);

        // Only insert runs this extra registration-number check. update does not call it, and edit
        // sets the field read-only.
        validacoes.adicionar(new CadastroPessoaPublicaMatriculaValidator(dao).validarMatricula(licenciado.getMatricula()));

        if (validacoes.contemAvisoOuErro()) {
            licenciado.setEsMensagens(validacoes);
            return licenciado;
        }

        // Every exception from the insert is caught and its message becomes a single error on the
        // view, so the caller always gets the view back instead of an exception.
        try {
            new LicenciadoBO(dao).insert(licenciado);
        } catch (RespostaIntegracaoWebException e) {
            licenciado.setEsMensagens(new EsMensagens().adicionarNovoErro(e.getMessage()));
        } catch (ExceptionBusiness e) {
            licenciado.setEsMensagens(new EsMensagens().adicionarNovoErro(e.getMessage()));
        } catch (Exception e) {
            licenciado.setEsMensagens(new EsMensagens().adicionarNovoErro(e.getMessage()));
        }
        // Adds the success message only when neither validation nor the insert left a warning or
        // error, and it replaces the view's messages.
        if (!licenciado.getEsMensagens().contemAvisoOuErro()) {
            licenciado.setEsMensagens(new EsMensagens().adicionarNovoSucessoInsercao());
        }
        return licenciado;
    }

    /**
     * Collects every error instead of stopping at the first, so all missing fields are reported
     * together. The stored SrhPessoaPublicaModel is loaded only when the view already has an id,
     * so for a record without an id pp is null when it reaches the location check.
     */
    private EsMensagens validar(LicenciadoModelView licenciado) {
        EsMensagens esMensagens = new EsMensagens();
        SrhPessoaPublicaModel pp = null;
        SrhParametroModel parametroSistemaSRH = new SrhParameterSystemBO(dao).carregarParametros();
        if (licenciado.getIdPessoaPublica() != null) {
            pp = dao.buscar(SrhPessoaPublicaModel.class, licenciado.getIdPessoaPublica());
        }

        if (licenciado.getCodPessoa() == null) {
            esMensagens.adicionarNovoErroNaoNulo("[Dados] Pessoa");
        }

        esMensagens.adicionar(validarMatricula(licenciado));
        esMensagens.adicionar(validarCalculoExecutado());

        if (licenciado.getValor() == null) {
            esMensagens.adicionarNovoErroNaoNulo("[Dados] Valor");
        }

        if (licenciado.getIdPrevidencia() == null) {
            esMensagens.adicionarNovoErroNaoNulo("[Dados] Previd\u00eancia");
        }
        // An empty or null payment list is also reported by validaFormaPagamento, so it produces
        // two errors.
        if (licenciado.getListaFormaPagamento() == null || licenciado.getListaFormaPagamento().isEmpty()) {
            esMensagens.adicionarNovoErroNaoNulo("[Dados pagamento] Esp\u00e9cie");
        }

        // The location check receives the system parameters loaded at the start of this method
        // together with the stored person, which may be null.
        esMensagens.adicionar(new ValidarDadosLocalPessoaPublica(dao, parametroSistemaSRH).validarLotacaoLicenciado(pp, licenciado));

        if (licenciado.getTpVinculoSiap() == null) {
            esMensagens.adicionarNovoErroNaoNulo("[Siap] Tipo V\u00ednculo Siap");
        }

        if (licenciado.getPrevidenciaComplementar() == null) {
            esMensagens.adicionarNovoErroNaoNulo("[Siap] Previd\u00eancia Complementar");
        }

        esMensagens.adicionar(new PessoaPlanoSaudeVigenciaValidador().validar(licenciado.getPlanosSaudeVigencias()));
        esMensagens.adicionar(validaFormaPagamento(licenciado));

        return esMensagens;
    }

    /**
     * Requires a registration number only when the system parameter is exactly
     * NR_MATRICULA_AUTOINCREMENTO_NAO. With any other value, including a null parameter, a missing
     * number passes.
     */
    private EsMensagens validarMatricula(LicenciadoModelView licenciado) {
        EsMensagens mensagem = new EsMensagens();
        TpConfiguracaoNumeroMatriculaAutoIncrementoType matriculaAutomatica = new SrhParameterSystemBO(dao)
                .getParametroNumeroMatriculaAutoIncremento();
        if (licenciado.getMatricula() == null
                && TpConfiguracaoNumeroMatriculaAutoIncrementoType.NR_MATRICULA_AUTOINCREMENTO_NAO.equals(matriculaAutomatica)) {
            mensagem.adicionarNovoErroNaoNulo("[Dados] Matr\u00edcula");
        }
        return mensagem;
    }

    /**
     * Rebuilds the form from the stored record. When the incoming view carries warnings or errors,
     * its messages and its unsaved payment list are kept. Otherwise the payment list comes from
     * the stored record.
     */
    public LicenciadoModelView edit(LicenciadoModelView licenciado) {
        SrhBeneficiarioModel licenciadoModel = new LicenciadoBO(dao).getSrhBeneficiarioModel(licenciado);
        LicenciadoModelView modelView = new LicenciadoModelView(licenciadoModel);
        if (licenciado.getEsMensagens().contemAvisoOuErro()) {
            modelView.setEsMensagens(licenciado.getEsMensagens());
            modelView.setListaFormaPagamento(licenciado.getListaFormaPagamento());
        } else {
            modelView.setListaFormaPagamento(transformaParaModelView(licenciadoModel.getListaFormaPagamentoPessoaPublica()));
        }

        carregarPercentualImpostoRendaSimplificado(modelView);

        // Alternative items are loaded for the stored person's id, whereas novo loads them for the
        // LICENCIADO type as a whole.
        modelView.setListVerbaAlternativa(new VerbaAlternativaNaoCalcularCadastroPessoaPublicaBO()
                .processar(new Conexao(dao.getEntityManager(), dao.getAuxSession()), modelView.getIdPessoaPublica()));

        modelView.setEhEsMaster(dao.getAuxSession().getIsEsMaster());
        // valoresPadrao sets readOnlyMatricula from the system parameter. It must run before the
        // forced readOnly below, or the parameter value would overwrite it and the number could
        // become editable on edit.
        valoresPadrao(modelView);
        setarCodigosVD(modelView);
        modelView.setMensagemCalculoExecutado(mensagemCalculoExecutadoParaTitleBotaoAcao());

        // Bloqueia a edição do campo matrícula
        modelView.setReadOnlyMatricula("readOnly");
        return modelView;
    }

    /**
     * Loads the person's items once and splits them into eight view lists, one for each
     * TpCalculoType named below.
     */
    private void setarCodigosVD(LicenciadoModelView beneficiario) {
        VerbaBO vBO = new VerbaBO(dao);
        List<VerbaPessoaPublicaModelView> verbaPessoaPublicaModelViewList = vBO.getVerbasLicenciadoAsModelView(beneficiario.getIdPessoaPublica());
        VerbaModelViewUtil verbas = new VerbaModelViewUtil(verbaPessoaPublicaModelViewList);

        beneficiario.setVerbaAdiantamentoPessoaPublicaModelViewList(verbas.getVerbasPorTipoCalculo(TpCalculoType.ADIANTAMENTO));
        beneficiario.setVerbaMensalPessoaPublicaModelViewList(verbas.getVerbasPorTipoCalculo(TpCalculoType.MENSAL));
        beneficiario.setVerbaPriParDecimoPessoaPublicaModelViewList(verbas.getVerbasPorTipoCalculo(TpCalculoType.DECIMO_1A_PARCELA));
        beneficiario.setVerbaSegParDecimoPessoaPublicaModelViewList(verbas.getVerbasPorTipoCalculo(TpCalculoType.DECIMO_2A_PARCELA));
        beneficiario.setVerbaFeriasPessoaPublicaModelViewList(verbas.getVerbasPorTipoCalculo(TpCalculoType.FERIAS));
        beneficiario.setVerbaRescisaoPessoaPublicaModelViewList(verbas.getVerbasPorTipoCalculo(TpCalculoType.RESCISAO));
        beneficiario.setVerbaRescisaoComplementarPessoaPublicaModelViewList(verbas.getVerbasPorTipoCalculo(TpCalculoType.RESCISAO_COMPLEMENTAR));
        beneficiario.setVerbaDecimoComplementarPessoaPublicaModelViewList(verbas.getVerbasPorTipoCalculo(TpCalculoType.DECIMO_2A_PARCELA_COMP));
    }

    /**
     * Same flow as insert, but without the CadastroPessoaPublicaMatriculaValidator check and with
     * an update success message.
     */
    public LicenciadoModelView update(LicenciadoModelView licenciado) {
        EsMensagens validacoes = validar(licenciado);
        if (validacoes.contemAvisoOuErro()) {
            licenciado.setEsMensagens(validacoes);
            return licenciado;
        }
        try {
            new LicenciadoBO(dao).update(licenciado);
        } catch (RespostaIntegracaoWebException e) {
            licenciado.setEsMensagens(new EsMensagens().adicionarNovoErro(e.getMessage()));
        } catch (ExceptionBusiness e) {
            licenciado.setEsMensagens(new EsMensagens().adicionarNovoErro(e.getMessage()));
        } catch (Exception e) {
            licenciado.setEsMensagens(new EsMensagens().adicionarNovoErro(e.getMessage()));
        }
        if (!licenciado.getEsMensagens().contemAvisoOuErro()) {
            licenciado.setEsMensagens(new EsMensagens().adicionarNovoSucessoAtualizacao());
        }
        return licenciado;
    }

    /**
     * Only the calculation-executed rule can block deletion, and no field validation runs. On
     * success the BO deletes the record and a removal success message replaces the view's
     * messages.
     */
    public LicenciadoModelView delete(LicenciadoModelView licenciado) {
        EsMensagens esMensagens = validarCalculoExecutado();

        if (!esMensagens.contemAvisoOuErro()) {
            new LicenciadoBO(dao).delete(licenciado);
            licenciado.setEsMensagens(new EsMensagens().adicionarNovoSucessoExclusao());
        } else {
            licenciado.setEsMensagens(esMensagens);
        }

        return licenciado;
    }

    /**
     * Prepares a blank form. A null argument is replaced by a new view, so callers may pass
     * nothing.
     */
    public LicenciadoModelView novo(LicenciadoModelView licenciado) {
        if (licenciado == null) {
            licenciado = new LicenciadoModelView();
        }

        carregarPercentualImpostoRendaSimplificado(licenciado);
        licenciado.setListVerbaAlternativa(new VerbaAlternativaNaoCalcularCadastroPessoaPublicaBO()
                .processarPorTipoPessoa(new Conexao(dao.getEntityManager(), dao.getAuxSession()), TipoPessoaPublicaType.LICENCIADO));

        licenciado.setEhEsMaster(dao.getAuxSession().getIsEsMaster());

        // Appended to the existing messages instead of replacing them, so the form opens already
        // showing the notice when the rule reports one.
        licenciado.getEsMensagens().adicionar(validarCalculoExecutado());

        // Mensagem exibida no título do botão de ação quando o cálculo já foi executado
        licenciado.setMensagemCalculoExecutado(mensagemCalculoExecutadoParaTitleBotaoAcao());
        setarCodigosVD(licenciado);
        valoresPadrao(licenciado);
        return licenciado;
    }

    /**
     * Runs the same check as validarCalculoExecutado. When it reports a warning or error, returns
     * the text of the first message as the button title; otherwise returns an empty string.
     */
    private String mensagemCalculoExecutadoParaTitleBotaoAcao() {
        EsMensagens esMensagens = new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(dao.getAuxSession())
                .validarComDescricaoDoCadastro(TipoPessoaPublicaType.LICENCIADO.getDescription());
        return esMensagens.contemAvisoOuErro() ? ((Mensagem) esMensagens.getMensagens().iterator().next()).getMensagem() : "";
    }

    /**
     * Used by validar, delete and novo, always with the LICENCIADO description, and a new
     * validator is built from the session on each call.
     */
    private EsMensagens validarCalculoExecutado() {
        return new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(dao.getAuxSession())
                .validarComDescricaoDoCadastro(TipoPessoaPublicaType.LICENCIADO.getDescription());
    }

    /**
     * Returns "readOnly" when the auto-number parameter is set to anything but
     * NR_MATRICULA_AUTOINCREMENTO_NAO. Returns "" when it is that value or null, so a null
     * parameter leaves the field editable.
     */
    private String obterParametroSistemaMatriculaControladaPeloSistema() {

        TpConfiguracaoNumeroMatriculaAutoIncrementoType matriculaAutomatica = new SrhParameterSystemBO(dao)
                .getParametroNumeroMatriculaAutoIncremento();

        if ((matriculaAutomatica != null) && !TpConfiguracaoNumeroMatriculaAutoIncrementoType.NR_MATRICULA_AUTOINCREMENTO_NAO.equals(matriculaAutomatica)) {
            // Desabilita o campo da matrícula
            return "readOnly";
        }

        return "";
    }

    /**
     * Fills every select list and the health-plan options. Both novo and edit call it, and edit
     * then overrides the read-only flag.
     */
    private void valoresPadrao(LicenciadoModelView licenciado) {
        licenciado.setListTipoPrevidencia(getListTipoPrevidencia());
        licenciado.setListGrupoPessoaPublica(getListGrupoPessoaPublica(TipoPessoaPublicaType.LICENCIADO));
        licenciado.setReadOnlyMatricula(obterParametroSistemaMatriculaControladaPeloSistema());
        licenciado.setListTpFormaPagamento(getListTpFormaPagamento());
        licenciado.setListBancos(getListBancos());
        licenciado.setListGruposDePagamento(getListGruposDePagamento());
        licenciado.setListTpVinculoSiap(getListTpVinculoSiap());

        licenciado.setOpcoesPlanosSaude(new PlanoSaudeBO(dao).carregarOpcoesPlanosDeSaude());
    }

    /**
     * Converts the stored payment forms to views one by one, in list order.
     */
    private static List<PessoaPublicaFormaPagamentoModelView> transformaParaModelView(List<SrhFormaPagPessoaPublicaModel> listaFormaPagamentoPessoaPublica) {
        List<PessoaPublicaFormaPagamentoModelView> lista = new ArrayList<PessoaPublicaFormaPagamentoModelView>();
        for (SrhFormaPagPessoaPublicaModel fp : listaFormaPagamentoPessoaPublica) {
            lista.add(new PessoaPublicaFormaPagamentoModelView(fp));
        }
        return lista;
    }

    /**
     * <p>
     * Valida os dados dentro da lista de forma de pagamento, onde:
     * </p>
     * <p>
     * A forma de pagamento deve possuir ao menos uma entrada ativa dentro do período da compet&ecirc;ncia atual.
     * </p>
     * <p>
     * Somente será permitido deixar um campo forma de pagamento com Data Fim em branco, ou seja, a forma de pagamento a ser utilizada pelo
     * benefício.
     * </p>
     * <p>
     * Após os dados validados efetuar a validação de campos obrigatórios de acordo com o preenchimento dos dados iniciais.
     * </p>
     *
     * @param modelView
     * @return EsMensagens
     */

    private EsMensagens validaFormaPagamento(LicenciadoModelView modelView) {
        // The flags record only that a case occurred at least once. The counters feed the
        // active-entry and open-end rules after the loop.
        EsMensagens esMensagens = new EsMensagens();
        boolean possuiFormaPagamantoSemDataInicio = false;
        boolean possuiFormaPagamantoDtInicialMaiorDtFinal = false;
        int contadorFormaPagamentoAtivas = 0;
        int qtdFormaPagamentoDataFimNull = 0;

        // The current competence defines the period an entry must overlap to count as active.
        SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
        Periodo periodoCompetencia = new Periodo(competenciaAtual.paraCompetencia());

        // A null or empty list gives only this error and skips every other payment check.
        if (modelView.getListaFormaPagamento() == null || modelView.getListaFormaPagamento().isEmpty()) {
            esMensagens.adicionarNovoErro("Cadastro de uma forma pagamento \u00e9 obrigat\u00f3ria.");
        } else {
            for (PessoaPublicaFormaPagamentoModelView fp : modelView.getListaFormaPagamento()) {

                // Ignora os que devem ser deletados nas validações
                if (fp.getTpAction().equals(TpActionType.DELETE)) {
                    continue;
                }

                if (!possuiFormaPagamantoSemDataInicio && fp.getDtInicioUtilizacao() == null) {
                    possuiFormaPagamantoSemDataInicio = true;
                }
                // An entry with no end date counts as both active and open-ended. One with an end
                // date is active only if its period overlaps the competence. For example, with an
                // entry that ended before the competence plus one open entry, the counts are one
                // active and one open-ended, which passes both rules.
                if (fp.getDtFimUtilizacao() == null) {
                    contadorFormaPagamentoAtivas++;
                    qtdFormaPagamentoDataFimNull++;
                } else {
                    Periodo periodoFormaPagamento = new Periodo(fp.getDtInicioUtilizacao(), fp.getDtFimUtilizacao());
                    if (periodoCompetencia.intersectaCom(periodoFormaPagamento)) {
                        contadorFormaPagamentoAtivas++;
                    }
                }

                // Compares the TreatDate.ajustaHoraParaZeroHoras results of both dates, and only
                // when both dates exist.
                if (!possuiFormaPagamantoDtInicialMaiorDtFinal && fp.getDtInicioUtilizacao() != null && fp.getDtFimUtilizacao() != null
                        && TreatDate.ajustaHoraParaZeroHoras(fp.getDtInicioUtilizacao())
                                .after(TreatDate.ajustaHoraParaZeroHoras(fp.getDtFimUtilizacao()))) {
                    possuiFormaPagamantoDtInicialMaiorDtFinal = true;
                }
            }

            if (possuiFormaPagamantoSemDataInicio) {
                esMensagens.adicionarNovoErro("\u00c9 obrigat\u00f3ria data \u00ednicio vig\u00eancia forma de pagamento.");
            }

            if (contadorFormaPagamentoAtivas == 0) {
                esMensagens.adicionarNovoErro("\u00c9 obrigat\u00f3ria forma de pagamento com per\u00edodo vig\u00eancia ativa.");
            }

            if (qtdFormaPagamentoDataFimNull > 1) {
                esMensagens.adicionarNovoErro("S\u00f3 \u00e9 permitido uma forma de pagamento sem preencher Data Fim.");
            }

            if (possuiFormaPagamantoDtInicialMaiorDtFinal) {
                esMensagens.adicionarNovoErro("Possui formas de pagamento com data inicial maior que data final.");
            }

            // The overlap check runs only when the checks above found nothing, so it never sees an
            // entry with a missing start date or a start after its end.
            if (!esMensagens.contemAvisoOuErro()) {
                esMensagens.adicionar(validarInterseccaoFormaPagamento(modelView.getListaFormaPagamento()));
            }

            // Validação de campos obrigatórios
            esMensagens.adicionar(validarFormaPagamento(modelView.getListaFormaPagamento()));

        }
        return esMensagens;
    }

    /**
     * Compares each non-deleted entry with every other non-deleted entry. It reports a single
     * error however many pairs overlap.
     */
    private EsMensagens validarInterseccaoFormaPagamento(List<PessoaPublicaFormaPagamentoModelView> listaFormaPagamento) {
        EsMensagens esMensagens = new EsMensagens();
        boolean possuiFormaPagamentoIntersectaOutra = false;
        int contFpConsulta = 0;
        for (PessoaPublicaFormaPagamentoModelView fp : listaFormaPagamento) {

            // Ignora os que devem ser deletados nas validações
            if (fp.getTpAction().equals(TpActionType.DELETE)) {
                continue;
            }

            // A missing end date stays open (Periodo takes a missing end as open), so open-ended
            // entries are compared with every other entry.
            Date dtFim = fp.getDtFimUtilizacao();
            Periodo consulta = new Periodo(TreatDate.ajustaHoraParaZeroHoras(fp.getDtInicioUtilizacao()),
                    TreatDate.ajustaHoraParaZeroHoras(dtFim));
            int contFpComparacao = 0;
            for (PessoaPublicaFormaPagamentoModelView fpComparacao : listaFormaPagamento) {

                // Ignora os que devem ser deletados nas validações
                if (fpComparacao.getTpAction().equals(TpActionType.DELETE)) {
                    continue;
                }

                // Skips comparing an entry with itself. Both counters advance only past
                // non-deleted entries, so equal values mean the same entry. For example, with
                // entries A, deleted B and C, A and C get positions 0 and 1 in both loops.
                if (contFpConsulta != contFpComparacao) {
                    // Data fim null significa valor "Indeterminado"
                    Date dtFimComparacao = fpComparacao.getDtFimUtilizacao();
                    if (consulta.intersectaCom(new Periodo(TreatDate.ajustaHoraParaZeroHoras(fpComparacao.getDtInicioUtilizacao()),
                            TreatDate.ajustaHoraParaZeroHoras(dtFimComparacao)))) {
                        possuiFormaPagamentoIntersectaOutra = true;
                        // break leaves only the inner loop. The outer loop keeps running, which
                        // changes nothing because the flag is already set.
                        break;
                    }
                }
                contFpComparacao++;
            }
            contFpConsulta++;
        }

        if (possuiFormaPagamentoIntersectaOutra) {
            esMensagens.adicionarNovoErro("Possui forma de pagamento que vig\u00eancia intercecta com o per\u00edodo de outra forma de pagamento.");
        }

        return esMensagens;
    }

    /**
     * Bank fields are required only for the four account-based payment types. Other types, and
     * entries with no type, get no field check.
     */
    private EsMensagens validarFormaPagamento(List<PessoaPublicaFormaPagamentoModelView> listaFormaPagamento) {
        EsMensagens esMensagens = new EsMensagens();
        // Numbers non-deleted entries from 1 in the message labels. Deleted rows take no number,
        // so when the first row is deleted the second row is labelled 1.
        int contador = 1;

        for (PessoaPublicaFormaPagamentoModelView fpModelView : listaFormaPagamento) {

            // Ignora os que devem ser deletados nas validações
            if (fpModelView.getTpAction().equals(TpActionType.DELETE)) {
                continue;
            }

            if (fpModelView.getTpFormaPagamento() != null) {

                if (TpFormaPagamentoPessoaPublicaType.CONTA_CORRENTE.equals(fpModelView.getTpFormaPagamento())
                        || TpFormaPagamentoPessoaPublicaType.CONTA_ELETRONICA.equals(fpModelView.getTpFormaPagamento())
                        || TpFormaPagamentoPessoaPublicaType.CONTA_POUPANCA.equals(fpModelView.getTpFormaPagamento())
                        || TpFormaPagamentoPessoaPublicaType.CONTA_SALARIO.equals(fpModelView.getTpFormaPagamento())) {

                    if (fpModelView.getCodBanco() == null) {
                        esMensagens.adicionarNovoErroNaoVazio("Banco - [Forma pagamento " + contador + "]");
                    }

                    if (fpModelView.getCodAgencia() == null) {
                        esMensagens.adicionarNovoErroNaoVazio("Ag\u00eancia - [Forma pagamento " + contador + "]");
                    }

                    // The account number is rejected when empty as well as when null. The other
                    // fields are checked only for null.
                    if (fpModelView.getNrContaBancaria() == null || "".equals(fpModelView.getNrContaBancaria())) {
                        esMensagens.adicionarNovoErroNaoVazio("Conta - [Forma pagamento " + contador + "]");
                    }

                    if (fpModelView.getNrContaBancariaDigito() == null) {
                        esMensagens.adicionarNovoErroNaoVazio("D\u00edgito - [Forma pagamento " + contador + "]");
                    }

                }

            }
            contador++;
        }

        return esMensagens;
    }

    /**
     * Obtem a taxa para imposto simplificada vigente
     *
     * @param modelView
     */
    private void carregarPercentualImpostoRendaSimplificado(LicenciadoModelView modelView) {
        // Looks up the IRRF table in force through a connection built on the DAO's entity manager
        // and session.
        SrhImpostoRendaPfModel tabelaIRRF = new IrrfPfBO(dao.getAuxSession())
                .buscarSrhImpostoRendaPfVigente(new Conexao(dao.getEntityManager(), dao.getAuxSession()));
        modelView.setPercentualImpostoRendaSimplificado(obterPercentualImpostoRendaSimplificado(tabelaIRRF.getPercentual()));
    }

    private String obterPercentualImpostoRendaSimplificado(BigDecimal valor) {
        // Falls back to 25.00 when the table has no percentage.
        if (valor == null) {
            valor = new BigDecimal("25.00");
        }
        // Formats with the default locale's currency format, then strips the text "R$ " and any
        // ",00". A value rendered as "R$ 25,00" becomes "25", while "R$ 27,50" becomes "27,50".
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
        return numberFormat.format(valor.doubleValue()).replace("R$ ", "").replace(",00", "");
    }
}
