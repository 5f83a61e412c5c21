/*
 * Counts and tests days of leave of absence (SrhAfastamentoModel) per person, using the inherited
 * map from person id to that person's leaves. Each public method looks the person up, filters the
 * leaves by leave category, type number, remuneration kind or type flags, and sums each leave's
 * own day counters for a competencia or a date range. For DOENCA and ACIDENTE_TRABALHO, the "a
 * partir de" and limit-based paths first drop partial-hours leaves, copy the rest and merge
 * back-to-back leaves before counting, so end-date changes land on copies. The limit path can
 * instead switch to a 60-day same-CID rule for RGPS members. No state is kept beyond the inherited
 * map, so the methods can be called in any order.
 */
package es.solbetra.business.calculo.bean;

import es.brucutu.business.CopiaDados;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.sort.Ordenador;
import es.solbetra.business.calculo.vo.AfastamentoVO;
import es.solbetra.business.calculo.vo.CargaHorariaVO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhTipoAfastamentoModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.util.BigDecimalUtil;
import es.solbetra.types.TpAfastamentoType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpGrupoVerbaRescisaoType;
import es.solbetra.types.TpRemuneracaoAfastamentoType;
import es.solbetra.types.tipocodigo.TpCodigoSistemaType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The counters that read the list straight from getElementos() and then test it for null return
 * zero, false, an empty list or an empty map when the person has no entry.
 */
public class AfastamentosCalc extends MapaDeListas<Integer, SrhAfastamentoModel> {

  public AfastamentosCalc() {
    super();
  }

  /**
   * Builds the calculator over an already grouped map of person id to leaves, handed to
   * MapaDeListas.
   */
  public AfastamentosCalc(Map<Integer, List<SrhAfastamentoModel>> pAfastamentos) {
    super(pAfastamentos);
  }

  /**
   * Sums getDiasAfastamento(competencia, aPartirDe) over the person's leaves whose numeric
   * category equals tipoAfastamento, whatever their remuneration kind; leaves of other categories
   * add nothing.
   */
  public BigDecimal getDiasAfastadosNaCompetenciaPorTipoAfastamento(int idPessoaPublica, SrhCompetenciaModel competencia, TpAfastamentoType tipoAfastamento, int aPartirDe) {
    List<SrhAfastamentoModel> afastamentos = getElementos().get(idPessoaPublica);
    if (afastamentos == null) {
      return BigDecimal.ZERO;
    }

    BigDecimal diasEmAfastamento = BigDecimal.ZERO;
    for (SrhAfastamentoModel af : afastamentos) {
      // Both sides are unboxed with intValue, so matching depends on the numeric value and not on
      // Integer identity.
      if (af.getTipoAfastamento().getTpAfastamento().intValue() != tipoAfastamento.getValue().intValue()) {
        continue;
      }
      diasEmAfastamento = diasEmAfastamento.add(af.getDiasAfastamento(competencia, aPartirDe));
    }

    return diasEmAfastamento;
  }

  /**
   * Counts unpaid days for one type number: leaves marked REMUNERADO are skipped, a null
   * remuneration kind counts as unpaid, and the match is on getNrTipoAfastamento rather than on
   * the broader category used elsewhere.
   */
  public BigDecimal getDiasAfastadosSemVencimento(int idPessoaPublica, SrhCompetenciaModel competencia, int codSubTipoAfastamento, int aPartirDe) {
    List<SrhAfastamentoModel> afastamentos = getElementos().get(idPessoaPublica);
    if (afastamentos == null) {
      return BigDecimal.ZERO;
    }

    BigDecimal diasEmAfastamento = BigDecimal.ZERO;
    for (SrhAfastamentoModel af : afastamentos) {
      SrhTipoAfastamentoModel tipoAfastamento = af.getTipoAfastamento();
      if (tipoAfastamento.getTipoRemuneracao() != null && TpRemuneracaoAfastamentoType.REMUNERADO.equals(tipoAfastamento.getTipoRemuneracao()))
        continue;
      // The int argument is boxed for equals, so a leave type with a null number would throw here
      // instead of being skipped.
      if (!tipoAfastamento.getNrTipoAfastamento().equals(codSubTipoAfastamento)) {
        continue;
      }
      diasEmAfastamento = diasEmAfastamento.add(af.getDiasAfastamento(competencia, aPartirDe));
    }
    return diasEmAfastamento;
  }

  /**
   * 13th-salary entry point: passes true so the first-competencia rules for sickness and
   * work-accident leaves apply in the shared calculation.
   */
  public BigDecimal getDiasApartirDeAfastadosSemVencimentoDecimoTerceiro(int idPessoaPublica, SrhCompetenciaModel competencia, TpAfastamentoType tpAfastamento, int aPartirDe,
						 CargaHorariaVO cargaHorariaVO, boolean ehMesComercial) {
    return calcularDiasApartirDeAfastadosSemVencimento(idPessoaPublica, competencia, tpAfastamento, aPartirDe, true, cargaHorariaVO, ehMesComercial);
  }

  /**
   * Plain entry point: passes false, so only filtering, merging and the commercial-month
   * adjustment apply.
   */
  public BigDecimal getDiasApartirDeAfastadosSemVencimento(int idPessoaPublica, SrhCompetenciaModel competencia, TpAfastamentoType tpAfastamento, int aPartirDe,
						 CargaHorariaVO cargaHorariaVO, boolean ehMesComercial) {
    return calcularDiasApartirDeAfastadosSemVencimento(idPessoaPublica, competencia, tpAfastamento, aPartirDe, false, cargaHorariaVO, ehMesComercial);
  }

