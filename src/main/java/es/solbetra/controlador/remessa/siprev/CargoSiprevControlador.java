/*
 * Backs the SIPREV job-position screens: paged search, loading a record for editing, validated
 * insert or update, delete, lookups by name, and importing positions from another entity. Every
 * database method opens its own Conexao from the session in a try-with-resources, so the
 * connection is closed on every return path, including early returns and exceptions. Write
 * operations run in an explicit transaction, and failures are reported as error messages on the
 * form rather than thrown. Forms travel through the methods and come back as the result, carrying
 * their messages. The conversion to SIPREV records is handed to a background task and is not
 * awaited.
 */
package es.solbetra.controlador.remessa.siprev;

import es.brucutu.front.paginacao.Paginacao;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.controlador.remessa.siprev.modelview.CargoSiprevModelView;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhCargoSiprevModel;
import es.solbetra.servicos.cargo.SrhBuscarCargoServico;
import es.solbetra.servicos.cargosiprev.SrhBuscarCargoSiprevServico;
import es.solbetra.servicos.entidade.SrhBuscarEntidade;

import java.util.ArrayList;
import java.util.List;

public class CargoSiprevControlador
{

    /**
     * Session that supplies every connection and the current entity code, so all queries and
     * writes are scoped to the logged-in entity.
     */
    private AuxSessionModel auxSession;

    public CargoSiprevControlador(AuxSessionModel auxSession)
    {
        this.auxSession = auxSession;
    }


    /**
     * Carrega a tela de cargo, carregando os dados da pesquisa. Estes dados são passados via paginação.
     */
    public CargoSiprevFormulario carregarTela(CargoSiprevFormulario formulario, Integer numeroDaPagina, Integer tamanhoDaPagina){

        try(Conexao conexao = new Conexao(auxSession)){
            if (formulario == null) {
                formulario = new CargoSiprevFormulario();
            }

            Integer codEntidade = auxSession.getCodEntidade();
            // The search filters come from the form's search object, while codEntidade always
            // comes from the session. This means a user can narrow the search by origin entity but
            // cannot leave their own entity.
            Integer codEntidadePesquisa = formulario.getCargoSiprevPesquisa().getCodEntidadeOrigem();
            String nomeCargo = formulario.getCargoSiprevPesquisa().getNmCargo();
            String numeroCargo = formulario.getCargoSiprevPesquisa().getNrCargo();

            // The service returns one page of entities plus the overall count. Only the page's
            // records are converted to view objects, and the total is copied unchanged so the
            // pager can still compute the number of pages.
            Paginacao<SrhCargoSiprevModel> paginacaoModel = new SrhBuscarCargoSiprevServico(conexao).buscarCargoSiprevPaginado(codEntidade, codEntidadePesquisa, nomeCargo, numeroCargo, numeroDaPagina, tamanhoDaPagina);
            formulario.setPaginacaoCargoSiprev(new Paginacao<>(converterModelEmModelView(paginacaoModel.getRegistros()), paginacaoModel.getQuantidadeTotal()));
            return formulario;
        }
    }

    /**
     * Carrega a tela de formulário, para esta ser utilizada para inserção ou edição dos dados.
     * Quando o formulário traz o id do cargo, o cargo é carregado para edição.
     */
    public CargoSiprevFormulario carregarNovoEditar(CargoSiprevFormulario formulario)
    {
        // A null form means a plain "new" request, so an empty form is returned without touching
        // the database.
        if(formulario == null){
            return new CargoSiprevFormulario();
        }

        // When the form already carries warnings or errors, for example after a failed save, it is
        // returned as is. This keeps the user's typed values and the messages instead of reloading
        // from the database.
        if(formulario.getEsMensagens().contemAvisoOuErro()){
            return formulario;
        }

        // Without an id, any other input on the incoming form is discarded and a fresh form is
        // used. With an id, only the model view is replaced by the stored record, and the rest of
        // the form, including its messages, is kept.
        if (formulario.getCargoSiprevModelView().getIdCargoSiprev() == null){
            formulario = new CargoSiprevFormulario();
        } else {
            try(Conexao conexao = new Conexao(auxSession)){
                SrhCargoSiprevModel cargoSiprev = (SrhCargoSiprevModel) conexao.buscar(SrhCargoSiprevModel.class, formulario.getCargoSiprevModelView().getIdCargoSiprev());
                formulario.setCargoSiprevModelView(new CargoSiprevModelView(cargoSiprev));
            }
        }
        return formulario;
    }

