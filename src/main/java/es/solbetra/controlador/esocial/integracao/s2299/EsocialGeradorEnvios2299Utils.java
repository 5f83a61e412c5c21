/*
 * Static helpers for building the S-2299 event with no state of their own: every method works only
 * on its arguments. One set of methods groups query rows (EsocialGeradorEnvios2299QueryView) or
 * models by termination, person, category code or calculation type, so the generator can walk the
 * groups level by level. Another set maps local codes and enums to eSocial types, and several
 * decide whether a verb block is generated at all. gerarDescFolha adds the payroll-deduction group
 * to one verb, and separarVerbasNaoDiariasEDiarias splits the per-diem rows (nature COD_1650) from
 * the rest.
 */
package es.solbetra.controlador.esocial.integracao.s2299;

import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatString;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.DescFolha;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.DetVerbas;
import es.solbetra.controlador.esocial.integracao.vos.s2299.IdeEstabLot;
import es.solbetra.controlador.esocial.integracao.vos.s2299.InfoPerApur;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhProcessoSuspensaoModel;
import es.solbetra.model.SrhVerbaProcessoModel;
import es.solbetra.model.esocial.types.geral.EsocialAbrangenciaDecisaoType;
import es.solbetra.model.esocial.types.geral.EsocialGrauExposicaoType;
import es.solbetra.model.esocial.types.geral.PensaoAlimenticiaEsocialType;
import es.solbetra.model.esocial.types.geral.SimNaoEsocialType;
import es.solbetra.model.exportacao.sefip.SrhOcorrenciaSefipModel;
import es.solbetra.model.lancamento.SrhOutrasContribuicoesModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.movimento.SrhEConsignadoValorLancadoModel;
import es.solbetra.model.movimento.SrhMovimentoEConsignadoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaVerbaModel;
import es.solbetra.types.TipoPensaoAlimenticiaRetencaoFGTSType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpIncidenciaVinculoProcessoType;
import es.solbetra.types.TpIndicativoSuspensaoProcessoSrhType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialNaturezaRubrica;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Classe utilitária com métodos que são utilizados na classe geradora de envios do eSocial (XML) para o evento S-2299.
 * Foi mantido uma nomenclatura padrão com base no eSocial para cada grupo/layout.
 *
 */

public class EsocialGeradorEnvios2299Utils {

    /**
     * agruparItensCalculoPorRescisao.
     *
     * @param itensCalculoView List<EsocialGeradorEnvios2299QueryView> itensCalculoView
     * @return Map<Integer, List<EsocialGeradorEnvios2299QueryView>> mapItensCalculoViewPorRescisao
     */
  public static Map<Integer, List<EsocialGeradorEnvios2299QueryView>> agruparItensCalculoPorRescisao(List<EsocialGeradorEnvios2299QueryView> itensCalculoView) {
      // Groups the rows by termination id. Each list keeps the input order of its rows. A row
      // whose id is null is kept in its own null-keyed group, because HashMap accepts a null key.
      Map<Integer, List<EsocialGeradorEnvios2299QueryView>> mapItensCalculoViewPorRescisao = new HashMap<Integer, List<EsocialGeradorEnvios2299QueryView>>();
      for (EsocialGeradorEnvios2299QueryView itemCalculoView : itensCalculoView) {
          Integer id = itemCalculoView.getIdRescisao();
          // Creates the bucket on the first sight of an id, so the get below never returns null.
          if (!mapItensCalculoViewPorRescisao.containsKey(id)) {
              mapItensCalculoViewPorRescisao.put(id, new ArrayList<EsocialGeradorEnvios2299QueryView>());
          }
          mapItensCalculoViewPorRescisao.get(id).add(itemCalculoView);
      }
      return mapItensCalculoViewPorRescisao;
  }

