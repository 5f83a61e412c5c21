/*
 * Carries the month and year chosen on the batch-deletion screen, plus a pagination object that
 * has a setter but no getter.
 */
package es.solbetra.controlador.cadastro.ferias.lote.exclusao;

import es.brucutu.front.paginacao.Paginacao;

public class FormularioExcluirFeriasEmLote {
	private Integer mes;
	private Integer ano;
	private Paginacao paginacao;

	public Integer getMes() {
		return mes;
	}

	public Integer getAno() {
		return ano;
	}

	public void setPaginacao(Paginacao paginacao) {
		this.paginacao = paginacao;
	}

	public void setMes(Integer mes) {
		this.mes = mes;
	}

	public void setAno(Integer ano) {
		this.ano = ano;
	}
}
