package es.solbetra.model.calculo;

public class SrhItemFuncaoCalculoModel {
	private Object codFuncao;
	private Object categoriaFuncao;
	private Object valor;

	public Object getCodFuncao() {
		return codFuncao;
	}

	public Object getCategoriaFuncao() {
		return categoriaFuncao;
	}

	public Object getValor() {
		return valor;
	}

	public void setCodFuncao(Object codFuncao) {
		this.codFuncao = codFuncao;
	}

	public void setCategoriaFuncao(Object categoriaFuncao) {
		this.categoriaFuncao = categoriaFuncao;
	}

	public void setValor(Object valor) {
		this.valor = valor;
	}
}