  /**
   * agruparItensCalculoPorPessoaPublica.
   *
   * @param itensCalculoView List<EsocialGeradorEnvios2299QueryView> itensCalculoView
   * @return Map<Integer, List<EsocialGeradorEnvios2299QueryView>> mapItensCalculoViewPorPessoaPublica
   */
  public static Map<Integer, List<EsocialGeradorEnvios2299QueryView>> agruparItensCalculoPorPessoaPublica(List<EsocialGeradorEnvios2299QueryView> itensCalculoView) {
      // Groups the rows by person id, as the loop-based methods do. The difference is that
      // Collectors.groupingBy throws NullPointerException when a row has a null person id, where
      // the HashMap loops would keep it as a null group.
      Map<Integer, List<EsocialGeradorEnvios2299QueryView>> mapItensCalculoViewPorPessoaPublica = new HashMap<Integer, List<EsocialGeradorEnvios2299QueryView>>();
      // The map built on the line above is replaced by this result, so the key order and map type
      // are whatever groupingBy returns.
      mapItensCalculoViewPorPessoaPublica = itensCalculoView.stream().collect(Collectors.groupingBy(EsocialGeradorEnvios2299QueryView::getIdPessoaPublica, Collectors.toList()));
      return mapItensCalculoViewPorPessoaPublica;
  }

  /**
   * agruparItensCalculoPorCodCategoria
   *
   * @param itensCalculoView List<EsocialGeradorEnvios2299QueryView> itensCalculoView
   * @return Map<String, List<EsocialGeradorEnvios2299QueryView>> mapItensCalculoViewPorCodCategoria
   */
  public static Map<String, List<EsocialGeradorEnvios2299QueryView>> agruparItensCalculoPorCodCategoria(List<EsocialGeradorEnvios2299QueryView> itensCalculoView) {
      // Groups the rows by category code string. The row order inside each bucket is kept, and a
      // null code forms its own group.
      Map<String, List<EsocialGeradorEnvios2299QueryView>> mapItensCalculoViewPorCodCategoria = new HashMap<String, List<EsocialGeradorEnvios2299QueryView>>();

      for (EsocialGeradorEnvios2299QueryView itemCalculoView : itensCalculoView) {
          String codCategoria = itemCalculoView.getCodCategoria();
          if (!mapItensCalculoViewPorCodCategoria.containsKey(codCategoria)) {
              mapItensCalculoViewPorCodCategoria.put(codCategoria, new ArrayList<EsocialGeradorEnvios2299QueryView>());
          }
          mapItensCalculoViewPorCodCategoria.get(codCategoria).add(itemCalculoView);
      }

      return mapItensCalculoViewPorCodCategoria;
  }

  /**
   * @param itensCalculoViewPorMatricula List<EsocialGeradorEnvios2299QueryView> itensCalculoViewPorMatricula
   * @return Map<TpCalculoType, List<EsocialGeradorEnvios2299QueryView>> mapItensCalculoViewPorTpCalculo
   */
  public static Map<TpCalculoType, List<EsocialGeradorEnvios2299QueryView>> agruparItensCalculoPorTipoCalculo(List<EsocialGeradorEnvios2299QueryView> itensCalculoViewPorMatricula) {
      // Groups the rows of one registration by calculation type, so each type can be handled
      // separately. A null type becomes a null key.
      Map<TpCalculoType, List<EsocialGeradorEnvios2299QueryView>> mapItensCalculoViewPorTpCalculo = new HashMap<TpCalculoType, List<EsocialGeradorEnvios2299QueryView>>();

      for (EsocialGeradorEnvios2299QueryView itemCalculoView : itensCalculoViewPorMatricula) {
          TpCalculoType tpCalculo = itemCalculoView.getTpCalculo();
          if (!mapItensCalculoViewPorTpCalculo.containsKey(tpCalculo)) {
              mapItensCalculoViewPorTpCalculo.put(tpCalculo, new ArrayList<EsocialGeradorEnvios2299QueryView>());
          }
          mapItensCalculoViewPorTpCalculo.get(tpCalculo).add(itemCalculoView);
      }
      return mapItensCalculoViewPorTpCalculo;
  }

