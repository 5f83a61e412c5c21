package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class AgenciaModel {
	private AgenciaModel.PK pk;
	private String nome;
	private Object cidade;
	private BancoModel banco;
	private String digito;

	public void setBanco(BancoModel banco) {
		this.banco = banco;
	}

	public AgenciaModel.PK getPk() {
		return pk;
	}

	public String getNome() {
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
		private Integer codBanco;
		private Integer codAgencia;
		private Integer exercicio;

		public void setCodAgencia(Integer codAgencia) {
			this.codAgencia = codAgencia;
		}

		public void setCodBanco(Integer codBanco) {
			this.codBanco = codBanco;
		}

		public Integer getCodLocal() {
			return codLocal;
		}

		public Integer getCodBanco() {
			return codBanco;
		}

		public Integer getCodAgencia() {
			return codAgencia;
		}

		public Integer getExercicio() {
			return exercicio;
		}
	}
}
