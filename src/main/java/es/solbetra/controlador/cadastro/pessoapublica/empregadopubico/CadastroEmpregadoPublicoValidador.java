/*
 * Validates the registration form of a public employee and gathers every problem into one
 * EsMensagens instead of stopping at the first. The constructor loads the system parameters once
 * through the DAO. validar then runs the shared public-person checks with those parameters and its
 * own required-field checks. After that comes a chain of private checks for work locations,
 * pandemic periods, Siope categories, eSocial contract fields and the service-time additions. The
 * DAO is shared by all of these for lookups, and the service-time code check also writes reloaded
 * records back into the form's collection.
 */
package es.solbetra.controlador.cadastro.pessoapublica.empregadopubico;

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
import es.solbetra.controlador.cadastro.util.CboValidador;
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

public class CadastroEmpregadoPublicoValidador {

    /**
     * DAO used for every lookup in this class and passed on to the helper validators and business
     * objects built in validar.
     */
    private DaoBase dao;

    /**
     * System parameters are read once in the constructor, so a validator instance keeps the values
     * it saw when created; each validar call passes them to CadastroPessoaPublicaValidador.
     */
    private SrhParametroModel parametroSistemaSRH;

    public CadastroEmpregadoPublicoValidador(DaoBase dao) {
        this.dao = dao;
        this.parametroSistemaSRH = new SrhParameterSystemBO(dao).carregarParametros();
    }

