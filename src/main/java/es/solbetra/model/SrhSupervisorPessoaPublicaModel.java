/*
 * Maps SRH_SUPERVISORPESSOAPUBLICA rows. Each links two SrhPessoaPublicaModel records within an
 * entidade, one through IDSUPERVISOR and one through IDSUBORDINADO. Both links target the same
 * class, so only the field used decides which role a person has. Swapping the arguments of
 * setSupervisor and setSubordinado silently inverts the relation. Only supervisor and the id can
 * be read back through methods.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_SUPERVISORPESSOAPUBLICA database table.
 */
@Entity
@Table(name = "SRH_SUPERVISORPESSOAPUBLICA")
public class SrhSupervisorPessoaPublicaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment generator: ids come from an in-memory counter seeded with the table's maximum.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhSupervisorPessoaPublicaModel")
	@GenericGenerator(name = "inc_SrhSupervisorPessoaPublicaModel", strategy = "increment")
	private Integer idSupervisorPessoaPublica;

	/**
	 * Both person links are lazy and independent, so loading the supervisor does not load the
	 * subordinate.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDSUPERVISOR")
	private SrhPessoaPublicaModel supervisor;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDSUBORDINADO")
	private SrhPessoaPublicaModel subordinado;

	/**
	 * Lazy link on CODENTIDADE, set through setEntidade.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public void setSubordinado(SrhPessoaPublicaModel subordinado) {
		this.subordinado = subordinado;
	}

	public void setSupervisor(SrhPessoaPublicaModel supervisor) {
		this.supervisor = supervisor;
	}

	public SrhPessoaPublicaModel getSupervisor() {
		return supervisor;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public Integer getIdSupervisorPessoaPublica() {
		return idSupervisorPessoaPublica;
	}

	public void setIdSupervisorPessoaPublica(Integer idSupervisorPessoaPublica) {
		this.idSupervisorPessoaPublica = idSupervisorPessoaPublica;
	}
}
