package es.solbetra.types;

public enum TpVerbaRelatorioCustosType {
	TOTAL_REMUNERACAO,
	PATRONAL_PREVIDENCIA,
	PATRONAL_FGTS,
	PATRONAL_PLANO_SAUDE,
	DECIMO_TERCEIRO_SALÁRIO,
	FERIAS,
	NAO_ENUMERADO;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
