package es.solbetra.business.recibo.abono;

public class AbonoFeriasParametrosDaTela {
	private Object matricula;
	private String nome;
	private Object nomeModeloDocumento;

	public boolean deveIrParaOGerenciadorDeTarefas() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getMatricula() {
		return matricula;
	}

	public String getNome() {
		return nome;
	}

	public Object getNomeModeloDocumento() {
		return nomeModeloDocumento;
	}
}
