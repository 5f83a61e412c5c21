/*
 * Workload period choices, persisted by position, so MENSAL is 0 and SEMANAL is 1.
 */
package es.solbetra.model.relatorioquadrofuncional;

public enum TpCargaHorariaType {
	MENSAL,
	SEMANAL;
}
