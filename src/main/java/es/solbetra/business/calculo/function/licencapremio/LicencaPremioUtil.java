/*
 * dias walks the registration's licences and their periods and sends each period to one of three
 * counters. The type filter and the indemnity switch are read once per call and apply to every
 * period. diasNaoUsados and diasPeriodo produce inclusive day counts on dates cut to midnight.
 */
package es.solbetra.business.calculo.function.licencapremio;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.SrhLicencaPremioModel;
import es.solbetra.model.SrhLicencaPremioPeriodoModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.types.TpTipoLicencaPremioPeriodoType;

import java.util.Date;

/**
 * Dias de licença-prêmio da matrícula: os dias dos períodos de gozo que caem na competência e os
 * dias dos períodos convertidos em pecúnia que começam nela (pagos de uma vez). Com
 * PeriodoCompletoAteDataRescisaoLicencaPremio=SIM, na rescisão, os dias dos períodos concedidos
 * que ainda não foram usados até a data da rescisão (a indenizar).
 */
public final class LicencaPremioUtil {

	private LicencaPremioUtil() {
	}

	public static int dias(Contexto contexto, MatriculaCalc matricula, Parametros parametros) {
		// A registration with no licence list gives 0 before any parameter is read.
		if (matricula.getPessoaPublica().getListLicencaPremio() == null) {
			return 0;
		}
		TpTipoLicencaPremioPeriodoType tipo = null;
		Parametro parametroTipo = parametros.getParametroPorNome(TpParamFuncaoCalculoType.TIPOLICENCAPREMIO.name());
		if (parametroTipo != null && parametroTipo.getValor() != null) {
			// The type name is trimmed and upper-cased before valueOf, so " pecunia " matches
			// PECUNIA, while an unknown name makes valueOf throw IllegalArgumentException.
			tipo = TpTipoLicencaPremioPeriodoType.valueOf(parametroTipo.getValor().toString().trim().toUpperCase());
		}
		Parametro completo = parametros.getParametroPorNome(TpParamFuncaoCalculoType.PERIODOCOMPLETOATEDATARESCISAOLICENCAPREMIO.name());
		SrhRescisaoModel rescisao = matricula.getPessoaPublica().getRescisao(contexto.getCompetenciaCalculo().getUltimoDia());
		// Indemnity mode needs the flag to be true and a termination with a date found for the
		// competence's last day.
		boolean indenizar = completo != null && Boolean.TRUE.equals(completo.getAsBoolean()) && rescisao != null && rescisao.getDtRescisao() != null;
		int dias = 0;
		for (SrhLicencaPremioModel licenca : matricula.getPessoaPublica().getListLicencaPremio()) {
			if (licenca.getPeriodos() == null) {
				continue;
			}
			if (indenizar && licenca.getDataFimPeriodo() != null && licenca.getDataFimPeriodo().after(rescisao.getDtRescisao())) {
				// período aquisitivo não completo até a rescisão
				continue;
			}
			for (SrhLicencaPremioPeriodoModel periodo : licenca.getPeriodos()) {
				// Periods without a start date are skipped in every mode.
				if (periodo.getDataInicio() == null || (tipo != null && !tipo.equals(periodo.getTipoLicencaPremioPeriodo()))) {
					continue;
				}
				if (indenizar) {
					dias += diasNaoUsados(periodo, rescisao.getDtRescisao());
				} else if (TpTipoLicencaPremioPeriodoType.PECUNIA.equals(periodo.getTipoLicencaPremioPeriodo())) {
					if (contexto.getCompetenciaCalculo().isDataEstaDentroDaCompetencia(periodo.getDataInicio())) {
						// Cash periods count in full in the competence where they start, even if
						// they run past its end, and add nothing in later competences.
						dias += diasPeriodo(periodo.getDataInicio(), periodo.getDataFim());
					}
				} else {
					dias += DiasCompetencia.diasPeriodoNaCompetencia(contexto, periodo.getDataInicio(), periodo.getDataFim(), contexto.getCompetenciaCalculo());
				}
			}
		}
		return dias;
	}

	private static int diasNaoUsados(SrhLicencaPremioPeriodoModel periodo, Date dataRescisao) {
		// Only periods ending after the termination have unused days; a period ending on or before
		// it gives 0.
		if (periodo.getDataFim() == null || !periodo.getDataFim().after(dataRescisao)) {
			return 0;
		}
		// Counting starts the day after termination, or at the period start if that is later. A
		// termination on the 10th and a period from the 1st to the 20th give the 11th to the 20th,
		// which is 10 days.
		Date inicio = periodo.getDataInicio().after(dataRescisao) ? periodo.getDataInicio() : es.brucutu.utils.TreatDate.adicionaDiasToDate(dataRescisao, 1);
		return diasPeriodo(inicio, periodo.getDataFim());
	}

	private static int diasPeriodo(Date inicio, Date fim) {
		if (fim == null) {
			// An open-ended period counts as a single day.
			return 1;
		}
		// Both dates are cut to midnight first, so times of day do not change the count.
		Date de = es.brucutu.utils.TreatDate.ajustaHoraParaZeroHoras(inicio);
		Date ate = es.brucutu.utils.TreatDate.ajustaHoraParaZeroHoras(fim);
		// One is added to make the count inclusive, and the result is floored at 0.
		return Math.max(0, es.brucutu.utils.TreatDate.getDias(Long.valueOf(ate.getTime()), Long.valueOf(de.getTime())).intValue() + 1);
	}
}