  /**
   *
   * @param listaVerbaProcesso List<SrhVerbaProcessoModel> listaVerbaProcesso
   * @return Map<Integer, Set<SrhVerbaProcessoModel>> mapProcessoPorIdPessoaPublica
   */
  public static Map<Integer, Set<SrhVerbaProcessoModel>> agruparProcessosPorIdPessoaPublica(List<SrhVerbaProcessoModel> listaVerbaProcesso) {
      // Indexes verb-process links by every person attached to the linked verb. One link therefore
      // appears under each person whose SrhPessoaPublicaVerbaModel points to that verb.
      Map<Integer, Set<SrhVerbaProcessoModel>> mapProcessoPorIdPessoaPublica = new HashMap<Integer, Set<SrhVerbaProcessoModel>>();

      for (SrhVerbaProcessoModel verbaProcesso : listaVerbaProcesso){
          for (SrhPessoaPublicaVerbaModel pessoaPublicaVerba : verbaProcesso.getVerba().getPessoasPublicas()){
              Integer idPessoaPublica = pessoaPublicaVerba.getPessoaPublica().getIdPessoaPublica();
              if (!mapProcessoPorIdPessoaPublica.containsKey(idPessoaPublica)){
                  // Uses a HashSet per person, so the same link reached twice for one person is
                  // stored once, as judged by the model's equals.
                  mapProcessoPorIdPessoaPublica.put(idPessoaPublica, new HashSet<SrhVerbaProcessoModel>());
              }
                  mapProcessoPorIdPessoaPublica.get(idPessoaPublica).add(verbaProcesso);
          }
      }
      return mapProcessoPorIdPessoaPublica;
  }

    /**
     *
     * @param listaOutrosVinculos List<SrhOutrasContribuicoesModel> listaOutrosVinculos
     * @return Map<Integer, List<SrhOutrasContribuicoesModel>> mapOutrosVinculosPorIdPessoaPublica
     */
    public static Map<Integer, List<SrhOutrasContribuicoesModel>> agruparOutrosVinculosPorIdPessoaPublica(List<SrhOutrasContribuicoesModel> listaOutrosVinculos) {
        // Groups other-contribution records by the id of their person, keeping the input order. An
        // empty input gives an empty map.
        Map<Integer, List<SrhOutrasContribuicoesModel>> mapOutrosVinculosPorIdPessoaPublica = new HashMap<Integer, List<SrhOutrasContribuicoesModel>>();

        for (SrhOutrasContribuicoesModel outroVinculo : listaOutrosVinculos){
                Integer idPessoaPublica = outroVinculo.getPessoaPublica().getIdPessoaPublica();
                if (!mapOutrosVinculosPorIdPessoaPublica.containsKey(idPessoaPublica)){
                    mapOutrosVinculosPorIdPessoaPublica.put(idPessoaPublica, new ArrayList<SrhOutrasContribuicoesModel>());
                }
                mapOutrosVinculosPorIdPessoaPublica.get(idPessoaPublica).add(outroVinculo);
        }
        return mapOutrosVinculosPorIdPessoaPublica;
    }

    /**
     * Maps an occurrence code to an exposure degree. A null occurrence gives null, which is
     * different from NAO_ENSEJADOR.
     */
    public static EsocialGrauExposicaoType recuperarGrauExposicao(SrhOcorrenciaSefipModel ocorrenciaSefipModel) {
        if (ocorrenciaSefipModel == null) {
            return null;
        }
        // A switch on a String throws NullPointerException when getCodigo returns null. Two codes
        // share each degree; for example, both "03" and "07" give FAE20_09, and a code such as
        // "01" falls to NAO_ENSEJADOR.
        switch (ocorrenciaSefipModel.getCodigo()) {
            case "02":
            case "06":
                return EsocialGrauExposicaoType.FAE15_12;
            case "03":
            case "07":
                return EsocialGrauExposicaoType.FAE20_09;
            case "04":
            case "08":
                return EsocialGrauExposicaoType.FAE25_06;
            default:
                return EsocialGrauExposicaoType.NAO_ENSEJADOR;
        }
    }


