package es.solbetra.business.recibo.abono;

public class AbonoFeriasParametrosDaTela {
	private Integer matricula;
	private String nome;
	private String nomeModeloDocumento;

	public boolean deveIrParaOGerenciadorDeTarefas() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getMatricula() {
		return matricula;
	}

	public String getNome() {
		return nome;
	}

	public String getNomeModeloDocumento() {
		return nomeModeloDocumento;
	}
}
