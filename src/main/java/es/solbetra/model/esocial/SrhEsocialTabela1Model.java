/*
 * Maps a row of the eSocial table 1 lookup. The codigo and descricao fields are read-only here and
 * are set only by JPA from the row.
 */
package es.solbetra.model.esocial;

import es.solbetra.model.BaseSrhModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_ESOCIALTABELA1 database table.
 */
@Entity
@Table(name = "SRH_ESOCIALTABELA1")
public class SrhEsocialTabela1Model extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Generated by the increment strategy; for example, a highest id of 3 gives 4.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhEsocialTabela1Model")
	@GenericGenerator(name = "inc_SrhEsocialTabela1Model", strategy = "increment")
	private Integer idEsocialTbl1;

	/**
	 * Kept as text, so codes keep their exact characters, including leading zeros.
	 */
	private String codigo;

	private String descricao;

	public Integer getIdEsocialTbl1() {
		return idEsocialTbl1;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setIdEsocialTbl1(Integer idEsocialTbl1) {
		this.idEsocialTbl1 = idEsocialTbl1;
	}

	public String getDescricao() {
		return descricao;
	}

}
