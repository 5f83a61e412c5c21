/*
 * Maps the SRH_CATEGORIATRABSEFIP table to an entity with a name and an integer code for the SEFIP
 * export, where code can set only the id.
 */
package es.solbetra.model.exportacao.sefip;

import es.solbetra.model.BaseSrhModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CATEGORIATRABSEFIP database table.
 */
@Entity
@Table(name = "SRH_CATEGORIATRABSEFIP")
public class SrhCategoriaTrabSefipModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhCategoriaTrabSefipModel")
	@GenericGenerator(name = "inc_SrhCategoriaTrabSefipModel", strategy = "increment")
	private Integer idCategoriaTrabSefip;

	private String nome;

	private Integer codigo;

	public String getNome() {
		return nome;
	}

	public Integer getCodigo() {
		return codigo;
	}

	public Integer getIdCategoriaTrabSefip() {
		return idCategoriaTrabSefip;
	}

	public void setIdCategoriaTrabSefip(Integer idCategoriaTrabSefip) {
		this.idCategoriaTrabSefip = idCategoriaTrabSefip;
	}
}
