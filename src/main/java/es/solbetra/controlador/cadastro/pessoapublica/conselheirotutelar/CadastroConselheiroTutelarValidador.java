/*
 * Validates the conselheiro tutelar registration form and gathers every problem into one
 * EsMensagens, so it does not stop at the first error. validar passes the checks shared by all
 * public persons, the eSocial tab, work schedules and health plans to other validators. It then
 * adds its own checks for required fields, remuneration, supervisor and lotação rows, and finishes
 * with the cessão validation. System parameters are loaded once in the constructor and reused by
 * each validar call, which also shares the same DaoBase.
 */
package es.solbetra.controlador.cadastro.pessoapublica.conselheirotutelar;

import es.base.TpActionType;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatDate;
import es.common.dao.DaoBase;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.controlador.cadastro.pessoapublica.CadastroPessoaPublicaValidador;
import es.solbetra.controlador.cadastro.pessoapublica.JornadaTrabalhoValidador;
import es.solbetra.controlador.cadastro.pessoapublica.LocalTrabalhoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPlanoSaudeVigenciaValidador;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaNomeadaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.ValidarDadosCessaoPessoaPublica;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.math.BigDecimal;

public class CadastroConselheiroTutelarValidador {

    private DaoBase dao;
    /**
     * Loaded once when the validator is built, then handed to every CadastroPessoaPublicaValidador
     * that validar creates.
     */
    private SrhParametroModel parametroSistemaSRH;

    public CadastroConselheiroTutelarValidador(DaoBase dao) {
        this.dao = dao;
        parametroSistemaSRH = new SrhParameterSystemBO(dao).carregarParametros();
    }

    public EsMensagens validar(ConselheiroTutelarCadastroModelView conselheiroTutelarCadastroModelView) {
        EsMensagens esMensagens = new EsMensagens();

        SrhPessoaPublicaModel pp = null;
        if (conselheiroTutelarCadastroModelView.getIdPessoaPublica() != null){
            // pp stays null when the form has no id, so the shared validator receives null for a
            // record that is being created.
            pp = dao.buscar(SrhPessoaPublicaModel.class, conselheiroTutelarCadastroModelView.getIdPessoaPublica());
        }
        CadastroPessoaPublicaValidador cadastroPessoaPublicaValidador = new CadastroPessoaPublicaValidador(dao, parametroSistemaSRH);
        // Each adicionar merges the sub-validator's messages into this result, so errors from all
        // checks come back together.
        esMensagens.adicionar(cadastroPessoaPublicaValidador.validar(conselheiroTutelarCadastroModelView, pp, TipoPessoaPublicaType.CONSELHEIRO));
        esMensagens.adicionar(cadastroPessoaPublicaValidador.validarAbaEsocialPreenchida(conselheiroTutelarCadastroModelView.getIdEsocialCategoriaTrabalhadorTabela1(),
                                                                                         conselheiroTutelarCadastroModelView.getTpEsocialRegimeTrabalhista(),
                                                                                         conselheiroTutelarCadastroModelView.getTpEsocialContratoTrabalho()));

        if (conselheiroTutelarCadastroModelView.getDtExercicio() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Data de início do mandato");
        }

        if (conselheiroTutelarCadastroModelView.getIdSrhCargo() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Cargo");
        }

        if (conselheiroTutelarCadastroModelView.getIdNivelSalarial() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Nível Salarial");
        }

        if (conselheiroTutelarCadastroModelView.getIdCargaHoraria() == null) {
            esMensagens.adicionarNovoErroNaoNulo("Carga Horária");
        }

        esMensagens.adicionar(new JornadaTrabalhoValidador().validar(conselheiroTutelarCadastroModelView.getJornadasTrabalho()));

        esMensagens.adicionar(new PessoaPlanoSaudeVigenciaValidador().validar(conselheiroTutelarCadastroModelView.getPlanosSaudeVigencias()));

        // The error needs both a positive value and at least one active nomeada. For example, a
        // value of 1500 with two nomeadas, one marked DELETE, counts one active entry and adds the
        // error. A value of zero or less skips the check entirely.
        if (conselheiroTutelarCadastroModelView.getVlRemuneracaoEfetivo() != null
                && conselheiroTutelarCadastroModelView.getVlRemuneracaoEfetivo().compareTo(BigDecimal.ZERO) > 0
                && conselheiroTutelarCadastroModelView.getListPessoaPublicaNomeada() != null
                && conselheiroTutelarCadastroModelView.getListPessoaPublicaNomeada().size() > 0) {
            Integer qtdePessoasPublicasNomeadas = 0;
            for (PessoaPublicaNomeadaModelView item : conselheiroTutelarCadastroModelView.getListPessoaPublicaNomeada()) {
                // Rows marked DELETE are being removed, so they do not count toward the active
                // nomeadas.
                if (!TpActionType.DELETE.equals(item.getTpAction())) {
                    qtdePessoasPublicasNomeadas++;
                }
            }
            if (qtdePessoasPublicasNomeadas > 0) {
                esMensagens.adicionarNovoErro("Remuneração Efetivo - Não é permitido informar o Valor e a(s) matrícula(s).");
            }
        }

        // The form's own person code is compared with the pessoa física behind the chosen
        // supervisor's record.
        if (pessoaSupervisorIgualPessoaPublicaCadastro(conselheiroTutelarCadastroModelView.getCodPessoa(), conselheiroTutelarCadastroModelView.getIdPessoaPublicaSupervisor())) {
            esMensagens.adicionarNovoErro("Pessoa supervisor não pode ser igual a pessoa cadastrada.");
        }
        
        esMensagens.adicionar(validaLocalTrabalhoSecundarios(conselheiroTutelarCadastroModelView));


            esMensagens.adicionar(new ValidarDadosCessaoPessoaPublica(dao).validarConselheiroTutelar(conselheiroTutelarCadastroModelView));

        return esMensagens;
    }
    
