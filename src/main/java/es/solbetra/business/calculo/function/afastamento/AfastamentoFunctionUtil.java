/*
 * Static helpers turning leave data into day and month counts. diasAfastados applies the
 * TipoPrevidencia filter, then picks exactly one query on contexto.getAfastamentos() from whether
 * a specific or general type code is present, the TipoLimite, and whether the calculation is
 * DECIMO_1A_PARCELA or DECIMO_2A_PARCELA. mesesAfastadosNoAno calls diasAfastados once per month
 * up to the competência, and cargaHoraria supplies the workload object some queries take. Nothing
 * is kept between calls.
 */
package es.solbetra.business.calculo.function.afastamento;

import es.solbetra.business.calculo.function.afastamento.ano.vllicenca.TpLimiteLicencaType;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.vo.CargaHorariaVO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpAfastamentoType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpPrevidenciaType;

import java.math.BigDecimal;

/**
 * Dias de afastamento sem vencimento de uma matrícula numa competência, pelos parâmetros das
 * funções de afastamento: o tipo geral (CodTipoGeralAfastamento) ou o específico
 * (CodTipoEspecificoAfastamento); TipoLimite=INICIO conta só os DiasLimite primeiros dias do
 * afastamento, TipoLimite=FIM só os dias depois deles; APartirDe despreza os primeiros dias; com
 * TipoPrevidencia, só matrículas desse regime.
 */
public final class AfastamentoFunctionUtil {

	/** Nome do parâmetro TipoLimite (INICIO | FIM) da assinatura. */
	private static final String TIPO_LIMITE = "TIPOLIMITE";

	private AfastamentoFunctionUtil() {
	}