    /**
     * Método responsável por atualizar ou criar um novo registro na base de dados
     */
    public CargoSiprevFormulario inserirAlterar(CargoSiprevFormulario formulario)
    {
        // Validation adds every missing-field error in one pass. The early return below therefore
        // reports all of them together and opens no connection; for example, an empty name plus a
        // null type yields two errors and no write.
        formulario = validarCamposObrigatorios(formulario);

        if (formulario.getEsMensagens().contemAvisoOuErro()) {
            return formulario;
        }

        try (Conexao conexao = new Conexao((auxSession))) {
            // Begins the transaction before the lookup, so the read, the field copy and the insert
            // or update are committed or rolled back as one unit.
            conexao.beginTransaction();

            try {
                // Starts from a new entity and swaps in the stored one only when an id is present.
                // The same set of setters below then serves both creating and editing. If the
                // lookup finds nothing, the first setter call fails with a NullPointerException,
                // which the catch block turns into a rollback and an error message.
                SrhCargoSiprevModel cargoSiprev = new SrhCargoSiprevModel();

                if(formulario.getCargoSiprevModelView().getIdCargoSiprev() != null){
                    cargoSiprev = (SrhCargoSiprevModel) conexao.buscar(SrhCargoSiprevModel.class, formulario.getCargoSiprevModelView().getIdCargoSiprev());
                }

                /*Início dados gerais */
                cargoSiprev.setEntidade(auxSession.getEntidade());
                cargoSiprev.setNmCargoSiprev(formulario.getCargoSiprevModelView().getNmCargo());
                cargoSiprev.setNrCargo(formulario.getCargoSiprevModelView().getNrCargo());
                cargoSiprev.setTpCargo(formulario.getCargoSiprevModelView().getTpCargo());
                cargoSiprev.setAposentadoriaEspecial(formulario.getCargoSiprevModelView().getAposentadoriaEspecial());
                cargoSiprev.setDedicacaoExclusiva(formulario.getCargoSiprevModelView().getDedicacaoExclusiva());
                cargoSiprev.setTecnicoCientifico(formulario.getCargoSiprevModelView().getTecnicoCientifico());
                cargoSiprev.setTpContagemEspecial(formulario.getCargoSiprevModelView().getTpContagemEspecial());
                cargoSiprev.setTpCargoAcumulacao(formulario.getCargoSiprevModelView().getTpCargoAcumulacao());
                /*Fim dados gerais */

                /*Início dados sobre a carreira */
                cargoSiprev.setNomeCarreira(formulario.getCargoSiprevModelView().getNomeCarreira());
                cargoSiprev.setDtCriacaoCarreira(formulario.getCargoSiprevModelView().getDtCriacaoCarreira());
                cargoSiprev.setCodOrigemCarreira(formulario.getCargoSiprevModelView().getCodOrigemCarreira());
                /*Fim dados sobre carreira */

                /*Início dados sobre ato de criação do cargo */
                cargoSiprev.setTipoAtoCriacao(formulario.getCargoSiprevModelView().getTipoAtoCriacao());
                cargoSiprev.setNumeroAtoCriacao(formulario.getCargoSiprevModelView().getNumeroAtoCriacao());
                cargoSiprev.setAnoAtoCriacao(formulario.getCargoSiprevModelView().getAnoAtoCriacao());
                cargoSiprev.setDtPublicacaoAtoCriacao(formulario.getCargoSiprevModelView().getDtPublicacaoAtoCriacao());
                cargoSiprev.setDtInicioVigenciaAtoCriacao(formulario.getCargoSiprevModelView().getDtInicioVigenciaAtoCriacao());
                cargoSiprev.setResumoEmentaAtoCriacao(formulario.getCargoSiprevModelView().getResumoEmentaAtoCriacao());
                cargoSiprev.setEmentaAtoCriacao(formulario.getCargoSiprevModelView().getEmentaAtoCriacao());
                /*Fim dados sobre o ato de criação do cargo */

                /*Início dados sobre ato de remuneração do cargo */
                cargoSiprev.setTipoAtoRemuneracao(formulario.getCargoSiprevModelView().getTipoAtoRemuneracao());
                cargoSiprev.setNumeroAtoRemuneracao(formulario.getCargoSiprevModelView().getNumeroAtoRemuneracao());
                cargoSiprev.setAnoAtoRemuneracao(formulario.getCargoSiprevModelView().getAnoAtoRemuneracao());
                cargoSiprev.setDtPublicacaAtoRemuneracao(formulario.getCargoSiprevModelView().getDtPublicacaAtoRemuneracao());
                cargoSiprev.setDtInicioVigenciaAtoRemuneracao(formulario.getCargoSiprevModelView().getDtInicioVigenciaAtoRemuneracao());
                cargoSiprev.setResumoEmentaAtoRemuneracao(formulario.getCargoSiprevModelView().getResumoEmentaAtoRemuneracao());
                cargoSiprev.setEmentaAtoRemuneracao(formulario.getCargoSiprevModelView().getEmentaAtoRemuneracao());
                /*Fim dados sobre o ato de remuneração do cargo */

                if(formulario.getCargoSiprevModelView().getIdCargoSiprev() == null){
                    conexao.inserir(cargoSiprev);
                    formulario.getEsMensagens().adicionarNovoSucessoInsercao();
                } else {
                    conexao.atualizar(cargoSiprev);
                    formulario.getEsMensagens().adicionarNovoSucessoAtualizacao();
                }

                // The commit is the last step in the try block, so any exception from the write or
                // the commit reaches the rollback below.
                conexao.commitTransaction();
            } catch (Exception e) {
                // Errors are logged, rolled back and attached to the form, and the method still
                // returns the form normally. Callers must check the messages rather than rely on
                // an exception.
                e.printStackTrace();
                conexao.rollbackTransaction();
                formulario.getEsMensagens().adicionarNovoErro(e);
            }
        }
        return formulario;
    }

