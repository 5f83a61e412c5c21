package es.solbetra.model.esocial.types.geral;

public enum EsocialPrevidenciaComplementarIRType {
	PRIVADA,
	FAPI,
	FUNPRESP,
	NAO_ENUMERADO;
}
