/*
 * Serves the registration screen for young apprentice public workers. It fills a
 * JovemAprendizModelView with a stored record and its option lists, validates submitted forms, and
 * hands inserts, updates, deletes and searches to JovemAprendizBO. carregarTela and novo prepare
 * the screen, while inserir and atualizar run validar before calling the BO and turn any exception
 * it throws into an error message on the form. All work goes through the DaoBase given to the
 * constructor and its session. carregarTela stores a rescission date in a field that
 * reajustesNiveis reads later, so the salary history has to be built after that date is set.
 */
package es.solbetra.controlador.cadastro.pessoapublica.jovemaprendiz;

import es.base.TpActionType;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.BancoBO;
import es.common.dao.DaoBase;
import es.common.webservice.exception.RespostaIntegracaoWebException;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.BancoModel;
import es.solbetra.business.CargaHorariaBO;
import es.solbetra.business.JornadaTrabalhoBO;
import es.solbetra.business.calculo.ValidaParametroDoSistemaBloquearQuandoCalculoExecutado;
import es.solbetra.business.cargo.CargoBO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.irrf.IrrfPfBO;
import es.solbetra.business.localtrabalho.PessoaPublicaLocalTrabalhoBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.business.pessoa.pessoapublica.VerbaAlternativaNaoCalcularCadastroPessoaPublicaBO;
import es.solbetra.business.pessoa.pessoapublica.jovemaprendiz.JovemAprendizBO;
import es.solbetra.business.previdencia.PrevidenciaBO;
import es.solbetra.business.rescisao.SrhRescisaoBO;
import es.solbetra.business.verba.VerbaBO;
import es.solbetra.business.verba.VerbaModelViewUtil;
import es.solbetra.business.verba.VerbaPessoaPublicaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.CadastroPessoaPublicaMatriculaValidator;
import es.solbetra.controlador.cadastro.pessoapublica.CadastroPessoaPublicaValidador;
import es.solbetra.controlador.cadastro.pessoapublica.DadosCessaoPessoaPublicaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.EsocialCategoriaTrabalhadorValidator;
import es.solbetra.controlador.cadastro.pessoapublica.HistoricoSalarialModelView;
import es.solbetra.controlador.cadastro.pessoapublica.HistoricoSalarialReajustesNiveisModelView;
import es.solbetra.controlador.cadastro.pessoapublica.LocalTrabalhoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.ObservacaoCadastroPessoaPublicaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PeriodoAtuacaoPandemiaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaFormaPagamentoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.ValidarDadosCessaoPessoaPublica;
import es.solbetra.controlador.cadastro.util.CboValidador;
import es.solbetra.controlador.tabelas.grupopessoaspublicas.bo.GrupoPessoaPublicaBO;
import es.solbetra.model.SrhCargaHorariaModel;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhEscalaTrabalhoModel;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.model.SrhGrupoPagamentoModel;
import es.solbetra.model.SrhGrupoPessoaPublicaModel;
import es.solbetra.model.SrhJornadaTrabalhoModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.SrhNivelSalarialValorModel;
import es.solbetra.model.SrhPeriodoAtuacaoPandemiaModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.esocial.SrhEsocialTabela1Model;
import es.solbetra.model.exportacao.sefip.SrhCategoriaTrabSefipModel;
import es.solbetra.model.exportacao.sefip.SrhOcorrenciaSefipModel;
import es.solbetra.model.irrf.SrhImpostoRendaPfModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalTrabalhoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpCargoType;
import es.solbetra.types.TpConfiguracaoNumeroMatriculaAutoIncrementoType;
import es.solbetra.types.TpFormaPagamentoPessoaPublicaType;
import es.solbetra.types.TpIndicativoModalidadeContratacaoAprendizType;
import es.solbetra.types.TpInscricaoEsocialType;
import es.solbetra.types.TpInvestiduraType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpSegmentoAtuacaoSiopeType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpVinculoRaisType;
import es.solbetra.types.esocial.TpEsocialContratoTrabalhoType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;
import es.solbetra.types.remessa.siope.TpCategoriaProfissionalSiopeType;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps only the DaoBase and one date as state. Each method builds the BOs, validators and Conexao
 * objects it needs from dao, so a caller only has to supply the DaoBase.
 */
public class JovemAprendizControlador {

    /**
     * Source of the entity manager and of the session (getAuxSession) that every Conexao, BO and
     * validator here is built from. The session also supplies the entity code, the master flag and
     * the system parameters.
     */
    private DaoBase dao;
    /**
     * Only carregarTela assigns this field, and only when the servidor has a rescission. Nothing
     * in the class clears it, so it keeps its value for the life of the instance and keeps
     * limiting reajustesNiveis.
     */
    private Date dataRescisao = null;

    public JovemAprendizControlador(DaoBase dao) {
        this.dao = dao;
    }

