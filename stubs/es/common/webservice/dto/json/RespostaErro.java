package es.common.webservice.dto.json;

/**
 * Stand-in for outside code (es.common.webservice.dto.json).
 */
public class RespostaErro {
	private Object causa;

	public Object getCausa() {
		return causa;
	}
}
