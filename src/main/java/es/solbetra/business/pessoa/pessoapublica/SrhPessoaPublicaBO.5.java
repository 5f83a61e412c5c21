package es.solbetra.business.pessoa.pessoapublica;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatValueForSearchLike;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.common.webservice.dto.json.RespostaErro;
import es.common.webservice.exception.RespostaIntegracaoWebException;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.business.AtualizarTipoCalculoImpostoRendaPorPessoaFisica;
import es.solbetra.business.configuracaoavancosalarial.ConfiguracaoAvancoSalarialBO;
import es.solbetra.business.servidor.ServidorControlador;
import es.solbetra.controlador.cadastro.pessoapublica.LocalTrabalhoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaCadastroModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaFormaPagamentoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.conselheirotutelar.ConselheiroTutelarCadastroModelView;
import es.solbetra.controlador.cadastro.pessoapublica.estagiario.EstagiarioCadastroModelView;
import es.solbetra.controlador.esocial.integracao.pessoapublica.EnviarPessoaEsocial;
import es.solbetra.controlador.esocial.integracao.utils.EsocialRescisaoValidador;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.model.SrhSupervisorPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaConfiguracaoAvancoSalarialModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.conselheiro.SrhConselheiroTutelarModel;
import es.solbetra.model.pessoa.publica.estagiario.SrhEstagiarioModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TipoPessoaPublicaType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.displaytag.util.DisplayTagPagination;

/**
 * Business operations for registering public persons (servants, retirees, pensioners, interns,
 * guardianship councillors). The instance keeps the last pagination total in resultSize, so one
 * instance should not serve concurrent listings.
 */
public class SrhPessoaPublicaBO {

    private DaoBase dao;
    private Integer resultSize = null;

    public List<SrhServidorModel> getServidores(SrhServidorModel srhServidorModel, DisplayTagPagination pagination) {

        // The page number is 1-based: page 3 with page size 20 gives firstResult 40 and maxResult
        // 20.
        Integer firstResult = (pagination.getPageNumber() - 1) * pagination.getPageSize();
        Integer maxResult = pagination.getPageSize();

        // The FROM/WHERE body is built once and shared by the count and the page query, so both
        // see the same filters. Parameters are added in the same order as their placeholders.
        ConsultaComParametrosLegado corpo = new ConsultaComParametrosLegado();
        corpo.concatenar(" FROM ");
        corpo.concatenar("   SrhServidorModel ss ");
        corpo.concatenar(" WHERE ");
        corpo.concatenar("   ss.entidade.codEntidade = ?");
        corpo.adicionarParametro(this.dao.getAuxSession().getCodEntidade());

        // Leaves out servants with a rescission that has no reintegration. A servant whose
        // rescission was later reintegrated still appears.
        corpo.concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhRescisaoModel r ");
        corpo.concatenar("   WHERE r.pessoaPublica.idPessoaPublica = ss.idPessoaPublica ");
        corpo.concatenar("   AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL )");

        // A null filter model lists every active servant of the session's entity.
        if (srhServidorModel != null) {
            if (srhServidorModel.getMatricula() != null) {
                corpo.concatenar(" AND ss.matricula = ? ");
                corpo.adicionarParametro(srhServidorModel.getMatricula());
            }
            if (srhServidorModel.getTipoPessoaPublica() != null) {
                corpo.concatenar(" AND ss.tipoPessoaPublica = ? ");
                corpo.adicionarParametro(srhServidorModel.getTipoPessoaPublica());
            }
            // A null or blank name adds no name filter. Otherwise the treated value is matched
            // anywhere in the upper-cased name.
            if (srhServidorModel.getPessoaFisica() != null
                    && !TreatNull.getString(srhServidorModel.getPessoaFisica().getNome()).equals("")) {
                corpo.concatenar("  AND UPPER(ss.pessoaFisica.nome) LIKE ?");
                corpo.adicionarParametroLikeFull(TreatValueForSearchLike.treatValue(srhServidorModel.getPessoaFisica().getNome()));
            }
        }

        // Total de servidores para a paginação
        ConsultaComParametrosLegado count = new ConsultaComParametrosLegado();
        count.concatenar(" SELECT COUNT(ss.idPessoaPublica) ");
        count.concatenar(corpo);
        // Stored as a side effect so the caller can read the full total for the pager. It is
        // overwritten on each call.
        this.resultSize = ((Number) this.dao.buscaResultadoUnico(Number.class, count)).intValue();

        // Busca paginada dos servidores
        ConsultaComParametrosLegado select = new ConsultaComParametrosLegado();
        select.concatenar(" SELECT ss ");
        select.concatenar(corpo);
        // Ordering by matricula keeps page boundaries stable between requests.
        select.concatenar(" ORDER BY ss.matricula ");

        Collection<SrhServidorModel> servidores
                = this.dao.paginatedSearch(SrhServidorModel.class, select, firstResult, maxResult);

        // Copied into a new ArrayList so callers get a List regardless of the collection type the
        // DAO returns.
        return new ArrayList<>(servidores);

    }

