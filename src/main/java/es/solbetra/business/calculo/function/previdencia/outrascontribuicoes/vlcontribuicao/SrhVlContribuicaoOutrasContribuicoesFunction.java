/*
 * Computes the previdência contribution treated as already withheld in other employments for one
 * registration. calcular sums the competency's other-contribution bases through
 * OutrasContribuicoesUtil. It then caps the sum with LimitadorTetoPrevidencia against the person's
 * previdência, and applies the limiter's progressive discount using the table valid in the
 * competency.
 */
package es.solbetra.business.calculo.function.previdencia.outrascontribuicoes.vlcontribuicao;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import es.solbetra.business.calculo.function.previdencia.LimitadorTetoPrevidencia;
import es.solbetra.business.calculo.function.previdencia.outrascontribuicoes.OutrasContribuicoesUtil;
import es.solbetra.model.SrhPrevidenciaModel;

public class SrhVlContribuicaoOutrasContribuicoesFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "Valor Contribuição Outras Contribuições";

	private MatriculaCalc matricula;

	public SrhVlContribuicaoOutrasContribuicoesFunction(Contexto contexto, MatriculaCalc matricula) {
		super(NOME_FUNCTION, contexto);
		this.matricula = matricula;
	}

	@Override
	public BigDecimal calcular() {
		// Contribuição já retida nos outros vínculos: o desconto progressivo da tabela vigente sobre
		// a soma das bases declaradas (limitada ao teto); sai do desconto desta matrícula.
		rc.appendRecuo();
		bigDecimal = BigDecimal.ZERO;
		BigDecimal base = OutrasContribuicoesUtil.somaBases(OutrasContribuicoesUtil.daCompetencia(getContexto(), matricula));
		// A zero or negative sum, or a person without previdência, returns 0 without reaching the
		// limiter or logging anything.
		if (base.signum() <= 0 || matricula.getPessoaPublica().getPrevidencia() == null) {
			return bigDecimal;
		}
		SrhPrevidenciaModel previdencia = matricula.getPessoaPublica().getPrevidencia();
		LimitadorTetoPrevidencia limitador = new LimitadorTetoPrevidencia();
		// The cap is applied before the progressive discount, so the contribution is computed on
		// the capped base, and the log shows the capped value.
		base = limitador.limitarAoTeto(getContexto().getCompetenciaCalculo(), previdencia, base);
		bigDecimal = limitador.descontoProgressivo(previdencia.getTabelaVigenteEm(getContexto().getCompetenciaCalculo()), base);
		rc.append("Contribuição em outros vínculos sobre " + base + ": " + bigDecimal);
		return bigDecimal;
	}
}
