package es.solbetra.model.esocial.types.terceirafase;

public enum EsocialPeriodicoEnvioStatus {
	GERADO,
	ENVIADO;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