    /**
     * Builds the edit screen. When the form carries an id and no pending warning or error, the
     * stored servidor replaces the submitted form and its lists are reloaded. Otherwise the
     * submitted values stay and only option data is added. Both paths then run a shared tail that
     * fills the select options, the SEFIP and RAIS codes, the eSocial category and the income-tax
     * percentage.
     */
    public JovemAprendizModelView carregarTela(JovemAprendizModelView formulario) {

        if (formulario == null) {
            formulario = new JovemAprendizModelView();
        }

        // Only a form with no id and no FGTS choice gets SIM as a default. A stored record takes
        // whatever its servidor holds once the form is rebuilt below.
        if (formulario.getIdPessoaPublica() == null && formulario.getTemFgts() == null) {
            formulario.setTemFgts(TpSimNaoType.SIM);
        }

        SrhEsocialTabela1Model esocialTabela1Model = null;

        // A form that already holds warnings or errors takes the else branch, so the values the
        // user typed are kept and not replaced by the stored record.
        if (formulario.getIdPessoaPublica() != null && !formulario.getEsMensagens().contemAvisoOuErro()) {

            SrhServidorModel servidor = new JovemAprendizBO(dao).getSrhServidorModel(formulario);
            // Asks for the rescission in force at the current timestamp. When one exists, its date
            // is kept in the field, so the salary level and the reajustesNiveis filter below only
            // use values up to that date.
            SrhRescisaoModel rescisao = servidor.getRescisao(TreatDate.getAgoraTimestamp());

            if (rescisao != null) {
                dataRescisao = rescisao.getDtRescisao();
            }

            // From here on the submitted object is dropped, and every later setter works on the
            // view built from the servidor. That is why the id is read again from the new form
            // below.
            formulario = new JovemAprendizModelView(servidor);

            if (servidor.getNivelSalarial() != null) {
                String descricaoNivelSalarial = "";
                Integer idNivelSalarial = null;
                String nrNivelSalarial = null;
                // Without a rescission the current level is shown. The description joins the
                // two-decimal value, the table number and the table name with ' - '. For example,
                // a formatted value V in table 3 named Geral gives 'V - 3 - Geral'.
                if (dataRescisao == null) {
                    idNivelSalarial = servidor.getNivelSalarial().getIdNivelSalarial();
                    nrNivelSalarial = servidor.getNivelSalarial().getNrNivelSalarial();
                    descricaoNivelSalarial = servidor.getNivelSalarial().getValorFormatadoComDuasCasasDecimais()
                        + " - " + servidor.getNivelSalarial().getTabela().getNrTabelaNivelSalarial()
                        + " - " + servidor.getNivelSalarial().getTabela().getNmTabelaNivelSalarial();
                } else {
                    // With a rescission, the level in force on that date is looked up and its
                    // value is formatted for that date. If no level is found, the id and number
                    // stay null and the value part reads null, because Java concatenates a null
                    // reference that way. The table number and name still come from the current
                    // level.
                    SrhNivelSalarialModel ns = servidor.getNivelSalarial(dataRescisao);
                   
                    String valor = null;
                    if (ns != null) {
                        valor = ns.getValorFormatado(dataRescisao);
                        idNivelSalarial = ns.getIdNivelSalarial();
                        nrNivelSalarial = ns.getNrNivelSalarial();
                    }
                    descricaoNivelSalarial = valor + " - " + servidor.getNivelSalarial().getTabela().getNrTabelaNivelSalarial()
                        + " - " + servidor.getNivelSalarial().getTabela().getNmTabelaNivelSalarial();
                }

                formulario.setIdNivelSalarial(idNivelSalarial);
                formulario.setNrNivelSalarial(nrNivelSalarial);
                formulario.setDescricaoNivelSalarial(descricaoNivelSalarial);
            }

            // Payment methods come straight from the servidor. Local-work entries go through
            // carregarListaLocalTrabalhoPessoaPublica, which keeps a list the rebuilt form already
            // has and only queries when it has none.
            formulario.setListaFormaPagamento(transformaParaModelView(servidor.getListaFormaPagamentoPessoaPublica()));
            formulario.setListLocalTrabalho(carregarListaLocalTrabalhoPessoaPublica(formulario));

            // Must run after dataRescisao is set above, because reajustesNiveis drops adjustments
            // dated on or after that rescission.
            formulario.setListHistoricoSalarial(montarListHistoricoSalarial(servidor.getServidorNivelSalarialCollection()));
            formulario.setObservacao(obterObservacao(formulario.getIdPessoaPublica()));
            
            // The escala is read from the stored SrhPessoaPublicaModel by id, and the result of
            // dao.find is used directly, so the id must refer to a stored row.
            if (formulario.getIdPessoaPublica() != null) {
                SrhPessoaPublicaModel pessoaPublicaModel = (SrhPessoaPublicaModel) dao.find(SrhPessoaPublicaModel.class, formulario.getIdPessoaPublica());
                
                if (pessoaPublicaModel.getEscalaTrabalho() != null) {
                    formulario.setIdEscalaTrabalho(pessoaPublicaModel.getEscalaTrabalho().getIdEscalaTrabalho());
                }
            }

            setarCodigosVD(formulario);

            // The first branch keeps whatever list the rebuilt form already holds. Only when it
            // has none is the list converted from the servidor's own periods.
            if (formulario.getListPeriodoAtuacaoPandemia() != null) {
                formulario.setListPeriodoAtuacaoPandemia(formulario.getListPeriodoAtuacaoPandemia());
            } else {
                formulario.setListPeriodoAtuacaoPandemia(converterEmModelView(servidor));
            }

            // The shared tail rebuilds the cargo list from formulario.getIdSrhCargo(), which this
            // line has just set to the same id, so the list built here is replaced.
            formulario.setIdSrhCargo(servidor.getCargo().getIdSrhCargo());
            formulario.setListCargo(getListCargos(servidor.getCargo().getIdSrhCargo()));

            if (servidor.getCategoriaTrabalhadorTabela1() != null) {
                esocialTabela1Model = servidor.getCategoriaTrabalhadorTabela1();
            }

            formulario.setTpEsocialRegimeTrabalhista(servidor.getTpEsocialRegimeTrabalhista());
            formulario.setTpEsocialContratoTrabalho(servidor.getTpEsocialContratoTrabalho());
            formulario.setTpEsocialRegimeJornada(servidor.getTpEsocialRegimeJornada());
            formulario.setTpEsocialClausulaAssecuratoria(servidor.getTpEsocialClausulaAssecuratoria());
            formulario.setDtOpcaoFGTS(servidor.getDtOpcaoFGTS());

            formulario.setDadosCessao(new DadosCessaoPessoaPublicaModelView(servidor.getDadosCessao()));

            formulario.setPossuiVinculOutraEntidade(servidor.getPossuiVinculOutraEntidade());

            // Alternative verbas are loaded for this person through a Conexao that wraps the dao's
            // entity manager and session. The branch without a reload loads them by person type
            // instead.
            formulario.setListVerbaAlternativa(
                new VerbaAlternativaNaoCalcularCadastroPessoaPublicaBO()
                    .processar(new Conexao(dao.getEntityManager(), dao.getAuxSession()), formulario.getIdPessoaPublica())
            );

            formulario.setEhEsMaster(dao.getAuxSession().getIsEsMaster());

        } else {

            formulario.setListVerbaAlternativa(
                new VerbaAlternativaNaoCalcularCadastroPessoaPublicaBO()
                    .processarPorTipoPessoa(new Conexao(dao.getEntityManager(), dao.getAuxSession()), TipoPessoaPublicaType.JOVEM_APRENDIZ)
            );

            formulario.setEhEsMaster(dao.getAuxSession().getIsEsMaster());

            // For a form that is new or carries messages, the eSocial category is resolved from
            // the submitted id, so the shared tail can refill its code.
            if (formulario.getIdEsocialCategoriaTrabalhadorTabela1() != null) {
                esocialTabela1Model = (SrhEsocialTabela1Model) dao.buscar(SrhEsocialTabela1Model.class, formulario.getIdEsocialCategoriaTrabalhadorTabela1());
            }
        }

        // Shared tail for both branches: each option list is fetched again on every call. The
        // cargo list always includes the form's cargo, even when that cargo has no vacancy (see
        // getListCargos).
        formulario.setListCargo(getListCargos(formulario.getIdSrhCargo()));
        formulario.setMensagemCalculoExecutado(mensagemCalculoExecutadoParaTitleBotaoAcao());
        formulario.setReadOnlyMatricula("readOnly");
        formulario.setOpcoesEscalaTrabalho(montarOpcoesEscalaTrabalho());
        formulario.setListTipoPrevidencia(getListTipoPrevidencia());
        formulario.setListGrupoPessoaPublica(getListGrupoPessoaPublica(TipoPessoaPublicaType.JOVEM_APRENDIZ));
        // Overrides the fixed readOnly value set a few lines up with the system parameter. The
        // matrícula field becomes editable only when
        // obterParametroSistemaMatriculaControladaPeloSistema returns an empty string.
        formulario.setReadOnlyMatricula(obterParametroSistemaMatriculaControladaPeloSistema());
        formulario.setListBancos(getListBancos());
        formulario.setListGruposDePagamento(getListGruposDePagamento());
        formulario.setListOcorrenciaSefip(getListOcorrenciaSefip());
        formulario.setListJornadaTrabalho(getListJornadaTrabalho());
        formulario.setListCargaHoraria(getListCargaHoraria());

        formulario.setListTpInvestidura(montarOpcoesTpInvestidura());

        // de-para vvd x SEFIP	
        SrhCategoriaTrabSefipModel categoriaSefip = (SrhCategoriaTrabSefipModel) dao.find(SrhCategoriaTrabSefipModel.class, getIdCategoriaSefipJovemAprendiz());
        // The SEFIP category is fixed for this screen. The id from
        // getIdCategoriaSefipJovemAprendiz is looked up and its code and name are copied, whatever
        // the record stored. The RAIS link type is likewise always APRENDIZ_CONTRATADO.
        formulario.setCodigoCatSefip(categoriaSefip.getCodigo());
        formulario.setDsCatSefip(categoriaSefip.getNome());

        // de-para vvd x RAIS
        formulario.setNrTpVinculoRais(TpVinculoRaisType.APRENDIZ_CONTRATADO.getValue());
        formulario.setDsTpVinculoRais(TpVinculoRaisType.APRENDIZ_CONTRATADO.getDescription());

        formulario.setOpcoesCategoriaProfissionalSiope(TpCategoriaProfissionalSiopeType.getOpcoes());

        formulario.setOpcoesEsocialCategoriaTrabalhadorTabela1(montarOpcoesEsocialTabela1());

        // The category id and code are written after the option list, and only when a category was
        // resolved in either branch. Otherwise the form keeps its submitted id.
        if (esocialTabela1Model != null) {
            formulario.setIdEsocialCategoriaTrabalhadorTabela1(esocialTabela1Model.getIdEsocialTbl1());
            formulario.setCodCategoriaTrabalhador(esocialTabela1Model.getCodigo());
        }

        // The income-tax table in force is read through a new Conexao, and only its percentage is
        // shown. A null percentage falls back to the default in
        // obterPercentualImpostoRendaSimplificado.
        SrhImpostoRendaPfModel tabelaIRRF = new IrrfPfBO(dao.getAuxSession()).buscarSrhImpostoRendaPfVigente(new Conexao(dao.getEntityManager(), dao.getAuxSession()));

        formulario.setPercentualImpostoRendaSimplificado(obterPercentualImpostoRendaSimplificado(tabelaIRRF.getPercentual()));

        return formulario;
    }

    /**
     * Sorts the salary-level history ascending by dtAlteracao, then dataCriacao. Each entry gets
     * the adjustments of its level that fall before the next entry's change date, and the last
     * entry is bounded by the current time. For entries A, B, C in that order, A gets adjustments
     * before B's dtAlteracao, B those before C's, and C those before now.
     */
    private List<HistoricoSalarialModelView> montarListHistoricoSalarial(Set<SrhServidorNivelSalarialModel> servidorNivelSalarialCollection) {
        List<SrhServidorNivelSalarialModel> servidorNivelSalarialList = Ordenador.ordenarAsc(servidorNivelSalarialCollection, new String[]{"dtAlteracao", "dataCriacao"});
        List<HistoricoSalarialModelView> lista = new ArrayList<HistoricoSalarialModelView>();
        Integer cont = 0;
        for (SrhServidorNivelSalarialModel historicoNivel : servidorNivelSalarialList) {
            Date mudancaNivel = new Date();
            // cont is incremented before use, so inside the loop it is the index of the next
            // entry. The test fails only for the last entry, which keeps new Date() as its bound.
            cont++;
            if (cont < servidorNivelSalarialList.size()) {
                SrhServidorNivelSalarialModel proximoHistoricoNivel = servidorNivelSalarialList.get(cont);
                mudancaNivel = proximoHistoricoNivel.getDtAlteracao();
            }
            HistoricoSalarialModelView mv = new HistoricoSalarialModelView(historicoNivel);
            mv.setListaReajustesNiveis(reajustesNiveis(historicoNivel, mudancaNivel));
            // The shown value becomes the last listed adjustment's value. When reajustesNiveis
            // returns null or an empty list, the value set by the HistoricoSalarialModelView
            // constructor is kept.
            if (mv.getListaReajustesNiveis() != null && !mv.getListaReajustesNiveis().isEmpty()) {
                mv.setValor(mv.getListaReajustesNiveis().get(mv.getListaReajustesNiveis().size() - 1).getValor());
            }
            lista.add(mv);
        }
        return lista;
    }

