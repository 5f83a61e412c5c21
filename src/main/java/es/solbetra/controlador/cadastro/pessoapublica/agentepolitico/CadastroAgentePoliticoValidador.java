/*
 * Validates a political-agent registration form and gathers every problem into one EsMensagens
 * instead of stopping at the first. The constructor loads the system parameters once, and validar
 * passes them with the dao to the shared public-person validator. validar then checks required
 * fields and calls the CBO, health-plan, cessão and eSocial validators. Its private helpers cover
 * additional-time-of-service (ATS) duplicates, lotação rows, Siope qualifications and the
 * 31/07/2022 cutoff for linking effective registrations. The ATS code check replaces each item's
 * AdicionalTempoServico with the entity loaded by id, so it changes the collection held by the
 * view.
 */
package es.solbetra.controlador.cadastro.pessoapublica.agentepolitico;

import es.base.TpActionType;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatDate;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.controlador.cadastro.pessoapublica.CadastroPessoaPublicaValidador;
import es.solbetra.controlador.cadastro.pessoapublica.LocalTrabalhoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPlanoSaudeVigenciaValidador;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaNomeadaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.ValidarDadosCessaoPessoaPublica;
import es.solbetra.controlador.cadastro.util.CboValidador;
import es.solbetra.controlador.tabelas.tipoadicionaltemposervico.bo.AdicionalTempoServicoBO;
import es.solbetra.model.SrhAcumulaPessoaPublicaNomeadaModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorAtsModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpSegmentoAtuacaoSiopeType;
import es.solbetra.types.remessa.siope.TpCategoriaProfissionalSiopeType;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class CadastroAgentePoliticoValidador {

    /**
     * Used for every lookup and query here, and handed to each delegated validator that takes it.
     */
    private DaoBase dao;
    /**
     * Loaded once at construction, then reused by every validar call when building
     * CadastroPessoaPublicaValidador.
     */
    private SrhParametroModel parametroSistemaSRH;

    /**
     * Loads the parameters right away, so the dao must already be usable when the validator is
     * built.
     */
    public CadastroAgentePoliticoValidador(DaoBase dao) {
        this.dao = dao;
        this.parametroSistemaSRH = new SrhParameterSystemBO(dao).carregarParametros();
    }

    /**
     * Runs every check in turn and never returns early, so one call reports all errors at once;
     * each helper returns its own EsMensagens, which is merged here.
     */
    public EsMensagens validar(AgentePoliticoCadastroModelView agentePoliticoCadastroModelView) {
        EsMensagens esMensagens = new EsMensagens();
        SrhPessoaPublicaModel pp = null;
        // For a new registration there is no id, so pp stays null and the common validator gets no
        // stored record to compare against.
        if( agentePoliticoCadastroModelView.getIdPessoaPublica()!=null ){
            pp = (SrhPessoaPublicaModel) dao.buscar(SrhPessoaPublicaModel.class, agentePoliticoCadastroModelView.getIdPessoaPublica() );
        }
        // The common validator is told the record is AGENTE_POLITICO so that it applies that
        // type's rules.
        CadastroPessoaPublicaValidador cadastroPessoaPublicaValidador = new CadastroPessoaPublicaValidador(dao, parametroSistemaSRH);
        esMensagens.adicionar(cadastroPessoaPublicaValidador.validar(agentePoliticoCadastroModelView,
                pp, TipoPessoaPublicaType.AGENTE_POLITICO));
        esMensagens.adicionar(cadastroPessoaPublicaValidador.validarAbaEsocialPreenchida(
                agentePoliticoCadastroModelView.getIdEsocialCategoriaTrabalhadorTabela1(),
                agentePoliticoCadastroModelView.getTpEsocialRegimeTrabalhista(),
                agentePoliticoCadastroModelView.getTpEsocialContratoTrabalho(),
                agentePoliticoCadastroModelView.getTpEsocialRegimeJornada()));

        if (agentePoliticoCadastroModelView.getDtExercicio() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Data de exercício");
        }
        if (agentePoliticoCadastroModelView.getDtNomeacao() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Data de nomeação");
        }
        if (agentePoliticoCadastroModelView.getIdSrhCargo() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Cargo");
        } else {
            // The cargo-versus-person formation check needs a cargo, so it only runs when one was
            // chosen; otherwise only the required-field error appears.
            esMensagens.adicionar(new SrhPessoaPublicaBO(dao).validarFormacaoCargoFormacaoPessoaFisica(
                    agentePoliticoCadastroModelView.getCodPessoa(),
                    agentePoliticoCadastroModelView.getIdSrhCargo()));
        }
        if (agentePoliticoCadastroModelView.getIdNivelSalarial() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Nível Salarial");
        }
        if (agentePoliticoCadastroModelView.getIdCargaHoraria() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Carga Horária");
        }
        if (agentePoliticoCadastroModelView.getIdOcupacao() == null) {
            esMensagens.adicionarNovoErroNaoNulo("CBO");
        } else {
            // The CBO validator runs on the auxiliary session and only when an occupation is set.
            esMensagens.adicionar(new CboValidador().validar(
                    dao.getAuxSession(), agentePoliticoCadastroModelView.getIdOcupacao()));
        }
        if( agentePoliticoCadastroModelView.getCategoriaProfissionalSiope()==null ){
            esMensagens.adicionarNovoErroNaoNulo("Categoria Profissional Siope");
        }
        // A null year is accepted; otherwise it must lie between 1900 and the current year
        // inclusive, so 1899 and next year fail while the current year passes.
        if (agentePoliticoCadastroModelView.getExercicioProcessoAdmissao() != null
                && (agentePoliticoCadastroModelView.getExercicioProcessoAdmissao() < 1900
                || agentePoliticoCadastroModelView.getExercicioProcessoAdmissao() > TreatDate.getYear(new java.util.Date()))) {
            esMensagens.adicionarNovoErro("TCE - Exercício Processo Admissão inválido (Válidos de 1900 a Ano corrente)");
        }
        // Checks duplicates by ATS id. It runs before the code check on the next line, which
        // replaces the items' AdicionalTempoServico entities.
        if (this.existeAdicionalTempoServicoDuplicado(agentePoliticoCadastroModelView.getServidorAtsCollection())) {
            esMensagens.adicionarNovoErro("Adicional Tempo de Serviço - Registros duplicados");
        }
        // Checks duplicates by ATS codigo after reloading each entity, which is a different test
        // from the id check above.
        if (this.existeCodigoAdicionalTempoServicoDuplicado(agentePoliticoCadastroModelView.getServidorAtsCollection())) {
            esMensagens.adicionarNovoErro("Adicional Tempo de Serviço - Código duplicados");
        }

        //Validacoes Agentes Politicos
        if (   !this.isDataExercicioDataPossePermiteVincularEfetivo(agentePoliticoCadastroModelView.getDtExercicio(), agentePoliticoCadastroModelView.getDtNomeacao() )
            && agentePoliticoCadastroModelView.getVlRemuneracaoEfetivo()!=null
            && agentePoliticoCadastroModelView.getVlRemuneracaoEfetivo().compareTo(BigDecimal.ZERO)>0
            && agentePoliticoCadastroModelView.getListPessoaPublicaNomeada()!=null
            && agentePoliticoCadastroModelView.getListPessoaPublicaNomeada().size()>0 ){
            // Reached only when the exercise and appointment dates are not both on or before the
            // cutoff (missing dates count as not), the effective remuneration is above zero, and
            // the nominee list is not empty. For example, a list of two nominees with one marked
            // DELETE gives a count of 1, which triggers the error.
            Integer qtdePessoasPublicasNomeadas = 0;
            for( PessoaPublicaNomeadaModelView item : agentePoliticoCadastroModelView.getListPessoaPublicaNomeada() ){
                if( TpActionType.DELETE.equals(item.getTpAction())==false ) ++qtdePessoasPublicasNomeadas;
            }
            if( qtdePessoasPublicasNomeadas>0 ){
                esMensagens.adicionarNovoErro("Remuneração Efetivo - Não é permitido informar o Valor e a(s) matrícula(s).");
            }
        }
        // Compares the form's person with the physical person behind the chosen supervisor; with
        // no supervisor there is nothing to compare.
        if (pessoaSupervisorIgualPessoaPublicaCadastro(agentePoliticoCadastroModelView.getCodPessoa(), agentePoliticoCadastroModelView.getIdPessoaPublicaSupervisor())) {
            esMensagens.adicionarNovoErro("Pessoa supervisor não pode ser igual a pessoa cadastrada.");
        }

        // Valida PlanosSaude
        esMensagens.adicionar(new PessoaPlanoSaudeVigenciaValidador()
                .validar(agentePoliticoCadastroModelView.getPlanosSaudeVigencias()));
        // Lotação rows, Siope qualifications and cessão data are each validated separately and
        // merged in this order.
        esMensagens.adicionar(this.validaLocalTrabalhoSecundarios(agentePoliticoCadastroModelView));
        esMensagens.adicionar(this.validaSiope(agentePoliticoCadastroModelView));
        esMensagens.adicionar(new ValidarDadosCessaoPessoaPublica(dao).validarAgentePolitico(agentePoliticoCadastroModelView));

        // Applies the rule in the comment above the method below. It can add one error per
        // nominee, so two new registrations give two identical messages.
        esMensagens.adicionar( this.validarEfetivoNomeadoCompeteniaAgostoVinteDois(agentePoliticoCadastroModelView) );

        return esMensagens;
    }

    /*
     *  A partir da competência 08/2022 não é permitido vincular novas matrículas de efetivo,
     *  exceto quando a matrícula já estiver vinculada ou exercício e posse forem em ou até 31/07/2022.
     */
    private EsMensagens validarEfetivoNomeadoCompeteniaAgostoVinteDois(AgentePoliticoCadastroModelView agentePoliticoCadastroModelView) {
        // A null or empty list means there is nothing to link, so no error is possible.
        EsMensagens esMensagens = new EsMensagens();
        if( agentePoliticoCadastroModelView.getListPessoaPublicaNomeada()==null || agentePoliticoCadastroModelView.getListPessoaPublicaNomeada().size()<=0 )
            return esMensagens;

        for( PessoaPublicaNomeadaModelView nomeado : agentePoliticoCadastroModelView.getListPessoaPublicaNomeada() ){
            // Unlike the count in validar, this compares by calling equals on the nominee's
            // tpAction, so each nominee must carry a non-null action.
            if( nomeado.getTpAction().equals(TpActionType.DELETE) )
                continue;
            // Registrations already present in the accumulation table may stay, whatever the dates
            // or the competência.
            if( this.isEfetivoVinculado(nomeado) )
                continue;
            // This test depends only on the form's dates, not on the nominee, so when the dates
            // allow it every nominee is skipped.
            if( this.isDataExercicioDataPossePermiteVincularEfetivo(agentePoliticoCadastroModelView.getDtExercicio(), agentePoliticoCadastroModelView.getDtNomeacao()) ){
                continue;
            }
            // The current competência is looked up for each nominee that reaches this point, and
            // its single-integer form is compared with 202208.
            SrhCompetenciaModel compAtual =  new CompetenciaBO(dao).getCompetenciaAtual();
            if( compAtual.getCompetenciaComoUnicoInt()>=202208 ){
                esMensagens.adicionarNovoErro("[Agente Político/Efetivo] Não é permitido vincular novas matrículas a partir de 08/2022");
            }
        }

        return esMensagens;
    }

    /**
     * Returns true only when both dates exist and neither falls after 31/07/2022; a missing date
     * returns false, which callers treat as after the cutoff.
     */
    private boolean isDataExercicioDataPossePermiteVincularEfetivo(Date dataExercicio, Date dataPosse){
        if( dataExercicio==null || dataPosse==null )
            return false;

        // All three dates are moved to midnight, so only the calendar day counts: an exercise at
        // 15:00 on 31/07/2022 is still allowed, while anything on 01/08/2022 is not.
        Date dataCorte = TreatDate.ajustaHoraParaZeroHoras( TreatDate.getDate(31, 7, 2022));
        Date exercicio = TreatDate.ajustaHoraParaZeroHoras(dataExercicio);
        Date posse = TreatDate.ajustaHoraParaZeroHoras(dataPosse);

        boolean exercicioValido = !exercicio.after( dataCorte );
        boolean posseValida = !posse.after( dataCorte );

        return (exercicioValido&&posseValida);
    }

    /**
     * Podemos ter efetivos nomeados com registros já cadastrados em Acumula_Pessoa_Publica_Nomeada
     */
    private boolean isEfetivoVinculado(PessoaPublicaNomeadaModelView nomeado){
        // Looks for any accumulation row whose public person has the nominee's matricula; one or
        // more rows means the registration is already linked.
        ConsultaComParametros consulta = new ConsultaComParametros(SrhAcumulaPessoaPublicaNomeadaModel.class);
        consulta.concatenar(" SELECT ");
        consulta.concatenar("   acumulaPessoaPublica ");
        consulta.concatenar(" FROM");
        consulta.concatenar("   SrhAcumulaPessoaPublicaNomeadaModel acumulaPessoaPublica");
        consulta.concatenar("  WHERE");
        consulta.concatenar("    acumulaPessoaPublica.pessoaPublica.matricula = :matricula ");
        consulta.adicionarParametro("matricula", nomeado.getMatricula());
        List<SrhAcumulaPessoaPublicaNomeadaModel> listMatriculaVinculada = dao.buscar(consulta);

        return ( listMatriculaVinculada != null && listMatriculaVinculada.size()>0 );
    }

    /**
     * Categories exempted below return no errors. For all others, a segment of activity is
     * required, and at least one qualification flag must be TRUE.
     */
    private EsMensagens validaSiope(AgentePoliticoCadastroModelView agentePoliticoCadastroModelView) {
        EsMensagens esMensagens = new EsMensagens();

        // Não é necessário realizar a validação abaixo para servidores do tipo 0, 14, 15 e 16 de Siope
        if (this.ehCategoriaProfissionalSiopeEspecifica(agentePoliticoCadastroModelView.getCategoriaProfissionalSiope(),
                0, 14, 15, 16)) {
            return esMensagens;
        }

        // A null segment and NAO_ENUMERADO are rejected alike; this error stays in the result even
        // when a qualification flag below makes the method return early.
        if (agentePoliticoCadastroModelView.getTpSegmentoAtuacaoSiope() == null
                || agentePoliticoCadastroModelView.getTpSegmentoAtuacaoSiope().equals(TpSegmentoAtuacaoSiopeType.NAO_ENUMERADO)) {
            esMensagens.adicionarNovoErro("Para a categoria profissional cadastrada é obrigatório o campo seleção Segmento de Atuação.");
        }

        // Each flag is tested against Boolean.TRUE, so null and FALSE both mean not selected; the
        // first TRUE flag ends the method without the qualification error.
        if (agentePoliticoCadastroModelView.getEhProfessorHabilitadoNivelMedioOuSuperior() != null
                && agentePoliticoCadastroModelView.getEhProfessorHabilitadoNivelMedioOuSuperior().equals(Boolean.TRUE)) {
            return esMensagens;
        }

        if (agentePoliticoCadastroModelView.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado() != null
                && agentePoliticoCadastroModelView.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado().equals(Boolean.TRUE)) {
            return esMensagens;
        }

        if (agentePoliticoCadastroModelView.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim() != null
                && agentePoliticoCadastroModelView.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim().equals(Boolean.TRUE)) {
            return esMensagens;
        }

        if (agentePoliticoCadastroModelView.getEhProfissionalComNotorioSaber() != null
                && agentePoliticoCadastroModelView.getEhProfissionalComNotorioSaber().equals(Boolean.TRUE)) {
            return esMensagens;
        }

        if (agentePoliticoCadastroModelView.getEhProfissionalGraduadosComPedagogica() != null
                && agentePoliticoCadastroModelView.getEhProfissionalGraduadosComPedagogica().equals(Boolean.TRUE)) {
            return esMensagens;
        }

        if (agentePoliticoCadastroModelView.getEhPrestacaoServicosPsicologia() != null
                && agentePoliticoCadastroModelView.getEhPrestacaoServicosPsicologia().equals(Boolean.TRUE)) {
            return esMensagens;
        }

        if (agentePoliticoCadastroModelView.getEhPrestacaoServicoSocial() != null
                && agentePoliticoCadastroModelView.getEhPrestacaoServicoSocial().equals(Boolean.TRUE)) {
            return esMensagens;
        }

        if (agentePoliticoCadastroModelView.getEhSiopeOutrosLdb() != null
                && agentePoliticoCadastroModelView.getEhSiopeOutrosLdb().equals(Boolean.TRUE)) {
            return esMensagens;
        }

        if (agentePoliticoCadastroModelView.getEhSiopeOutrosLeiTrezeNoveTres() != null
                && agentePoliticoCadastroModelView.getEhSiopeOutrosLeiTrezeNoveTres().equals(Boolean.TRUE)) {
            return esMensagens;
        }

        // Reached only when none of the nine qualification flags is TRUE.
        esMensagens.adicionarNovoErro("Para a categoria profissional cadastrada é obrigatório a seleção de "
                + "ao menos uma Qualificação Profissional.");

        return esMensagens;
    }

    /**
     * Matches the category's ordinal against each given number; a null category is never exempt,
     * so validaSiope goes on to require a segment and a qualification for it.
     */
    private boolean ehCategoriaProfissionalSiopeEspecifica(TpCategoriaProfissionalSiopeType tipo, Integer... listTipo) {
        if (tipo == null) {
            return false;
        }
        for (Integer tp : listTipo) {
            if (tipo.ordinal() == tp) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only rows marked INSERT or UPDATE are checked, so the list and each row's tpAction must be
     * non-null. The three flags make each kind of error appear at most once, however many rows
     * fail.
     */
    private EsMensagens validaLocalTrabalhoSecundarios(AgentePoliticoCadastroModelView agentePoliticoCadastroModelView) {
        EsMensagens esMensagens = new EsMensagens();

        boolean erroCodLocal = false;
        boolean erroDtInicio = false;
        boolean erroData = false;

        for (LocalTrabalhoModelView view : agentePoliticoCadastroModelView.getListLocalTrabalho()) {
            if (!view.getTpAction().equals(TpActionType.INSERT) && !view.getTpAction().equals(TpActionType.UPDATE)) {
                continue;
            }
            if (view.getCodLocal() == null && !erroCodLocal) {
                esMensagens.adicionarNovoErroNaoNulo("Código Local (Aba - Lotação)");
                erroCodLocal = true;
            }
            if (view.getDataInicio() == null && !erroDtInicio) {
                esMensagens.adicionarNovoErroNaoNulo("Data Início (Aba - Lotação)");
                erroDtInicio = true;
            }
            if (view.getDataInicio() != null && view.getDataFim() != null) {
                // Both dates are moved to midnight before comparing, so a start and end on the
                // same day pass, and only a start on a later day than the end fails.
                if (TreatDate.ajustaHoraParaZeroHoras(view.getDataInicio())
                        .after(TreatDate.ajustaHoraParaZeroHoras(view.getDataFim())) && !erroData) {
                    esMensagens.adicionarNovoErro("Data Início não pode ser maior que Data Fim (Aba - Lotação)");
                    erroData = true;
                }
            }
        }
        return esMensagens;
    }

    /**
     * Returns false when no supervisor is set; otherwise it loads the supervisor and compares that
     * record's physical-person code with codPessoa, which must then be non-null.
     */
    private boolean pessoaSupervisorIgualPessoaPublicaCadastro(Integer codPessoa, Integer idPessoaPublicaSupervisor) {
        if (idPessoaPublicaSupervisor == null) {
            return false;
        }
        SrhPessoaPublicaModel pessoaPublicaModel = (SrhPessoaPublicaModel) dao.find(SrhPessoaPublicaModel.class, idPessoaPublicaSupervisor);
        if (codPessoa.equals(pessoaPublicaModel.getPessoaFisica().getCodPessoa())) {
            return true;
        }
        return false;
    }

    /**
     * A null collection has no duplicates. Otherwise the helper is called for each item and the
     * first true result ends the search.
     */
    private boolean existeAdicionalTempoServicoDuplicado(Collection<SrhServidorAtsModel> servidorAtsCollection) {
        if (servidorAtsCollection == null) {
            return false;
        }
        for (SrhServidorAtsModel ats : servidorAtsCollection) {
            if (this.existeAdicionalTempoServicoDuplicadoNaLista(ats, servidorAtsCollection)) {
                return true;
            }
        }
        return false;
    }

    private Boolean existeAdicionalTempoServicoDuplicadoNaLista(
            SrhServidorAtsModel ats, Collection<SrhServidorAtsModel> servidorAtsCollection) {
        // First test: a new (INSERT) item whose id matches an item marked IGNORE in the same
        // collection counts as a duplicate.
        if (TpActionType.INSERT.equals(ats.getTpAction())
                && ats.getAdicionalTempoServico().getIdAdicionalTempoServico() != null) {
            for (SrhServidorAtsModel adicionalTempoServico : servidorAtsCollection) {
                // The id comparison uses intValue on both sides, so two different Integer objects
                // with the same value match.
                if (TpActionType.IGNORE.equals(adicionalTempoServico.getTpAction())
                        && adicionalTempoServico.getAdicionalTempoServico().getIdAdicionalTempoServico() != null
                        && ats.getAdicionalTempoServico().getIdAdicionalTempoServico()
                        .intValue() == adicionalTempoServico.getAdicionalTempoServico().getIdAdicionalTempoServico().intValue()) {
                    return true;
                }
            }
        }

        // Second test: it counts INSERT items sharing each INSERT item's id. For example, two
        // inserts with id 5 give a count of 2 (the item matches itself once), which is a
        // duplicate. This loop scans the whole collection whatever ats is.
        for (SrhServidorAtsModel atsUm : servidorAtsCollection) {
            Integer quantidadeDeItensNovosIguais = 0;
            if (TpActionType.INSERT.equals(atsUm.getTpAction())
                    && atsUm.getAdicionalTempoServico().getIdAdicionalTempoServico() != null) {
                for (SrhServidorAtsModel atsDois : servidorAtsCollection) {
                    if (TpActionType.INSERT.equals(atsDois.getTpAction())
                            && atsDois.getAdicionalTempoServico().getIdAdicionalTempoServico() != null
                            && atsUm.getAdicionalTempoServico().getIdAdicionalTempoServico()
                            .intValue() == atsDois.getAdicionalTempoServico().getIdAdicionalTempoServico().intValue()) {
                        quantidadeDeItensNovosIguais++;
                    }
                }

                if (quantidadeDeItensNovosIguais > 1) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean existeCodigoAdicionalTempoServicoDuplicado(Collection<SrhServidorAtsModel> servidorAtsCollection) {
        if (servidorAtsCollection == null) {
            return false;
        }
        // Each item's AdicionalTempoServico is replaced by the entity loaded from its id, so
        // codigo is filled in for the comparison below. The replacement stays in the caller's
        // collection after validation.
        AdicionalTempoServicoBO aBO = new AdicionalTempoServicoBO(dao);
        for (SrhServidorAtsModel ats : servidorAtsCollection) {
            ats.setAdicionalTempoServico(aBO
                    .getAdicionalPorId(ats.getAdicionalTempoServico().getIdAdicionalTempoServico()));
        }
        for (SrhServidorAtsModel ats : servidorAtsCollection) {
            if (this.existeCodigoAdicionalTempoServicoDuplicadoNaLista(ats, servidorAtsCollection)) {
                return true;
            }
        }
        return false;
    }

    private Boolean existeCodigoAdicionalTempoServicoDuplicadoNaLista(
            SrhServidorAtsModel ats, Collection<SrhServidorAtsModel> servidorAtsCollection) {
        // Only INSERT items with a loaded entity and an id are tested. They are compared with
        // IGNORE items, and with INSERT items whose id passes the != test, so ats is not compared
        // with itself.
        if (ats.getAdicionalTempoServico() != null
                && TpActionType.INSERT.equals(ats.getTpAction())
                && ats.getAdicionalTempoServico().getIdAdicionalTempoServico() != null) {
            for (SrhServidorAtsModel adicionalTempoServico : servidorAtsCollection) {
                if (TpActionType.IGNORE.equals(adicionalTempoServico.getTpAction())
                        || (TpActionType.INSERT.equals(adicionalTempoServico.getTpAction())
                        && adicionalTempoServico.getAdicionalTempoServico().getIdAdicionalTempoServico() != ats.getAdicionalTempoServico().getIdAdicionalTempoServico())) {
                    // Codes are compared with equals, so ats's codigo must be non-null. An IGNORE
                    // item with the same id also shares the code, so an id duplicate reports this
                    // message as well.
                    if (ats.getAdicionalTempoServico().getCodigo()
                            .equals(adicionalTempoServico.getAdicionalTempoServico().getCodigo())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
