/*
 * A single bare constant with no fields or methods of its own.
 */
package es.solbetra.types;

public enum TipoRRAType {
	ANO_ANTERIOR;
}
