package es.solbetra.business.calculo.function.pessoa;

import es.brucutu.utils.TreatDate;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.types.IdentificacaoDaPessoaType;
import java.util.Calendar;
import java.util.Date;

/**
 * Data de nascimento e idade da pessoa da matrícula ou de um dos seus dependentes.
 */
public final class PessoaFunctionUtil {

	private PessoaFunctionUtil() {
	}

	/**
	 * Idade em anos completos na data.
	 */
	public static int idade(Date dataNascimento, Date data) {
		Calendar nascimento = TreatDate.getCalendar(dataNascimento);
		Calendar referencia = TreatDate.getCalendar(data);
		// The year difference loses one when the birthday has not yet come in the reference year.
		// For someone born on the 10th of a month, on the 9th of that month 24 years later this
		// gives 23, and on the 10th it gives 24.
		int idade = referencia.get(Calendar.YEAR) - nascimento.get(Calendar.YEAR);
		if (referencia.get(Calendar.MONTH) < nascimento.get(Calendar.MONTH)
				|| (referencia.get(Calendar.MONTH) == nascimento.get(Calendar.MONTH) && referencia.get(Calendar.DAY_OF_MONTH) < nascimento.get(Calendar.DAY_OF_MONTH))) {
			idade--;
		}
		// A reference date before the birth gives a negative difference, which is clamped to zero.
		return Math.max(0, idade);
	}

	/**
	 * O dependente da matrícula na posição informada (DEPENDENTE1, DEPENDENTE2...), ou null para
	 * O_PROPRIO e quando não há.
	 */
	public static SrhPessoaFamiliaModel dependente(Contexto contexto, MatriculaCalc matricula, IdentificacaoDaPessoaType identificacao) {
		// O_PROPRIO is the person of the matrícula, not a dependent, so it and a null
		// identification skip the lookup.
		if (identificacao == null || IdentificacaoDaPessoaType.O_PROPRIO.equals(identificacao)) {
			return null;
		}
		return contexto.getDependentes().getDependentePorPessoaPublicaEIdentificador(matricula, identificacao);
	}

	/**
	 * Data de nascimento da pessoa da matrícula (O_PROPRIO ou sem identificação) ou do dependente.
	 */
	public static Date dataNascimento(Contexto contexto, MatriculaCalc matricula, IdentificacaoDaPessoaType identificacao) {
		if (identificacao == null || IdentificacaoDaPessoaType.O_PROPRIO.equals(identificacao)) {
			return matricula.getPessoaPublica().getPessoaFisica().getDataNascimento();
		}
		return dataNascimento(dependente(contexto, matricula, identificacao));
	}

	public static Date dataNascimento(SrhPessoaFamiliaModel dependente) {
		if (dependente == null) {
			return null;
		}
		// The date on the family record wins, and the linked person's date is the fallback. Null
		// when neither exists.
		if (dependente.getDataNascimento() != null) {
			return dependente.getDataNascimento();
		}
		return dependente.getPessoaFamiliar() == null ? null : dependente.getPessoaFamiliar().getDataNascimento();
	}
}
