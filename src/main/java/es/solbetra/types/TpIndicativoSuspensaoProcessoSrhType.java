package es.solbetra.types;

public enum TpIndicativoSuspensaoProcessoSrhType {
	CAF,
	DAMI,
	SSE,
	LMS,
	DJMI,
	AT,
	LMC,
	SMSFC,
	SAFCCT,
	ATFC,
	ASRESFC,
	ASREXFC,
	SINTJCES,
	DDFC;
}