     /**
      * Checks only lotação rows that will be inserted or updated and skips rows with any other
      * action. Each flag makes its error appear at most once, however many rows share the same
      * problem.
      */
     private EsMensagens validaLocalTrabalhoSecundarios(ConselheiroTutelarCadastroModelView conselheiroTutelarCadastroModelView) {
        EsMensagens esMensagens = new EsMensagens();
        boolean erroCodLocal = false;
        boolean erroDtInicio = false;
        boolean erroData = false;
        for ( LocalTrabalhoModelView view : conselheiroTutelarCadastroModelView.getListLocalTrabalho()) {
           if (view.getTpAction().equals(TpActionType.INSERT) || view.getTpAction().equals(TpActionType.UPDATE)){
                if (view.getCodLocal() == null && !erroCodLocal){
                   esMensagens.adicionarNovoErroNaoNulo("Código Local (Aba - Lotação)");
                   erroCodLocal = true;
                }
                if (view.getDataInicio() == null && !erroDtInicio){
                  esMensagens.adicionarNovoErroNaoNulo("Data Início (Aba - Lotação)");
                  erroDtInicio = true;
                }
                if (view.getDataInicio() != null && view.getDataFim() != null){
                   // Both dates are cut to midnight before comparing, so a start and end on the
                   // same day with different times pass. Only a start on a later calendar day
                   // fails.
                   if (TreatDate.ajustaHoraParaZeroHoras(view.getDataInicio()).after(TreatDate.ajustaHoraParaZeroHoras(view.getDataFim())) && !erroData){
                     esMensagens.adicionarNovoErro("Data Início não pode ser maior que Data Fim (Aba - Lotação)");
                     erroData = true;
                   }
                }
            }
        }
        return esMensagens;  
    }

    /**
     * Returns false when no supervisor is chosen. Otherwise it loads the supervisor's record and
     * returns true only when its pessoa física code equals codPessoa.
     */
    private boolean pessoaSupervisorIgualPessoaPublicaCadastro(Integer codPessoa, Integer idPessoaPublicaSupervisor) {
        if (idPessoaPublicaSupervisor == null){
            return false;
        }
        SrhPessoaPublicaModel pessoaPublicaModel = (SrhPessoaPublicaModel) dao.find(SrhPessoaPublicaModel.class, idPessoaPublicaSupervisor);
        if(codPessoa.equals(pessoaPublicaModel.getPessoaFisica().getCodPessoa())){
            return true;
        }
        return false;
    }
}
