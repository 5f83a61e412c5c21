package es.solbetra.controlador.relatorio.relacaoservidorsalario;

import es.solbetra.types.TpRelacaoServidoresType;

public class RelacaoServidorSalarioParametros {
	private Object tpAgrupamentoData;
	private Integer codEntidade;
	private TpRelacaoServidoresType tpRelacaoServidores;
	private Object exercicio;
	private String nomeServidor;
	private Object mes;

	public Object getTpAgrupamentoData() {
		return tpAgrupamentoData;
	}

	public Integer getCodEntidade() {
		return codEntidade;
	}

	public TpRelacaoServidoresType getTpRelacaoServidores() {
		return tpRelacaoServidores;
	}

	public Object getExercicio() {
		return exercicio;
	}

	public String getNomeServidor() {
		return nomeServidor;
	}

	public Object getMes() {
		return mes;
	}
}