    /**
     *
     * @param tpIncidenciaVinculoProcessoType TpIncidenciaVinculoProcessoType tpIncidenciaVinculoProcessoType
     * @return EsocialAbrangenciaDecisaoType tipoIncidencia
     */
    public static EsocialAbrangenciaDecisaoType recuperarTipoIncidencia(TpIncidenciaVinculoProcessoType tpIncidenciaVinculoProcessoType) {
        // Translates the incidence of a process link into the scope of the decision. FGTS and
        // PREVIDENCIA both collapse to CONTRIBUICOES_SOCIAIS, IRRF maps to IRRF, and any other
        // value, or null, gives null.
        if (tpIncidenciaVinculoProcessoType == null) {
            return null;
        }
        switch (tpIncidenciaVinculoProcessoType) {
            case IRRF:
                return EsocialAbrangenciaDecisaoType.IRRF;
            case FGTS:
                return EsocialAbrangenciaDecisaoType.CONTRIBUICOES_SOCIAIS;
            case PREVIDENCIA:
                return EsocialAbrangenciaDecisaoType.CONTRIBUICOES_SOCIAIS;
            default:
                return null;
        }
    }

    /**
     *
     * @param verbaProcesso SrhVerbaProcessoModel verbaProcesso
     * @return BigInteger codSusp
     */
    public static BigInteger recuperarCodSusp(SrhVerbaProcessoModel verbaProcesso) {
        // Scans the suspensions of the linked process in list order. It returns the code of the
        // first one whose indicator is DDFC.
        List<SrhProcessoSuspensaoModel> listaSuspencoes = verbaProcesso.getProcesso().getListaProcessoSuspensao();
        for (SrhProcessoSuspensaoModel suspensao : listaSuspencoes) {
            if (suspensao.getTipoIndicativo().equals(TpIndicativoSuspensaoProcessoSrhType.DDFC)) {
                // The code is parsed as a decimal integer, so a non-numeric code throws
                // NumberFormatException instead of being skipped.
                return new BigInteger(suspensao.getCodigo());
            }
        }
        // Gives null when the list is empty or no suspension has the DDFC indicator.
        return null;
    }

    /**
     * Reports whether any row of the termination has both the given nature and the given
     * calculation type. Both must match on the same row, and an empty list gives false.
     */
    public static boolean possuiVerba(EsocialNaturezaRubrica naturezaRubrica, TpCalculoType tpCalculo, List<EsocialGeradorEnvios2299QueryView> itensCalculoViewPorRescisao) {
        for (EsocialGeradorEnvios2299QueryView itemView : itensCalculoViewPorRescisao) {
            if (itemView.getNaturezaRubrica().equals(naturezaRubrica) && itemView.getTpCalculo().equals(tpCalculo)) {
                return true;
            }
        }

        return false;
    }

    /**
     *
     * @param srhSimNao TpSimNaoType srhSimNao
     * @return SimNaoEsocialType esocialSimNao
     */
    public static SimNaoEsocialType converte(TpSimNaoType srhSimNao) {
        // Keeps the three-way result: null stays null, SIM becomes SIM, and every other value
        // becomes NAO.
        if (srhSimNao == null) {
            return null;

        }
        else if (srhSimNao.equals(TpSimNaoType.SIM)) {
            return SimNaoEsocialType.SIM;

        }else{
            return SimNaoEsocialType.NAO;
        }
    }

    public static PensaoAlimenticiaEsocialType obterTipoPensaoAlimenticiaEsocial(TipoPensaoAlimenticiaRetencaoFGTSType tipoPensaoAlimenticiaRegFgts) {
        // Walks the eSocial enum in declaration order and returns the first constant whose export
        // code has the same characters as the local value. A null argument never matches, so it
        // returns null after the loop.
        for (PensaoAlimenticiaEsocialType tipoEsocial : PensaoAlimenticiaEsocialType.values()) {
            if (tipoPensaoAlimenticiaRegFgts != null) {
                if (tipoEsocial.getCodigoExportacao().contentEquals(tipoPensaoAlimenticiaRegFgts.getValue())) {
                    return tipoEsocial;
                }
            }
        }
        return null;
    }


