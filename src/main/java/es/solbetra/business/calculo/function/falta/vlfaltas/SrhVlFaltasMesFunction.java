/*
 * Values the faltas of the principal matrícula in one competência against the grouper total
 * computed by a nested VlTotalAgrupadorFunction. Daily workload is monthly workload divided by the
 * days of the month, and it converts between days and hours. The result can be snapped to the
 * total within one cent, and it is capped at the total.
 */
package es.solbetra.business.calculo.function.falta.vlfaltas;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.falta.FaltasFunctionUtil;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.vltotalagrupador.VlTotalAgrupadorFunction;
import es.solbetra.model.SrhCompetenciaModel;
import java.util.Arrays;

public class SrhVlFaltasMesFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlFaltasMes";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhVlFaltasMesFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// faltas da competência pelo valor do dia (total do agrupador / dias do mês; as horas pela
		// carga horária diária) ou pelo valor da hora (total / carga horária mensal; os dias pela
		// carga diária); com ZerarValorLiquidoDiferencaUmCentavo, a diferença de um centavo para o
		// total vai para a falta
		rc.appendRecuo();
		// Only the principal matrícula is used, even when several are passed.
		MatriculaCalc matricula = matriculaPrincipal(matriculas);
		Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
		SrhCompetenciaModel competencia = obterCompetencia(parametros);
		BigDecimal dias = FaltasFunctionUtil.dias(getContexto(), matricula, competencia);
		BigDecimal horas = FaltasFunctionUtil.horas(getContexto(), matricula, competencia);
		// The reference is set before the early return so it is recorded even without faltas; days
		// win over hours when both exist.
		setReferencia((dias.signum() > 0 ? dias : horas).stripTrailingZeros().toPlainString());
		if (dias.signum() == 0 && horas.signum() == 0) {
			rc.append("Sem faltas");
			return bigDecimal;
		}
		// The grouper total is computed only when there are faltas, using a parameter list holding
		// just CODAGRUPADOR for this matrícula.
		BigDecimal total = calcularFuncao(new VlTotalAgrupadorFunction(getContexto(),
				new Parametros(Arrays.asList(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), codAgrupador))), Arrays.asList(matricula)));
		BigDecimal diasMes = new BigDecimal(DiasCompetencia.diasDoMes(getContexto(), competencia));
		BigDecimal cargaMensal = DiasCompetencia.cargaHorariaMensalMatricula(getContexto(), matricula);
		// Daily workload: for example 240 h / 30 days = 8 h per day.
		BigDecimal cargaDiaria = Matematica.dividir(cargaMensal, diasMes);
		Parametro calcularFaltas = parametro(parametros, TpParamFuncaoCalculoType.CALCULARFALTAS);
		// VALORPORCARGAHORARIA selects the hourly path; a missing parameter or any other value
		// falls to the daily path.
		if (calcularFaltas != null && TpCalculoFaltasType.VALORPORCARGAHORARIA.equals(calcularFaltas.getAsTpCalculoFaltas())) {
			// Hourly example: 3000 / 240 = 12.5 per hour; 2 days and 4 hours make 4 + 2 x 8 = 20
			// h, giving 250.
			BigDecimal valorHora = Matematica.dividir(total, cargaMensal);
			BigDecimal horasFalta = horas.add(Matematica.multiplicar(dias, cargaDiaria));
			bigDecimal = Matematica.multiplicar(valorHora, horasFalta);
			rc.append(total + " / " + cargaMensal + "h x " + horasFalta + "h = " + bigDecimal);
		} else {
			// Daily example: 3000 / 30 = 100 per day; 2 days and 4 hours make 2 + 4 / 8 = 2.5
			// days, giving 250.
			BigDecimal valorDia = Matematica.dividir(total, diasMes);
			BigDecimal diasFalta = dias.add(Matematica.dividir(horas, cargaDiaria));
			bigDecimal = Matematica.multiplicar(valorDia, diasFalta);
			rc.append(total + " / " + diasMes + " dias x " + diasFalta + " dias = " + bigDecimal);
		}
		// With the one-cent option, a result within 0.01 of the total becomes the total, e.g.
		// 2999.99 against 3000.00 becomes 3000.00.
		if (parametroSim(parametros, TpParamFuncaoCalculoType.ZERARVALORLIQUIDODIFERENCAUMCENTAVO)
				&& total.subtract(bigDecimal).abs().compareTo(new BigDecimal("0.01")) <= 0) {
			bigDecimal = total;
			rc.append("Diferença de um centavo: falta igual ao total " + total);
		}
		// The value is capped so the faltas never exceed the grouper total.
		if (bigDecimal.compareTo(total) > 0) {
			bigDecimal = total;
		}
		return bigDecimal;
	}
}
