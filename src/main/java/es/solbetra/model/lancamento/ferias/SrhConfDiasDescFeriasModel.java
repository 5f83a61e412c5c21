package es.solbetra.model.lancamento.ferias;

import es.solbetra.model.BaseSrhModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "SRH_CONFDIASDESCFERIAS")
public class SrhConfDiasDescFeriasModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhConfDiasDescFeriasModel")
	@GenericGenerator(name = "inc_SrhConfDiasDescFeriasModel", strategy = "increment")
	private Integer idConfDiasDescFerias;

	public Integer getIdConfDiasDescFerias() {
		return idConfDiasDescFerias;
	}

	public void setIdConfDiasDescFerias(Integer idConfDiasDescFerias) {
		this.idConfDiasDescFerias = idConfDiasDescFerias;
	}
}