  /**
   * Sums unpaid days of one category in the competencia. Sickness and accident leaves are filtered
   * by hours, copied and merged first; other categories use the stored list unmerged. In
   * 13th-salary mode, a sickness or accident leave starting in this competencia sets a flag that
   * can zero the total, and can reset aPartirDe. A 31-day competencia whose last day is inside a
   * counted leave loses one day when ehMesComercial is true.
   */
  private BigDecimal calcularDiasApartirDeAfastadosSemVencimento(int idPessoaPublica, SrhCompetenciaModel competencia, TpAfastamentoType tpAfastamento, int aPartirDe,
						 Boolean ehDecimoTerceiroEntaoValidarPrimeiraCompetencia, CargaHorariaVO cargaHorariaVO, boolean ehMesComercial) {
    List<SrhAfastamentoModel> afastamentos = getElementos().get(idPessoaPublica);
    if (afastamentos == null) {
      return BigDecimal.ZERO;
    }

    BigDecimal diasEmAfastamento = BigDecimal.ZERO;
    // Set only by leaves that pass the remuneration and category filters below, and read once
    // after the loop.
    Boolean ultimoDiaCompetenciaCorrenteAfastado = false;
    List<SrhAfastamentoModel> afastamentosParaCalculo = new ArrayList<>();
    if ((TpAfastamentoType.DOENCA.equals(tpAfastamento)) || (TpAfastamentoType.ACIDENTE_TRABALHO.equals(tpAfastamento))) {
      List<SrhAfastamentoModel> afastamentosCopiados = new ArrayList<>();
      for (SrhAfastamentoModel af : afastamentos) {
        // Leaves with fewer hours than the daily workload are dropped before merging, so a
        // partial-day leave never joins or extends a merged block.
        if(cargaHorariaVO == null){
          if (!isQuantidadeHorasMenorCargaHoaria(af)) {
            afastamentosCopiados.add(copiarDadosParaNaoAlterarAListaEmMemoriaEvitandoPersistirAlteracoesNaDataFimDoAfastamento(af));
          }
        } else {
          if (!isQuantidadeHorasMenorCargaHoaria(af, cargaHorariaVO)) {
            afastamentosCopiados.add(copiarDadosParaNaoAlterarAListaEmMemoriaEvitandoPersistirAlteracoesNaDataFimDoAfastamento(af));
          }
        }
      }
      // Merging works on the copies, so setDtFinalAfastamento inside the merge changes only these
      // instances and not the leaves held in the map.
      afastamentosParaCalculo = unificarAfastamentoDoMesmoTipoAfastamentoSemIntervaloTrabalhado(afastamentosCopiados);
    } else {
      // Categories other than sickness and accident are counted leaf by leaf, with no hours filter
      // and no merge.
      afastamentosParaCalculo.addAll(afastamentos);
    }

    Boolean ehCompetenciaInicialDoAfastamento = false;
    for (SrhAfastamentoModel afastamento : afastamentosParaCalculo) {
      // This test runs before the remuneration and category filters, so a sickness or accident
      // leave of any remuneration kind that starts in this competencia sets the flag.
      if (ehDecimoTerceiroEntaoValidarPrimeiraCompetencia && isAfastamentoDoencaOuAdicenteTrabalho(afastamento) && (isCompetenciaInicialDoAfastamentoIgualCompetenciaCalculada(competencia, afastamento))) {
	ehCompetenciaInicialDoAfastamento = true;
	// aPartirDe is the method parameter itself, so once reset to 0 it stays 0 for every later
	// leave in this loop.
	if (!isPrimeiroMesDoPrimeiroAfastamentoDeDoencaOuAcidentraTrabalhoNoAnoComMaisDeQuinzeDias(afastamento, competencia)) {
	  aPartirDe = 0;
	}
      }
      SrhTipoAfastamentoModel tipoAfastamento = afastamento.getTipoAfastamento();
      if (tipoAfastamento.getTipoRemuneracao() != null && TpRemuneracaoAfastamentoType.REMUNERADO.equals(tipoAfastamento.getTipoRemuneracao())) {
        continue;
      }
      if (tipoAfastamento.getTpAfastamento().intValue() != tpAfastamento.getValue().intValue()) {
        continue;
      }

      // Builds the leave's date span only to check whether it covers the competencia's last day.
      Periodo periodo = new Periodo(afastamento.getDtInicioAfastamento(), afastamento.getDtFinalAfastamento());

      if (periodo.aDataEstaNoPeriodo(competencia.getUltimoDia())) {
        // Only 31-day competencias set the flag; a leave covering the last day of a 30-day month
        // leaves the total unchanged.
        if (competencia.getDiasCompetencia() == 31) {
          ultimoDiaCompetenciaCorrenteAfastado = true;
        }
      }

      diasEmAfastamento = diasEmAfastamento.add(afastamento.getDiasAfastamento(competencia, aPartirDe));
    }

    // In 13th-salary mode with a leave starting this competencia, a total of 16.00 days or less
    // counts as none: 16 days returns 0, while 17 days returns 17.
    if (ehDecimoTerceiroEntaoValidarPrimeiraCompetencia && ehCompetenciaInicialDoAfastamento && diasEmAfastamento.compareTo(new BigDecimal("16.00")) <= 0) {
      return BigDecimal.ZERO;
    }
    // Commercial-month adjustment: a positive total of 31 becomes 30 when the last day of a 31-day
    // competencia is covered; a zero total is never made negative.
    if (ehMesComercial && ultimoDiaCompetenciaCorrenteAfastado) {
      if (diasEmAfastamento.compareTo(BigDecimal.ZERO) > 0) {
        diasEmAfastamento = diasEmAfastamento.subtract(new BigDecimal(1));
      }
    }

    return diasEmAfastamento;
  }

  /**
   * True only for a sickness or accident leave that is the first such leave starting in the
   * calculated year, with 15 or more days in the competencia of its own start date, and starting
   * in the calculated month. The scan runs over the person's stored leaves (not the merged copies)
   * in ascending start order. Any same-year sickness or accident leave starting earlier gives
   * false at once.
   */
  private boolean isPrimeiroMesDoPrimeiroAfastamentoDeDoencaOuAcidentraTrabalhoNoAnoComMaisDeQuinzeDias(SrhAfastamentoModel afastamentoParametro, SrhCompetenciaModel competenciaQueEstaSendoCalculada) {
    Date dataInicialAfastamentoParametro = afastamentoParametro.getDtInicioAfastamento();

    TpAfastamentoType tipoAfastamentoParametro = afastamentoParametro.getTipoAfastamento().getTipoAfastamentoType();

    // Leaves of any other category never count as a first sickness or accident month.
    if (!TpAfastamentoType.DOENCA.equals(tipoAfastamentoParametro) && !TpAfastamentoType.ACIDENTE_TRABALHO.equals(tipoAfastamentoParametro)) {
      return false;
    }

    List<SrhAfastamentoModel> listaDeAfastamentos = getElementos().get(afastamentoParametro.getPessoaPublica().getIdPessoaPublica());
    for (SrhAfastamentoModel afastamentoDaLista : Ordenador.ordenarAsc(listaDeAfastamentos, "dtInicioAfastamento")) {
      if (TpAfastamentoType.DOENCA.equals(afastamentoDaLista.getTipoAfastamento().getTipoAfastamentoType()) || TpAfastamentoType.ACIDENTE_TRABALHO.equals(afastamentoDaLista.getTipoAfastamento().getTipoAfastamentoType())) {
        if (isAfastamentoIniciadoNoAnoQueEstaSendoCalculado(competenciaQueEstaSendoCalculada, afastamentoDaLista)) {
	  // An earlier same-year sickness or accident leave means the parameter leave is not the first
	  // of the year. A leave with the same start date is not before it, so it reaches the day
	  // check below.
	  if (afastamentoDaLista.getDtInicioAfastamento().before(dataInicialAfastamentoParametro)) {
	    return false;
	  } else {
	    // The day count uses the competencia that contains the parameter leave's start date, with
	    // aPartirDe 0. For example, a leave starting on 10 March is measured within March.
	    SrhCompetenciaModel competenciaInicialAfastamentoParametro = new SrhCompetenciaModel(dataInicialAfastamentoParametro);
	    BigDecimal quantidadeDiasCompetencia = afastamentoDaLista.getDiasAfastamento(competenciaInicialAfastamentoParametro, 0);
	    // A candidate with fewer than 15 days there, or starting in another month, does not end
	    // the scan; later leaves in the list are still checked.
	    if ((quantidadeDiasCompetencia.compareTo(BigDecimalUtil.QUINZE) >= 0) && (isAfastamentoIniciadoNoMesQueEstaSendoCalculado(competenciaQueEstaSendoCalculada, afastamentoDaLista))) {
	      return true;
	    }
	  }
	}
      }
    }

    return false;
  }

  /**
   * Compares only the month number; callers pair it with the year check below.
   */
  private boolean isAfastamentoIniciadoNoMesQueEstaSendoCalculado(SrhCompetenciaModel competenciaQueEstaSendoCalculada, SrhAfastamentoModel afastamento) {
    return TreatDate.getMonth(afastamento.getDtInicioAfastamento()).equals(competenciaQueEstaSendoCalculada.getNrMesCompetencia());
  }

  /**
   * Year of the leave's start date against the competencia year, compared as Integer with equals.
   */
  private boolean isAfastamentoIniciadoNoAnoQueEstaSendoCalculado(SrhCompetenciaModel competenciaQueEstaSendoCalculada, SrhAfastamentoModel afastamentoDaLista) {
    return TreatDate.getYear(afastamentoDaLista.getDtInicioAfastamento()).equals(competenciaQueEstaSendoCalculada.getNrAnoCompetencia());
  }

  /**
   * Copies the fields of af into a new instance through CopiaDados, so the merge steps can set end
   * dates on the result rather than on the stored leave.
   */
  public SrhAfastamentoModel copiarDadosParaNaoAlterarAListaEmMemoriaEvitandoPersistirAlteracoesNaDataFimDoAfastamento(SrhAfastamentoModel af) {
    SrhAfastamentoModel afastamento = new SrhAfastamentoModel();
    CopiaDados copia = new CopiaDados();
    copia.copiaDados(afastamento, af);
    return afastamento;
  }