    public static boolean isPercentualPensaoAlimenticiaValido(BigDecimal percentual) {
        // A zero percentage is rejected first. Otherwise only the upper bound is checked.
        if (TreatNull.getBigDecimal(percentual).compareTo(BigDecimal.ZERO) == 0 ) {
            return false;
        }
        // Since compareTo ignores scale, 100 and 100.00 are both accepted, while 100.01 gives
        // false.
        return percentual.compareTo(new BigDecimal("100.00")) <= 0 ;
    }

    /**
     * verifica se verbas de rescisão devem ser geradas
     *
     */
    public static boolean deveGerarVerbasResc(SrhRescisaoModel rescisao) {
        // Verb blocks are generated unless EsocialUtils classifies the termination reason as one
        // that sends no verbs in S-2299.
        return !EsocialUtils.motivoDesligamentoSemVerbasNoS2299(rescisao);

    }

    
    /**
     * Tratar o número da verba.
     * Realiza a exportação com base na tabela de redirecionamento.
     * 
     * Pode-se realizar o redirecionamento do código da verba enviado ao eSocial para aposentados.
     * Pode-se realizar o redirecionamento do código da verba enviado ao eSocial para pensionistas.
     * Pode-se realizar o redirecionamento do código da verba enviado ao eSocial por incidência.
     * 
     * @param itemCalculoView
     * @param ehAposentadoOuPensionistaComMolestiaGrave
     * @return número da verba de acordo com o tipo de pessoa pública e incidência
     */
    public static String tratarNumeroVerba(EsocialGeradorEnvios2299QueryView itemCalculoView, boolean ehAposentadoOuPensionistaComMolestiaGrave) {
        // Passes the verb number, the count of FGTS base verbs, the person type and the verb type
        // from the row to the shared redirection rule, along with the serious-illness flag.
        return EsocialUtils.tratarNumeroVerbaRedirecionamento(itemCalculoView.getNrVerba(), itemCalculoView.getQuantidadeVerbasBaseCalculoFGTS(), itemCalculoView.getTipoPessoaPublica(), itemCalculoView.getTpVerba(), ehAposentadoOuPensionistaComMolestiaGrave);
      }

    
    /**
     * Gera o desconto em folha (eConsignado) da verba na competência do item de cálculo
     *
     * @param itemCalculoView
     * @param mapEConsignadoPorIdPessoaPublica
     * @return DescFolha ou null se não houver lançamento correspondente
     */
    public static DescFolha gerarDescFolha(EsocialGeradorEnvios2299QueryView itemCalculoView, Map<Integer,
                                                                      List<SrhMovimentoEConsignadoModel>> mapEConsignadoPorIdPessoaPublica) {

      // A null or empty map means no payroll-deduction data at all, so the method falls straight
      // through to null.
      if (mapEConsignadoPorIdPessoaPublica != null && mapEConsignadoPorIdPessoaPublica.size() > 0) {
        
        // Looks up the deduction movements by the row's person id, although the local name speaks
        // of CPF.
        final List<SrhMovimentoEConsignadoModel> listEconsignadoPorCpf = mapEConsignadoPorIdPessoaPublica.get(itemCalculoView.getIdPessoaPublica());

        if (listEconsignadoPorCpf != null && listEconsignadoPorCpf.size() > 0) {
          for (final SrhMovimentoEConsignadoModel movEconsignado: listEconsignadoPorCpf) {
            for (final SrhEConsignadoValorLancadoModel ecVlr: movEconsignado.getSetListaValorLancado()) {
              // A launched value counts only when its verb number equals the row's verb number and
              // its competence matches the row's month and year.
              if (ecVlr.getValorLancado().getVerba().getNrVerba().equals(itemCalculoView.getNrVerba()) ) {
                
                // Builds a competence from the row's month and year so that both sides can be
                // compared as a single int.
                SrhCompetenciaModel comp = new SrhCompetenciaModel(itemCalculoView.getNrMesCompetencia().intValue(), itemCalculoView.getNrAnoCompetencia().intValue());
                
                // The first launched value that passes both tests ends the search. Later movements
                // for the same verb and competence are never looked at.
                if (ecVlr.getValorLancado().getCompetencia().getCompetenciaComoUnicoInt() == comp.getCompetenciaComoUnicoInt()) {
                  final DescFolha descFolha = new DescFolha();
                  descFolha.setTpDesc(movEconsignado.getTipoDesconto());
                  // The bank code is turned into a string and passed with length 3 and fill
                  // character '0', so the institution field has a fixed width.
                  descFolha.setInstFinanc(TreatString.ajustaTamanhoAEsquerda(movEconsignado.getBanco().getCodBanco().toString(), 3, '0'));
                  descFolha.setNrDoc(movEconsignado.getNumeroContrato());
                  // The observation is set only when it is non-blank after TreatNull, so an empty
                  // note leaves the field unset instead of sending an empty value.
                  if (!TreatNull.getString(movEconsignado.getObservacao()).isEmpty()) {
                    descFolha.setObservacao(movEconsignado.getObservacao());
                  }
                  return descFolha;
                }
              }
            }
          }
        }
      }
      // Reached when no movement, launched value, verb number and competence line up for this row.
      return null;
    }

