/*
 * For each registration, asks AfastamentoFunctionUtil.mesesAfastadosNoAno for the month count up
 * to the calculation's competência and writes one rc line. The largest count becomes both the
 * result and the reference.
 */
package es.solbetra.business.calculo.function.afastamento.ano.mesesafastados;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.afastamento.AfastamentoFunctionUtil;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;

/**
 * Meses do ano (de janeiro ao mês da competência) em que o afastamento sem vencimento do tipo
 * pedido deixou menos de 15 dias trabalhados; numa combinação, o maior entre as matrículas.
 */
public class SrhMesesAfastadosSemVencimentoAnoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "MesesAfastadosSemVencimentoAno";

	private final Parametros parametros;
	private final List<MatriculaCalc> matriculas;

	public SrhMesesAfastadosSemVencimentoAnoFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		int meses = 0;
		for (MatriculaCalc matricula : matriculas) {
			// The same parametros apply to every registration, TipoPrevidencia filter included, so
			// a registration outside that regime counts 0 months.
			int mesesMatricula = AfastamentoFunctionUtil.mesesAfastadosNoAno(getContexto(), matricula, parametros, getContexto().getCompetenciaCalculo());
			rc.append("Matrícula " + matricula.getPessoaPublica().getMatricula() + ": " + mesesMatricula + " mês(es) afastado(s)");
			// Maximum, not sum: registrations with 2 and 5 months give 5, and an empty list gives
			// 0.
			meses = Math.max(meses, mesesMatricula);
		}
		bigDecimal = new BigDecimal(meses);
		setReferencia(bigDecimal.toPlainString());
		return bigDecimal;
	}
}