    /**
     * Executa em nova thread a conversão dos cargos para registros SIPREV
     */
    public CargoSiprevFormulario converterCargosParaRegistroSiprev(CargoSiprevFormulario formulario){
        // The task receives the same form instance that is returned here. The method returns as
        // soon as the thread is started, so the form does not yet reflect the task's outcome.
        ConversaoCargoSiprevTarefa tarefa = new ConversaoCargoSiprevTarefa(formulario);
        GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
        gerenciador.executaTarefaEmNovaThread();
        return formulario;
    }

    /**
     * Método responsável por converter o model em model view, utilizado para mandar os dados para a tela
     */
    private List<CargoSiprevModelView> converterModelEmModelView(List<SrhCargoSiprevModel> registros)
    {
        List<CargoSiprevModelView> listaModelView = new ArrayList<>();

        for(SrhCargoSiprevModel registro: registros){
            CargoSiprevModelView modelView = new CargoSiprevModelView();
            modelView.setIdCargoSiprev(registro.getIdCargoSiprev());
            modelView.setNmCargo(registro.getNmCargoSiprev());
            modelView.setNrCargo(registro.getNrCargo());

            // O relacionamento não é obrigatório, quer dizer que pode não existir uma entidade de origem
            if(registro.getEntidadeOrigem() != null){
                modelView.setCodEntidadeOrigem(registro.getEntidadeOrigem().getCodEntidade());
                modelView.setNmEntidadeOrigem(registro.getEntidadeOrigem().getNome());
            }

            listaModelView.add(modelView);
        }

        return listaModelView;
    }

