/*
 * Creates, updates, deletes and lists apprentice workers, stored as SrhServidorModel rows typed
 * JOVEM_APRENDIZ, for the entity held in the DAO's auxiliary session. Every read and write goes
 * through the one shared DaoBase. inserir and atualizar first copy the view into an entity with
 * instanciarJovemAprendiz. Then, inside a single transaction, they save the dependent records:
 * salary-level and role history, work schedules, work locations, payment methods, pandemic
 * periods, cession data and the pay items that are not to be calculated. Only after the commit do
 * they send the person to eSocial. exlcuir checks dependencies before opening its transaction,
 * deletes the dependent rows before the parent, and sends an eSocial exclusion after the commit.
 * Most child handlers walk view lists tagged with TpActionType and check with
 * pertenceAPessoaPublica that an existing row belongs to this person before changing or deleting
 * it.
 */
package es.solbetra.business.pessoa.pessoapublica.jovemaprendiz;

import es.base.TpActionType;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatValueForSearchLike;
import es.common.business.LocalBO;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.common.webservice.exception.RespostaIntegracaoWebException;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.sgpm.model.AgenciaModel;
import es.model.sgpm.model.BancoModel;
import es.model.sgpm.model.CboOcupacaoModel;
import es.model.sgpm.model.LocalModel;
import es.solbetra.business.AtualizarTipoCalculoImpostoRendaPorPessoaFisica;
import es.solbetra.business.cargo.CargoBO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.nivelsalarial.NivelSalarialBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.business.pessoa.pessoapublica.RemoverCalculosCanceladosPorMatricula;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.business.pessoa.pessoapublica.ValidarExclusaoDePessoaPublicaBO;
import es.solbetra.business.servidor.ServidorControlador;
import es.solbetra.business.verba.VerbaAlternativaPessoaPublicaModelView;
import es.solbetra.business.verba.VerbaBO;
import es.solbetra.controlador.cadastro.pessoapublica.DadosCessaoPessoaPublicaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.LocalTrabalhoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PeriodoAtuacaoPandemiaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaFormaPagamentoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.jovemaprendiz.JovemAprendizModelView;
import es.solbetra.controlador.cadastro.pessoapublica.modelviewparalista.jornadatrabalho.JornadaTrabalhoPessoaPublicaModelView;
import es.solbetra.controlador.esocial.integracao.IntegracaoSrhEsocial;
import es.solbetra.controlador.esocial.integracao.pessoapublica.EnviarPessoaEsocial;
import es.solbetra.controlador.esocial.integracao.utils.EsocialRescisaoValidador;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.controlador.esocial.integracao.vos.pessoa.comvinculo.exclusao.EsocialExclusaoComVinculoDTO;
import es.solbetra.model.SrhCargaHorariaModel;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhEscalaTrabalhoModel;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.model.SrhGrupoPagamentoModel;
import es.solbetra.model.SrhGrupoPessoaPublicaModel;
import es.solbetra.model.SrhJornadaTrabPessoaPublicaModel;
import es.solbetra.model.SrhJornadaTrabalhoModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.SrhPeriodoAtuacaoPandemiaModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhSindicatoModel;
import es.solbetra.model.SrhVerbaAlternativaModel;
import es.solbetra.model.SrhVerbaAlternativaNaoCalcularModel;
import es.solbetra.model.SrhVerbaNaoCalcularModel;
import es.solbetra.model.esocial.SrhEsocialTabela1Model;
import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;
import es.solbetra.model.exportacao.sefip.SrhCategoriaTrabSefipModel;
import es.solbetra.model.exportacao.sefip.SrhOcorrenciaSefipModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import es.solbetra.model.pessoa.publica.SrhDadosCessaoPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCargoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalExercicioModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalTrabalhoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorPrevidenciaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpAvancoNivelSalarialType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpConfiguracaoNumeroMatriculaAutoIncrementoType;
import es.solbetra.types.TpFormaPagamentoPessoaPublicaType;
import es.solbetra.types.TpIndicativoModalidadeContratacaoAprendizType;
import es.solbetra.types.TpVinculoRaisType;
import es.solbetra.types.TpVinculoSiapType;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

/**
 * Business object for the apprentice record; it keeps no state besides the DAO. Each public write
 * method owns its transaction, while the private helpers assume they run inside the caller's
 * transaction.
 */
public class JovemAprendizBO {

    /**
     * Shared by every method for queries, persistence, transaction control and access to the
     * session's entity. Helpers never begin or commit on it themselves.
     */
    private DaoBase dao;

    /**
     * The caller supplies the DAO, so this object uses whatever entity manager and session that
     * DAO carries.
     */
    public JovemAprendizBO(DaoBase dao) {
        this.dao = dao;
    }

    /**
     * Runs the whole update in one transaction. The entity is rebuilt from the view and merged,
     * and the steps that need the persisted row run after the merge. Any failure rolls everything
     * back; the eSocial send runs only if the commit succeeded.
     */
    public void atualizar(JovemAprendizModelView jovemAprendiz) {
        SrhServidorModel srhServidorModel = null;

        dao.beginTransaction();

        try {

            // Runs first, inside the transaction, so whatever it writes is committed or rolled
            // back together with the apprentice record.
            new ServidorControlador(dao).processarDadosServidor(jovemAprendiz);

            // Because the view carries an id, this loads the stored row through
            // getSrhServidorModel and overwrites its fields, rather than creating a new entity.
            srhServidorModel = instanciarJovemAprendiz(jovemAprendiz);
            // processarLocal returns null when the view has no id or the id is not found, so in
            // either case the stored place of exercise is cleared.
            srhServidorModel.setLocalExercicio(processarLocal(jovemAprendiz));

            // Reads the first entry of the salary-level collection. instanciarJovemAprendiz only
            // replaces that collection when the view carries idNivelSalarial; otherwise the
            // collection already loaded on the stored row is used.
            processarNivelSalarial(srhServidorModel);
            // Looks the stored row up again by the view's id and matrícula before redefining the
            // pay items that are not calculated for each calculation type.
            processarCodigosVinculados(jovemAprendiz);

            // Adds a role-history row only when the role differs from the one in force. Otherwise
            // the list is emptied, so the merge below carries no new history entry.
            updateCargo(srhServidorModel);

            processarJornadasTrabalho(srhServidorModel, jovemAprendiz);

            executeLocalTrabalho(srhServidorModel, jovemAprendiz);

            srhServidorModel.setAnotacao(jovemAprendiz.getAnotacao());
            srhServidorModel.setListAcumulaPessoaPublicaNomeada(null);

            // The merge returns the managed instance. Every later step uses that returned object,
            // so links and ids point to the persisted row rather than to the detached copy.
            srhServidorModel = (SrhServidorModel) dao.atualizar(srhServidorModel);

            // Pandemic periods, payment methods, cession data and alternative pay items all run
            // after the merge because they link rows to the persisted person.
            executePeriodoAtuacaoPandemia(srhServidorModel, jovemAprendiz.getListPeriodoAtuacaoPandemia());

            executeFormaPagamento(srhServidorModel, jovemAprendiz.getListaFormaPagamento());

            executeDadosCessao(srhServidorModel, jovemAprendiz.getDadosCessao());

            // Applies the income-tax calculation type to the natural person (codPessoa), not to
            // the public-person row, within the same transaction.
            new AtualizarTipoCalculoImpostoRendaPorPessoaFisica(dao).processar(srhServidorModel.getPessoaFisica()
                .getCodPessoa(), jovemAprendiz.getTipoCalculoImpostoRenda());

            executeCodigoAlternativoRraVinculado(srhServidorModel.getIdPessoaPublica(),
                jovemAprendiz.getListVerbaAlternativa());

            // Clearing the entity manager right after the commit drops the cached instances, so
            // later reads in this DAO come from the database.
            dao.commitTransaction();
            dao.clearEntityManager();
        } catch (RespostaIntegracaoWebException e) {
            if (dao.transacaoEstaAtiva()) {
                dao.rollbackTransaction();
            }
            throw new RespostaIntegracaoWebException(e.getMessage());
        } catch (Exception e) {
            dao.rollbackTransaction();
            throw new ExceptionBusiness("Erro ao atualizar Jovem Aprendiz", e);
        }

        // Runs outside the transaction and after the commit. enviarJovemPrendizEsocial catches its
        // own exceptions, so an eSocial failure never undoes the saved data.
        enviarJovemPrendizEsocial(srhServidorModel.getIdPessoaPublica());
    }

    /**
     * Example: if the stored role in force has id 12 and the view sends 12, nothing changes and
     * the list is cleared; if the view sends 15, insertCargo writes a new history row. An empty
     * list is also cleared.
     */
    private void updateCargo(SrhPessoaPublicaModel pessoaPublica) {
        if (!pessoaPublica.getCargos().isEmpty() && isHouveAlteracaoCargo(pessoaPublica)) {
            insertCargo(pessoaPublica);
        } else {
            pessoaPublica.getCargos().clear();
        }
    }

