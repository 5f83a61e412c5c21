package es.solbetra.controlador.movimentoverbareembolso;

import es.brucutu.front.paginacao.Paginacao;
import java.util.List;

public class FormularioMovimentoVerbaReembolsoListagem {
	private Object nrMes;
	private Object nrAno;
	private List tiposCalculos;
	private Integer codEntidade;
	private Paginacao paginacao;

	public Object getNrMes() {
		return nrMes;
	}

	public Object getNrAno() {
		return nrAno;
	}

	public void setTiposCalculos(List tiposCalculos) {
		this.tiposCalculos = tiposCalculos;
	}

	public void setNrAno(Object nrAno) {
		this.nrAno = nrAno;
	}

	public void setNrMes(Object nrMes) {
		this.nrMes = nrMes;
	}

	public void setCodEntidade(Integer codEntidade) {
		this.codEntidade = codEntidade;
	}

	public void setPaginacao(Paginacao paginacao) {
		this.paginacao = paginacao;
	}
}
