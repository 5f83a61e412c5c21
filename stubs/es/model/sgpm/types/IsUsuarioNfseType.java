package es.model.sgpm.types;

/**
 * Stand-in for outside code (es.model.sgpm.types).
 */
public enum IsUsuarioNfseType {
	NAO;
}
