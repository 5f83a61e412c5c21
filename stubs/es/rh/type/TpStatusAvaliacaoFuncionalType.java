package es.rh.type;

/**
 * Stand-in for outside code (es.rh.type).
 */
public enum TpStatusAvaliacaoFuncionalType {
	FINALIZADO;
}
