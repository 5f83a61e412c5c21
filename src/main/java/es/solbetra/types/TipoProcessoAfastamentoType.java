package es.solbetra.types;

/**
 * Tipo do processo que retifica um afastamento (tpProc de infoRetif do S-2230); gravado pelo
 * ordinal, que coincide com o código do leiaute.
 */
public enum TipoProcessoAfastamentoType {
	/**
	 * The filler at 0 keeps ADMINISTRATIVO at 1, JUDICIAL at 2 and NUMERO_BENEFICIO_INSS at 3.
	 */
	NAO_ENUMERADO,
	ADMINISTRATIVO,
	JUDICIAL,
	NUMERO_BENEFICIO_INSS;
}
