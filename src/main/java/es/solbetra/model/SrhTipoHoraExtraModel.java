package es.solbetra.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "SRH_TIPOHORAEXTRA")
public class SrhTipoHoraExtraModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhTipoHoraExtraModel")
	@GenericGenerator(name = "inc_SrhTipoHoraExtraModel", strategy = "increment")
	private Integer idTipoHoraExtra;

	private Integer codigo;

	private String nome;

	public Integer getIdTipoHoraExtra() {
		return idTipoHoraExtra;
	}

	public Integer getCodigo() {
		return codigo;
	}

	public String getNome() {
		return nome;
	}

	public void setIdTipoHoraExtra(Integer idTipoHoraExtra) {
		this.idTipoHoraExtra = idTipoHoraExtra;
	}
}
