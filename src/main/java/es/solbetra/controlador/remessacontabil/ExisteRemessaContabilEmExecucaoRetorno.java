package es.solbetra.controlador.remessacontabil;

import es.brucutu.front.mensagem.EsMensagens;

/**
 * Resultado da verificação de geração de remessa contábil em execução: se existe e a mensagem
 * para a tela.
 */
public class ExisteRemessaContabilEmExecucaoRetorno {
	/**
	 * The empty constructor means no generation is running and there are no messages. Neither
	 * getter returns null unless the other constructor is given null.
	 */
	private Boolean existe = Boolean.FALSE;
	private EsMensagens esMensagens = new EsMensagens();

	public ExisteRemessaContabilEmExecucaoRetorno() {
	}

	public ExisteRemessaContabilEmExecucaoRetorno(Boolean existe, EsMensagens esMensagens) {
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