    /**
     * Inserts a retiree with payment methods and workplace, then sends it to eSocial after the
     * commit.
     */
    public void insertAposentado(SrhAposentadoModel aposentado, List<PessoaPublicaFormaPagamentoModelView> formasPagamento) {

        // The matricula is resolved and checked before the transaction opens. A duplicate
        // therefore fails without starting or rolling back anything.
        aposentado.setMatricula(getMatriculaPessoaPublica(aposentado.getMatricula()));
        // The eSocial matricula is derived from the resolved matricula, so it must come after the
        // line above.
        aposentado.setMatriculaEsocial(EsocialUtils.converterMatriculaSRH(dao.getAuxSession().getCodEntidade(), aposentado.getMatricula()));
        checkMatriculaExistenteSRH(aposentado.getMatricula());

        this.dao.beginTransaction();

        try {
            new ServidorControlador(this.dao).processarDadosServidor(aposentado);
            aposentado.setEntidade(this.dao.getAuxSession().getEntidade());
            // The instance returned by inserir is kept, so later steps and the eSocial send use
            // its generated id.
            aposentado = (SrhAposentadoModel) this.dao.inserir(aposentado);
            executeFormaPagamento(aposentado, formasPagamento);
            insertLocalExercicio(aposentado);

            new AtualizarTipoCalculoImpostoRendaPorPessoaFisica(this.dao).processar(aposentado.getPessoaFisica().getCodPessoa(),
                    aposentado.getTipoCalculoImpostoRenda());
            this.dao.commitTransaction();
        } catch (RespostaIntegracaoWebException e) {
            // This branch rolls back only while a transaction is still active. The generic branch
            // below rolls back unconditionally.
            if (this.dao.transacaoEstaAtiva()) {
                this.dao.rollbackTransaction();
            }
            throw new ExceptionBusiness("Erro ao Integração Contabilidade." + e.getMessage());

        } catch (Exception e) {
            this.dao.rollbackTransaction();
            throw new ExceptionBusiness("Erro ao inserir Aposentado. " + e.getMessage(), e);
        }
        // Runs after the commit and outside the try. An eSocial failure never undoes the
        // registration.
        enviarAposentadoEsocial(aposentado.getIdPessoaPublica());

    }

