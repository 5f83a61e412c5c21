/*
 * Picks the registration and previdência table for a regime and reads employer rates from that
 * table. matriculaDoRegime chooses the registration. vigencia resolves the table for a competency,
 * falling back to the context's general RGPS table. aliquota reads the requested employer rate and
 * returns 0 on any gap. isContribuinteIndividual drives the principal-rate choice, and
 * aliquotaAgenteNocivo maps the person's occurrence code to an extra rate. The rate-change
 * function calls matriculaDoRegime, vigencia and aliquota in that order.
 */
package es.solbetra.business.calculo.function.previdencia.patronal;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.tipocodigo.TpCodigoTipoPatronalPrevidenciaType;

import java.math.BigDecimal;
import java.util.List;

/**
 * Alíquotas patronais da tabela de previdência vigente: a do regime pedido da matrícula (numa
 * combinação, a primeira matrícula nesse regime; o agente político, comissionado ou conselheiro
 * antes do efetivo). Sem matrícula no regime, o RGPS usa a tabela geral do Contexto.
 */
public final class PatronalPrevidenciaUtil {

	private PatronalPrevidenciaUtil() {
	}

	public static MatriculaCalc matriculaDoRegime(List<MatriculaCalc> matriculas, TpPrevidenciaType tipoPrevidencia) {
		if (matriculas == null) {
			return null;
		}
		MatriculaCalc encontrada = null;
		for (MatriculaCalc matricula : matriculas) {
			SrhPrevidenciaModel previdencia = matricula.getPessoaPublica().getPrevidencia();
			// Registrations without previdência are always skipped, and a null regime accepts any
			// regime.
			if (previdencia == null || (tipoPrevidencia != null && !tipoPrevidencia.equals(previdencia.getTpPrevidencia()))) {
				continue;
			}
			// Example: for [efetivo RGPS, comissionado RGPS] the commissioned one is returned even
			// though it comes second. For two efetivo registrations, the first one wins.
			if (matricula.isAgentePolitico() || matricula.isComissionado() || matricula.isConselheiro()) {
				return matricula;
			}
			if (encontrada == null) {
				encontrada = matricula;
			}
		}
		return encontrada;
	}

	public static SrhPrevidenciaVigenciaModel vigencia(Contexto contexto, List<MatriculaCalc> matriculas, TpPrevidenciaType tipoPrevidencia) {
		// The registration is picked first, so when none is in the regime, the RGPS fallback below
		// still applies.
		return vigencia(contexto, matriculaDoRegime(matriculas, tipoPrevidencia), tipoPrevidencia, contexto.getCompetenciaCalculo());
	}

	public static SrhPrevidenciaVigenciaModel vigencia(Contexto contexto, MatriculaCalc matricula, TpPrevidenciaType tipoPrevidencia, SrhCompetenciaModel competencia) {
		// The registration's own table wins. The regime decides only when there is no registration
		// or the registration's previdência has no table valid at the competency.
		if (matricula != null && matricula.getPessoaPublica().getPrevidencia() != null) {
			SrhPrevidenciaVigenciaModel vigencia = matricula.getPessoaPublica().getPrevidencia().getTabelaVigenteEm(competencia);
			if (vigencia != null) {
				return vigencia;
			}
		}
		// A null regime is treated like RGPS and gets the context's table. Any other regime
		// without its own table gets null, which aliquota turns into 0.
		if (tipoPrevidencia == null || TpPrevidenciaType.RGPS.equals(tipoPrevidencia)) {
			return contexto.getPrevidenciaVigenteRGPS();
		}
		return null;
	}

