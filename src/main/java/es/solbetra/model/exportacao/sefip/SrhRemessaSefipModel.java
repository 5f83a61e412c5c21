package es.solbetra.model.exportacao.sefip;

import es.solbetra.model.BaseSrhModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "SRH_REMESSASEFIP")
public class SrhRemessaSefipModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhRemessaSefipModel")
	@GenericGenerator(name = "inc_SrhRemessaSefipModel", strategy = "increment")
	private Integer idRemessaSefip;

	public Integer getIdRemessaSefip() {
		return idRemessaSefip;
	}

	public void setIdRemessaSefip(Integer idRemessaSefip) {
		this.idRemessaSefip = idRemessaSefip;
	}
}