    /**
     * Runs every check in a fixed order and returns the combined messages; a missing field never
     * stops later checks, so one call reports all errors at once. The work-location and
     * pandemic-period lists from the form are iterated without a null test, so they must be
     * present.
     */
    public EsMensagens validar(EmpregadoPublicoCadastroModelView empregadoPublicoCadastroModelView) {
        EsMensagens esMensagens = new EsMensagens();
        SrhPessoaPublicaModel pp = null;

        // The stored public person is loaded only when the form carries an id; for a new
        // registration pp stays null and is passed on to the shared validator as such.
        if (empregadoPublicoCadastroModelView.getIdPessoaPublica() != null) {
            pp = (SrhPessoaPublicaModel) dao.buscar(SrhPessoaPublicaModel.class, empregadoPublicoCadastroModelView.getIdPessoaPublica());
        }

        CadastroPessoaPublicaValidador cadastroPessoaPublicaValidador = new CadastroPessoaPublicaValidador(dao, parametroSistemaSRH);
        esMensagens.adicionar(cadastroPessoaPublicaValidador.validar(empregadoPublicoCadastroModelView, pp, TipoPessoaPublicaType.EMPREGADO_PUBLICO));
        // eSocial tab fields are checked together by the shared validator; the contract-type rules
        // specific to this class follow later in validaEsocial.
        esMensagens.adicionar(cadastroPessoaPublicaValidador.validarAbaEsocialPreenchida(empregadoPublicoCadastroModelView.getIdEsocialCategoriaTrabalhadorTabela1(), empregadoPublicoCadastroModelView.getTpEsocialRegimeTrabalhista(),
                empregadoPublicoCadastroModelView.getTpEsocialContratoTrabalho(), empregadoPublicoCadastroModelView.getTpEsocialRegimeJornada(), empregadoPublicoCadastroModelView.getDtOpcaoFGTS(),
                empregadoPublicoCadastroModelView.getTpEsocialClausulaAssecuratoria(), empregadoPublicoCadastroModelView.getIndicacaoContratacao()));

        if (empregadoPublicoCadastroModelView.getDtNomeacao() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Data de nomeação");
        }

        if (empregadoPublicoCadastroModelView.getDtExercicio() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Data de exercício");
        }

        // The contract end date is required only for a fixed term defined in days; other contract
        // types, and a missing contract type, skip this check.
        if ((empregadoPublicoCadastroModelView.getTpEsocialContratoTrabalho() != null)) {
            if (TpEsocialContratoTrabalhoType.PRAZO_DETERMINADO_EM_DIAS.equals(empregadoPublicoCadastroModelView.getTpEsocialContratoTrabalho()) &&
                empregadoPublicoCadastroModelView.getDataTerminoContrato() == null) {
                esMensagens.adicionarNovoErroNaoNulo("Data Término do Contrato");
            }
        }

        if (empregadoPublicoCadastroModelView.getIdSrhCargo() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Cargo");
        } else {
            // The cargo-versus-training check runs only when a cargo is chosen, so an empty cargo
            // yields just the required-field message and no lookup.
            esMensagens.adicionar(new SrhPessoaPublicaBO(dao).validarFormacaoCargoFormacaoPessoaFisica(empregadoPublicoCadastroModelView.getCodPessoa(), empregadoPublicoCadastroModelView.getIdSrhCargo()));
        }

        if (empregadoPublicoCadastroModelView.getIdCargaHoraria() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Carga Horária");
        }

        if (empregadoPublicoCadastroModelView.getIdNivelSalarial() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Nível Salarial");
        }

        if (empregadoPublicoCadastroModelView.getIdOcupacao() == null) {
            esMensagens.adicionarNovoErroNaoNulo("CBO");
        } else {
            // The CBO code is checked through the auxiliary session only when one was informed.
            esMensagens.adicionar(new CboValidador().validar(dao.getAuxSession(), empregadoPublicoCadastroModelView.getIdOcupacao()));
        }

        if (empregadoPublicoCadastroModelView.getCategoriaProfissionalSiope() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Categoria Profissional Siope");
        }

        // Accepts years from 1900 up to the current year, both inclusive, with the current year
        // taken from new Date(). For example, 1899 and next year are rejected while 1900 and this
        // year pass. A null year is not checked at all.
        if ((empregadoPublicoCadastroModelView.getExercicioProcessoAdmissao() != null) && (
                (empregadoPublicoCadastroModelView.getExercicioProcessoAdmissao() < 1900) || (empregadoPublicoCadastroModelView.getExercicioProcessoAdmissao() > TreatDate.getYear(new Date())))) {
            esMensagens.adicionarNovoErro("TCE - Exercício Processo Admissão inválido (Válidos de 1900 a Ano corrente)");
        }

        if (empregadoPublicoCadastroModelView.getTpAdmissaoRais() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Tipo de admissão");
        }

        if (empregadoPublicoCadastroModelView.getTpVinculoRais() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Tipo de Vínculo");
        }

        // Both duplicate checks receive the same collection; after the second one runs, each entry
        // holds the service-time addition reloaded by id through AdicionalTempoServicoBO.
        if (existeAdicionalTempoServicoDuplicado(empregadoPublicoCadastroModelView.getServidorAtsCollection())) {
            esMensagens.adicionarNovoErro("Adicional Tempo de Serviço - Registros duplicados");
        }

        if (existeCodigoAdicionalTempoServicoDuplicado(empregadoPublicoCadastroModelView.getServidorAtsCollection())) {
            esMensagens.adicionarNovoErro("Adicional Tempo de Serviço - Código duplicados");
        }

        esMensagens.adicionar(new JornadaTrabalhoValidador().validar(empregadoPublicoCadastroModelView.getJornadasTrabalho()));

        // Flagged only when a supervisor is chosen and that supervisor's natural person is the
        // very person being registered.
        if (pessoaSupervisorIgualPessoaPublicaCadastro(empregadoPublicoCadastroModelView.getCodPessoa(), empregadoPublicoCadastroModelView.getIdPessoaPublicaSupervisor())) {
            esMensagens.adicionarNovoErro("Pessoa supervisor não pode ser igual a pessoa cadastrada.");
        }

        esMensagens.adicionar(new PessoaPlanoSaudeVigenciaValidador().validar(empregadoPublicoCadastroModelView.getPlanosSaudeVigencias()));

        esMensagens.adicionar(validaLocalTrabalhoSecundarios(empregadoPublicoCadastroModelView));

        esMensagens.adicionar(validaPeriodoAtuacaoPandemia(empregadoPublicoCadastroModelView));

        esMensagens.adicionar(validaSiope(empregadoPublicoCadastroModelView));

        esMensagens.adicionar(validaEsocial(empregadoPublicoCadastroModelView));

        esMensagens.adicionar(new ValidarDadosCessaoPessoaPublica(dao).validarEmpregadoPublico(empregadoPublicoCadastroModelView));

        return esMensagens;
    }