  /**
   * Sorts ascending by start date and folds each leave into the last kept one when there is
   * exactly one day between its start and the kept end date (as TreatDate.getDias reports), the
   * category matches and the remuneration kind matches. For example, 1–10 March and 11–20 March of
   * the same type become one leave of 1–20 March. Kept elements are changed in place, so callers
   * pass copies.
   */
  public List<SrhAfastamentoModel> unificarAfastamentoDoMesmoTipoAfastamentoSemIntervaloTrabalhado(List<SrhAfastamentoModel> afastamentos) {
    List<SrhAfastamentoModel> afastamentosAptos = new ArrayList<>();

    Integer tipoAfastamentoAnterior = null;
    Date dataFinalAfastamentoAnterior = null;
    TpRemuneracaoAfastamentoType tipoRemuneracao = null;

    for (SrhAfastamentoModel af : Ordenador.ordenarAsc(afastamentos, "dtInicioAfastamento")) {
      // The first leave in start order always opens the first block and seeds the values that
      // later leaves are compared against.
      if (afastamentosAptos.isEmpty()) {
        afastamentosAptos.add(af);
        tipoAfastamentoAnterior = af.getTipoAfastamento().getTpAfastamento();
        dataFinalAfastamentoAnterior = af.getDtFinalAfastamento();
        tipoRemuneracao = af.getTipoAfastamento().getTipoRemuneracao();
        continue;
      }

      // The category and remuneration compared here belong to the block's opening leave, since
      // only the end date is updated on a merge.
      if (isAfastamentoDoMesmoTipoAfastamentoRemuneradoSemIntervaloTrabalhado(tipoAfastamentoAnterior, dataFinalAfastamentoAnterior, tipoRemuneracao, af)) {
        dataFinalAfastamentoAnterior = af.getDtFinalAfastamento();

        // Extends the last kept block in place; the merged leave itself is not added to the
        // result.
        afastamentosAptos.get(afastamentosAptos.size() - 1).setDtFinalAfastamento(dataFinalAfastamentoAnterior);
      } else {
        afastamentosAptos.add(af);
        tipoAfastamentoAnterior = af.getTipoAfastamento().getTpAfastamento();
        dataFinalAfastamentoAnterior = af.getDtFinalAfastamento();
        tipoRemuneracao = af.getTipoAfastamento().getTipoRemuneracao();
      }
    }
    return afastamentosAptos;
  }

  /**
   * Same filters as getDiasAfastadosSemVencimento (type number, skip REMUNERADO), but each leave
   * is counted through getDiasAfastamentoInicio with the given diasLimite.
   */
  public BigDecimal getDiasAfastadosSemVencimentoComLimiteInicio(int idPessoaPublica, SrhCompetenciaModel competencia, int codTipoAfastamento, int diasLimite, int aPartirDe) {
    List<SrhAfastamentoModel> afastamentos = getElementos().get(idPessoaPublica);
    if (afastamentos == null) {
      return BigDecimal.ZERO;
    }

    BigDecimal diasEmAfastamento = BigDecimal.ZERO;
    for (SrhAfastamentoModel af : afastamentos) {
      SrhTipoAfastamentoModel tipoAfastamento = af.getTipoAfastamento();
      if (tipoAfastamento.getTipoRemuneracao() != null && TpRemuneracaoAfastamentoType.REMUNERADO.equals(tipoAfastamento.getTipoRemuneracao()))
        continue;
      if (!tipoAfastamento.getNrTipoAfastamento().equals(codTipoAfastamento)) {
        continue;
      }
      diasEmAfastamento = diasEmAfastamento.add(af.getDiasAfastamentoInicio(competencia, diasLimite, aPartirDe));
    }

    return diasEmAfastamento;
  }

  /**
   * 13th-salary variant by category: passes true so leaves that started in an earlier competencia
   * with 15 or more first-month days are skipped and limits are widened.
   */
  public BigDecimal getDiasAfastadosSemVencimentoComLimiteInicioDecimoTerceiro(int idPessoaPublica, SrhCompetenciaModel competencia, TpAfastamentoType tpAfastamento, int diasLimite, int aPartirDe,
								CargaHorariaVO cargaHorariaVO) {
    return calcularDiasAfastamentoSemVencimentoComLimiteInicioValidandoPrimeiraCompetenciaDoAfastamento(idPessoaPublica, competencia, tpAfastamento, diasLimite, aPartirDe, true, cargaHorariaVO);
  }

  /**
   * Category-based variant without the 13th-salary first-competencia rules; the 60-day same-CID
   * path can still apply.
   */
  public BigDecimal getDiasAfastadosSemVencimentoComLimiteInicio(int idPessoaPublica, SrhCompetenciaModel competencia, TpAfastamentoType tpAfastamento, int diasLimite, int aPartirDe,
					     CargaHorariaVO cargaHorariaVO) {
    return calcularDiasAfastamentoSemVencimentoComLimiteInicioValidandoPrimeiraCompetenciaDoAfastamento(idPessoaPublica, competencia, tpAfastamento, diasLimite, aPartirDe, false, cargaHorariaVO);
  }

  /**
   * Counts unpaid days of one category in competenciaDoCalculo, capped by diasLimite through
   * getDiasAfastamentoInicio. Sickness and accident leaves are filtered by hours, copied and
   * merged. For an RGPS member with a related earlier leave, the 60-day same-CID rule takes over.
   * The loop then applies the 13th-salary rules and skips paid leaves, other categories and
   * maternity leaves with the listed SEFIP codes. PRORROGACAO_MATERNIDADE is counted without a
   * limit.
   */
  private BigDecimal calcularDiasAfastamentoSemVencimentoComLimiteInicioValidandoPrimeiraCompetenciaDoAfastamento(int idPessoaPublica, SrhCompetenciaModel competenciaDoCalculo, TpAfastamentoType tpAfastamento, int diasLimite, int aPartirDe,
							 Boolean ehDecimoTerceiroEntaoValidarPrimeiraCompetencia, CargaHorariaVO cargaHorariaVO) {
    List<SrhAfastamentoModel> afastamentos = Ordenador.ordenarAsc(getElementos().get(idPessoaPublica), "dtInicioAfastamento");
    if (afastamentos == null) {
      return BigDecimal.ZERO;
    }

    BigDecimal diasEmAfastamento = BigDecimal.ZERO;
    List<SrhAfastamentoModel> afastamentoParaCalcular = new ArrayList<>();
    if ((TpAfastamentoType.DOENCA.equals(tpAfastamento)) || (TpAfastamentoType.ACIDENTE_TRABALHO.equals(tpAfastamento))) {
      List<SrhAfastamentoModel> afastamentosCopiados = new ArrayList<>();
      // Without a CargaHorariaVO, the daily workload is taken from the person.
      for (SrhAfastamentoModel af : afastamentos) {
        if(cargaHorariaVO == null){
          if (!isQuantidadeHorasMenorCargaHoaria(af)) {
            afastamentosCopiados.add(copiarDadosParaNaoAlterarAListaEmMemoriaEvitandoPersistirAlteracoesNaDataFimDoAfastamento(af));
          }
        } else {
          if (!isQuantidadeHorasMenorCargaHoaria(af, cargaHorariaVO)) {
            afastamentosCopiados.add(copiarDadosParaNaoAlterarAListaEmMemoriaEvitandoPersistirAlteracoesNaDataFimDoAfastamento(af));
          }
        }
      }
      // Merging happens before the 60-day test, so back-to-back copies are judged as one leave
      // when looking for related earlier leaves.
      afastamentoParaCalcular.addAll(unificarAfastamentoDoMesmoTipoAfastamentoSemIntervaloTrabalhado(afastamentosCopiados));

      // When the same-CID rule applies, its result is returned at once and skips the 13th-salary
      // rules and the per-leave loop below.
      if (isDeveValidarAfastamentosDentro60Dias(afastamentoParaCalcular, competenciaDoCalculo, diasLimite, aPartirDe, tpAfastamento)) {
        return calcularDiasAfastamentoMesmoTipoAfastamentoMesmoCID(afastamentoParaCalcular, competenciaDoCalculo, diasLimite, aPartirDe, tpAfastamento);
      }
    } else {
      afastamentoParaCalcular.addAll(afastamentos);
    }

    for (SrhAfastamentoModel afastamento : afastamentoParaCalcular) {
      // Each leave gets its own limit, starting from diasLimite, so a widened limit never carries
      // over to the next leave.
      int diasLimiteAfastamento = diasLimite;

      if (ehDecimoTerceiroEntaoValidarPrimeiraCompetencia && isAfastamentoDoencaOuAdicenteTrabalho(afastamento)) {
	// In 13th-salary mode, a sickness or accident leave that started in an earlier competencia
	// with 15 or more days in its first month is left out entirely.
	if (!isCompetenciaInicialDoAfastamentoIgualCompetenciaCalculada(competenciaDoCalculo, afastamento) && isAfastamentoContemQuinzeOuMaisDiasNaPrimeiraCompetencia(afastamento)) {
	  continue;
	}

	if (diasLimite > 0) {
	  // With a positive limit, a leave with 15 or more first-month days gets -1 as its limit.
	  // Otherwise the first-month days are added: diasLimite 15 and 10 days in the first month
	  // give 25.
	  diasLimiteAfastamento = isAfastamentoContemQuinzeOuMaisDiasNaPrimeiraCompetencia(afastamento) ? -1 : obterDiasLimiteAdicionandoDiasDaPrimeiraCompetencia(diasLimite, afastamento);
	}
      }

      SrhTipoAfastamentoModel tipoAfastamento = afastamento.getTipoAfastamento();
      if (tipoAfastamento.getTipoRemuneracao() != null && TpRemuneracaoAfastamentoType.REMUNERADO.equals(tipoAfastamento.getTipoRemuneracao())) {
        continue;
      }
      if (tipoAfastamento.getTpAfastamento().intValue() != tpAfastamento.getValue().intValue()) {
        continue;
      }
      // Maternity leaves whose SEFIP code is Q4, Q5 or Q6 are not counted in the maternity total.
      if ((TpAfastamentoType.MATERNIDADE.equals(tpAfastamento))
          && (afastamento.getCodigoAfastamentoSefip() != null) && (isCodigoSefipMaternidadeAdocao(afastamento.getCodigoAfastamentoSefip().getCodigo()))) {
        continue;
      }
      // Extension leaves add their plain days inside the competencia, ignoring both the limit and
      // aPartirDe.
      if ((tipoAfastamento.getTpAfastamento().intValue() == tpAfastamento.getValue().intValue()) && (TpAfastamentoType.PRORROGACAO_MATERNIDADE.equals(tpAfastamento))) {
        diasEmAfastamento = diasEmAfastamento.add(new BigDecimal(afastamento.diasAfastadoDentroDaCompetenciaInformada(competenciaDoCalculo)));
        continue;
      }

      diasEmAfastamento = diasEmAfastamento.add(afastamento.getDiasAfastamentoInicio(competenciaDoCalculo, diasLimiteAfastamento, aPartirDe));
    }

    return diasEmAfastamento;
  }

