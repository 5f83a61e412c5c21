/*
 * definirQuantidadeTotalDeDias picks a base count from the launch's considerar mode. Then, for
 * each flag set on the launch, it subtracts vacation days, licença-prêmio days or weekday
 * holidays, and it clamps the result at zero. Absence days are gathered as sets of LocalDate
 * clipped to the competência, so overlapping periods count each day once. The holiday count skips
 * days already in those sets. The caller supplies the open Conexao used for every query.
 */
package es.solbetra.controlador.cadastro.valetransporte;

import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatNull;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.web.model.WebCalendarioModel;
import es.solbetra.business.calendario.CalendarioBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhLicencaPremioModel;
import es.solbetra.model.SrhLicencaPremioPeriodoModel;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoCompetenciaModel;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoModel;
import es.solbetra.types.TpTipoLicencaPremioPeriodoType;
import es.solbetra.types.TpValeTransporteLancamentoConsiderarType;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Days of a transport voucher launch in a competência: the days of the month by the way the launch
 * counts them (working days, commercial month of 30, calendar month or fixed days), less the days
 * of vacation and of licença-prêmio enjoyment and the holidays on working days, when the launch
 * asks for it.
 */
public class ValeTransporte {

	/**
	 * Base count in commercial-month mode, used whatever the real length of the month.
	 */
	private static final int DIAS_MES_COMERCIAL = 30;

	private AuxSessionModel auxSession;

