/*
 * Returns how many family members qualify for salário-família. It runs SalarioFamiliaUtil on each
 * registration and keeps the largest count, so members shared by several registrations are not
 * added twice. Each qualifying member is listed in the summary, and the count is also the
 * reference.
 */
package es.solbetra.business.calculo.function.salariofamilia.nrdependentes;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.salariofamilia.SalarioFamiliaUtil;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;

public class SrhNrDependentesSalarioFamiliaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "NrDependentesSalarioFamilia";

	private AssinaturaFunction assinatura;
	private List<MatriculaCalc> matriculas;

	public SrhNrDependentesSalarioFamiliaFunction(Contexto contexto, AssinaturaFunction assinatura, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.assinatura = assinatura;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Número de dependentes com direito à cota de salário-família.
		rc.appendRecuo();
		Parametros parametros = assinatura.extrairParametros();
		int numero = 0;
		for (MatriculaCalc matricula : matriculas) {
			List<SrhPessoaFamiliaModel> dependentes = SalarioFamiliaUtil.dependentes(getContexto(), matricula, parametros);
			for (SrhPessoaFamiliaModel dependente : dependentes) {
				// Shows the family member's name, or the family record id when no person is
				// linked. The kinship is never null here because the filter drops members without
				// one.
				rc.append("Dependente: " + (dependente.getPessoaFamiliar() == null ? dependente.getIdPessoaFamilia() : dependente.getPessoaFamiliar().getNome()) + " ("
						+ dependente.getTpGrauParentesco().getDescription() + ")");
			}
			// Takes the maximum, not the sum, so registrations with 2 and 3 qualifying members
			// give 3.
			numero = Math.max(numero, dependentes.size());
		}
		// An empty registration list gives 0.
		bigDecimal = new BigDecimal(numero);
		setReferencia(bigDecimal.toPlainString());
		return bigDecimal;
	}
}
