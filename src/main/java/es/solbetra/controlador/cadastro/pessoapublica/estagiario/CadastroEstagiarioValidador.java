/*
 * Validates an intern registration form before it is saved, gathering every problem into one
 * EsMensagens instead of stopping at the first. validar is the entry point: it checks required
 * fields itself, then merges the results of the shared public-person validator, the eSocial tab
 * check, the work-schedule validator and the private checks for secondary work places, payment
 * methods and Siope data. The DaoBase passed in loads the stored person record, the system
 * parameters and the current competence. The list checks skip rows being removed, so deleted rows
 * never block a save.
 */
package es.solbetra.controlador.cadastro.pessoapublica.estagiario;

import es.base.TpActionType;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.common.dao.DaoBase;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.controlador.cadastro.pessoapublica.CadastroPessoaPublicaValidador;
import es.solbetra.controlador.cadastro.pessoapublica.JornadaTrabalhoValidador;
import es.solbetra.controlador.cadastro.pessoapublica.LocalTrabalhoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaFormaPagamentoModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpConfiguracaoNumeroMatriculaAutoIncrementoType;
import es.solbetra.types.TpFormaPagamentoPessoaPublicaType;
import es.solbetra.types.TpSegmentoAtuacaoSiopeType;
import es.solbetra.types.TpVinculoSiapType;
import es.solbetra.types.remessa.siope.TpCategoriaProfissionalSiopeType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CadastroEstagiarioValidador {

    /**
     * Returns all messages in the order the checks run, so field errors come before the payment
     * and Siope messages; an empty result means the form passed every check.
     */
    public EsMensagens validar(final EstagiarioCadastroModelView estagiario, final DaoBase dao) {

        // The parameters are loaded once here and handed to CadastroPessoaPublicaValidador, so
        // both validators see the same settings for the whole call.
        SrhParametroModel parametroSistemaSRH = new SrhParameterSystemBO(dao).carregarParametros();

        EsMensagens esMensagens = new EsMensagens();
        final SrhPessoaPublicaModel pp;

        // A new intern has no id yet, so pp stays null and the shared validator receives no stored
        // record to compare against.
        if (estagiario.getIdPessoaPublica() != null) {
            pp = (SrhPessoaPublicaModel) dao.buscar(SrhPessoaPublicaModel.class, estagiario.getIdPessoaPublica());
        } else {
            pp = null;
        }

        if (estagiario.getCodPessoa() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Pessoa");
        }

        // Whether the registration number is required depends on a system parameter, so this check
        // lives in its own method that reads that parameter.
        esMensagens.adicionar(validarMatricula(estagiario, dao));

        if (estagiario.getDtInicioEstagio() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Data de início do estágio");
        }

        if (estagiario.getCategoriaProfissionalSiope() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Categoria Profissional Siope");
        }

        // compareTo ignores scale, so a zero of any scale is rejected here.
        if (estagiario.getVlBolsa() == null || BigDecimal.ZERO.compareTo(estagiario.getVlBolsa()) == 0) {
            esMensagens.adicionarNovoErroNaoNulo("Valor da bolsa");
        }

        if (estagiario.getIdCargaHoraria() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Carga Horária");
        }

        // One instance serves both the general person check and the eSocial tab check below.
        final CadastroPessoaPublicaValidador cadastroPessoaPublicaValidador = new CadastroPessoaPublicaValidador(dao, parametroSistemaSRH);
        esMensagens.adicionar(cadastroPessoaPublicaValidador.validar(estagiario, pp, TipoPessoaPublicaType.ESTAGIARIO));

        esMensagens.adicionar(cadastroPessoaPublicaValidador.validarAbaEsocialPreenchida(estagiario.getIdEsocialCategoriaTrabalhadorTabela1(), estagiario.getTpEsocialContratoTrabalho(), estagiario.getTpEsocialNaturezaEstagio(), estagiario.getTpEsocialNivelEstagio(), estagiario.getCodPessoaJuridicaInstEnsino(), estagiario.getIdOcupacao(), estagiario.getNrOcupacao()));

        // Supplementary pension is required for every bond type except RGPS; a null bond type also
        // falls here, since RGPS.equals(null) is false.
        if (!TpVinculoSiapType.RGPS.equals(estagiario.getTpVinculoSiap())) {
            if (estagiario.getPrevidenciaComplementar() == null) {
                esMensagens.adicionarNovoErroNaoNulo("Previdência Complementar");
            }
        }

        esMensagens.adicionar(new JornadaTrabalhoValidador().validar(estagiario.getJornadasTrabalho()));

        esMensagens.adicionar(validaLocalTrabalhoSecundarios(estagiario));

        esMensagens.adicionar(validaFormaPagamento(dao, estagiario));

        esMensagens.adicionar(validaSiope(estagiario));

        return esMensagens;
    }

    /**
     * Checks Siope data only for categories outside the exempt ordinals. A missing or
     * NAO_ENUMERADO segment adds one error, and the qualification error is added only when no
     * qualification flag is true. Both messages can appear together. Example: segment null and all
     * flags null or false gives two errors, while segment null and a single true flag gives only
     * the segment error.
     */
    private EsMensagens validaSiope(EstagiarioCadastroModelView estagiario) {

        EsMensagens esMensagens = new EsMensagens();

        // Categorias (por ordinal) dispensadas das validações do Siope
        if (ehCategoriaProfissionalSiopeEspecifica(estagiario.getCategoriaProfissionalSiope(), 0, 14, 15, 16)) {
            return esMensagens;
        }

        if (estagiario.getTpSegmentoAtuacaoSiope() == null || estagiario.getTpSegmentoAtuacaoSiope().equals(TpSegmentoAtuacaoSiopeType.NAO_ENUMERADO)) {
            esMensagens.adicionarNovoErro("Para a categoria profissional cadastrada é obrigatório o campo seleção Segmento de Atuação.");
        }

        // Each flag below is a Boolean that may be null; null counts as not selected, and the
        // first true flag ends the check with no qualification error.
        if (estagiario.getEhProfessorHabilitadoNivelMedioOuSuperior() != null && estagiario.getEhProfessorHabilitadoNivelMedioOuSuperior().equals(true)) {
            return esMensagens;
        }

        if (estagiario.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado() != null && estagiario.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado().equals(true)) {
            return esMensagens;
        }

        if (estagiario.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim() != null && estagiario.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim().equals(true)) {
            return esMensagens;
        }

        if (estagiario.getEhProfissionalComNotorioSaber() != null && estagiario.getEhProfissionalComNotorioSaber().equals(true)) {
            return esMensagens;
        }

        if (estagiario.getEhProfissionalGraduadosComPedagogica() != null && estagiario.getEhProfissionalGraduadosComPedagogica().equals(true)) {
            return esMensagens;
        }

        if (estagiario.getEhPrestacaoServicosPsicologia() != null && estagiario.getEhPrestacaoServicosPsicologia().equals(true)) {
            return esMensagens;
        }

        if (estagiario.getEhPrestacaoServicoSocial() != null && estagiario.getEhPrestacaoServicoSocial().equals(true)) {
            return esMensagens;
        }

        if (estagiario.getEhSiopeOutrosLdb() != null && estagiario.getEhSiopeOutrosLdb().equals(true)) {
            return esMensagens;
        }

        if (estagiario.getEhSiopeOutrosLeiTrezeNoveTres() != null && estagiario.getEhSiopeOutrosLeiTrezeNoveTres().equals(true)) {
            return esMensagens;
        }

        esMensagens.adicionarNovoErro("Para a categoria profissional cadastrada é obrigatório a seleção de ao menos uma Qualificação Profissional.");

        return esMensagens;
    }

    /**
     * Compares the enum's declaration position against the given numbers, so adding or reordering
     * constants in TpCategoriaProfissionalSiopeType changes which categories are exempt. A null
     * category is never exempt.
     */
    private boolean ehCategoriaProfissionalSiopeEspecifica(TpCategoriaProfissionalSiopeType tipo, Integer... listTipo) {
        if (tipo == null) {
            return false;
        }
        for (Integer tp : listTipo) {
            // The Integer from the varargs list is unboxed here, so the match is by numeric value.
            if (tipo.ordinal() == tp) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks only rows being inserted or updated, so existing unchanged rows and removed rows are
     * not re-validated. Each of the three flags limits its error to one message, however many rows
     * share the problem.
     */
    private EsMensagens validaLocalTrabalhoSecundarios(final EstagiarioCadastroModelView estagiario) {
        EsMensagens esMensagens = new EsMensagens();
        boolean erroCodLocal = false;
        boolean erroDtInicio = false;
        boolean erroData = false;

        for (LocalTrabalhoModelView view : estagiario.getListLocalTrabalho()) {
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
            // Both dates are cut to midnight first, so a start and end on the same day never count
            // as reversed, whatever their times.
            if (view.getDataInicio() != null && view.getDataFim() != null && TreatDate.ajustaHoraParaZeroHoras(view.getDataInicio()).after(TreatDate.ajustaHoraParaZeroHoras(view.getDataFim())) && !erroData) {
                esMensagens.adicionarNovoErro("Data Início não pode ser maior que Data Fim (Aba - Lotação)");
                erroData = true;
            }
        }
        return esMensagens;
    }

    /**
     * The registration number is required only when the parameter is exactly
     * NR_MATRICULA_AUTOINCREMENTO_NAO; any other value, including null, lets a blank number
     * through.
     */
    private EsMensagens validarMatricula(final EstagiarioCadastroModelView estagiario, final DaoBase dao) {
        final EsMensagens esMensagens = new EsMensagens();
        final TpConfiguracaoNumeroMatriculaAutoIncrementoType matriculaAutomatica = new SrhParameterSystemBO(dao).getParametroNumeroMatriculaAutoIncremento();

        if ((estagiario.getMatricula() == null) && TpConfiguracaoNumeroMatriculaAutoIncrementoType.NR_MATRICULA_AUTOINCREMENTO_NAO.equals(matriculaAutomatica)) {
            esMensagens.adicionarNovoErroNaoNulo("Matrícula");
        }

        return esMensagens;
    }

    /**
     * Requires at least one payment method and checks that a start date is present, that at least
     * one method is active in the current competence, that at most one method is open-ended, and
     * that no start date falls after its end. The overlap check runs only when none of these
     * failed; the bank-field check always runs.
     */
    private EsMensagens validaFormaPagamento(final DaoBase dao, final EstagiarioCadastroModelView modelView) {
        final EsMensagens esMensagens = new EsMensagens();
        boolean possuiFormaPagamantoSemDataInicio = false;
        boolean possuiFormaPagamantoDtInicialMaiorDtFinal = false;
        int contadorFormaPagamentoAtivas = 0;
        int qtdFormaPagamentoDataFimNull = 0;

        // A method counts as active when it has no end date or when its period intersects the
        // current competence. Example: one open-ended method plus one that ended before this
        // competence gives an active count of one, so no error.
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

                // An open-ended method adds to both counters, so two open-ended methods give
                // qtdFormaPagamentoDataFimNull of 2 and trigger the single-open-ended-method
                // error.
                if (fp.getDtFimUtilizacao() == null) {
                    contadorFormaPagamentoAtivas++;
                    qtdFormaPagamentoDataFimNull++;

                } else {
                    Periodo periodoFormaPagamento = new Periodo(fp.getDtInicioUtilizacao(), fp.getDtFimUtilizacao());
                    if (periodoCompetencia.intersectaCom(periodoFormaPagamento)) {
                        contadorFormaPagamentoAtivas++;
                    }
                }

                if (!possuiFormaPagamantoDtInicialMaiorDtFinal && fp.getDtInicioUtilizacao() != null && fp.getDtFimUtilizacao() != null && TreatDate.ajustaHoraParaZeroHoras(fp.getDtInicioUtilizacao()).after(TreatDate.ajustaHoraParaZeroHoras(fp.getDtFimUtilizacao()))) {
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

            // esMensagens holds only this method's messages, so the overlap check is skipped
            // whenever any of the four errors above was added.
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
     * Compares each kept method with every other kept method, so each pair is checked twice. Any
     * single overlap sets the flag, and only one message is added, however many pairs overlap.
     */
    private EsMensagens validarInterseccaoFormaPagamento(List<PessoaPublicaFormaPagamentoModelView> listaFormaPagamento) {

        EsMensagens esMensagens = new EsMensagens();
        Periodo consulta;
        Date dtFimComparacao;

        boolean possuiFormaPagamentoIntersectaOutra = false;
        // Both counters advance only for rows that are not deleted, so the same row gets the same
        // index in the outer and inner loops; equal indexes mean a row is being compared with
        // itself.
        int contFpConsulta = 0;
        int contFpComparacao;

        for (PessoaPublicaFormaPagamentoModelView fp : listaFormaPagamento) {

            if (fp.getTpAction().equals(TpActionType.DELETE)) {
                continue;
            }

            // An open-ended payment method stays open (Periodo takes a missing end as open), so it
            // is compared with later entries too. Both dates are truncated to midnight, so entries
            // are compared by whole days.
            Date dtFim = fp.getDtFimUtilizacao();

            consulta = new Periodo(TreatDate.ajustaHoraParaZeroHoras(fp.getDtInicioUtilizacao()), TreatDate.ajustaHoraParaZeroHoras(dtFim));

            contFpComparacao = 0;

            for (PessoaPublicaFormaPagamentoModelView fpComparacao : listaFormaPagamento) {

                if (fpComparacao.getTpAction().equals(TpActionType.DELETE)) {
                    continue;
                }
                if (contFpConsulta != contFpComparacao) {
                    dtFimComparacao = fpComparacao.getDtFimUtilizacao();

                    if (consulta.intersectaCom(new Periodo(TreatDate.ajustaHoraParaZeroHoras(fpComparacao.getDtInicioUtilizacao()), TreatDate.ajustaHoraParaZeroHoras(dtFimComparacao)))) {
                        possuiFormaPagamentoIntersectaOutra = true;
                        // This break leaves only the inner loop; the outer loop keeps going.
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
     * For the four account-based payment types, requires bank, branch, account number and check
     * digit. Only the account number also rejects an empty string; the other fields are checked
     * for null alone.
     */
    private EsMensagens validarFormaPagamento(final List<PessoaPublicaFormaPagamentoModelView> listaFormaPagamento) {
        final EsMensagens esMensagens = new EsMensagens();
        // Counts from 1 and advances only for kept rows, so the number in each message is the
        // method's position among the rows not being deleted.
        int contador = 1;
        for (PessoaPublicaFormaPagamentoModelView fpModelView : listaFormaPagamento) {
            if (fpModelView.getTpAction().equals(TpActionType.DELETE)) {
                continue;
            }

            if (fpModelView.getTpFormaPagamento() != null && (TpFormaPagamentoPessoaPublicaType.CONTA_CORRENTE.equals(fpModelView.getTpFormaPagamento())
                    || TpFormaPagamentoPessoaPublicaType.CONTA_ELETRONICA.equals(fpModelView.getTpFormaPagamento())
                    || TpFormaPagamentoPessoaPublicaType.CONTA_POUPANCA.equals(fpModelView.getTpFormaPagamento())
                    || TpFormaPagamentoPessoaPublicaType.CONTA_SALARIO.equals(fpModelView.getTpFormaPagamento()))) {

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
            contador++;

        }

        return esMensagens;

    }
}
