/*
 * Entity holding one code string per row, keyed by an id from Hibernate's increment generator.
 */
package es.solbetra.model.exportacao;

import es.solbetra.model.BaseSrhModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CODIGOAFASTAMENTOSEFIP database table.
 */
@Entity
@Table(name = "SRH_CODIGOAFASTAMENTOSEFIP")
public class SrhCodigoAfastamentoSefipModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhCodigoAfastamentoSefipModel")
	@GenericGenerator(name = "inc_SrhCodigoAfastamentoSefipModel", strategy = "increment")
	private Integer idCodigoAfastamentoSefip;

	/**
	 * This field has only a getter here. It is still filled when a row loads, because Hibernate
	 * writes fields directly under field access.
	 */
	private String codigo;

	public String getCodigo() {
		return codigo;
	}

	public Integer getIdCodigoAfastamentoSefip() {
		return idCodigoAfastamentoSefip;
	}

	public void setIdCodigoAfastamentoSefip(Integer idCodigoAfastamentoSefip) {
		this.idCodigoAfastamentoSefip = idCodigoAfastamentoSefip;
	}
}
