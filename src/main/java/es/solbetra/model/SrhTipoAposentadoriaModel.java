/*
 * Maps SRH_TIPOAPOSENTADORIA rows, plain code and description pairs with no association. Only the
 * id can be set; codigo and descricao are filled by Hibernate through field access.
 */
package es.solbetra.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_TIPOAPOSENTADORIA database table.
 */
@Entity
@Table(name = "SRH_TIPOAPOSENTADORIA")
public class SrhTipoAposentadoriaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment strategy: ids are counted up in memory from the table's maximum.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhTipoAposentadoriaModel")
	@GenericGenerator(name = "inc_SrhTipoAposentadoriaModel", strategy = "increment")
	private Integer idTipoAposentadoria;

	private Integer codigo;

	private String descricao;

	public void setIdTipoAposentadoria(Integer idTipoAposentadoria) {
		this.idTipoAposentadoria = idTipoAposentadoria;
	}

	public Integer getCodigo() {
		return codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public Integer getIdTipoAposentadoria() {
		return idTipoAposentadoria;
	}
}
