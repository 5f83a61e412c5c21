package es.solbetra.controlador.exportacao.esocial.equiplano.parametro;

/**
 * eSocial integration settings read (as JSON) from srhEsocial/esocialConfig.txt in the entity's
 * general folder: the address of the transmission service and the entity's access key.
 */
public class ParametrosEsocialVO {
	/**
	 * The property names here must match the keys of the JSON file. Renaming one stops the
	 * existing files from filling it.
	 */
	private String endpoint;
	private String chaveAcesso;

	public String getEndpoint() {
		return endpoint;
	}

	public void setEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}

	public String getChaveAcesso() {
		return chaveAcesso;
	}

	public void setChaveAcesso(String chaveAcesso) {
		this.chaveAcesso = chaveAcesso;
	}
}
