/*
 * Lists, loads, deletes and saves RPC agreements, each public method opening its own Conexao from
 * the session and closing it when the method ends. gravar validates the form first. Inside one
 * transaction it then writes the parent record, using the Prevcom subtype when the layout is
 * PREVCOM, followed by its sponsor, and then brings the participant and verba child rows in line
 * with the form's lists. excluir checks that the agreement is not in use, then deletes children
 * before the parent in one transaction. Validation and transactional failures are returned to the
 * caller as messages on the form rather than thrown.
 */
package es.solbetra.controlador.cadastro.previdenciagenerico;

import es.brucutu.front.paginacao.Paginacao;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoParticipanteModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoPatrocinadorModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoPrevcomModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoVerbaModel;
import es.solbetra.servicos.competencia.SrhBuscarCompetenciaServico;
import es.solbetra.servicos.rpc.generico.SrhBuscarRegimePrevidenciaComplementarGenericoServico;
import es.solbetra.types.TpRpcLayoutConvenioType;
import es.solbetra.types.TpSimNaoType;

import java.util.ArrayList;
import java.util.List;

/**
 * Controlador da feature Convênios RPC.
 */
public class RegimePrevidenciaComplementarGenericoControlador {

    /**
     * Session data; each Conexao is built from it, and its entity code scopes the listing, the
     * competência lookup and the entity stamped on every saved agreement.
     */
    private AuxSessionModel auxSession;

    /**
     * Construtor.
     *
     * @param auxSession Objeto que mantém os dados da sessão
     */
    public RegimePrevidenciaComplementarGenericoControlador(AuxSessionModel auxSession) {
        this.auxSession = auxSession;
    }

    /**
     * Caso a {@code formularioListagem} seja {@code null}, cria-se uma nova. Pesquisa os <b>Convênios RPC</b> de acordo
     * com os filtros da tela, paginando o resultado com base no número da página e tamanho da página para retornar uma
     * listagem cujo tamanho seja {@code tamanhoDaPagina}. Em seguida, atribui a paginação em
     * {@code formularioListagem}.
     *
     * @param formularioListagem Variável que mantém os dados iniciais da tela
     * @param numeroDaPagina Número da página a ser exibida
     * @param tamanhoDaPagina Tamanho da página a ser exibida
     * @return Objeto {@code formularioListagemRegimePrevidenciaComplementarGenerico} com os dados buscados e o
     * resultado da listagem no banco de dados
     */
    public FormularioListagemRegimePrevidenciaComplementarGenerico listar(FormularioListagemRegimePrevidenciaComplementarGenerico formularioListagem, Integer numeroDaPagina, Integer tamanhoDaPagina) {
        // A new connection per call, closed by try-with-resources when the method returns.
        try (Conexao conexao = new Conexao(this.auxSession)) {
            if (formularioListagem == null) {
                formularioListagem = new FormularioListagemRegimePrevidenciaComplementarGenerico();
            }

            // Only agreements of the session's entity are searched; the form contributes just the
            // description filter.
            Integer codEntidade = this.auxSession.getCodEntidade();
            Paginacao<SrhRegimePrevidenciaComplementarGenericoModel> listaRpcGenerico = new SrhBuscarRegimePrevidenciaComplementarGenericoServico(conexao).buscarRegimePrevidenciaComplementarGenericoPaginado(codEntidade, formularioListagem.getDescricaoConvenio(), numeroDaPagina, tamanhoDaPagina);

            // The page's models become view rows in the same order, while the total comes from the
            // original query, so paging reflects all matches: with 45 matches and page size 10,
            // the page holds 10 rows and the total stays 45.
            List<RegimePrevidenciaComplementarGenericoModelView> listaRpcGenericoView = this.converterModelEmModelView(listaRpcGenerico.getRegistros());
            formularioListagem.setPaginacaoRegimePrevidenciaComplementarGenerico(new Paginacao<>(listaRpcGenericoView, listaRpcGenerico.getQuantidadeTotal()));

            return formularioListagem;
        }
    }

