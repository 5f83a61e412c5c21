package es.solbetra.model;

public class SrhAutonomoRpaServicoModel {
	private SrhAutonomoRpaModel autonomoRpa;
	private String descricao;
	private Object valor;

	public void setAutonomoRpa(SrhAutonomoRpaModel autonomoRpa) {
		this.autonomoRpa = autonomoRpa;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setValor(Object valor) {
		this.valor = valor;
	}
}