    /**
     * Finds the id of the level value in force on the history entry's change date, then walks the
     * level's values in getValores' iteration order. nivelIgual latches true at the first value
     * with that id, so that value and every one after it are candidates, and earlier ones are
     * skipped whatever their dates. A candidate is kept if it is dated strictly before
     * mudancaNivel and, when a rescission date is held, strictly before that date too. Returns
     * null when no value is in force on the change date.
     */
    private List<HistoricoSalarialReajustesNiveisModelView> reajustesNiveis(SrhServidorNivelSalarialModel servidorNivelSal, Date mudancaNivel) {
        Integer idNivelSalarialValorAtual = servidorNivelSal.getNivelSalarial().getIdNivelSalarialValor(servidorNivelSal.getDtAlteracao());
        if (idNivelSalarialValorAtual == null) {
            return null;
        }
        List<HistoricoSalarialReajustesNiveisModelView> listaReajustesNiveis = new ArrayList<HistoricoSalarialReajustesNiveisModelView>();
        boolean nivelIgual = false;
        for (SrhNivelSalarialValorModel reajuste : servidorNivelSal.getNivelSalarial().getValores()) {
            if (!nivelIgual) {
                nivelIgual = (idNivelSalarialValorAtual.equals(reajuste.getIdNivelSalarialValor()));
            }
            if (nivelIgual) {
                if (reajuste.getDataDeAlteracao().before(mudancaNivel)) {
                    if (dataRescisao == null || reajuste.getDataDeAlteracao().before(dataRescisao)) {
                        listaReajustesNiveis.add(new HistoricoSalarialReajustesNiveisModelView(reajuste));
                    }
                }
            }
        }
        return listaReajustesNiveis;
    }

    /**
     * Offers only TESTE_SELETIVO and COVID_19 of TpInvestiduraType, each keyed by its enum name
     * and labelled with its description.
     */
    private List<OpcaoParaSelect> montarOpcoesTpInvestidura() {
        List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
        opcoes.add(
                new OpcaoParaSelect(
                        TpInvestiduraType.TESTE_SELETIVO.name(),
                        TpInvestiduraType.TESTE_SELETIVO.getDescription()
                )
        );
        opcoes.add(
                new OpcaoParaSelect(
                        TpInvestiduraType.COVID_19.name(),
                        TpInvestiduraType.COVID_19.getDescription()
                )
        );
        return opcoes;
    }

    /**
     * Returns the list already on the form unchanged. Otherwise it reads the person's local-work
     * rows through a Conexao opened on the session, and try-with-resources closes it once the rows
     * are wrapped in LocalTrabalhoModelView objects.
     */
    private List<LocalTrabalhoModelView> carregarListaLocalTrabalhoPessoaPublica(JovemAprendizModelView jovemAprendiz) {
        if (jovemAprendiz.getListLocalTrabalho() != null) {
            return jovemAprendiz.getListLocalTrabalho();
        }

        try (Conexao conexao = new Conexao(dao.getAuxSession())) {
            List<SrhPessoaPublicaLocalTrabalhoModel> list = new PessoaPublicaLocalTrabalhoBO(conexao, dao.getAuxSession()).listar(jovemAprendiz.getIdPessoaPublica());
            List<LocalTrabalhoModelView> locaisTrabalho = new ArrayList<LocalTrabalhoModelView>();
            for (SrhPessoaPublicaLocalTrabalhoModel pplt : list) {
                locaisTrabalho.add(new LocalTrabalhoModelView(pplt));
            }
            return locaisTrabalho;
        }
    }

    /**
     * Deletes only when the calculation-executed check yields no warning or error. The form's
     * messages are then replaced by a deletion success message; otherwise they are replaced by the
     * check's own messages. Exceptions from the BO are not caught here.
     */
    public JovemAprendizModelView excluir(JovemAprendizModelView jovemAprendiz) {
        EsMensagens esMensagens = validarCalculoExecutado();
        if (!esMensagens.contemAvisoOuErro()) {
            new JovemAprendizBO(dao).exlcuir(jovemAprendiz);
            jovemAprendiz.setEsMensagens(new EsMensagens().adicionarNovoSucessoExclusao());
        } else {
            jovemAprendiz.setEsMensagens(esMensagens);
        }
        return jovemAprendiz;
    }

    /**
     * Builds the messages of ValidaParametroDoSistemaBloquearQuandoCalculoExecutado, naming this
     * screen by the JOVEM_APRENDIZ description. validar, excluir and novo all start from these
     * messages.
     */
    private EsMensagens validarCalculoExecutado() {
        return new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(dao.getAuxSession())
            .validarComDescricaoDoCadastro(TipoPessoaPublicaType.JOVEM_APRENDIZ.getDescription());
    }

    /**
     * Each bank becomes an option keyed by its code and labelled 'code - razão social'; for
     * example, code 001 with name X gives '001 - X'. The raw cast treats the BO's result as a list
     * of BancoModel.
     */
    public List<OpcaoParaSelect> getListBancos() {
        List<OpcaoParaSelect> listOpcao = new ArrayList<OpcaoParaSelect>();
        for (BancoModel banco : (List<BancoModel>) (List) new BancoBO(dao).getAllBancos()) {
            listOpcao.add(new OpcaoParaSelect(banco.getCodBanco(), banco.getCodBanco() + " - " + banco.getRazaoSocial()));
        }
        return listOpcao;
    }

    /**
     * Groups are limited to the given person type; carregarTela and novo both pass JOVEM_APRENDIZ.
     */
    private List<OpcaoParaSelect> getListGrupoPessoaPublica(TipoPessoaPublicaType tpPessoaPublicaEsp) {
        List<OpcaoParaSelect> listOpcao = new ArrayList<OpcaoParaSelect>();
        for (SrhGrupoPessoaPublicaModel grupo : new GrupoPessoaPublicaBO(dao).getListSrhGrupoPessoaPublicaModel(tpPessoaPublicaEsp)) {
            listOpcao.add(new OpcaoParaSelect(grupo.getIdGrupoPessoaPublica(), grupo.getDescricaoGrupo()));
        }
        return listOpcao;
    }

    /**
     * Payment groups are filtered by a JPQL join on the entity whose code comes from the current
     * session, so the list holds only that entity's groups. Options are keyed by group id and
     * labelled with the group name.
     */
    public List<OpcaoParaSelect> getListGruposDePagamento() {
        List<OpcaoParaSelect> listOpcao = new ArrayList<OpcaoParaSelect>();
        ConsultaComParametros consulta = new ConsultaComParametros(SrhGrupoPagamentoModel.class);
        consulta.concatenar(" SELECT ");
        consulta.concatenar("   grupoPagamento ");
        consulta.concatenar(" FROM ");
        consulta.concatenar("   SrhGrupoPagamentoModel grupoPagamento ");
        consulta.concatenar("     JOIN grupoPagamento.entidade entidade");
        consulta.concatenar(" WHERE ");
        consulta.concatenar("   entidade.codEntidade = :codEntidade");
        consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
        List<SrhGrupoPagamentoModel> listSrhGrupoPagamento = dao.buscar(consulta);
        for (SrhGrupoPagamentoModel grupo : listSrhGrupoPagamento) {
            listOpcao.add(new OpcaoParaSelect(grupo.getIdGrupoPagamento(), grupo.getNomeGrupoPagamento()));
        }
        return listOpcao;
    }

    /**
     * Only previdência entries of type RGPS are offered.
     */
    public List<OpcaoParaSelect> getListTipoPrevidencia() {
        List<OpcaoParaSelect> listOpcao = new ArrayList<OpcaoParaSelect>();
        for (SrhPrevidenciaModel tipoPrevidencia : new PrevidenciaBO(dao).getPrevidenciasPorTipo(TpPrevidenciaType.RGPS)) {
            listOpcao.add(new OpcaoParaSelect(tipoPrevidencia.getIdPrevidencia(), tipoPrevidencia.getNmPrevidencia()));
        }
        return listOpcao;
    }