    /**
     * Same sequence as the other inserts. Cession data is written only when the view flags a link
     * with another entity as true; null counts as false.
     */
    public void insertConselheiroTutelar(SrhConselheiroTutelarModel srhConselheiroTutelarModel, ConselheiroTutelarCadastroModelView servidor) {

        srhConselheiroTutelarModel.setMatricula(getMatriculaPessoaPublica(srhConselheiroTutelarModel.getMatricula()));
        srhConselheiroTutelarModel.setMatriculaEsocial(EsocialUtils.converterMatriculaSRH(dao.getAuxSession().getCodEntidade(), srhConselheiroTutelarModel.getMatricula()));
        checkMatriculaExistenteSRH(srhConselheiroTutelarModel.getMatricula());

        this.dao.beginTransaction();

        try {
            new ServidorControlador(this.dao).processarDadosServidor(srhConselheiroTutelarModel);
            srhConselheiroTutelarModel.setEntidade(this.dao.getAuxSession().getEntidade());
            this.dao.insert(srhConselheiroTutelarModel);
            insertLocalExercicio(srhConselheiroTutelarModel);
            insertNivelSalarial(srhConselheiroTutelarModel);
            insertCargo(srhConselheiroTutelarModel);
            inserirSupervisorPessoaPublica(srhConselheiroTutelarModel, servidor.getIdPessoaPublicaSupervisor());
            executeLocalTrabalho(srhConselheiroTutelarModel, servidor.getListLocalTrabalho());
            executeFormaPagamento(srhConselheiroTutelarModel, servidor.getListaFormaPagamento());

            // A null Boolean is treated as false.
            if (servidor.getPossuiVinculOutraEntidade() != null && servidor.getPossuiVinculOutraEntidade()) {
                executeDadosCessao(srhConselheiroTutelarModel, servidor.getDadosCessao());
            }

            new AtualizarTipoCalculoImpostoRendaPorPessoaFisica(this.dao).processar(srhConselheiroTutelarModel.getPessoaFisica().getCodPessoa(),
                    servidor.getTipoCalculoImpostoRenda());
            this.dao.commitTransaction();

        } catch (RespostaIntegracaoWebException e) {
            if (this.dao.transacaoEstaAtiva()) {
                this.dao.rollbackTransaction();
            }
            throw new ExceptionBusiness("Erro ao Integração Contabilidade." + e.getMessage());

        } catch (Exception e) {
            this.dao.rollbackTransaction();
            throw new ExceptionBusiness("Erro ao inserir Conselheiro Tutelar. " + e.getMessage(), e);
        }
        enviarConselheiroEsocial(srhConselheiroTutelarModel.getIdPessoaPublica());
    }