    /**
     * @param listaVerbas: EsocialGeradorEnvios2299QueryView
     * @return lista = EsocialGeradorEnvios2299QueryView[2 posições] , contendo em 0-verbas não diarias e 1-verbas diarias.
     */
    public static List<Set<EsocialGeradorEnvios2299QueryView>> separarVerbasNaoDiariasEDiarias(List<EsocialGeradorEnvios2299QueryView> listaVerbas){
        // Always returns a list of exactly two sets, even for null or empty input, so callers can
        // read index 0 and index 1 without checking the size.
        if(listaVerbas == null || listaVerbas.isEmpty()){
            List<Set<EsocialGeradorEnvios2299QueryView>> lista = new ArrayList<>();
            lista.add(new HashSet<>());
            lista.add(new HashSet<>());
            return lista;
        }

        Set<EsocialGeradorEnvios2299QueryView> verbasSemDiarias = new HashSet<>();
        Set<EsocialGeradorEnvios2299QueryView> verbasComDiarias = new HashSet<>();

        for (EsocialGeradorEnvios2299QueryView verba : listaVerbas) {
            // The constant is placed first, so a row with a null nature goes to index 0 instead of
            // throwing. Only COD_1650 rows go to index 1.
            if (!EsocialNaturezaRubrica.COD_1650.equals(verba.getNaturezaRubrica())) {
                verbasSemDiarias.add(verba);
            } else {
                verbasComDiarias.add(verba);
            }
        }

        // Index 0 holds the non-per-diem rows and index 1 the per-diem rows. Because these are
        // HashSets, equal rows collapse and the input order is not kept.
        List<Set<EsocialGeradorEnvios2299QueryView>> lista = new ArrayList<>();
        lista.add(verbasSemDiarias);
        lista.add(verbasComDiarias);

        return lista;
    }

    /**
     * Valida se infoPerApur pode ser gerado, ou seja, não serão os tais "blocos zerados"
     * @param infoPerApur
     * @return true or false
     */
    public static boolean possuiItensRemuneracao(InfoPerApur infoPerApur) {
        // Looks only at the first establishment group and its first detail verb. The block counts
        // as filled only when that verb's value is above zero.
        if (infoPerApur.getIdeEstabLot() != null && !infoPerApur.getIdeEstabLot().isEmpty()) {
            IdeEstabLot ideEstab = infoPerApur.getIdeEstabLot().iterator().next();
            if (ideEstab.getDetVerbas() != null && !ideEstab.getDetVerbas().isEmpty()) {
                // If the first verb is zero, the result is false even when later verbs or groups
                // carry positive values.
                DetVerbas remunPer = ideEstab.getDetVerbas().iterator().next();
                return TreatNull.getBigDecimal(remunPer.getVrRubr()).compareTo(BigDecimal.ZERO) > 0;
            }
        }
        // Reached when there is no establishment group or the first one has no detail verbs.
        return false;
    }
}