    /**
     * Caso o {@code formulario} seja {@code null}, uma nova instância de
     * {@link FormularioRegimePrevidenciaComplementarGenerico} será criada; caso contrário, o <b>Convênio RPC</b> será
     * buscado no banco e um novo {@link FormularioRegimePrevidenciaComplementarGenerico} será inicializado com os
     * dados do model. Caso possua avisos ou erros nas mensagens do
     * {@link FormularioRegimePrevidenciaComplementarGenerico}, ele é retornado sem alterações.
     *
     * @param formulario Formulário da tela de incluir/editar Convênios RPC
     * @return {@link FormularioRegimePrevidenciaComplementarGenerico} com os dados preenchidos na inicialização
     */
    public FormularioRegimePrevidenciaComplementarGenerico carregarTela(FormularioRegimePrevidenciaComplementarGenerico formulario) {
        try (Conexao conexao = new Conexao(this.auxSession)) {
            if (formulario != null) {
                // A form already carrying warnings or errors, such as one returned by a failed
                // gravar, is handed back untouched so the user's input and messages are not
                // overwritten by a reload.
                if (formulario.getEsMensagens().contemAvisoOuErro()) {
                    return formulario;
                }

                // A non-null form without messages is treated as an edit, so its id is expected to
                // identify a stored agreement.
                SrhRegimePrevidenciaComplementarGenericoModel rpcGenerico = conexao.buscar(SrhRegimePrevidenciaComplementarGenericoModel.class, formulario.getIdRpcGenerico());

                SrhRegimePrevidenciaComplementarGenericoPrevcomModel prevcom = null;
                // The Prevcom data is loaded by the same id, only when the stored layout reports
                // an export tab; otherwise prevcom stays null.
                if (rpcGenerico.getTpLayoutConvenio().isPossuiAbaExportacao()) {
                    prevcom = conexao.buscar(SrhRegimePrevidenciaComplementarGenericoPrevcomModel.class, formulario.getIdRpcGenerico());
                }

                // The incoming form is replaced, so any of its values other than the id are
                // dropped in favour of the stored ones.
                formulario = new FormularioRegimePrevidenciaComplementarGenerico(rpcGenerico, prevcom);
            } else {
                // A null form means the screen opens for a new agreement.
                formulario = new FormularioRegimePrevidenciaComplementarGenerico();
            }
            return formulario;
        }
    }

    /**
     * Exclui o <b>Convênio RPC</b> de {@code formulario} e retorna o formulário com a mensagem do resultado.
     *
     * @param formulario Formulário da tela de incluir/editar <b>Convênios RPC</b>
     * @return {@link FormularioRegimePrevidenciaComplementarGenerico}
     */
    public FormularioRegimePrevidenciaComplementarGenerico excluir(FormularioRegimePrevidenciaComplementarGenerico formulario) {
        try (Conexao conexao = new Conexao(this.auxSession)) {
            // Validar se o convênio está em uso
            String mensagemRpcEmUso = new RegimePrevidenciaComplementarGenericoValidador().validarExclusaoDoConvenio(conexao, formulario);
            // A non-null message means the agreement is in use; nothing is deleted and no
            // transaction is started.
            if (mensagemRpcEmUso != null) {
                formulario.getEsMensagens().adicionarNovoErro(mensagemRpcEmUso);
                return formulario;
            }

            // Os filhos são removidos manualmente antes do pai
            conexao.beginTransaction();
            try {
                // Loaded inside the transaction so its child collections reflect the rows about to
                // be deleted.
                SrhRegimePrevidenciaComplementarGenericoModel rpcGenerico = conexao.buscar(SrhRegimePrevidenciaComplementarGenericoModel.class, formulario.getIdRpcGenerico());

                // The helper returns a copy, so deleting each row does not alter the collection
                // being iterated.
                for (SrhRegimePrevidenciaComplementarGenericoVerbaModel verbaModel : this.listarVerbasPersistidas(rpcGenerico)) {
                    conexao.excluir(verbaModel);
                }
                for (SrhRegimePrevidenciaComplementarGenericoParticipanteModel participanteModel : this.listarParticipantesPersistidos(rpcGenerico)) {
                    conexao.excluir(participanteModel);
                }
                if (rpcGenerico.getPatrocinador() != null) {
                    conexao.excluir(rpcGenerico.getPatrocinador());
                }

                // Clears the parent's in-memory links to the children already deleted above, so
                // the parent is deleted with no references to them.
                this.desvincularFilhosEmMemoria(rpcGenerico);
                conexao.excluir(rpcGenerico);

                conexao.commitTransaction();
            } catch (Exception e) {
                e.printStackTrace();
                conexao.rollbackTransaction();
                formulario.getEsMensagens().adicionarNovoErro("Erro ao excluir Convênio", e);
                return formulario;
            }

            // Reached only after a successful commit.
            formulario.getEsMensagens().adicionarNovoSucessoExclusao();
        }
        return formulario;
    }

