/*
 * Form for importing alternative-verba launches from a file, which also carries back the report of
 * the import.
 */
package es.solbetra.controlador.movimentoverbaalternativa;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Arquivo;

public class FormularioMovimentoVerbaAlternativaImportacao {
	private EsMensagens esMensagens = new EsMensagens();
	/**
	 * Filled by MovimentoVerbaAlternativaGravarRegistros with the counts and the refused lines;
	 * null before an import.
	 */
	private StringBuilder resultado;
	private Arquivo arquivo;
	/**
	 * That import sets it to true when some line is refused; it reads false otherwise.
	 */
	private boolean mostrarInoncistenteNoGerenciadorTarefa;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setMostrarInoncistenteNoGerenciadorTarefa(boolean mostrarInoncistenteNoGerenciadorTarefa) {
		this.mostrarInoncistenteNoGerenciadorTarefa = mostrarInoncistenteNoGerenciadorTarefa;
	}

	public StringBuilder getResultado() {
		return resultado;
	}

	public Arquivo getArquivo() {
		return arquivo;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public void setResultado(StringBuilder resultado) {
		this.resultado = resultado;
	}

	public void setArquivo(Arquivo arquivo) {
		this.arquivo = arquivo;
	}
}
