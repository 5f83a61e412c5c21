/*
 * Returns the natural-person code of the main registration as a number, records that person on the
 * function, and writes the code and name to the trace.
 */
package es.solbetra.business.calculo.function.matricula.codpessoafisica;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import java.math.BigDecimal;
import java.util.List;

/**
 * Código da pessoa física da matrícula em cálculo.
 */
public class SrhCodPessoaFisicaMatriculaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "CodPessoaFisicaMatricula";

	private List<MatriculaCalc> matriculas;

	public SrhCodPessoaFisicaMatriculaFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		MatriculaCalc matricula = matriculaPrincipal(matriculas);
		// The person code must not be null, because it is unboxed to an int by the BigDecimal
		// constructor.
		Integer codPessoa = matricula.getPessoaPublica().getPessoaFisica().getCodPessoa();
		// The person is stored on the function itself, in addition to being returned as a number.
		setPessoa(matricula.getPessoaPublica().getPessoaFisica());
		bigDecimal = new BigDecimal(codPessoa);
		rc.append("Pessoa física: " + codPessoa + " - " + matricula.getPessoaPublica().getNome());
		return bigDecimal;
	}
}