    /**
     * Grava {@code formulario} e retorna um {@link FormularioRegimePrevidenciaComplementarGenerico}.
     *
     * @param formulario Formulário da tela de incluir/editar <b>Convênios RPC</b>
     * @return {@link FormularioRegimePrevidenciaComplementarGenerico} resultado da gravação
     */
    public FormularioRegimePrevidenciaComplementarGenerico gravar(FormularioRegimePrevidenciaComplementarGenerico formulario) {
        try (Conexao conexao = new Conexao(this.auxSession)) {
            RegimePrevidenciaComplementarGenericoValidador validador = new RegimePrevidenciaComplementarGenericoValidador();
            // Validator messages are appended to any already on the form, and any warning or error
            // present stops the save before a transaction begins.
            formulario.getEsMensagens().adicionar(validador.validar(formulario));
            if (formulario.getEsMensagens().contemAvisoOuErro()) {
                return formulario;
            }
            // Verificar se algum participante removido ainda está em uso
            String mensagemParticipanteEmUso = validador.validarRemocaoDeParticipantesEmUso(conexao, formulario);
            // A non-null message blocks the save, again before any transaction.
            if (mensagemParticipanteEmUso != null) {
                formulario.getEsMensagens().adicionarNovoErro(mensagemParticipanteEmUso);
                return formulario;
            }

            conexao.beginTransaction();
            try {
                // A null id means insert; otherwise the stored agreement is updated.
                boolean inclusao = formulario.getIdRpcGenerico() == null;
                // The layout decides the model class; the Prevcom subtype carries the extra export
                // fields set further down.
                boolean layoutPrevcom = TpRpcLayoutConvenioType.PREVCOM.equals(formulario.getTpLayoutConvenio());

                SrhRegimePrevidenciaComplementarGenericoModel rpcGenerico;
                // On insert a fresh instance of the chosen class is made; on update the row is
                // loaded by id as that same class.
                if (inclusao) {
                    rpcGenerico = layoutPrevcom
                            ? new SrhRegimePrevidenciaComplementarGenericoPrevcomModel()
                            : new SrhRegimePrevidenciaComplementarGenericoModel();
                } else if (layoutPrevcom) {
                    rpcGenerico = conexao.buscar(SrhRegimePrevidenciaComplementarGenericoPrevcomModel.class, formulario.getIdRpcGenerico());
                } else {
                    rpcGenerico = conexao.buscar(SrhRegimePrevidenciaComplementarGenericoModel.class, formulario.getIdRpcGenerico());
                }

                // The layout is written only on insert, so a layout change on an existing
                // agreement is not stored.
                if (inclusao) {
                    rpcGenerico.setTpLayoutConvenio(formulario.getTpLayoutConvenio());
                }
                rpcGenerico.setDescricaoConvenio(formulario.getDescricaoConvenio());
                rpcGenerico.setAtivo(formulario.getAtivo());

                // The start competência is looked up from the session entity plus the form's year
                // and month, and attached as returned.
                SrhCompetenciaModel srhCompetenciaModel = new SrhBuscarCompetenciaServico(conexao).buscarCompetencia(this.auxSession.getCodEntidade(), formulario.getCompetenciaInicioVigencia().getAno(), formulario.getCompetenciaInicioVigencia().getMes());
                rpcGenerico.setCompetenciaInicioVigencia(srhCompetenciaModel);

                // The pension entity is referenced only by its key, through a new model carrying
                // just the person code.
                SrhPessoaJuridicaModel pessoaJuridicaModel = new SrhPessoaJuridicaModel();
                pessoaJuridicaModel.setCodPessoa(formulario.getCodPessoaJuridica());
                rpcGenerico.setEntidadePrevComplementar(pessoaJuridicaModel);

                // The entity always comes from the session, never from the form.
                EntidadeModel entidadeModel = new EntidadeModel();
                entidadeModel.setCodEntidade(this.auxSession.getCodEntidade());
                rpcGenerico.setEntidade(entidadeModel);

                if (layoutPrevcom) {
                    // The cast holds because the same layoutPrevcom flag chose the Prevcom class
                    // in both branches above.
                    SrhRegimePrevidenciaComplementarGenericoPrevcomModel rpcPrevcom = (SrhRegimePrevidenciaComplementarGenericoPrevcomModel) rpcGenerico;
                    rpcPrevcom.setCodCliente(formulario.getCodCliente());
                    rpcPrevcom.setPopulacao(formulario.getPopulacao());
                    rpcPrevcom.setOrgao(formulario.getOrgao());
                    rpcPrevcom.setUo(formulario.getUo());
                    rpcPrevcom.setPv(formulario.getPv());
                }

                if (inclusao) {
                    conexao.inserir(rpcGenerico);
                    formulario.getEsMensagens().adicionarNovoSucessoInsercao();
                } else {
                    conexao.atualizar(rpcGenerico);
                    // After the update the agreement is reloaded as the base class, so the
                    // sponsor, participants and verbas read below come from the stored state.
                    rpcGenerico = conexao.buscar(SrhRegimePrevidenciaComplementarGenericoModel.class, formulario.getIdRpcGenerico());
                    formulario.getEsMensagens().adicionarNovoSucessoAtualizacao();
                }

                // On a new agreement this is normally null and a new sponsor is created; otherwise
                // the existing sponsor is reused and overwritten.
                SrhRegimePrevidenciaComplementarGenericoPatrocinadorModel patrocinador = rpcGenerico.getPatrocinador();
                if (patrocinador == null) {
                    patrocinador = new SrhRegimePrevidenciaComplementarGenericoPatrocinadorModel();
                }
                patrocinador.setRpcGenerico(rpcGenerico);
                patrocinador.setCodPatrocinador(formulario.getCodPatrocinador());
                patrocinador.setUtilizarTetoRgpsVigente(formulario.getUtilizarTetoRgpsVigente());
                patrocinador.setVlTetoPersonalizado(formulario.getVlTetoPersonalizado());
                patrocinador.setPercentualPatronal(formulario.getPercentualPatronal());
                // Insert or update is chosen by the sponsor's own id, not by the agreement's
                // inclusao flag.
                if (patrocinador.getIdRpcGenericoPatrocinador() == null) {
                    conexao.inserir(patrocinador);
                } else {
                    conexao.atualizar(patrocinador);
                }

                // Children are synchronized only after the parent and sponsor are written, since
                // each child is linked to rpcGenerico.
                this.sincronizarParticipantes(conexao, rpcGenerico, formulario);
                this.sincronizarVerbas(conexao, rpcGenerico, formulario);

                conexao.commitTransaction();
            } catch (Exception e) {
                e.printStackTrace();
                conexao.rollbackTransaction();
                formulario.getEsMensagens().adicionarNovoErro("Erro ao gravar Convênio", e);
            }
            return formulario;
        }
    }

