package es.solbetra.controlador.calculo;

import es.brucutu.front.mensagem.EsMensagens;

/**
 * Whether a calculation is running, with the messages that tell which.
 */
public class ExisteCalculoEmExecucaoRetorno {
	private Boolean existe;
	private EsMensagens esMensagens;

	/**
	 * existe is true when at least one calculation task is open, and the messages hold one error
	 * for each such task.
	 */
	public ExisteCalculoEmExecucaoRetorno(Boolean existe, EsMensagens esMensagens) {
		this.existe = existe;
		this.esMensagens = esMensagens;
	}

	public Boolean getExiste() {
		return existe;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}
}
