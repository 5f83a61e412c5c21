/*
 * Maps SRH_MOTIVORESCISAORAIS, a lookup of termination reasons, each holding a code and a name;
 * only the key can be set, so the other two are read as stored.
 */
package es.solbetra.model;

import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_MOTIVORESCISAORAIS database table.
 */
@Entity
@Table(name = "SRH_MOTIVORESCISAORAIS")
public class SrhMotivoRescisaoRaisModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhMotivoRescisaoRaisModel")
	@GenericGenerator(name = "inc_SrhMotivoRescisaoRaisModel", strategy = "increment")
	private Integer idMotivoRescisaoRais;

	/**
	 * A String code keeps its exact written form, leading zeros included, and matches by text
	 * rather than numeric value.
	 */
	private String codigo;

	private String nome;

	public String getCodigo() {
		return codigo;
	}

	public String getNome() {
		return nome;
	}

	public void setIdMotivoRescisaoRais(Integer idMotivoRescisaoRais) {
		this.idMotivoRescisaoRais = idMotivoRescisaoRais;
	}

	public Integer getIdMotivoRescisaoRais() {
		return idMotivoRescisaoRais;
	}
}