    /**
     * Dates role changes made through an update at 00:00 on the last day of the current
     * competência. The insert path instead uses the current instant, in processarHistoricoCargo.
     */
    private Timestamp gerarDataAlteracaoCargo() {
        SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
        Date date = competenciaAtual.getUltimoDia();
        return TreatDate.getDataTimestamp(date, "00:00");
    }

    /**
     * Uses only the first element, which processarCargos builds as a stub holding just the role
     * id. It is replaced with the managed role loaded by id before the history row is inserted.
     */
    private void insertCargo(SrhPessoaPublicaModel servidor) {
        SrhPessoaPublicaCargoModel sn = servidor.getCargos().get(0);
        sn.setCargo((SrhCargoModel) dao.find(SrhCargoModel.class, sn.getCargo()
            .getIdSrhCargo()));
        sn.setDtAlteracaoCargo(gerarDataAlteracaoCargo());
        dao.insert(sn);
    }

    /**
     * Dependency validation runs before the transaction opens, so a blocked deletion leaves
     * nothing open. After that, dependent rows are removed in order and the public-person row is
     * deleted last.
     */
    public void exlcuir(JovemAprendizModelView jovemAprendiz) {

        // The row is loaded by the view's id. The matrícula, CPF and name read from it here are
        // still used after deletion to build the eSocial exclusion.
        SrhServidorModel srhServidorModel = (SrhServidorModel) dao.find(SrhServidorModel.class,
            jovemAprendiz.getIdPessoaPublica());

        new ValidarExclusaoDePessoaPublicaBO(dao)
            .validarPorMatriculaDependenciasDoCadastroDePessoaPublicaAntesDeExcluir(srhServidorModel.getMatricula());

        dao.beginTransaction();

        try {

            // Calculations tied to the matrícula are removed before any history rows, all inside
            // the same transaction.
            removerCalculosExcluidosPorMatricula(srhServidorModel);

            excluirHistoricoCargo(srhServidorModel);

            excluirHistoricoNivelSalarial(srhServidorModel);

            excluirHistoricoPrevidencia(srhServidorModel);

            excluirJornadaDeTrabalho(srhServidorModel);

            excluirPessoaPublicaLocalExercicio(srhServidorModel.getIdPessoaPublica());

            excluirVerbasNaoCalcular(jovemAprendiz.getIdPessoaPublica());

            excluirLocalTrabalhoSecundario(jovemAprendiz.getIdPessoaPublica());

            excluirDadosCessao(srhServidorModel);

            // Each payment method is deleted individually, and the list is then nulled so the
            // parent no longer holds the deleted rows when it is itself deleted.
            for (SrhFormaPagPessoaPublicaModel fp : srhServidorModel.getListaFormaPagamentoPessoaPublica()) {
                dao.delete(fp);
            }

            srhServidorModel.setListaFormaPagamentoPessoaPublica(null);

            // The parent is deleted only after every query-based child deletion above, since those
            // rows reference it through pessoaPublica.
            dao.delete(srhServidorModel);

            // Clears server-level data by the view's matrícula after the parent row is gone, still
            // inside the transaction.
            new ServidorControlador(dao).excluirDadosServidor(jovemAprendiz.getMatricula());

            dao.commitTransaction();
        } catch (Exception e) {
            dao.rollbackTransaction();
            throw new ExceptionBusiness("Erro ao excluir Jovem Aprendiz.", e);
        }

        // Sent after the commit using the in-memory entity. This call is not wrapped in a catch,
        // so a sending error reaches the caller even though the deletion is already committed.
        enviarExclusaoJovemAprendizEsocial(srhServidorModel);
    }

    /**
     * Delegates with the matrícula. Despite its name, it calls
     * RemoverCalculosCanceladosPorMatricula.
     */
    private void removerCalculosExcluidosPorMatricula(SrhPessoaPublicaModel pessoaPublica) {
        new RemoverCalculosCanceladosPorMatricula(dao).remover(pessoaPublica.getMatricula());
    }

    /**
     * The link is removed and the servidor updated before the cession row is deleted, so the row
     * is no longer referenced when it goes. A null servidor, or one with no cession or no cession
     * id, leaves everything untouched.
     */
    private void excluirDadosCessao(SrhServidorModel servidor) {

        if (servidor != null) {
            Integer idDadosCessaoPessoaPublica = null;
            if (servidor.getDadosCessao() != null && servidor.getDadosCessao().getIdDadosCessaoPessoaPublica() != null) {
                idDadosCessaoPessoaPublica = servidor.getDadosCessao().getIdDadosCessaoPessoaPublica();
                servidor.setDadosCessao(null);
                dao.update(servidor);

                SrhDadosCessaoPessoaPublicaModel cessao = (SrhDadosCessaoPessoaPublicaModel) dao.find(SrhDadosCessaoPessoaPublicaModel.class,
                    idDadosCessaoPessoaPublica);
                dao.excluir(cessao);
            }
        }
    }

    /**
     * The DTO carries the CPF, the eSocial matrícula and the internal matrícula as a string. Its
     * description joins matrícula and name, so matrícula 123 gives "123 - " followed by the name.
     * The exclusion flag marks it as a removal of the apprentice link.
     */
    private void enviarExclusaoJovemAprendizEsocial(SrhServidorModel srhServidorModel) {
        EsocialExclusaoComVinculoDTO dto = new EsocialExclusaoComVinculoDTO(srhServidorModel.getPessoaFisica()
            .getCpf(),
            srhServidorModel.getMatriculaEsocial(), srhServidorModel.getMatricula()
                .toString());
        dto.setDescricao(srhServidorModel.getMatricula() + " - " + srhServidorModel.getPessoaFisica()
            .getNome());
        dto.setIdSrh(srhServidorModel.getIdPessoaPublica());
        dto.setExclusao(true);
        new IntegracaoSrhEsocial(dao.getAuxSession()).enviaDados(TipoEnvioEsocialType.TRABALHADOR_COM_VINCULO_JOVEM_APRENDIZ,
            dto);
    }

    /**
     * Removes every work-location row of the person, as returned by listar, one by one.
     */
    private void excluirLocalTrabalhoSecundario(Integer idPessoaPublica) {
        List<SrhPessoaPublicaLocalTrabalhoModel> locaisTrabalho = listar(idPessoaPublica);

        for (SrhPessoaPublicaLocalTrabalhoModel splt : locaisTrabalho) {
            dao.delete(splt);
        }
    }

    /**
     * Selects work locations by the owning person's id alone, with no entity filter.
     */
    private List<SrhPessoaPublicaLocalTrabalhoModel> listar(Integer idPessoaPublica) {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

        consulta.concatenar(" SELECT localTrabalho ");
        consulta.concatenar(" FROM SrhPessoaPublicaLocalTrabalhoModel localTrabalho ");
        consulta.concatenar(" JOIN localTrabalho.pessoaPublica pessoaPublica ");

        consulta.concatenar(" WHERE pessoaPublica.idPessoaPublica = ? ");
        consulta.adicionarParametro(idPessoaPublica);

        return dao.search(SrhPessoaPublicaLocalTrabalhoModel.class, consulta);
    }

    /**
     * Reads the system setting that controls automatic numbering of matrículas.
     */
    public TpConfiguracaoNumeroMatriculaAutoIncrementoType getParametroMatriculaAutomatica() {
        return new SrhParameterSystemBO(dao).getParametroNumeroMatriculaAutoIncremento();
    }

    /**
     * Always restricts the search to the session's entity. The id and the matrícula are added only
     * when present, so with both null the query matches on entity alone. Unlike listJovemAprendiz,
     * it does not filter on tipoPessoaPublica.
     */
    public SrhServidorModel getSrhServidorModel(JovemAprendizModelView jovemAprendiz) {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

        consulta.concatenar(" SELECT ");
        consulta.concatenar("   jovemAprendiz ");
        consulta.concatenar(" FROM ");
        consulta.concatenar("   SrhServidorModel jovemAprendiz ");
        consulta.concatenar("     JOIN jovemAprendiz.entidade entidade ");

        consulta.concatenar(" WHERE ");
        consulta.concatenar("     entidade.codEntidade = ? ");
        consulta.adicionarParametro(dao.getAuxSession()
            .getCodEntidade());

        if (jovemAprendiz.getIdPessoaPublica() != null) {
            consulta.concatenar(" AND jovemAprendiz.idPessoaPublica = ? ");
            consulta.adicionarParametro(jovemAprendiz.getIdPessoaPublica());
        }

        if (jovemAprendiz.getMatricula() != null) {
            consulta.concatenar(" AND jovemAprendiz.matricula = ?");
            consulta.adicionarParametro(jovemAprendiz.getMatricula());
        }

        return (SrhServidorModel) dao.buscaResultadoUnico(SrhServidorModel.class, consulta);
    }

