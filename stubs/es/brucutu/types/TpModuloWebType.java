package es.brucutu.types;

/**
 * Stand-in for outside code (es.brucutu.types): the maker's web modules; a module has its own
 * general folder.
 */
public enum TpModuloWebType {
	SRH;
}
