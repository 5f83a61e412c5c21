package es.solbetra.business.calculo.function.mes;

import es.brucutu.utils.TreatDate;
import es.model.web.model.WebCalendarioModel;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.bean.MatriculaCalcRescisao;
import es.solbetra.business.calculo.function.bean.MatriculaCalcTerminoPensao;
import es.solbetra.business.calculo.vo.CargaHorariaVO;
import es.solbetra.model.SrhCargaHorariaModel;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import es.solbetra.business.calculo.vo.FeriasVO;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.types.ferias.TpCalculoFeriasType;
import es.solbetra.business.calculo.function.ferias.FeriasFunctionUtil;

/**
 * Contagens de dias de uma competência usadas pelas funções de fórmula: dias do mês (30 no mês
 * comercial), dias de vínculo e dias trabalhados da matrícula, domingos, feriados e dias úteis
 * (segunda a sábado, sem os feriados, como no repouso semanal da Lei 605/49).
 */
public final class DiasCompetencia {

	private static final int DIAS_MES_COMERCIAL = 30;
	private static final int DIAS_MINIMOS_MES_TRABALHADO = 15;

	private DiasCompetencia() {
	}

	public static boolean ehMesComercial(Contexto contexto) {
		// Null system parameters or a null flag mean calendar days.
		return contexto.getParametrosDoSistema() != null && Boolean.TRUE.equals(contexto.getParametrosDoSistema().ehMesComercial());
	}

	/**
	 * 30 no mês comercial; senão os dias do calendário.
	 */
	public static int diasDoMes(Contexto contexto, SrhCompetenciaModel competencia) {
		// A 28-day February counts as 30 in the commercial month.
		return ehMesComercial(contexto) ? DIAS_MES_COMERCIAL : diasCalendario(competencia);
	}

	public static int diasCalendario(SrhCompetenciaModel competencia) {
		return competencia.getDiasCompetencia();
	}

	/**
	 * Último dia de vínculo da matrícula até o fim da competência: a data da rescisão (sem ela,
	 * quando a rescisão manda descontar o dia), o término da pensão, da aposentadoria ou do contrato; null quando o
	 * vínculo segue depois da competência.
	 */
	public static Date dataFimVinculo(MatriculaCalc matricula, SrhCompetenciaModel competencia) {
		SrhPessoaPublicaModel pessoaPublica = matricula.getPessoaPublica();
		Date fim = null;
		// A rescission calculation uses its own rescisão. Otherwise it uses the pessoa pública's
		// rescisão as of the last day of the competence.
		SrhRescisaoModel rescisao = matricula instanceof MatriculaCalcRescisao ? ((MatriculaCalcRescisao) matricula).getRescisao()
				: pessoaPublica.getRescisao(competencia.getUltimoDia());
		if (rescisao != null && rescisao.getDtRescisao() != null) {
			fim = rescisao.getDtRescisao();
			if (TpSimNaoType.SIM.equals(rescisao.getDescontarDiaRescisao())) {
				// With descontarDiaRescisao, a rescission on the 10th ends the vínculo on the 9th.
				fim = TreatDate.adicionaDiasToDate(fim, -1);
			}
		}
		if (matricula instanceof MatriculaCalcTerminoPensao && ((MatriculaCalcTerminoPensao) matricula).getTerminoPensao() != null) {
			// The earliest of all end dates wins, and menor ignores nulls.
			fim = menor(fim, ((MatriculaCalcTerminoPensao) matricula).getTerminoPensao().getDtTermino());
		}
		if (pessoaPublica.isAposentado() && pessoaPublica.getAsAposentado().getUltimoTerminoAposentadoria() != null) {
			fim = menor(fim, pessoaPublica.getAsAposentado().getUltimoTerminoAposentadoria().getDtTermino());
		}
		fim = menor(fim, pessoaPublica.getDataTerminoContrato());
		// Times are zeroed. An end on or after the last day counts as a full month and returns
		// null, e.g. a contract ending on 31 January in the January competence.
		if (fim != null && !TreatDate.ajustaHoraParaZeroHoras(fim).before(TreatDate.ajustaHoraParaZeroHoras(competencia.getUltimoDia()))) {
			return null;
		}
		return fim;
	}

