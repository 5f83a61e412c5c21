/*
 * Multiplies one person's IRRF dependant count, taken at the competence's last day, by the table's
 * per-dependant deduction, and logs the product.
 */
package es.solbetra.business.calculo.function.irrf.vldeducaodependentes;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;

import java.math.BigDecimal;
import es.solbetra.business.calculo.function.irrf.IrrfFunctionUtil;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import java.util.Date;
import java.util.List;

public class SrhVlDeducaoDependentesIRRFMatriculaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "Valor Dedução Dependentes IRRF Matrícula";

	private SrhPessoaFisicaModel pessoaFisica;

	public SrhVlDeducaoDependentesIRRFMatriculaFunction(Contexto contexto, SrhPessoaFisicaModel pessoaFisica) {
		super(NOME_FUNCTION, contexto);
		this.pessoaFisica = pessoaFisica;
	}

	@Override
	public BigDecimal calcular() {
		// dependentes de IRRF da pessoa x dedução por dependente da tabela vigente
		rc.appendRecuo();
		// Dependants are evaluated as of the last day of the competence.
		Date ultimoDia = getContexto().getCompetenciaCalculo().getUltimoDia();
		List<SrhPessoaFamiliaModel> dependentes = getContexto().getDependentes().getDependentesIRRF(pessoaFisica.getCodPessoa(), ultimoDia);
		// Family records win when any are found, and only with none does it fall back to the count
		// stored on the person. For example, 0 records and a stored 2 give 2, while 3 records
		// ignore the stored value.
		int nrDependentes = dependentes.isEmpty() ? pessoaFisica.getQuantidadeDependentesIRRF(ultimoDia) : dependentes.size();
		BigDecimal deducaoPorDependente = IrrfFunctionUtil.tabela(getContexto()).getVlAbateDependente();
		// Example: 2 dependants at 189.59 each give 379.18, and zero dependants give zero.
		bigDecimal = deducaoPorDependente.multiply(new BigDecimal(nrDependentes));
		rc.append(nrDependentes + " dependentes x " + deducaoPorDependente + " = " + bigDecimal);
		return bigDecimal;
	}
}
