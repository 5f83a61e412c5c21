/*
 * Calculates on-call shift figures for the main registration, counting only the shift types given
 * in the required TIPOPLANTAO parameter. The Modo passed to the constructor picks the figure. The
 * quantity helper sums the shift records whose competence falls within an inclusive range of
 * year*100+month values. The monthly, yearly and acquisition-period paths call it with different
 * ranges, divide by months worked where a mean is wanted, and multiply by the position's shift
 * value for the VL_ modes. The same class serves several function names, because the name is given
 * by the caller.
 */
package es.solbetra.business.calculo.function.plantao;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.ferias.FeriasFunctionUtil;
import es.solbetra.business.calculo.function.ferias.TpDiasFeriasType;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.ItensCalculoUtil;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhValorPlantaoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.movimento.SrhPlantaoModel;
import es.solbetra.types.TpPlantaoType;
import es.solbetra.types.ferias.TpFeriasType;
import java.math.BigDecimal;
import java.util.List;

/**
 * Plantões da matrícula dos tipos informados (DIURNO, NOTURNO): o valor do plantão do cargo, a
 * quantidade e o valor no mês, e no ano (janeiro até a competência do cálculo, ou o ano inteiro
 * quando informado outro ano) ou no período aquisitivo das férias a quantidade, a média mensal
 * (pelos meses trabalhados) e o valor da média (no período aquisitivo proporcional aos dias de
 * férias).
 */
public class SrhPlantoesFunction extends SrhAbstractFunctionBigDecimal {

	/**
	 * Selects the figure calcular returns. The QTDE_ modes give counts, the MEDIA_ modes give
	 * monthly means, and the VL_ modes give money values based on the position's shift value.
	 */
	public enum Modo {
		VL_PLANTAO, QTDE_MES, VL_MES, QTDE_ANO, MEDIA_ANO, VL_MEDIA_ANO, QTDE_PA, MEDIA_PA, VL_MEDIA_PA
	}

	/**
	 * Fixed 30-day month, used to turn the monthly mean value into a daily value for VL_MEDIA_PA.
	 */
	private static final BigDecimal DIAS_MES = new BigDecimal("30");

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;
	private Modo modo;

	public SrhPlantoesFunction(String nome, Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas, Modo modo) {
		super(nome, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
		this.modo = modo;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		MatriculaCalc matricula = matriculaPrincipal(matriculas);
		List<TpPlantaoType> tipos = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPOPLANTAO).getAsListTiposPlantoes();
		switch (modo) {
		case VL_PLANTAO:
			bigDecimal = valorPlantao(matricula, tipos);
			break;
		case QTDE_MES:
		case VL_MES:
			// The month comes from the inherited obterCompetencia. The same number is used as both
			// ends of the range, so exactly one month is counted.
			int competencia = ItensCalculoUtil.competenciaComoInt(obterCompetencia(parametros));
			BigDecimal quantidade = quantidade(matricula, tipos, competencia, competencia);
			rc.append("Plantões " + tipos + " em " + competencia + ": " + quantidade);
			// The reference shows the count without trailing zeros: a quantity of 4.00 is stored
			// as "4".
			setReferencia(quantidade.stripTrailingZeros().toPlainString());
			// VL_MES multiplies the count by the shift value. Example: 4 shifts at 150 give 600.
			bigDecimal = Modo.QTDE_MES.equals(modo) ? quantidade : Matematica.multiplicar(quantidade, valorPlantao(matricula, tipos));
			break;
		case QTDE_ANO:
		case MEDIA_ANO:
		case VL_MEDIA_ANO:
			bigDecimal = calcularAno(matricula, tipos);
			break;
		default:
			// Reached by QTDE_PA, MEDIA_PA and VL_MEDIA_PA.
			bigDecimal = calcularPeriodoAquisitivo(matricula, tipos);
		}
		return bigDecimal;
	}

	private BigDecimal calcularAno(MatriculaCalc matricula, List<TpPlantaoType> tipos) {
		SrhCompetenciaModel competencia = getContexto().getCompetenciaCalculo();
		Integer ano = parametroInteger(parametros, TpParamFuncaoCalculoType.ANO);
		// When no year is given or it is the competence's year, the range stops at the competence
		// month. Any other year runs to month 12. Example: with competence month 5 and no ANO,
		// months 1 to 5 are counted, and with the previous year all 12 months are counted.
		int mesFinal = ano == null || ano.equals(competencia.getNrAnoCompetencia()) ? competencia.getNrMesCompetencia() : 12;
		if (ano == null) {
			ano = competencia.getNrAnoCompetencia();
		}
		// The range ends are built on the same year*100+month scale that the quantity helper
		// compares against.
		BigDecimal quantidade = quantidade(matricula, tipos, ano * 100 + 1, ano * 100 + mesFinal);
		rc.append("Plantões " + tipos + " em " + ano + ": " + quantidade);
		if (Modo.QTDE_ANO.equals(modo)) {
			return quantidade;
		}
		// At least 1, so a year with no months worked divides by 1 instead of by zero.
		int meses = Math.max(1, DiasCompetencia.mesesTrabalhados(getContexto(), matricula, ano, 1, mesFinal));
		// Example: 12 shifts over 4 months worked give a mean of 3.
		BigDecimal media = Matematica.dividir(quantidade, new BigDecimal(meses));
		rc.append("Média: " + quantidade + " / " + meses + " meses = " + media);
		return Modo.MEDIA_ANO.equals(modo) ? media : Matematica.multiplicar(media, valorPlantao(matricula, tipos));
	}

