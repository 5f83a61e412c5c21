/*
 * Runs the salary projection screen. carregarTela fills the form with the current competence and
 * the single calculation type offered. gerarProjecaoSalarial validates the form, then builds a
 * text header from the system version, the chosen filters and the calculation parameters, and
 * hands it with the form to a ProjecaoSalarialTarefa that GerenciadorDeTarefas runs on a new
 * thread. processar runs the calculation directly and returns the file. Each step opens and closes
 * its own Conexao, so only the session model is shared between calls.
 */
package es.solbetra.controlador.calculo.projecaosalarial;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.business.MesType;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.seletor.ItemSeletor;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatNull;
import es.common.business.LocalBO;
import es.common.business.UnidadeBO;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.scp55.model.Scp55UnidadeModel;
import es.solbetra.business.calculo.projecaosalarial.ObterMatriculasAtivasParaProjecaoSalarial;
import es.solbetra.business.cargo.CargoBO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.business.pessoa.pessoafisica.SrhPessoaFisicaBO;
import es.solbetra.controlador.calculo.ExisteCalculoEmExecucaoRetorno;
import es.solbetra.controlador.calculo.ExisteCalculoEmExecucaoVerificador;
import es.solbetra.controlador.configuracao.parametro.VerbaValorLancadoBloqueiaMovimentoControlador;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.types.TipoVerbaBloqueiaMovimentoType;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ProjecaoSalarialControlador {

  /**
   * Session passed to every Conexao and business object; it also supplies the entity code for the
   * running-calculation check and the system version for the header.
   */
  private AuxSessionModel auxSession;

  public ProjecaoSalarialControlador(AuxSessionModel auxSession) {
    this.auxSession = auxSession;
  }

  /**
   * A null form is replaced by a new one. The competence is always overwritten with the current
   * one, even when the form already had a value.
   */
  public FormularioProjecaoSalarial carregarTela(FormularioProjecaoSalarial formulario) {
    try (Conexao conexao = new Conexao(auxSession)) {
      if (formulario == null) {
        formulario = new FormularioProjecaoSalarial();
      }
      SrhCompetenciaModel srhCompetenciaModel = new CompetenciaBO(auxSession, conexao).getCompetenciaAtual();
      formulario.setNrMesCompetencia(MesType.getType(srhCompetenciaModel.getNrMesCompetencia()));
      formulario.setNrAnoCompetencia(srhCompetenciaModel.getNrAnoCompetencia());
    }
    // The list is rebuilt on each call, so MENSAL is the only option offered.
    List<OpcaoParaSelect> tiposCalculos = new ArrayList<>();
    tiposCalculos.add(new OpcaoParaSelect(TpCalculoType.MENSAL.name(), TpCalculoType.MENSAL.getDescription()));
    formulario.setTiposCalculos(tiposCalculos);
    return formulario;
  }

  /**
   * Errors and warnings are returned on the form and the task is not started. ExceptionBusiness
   * thrown by validar is not caught and reaches the caller. The task runs asynchronously, so the
   * returned form carries no projection results.
   */
  public FormularioProjecaoSalarial gerarProjecaoSalarial(FormularioProjecaoSalarial formulario) {
    EsMensagens esMensagens = validar(formulario);
    if (!esMensagens.contemAvisoOuErro()) {
      StringBuilder parametros = new StringBuilder();
      parametros.append(escreverVersaoSistema());
      parametros.append("\n");
      parametros.append("********* PROJEÇÃO SALARIAL *********\n");
      parametros.append("\n");
      parametros.append(getParametrosSelecionados(formulario));
      // This second connection is used only to read the system parameters appended after the
      // filter summary.
      try(Conexao conexao = new Conexao(auxSession)) {
        DaoBase dao = new DaoBase(conexao.getEntityManager(), auxSession);
        parametros.append("\n\n");
        parametros.append(new SrhParameterSystemBO(dao).carregarParametros().escreverParametrosDoCalculo());
      }
      ProjecaoSalarialTarefa tarefa = new ProjecaoSalarialTarefa(formulario, parametros.toString());
      GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
      gerenciador.executaTarefaEmNovaThread();
    } else {
      formulario.setEsMensagens(esMensagens);
    }
    return formulario;
  }

  private String escreverVersaoSistema() {
    return "\n\nVersão do Sistema: " + auxSession.getNrVersaoSistema() + "\r\n";
  }

  /**
   * Called only after validar found no errors, so competence, calculation type and percentage are
   * non-null and can be dereferenced directly. Optional filters print a "not informed" text when
   * empty.
   */
  private String getParametrosSelecionados(FormularioProjecaoSalarial formulario) {
    StringBuilder conteudo = new StringBuilder();
    try (Conexao conexao = new Conexao(auxSession)) {
      conteudo
          .append("Competência: " + formulario.getNrMesCompetencia().getDescription() + "/" + formulario.getNrAnoCompetencia() + "\n");
      conteudo.append("Tipo de Cálculo: " + formulario.getTpCalculo().getDescription() + "\n");

      // The pattern always shows two decimals and groups thousands, e.g. 1234.5 prints as 1,234.50
      // under an English locale; the separators follow the default locale.
      DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
      conteudo.append("Percentual de reajuste: " + decimalFormat.format(formulario.getPercentual().doubleValue()) + "%\n");

      if (!formulario.getSeletorPessoaPublicaEspecifica().existemItensSelecionados()) {
        conteudo.append("Tipos de Pessoa Pública: Nenhum selecionado\n");
      } else {
        String tiposSelecionados = "";
        for (ItemSeletor tipoPP: formulario.getSeletorPessoaPublicaEspecifica().getSelecionados()) {
          tiposSelecionados += tipoPP.getDescricao() + ", ";
        }
        // Each description is followed by ", ", and the last two characters are cut off, e.g. "A,
        // B, " becomes "A, B". This branch runs only when at least one item is selected, so the
        // string is never shorter than two characters.
        conteudo.append("Tipos de Pessoa Pública: " + tiposSelecionados.substring(0, tiposSelecionados.length() - 2) + "\n");
      }

      DaoBase dao = new DaoBase(conexao.getEntityManager(), auxSession);
      if (formulario.getCodPessoa() == null) {
        conteudo.append("Pessoa Física: Não informada\n");
      } else {
        SrhPessoaFisicaModel pessoaFisica = new SrhPessoaFisicaBO(dao).getPessoaFisicaByCodigo(formulario.getCodPessoa());
        conteudo.append("Pessoa Física: " + pessoaFisica.getCodPessoa() + " - " + pessoaFisica.getNome() + "\n");
      }

      if (TreatNull.getString(formulario.getNrCargo()).isEmpty()) {
        conteudo.append("Cargo: Não informado\n");
      } else {
        SrhCargoModel cargo = new CargoBO(dao).getSrhCargo(formulario.getNrCargo());
        conteudo.append("Cargo: " + cargo.getNrCargo() + " - " + cargo.getNmCargo() + "\n");
      }

      if (formulario.getCodLocal() == null) {
        conteudo.append("Local: Não informado\n");
      } else {
        Scp55LocalExercicioModel localExercicio = new LocalBO(dao).getLocalExercicioPorCodLocal(formulario.getCodLocal());
        conteudo.append(
            "Local: " + localExercicio.getLocal().getPk().getCodLocal() + " - " + localExercicio.getLocal().getNome() + "\n");
      }

      if (TreatNull.getString(formulario.getIdentificadorUnidade()).isEmpty()) {
        conteudo.append("Unidade: Não informada\n");
      } else {
        // The identifier is split by position: the first two characters give the organ code and
        // everything from index 3 gives the unit, so index 2 is skipped as a separator. For
        // example, "01.005" gives 1 and 5. A shorter or non-numeric value throws.
        Integer codOrgao = Integer.valueOf(formulario.getIdentificadorUnidade().subSequence(0, 2).toString());
        Integer codUnidade = Integer.valueOf(formulario.getIdentificadorUnidade().substring(3));
        Scp55UnidadeModel unidade = new UnidadeBO(dao).getUnidadeByCodOrgaoAndCodUnidade(codOrgao, codUnidade);
        // Dots are removed from the stored identification before it is printed.
        conteudo.append("Unidade: " + unidade.getIdentificacaoUnidade().replace(".", "") + " - " + unidade.getNome() + "\n");
      }

      if (!formulario.getSeletorTipoSaidaProjecaoSalarial().existemItensSelecionados()) {
        conteudo.append("Arquivo de saída: Nenhum selecionado\n");
      } else {
        String tiposSelecionados = "";
        for (ItemSeletor tipo: formulario.getSeletorTipoSaidaProjecaoSalarial().getSelecionados()) {
          tiposSelecionados += tipo.getDescricao() + ", ";
        }
        conteudo.append("Arquivo de saída: " + tiposSelecionados.substring(0, tiposSelecionados.length() - 2) + "\n");
      }
    }
    return conteudo.toString();
  }

  /**
   * Runs the projection in the calling thread and returns the generated file.
   */
  public Arquivo processar(FormularioProjecaoSalarial formulario) {
    return new ExecutarCalculoProjecaoSalarial(auxSession).executar(formulario);
  }

  /**
   * Checks in this order: a running calculation for the entity, then matriculations and hour-extra
   * blocking (only when the competence is complete), then the required fields. All messages are
   * collected, except for the hour-extra block, which throws.
   */
  private EsMensagens validar(FormularioProjecaoSalarial formulario) {
    EsMensagens esMensagens = new EsMensagens();
    ExisteCalculoEmExecucaoRetorno existeCalculoEmExecucao = new ExisteCalculoEmExecucaoVerificador()
        .existeCalculoEmExecucaoPorEntidade(auxSession.getCodEntidade());
    // A calculation already running for the same entity adds its own messages instead of a fixed
    // text.
    if (existeCalculoEmExecucao.getExiste()) {
      esMensagens.adicionar(existeCalculoEmExecucao.getEsMensagens());
    }
    if (formulario.getNrMesCompetencia() != null && formulario.getNrAnoCompetencia() != null) {
      try (Conexao conexao = new Conexao(auxSession)) {
        // Runs only when the competence is filled in; otherwise the null check further down
        // yields its message.
        if (!new ObterMatriculasAtivasParaProjecaoSalarial().isExistemMatriculasComFiltrosSelecionados(auxSession, conexao, formulario)) {
          esMensagens.adicionarNovoErro("Nenhuma matrícula com os filtros informados");
        }
        DaoBase dao = new DaoBase(conexao.getEntityManager(), auxSession);
        // The competence is looked up by the numeric month value and the year taken from the form.
        SrhCompetenciaModel competencia = new CompetenciaBO(dao).getCompetencia(formulario.getNrMesCompetencia().getValue(),
            formulario.getNrAnoCompetencia());
        // Returns the blocked matriculations as text. An empty string means that no hour-extra
        // movement blocks this calculation type in the competence.
        String matriculasVerbaBloqueiaHoraExtra = new VerbaValorLancadoBloqueiaMovimentoControlador(dao)
            .isValidarExecucaoCalculo(formulario.getTpCalculo(), TipoVerbaBloqueiaMovimentoType.HORA_EXTRA, competencia, null);
        if (!matriculasVerbaBloqueiaHoraExtra.isEmpty()){
          String mensagem = "";
          mensagem = "Bloquear Movimento [" + TipoVerbaBloqueiaMovimentoType.HORA_EXTRA.getDescricao() +"] \r\n";
          mensagem += "A(s) matrícula(s) abaixo contém Movimento " + TipoVerbaBloqueiaMovimentoType.HORA_EXTRA.getDescricao() +" na competência";
          mensagem += matriculasVerbaBloqueiaHoraExtra;
          // Throwing here ends validation at once, so the messages gathered so far and the
          // required-field checks below never reach the form.
          throw new ExceptionBusiness (mensagem);
        
        }
      }
    }

    // This is also the case in which the matriculation and blocking checks above were skipped.
    if (formulario.getNrMesCompetencia() == null || formulario.getNrAnoCompetencia() == null) {
      esMensagens.adicionarNovoErroNaoNulo("Competência");
    }
    if (formulario.getTpCalculo() == null) {
      esMensagens.adicionarNovoErroNaoNulo("Tipo Cálculo");
    }
    if (formulario.getPercentual() == null) {
      esMensagens.adicionarNovoErroNaoNulo("Percentual de reajuste");
    } else if (formulario.getPercentual().compareTo(BigDecimal.ZERO) == 0) {
      esMensagens.adicionarNovoErro("Percentual de reajuste não pode ser Zero.");
    }
    // At least one output file type must be chosen; the header and the task both depend on this
    // selection.
    if (!formulario.getSeletorTipoSaidaProjecaoSalarial().existemItensSelecionados()) {
      esMensagens.adicionarNovoErroNaoNulo("Arquivo de saída");
    }

    return esMensagens;
  }

}
