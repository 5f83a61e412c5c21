package es.model.sgpm.types;

/**
 * Stand-in for the shared registry's flag of a person who uses the service invoice system.
 */
public enum IsUsuarioNfseType {
	NAO,
	SIM;
}
