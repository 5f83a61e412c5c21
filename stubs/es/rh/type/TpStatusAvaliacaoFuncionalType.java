package es.rh.type;

/**
 * Stand-in for the HR module's status of an evaluation (stored by ordinal): only finished ones are
 * shown in the career record.
 */
public enum TpStatusAvaliacaoFuncionalType {
	EM_ANDAMENTO,
	FINALIZADO;
}
