package es.solbetra.controlador.relatorio.recibopagamentoferias;

public class ReciboPagamentoFeriasParametros {
	private Object idCalculo;
	private Object codPessoa;

	public Object getIdCalculo() {
		return idCalculo;
	}

	public Object getCodPessoa() {
		return codPessoa;
	}
}
