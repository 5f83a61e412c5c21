package es.solbetra.business.recibo.ferias;

public class ReciboFeriasParametrosDaTela {
	private Object matricula;
	private String nome;

	public boolean deveIrParaOGerenciadorDeTarefas() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getMatricula() {
		return matricula;
	}

	public String getNome() {
		return nome;
	}
}