    /**
     * Carrega os combos que são necessários para a exibição da tela de importação (entidades)
     */
    public CargoSiprevFormulario carregarImportar(CargoSiprevFormulario formulario){
        try(Conexao conexao = new Conexao(auxSession)){

            // A null form is replaced by an empty one, so the import screen can be opened with no
            // prior state. Only the origin-entity options are filled in here.
            if(formulario == null){
                formulario = new CargoSiprevFormulario();
            }

            formulario.setListaEntidadeOrigem(new SrhBuscarEntidade(conexao).getEntidadesLicenciadasOpcaoParaSelect());
            return formulario;

        }

    }

    /**
     * Valida os campos obrigatórios do cargo
     */
    private CargoSiprevFormulario validarCamposObrigatorios(CargoSiprevFormulario formulario)
    {
        if(formulario.getCargoSiprevModelView().getNmCargo() == null || formulario.getCargoSiprevModelView().getNmCargo().equals("")){
            formulario.getEsMensagens().adicionarNovoErroNaoNulo("Descrição nome cargo");
        }

        if(formulario.getCargoSiprevModelView().getNrCargo() == null || formulario.getCargoSiprevModelView().getNrCargo().equals("")){
            formulario.getEsMensagens().adicionarNovoErroNaoNulo("Número cargo");
        }

        if(formulario.getCargoSiprevModelView().getTpCargo() == null){
            formulario.getEsMensagens().adicionarNovoErroNaoNulo("Tipo Cargo");
        }

        if(formulario.getCargoSiprevModelView().getTpContagemEspecial() == null){
            formulario.getEsMensagens().adicionarNovoErroNaoNulo("Cargo com contagem de Tempo Especial");
        }

        if(formulario.getCargoSiprevModelView().getTpCargoAcumulacao() == null){
            formulario.getEsMensagens().adicionarNovoErroNaoNulo("Cargo é acumulável");
        }

        // Informações sobre a carreira
        if(formulario.getCargoSiprevModelView().getNomeCarreira() == null || formulario.getCargoSiprevModelView().getNomeCarreira().equals("")){
            formulario.getEsMensagens().adicionarNovoErroNaoNulo("Carreira - Nome");
        }

        if(formulario.getCargoSiprevModelView().getDtCriacaoCarreira() == null){
            formulario.getEsMensagens().adicionarNovoErroNaoNulo("Carreira - Data da criação");
        }

        if(formulario.getCargoSiprevModelView().getCodOrigemCarreira() == null || formulario.getCargoSiprevModelView().getCodOrigemCarreira().equals("")){
            formulario.getEsMensagens().adicionarNovoErroNaoNulo("Carreira - Código de origem");
        }

         // Informações sobre o ato de criação do cargo
        if(formulario.getCargoSiprevModelView().getTipoAtoCriacao() == null){
            formulario.getEsMensagens().adicionarNovoErroNaoNulo("Ato Criação - Tipo do Ato Legal");
        }

        if(formulario.getCargoSiprevModelView().getNumeroAtoCriacao() == null ||formulario.getCargoSiprevModelView().getNumeroAtoCriacao().equals("")){
            formulario.getEsMensagens().adicionarNovoErroNaoNulo("Ato Criação - Número do ato");
        }

        if(formulario.getCargoSiprevModelView().getAnoAtoCriacao() == null){
            formulario.getEsMensagens().adicionarNovoErroNaoNulo("Ato Criação - Ano do Ato Legal");
        }
        if(formulario.getCargoSiprevModelView().getDtPublicacaoAtoCriacao() == null){
            formulario.getEsMensagens().adicionarNovoErroNaoNulo("Ato Criação - Data publicação criação");
        }

        if(formulario.getCargoSiprevModelView().getDtInicioVigenciaAtoCriacao() == null){
            formulario.getEsMensagens().adicionarNovoErroNaoNulo("Ato Criação - Data de início");
        }

        if(formulario.getCargoSiprevModelView().getResumoEmentaAtoCriacao() == null ||formulario.getCargoSiprevModelView().getResumoEmentaAtoCriacao().equals("")){
            formulario.getEsMensagens().adicionarNovoErroNaoNulo("Ato Criação - Resumo da ementa");
        }

        if(formulario.getCargoSiprevModelView().getEmentaAtoCriacao() == null ||formulario.getCargoSiprevModelView().getEmentaAtoCriacao().equals("")){
            formulario.getEsMensagens().adicionarNovoErroNaoNulo("Ato Criação - Ementa");
        }

        // Informações sobre o ato de remuneração do cargo
        if(formulario.getCargoSiprevModelView().getTipoAtoRemuneracao() == null){
            formulario.getEsMensagens().adicionarNovoErroNaoNulo("Ato Remuneração - Tipo do Ato Legal");
        }

        if(formulario.getCargoSiprevModelView().getNumeroAtoRemuneracao() == null ||formulario.getCargoSiprevModelView().getNumeroAtoRemuneracao().equals("")){
            formulario.getEsMensagens().adicionarNovoErroNaoNulo("Ato Remuneração - Número do ato");
        }

        if(formulario.getCargoSiprevModelView().getAnoAtoRemuneracao() == null){
            formulario.getEsMensagens().adicionarNovoErroNaoNulo("Ato Remuneração - Ano do Ato Legal");
        }

        if(formulario.getCargoSiprevModelView().getDtPublicacaAtoRemuneracao() == null){
            formulario.getEsMensagens().adicionarNovoErroNaoNulo("Ato Remuneração - Data publicação remuneração");
        }

        if(formulario.getCargoSiprevModelView().getDtInicioVigenciaAtoRemuneracao() == null){
            formulario.getEsMensagens().adicionarNovoErroNaoNulo("Ato Remuneração - Data de início");
        }

        if(formulario.getCargoSiprevModelView().getResumoEmentaAtoRemuneracao() == null ||formulario.getCargoSiprevModelView().getResumoEmentaAtoRemuneracao().equals("")){
            formulario.getEsMensagens().adicionarNovoErroNaoNulo("Ato Remuneração - Resumo da ementa");
        }

        if(formulario.getCargoSiprevModelView().getEmentaAtoRemuneracao() == null ||formulario.getCargoSiprevModelView().getEmentaAtoRemuneracao().equals("")){
            formulario.getEsMensagens().adicionarNovoErroNaoNulo("Ato Remuneração - Ementa ");
        }

        return formulario;
    }