	/**
	 * Dias do mês em que a matrícula tem vínculo: da data de início (exercício) até o fim do
	 * vínculo, na contagem do mês comercial quando for o caso.
	 */
	public static int diasVinculo(Contexto contexto, MatriculaCalc matricula, SrhCompetenciaModel competencia) {
		return diasPeriodoNaCompetencia(contexto, matricula.getPessoaPublica().getDataInicio(), dataFimVinculo(matricula, competencia), competencia);
	}

	/**
	 * Dias de vínculo menos os dias de afastamento sem vencimento na competência. Numa verba fixa
	 * os afastamentos remunerados só para verba fixa contam como trabalhados.
	 */
	public static int diasTrabalhados(Contexto contexto, MatriculaCalc matricula, SrhCompetenciaModel competencia, boolean verbaFixa) {
		int dias = diasVinculo(contexto, matricula, competencia);
		// With no vínculo days, the afastamento lookup is skipped.
		if (dias == 0) {
			return 0;
		}
		BigDecimal diasAfastados = contexto.getAfastamentos().getTotalDiasAfastadosSemVencimentoValidarMesComercial(
				matricula.getPessoaPublica().getIdPessoaPublica(), competencia, verbaFixa, ehMesComercial(contexto),
				contexto.getCodigoTopoPilhaExecucao());
		// intValue drops fractional days, e.g. 30 - 2.5 gives 28. The result never goes below 0.
		return Math.max(0, dias - diasAfastados.intValue());
	}

	public static int domingos(SrhCompetenciaModel competencia) {
		int domingos = 0;
		Calendar dia = TreatDate.getCalendar(competencia.getPrimeiroDia());
		int diasMes = diasCalendario(competencia);
		// Walks the calendar days, never the commercial 30.
		for (int i = 1; i <= diasMes; i++) {
			dia.set(Calendar.DAY_OF_MONTH, i);
			if (dia.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
				domingos++;
			}
		}
		return domingos;
	}

	/**
	 * Dias da competência (dia do mês) que são feriado no calendário do Contexto.
	 */
	public static Set<Integer> feriados(Contexto contexto, SrhCompetenciaModel competencia) {
		Set<Integer> dias = new HashSet<Integer>();
		List<WebCalendarioModel> calendario = contexto.getFeriados().getAll();
		for (WebCalendarioModel feriado : calendario) {
			// Entries without a date are skipped, and the set merges two entries on the same day.
			if (feriado.getDtCalendario() == null) {
				continue;
			}
			if (TreatDate.getMonth(feriado.getDtCalendario()).equals(competencia.getNrMesCompetencia())
					&& TreatDate.getYear(feriado.getDtCalendario()).equals(competencia.getNrAnoCompetencia())) {
				dias.add(TreatDate.getDayOfMonth(feriado.getDtCalendario()));
			}
		}
		return dias;
	}

	/**
	 * Feriados da competência que não caem no domingo.
	 */
	public static int feriadosForaDomingo(Contexto contexto, SrhCompetenciaModel competencia) {
		int feriados = 0;
		Calendar dia = TreatDate.getCalendar(competencia.getPrimeiroDia());
		for (Integer diaFeriado : feriados(contexto, competencia)) {
			dia.set(Calendar.DAY_OF_MONTH, diaFeriado);
			// A holiday on a Sunday is left out here, so it is not counted a second time alongside
			// the Sundays.
			if (dia.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
				feriados++;
			}
		}
		return feriados;
	}

	/**
	 * Segunda a sábado, sem os feriados.
	 */
	public static int diasUteis(Contexto contexto, SrhCompetenciaModel competencia) {
		Set<Integer> feriados = feriados(contexto, competencia);
		int diasUteis = 0;
		Calendar dia = TreatDate.getCalendar(competencia.getPrimeiroDia());
		int diasMes = diasCalendario(competencia);
		for (int i = 1; i <= diasMes; i++) {
			dia.set(Calendar.DAY_OF_MONTH, i);
			// Saturdays count as working days. For example, 30 days with 4 Sundays and one weekday
			// holiday give 25.
			if (dia.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY && !feriados.contains(i)) {
				diasUteis++;
			}
		}
		return diasUteis;
	}

