package es.solbetra.business.pessoa.pessoapublica;

import es.base.TpActionType;
import es.brucutu.business.ExceptionBusiness;
import es.common.dao.DaoBase;
import es.common.webservice.exception.RespostaIntegracaoWebException;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.AgenciaModel;
import es.model.sgpm.model.BancoModel;
import es.solbetra.business.AtualizarTipoCalculoImpostoRendaPorPessoaFisica;
import es.solbetra.business.servidor.ServidorControlador;
import es.solbetra.business.verba.VerbaAlternativaPessoaPublicaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.DadosCessaoPessoaPublicaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.LocalTrabalhoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PeriodoAtuacaoPandemiaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaCadastroModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaFormaPagamentoModelView;
import es.solbetra.controlador.esocial.integracao.IntegracaoSrhEsocial;
import es.solbetra.controlador.esocial.integracao.pessoapublica.EnviarPessoaEsocial;
import es.solbetra.controlador.esocial.integracao.utils.EnviarPessoaEsocialUtils;
import es.solbetra.controlador.esocial.integracao.utils.EsocialRescisaoValidador;
import es.solbetra.controlador.esocial.integracao.vos.pessoa.comvinculo.exclusao.EsocialExclusaoComVinculoDTO;
import es.solbetra.controlador.esocial.integracao.vos.pessoa.semvinculo.exclusao.EsocialExclusaoSemVinculoDTO;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.model.SrhGrupoPagamentoModel;
import es.solbetra.model.SrhPeriodoAtuacaoPandemiaModel;
import es.solbetra.model.SrhVerbaAlternativaModel;
import es.solbetra.model.SrhVerbaAlternativaNaoCalcularModel;
import es.solbetra.model.esocial.SrhEsocialTabela1Model;
import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import es.solbetra.model.pessoa.publica.SrhDadosCessaoPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TpFormaPagamentoPessoaPublicaType;
import java.util.List;

public class SrhPessoaPublicaBO {

    private DaoBase dao;

    /**
     * Validations run before the transaction opens, so a rejected call leaves nothing to roll
     * back. The entidade from the session is assigned after processarDadosServidor, and the
     * remaining steps then operate on the servidor.
     */
    public void updateServidor(SrhServidorModel servidor, PessoaPublicaCadastroModelView pessoaPublicaCadastro,
            List<LocalTrabalhoModelView> locaisTrabalho) {
        // impedir operações no cadastro de pessoa pública quando houver cálculo não homologado
        checkExistenciaCalculosNaoHomologados();
        checkMatriculaParaUpdate(servidor);

        dao.beginTransaction();
        try {
            new ServidorControlador(dao).processarDadosServidor(servidor);

            servidor.setEntidade(dao.getAuxSession().getEntidade());

            executePlanoSaudeVigencia(servidor);
            executeJornadasTrabalho(servidor);
            executeAdicionalTempoServicoServidor(servidor);

            executeAcumulaPessoasPublicasNomeadas(servidor);
            executeDadosCessao(servidor, pessoaPublicaCadastro.getDadosCessao());
            updateNivelSalarial(servidor);
            updateCargo(servidor);
            updateLocalExercicio(servidor);
            updateSupervisorPessoaPublica(servidor, pessoaPublicaCadastro.getIdPessoaPublicaSupervisor());
            updateConfiguracaoAvancoSalarial(servidor);
            updateVinculoConfiguracaoLicencaPremioEmLote(servidor);
            executeLocalTrabalho(servidor, locaisTrabalho);
            servidor.setEhContratacaoParaCovid(pessoaPublicaCadastro.getEhContratacaoParaCovid());
            executePeriodoAtuacaoPandemia(servidor, pessoaPublicaCadastro.getListPeriodoAtuacaoPandemia());
            executeSolicitacoesRPC(servidor, pessoaPublicaCadastro.getListSolicitacoesRPC());
            executeFuncaoCbo(servidor, pessoaPublicaCadastro.getListPessoaPublicaFuncaoCbo());
            new AtualizarTipoCalculoImpostoRendaPorPessoaFisica(dao).processar(servidor.getPessoaFisica().getCodPessoa(),
                    pessoaPublicaCadastro.getTipoCalculoImpostoRenda());
            executeCodigoAlternativoRraVinculado(servidor.getIdPessoaPublica(), pessoaPublicaCadastro.getListVerbaAlternativa());
            // The merge result replaces the local reference. Forma de pagamento and the RPC lists
            // that follow are bound to the returned managed instance, not to the detached
            // argument.
            servidor = (SrhServidorModel) dao.atualizar(servidor);

            executeFormaPagamento(servidor, pessoaPublicaCadastro.getListaFormaPagamento());
            executeSolicitacoesRPCMag(servidor, pessoaPublicaCadastro.getListSolicitacoesRPCMag());
            executeSolicitacoesRpcGenerica(servidor, pessoaPublicaCadastro.getListSolicitacoesRpcGenerica());

            dao.commitTransaction();
        } catch (RespostaIntegracaoWebException e) {
            if (dao.transacaoEstaAtiva()) {
                dao.rollbackTransaction();
            }
            throw new ExceptionBusiness("Erro ao Integração Contabilidade. " + e.getMessage());
        } catch (Exception e) {
            dao.rollbackTransaction();
            throw new ExceptionBusiness("Erro ao atualizar Servidor. " + e.getMessage(), e);
        }

        // Runs only after the transaction has committed, so the eSocial send reads the persisted
        // contract. Temporario regime especial counts here, but the exclusion type lookups below
        // never return a type for it.
        if (servidor.isComissionado() || servidor.ehAgentePolitico() || servidor.ehEfetivo() || servidor.ehEmpregadorPublico() || servidor.ehTemporarioRegimeEspecial()) {
            // sempre que o contrato do servidor for alterado deve ser atualizado no esocial
            enviarServidorEsocial(servidor.getIdPessoaPublica());
        }
    }

