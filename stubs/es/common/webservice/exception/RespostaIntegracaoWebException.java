package es.common.webservice.exception;

import es.common.webservice.dto.json.RespostaErro;

/**
 * Stand-in for outside code (es.common.webservice.exception).
 */
public class RespostaIntegracaoWebException extends RuntimeException {
	private RespostaErro respostaErroPadrao;

	public RespostaErro getRespostaErroPadrao() {
		return respostaErroPadrao;
	}

	public RespostaIntegracaoWebException(String mensagem) {
		super(mensagem);
	}
}
