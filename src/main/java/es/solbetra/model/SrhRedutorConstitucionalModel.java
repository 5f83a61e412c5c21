/*
 * Maps SRH_REDUTORCONSTITUCIONAL rows, each a ceiling amount vlTeto in force from dtVigencia for
 * one entidade. Every field has a getter and setter, so a row can be built and saved entirely
 * through accessors. Because the entity link is many-to-one, several rows, for example one per
 * validity date, may point to the same entidade. Choosing the row that applies on a given day is
 * not done here.
 */
package es.solbetra.model;

import javax.persistence.ManyToOne;
import javax.persistence.JoinColumn;
import javax.persistence.FetchType;
import es.model.sgpm.model.EntidadeModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The persistent class for the SRH_REDUTORCONSTITUCIONAL database table.
 */
@Entity
@Table(name = "SRH_REDUTORCONSTITUCIONAL")
public class SrhRedutorConstitucionalModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhRedutorConstitucionalModel")
	@GenericGenerator(name = "inc_SrhRedutorConstitucionalModel", strategy = "increment")
	private Integer idRedutorConstitucional;

	/**
	 * java.util.Date is mutable, and the getter and setter hand over the stored object itself.
	 * Changing a returned Date therefore changes this entity's value too.
	 */
	private Date dtVigencia;

	// teto remuneratório constitucional (art. 37, XI) vigente
	private BigDecimal vlTeto;

	/**
	 * Lazy link on CODENTIDADE. setEntidade replaces the reference, and Hibernate writes the new
	 * key at flush.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Integer getIdRedutorConstitucional() {
		return idRedutorConstitucional;
	}

	public void setIdRedutorConstitucional(Integer idRedutorConstitucional) {
		this.idRedutorConstitucional = idRedutorConstitucional;
	}

	public Date getDtVigencia() {
		return dtVigencia;
	}

	public void setDtVigencia(Date dtVigencia) {
		this.dtVigencia = dtVigencia;
	}

	public BigDecimal getVlTeto() {
		return vlTeto;
	}

	public void setVlTeto(BigDecimal vlTeto) {
		this.vlTeto = vlTeto;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}
}