    /**
     * Replace-all strategy: every "não calcular" row of this pessoa pública is deleted, then one
     * row is inserted for each verba left unselected. For example, with three verbas and one of
     * them selected, two rows remain. A null or empty list leaves no rows at all.
     */
    private void executeCodigoAlternativoRraVinculado(Integer idPessoaPublica, List<VerbaAlternativaPessoaPublicaModelView> listVerbaAlternativa) {
        // Loaded by id rather than taken from the caller's instance. At this point the servidor
        // has not yet been merged by dao.atualizar.
        SrhPessoaPublicaModel servidor = (SrhPessoaPublicaModel) dao.buscar(SrhPessoaPublicaModel.class, idPessoaPublica);

        //deleta os cadastros existentes para essa pessoa
        List<SrhVerbaAlternativaNaoCalcularModel> listVerbaAlternativaNaoCalcular = obterListVerbaAlternativaNaoCalcular(idPessoaPublica);
        if(listVerbaAlternativaNaoCalcular != null && listVerbaAlternativaNaoCalcular.size() > 0){
            for (SrhVerbaAlternativaNaoCalcularModel vnc : listVerbaAlternativaNaoCalcular) {
                dao.delete(vnc);
            }
        }

        //recria a lista a partir do que foi selecionado
        if (listVerbaAlternativa != null && listVerbaAlternativa.size() > 0) {
            for (VerbaAlternativaPessoaPublicaModelView verbaNaoCalcular : listVerbaAlternativa) {
                // An unselected verba is what gets stored as "não calcular". Selection means the
                // verba is calculated.
                if(!verbaNaoCalcular.isSelecionado()){
                    SrhVerbaAlternativaModel verbaAlternativa = (SrhVerbaAlternativaModel) dao.buscar(SrhVerbaAlternativaModel.class, verbaNaoCalcular.getIdVerba());
                    SrhVerbaAlternativaNaoCalcularModel vnc = new SrhVerbaAlternativaNaoCalcularModel();
                    vnc.setVerbaAlternativa(verbaAlternativa);
                    vnc.setPessoaPublica(servidor);
                    dao.inserir(vnc);
                }
            }
        }
    }
    
