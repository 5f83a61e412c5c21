package es.model.scp55.model;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55LoteSrhModel {
	private Integer codLoteSrh;
	private String nome;
	private Integer idLoteSrh;

	public Integer getCodLoteSrh() {
		return codLoteSrh;
	}

	public String getNome() {
		return nome;
	}

	public Integer getIdLoteSrh() {
		return idLoteSrh;
	}
}