	private BigDecimal calcularPeriodoAquisitivo(MatriculaCalc matricula, List<TpPlantaoType> tipos) {
		// TIPOFERIAS is optional, and null is passed on when it is absent.
		List<TpFeriasType> tiposFerias = parametro(parametros, TpParamFuncaoCalculoType.TIPOFERIAS) == null ? null
				: parametro(parametros, TpParamFuncaoCalculoType.TIPOFERIAS).getAsListTpFeriasType();
		BigDecimal total = BigDecimal.ZERO;
		// Every vacation record returned adds to the total, so several acquisition periods are
		// summed rather than averaged.
		for (SrhFeriasModel ferias : FeriasFunctionUtil.ferias(getContexto(), matricula, tiposFerias)) {
			// Records without an acquisition-period start are skipped, because the range cannot be
			// built for them.
			if (ferias.getDtInicioPerAquisitivo() == null) {
				continue;
			}
			int inicio = ItensCalculoUtil.competenciaComoInt(ferias.getDtInicioPerAquisitivo());
			int fim = ItensCalculoUtil.competenciaComoInt(FeriasFunctionUtil.fimPeriodoAquisitivo(getContexto(), ferias));
			BigDecimal quantidade = quantidade(matricula, tipos, inicio, fim);
			rc.append("Plantões " + tipos + " no período aquisitivo " + inicio + " a " + fim + ": " + quantidade);
			if (Modo.QTDE_PA.equals(modo)) {
				total = total.add(quantidade);
				continue;
			}
			// At least 1, for the same division-by-zero reason as in calcularAno.
			int meses = Math.max(1, FeriasFunctionUtil.mesesTrabalhadosPeriodoAquisitivo(getContexto(), matricula, ferias));
			BigDecimal media = Matematica.dividir(quantidade, new BigDecimal(meses));
			rc.append("Média: " + quantidade + " / " + meses + " meses = " + media);
			if (Modo.MEDIA_PA.equals(modo)) {
				total = total.add(media);
				continue;
			}
			// TIPODIASFERIAS is read inside the loop, so it is required only in VL_MEDIA_PA and
			// only when a record reaches this point.
			TpDiasFeriasType tipoDias = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPODIASFERIAS).getAsTpDiasFerias();
			BigDecimal dias = FeriasFunctionUtil.dias(ferias, tipoDias);
			// Mean times shift value, divided by 30, times vacation days. Example: a mean of 3 at
			// 150 gives 450, which is 15 a day, and 15 days give 225.
			total = total.add(Matematica.multiplicar(Matematica.dividir(Matematica.multiplicar(media, valorPlantao(matricula, tipos)), DIAS_MES), dias));
		}
		// Zero when there are no vacation records or all of them were skipped.
		return total;
	}

	private BigDecimal quantidade(MatriculaCalc matricula, List<TpPlantaoType> tipos, int inicio, int fim) {
		BigDecimal quantidade = BigDecimal.ZERO;
		// Shifts are looked up in the context by the registration's idPessoaPublica, and a missing
		// entry counts as zero.
		List<SrhPlantaoModel> plantoes = getContexto().getPlantoes().getElementos().get(matricula.getPessoaPublica().getIdPessoaPublica());
		if (plantoes == null) {
			return quantidade;
		}
		for (SrhPlantaoModel plantao : plantoes) {
			// Records without a competence or a quantity, or of a type that was not asked for, are
			// ignored.
			if (plantao.getCompetencia() == null || plantao.getQuantidade() == null || !tipos.contains(plantao.getTpPlantao())) {
				continue;
			}
			int competencia = ItensCalculoUtil.competenciaComoInt(plantao.getCompetencia());
			// Both range ends are inclusive.
			if (competencia >= inicio && competencia <= fim) {
				quantidade = quantidade.add(plantao.getQuantidade());
			}
		}
		return quantidade;
	}

	/**
	 * Valor do plantão do cargo da matrícula, do primeiro tipo informado que tem valor.
	 */
	private BigDecimal valorPlantao(MatriculaCalc matricula, List<TpPlantaoType> tipos) {
		// Without a position there is no shift value, so every VL_ mode gives zero.
		SrhCargoModel cargo = DiasCompetencia.cargo(getContexto(), matricula);
		if (cargo == null) {
			rc.append("Matrícula sem cargo: sem valor de plantão");
			return BigDecimal.ZERO;
		}
		// The order of the types decides which value is used when the position has values for
		// several of them.
		for (TpPlantaoType tipo : tipos) {
			SrhValorPlantaoModel valorPlantao = getContexto().getValoresPlantoes().getValorPlantao(cargo.getIdSrhCargo(), tipo);
			if (valorPlantao != null && valorPlantao.getValor() != null) {
				rc.append("Valor do plantão " + tipo + " do cargo " + cargo.getNrCargo() + ": " + valorPlantao.getValor());
				return valorPlantao.getValor();
			}
		}
		rc.append("Cargo " + cargo.getNrCargo() + " sem valor de plantão " + tipos);
		// Zero when none of the types has a value for the position, which turns the VL_ results
		// into zero.
		return BigDecimal.ZERO;
	}
}
