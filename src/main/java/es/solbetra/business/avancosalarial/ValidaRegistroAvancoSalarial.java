package es.solbetra.business.avancosalarial;

import es.solbetra.controlador.cadastro.avancosalarial.AvancoSalarialModelView;

import java.util.Date;

/**
 * Whether a row of the salary advance can be granted: the right was not lost, there is a next
 * level worth no less than the current one, the advance date is not before the matricula's latest
 * level change and (except on reports, which also show future advances) not after the current
 * competence.
 */
public class ValidaRegistroAvancoSalarial {

	public static boolean ehValido(AvancoSalarialModelView avancoSalarial, Date ultimoDiaCompetencia, boolean isRelatorio) {
		// A null flag counts as the right not lost.
		if (Boolean.TRUE.equals(avancoSalarial.getPerdeuDireitoAvancoSalarial())) {
			return false;
		}
		if (!possuiProximoNivelValido(avancoSalarial) || avancoSalarial.getDataAvanco() == null) {
			return false;
		}
		// The check is strict, so an advance on the same day as the latest change is allowed.
		if (avancoSalarial.getMaiorDtAlteracao() != null && avancoSalarial.getDataAvanco().before(avancoSalarial.getMaiorDtAlteracao())) {
			return false;
		}
		// An advance dated on the last day of the competence is still valid.
		return isRelatorio || !avancoSalarial.getDataAvanco().after(ultimoDiaCompetencia);
	}

	public static boolean ehValidoParaProcessar(AvancoSalarialModelView avancoSalarial, Date ultimoDiaCompetencia) {
		return ehValido(avancoSalarial, ultimoDiaCompetencia, false);
	}

	/**
	 * An advance on the efetivação date needs only a next level and a date within the current
	 * competence.
	 */
	public static boolean ehValidoParaProcessarTipoEfetivacao(AvancoSalarialModelView avancoSalarial, Date ultimoDiaCompetencia) {
		// This path skips the lost-right and latest-change checks that ehValido applies.
		return avancoSalarial.isAvancoNaDataDeEfetivacao() && possuiProximoNivelValido(avancoSalarial) && avancoSalarial.getDataAvanco() != null
				&& !avancoSalarial.getDataAvanco().after(ultimoDiaCompetencia);
	}

	private static boolean possuiProximoNivelValido(AvancoSalarialModelView avancoSalarial) {
		// The next level must exist and differ from the current one.
		if (avancoSalarial.getIdProximoNivelSalarial() == null || avancoSalarial.getIdProximoNivelSalarial().equals(avancoSalarial.getIdNivelAtual())) {
			return false;
		}
		// A missing value does not block the advance, and an equal value is allowed.
		return avancoSalarial.getValorNivelAtual() == null || avancoSalarial.getValorProximoNivel() == null
				|| avancoSalarial.getValorNivelAtual().compareTo(avancoSalarial.getValorProximoNivel()) <= 0;
	}
}
