/*
 * Loads and saves one entity's access-restriction setup: the service-hour check, weekend and
 * vacation blocking, the people in charge and the leave types the setup covers. carregarTela fills
 * the form from the stored record and always rebuilds the leave-type select options. gerar
 * validates the form, then writes the main record and its child rows in one transaction. Each
 * public call opens and closes its own Conexao, and the session passed to the constructor supplies
 * the entity.
 */
package es.solbetra.controlador.restricaoacesso;

import es.base.TpActionType;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.HoraUtil;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.controlador.restricaoacesso.modelview.AfastamentoRestricaoAcessoView;
import es.solbetra.controlador.restricaoacesso.modelview.ResponsavelRestricaoAcessoView;
import es.solbetra.controlador.tabelas.tipoafastamento.bo.TipoAfastamentoBO;
import es.solbetra.model.SrhTipoAfastamentoModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.restricaoacesso.SrhRestricaoAcessoAfastamentoModel;
import es.solbetra.model.restricaoacesso.SrhRestricaoAcessoModel;
import es.solbetra.model.restricaoacesso.SrhRestricaoAcessoResponsavelModel;
import es.solbetra.servicos.restricaoacesso.SrhBuscarRestricaoAcessoServico;
import es.solbetra.servicos.restricaoacesso.SrhGravarRestricaoAcessoAfastamentoServico;
import es.solbetra.servicos.restricaoacesso.SrhGravarRestricaoAcessoResponsavelServico;
import es.solbetra.servicos.restricaoacesso.SrhGravarRestricaoAcessoServico;
import es.solbetra.types.TpSimNaoType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

public class RestricaoAcessoControlador {

  /**
   * Gives the entity code used for lookups and the entity set on saved records, and is passed to
   * every Conexao opened here.
   */
  private AuxSessionModel auxSession;

  public RestricaoAcessoControlador(AuxSessionModel auxSession) {
    this.auxSession = auxSession;
  }

  public RestricaoAcessoFormulario carregarTela(RestricaoAcessoFormulario formulario) {
    try (Conexao conexao = new Conexao(auxSession)) {
      SrhRestricaoAcessoModel restricaoAcesso = null;
      // caso não exista, criar um novo ou caso exista e tenha gerado corretamente.
      if (formulario == null || formulario.getEsMensagens().contemSucesso()) {
        // A form returned after a failed save keeps the user's input and error messages, so only a
        // null form or a successful save reloads from the database. A null result means nothing is
        // stored yet and gives an empty form.
        restricaoAcesso =
            new SrhBuscarRestricaoAcessoServico(conexao).getRestricaoAcesso(null, auxSession.getCodEntidade());
        if (restricaoAcesso != null) {
          formulario = new RestricaoAcessoFormulario(restricaoAcesso);
        } else {
          formulario = new RestricaoAcessoFormulario();
        }
      }

      // The options are rebuilt on every call because the form may come back from a failed save
      // without them.
      List<SrhTipoAfastamentoModel> srhTipoLancamentoList = new TipoAfastamentoBO(conexao).getTipoAfastamentoList(auxSession.getCodEntidade());

      // Montar a lista de tp afastamento para preencher o select
      formulario.setOpcoesTpAfastamento(montarOpcoesTpAfstamento(srhTipoLancamentoList));
      return formulario;
    }
  }

  /**
   * Each option's value is the leave type id and its label is number, dash, name. For example, id
   * 7 with number 3 gives value "7". A null or empty list gives an empty list, never null.
   */
  private List<OpcaoParaSelect> montarOpcoesTpAfstamento(List<SrhTipoAfastamentoModel> srhTipoLancamentoList) {
    if (srhTipoLancamentoList != null && !srhTipoLancamentoList.isEmpty()) {
      return srhTipoLancamentoList.stream()
          .map(tp -> new OpcaoParaSelect(tp.getIdTipoAfastamento().toString(), tp.getNrTipoAfastamento() + " - " + tp.getNmTipoAfastamento())).collect(Collectors.toList());
    }
    return new ArrayList<>();
  }

