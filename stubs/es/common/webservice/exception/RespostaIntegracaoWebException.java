package es.common.webservice.exception;

import es.common.webservice.dto.json.RespostaErro;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for outside code (es.common.webservice.exception): the accounting system's web service
 * refused or could not take a request; the error answer comes with it.
 */
public class RespostaIntegracaoWebException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	private final RespostaErro respostaErroPadrao;

	public RespostaIntegracaoWebException(String mensagem) {
		this(mensagem, null);
	}

	public RespostaIntegracaoWebException(String mensagem, Throwable causa) {
		super(mensagem, causa);
		Map<String, Object> descricao = new LinkedHashMap<>();
		descricao.put("descricao", mensagem);
		this.respostaErroPadrao = new RespostaErro(descricao);
	}

	public RespostaErro getRespostaErroPadrao() {
		return respostaErroPadrao;
	}
}