    /**
     * Only the in-memory state changes: the participant and verba collections are emptied when
     * present, and the sponsor link is dropped.
     */
    private void desvincularFilhosEmMemoria(SrhRegimePrevidenciaComplementarGenericoModel rpcGenerico) {
        if (rpcGenerico.getParticipantes() != null) {
            rpcGenerico.getParticipantes().clear();
        }
        if (rpcGenerico.getVerbas() != null) {
            rpcGenerico.getVerbas().clear();
        }
        rpcGenerico.setPatrocinador(null);
    }

    /**
     * Returns a copy, or an empty list when the collection is null, so callers can delete rows
     * while iterating without touching the model's collection.
     */
    private List<SrhRegimePrevidenciaComplementarGenericoParticipanteModel> listarParticipantesPersistidos(SrhRegimePrevidenciaComplementarGenericoModel rpcGenerico) {
        if (rpcGenerico.getParticipantes() == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rpcGenerico.getParticipantes());
    }

    /**
     * Makes the stored participants match the form: stored rows missing from the form are deleted,
     * rows with an id are updated, and rows without one are inserted.
     */
    private void sincronizarParticipantes(Conexao conexao,
            SrhRegimePrevidenciaComplementarGenericoModel rpcGenerico,
            FormularioRegimePrevidenciaComplementarGenerico formulario) {
        // The form's list is taken as the complete desired set of participants.
        List<RegimePrevidenciaComplementarGenericoParticipanteModelView> itensDoFormulario = formulario.getParticipantesVigentes();

        // Only existing rows have ids; new items carry null and are not collected here.
        List<Integer> idsAManter = new ArrayList<>();
        for (RegimePrevidenciaComplementarGenericoParticipanteModelView view : itensDoFormulario) {
            if (view.getIdRpcGenericoParticipante() != null) {
                idsAManter.add(view.getIdRpcGenericoParticipante());
            }
        }
        // Example: stored ids 1, 2 and 3 with form ids 1 and 3 plus one new item means 2 is
        // deleted here, then 1 and 3 are updated and the new item is inserted below.
        for (SrhRegimePrevidenciaComplementarGenericoParticipanteModel persistido : this.listarParticipantesPersistidos(rpcGenerico)) {
            if (!idsAManter.contains(persistido.getIdRpcGenericoParticipante())) {
                conexao.excluir(persistido);
            }
        }

        for (RegimePrevidenciaComplementarGenericoParticipanteModelView view : itensDoFormulario) {
            SrhRegimePrevidenciaComplementarGenericoParticipanteModel participanteModel;
            // Existing participants are reloaded from the database, so stored fields not set below
            // keep their values.
            if (view.getIdRpcGenericoParticipante() == null) {
                participanteModel = new SrhRegimePrevidenciaComplementarGenericoParticipanteModel();
            } else {
                participanteModel = conexao.buscar(
                        SrhRegimePrevidenciaComplementarGenericoParticipanteModel.class,
                        view.getIdRpcGenericoParticipante());
            }

            participanteModel.setRpcGenerico(rpcGenerico);
            participanteModel.setAtivo(view.getAtivo());
            participanteModel.setCodParticipante(view.getCodParticipante());
            participanteModel.setDescricaoParticipante(view.getDescricaoParticipante());
            participanteModel.setEhDataAdesaoPorMatricula(view.getEhDataAdesaoPorMatricula());
            // quando a data de adesão vem da matrícula, a data informada não é gravada
            participanteModel.setDtIngressoAdesao(
                    TpSimNaoType.SIM.equals(view.getEhDataAdesaoPorMatricula())
                            ? null : view.getDtIngressoAdesao());
            participanteModel.setValidarTetoInss(view.getValidarTetoInss());
            participanteModel.setTeto(view.getTeto());
            participanteModel.setPossuiContrapartidaPatronal(view.getPossuiContrapartidaPatronal());
            participanteModel.setTpContribuicao(view.getTpContribuicao());
            // a contribuição só é gravada quando o campo é editável
            participanteModel.setContribuicao(
                    view.isContribuicaoEditavel() ? view.getContribuicao() : null);

            // A reloaded row already has an id and is updated; a new model has none and is
            // inserted.
            if (participanteModel.getIdRpcGenericoParticipante() == null) {
                conexao.inserir(participanteModel);
            } else {
                conexao.atualizar(participanteModel);
            }
        }
    }

