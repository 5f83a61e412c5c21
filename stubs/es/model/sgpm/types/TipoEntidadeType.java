package es.model.sgpm.types;

/**
 * Stand-in for the shared registry's kind of public body (stored by ordinal): the
 * prefeitura, or a câmara whose accounting may be centralized in it.
 */
public enum TipoEntidadeType {
	PREFEITURA,
	CAMARA;
}
