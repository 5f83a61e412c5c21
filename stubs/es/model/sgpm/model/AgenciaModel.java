package es.model.sgpm.model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's bank branch (AGENCIA), keyed by bank and branch code; a
 * reference to it carries both columns (CODBANCO, CODAGENCIA).
 */
@Entity
@Table(name = "AGENCIA")
public class AgenciaModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private AgenciaModel.PK pk;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODBANCO", insertable = false, updatable = false)
	private BancoModel banco;

	private String nome;

	private String digito;

	private String cidade;

	public AgenciaModel.PK getPk() {
		return pk;
	}

	public void setPk(AgenciaModel.PK pk) {
		this.pk = pk;
	}

	public BancoModel getBanco() {
		return banco;
	}

	public void setBanco(BancoModel banco) {
		this.banco = banco;
	}

	public String getNome() {
		return nome;
	}

	public String getDigito() {
		return digito;
	}

	/** The name of the branch's city. */
	public String getCidade() {
		return cidade;
	}

	@Embeddable
	public static class PK implements Serializable {
		private static final long serialVersionUID = 1L;

		@Column(name = "CODBANCO")
		private Integer codBanco;

		@Column(name = "CODAGENCIA")
		private Integer codAgencia;

		public Integer getCodBanco() {
			return codBanco;
		}

		public void setCodBanco(Integer codBanco) {
			this.codBanco = codBanco;
		}

		public Integer getCodAgencia() {
			return codAgencia;
		}

		public void setCodAgencia(Integer codAgencia) {
			this.codAgencia = codAgencia;
		}

		@Override
		public boolean equals(Object outro) {
			if (this == outro) {
				return true;
			}
			if (!(outro instanceof PK)) {
				return false;
			}
			PK pk = (PK) outro;
			return Objects.equals(codBanco, pk.codBanco) && Objects.equals(codAgencia, pk.codAgencia);
		}

		@Override
		public int hashCode() {
			return Objects.hash(codBanco, codAgencia);
		}
	}
}
