/*
 * Answers 1 or 0 for whether a numbered dependant of the first registration has one piece of
 * information, chosen by the TIPOINFORMACAO parameter, and is no older than the IDADE parameter.
 * The three parameters are required. The dependant is resolved through PessoaFunctionUtil, and the
 * type switch decides the information flag. The age limit is then applied to every type except
 * when the dependant is absolutely incapable. The last day of the calculation's competence is the
 * reference date for the flags and for the age.
 */
package es.solbetra.business.calculo.function.pessoa.dependente;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.brucutu.business.ExceptionBusiness;
import es.solbetra.business.calculo.function.pessoa.PessoaFunctionUtil;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.types.IdentificacaoDaPessoaType;
import es.solbetra.types.TpGrauParentescoType;
import es.solbetra.types.TpSimNaoType;
import java.util.Date;
import java.util.Set;

public class SrhInformacaoCalculoDependente extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "InformacaoCalculoDependente";

	private List<MatriculaCalc> matriculas;
	private Parametros parametros;

	public SrhInformacaoCalculoDependente(Contexto contexto, List<MatriculaCalc> matriculas, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		// 1 quando o dependente informado existe, tem até a idade informada e tem a informação pedida
		// (dependente de IRRF, de salário-família, com plano de saúde, estudante universitário ou
		// incapaz, que não tem limite de idade)
		rc.appendRecuo();
		// Only the first registration in the list is used.
		MatriculaCalc matricula = matriculas.get(0);
		IdentificacaoDaPessoaType identificacao = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.IDENTIFICACAODAPESSOA).getAsIdentificacaoDaPessoaType();
		Integer idadeAte = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.IDADE).getAsInteger();
		// Upper-casing makes the type name case-insensitive, so "plano_saude" selects the same
		// branch as "PLANO_SAUDE".
		String tipoInformacao = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPOINFORMACAO).getAsString().toUpperCase();
		// Returns null for O_PROPRIO as well as for a missing dependant, so asking about the
		// holder always ends in the not-found branch.
		SrhPessoaFamiliaModel dependente = PessoaFunctionUtil.dependente(getContexto(), matricula, identificacao);
		if (dependente == null) {
			rc.append("Dependente " + identificacao + " não encontrado");
			// In this branch bigDecimal is returned without being set to 0 or 1, unlike the normal
			// path below.
			return bigDecimal;
		}
		// Reference date for the IRRF and family-allowance checks and for the age test.
		Date ultimoDia = getContexto().getCompetenciaCalculo().getUltimoDia();
		// Worked out before the switch because it both answers the INCAPAZ type and exempts the
		// dependant from the age limit further down.
		boolean incapaz = TpGrauParentescoType.PESSOA_ABSOLUTAMENTE_INCAPAZ.equals(dependente.getTpGrauParentesco());
		boolean possui;
		switch (tipoInformacao) {
		case "DEPENDENTE_IRRF":
			possui = dependente.isDependenteIrrfEm(ultimoDia);
			break;
		case "SALARIO_FAMILIA":
			List<SrhPessoaFamiliaModel> salarioFamilia = matricula.getPessoaPublica().getPessoaFisica().getDependentesSalarioFamilia(ultimoDia);
			// A null list from the person is treated the same as a list that does not contain this
			// dependant.
			possui = salarioFamilia != null && salarioFamilia.contains(dependente);
			break;
		case "PLANO_SAUDE":
			// The plan map in the context is keyed by the dependant's idPessoaFamilia, and a
			// missing entry or an empty set means no plan.
			Set<SrhPessoaPlanoSaudeVigenciaModel> planos = getContexto().getMapDependentesPlanoDeSaude().get(dependente.getIdPessoaFamilia());
			possui = planos != null && !planos.isEmpty();
			break;
		case "ESTUDANTE_UNIVERSITARIO":
			possui = TpSimNaoType.SIM.equals(dependente.getEstudanteUniversitario());
			break;
		case "INCAPAZ":
			possui = incapaz;
			break;
		default:
			// An unrecognised type stops the calculation with a business error rather than
			// answering 0.
			throw new ExceptionBusiness("O Parâmetro TipoInformacao com o valor " + tipoInformacao + " é inválido.");
		}
		// The age limit applies only to a dependant who already has the information. Example: with
		// IDADE 21, a dependant who turns 22 in the month after the competence is still 21 on its
		// last day, so the answer stays 1.
		if (possui && !incapaz) {
			Date dataNascimento = PessoaFunctionUtil.dataNascimento(dependente);
			// A dependant with no birth date of their own and none on the linked family person
			// fails the age test and yields 0.
			possui = dataNascimento != null && PessoaFunctionUtil.idade(dataNascimento, ultimoDia) <= idadeAte;
		}
		bigDecimal = possui ? BigDecimal.ONE : BigDecimal.ZERO;
		rc.append(identificacao + " " + tipoInformacao + " até " + idadeAte + " anos: " + (possui ? "SIM" : "NAO"));
		return bigDecimal;
	}
}
