/*
 * Validates the registration form for a temporary worker under the special regime and gathers
 * every problem found into one EsMensagens result rather than stopping at the first error. The
 * public validar method builds that result. It delegates the common public-person, work-schedule,
 * health-plan and assignment checks to other validators, and adds the checks specific to this
 * regime through the private helpers below. Duplicate checks for the length-of-service additional
 * rely on the entity lookups done here, and the code-duplicate helper overwrites each entry's
 * additional with a freshly loaded one. The static validarJornadaTrabalho stands apart and needs
 * no instance.
 */
package es.solbetra.controlador.cadastro.pessoapublica.temporarioregimeespecial;

import es.base.TpActionType;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.common.dao.DaoBase;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.controlador.cadastro.pessoapublica.CadastroPessoaPublicaValidador;
import es.solbetra.controlador.cadastro.pessoapublica.JornadaTrabalhoValidador;
import es.solbetra.controlador.cadastro.pessoapublica.LocalTrabalhoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PeriodoAtuacaoPandemiaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPlanoSaudeVigenciaValidador;
import es.solbetra.controlador.cadastro.pessoapublica.ValidarDadosCessaoPessoaPublica;
import es.solbetra.controlador.tabelas.tipoadicionaltemposervico.bo.AdicionalTempoServicoBO;
import es.solbetra.model.SrhJornadaTrabPessoaPublicaModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorAtsModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpSegmentoAtuacaoSiopeType;
import es.solbetra.types.esocial.TpEsocialContratoTrabalhoType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;
import es.solbetra.types.remessa.siope.TpCategoriaProfissionalSiopeType;

import java.util.Collection;
import java.util.Date;

public class CadastroTemporarioRegimeEspecialValidador {

    /**
     * Data access shared by every lookup in this class and handed on to the delegated validators
     * and business objects.
     */
    private DaoBase dao;

    /**
     * System parameters, loaded once in the constructor and reused by each call to validar through
     * CadastroPessoaPublicaValidador.
     */
    private SrhParametroModel parametroSistemaSRH;

    /**
     * Loads the system parameters right away, so building a validator already needs a working dao.
     */
    public CadastroTemporarioRegimeEspecialValidador(DaoBase dao) {
        this.dao = dao;
        parametroSistemaSRH = new SrhParameterSystemBO(dao).carregarParametros();
    }