    /**
     * Applies two eSocial rules that depend on the contract type; when no contract type is set,
     * neither rule runs and the result is empty.
     */
    private EsMensagens validaEsocial(EmpregadoPublicoCadastroModelView formulario) {
        EsMensagens esMensagens = new EsMensagens();

        if (formulario.getTpEsocialContratoTrabalho() != null) {
            // The assurance clause is required only when the labour regime is CLT and the contract
            // is one of the two fixed-term types; a null regime skips the rule.
            if (formulario.getTpEsocialRegimeTrabalhista() != null && formulario.getTpEsocialRegimeTrabalhista().equals(TpEsocialRegimeTrabalhistaType.CLT)
                    && (formulario.getTpEsocialContratoTrabalho().equals(TpEsocialContratoTrabalhoType.PRAZO_DETERMINADO_VINCULADO_OCORRÊNCIA_FATO)
                            || formulario.getTpEsocialContratoTrabalho().equals(TpEsocialContratoTrabalhoType.PRAZO_DETERMINADO_EM_DIAS))
                    && (formulario.getTpEsocialClausulaAssecuratoria() == null)) {
                esMensagens.adicionarNovoErro("Aba eSocial - Campo Cláusula Assecuratória é de prennchimento obrigatório quando Tipo Contrato de Trabalho for igual 'Prazo determinado, definido em dias' ou 'Prazo determinado, vinculado à ocorrência de um fato'.");
            }
            
            // For a fixed term tied to an event, the hiring indication is required regardless of
            // regime; an empty string counts as missing, while a string of spaces passes.
            if (formulario.getTpEsocialContratoTrabalho().equals(TpEsocialContratoTrabalhoType.PRAZO_DETERMINADO_VINCULADO_OCORRÊNCIA_FATO) && 
                (formulario.getIndicacaoContratacao() == null || formulario.getIndicacaoContratacao().equals(""))) {
                esMensagens.adicionarNovoErro("Aba eSocial - Campo Indicação da Contratação é de prennchimento obrigatório quando Tipo Contrato de Trabalho for igual 'Prazo determinado, vinculado à ocorrência de um fato'.");
            }
        }

        return esMensagens;
    }