    /**
     * Same copy-or-empty rule as listarParticipantesPersistidos, applied to verbas.
     */
    private List<SrhRegimePrevidenciaComplementarGenericoVerbaModel> listarVerbasPersistidas(SrhRegimePrevidenciaComplementarGenericoModel rpcGenerico) {
        if (rpcGenerico.getVerbas() == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rpcGenerico.getVerbas());
    }

    /**
     * Same three-step sync as sincronizarParticipantes: delete stored verbas absent from the form,
     * then update those with an id and insert the rest.
     */
    private void sincronizarVerbas(Conexao conexao,
            SrhRegimePrevidenciaComplementarGenericoModel rpcGenerico,
            FormularioRegimePrevidenciaComplementarGenerico formulario) {
        List<RegimePrevidenciaComplementarGenericoVerbaModelView> itensDoFormulario = formulario.getVerbasVigentes();

        // New verba items have a null id and are not collected, so they can never keep a stored
        // row from being deleted.
        List<Integer> idsAManter = new ArrayList<>();
        for (RegimePrevidenciaComplementarGenericoVerbaModelView view : itensDoFormulario) {
            if (view.getIdRpcGenericoVerba() != null) {
                idsAManter.add(view.getIdRpcGenericoVerba());
            }
        }
        for (SrhRegimePrevidenciaComplementarGenericoVerbaModel persistido : this.listarVerbasPersistidas(rpcGenerico)) {
            if (!idsAManter.contains(persistido.getIdRpcGenericoVerba())) {
                conexao.excluir(persistido);
            }
        }

        for (RegimePrevidenciaComplementarGenericoVerbaModelView view : itensDoFormulario) {
            SrhRegimePrevidenciaComplementarGenericoVerbaModel verbaModel;
            if (view.getIdRpcGenericoVerba() == null) {
                verbaModel = new SrhRegimePrevidenciaComplementarGenericoVerbaModel();
            } else {
                verbaModel = conexao.buscar(
                        SrhRegimePrevidenciaComplementarGenericoVerbaModel.class,
                        view.getIdRpcGenericoVerba());
            }

            // The verba is referenced only by its id, through a new model carrying just that key.
            SrhVerbaModel verba = new SrhVerbaModel();
            verba.setIdVerba(view.getIdVerba());
            verbaModel.setRpcGenerico(rpcGenerico);
            verbaModel.setVerba(verba);
            verbaModel.setTpNaturezaPrevCom(view.getTpNaturezaPrevCom());

            // The verba's own id decides insert or update, so reloaded rows are updated.
            if (verbaModel.getIdRpcGenericoVerba() == null) {
                conexao.inserir(verbaModel);
            } else {
                conexao.atualizar(verbaModel);
            }
        }
    }

    /**
     * Converte os <b>Convênios RPC</b> em {@link RegimePrevidenciaComplementarGenericoModelView}.
     *
     * @param listaRpcGenerico <b>Convênios RPC</b> buscados na listagem
     * @return Lista contendo <b>Convênios RPC</b>
     */
    private List<RegimePrevidenciaComplementarGenericoModelView> converterModelEmModelView(List<SrhRegimePrevidenciaComplementarGenericoModel> listaRpcGenerico) {
        // One view per model, in the same order; an empty input gives an empty list.
        List<RegimePrevidenciaComplementarGenericoModelView> listaRpcGenericoView = new ArrayList<>();

        for (SrhRegimePrevidenciaComplementarGenericoModel rpcGenerico : listaRpcGenerico) {
            RegimePrevidenciaComplementarGenericoModelView rpcGenericoView = new RegimePrevidenciaComplementarGenericoModelView(rpcGenerico);
            listaRpcGenericoView.add(rpcGenericoView);
        }

        return listaRpcGenericoView;
    }

}
