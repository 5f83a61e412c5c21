package es.solbetra.model;

import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "SRH_PERCENTUALDIREITOPORAFASTAMENTO")
public class SrhPercentualDireitoPorAfastamentoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhPercentualDireitoPorAfastamentoModel")
	@GenericGenerator(name = "inc_SrhPercentualDireitoPorAfastamentoModel", strategy = "increment")
	private Integer idPercentualDireitoPorAfastamento;

	public Integer getIdPercentualDireitoPorAfastamento() {
		return idPercentualDireitoPorAfastamento;
	}

	public void setIdPercentualDireitoPorAfastamento(Integer idPercentualDireitoPorAfastamento) {
		this.idPercentualDireitoPorAfastamento = idPercentualDireitoPorAfastamento;
	}
}
