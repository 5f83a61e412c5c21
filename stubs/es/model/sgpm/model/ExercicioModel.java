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
 * Stand-in for the shared registry's fiscal year of an entity (EXERCICIO), keyed by entity and
 * year: the budget's expense level, whether the câmara's accounting is centralized in the
 * prefeitura ("1") and whether the year's payroll is published on the transparency portal (1).
 */
@Entity
@Table(name = "EXERCICIO")
public class ExercicioModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private ExercicioModel.PK pk;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE", insertable = false, updatable = false)
	private EntidadeModel entidade;

	private Integer nivelDespesaOrcamento;

	private String flagCamaraCentralizada;

	private Integer flagPublicarNoPortal;

	public ExercicioModel.PK getPk() {
		return pk;
	}

	public Integer getNivelDespesaOrcamento() {
		return nivelDespesaOrcamento;
	}

	public String getFlagCamaraCentralizada() {
		return flagCamaraCentralizada;
	}

	public Integer getFlagPublicarNoPortal() {
		return flagPublicarNoPortal;
	}

	@Embeddable
	public static class PK implements Serializable {
		private static final long serialVersionUID = 1L;

		@Column(name = "CODENTIDADE")
		private Integer codEntidade;

		@Column(name = "EXERCICIO")
		private Integer exercicio;

		public Integer getCodEntidade() {
			return codEntidade;
		}

		public Integer getExercicio() {
			return exercicio;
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
			return Objects.equals(codEntidade, pk.codEntidade) && Objects.equals(exercicio, pk.exercicio);
		}

		@Override
		public int hashCode() {
			return Objects.hash(codEntidade, exercicio);
		}
	}
}