    /**
     * Runs the full validar plus the matrícula check, which atualizar does not add. If any warning
     * or error appears, the form returns with its messages before the BO is touched. BO failures
     * are caught and turned into a single error message. The success message is set only when the
     * form's messages are still free of warnings and errors after the call.
     */
    public JovemAprendizModelView inserir(JovemAprendizModelView jovemAprendiz) {

        EsMensagens validacoes = validar(jovemAprendiz);
        validacoes.adicionar(
            new CadastroPessoaPublicaMatriculaValidator(dao)
                .validarMatricula(jovemAprendiz.getMatricula())
        );

        if (validacoes.contemAvisoOuErro()) {
            jovemAprendiz.setEsMensagens(validacoes);
            return jovemAprendiz;
        }

        // The two specific catches must stay ahead of Exception, or Java rejects them as
        // unreachable. All three produce the same error from getMessage().
        try {
            new JovemAprendizBO(dao).inserir(jovemAprendiz);
        } catch (RespostaIntegracaoWebException e) {
            jovemAprendiz.setEsMensagens(new EsMensagens().adicionarNovoErro(e.getMessage()));
        } catch (ExceptionBusiness e) {
            jovemAprendiz.setEsMensagens(new EsMensagens().adicionarNovoErro(e.getMessage()));
        } catch (Exception e) {
            jovemAprendiz.setEsMensagens(new EsMensagens().adicionarNovoErro(e.getMessage()));
        }

        if(!jovemAprendiz.getEsMensagens().contemAvisoOuErro()) {
            jovemAprendiz.setEsMensagens(new EsMensagens().adicionarNovoSucessoInsercao());
        }

        return jovemAprendiz;
    }

    /**
     * Passes the form to the BO as the search filter and wraps each returned servidor in its own
     * view, keeping the BO's order.
     */
    public List<JovemAprendizModelView> listar(JovemAprendizModelView licenciado) {
        List<SrhServidorModel> listModel = new JovemAprendizBO(dao).listJovemAprendiz(licenciado);

        List<JovemAprendizModelView> listModelView = new ArrayList<>();

        for (SrhServidorModel l : listModel) {
            listModelView.add(new JovemAprendizModelView(l));
        }

        return listModelView;
    }

    /**
     * Prepares the form for a new record without ever replacing it with a stored servidor. Unlike
     * carregarTela, it does not fill the SIOPE and eSocial category options, the alternative
     * verbas or the income-tax percentage. A null form becomes an empty view.
     */
    public JovemAprendizModelView novo(JovemAprendizModelView jovemAprendiz) {

        if (jovemAprendiz == null) {
            jovemAprendiz = new JovemAprendizModelView();
        }

        // The calculation-executed check is added only when the form arrives without warnings or
        // errors, so messages already on the form are left as they are.
        if (!jovemAprendiz.getEsMensagens().contemAvisoOuErro()) {
           jovemAprendiz.getEsMensagens().adicionar(validarCalculoExecutado());
        }

        jovemAprendiz.setMensagemCalculoExecutado(mensagemCalculoExecutadoParaTitleBotaoAcao());

        // de-para vvd x SEFIP	
        SrhCategoriaTrabSefipModel categoriaSefip = (SrhCategoriaTrabSefipModel) dao.find(SrhCategoriaTrabSefipModel.class, getIdCategoriaSefipJovemAprendiz());
        // Uses the same fixed SEFIP and RAIS values as carregarTela, so a new form shows them
        // before anything is saved.
        jovemAprendiz.setCodigoCatSefip(categoriaSefip.getCodigo());
        jovemAprendiz.setDsCatSefip(categoriaSefip.getNome());
        
        // de-para vvd x RAIS
        jovemAprendiz.setNrTpVinculoRais(TpVinculoRaisType.APRENDIZ_CONTRATADO.getValue());
        jovemAprendiz.setDsTpVinculoRais(TpVinculoRaisType.APRENDIZ_CONTRATADO.getDescription());

        jovemAprendiz.setListCargaHoraria(getListCargaHoraria());
        jovemAprendiz.setListCargo(getListCargos(jovemAprendiz.getIdSrhCargo()));
        jovemAprendiz.setListTipoPrevidencia(getListTipoPrevidencia());
        jovemAprendiz.setListGrupoPessoaPublica(getListGrupoPessoaPublica(TipoPessoaPublicaType.JOVEM_APRENDIZ));
        jovemAprendiz.setReadOnlyMatricula(obterParametroSistemaMatriculaControladaPeloSistema());
        jovemAprendiz.setListBancos(getListBancos());
        jovemAprendiz.setListGruposDePagamento(getListGruposDePagamento());
        jovemAprendiz.setListOcorrenciaSefip(getListOcorrenciaSefip());
        jovemAprendiz.setListJornadaTrabalho(getListJornadaTrabalho());
        jovemAprendiz.setObservacao(obterObservacao(jovemAprendiz.getIdPessoaPublica()));
        jovemAprendiz.setOpcoesEscalaTrabalho(montarOpcoesEscalaTrabalho());
       
        // For a stored record the escala comes from SrhPessoaPublicaModel. A form without an id
        // keeps whatever idEscalaTrabalho it was given.
        if (jovemAprendiz.getIdPessoaPublica() != null) {
            SrhPessoaPublicaModel pessoaPublicaModel = (SrhPessoaPublicaModel) dao.find(SrhPessoaPublicaModel.class, jovemAprendiz.getIdPessoaPublica());
            if (pessoaPublicaModel.getEscalaTrabalho() != null) {
                jovemAprendiz.setIdEscalaTrabalho(pessoaPublicaModel.getEscalaTrabalho().getIdEscalaTrabalho());
            }
        }
        setarCodigosVD(jovemAprendiz);

        jovemAprendiz.setListTpInvestidura(montarOpcoesTpInvestidura());

        return jovemAprendiz;
    }

    /**
     * Runs the same parameter check as validarCalculoExecutado but turns the resulting messages
     * into plain text, which both screen loaders place in the action button title.
     */
    private String mensagemCalculoExecutadoParaTitleBotaoAcao() {
        ValidaParametroDoSistemaBloquearQuandoCalculoExecutado validaParametro = new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(dao.getAuxSession());
        EsMensagens esMensagens = validaParametro.validarComDescricaoDoCadastro(TipoPessoaPublicaType.JOVEM_APRENDIZ.getDescription());
        return validaParametro.obterTextoDoEsMensagem(esMensagens);
    }

    /**
     * Follows the same flow as inserir, minus the matrícula validator. validar runs first, BO
     * exceptions become one error message, and the update success message replaces the messages
     * only if no warning or error remains.
     */
    public JovemAprendizModelView atualizar(JovemAprendizModelView jovemAprendiz) {

        EsMensagens validacoes = validar(jovemAprendiz);
        if (validacoes.contemAvisoOuErro()) {
            jovemAprendiz.setEsMensagens(validacoes);
            return jovemAprendiz;
        }

        try {
            new JovemAprendizBO(dao).atualizar(jovemAprendiz);
        } catch (RespostaIntegracaoWebException e) {
            jovemAprendiz.setEsMensagens(new EsMensagens().adicionarNovoErro(e.getMessage()));
        } catch (ExceptionBusiness e) {
            jovemAprendiz.setEsMensagens(new EsMensagens().adicionarNovoErro(e.getMessage()));
        } catch (Exception e) {
            jovemAprendiz.setEsMensagens(new EsMensagens().adicionarNovoErro(e.getMessage()));
        }

        if(!jovemAprendiz.getEsMensagens().contemAvisoOuErro()) {
            jovemAprendiz.setEsMensagens(new EsMensagens().adicionarNovoSucessoAtualizacao());
        }

        return jovemAprendiz;
    }

    /**
     * Used by carregarTela and novo, where dao.find's result is read directly, so a SEFIP category
     * row with this id must exist.
     */
    private int getIdCategoriaSefipJovemAprendiz() {
        // Id da categoria SEFIP de jovem aprendiz
        return 7;
    }

    /**
     * Labels each workload with its id and hours; for example, id 3 with 200 monthly and 40 weekly
     * gives '3 - Mensal: 200 - Semanal: 40'.
     */
    private List<OpcaoParaSelect> getListCargaHoraria() {
        List<OpcaoParaSelect> listOpcao = new ArrayList<OpcaoParaSelect>();
        for (SrhCargaHorariaModel cargaHoraria : new CargaHorariaBO(dao).getAllCargasHorarias()) {
            listOpcao.add(new OpcaoParaSelect(cargaHoraria.getIdCargaHoraria(), cargaHoraria.getIdCargaHoraria() + " - Mensal: " + cargaHoraria.getNrCargaMensal() + " - Semanal: " + cargaHoraria.getNrCargaSemanal()));
        }
        return listOpcao;
    }

    /**
     * Obtem a lista de cargos "JOVEM APRENDIZ" com vaga disponível e o cargo <code>idCargo</code>
     *
     * @param idCargo Id do cargo que deve ser carregado caso tenha.
     */
    private Set<OpcaoParaSelect> getListCargos(Integer idCargo) {
        // A HashSet holds the options, so their order follows hashing rather than the BO's order.
        // Whether the current cargo added below merges with the same option from the loop depends
        // on OpcaoParaSelect's equals and hashCode.
        Set<OpcaoParaSelect> listOpcao = new HashSet<OpcaoParaSelect>();

        for (SrhCargoModel cargo : new CargoBO(dao).getCargosComVagaDisponivel(TpCargoType.JOVEM_APRENDIZ)) {
            listOpcao.add(new OpcaoParaSelect(cargo.getIdSrhCargo(), cargo.getNrCargo() + " - " + cargo.getNmCargo()));
        }

        // inclui o cargo informado mesmo que não tenha vaga disponível
        if (idCargo != null) {
            // dao.find's result is used directly, so idCargo must refer to a stored cargo.
            SrhCargoModel cargo = (SrhCargoModel) dao.find(SrhCargoModel.class, idCargo);
            listOpcao.add(new OpcaoParaSelect(cargo.getIdSrhCargo(), cargo.getNrCargo() + " - " + cargo.getNmCargo()));
        }
        return listOpcao;
    }

