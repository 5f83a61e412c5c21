/*
 * Validates a commissioned public-person registration form and collects every problem as messages
 * instead of stopping at the first one. The entry point validar loads the stored record when the
 * form has an id and hands the general checks to the shared public-person validator. It then
 * checks required fields and runs a series of private rules: service-time additions, secondary
 * workplaces, pandemic periods, SIOPE data and linked effective registrations. Each rule's
 * EsMensagens is merged into one result. The DaoBase and the system parameters loaded at
 * construction are shared by all checks. A separate static method checks, without an instance,
 * whether the same person already has an active commissioned record or an unfinished termination
 * calculation.
 */
package es.solbetra.controlador.cadastro.pessoapublica.comissionado;

import es.base.TpActionType;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.controlador.cadastro.pessoapublica.CadastroPessoaPublicaValidador;
import es.solbetra.controlador.cadastro.pessoapublica.LocalTrabalhoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PeriodoAtuacaoPandemiaModelView;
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
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSegmentoAtuacaoSiopeType;
import es.solbetra.types.remessa.siope.TpCategoriaProfissionalSiopeType;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class CadastroComissionadoValidador {

   private DaoBase dao;
   /**
    * System parameters are read once in the constructor and passed to each
    * CadastroPessoaPublicaValidador that validar creates, so parameters changed after construction
    * are not seen by this instance.
    */
   private SrhParametroModel parametroSistemaSRH;

   public CadastroComissionadoValidador(DaoBase dao) {
      this.dao = dao;
      // Loading the parameters here means building the validator already queries through the given
      // dao, so the dao must be usable at this point.
      this.parametroSistemaSRH = new SrhParameterSystemBO(dao).carregarParametros();
   }

   public EsMensagens validar(ComissionadoCadastroModelView comissionadoCadastroModelView) {
      // Checks only add messages and none returns early, so a form with several problems reports
      // all of them, in the order of the steps below; an empty result means the form passed.
      EsMensagens esMensagens = new EsMensagens();

      SrhPessoaPublicaModel pp = null;
      // pp stays null for a new registration without an id, and the shared validator receives that
      // null as the stored record.
      if (comissionadoCadastroModelView.getIdPessoaPublica() != null) {
         pp = (SrhPessoaPublicaModel) dao.buscar(SrhPessoaPublicaModel.class, comissionadoCadastroModelView.getIdPessoaPublica());
      }
      // A new shared validator is built on each call with this instance's dao and parameters.
      CadastroPessoaPublicaValidador cadastroPessoaPublicaValidador = new CadastroPessoaPublicaValidador(dao, parametroSistemaSRH);

      // Passing COMISSIONADO makes the shared validator apply its common rules for this category
      // of public person.
      esMensagens.adicionar(cadastroPessoaPublicaValidador.validar(comissionadoCadastroModelView, pp, TipoPessoaPublicaType.COMISSIONADO));
      esMensagens.adicionar(cadastroPessoaPublicaValidador.validarAbaEsocialPreenchida(comissionadoCadastroModelView.getIdEsocialCategoriaTrabalhadorTabela1(),
            comissionadoCadastroModelView.getTpEsocialRegimeTrabalhista(),
            comissionadoCadastroModelView.getTpEsocialContratoTrabalho(),
            comissionadoCadastroModelView.getTpEsocialRegimeJornada(),
            comissionadoCadastroModelView.getDtOpcaoFGTS()));

      // Each missing required field adds a not-null message carrying the field label shown to the
      // user.
      if (comissionadoCadastroModelView.getDtExercicio() == null) {
         esMensagens.adicionarNovoErroNaoNulo("Data de exercício");
      }

      if (comissionadoCadastroModelView.getDtNomeacao() == null) {
         esMensagens.adicionarNovoErroNaoNulo("Data de nomeação");
      }

      if (comissionadoCadastroModelView.getIdSrhCargo() == null) {
         esMensagens.adicionarNovoErroNaoNulo("Cargo");
      } else {
         // The check of the cargo's training against the person's training needs a cargo id, so it
         // runs only when a cargo is chosen.
         esMensagens.adicionar(new SrhPessoaPublicaBO(dao).validarFormacaoCargoFormacaoPessoaFisica(comissionadoCadastroModelView.getCodPessoa(), comissionadoCadastroModelView.getIdSrhCargo()));
      }

      if (comissionadoCadastroModelView.getIdNivelSalarial() == null) {
         esMensagens.adicionarNovoErroNaoNulo("Nível Salarial");
      }

      if (comissionadoCadastroModelView.getIdCargaHoraria() == null) {
         esMensagens.adicionarNovoErroNaoNulo("Carga Horária");
      }

      if (comissionadoCadastroModelView.getIdOcupacao() == null) {
         esMensagens.adicionarNovoErroNaoNulo("CBO");
      } else {
         // The CBO occupation is validated against the session only when one is given.
         esMensagens.adicionar(new CboValidador().validar(dao.getAuxSession(), comissionadoCadastroModelView.getIdOcupacao()));
      }

      if (comissionadoCadastroModelView.getCategoriaProfissionalSiope() == null) {
         esMensagens.adicionarNovoErroNaoNulo("Categoria Profissional Siope");
      }

      // The year is optional and checked only when present; both bounds are inclusive, so with
      // current year Y the values 1900 and Y pass while 1899 and Y+1 fail.
      if (comissionadoCadastroModelView.getExercicioProcessoAdmissao() != null) {
         if (comissionadoCadastroModelView.getExercicioProcessoAdmissao() < 1900
               || comissionadoCadastroModelView.getExercicioProcessoAdmissao() > TreatDate.getYear(new Date())) {
            esMensagens.adicionarNovoErro("TCE - Exercício Processo Admissão inválido (Válidos de 1900 a Ano corrente)");
         }
      }

      if (comissionadoCadastroModelView.getTpAdmissaoRais() == null) {
         esMensagens.adicionarNovoErroNaoNulo("Tipo de admissão");
      }

      if (comissionadoCadastroModelView.getTpVinculoRais() == null) {
         esMensagens.adicionarNovoErroNaoNulo("Tipo de Vínculo");
      }

      // The first duplicate check compares additions by id; the second, below, compares them by
      // code after reloading each addition from stored data.
      if (existeAdicionalTempoServicoDuplicado(comissionadoCadastroModelView.getServidorAtsCollection())) {
         esMensagens.adicionarNovoErro("Adicional Tempo de Serviço - Registros duplicados");
      }

      if (existeCodigoAdicionalTempoServicoDuplicado(comissionadoCadastroModelView.getServidorAtsCollection())) {
         esMensagens.adicionarNovoErro("Adicional Tempo de Serviço - Código duplicados");
      }

      // Valida Remuneração Efetivo
      if (!isDataExercicioDataPossePermiteVincularEfetivo(comissionadoCadastroModelView.getDtExercicio(), comissionadoCadastroModelView.getDtNomeacao())) {
         // Applies only when the dates do not allow linking effective registrations. Then a
         // positive remuneration value together with at least one non-deleted named registration
         // is rejected. A zero or negative value, or a list whose rows are all marked DELETE,
         // passes. Example: value 1500 with two rows, one marked DELETE, counts 1 and fails.
         if (comissionadoCadastroModelView.getVlRemuneracaoEfetivo() != null && comissionadoCadastroModelView.getVlRemuneracaoEfetivo().compareTo(BigDecimal.ZERO) > 0
               && comissionadoCadastroModelView.getListPessoaPublicaNomeada() != null
               && comissionadoCadastroModelView.getListPessoaPublicaNomeada().size() > 0) {
            // Rows marked for deletion are not counted because they will not stay linked.
            Integer qtdePessoasPublicasNomeadas = 0;
            for (PessoaPublicaNomeadaModelView item : comissionadoCadastroModelView.getListPessoaPublicaNomeada()) {
               if (!TpActionType.DELETE.equals(item.getTpAction())) {
                  qtdePessoasPublicasNomeadas++;
               }
            }
            if (qtdePessoasPublicasNomeadas > 0) {
               esMensagens.adicionarNovoErro("Remuneração Efetivo - Não é permitido informar o Valor e a(s) matrícula(s).");
            }
         }
      }

      // Plano de Saude
      esMensagens.adicionar(new PessoaPlanoSaudeVigenciaValidador().validar(comissionadoCadastroModelView.getPlanosSaudeVigencias()));

      // Lista ler local de trabalho secundario
      esMensagens.adicionar(validaLocalTrabalhoSecundarios(comissionadoCadastroModelView));

      // Compares physical-person codes rather than public-person ids, so a supervisor who is
      // another registration of the same physical person also fails.
      if (pessoaSupervisorIgualPessoaPublicaCadastro(comissionadoCadastroModelView.getCodPessoa(), comissionadoCadastroModelView.getIdPessoaPublicaSupervisor())) {
         esMensagens.adicionarNovoErro("Pessoa supervisor não pode ser igual a pessoa cadastrada.");
      }

      // Periodo atuacao na pandemia
      esMensagens.adicionar(validaPeriodoAtuacaoPandemia(comissionadoCadastroModelView));

      // Dados que compõem o remessa siope.
      esMensagens.adicionar(validaSiope(comissionadoCadastroModelView));

      // Lista de Efetivo Nomeado de Cessão
      esMensagens.adicionar(new ValidarDadosCessaoPessoaPublica(dao).validarComissionado(comissionadoCadastroModelView));

      // Validar lista de efetivo nomeado, para verificar se não foi acrescentada matrículas a partir de 08/2022
      esMensagens.adicionar(validarEfetivoNomeadoCompeteniaAgostoVinteDois(comissionadoCadastroModelView));

      return esMensagens;

   }

   /*
    * Não permitir selecionar novos efetivos/matrículas para serem VINCULADOS.
    */
   private EsMensagens validarEfetivoNomeadoCompeteniaAgostoVinteDois(ComissionadoCadastroModelView comissionadoCadastroModelView) {
      // Rows marked DELETE and rows whose registration already has an accumulation entry are
      // skipped. All rows are skipped when both the exercise and appointment dates are on or
      // before the cutoff. Any other row adds an error only when the current competence, read as
      // one int, is at or above the fixed threshold. One error is added per such row, so two new
      // rows give two identical messages.
      EsMensagens esMensagens = new EsMensagens();
      if (comissionadoCadastroModelView.getListPessoaPublicaNomeada() != null && comissionadoCadastroModelView.getListPessoaPublicaNomeada().size() > 0) {
         for (PessoaPublicaNomeadaModelView nomeado : comissionadoCadastroModelView.getListPessoaPublicaNomeada()) {
            if (nomeado.getTpAction().equals(TpActionType.DELETE) || isEfetivoVinculado(nomeado)) {
               continue;
            } else if (isDataExercicioDataPossePermiteVincularEfetivo(comissionadoCadastroModelView.getDtExercicio(), comissionadoCadastroModelView.getDtNomeacao())) {
               continue;
            } else {
               // The current competence is read from CompetenciaBO for each row that reaches this
               // branch.
               SrhCompetenciaModel compAtual = new CompetenciaBO(dao).getCompetenciaAtual();
               if (compAtual.getCompetenciaComoUnicoInt() >= 202208) {
                  esMensagens.adicionarNovoErro("[Comissionado/Efetivo] Não é permitido vincular novas matrículas a partir de 08/2022");
               }
            }
         }
      }
      return esMensagens;
   }

   /*
    * Permite vincular efetivo somente quando exercício e posse são até 31/07/2022.
    */
   private boolean isDataExercicioDataPossePermiteVincularEfetivo(Date dataExercicio, Date dataPosse) {
      // Both dates are required; when either is null the result is false, which the callers treat
      // as linking not allowed.
      if (dataExercicio != null && dataPosse != null) {
         // All three dates have their time cleared, so a date on the cutoff day at any hour still
         // counts as on or before the cutoff.
         Date dataCorte = TreatDate.ajustaHoraParaZeroHoras(TreatDate.getDate(31, 7, 2022));
         Date exercicio = TreatDate.ajustaHoraParaZeroHoras(dataExercicio);
         Date posse = TreatDate.ajustaHoraParaZeroHoras(dataPosse);
         // after is strict, so the cutoff day itself is valid. Example: an exercise on that day at
         // 15:00 becomes midnight, is not after the cutoff, and passes.
         boolean exercicioValido = exercicio.after(dataCorte) ? false : true;
         boolean posseValida = posse.after(dataCorte) ? false : true;
         return exercicioValido && posseValida;
      }
      return false;
   }

   /*
    * Se a matrícula já estiver vinculada, a regra de validação não será aplicada.
    */
   private boolean isEfetivoVinculado(PessoaPublicaNomeadaModelView nomeado) {
      // Looks up accumulation rows whose public person has the named row's registration number;
      // any hit marks the registration as already linked.
      ConsultaComParametros consulta = new ConsultaComParametros(SrhAcumulaPessoaPublicaNomeadaModel.class);
      // @formatter:off
      consulta.concatenar(" SELECT ");
      consulta.concatenar("   acumulaPessoaPublica ");
      
      consulta.concatenar(" FROM");
      consulta.concatenar("   SrhAcumulaPessoaPublicaNomeadaModel acumulaPessoaPublica");
      
      consulta.concatenar("  WHERE");
      consulta.concatenar("    acumulaPessoaPublica.pessoaPublica.matricula = :matricula ");
      
      consulta.adicionarParametro("matricula", nomeado.getMatricula());
      // @formatter:on

      List<SrhAcumulaPessoaPublicaNomeadaModel> listMatriculaVinculada = dao.buscar(consulta);

      // A null result is treated the same as no rows.
      return listMatriculaVinculada != null && listMatriculaVinculada.size() > 0;
   }

   private EsMensagens validaSiope(ComissionadoCadastroModelView comissionadoCadastroModelView) {
      EsMensagens esMensagens = new EsMensagens();
      // Categories at ordinal positions 0, 14, 15 or 16 skip all SIOPE checks. A null category is
      // not exempt, so it still goes through the checks below on top of the required-field message
      // added in validar.
      if (this.ehCategoriaProfissionalSiopeEspecifica(comissionadoCadastroModelView.getCategoriaProfissionalSiope(), 0, 14, 15, 16)) {
         return esMensagens;
      }
      // A missing or NAO_ENUMERADO segment adds an error but does not return, so the qualification
      // check below still runs.
      if (comissionadoCadastroModelView.getTpSegmentoAtuacaoSiope() == null
            || comissionadoCadastroModelView.getTpSegmentoAtuacaoSiope().equals(TpSegmentoAtuacaoSiopeType.NAO_ENUMERADO)) {
         esMensagens
               .adicionarNovoErro("Para a categoria profissional cadastrada é obrigatório o campo seleção Segmento de Atuação.");
      }
      // Each qualification flag counts only when it is exactly Boolean.TRUE, and null and false
      // both mean unmarked. The first TRUE flag returns the messages collected so far, including
      // any segment error.
      if (comissionadoCadastroModelView.getEhProfessorHabilitadoNivelMedioOuSuperior() != null
            && comissionadoCadastroModelView.getEhProfessorHabilitadoNivelMedioOuSuperior().equals(Boolean.TRUE)) {
         return esMensagens;
      }
      if (comissionadoCadastroModelView
            .getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado() != null
            && comissionadoCadastroModelView
                  .getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado()
                  .equals(Boolean.TRUE)) {
         return esMensagens;
      }
      if (comissionadoCadastroModelView.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim() != null
            && comissionadoCadastroModelView.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim().equals(Boolean.TRUE)) {
         return esMensagens;
      }
      if (comissionadoCadastroModelView.getEhProfissionalComNotorioSaber() != null
            && comissionadoCadastroModelView.getEhProfissionalComNotorioSaber().equals(Boolean.TRUE)) {
         return esMensagens;
      }
      if (comissionadoCadastroModelView.getEhProfissionalGraduadosComPedagogica() != null
            && comissionadoCadastroModelView.getEhProfissionalGraduadosComPedagogica().equals(Boolean.TRUE)) {
         return esMensagens;
      }
      if (comissionadoCadastroModelView.getEhPrestacaoServicosPsicologia() != null
            && comissionadoCadastroModelView.getEhPrestacaoServicosPsicologia().equals(Boolean.TRUE)) {
         return esMensagens;
      }
      if (comissionadoCadastroModelView.getEhPrestacaoServicoSocial() != null
            && comissionadoCadastroModelView.getEhPrestacaoServicoSocial().equals(Boolean.TRUE)) {
         return esMensagens;
      }
      if (comissionadoCadastroModelView.getEhSiopeOutrosLdb() != null
            && comissionadoCadastroModelView.getEhSiopeOutrosLdb().equals(Boolean.TRUE)) {
         return esMensagens;
      }
      if (comissionadoCadastroModelView.getEhSiopeOutrosLeiTrezeNoveTres() != null
            && comissionadoCadastroModelView.getEhSiopeOutrosLeiTrezeNoveTres().equals(Boolean.TRUE)) {
         return esMensagens;
      }
      // Se chegou até aqui então é por que não tem nada marcado.
      esMensagens.adicionarNovoErro(
            "Para a categoria profissional cadastrada é obrigatório a seleção de ao menos uma Qualificação Profissional.");
      return esMensagens;
   }

   /**
    * Matches on the enum's ordinal position, so inserting or reordering constants in
    * TpCategoriaProfissionalSiopeType changes which categories match. Example: a constant at
    * position 14 matches the list 0, 14, 15, 16.
    */
   private boolean ehCategoriaProfissionalSiopeEspecifica(TpCategoriaProfissionalSiopeType tipo,
         Integer... listTipo) {
      // A null type never matches any listed position.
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

   private EsMensagens validaLocalTrabalhoSecundarios(ComissionadoCadastroModelView comissionadoCadastroModelView) {
      EsMensagens esMensagens = new EsMensagens();

      // Each kind of error is reported at most once per form, however many rows have it; these
      // flags record that the message was already added.
      boolean erroCodLocal = false;
      boolean erroDtInicio = false;
      boolean erroData = false;

      // The list is iterated directly, so it must not be null.
      for (LocalTrabalhoModelView view : comissionadoCadastroModelView.getListLocalTrabalho()) {
         // Only rows being inserted or updated are checked; rows with any other action are
         // ignored.
         if (view.getTpAction().equals(TpActionType.INSERT) || view.getTpAction().equals(TpActionType.UPDATE)) {
            if (view.getCodLocal() == null && !erroCodLocal) {
               esMensagens.adicionarNovoErroNaoNulo("Código Local (Aba - Lotação)");
               erroCodLocal = true;
            }
            if (view.getDataInicio() == null && !erroDtInicio) {
               esMensagens.adicionarNovoErroNaoNulo("Data Início (Aba - Lotação)");
               erroDtInicio = true;
            }
            // The date order is checked only when both dates exist, so a row with no end date
            // passes. Times are cleared, so a start and end on the same day also pass.
            if (view.getDataInicio() != null && view.getDataFim() != null) {
               if (TreatDate.ajustaHoraParaZeroHoras(view.getDataInicio()).after(TreatDate.ajustaHoraParaZeroHoras(view.getDataFim()))
                     && !erroData) {
                  esMensagens.adicionarNovoErro("Data Início não pode ser maior que Data Fim (Aba - Lotação)");
                  erroData = true;
               }
            }
         }
      }

      return esMensagens;
   }

   private boolean pessoaSupervisorIgualPessoaPublicaCadastro(Integer codPessoa, Integer idPessoaPublicaSupervisor) {
      // With no supervisor chosen, the result is false without any database read.
      if (idPessoaPublicaSupervisor == null) {
         return false;
      }
      // Loads the supervisor's public person so its physical-person code can be compared with the
      // code of the person being registered.
      SrhPessoaPublicaModel pessoaPublicaModel = (SrhPessoaPublicaModel) dao.find(SrhPessoaPublicaModel.class, idPessoaPublicaSupervisor);
      if (codPessoa.equals(pessoaPublicaModel.getPessoaFisica().getCodPessoa())) {
         return true;
      }
      return false;
   }

   private boolean existeAdicionalTempoServicoDuplicado(Collection<SrhServidorAtsModel> servidorAtsCollection) {
      // A null collection yields false; otherwise the scan stops at the first item for which the
      // helper reports a duplicate.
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

   private Boolean existeAdicionalTempoServicoDuplicadoNaLista(SrhServidorAtsModel ats, Collection<SrhServidorAtsModel> servidorAtsCollection) {
      // First pass: an item being inserted whose addition id equals that of any item with action
      // IGNORE is a duplicate.
      if (TpActionType.INSERT.equals(ats.getTpAction()) && ats.getAdicionalTempoServico().getIdAdicionalTempoServico() != null) {
         for (SrhServidorAtsModel item : servidorAtsCollection) {
            if (TpActionType.IGNORE.equals(item.getTpAction())) {
               if (item.getAdicionalTempoServico().getIdAdicionalTempoServico() != null) {
                  // intValue compares the numeric values rather than the Integer objects.
                  if (ats.getAdicionalTempoServico().getIdAdicionalTempoServico().intValue() == item.getAdicionalTempoServico().getIdAdicionalTempoServico().intValue()) {
                     return true;
                  }
               }
            }
         }
      }

      // Second pass, independent of ats: counts inserted items sharing each inserted item's
      // addition id. An item always matches itself, so a count above one is needed. Example:
      // inserted ids 3, 3, 5 give count 2 for id 3 and return true.
      for (SrhServidorAtsModel atsUm : servidorAtsCollection) {
         Integer quantidadeDeItensNovosIguais = 0;
         if (TpActionType.INSERT.equals(atsUm.getTpAction()) && atsUm.getAdicionalTempoServico().getIdAdicionalTempoServico() != null) {
            for (SrhServidorAtsModel atsDois : servidorAtsCollection) {
               if (TpActionType.INSERT.equals(atsDois.getTpAction()) && atsDois.getAdicionalTempoServico().getIdAdicionalTempoServico() != null
                     && atsUm.getAdicionalTempoServico().getIdAdicionalTempoServico().intValue() == atsDois.getAdicionalTempoServico().getIdAdicionalTempoServico().intValue()
                     ) {
                  quantidadeDeItensNovosIguais += 1;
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

      // Replaces each item's addition with the one loaded by its id, so the codes compared below
      // come from stored data. This changes the objects inside the form's collection and must run
      // before any comparison.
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
      // For an inserted item with an addition id, compares its code with the codes of IGNORE items
      // and of inserted items selected by the id inequality test.
      if (ats.getAdicionalTempoServico() != null
            && TpActionType.INSERT.equals(ats.getTpAction()) && ats.getAdicionalTempoServico().getIdAdicionalTempoServico() != null) {
         for (SrhServidorAtsModel item : servidorAtsCollection) {
            if (TpActionType.IGNORE.equals(item.getTpAction())
                  || (TpActionType.INSERT.equals(item.getTpAction())
                  && item.getAdicionalTempoServico().getIdAdicionalTempoServico() != ats.getAdicionalTempoServico().getIdAdicionalTempoServico())) {
               // Codes are compared with equals, so the item's own addition code must not be null.
               if (ats.getAdicionalTempoServico().getCodigo().equals(item.getAdicionalTempoServico().getCodigo())) {
                  return true;
               }
            }
         }
      }
      return false;
   }

   // Periodo atuacao na pandemia
   private EsMensagens validaPeriodoAtuacaoPandemia(ComissionadoCadastroModelView comissionadoCadastroModelView) {
      EsMensagens esMensagens = new EsMensagens();
      // contadorPeriodo is the 1-based position in the full list, deleted rows included, and it
      // numbers the messages.
      int contadorPeriodo = 0;
      boolean possuiPeriodoEmAberto = false;
      // The list is iterated directly, so it must not be null.
      for (PeriodoAtuacaoPandemiaModelView periodo : comissionadoCadastroModelView.getListPeriodoAtuacaoPandemia()) {
         contadorPeriodo++;
         if (TpActionType.DELETE.equals(periodo.getTpAction())) {
            continue;
         }
         // A missing start date adds a message for that period and skips its order and overlap
         // checks.
         if (periodo.getDataInicio() == null) {
            esMensagens.adicionarNovoErroNaoNulo("    - Período " + contadorPeriodo + " data início atuação pandemia");
            continue;
         } else {
            Date dtInicio = periodo.getDataInicio();
            Date dtFinal = null;
            // An empty end date marks an open period that is measured up to now. Only one open
            // period is allowed. A second one replaces all collected messages with a single error
            // and stops the loop.
            if (periodo.getDataFim() == null) {
               if (possuiPeriodoEmAberto) {
                  // Não pode ter mais de 1 periodo em aberto
                  esMensagens = new EsMensagens().adicionarNovoErro("    - Só pode existir somente 1 período com data fim em aberto.");
                  break;
               }
               possuiPeriodoEmAberto = true;
               dtFinal = new Date();

            } else {
               dtFinal = periodo.getDataFim();
            }

            // Periodo.ehPeriodoValido decides whether the start is after the end; an invalid
            // period still goes on to the overlap checks.
            Periodo p = new Periodo(dtInicio, dtFinal);
            if (!p.ehPeriodoValido()) {
               esMensagens.adicionarNovoErroNaoNulo(
                     "    - Período " + contadorPeriodo + " data início não pode ser maior que data fim");
            }
            // Compares this period only with the rows after it. Because the counter is 1-based,
            // index contadorPeriodo is the next row, so each pair is compared once.
            // contadorPeriodosValidos starts at 1 and grows by one for each later non-deleted row.
            int contadorPeriodosValidos = 1;
            for (int i = contadorPeriodo; i < comissionadoCadastroModelView.getListPeriodoAtuacaoPandemia().size(); i++) {
               PeriodoAtuacaoPandemiaModelView registroComparar = comissionadoCadastroModelView.getListPeriodoAtuacaoPandemia().get(i);
               // Verificar se o registro não foi deletado
               if (!registroComparar.getTpAction().equals(TpActionType.DELETE)) {
                  contadorPeriodosValidos++;
                  // Verificar se não há intersecção entre os registros
                  Periodo comparar = new Periodo(registroComparar.getDataInicio(),
                        registroComparar.getDataFim() == null ? new Date() : registroComparar.getDataFim());
                  if (p.intersectaCom(comparar)) {
                     esMensagens.adicionarNovoErro("    - Período " + contadorPeriodo
                           + " intersecta com o período " + contadorPeriodosValidos + ".");
                  }
               }
            }
         }
      }
      // When any message was collected, all of them are nested under a heading error naming the
      // tab, so the heading comes first.
      if (esMensagens.contemAvisoOuErro()) {
         EsMensagens titulo = new EsMensagens();
         titulo.adicionarNovoErro("(Aba Informações) - Período atuação pandemia COVID-19");
         titulo.adicionar(esMensagens);
         esMensagens = titulo;
      }
      return esMensagens;
   }

   /**
    * Static so it can be called without building the validator, which would load parameters. It
    * returns an empty result when the person, the person code or the exercise date is missing.
    * Records with no terminations are counted as active, and any count above zero adds one error.
    * A record whose last termination falls within the current competence must have a rescission
    * calculation, and that calculation homologated, in the competence.
    */
   public static EsMensagens validarSeJaExisteComissionadoAtivo(ComissionadoCadastroModelView servidor, DaoBase dao) {
      EsMensagens validacao = new EsMensagens();
      if (servidor == null || servidor.getCodPessoa() == null || servidor.getDtExercicio() == null) {
         return validacao;
      }

      Integer quantidade = 0;
      List<SrhPessoaPublicaModel> listComissionados = new SrhPessoaPublicaBO(dao).buscarComissionadosPorPessoaFisica(servidor.getCodPessoa(), servidor.getIdPessoaPublica());
      if (listComissionados != null && listComissionados.size() > 0) {
         // The current competence is loaded once, and only when there are records to inspect.
         SrhCompetenciaModel compAtual = new CompetenciaBO(dao).getCompetenciaAtual();
         for (SrhPessoaPublicaModel comissionado : listComissionados) {
            // A record whose last termination falls outside the current competence is neither
            // counted nor reported.
            if (comissionado.getRescisoes() == null || comissionado.getRescisoes().size() == 0) {
               quantidade++;
            } else if (compAtual.isDataEstaDentroDaCompetencia(comissionado.obterUltimaRescisao().getDtRescisao())) {
               // verificar se tem calculo de rescisao e se foi homologado.
               if (isRescisaoNaoCalculada(dao, compAtual, comissionado.getMatricula())) {
                  validacao.adicionarNovoErro("É necessário Calcular Rescisão da Matrícula [" + comissionado.getMatricula()
                        + "]\r\nantes de cadastrar um(a) novo(a) Comissionado(a).");
               }

               if (isContemCalculoRescisaoNaoHomologadoNaCompetencia(dao, compAtual, comissionado.getMatricula())) {
                  validacao.adicionarNovoErro("É necessário Homologar o Cálculo da Rescisão da Matrícula [" + comissionado.getMatricula()
                        + "]\r\nantes de cadastrar um(a) novo(a) Comissionado(a).");
               }
            }
         }
      }

      if (quantidade > 0) {
         validacao.adicionarNovoErro("Não é permitido mais de um comissionado ativo no mesmo cpf.");
      }

      return validacao;
   }

   private static Boolean isRescisaoNaoCalculada(DaoBase dao, SrhCompetenciaModel competencia, Integer matricula) {
      // Counts rescission calculations for the registration in the given competence and the
      // session's entity, leaving out executions with a cancellation date.
      ConsultaComParametros consulta = new ConsultaComParametros(Number.class);
      // @formatter:off
      consulta.concatenar(" SELECT COUNT(calculo.idCalculo) FROM SrhCalculoModel calculo ");
      consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
      consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
      consulta.concatenar(" JOIN calculo.competencia competencia  ");
      consulta.concatenar(" JOIN calculo.execucao execucao  ");
      consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");
      consulta.concatenar(" AND pessoaPublica.matricula = :matricula");
      consulta.concatenar(" AND calculo.tpCalculo = :tpCalculo ");
      consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
      consulta.concatenar(" AND competencia.idCompetencia = :idCompetencia ");

      consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
      consulta.adicionarParametro("tpCalculo", TpCalculoType.RESCISAO);
      consulta.adicionarParametro("matricula", matricula);
      consulta.adicionarParametro("idCompetencia", competencia.getIdCompetencia());
      // @formatter:on

      Number quantidade = (Number) dao.buscarResultadoUnico(consulta);

      // A null result is treated like zero, meaning no calculation exists.
      return quantidade == null || quantidade.intValue() == 0;
   }

   /*
    * Verifica se a rescisão não foi homologada na competência.
    */
   private static Boolean isContemCalculoRescisaoNaoHomologadoNaCompetencia(DaoBase dao,
         SrhCompetenciaModel competencia, Integer matricula) {
      // Same count as the query above, plus the condition that the execution has no homologation
      // date.
      ConsultaComParametros consulta = new ConsultaComParametros(Number.class);
      // @formatter:off
      consulta.concatenar(" SELECT COUNT(calculo.idCalculo) FROM SrhCalculoModel calculo ");
      consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
      consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
      consulta.concatenar(" JOIN calculo.competencia competencia  ");
      consulta.concatenar(" JOIN calculo.execucao execucao  ");
      consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");
      consulta.concatenar(" AND pessoaPublica.matricula = :matricula");
      consulta.concatenar(" AND calculo.tpCalculo = :tpCalculo ");
      consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
      consulta.concatenar(" AND execucao.dtHomologacao IS NULL ");
      consulta.concatenar(" AND competencia.idCompetencia = :idCompetencia ");

      consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
      consulta.adicionarParametro("tpCalculo", TpCalculoType.RESCISAO);
      consulta.adicionarParametro("matricula", matricula);
      consulta.adicionarParametro("idCompetencia", competencia.getIdCompetencia());
      // @formatter:on

      Number quantidade = (Number) dao.buscarResultadoUnico(consulta);

      // Returns false when there is no calculation at all, so a record with no calculation gets
      // only the calculate message from the caller, not also the homologate one.
      return quantidade != null && quantidade.intValue() > 0;
   }

}
