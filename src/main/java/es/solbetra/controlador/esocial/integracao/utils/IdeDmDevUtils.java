package es.solbetra.controlador.esocial.integracao.utils;

import es.brucutu.utils.TreatDate;
import es.solbetra.types.TpCalculoType;

import java.util.Date;

/**
 * Builds the ideDmDev, the identifier that ties a demonstrative of S-1200/1202/1207/2299/2399 to
 * its payment in S-1210. Parts are joined by "_" and the SRH matrícula is always the last part:
 * entidade_categoria_TIPO_matricula, e.g. "1_101_MENSAL_1234" (eSocial allows 30 characters).
 */
public class IdeDmDevUtils {
	
	public static final String SEPARADOR = "_";
	public static final String SIGLA_DIARIA = "DIA";
	public static final String SIGLA_RPA = "RPA";
	public static final String SIGLA_RRA = "RRA";
	
	/**
	 * Null or empty parts are dropped along with their separator. A null category gives
	 * "1_MENSAL_1234".
	 */
	public static String gerarIdeDmDev(Integer codEntidade, String codCategoria, TpCalculoType tpCalculo, Integer matricula) {
		return juntar(codEntidade, codCategoria, abreviarTpCalculo(tpCalculo), matricula);
	}

	/**
	 * Retirees and pensioners have no worker category, so it is left out.
	 */
	public static String gerarIdeDmDevAposentadoPensionista(Integer codEntidade, TpCalculoType tpCalculo, Integer matricula) {
		return juntar(codEntidade, abreviarTpCalculo(tpCalculo), matricula);
	}

	public static String gerarIdeDmDevRRA(Integer codEntidade, String codCategoria, Integer matricula) {
		return juntar(codEntidade, codCategoria, SIGLA_RRA, matricula);
	}

	/**
	 * Per-diems are paid on their own date, so each payment date has its own demonstrative:
	 * "1_101_DIA150324_1234".
	 */
	public static String gerarIdeDmDevDiaria(Integer codEntidade, String codCategoria, Integer matricula, Date dataPagamento) {
		// The year has two digits, and only the date is used, so payments on the same day share
		// one identifier.
		return juntar(codEntidade, codCategoria, SIGLA_DIARIA + TreatDate.formatar(dataPagamento, "ddMMyy"), matricula);
	}

	/**
	 * One demonstrative per RPA calculation of an autonomous worker: "1_701_RPA15_88".
	 */
	public static String gerarIdeDmDevRPA(Integer codEntidade, String codCategoria, Integer idCalculoRpa, Integer matricula) {
		return juntar(codEntidade, codCategoria, SIGLA_RPA + idCalculoRpa, matricula);
	}

	/**
	 * The abbreviations are the ones the conference report reads back (EsocialRelatorioConferenciaPeriodicosUtils.extrairTpVerba).
	 */
	public static String abreviarTpCalculo(TpCalculoType tpCalculo) {
		// The empty text is then dropped by juntar, so the identifier simply has no type part.
		if (tpCalculo == null) {
			return "";
		}
		switch (tpCalculo) {
		case MENSAL:
			return "MENSAL";
		case DECIMO_1A_PARCELA:
			return "DEC_1A";
		case DECIMO_2A_PARCELA:
			return "DEC_2A";
		case DECIMO_2A_PARCELA_COMP:
			return "DEC_2A_CMP";
		case FERIAS:
			return "FERIAS";
		case RESCISAO:
			return "RESCISAO";
		case RESCISAO_COMPLEMENTAR:
			return "RESC_COMP";
		case ADIANTAMENTO:
			return "ADIANT";
		case FOLHA_COMPLEMENTAR:
			return "FOLHA_COMP";
		case TERMINO_PENSAO:
			return "TERM_PENS";
		case TERMINO_APOSENTADORIA:
			return "TERM_APOS";
		case PROVISAO:
			return "PROVISAO";
		case RRA:
			return SIGLA_RRA;
		case DIARIAS:
			return "DIARIAS";
		// Any other type falls back to its enum name. That name may contain "_", which is harmless
		// because the matrícula is read from the last part.
		default:
			return tpCalculo.name();
		}
	}

	/**
	 * The matrícula is the last part of the identifier; null when there is none.
	 */
	public static Integer extrairMatricula(String ideDmDev) {
		if (ideDmDev == null || ideDmDev.isEmpty()) {
			return null;
		}
		// With no separator lastIndexOf gives -1, so the whole text is taken: "1234" gives 1234.
		String ultimaParte = ideDmDev.substring(ideDmDev.lastIndexOf(SEPARADOR) + 1);
		// A last part that is not all digits, such as "MENSAL" when the matrícula was null, gives
		// null. Digits above Integer.MAX_VALUE make Integer.valueOf throw NumberFormatException.
		if (ultimaParte.isEmpty() || !ultimaParte.matches("\\d+")) {
			return null;
		}
		return Integer.valueOf(ultimaParte);
	}
	
	/**
	 * Parts are joined in the order given, which fixes the matrícula as the last part.
	 */
	private static String juntar(Object... partes) {
		StringBuilder sb = new StringBuilder();
		for (Object parte : partes) {
			if (parte == null || parte.toString().isEmpty()) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append(SEPARADOR);
			}
			sb.append(parte.toString());
		}
		return sb.toString();
	}
}
