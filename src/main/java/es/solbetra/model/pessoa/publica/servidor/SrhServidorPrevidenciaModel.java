/*
 * Maps a row of SRH_SERVIDORPREVIDENCIA to a JPA entity with an increment-generated id and a lazy
 * link to an SrhServidorModel through column IDPESSOAPUBLICA.
 */
package es.solbetra.model.pessoa.publica.servidor;

import es.solbetra.model.BaseSrhModel;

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
 * The persistent class for the SRH_SERVIDORPREVIDENCIA database table.
 */
@Entity
@Table(name = "SRH_SERVIDORPREVIDENCIA")
public class SrhServidorPrevidenciaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhServidorPrevidenciaModel")
	@GenericGenerator(name = "inc_SrhServidorPrevidenciaModel", strategy = "increment")
	private Integer idServidorPrevidencia;

	/**
	 * No getter or setter exists for this link in this class, so Hibernate reads and writes it
	 * directly through the field.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhServidorModel servidor;

	public Integer getIdServidorPrevidencia() {
		return idServidorPrevidencia;
	}

	public void setIdServidorPrevidencia(Integer idServidorPrevidencia) {
		this.idServidorPrevidencia = idServidorPrevidencia;
	}
}
