/*
 * Returns 1 when the age of the holder or of a numbered dependant, on the last day of the
 * competence, lies within an inclusive minimum and maximum. For a dependant there is one more
 * condition: the dependant must exist and, when GRAUPARENTESCO is given, match that relationship
 * degree. The identification, minimum age and maximum age parameters are required. Dependant
 * lookup and age arithmetic come from PessoaFunctionUtil.
 */
package es.solbetra.business.calculo.function.pessoa.pessoafisica;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.pessoa.PessoaFunctionUtil;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.types.IdentificacaoDaPessoaType;
import java.util.Date;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;

public class SrhIdadeValidaNaCompetenciaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "IdadeValida";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhIdadeValidaNaCompetenciaFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// 1 quando a idade (da pessoa ou do dependente) no último dia da competência está entre a
		// mínima e a máxima, e o dependente tem o grau de parentesco pedido
		rc.appendRecuo();
		IdentificacaoDaPessoaType identificacao = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.IDENTIFICACAODAPESSOA).getAsIdentificacaoDaPessoaType();
		Integer idadeMinima = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.IDADEMINIMA).getAsInteger();
		Integer idadeMaxima = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.IDADEMAXIMA).getAsInteger();
		// Optional, and when absent the relationship degree is not checked.
		Parametro grauParentesco = parametro(parametros, TpParamFuncaoCalculoType.GRAUPARENTESCO);
		// Evaluated for every identification, but for O_PROPRIO it is null and is only consulted
		// inside the dependant branch.
		SrhPessoaFamiliaModel dependente = PessoaFunctionUtil.dependente(getContexto(), matriculas.get(0), identificacao);
		// The existence and relationship checks apply only to dependants, so the holder skips
		// straight to the age test.
		if (!IdentificacaoDaPessoaType.O_PROPRIO.equals(identificacao)) {
			if (dependente == null) {
				rc.append("Dependente " + identificacao + " não encontrado");
				return bigDecimal;
			}
			// A relationship-degree mismatch ends the call with bigDecimal unassigned, after
			// logging the dependant's actual degree.
			if (grauParentesco != null && !grauParentesco.getTpGrauParentesco().equals(dependente.getTpGrauParentesco())) {
				rc.append("Grau de parentesco do dependente: " + dependente.getTpGrauParentesco());
				return bigDecimal;
			}
		}
		// For a dependant this looks the dependant up again inside PessoaFunctionUtil rather than
		// reusing the record found above.
		Date dataNascimento = PessoaFunctionUtil.dataNascimento(getContexto(), matriculas.get(0), identificacao);
		if (dataNascimento == null) {
			// A missing birth date returns bigDecimal unassigned and, unlike the other early
			// exits, writes nothing to the log.
			return bigDecimal;
		}
		int idade = PessoaFunctionUtil.idade(dataNascimento, getContexto().getCompetenciaCalculo().getUltimoDia());
		// Both bounds are inclusive. Example: with a minimum of 18 and a maximum of 24, ages 18
		// and 24 give 1 and age 25 gives 0.
		bigDecimal = idade >= idadeMinima && idade <= idadeMaxima ? BigDecimal.ONE : BigDecimal.ZERO;
		rc.append(identificacao + ": " + idade + " anos, entre " + idadeMinima + " e " + idadeMaxima + ": " + (bigDecimal.signum() > 0 ? "SIM" : "NAO"));
		return bigDecimal;
	}
}
