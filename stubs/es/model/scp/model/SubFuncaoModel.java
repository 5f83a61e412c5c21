package es.model.scp.model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Stand-in for the accounting system's subfunction of government (SCP_SUBFUNCAO) of a
 * fiscal year, keyed by code and year: a reference to it carries both columns.
 */
@Entity
@Table(name = "SCP_SUBFUNCAO")
public class SubFuncaoModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private SubFuncaoModel.PK pk;

	public SubFuncaoModel.PK getPk() {
		return pk;
	}

	public void setPk(SubFuncaoModel.PK pk) {
		this.pk = pk;
	}

	@Embeddable
	public static class PK implements Serializable {
		private static final long serialVersionUID = 1L;

		@Column(name = "CODSUBFUNCAO")
		private Integer codSubFuncao;

		@Column(name = "EXERCICIO")
		private Integer exercicio;

		public Integer getCodSubFuncao() {
			return codSubFuncao;
		}

		/** Sets the subfunction's code (the name its callers use). */
		public void setCodFuncao(Integer codSubFuncao) {
			this.codSubFuncao = codSubFuncao;
		}

		public Integer getExercicio() {
			return exercicio;
		}

		public void setExercicio(Integer exercicio) {
			this.exercicio = exercicio;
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
			return Objects.equals(codSubFuncao, pk.codSubFuncao) && Objects.equals(exercicio, pk.exercicio);
		}

		@Override
		public int hashCode() {
			return Objects.hash(codSubFuncao, exercicio);
		}
	}
}
