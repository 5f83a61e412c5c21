package es.solbetra.business.calculo.function.horaextra;

import es.brucutu.business.ExceptionBusiness;
import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.ItensCalculoUtil;
import es.solbetra.business.calculo.function.verba.vltotalagrupador.VlTotalAgrupadorFunction;
import es.solbetra.model.SrhTipoHoraExtraModel;
import es.solbetra.model.movimento.SrhHoraExtraModel;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * Horas extras lançadas para a matrícula num intervalo de competências e o valor da hora extra:
 * o total do agrupador dividido pela carga horária mensal, com o acréscimo do tipo de hora extra.
 */
public final class HorasExtrasFunctionUtil {

	/**
	 * Holds only static helpers, so it is never instantiated.
	 */
	private HorasExtrasFunctionUtil() {
	}

	/**
	 * Horas lançadas das competências de inicio a fim (ano x 100 + mês), do tipo de código informado
	 * (todos quando nulo).
	 */
	public static BigDecimal horas(Contexto contexto, MatriculaCalc matricula, Integer codigoTipo, int inicio, int fim) {
		BigDecimal horas = BigDecimal.ZERO;
		// A matrícula with no overtime entries gives zero.
		List<SrhHoraExtraModel> horasExtras = contexto.getHorasExtras().getElementos().get(matricula.getPessoaPublica().getIdPessoaPublica());
		if (horasExtras == null) {
			return horas;
		}
		for (SrhHoraExtraModel horaExtra : horasExtras) {
			// Entries without a competência or an hour count are ignored.
			if (horaExtra.getCompetencia() == null || horaExtra.getQtdeHoras() == null) {
				continue;
			}
			int competencia = ItensCalculoUtil.competenciaComoInt(horaExtra.getCompetencia());
			// Competências compare as year x 100 + month, so an interval spanning a year change
			// stays in order: month 11 of year A up to month 2 of year A+1 is A*100+11 to
			// (A+1)*100+2.
			if (competencia < inicio || competencia > fim) {
				continue;
			}
			if (codigoTipo != null && (horaExtra.getTipoHoraExtra() == null || !codigoTipo.equals(horaExtra.getTipoHoraExtra().getCodigo()))) {
				continue;
			}
			horas = horas.add(horaExtra.getQtdeHoras());
		}
		return horas;
	}

	/**
	 * Finds the overtime type with the given code.
	 */
	public static SrhTipoHoraExtraModel tipo(Contexto contexto, Integer codigo) {
		for (SrhTipoHoraExtraModel tipo : contexto.getTiposHorasExtras().getAll()) {
			if (codigo.equals(tipo.getCodigo())) {
				return tipo;
			}
		}
		// An unknown code stops the calculation with a business error; it is never treated as
		// zero.
		throw new ExceptionBusiness("Tipo de hora extra de código " + codigo + " não encontrado.");
	}

	/**
	 * Valor da hora normal (total do agrupador / carga horária mensal) com o acréscimo do tipo.
	 */
	public static BigDecimal valorHora(SrhAbstractFunction function, Contexto contexto, MatriculaCalc matricula, Integer codAgrupador, SrhTipoHoraExtraModel tipo) {
		BigDecimal total = new VlTotalAgrupadorFunction(contexto,
				new Parametros(Arrays.asList(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), codAgrupador))), Arrays.asList(matricula)).calcular();
		// The divisor is the matrícula's monthly workload, not the days of the month.
		BigDecimal cargaHoraria = DiasCompetencia.cargaHorariaMensalMatricula(contexto, matricula);
		BigDecimal valorHoraNormal = Matematica.dividir(total, cargaHoraria);
		// A type without a percentage adds nothing, which leaves the plain hourly value.
		BigDecimal percentual = tipo.getPercentual() == null ? BigDecimal.ZERO : tipo.getPercentual();
		// Example: a total of 2200 / 220h = 10, plus 50% = 15.
		BigDecimal valorHora = valorHoraNormal.add(Matematica.multiplicar(valorHoraNormal, Matematica.dividirPorCem(percentual)));
		function.getRc().append("Hora: " + total + " / " + cargaHoraria + "h = " + valorHoraNormal + " + " + percentual + "% (" + tipo.getNome() + ") = " + valorHora);
		return valorHora;
	}
}
