/*
 * Plain constants for the DIRF submission route: eSocial/EFD-Reinf or PGD.
 */
package es.solbetra.types;

public enum TpRemessaDirfType {
	ESOCIAL_EFD_REINF,
	PGD;
}