    /**
     * Resolves and checks the matrícula before opening the transaction. Inside it, the entity is
     * built and inserted, the children that need its new id are saved, and the eSocial send runs
     * after the commit.
     */
    public void inserir(JovemAprendizModelView jovemAprendiz) {
        SrhPessoaPublicaBO ppBO = new SrhPessoaPublicaBO(dao);
        // The matrícula that getMatriculaPessoaPublica returns replaces the view's value, and that
        // result is what the existence check and all later steps use.
        jovemAprendiz.setMatricula(ppBO.getMatriculaPessoaPublica(jovemAprendiz.getMatricula()));
        ppBO.checkMatriculaExistenteSRH(jovemAprendiz.getMatricula());
        SrhServidorModel srhServidorModel = null;

        dao.beginTransaction();

        try {

            new ServidorControlador(dao).processarDadosServidor(jovemAprendiz);

            srhServidorModel = instanciarJovemAprendiz(jovemAprendiz);
            // The eSocial matrícula is derived from the session's entity code and the matrícula
            // that instanciarJovemAprendiz has just copied from the view.
            srhServidorModel.setMatriculaEsocial(EsocialUtils.converterMatriculaSRH(dao.getAuxSession()
                .getCodEntidade(), srhServidorModel.getMatricula()));

            srhServidorModel.setLocalExercicio(processarLocal(jovemAprendiz));

            srhServidorModel.setMatricula(jovemAprendiz.getMatricula());

            // On insert, the start date is the view's possession date, the same value
            // instanciarJovemAprendiz stores as dtExercicio.
            srhServidorModel.setDataInicio(jovemAprendiz.getDataPosse());
            srhServidorModel.setAnotacao(jovemAprendiz.getAnotacao());

            // The insert returns the persisted instance with its generated idPessoaPublica. Every
            // later step links child rows to it.
            srhServidorModel = (SrhServidorModel) dao.inserir(srhServidorModel);

            // executeFormaPagamento iterates the list directly, so the view must supply a non-null
            // payment list here.
            executeFormaPagamento(srhServidorModel, jovemAprendiz.getListaFormaPagamento());

            executePeriodoAtuacaoPandemia(srhServidorModel, jovemAprendiz.getListPeriodoAtuacaoPandemia());

            processarJornadasTrabalho(srhServidorModel, jovemAprendiz);

            // After the insert the id is set, so a change is detected only if no salary level is
            // in force or the level in force differs. For a new person the first case normally
            // applies.
            processarNivelSalarial(srhServidorModel);

            // Unlike updateCargo, this writes history from servidor.getCargo(), stamped with the
            // current time.
            processarHistoricoCargo(srhServidorModel);

            // Cession data is handled only when the other-entity flag is true. On update,
            // executeDadosCessao always runs and clears the cession when the category does not
            // qualify.
            if (jovemAprendiz.getPossuiVinculOutraEntidade() != null && jovemAprendiz.getPossuiVinculOutraEntidade()) {
                executeDadosCessao(srhServidorModel, jovemAprendiz.getDadosCessao());
            }

            // The stored matrícula is copied back to the view so that processarCodigosVinculados,
            // which searches by the view's id and matrícula, finds the row just inserted; on
            // insert the view's id is still null.
            jovemAprendiz.setMatricula(srhServidorModel.getMatricula());

            processarCodigosVinculados(jovemAprendiz);

            executeLocalTrabalho(srhServidorModel, jovemAprendiz);

            new AtualizarTipoCalculoImpostoRendaPorPessoaFisica(dao).processar(srhServidorModel.getPessoaFisica()
                .getCodPessoa(), jovemAprendiz.getTipoCalculoImpostoRenda());

            executeCodigoAlternativoRraVinculado(srhServidorModel.getIdPessoaPublica(),
                jovemAprendiz.getListVerbaAlternativa());

            dao.commitTransaction();
        } catch (RespostaIntegracaoWebException e) {
            if (dao.transacaoEstaAtiva()) {
                dao.rollbackTransaction();
            }
            throw new RespostaIntegracaoWebException(e.getMessage());
        } catch (Exception e) {
            dao.rollbackTransaction();
            throw new ExceptionBusiness("Erro ao inserir Jovem Aprendiz", e);
        }

        enviarJovemPrendizEsocial(srhServidorModel.getIdPessoaPublica());
    }

    /**
     * If the person qualifies for cession data, it builds the model from the view and either
     * merges it (id present) or inserts it, then links it. Otherwise it unlinks the cession and
     * deletes the row whose id the view still carries.
     */
    private void executeDadosCessao(SrhPessoaPublicaModel pessoaPublica, DadosCessaoPessoaPublicaModelView dadosCessao) {
        if (isCategoriaTrabalhadorEsocialParaCessao(pessoaPublica)) {
            // In this branch dadosCessao must be non-null, because
            // instanciarDadosCessaoPessoaPublica reads from it straight away.
            SrhDadosCessaoPessoaPublicaModel srhDadosCessao = instanciarDadosCessaoPessoaPublica(dadosCessao);

            if (srhDadosCessao.getIdDadosCessaoPessoaPublica() != null) {
                dao.atualizar(srhDadosCessao);
            } else {
                dao.inserir(srhDadosCessao);
            }

            pessoaPublica.setDadosCessao(srhDadosCessao);
            // The person is updated after the link is set, so the new or merged cession is
            // referenced by the stored row.
            dao.update(pessoaPublica);
        } else {
            pessoaPublica.setDadosCessao(null);
            dao.update(pessoaPublica);

            if (dadosCessao != null && dadosCessao.getIdDadosCessaoPessoaPublica() != null) {
                SrhDadosCessaoPessoaPublicaModel cessao = (SrhDadosCessaoPessoaPublicaModel) dao.find(SrhDadosCessaoPessoaPublicaModel.class,
                    dadosCessao.getIdDadosCessaoPessoaPublica());
                dao.excluir(cessao);
            }
        }
    }

    /**
     * Builds a fresh model that carries the view's id, so that dao.atualizar in executeDadosCessao
     * merges onto the existing row when there is one. The assigning legal person and the worker
     * category are loaded by id.
     */
    private SrhDadosCessaoPessoaPublicaModel instanciarDadosCessaoPessoaPublica(DadosCessaoPessoaPublicaModelView dadosCessao) {
        SrhDadosCessaoPessoaPublicaModel srhDadosCessao = new SrhDadosCessaoPessoaPublicaModel();

        srhDadosCessao.setIdDadosCessaoPessoaPublica(dadosCessao.getIdDadosCessaoPessoaPublica());

        SrhPessoaJuridicaModel pessoaJuridicaCedente = (SrhPessoaJuridicaModel) dao.find(SrhPessoaJuridicaModel.class,
            dadosCessao.getCodPessoaJuridicaCedente());

        srhDadosCessao.setPessoaJuridicaCedente(pessoaJuridicaCedente);

        srhDadosCessao.setMatriculaCedente(dadosCessao.getMatriculaCedente());

        srhDadosCessao.setDtAdmissaoCedente(dadosCessao.getDtAdmissaoCedente());

        SrhEsocialTabela1Model categoriaTrabalhadorTabela1 = (SrhEsocialTabela1Model) dao.find(SrhEsocialTabela1Model.class,
            dadosCessao.getIdEsocialCategoriaTrabalhadorTabela1());

        srhDadosCessao.setCategoriaTrabalhadorTabela1(categoriaTrabalhadorTabela1);

        srhDadosCessao.setTpRegimeTrabalhistaCedente(dadosCessao.getTpRegimeTrabalhistaCedente());

        srhDadosCessao.setTpRegimePrevidenciarioCedente(dadosCessao.getTpRegimePrevidenciarioCedente());

        if (dadosCessao.getTpIndicativoPemuneracaoEfetivo() != null) {
            srhDadosCessao.setTpIndicativoPemuneracaoEfetivo(dadosCessao.getTpIndicativoPemuneracaoEfetivo());
        } else {
            srhDadosCessao.setTpIndicativoPemuneracaoEfetivo(null);
        }

        return srhDadosCessao;
    }

    /**
     * True only when possuiVinculOutraEntidade is TRUE and a category id is set. The category is
     * reloaded by id because instanciarJovemAprendiz attaches a stub holding only the id. Example:
     * a stored category with codigo "305" returns true; one with "101" returns false.
     */
    private boolean isCategoriaTrabalhadorEsocialParaCessao(SrhPessoaPublicaModel pessoaPublica) {

        // Categorias de trabalhador do eSocial que geram dados de cessão: 304, 305 e 410.
        if (pessoaPublica.getPossuiVinculOutraEntidade() != null && pessoaPublica.getPossuiVinculOutraEntidade()) {
            SrhEsocialTabela1Model categoriaTrabalhadorTabela1 = pessoaPublica.getCategoriaTrabalhadorTabela1();
            if (categoriaTrabalhadorTabela1 != null && categoriaTrabalhadorTabela1.getIdEsocialTbl1() != null) {
                SrhEsocialTabela1Model categoriaTrabalhador = (SrhEsocialTabela1Model) dao.find(SrhEsocialTabela1Model.class,
                    categoriaTrabalhadorTabela1.getIdEsocialTbl1());

                return categoriaTrabalhador.getCodigo()
                    .equals("304")
                    || categoriaTrabalhador.getCodigo()
                        .equals("305")
                    || categoriaTrabalhador.getCodigo()
                        .equals("410");
            }

            return false;
        }

        return false;
    }

