/*
 * Maps SRH_JORNADATRABALHO, a work schedule of one EntidadeModel with entry and exit times, a
 * code, a combined description and its breaks stored as SrhIntervaloJornadaTrabalhoModel rows.
 * SrhJornadaTrabPessoaPublicaModel points here to give a person this schedule on a weekday. Apart
 * from the id, every field is only read.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;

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
 * The persistent class for the SRH_JORNADATRABALHO database table.
 */
@Entity
@Table(name = "SRH_JORNADATRABALHO")
public class SrhJornadaTrabalhoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhJornadaTrabalhoModel")
	@GenericGenerator(name = "inc_SrhJornadaTrabalhoModel", strategy = "increment")
	private Integer idJornadaTrabalho;

	private Integer codJornada;

	/**
	 * Held in its own column rather than built from hrEntrada and hrSaida, so it can disagree with
	 * them if only one side is changed in the database.
	 */
	private String dsJornadaTrabalhoComHrEntradaSaida;

	private String hrEntrada;

	/**
	 * Inverse side of the interval's jornadaTrabalho field; the list holds whatever interval rows
	 * reference this schedule when it is loaded.
	 */
	@OneToMany(mappedBy = "jornadaTrabalho")
	private List<SrhIntervaloJornadaTrabalhoModel> intervaloJornadaTrabalhoCollection;

	private String hrSaida;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Integer getCodJornada() {
		return codJornada;
	}

	public String getDsJornadaTrabalhoComHrEntradaSaida() {
		return dsJornadaTrabalhoComHrEntradaSaida;
	}

	public Integer getIdJornadaTrabalho() {
		return idJornadaTrabalho;
	}

	public String getHrEntrada() {
		return hrEntrada;
	}

	public List<SrhIntervaloJornadaTrabalhoModel> getIntervaloJornadaTrabalhoCollection() {
		return intervaloJornadaTrabalhoCollection;
	}

	public String getHrSaida() {
		return hrSaida;
	}

	public void setIdJornadaTrabalho(Integer idJornadaTrabalho) {
		this.idJornadaTrabalho = idJornadaTrabalho;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}
}