    /**
     * Errors here are printed and swallowed, so the caller never sees an eSocial failure.
     */
    private void enviarConselheiroEsocial(Integer idPessoaPublica) {
        // Clearing the persistence context forces the person to be reloaded from the database as
        // committed, not taken from stale cached state.
        dao.getEntityManager().clear();
        try (Conexao conexao = new Conexao(dao.getEntityManager(), dao.getAuxSession())) {
            // The person is sent only when the rescission validator allows it for the councillor
            // type.
            if (new EsocialRescisaoValidador(dao.getAuxSession()).deveEnviar(idPessoaPublica, TipoPessoaPublicaType.CONSELHEIRO, conexao)) {
                SrhConselheiroTutelarModel srhConselheiroTutelarModel = (SrhConselheiroTutelarModel) dao.buscar(SrhConselheiroTutelarModel.class, idPessoaPublica);
                new EnviarPessoaEsocial(dao).enviaPessoaPublica(srhConselheiroTutelarModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts an intern with supervisor, workplaces and payment methods. The eSocial send follows
     * the commit.
     */
    public void insertEstagiario(SrhEstagiarioModel estagiario, EstagiarioCadastroModelView servidor) {

        estagiario.setMatricula(getMatriculaPessoaPublica(estagiario.getMatricula()));
        estagiario.setMatriculaEsocial(EsocialUtils.converterMatriculaSRH(dao.getAuxSession().getCodEntidade(), estagiario.getMatricula()));
        checkMatriculaExistenteSRH(estagiario.getMatricula());

        this.dao.beginTransaction();

        try {
            new ServidorControlador(this.dao).processarDadosServidor(estagiario);
            estagiario.setEntidade(this.dao.getAuxSession().getEntidade());
            this.dao.inserir(estagiario);
            insertLocalExercicio(estagiario);
            inserirSupervisorPessoaPublica(estagiario, servidor.getIdPessoaPublicaSupervisor());
            executeLocalTrabalho(estagiario, servidor.getListLocalTrabalho());
            executeFormaPagamento(estagiario, servidor.getListaFormaPagamento());
            new AtualizarTipoCalculoImpostoRendaPorPessoaFisica(this.dao).processar(estagiario.getPessoaFisica().getCodPessoa(),
                    servidor.getTipoCalculoImpostoRenda());
            this.dao.commitTransaction();

        } catch (RespostaIntegracaoWebException e) {
            if (this.dao.transacaoEstaAtiva()) {
                this.dao.rollbackTransaction();
            }
            throw new ExceptionBusiness("Erro ao Integração Contabilidade." + e.getMessage());

        } catch (Exception e) {
            this.dao.rollbackTransaction();
            throw new ExceptionBusiness("Erro ao inserir Estagiário. " + e.getMessage(), e);
        }

        enviarEstagiarioEsocial(estagiario.getIdPessoaPublica());

    }

    /**
     * Same pattern as the councillor send, but the person is loaded and sent through the Conexao
     * opened here.
     */
    private void enviarEstagiarioEsocial(Integer idPessoaPublica) {
        dao.getEntityManager().clear();
        try (Conexao conexao = new Conexao(dao.getEntityManager(), dao.getAuxSession())) {
            if (new EsocialRescisaoValidador(dao.getAuxSession()).deveEnviar(idPessoaPublica, TipoPessoaPublicaType.ESTAGIARIO, conexao)) {
                SrhEstagiarioModel estagiario = (SrhEstagiarioModel) conexao.buscar(SrhEstagiarioModel.class, idPessoaPublica);
                new EnviarPessoaEsocial(dao.getAuxSession(), conexao).enviaPessoaPublica(estagiario);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other inserts, the entity is loaded by code with find rather than taken from the
     * session.
     */
    public void insertPensionista(SrhPensionistaModel pensionista, List<PessoaPublicaFormaPagamentoModelView> formasPagamento) {

        pensionista.setMatricula(getMatriculaPessoaPublica(pensionista.getMatricula()));
        pensionista.setMatriculaEsocial(EsocialUtils.converterMatriculaSRH(dao.getAuxSession().getCodEntidade(), pensionista.getMatricula()));
        checkMatriculaExistenteSRH(pensionista.getMatricula());

        this.dao.beginTransaction();

        try {
            new ServidorControlador(this.dao).processarDadosServidor(pensionista);

            pensionista.setMatricula(pensionista.getMatricula());
            EntidadeModel entidade = (EntidadeModel) this.dao.find(EntidadeModel.class, this.dao.getAuxSession().getCodEntidade());
            pensionista.setEntidade(entidade);
            this.dao.insert(pensionista);
            insertLocalExercicio(pensionista);
            executeFormaPagamento(pensionista, formasPagamento);
            new AtualizarTipoCalculoImpostoRendaPorPessoaFisica(this.dao).processar(pensionista.getPessoaFisica().getCodPessoa(),
                    pensionista.getTipoCalculoImpostoRenda());
            this.dao.commitTransaction();

        } catch (RespostaIntegracaoWebException e) {
            if (this.dao.transacaoEstaAtiva()) {
                this.dao.rollbackTransaction();
            }
            throw new ExceptionBusiness("Erro ao Integração Contabilidade." + e.getMessage());

        } catch (Exception e) {
            this.dao.rollbackTransaction();
            throw new ExceptionBusiness("Erro ao inserir Pensionista. " + e.getMessage(), e);
        }
        enviarPensionistaEsocial(pensionista.getIdPessoaPublica());

    }

    /**
     * Full servant registration. Every dependent record is written in the same transaction, so any
     * failure rolls all of them back.
     */
    public void insertServidor(SrhServidorModel servidor, PessoaPublicaCadastroModelView pessoaPublicaCadastro,
            List<LocalTrabalhoModelView> locaisTrabalho) {

        servidor.setMatricula(getMatriculaPessoaPublica(servidor.getMatricula()));
        servidor.setMatriculaEsocial(EsocialUtils.converterMatriculaSRH(dao.getAuxSession().getCodEntidade(), servidor.getMatricula()));
        checkMatriculaExistenteSRH(servidor.getMatricula());

        this.dao.beginTransaction();

        try {
            // The servant's data is processed before setting the COVID flag and entity, and before
            // the insert.
            new ServidorControlador(this.dao).processarDadosServidor(servidor);
            servidor.setEhContratacaoParaCovid(pessoaPublicaCadastro.getEhContratacaoParaCovid());
            servidor.setEntidade(this.dao.getAuxSession().getEntidade());
            servidor = (SrhServidorModel) this.dao.inserir(servidor);
            // The dependent inserts below reference the servant. They must run after it is
            // inserted so it has its generated id.
            insertNivelSalarial(servidor);
            insertCargo(servidor);
            insertLocalExercicio(servidor);
            inserirSupervisorPessoaPublica(servidor, pessoaPublicaCadastro.getIdPessoaPublicaSupervisor());
            executeAdicionalTempoServicoServidor(servidor);
            inserirConfiguracaoAvancoSalarial(servidor);
            inserirVinculoConfiguracaoLicencaPremioEmLote(servidor);
            executeLocalTrabalho(servidor, locaisTrabalho);
            executeFormaPagamento(servidor, pessoaPublicaCadastro.getListaFormaPagamento());
            executePeriodoAtuacaoPandemia(servidor, pessoaPublicaCadastro.getListPeriodoAtuacaoPandemia());
            executeSolicitacoesRPC(servidor, pessoaPublicaCadastro.getListSolicitacoesRPC());
            executeSolicitacoesRPCMag(servidor, pessoaPublicaCadastro.getListSolicitacoesRPCMag());
            executeSolicitacoesRpcGenerica(servidor, pessoaPublicaCadastro.getListSolicitacoesRpcGenerica());
            executeFuncaoCbo(servidor, pessoaPublicaCadastro.getListPessoaPublicaFuncaoCbo());
            executeJornadasTrabalho(servidor);

            new AtualizarTipoCalculoImpostoRendaPorPessoaFisica(this.dao).processar(servidor.getPessoaFisica().getCodPessoa(),
                    pessoaPublicaCadastro.getTipoCalculoImpostoRenda());

            // Cession data is written only when the servant is flagged as linked to another
            // entity. A null flag means no cession.
            if (servidor.getPossuiVinculOutraEntidade() != null && servidor.getPossuiVinculOutraEntidade()) {
                executeDadosCessao(servidor, pessoaPublicaCadastro.getDadosCessao());
            }

            this.dao.commitTransaction();

        } catch (RespostaIntegracaoWebException e) {
            if (this.dao.transacaoEstaAtiva()) {
                this.dao.rollbackTransaction();
            }
            // Integration errors here carry the remote description when present. The other inserts
            // use only the exception message.
            throw new ExceptionBusiness(trataMensagemWebPlano(e));

        } catch (Exception e) {
            this.dao.rollbackTransaction();
            throw new ExceptionBusiness("Erro ao inserir Servidor. " + e.getMessage(), e);
        }

        // Only these servant categories are sent to eSocial. Other types are registered without a
        // send.
        if (servidor.isComissionado() || servidor.ehAgentePolitico() || servidor.ehEfetivo() || servidor.ehEmpregadorPublico() || servidor.ehTemporarioRegimeEspecial()) {
            this.enviarServidorEsocial(servidor.getIdPessoaPublica());
        }

    }

    /**
     * Builds the integration error message. It returns just the fixed prefix when the response has
     * no cause or the cause map has no "descricao" entry.
     */
    private String trataMensagemWebPlano(RespostaIntegracaoWebException e) {
        StringBuilder msg = new StringBuilder();
        msg.append("Erro ao Integração Contabilidade. ");
        RespostaErro respostaErroPadrao = e.getRespostaErroPadrao();

        if (respostaErroPadrao.getCausa() == null) {
            return msg.toString();
        }
        // The cause is assumed to be a map. A cause of any other type throws ClassCastException
        // here.
        Map<String, Object> mapRetorno = (Map<String, Object>) respostaErroPadrao.getCausa();
        if (mapRetorno.get("descricao") == null) {
            return msg.toString();
        }
        msg.append(mapRetorno.get("descricao"));
        return msg.toString();
    }

    /**
     * A null supervisor id skips the link entirely. The supervisor is loaded by id and linked to
     * the subordinate within the current entity.
     */
    private void inserirSupervisorPessoaPublica(SrhPessoaPublicaModel pessoaPublicaSubordinado, Integer idPessoaPublicaSupervisor) {
        if (idPessoaPublicaSupervisor != null) {
            SrhSupervisorPessoaPublicaModel supervisorPessoaPublica = new SrhSupervisorPessoaPublicaModel();
            supervisorPessoaPublica.setEntidade(this.dao.getAuxSession().getEntidade());
            supervisorPessoaPublica.setSubordinado(pessoaPublicaSubordinado);
            supervisorPessoaPublica.setSupervisor((SrhPessoaPublicaModel) this.dao.find(SrhPessoaPublicaModel.class, idPessoaPublicaSupervisor));
            this.dao.inserir(supervisorPessoaPublica);
        }

    }

    /**
     * Null or empty lists insert nothing. Each configuration is bound to the servant before
     * insert, so the servant must already be persisted.
     */
    private void inserirConfiguracaoAvancoSalarial(SrhServidorModel servidor) {
        if (servidor.getListPessoaPublicaConfiguracaoAvancoSalarialModel() != null && !servidor.getListPessoaPublicaConfiguracaoAvancoSalarialModel().isEmpty()) {
            for (SrhPessoaPublicaConfiguracaoAvancoSalarialModel ppconfigAvancoSalarial : servidor.getListPessoaPublicaConfiguracaoAvancoSalarialModel()) {
                ppconfigAvancoSalarial.setPessoaPublica(servidor);
                dao.inserir(ppconfigAvancoSalarial);
            }
        }
    }

    /**
     * Same rule as the salary-advance configurations: nothing on null or empty, and each item is
     * bound to the servant before insert.
     */
    private void inserirVinculoConfiguracaoLicencaPremioEmLote(SrhServidorModel servidor) {
        if (servidor.getListPessoaPublicaConfiguracaoLicencaPremioEmLote() != null && !servidor.getListPessoaPublicaConfiguracaoLicencaPremioEmLote().isEmpty()) {
            for (SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel ppconfigLicPremLt : servidor.getListPessoaPublicaConfiguracaoLicencaPremioEmLote()) {
                ppconfigLicPremLt.setPessoaPublica(servidor);
                dao.inserir(ppconfigLicPremLt);
            }
        }
    }

    /**
     * Deletes every salary-advance configuration currently listed for the servant's id, one by
     * one.
     */
    private void deleteConfiguracaoAvancoSalarial(SrhServidorModel servidor) {
        ConfiguracaoAvancoSalarialBO configAvancoSalarialBO = new ConfiguracaoAvancoSalarialBO(dao);

        for (SrhPessoaPublicaConfiguracaoAvancoSalarialModel reg : configAvancoSalarialBO.listarPessoaPublicaConfiguracaoAvancoSalarial(servidor.getIdPessoaPublica())) {
            dao.delete(reg);
        }

    }


}