  /**
   * Chooses the same-CID path: it needs an RGPS member, at least one leave of this category with
   * days in the competencia that has a same-CID leave overlapping its previous 60 days, a positive
   * diasLimite and aPartirDe equal to 0. Membership is read from the first leave's person only.
   */
  private boolean isDeveValidarAfastamentosDentro60Dias(List<SrhAfastamentoModel> afastamentoParaCalcular, SrhCompetenciaModel competenciaDoCalculo, int diasLimite, int aPartirDe, TpAfastamentoType tpAfastamento) {
    if (!isMatriculaRGPS(afastamentoParaCalcular)) {
      return false;
    }
    List<SrhAfastamentoModel> afastamentosCompetencia = obterAfastamentosCompetencia(afastamentoParaCalcular, competenciaDoCalculo, tpAfastamento);

    Set<SrhAfastamentoModel> afastamentos60Dias = new HashSet<>();
    // Every competencia leave is paired with every leave in the list, so the set gathers each
    // related earlier leave once, however many competencia leaves point to it.
    for (SrhAfastamentoModel afCompetencia : Ordenador.ordenarDesc(afastamentosCompetencia, "dtFinalAfastamento")) {
      for (SrhAfastamentoModel af : Ordenador.ordenarDesc(afastamentoParaCalcular, "dtFinalAfastamento")) {
        if (isAfastamentoComMesmoTipoECid60dias(afCompetencia, af, tpAfastamento)) {
          afastamentos60Dias.add(af);
        }
      }
    }
    if (afastamentos60Dias.size() == 0) {
      return false;
    }

    return (diasLimite > 0) && (aPartirDe == 0);
  }

  /**
   * Keeps the leaves that are not REMUNERADO, that match the category and that have at least one
   * day inside competenciaDoCalculo, in list order.
   */
  private List<SrhAfastamentoModel> obterAfastamentosCompetencia(List<SrhAfastamentoModel> afastamentoParaCalcular, SrhCompetenciaModel competenciaDoCalculo, TpAfastamentoType tpAfastamento) {
    List<SrhAfastamentoModel> lista = new ArrayList<>();
    for (SrhAfastamentoModel afastamento : afastamentoParaCalcular) {
      SrhTipoAfastamentoModel tipoAfastamento = afastamento.getTipoAfastamento();
      if ((tipoAfastamento.getTipoRemuneracao() != null) && (TpRemuneracaoAfastamentoType.REMUNERADO.equals(tipoAfastamento.getTipoRemuneracao()))) {
        continue;
      }

      if (tipoAfastamento.getTpAfastamento().intValue() != tpAfastamento.getValue().intValue()) {
        continue;
      }

      if (afastamento.diasAfastadoDentroDaCompetenciaInformada(competenciaDoCalculo) <= 0) {
        continue;
      }
      lista.add(afastamento);
    }
    return lista;
  }

  /**
   * Pays only what remains of diasLimite after the related earlier leaves used part of it in
   * earlier competencias. Example with diasLimite 15: earlier leaves used 10 days, leaving 5. A
   * current leave of 8 days returns 5. A current leave of 4 returns 4. Two current leaves of 3 and
   * 4 give a total of 10+7=17, which is 2 over 15, so 7-2=5 is returned.
   */
  private BigDecimal calcularDiasAfastamentoMesmoTipoAfastamentoMesmoCID(List<SrhAfastamentoModel> afastamentoParaCalcular, SrhCompetenciaModel competenciaDoCalculo, Integer diasLimite, int aPartirDe, TpAfastamentoType tpAfastamento) {
    List<SrhAfastamentoModel> afastamentosCompetencia = obterAfastamentosCompetencia(afastamentoParaCalcular, competenciaDoCalculo, tpAfastamento);

    // Rebuilds the same related-leave set that the 60-day test found, so both methods agree on
    // which earlier leaves count.
    Set<SrhAfastamentoModel> afastamentos60Dias = new HashSet<>();
    for (SrhAfastamentoModel afCompetencia : Ordenador.ordenarDesc(afastamentosCompetencia, "dtFinalAfastamento")) {
      for (SrhAfastamentoModel af : Ordenador.ordenarDesc(afastamentoParaCalcular, "dtFinalAfastamento")) {
        if (isAfastamentoComMesmoTipoECid60dias(afCompetencia, af, tpAfastamento)) {
          afastamentos60Dias.add(af);
        }
      }
    }

    BigDecimal totalDias = BigDecimal.ZERO;
    // Starts at the full limit and is reduced by the days each related leave had in earlier
    // competencias.
    Integer diasNaoPagosCompetenciasAnteriores = diasLimite;
    for (SrhAfastamentoModel af : Ordenador.ordenarAsc(afastamentos60Dias, "dtInicioAfastamento")) {
      List<SrhCompetenciaModel> competenciasAfastamento = calcularCompetenciasDoAfastamentoMenorCompetenciaCalculo(competenciaDoCalculo, af.getDtInicioAfastamento(), af.getDtFinalAfastamento());

      for (SrhCompetenciaModel comp : Ordenador.ordenarAsc(competenciasAfastamento, "competenciaComoUnicoInt")) {
        // Each earlier competencia is measured with the original diasLimite and aPartirDe, not
        // with the reduced remainder.
        BigDecimal diasPorAfastamento = af.getDiasAfastamentoInicio(comp, diasLimite, aPartirDe);
        if (diasPorAfastamento.compareTo(BigDecimal.ZERO) <= 0) {
          continue;
        }
        totalDias = totalDias.add(diasPorAfastamento);
        if (comp.getCompetenciaComoUnicoInt() < competenciaDoCalculo.getCompetenciaComoUnicoInt()) {
          diasNaoPagosCompetenciasAnteriores = Integer.valueOf(diasNaoPagosCompetenciasAnteriores.intValue() - diasPorAfastamento.intValue());
        }

        // Once the earlier competencias have used the whole limit, nothing is left for
        // competenciaDoCalculo and the result is zero.
        if (diasNaoPagosCompetenciasAnteriores.intValue() <= 0) {
          return BigDecimal.ZERO;
        }
      }
    }

    BigDecimal diasAindaNaoPagos = BigDecimal.ZERO;
    // Every leave of the merged list is counted here, whatever its category or remuneration, using
    // its days in competenciaDoCalculo.
    for (SrhAfastamentoModel af : Ordenador.ordenarAsc(afastamentoParaCalcular, "dtInicioAfastamento")) {
      BigDecimal diasDoAfastamento = af.getDiasAfastamentoInicio(competenciaDoCalculo, diasLimite, aPartirDe);
      if (diasDoAfastamento.compareTo(BigDecimal.ZERO) <= 0) {
        continue;
      }
      // A single current leave larger than the remainder returns the remainder right away; the
      // remainder is not reduced between current leaves.
      if (diasDoAfastamento.intValue() > diasNaoPagosCompetenciasAnteriores.intValue()) {
        return new BigDecimal(diasNaoPagosCompetenciasAnteriores.intValue());
      }
      totalDias = totalDias.add(diasDoAfastamento);
      diasAindaNaoPagos = diasAindaNaoPagos.add(diasDoAfastamento);
    }

    // totalDias includes the earlier-competencia days, so any amount by which the running total
    // passes diasLimite is taken off the days still unpaid.
    if (totalDias.intValue() > diasLimite.intValue()) {
      Integer diferenca = Integer.valueOf(totalDias.intValue() - diasLimite.intValue());
      diasAindaNaoPagos = diasAindaNaoPagos.subtract(new BigDecimal(diferenca.intValue()));
    }

    return diasAindaNaoPagos;
  }