  /**
   * Gerar a restrição de acesso
   */
  public RestricaoAcessoFormulario gerar(RestricaoAcessoFormulario formulario) {

    try (Conexao conexao = new Conexao(auxSession)) {
      SrhGravarRestricaoAcessoResponsavelServico restricaoAcessoResponsavelServico = new SrhGravarRestricaoAcessoResponsavelServico(conexao);
      SrhGravarRestricaoAcessoAfastamentoServico restricaoAcessoAfastamentoServico = new SrhGravarRestricaoAcessoAfastamentoServico(conexao);
      // Validation adds its errors to the form's own message object, so any warning or error ends
      // the call before anything is written.
      formulario = validarGeracaoArquivo(formulario);

      if (formulario.getEsMensagens().contemAvisoOuErro()) {
        return formulario;
      }
      SrhRestricaoAcessoModel restricaoAcesso = new SrhRestricaoAcessoModel();

      restricaoAcesso.setIdRestricaoAcesso(formulario.getIdRestricaoAcesso());
      restricaoAcesso.setEntidade(auxSession.getEntidade());
      restricaoAcesso.setValidarHorario(formulario.getValidarHorario());
      restricaoAcesso.setBloquearFinalSemana(formulario.getBloquearFinalSemana());
      restricaoAcesso.setBloquearPeriodoGozoFerias(formulario.getBloquearAcessoPeriodoGozoFerias());
      restricaoAcesso.setHorarioInicio(formulario.getHorarioAtendimentoInicio());
      restricaoAcesso.setHorarioFim(formulario.getHorarioAtendimentoFinal());
      
      conexao.beginTransaction();
      try {
        // The saved model replaces the local one so that child rows below point to the stored
        // record, including its new id on insert.
        restricaoAcesso = new SrhGravarRestricaoAcessoServico(conexao).inserirAtualizar(restricaoAcesso);
        // Processar os responsáveis
        for (ResponsavelRestricaoAcessoView responsavelRestricaoAcessoView : formulario.getListaResponsaveis()) {
          SrhRestricaoAcessoResponsavelModel restricaoAcessoResponsavel =
              new SrhRestricaoAcessoResponsavelModel();

          // The id is set before branching because a delete needs nothing else. Rows with any
          // other action, such as IGNORE, are left untouched.
          restricaoAcessoResponsavel.setIdRestricaoAcessoResp(responsavelRestricaoAcessoView.getIdResponsavelRestricaoAcesso());
          if (responsavelRestricaoAcessoView.getTpAction().equals(TpActionType.INSERT)) {
            SrhPessoaFisicaModel srhPessoaFisica = new SrhPessoaFisicaModel();
            srhPessoaFisica.setCodPessoa(responsavelRestricaoAcessoView.getCodPessoa());
            restricaoAcessoResponsavel.setSrhPessoaFisica(srhPessoaFisica);
            restricaoAcessoResponsavel.setRestricaoAcesso(restricaoAcesso);
            restricaoAcessoResponsavelServico.inserirAtualizar(restricaoAcessoResponsavel);
          } else if (responsavelRestricaoAcessoView.getTpAction().equals(TpActionType.DELETE)
              && responsavelRestricaoAcessoView.getIdResponsavelRestricaoAcesso() != null) {
            // Deletar o responsável
            conexao.excluir(restricaoAcessoResponsavel);
          }
        }

        // Processar os afastamentos
        for (AfastamentoRestricaoAcessoView afastamentoRestricaoAcessoView : formulario.getListaAfastamento()) {
          SrhRestricaoAcessoAfastamentoModel restricaoAcessoAfastamento =
              new SrhRestricaoAcessoAfastamentoModel();
          // Same pattern as the responsible rows: only INSERT writes a row, and only a DELETE with
          // a known id removes one.
          restricaoAcessoAfastamento.setIdRestricaoAcessoAfast(afastamentoRestricaoAcessoView.getIdRestricaoAcessoAfastamento());
          if (afastamentoRestricaoAcessoView.getTpAction().equals(TpActionType.INSERT)) {
            SrhTipoAfastamentoModel tipoAfastamento = new SrhTipoAfastamentoModel();
            tipoAfastamento.setIdTipoAfastamento(afastamentoRestricaoAcessoView.getIdTipoAfastamento());
            restricaoAcessoAfastamento.setTipoAfastamento(tipoAfastamento);
            restricaoAcessoAfastamento.setRestricaoAcesso(restricaoAcesso);
            restricaoAcessoAfastamentoServico.inserirAtualizar(restricaoAcessoAfastamento);
          } else if (afastamentoRestricaoAcessoView.getTpAction().equals(TpActionType.DELETE)
              && afastamentoRestricaoAcessoView.getIdRestricaoAcessoAfastamento() != null) {
            conexao.excluir(restricaoAcessoAfastamento);
          }
        }

        if (formulario.getIdRestricaoAcesso() == null) {
          formulario.setEsMensagens(new EsMensagens().adicionarNovoSucessoInsercao());
        } else {
          formulario.setEsMensagens(new EsMensagens().adicionarNovoSucessoAtualizacao());
        }
        // A fresh message object replaces the validation one, so the form leaves with only the
        // success message.
        conexao.commitTransaction();
        // The form takes the stored id after commit, so saving the same form again updates instead
        // of inserting.
        formulario.setIdRestricaoAcesso(restricaoAcesso.getIdRestricaoAcesso());
      } catch (Exception ex) {
        // Any failure, including one from the child services, undoes the main record and all child
        // writes together.
        conexao.rollbackTransaction();
        throw new ExceptionBusiness("Erro ao gravar restrição de acesso", ex);
      }
    }

    return formulario;
  }

