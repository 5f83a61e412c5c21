/*
 * Eleven plain constants with no fields; their order sets ordinal().
 */
package es.solbetra.types.tipocodigo;

public enum TpCodigoDirfType {
	RTRT,
	RTPO,
	RTIRF,
	RIIRP,
	RIDAC,
	RIAP,
	RIJMRE,
	TPSE,
	RTPA,
	RIO,
	RIP65;
}