  /**
   * Lists the competencias from the one holding the leave's start date up to the one before
   * competenciaDoCalculo, even past the leave's end. A January-only leave with an April
   * calculation gives January, February and March. A leave from January to June with a March
   * calculation gives January and February. Each stepped competencia is given a running
   * idCompetencia starting at 1. The result comes from a HashSet, so the caller sorts it.
   */
  private List<SrhCompetenciaModel> calcularCompetenciasDoAfastamentoMenorCompetenciaCalculo(SrhCompetenciaModel competenciaDoCalculo, Date dtInicioAfastamento, Date dtFinalAfastamento) {
    Set<SrhCompetenciaModel> lista = new HashSet<>();
    SrhCompetenciaModel competenciaInicio = new SrhCompetenciaModel(dtInicioAfastamento);
    SrhCompetenciaModel competenciaFim = new SrhCompetenciaModel(dtFinalAfastamento);

    Integer idCompetencia = Integer.valueOf(0);
    // The loop runs while either the leave's end or the calculation competencia is still ahead,
    // and only the second bound decides what is added.
    while (competenciaInicio.getCompetenciaComoUnicoInt() < competenciaFim.getCompetenciaComoUnicoInt() || competenciaInicio.getCompetenciaComoUnicoInt() < competenciaDoCalculo.getCompetenciaComoUnicoInt()) {
      competenciaInicio.setIdCompetencia(idCompetencia = Integer.valueOf(idCompetencia.intValue() + 1));
      if (competenciaInicio.getCompetenciaComoUnicoInt() < competenciaDoCalculo.getCompetenciaComoUnicoInt()) {
        lista.add(competenciaInicio);
      }
      competenciaInicio = competenciaInicio.getProximaCompetencia();
    }
    return new ArrayList<>(lista);
  }

  /**
   * Reads the RGPS regime from the first leave's person. A null or empty list, or a first leave
   * without a person, gives false.
   */
  private boolean isMatriculaRGPS(List<SrhAfastamentoModel> afastamentoParaCalcular) {
    if ((afastamentoParaCalcular == null) || (afastamentoParaCalcular.size() <= 0) || (afastamentoParaCalcular.iterator().next().getPessoaPublica() == null)) {
      return false;
    }
    return afastamentoParaCalcular.iterator().next().getPessoaPublica().ehPrevidenciaRegimeRGPS();
  }

  // Same type and CID, with the other leave overlapping the 60 days before this one starts
  private boolean isAfastamentoComMesmoTipoECid60dias(SrhAfastamentoModel afastamentoCompetencia, SrhAfastamentoModel af, TpAfastamentoType tpAfastamento) {
    // A leave is never related to itself; ids are compared only when both are set, so two leaves
    // without ids are not excluded by this check.
    if ((afastamentoCompetencia.getIdAfastamento() != null) && (af.getIdAfastamento() != null) && (afastamentoCompetencia.getIdAfastamento().equals(af.getIdAfastamento())))
      return false;
    // The remuneration and category checks apply to the competencia leave only; the other leave is
    // filtered only by CID and dates.
    SrhTipoAfastamentoModel tipoAfastamento = afastamentoCompetencia.getTipoAfastamento();
    if ((tipoAfastamento.getTipoRemuneracao() != null) && (TpRemuneracaoAfastamentoType.REMUNERADO.equals(tipoAfastamento.getTipoRemuneracao()))) {
      return false;
    }

    if (tipoAfastamento.getTpAfastamento().intValue() != tpAfastamento.getValue().intValue()) {
      return false;
    }

    // When either leave has no CID, the leaves are treated as unrelated.
    if ((af.getCid() != null) && (afastamentoCompetencia.getCid() != null)) {
      if (!af.getCid().getCodigoCid().equals(afastamentoCompetencia.getCid().getCodigoCid())) {
        return false;
      }

      Periodo periodo = new Periodo(af.getDtInicioAfastamento(), af.getDtFinalAfastamento());
      // The window runs from 60 days to 1 day before the competencia leave starts. For a leave
      // starting on 1 April in a non-leap year, that is 31 January to 31 March.
      Periodo periodoComp = new Periodo(TreatDate.adicionaDiasToDate(afastamentoCompetencia.getDtInicioAfastamento(), Integer.valueOf(-60)), TreatDate.adicionaDiasToDate(afastamentoCompetencia.getDtInicioAfastamento(), Integer.valueOf(-1)));

      return periodo.intersectaCom(periodoComp);
    }
    return false;
  }

  /**
   * True only when the VO gives a daily workload greater than the leave's hours. With 8 daily
   * hours and a 4-hour leave, the result is true and the leave is dropped. Null hours or a null
   * workload give false, so the leave is kept as a full-day leave.
   */
  private boolean isQuantidadeHorasMenorCargaHoaria(SrhAfastamentoModel af, CargaHorariaVO cargaHoraria) {
    if (cargaHoraria == null)
      return false;
    else if (af.getNrHorasAfastamento() == null)
      return false;
    else if ((cargaHoraria.getCargaHorariaDiaria() != null) && (cargaHoraria.getCargaHorariaDiaria().compareTo(af.getNrHorasAfastamento()) > 0)) {
      return true;
    }
    return false;
  }

  /**
   * Same test using the person's own workload. The else belongs to the inner if, so a person
   * without a workload, or a leave without hours, gives false.
   */
  private boolean isQuantidadeHorasMenorCargaHoaria(SrhAfastamentoModel af) {
    if (af.getPessoaPublica().isPossuiCargaHoraria())
      if (af.getNrHorasAfastamento() == null)
        return false;
      else if ((af.getPessoaPublica().getCargaHoraria().getCargaHorariaDiaria() != null) &&
          (af.getPessoaPublica().getCargaHoraria().getCargaHorariaDiaria().compareTo(af.getNrHorasAfastamento()) > 0)) {
        return true;
      }

    return false;
  }

  /**
   * Widens the limit by the leave's days in its first competencia: diasLimite 15 and 12
   * first-month days give 27.
   */
  private int obterDiasLimiteAdicionandoDiasDaPrimeiraCompetencia(int diasLimite, SrhAfastamentoModel afastamento) {
    Integer quantidadeDias = quantidadeDiasDentroPrimeiraCompetencia(afastamento);
    return diasLimite + quantidadeDias.intValue();
  }

