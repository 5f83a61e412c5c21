package es.model.scp55.model;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55NaturezaDespesaModel {
	private String codNaturezaDespesa;
	private String nome;
	private Integer idNaturezaDespesa;

	public String getCodNaturezaDespesa() {
		return codNaturezaDespesa;
	}

	public String getNome() {
		return nome;
	}

	public Integer getIdNaturezaDespesa() {
		return idNaturezaDespesa;
	}

	public void setIdNaturezaDespesa(Integer idNaturezaDespesa) {
		this.idNaturezaDespesa = idNaturezaDespesa;
	}
}
