/*
 * Caps a contribuinte individual's own contribution base so that, added to the bases declared for
 * other links in the competence, it stays within the previdência ceiling. It takes the first
 * matrícula flagged as contribuinte individual and sums the other-links bases of every matrícula
 * in the list. It then clamps valorBase to the ceiling minus that sum and logs the outcome to the
 * ResumoCalculo.
 */
package es.solbetra.business.calculo.function.previdencia.vlbasealiquota.mensal;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.previdencia.LimitadorTetoPrevidencia;
import es.solbetra.business.calculo.function.previdencia.outrascontribuicoes.OutrasContribuicoesUtil;
import es.solbetra.business.calculo.function.previdencia.patronal.PatronalPrevidenciaUtil;

public class TratarOutrosVinculosContribuinteIndividual {
	public BigDecimal obterValorBase(Contexto contexto, ResumoCalculo rc, List<MatriculaCalc> matriculas, BigDecimal valorBase) {
		// Contribuinte individual (conselheiro, categoria 7xx) com outros vínculos declarados: o
		// salário de contribuição aqui é só o que falta para o teto depois das bases dos outros
		// vínculos (que não entram na base própria).
		if (valorBase == null || matriculas == null || matriculas.isEmpty()) {
			// A null base is normalised to zero here, while a null or empty list returns the base
			// untouched.
			return valorBase == null ? BigDecimal.ZERO : valorBase;
		}
		MatriculaCalc contribuinteIndividual = null;
		for (MatriculaCalc matricula : matriculas) {
			if (PatronalPrevidenciaUtil.isContribuinteIndividual(matricula.getPessoaPublica())) {
				contribuinteIndividual = matricula;
				break;
			}
		}
		if (contribuinteIndividual == null) {
			return valorBase;
		}
		BigDecimal outrosVinculos = BigDecimal.ZERO;
		for (MatriculaCalc matricula : matriculas) {
			outrosVinculos = outrosVinculos.add(OutrasContribuicoesUtil.somaBases(OutrasContribuicoesUtil.daCompetencia(contexto, matricula)));
		}
		// A zero or negative total of other links leaves nothing to deduct, so the ceiling lookup
		// is skipped.
		if (outrosVinculos.signum() <= 0) {
			return valorBase;
		}
		BigDecimal teto = new LimitadorTetoPrevidencia().obterTeto(contexto.getCompetenciaCalculo(), contribuinteIndividual.getPessoaPublica().getPrevidencia());
		BigDecimal basePropria = valorBase;
		// Without a ceiling the base is kept whole. Example: ceiling 7000, other links 5000 and
		// base 3000 leave 2000 available, so the base becomes 2000. With other links of 8000, the
		// available amount is clamped to 0.
		if (teto != null) {
			BigDecimal disponivel = teto.subtract(outrosVinculos);
			if (disponivel.signum() < 0) {
				disponivel = BigDecimal.ZERO;
			}
			if (basePropria.compareTo(disponivel) > 0) {
				basePropria = disponivel;
			}
		}
		rc.append("Contribuinte individual com outros vínculos (" + outrosVinculos + "): base " + basePropria);
		return basePropria;
	}
}