    /**
     * Runs every check in a fixed order and appends each result, so messages come back in that
     * order and errors from different tabs are mixed in one list.
     */
    public EsMensagens validar(TemporarioRegimeEspecialCadastroModelView temporarioCadastroModelView) {
        EsMensagens esMensagens = new EsMensagens();

        // The stored public person is loaded only when the form carries an id, as when editing;
        // for a new registration pp stays null and the common validator receives null.
        SrhPessoaPublicaModel pp = null;
        if (temporarioCadastroModelView.getIdPessoaPublica() != null) {
            pp = (SrhPessoaPublicaModel) dao.buscar(SrhPessoaPublicaModel.class, temporarioCadastroModelView.getIdPessoaPublica());
        }

        CadastroPessoaPublicaValidador cadastroPessoaPublicaValidador = new CadastroPessoaPublicaValidador(dao, parametroSistemaSRH);
        esMensagens.adicionar(cadastroPessoaPublicaValidador.validar(temporarioCadastroModelView, pp, TipoPessoaPublicaType.TEMPORARIO_REGIME_ESPECIAL));

        // Checks that the eSocial tab fields are filled, with the raw values passed one by one;
        // the conditional eSocial rules are checked separately in validaEsocial.
        esMensagens.adicionar(cadastroPessoaPublicaValidador
                .validarAbaEsocialPreenchida(temporarioCadastroModelView.getIdEsocialCategoriaTrabalhadorTabela1(),
                        temporarioCadastroModelView.getTpEsocialRegimeTrabalhista(),
                        temporarioCadastroModelView.getTpEsocialContratoTrabalho(),
                        temporarioCadastroModelView.getTpEsocialRegimeJornada(),
                        temporarioCadastroModelView.getDtOpcaoFGTS(),
                        temporarioCadastroModelView.getTpEsocialClausulaAssecuratoria(),
                        temporarioCadastroModelView.getIndicacaoContratacao()));

        if (temporarioCadastroModelView.getDtNomeacao() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Data de nomeação");
        }
        if (temporarioCadastroModelView.getDtExercicio() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Data de exercício");
        }
        // An end date is required only when the contract type is fixed term defined in days; any
        // other type, or no type, skips this check.
        if (temporarioCadastroModelView.getTpEsocialContratoTrabalho() != null &&
                TpEsocialContratoTrabalhoType.PRAZO_DETERMINADO_EM_DIAS.equals(temporarioCadastroModelView.getTpEsocialContratoTrabalho()) &&
                temporarioCadastroModelView.getDataTerminoContrato() ==null) {
            esMensagens.adicionarNovoErroNaoNulo("Data Término do Contrato");
        }
        // The training check against the chosen position runs only when a position is given, so a
        // missing position yields just the required-field error.
        if (temporarioCadastroModelView.getIdSrhCargo() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Cargo");
        }else{
            esMensagens.adicionar(new SrhPessoaPublicaBO(dao).validarFormacaoCargoFormacaoPessoaFisica(
                    temporarioCadastroModelView.getCodPessoa(), temporarioCadastroModelView.getIdSrhCargo()));
        }
        if (temporarioCadastroModelView.getIdCargaHoraria() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Carga Horária");
        }
        if (temporarioCadastroModelView.getIdNivelSalarial() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Nível Salarial");
        }
        if (temporarioCadastroModelView.getIdOcupacao() == null) {
            esMensagens.adicionarNovoErroNaoNulo("CBO");
        }
        if (temporarioCadastroModelView.getCategoriaProfissionalSiope() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Categoria Profissional Siope");
        }

        // The admission process year must fall between 1900 and the current year, both inclusive:
        // 1899 fails, 1900 passes, and the year after the current one fails; a null year is not
        // checked.
        if ((temporarioCadastroModelView.getExercicioProcessoAdmissao() != null) && ((temporarioCadastroModelView.getExercicioProcessoAdmissao().intValue() < 1900) || (temporarioCadastroModelView.getExercicioProcessoAdmissao().intValue() > TreatDate.getYear(new Date()).intValue()))) {
            esMensagens.adicionarNovoErro("TCE - Exercício Processo Admissão inválido (Válidos de 1900 a Ano corrente)");
        }

        if (temporarioCadastroModelView.getTpAdmissaoRais() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Tipo de admissão");
        }
        if (temporarioCadastroModelView.getTpVinculoRais() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Tipo de Vínculo");
        }

        // Both duplicate checks read the same collection; the code check that follows replaces
        // each entry's additional with the one loaded by id, so it must see the collection after
        // this id-based check.
        if (existeAdicionalTempoServicoDuplicado(temporarioCadastroModelView.getServidorAtsCollection())){
            esMensagens.adicionarNovoErro("Adicional Tempo de Serviço - Registros duplicados");
        }

        if(existeCodigoAdicionalTempoServicoDuplicado(temporarioCadastroModelView.getServidorAtsCollection())){
            esMensagens.adicionarNovoErro("Adicional Tempo de Serviço - Código duplicados");
        }

        esMensagens.adicionar(new JornadaTrabalhoValidador().validar(temporarioCadastroModelView.getJornadasTrabalho()));

        // Rejects a supervisor whose underlying physical person is the same as the person being
        // registered.
        if(pessoaSupervisorIgualPessoaPublicaCadastro(temporarioCadastroModelView.getCodPessoa(), temporarioCadastroModelView.getIdPessoaPublicaSupervisor())){
            esMensagens.adicionarNovoErro("Pessoa supervisor não pode ser igual a pessoa cadastrada.");
        }

        esMensagens.adicionar(new PessoaPlanoSaudeVigenciaValidador().validar(temporarioCadastroModelView.getPlanosSaudeVigencias()));
        esMensagens.adicionar(validaLocalTrabalhoSecundarios(temporarioCadastroModelView));
        esMensagens.adicionar(validaPeriodoAtuacaoPandemia(temporarioCadastroModelView));

        // SIOPE and eSocial rules come after the common ones, so their messages close the list
        // before the assignment checks.
        esMensagens.adicionar(validaSiope(temporarioCadastroModelView));

        esMensagens.adicionar(validaEsocial(temporarioCadastroModelView));

        //Validação dados cessão
        esMensagens.adicionar(new ValidarDadosCessaoPessoaPublica(dao).validarTemporarioRegimeEspecial(temporarioCadastroModelView));

        return esMensagens;
    }

