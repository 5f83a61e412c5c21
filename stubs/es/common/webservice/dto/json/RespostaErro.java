package es.common.webservice.dto.json;

/**
 * Stand-in for outside code (es.common.webservice.dto.json): the error answer of the accounting
 * system's web service; its cause is a map whose "descricao" says what went wrong.
 */
public class RespostaErro {
	private final Object causa;

	public RespostaErro(Object causa) {
		this.causa = causa;
	}

	public Object getCausa() {
		return causa;
	}
}
