package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class AgenciaModel {
	private AgenciaModel.PK pk;
	private Object nome;
	private Object cidade;
	private BancoModel banco;
	private String digito;

	public void setBanco(BancoModel banco) {
		this.banco = banco;
	}

	public AgenciaModel.PK getPk() {
		return pk;
	}

	public Object getNome() {
		return nome;
	}

	public Object getCidade() {
		return cidade;
	}

	public void setPk(AgenciaModel.PK pk) {
		this.pk = pk;
	}

	public BancoModel getBanco() {
		return banco;
	}

	public String getDigito() {
		return digito;
	}

	public static class PK {
		private Integer codLocal;
		private Object codBanco;
		private Object codAgencia;
		private Integer exercicio;

		public void setCodAgencia(Object codAgencia) {
			this.codAgencia = codAgencia;
		}

		public void setCodBanco(Object codBanco) {
			this.codBanco = codBanco;
		}

		public Integer getCodLocal() {
			return codLocal;
		}

		public Object getCodBanco() {
			return codBanco;
		}

		public Object getCodAgencia() {
			return codAgencia;
		}

		public Integer getExercicio() {
			return exercicio;
		}
	}
}