    /**
     * Applies two conditional eSocial rules that only matter once a contract type is chosen; with
     * no contract type neither rule runs.
     */
    private EsMensagens validaEsocial(TemporarioRegimeEspecialCadastroModelView formulario) {
        EsMensagens esMensagens = new EsMensagens();

        if (formulario.getTpEsocialContratoTrabalho() != null){
            // Under the CLT regime, either fixed-term contract type (in days, or tied to an event)
            // requires the assurance clause.
            if (formulario.getTpEsocialRegimeTrabalhista() != null &&
                    formulario.getTpEsocialRegimeTrabalhista().equals(TpEsocialRegimeTrabalhistaType.CLT) &&
                    (formulario.getTpEsocialContratoTrabalho().equals(TpEsocialContratoTrabalhoType.PRAZO_DETERMINADO_VINCULADO_OCORRÊNCIA_FATO) ||
                            formulario.getTpEsocialContratoTrabalho().equals(TpEsocialContratoTrabalhoType.PRAZO_DETERMINADO_EM_DIAS)) &&
                    formulario.getTpEsocialClausulaAssecuratoria() == null ) {
                esMensagens.adicionarNovoErro("Aba eSocial - Campo Cláusula Assecuratória é de prennchimento obrigatório quando Tipo Contrato de Trabalho for igual 'Prazo determinado, definido em dias' ou 'Prazo determinado, vinculado à ocorrência de um fato'.");
            }
            // The event-bound fixed-term type requires the hiring indication whatever the regime;
            // null and the empty string both count as missing.
            if (formulario.getTpEsocialContratoTrabalho().equals(TpEsocialContratoTrabalhoType.PRAZO_DETERMINADO_VINCULADO_OCORRÊNCIA_FATO) &&
                    (formulario.getIndicacaoContratacao() == null || formulario.getIndicacaoContratacao().equals(""))) {
                esMensagens.adicionarNovoErro("Aba eSocial - Campo Indicação da Contratação é de prennchimento obrigatório quando Tipo Contrato de Trabalho for igual 'Prazo determinado, vinculado à ocorrência de um fato'.");
            }
        }
        return esMensagens;
    }