    private List<OpcaoParaSelect> getListOcorrenciaSefip() {
        List<OpcaoParaSelect> listOpcao = new ArrayList<OpcaoParaSelect>();
        // Each SEFIP occurrence is keyed by its id and labelled 'codigo - nome'; for example, code
        // 05 named X gives '05 - X'.
        for (SrhOcorrenciaSefipModel ocorrencia : dao.list(SrhOcorrenciaSefipModel.class, "codigo")) {
            listOpcao.add(new OpcaoParaSelect(ocorrencia.getIdOcorrenciaSefip(), ocorrencia.getCodigo() + " - " + ocorrencia.getNome()));
        }
        return listOpcao;
    }

    private List<OpcaoParaSelect> montarOpcoesEscalaTrabalho() {
        // The Conexao is opened on the session only for this listing and is closed by
        // try-with-resources after the options are built.
        try (Conexao conexao = new Conexao(dao.getAuxSession())) {
            List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
            for (SrhEscalaTrabalhoModel et : conexao.listar(SrhEscalaTrabalhoModel.class)) {
                OpcaoParaSelect op = new OpcaoParaSelect(
                    et.getIdEscalaTrabalho(), et.getDescricao()
                );
                opcoes.add(op);
            }
            return opcoes;
        }
    }

    /**
     * Delegates to SrhPessoaPublicaBO. novo may call it with a null id for a record that is not
     * yet saved.
     */
    private List<ObservacaoCadastroPessoaPublicaModelView> obterObservacao(Integer idPessoaPublica) {
        return new SrhPessoaPublicaBO(dao).getObservacaoDoCadastro(idPessoaPublica);
    }

    private List<OpcaoParaSelect> getListJornadaTrabalho() {
        List<OpcaoParaSelect> listOpcao = new ArrayList<OpcaoParaSelect>();
        for (SrhJornadaTrabalhoModel jornadaTrabalho : new JornadaTrabalhoBO(dao).getJornadasTrabalho()) {
            listOpcao.add(new OpcaoParaSelect(jornadaTrabalho.getIdJornadaTrabalho(), jornadaTrabalho.getCodJornada() + " - " + jornadaTrabalho.getDsJornadaTrabalhoComHrEntradaSaida()));
        }
        return listOpcao;
    }

    /**
     * Returns 'readOnly' when the auto-increment parameter has any value other than
     * NR_MATRICULA_AUTOINCREMENTO_NAO. It returns an empty string when the parameter is NAO or
     * unset.
     */
    private String obterParametroSistemaMatriculaControladaPeloSistema() {
        TpConfiguracaoNumeroMatriculaAutoIncrementoType matriculaAutomatica = new SrhParameterSystemBO(dao).getParametroNumeroMatriculaAutoIncremento();

        if (matriculaAutomatica != null && !TpConfiguracaoNumeroMatriculaAutoIncrementoType.NR_MATRICULA_AUTOINCREMENTO_NAO.equals(matriculaAutomatica)) {
            return "readOnly";
        }
        return "";
    }