  /**
   * The threshold is inclusive: exactly 15 days in the first competencia counts.
   */
  private boolean isAfastamentoContemQuinzeOuMaisDiasNaPrimeiraCompetencia(SrhAfastamentoModel afastamento) {
    Integer quantidadeDias = quantidadeDiasDentroPrimeiraCompetencia(afastamento);
    return quantidadeDias.intValue() >= 15;
  }

  /**
   * Builds the competencia from the start date's month and year and asks the leave for its own
   * days within it.
   */
  private Integer quantidadeDiasDentroPrimeiraCompetencia(SrhAfastamentoModel afastamento) {
    Integer mesDataInicioAfastamento = TreatDate.getMonth(afastamento.getDtInicioAfastamento());
    Integer anoDataInicioAfastamento = TreatDate.getYear(afastamento.getDtInicioAfastamento());

    SrhCompetenciaModel primeiraCompetenciaAfastamento = new SrhCompetenciaModel(mesDataInicioAfastamento.intValue(), anoDataInicioAfastamento.intValue());
    Integer quantidadeDias = afastamento.diasAfastadoDentroDaCompetenciaInformada(primeiraCompetenciaAfastamento);
    return quantidadeDias;
  }

  /**
   * Converts the stored numeric category to TpAfastamentoType before comparing it with DOENCA and
   * ACIDENTE_TRABALHO.
   */
  private boolean isAfastamentoDoencaOuAdicenteTrabalho(SrhAfastamentoModel afastamento) {
    SrhTipoAfastamentoModel tipoAfastamento = afastamento.getTipoAfastamento();
    return (TpAfastamentoType.getType(tipoAfastamento.getTpAfastamento()).equals(TpAfastamentoType.DOENCA))
	|| (TpAfastamentoType.getType(tipoAfastamento.getTpAfastamento()).equals(TpAfastamentoType.ACIDENTE_TRABALHO));
  }

  /**
   * True when the leave's start date has the same month and year as the competencia; end dates
   * play no part.
   */
  private boolean isCompetenciaInicialDoAfastamentoIgualCompetenciaCalculada(SrhCompetenciaModel competencia, SrhAfastamentoModel af) {
    Integer mesDataInicioAfastamento = TreatDate.getMonth(af.getDtInicioAfastamento());
    Integer anoDataInicioAfastamento = TreatDate.getYear(af.getDtInicioAfastamento());
    return mesDataInicioAfastamento.equals(competencia.getNrMesCompetencia()) && anoDataInicioAfastamento.equals(competencia.getNrAnoCompetencia());
  }

  /**
   * Matches the codes Q4, Q5 and Q6 without regard to letter case, by upper-casing the code before
   * each comparison.
   */
  private boolean isCodigoSefipMaternidadeAdocao(String codigo) {
    if (codigo.toUpperCase().equals("Q4"))
      return true;
    if (codigo.toUpperCase().equals("Q5"))
      return true;
    if (codigo.toUpperCase().equals("Q6")) {
      return true;
    }
    return false;
  }

  /**
   * Checks adjacency first, then category, then remuneration kind, stopping at the first check
   * that fails.
   */
  private boolean isAfastamentoDoMesmoTipoAfastamentoRemuneradoSemIntervaloTrabalhado(Integer tipoAfastamentoAnterior, Date dataFinalAfastamentoAnterior, TpRemuneracaoAfastamentoType tipoRemuneracao, SrhAfastamentoModel afastamento) {
    Boolean unificar = false;
    unificar = Boolean.valueOf(isAfastamentosSemIntervaloTrabalhado(dataFinalAfastamentoAnterior, afastamento));

    if (unificar.booleanValue()) {
      unificar = Boolean.valueOf(isAfastamentoMesmoTipo(tipoAfastamentoAnterior, afastamento));
      if (unificar.booleanValue()) {
        unificar = isMesmoTipoRemuneracao(tipoRemuneracao, afastamento);
      }
    }

    return unificar.booleanValue();
  }

  /**
   * Null-aware equality: two null remuneration kinds match, one null and one set do not, and
   * otherwise equals decides.
   */
  private Boolean isMesmoTipoRemuneracao(TpRemuneracaoAfastamentoType tipoRemuneracao, SrhAfastamentoModel afastamento) {
    if ((tipoRemuneracao == null) && (afastamento.getTipoAfastamento().getTipoRemuneracao() == null))
      return Boolean.valueOf(true);
    if ((tipoRemuneracao == null) && (afastamento.getTipoAfastamento().getTipoRemuneracao() != null))
      return Boolean.valueOf(false);
    if ((tipoRemuneracao != null) && (afastamento.getTipoAfastamento().getTipoRemuneracao() == null)) {
      return Boolean.valueOf(false);
    }

    return tipoRemuneracao.equals(afastamento.getTipoAfastamento().getTipoRemuneracao());
  }

  /**
   * Compares unboxed category values of the block's opening leave and the candidate.
   */
  private boolean isAfastamentoMesmoTipo(Integer tipoAfastamento, SrhAfastamentoModel af) {
    return af.getTipoAfastamento().getTpAfastamento().intValue() == tipoAfastamento.intValue();
  }

  /**
   * Adjacency holds only when TreatDate.getDias reports exactly 1 between the candidate's start
   * and the previous end date.
   */
  private boolean isAfastamentosSemIntervaloTrabalhado(Date dataFinalAfastamento, SrhAfastamentoModel af) {
    return TreatDate.getDias(Long.valueOf(af.getDtInicioAfastamento().getTime()), Long.valueOf(dataFinalAfastamento.getTime())).intValue() == 1;
  }

  /**
   * Sums unpaid days of every category with aPartirDe 0. REMUNERADO leaves are always skipped;
   * REMUNERADO_VERBA_FIXA leaves are skipped only when isVerbaFixa is true, and a null
   * remuneration kind always counts.
   */
  public BigDecimal getTotalDiasAfastadosSemVencimento(int idPessoaPublica, SrhCompetenciaModel competencia, Boolean isVerbaFixa) {
    List<SrhAfastamentoModel> afastamentos = getElementos().get(idPessoaPublica);
    if (afastamentos == null) {
      return BigDecimal.ZERO;
    }

    BigDecimal diasEmAfastamento = BigDecimal.ZERO;
    for (SrhAfastamentoModel af : afastamentos) {
      SrhTipoAfastamentoModel tipoAfastamento = af.getTipoAfastamento();
      if ((tipoAfastamento.getTipoRemuneracao() != null)
          && ((TpRemuneracaoAfastamentoType.REMUNERADO.equals(tipoAfastamento.getTipoRemuneracao())) || ((isVerbaFixa.booleanValue())
          && (TpRemuneracaoAfastamentoType.REMUNERADO_VERBA_FIXA.equals(tipoAfastamento.getTipoRemuneracao()))))) {
        continue;
      }

      diasEmAfastamento = diasEmAfastamento.add(af.getDiasAfastamento(competencia, 0));
    }

    return diasEmAfastamento;
  }

  /**
   * Adds the days inside dtInicio–dtFim of each leave whose type has the getDescontarAts flag;
   * other types add nothing.
   */
  public int getDiasAfastadosAdicionalTempoServico(Date dtInicio, Date dtFim, int idPessoaPublica) {
    List<SrhAfastamentoModel> afastamentos = getElementos().get(idPessoaPublica);

    if (afastamentos == null) {
      return 0;
    }
    int totalDiasAfastados = 0;

    for (SrhAfastamentoModel af : afastamentos) {
      SrhTipoAfastamentoModel tipoAfastamento = af.getTipoAfastamento();
      if (tipoAfastamento.getDescontarAts()) {
        totalDiasAfastados += af.getDiasAfastamento(dtInicio, dtFim);
      }
    }
    return totalDiasAfastados;
  }

