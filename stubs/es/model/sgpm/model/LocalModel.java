package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class LocalModel {
	private AgenciaModel.PK pk;
	private String nome;

	public AgenciaModel.PK getPk() {
		return pk;
	}

	public String getNome() {
		return nome;
	}

	public static class PK {
		private Integer codLocal;

		public void setCodLocal(Integer codLocal) {
			this.codLocal = codLocal;
		}
	}
}