    /**
     * The entity manager is cleared so that the reload by id reads the committed row instead of
     * cached instances. EsocialRescisaoValidador decides whether anything is sent, and the Conexao
     * is closed by try-with-resources. Every exception is printed and swallowed, so callers never
     * see a failure from this step.
     */
    private void enviarJovemPrendizEsocial(Integer idPessoaPublica) {
        dao.getEntityManager()
            .clear();

        try (Conexao conexao = new Conexao(dao.getEntityManager(), dao.getAuxSession())) {

            if (new EsocialRescisaoValidador(dao.getAuxSession())
                .deveEnviar(idPessoaPublica, TipoPessoaPublicaType.JOVEM_APRENDIZ, conexao)) {

                SrhServidorModel srhServidorModel = (SrhServidorModel) dao.buscar(SrhServidorModel.class, idPessoaPublica);

                new EnviarPessoaEsocial(dao).enviaPessoaPublica(srhServidorModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists apprentices of the session's entity. A null view returns all of them; otherwise an
     * exact matrícula and a case-insensitive name pattern are added when given. Rows with a
     * termination that has no reinstatement are left out.
     */
    public List<SrhServidorModel> listJovemAprendiz(JovemAprendizModelView jovemAprendiz) {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

        consulta.concatenar(" SELECT ");
        consulta.concatenar("   jovemAprendiz");
        consulta.concatenar(" FROM");
        consulta.concatenar("   SrhServidorModel jovemAprendiz");
        consulta.concatenar("     JOIN jovemAprendiz.entidade entidade");

        consulta.concatenar(" WHERE ");
        consulta.concatenar("     entidade.codEntidade = ?");
        consulta.adicionarParametro(dao.getAuxSession()
            .getCodEntidade());

        consulta.concatenar(" AND jovemAprendiz.tipoPessoaPublica = ? ");
        consulta.adicionarParametro(TipoPessoaPublicaType.JOVEM_APRENDIZ);

        if (jovemAprendiz != null) {

            if (jovemAprendiz.getMatricula() != null) {
                consulta.concatenar(" AND jovemAprendiz.matricula = ?");
                consulta.adicionarParametro(jovemAprendiz.getMatricula());
            }

            if (!TreatNull.getString(jovemAprendiz.getNome())
                .isEmpty()) {
                // Both sides are upper-cased: the column in HQL and the value before it is bound,
                // so the match ignores case.
                consulta.concatenar("  AND UPPER(jovemAprendiz.pessoaFisica.nome) LIKE ? ");
                consulta.adicionarParametroLikeFull(TreatValueForSearchLike.treatValue(jovemAprendiz.getNome()
                    .toUpperCase()));
            }
        }

        // Exclui jovens aprendizes com rescisão sem reintegração.
        consulta.concatenar(" AND NOT EXISTS ( ");
        consulta.concatenar("   SELECT ");
        consulta.concatenar("     1 ");
        consulta.concatenar("   FROM ");
        consulta.concatenar("     SrhRescisaoModel r");
        consulta.concatenar("   WHERE ");
        consulta.concatenar("       r.pessoaPublica.idPessoaPublica = jovemAprendiz.idPessoaPublica");
        consulta.concatenar("   AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
        consulta.concatenar(" )");

        return dao.search(SrhServidorModel.class, consulta);
    }

    /**
     * Only pay items whose verba belongs to the session's entity are deleted, even if the person
     * has others.
     */
    private void excluirVerbasNaoCalcular(Integer idPessoaPublica) {

        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
        consulta.concatenar(" SELECT ");
        consulta.concatenar("   verbaNaoCalcular");
        consulta.concatenar(" FROM ");
        consulta.concatenar("   SrhVerbaNaoCalcularModel verbaNaoCalcular");
        consulta.concatenar("     JOIN verbaNaoCalcular.verba.entidade entidade");
        consulta.concatenar("     JOIN verbaNaoCalcular.pessoaPublica pessoaPublica");
        consulta.concatenar(" WHERE");
        consulta.concatenar("   entidade.codEntidade = ?");
        consulta.adicionarParametro(dao.getAuxSession()
            .getCodEntidade());
        consulta.concatenar(" AND pessoaPublica.idPessoaPublica = ?");
        consulta.adicionarParametro(idPessoaPublica);

        List<SrhVerbaNaoCalcularModel> lista = dao.search(SrhVerbaNaoCalcularModel.class, consulta);

        for (SrhVerbaNaoCalcularModel verba : lista) {
            dao.delete(verba);
        }
    }

    /**
     * Deletes every role-history row of the person. A null search result is treated as nothing to
     * delete.
     */
    private void excluirHistoricoCargo(SrhServidorModel servidor) {
        StringBuilder hql = new StringBuilder();

        hql.append("select sc from SrhPessoaPublicaCargoModel sc");
        hql.append(" where sc.pessoaPublica.idPessoaPublica = ?");

        List<SrhPessoaPublicaCargoModel> historico = dao.search(SrhPessoaPublicaCargoModel.class, hql.toString(),
            new Object[]{servidor.getIdPessoaPublica()});
        if (historico != null) {
            for (SrhPessoaPublicaCargoModel sc : historico) {
                dao.delete(sc);
            }
        }
    }

    /**
     * Deletes every salary-level history row, including the ones written by
     * processarNivelSalarial.
     */
    private void excluirHistoricoNivelSalarial(SrhServidorModel servidor) {
        StringBuilder hql = new StringBuilder();

        hql.append("select sc from SrhServidorNivelSalarialModel sc");
        hql.append(" where sc.pessoaPublica.idPessoaPublica = ?");

        List<SrhServidorNivelSalarialModel> historico = dao.search(SrhServidorNivelSalarialModel.class, hql.toString(),
            new Object[]{servidor.getIdPessoaPublica()});
        if (historico != null) {
            for (SrhServidorNivelSalarialModel sc : historico) {
                dao.delete(sc);
            }
        }
    }

    /**
     * Pension history is keyed through sc.servidor rather than sc.pessoaPublica, unlike the other
     * two histories.
     */
    private void excluirHistoricoPrevidencia(SrhServidorModel servidor) {
        StringBuilder hql = new StringBuilder();

        hql.append("select sc from SrhServidorPrevidenciaModel sc");
        hql.append(" where sc.servidor.idPessoaPublica = ?");

        List<SrhServidorPrevidenciaModel> historico = dao.search(SrhServidorPrevidenciaModel.class, hql.toString(),
            new Object[]{servidor.getIdPessoaPublica()});
        if (historico != null) {
            for (SrhServidorPrevidenciaModel sc : historico) {
                dao.delete(sc);
            }
        }

    }

    /**
     * Deletes the schedules held in the loaded collection, then empties that collection so the
     * parent deleted later no longer references them.
     */
    private void excluirJornadaDeTrabalho(SrhPessoaPublicaModel servidor) {
        if (servidor != null && servidor.getJornadasTrabalho() != null) {
            for (SrhJornadaTrabPessoaPublicaModel jornada : servidor.getJornadasTrabalho()) {
                dao.delete(jornada);
            }
            servidor.getJornadasTrabalho().clear();
        }
    }

    /**
     * Deletes every place-of-exercise link found by the person's id.
     */
    private void excluirPessoaPublicaLocalExercicio(Integer idPessoaPublica) {
        StringBuilder hql = new StringBuilder();

        hql.append(" SELECT local FROM SrhPessoaPublicaLocalExercicioModel local ");
        hql.append(" WHERE local.pessoaPublica.idPessoaPublica = ?");

        List<SrhPessoaPublicaLocalExercicioModel> locais = dao.search(SrhPessoaPublicaLocalExercicioModel.class,
            hql.toString(), new Object[]{idPessoaPublica});

        for (SrhPessoaPublicaLocalExercicioModel sc : locais) {
            dao.delete(sc);
        }
    }

    /**
     * Loads the natural person by codPessoa, with no entity filter.
     */
    private SrhPessoaFisicaModel getSrhPessoaFisica(Integer codPessoa) {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

        consulta.concatenar(" SELECT");
        consulta.concatenar("   pessoaFisica");
        consulta.concatenar(" FROM");
        consulta.concatenar("   SrhPessoaFisicaModel pessoaFisica");
        consulta.concatenar(" WHERE");
        consulta.concatenar("   pessoaFisica.codPessoa = ? ");
        consulta.adicionarParametro(codPessoa);

        return (SrhPessoaFisicaModel) dao.buscaResultadoUnico(SrhPessoaFisicaModel.class, consulta);
    }

    /**
     * Copies the view onto either a new entity (no id) or the stored row (id present, loaded
     * through getSrhServidorModel). Some references are loaded with find, while others are stubs
     * carrying only an id; fields the view leaves null either stay as stored or are cleared,
     * depending on the field.
     */
    private SrhServidorModel instanciarJovemAprendiz(JovemAprendizModelView jovemAprendiz) {
        SrhServidorModel srhServidorModel;

        if (jovemAprendiz.getIdPessoaPublica() == null) {
            srhServidorModel = new SrhServidorModel();
        } else {
            srhServidorModel = getSrhServidorModel(jovemAprendiz);
        }

        srhServidorModel.setPrevidenciaComplementar(jovemAprendiz.getPrevidenciaComplementar());
        srhServidorModel.setTemFgts(jovemAprendiz.getTemFgts());
        srhServidorModel.setNrFicha(jovemAprendiz.getNrFicha());
        srhServidorModel.setMatricula(jovemAprendiz.getMatricula());

        // Type, entity and natural person are set on every call, whatever the view says, so an
        // update cannot move the row to another entity or type.
        srhServidorModel.setTipoPessoaPublica(TipoPessoaPublicaType.JOVEM_APRENDIZ);
        srhServidorModel.setEntidade(dao.getAuxSession()
            .getEntidade());
        srhServidorModel.setPessoaFisica(getSrhPessoaFisica(jovemAprendiz.getCodPessoa()));

        srhServidorModel.setDtNomeacao(jovemAprendiz.getDataNomeacao());
        srhServidorModel.setDtExercicio(jovemAprendiz.getDataPosse());
        srhServidorModel.setDataTerminoContrato(jovemAprendiz.getDataTerminoContrato());

        srhServidorModel.setIndAprend(jovemAprendiz.getIndAprend());

        // Registration data is kept only for indirect hiring. Non-digits are stripped, so
        // "12.345-6" is stored as "123456". If nothing remains after stripping, nrInsc is left as
        // it was. For any other hiring mode, both fields are cleared.
        if (jovemAprendiz.getIndAprend() != null
            && jovemAprendiz.getIndAprend()
                .equals(TpIndicativoModalidadeContratacaoAprendizType.CONTRATACAO_INDIRETA)) {
            srhServidorModel.setTpInsc(jovemAprendiz.getTpInsc());
            if (!TreatNull.getString(jovemAprendiz.getNrInsc())
                .isEmpty()) {
                String nrInscricao = somenteNumeros(jovemAprendiz.getNrInsc());
                if (!TreatNull.getString(nrInscricao)
                    .isEmpty()) {
                    srhServidorModel.setNrInsc(nrInscricao);
                }
            }
        } else {
            srhServidorModel.setTpInsc(null);
            srhServidorModel.setNrInsc(null);
        }

        // When the view has no practical-activity entity, the field is left untouched, so an
        // update keeps the stored one. The educational entity and the union below are cleared
        // instead.
        if (jovemAprendiz.getCodPessoaJuridicaEntidadePratica() != null) {
            SrhPessoaJuridicaModel entidadePratica = new SrhPessoaJuridicaModel();
            entidadePratica.setCodPessoa(jovemAprendiz.getCodPessoaJuridicaEntidadePratica());
            srhServidorModel.setPessoaJuridicaAtividadePratica(entidadePratica);
        }

        // Replaces the salary-level collection with a single stub entry holding only the level id.
        // processarNivelSalarial reads that entry, loads the real level and then clears the
        // collection.
        if (jovemAprendiz.getIdNivelSalarial() != null) {
            srhServidorModel.setServidorNivelSalarialCollection(new HashSet<>());
            SrhServidorNivelSalarialModel sn = new SrhServidorNivelSalarialModel();
            sn.setPessoaPublica(srhServidorModel);
            SrhNivelSalarialModel nivel = new SrhNivelSalarialModel();
            nivel.setIdNivelSalarial(jovemAprendiz.getIdNivelSalarial());
            sn.setNivelSalarial(nivel);
            srhServidorModel.getServidorNivelSalarialCollection()
                .add(sn);
        }

        srhServidorModel.setCargaHoraria((SrhCargaHorariaModel) dao.find(SrhCargaHorariaModel.class,
            jovemAprendiz.getIdCargaHoraria()));
        srhServidorModel.setPrevidencia((SrhPrevidenciaModel) dao.find(SrhPrevidenciaModel.class,
            jovemAprendiz.getIdPrevidencia()));

        if (jovemAprendiz.getTpInvestidura() != null) {
            srhServidorModel.setTpInvestidura(jovemAprendiz.getTpInvestidura());
        }

        srhServidorModel.setTpAdmissaoRais(jovemAprendiz.getTpAdmissaoRais());

        if (jovemAprendiz.getIdOcupacao() != null) {
            srhServidorModel.setOcupacao((CboOcupacaoModel) dao.find(CboOcupacaoModel.class, jovemAprendiz.getIdOcupacao()));
        }

        srhServidorModel.setTpVinculoRais(TpVinculoRaisType.APRENDIZ_CONTRATADO);

        // sefip
        srhServidorModel.setCategoriaTrabSefip((SrhCategoriaTrabSefipModel) dao.find(SrhCategoriaTrabSefipModel.class, 7));
        srhServidorModel.setOcorrencia((SrhOcorrenciaSefipModel) dao.find(SrhOcorrenciaSefipModel.class,
            jovemAprendiz.getIdOcorrenciaSefip()));

        // An absent group id clears the group on update instead of keeping the stored one.
        if (jovemAprendiz.getIdGrupoPessoaPublica() != null) {
            srhServidorModel.setGrupoPessoaPublicaModel((SrhGrupoPessoaPublicaModel) dao.find(SrhGrupoPessoaPublicaModel.class,
                jovemAprendiz.getIdGrupoPessoaPublica()));
        } else {
            srhServidorModel.setGrupoPessoaPublicaModel(null);
        }

        if (jovemAprendiz.getTpVinculoSiap() != null
            || !TpVinculoSiapType.NAO_ENUMERADO.equals(jovemAprendiz.getTpVinculoSiap())) {
            srhServidorModel.setTpVinculoSiap(jovemAprendiz.getTpVinculoSiap());
        }

        srhServidorModel.setTpAtivoSiap(jovemAprendiz.getTpAtivoSiap());

        srhServidorModel.setTpIngressoSiap(jovemAprendiz.getTpIngressoSiap());

        // Always replaced with zero or one stub entry built from the view's role id, which
        // updateCargo later turns into a history row or discards.
        srhServidorModel.setCargos(processarCargos(srhServidorModel, jovemAprendiz));

        if (jovemAprendiz.getIdEscalaTrabalho() != null) {

            SrhEscalaTrabalhoModel escala = new SrhEscalaTrabalhoModel();
            escala.setIdEscalaTrabalho(jovemAprendiz.getIdEscalaTrabalho());
            srhServidorModel.setEscalaTrabalho(escala);
        }

        srhServidorModel.setCategoriaProfissionalSiope(jovemAprendiz.getCategoriaProfissionalSiope());

        srhServidorModel.setTpSegmentoAtuacaoSiope(jovemAprendiz.getTpSegmentoAtuacaoSiope());

        srhServidorModel.setEhContratacaoParaCovid(jovemAprendiz.getEhContratacaoParaCovid());

        srhServidorModel.setEhProfessorHabilitadoNivelMedioOuSuperior(jovemAprendiz.getEhProfessorHabilitadoNivelMedioOuSuperior());

        srhServidorModel
            .setEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado(jovemAprendiz.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado());

        srhServidorModel.setEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim(jovemAprendiz.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim());

        srhServidorModel.setEhProfissionalComNotorioSaber(jovemAprendiz.getEhProfissionalComNotorioSaber());

        srhServidorModel.setEhProfissionalGraduadosComPedagogica(jovemAprendiz.getEhProfissionalGraduadosComPedagogica());

        srhServidorModel.setEhPrestacaoServicosPsicologia(jovemAprendiz.getEhPrestacaoServicosPsicologia());

        srhServidorModel.setEhPrestacaoServicoSocial(jovemAprendiz.getEhPrestacaoServicoSocial());

        // Only the id is set here. isCategoriaTrabalhadorEsocialParaCessao reloads the full
        // category to read its codigo.
        if (jovemAprendiz.getIdEsocialCategoriaTrabalhadorTabela1() != null) {

            SrhEsocialTabela1Model categoriaTrabalhadorTabela1 = new SrhEsocialTabela1Model();
            categoriaTrabalhadorTabela1.setIdEsocialTbl1(jovemAprendiz.getIdEsocialCategoriaTrabalhadorTabela1());
            srhServidorModel.setCategoriaTrabalhadorTabela1(categoriaTrabalhadorTabela1);
        }

        srhServidorModel.setTpEsocialRegimeTrabalhista(jovemAprendiz.getTpEsocialRegimeTrabalhista());

        srhServidorModel.setTpEsocialContratoTrabalho(jovemAprendiz.getTpEsocialContratoTrabalho());

        srhServidorModel.setTpEsocialRegimeJornada(jovemAprendiz.getTpEsocialRegimeJornada());

        srhServidorModel.setDtOpcaoFGTS(jovemAprendiz.getDtOpcaoFGTS());

        srhServidorModel.setTpEsocialClausulaAssecuratoria(jovemAprendiz.getTpEsocialClausulaAssecuratoria());

        srhServidorModel.setEhSiopeOutrosLdb(jovemAprendiz.getEhSiopeOutrosLdb());

        srhServidorModel.setEhSiopeOutrosLeiTrezeNoveTres(jovemAprendiz.getEhSiopeOutrosLeiTrezeNoveTres());

        // An absent educational entity id clears the stored one; when present, only a stub holding
        // the codPessoa is attached.
        if (jovemAprendiz.getCodPessoaJuridicaEntidadeEducativa() != null) {
            SrhPessoaJuridicaModel entidadeEducativa = new SrhPessoaJuridicaModel();
            entidadeEducativa.setCodPessoa(jovemAprendiz.getCodPessoaJuridicaEntidadeEducativa());
            srhServidorModel.setPessoaJuridicaEntidadeEducativa(entidadeEducativa);
        } else {
            srhServidorModel.setPessoaJuridicaEntidadeEducativa(null);
        }

        if (jovemAprendiz.getIdSindicato() != null) {
            SrhSindicatoModel sindicato = new SrhSindicatoModel();
            sindicato.setIdSindicato(jovemAprendiz.getIdSindicato());
            srhServidorModel.setSindicato(sindicato);
        } else {
            srhServidorModel.setSindicato(null);
        }

        srhServidorModel.setPossuiVinculOutraEntidade(jovemAprendiz.getPossuiVinculOutraEntidade());

        srhServidorModel.setTipoCalculoImpostoRenda(jovemAprendiz.getTipoCalculoImpostoRenda());

        return srhServidorModel;
    }

    /**
     * Returns an empty list when the view has no role id. Otherwise it returns one entry linking
     * this servidor to a role stub.
     */
    private List<SrhPessoaPublicaCargoModel> processarCargos(SrhServidorModel servidor, JovemAprendizModelView jovemAprendiz) {
        List<SrhPessoaPublicaCargoModel> listCargos = new ArrayList<>();
        if (jovemAprendiz.getIdSrhCargo() != null) {
            SrhPessoaPublicaCargoModel pessoaPublicaCargo = new SrhPessoaPublicaCargoModel();
            pessoaPublicaCargo.setPessoaPublica(servidor);
            SrhCargoModel cargo = new SrhCargoModel();
            cargo.setIdSrhCargo(jovemAprendiz.getIdSrhCargo());
            pessoaPublicaCargo.setCargo(cargo);

            listCargos.add(pessoaPublicaCargo);
        }

        return listCargos;
    }

    /**
     * A new entity (no id) always counts as changed, and so does a person with no level in force.
     * Otherwise it compares ids: level in force 3 against informed 3 returns false, so no history
     * row is written, while 3 against 4 returns true.
     */
    private boolean isHouveAlteracaoNivelSalarial(SrhServidorModel servidor) {

        if (servidor.getIdPessoaPublica() == null) {
            return true;
        }

        // Takes whatever element the iterator returns first; instanciarJovemAprendiz puts exactly
        // one entry there when the view has a level id.
        SrhNivelSalarialModel nivelSalarialInformado = servidor.getServidorNivelSalarialCollection()
            .iterator()
            .next()
            .getNivelSalarial();

        SrhNivelSalarialModel nivelVigente = new NivelSalarialBO(dao).getNivelSalarialVigente(servidor.getIdPessoaPublica());

        if (nivelVigente == null) {
            return true;
        }

        return nivelVigente.getIdNivelSalarial()
            .equals(nivelSalarialInformado.getIdNivelSalarial()) == false;
    }

    /**
     * Same rule as for the salary level, and an empty or null role list also counts as a change.
     * Example: role in force 12 against informed 15 returns true.
     */
    private boolean isHouveAlteracaoCargo(SrhPessoaPublicaModel pessoaPublica) {
        if (pessoaPublica.getIdPessoaPublica() == null) {
            return true;
        }

        if (pessoaPublica.getCargos() == null || pessoaPublica.getCargos()
            .size() == 0) {
            return true;
        }

        SrhCargoModel cargoInformado = pessoaPublica.getCargos()
            .get(0)
            .getCargo();

        SrhCargoModel cargoVigente = new CargoBO(dao).getCargoVigente(pessoaPublica.getIdPessoaPublica());

        if (cargoVigente == null) {
            return true;
        }

        return cargoVigente.getIdSrhCargo()
            .equals(cargoInformado.getIdSrhCargo()) == false;
    }

    /**
     * Handles eight calculation types in the same way. A null list leaves that type untouched,
     * while a non-null list, even an empty one, is passed to VerbaBO with the stored servidor and
     * then cleared on the view.
     */
    private void processarCodigosVinculados(JovemAprendizModelView jovemAprendiz) {
        // The servidor is looked up by the view's id and matrícula, which on insert is why the
        // matrícula is copied back to the view beforehand.
        SrhServidorModel servidor = getSrhServidorModel(jovemAprendiz);

        if (jovemAprendiz.getVerbaAdiantamentoPessoaPublicaModelViewList() != null) {
            new VerbaBO(dao).redefinirVerbasNaoCalcularSemControlarTranasacao(
                jovemAprendiz.getVerbaAdiantamentoPessoaPublicaModelViewList(), servidor,
                TpCalculoType.ADIANTAMENTO);

            jovemAprendiz.getVerbaAdiantamentoPessoaPublicaModelViewList()
                .clear();
        }

        if (jovemAprendiz.getVerbaMensalPessoaPublicaModelViewList() != null) {
            new VerbaBO(dao).redefinirVerbasNaoCalcularSemControlarTranasacao(
                jovemAprendiz.getVerbaMensalPessoaPublicaModelViewList(), servidor, TpCalculoType.MENSAL);

            jovemAprendiz.getVerbaMensalPessoaPublicaModelViewList()
                .clear();
        }

        if (jovemAprendiz.getVerbaPriParDecimoPessoaPublicaModelViewList() != null) {
            new VerbaBO(dao).redefinirVerbasNaoCalcularSemControlarTranasacao(
                jovemAprendiz.getVerbaPriParDecimoPessoaPublicaModelViewList(), servidor,
                TpCalculoType.DECIMO_1A_PARCELA);

            jovemAprendiz.getVerbaPriParDecimoPessoaPublicaModelViewList()
                .clear();
        }

        if (jovemAprendiz.getVerbaSegParDecimoPessoaPublicaModelViewList() != null) {
            new VerbaBO(dao).redefinirVerbasNaoCalcularSemControlarTranasacao(
                jovemAprendiz.getVerbaSegParDecimoPessoaPublicaModelViewList(), servidor,
                TpCalculoType.DECIMO_2A_PARCELA);

            jovemAprendiz.getVerbaSegParDecimoPessoaPublicaModelViewList()
                .clear();
        }

        if (jovemAprendiz.getVerbaFeriasPessoaPublicaModelViewList() != null) {
            new VerbaBO(dao).redefinirVerbasNaoCalcularSemControlarTranasacao(
                jovemAprendiz.getVerbaFeriasPessoaPublicaModelViewList(), servidor, TpCalculoType.FERIAS);

            jovemAprendiz.getVerbaFeriasPessoaPublicaModelViewList()
                .clear();
        }

        if (jovemAprendiz.getVerbaRescisaoPessoaPublicaModelViewList() != null) {
            new VerbaBO(dao).redefinirVerbasNaoCalcularSemControlarTranasacao(
                jovemAprendiz.getVerbaRescisaoPessoaPublicaModelViewList(), servidor, TpCalculoType.RESCISAO);

            jovemAprendiz.getVerbaRescisaoPessoaPublicaModelViewList()
                .clear();
        }

        if (jovemAprendiz.getVerbaRescisaoComplementarPessoaPublicaModelViewList() != null) {
            new VerbaBO(dao).redefinirVerbasNaoCalcularSemControlarTranasacao(
                jovemAprendiz.getVerbaRescisaoComplementarPessoaPublicaModelViewList(), servidor,
                TpCalculoType.RESCISAO_COMPLEMENTAR);

            jovemAprendiz.getVerbaRescisaoComplementarPessoaPublicaModelViewList()
                .clear();
        }

        if (jovemAprendiz.getVerbaDecimoComplementarPessoaPublicaModelViewList() != null) {
            new VerbaBO(dao).redefinirVerbasNaoCalcularSemControlarTranasacao(
                jovemAprendiz.getVerbaDecimoComplementarPessoaPublicaModelViewList(), servidor,
                TpCalculoType.DECIMO_2A_PARCELA_COMP);

            jovemAprendiz.getVerbaDecimoComplementarPessoaPublicaModelViewList()
                .clear();
        }
    }

    /**
     * Entries missing either the weekday or the schedule id are skipped, even when marked DELETE.
     * A DELETE removes the row after checking its owner; no row id means insert; otherwise the
     * existing row gets the new schedule and weekday.
     */
    private void processarJornadasTrabalho(SrhPessoaPublicaModel servidor, JovemAprendizModelView jovemAprendiz) {
        if (jovemAprendiz.getListJornadaTrabalhoPessoaPublica() == null) {
            return;
        }

        for (JornadaTrabalhoPessoaPublicaModelView jornada : jovemAprendiz.getListJornadaTrabalhoPessoaPublica()) {
            if (jornada.getTpDiaSemana() == null || jornada.getIdJornadaTrabalho() == null) {
                continue;
            }

            if (TpActionType.DELETE.equals(jornada.getTpAction())) {
                SrhJornadaTrabPessoaPublicaModel deletarJornada = (SrhJornadaTrabPessoaPublicaModel) dao.find(
                    SrhJornadaTrabPessoaPublicaModel.class, jornada.getIdJornadaTrabPp());
                // If the row exists but belongs to another person, the whole save aborts with a
                // business error before anything is deleted.
                if (deletarJornada != null && !pertenceAPessoaPublica(deletarJornada.getPessoaPublica(), servidor)) {
                    throw new ExceptionBusiness("Erro ao excluir jornada de trabalho.");
                }
                dao.delete(deletarJornada);
                continue;
            }

            if (jornada.getIdJornadaTrabPp() == null) {
                SrhJornadaTrabalhoModel jornadaModel = (SrhJornadaTrabalhoModel) dao.find(
                    SrhJornadaTrabalhoModel.class, jornada.getIdJornadaTrabalho());
                SrhJornadaTrabPessoaPublicaModel jornadaPessoaPublica = new SrhJornadaTrabPessoaPublicaModel();
                jornadaPessoaPublica.setPessoaPublica(servidor);
                jornadaPessoaPublica.setJornadaTrabalho(jornadaModel);
                jornadaPessoaPublica.setTpDiaSemana(jornada.getTpDiaSemana());
                dao.insert(jornadaPessoaPublica);
                continue;
            }

            if (jornada.getIdJornadaTrabPp() != null) {
                SrhJornadaTrabalhoModel jornadaModel = (SrhJornadaTrabalhoModel) dao.find(
                    SrhJornadaTrabalhoModel.class, jornada.getIdJornadaTrabalho());
                SrhJornadaTrabPessoaPublicaModel jornadaPessoaPublica = (SrhJornadaTrabPessoaPublicaModel) dao.find(
                    SrhJornadaTrabPessoaPublicaModel.class, jornada.getIdJornadaTrabPp());
                if (jornadaPessoaPublica != null
                    && !pertenceAPessoaPublica(jornadaPessoaPublica.getPessoaPublica(), servidor)) {
                    throw new ExceptionBusiness("Erro ao atualizar jornada de trabalho.");
                }
                jornadaPessoaPublica.setJornadaTrabalho(jornadaModel);
                jornadaPessoaPublica.setTpDiaSemana(jornada.getTpDiaSemana());
                dao.update(jornadaPessoaPublica);
            }
        }
    }

    /**
     * Returns the place of exercise loaded by id, or null when the id is null or nothing is found.
     */
    private Scp55LocalExercicioModel processarLocal(JovemAprendizModelView jovemAprendiz) {
        if (jovemAprendiz.getIdLocalExercicio() != null) {
            Scp55LocalExercicioModel localScp55 = (Scp55LocalExercicioModel) dao.find(Scp55LocalExercicioModel.class,
                jovemAprendiz.getIdLocalExercicio());
            if (localScp55 != null) {
                return localScp55;
            }
        }
        return null;
    }

    /**
     * When a change is detected, it inserts a history row with the loaded level, dated the last
     * day of the current competência and marked as a manual advance. The collection is cleared
     * afterwards whether or not a row was inserted.
     */
    private void processarNivelSalarial(SrhServidorModel servidor) {
        if (isHouveAlteracaoNivelSalarial(servidor)) {
            SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
            SrhServidorNivelSalarialModel sn = servidor.getServidorNivelSalarialCollection()
                .iterator()
                .next();
            sn.setNivelSalarial((SrhNivelSalarialModel) dao.find(SrhNivelSalarialModel.class,
                sn.getNivelSalarial()
                    .getIdNivelSalarial()));
            sn.setDtAlteracao(competenciaAtual.getUltimoDia());
            sn.setTipoAvancoManual(TpAvancoNivelSalarialType.MANUAL);
            dao.insert(sn);
        }

        servidor.getServidorNivelSalarialCollection()
            .clear();
    }

    /**
     * Used only by inserir. It writes history from the entity's single cargo field, dated with the
     * current instant.
     */
    private void processarHistoricoCargo(SrhServidorModel servidor) {
        if (isHouveAlteracaoCargo(servidor)) {
            SrhPessoaPublicaCargoModel cargoHistorico = new SrhPessoaPublicaCargoModel();
            cargoHistorico.setPessoaPublica(servidor);
            cargoHistorico.setCargo(servidor.getCargo());
            cargoHistorico.setDtAlteracaoCargo(TreatDate.getAgoraTimestamp());
            dao.insert(cargoHistorico);
        }
    }

    /**
     * A null or empty list does nothing. IGNORE and unknown actions are skipped; INSERT and UPDATE
     * need a location found for the session's entity; DELETE is applied only when the row id is
     * present and the row belongs to this person.
     */
    private void executeLocalTrabalho(SrhPessoaPublicaModel servidor, JovemAprendizModelView jovemAprendiz) {

        if (jovemAprendiz.getListLocalTrabalho() == null || jovemAprendiz.getListLocalTrabalho()
            .isEmpty()) {
            return;
        }

        for (LocalTrabalhoModelView localTrabalhoView : jovemAprendiz.getListLocalTrabalho()) {

            if (TpActionType.IGNORE.equals(localTrabalhoView.getTpAction())) {
                continue;
            }

            if (TpActionType.INSERT.equals(localTrabalhoView.getTpAction())) {

                SrhPessoaPublicaLocalTrabalhoModel model = new SrhPessoaPublicaLocalTrabalhoModel();
                LocalModel local = new LocalBO(dao).getLocalPorEntidade(localTrabalhoView.getCodLocal());

                if (local == null) {
                    throw new ExceptionBusiness("Local de trabalho não encontrado.");
                }

                model.setDataInicio(localTrabalhoView.getDataInicio());
                model.setDataFim(localTrabalhoView.getDataFim());
                model.setPessoaPublica(servidor);
                model.setLocal(local);

                dao.inserir(model);
                continue;
            }

            if (TpActionType.UPDATE.equals(localTrabalhoView.getTpAction())) {

                SrhPessoaPublicaLocalTrabalhoModel model = (SrhPessoaPublicaLocalTrabalhoModel) dao.find(
                    SrhPessoaPublicaLocalTrabalhoModel.class, localTrabalhoView.getIdPessoaPublicaLocalTrabalho());
                // The owner check runs before the location lookup, so a row belonging to another
                // person aborts the save before anything changes.
                if (model != null && !pertenceAPessoaPublica(model.getPessoaPublica(), servidor)) {
                    throw new ExceptionBusiness("Erro ao atualizar local trabalho.");
                }
                LocalModel local = new LocalBO(dao).getLocalPorEntidade(localTrabalhoView.getCodLocal());

                if (local == null) {
                    throw new ExceptionBusiness("Local de trabalho não encontrado.");
                }

                model.setLocal(local);
                model.setDataInicio(localTrabalhoView.getDataInicio());
                model.setDataFim(localTrabalhoView.getDataFim());
                dao.atualizar(model);
                continue;
            }

            if (TpActionType.DELETE.equals(localTrabalhoView.getTpAction())
                && localTrabalhoView.getIdPessoaPublicaLocalTrabalho() != null) {

                SrhPessoaPublicaLocalTrabalhoModel model = (SrhPessoaPublicaLocalTrabalhoModel) dao.find(
                    SrhPessoaPublicaLocalTrabalhoModel.class, localTrabalhoView.getIdPessoaPublicaLocalTrabalho());

                if (!Objects.equals(model.getPessoaPublica()
                    .getIdPessoaPublica(), servidor.getIdPessoaPublica())) { throw new ExceptionBusiness("Erro ao excluir local trabalho."); }

                dao.excluir(model);
                continue;
            }
        }
    }

    /**
     * Processa as formas de pagamento vinculadas à pessoa pública.
     *
     * @param pp PessoaPublica contendo as Formas de Pagamento vinculado(s)
     * @param formasPagamento contendo os modelView com as novas Formas de Pagamento
     */
    private void executeFormaPagamento(SrhPessoaPublicaModel pp, List<PessoaPublicaFormaPagamentoModelView> formasPagamento) {

        // Each entry starts from a fresh, detached model, so any field not set below is null when
        // it is merged. An existing id is copied only after its owner has been checked.
        for (PessoaPublicaFormaPagamentoModelView fp : formasPagamento) {

            SrhFormaPagPessoaPublicaModel formaPagamento = new SrhFormaPagPessoaPublicaModel();

            if (fp.getIdFormaPagPessoaPublica() != null) {
                SrhFormaPagPessoaPublicaModel existente = (SrhFormaPagPessoaPublicaModel) dao.find(
                    SrhFormaPagPessoaPublicaModel.class, fp.getIdFormaPagPessoaPublica());
                if (existente != null && !pertenceAPessoaPublica(existente.getPessoaPublica(), pp)) {
                    throw new ExceptionBusiness("Erro ao processar forma de pagamento.");
                }
                formaPagamento.setIdFormaPagPessoaPublica(fp.getIdFormaPagPessoaPublica());
            }

            // A DELETE without an id has nothing stored to remove and is dropped. With an id, the
            // detached model carrying only that id is passed to excluir.
            if (fp.getTpAction()
                .equals(TpActionType.DELETE)) {
                if (fp.getIdFormaPagPessoaPublica() != null) {
                    dao.excluir(formaPagamento);
                }
            } else if (fp.getTpAction()
                .equals(TpActionType.IGNORE)) {
                continue;
            } else {
                formaPagamento.setDtInicioUtilizacao(fp.getDtInicioUtilizacao());
                formaPagamento.setDtFimUtilizacao(fp.getDtFimUtilizacao());
                formaPagamento.setPessoaPublica(pp);

                if (fp.getTpFormaPagamento() != null) {
                    formaPagamento.setTpFormaPagamento(fp.getTpFormaPagamento());
                }

                // Cheque, cash and payment-order methods carry no bank data, so agency, account
                // and check digit are forced to null.
                if (fp.getTpFormaPagamento()
                    .equals(TpFormaPagamentoPessoaPublicaType.CHEQUE_PREFEITURA)
                    || fp.getTpFormaPagamento()
                        .equals(TpFormaPagamentoPessoaPublicaType.CAIXA)
                    || fp.getTpFormaPagamento()
                        .equals(TpFormaPagamentoPessoaPublicaType.ORDEM_DE_PAGAMENTO)) {
                    formaPagamento.setAgencia(null);
                    formaPagamento.setNrContaBancaria(null);
                    formaPagamento.setNrContaBancariaDigito(null);
                } else {
                    // Bank details are attached only when a bank code is given. The agency uses a
                    // composite key of agency and bank codes, and the payment group is set only in
                    // this branch.
                    if (fp.getCodBanco() != null) {
                        BancoModel banco = new BancoModel();
                        banco.setCodBanco(fp.getCodBanco());
                        if (fp.getCodAgencia() != null) {
                            AgenciaModel.PK pk = new AgenciaModel.PK();
                            pk.setCodAgencia(fp.getCodAgencia());
                            pk.setCodBanco(fp.getCodBanco());

                            AgenciaModel agencia = new AgenciaModel();
                            agencia.setPk(pk);
                            agencia.setBanco(banco);
                            formaPagamento.setAgencia(agencia);

                            if (fp.getNrContaBancaria() != null && !"".equals(fp.getNrContaBancaria())) {
                                formaPagamento.setNrContaBancaria(fp.getNrContaBancaria());
                            }

                            if (fp.getNrContaBancariaDigito() != null) {
                                formaPagamento.setNrContaBancariaDigito(fp.getNrContaBancariaDigito()
                                    .toString());
                            }
                        }
                        if (fp.getIdGrupoPagamento() != null) {
                            SrhGrupoPagamentoModel grupoPagamento = new SrhGrupoPagamentoModel();
                            grupoPagamento.setIdGrupoPagamento(fp.getIdGrupoPagamento());
                            formaPagamento.setGrupoPagamento(grupoPagamento);
                        }
                    }
                }

                // A merge serves both new entries (no id) and edits, so INSERT and UPDATE share
                // this call.
                dao.atualizar(formaPagamento);
            }
        }
    }

    /**
     * Mirrors executeLocalTrabalho: a null or empty list does nothing, INSERT links a new period
     * to the person, and UPDATE and DELETE check the owner first. DELETE also needs an id.
     */
    private void executePeriodoAtuacaoPandemia(SrhPessoaPublicaModel servidor,
        List<PeriodoAtuacaoPandemiaModelView> listaPeriodos) {

        if (listaPeriodos == null || listaPeriodos.isEmpty()) {
            return;
        }

        for (PeriodoAtuacaoPandemiaModelView periodo : listaPeriodos) {

            SrhPeriodoAtuacaoPandemiaModel model = new SrhPeriodoAtuacaoPandemiaModel();

            if (TpActionType.IGNORE.equals(periodo.getTpAction())) {
                continue;
            }

            if (TpActionType.INSERT.equals(periodo.getTpAction())) {

                model.setDataInicio(periodo.getDataInicio());
                model.setDataFim(periodo.getDataFim());
                model.setPessoaPublica(servidor);
                dao.inserir(model);
                continue;
            }

            if (TpActionType.UPDATE.equals(periodo.getTpAction())) {

                model = (SrhPeriodoAtuacaoPandemiaModel) dao.find(SrhPeriodoAtuacaoPandemiaModel.class,
                    periodo.getIdPeriodoAtuacaoPandemia());
                if (model != null && !pertenceAPessoaPublica(model.getPessoaPublica(), servidor)) {
                    throw new ExceptionBusiness("Erro ao atualizar período de atuação.");
                }
                model.setDataInicio(periodo.getDataInicio());
                model.setDataFim(periodo.getDataFim());
                dao.atualizar(model);
                continue;
            }

            if (TpActionType.DELETE.equals(periodo.getTpAction())
                && periodo.getIdPeriodoAtuacaoPandemia() != null) {
                model = (SrhPeriodoAtuacaoPandemiaModel) dao.find(SrhPeriodoAtuacaoPandemiaModel.class,
                    periodo.getIdPeriodoAtuacaoPandemia());
                if (model != null && !pertenceAPessoaPublica(model.getPessoaPublica(), servidor)) {
                    throw new ExceptionBusiness("Erro ao excluir período de atuação.");
                }
                dao.excluir(model);
            }
        }
    }

    /**
     * A null owner returns false. Ids are compared with Objects.equals, so owner id 8 against
     * person id 8 returns true, and 8 against 9 returns false.
     */
    private boolean pertenceAPessoaPublica(SrhPessoaPublicaModel dono, SrhPessoaPublicaModel pessoaPublica) {
        return dono != null && Objects.equals(dono.getIdPessoaPublica(), pessoaPublica.getIdPessoaPublica());
    }

    /**
     * Null is returned as is; otherwise every non-digit is removed, so "a1-2" becomes "12".
     */
    private String somenteNumeros(String valor) {
        if (valor == null) {
            return valor;
        }
        return valor.replaceAll("\\D+", "");
    }

    /**
     * Replaces rather than merges: every existing alternative not-to-calculate row of the person
     * is deleted, then one row is inserted for each view item that is not selected. Example: three
     * items with one selected leave two rows.
     */
    private void executeCodigoAlternativoRraVinculado(Integer idPessoaPublica,
        List<VerbaAlternativaPessoaPublicaModelView> listVerbaAlternativa) {

        SrhPessoaPublicaModel servidor = (SrhPessoaPublicaModel) dao.buscar(SrhPessoaPublicaModel.class, idPessoaPublica);

        // Limpar Objetos antigos
        List<SrhVerbaAlternativaNaoCalcularModel> listVerbaAlternativaNaoCalcular = obterListVerbaAlternativaNaoCalcular(idPessoaPublica);
        if (listVerbaAlternativaNaoCalcular != null && listVerbaAlternativaNaoCalcular.size() > 0) {
            for (SrhVerbaAlternativaNaoCalcularModel vnc : listVerbaAlternativaNaoCalcular) {
                dao.delete(vnc);
            }
        }

        // Salvar novos Objetos
        if (listVerbaAlternativa != null && listVerbaAlternativa.size() > 0) {

            for (VerbaAlternativaPessoaPublicaModelView verbaNaoCalcular : listVerbaAlternativa) {
                if (!verbaNaoCalcular.isSelecionado()) {
                    SrhVerbaAlternativaModel verbaAlternativa = (SrhVerbaAlternativaModel) dao.buscar(SrhVerbaAlternativaModel.class, verbaNaoCalcular.getIdVerba());
                    SrhVerbaAlternativaNaoCalcularModel vnc = new SrhVerbaAlternativaNaoCalcularModel();
                    vnc.setVerbaAlternativa(verbaAlternativa);
                    vnc.setPessoaPublica(servidor);
                    dao.inserir(vnc);
                }
            }
        }
    }

    /**
     * Uses the named-parameter query class, unlike the other searches here, which bind positional
     * parameters.
     */
    private List<SrhVerbaAlternativaNaoCalcularModel> obterListVerbaAlternativaNaoCalcular(Integer idPessoaPublica) {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaAlternativaNaoCalcularModel.class);
        consulta.concatenar(" SELECT verbaNaoCalcular FROM SrhVerbaAlternativaNaoCalcularModel verbaNaoCalcular ");
        consulta.concatenar(" JOIN verbaNaoCalcular.pessoaPublica pessoaPublica ");
        consulta.concatenar(" WHERE pessoaPublica.idPessoaPublica = :idPessoaPublica");
        consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);

        return dao.buscar(consulta);
    }
}