  /**
   * Groups leaves by type number, sums their days inside dtInicio–dtFim, and caps each group at
   * its type's limit. With a limit of 30, a group total of 45 adds 30 and a total of 20 adds 20. A
   * type whose limit, read through TreatNull.getInteger, is not above zero adds nothing.
   */
  public int obterQuantidadeDiasPorLimiteDeDiasAdicionalTempoServico(Date dtInicio, Date dtFim, int idPessoaPublica) {
    List<SrhAfastamentoModel> listAfastamentos = getElementos().get(idPessoaPublica);

    if (listAfastamentos == null) {
      return 0;
    }

    Map<Integer, List<SrhAfastamentoModel>> mapAfastamentosPorTipoAfastamento = new HashMap<>();
    List<SrhAfastamentoModel> listAfastamentosPorTipo = null;
    for (SrhAfastamentoModel afastamento : listAfastamentos) {
      listAfastamentosPorTipo = mapAfastamentosPorTipoAfastamento.get(afastamento.getTipoAfastamento().getNrTipoAfastamento());
      if (listAfastamentosPorTipo == null) {
        listAfastamentosPorTipo = new ArrayList<>();
        mapAfastamentosPorTipoAfastamento.put(afastamento.getTipoAfastamento().getNrTipoAfastamento(), listAfastamentosPorTipo);
      }
      listAfastamentosPorTipo.add(afastamento);
    }

    int totalDias = 0;
    for (List<SrhAfastamentoModel> lista : mapAfastamentosPorTipoAfastamento.values()) {
      int totalPorTipoAfastamento = 0;
      SrhTipoAfastamentoModel tipoAfastamento = null;
      for (SrhAfastamentoModel af : lista) {
        tipoAfastamento = af.getTipoAfastamento();
        if (TreatNull.getInteger(tipoAfastamento.getLimiteDiasAdicionalTempoServico()).intValue() > 0) {
          totalPorTipoAfastamento += af.getDiasAfastamento(dtInicio, dtFim);
        }
      }
      // The cap is read from the last leave seen in the group; all of them share the same type
      // number.
      if (totalPorTipoAfastamento > TreatNull.getInteger(tipoAfastamento.getLimiteDiasAdicionalTempoServico()).intValue()) {
        totalDias += tipoAfastamento.getLimiteDiasAdicionalTempoServico().intValue();
      } else {
        totalDias += totalPorTipoAfastamento;
      }
    }

    return totalDias;
  }

  /**
   * Adds each leave's days inside the competencia, with no filter, merge or overlap removal; days
   * covered by two leaves are counted for each.
   */
  public Integer getQuantidadeDeDiasComAfastamentoNaCompetencia(Integer idPessoaPublica, SrhCompetenciaModel competencia) {
    List<SrhAfastamentoModel> afastamentos = getElementos().get(idPessoaPublica);
    if (afastamentos == null) {
      return 0;
    }

    Integer dias = Integer.valueOf(0);
    for (SrhAfastamentoModel afastamento : afastamentos) {
      dias = Integer.valueOf(dias.intValue() + afastamento.diasAfastadoDentroDaCompetenciaInformada(competencia));
    }

    return dias;
  }

  /**
   * Same count, but skipping leaves whose type number is in tiposAfastamentoExcluidos; a null list
   * excludes nothing.
   */
  public Integer getQuantidadeDeDiasComAfastamentoNaCompetencia(Integer idPessoaPublica, SrhCompetenciaModel competencia, List<Integer> tiposAfastamentoExcluidos) {
    List<SrhAfastamentoModel> afastamentos = getElementos().get(idPessoaPublica);
    if (afastamentos == null) {
      return 0;
    }

    Integer dias = Integer.valueOf(0);
    for (SrhAfastamentoModel afastamento : afastamentos) {
      if ((tiposAfastamentoExcluidos != null) && (tiposAfastamentoExcluidos.contains(afastamento.getTipoAfastamento().getNrTipoAfastamento())))
        continue;
      dias = Integer.valueOf(dias.intValue() + afastamento.diasAfastadoDentroDaCompetenciaInformada(competencia));
    }

    return dias;
  }

  /**
   * Totals days inside the competencia per requested type number. Types with no leave are absent
   * from the map rather than set to zero, and keys keep the order in which their first leave is
   * seen.
   */
  public Map<Integer, Integer> getDiasPorTipoDeAfastamentoNaCompetencia(Integer idPessoaPublica, SrhCompetenciaModel competencia, List<Integer> tiposAfastamento) {
    Map<Integer, Integer> diasPorTipo = new LinkedHashMap<>();
    if (tiposAfastamento == null || tiposAfastamento.isEmpty()) {
      return diasPorTipo;
    }
    
    List<SrhAfastamentoModel> afastamentos = getElementos().get(idPessoaPublica);
    if (afastamentos == null) {
      return diasPorTipo;
    }
    
    for (SrhAfastamentoModel afastamento : afastamentos) {
      Integer tipo = afastamento.getTipoAfastamento().getNrTipoAfastamento();
      if (!tiposAfastamento.contains(tipo)) {
	continue;
      }
      int dias = afastamento.diasAfastadoDentroDaCompetenciaInformada(competencia);
      Integer diasAcumulados = diasPorTipo.get(tipo);
      diasPorTipo.put(tipo, diasAcumulados == null ? dias : diasAcumulados + dias);
    }
    
    return diasPorTipo;
  }

  /**
   * True as soon as any leave of the person starts in the competencia's month and year.
   */
  public Boolean isContemAfastamentoComecandoNaCompetenciaBase(int idPessoaPublica, SrhCompetenciaModel competencia) {
    List<SrhAfastamentoModel> afastamentos = Ordenador.ordenarAsc(getElementos().get(idPessoaPublica), "dtInicioAfastamento");
    if (afastamentos == null) {
      return false;
    }

    for (SrhAfastamentoModel afastamento : afastamentos) {
      if (isCompetenciaInicialDoAfastamentoIgualCompetenciaCalculada(competencia, afastamento)) {
	return true;
      }
    }

    return false;
  }

  /**
   * Like getTotalDiasAfastadosSemVencimento, and also skips every leave whose type is paid in the
   * 13th salary when the verba is a RESCISAO verba of group DECIMO with system code DECIMO. Only
   * leaves with a positive day count add days or can set the last-day flag. A commercial month
   * with the last day of a 31-day competencia covered loses 1.00 day.
   */
  public BigDecimal getTotalDiasAfastadosSemVencimentoValidarMesComercial(Integer idPessoaPublica, SrhCompetenciaModel competencia, Boolean isVerbaFixa, Boolean ehMesComercial,
								SrhVerbaModel verba) {
    List<SrhAfastamentoModel> afastamentos = getElementos().get(idPessoaPublica);
    if (afastamentos == null) {
      return BigDecimal.ZERO;
    }

    BigDecimal diasEmAfastamento = BigDecimal.ZERO;
    Boolean ultimoDiaCompetenciaCorrenteAfastado = false;
    TpGrupoVerbaRescisaoType tpGrupoVerbaRescisao = null;
    TpCodigoSistemaType tpCodigoSistema = null;

    // The group and system code stay null unless verba is a RESCISAO calculation, which turns off
    // the 13th-salary skip below.
    if (verba != null && verba.getTpCalculo().equals(TpCalculoType.RESCISAO)) {
      tpGrupoVerbaRescisao = verba.getTpGrupoVerbaRescisao();
      tpCodigoSistema = verba.getTipoLancamento();
    }

    for (SrhAfastamentoModel af : afastamentos) {
      SrhTipoAfastamentoModel tipoAfastamento = af.getTipoAfastamento();

      // By operator precedence this reads as: paid, or paid by fixed verba when isVerbaFixa is
      // set; or else a DECIMO/DECIMO rescission verba for a type paid in the 13th salary, whatever
      // its remuneration kind.
      if((tipoAfastamento.getTipoRemuneracao() != null)
        && (((TpRemuneracaoAfastamentoType.REMUNERADO.equals(tipoAfastamento.getTipoRemuneracao()))
        || ((isVerbaFixa.booleanValue())
        && (TpRemuneracaoAfastamentoType.REMUNERADO_VERBA_FIXA.equals(tipoAfastamento.getTipoRemuneracao())))))
        || (tpGrupoVerbaRescisao != null && tpGrupoVerbaRescisao.equals(TpGrupoVerbaRescisaoType.DECIMO) && tpCodigoSistema.equals(TpCodigoSistemaType.DECIMO))
            && tipoAfastamento.getEhPeriodoPagoNoDecimoTerceiro()) {
        continue;
      }

      BigDecimal diasDoAfastamento = af.getDiasAfastamento(competencia, 0);
      if (diasDoAfastamento.compareTo(BigDecimal.ZERO) > 0) {
        Periodo periodo = new Periodo(af.getDtInicioAfastamento(), af.getDtFinalAfastamento());
        if (periodo.aDataEstaNoPeriodo(competencia.getUltimoDia())) {
          if (competencia.getDiasCompetencia() == 31) {
            ultimoDiaCompetenciaCorrenteAfastado = true;
          }
        }

        diasEmAfastamento = diasEmAfastamento.add(diasDoAfastamento);
      }
    }

    if ((ehMesComercial.booleanValue()) && (ultimoDiaCompetenciaCorrenteAfastado) &&
        (diasEmAfastamento.compareTo(BigDecimal.ZERO) > 0)) {
      diasEmAfastamento = diasEmAfastamento.subtract(new BigDecimal("1.00"));
    }

    return diasEmAfastamento;
  }

