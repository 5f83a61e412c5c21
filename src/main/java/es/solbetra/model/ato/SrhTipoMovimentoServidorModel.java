/*
 * Maps SRH_TIPOMOVIMENTOSERVIDOR, a kind of staff movement with a description and a nomeação flag.
 * Only the id can be set from outside. The description and flag are read-only and get their values
 * when Hibernate loads the row.
 */
package es.solbetra.model.ato;

import es.solbetra.model.BaseSrhModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_TIPOMOVIMENTOSERVIDOR database table.
 */
@Entity
@Table(name = "SRH_TIPOMOVIMENTOSERVIDOR")
public class SrhTipoMovimentoServidorModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy derives each new key from the table's maximum id.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhTipoMovimentoServidorModel")
	@GenericGenerator(name = "inc_SrhTipoMovimentoServidorModel", strategy = "increment")
	private Integer idTipoMovimentoServidor;

	private String dsTipoMovimentoServidor;

	/**
	 * A Boolean wrapper, so besides true and false it can be null when the column is empty.
	 */
	private Boolean foiNomeacao;

	public String getDsTipoMovimentoServidor() {
		return dsTipoMovimentoServidor;
	}

	/**
	 * May return null. Callers that unbox it directly would throw NullPointerException on rows
	 * with no value.
	 */
	public Boolean getFoiNomeacao() {
		return foiNomeacao;
	}

	public Integer getIdTipoMovimentoServidor() {
		return idTipoMovimentoServidor;
	}

	public void setIdTipoMovimentoServidor(Integer idTipoMovimentoServidor) {
		this.idTipoMovimentoServidor = idTipoMovimentoServidor;
	}
}
