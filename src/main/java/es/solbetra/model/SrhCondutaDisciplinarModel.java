package es.solbetra.model;

import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;
import java.util.Date;

@Entity
@Table(name = "SRH_CONDUTADISCIPLINAR")
public class SrhCondutaDisciplinarModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhCondutaDisciplinarModel")
	@GenericGenerator(name = "inc_SrhCondutaDisciplinarModel", strategy = "increment")
	private Integer idCondutaDisciplinar;

	private Date dtConduta;

	private String descricao;

	public Integer getIdCondutaDisciplinar() {
		return idCondutaDisciplinar;
	}

	public void setIdCondutaDisciplinar(Integer idCondutaDisciplinar) {
		this.idCondutaDisciplinar = idCondutaDisciplinar;
	}

	public Date getDtConduta() {
		return dtConduta;
	}

	public String getDescricao() {
		return descricao;
	}
}
