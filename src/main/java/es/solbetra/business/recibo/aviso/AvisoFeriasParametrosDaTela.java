package es.solbetra.business.recibo.aviso;

public class AvisoFeriasParametrosDaTela {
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
