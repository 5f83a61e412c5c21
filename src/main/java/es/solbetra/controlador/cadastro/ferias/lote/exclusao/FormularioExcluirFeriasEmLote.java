package es.solbetra.controlador.cadastro.ferias.lote.exclusao;

import es.brucutu.front.paginacao.Paginacao;

public class FormularioExcluirFeriasEmLote {
	private Object mes;
	private Object ano;
	private Paginacao paginacao;

	public Object getMes() {
		return mes;
	}

	public Object getAno() {
		return ano;
	}

	public void setPaginacao(Paginacao paginacao) {
		this.paginacao = paginacao;
	}

	public void setMes(Object mes) {
		this.mes = mes;
	}

	public void setAno(Object ano) {
		this.ano = ano;
	}
}
