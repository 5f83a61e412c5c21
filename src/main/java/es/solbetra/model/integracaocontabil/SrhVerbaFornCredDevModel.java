package es.solbetra.model.integracaocontabil;

import es.solbetra.model.BaseSrhModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_VERBAFORNCREDDEV database table.
 */
@Entity
@Table(name = "SRH_VERBAFORNCREDDEV")
public class SrhVerbaFornCredDevModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhVerbaFornCredDevModel")
	@GenericGenerator(name = "inc_SrhVerbaFornCredDevModel", strategy = "increment")
	private Integer idVerbaFornCredDev;

	public Integer getIdVerbaFornCredDev() {
		return idVerbaFornCredDev;
	}

	public void setIdVerbaFornCredDev(Integer idVerbaFornCredDev) {
		this.idVerbaFornCredDev = idVerbaFornCredDev;
	}
}
