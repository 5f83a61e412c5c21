package es.model.scp55.model;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55NaturezaDespesaModel {
	private Object codNaturezaDespesa;
	private Object nome;
	private Object idNaturezaDespesa;

	public Object getCodNaturezaDespesa() {
		return codNaturezaDespesa;
	}

	public Object getNome() {
		return nome;
	}

	public Object getIdNaturezaDespesa() {
		return idNaturezaDespesa;
	}

	public void setIdNaturezaDespesa(Object idNaturezaDespesa) {
		this.idNaturezaDespesa = idNaturezaDespesa;
	}
}
