/*
 * Returns the legal-entity person code of the operator of the health plan chosen by
 * PlanoSaudeSelecao. The registrations are tried in list order, and the first one whose plan has
 * an operator with a code decides the result. That operator is also passed to setPessoa as a
 * PessoaModel that carries only the code. When no registration qualifies, the result is zero and
 * nothing is logged.
 */
package es.solbetra.business.calculo.function.planosaude;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.model.sgpm.model.PessoaModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;

public class SrhCodigoPessoaOperadoraPlanoSaudeFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "CodOperadoraPlanoSaude";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhCodigoPessoaOperadoraPlanoSaudeFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Código (pessoa jurídica) da operadora do plano de saúde escolhido; a operadora vai como
		// pessoa do item.
		rc.appendRecuo();
		// Reset to zero, so the result is zero when no registration yields an operator code.
		bigDecimal = BigDecimal.ZERO;
		for (MatriculaCalc matricula : matriculas) {
			SrhPessoaPlanoSaudeVigenciaModel plano = PlanoSaudeSelecao.selecionar(getContexto(), matricula, parametros);
			// The plan itself is never null here, because the selection skips records without one.
			// Only the operator and its code are checked.
			if (plano == null || plano.getPlanoDeSaude().getSrhPessoaJuridica() == null || plano.getPlanoDeSaude().getSrhPessoaJuridica().getCodPessoa() == null) {
				continue;
			}
			Integer codPessoa = plano.getPlanoDeSaude().getSrhPessoaJuridica().getCodPessoa();
			bigDecimal = new BigDecimal(codPessoa);
			// The PessoaModel is built with just the code set and handed to setPessoa.
			PessoaModel operadora = new PessoaModel();
			operadora.setCodPessoa(codPessoa);
			setPessoa(operadora);
			rc.append("Operadora do plano " + plano.getPlanoDeSaude().getDescricao() + ": " + codPessoa);
			// Stops at the first registration with an operator, so later registrations are not
			// looked at.
			break;
		}
		return bigDecimal;
	}
}
