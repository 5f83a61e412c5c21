/*
 * Holds a listing filter of month, year and entity code, plus a pagination object and a list of
 * calculation types, all set through setters; only month, year and entity code are read back here.
 */
package es.solbetra.controlador.movimentoverbareembolso;

import es.brucutu.front.paginacao.Paginacao;
import java.util.List;

public class FormularioMovimentoVerbaReembolsoListagem {
	private Integer nrMes;
	private Integer nrAno;
	/**
	 * Raw List, so its element types go unchecked.
	 */
	private List tiposCalculos;
	private Integer codEntidade;
	private Paginacao paginacao;

	public Integer getNrMes() {
		return nrMes;
	}

	public Integer getNrAno() {
		return nrAno;
	}

	public void setTiposCalculos(List tiposCalculos) {
		this.tiposCalculos = tiposCalculos;
	}

	public void setNrAno(Integer nrAno) {
		this.nrAno = nrAno;
	}

	public void setNrMes(Integer nrMes) {
		this.nrMes = nrMes;
	}

	public void setCodEntidade(Integer codEntidade) {
		this.codEntidade = codEntidade;
	}

	public void setPaginacao(Paginacao paginacao) {
		this.paginacao = paginacao;
	}

	public Integer getCodEntidade() {
		return codEntidade;
	}
}