    /**
     * Returns no messages for the exempt categories, otherwise requires a segment of activity and
     * at least one professional qualification flag; both errors can appear together.
     */
    private EsMensagens validaSiope(TemporarioRegimeEspecialCadastroModelView empregadoPublicoCadastroModelView) {
        EsMensagens esMensagens = new EsMensagens();

        // Categories at ordinal positions 0, 14, 15 and 16 skip every rule below; a null category
        // is not exempt and goes on to the segment check.
        if(this.ehCategoriaProfissionalSiopeEspecifica(empregadoPublicoCadastroModelView.getCategoriaProfissionalSiope(), 0, 14, 15, 16)){
            return esMensagens;
        }
        /*
         * Se for uma categoria especifica, a regra abaixo não será verificada
         */
        if((empregadoPublicoCadastroModelView.getTpSegmentoAtuacaoSiope() == null) || (empregadoPublicoCadastroModelView.getTpSegmentoAtuacaoSiope().equals(TpSegmentoAtuacaoSiopeType.NAO_ENUMERADO))){
            esMensagens.adicionarNovoErro("Para a categoria profissional cadastrada é obrigatório o campo seleção Segmento de Atuação.");
        }
        // Each qualification flag below returns as soon as it is true; a null or false flag falls
        // through to the next one.
        if((empregadoPublicoCadastroModelView.getEhProfessorHabilitadoNivelMedioOuSuperior() != null) && (empregadoPublicoCadastroModelView.getEhProfessorHabilitadoNivelMedioOuSuperior().equals(true))){
            return esMensagens;
        }
        if((empregadoPublicoCadastroModelView.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado() != null) && (empregadoPublicoCadastroModelView.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado().equals(true))){
            return esMensagens;
        }
        if((empregadoPublicoCadastroModelView.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim() != null) && (empregadoPublicoCadastroModelView.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim().equals(true))){
            return esMensagens;
        }
        if((empregadoPublicoCadastroModelView.getEhProfissionalComNotorioSaber() != null) && (empregadoPublicoCadastroModelView.getEhProfissionalComNotorioSaber().equals(true))){
            return esMensagens;
        }
        if((empregadoPublicoCadastroModelView.getEhProfissionalGraduadosComPedagogica() != null) && (empregadoPublicoCadastroModelView.getEhProfissionalGraduadosComPedagogica().equals(true))){
            return esMensagens;
        }
        if((empregadoPublicoCadastroModelView.getEhPrestacaoServicosPsicologia() != null) && (empregadoPublicoCadastroModelView.getEhPrestacaoServicosPsicologia().equals(true))){
            return esMensagens;
        }
        if((empregadoPublicoCadastroModelView.getEhPrestacaoServicoSocial() != null) && (empregadoPublicoCadastroModelView.getEhPrestacaoServicoSocial().equals(true))){
            return esMensagens;
        }
        if((empregadoPublicoCadastroModelView.getEhSiopeOutrosLdb() != null) && (empregadoPublicoCadastroModelView.getEhSiopeOutrosLdb().equals(true))){
            return esMensagens;
        }
        if((empregadoPublicoCadastroModelView.getEhSiopeOutrosLeiTrezeNoveTres() != null) && (empregadoPublicoCadastroModelView.getEhSiopeOutrosLeiTrezeNoveTres().equals(true))){
            return esMensagens;
        }

        // Reached only when none of the nine qualification flags is true.
        esMensagens.adicionarNovoErro("Para a categoria profissional cadastrada é obrigatório a seleção de ao menos uma Qualificação Profissional.");
        return esMensagens;
    }

