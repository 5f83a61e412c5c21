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
 * Stand-in for the shared registry's workplace (LOCAL) of an entity, by its code (CODLOCAL).
 */
@Entity
@Table(name = "LOCAL")
public class LocalModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private LocalModel.PK pk;

	private String nome;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public LocalModel.PK getPk() {
		return pk;
	}

	public void setPk(LocalModel.PK pk) {
		this.pk = pk;
	}

	public String getNome() {
		return nome;
	}

	@Embeddable
	public static class PK implements Serializable {
		private static final long serialVersionUID = 1L;

		@Column(name = "CODLOCAL")
		private Integer codLocal;

		public Integer getCodLocal() {
			return codLocal;
		}

		public void setCodLocal(Integer codLocal) {
			this.codLocal = codLocal;
		}

		@Override
		public boolean equals(Object outro) {
			return this == outro || (outro instanceof PK && Objects.equals(codLocal, ((PK) outro).codLocal));
		}

		@Override
		public int hashCode() {
			return Objects.hashCode(codLocal);
		}
	}
}
