package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class SituacaoCnhModel {
	private Integer idSituacaoCnh;

	public Integer getIdSituacaoCnh() {
		return idSituacaoCnh;
	}
}
