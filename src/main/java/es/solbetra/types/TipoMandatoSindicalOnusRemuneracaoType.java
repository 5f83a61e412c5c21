package es.solbetra.types;

/**
 * Ônus da remuneração no afastamento por mandato sindical (infOnusRemun do S-2230); gravado pelo
 * ordinal, que coincide com o código do leiaute.
 */
public enum TipoMandatoSindicalOnusRemuneracaoType {
	/**
	 * This filler sits at ordinal 0 so that APENAS_DO_EMPREGADOR gets 1. Never insert a constant
	 * before it.
	 */
	NAO_ENUMERADO,
	APENAS_DO_EMPREGADOR,
	APENAS_DO_SINDICATO,
	PARTE_DO_EMPREGADOR_DIFERENCA_DO_SINDICATO;
}