    private List<SrhVerbaAlternativaNaoCalcularModel> obterListVerbaAlternativaNaoCalcular(Integer idPessoaPublica){
        ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaAlternativaNaoCalcularModel.class);
        consulta.concatenar(" SELECT verbaNaoCalcular FROM SrhVerbaAlternativaNaoCalcularModel verbaNaoCalcular ");
        consulta.concatenar(" JOIN verbaNaoCalcular.pessoaPublica pessoaPublica ");
        consulta.concatenar(" WHERE pessoaPublica.idPessoaPublica = :idPessoaPublica");
        consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
        return dao.buscar(consulta);
    }

    private void executeDadosCessao(SrhPessoaPublicaModel pessoaPublica, DadosCessaoPessoaPublicaModelView dadosCessao) {
        // Dados de cessão are kept only when "possui vínculo com outra entidade" is checked and
        // the chosen categoria has code 304, 305 or 410. Otherwise the link is cleared and any
        // existing record is deleted.
        if (isCategoriaTrabalhadorEsocialParaCessao(pessoaPublica)) {
            SrhDadosCessaoPessoaPublicaModel srhDadosCessao = instanciarDadosCessaoPessoaPublica(dadosCessao);

            // A view carrying an id updates the existing record. Without an id, a new one is
            // inserted.
            if (srhDadosCessao.getIdDadosCessaoPessoaPublica() != null) {
                dao.atualizar(srhDadosCessao);
            } else {
                dao.inserir(srhDadosCessao);
            }

            pessoaPublica.setDadosCessao(srhDadosCessao);
        } else {
            // The reference is cleared and saved before the cessão row is deleted, so the pessoa
            // pública no longer points at it when it is removed.
            pessoaPublica.setDadosCessao(null);
            dao.update(pessoaPublica);

            if (dadosCessao != null && dadosCessao.getIdDadosCessaoPessoaPublica() != null) {
                SrhDadosCessaoPessoaPublicaModel cessao = (SrhDadosCessaoPessoaPublicaModel) dao.find(SrhDadosCessaoPessoaPublicaModel.class, dadosCessao.getIdDadosCessaoPessoaPublica());
                dao.excluir(cessao);
            }
        }
    }

    /**
     * Builds a new, detached entity from the view. Pessoa jurídica cedente and categoria are
     * loaded by id, and everything else is copied as it stands.
     */
    private SrhDadosCessaoPessoaPublicaModel instanciarDadosCessaoPessoaPublica(DadosCessaoPessoaPublicaModelView dadosCessao) {
        SrhDadosCessaoPessoaPublicaModel srhDadosCessao = new SrhDadosCessaoPessoaPublicaModel();
        srhDadosCessao.setIdDadosCessaoPessoaPublica(dadosCessao.getIdDadosCessaoPessoaPublica());

        SrhPessoaJuridicaModel pessoaJuridicaCedente = (SrhPessoaJuridicaModel) dao.find(SrhPessoaJuridicaModel.class, dadosCessao.getCodPessoaJuridicaCedente());
        srhDadosCessao.setPessoaJuridicaCedente(pessoaJuridicaCedente);

        srhDadosCessao.setMatriculaCedente(dadosCessao.getMatriculaCedente());
        srhDadosCessao.setDtAdmissaoCedente(dadosCessao.getDtAdmissaoCedente());

        SrhEsocialTabela1Model categoriaTrabalhadorTabela1 = (SrhEsocialTabela1Model) dao.find(SrhEsocialTabela1Model.class, dadosCessao.getIdEsocialCategoriaTrabalhadorTabela1());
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

    private boolean isCategoriaTrabalhadorEsocialParaCessao(SrhPessoaPublicaModel pessoaPublica){
        if (pessoaPublica.getPossuiVinculOutraEntidade() != null && pessoaPublica.getPossuiVinculOutraEntidade()) {
            // se o check possuir vinculo com outra entidade estiver marcado
            SrhEsocialTabela1Model categoriaTrabalhadorTabela1 =  pessoaPublica.getCategoriaTrabalhadorTabela1();
            if (categoriaTrabalhadorTabela1 != null && categoriaTrabalhadorTabela1.getIdEsocialTbl1() != null) {
                // buscar esocial tabela1 selecionado
                SrhEsocialTabela1Model categoriaTrabalhador = (SrhEsocialTabela1Model) dao.find(SrhEsocialTabela1Model.class, categoriaTrabalhadorTabela1.getIdEsocialTbl1());
                // esocial tabela1 selecionado possuir codigo 304, 305 ou 410
                return (categoriaTrabalhador.getCodigo().equals("304")) ||
                        (categoriaTrabalhador.getCodigo().equals("305")) ||
                        (categoriaTrabalhador.getCodigo().equals("410"));
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Envia o servidor para eSocial conforme o tipo de vínculo do servidor
     */
    private void enviarServidorEsocial(Integer idPessoaPublica) {
        try {
            try (Conexao conexao = new Conexao(dao.getEntityManager(), dao.getAuxSession())) {
            // Clears the persistence context so the reload below comes from the database and not
            // from entities cached during the update. Any unflushed change still held by the
            // shared entity manager is dropped at this point.
            conexao.getEntityManager().clear(); // remove todos os registros do contexto
            SrhServidorModel servidor = (SrhServidorModel) dao.buscar(SrhServidorModel.class, idPessoaPublica);

            if (new EsocialRescisaoValidador(dao.getAuxSession()).deveEnviar(idPessoaPublica, servidor.getTipoPessoaPublica(), conexao)) {
                new EnviarPessoaEsocial(dao.getAuxSession(), conexao).enviaPessoaPublica(servidor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exclui o servidor no eSocial conforme tipo de vínculo
     */
    private void enviarExclusaoServidorEsocial(final SrhServidorModel servidor) {
        try {
            TipoEnvioEsocialType tipoEnvioComVinculo = recuperarTipoEnvioComVinculoServidor(servidor);
            if (tipoEnvioComVinculo != null) {
                EsocialExclusaoComVinculoDTO dto = new EsocialExclusaoComVinculoDTO(
                        servidor.getPessoaFisica().getCpf(), servidor.getMatriculaEsocial(), servidor.getMatricula().toString());
                dto.setDescricao(servidor.getMatricula() + " - " + servidor.getPessoaFisica().getNome());
                dto.setIdSrh(servidor.getIdPessoaPublica());
                dto.setExclusao(true);
                new IntegracaoSrhEsocial(dao.getAuxSession()).enviaDados(tipoEnvioComVinculo, dto);
            }

            TipoEnvioEsocialType tipoEnvioSemVinculo = recuperarTipoEnvioSemVinculoServidor(servidor);
            if (tipoEnvioSemVinculo != null) {
                EsocialExclusaoSemVinculoDTO dto = new EsocialExclusaoSemVinculoDTO(
                        servidor.getPessoaFisica().getCpf(), servidor.getMatriculaEsocial(), servidor.getMatricula().toString());
                dto.setDescricao(servidor.getMatricula() + " - " + servidor.getPessoaFisica().getNome());
                dto.setIdSrh(servidor.getIdPessoaPublica());
                dto.setExclusao(true);
                new IntegracaoSrhEsocial(dao.getAuxSession()).enviaDados(tipoEnvioSemVinculo, dto);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the servidor is not a com-vínculo worker or matches none of the four
     * kinds. The order of the checks decides the result when more than one flag is true.
     */
    private TipoEnvioEsocialType recuperarTipoEnvioComVinculoServidor(final SrhServidorModel servidor) {
        if (EnviarPessoaEsocialUtils.ehTrabalhadorComVinculo(servidor)) {
            if (servidor.isComissionado()) {
                return TipoEnvioEsocialType.TRABALHADOR_COM_VINCULO_COMISSIONADO;
            } else if (servidor.ehAgentePolitico()) {
                return TipoEnvioEsocialType.TRABALHADOR_COM_VINCULO_AGENTE_POLITICO;
            } else if (servidor.ehEfetivo()) {
                return TipoEnvioEsocialType.TRABALHADOR_COM_VINCULO_EFETIVO;
            } else if (servidor.ehEmpregadorPublico()) {
                return TipoEnvioEsocialType.TRABALHADOR_COM_VINCULO_EMPREGADO_PUBLICO;
            }
        }

        return null;
    }

    /**
     * Unlike the com-vínculo case, there is no efetivo branch here. An efetivo servidor yields
     * null.
     */
    private TipoEnvioEsocialType recuperarTipoEnvioSemVinculoServidor(final SrhServidorModel servidor) {
        if (EnviarPessoaEsocialUtils.ehTrabalhadorSemVinculo(servidor)) {
            if (servidor.isComissionado()) {
                return TipoEnvioEsocialType.TRABALHADOR_SEM_VINCULO_COMISSIONADO;
            } else if (servidor.ehAgentePolitico()) {
                return TipoEnvioEsocialType.TRABALHADOR_SEM_VINCULO_AGENTE_POLITICO;
            } else if (servidor.ehEmpregadorPublico()) {
                return TipoEnvioEsocialType.TRABALHADOR_SEM_VINCULO_EMPREGADO_PUBLICO;
            }
        }

        return null;
    }

    /**
     * The list must not be null, because it is iterated directly. Every entry needs a non-null
     * tpAction.
     */
    private void executeFormaPagamento(SrhPessoaPublicaModel pp, List<PessoaPublicaFormaPagamentoModelView> formasPagamento) {
        for (PessoaPublicaFormaPagamentoModelView fp : formasPagamento) {

            SrhFormaPagPessoaPublicaModel formaPagamento = new SrhFormaPagPessoaPublicaModel();

            if (fp.getIdFormaPagPessoaPublica() != null) {
                formaPagamento.setIdFormaPagPessoaPublica(fp.getIdFormaPagPessoaPublica());
            }

            // A delete only reaches the database when the row has an id. New rows marked DELETE
            // are simply skipped.
            if (fp.getTpAction().equals(TpActionType.DELETE)) {
                if (fp.getIdFormaPagPessoaPublica() != null) {
                    dao.excluir(formaPagamento);
                }
                continue;
            }

            if (fp.getTpAction().equals(TpActionType.IGNORE)) {
                continue;
            }

            formaPagamento.setDtInicioUtilizacao(fp.getDtInicioUtilizacao());
            formaPagamento.setDtFimUtilizacao(fp.getDtFimUtilizacao());
            formaPagamento.setPessoaPublica(pp);

            if (fp.getTpFormaPagamento() != null) {
                formaPagamento.setTpFormaPagamento(fp.getTpFormaPagamento());
            }

            // For these payment forms, bank data is cleared because payment does not go to an
            // account. tpFormaPagamento must be non-null here, even though the check above allows
            // null.
            if (fp.getTpFormaPagamento().equals(TpFormaPagamentoPessoaPublicaType.CHEQUE_PREFEITURA)
                    || (fp.getTpFormaPagamento().equals(TpFormaPagamentoPessoaPublicaType.CAIXA))
                    || (fp.getTpFormaPagamento().equals(TpFormaPagamentoPessoaPublicaType.ORDEM_DE_PAGAMENTO))) {
                formaPagamento.setAgencia(null);
                formaPagamento.setNrContaBancaria(null);
                formaPagamento.setNrContaBancariaDigito(null);
            } else {
                // The agência is set only when both banco and agência codes are present. The
                // account number and digit are applied only together with the agência, and an
                // empty account number leaves the field unset.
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
                            formaPagamento.setNrContaBancariaDigito(fp.getNrContaBancariaDigito().toString());
                        }
                    }
                }
            }

            if (fp.getIdGrupoPagamento() != null) {
                SrhGrupoPagamentoModel grupoPagamento = new SrhGrupoPagamentoModel();
                grupoPagamento.setIdGrupoPagamento(fp.getIdGrupoPagamento());
                formaPagamento.setGrupoPagamento(grupoPagamento);
            }

            // Merges the entity, so rows with an id are updated and rows without one are inserted.
            // Fields left unset are written as null.
            dao.atualizar(formaPagamento);
        }
    }

    /**
     * A null or empty list means there is nothing to change. A period missing from the list is
     * kept, not removed.
     */
    private void executePeriodoAtuacaoPandemia(SrhPessoaPublicaModel servidor, List<PeriodoAtuacaoPandemiaModelView> listaPeriodos) {
        if (listaPeriodos == null || listaPeriodos.isEmpty()) {
            return;
        }

        for (PeriodoAtuacaoPandemiaModelView periodo : listaPeriodos) {
            SrhPeriodoAtuacaoPandemiaModel model = new SrhPeriodoAtuacaoPandemiaModel();
            if (TpActionType.IGNORE.equals(periodo.getTpAction())) {
                continue;

            } else if (TpActionType.INSERT.equals(periodo.getTpAction())) {
                model.setDataInicio(periodo.getDataInicio());
                model.setDataFim(periodo.getDataFim());
                model.setPessoaPublica(servidor);
                dao.inserir(model);

            } else if (TpActionType.UPDATE.equals(periodo.getTpAction())) {
                // UPDATE expects the id to be present and the row to exist. Otherwise the find
                // result is null and the setter throws.
                model = (SrhPeriodoAtuacaoPandemiaModel) dao.find(SrhPeriodoAtuacaoPandemiaModel.class, periodo.getIdPeriodoAtuacaoPandemia());
                model.setDataInicio(periodo.getDataInicio());
                model.setDataFim(periodo.getDataFim());
                dao.atualizar(model);

            } else if (TpActionType.DELETE.equals(periodo.getTpAction())) {
                // DELETE without an id refers to a row that was never saved, so it is ignored.
                if (periodo.getIdPeriodoAtuacaoPandemia() != null) {
                    model = (SrhPeriodoAtuacaoPandemiaModel) dao.find(SrhPeriodoAtuacaoPandemiaModel.class, periodo.getIdPeriodoAtuacaoPandemia());
                    dao.excluir(model);
                }
            }
        }
    }

}
