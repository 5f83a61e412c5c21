package es.model.scp.model;

/**
 * Stand-in for outside code (es.model.scp.model).
 */
public class FuncaoModel {
	private FuncaoModel.PK pk;

	public void setPk(FuncaoModel.PK pk) {
		this.pk = pk;
	}

	public static class PK {
		private Object codFuncao;
		private Object exercicio;

		public void setCodFuncao(Object codFuncao) {
			this.codFuncao = codFuncao;
		}

		public void setExercicio(Object exercicio) {
			this.exercicio = exercicio;
		}
	}
}
