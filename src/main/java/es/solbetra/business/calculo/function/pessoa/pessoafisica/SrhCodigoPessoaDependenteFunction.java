/*
 * Returns the person code of the family person linked to a numbered dependant of the first
 * registration. The IDENTIFICACAODAPESSOA parameter is required. When a code is found, the
 * dependant is first handed to setPessoaDependente. When the dependant or its linked person is
 * missing, only a not-found line is logged.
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

public class SrhCodigoPessoaDependenteFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "CodPessoaDependente";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhCodigoPessoaDependenteFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// código da pessoa física do dependente informado (zero quando não há)
		rc.appendRecuo();
		IdentificacaoDaPessoaType identificacao = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.IDENTIFICACAODAPESSOA).getAsIdentificacaoDaPessoaType();
		// O_PROPRIO makes this return null, so the function can never yield the holder's own code.
		SrhPessoaFamiliaModel dependente = PessoaFunctionUtil.dependente(getContexto(), matriculas.get(0), identificacao);
		// The linked family person is required because both the code and the logged name come from
		// it.
		if (dependente == null || dependente.getPessoaFamiliar() == null) {
			rc.append("Dependente " + identificacao + " não encontrado");
			// bigDecimal is returned here without being assigned.
			return bigDecimal;
		}
		// Called before the value is set, so the dependant is recorded only on the path that
		// returns a code.
		setPessoaDependente(dependente);
		bigDecimal = new BigDecimal(dependente.getPessoaFamiliar().getCodPessoa());
		rc.append(identificacao + ": " + dependente.getPessoaFamiliar().getCodPessoa() + " - " + dependente.getPessoaFamiliar().getNome());
		return bigDecimal;
	}
}
