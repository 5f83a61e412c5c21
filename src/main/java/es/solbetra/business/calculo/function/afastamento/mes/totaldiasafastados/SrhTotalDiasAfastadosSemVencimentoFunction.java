/*
 * Sums, across registrations, the total days without pay of every type in the calculation's
 * competência as reported by the afastamentos query. It writes one rc line per registration and
 * sets the sum, without trailing zeros, as the reference.
 */
package es.solbetra.business.calculo.function.afastamento.mes.totaldiasafastados;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;

import java.math.BigDecimal;
import java.util.List;

/**
 * Total de dias de afastamento sem vencimento na competência, de todos os tipos (no mês comercial,
 * no máximo 30), somados nas matrículas.
 */
public class SrhTotalDiasAfastadosSemVencimentoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "TotalDiasAfastadosSemVencimento";

	private final List<MatriculaCalc> matriculas;

	public SrhTotalDiasAfastadosSemVencimentoFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		bigDecimal = BigDecimal.ZERO;
		for (MatriculaCalc matricula : matriculas) {
			// The query gets from the context whether the month is commercial and the code at the
			// top of the execution stack; Boolean.FALSE matches the argument
			// AfastamentoFunctionUtil uses when no type code is given.
			BigDecimal dias = getContexto().getAfastamentos().getTotalDiasAfastadosSemVencimentoValidarMesComercial(matricula.getPessoaPublica().getIdPessoaPublica(),
					getContexto().getCompetenciaCalculo(), Boolean.FALSE, DiasCompetencia.ehMesComercial(getContexto()), getContexto().getCodigoTopoPilhaExecucao());
			rc.append("Matrícula " + matricula.getPessoaPublica().getMatricula() + ": " + dias + " dia(s) sem vencimento");
			bigDecimal = bigDecimal.add(dias);
		}
		setReferencia(bigDecimal.stripTrailingZeros().toPlainString());
		return bigDecimal;
	}
}
