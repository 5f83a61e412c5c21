/*
 * Picks one health-plan validity record from the plan functions' parameters. It gathers the
 * candidates for the chosen person, from the registration's plans or from the dependant's plans.
 * It then keeps only the plans with the requested plan code and picks the earliest or latest start
 * date. It returns null when no candidate remains, and the plan functions handle that result.
 */
package es.solbetra.business.calculo.function.planosaude;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.types.IdentificacaoDaPessoaType;
import es.solbetra.types.IdentificacaoDoPlanoDeSaudeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Vigência de plano de saúde escolhida pelos parâmetros das funções de plano: a pessoa
 * (IdentificacaoDaPessoa: o próprio ou o dependente n), o plano (CodigoDoPlanoDeSaude) e, havendo
 * várias, a primeira ou a última pela data de início (IdentificacaoDoPlanoDeSaude; padrão a última).
 */
public final class PlanoSaudeSelecao {

	private PlanoSaudeSelecao() {
	}

	public static SrhPessoaPlanoSaudeVigenciaModel selecionar(Contexto contexto, MatriculaCalc matricula, Parametros parametros) {
		IdentificacaoDaPessoaType pessoa = IdentificacaoDaPessoaType.O_PROPRIO;
		// Parameters are looked up by the enum constant's name, and an absent identification keeps
		// the O_PROPRIO default.
		Parametro parametroPessoa = parametros.getParametroPorNome(TpParamFuncaoCalculoType.IDENTIFICACAODAPESSOA.name());
		if (parametroPessoa != null) {
			pessoa = parametroPessoa.getAsIdentificacaoDaPessoaType();
		}
		List<SrhPessoaPlanoSaudeVigenciaModel> planos = new ArrayList<SrhPessoaPlanoSaudeVigenciaModel>();
		if (IdentificacaoDaPessoaType.O_PROPRIO.equals(pessoa)) {
			// The holder's plans are keyed by the registration number from the public person.
			planos.addAll(ObterListaPlanoDeSaude.obterPlanoSaudeMatricula(contexto, matricula.getPessoaPublica().getMatricula()));
		} else {
			SrhPessoaFamiliaModel dependente = contexto.getDependentes().getDependentePorPessoaPublicaEIdentificador(matricula, pessoa);
			// A dependant who cannot be found leaves the candidate list empty, which makes the
			// result null.
			if (dependente != null) {
				planos.addAll(ObterListaPlanoDeSaude.obterPlanoSaudeDependente(contexto, dependente.getIdPessoaFamilia()));
			}
		}
		// A null code means any plan is accepted.
		Integer codigo = null;
		Parametro parametroCodigo = parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODIGODOPLANODESAUDE.name());
		if (parametroCodigo != null) {
			codigo = parametroCodigo.getAsInteger();
		}
		boolean primeiro = false;
		Parametro parametroPlano = parametros.getParametroPorNome(TpParamFuncaoCalculoType.IDENTIFICACAODOPLANODESAUDE.name());
		if (parametroPlano != null) {
			// Only PRIMEIRO picks the earliest start. An absent parameter or any other value keeps
			// the latest.
			primeiro = IdentificacaoDoPlanoDeSaudeType.PRIMEIRO.equals(parametroPlano.getAsIdentificacaoDoPlanoDeSaudeType());
		}
		SrhPessoaPlanoSaudeVigenciaModel escolhido = null;
		for (SrhPessoaPlanoSaudeVigenciaModel plano : planos) {
			// Records without a plan are always skipped, so every returned record has a non-null
			// plan.
			if (plano.getPlanoDeSaude() == null || (codigo != null && !codigo.equals(plano.getPlanoDeSaude().getIdPlanoSaude()))) {
				continue;
			}
			// The comparisons are strict, so on equal start dates the record met first in list
			// order is kept. Example: starts in months 1, 3 and 5 give month 5 by default and
			// month 1 with PRIMEIRO. Each candidate's start date must be non-null once one record
			// is held.
			if (escolhido == null || (primeiro ? plano.getDataInicio().before(escolhido.getDataInicio()) : plano.getDataInicio().after(escolhido.getDataInicio()))) {
				escolhido = plano;
			}
		}
		return escolhido;
	}
}
