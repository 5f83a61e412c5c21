/*
 * Maps the SRH_OCORRENCIASEFIP table to an entity holding a code and a name. Unlike the category
 * entity, the code here is a String, so any leading zeros are kept.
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
 * The persistent class for the SRH_OCORRENCIASEFIP database table.
 */
@Entity
@Table(name = "SRH_OCORRENCIASEFIP")
public class SrhOcorrenciaSefipModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy sets this id at persist time by counting up from the largest
	 * value it has read from the table.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhOcorrenciaSefipModel")
	@GenericGenerator(name = "inc_SrhOcorrenciaSefipModel", strategy = "increment")
	private Integer idOcorrenciaSefip;

	private String codigo;

	private String nome;

	public String getCodigo() {
		return codigo;
	}

	public String getNome() {
		return nome;
	}

	public Integer getIdOcorrenciaSefip() {
		return idOcorrenciaSefip;
	}

	public void setIdOcorrenciaSefip(Integer idOcorrenciaSefip) {
		this.idOcorrenciaSefip = idOcorrenciaSefip;
	}
}
