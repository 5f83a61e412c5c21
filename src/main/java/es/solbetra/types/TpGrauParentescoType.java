package es.solbetra.types;

public enum TpGrauParentescoType {
	PAI_MAE,
	CONJUGE,
	COMPANHEIRO,
	FILHO,
	ENTEADO,
	IRMAO,
	NETO,
	BISNETO,
	AVOS,
	BISAVOS,
	MENOR,
	PESSOA_ABSOLUTAMENTE_INCAPAZ;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
