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
		private Object codSubFuncao;
		private Object codFuncao;
		private Object exercicio;

		public void setCodFuncao(Object codFuncao) {
			this.codFuncao = codFuncao;
		}

		public void setExercicio(Object exercicio) {
			this.exercicio = exercicio;
		}

		public Object getCodSubFuncao() {
			return codSubFuncao;
		}
	}
}
