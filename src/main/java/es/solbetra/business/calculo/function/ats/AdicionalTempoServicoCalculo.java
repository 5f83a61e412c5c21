/*
 * The constructor does all the counting once and stores three totals: days of service, averbed
 * days and excess afastamento days. Every getter derives years, periods, rate and period dates
 * from those totals. When the constructor returns early, the totals stay zero and isPossuiAts is
 * false. The ATS functions build a fresh instance on each call and read one or two getters.
 */
package es.solbetra.business.calculo.function.ats;

import es.brucutu.utils.TreatDate;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.model.SrhAdicionalTempoServicoModel;
import es.solbetra.model.lancamento.averbacaotemposervico.SrhAverbacaoTempoServicoModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorAtsModel;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Apuração do adicional por tempo de serviço (ATS) de código informado numa matrícula, até o fim
 * da competência do cálculo (ou do vínculo): tempo desde o início do vínculo, mais as averbações
 * que contam para ATS, menos os afastamentos que descontam ATS (além da tolerância do tipo); anos
 * de 365 dias; períodos completos do adicional (limitados ao máximo) e a alíquota (períodos vezes o
 * percentual do período, limitada ao percentual máximo).
 */
public class AdicionalTempoServicoCalculo {

	/**
	 * Every 365 effective days count as one year, with no adjustment for leap days.
	 */
	private static final int DIAS_ANO = 365;

	private final SrhServidorAtsModel ats;
	private final Date inicio;
	private final Date referencia;
	private int diasServico;
	private int diasAverbados;
	private int diasAfastados;

	public AdicionalTempoServicoCalculo(Contexto contexto, MatriculaCalc matricula, String codigoAts) {
		Integer id = matricula.getPessoaPublica().getIdPessoaPublica();
		this.ats = contexto.getAdicionais() == null ? null : contexto.getAdicionais().getAtsServidor(codigoAts, id);
		this.inicio = matricula.getPessoaPublica().getDataInicio() == null ? null : TreatDate.ajustaHoraParaZeroHoras(matricula.getPessoaPublica().getDataInicio());
		Date fim = DiasCompetencia.dataFimVinculo(matricula, contexto.getCompetenciaCalculo());
		Date ultimoDia = contexto.getCompetenciaCalculo().getUltimoDia();
		// The reference date is the vínculo end when it falls before the competência's last day,
		// otherwise that last day, at midnight.
		this.referencia = TreatDate.ajustaHoraParaZeroHoras(fim != null && fim.before(ultimoDia) ? fim : ultimoDia);
		// Nothing is counted without ATS configuration or a start date, or when the start falls
		// after the reference date.
		if (ats == null || inicio == null || inicio.after(referencia)) {
			return;
		}
		diasServico = dias(inicio, referencia);
		List<SrhAverbacaoTempoServicoModel> averbacoes = contexto.getAverbacoes() == null ? null : contexto.getAverbacoes().getElementos().get(id);
		if (averbacoes != null) {
			for (SrhAverbacaoTempoServicoModel averbacao : averbacoes) {
				// Only averbações flagged for ATS add days, and only if both dates are present and
				// the end is not before the start. Each is counted inclusively.
				if (Boolean.TRUE.equals(averbacao.getAts()) && averbacao.getDtInicio() != null && averbacao.getDtFim() != null && !averbacao.getDtFim().before(averbacao.getDtInicio())) {
					diasAverbados += dias(TreatDate.ajustaHoraParaZeroHoras(averbacao.getDtInicio()), TreatDate.ajustaHoraParaZeroHoras(averbacao.getDtFim()));
				}
			}
		}
		int descontar = contexto.getAfastamentos().getDiasAfastadosAdicionalTempoServico(inicio, referencia, id);
		int tolerados = contexto.getAfastamentos().obterQuantidadeDiasPorLimiteDeDiasAdicionalTempoServico(inicio, referencia, id);
		// Only days beyond the tolerance are deducted, never below zero: 40 days to deduct with 30
		// tolerated give 10.
		diasAfastados = Math.max(0, descontar - tolerados);
	}

	/**
	 * Counts inclusively, so equal dates give 1.
	 */
	private static int dias(Date de, Date ate) {
		return TreatDate.getDias(Long.valueOf(ate.getTime()), Long.valueOf(de.getTime())).intValue() + 1;
	}

	public boolean isPossuiAts() {
		return ats != null && inicio != null && diasServico > 0;
	}