	/**
	 * Carga horária mensal da matrícula; sem ela, a do cargo vigente na competência.
	 */
	public static BigDecimal cargaHorariaMensalMatricula(Contexto contexto, MatriculaCalc matricula) {
		SrhCargaHorariaModel cargaHoraria = matricula.getPessoaPublica().getCargaHoraria();
		if (cargaHoraria != null) {
			CargaHorariaVO cargaHorariaVO = contexto.getMapCargaHoraria().get(cargaHoraria.getIdCargaHoraria());
			// The cached VO takes precedence over the model value. A null or non-positive value
			// falls back to the cargo.
			BigDecimal mensal = cargaHorariaVO != null ? cargaHorariaVO.getCargaHorariaMensal() : cargaHoraria.getNrCargaMensal();
			if (mensal != null && mensal.compareTo(BigDecimal.ZERO) > 0) {
				return mensal;
			}
		}
		return cargaHorariaMensalCargo(contexto, matricula);
	}

	/**
	 * Carga horária mensal do cargo que a matrícula ocupa no fim da competência.
	 */
	public static BigDecimal cargaHorariaMensalCargo(Contexto contexto, MatriculaCalc matricula) {
		SrhCargoModel cargo = cargo(contexto, matricula);
		if (cargo == null || cargo.getCargaHoraria() == null) {
			return BigDecimal.ZERO;
		}
		CargaHorariaVO cargaHorariaVO = contexto.getMapCargaHoraria().get(cargo.getCargaHoraria().getIdCargaHoraria());
		BigDecimal mensal = cargaHorariaVO != null ? cargaHorariaVO.getCargaHorariaMensal() : cargo.getCargaHoraria().getNrCargaMensal();
		// Never returns null; 0 when there is no cargo or no workload.
		return mensal == null ? BigDecimal.ZERO : mensal;
	}

	/**
	 * Cargo da matrícula vigente no último dia da competência do cálculo.
	 */
	public static SrhCargoModel cargo(Contexto contexto, MatriculaCalc matricula) {
		// Always uses the last day of the calculation's competence, and falls back to the pessoa
		// pública's own lookup.
		Date ultimoDia = contexto.getCompetenciaCalculo().getUltimoDia();
		SrhCargoModel cargo = contexto.getServidoresCargos().getCargoVigenteNaData(matricula.getPessoaPublica().getIdPessoaPublica(), ultimoDia);
		if (cargo == null) {
			cargo = matricula.getPessoaPublica().getCargoPorUltimoInstanteDaCompetencia(ultimoDia);
		}
		return cargo;
	}

	/**
	 * Meses do ano, de mesInicial a mesFinal, em que a matrícula trabalhou 15 dias ou mais (a
	 * fração de mês que conta como mês inteiro no 13º salário e nas férias).
	 */
	public static int mesesTrabalhados(Contexto contexto, MatriculaCalc matricula, int ano, int mesInicial, int mesFinal) {
		int meses = 0;
		for (int mes = mesInicial; mes <= mesFinal; mes++) {
			SrhCompetenciaModel competencia = competencia(contexto, mes, ano);
			// Uses verbaFixa false. Admission on the 17th of a 31-day month gives 15 days, so that
			// month counts.
			if (diasTrabalhados(contexto, matricula, competencia, false) >= DIAS_MINIMOS_MES_TRABALHADO) {
				meses++;
			}
		}
		return meses;
	}

	/**
	 * A competência do cálculo, quando é a do mês e ano informados; senão uma nova.
	 */
	public static SrhCompetenciaModel competencia(Contexto contexto, int mes, int ano) {
		SrhCompetenciaModel competenciaCalculo = contexto.getCompetenciaCalculo();
		// Returns the calculation's competence object itself when the month and year match.
		if (competenciaCalculo.getNrMesCompetencia().intValue() == mes && competenciaCalculo.getNrAnoCompetencia().intValue() == ano) {
			return competenciaCalculo;
		}
		return new SrhCompetenciaModel(mes, ano);
	}