    /**
     * Loads every verba of the person once and splits it with VerbaModelViewUtil into the eight
     * lists the form keeps, one per TpCalculoType. A null id, as for a new record, is passed on to
     * the BO as is.
     */
    private void setarCodigosVD(JovemAprendizModelView beneficiario) {
        VerbaBO vBO = new VerbaBO(dao);
        List<VerbaPessoaPublicaModelView> verbaPessoaPublicaModelViewList = vBO.getVerbasJovemAprendizAsModelView(beneficiario.getIdPessoaPublica());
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
     * Starts from the calculation-executed messages and appends each tab's checks in a fixed
     * order, so the messages come grouped by tab. No check stops the others, so every problem is
     * reported in one pass. The last call hands the eSocial and apprentice fields to
     * CadastroPessoaPublicaValidador.validarAbaEsocialPreenchida.
     */
    private EsMensagens validar(JovemAprendizModelView jovemAprendiz) {
        EsMensagens esMensagens = validarCalculoExecutado();
        esMensagens.adicionar(validarAbaDados(jovemAprendiz));
        // The main lotação code is checked here rather than in validarAbaDados, so its message
        // carries the [Lotação] prefix.
        if (jovemAprendiz.getCodLocal() == null) {
            esMensagens.adicionarNovoErroNaoNulo("[Lotação] Local");
        }
        esMensagens.adicionar(validarAbaSiap(jovemAprendiz));
        esMensagens.adicionar(validaLocalTrabalhoSecundarios(jovemAprendiz));
        esMensagens.adicionar(validaFormaPagamento(jovemAprendiz));
        esMensagens.adicionar(validaPeriodoAtuacaoPandemia(jovemAprendiz));
        esMensagens.adicionar(validaSiope(jovemAprendiz));
        esMensagens.adicionar(validarAbaEsocial(jovemAprendiz));
        esMensagens.adicionar(new ValidarDadosCessaoPessoaPublica(dao).validarEfetivo(jovemAprendiz));
        esMensagens.adicionar(new EsocialCategoriaTrabalhadorValidator(dao).validarCategoriaTrabalhador(TipoPessoaPublicaType.JOVEM_APRENDIZ, jovemAprendiz.getIdEsocialCategoriaTrabalhadorTabela1()));

        esMensagens.adicionar(new CadastroPessoaPublicaValidador().validarAbaEsocialPreenchida(
            jovemAprendiz.getIdEsocialCategoriaTrabalhadorTabela1(),
            jovemAprendiz.getTpEsocialRegimeTrabalhista(),
            jovemAprendiz.getTpEsocialContratoTrabalho(),
            jovemAprendiz.getTpEsocialRegimeJornada(),
            jovemAprendiz.getIndAprend(),
            jovemAprendiz.getDtOpcaoFGTS(),
            jovemAprendiz.getCodPessoaJuridicaEntidadeEducativa(),
            jovemAprendiz.getTpInsc(),
            jovemAprendiz.getNrInsc(),
            jovemAprendiz.getCodPessoaJuridicaEntidadePratica()
        ));

        return esMensagens;
    }

    /**
     * Skips all SIOPE checks when the category's ordinal is 0, 14, 15 or 16. Otherwise it requires
     * a segment other than null or NAO_ENUMERADO, plus at least one qualification flag set to
     * TRUE; the chain returns at the first TRUE flag. Both errors can be reported together: a
     * category outside those ordinals, with no segment and every flag null or FALSE, yields two
     * messages. A null category is not skipped, so it reaches both checks.
     */
    private EsMensagens validaSiope(JovemAprendizModelView jovemAprendiz) {
        EsMensagens esMensagens = new EsMensagens();

        if (ehCategoriaProfissionalSiopeEspecifica(jovemAprendiz.getCategoriaProfissionalSiope(), 0, 14, 15, 16)) {
            return esMensagens;
        }

        if (jovemAprendiz.getTpSegmentoAtuacaoSiope() == null || jovemAprendiz.getTpSegmentoAtuacaoSiope().equals(TpSegmentoAtuacaoSiopeType.NAO_ENUMERADO)) {
            esMensagens.adicionarNovoErro("Para a categoria profissional cadastrada é obrigatório o campo seleção Segmento de Atuação.");
        }

        if (jovemAprendiz.getEhProfessorHabilitadoNivelMedioOuSuperior() != null && jovemAprendiz.getEhProfessorHabilitadoNivelMedioOuSuperior().equals(Boolean.TRUE)) {
            return esMensagens;
        } else if (jovemAprendiz.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado() != null && jovemAprendiz.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado().equals(Boolean.TRUE)) {
            return esMensagens;
        } else if (jovemAprendiz.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim() != null && jovemAprendiz.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim().equals(Boolean.TRUE)) {
            return esMensagens;
        } else if (jovemAprendiz.getEhProfissionalComNotorioSaber() != null && jovemAprendiz.getEhProfissionalComNotorioSaber().equals(Boolean.TRUE)) {
            return esMensagens;
        } else if (jovemAprendiz.getEhProfissionalGraduadosComPedagogica() != null && jovemAprendiz.getEhProfissionalGraduadosComPedagogica().equals(Boolean.TRUE)) {
            return esMensagens;
        } else if (jovemAprendiz.getEhPrestacaoServicosPsicologia() != null && jovemAprendiz.getEhPrestacaoServicosPsicologia().equals(Boolean.TRUE)) {
            return esMensagens;
        } else if (jovemAprendiz.getEhPrestacaoServicoSocial() != null && jovemAprendiz.getEhPrestacaoServicoSocial().equals(Boolean.TRUE)) {
            return esMensagens;
        } else if (jovemAprendiz.getEhSiopeOutrosLdb() != null && jovemAprendiz.getEhSiopeOutrosLdb().equals(Boolean.TRUE)) {
            return esMensagens;
        } else if (jovemAprendiz.getEhSiopeOutrosLeiTrezeNoveTres() != null && jovemAprendiz.getEhSiopeOutrosLeiTrezeNoveTres().equals(Boolean.TRUE)) {
            return esMensagens;
        }

        esMensagens.adicionarNovoErro("Para a categoria profissional cadastrada é obrigatório a seleção de ao menos uma Qualificação Profissional.");

        return esMensagens;
    }

    /**
     * Compares the enum's ordinal, not its name, with the given integers, so inserting or
     * reordering constants in TpCategoriaProfissionalSiopeType changes which categories match. A
     * null type never matches.
     */
    private boolean ehCategoriaProfissionalSiopeEspecifica(final TpCategoriaProfissionalSiopeType tipo, final Integer... listTipo) {
        if (tipo == null) {
            return false;
        }

        for (Integer tp : listTipo) {
            if (tipo.ordinal() == tp.intValue()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks only entries marked INSERT or UPDATE. The three flags make each kind of error appear
     * once, however many entries share it. Dates are cut to midnight before comparing, so a start
     * and end on the same day pass even when the start is later in that day.
     */
    private EsMensagens validaLocalTrabalhoSecundarios(JovemAprendizModelView jovemAprendiz) {
        EsMensagens esMensagens = new EsMensagens();
        boolean erroCodLocal = false;
        boolean erroDtInicio = false;
        boolean erroData = false;

        for (LocalTrabalhoModelView view : jovemAprendiz.getListLocalTrabalho()) {
            if (view.getTpAction().equals(TpActionType.INSERT) || view.getTpAction().equals(TpActionType.UPDATE)) {

                if (view.getCodLocal() == null && !erroCodLocal) {
                    esMensagens.adicionarNovoErroNaoNulo("Código Local (Aba - Lotação)");
                    erroCodLocal = true;
                }

                if (view.getDataInicio() == null && !erroDtInicio) {
                    esMensagens.adicionarNovoErroNaoNulo("Data Início (Aba - Lotação)");
                    erroDtInicio = true;
                }

                if (view.getDataInicio() != null && view.getDataFim() != null) {
                    if (TreatDate.ajustaHoraParaZeroHoras(view.getDataInicio()).after(TreatDate.ajustaHoraParaZeroHoras(view.getDataFim())) && !erroData) {
                        esMensagens.adicionarNovoErro("Data Início não pode ser maior que Data Fim (Aba - Lotação)");
                        erroData = true;
                    }
                }
            }
        }
        return esMensagens;
    }

    /**
     * Adds a [Dados]-prefixed not-null message for each missing required field. The cargo
     * formation check and the CBO validator run only when their ids are present, and the SIOPE
     * category message has no tab prefix.
     */
    private EsMensagens validarAbaDados(JovemAprendizModelView jovemAprendiz) {
        EsMensagens esMensagens = new EsMensagens();
        String nomeAba = "[Dados] ";
        if (jovemAprendiz.getCodPessoa() == null) {
            esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Pessoa");
        }
        esMensagens.adicionar(validarMatricula(jovemAprendiz));
        if (jovemAprendiz.getDataNomeacao() == null) {
            esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Data Nomeação");
        }
        if (jovemAprendiz.getDataPosse() == null) {
            esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Data Exercício/Posse");
        }

        if (jovemAprendiz.getIdSrhCargo() == null) {
            esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Cargo");
        } else {
            esMensagens.adicionar(new SrhPessoaPublicaBO(dao).validarFormacaoCargoFormacaoPessoaFisica(
                jovemAprendiz.getCodPessoa(),
                jovemAprendiz.getIdSrhCargo()
            ));
        }

        if (jovemAprendiz.getIdNivelSalarial() == null) {
            esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Nível Salarial");
        }
        if (jovemAprendiz.getIdCargaHoraria() == null) {
            esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Carga Horária");
        }
        if (jovemAprendiz.getIdPrevidencia() == null) {
            esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Previdência");
        }
        if (jovemAprendiz.getIdOcupacao() == null) {
            esMensagens.adicionarNovoErroNaoNulo(nomeAba + "CBO");
        } else {
            esMensagens.adicionar(new CboValidador().validar(dao.getAuxSession(), jovemAprendiz.getIdOcupacao()));
        }
        if (jovemAprendiz.getIdOcorrenciaSefip() == null) {
            esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Ocorrência");
        }

        if (jovemAprendiz.getCategoriaProfissionalSiope() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Categoria Profissional Siope");
        }

        return esMensagens;
    }

    /**
     * Both SIAP fields are required whatever else the form holds, and each gets a [Siap]-prefixed
     * not-null message.
     */
    private EsMensagens validarAbaSiap(JovemAprendizModelView jovemAprendiz) {
        EsMensagens esMensagens = new EsMensagens();
        String nomeAba = "[Siap] ";

        if (jovemAprendiz.getTpVinculoSiap() == null) {
            esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Tipo Vínculo Siap");
        }
        if (jovemAprendiz.getPrevidenciaComplementar() == null) {
            esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Previdência Complementar");
        }

        return esMensagens;
    }

    /**
     * The matrícula is required only when the auto-increment parameter is exactly
     * NR_MATRICULA_AUTOINCREMENTO_NAO. With any other value, or none, an empty matrícula passes
     * here, even though an unset parameter leaves the field editable.
     */
    private EsMensagens validarMatricula(JovemAprendizModelView licenciado) {
        EsMensagens mensagem = new EsMensagens();

        TpConfiguracaoNumeroMatriculaAutoIncrementoType matriculaAutomatica = new SrhParameterSystemBO(dao).getParametroNumeroMatriculaAutoIncremento();

        if (licenciado.getMatricula() == null && TpConfiguracaoNumeroMatriculaAutoIncrementoType.NR_MATRICULA_AUTOINCREMENTO_NAO.equals(matriculaAutomatica)) {
            mensagem.adicionarNovoErroNaoNulo("[Dados] Matrícula");
        }

        return mensagem;
    }

    /**
     * Static because it uses no controller state; an empty source yields an empty list.
     */
    private static List<PessoaPublicaFormaPagamentoModelView> transformaParaModelView(final List<SrhFormaPagPessoaPublicaModel> listaFormaPagamentoPessoaPublica) {
        List<PessoaPublicaFormaPagamentoModelView> lista = new ArrayList<PessoaPublicaFormaPagamentoModelView>();
        for (SrhFormaPagPessoaPublicaModel fp : listaFormaPagamentoPessoaPublica) {
            lista.add(new PessoaPublicaFormaPagamentoModelView(fp));
        }
        return lista;
    }

    /**
     * Counts the active entries among those not marked DELETE. An entry with no end date always
     * counts, and one with an end date counts when its period intersects the current competence's
     * period. Errors cover a missing start, no active entry, more than one open entry, and a start
     * after the end. The overlap check runs only when none of these fired, while the bank-data
     * check always runs. A null or empty list gives only the 'forma pagamento é obrigatória'
     * error.
     */
    private EsMensagens validaFormaPagamento(JovemAprendizModelView modelView) {
        EsMensagens esMensagens = new EsMensagens();
        boolean possuiFormaPagamantoSemDataInicio = false;
        boolean possuiFormaPagamantoDtInicialMaiorDtFinal = false;

        int contadorFormaPagamentoAtivas = 0;
        int qtdFormaPagamentoDataFimNull = 0;

        // The current competence is read even when the list is empty. Its period is what an
        // end-dated entry must intersect to count as active.
        SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
        Periodo periodoCompetencia = new Periodo(competenciaAtual.paraCompetencia());

        if (modelView.getListaFormaPagamento() != null && !modelView.getListaFormaPagamento().isEmpty()) {
            for (PessoaPublicaFormaPagamentoModelView fp : modelView.getListaFormaPagamento()) {
                if (fp.getTpAction().equals(TpActionType.DELETE)) {
                    continue;
                }

                if (!possuiFormaPagamantoSemDataInicio && fp.getDtInicioUtilizacao() == null) {
                    possuiFormaPagamantoSemDataInicio = true;
                }

                // For example, two open entries make qtdFormaPagamentoDataFimNull 2 and raise the
                // 'Só é permitido uma' error. A single entry that ended before the competence
                // period counts as neither, which leads to the 'período vigência ativa' error.
                if (fp.getDtFimUtilizacao() == null) {
                    contadorFormaPagamentoAtivas++;
                    qtdFormaPagamentoDataFimNull++;
                } else {
                    Periodo periodoFormaPagamento = new Periodo(
                        fp.getDtInicioUtilizacao(), fp.getDtFimUtilizacao()
                    );
                    if (periodoCompetencia.intersectaCom(periodoFormaPagamento)) {
                        contadorFormaPagamentoAtivas++;
                    }
                }

                if (!possuiFormaPagamantoDtInicialMaiorDtFinal
                    && fp.getDtInicioUtilizacao() != null
                    && fp.getDtFimUtilizacao() != null
                    && TreatDate.ajustaHoraParaZeroHoras(fp.getDtInicioUtilizacao()).after(TreatDate.ajustaHoraParaZeroHoras(fp.getDtFimUtilizacao()))
                ) {
                    possuiFormaPagamantoDtInicialMaiorDtFinal = true;
                }
            }

            if (possuiFormaPagamantoSemDataInicio) {
                esMensagens.adicionarNovoErro("É obrigatória data ínicio vigência forma de pagamento.");
            }

            if (contadorFormaPagamentoAtivas == 0) {
                esMensagens.adicionarNovoErro("É obrigatória forma de pagamento com período vigência ativa.");
            }

            if (qtdFormaPagamentoDataFimNull > 1) {
                esMensagens.adicionarNovoErro("Só é permitido uma forma de pagamento sem preencher Data Fim.");
            }

            if (possuiFormaPagamantoDtInicialMaiorDtFinal) {
                esMensagens.adicionarNovoErro("Possui formas de pagamento com data inicial maior que data final.");
            }

            // Running the pairwise check only on an error-free list means every entry it sees has
            // a start date and no start after its end.
            if (!esMensagens.contemAvisoOuErro()) {
                esMensagens.adicionar(validarInterseccaoFormaPagamento(modelView.getListaFormaPagamento()));
            }

            esMensagens.adicionar(validarFormaPagamento(modelView.getListaFormaPagamento()));

        } else {
            esMensagens.adicionarNovoErro("Cadastro de uma forma pagamento é obrigatória.");
        }

        return esMensagens;
    }

    /**
     * Compares every non-deleted entry with every other non-deleted one. Both counters advance
     * only past non-deleted entries, so equal counters mean the same entry, and that self-pair is
     * skipped. Each pair is therefore tested twice, once from each side. The break only leaves the
     * inner loop, and a single overlap anywhere yields the one error message.
     */
    private EsMensagens validarInterseccaoFormaPagamento(final List<PessoaPublicaFormaPagamentoModelView> listaFormaPagamento) {
        EsMensagens esMensagens = new EsMensagens();
        boolean possuiFormaPagamentoIntersectaOutra = false;

        int contFpConsulta = 0;

        for (PessoaPublicaFormaPagamentoModelView fp : listaFormaPagamento) {
            if (fp.getTpAction().equals(TpActionType.DELETE)) {
                continue;
            }

            // An open end date stays open (Periodo takes a missing end as open), so an open payment
            // method overlaps any other method that runs on or after its start.
            Date dtFim = fp.getDtFimUtilizacao();

            Periodo consulta = new Periodo(
                TreatDate.ajustaHoraParaZeroHoras(fp.getDtInicioUtilizacao()),
                TreatDate.ajustaHoraParaZeroHoras(dtFim)
            );

            int contFpComparacao = 0;

            for (PessoaPublicaFormaPagamentoModelView fpComparacao : listaFormaPagamento) {
                if (fpComparacao.getTpAction().equals(TpActionType.DELETE)) {
                    continue;
                }

                if (contFpConsulta != contFpComparacao) {
                    Date dtFimComparacao = fpComparacao.getDtFimUtilizacao();
                    if (consulta.intersectaCom(new Periodo(
                        TreatDate.ajustaHoraParaZeroHoras(fpComparacao.getDtInicioUtilizacao()),
                        TreatDate.ajustaHoraParaZeroHoras(dtFimComparacao)
                    ))) {
                        possuiFormaPagamentoIntersectaOutra = true;
                        break;
                    }
                }

                contFpComparacao++;
            }

            contFpConsulta++;
        }

        if (possuiFormaPagamentoIntersectaOutra) {
            esMensagens.adicionarNovoErro("Possui forma de pagamento que vigência intercecta com o período de outra forma de pagamento.");
        }

        return esMensagens;
    }

    /**
     * For the CONTA_CORRENTE, CONTA_ELETRONICA, CONTA_POUPANCA and CONTA_SALARIO payment types,
     * the bank, agency, account number and digit are required. The account number also fails on an
     * empty string; the others fail only on null. contador numbers only non-deleted entries from
     * 1, so 'Forma pagamento 2' means the second non-deleted entry.
     */
    private EsMensagens validarFormaPagamento(final List<PessoaPublicaFormaPagamentoModelView> listaFormaPagamento) {
        EsMensagens esMensagens = new EsMensagens();
        int contador = 1;

        for (PessoaPublicaFormaPagamentoModelView fpModelView : listaFormaPagamento) {
            if (fpModelView.getTpAction().equals(TpActionType.DELETE)) {
                continue;
            }

            if (fpModelView.getTpFormaPagamento() != null) {
                if (TpFormaPagamentoPessoaPublicaType.CONTA_CORRENTE.equals(fpModelView.getTpFormaPagamento())
                    || TpFormaPagamentoPessoaPublicaType.CONTA_ELETRONICA.equals(fpModelView.getTpFormaPagamento())
                    || TpFormaPagamentoPessoaPublicaType.CONTA_POUPANCA.equals(fpModelView.getTpFormaPagamento())
                    || TpFormaPagamentoPessoaPublicaType.CONTA_SALARIO.equals(fpModelView.getTpFormaPagamento())
                ) {
                    if (fpModelView.getCodBanco() == null) {
                        esMensagens.adicionarNovoErroNaoVazio("Banco - [Forma pagamento " + contador + "]");
                    }

                    if (fpModelView.getCodAgencia() == null) {
                        esMensagens.adicionarNovoErroNaoVazio("Agência - [Forma pagamento " + contador + "]");
                    }

                    if (fpModelView.getNrContaBancaria() == null || "".equals(fpModelView.getNrContaBancaria())) {
                        esMensagens.adicionarNovoErroNaoVazio("Conta - [Forma pagamento " + contador + "]");
                    }

                    if (fpModelView.getNrContaBancariaDigito() == null) {
                        esMensagens.adicionarNovoErroNaoVazio("Dígito - [Forma pagamento " + contador + "]");
                    }
                }
            }

            contador++;
        }

        return esMensagens;
    }

    /**
     * Accepts any SrhPessoaPublicaModel; carregarTela passes the servidor to it.
     */
    private List<PeriodoAtuacaoPandemiaModelView> converterEmModelView(final SrhPessoaPublicaModel pessoaPublica) {
        List<PeriodoAtuacaoPandemiaModelView> listaModelView = new ArrayList<PeriodoAtuacaoPandemiaModelView>();
        for (SrhPeriodoAtuacaoPandemiaModel periodoAtuacaoPandemia : pessoaPublica.getListPeriodoAtuacaoPandemia()) {
            listaModelView.add(new PeriodoAtuacaoPandemiaModelView(periodoAtuacaoPandemia));
        }
        return listaModelView;
    }

    /**
     * Validates the pandemic-work periods in list order, numbering them with contadorPeriodo,
     * which counts every entry, including deleted ones. An open end date is treated as ending now,
     * and only one open period is allowed. Each period is compared only with the entries after it,
     * so each pair is checked once. If any message results, a heading error for the Informações
     * tab is placed in front of the collected messages.
     */
    private EsMensagens validaPeriodoAtuacaoPandemia(JovemAprendizModelView jovemAprendiz) {

        EsMensagens esMensagens = new EsMensagens();
        int contadorPeriodo = 0;
        boolean possuiPeriodoEmAberto = false;

        for (PeriodoAtuacaoPandemiaModelView periodo : jovemAprendiz.getListPeriodoAtuacaoPandemia()) {
            contadorPeriodo++;

            // A period with no start date is reported and skipped, so it never takes part in the
            // overlap checks. Deleted entries are still counted here but not validated, as in the
            // inner comparison loop.
            if (TpActionType.DELETE.equals(periodo.getTpAction())) {
                continue;
            }

            if (periodo.getDataInicio() == null) {
                esMensagens.adicionarNovoErroNaoNulo("    - Período " + contadorPeriodo + " data início atuação pandemia");
                continue;
            }

            Date dtInicio = periodo.getDataInicio();

            Date dtFinal = null;
            if (periodo.getDataFim() == null) {
                // A second open period discards every message gathered so far, keeps only this one
                // and stops the loop, so later periods are not checked.
                if (possuiPeriodoEmAberto) {
                    esMensagens = new EsMensagens().adicionarNovoErro("    - Só pode existir somente 1 período com data fim em aberto.");
                    break;
                }
                possuiPeriodoEmAberto = true;
                dtFinal = new Date();
            } else {
                dtFinal = periodo.getDataFim();
            }

            Periodo p = new Periodo(dtInicio, dtFinal);

            // The order test is left to Periodo.ehPeriodoValido. The message is added, but the
            // overlap check below still runs for this period.
            if (!p.ehPeriodoValido()) {
                esMensagens.adicionarNovoErroNaoNulo("    - Período " + contadorPeriodo + " data início não pode ser maior que data fim");
            }

            // contadorPeriodosValidos starts at 1 and rises for each later non-deleted entry, so
            // the number is relative to the current period. With three periods, the first reports
            // the others as 2 and 3, while the second reports the third as 2.
            int contadorPeriodosValidos = 1;
            for (int i = contadorPeriodo; i < jovemAprendiz.getListPeriodoAtuacaoPandemia().size(); i++) {
                PeriodoAtuacaoPandemiaModelView registroComparar = jovemAprendiz.getListPeriodoAtuacaoPandemia().get(i);
                if (!registroComparar.getTpAction().equals(TpActionType.DELETE)) {
                    contadorPeriodosValidos++;
                    // A later entry is turned into a Periodo whether or not it has a start date,
                    // and an open end again means now.
                    Periodo comparar = new Periodo(
                        registroComparar.getDataInicio(), registroComparar.getDataFim() == null ? new Date() : registroComparar.getDataFim());

                    if (p.intersectaCom(comparar)) {
                        esMensagens.adicionarNovoErro("    - Período " + contadorPeriodo + " intersecta com o período " + contadorPeriodosValidos + ".");
                    }
                }
            }
        }

        // The heading is added as an error first, followed by the collected messages.
        if (esMensagens.contemAvisoOuErro()) {
            EsMensagens titulo = new EsMensagens();
            titulo.adicionarNovoErro("(Aba Informações) - Período atuação pandemia COVID-19");
            titulo.adicionar(esMensagens);
            esMensagens = titulo;
        }

        return esMensagens;
    }

    /**
     * Lists every eSocial table-1 row, sorted ascending by codigo through Ordenador. Each option
     * is keyed by its id and labelled 'codigo - descrição'.
     */
    private List<OpcaoParaSelect> montarOpcoesEsocialTabela1() {
        List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();

        for (SrhEsocialTabela1Model registro : Ordenador.ordenarAsc(dao.listar(SrhEsocialTabela1Model.class), new String[]{"codigo"})) {
            opcoes.add(new OpcaoParaSelect(registro.getIdEsocialTbl1(), registro.getCodigo() + " - " + registro.getDescricao()));
        }

        return opcoes;
    }

    /**
     * Covers three areas: the cláusula assecuratória for CLT fixed-term contracts, the apprentice
     * hiring indicator for category 103 around the layout cutoff date, and the fields that each
     * indicator value and a CPF inscription require. Each rule adds its own message, and none
     * stops the others.
     */
    private EsMensagens validarAbaEsocial(JovemAprendizModelView jovemAprendiz) {
        EsMensagens esMensagens = new EsMensagens();

        if (jovemAprendiz.getTpEsocialContratoTrabalho() != null
                && jovemAprendiz.getTpEsocialRegimeTrabalhista() != null
                && jovemAprendiz.getTpEsocialRegimeTrabalhista().equals(TpEsocialRegimeTrabalhistaType.CLT)
                && (jovemAprendiz.getTpEsocialContratoTrabalho().equals(TpEsocialContratoTrabalhoType.PRAZO_DETERMINADO_VINCULADO_OCORRÊNCIA_FATO)
                || jovemAprendiz.getTpEsocialContratoTrabalho().equals(TpEsocialContratoTrabalhoType.PRAZO_DETERMINADO_EM_DIAS))
                && jovemAprendiz.getTpEsocialClausulaAssecuratoria() == null) {
            esMensagens.adicionarNovoErro(
                    "Aba eSocial - Campo Cláusula Assecuratória é de prennchimento obrigatório quando Tipo Contrato de Trabalho for igual "
                    + "'Prazo determinado, definido em dias' ou 'Prazo determinado, vinculado à ocorrência de um fato'."
            );
        }

        // ajusta horas, minutos, e segundos para zeros para comparar somente datas
        /*
        Obrigar o preenchimento para categorias eSocial 103:

            Para contratos iniciados a partir de 22/01/2024;
            Para contratos iniciados antes de 22/01/2024 não havendo rescisão.
        */
        Date dataLayout_1_2 = TreatDate.ajustaHoraParaZeroHoras(TreatDate.getDate(22, 1, 2024));

        // dataInicio is the posse date cut to midnight, or null when absent. Every date comparison
        // below uses midnight values, so a posse on the cutoff day counts as on the cutoff
        // whatever its time.
        Date dataInicio = null;

        if (jovemAprendiz.getDataPosse() != null) {
            dataInicio = TreatDate.ajustaHoraParaZeroHoras(jovemAprendiz.getDataPosse());
        }

        // The indicator counts as given whenever it is non-null. A missing one can be an error for
        // category 103, and a given one triggers the follow-up field checks further down.
        Boolean informouIndAprend = jovemAprendiz.getIndAprend() != null;

        if (jovemAprendiz.getIdEsocialCategoriaTrabalhadorTabela1() != null
            && jovemAprendiz.getDataPosse() != null
        ) {

            Boolean indAprendObrigatorio = false;

            // The category is reloaded by id to read its code. If no row is found, the
            // category-103 rule is skipped entirely.
            SrhEsocialTabela1Model esocialTabela1 = (SrhEsocialTabela1Model) dao.find(SrhEsocialTabela1Model.class, jovemAprendiz.getIdEsocialCategoriaTrabalhadorTabela1());

            if (esocialTabela1 != null) {
                String complemento = "";

                if (
                    esocialTabela1.getCodigo().equals("103")
                ) {

                    // dataInicio is non-null here because the enclosing test requires a posse
                    // date. From the cutoff on, category 103 always needs the indicator.
                    if (
                        (dataInicio.equals(dataLayout_1_2) || dataInicio.after(dataLayout_1_2))
                    ) {
                        if (
                           !informouIndAprend
                        ) {
                            complemento = " [Cat. 103, Dt. exercício igual ou posterior a 22/01/24]";
                            indAprendObrigatorio = true;
                        }
                    } else if (
                            dataInicio.before(dataLayout_1_2)
                    ) {
                        // Before the cutoff, the indicator is required only when no rescission is
                        // stored for the person. For example, a category-103 contract that started
                        // earlier and was already rescinded passes without it.
                        if (
                            !informouIndAprend
                        ) {
                            // se a data for menor que a limite excluir os contratos que tenham rescisões no banco
                            List<SrhRescisaoModel> listRescisoes = new SrhRescisaoBO(dao).getRescisoesIdPessoaPublica(
                                jovemAprendiz.getIdPessoaPublica()
                            );

                            if(!indAprendObrigatorio && ( listRescisoes == null || listRescisoes.size() == 0)) {
                                complemento = " [Cat. 103, Dt. exercício até 22/01/24 e sem Rescisão]";
                                indAprendObrigatorio = true;
                            }
                        }
                    }
                }

                // The complemento names which case fired. It is set whenever indAprendObrigatorio
                // is true, so the message always carries it.
                if (indAprendObrigatorio) {
                    esMensagens.adicionarNovoErro("Aba eSocial - Indic. modalidade contratação " + complemento);
                }
            }
        }

        // CONTRATACAO_DIRETA from the cutoff on requires the educational entity's CNPJ. Before the
        // cutoff, or with no posse date, it is not required.
        if ( informouIndAprend
            && dataInicio != null
            && (dataInicio.equals(dataLayout_1_2) || dataInicio.after(dataLayout_1_2))
            && TpIndicativoModalidadeContratacaoAprendizType.CONTRATACAO_DIRETA.equals(jovemAprendiz.getIndAprend())
            && jovemAprendiz.getCodPessoaJuridicaEntidadeEducativa() == null
        ) {
            esMensagens.adicionarNovoErroNaoNulo("Aba eSocial - CNPJ da Entidade qualificadora");
        }

        // CONTRATACAO_INDIRETA requires the inscription type, whatever the date.
        if ( informouIndAprend
            && TpIndicativoModalidadeContratacaoAprendizType.CONTRATACAO_INDIRETA.equals(jovemAprendiz.getIndAprend())
            && jovemAprendiz.getTpInsc() == null ) {
            esMensagens.adicionarNovoErroNaoNulo("Aba eSocial -Tipo de inscrição");
        }

        // A CPF inscription needs a number. The number passes through TreatNull.getString before
        // the isEmpty test.
        if (jovemAprendiz.getTpInsc() != null
            && TpInscricaoEsocialType.CPF.equals(jovemAprendiz.getTpInsc())
            && TreatNull.getString(jovemAprendiz.getNrInsc()).isEmpty()
        ) {
            esMensagens.adicionarNovoErroNaoNulo("Aba eSocial - Número da inscrição");
        }

        return esMensagens;
    }

    /**
     * A null percentage falls back to 25.00. The value is formatted as currency in the JVM's
     * default locale, then the texts 'R$ ' and ',00' are removed. For example, 'R$ 27,50' becomes
     * '27,50' and 'R$ 25,00' becomes '25'. A locale that prints the amount differently keeps its
     * own symbol and separators.
     */
    private String obterPercentualImpostoRendaSimplificado(BigDecimal valor) {

        if (valor == null) {
            valor = new BigDecimal("25.00");
        }

        NumberFormat numberFormat = NumberFormat.getCurrencyInstance();

        return numberFormat.format(valor.doubleValue()).replace("R$ ", "").replace(",00", "");
    }
}
