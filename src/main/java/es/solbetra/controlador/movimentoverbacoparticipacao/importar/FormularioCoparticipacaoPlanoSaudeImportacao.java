/*
 * Carries an import form between screen and controller through getters and setters: an Arquivo, a
 * StringBuilder result and an EsMensagens, plus one boolean flag that this class lets callers set
 * but never returns.
 */
package es.solbetra.controlador.movimentoverbacoparticipacao.importar;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Arquivo;

public class FormularioCoparticipacaoPlanoSaudeImportacao {
	/**
	 * Starts non-null, so callers can add messages without creating the holder first.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	private Arquivo arquivo;
	private StringBuilder resultado;
	private boolean mostrarInoncistenteNoGerenciadorTarefa;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Arquivo getArquivo() {
		return arquivo;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public void setMostrarInoncistenteNoGerenciadorTarefa(boolean mostrarInoncistenteNoGerenciadorTarefa) {
		this.mostrarInoncistenteNoGerenciadorTarefa = mostrarInoncistenteNoGerenciadorTarefa;
	}

	public StringBuilder getResultado() {
		return resultado;
	}

	public void setResultado(StringBuilder resultado) {
		this.resultado = resultado;
	}

	public void setArquivo(Arquivo arquivo) {
		this.arquivo = arquivo;
	}
}