	/**
	 * Dias de gozo de férias da matrícula que caem na competência; com tipos informados, só as
	 * férias desses tipos (as pagas com a folha mensal ou as adiantadas). Férias cujos dias de gozo
	 * são pagos como remuneração básica ficam de fora quando somenteForaRemuneracaoBasica.
	 */
	public static int diasFerias(Contexto contexto, MatriculaCalc matricula, SrhCompetenciaModel competencia, List<TpCalculoFeriasType> tipos,
			boolean somenteForaRemuneracaoBasica) {
		int dias = 0;
		List<SrhFeriasModel> ferias = contexto.getFerias().getFerias(matricula.getPessoaPublica().getIdPessoaPublica());
		// A non-null férias list is authoritative; an empty list gives 0 without consulting the
		// map.
		if (ferias != null) {
			for (SrhFeriasModel feria : ferias) {
				if (!isFeriasDoTipo(feria, tipos) || (somenteForaRemuneracaoBasica && Boolean.TRUE.equals(feria.isDiasGozoRemBasica()))) {
					continue;
				}
				if (feria.getPeriodos() != null) {
					for (SrhPeriodoFeriasModel periodo : feria.getPeriodos()) {
						dias += periodo.quantidadeDiasDoPeriodoNaCompetencia(competencia);
					}
				}
			}
			return dias;
		}
		Set<FeriasVO> feriasComPeriodo = contexto.getMapFeriasComPeriodoNaCompetencia().get(matricula.getPessoaPublica().getIdPessoaPublica());
		// The fallback map is used only with no type filter and without
		// somenteForaRemuneracaoBasica; otherwise the result is 0.
		if (feriasComPeriodo != null && (tipos == null || tipos.isEmpty()) && !somenteForaRemuneracaoBasica) {
			for (FeriasVO feria : feriasComPeriodo) {
				for (SrhPeriodoFeriasModel periodo : feria.getPeriodos()) {
					dias += periodo.quantidadeDiasDoPeriodoNaCompetencia(competencia);
				}
			}
		}
		return dias;
	}

	private static boolean isFeriasDoTipo(SrhFeriasModel ferias, List<TpCalculoFeriasType> tipos) {
		// A null or empty type list accepts every férias.
		if (tipos == null || tipos.isEmpty()) {
			return true;
		}
		return tipos.contains(FeriasFunctionUtil.tipoCalculo(ferias));
	}

	/**
	 * Dias do período (datas inclusivas, fim nulo = sem fim) que caem na competência, na contagem
	 * do mês comercial quando for o caso.
	 */
	public static int diasPeriodoNaCompetencia(Contexto contexto, Date inicio, Date fim, SrhCompetenciaModel competencia) {
		Date primeiroDia = TreatDate.ajustaHoraParaZeroHoras(competencia.getPrimeiroDia());
		Date ultimoDia = TreatDate.ajustaHoraParaZeroHoras(competencia.getUltimoDia());
		Date dataInicio = inicio == null ? primeiroDia : TreatDate.ajustaHoraParaZeroHoras(inicio);
		Date dataFim = fim == null ? ultimoDia : TreatDate.ajustaHoraParaZeroHoras(fim);
		// A period entirely outside the competence gives 0.
		if (dataInicio.after(ultimoDia) || dataFim.before(primeiroDia)) {
			return 0;
		}
		int diaInicio = dataInicio.after(primeiroDia) ? TreatDate.getDayOfMonth(dataInicio) : 1;
		// An end at or after the last day uses diasDoMes, so a whole February counts 30 in the
		// commercial month.
		int diaFim = dataFim.before(ultimoDia) ? TreatDate.getDayOfMonth(dataFim) : diasDoMes(contexto, competencia);
		if (ehMesComercial(contexto)) {
			// The clamp makes a start on the 31st count as one day. A start on the 10th running to
			// the end of the month gives 30 - 10 + 1 = 21.
			diaInicio = Math.min(diaInicio, DIAS_MES_COMERCIAL);
			diaFim = Math.min(diaFim, DIAS_MES_COMERCIAL);
		}
		return Math.max(0, diaFim - diaInicio + 1);
	}

	private static Date menor(Date data1, Date data2) {
		// A null date means no limit, so the other date is returned.
		if (data1 == null) {
			return data2;
		}
		if (data2 == null) {
			return data1;
		}
		return data1.before(data2) ? data1 : data2;
	}
}