  /**
   * Adds days inside the competencia of the leaves whose type has the getDescontarAvosFerias flag.
   */
  public Integer obterQuantidadeDiasAfastamentoDescontarAvosFerias(Integer idPessoaPublica, SrhCompetenciaModel competencia) {
    List<SrhAfastamentoModel> afastamentos = getElementos().get(idPessoaPublica);
    if (afastamentos == null) {
      return 0;
    }
    Integer dias = Integer.valueOf(0);
    for (SrhAfastamentoModel afastamento : afastamentos) {
      if (afastamento.getTipoAfastamento().getDescontarAvosFerias()) {
        dias = Integer.valueOf(dias.intValue() + afastamento.diasAfastadoDentroDaCompetenciaInformada(competencia));
      }
    }
    return dias;
  }

  /**
   * True as soon as any leave reports that the person is away on dataVerificacao.
   */
  public boolean estaAfastadaNaData(Integer idPessoaPublica, Date dataVerificacao) {
    List<SrhAfastamentoModel> afastamentos = getElementos().get(idPessoaPublica);
    if ((afastamentos == null) || (afastamentos.isEmpty())) {
      return false;
    }
    for(SrhAfastamentoModel afastamento : afastamentos){
      if(afastamento.estaAfastadoNaData(dataVerificacao)){
        return true;
      }
    }
    return false;
  }

  /**
   * True when any leave reports at least one unpaid day inside the competencia; leaves are checked
   * from the latest end date backwards and the loop stops at the first match.
   */
  public boolean isContemUmDiaOuMaisDeLicencaSemVencimentoDentroDaCompetencia(Integer idPessoaPublica, SrhCompetenciaModel competencia) {
    List<SrhAfastamentoModel> afastamentos = getElementos().get(idPessoaPublica);
    if ((afastamentos == null) || (afastamentos.isEmpty())) {
      return false;
    }
    Boolean estaAfastadoNaCompetencia = false;
    for (SrhAfastamentoModel afastamento : Ordenador.ordenarDesc(afastamentos, "dtFinalAfastamento")) {
      if (!afastamento.isContemUmDiaOuMaisDeLicencaSemVencimentoDentroDaCompetencia(competencia))
        continue;
      estaAfastadoNaCompetencia = true;
      break;
    }

    return estaAfastadoNaCompetencia;
  }

  /**
   * True when some leave covers every day of the competencia as unpaid and its remuneration kind
   * is not NAO_REMUNERADO_POR_AFASTAMENTO; a null remuneration kind passes this test.
   */
  public Boolean isTodosDiasDaCompetenciaSaoLicencaSemVencimento(Integer idPessoaPublica, SrhCompetenciaModel competencia) {
    List<SrhAfastamentoModel> afastamentos = getElementos().get(idPessoaPublica);
    if ((afastamentos == null) || (afastamentos.isEmpty())) {
      return false;
    }
    Boolean estaAfastadoNaCompetencia = false;
    for (SrhAfastamentoModel afastamento : Ordenador.ordenarDesc(afastamentos, "dtFinalAfastamento")) {
      if ((afastamento.isTodosDiasDaCompetenciaSaoLicencaSemVencimento(competencia)) &&
               (!TpRemuneracaoAfastamentoType.NAO_REMUNERADO_POR_AFASTAMENTO.equals(afastamento.getTipoAfastamento().getTipoRemuneracao())))
      {
        estaAfastadoNaCompetencia = true;
        break;
      }
    }
    return  estaAfastadoNaCompetencia;
  }

  /**
   * Adds days inside the competencia of leaves in the given category, with no remuneration filter.
   */
  public Integer obterQuantidadeDiasAfastadoNaCompetenciaPorTpAfastamento(Integer idPessoaPublica, TpAfastamentoType tipoAfastamento, SrhCompetenciaModel competencia) {
    List<SrhAfastamentoModel> afastamentos = getElementos().get(idPessoaPublica);
    if (afastamentos == null) {
      return 0;
    }
    Integer dias = Integer.valueOf(0);
    for (SrhAfastamentoModel afastamento : afastamentos) {
      if (afastamento.getTipoAfastamento().getTpAfastamento().intValue() == tipoAfastamento.getValue().intValue()){
        dias = Integer.valueOf(dias.intValue() + afastamento.diasAfastadoDentroDaCompetenciaInformada(competencia));
      }
    }
    return dias;
  }

  /**
   * Merges the person's leaves into blocks by adjacency alone, ignoring category and remuneration.
   * It works on AfastamentoVO objects built one per leave, sorted ascending by start date. A
   * block's end date moves to each adjacent leave's end.
   */
  public List<AfastamentoVO> unificarAfastamentoSemIntervaloTrabalhado(Integer idPessoaPublica) {
    List<AfastamentoVO> afastamentosAptos = new ArrayList<>();
    List<SrhAfastamentoModel> afastamentos = getElementos().get(idPessoaPublica);

    if ((afastamentos == null) || (afastamentos.size() == 0)) {
      return afastamentosAptos;
    }

    List<AfastamentoVO> afastamentosCopiados = new ArrayList<>();
    for (SrhAfastamentoModel afastamentoOriginal : afastamentos) {
      afastamentosCopiados.add(new AfastamentoVO(afastamentoOriginal));
    }

    Date dataFinalAfastamentoAnterior = null;
    for (AfastamentoVO af : Ordenador.ordenarAsc(afastamentosCopiados, "dtInicioAfastamento")) {
      if (afastamentosAptos.isEmpty()) {
        afastamentosAptos.add(af);
        dataFinalAfastamentoAnterior = af.getDtFinalAfastamento();
        continue;
      }

      if (isAfastamentosSemIntervaloTrabalhado(dataFinalAfastamentoAnterior, af)) {
        dataFinalAfastamentoAnterior = af.getDtFinalAfastamento();
        afastamentosAptos.get(afastamentosAptos.size() - 1).setDtFinalAfastamento(dataFinalAfastamentoAnterior);
      } else {
        afastamentosAptos.add(af);
        dataFinalAfastamentoAnterior = af.getDtFinalAfastamento();
      }
    }
    return afastamentosAptos;
  }

  /**
   * AfastamentoVO twin of the adjacency test, with the same exactly-one-day rule.
   */
  private boolean isAfastamentosSemIntervaloTrabalhado(Date dataFinalAfastamento, AfastamentoVO af) {
    return TreatDate.getDias(Long.valueOf(af.getDtInicioAfastamento().getTime()), Long.valueOf(dataFinalAfastamento.getTime())).intValue() == 1;
  }

  /**
   * Returns the person's leaves copied and merged by category and remuneration kind. No hours
   * filter is applied here, unlike in the counting paths.
   */
  public List<SrhAfastamentoModel> obterAfastamentoUnificados(Integer idPessoaPublica) {
    List<SrhAfastamentoModel> listAfastamentos = Ordenador.ordenarAsc(getElementos().get(idPessoaPublica), "dtInicioAfastamento");
    if (listAfastamentos == null) {
      return new ArrayList<>();
    }

    return unificarAfastamentoDoMesmoTipoAfastamentoSemIntervaloTrabalhado(listAfastamentos.stream().map(af ->
	copiarDadosParaNaoAlterarAListaEmMemoriaEvitandoPersistirAlteracoesNaDataFimDoAfastamento(af)
    ).collect(Collectors.toList()));
  }
}
