/*
 * Computes the age in whole years, on the last day of the competence, of the holder or of a
 * numbered dependant. The IDENTIFICACAODAPESSOA parameter is optional and defaults to the holder.
 * Birth-date lookup and age arithmetic are both delegated to PessoaFunctionUtil.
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

public class SrhIdadeNaCompetenciaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "Idade";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhIdadeNaCompetenciaFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// idade em anos completos no último dia da competência, da pessoa ou do dependente informado
		rc.appendRecuo();
		// Unlike the sibling functions, a missing identification parameter does not fail and falls
		// back to O_PROPRIO.
		IdentificacaoDaPessoaType identificacao = identificacao();
		// For O_PROPRIO the birth date comes from the registration's natural person. For a
		// dependant it comes from the dependant record, or from its linked family person when the
		// record has none.
		Date dataNascimento = PessoaFunctionUtil.dataNascimento(getContexto(), matriculas.get(0), identificacao);
		if (dataNascimento == null) {
			rc.append("Sem data de nascimento para " + identificacao);
			// Without a birth date, bigDecimal is returned unassigned and only the reason is
			// logged.
			return bigDecimal;
		}
		// Age drops by one when the birthday has not yet arrived by the reference date. Example:
		// born in month 8, with the competence ending in month 6 of the year of the 40th birthday,
		// the result is 39. A negative result is raised to 0.
		bigDecimal = new BigDecimal(PessoaFunctionUtil.idade(dataNascimento, getContexto().getCompetenciaCalculo().getUltimoDia()));
		rc.append(identificacao + ": " + bigDecimal + " anos");
		return bigDecimal;
	}

	/**
	 * A missing parameter means the holder, and a present one is converted to its enum value.
	 */
	private IdentificacaoDaPessoaType identificacao() {
		Parametro parametro = parametro(parametros, TpParamFuncaoCalculoType.IDENTIFICACAODAPESSOA);
		return parametro == null ? IdentificacaoDaPessoaType.O_PROPRIO : parametro.getAsIdentificacaoDaPessoaType();
	}
}
