package es.model.scp.model;

/**
 * Stand-in for outside code (es.model.scp.model).
 */
public class SubFuncaoModel {
	private SubFuncaoModel.PK pk;

	public void setPk(SubFuncaoModel.PK pk) {
		this.pk = pk;
	}

	public SubFuncaoModel.PK getPk() {
		return pk;
	}

	public static class PK {
		private Integer codSubFuncao;
		private Integer codFuncao;
		private Integer exercicio;

		public void setCodFuncao(Integer codFuncao) {
			this.codFuncao = codFuncao;
		}

		public void setExercicio(Integer exercicio) {
			this.exercicio = exercicio;
		}

		public Integer getCodSubFuncao() {
			return codSubFuncao;
		}
	}
}