	/**
	 * Alíquota patronal (em %) do tipo pedido: principal (contribuinte individual e entidade
	 * beneficente com alíquota própria), RAT x FAP, suplementar ou taxa de administração.
	 */
	public static BigDecimal aliquota(SrhPrevidenciaVigenciaModel vigencia, MatriculaCalc matricula, TpCodigoTipoPatronalPrevidenciaType tipo) {
		if (vigencia == null) {
			return BigDecimal.ZERO;
		}
		BigDecimal aliquota;
		switch (tipo) {
		case RATFAP:
			BigDecimal rat = vigencia.getVlAliquotaPatronalRat();
			BigDecimal fap = vigencia.getVlAliquotaPatronalFap();
			if (rat == null) {
				return BigDecimal.ZERO;
			}
			// Without FAP, the RAT rate stands alone; for example, RAT 2 and FAP 1.5 give 3.
			// Without RAT the result is 0 even when FAP is set.
			aliquota = fap == null ? rat : Matematica.multiplicar(rat, fap);
			break;
		case COMPLEMENTAR:
			aliquota = vigencia.getVlAliquotaPatronalSuplementar();
			break;
		case TAXAADM:
			aliquota = vigencia.getVlAliquotaPatronalTaxa();
			break;
		// The default branch covers PRINCIPAL and any type not listed above. The
		// individual-contributor rate takes precedence over the EBAS rate, each override applies
		// only when its value is set, and otherwise the base employer rate remains.
		default:
			aliquota = vigencia.getVlAliquotaPatronal();
			if (matricula != null && isContribuinteIndividual(matricula.getPessoaPublica()) && vigencia.getVlAliquotaPatronalContribuinteIndividual() != null) {
				aliquota = vigencia.getVlAliquotaPatronalContribuinteIndividual();
			} else if (TpSimNaoType.SIM.equals(vigencia.getBeneficenteEbas()) && vigencia.getVlAliquotaEbas() != null) {
				aliquota = vigencia.getVlAliquotaEbas();
			}
		}
		return aliquota == null ? BigDecimal.ZERO : aliquota;
	}

	/**
	 * Contribuinte individual do RGPS: conselheiro, ou categoria eSocial do grupo 7xx.
	 */
	public static boolean isContribuinteIndividual(SrhPessoaPublicaModel pessoaPublica) {
		// Only people whose previdência is in RGPS qualify, and a conselheiro among them qualifies
		// outright.
		if (pessoaPublica == null || !pessoaPublica.isPossuiPrevidencia() || !pessoaPublica.ehPrevidenciaRegimeRGPS()) {
			return false;
		}
		if (pessoaPublica.isConselheiro()) {
			return true;
		}
		// The code is trimmed and only its first character is checked, so "701" and " 711" qualify
		// while "101" does not.
		return pessoaPublica.getCategoriaTrabalhadorTabela1() != null && pessoaPublica.getCategoriaTrabalhadorTabela1().getCodigo() != null
				&& pessoaPublica.getCategoriaTrabalhadorTabela1().getCodigo().trim().startsWith("7");
	}

	/**
	 * Alíquota adicional do agente nocivo (aposentadoria especial) pela ocorrência SEFIP/GFIP da
	 * matrícula: 02/06 = 15 anos (12%), 03/07 = 20 anos (9%), 04/08 = 25 anos (6%); sem exposição, 0.
	 */
	public static BigDecimal aliquotaAgenteNocivo(SrhPessoaPublicaModel pessoaPublica) {
		if (pessoaPublica == null || pessoaPublica.getOcorrencia() == null || pessoaPublica.getOcorrencia().getCodigo() == null) {
			return BigDecimal.ZERO;
		}
		String codigo = pessoaPublica.getOcorrencia().getCodigo().trim();
		// A one-digit code is padded, so "2" reads as "02" and gives 12. Codes such as "01" or
		// "05", or any other value, give 0.
		if (codigo.length() == 1) {
			codigo = "0" + codigo;
		}
		if ("02".equals(codigo) || "06".equals(codigo)) {
			return new BigDecimal("12");
		}
		if ("03".equals(codigo) || "07".equals(codigo)) {
			return new BigDecimal("9");
		}
		if ("04".equals(codigo) || "08".equals(codigo)) {
			return new BigDecimal("6");
		}
		return BigDecimal.ZERO;
	}
}
