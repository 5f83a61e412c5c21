package es.base;

/**
 * Stand-in for outside code (es.base): what the screen asks for a row of a list it sends
 * (delete, update, insert, or leave it as it is).
 */
public enum TpActionType {
	DELETE,
	UPDATE,
	INSERT,
	IGNORE;
}
