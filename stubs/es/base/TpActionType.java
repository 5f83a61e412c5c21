package es.base;

/**
 * Stand-in for outside code (es.base).
 */
public enum TpActionType {
	DELETE,
	UPDATE,
	INSERT,
	IGNORE;
}