    /**
     * Returns at most two errors. Categories in the exempt set return an empty result at once;
     * otherwise the segment must be set, and then at least one qualification flag must be TRUE.
     * The segment error is kept even when a later flag returns early, so a form with no segment
     * but a qualification flag gets only the segment error.
     */
    private EsMensagens validaSiope(EmpregadoPublicoCadastroModelView empregadoPublicoCadastroModelView) {
        EsMensagens esMensagens = new EsMensagens();

        // The exempt categories are picked by enum ordinal, so reordering or inserting constants
        // in TpCategoriaProfissionalSiopeType changes which categories skip the rest of this
        // method. A null category is not exempt.
        if (ehCategoriaProfissionalSiopeEspecifica(empregadoPublicoCadastroModelView.getCategoriaProfissionalSiope(), 0, 14, 15, 16)) {
            return esMensagens;
        }

        // NAO_ENUMERADO is treated the same as no selection.
        if (empregadoPublicoCadastroModelView.getTpSegmentoAtuacaoSiope() == null || empregadoPublicoCadastroModelView.getTpSegmentoAtuacaoSiope().equals(TpSegmentoAtuacaoSiopeType.NAO_ENUMERADO)) {
            esMensagens.adicionarNovoErro("Para a categoria profissional cadastrada é obrigatório o campo seleção Segmento de Atuação.");
        }

        // Each flag is tested against Boolean.TRUE, so null and FALSE both fall through; the first
        // TRUE flag ends the method with whatever was collected above.
        if (empregadoPublicoCadastroModelView.getEhProfessorHabilitadoNivelMedioOuSuperior() != null && empregadoPublicoCadastroModelView.getEhProfessorHabilitadoNivelMedioOuSuperior().equals(Boolean.TRUE)) {
            return esMensagens;
        }

        if (empregadoPublicoCadastroModelView.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado() != null &&
            empregadoPublicoCadastroModelView.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado().equals(Boolean.TRUE)) {
            return esMensagens;
        }

        if (empregadoPublicoCadastroModelView.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim() != null &&
            empregadoPublicoCadastroModelView.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim().equals(Boolean.TRUE)) {
            return esMensagens;
        }

        if (empregadoPublicoCadastroModelView.getEhProfissionalComNotorioSaber() != null && empregadoPublicoCadastroModelView.getEhProfissionalComNotorioSaber().equals(Boolean.TRUE)) {
            return esMensagens;
        }

        if (empregadoPublicoCadastroModelView.getEhProfissionalGraduadosComPedagogica() != null && empregadoPublicoCadastroModelView.getEhProfissionalGraduadosComPedagogica().equals(Boolean.TRUE)) {
            return esMensagens;
        }

        if (empregadoPublicoCadastroModelView.getEhPrestacaoServicosPsicologia() != null && empregadoPublicoCadastroModelView.getEhPrestacaoServicosPsicologia().equals(Boolean.TRUE)) {
            return esMensagens;
        }

        if (empregadoPublicoCadastroModelView.getEhPrestacaoServicoSocial() != null && empregadoPublicoCadastroModelView.getEhPrestacaoServicoSocial().equals(Boolean.TRUE)) {
            return esMensagens;
        }

        if (empregadoPublicoCadastroModelView.getEhSiopeOutrosLdb() != null && empregadoPublicoCadastroModelView.getEhSiopeOutrosLdb().equals(Boolean.TRUE)) {
            return esMensagens;
        }

        if (empregadoPublicoCadastroModelView.getEhSiopeOutrosLeiTrezeNoveTres() != null && empregadoPublicoCadastroModelView.getEhSiopeOutrosLeiTrezeNoveTres().equals(Boolean.TRUE)) {
            return esMensagens;
        }

        // Reached only when every qualification flag is null or FALSE.
        esMensagens.adicionarNovoErro("Para a categoria profissional cadastrada é obrigatório a seleção de ao menos uma Qualificação Profissional.");

        return esMensagens;
    }

    /**
     * Returns true when the ordinal of tipo equals any of the given numbers, comparing the int
     * ordinal against each unboxed Integer. For example, a constant at ordinal 14 with the list 0,
     * 14, 15, 16 matches on the second item. A null tipo returns false.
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
     * Tenta validar os dados da lista de Local Trabalho presentes no {@link EmpregadoPublicoCadastroModelView}.<br>
     * <p>
     * 
     * <ul>
     * <li>CodLocal deve ser informado;</li>
     * <li>DtInicio deve ser informado;</li>
     * <li>DtInicio não pode ser maior que DtFin.</li>
     * </ul>
     * 
     * @param empregadoPublicoCadastroModelView model.
     * @return EsMensagens
     */
    private EsMensagens validaLocalTrabalhoSecundarios(EmpregadoPublicoCadastroModelView empregadoPublicoCadastroModelView) {
        final EsMensagens esMensagens = new EsMensagens();

        boolean erroCodLocal = false;
        boolean erroDtInicio = false;
        boolean erroData = false;

        // Only rows being inserted or updated are checked, and any other action is skipped.
        // getTpAction must be non-null, since equals is called on it.
        for (LocalTrabalhoModelView view : empregadoPublicoCadastroModelView.getListLocalTrabalho()) {
            if (view.getTpAction().equals(TpActionType.INSERT) || view.getTpAction().equals(TpActionType.UPDATE)) {
                // Each flag keeps its error to one message however many rows fail, so three rows
                // without a local code give a single "Código Local" error.
                if (view.getCodLocal() == null && !erroCodLocal) {
                    esMensagens.adicionarNovoErroNaoNulo("Código Local (Aba - Lotação)");
                    erroCodLocal = true;
                }

                if (view.getDataInicio() == null && !erroDtInicio) {
                    esMensagens.adicionarNovoErroNaoNulo("Data Início (Aba - Lotação)");
                    erroDtInicio = true;
                }

                // Both dates are set to midnight before comparing, so only the day counts. A start
                // of 10:00 and an end of 08:00 on the same day pass, while a start one day after
                // the end fails.
                if ((view.getDataInicio() != null && view.getDataFim() != null)
                        && TreatDate.ajustaHoraParaZeroHoras(view.getDataInicio())
                                .after(TreatDate.ajustaHoraParaZeroHoras(view.getDataFim()))
                        && !erroData) {

                    esMensagens.adicionarNovoErro("Data Início não pode ser maior que Data Fim (Aba - Lotação)");
                    erroData = true;
                }
            }
        }

        return esMensagens;
    }

