/*
 * Filters a registration's family members down to those counted for salário-família on the
 * competence's last day. Members come from the context's dependants map, keyed by the physical
 * person's code. The parameters give the age limits and the lifetime kinship letters, and the
 * private helpers parse them. Both salário-família functions call dependentes, so any change here
 * alters both the count and the amount paid.
 */
package es.solbetra.business.calculo.function.salariofamilia;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.types.TpGrauParentescoType;
import es.solbetra.types.TpSimNaoType;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Dependentes que dão direito à cota de salário-família no último dia da competência: filho,
 * enteado ou menor sob guarda abaixo da IdadeLimite (ou abaixo da IdadeEstudante, sendo estudante
 * universitário), a pessoa absolutamente incapaz em qualquer idade, e os parentescos listados em
 * ParentescoVitalicio (letras A a L, na ordem de TpGrauParentescoType) em qualquer idade.
 */
public final class SalarioFamiliaUtil {

	private SalarioFamiliaUtil() {
	}

	public static List<SrhPessoaFamiliaModel> dependentes(Contexto contexto, MatriculaCalc matricula, Parametros parametros) {
		List<SrhPessoaFamiliaModel> lista = new ArrayList<SrhPessoaFamiliaModel>();
		// With no physical person or no dependants in the context, the result is an empty list,
		// never null.
		if (matricula.getPessoaPublica().getPessoaFisica() == null || contexto.getDependentes() == null) {
			return lista;
		}
		List<SrhPessoaFamiliaModel> todos = contexto.getDependentes().getElementos().get(matricula.getPessoaPublica().getPessoaFisica().getCodPessoa());
		if (todos == null) {
			return lista;
		}
		// An absent or blank parameter comes back as null, and a null IdadeLimite switches the age
		// test below.
		Integer idadeLimite = inteiro(parametros, TpParamFuncaoCalculoType.IDADELIMITE);
		Integer idadeEstudante = inteiro(parametros, TpParamFuncaoCalculoType.IDADEESTUDANTE);
		List<TpGrauParentescoType> vitalicios = vitalicios(parametros);
		Date data = contexto.getCompetenciaCalculo().getUltimoDia();
		for (SrhPessoaFamiliaModel dependente : todos) {
			TpGrauParentescoType parentesco = dependente.getTpGrauParentesco();
			// Members with no kinship or born after the reference date are ignored. A null birth
			// date passes this check.
			if (parentesco == null || (dependente.getDataNascimento() != null && dependente.getDataNascimento().after(data))) {
				continue;
			}
			// Incapable persons and listed lifetime kinships skip every age test.
			if (TpGrauParentescoType.PESSOA_ABSOLUTAMENTE_INCAPAZ.equals(parentesco) || vitalicios.contains(parentesco)) {
				lista.add(dependente);
				continue;
			}
			if (!TpGrauParentescoType.FILHO.equals(parentesco) && !TpGrauParentescoType.ENTEADO.equals(parentesco) && !TpGrauParentescoType.MENOR.equals(parentesco)) {
				continue;
			}
			// A null birth date gives age 0, so such a child passes any positive age limit.
			int idade = idade(dependente.getDataNascimento(), data);
			// When IdadeLimite is set, whole years are compared with it, so a child aged 13 years
			// and 11 months counts under limit 14. When it is unset, the member's own
			// isDependenteSalarioFamiliaEm decides.
			if (idadeLimite != null ? idade < idadeLimite : dependente.isDependenteSalarioFamiliaEm(data)) {
				lista.add(dependente);
			} else if (idadeEstudante != null && TpSimNaoType.SIM.equals(dependente.getEstudanteUniversitario()) && idade < idadeEstudante) {
				lista.add(dependente);
			}
		}
		return lista;
	}

	private static List<TpGrauParentescoType> vitalicios(Parametros parametros) {
		List<TpGrauParentescoType> lista = new ArrayList<TpGrauParentescoType>();
		Parametro parametro = parametros.getParametroPorNome(TpParamFuncaoCalculoType.PARENTESCOVITALICIO.name());
		if (parametro == null || parametro.getValor() == null) {
			return lista;
		}
		// Splits on runs of &, |, ;, comma or whitespace, so 'a, C;D' gives A, C and D after
		// upper-casing.
		for (String letra : parametro.getValor().toString().toUpperCase().split("[&|;,\\s]+")) {
			// A single letter maps by position: A is values()[0] and C is values()[2]. Longer
			// tokens and letters past the last constant are dropped.
			if (letra.length() == 1 && letra.charAt(0) >= 'A' && letra.charAt(0) - 'A' < TpGrauParentescoType.values().length) {
				lista.add(TpGrauParentescoType.values()[letra.charAt(0) - 'A']);
			}
		}
		return lista;
	}

	private static Integer inteiro(Parametros parametros, TpParamFuncaoCalculoType tipo) {
		Parametro parametro = parametros.getParametroPorNome(tipo.name());
		return parametro == null || parametro.getValor() == null || parametro.getValor().toString().trim().isEmpty() ? null : parametro.getAsInteger();
	}

	private static int idade(Date nascimento, Date data) {
		if (nascimento == null) {
			return 0;
		}
		// Both instants become calendar dates in the default time zone, and Period.between then
		// counts only whole years.
		LocalDate de = new java.sql.Date(nascimento.getTime()).toLocalDate();
		LocalDate ate = new java.sql.Date(data.getTime()).toLocalDate();
		return Period.between(de, ate).getYears();
	}
}