    /**
     * Método responsável por carregar a lista de cargos SIPREV da entidade filtrando pelo nome
     */
    public List<CargoSiprevModelView> listar(CargoSiprevModelView modelView)
    {

        try(Conexao conexao = new Conexao(auxSession)){
            if(modelView == null){
                modelView = new CargoSiprevModelView();
            }

            List<SrhCargoSiprevModel> listaCargoSiprev = new SrhBuscarCargoSiprevServico(conexao).listarCargoSiprev(auxSession.getCodEntidade(), modelView.getNmCargo());
            List<CargoSiprevModelView> cargosSiprev = new ArrayList<>();

            // Only id, name and number are copied, so the origin-entity fields stay empty in this
            // list, unlike the paged screen.
            for(SrhCargoSiprevModel model: listaCargoSiprev){
                CargoSiprevModelView cargoSiprevModelView = new CargoSiprevModelView();
                cargoSiprevModelView.setIdCargoSiprev(model.getIdCargoSiprev());
                cargoSiprevModelView.setNmCargo(model.getNmCargoSiprev());
                cargoSiprevModelView.setNrCargo(model.getNrCargo());
                cargosSiprev.add(cargoSiprevModelView);
            }

            return cargosSiprev;

        }

    }

    /**
     * Método responsável por carregar de forma única um cargo siprev
     */
    public CargoSiprevModelView buscarCargoSiprev(CargoSiprevModelView modelView)
    {
        try(Conexao conexao = new Conexao(auxSession)){
            SrhCargoSiprevModel srhCargoSiprevModel = new SrhBuscarCargoSiprevServico(conexao).buscarCargoPorCodigo(auxSession.getCodEntidade(), modelView.getNmCargo());

            if(srhCargoSiprevModel != null){
                modelView.setIdCargoSiprev(srhCargoSiprevModel.getIdCargoSiprev());
                modelView.setNmCargo(srhCargoSiprevModel.getNmCargoSiprev());
                modelView.setNrCargo(srhCargoSiprevModel.getNrCargo());
                return modelView;
            }

            return null;

        }

    }