    /**
     * Matches the enum by its ordinal position, so reordering the constants of
     * TpCategoriaProfissionalSiopeType changes which categories match; for example an ordinal of
     * 14 matches the list 0, 14, 15, 16 and returns true.
     */
    private boolean ehCategoriaProfissionalSiopeEspecifica(TpCategoriaProfissionalSiopeType tipo, Integer... listTipo) {
        if(tipo == null){
            return false;
        }
        for (Integer tp : listTipo) {
            if(tipo.ordinal() == tp){
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the secondary work locations in the Lotação tab, reporting each kind of error at most
     * once however many rows share it.
     */
    private EsMensagens validaLocalTrabalhoSecundarios(TemporarioRegimeEspecialCadastroModelView empregadoPublicoCadastroModelView) {
        EsMensagens esMensagens = new EsMensagens();

        boolean erroCodLocal = false;
        boolean erroDtInicio = false;
        boolean erroData = false;

        for (LocalTrabalhoModelView view : empregadoPublicoCadastroModelView.getListLocalTrabalho()) {
            // Only rows being inserted or updated are checked; rows with any other action are left
            // as they stand.
            if (!view.getTpAction().equals(TpActionType.INSERT) && !view.getTpAction().equals(TpActionType.UPDATE)) {
                continue;
            }
            if (view.getCodLocal() == null) {
                // The flag keeps a second row without a code from adding the same message again.
                if (!erroCodLocal) {
                    esMensagens.adicionarNovoErroNaoNulo("Código Local (Aba - Lotação)");
                    erroCodLocal = true;
                }
            }
            if (view.getDataInicio() == null) {
                if (!erroDtInicio) {
                    esMensagens.adicionarNovoErroNaoNulo("Data Início (Aba - Lotação)");
                    erroDtInicio = true;
                }
            }
            // Both dates are set to midnight before comparing, so only the day counts: a start at
            // 10:00 and an end at 08:00 on the same day pass, while a start one day after the end
            // fails.
            if ((view.getDataInicio() != null) && (view.getDataFim() != null) && (TreatDate.ajustaHoraParaZeroHoras(view.getDataInicio()).after(TreatDate.ajustaHoraParaZeroHoras(view.getDataFim())))) {
                if (!erroData) {
                    esMensagens.adicionarNovoErro("Data Início não pode ser maior que Data Fim (Aba - Lotação)");
                    erroData = true;
                }
            }
        }
        return esMensagens;
    }

    /**
     * Loads the supervisor's public-person record and compares its physical-person code with the
     * code of the person being registered; no supervisor means no conflict.
     */
    private boolean pessoaSupervisorIgualPessoaPublicaCadastro(Integer codPessoa, Integer idPessoaPublicaSupervisor) {
        if(idPessoaPublicaSupervisor ==null){
            return false;
        }
        SrhPessoaPublicaModel pessoaPublicaModel = (SrhPessoaPublicaModel) dao.find(SrhPessoaPublicaModel.class, idPessoaPublicaSupervisor);
        if(codPessoa.equals(pessoaPublicaModel.getPessoaFisica().getCodPessoa())){
            return true;
        }
        return false;
    }


    /**
     * Reports true as soon as any entry finds a duplicate additional id; a null collection has no
     * duplicates.
     */
    private boolean existeAdicionalTempoServicoDuplicado(Collection<SrhServidorAtsModel> servidorAtsCollection) {
        if(servidorAtsCollection == null){
            return false;
        }
        for (SrhServidorAtsModel ats : servidorAtsCollection) {
            if(existeAdicionalTempoServicoDuplicadoNaLista(ats, servidorAtsCollection)){
                return true;
            }
        }
        return false;
    }

    /**
     * Compares additional ids rather than codes, in two passes over the whole collection.
     */
    private Boolean existeAdicionalTempoServicoDuplicadoNaLista(SrhServidorAtsModel ats, Collection<SrhServidorAtsModel> servidorAtsCollection) {
        // First pass: a new entry clashes with an entry marked IGNORE that has the same additional
        // id; entries without an id are skipped on both sides.
        if(TpActionType.INSERT.equals(ats.getTpAction()) && ats.getAdicionalTempoServico().getIdAdicionalTempoServico() != null){
            for (SrhServidorAtsModel adicionalTempoServico : servidorAtsCollection) {
                if(TpActionType.IGNORE.equals(adicionalTempoServico.getTpAction()) && adicionalTempoServico.getAdicionalTempoServico().getIdAdicionalTempoServico() != null){
                    if(ats.getAdicionalTempoServico().getIdAdicionalTempoServico().intValue() == adicionalTempoServico.getAdicionalTempoServico().getIdAdicionalTempoServico().intValue()){
                        return true;
                    }
                }
            }
        }

        // Second pass: for each new entry, counts the new entries with the same id, itself
        // included; for example two new entries with id 7 each count 2, which is above 1, so the
        // result is true.
        for (SrhServidorAtsModel atsUm : servidorAtsCollection) {
            Integer quantidadeDeItensNovosIguais = 0;
            if(TpActionType.INSERT.equals(atsUm.getTpAction()) && atsUm.getAdicionalTempoServico().getIdAdicionalTempoServico() != null){
                for (SrhServidorAtsModel atsDois : servidorAtsCollection) {
                    if(TpActionType.INSERT.equals(atsDois.getTpAction()) && atsDois.getAdicionalTempoServico().getIdAdicionalTempoServico() != null){
                        if(atsUm.getAdicionalTempoServico().getIdAdicionalTempoServico().intValue() == atsDois.getAdicionalTempoServico().getIdAdicionalTempoServico().intValue()){
                            quantidadeDeItensNovosIguais++;
                        }
                    }
                }
                if(quantidadeDeItensNovosIguais > 1){
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Loads each entry's additional by id, then checks for codes repeated across different
     * additionals.
     */
    private boolean existeCodigoAdicionalTempoServicoDuplicado(Collection<SrhServidorAtsModel> servidorAtsCollection) {
        if(servidorAtsCollection == null){
            return false;
        }

        AdicionalTempoServicoBO aBO = new AdicionalTempoServicoBO(dao);
        // Replaces every entry's additional with the one loaded through AdicionalTempoServicoBO,
        // so the code field is filled for the comparison below; the entries in the caller's
        // collection are changed in place.
        for (SrhServidorAtsModel ats : servidorAtsCollection) {
            ats.setAdicionalTempoServico(aBO.getAdicionalPorId(ats.getAdicionalTempoServico().getIdAdicionalTempoServico()));
        }

        for (SrhServidorAtsModel atsUm : servidorAtsCollection) {
            if(existeCodigoAdicionalTempoServicoDuplicadoNaLista(atsUm, servidorAtsCollection)){
                return true;
            }
        }
        return false;
    }

    /**
     * A new entry with an id clashes when another entry marked IGNORE, or another new entry for a
     * different additional, has the same code.
     */
    private Boolean existeCodigoAdicionalTempoServicoDuplicadoNaLista(SrhServidorAtsModel atsUm, Collection<SrhServidorAtsModel> servidorAtsCollection) {
        if(atsUm.getAdicionalTempoServico() != null && TpActionType.INSERT.equals(atsUm.getTpAction()) && atsUm.getAdicionalTempoServico().getIdAdicionalTempoServico() != null){
            for (SrhServidorAtsModel adicionalTempoServico : servidorAtsCollection) {
                // Compara com registros já existentes ou com outros registros novos de adicional diferente
                if(TpActionType.IGNORE.equals(adicionalTempoServico.getTpAction())
                        || (TpActionType.INSERT.equals(adicionalTempoServico.getTpAction())
                        && adicionalTempoServico.getAdicionalTempoServico().getIdAdicionalTempoServico() != atsUm.getAdicionalTempoServico().getIdAdicionalTempoServico())){
                    if(atsUm.getAdicionalTempoServico().getCodigo().equals(adicionalTempoServico.getAdicionalTempoServico().getCodigo())){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Validates the pandemic activity periods and, when any error is found, puts a heading message
     * in front of them.
     */
    private EsMensagens validaPeriodoAtuacaoPandemia(TemporarioRegimeEspecialCadastroModelView temporarioCadastroModelView) {
        EsMensagens esMensagens = new EsMensagens();
        // A one-based position in the full list, counting deleted rows too, so the numbers in
        // messages match the rows as the user sees them.
        int contadorPeriodo = 0;
        boolean possuiPeriodoEmAberto = false;
        for (PeriodoAtuacaoPandemiaModelView periodo : temporarioCadastroModelView.getListPeriodoAtuacaoPandemia()) {
            contadorPeriodo++;
            if(TpActionType.DELETE.equals(periodo.getTpAction())){
                continue;
            }
            // A period without a start date is reported and skips both the range check and the
            // overlap comparison.
            if(periodo.getDataInicio() == null){
                esMensagens.adicionarNovoErroNaoNulo("    - Período "+contadorPeriodo+" data início atuação pandemia");
                continue;
            }
            Date dtInicio = periodo.getDataInicio();
            Date dtFinal = null;
            // An open period ends today for the checks; only one such period is allowed.
            if(periodo.getDataFim() == null){
                if(possuiPeriodoEmAberto){
                    // A second open period replaces the messages gathered so far with this single
                    // error and ends the loop.
                    esMensagens = new EsMensagens().adicionarNovoErro("    - Só pode existir somente 1 período com data fim em aberto.");
                    break;
                }
                possuiPeriodoEmAberto = true;
                dtFinal = new Date();
            }else{
                dtFinal = periodo.getDataFim();
            }
            Periodo p = new Periodo(dtInicio, dtFinal);
            // Periodo decides whether the start comes after the end.
            if(p.ehPeriodoValido() ==false){
                esMensagens.adicionarNovoErroNaoNulo("    - Período "+contadorPeriodo+" data início não pode ser maior que data fim");
            }

            // Comparar o período com todos os períodos em seguida
            int contadorPeriodosValidos = 1;
            // The list is zero-based, so starting at contadorPeriodo begins with the row right
            // after the current one; each pair is compared once.
            for(int i = contadorPeriodo; i < temporarioCadastroModelView.getListPeriodoAtuacaoPandemia().size(); i++){
                PeriodoAtuacaoPandemiaModelView registroComparar = temporarioCadastroModelView.getListPeriodoAtuacaoPandemia().get(i);
                if(registroComparar.getTpAction().equals(TpActionType.DELETE)){
                    continue;
                }
                // The second number in the message counts from 1 and rises only for rows that are
                // not deleted, so it is not the later row's list position.
                contadorPeriodosValidos++;
                // A later period with no end is also treated as ending today.
                Periodo comparar = new Periodo(registroComparar.getDataInicio(), (registroComparar.getDataFim() == null) ? new Date() : registroComparar.getDataFim());
                if(p.intersectaCom(comparar)){
                    esMensagens.adicionarNovoErro("    - Período "+contadorPeriodo+" intersecta com o período "+contadorPeriodosValidos+".");
                }
            }
        }
        // The heading is added first, then the gathered errors, so the heading always comes before
        // the details.
        if(esMensagens.contemAvisoOuErro()){
            EsMensagens titulo = new EsMensagens();
            titulo.adicionarNovoErro("(Aba Informações) - Período atuação pandemia COVID-19");
            titulo.adicionar(esMensagens);
            esMensagens = titulo;
        }
        return esMensagens;
    }

    /**
     * Requires at least one work schedule in the Horário tab and checks that each one has both a
     * schedule id and a weekday; null and empty lists both fail.
     */
    public static EsMensagens validarJornadaTrabalho(TemporarioRegimeEspecialCadastroModelView servidor) {
        EsMensagens esMensagens = new EsMensagens();
        if(servidor.getJornadasTrabalho() ==null || servidor.getJornadasTrabalho().isEmpty()){
            esMensagens.adicionarNovoErro("É obrigatório informar pelo menos uma jornada de trabalho na aba Horário.");
            return esMensagens;
        }
        // Stops at the first incomplete schedule, so the incomplete-schedule message appears at
        // most once.
        for (SrhJornadaTrabPessoaPublicaModel jornada : servidor.getJornadasTrabalho()) {
            if(jornada.getJornadaTrabalho().getIdJornadaTrabalho() == null
                    || jornada.getTpDiaSemana() == null){
                esMensagens.adicionarNovoErro("Jornada de trabalho com preenchimento incompleto na aba Horário.");
                break;
            }

        }

        return esMensagens;
    }
}