	public ValeTransporte(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * Example in DIAS_UTEIS mode: a month with 22 weekdays, vacation covering 5 of them and one
	 * weekday holiday outside the vacation gives 22 - 5 - 1 = 16.
	 */
	public Integer definirQuantidadeTotalDeDias(SrhValeTransporteLancamentoModel lancamento, SrhValeTransporteLancamentoCompetenciaModel lancamentoCompetencia, Conexao conexao) {
		TpValeTransporteLancamentoConsiderarType considerar = lancamento.getConsiderar();
		// A null mode falls back to the fixed count; this early return skips every deduction and
		// the zero clamp.
		if (considerar == null || TpValeTransporteLancamentoConsiderarType.DIAS_FIXO.equals(considerar)) {
			return TreatNull.getInteger(lancamento.getQuantidadeTotalDias());
		}
		SrhCompetenciaModel competencia = lancamentoCompetencia.getCompetencia();
		// A launch without a pessoa pública gets no vacation or licença days, since both lookups
		// return empty sets for a null id.
		Integer idPessoaPublica = lancamento.getPessoaPublica() == null ? null : lancamento.getPessoaPublica().getIdPessoaPublica();
		// Also chooses the deduction variant: in working-day mode only weekday absences are
		// subtracted, otherwise every calendar day of the absence.
		boolean somenteDiasUteis = TpValeTransporteLancamentoConsiderarType.DIAS_UTEIS.equals(considerar);

		int dias;
		if (somenteDiasUteis) {
			dias = quantidadeTotalDiasDeSegundaASexta(competencia.paraCompetencia());
		} else if (TpValeTransporteLancamentoConsiderarType.MES_COMERCIAL.equals(considerar)) {
			dias = DIAS_MES_COMERCIAL;
		} else {
			// Any other non-fixed mode uses the calendar length of the month, such as 28 or 29 for
			// February.
			dias = quantidadeTotalDiasMes(competencia.paraCompetencia());
		}

		// Loaded once before the flags are checked, because the licença step and the holiday step
		// both read this same set.
		Set<SrhLicencaPremioModel> licencas = buscarLicencasPremio(idPessoaPublica, conexao);
		// Boolean.TRUE.equals treats a null flag as off, so each deduction runs only for an
		// explicit true.
		if (Boolean.TRUE.equals(lancamento.getFerias())) {
			dias -= somenteDiasUteis ? quantidadeTotalDiasFeriasDeSegundaASextaNaCompetencia(competencia, idPessoaPublica, conexao)
					: quantidadeTotalFeriasNaCompetencia(competencia, idPessoaPublica, conexao);
		}
		if (Boolean.TRUE.equals(lancamento.getLicencaPremio())) {
			dias -= somenteDiasUteis ? quantidadeTotalDiasLicencaPremioDeSegundaASextaNaCompetencia(competencia, licencas)
					: quantidadeTotalLicencaPremioNaCompetencia(competencia, licencas);
		}
		// Holidays are counted on weekdays only, even in calendar-month or commercial-month mode.
		if (Boolean.TRUE.equals(lancamento.getFeriados())) {
			dias -= quantidadeDeFeriadosEmDiasDeSegundaASexta(competencia, idPessoaPublica, licencas, conexao);
		}
		// Clamps negative totals to zero: commercial mode with a 31-day month spent entirely on
		// vacation gives 30 - 31 = -1, which is returned as 0.
		return Math.max(dias, 0);
	}

	/**
	 * Holidays of the entity's calendar on working days of the competência, leaving out those that
	 * fall in the registration's vacation or licença-prêmio enjoyment (already left out as such).
	 */
	public Integer quantidadeDeFeriadosEmDiasDeSegundaASexta(SrhCompetenciaModel competencia, Integer idPessoaPublica, Set<SrhLicencaPremioModel> licencas, Conexao conexao) {
		List<WebCalendarioModel> calendario = new CalendarioBO(new DaoBase(conexao, auxSession)).getListCalendarioPorEntidadeBetweenDtCalendario(competencia.getPrimeiroDia(),
				competencia.getUltimoDia());
		// Vacation and licença days are skipped below even when their own flags are off, so a
		// holiday inside an absence never counts as a holiday.
		Set<LocalDate> diasAfastado = new HashSet<>(diasFeriasNaCompetencia(competencia, idPessoaPublica, conexao));
		diasAfastado.addAll(diasLicencaPremioNaCompetencia(competencia, licencas));

		Set<LocalDate> feriados = new HashSet<>();
		for (WebCalendarioModel dia : calendario) {
			LocalDate data = paraLocalDate(dia.getDtCalendario());
			if (ehDiaUtil(data) && !diasAfastado.contains(data)) {
				feriados.add(data);
			}
		}
		return feriados.size();
	}

	public Integer quantidadeTotalDiasLicencaPremioDeSegundaASextaNaCompetencia(SrhCompetenciaModel competencia, Set<SrhLicencaPremioModel> licencas) {
		return contarDiasUteis(diasLicencaPremioNaCompetencia(competencia, licencas));
	}

	public Integer quantidadeTotalLicencaPremioNaCompetencia(SrhCompetenciaModel competencia, Set<SrhLicencaPremioModel> licencas) {
		return diasLicencaPremioNaCompetencia(competencia, licencas).size();
	}

	public Integer quantidadeTotalDiasFeriasDeSegundaASextaNaCompetencia(SrhCompetenciaModel competencia, Integer idPessoaPublica, Conexao conexao) {
		return contarDiasUteis(diasFeriasNaCompetencia(competencia, idPessoaPublica, conexao));
	}

	public Integer quantidadeTotalFeriasNaCompetencia(SrhCompetenciaModel competencia, Integer idPessoaPublica, Conexao conexao) {
		return diasFeriasNaCompetencia(competencia, idPessoaPublica, conexao).size();
	}

	/**
	 * Walks from the first to the last day inclusive and counts Monday to Friday; holidays are not
	 * removed here.
	 */
	public Integer quantidadeTotalDiasDeSegundaASexta(Competencia competencia) {
		int dias = 0;
		LocalDate data = paraLocalDate(competencia.getPrimeiroDia());
		LocalDate ultimoDia = paraLocalDate(competencia.getUltimoDia());
		while (!data.isAfter(ultimoDia)) {
			if (ehDiaUtil(data)) {
				dias++;
			}
			data = data.plusDays(1);
		}
		return dias;
	}

	public Integer quantidadeTotalDiasMes(Competencia competencia) {
		return paraLocalDate(competencia.getPrimeiroDia()).lengthOfMonth();
	}

	/**
	 * Days of the competência inside the enjoyment periods of the registration's vacations.
	 */
	@SuppressWarnings("unchecked")
	private Set<LocalDate> diasFeriasNaCompetencia(SrhCompetenciaModel competencia, Integer idPessoaPublica, Conexao conexao) {
		Set<LocalDate> dias = new HashSet<>();
		if (idPessoaPublica == null) {
			return dias;
		}
		// Selects start and end pairs of periods that overlap the competência, meaning periods
		// that start on or before its last day and end on or after its first day.
		ConsultaComParametros consulta = new ConsultaComParametros(Object[].class);
		consulta.concatenar(" SELECT periodo.dtInicio, periodo.dtFim FROM SrhPeriodoFeriasModel periodo ");
		consulta.concatenar(" JOIN periodo.ferias ferias ");
		consulta.concatenar(" JOIN ferias.pessoaPublica pessoaPublica ");
		consulta.concatenar(" WHERE pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		consulta.concatenar(" AND periodo.dtInicio <= :ultimoDia ");
		consulta.concatenar(" AND periodo.dtFim >= :primeiroDia ");
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		consulta.adicionarParametro("primeiroDia", competencia.getPrimeiroDia());
		consulta.adicionarParametro("ultimoDia", competencia.getUltimoDia());
		for (Object[] periodo : (List<Object[]>) conexao.buscar(consulta)) {
			adicionarDiasNaCompetencia(dias, (Date) periodo[0], (Date) periodo[1], competencia);
		}
		return dias;
	}

	/**
	 * Days of the competência inside the enjoyment (not pecúnia) periods of the licenças-prêmio.
	 */
	private Set<LocalDate> diasLicencaPremioNaCompetencia(SrhCompetenciaModel competencia, Collection<SrhLicencaPremioModel> licencas) {
		Set<LocalDate> dias = new HashSet<>();
		if (licencas == null) {
			return dias;
		}
		for (SrhLicencaPremioModel licenca : licencas) {
			if (licenca.getPeriodos() == null) {
				continue;
			}
			for (SrhLicencaPremioPeriodoModel periodo : licenca.getPeriodos()) {
				// Only enjoyment periods with both dates set count; a period of another type, or
				// one missing either date, is skipped.
				if (TpTipoLicencaPremioPeriodoType.GOZO.equals(periodo.getTipoLicencaPremioPeriodo()) && periodo.getDataInicio() != null && periodo.getDataFim() != null) {
					adicionarDiasNaCompetencia(dias, periodo.getDataInicio(), periodo.getDataFim(), competencia);
				}
			}
		}
		return dias;
	}

	@SuppressWarnings("unchecked")
	private Set<SrhLicencaPremioModel> buscarLicencasPremio(Integer idPessoaPublica, Conexao conexao) {
		if (idPessoaPublica == null) {
			return new HashSet<>();
		}
		ConsultaComParametros consulta = new ConsultaComParametros(SrhLicencaPremioModel.class);
		consulta.concatenar(" SELECT licenca FROM SrhLicencaPremioModel licenca ");
		consulta.concatenar(" JOIN licenca.pessoaPublica pessoaPublica ");
		consulta.concatenar(" WHERE pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		return new HashSet<>((List<SrhLicencaPremioModel>) conexao.buscar(consulta));
	}

	/**
	 * Clips the period to the competência and adds each day inclusive: a period from day 25 of the
	 * previous month to day 10 adds days 1 to 10. A period wholly outside adds nothing, because
	 * after clipping its start lies after its end.
	 */
	private void adicionarDiasNaCompetencia(Set<LocalDate> dias, Date inicio, Date fim, SrhCompetenciaModel competencia) {
		LocalDate primeiroDia = paraLocalDate(competencia.getPrimeiroDia());
		LocalDate ultimoDia = paraLocalDate(competencia.getUltimoDia());
		LocalDate data = paraLocalDate(inicio);
		LocalDate dataFim = paraLocalDate(fim);
		if (data.isBefore(primeiroDia)) {
			data = primeiroDia;
		}
		if (dataFim.isAfter(ultimoDia)) {
			dataFim = ultimoDia;
		}
		while (!data.isAfter(dataFim)) {
			dias.add(data);
			data = data.plusDays(1);
		}
	}

	private int contarDiasUteis(Set<LocalDate> dias) {
		int quantidade = 0;
		for (LocalDate dia : dias) {
			if (ehDiaUtil(dia)) {
				quantidade++;
			}
		}
		return quantidade;
	}

	private static boolean ehDiaUtil(LocalDate data) {
		return data.getDayOfWeek() != DayOfWeek.SATURDAY && data.getDayOfWeek() != DayOfWeek.SUNDAY;
	}

	/**
	 * A java.sql.Date is converted directly because its toInstant throws
	 * UnsupportedOperationException; other dates go through the system default zone. A null date
	 * throws.
	 */
	private static LocalDate paraLocalDate(Date data) {
		return (data instanceof java.sql.Date) ? ((java.sql.Date) data).toLocalDate() : data.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
	}
}
