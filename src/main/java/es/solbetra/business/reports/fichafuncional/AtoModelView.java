/*
 * Carries one act of the employee record: number and movement type as text, its date, description
 * and note. It has a getter and setter per field and no checks, so any field may stay null.
 */
package es.solbetra.business.reports.fichafuncional;

import java.util.Date;

public class AtoModelView {
	private String numero;
	private Date data;
	private String tipoMovimentacao;
	private String descricao;
	private String observacao;

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getTipoMovimentacao() {
		return tipoMovimentacao;
	}

	public void setTipoMovimentacao(String tipoMovimentacao) {
		this.tipoMovimentacao = tipoMovimentacao;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
}