	public SrhAdicionalTempoServicoModel getConfiguracao() {
		return ats == null ? null : ats.getAdicionalTempoServico();
	}

	public int getDiasAfastados() {
		return diasAfastados;
	}

	public int getDiasEfetivos() {
		return Math.max(0, diasServico + diasAverbados - diasAfastados);
	}

	public int getAnosAcumulados() {
		// Integer division drops partial years, so 729 effective days give 1 year.
		return getDiasEfetivos() / DIAS_ANO;
	}

	public int getAnosPeriodo() {
		SrhAdicionalTempoServicoModel configuracao = getConfiguracao();
		if (configuracao == null || configuracao.getNrAnosPeriodo() == null || configuracao.getNrAnosPeriodo() <= 0) {
			// Defaults to 1 year when unset or not positive, which also keeps the division in
			// getQuantidadePeriodos from dividing by zero.
			return 1;
		}
		return configuracao.getNrAnosPeriodo();
	}

	public int getQuantidadePeriodos() {
		if (!isPossuiAts()) {
			return 0;
		}
		// 12 years with 5-year periods give 2 periods. A positive maximum of 1 reduces that to 1;
		// a null or non-positive maximum sets no limit.
		int periodos = getAnosAcumulados() / getAnosPeriodo();
		SrhAdicionalTempoServicoModel configuracao = getConfiguracao();
		if (configuracao.getNrMaximoPeriodos() != null && configuracao.getNrMaximoPeriodos() > 0) {
			periodos = Math.min(periodos, configuracao.getNrMaximoPeriodos());
		}
		return periodos;
	}

	public BigDecimal getPercentualPeriodo() {
		SrhAdicionalTempoServicoModel configuracao = getConfiguracao();
		return configuracao == null || configuracao.getVlPercentualPeriodo() == null ? BigDecimal.ZERO : configuracao.getVlPercentualPeriodo();
	}

	public BigDecimal getAliquota() {
		// Multiplies periods by the percentage per period, capped by a positive maximum: 3 periods
		// at 5 give 15, and a maximum of 10 returns 10.
		BigDecimal aliquota = Matematica.multiplicar(getPercentualPeriodo(), new BigDecimal(getQuantidadePeriodos()));
		SrhAdicionalTempoServicoModel configuracao = getConfiguracao();
		if (configuracao != null && configuracao.getVlPercentualMaximo() != null && configuracao.getVlPercentualMaximo().signum() > 0
				&& aliquota.compareTo(configuracao.getVlPercentualMaximo()) > 0) {
			aliquota = configuracao.getVlPercentualMaximo();
		}
		// A value whose stripped form has negative scale, such as 20.00, is returned at scale 0 as
		// 20. Other values keep their scale.
		return aliquota.stripTrailingZeros().scale() < 0 ? aliquota.setScale(0) : aliquota;
	}

	/**
	 * Início do período aquisitivo em curso: o início do vínculo deslocado pelo tempo averbado e
	 * pelos afastamentos, mais os períodos já completos.
	 */
	public Date getInicioPeriodoAtual() {
		if (!isPossuiAts()) {
			return null;
		}
		// Excess afastamento days push the start later and averbed days pull it earlier, so 10
		// afastados and 30 averbados move it 20 days back. Each completed period then adds its
		// years.
		Date inicioAjustado = TreatDate.adicionaDiasToDate(inicio, diasAfastados - diasAverbados);
		int periodosCompletos = getAnosAcumulados() / getAnosPeriodo();
		return TreatDate.adicionaAnosToDate(inicioAjustado, periodosCompletos * getAnosPeriodo());
	}

	public Date getFimPeriodoAtual() {
		Date inicioPeriodo = getInicioPeriodoAtual();
		if (inicioPeriodo == null) {
			return null;
		}
		// The period ends one day before the next one starts, that is, anos-periodo years after
		// its start, minus one day.
		return TreatDate.adicionaDiasToDate(TreatDate.adicionaAnosToDate(inicioPeriodo, getAnosPeriodo()), -1);
	}

	/**
	 * Data como número aaaammdd (0 sem data), o retorno das funções de data do ATS.
	 */
	public static BigDecimal dataComoNumero(Date data) {
		if (data == null) {
			return BigDecimal.ZERO;
		}
		// Year times 10000, plus month times 100, plus day keeps numeric order equal to date
		// order.
		return new BigDecimal(TreatDate.getYear(data) * 10000 + TreatDate.getMonth(data) * 100 + TreatDate.getDayOfMonth(data));
	}
}