    /**
     * Loads the supervisor's public person by id and compares its natural person's code with the
     * code of the person being registered. A null supervisor id returns false without a lookup.
     * Otherwise codPessoa must be non-null, and the supervisor must be found with a natural
     * person, since their methods are called without a check.
     */
    private boolean pessoaSupervisorIgualPessoaPublicaCadastro(Integer codPessoa, Integer idPessoaPublicaSupervisor) {
        if (idPessoaPublicaSupervisor == null) {
            return false;
        }

        SrhPessoaPublicaModel pessoaPublicaModel = (SrhPessoaPublicaModel) dao.find(SrhPessoaPublicaModel.class, idPessoaPublicaSupervisor);

        if (codPessoa.equals(pessoaPublicaModel.getPessoaFisica().getCodPessoa())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true as soon as any entry reports a duplicate; a null collection has none.
     */
    private boolean existeAdicionalTempoServicoDuplicado(Collection<SrhServidorAtsModel> servidorAtsCollection) {
        if (servidorAtsCollection == null) {
            return false;
        }

        for (SrhServidorAtsModel ats : servidorAtsCollection) {
            if (existeAdicionalTempoServicoDuplicadoNaLista(ats, servidorAtsCollection)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Covers two cases. First, a new (INSERT) entry whose addition id matches an entry marked
     * IGNORE. Second, any two INSERT entries sharing an id: each INSERT entry counts the INSERT
     * entries with its id, itself included, so a count above one means a repeat. For example, ids
     * 5, 5 and 7, all INSERT, give counts 2, 2 and 1, returning true at the first. The second loop
     * scans the whole collection whatever ats is, and every entry needs a non-null addition.
     */
    private Boolean existeAdicionalTempoServicoDuplicadoNaLista(SrhServidorAtsModel ats, Collection<SrhServidorAtsModel> servidorAtsCollection) {
        if (TpActionType.INSERT.equals(ats.getTpAction()) && ats.getAdicionalTempoServico().getIdAdicionalTempoServico() != null) {
            for (SrhServidorAtsModel adicionalTempoServico : servidorAtsCollection) {
                if (TpActionType.IGNORE.equals(adicionalTempoServico.getTpAction()) &&
                    adicionalTempoServico.getAdicionalTempoServico().getIdAdicionalTempoServico() != null) {
                    if (ats.getAdicionalTempoServico().getIdAdicionalTempoServico().intValue() == adicionalTempoServico.getAdicionalTempoServico().getIdAdicionalTempoServico().intValue()) {
                        return true;
                    }
                }
            }
        }

        for (SrhServidorAtsModel atsUm : servidorAtsCollection) {
            Integer quantidadeDeItensNovosIguais = 0;
            if (TpActionType.INSERT.equals(atsUm.getTpAction()) && atsUm.getAdicionalTempoServico().getIdAdicionalTempoServico() != null) {
                for (SrhServidorAtsModel atsDois : servidorAtsCollection) {
                    if (TpActionType.INSERT.equals(atsDois.getTpAction()) && atsDois.getAdicionalTempoServico().getIdAdicionalTempoServico() != null) {
                        if (atsUm.getAdicionalTempoServico().getIdAdicionalTempoServico().intValue() == atsDois.getAdicionalTempoServico().getIdAdicionalTempoServico().intValue()) {
                            quantidadeDeItensNovosIguais++;
                        }
                    }
                }

                if (quantidadeDeItensNovosIguais > 1) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Replaces each entry's addition with the record loaded by its id, so getCodigo is read from
     * the loaded record. It then reports true if any new entry's code matches another entry's
     * code. The replacement goes through setAdicionalTempoServico on the entries of the collection
     * passed in.
     */
    private boolean existeCodigoAdicionalTempoServicoDuplicado(Collection<SrhServidorAtsModel> servidorAtsCollection) {
        if (servidorAtsCollection == null) {
            return false;
        }
        
        AdicionalTempoServicoBO aBO = new AdicionalTempoServicoBO(dao);

        for (SrhServidorAtsModel ats : servidorAtsCollection) {
            ats.setAdicionalTempoServico(aBO.getAdicionalPorId(ats.getAdicionalTempoServico().getIdAdicionalTempoServico()));
        }
        
        for (SrhServidorAtsModel ats : servidorAtsCollection) {
            if (existeCodigoAdicionalTempoServicoDuplicadoNaLista(ats, servidorAtsCollection)) {
                return true;
            }
        }

        return false;
    }

    private Boolean existeCodigoAdicionalTempoServicoDuplicadoNaLista(SrhServidorAtsModel ats, Collection<SrhServidorAtsModel> servidorAtsCollection) {
        // Only new entries with an addition and an id are compared, and the codigo of such an
        // entry must be non-null because equals is called on it.
        if (ats.getAdicionalTempoServico() != null && TpActionType.INSERT.equals(ats.getTpAction())
                && ats.getAdicionalTempoServico().getIdAdicionalTempoServico() != null) {
            // Compara o código com registros já existentes e com outros registros novos de adicional diferente
            for (SrhServidorAtsModel adicionalTempoServico : servidorAtsCollection) {
                if (TpActionType.IGNORE.equals(adicionalTempoServico.getTpAction())
                        || ((TpActionType.INSERT.equals(adicionalTempoServico.getTpAction())
                                && adicionalTempoServico.getAdicionalTempoServico().getIdAdicionalTempoServico() != ats.getAdicionalTempoServico().getIdAdicionalTempoServico()))) {
                    if (ats.getAdicionalTempoServico().getCodigo().equals(adicionalTempoServico.getAdicionalTempoServico().getCodigo())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Checks the pandemic periods: each non-deleted period needs a start date, a start not after
     * its end, at most one open end, and no overlap with a later period. An open end is taken as
     * the current moment. Error numbers use the 1-based position in the full list, deleted rows
     * included, since contadorPeriodo grows before the DELETE skip.
     */
    private EsMensagens validaPeriodoAtuacaoPandemia(EmpregadoPublicoCadastroModelView empregadoPublicoCadastroModelView) {
        EsMensagens esMensagens = new EsMensagens();

        int contadorPeriodo = 0;
        boolean possuiPeriodoEmAberto = false;

        for (PeriodoAtuacaoPandemiaModelView periodo : empregadoPublicoCadastroModelView.getListPeriodoAtuacaoPandemia()) {
            contadorPeriodo++;

            if (TpActionType.DELETE.equals(periodo.getTpAction())) {
                continue;
            }

            if (periodo.getDataInicio() == null) {
                esMensagens.adicionarNovoErroNaoNulo("    - Período " + contadorPeriodo + " data início atuação pandemia");
            } else {
                Date dtInicio = periodo.getDataInicio();
                Date dtFinal = null;

                if (periodo.getDataFim() == null) {
                    if (possuiPeriodoEmAberto) {
                        // A second open period replaces all messages gathered so far with this
                        // single one and ends the loop, so no later period is checked.
                        esMensagens = new EsMensagens().adicionarNovoErro("    - Só pode existir somente 1 período com data fim em aberto.");
                        break;
                    } else {
                        possuiPeriodoEmAberto = true;
                        dtFinal = new Date();
                    }
                } else {
                    dtFinal = periodo.getDataFim();
                }

                Periodo p = new Periodo(dtInicio, dtFinal);

                if (!p.ehPeriodoValido()) {
                    esMensagens.adicionarNovoErroNaoNulo("    - Período " + contadorPeriodo + " data início não pode ser maior que data fim");
                }

                int contadorPeriodosValidos = 1;

                // Starts at index contadorPeriodo, the entry right after the current one, so each
                // pair is compared once. Entries marked DELETE are skipped here as in the
                // outer loop, and the label number counts only non-deleted entries after the
                // current one, starting at 2.
                for (int i = contadorPeriodo; i < empregadoPublicoCadastroModelView.getListPeriodoAtuacaoPandemia().size(); i++) {
                    PeriodoAtuacaoPandemiaModelView registroComparar = empregadoPublicoCadastroModelView.getListPeriodoAtuacaoPandemia().get(i);
                    if (!registroComparar.getTpAction().equals(TpActionType.DELETE)) {
                        contadorPeriodosValidos++;
                        // A later period with no end is also compared up to the current moment,
                        // and its start date is passed as it stands, even when null.
                        Periodo comparar = new Periodo(registroComparar.getDataInicio(), (registroComparar.getDataFim() == null ? new Date() : registroComparar.getDataFim()));

                        if (p.intersectaCom(comparar)) {
                            esMensagens.adicionarNovoErro("    - Período " + contadorPeriodo + " intersecta com o período " + contadorPeriodosValidos + ".");
                        }
                    }
                }
            }
        }

        // When anything was reported, the messages are placed under a heading error, so the
        // heading comes first, followed by the collected lines, each indented with four spaces.
        if (esMensagens.contemAvisoOuErro()) {
            EsMensagens titulo = new EsMensagens();
            titulo.adicionarNovoErro("(Aba Informações) - Período atuação pandemia COVID-19");
            titulo.adicionar(esMensagens);
            esMensagens = titulo;
        }

        return esMensagens;
    }

    /**
     * Validação dos dados da Aba 'Horário' do cadastro de Empregado Público (Aba - Horário).
     * 
     * <ul>
     * <li>Deve ser informado pelo menos uma jornada de trabalho;</li>
     * <li>Dados dos campos da jornada de trabalho devem ser informados.</li>
     * </ul>
     * 
     * @param servidor
     * @return {@link EsMensagens}
     */
    public static EsMensagens validarJornadaTrabalho(EmpregadoPublicoCadastroModelView servidor) {
        // Static, so it needs no instance or DAO; it works only on the jornada list of the form
        // passed in.
        EsMensagens esMensagens = new EsMensagens();

        // A null or empty list gives the "at least one" error; the loop below then runs only for a
        // non-null list.
        if (servidor.getJornadasTrabalho() == null || servidor.getJornadasTrabalho().isEmpty()) {
            esMensagens.adicionarNovoErro("É obrigatório informar pelo menos uma jornada de trabalho na aba Horário.");
        }

        if (servidor.getJornadasTrabalho() != null) {
            for (SrhJornadaTrabPessoaPublicaModel jornada : servidor.getJornadasTrabalho()) {
                // Stops at the first incomplete entry, so at most one incompleteness error is
                // added however many entries lack data. Each entry's getJornadaTrabalho must be
                // non-null.
                if (jornada.getJornadaTrabalho().getIdJornadaTrabalho() == null || jornada.getTpDiaSemana() == null) {
                    esMensagens.adicionarNovoErro("Jornada de trabalho com preenchimento incompleto na aba Horário.");
                    break;
                }
            }
        }

        return esMensagens;
    }
}
