package es.model.scp.model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Stand-in for the accounting system's function of government (SCP_FUNCAO) of a fiscal
 * year, keyed by code and year: a reference to it carries both columns.
 */
@Entity
@Table(name = "SCP_FUNCAO")
public class FuncaoModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private FuncaoModel.PK pk;

	public FuncaoModel.PK getPk() {
		return pk;
	}

	public void setPk(FuncaoModel.PK pk) {
		this.pk = pk;
	}

	@Embeddable
	public static class PK implements Serializable {
		private static final long serialVersionUID = 1L;

		@Column(name = "CODFUNCAO")
		private Integer codFuncao;

		@Column(name = "EXERCICIO")
		private Integer exercicio;

		public Integer getCodFuncao() {
			return codFuncao;
		}

		public void setCodFuncao(Integer codFuncao) {
			this.codFuncao = codFuncao;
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
			return Objects.equals(codFuncao, pk.codFuncao) && Objects.equals(exercicio, pk.exercicio);
		}

		@Override
		public int hashCode() {
			return Objects.hash(codFuncao, exercicio);
		}
	}
}
