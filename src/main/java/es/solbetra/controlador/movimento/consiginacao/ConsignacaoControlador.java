/*
 * Fills the bank-consignment screens' form objects from the database and starts consignment
 * imports. Each public method opens its own Conexao from the session in try-with-resources and
 * builds the BOs it needs over it, so no connection outlives a call. Before an import or an edit,
 * the private validar turns a system parameter plus the state of the current competence's
 * calculation into warning messages. The import and edit paths go ahead only when the form holds
 * no warning or error.
 */
package es.solbetra.controlador.movimento.consiginacao;

import es.brucutu.business.MesType;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatNull;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.movimento.consignacao.ConsignacaoBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.controlador.arquivomovimento.GeracaoArquivoImportacaoTarefa;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.consignacao.SrhArquivoMovimentoConsigBancoModel;
import es.solbetra.model.consignacao.SrhConsignacaoBancoModel;
import es.solbetra.model.convenio.SrhArquivoMovimentoModel;
import es.solbetra.types.TpArquivoMovimentoConsignacaoType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSimNaoType;

import org.displaytag.util.DisplayTagPagination;

public class ConsignacaoControlador {

    /**
     * The only field: it opens every Conexao and goes to DaoBase instances and to the import task
     * manager.
     */
    private AuxSessionModel auxSession;

    public ConsignacaoControlador(AuxSessionModel auxSession) {
        this.auxSession = auxSession;
    }

    /**
     * The competence to list comes from the first case that applies: the movement file named by
     * the form, then the current competence when no month is given, otherwise the month and year
     * from the form.
     */
    public ListagemConsignacaoBanco listar(ListagemConsignacaoBanco formulario, DisplayTagPagination pagination) {
        if (formulario == null) {
            formulario = new ListagemConsignacaoBanco();
        }

        try (Conexao conexao = new Conexao(auxSession)) {
            CompetenciaBO compBO = new CompetenciaBO(new DaoBase(conexao, auxSession));
            SrhCompetenciaModel competenciaInformada = null;

            if (formulario.getIdArquivoMovimento() != null) {
                SrhArquivoMovimentoModel arquivoMovimento = conexao.buscar(SrhArquivoMovimentoModel.class, formulario.getIdArquivoMovimento());
                competenciaInformada = arquivoMovimento.getCompetencia();

                // Looks up the same id as a bank-consignment file. When it is of type
                // ENTIDADEBANCO, the form's file id is swapped for the id of its linked entity
                // file before the paged search runs.
                SrhArquivoMovimentoConsigBancoModel arquivoMovimentoConsigBanco = conexao.buscar(SrhArquivoMovimentoConsigBancoModel.class, formulario.getIdArquivoMovimento());
                if (arquivoMovimentoConsigBanco != null && arquivoMovimentoConsigBanco.getTipo().equals(TpArquivoMovimentoConsignacaoType.ENTIDADEBANCO)) {
                    formulario.setIdArquivoMovimento(arquivoMovimentoConsigBanco.getArqConsigBancoEntidade().getIdArquivoMovimento());
                }

            } else if (formulario.getMesCompetencia() == null) {
                competenciaInformada = compBO.getCompetenciaAtual();
            } else {
                competenciaInformada = compBO.getCompetencia(formulario.getMesCompetencia().getValue(), formulario.getAnoCompetencia());
            }

            // The form's month and year are overwritten with the resolved competence, so the
            // screen shows the period that was actually searched.
            formulario.setAnoCompetencia(competenciaInformada.getNrAnoCompetencia());
            formulario.setMesCompetencia(MesType.getType(competenciaInformada.getNrMesCompetencia()));

            // The paged search gets the form, with any replaced file id, along with the resolved
            // competence and the displaytag pagination.
            formulario.setConsignacoes(new ConsignacaoBO(conexao)
                    .getBuscaPaginadaConsignacoesPorFiltro(formulario, competenciaInformada, pagination));
        }

        return formulario;
    }

    public FormularioConsignacaoBanco carregarTelaNovoImportacao(FormularioConsignacaoBanco formulario) {
        if (formulario == null) {
            formulario = new FormularioConsignacaoBanco();
        }

        try (Conexao conexao = new Conexao(auxSession)) {
            // A new import always starts on the current competence.
            SrhCompetenciaModel competencia = new CompetenciaBO(new DaoBase(conexao, auxSession)).getCompetenciaAtual();
            formulario.setAnoCompetencia(competencia.getNrAnoCompetencia());
            formulario.setMesCompetencia(MesType.getType(competencia.getNrMesCompetencia()));

            formulario.getEsMensagens().adicionar(validar(null, "Consignação Banco", conexao));
            // The flag is true whenever the form's messages hold any warning or error, including
            // messages that were already there before validar.
            formulario.setPossuiCalculoExecutado(formulario.getEsMensagens().contemAvisoOuErro());
        }
        return formulario;
    }

    /**
     * Collects the form checks and then the calculation check into the form's messages, for
     * importarConsignacoes to act on.
     */
    public FormularioConsignacaoBanco validarImportar(FormularioConsignacaoBanco formulario, boolean arquivoFileVasio) {
        try (Conexao conexao = new Conexao(auxSession)) {
            formulario = validarFormularioImportacao(formulario, arquivoFileVasio);
            formulario.getEsMensagens().adicionar(validar(null, "Consignação Banco", conexao));
        }
        return formulario;
    }

