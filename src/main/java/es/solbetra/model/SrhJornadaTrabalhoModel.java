package es.solbetra.model;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "SRH_JORNADATRABALHO")
public class SrhJornadaTrabalhoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhJornadaTrabalhoModel")
	@GenericGenerator(name = "inc_SrhJornadaTrabalhoModel", strategy = "increment")
	private Integer idJornadaTrabalho;

	private Integer codJornada;

	private String dsJornadaTrabalhoComHrEntradaSaida;

	private String hrEntrada;

	@OneToMany(mappedBy = "jornadaTrabalho")
	private List<SrhIntervaloJornadaTrabalhoModel> intervaloJornadaTrabalhoCollection;

	private String hrSaida;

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
}
