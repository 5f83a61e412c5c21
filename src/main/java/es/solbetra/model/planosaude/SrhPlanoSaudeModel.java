/*
 * Describes a health plan as a JPA entity on SRH_PLANOSAUDE. It holds a cut-off day, a birthday
 * flag, a registration number, a description, an SrhPessoaJuridicaModel and the owning entity. It
 * also has three child lists: copay items, refund items and per-age dependent values. Each list is
 * the inverse side of the planoSaude field in its child class. A link is therefore saved by
 * setting that field on the child, not by adding to the list. Apart from the id, fields have
 * getters only.
 */
package es.solbetra.model.planosaude;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_PLANOSAUDE database table.
 */
@Entity
@Table(name = "SRH_PLANOSAUDE")
public class SrhPlanoSaudeModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhPlanoSaudeModel")
	@GenericGenerator(name = "inc_SrhPlanoSaudeModel", strategy = "increment")
	private Integer idPlanoSaude;

	private Integer diaDeCorte;

	/**
	 * This is a primitive boolean, so it cannot hold null and is false on a new object.
	 */
	private boolean diaAniversario;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAJURIDICA")
	private SrhPessoaJuridicaModel srhPessoaJuridica;

	private Integer nrRegistroAns;

	/**
	 * One-to-many lists load lazily by default. This field is never initialised here, so on a new,
	 * unsaved object it is null rather than empty.
	 */
	@OneToMany(mappedBy = "planoSaude")
	private List<SrhPlanoSaudeVerbaCoparticipacaoModel> verbasCoparticipacao;

	private String descricao;

	@OneToMany(mappedBy = "planoSaude")
	private List<SrhPlanoSaudeVerbaReembolsoModel> verbasReembolso;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	@OneToMany(mappedBy = "planoSaude")
	private List<SrhPlanoSaudeValorDependenteModel> valoresPorDependente;

	public Integer getDiaDeCorte() {
		return diaDeCorte;
	}

	public boolean isDiaAniversario() {
		return diaAniversario;
	}

	public SrhPessoaJuridicaModel getSrhPessoaJuridica() {
		return srhPessoaJuridica;
	}

	public Integer getNrRegistroAns() {
		return nrRegistroAns;
	}

	public Integer getIdPlanoSaude() {
		return idPlanoSaude;
	}

	public List<SrhPlanoSaudeVerbaCoparticipacaoModel> getVerbasCoparticipacao() {
		return verbasCoparticipacao;
	}

	public String getDescricao() {
		return descricao;
	}

	public List<SrhPlanoSaudeVerbaReembolsoModel> getVerbasReembolso() {
		return verbasReembolso;
	}

	public void setIdPlanoSaude(Integer idPlanoSaude) {
		this.idPlanoSaude = idPlanoSaude;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public List<SrhPlanoSaudeValorDependenteModel> getValoresPorDependente() {
		return valoresPorDependente;
	}
}
