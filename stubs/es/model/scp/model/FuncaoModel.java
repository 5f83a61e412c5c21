package es.model.scp.model;

/**
 * Stand-in for outside code (es.model.scp.model).
 */
public class FuncaoModel {
	private FuncaoModel.PK pk;

	public void setPk(FuncaoModel.PK pk) {
		this.pk = pk;
	}

	public FuncaoModel.PK getPk() {
		return pk;
	}

	public static class PK {
		private Integer codFuncao;
		private Integer exercicio;

		public void setCodFuncao(Integer codFuncao) {
			this.codFuncao = codFuncao;
		}

		public Integer getCodFuncao() {
			return codFuncao;
		}

		public void setExercicio(Integer exercicio) {
			this.exercicio = exercicio;
		}
	}
}