  private RestricaoAcessoFormulario validarGeracaoArquivo(RestricaoAcessoFormulario formulario) {
    boolean possuiResponsavel = false;
    EsMensagens esMensagens = formulario.getEsMensagens();
    for (ResponsavelRestricaoAcessoView responsavel : formulario.getListaResponsaveis()) {
      // IGNORE counts as a responsible person who stays and INSERT as one being added. If every
      // row is DELETE, or the list is empty, the "Responsável" not-null error is raised.
      if (responsavel.getTpAction().equals(TpActionType.IGNORE) || responsavel.getTpAction().equals(TpActionType.INSERT)) {
        possuiResponsavel = true;
      }
      // The flag is set here so a blank new row reports only its own error, without the not-null
      // error as well. The break stops at the first blank row.
      if (responsavel.getTpAction().equals(TpActionType.INSERT) && responsavel.getCodPessoa() == null) {
        esMensagens.adicionarNovoErro("Responsável informado em branco.");
        possuiResponsavel = true;
        break;
      }
    }
    if (!possuiResponsavel) {
      esMensagens.adicionarNovoErroNaoNulo("Responsável");
    }

    // Leave types are optional. Only the first new row with no type is reported.
    for (AfastamentoRestricaoAcessoView afastamento : formulario.getListaAfastamento()) {
      if (afastamento.getTpAction().equals(TpActionType.INSERT)) {
        if (afastamento.getIdTipoAfastamento() == null) {
          esMensagens.adicionarNovoErro("Afastamento informado em branco.");
          break;
        }
      }
    }

    if (formulario.getValidarHorario().equals(TpSimNaoType.SIM)) {

      if (formulario.getHorarioAtendimentoInicio() == null || formulario.getHorarioAtendimentoInicio().equals("")) {
        esMensagens.adicionarNovoErroNaoNulo("Horário atendimento inicial");
      } else if (!HoraUtil.horaStringEstaValida(formulario.getHorarioAtendimentoInicio())) {
        esMensagens.adicionarNovoErro("Horário inicial inválido.");
      }
      if (formulario.getHorarioAtendimentoFinal() == null || formulario.getHorarioAtendimentoFinal().equals("")) {
        esMensagens.adicionarNovoErroNaoNulo("Horário atendimento final");
      } else if (!HoraUtil.horaStringEstaValida(formulario.getHorarioAtendimentoFinal())) {
        esMensagens.adicionarNovoErro("Horário final inválido.");
      }
      // This checks the whole message set, so a responsible or leave-type error found earlier also
      // skips the range check.
      if (!formulario.getEsMensagens().contemAvisoOuErro()) {
        try {
          Calendar horaInicio = Calendar.getInstance();
          // Both times are parsed as "HH:mm" onto the same base day, so comparing them compares
          // only the time of day.
          horaInicio.setTime(new SimpleDateFormat("HH:mm").parse(formulario.getHorarioAtendimentoInicio()));
          Calendar horaFinal = Calendar.getInstance();
          horaFinal.setTime(new SimpleDateFormat("HH:mm").parse(formulario.getHorarioAtendimentoFinal()));

          if (horaInicio.getTime().compareTo(horaFinal.getTime()) > 0) {
            esMensagens.adicionarNovoErro("Horário inicio não pode ser posterior ao final.");
          } else {
            // Example: 08:00 to 11:30 gives 210 minutes, which is below 240 and adds the error.
            // 08:00 to 12:00 gives exactly 240 and passes. Equal times give 0 and fail.
            long diferenca = horaFinal.getTimeInMillis() - horaInicio.getTimeInMillis();
            long diferencaMin = diferenca / (60 * 1000l);
            if (diferencaMin < (4 * 60l)) { // 4 HORAS
              esMensagens.adicionarNovoErro("Horário mínimo deve ser de 4(Quatro) horas.");
            }
          }
        } catch (ParseException e) {
          e.printStackTrace();
          // Parse errors should not happen once HoraUtil has accepted both strings, but any that
          // do are raised as a business exception.
          throw new ExceptionBusiness("Erro ao atualizar validar horário.", e);
        }
      }
    }
    // The same form instance is returned, now carrying any messages that were added.
    return formulario;
  }

}