    /**
     * Método responsável por carregar a lista de cargos da entidade de origem ainda não convertidos para SIPREV, para importação
     */
    public CargoSiprevFormulario carregarCargosParaImportar(CargoSiprevFormulario formulario)
    {
        try(Conexao conexao = new Conexao(auxSession)){
            // The list is reset before it is filled, so calling this method again replaces the
            // previous results instead of appending to them. The form must not be null, because it
            // is read directly.
            formulario.setListaCargoModelView(new ArrayList<>());
            // The filter combines the origin entity and position type chosen on the form with the
            // session's entity. The service name says it returns the origin positions that have
            // not yet been converted to SIPREV for the current entity.
            List<SrhCargoModel> listaCargo = new SrhBuscarCargoServico(conexao).buscarCargosNaoConvertidosParaSiprev(
                    formulario.getCodEntidadeOrigem(),
                    auxSession.getCodEntidade(),
                    formulario.getTpCargo()
            );

            for(SrhCargoModel cargo: listaCargo){
                CargoSiprevModelView modelView = new CargoSiprevModelView();
                // The origin position's id goes into idCargoOrigem, not idCargoSiprev, because
                // these rows are not yet SIPREV records. Their SIPREV id stays null.
                modelView.setIdCargoOrigem(cargo.getIdSrhCargo());
                modelView.setNmCargo(cargo.getNmCargo());
                modelView.setNrCargo(cargo.getNrCargo());
                formulario.getListaCargoModelView().add(modelView);
            }

            return formulario;
        }
    }

    /**
     * Deletes the SIPREV position whose id is on the form, inside a transaction. Success or
     * failure is reported through the form's messages, and the same form is returned.
     */
    public CargoSiprevFormulario excluir(CargoSiprevFormulario formulario){
        try (Conexao conexao = new Conexao((auxSession))) {
            conexao.beginTransaction();

            try {
                SrhCargoSiprevModel cargoSiprev = (SrhCargoSiprevModel) conexao.buscar(SrhCargoSiprevModel.class, formulario.getCargoSiprevModelView().getIdCargoSiprev());

                // When no record matches the id, an error is added and the method returns before
                // any delete or commit, so nothing is written. The connection is then closed by
                // the try-with-resources.
                if(cargoSiprev == null){
                    formulario.getEsMensagens().adicionarNovoErro("Não foi possível identificar o cargo.");
                    return formulario;
                }

                conexao.excluir(cargoSiprev);

                conexao.commitTransaction();
                // The success message is added only after the commit. If the delete or the commit
                // throws an exception, the catch block adds an error message instead.
                formulario.getEsMensagens().adicionarNovoSucessoExclusao();
            } catch (Exception e) {
                e.printStackTrace();
                conexao.rollbackTransaction();
                formulario.getEsMensagens().adicionarNovoErro(e);
            }
        }

        return formulario;
    }
}
