package es.brucutu.types;

/**
 * Stand-in for outside code (es.brucutu.types).
 */
public enum TpModuloWebType {
	SRH;
}
