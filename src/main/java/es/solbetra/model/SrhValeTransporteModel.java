/*
 * Maps a row of SRH_VALETRANSPORTE, which holds an amount and a description owned by one entity
 * through CODENTIDADE. Value, description and entity can only be read from outside the class. Only
 * the id has a setter, so the other columns are filled when Hibernate loads the row.
 */
package es.solbetra.model;

import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import es.model.sgpm.model.EntidadeModel;
import java.io.Serializable;
import java.math.BigDecimal;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_VALETRANSPORTE database table.
 */
@Entity
@Table(name = "SRH_VALETRANSPORTE")
public class SrhValeTransporteModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * With the increment strategy, Hibernate computes the next key from the table's current
	 * maximum id.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhValeTransporteModel")
	@GenericGenerator(name = "inc_SrhValeTransporteModel", strategy = "increment")
	private Integer idValeTransporte;

	/**
	 * BigDecimal keeps the amount as an exact decimal, so cents are not rounded by binary floating
	 * point.
	 */
	private BigDecimal valor;

	private String descricao;

	/**
	 * The entity is fetched lazily on first call to getEntidade, which needs the Hibernate session
	 * still open.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public BigDecimal getValor() {
		return valor;
	}

	public String getDescricao() {
		return descricao;
	}

	public Integer getIdValeTransporte() {
		return idValeTransporte;
	}

	public void setIdValeTransporte(Integer idValeTransporte) {
		this.idValeTransporte = idValeTransporte;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}
}
