/*
 * Assembles the detail view of one payroll calculation and a summary of grouping verbas.
 * getDetailCalculo loads the calculation and its items, the income tax table in force for its
 * competencia, the RGPS and RPPS previdencia records, and the accident or illness leaves that
 * overlap the competencia. It then keeps the items of that competencia, adds holiday items for
 * monthly and termination calculations, stores an ungrouped copy, and groups and sorts the items.
 * formularioVerbaAgrupadora takes the ungrouped copy and builds one summary line per grouping
 * verba. Every query filters by the entity code from dao.getAuxSession(), so the dao must carry a
 * session.
 */
package es.solbetra.business.calculo;

import es.brucutu.business.CopiaDados;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.sort.Ordenador;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.business.lancamentorra.LancamentoRraBO;
import es.solbetra.business.previdencia.CadastroPrevidenciaVigenciaBO;
import es.solbetra.controlador.configuracao.verbaagrupadora.FormulaVerbaAgrupadora;
import es.solbetra.controlador.configuracao.verbaagrupadora.VerbaAgrupadoraControlador;
import es.solbetra.controlador.configuracao.verbaagrupadora.VerbaAgrupadoraModelView;
import es.solbetra.controlador.configuracao.verbaagrupadora.VerbaParaAgruparModelView;
import es.solbetra.controlador.lancamentorra.LancamentoRraModelView;
import es.solbetra.controlador.lancamentorra.calculo.RraCalculoUtil;
import es.solbetra.controlador.lancamentorra.calculo.VerbaRraCalculada;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.SrhVerbaAgrupadoraModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.calculorra.SrhCalculoRraModel;
import es.solbetra.model.calculorra.SrhItemCalculoRraModel;
import es.solbetra.model.irrf.SrhImpostoRendaPfFaixaModel;
import es.solbetra.model.irrf.SrhImpostoRendaPfModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.util.TpCalculoFeriasConverter;
import es.solbetra.servicos.itemCalculo.SrhBuscarItemCalculoServico;
import es.solbetra.types.TpAfastamentoType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.ferias.TpCalculoFeriasType;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class DetailCalculoBO {

  /**
   * Shared by every method and handed to each BO and service built here. Its aux session supplies
   * the entity code used in all queries.
   */
  private DaoBase dao;

  public DetailCalculoBO(DaoBase dao) {
    this.dao = dao;
  }

  public DetailCalculoModelView getDetailCalculo(int idCalculo) {
    SrhCalculoModel calculo = new CalculoBO(dao).getCalculoComItens(idCalculo);
    SrhImpostoRendaPfModel impostoRendaVigente = obterTabelaImpostoRenda(calculo.getCompetencia());
    // Stays null when the person has no previdencia, and is then passed unchanged to both lookups
    // below.
    String nrPrevidencia = null;
    if (calculo.getPessoaPublica().isPossuiPrevidencia()) {
      nrPrevidencia = calculo.getPessoaPublica().getPrevidencia().getNrPrevidencia();
    }
    SrhPrevidenciaVigenciaModel previdenciaRGPS =
        new CadastroPrevidenciaVigenciaBO(dao).getUltimaPrevidenciaVigentePorTipo(
            TpPrevidenciaType.RGPS, nrPrevidencia);
    SrhPrevidenciaVigenciaModel previdenciaRPPS =
        new CadastroPrevidenciaVigenciaBO(dao).getUltimaPrevidenciaVigentePorTipo(
            TpPrevidenciaType.RPPS, nrPrevidencia);
    List<SrhAfastamentoModel> afastamentos = obterAfastamentos(calculo);
    // The view is built with the lowest IR band value, which is null when no table was found or
    // the table has no bands.
    DetailCalculoModelView detail = new DetailCalculoModelView(menorValorFaixaIR(impostoRendaVigente));
    detail.setImpostoRendaVigente(impostoRendaVigente);
    detail.setCalculo(calculo);
    detail.setPrevidenciaRGPS(previdenciaRGPS);
    detail.setPrevidenciaRPPS(previdenciaRPPS);
    detail.setAfastamentos(afastamentos);
    
    // Only items of the calculation's own competencia are added; the filtering rule is in
    // obterItensDaCompetenciaDoCalculo.
    detail.getItens().addAll(obterItensDaCompetenciaDoCalculo(calculo));

    // Holiday items from separate FERIAS calculations of the same person and competencia are
    // appended only for MENSAL and RESCISAO calculations.
    if (calculo.getTpCalculo().equals(TpCalculoType.MENSAL)
        || calculo.getTpCalculo().equals(TpCalculoType.RESCISAO)) {
      List<SrhItemCalculoModel> itensCalculoFerias =
          this.getItensCalculosFerias(calculo.getCompetencia().getIdCompetencia(),
              calculo.getPessoaPublica().getIdPessoaPublica());
      detail.getItens().addAll(itensCalculoFerias);
    }

    // The copy is taken before setItens replaces the list with grouped items, so itensNaoAgrupados
    // keeps each verba as a separate entry. The copies are new objects filled by CopiaDados, not
    // the same references.
    detail.setItensNaoAgrupados(copiarItensCalculo(detail.getItens()));
    // The grouped items are sorted by verba number, then by the verba type value.
    detail.setItens(Ordenador.ordenarAsc(detail.getItensAgrupados(obterVerbasAgrupadoras()),
        new String[] {"verba.nrVerba", "verba.tpVerba.value"}));
    
    // RRA data is attached only for MENSAL calculations.
    if (calculo.getTpCalculo().equals(TpCalculoType.MENSAL)) {
      LancamentoRraBO bo = new LancamentoRraBO(dao);
      List<SrhCalculoRraModel> calculosRra = bo.buscarCalculoRra(
          calculo.getPessoaPublica().getIdPessoaPublica(), calculo.getCompetencia().getIdCompetencia());
      if (calculosRra != null && calculosRra.size() > 0) {
        detail.setExiteCalculoRRA(true);
        // Only the first RRA calculation returned is used; any others in the list are ignored.
        LancamentoRraModelView  modelViewRRA = new LancamentoRraModelView(calculosRra.iterator().next().getRra());
        if (calculosRra.iterator().next() != null) {
          List<VerbaRraCalculada> listVerbasCalculadas = new ArrayList<>();
          modelViewRRA.setIdCalculoRra((calculosRra.iterator().next().getIdCalculoRra()));
          // Each RRA item becomes a VerbaRraCalculada. With no items, the view gets an empty list.
          if (calculosRra.iterator().next().getItens() != null && calculosRra.iterator().next().getItens().size() > 0) {
            for (SrhItemCalculoRraModel itemCalculo : calculosRra.iterator().next().getItens()) {
              listVerbasCalculadas.add(new VerbaRraCalculada(itemCalculo));
            }
          }
          modelViewRRA.setListVerbasCalculadas(listVerbasCalculadas);
          // The month count and the count of years with a thirteenth salary are both derived from
          // the same Rra record.
          modelViewRRA.setQuantidadeMeses(RraCalculoUtil.obterQuantidadeMeses(calculosRra.iterator().next().getRra()));
          modelViewRRA.setQuantidadeAnosDecimo(RraCalculoUtil.obterQuantidadeAnosComDecimo(calculosRra.iterator().next().getRra()));
          detail.setLancamentoRra(modelViewRRA);
        }

      }
    } 
    return detail;
  }

  /**
   * Builds a new list holding one new SrhItemCalculoModel per input item, each filled from the
   * original by CopiaDados, in the original order.
   */
  private List<SrhItemCalculoModel> copiarItensCalculo(List<SrhItemCalculoModel> itens) {
    List<SrhItemCalculoModel> lista = new ArrayList<>();
    for (SrhItemCalculoModel itemCalculo : itens) {
      SrhItemCalculoModel copiaItem = new SrhItemCalculoModel();
      new CopiaDados().copiaDados(copiaItem, itemCalculo);
      lista.add(copiaItem);
    }
    return lista;
  }

  /**
   * An item is kept in one of two ways. A holiday item added to the monthly run must carry the
   * calculation's competencia itself. Any other item qualifies through the competencia of its own
   * calculation. Example: a monthly run in competencia 10 drops an additional-holiday item whose
   * own competencia is 11. It keeps a normal item whose calculation is in competencia 10.
   */
  private List<SrhItemCalculoModel> obterItensDaCompetenciaDoCalculo(SrhCalculoModel calculo) {
    List<SrhItemCalculoModel> lista = new ArrayList<>();
    for (SrhItemCalculoModel itemCalculo : calculo.getItens()) {
      // Ferias adicionais ao mensal usam a competencia do proprio item
      if (isFeriasDoItemCalculoEhAdicionalNoMensal(itemCalculo)) {
        if (itemCalculo.getCompetencia().getIdCompetencia()
            .equals(calculo.getCompetencia().getIdCompetencia())) {
          lista.add(itemCalculo);
        }
      } else if (itemCalculo.getCalculo().getCompetencia().getIdCompetencia()
          .equals(calculo.getCompetencia().getIdCompetencia())) {
        lista.add(itemCalculo);
      }
    }
    return lista;
  }

  /**
   * Items without a linked holiday record are never treated as additional. Otherwise the record is
   * reloaded through dao by its id, one load per such item. The method returns true only for type
   * ADICIONAL_COM_MENSAL.
   */
  private boolean isFeriasDoItemCalculoEhAdicionalNoMensal(SrhItemCalculoModel itemCalculo) {
    if (itemCalculo.getCalculo().getFerias() == null) {
      return false;
    } else {
      SrhFeriasModel ferias =
          (SrhFeriasModel) dao.buscar(SrhFeriasModel.class, itemCalculo.getCalculo().getFerias().getIdFerias());
      TpCalculoFeriasType tipoFerias = obterTipoCalculoFerias(ferias);
      return tipoFerias.equals(TpCalculoFeriasType.ADICIONAL_COM_MENSAL);
    }
  }

  /**
   * The holiday type comes only from the two flags calcComMensal and diasGozoRemBasica, combined
   * by TpCalculoFeriasConverter.
   */
  private TpCalculoFeriasType obterTipoCalculoFerias(SrhFeriasModel ferias) {
    return new TpCalculoFeriasConverter().toType(ferias.isCalcComMensal(), ferias.isDiasGozoRemBasica());
  }

  /**
   * Returns every grouping verba of the session's entity. getItensAgrupados uses them to merge
   * items.
   */
  private List<SrhVerbaAgrupadoraModel> obterVerbasAgrupadoras() {
    ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaAgrupadoraModel.class);
    consulta.concatenar(" SELECT verbaAgrupadora FROM ");
    consulta.concatenar(" SrhVerbaAgrupadoraModel verbaAgrupadora ");
    consulta.concatenar(" JOIN verbaAgrupadora.entidade entidade ");
    consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");
    consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
    return dao.buscar(consulta);
  }

  /**
   * Only calculations of type FERIAS are used, even if the lookup returns others. From each one,
   * the items tied to idCompetencia are taken. Items with no competencia are added only when the
   * holiday calculation itself belongs to idCompetencia. A null result from the lookup yields an
   * empty list.
   */
  private List<SrhItemCalculoModel> getItensCalculosFerias(Integer idCompetencia,
      Integer idPessoaPublica) {
    List<SrhItemCalculoModel> itensCalculosFeriasCompetencia = new ArrayList<>();
    CalculoBO bo = new CalculoBO(dao);
    List<SrhCalculoModel> calculosFerias =
        bo.getCalculosFeriasComItensPorCompetencia(idCompetencia, idPessoaPublica);
    if (calculosFerias != null) {
      for (SrhCalculoModel calculoFerias : calculosFerias) {
        if (calculoFerias.getTpCalculo().equals(TpCalculoType.FERIAS)) {
          itensCalculosFeriasCompetencia
              .addAll(calculoFerias.getItensPorCompetencia(idCompetencia, TpCalculoType.FERIAS));
          if (calculoFerias.getCompetencia().getIdCompetencia().equals(idCompetencia)) {
            itensCalculosFeriasCompetencia.addAll(calculoFerias.getItensSemCompetencia());
          }
        }
      }
    }
    return itensCalculosFeriasCompetencia;
  }

  /**
   * The table in force is the newest one whose start date is strictly before the first day of the
   * next competencia. Example: for March the bound is April 1, so a table starting March 1
   * qualifies and one starting April 1 does not. JOIN FETCH loads the bands along with the table.
   * menorValorFaixaIR copes with a null table.
   */
  private SrhImpostoRendaPfModel obterTabelaImpostoRenda(SrhCompetenciaModel competencia) {
    ConsultaComParametros consulta = new ConsultaComParametros(SrhImpostoRendaPfModel.class);
    consulta.concatenar(" SELECT impostoRendaPf ");
    consulta.concatenar(" FROM SrhImpostoRendaPfModel impostoRendaPf ");
    consulta.concatenar(" JOIN FETCH impostoRendaPf.impostoRendaPFFaixaCollection ");
    consulta.concatenar(" WHERE impostoRendaPf.entidade.codEntidade = :codEntidade ");
    consulta.concatenar(
        " AND impostoRendaPf.dtVigenciaImpostoRendaPF < :primeiroDia");
    consulta.concatenar(" ORDER BY impostoRendaPf.dtVigenciaImpostoRendaPF DESC ");
    consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
    consulta.adicionarParametro("primeiroDia", competencia.getPrimeiroDiaDaProximaCompetencia());
    return (SrhImpostoRendaPfModel) dao.buscarPrimeiroResultado(consulta);
  }

  /**
   * Returns null for a missing table or an empty band collection. Otherwise the bands are sorted
   * ascending by vlFaixaIr and the first value is returned. Example: bands 2112.00 and 2826.65
   * give 2112.00.
   */
  private BigDecimal menorValorFaixaIR(SrhImpostoRendaPfModel tabelaIrrf) {
    if (tabelaIrrf == null || tabelaIrrf.getImpostoRendaPFFaixaCollection() == null || tabelaIrrf.getImpostoRendaPFFaixaCollection().size() == 0) {
      return null;
    }
    List<SrhImpostoRendaPfFaixaModel> listFaixaIr = Ordenador.ordenarAsc(tabelaIrrf.getImpostoRendaPFFaixaCollection(),
        new String[] {"vlFaixaIr"});
    return listFaixaIr.get(0).getVlFaixaIr();
  }
  
  /**
   * One line is built for each grouping verba whose own number appears in itensNaoAgrupados. Its
   * child verbas, sorted by number, are listed as "number [value]" and separated by ", ". The
   * total is the sum of the children's values plus the grouping verba's own value. Example:
   * grouping verba 500 worth 100 with children 10 worth 50 and 20 worth 25.5 gives a total of
   * 175.5. Its description lists 10 first, then 20.
   */
  public List<VerbasAgrupadorasConsultaCalculoModelView> formularioVerbaAgrupadora(List<SrhItemCalculoModel> itensNaoAgrupados) {
    FormulaVerbaAgrupadora formulario = new VerbaAgrupadoraControlador(dao).listar(null);
    List<VerbasAgrupadorasConsultaCalculoModelView> lista = new ArrayList<>();
    if (formulario != null && formulario.getVerbasAgrupadoras() != null && formulario.getVerbasAgrupadoras().size() > 0) {
      for (VerbaAgrupadoraModelView verbaAgrupadora : formulario.getVerbasAgrupadoras()) {
        if (isCalculoContemVerbaAgrupada(verbaAgrupadora.getNrVerba(), itensNaoAgrupados)) {
          BigDecimal valorTotal = BigDecimal.ZERO;
          String verbasAgrupadas = "";
          // Counts the children so the separator goes between entries and never after the last
          // one.
          Integer contador = 0;
          for (VerbaParaAgruparModelView va : Ordenador.ordenarAsc(verbaAgrupadora.getVerbasParaAgrupar(), new String[] {"nrVerba"})) {
            contador++;
            BigDecimal valorVerba = obterValorVerba(va.getNrVerba(), itensNaoAgrupados);
            valorTotal = valorTotal.add(valorVerba);
            verbasAgrupadas += va.getNrVerba() + " [" + formatarValor(valorVerba) + "]";
            if (contador < verbaAgrupadora.getVerbasParaAgrupar().size()) {
              verbasAgrupadas += ", ";
            }
          }
          VerbasAgrupadorasConsultaCalculoModelView mv = new VerbasAgrupadorasConsultaCalculoModelView();
          mv.setNrVerba(verbaAgrupadora.getNrVerba());
          // The grouping verba's own value is added last and also appears in brackets after its
          // name.
          BigDecimal valor = obterValorVerba(verbaAgrupadora.getNrVerba(), itensNaoAgrupados);
          valorTotal = valorTotal.add(valor);
          mv.setNmVerba(verbaAgrupadora.getNmVerba() + " [" +formatarValor(valor) +"]");
          mv.setDescricaoVerbasAgrupadas(verbasAgrupadas);
          mv.setValorTotal(valorTotal);
          lista.add(mv);
        }
      }
    }
    return lista;
  }
  
  /**
   * Returns the value of the first item whose verba number matches. When no item matches, it
   * returns BigDecimal.ZERO, so absent child verbas add nothing to the total.
   */
  private BigDecimal obterValorVerba(Integer nrVerba, List<SrhItemCalculoModel> itens) {
    BigDecimal valor = BigDecimal.ZERO;
    for (SrhItemCalculoModel itemCalculo : itens) {
      if (itemCalculo.getVerba().getNrVerba().equals(nrVerba)) {
        valor = itemCalculo.getValor();
        break;
      }
    }
    return valor;
  }

  /**
   * A null value is shown as "0,00". Other values use two decimals with grouping, and the
   * separators come from the default locale's DecimalFormat symbols.
   */
  private String formatarValor(BigDecimal valor) {
    if (valor == null) {
      return "0,00";
    }
    NumberFormat nf = new DecimalFormat("#,##0.00");
    return nf.format(valor);
  }

  /**
   * True as soon as any item carries the given verba number; false for an empty list.
   */
  private boolean isCalculoContemVerbaAgrupada(Integer nrVerba, List<SrhItemCalculoModel> itens) {
    for (SrhItemCalculoModel itemCalculo : itens) {
      if (itemCalculo.getVerba().getNrVerba().equals(nrVerba)) {
        return true;
      }
    }
    return false;
  }

  /**
   * The four BETWEEN tests accept a leave that starts in the competencia, ends in it, or covers
   * either of its bounds. Together these select every leave overlapping the competencia. The range
   * runs from 00:00 of the first day to 23:59 of the last day. Leaves are limited to the accident
   * and illness types, the eSocial table 18 code "01", and the person's matricula within the
   * session entity.
   */
  private List<SrhAfastamentoModel> obterAfastamentos(SrhCalculoModel calculo) {
    ConsultaComParametros consulta = new ConsultaComParametros(SrhAfastamentoModel.class);
    consulta.concatenar(" SELECT af FROM SrhAfastamentoModel af");
    consulta.concatenar(" JOIN af.pessoaPublica pp");
    consulta.concatenar(" JOIN af.tipoAfastamento tipoAfastamento ");
    consulta.concatenar(" JOIN tipoAfastamento.esocialTabela18 esocialTabela18 ");
    consulta.concatenar(" JOIN pp.pessoaFisica pessoaFisica ");
    consulta.concatenar(" JOIN pp.entidade enti");
    consulta.concatenar(" WHERE enti.codEntidade = :codEntidade");
    consulta.concatenar(" AND (af.dtInicioAfastamento BETWEEN :dataInicio AND :dataFim  ");
    consulta.concatenar("     OR af.dtFinalAfastamento BETWEEN :dataInicio AND :dataFim  ");
    consulta.concatenar("     OR :dataInicio BETWEEN af.dtInicioAfastamento AND af.dtFinalAfastamento ");
    consulta.concatenar("     OR :dataFim BETWEEN af.dtInicioAfastamento AND af.dtFinalAfastamento) ");
    consulta.concatenar(" AND tipoAfastamento.tpAfastamento IN (:tpAfastamentoAcidente, :tpAfastamentoDoenca) ");
    consulta.concatenar(" AND esocialTabela18.codigo = :codigoAcidenteDoencaTrabalho");
    consulta.concatenar(" AND pp.matricula = :matricula ");
    consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
    consulta.adicionarParametro("codigoAcidenteDoencaTrabalho", "01");
    consulta.adicionarParametro("dataInicio", TreatDate.ajustaHoraParaZeroHoras(calculo.getCompetencia().getPrimeiroDia()));
    consulta.adicionarParametro("dataFim", TreatDate.ajustaHoraPara23e59(calculo.getCompetencia().getUltimoDia()));
    consulta.adicionarParametro("tpAfastamentoAcidente", TpAfastamentoType.ACIDENTE_TRABALHO.getValue());
    consulta.adicionarParametro("tpAfastamentoDoenca", TpAfastamentoType.DOENCA.getValue());
    consulta.adicionarParametro("matricula", calculo.getPessoaPublica().getMatricula());
    return dao.buscar(consulta);
  }

  /**
   * Returns whatever SrhBuscarItemCalculoServico finds for the id; the new instance created first
   * is replaced by that result.
   */
  public SrhItemCalculoModel getDetailItemCalculo(int idItemCalculo) {
    SrhBuscarItemCalculoServico servico = new SrhBuscarItemCalculoServico(dao);
    SrhItemCalculoModel itemCalculo = new SrhItemCalculoModel();
    itemCalculo = servico.buscarItemCalculoPorId(idItemCalculo);
    return itemCalculo;
  }
  
}
