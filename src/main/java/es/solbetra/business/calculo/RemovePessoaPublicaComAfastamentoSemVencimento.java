package es.solbetra.business.calculo;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Tira do cálculo as matrículas em licença sem vencimento: na competência inteira (mensal) ou em
 * todas as competências do ano até a do cálculo (décimo terceiro).
 */
public class RemovePessoaPublicaComAfastamentoSemVencimento {

	private SrhCompetenciaModel competencia;
	private TpCalculoType tpCalculo;

	public RemovePessoaPublicaComAfastamentoSemVencimento(SrhCompetenciaModel competencia, TpCalculoType tpCalculo) {
		this.competencia = competencia;
		this.tpCalculo = tpCalculo;
	}

	public RemovePessoaPublicaComAfastamentoSemVencimento(SrhCompetenciaModel competencia) {
		// The type defaults to MENSAL.
		this(competencia, TpCalculoType.MENSAL);
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	/**
	 * Sem as matrículas em licença sem vencimento em todos os dias de janeiro até a competência.
	 */
	public Set<SrhPessoaPublicaModel> removerMatriculaSemAfastamentoAteCompetencia(Set<SrhPessoaPublicaModel> matriculas) {
		// Keeps the input order, and the given set is not changed.
		Set<SrhPessoaPublicaModel> calcular = new LinkedHashSet<SrhPessoaPublicaModel>();
		for (SrhPessoaPublicaModel matricula : matriculas) {
			boolean todoPeriodoSemVencimento = true;
			// Checks months 1 through the competência's month of the same year. For competência 3
			// that is January, February and March. The first month that is not all licença keeps
			// the matrícula.
			for (int mes = 1; mes <= competencia.getNrMesCompetencia(); mes++) {
				// A null answer counts as not all licença, so the matrícula stays.
				if (!Boolean.TRUE.equals(matricula.isTodosDiasDaCompetenciaSaoLicencaSemVencimento(new SrhCompetenciaModel(mes, competencia.getNrAnoCompetencia())))) {
					todoPeriodoSemVencimento = false;
					break;
				}
			}
			if (!todoPeriodoSemVencimento) {
				calcular.add(matricula);
			}
		}
		return calcular;
	}

	/**
	 * Sem as matrículas em licença sem vencimento em todos os dias da competência.
	 */
	public Set<SrhPessoaPublicaModel> removerMatriculaSemAfastamentoNaCompetencia(Set<SrhPessoaPublicaModel> matriculas) {
		Set<SrhPessoaPublicaModel> calcular = new LinkedHashSet<SrhPessoaPublicaModel>();
		for (SrhPessoaPublicaModel matricula : matriculas) {
			// A null answer keeps the matrícula here too.
			if (!Boolean.TRUE.equals(matricula.isTodosDiasDaCompetenciaSaoLicencaSemVencimento(competencia))) {
				calcular.add(matricula);
			}
		}
		return calcular;
	}
}