    /**
     * When any warning or error is present, nothing happens and nothing is reported. Otherwise the
     * import runs on a new thread and this method returns before it finishes.
     */
    public void importarConsignacoes(FormularioConsignacaoBanco formulario) {
        if (!formulario.getEsMensagens().contemAvisoOuErro()) {
            GeracaoArquivoImportacaoTarefa tarefa = new GeracaoArquivoImportacaoTarefa(formulario);
            GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
            gerenciador.executaTarefaEmNovaThread();
        }
    }

    /**
     * Adds a not-null error for the file when the flag is true, and one for the bank when no bank
     * type is chosen.
     */
    public FormularioConsignacaoBanco validarFormularioImportacao(FormularioConsignacaoBanco formulario, boolean possuiArquivo) {
        if (possuiArquivo) {
            formulario.getEsMensagens().adicionarNovoErroNaoNulo("Arquivo de Consignação");
        }
        if (formulario.getTpBancoConsignacao() == null) {
            formulario.getEsMensagens().adicionarNovoErroNaoNulo("Banco de Consignação");
        }
        return formulario;
    }

    /**
     * A null form is returned unchanged. Otherwise the form's id is used to reload the record, and
     * its fields are copied onto the form from the record and its related person, file and bank.
     */
    public FormularioConsignacao carregarTelaEditarConsignacao(FormularioConsignacao formulario) {
        if (formulario != null) {
            try (Conexao conexao = new Conexao(auxSession)) {
                SrhConsignacaoBancoModel consignacaoBancoModel = conexao.buscar(SrhConsignacaoBancoModel.class, formulario.getIdConsignacao());
                formulario.setIdConsignacao(consignacaoBancoModel.getIdConsignacao());
                formulario.setMatricula(consignacaoBancoModel.getPessoaPublica().getMatricula());
                formulario.setNomePessoaPublica(consignacaoBancoModel.getPessoaPublica().getPessoaFisica().getNome());
                formulario.setDescricao(consignacaoBancoModel.getDescricao());
                formulario.setSequencial(consignacaoBancoModel.getRegSequencial());
                formulario.setTpMotivoNaoDesconto(consignacaoBancoModel.getMotivoNaoDesc());
                formulario.setRazaoSocial(consignacaoBancoModel.getArquivo().getBanco().getRazaoSocial());
                formulario.setValor(consignacaoBancoModel.getValor());
            }
        }
        return formulario;
    }

    /**
     * Only the no-discount reason is changed on the stored record. The update runs only when
     * validar and any earlier messages leave no warning or error.
     */
    public FormularioConsignacao alterarConsignacao(FormularioConsignacao formulario) {
        try (Conexao conexao = new Conexao(auxSession)) {
            formulario.getEsMensagens().adicionar(validar(null, "Consignação Banco", conexao));
            if (!formulario.getEsMensagens().contemAvisoOuErro()) {
                SrhConsignacaoBancoModel cons = conexao.buscar(SrhConsignacaoBancoModel.class, formulario.getIdConsignacao());
                if (cons != null) {
                    cons.setMotivoNaoDesc(formulario.getTpMotivoNaoDesconto());
                    conexao.beginTransaction();
                    try {
                        conexao.atualizar(cons);
                        formulario.getEsMensagens().adicionarNovoSucessoAtualizacao();
                        conexao.commitTransaction();
                    } catch (Exception e) {
                        // On failure the transaction is rolled back and the exception text is
                        // added to the error message; nothing is thrown.
                        conexao.rollbackTransaction();
                        formulario.getEsMensagens().adicionarNovoErro("Erro ao atualizar Consignação. " + e);
                    }

                } else {
                    formulario.getEsMensagens().adicionarNovoErro("Erro ao atualizar Consignação.");
                }
            }
        }
        return formulario;
    }


    /**
     * Warnings are produced only when the system parameter for blocking after an executed
     * calculation is SIM and the current competence has a calculation that was executed and not
     * homologated. Every caller shown passes a null type and "Consignação Banco", so they get the
     * message that names the record type.
     */
    private EsMensagens validar(TpCalculoType tpCalculo, String descricaoDoCadastro, Conexao conexao) {
        EsMensagens esMensagens = new EsMensagens();
        // Wraps the same entity manager, so the parameters and the competence are read on the
        // caller's connection.
        DaoBase dao = new DaoBase(conexao.getEntityManager(), auxSession);
        SrhParametroModel parametrosSistema = new SrhParameterSystemBO(dao).carregarParametros();
        if (TpSimNaoType.SIM.equals(parametrosSistema.getBloquearQuandoCalcExecutado())) {
            SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao)
                    .getCompetenciaAtual();
            //Valido se existe algum calculo executado e não homologado
            if (new ConsignacaoBO(conexao)
                    .isExisteCalculoExecutadoENaoHomologado(conexao, tpCalculo, competenciaAtual.getIdCompetencia())) {
                // An empty description, after TreatNull.getString, picks the generic message,
                // which names the calculation type when one is given.
                if (TreatNull.getString(descricaoDoCadastro).isEmpty()) {
                    String descricaoTpCalculo = "";
                    if (tpCalculo != null) {
                        // For example, a type whose description is D yields " [D] " inside the
                        // generic message.
                        descricaoTpCalculo = " [" + tpCalculo.getDescription() + "] ";
                    }
                    esMensagens.adicionarNovoAviso("Existe Cálculo " + descricaoTpCalculo + "executado e não homologado");
                } else {
                    esMensagens.adicionarNovoAviso("Não é possível Incluir/Editar/Excluir " + descricaoDoCadastro + " porque há Cálculo não homologado.");
                }
            }
        }
        return esMensagens;
    }
}