	public static BigDecimal diasAfastados(Contexto contexto, MatriculaCalc matricula, Parametros parametros, SrhCompetenciaModel competencia) {
		SrhPessoaPublicaModel pessoaPublica = matricula.getPessoaPublica();
		Parametro tipoPrevidencia = parametros.getParametroPorNome(TpParamFuncaoCalculoType.TIPOPREVIDENCIA.name());
		// With TipoPrevidencia set, a registration with no previdência or with a different type
		// yields zero before any leave query runs.
		if (tipoPrevidencia != null) {
			TpPrevidenciaType tipo = tipoPrevidencia.getAsTpPrevidencia();
			if (pessoaPublica.getPrevidencia() == null || !tipo.equals(pessoaPublica.getPrevidencia().getTpPrevidencia())) {
				return BigDecimal.ZERO;
			}
		}
		int id = pessoaPublica.getIdPessoaPublica();
		TpLimiteLicencaType tipoLimite = null;
		Parametro limite = parametros.getParametroPorNome(TIPO_LIMITE);
		if (limite != null) {
			tipoLimite = limite.getAsTpLimiteLicenca();
		}
		int diasLimite = inteiro(parametros, TpParamFuncaoCalculoType.DIASLIMITE);
		int aPartirDe = inteiro(parametros, TpParamFuncaoCalculoType.APARTIRDE);
		// Missing or blank DiasLimite and APartirDe count as 0. With FIM the start is raised to
		// DiasLimite: DiasLimite 15 and APartirDe 0 give 15, while APartirDe 20 stays 20.
		if (TpLimiteLicencaType.FIM.equals(tipoLimite)) {
			aPartirDe = Math.max(aPartirDe, diasLimite);
		}
		boolean decimo = TpCalculoType.DECIMO_2A_PARCELA.equals(contexto.getTpCalculo()) || TpCalculoType.DECIMO_1A_PARCELA.equals(contexto.getTpCalculo());

		Parametro especifico = parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODTIPOESPECIFICOAFASTAMENTO.name());
		// A specific type code takes precedence over a general one; on this path the decimo flag,
		// the workload and the commercial-month flag are not passed to the queries.
		if (especifico != null) {
			int codigo = especifico.getAsInteger();
			if (TpLimiteLicencaType.INICIO.equals(tipoLimite)) {
				return contexto.getAfastamentos().getDiasAfastadosSemVencimentoComLimiteInicio(id, competencia, codigo, diasLimite, aPartirDe);
			}
			return contexto.getAfastamentos().getDiasAfastadosSemVencimento(id, competencia, codigo, aPartirDe);
		}
		Parametro geral = parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODTIPOGERALAFASTAMENTO.name());
		// With neither code, the total of all leave without pay is returned, and TipoLimite,
		// DiasLimite and APartirDe play no part.
		if (geral == null) {
			return contexto.getAfastamentos().getTotalDiasAfastadosSemVencimento(id, competencia, Boolean.FALSE);
		}
		TpAfastamentoType tipoAfastamento = geral.getAsTpAfastamento();
		CargaHorariaVO cargaHoraria = cargaHoraria(contexto, pessoaPublica);
		// INICIO passes both DiasLimite and APartirDe to a limit-at-start query, using the
		// DecimoTerceiro variant for either parcel. Any other TipoLimite, FIM or none, falls
		// through to the APartirDe queries, which alone receive the commercial-month flag.
		if (TpLimiteLicencaType.INICIO.equals(tipoLimite)) {
			return decimo
					? contexto.getAfastamentos().getDiasAfastadosSemVencimentoComLimiteInicioDecimoTerceiro(id, competencia, tipoAfastamento, diasLimite, aPartirDe, cargaHoraria)
					: contexto.getAfastamentos().getDiasAfastadosSemVencimentoComLimiteInicio(id, competencia, tipoAfastamento, diasLimite, aPartirDe, cargaHoraria);
		}
		boolean mesComercial = DiasCompetencia.ehMesComercial(contexto);
		return decimo
				? contexto.getAfastamentos().getDiasApartirDeAfastadosSemVencimentoDecimoTerceiro(id, competencia, tipoAfastamento, aPartirDe, cargaHoraria, mesComercial)
				: contexto.getAfastamentos().getDiasApartirDeAfastadosSemVencimento(id, competencia, tipoAfastamento, aPartirDe, cargaHoraria, mesComercial);
	}

	/**
	 * Meses de janeiro até o mês da competência em que os dias afastados deixam menos de 15 dias
	 * trabalhados (o mês não conta para 13º e férias).
	 */
	public static int mesesAfastadosNoAno(Contexto contexto, MatriculaCalc matricula, Parametros parametros, SrhCompetenciaModel competencia) {
		int meses = 0;
		for (int mes = 1; mes <= competencia.getNrMesCompetencia(); mes++) {
			SrhCompetenciaModel competenciaMes = DiasCompetencia.competencia(contexto, mes, competencia.getNrAnoCompetencia());
			BigDecimal dias = diasAfastados(contexto, matricula, parametros, competenciaMes);
			int diasMes = DiasCompetencia.diasDoMes(contexto, competenciaMes);
			// A month counts when fewer than 15 days are left worked. In a 31-day month, 17 days
			// away leaves 14 and counts, while 16 leaves 15 and does not. intValue drops any
			// fraction, so 16.5 is taken as 16.
			if (dias.signum() > 0 && dias.intValue() > diasMes - 15) {
				meses++;
			}
		}
		return meses;
	}

	public static CargaHorariaVO cargaHoraria(Contexto contexto, SrhPessoaPublicaModel pessoaPublica) {
		// With no workload on the person, a VO built from null is returned. Otherwise the
		// context's cached VO for that workload id is used, falling back to a new VO from the
		// model when there is no map or no entry.
		if (pessoaPublica.getCargaHoraria() == null) {
			return new CargaHorariaVO(null);
		}
		CargaHorariaVO vo = contexto.getMapCargaHoraria() == null ? null : contexto.getMapCargaHoraria().get(pessoaPublica.getCargaHoraria().getIdCargaHoraria());
		return vo != null ? vo : new CargaHorariaVO(pessoaPublica.getCargaHoraria());
	}

	private static int inteiro(Parametros parametros, TpParamFuncaoCalculoType tipo) {
		Parametro parametro = parametros.getParametroPorNome(tipo.name());
		// An absent parameter, a null value or a value that is blank after trim all give 0; only
		// other values reach getAsInteger.
		if (parametro == null || parametro.getValor() == null || parametro.getValor().toString().trim().isEmpty()) {
			return 0;
		}
		return parametro.getAsInteger();
	}
}
