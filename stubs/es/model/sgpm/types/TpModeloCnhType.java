package es.model.sgpm.types;

/**
 * Stand-in for the shared registry's model of driving licence document (stored by ordinal).
 */
public enum TpModeloCnhType {
	NAO_ENUMERADO;
}
