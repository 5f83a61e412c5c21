package es.solbetra.model;

import java.io.Serializable;
import java.math.BigDecimal;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "SRH_VALETRANSPORTE")
public class SrhValeTransporteModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhValeTransporteModel")
	@GenericGenerator(name = "inc_SrhValeTransporteModel", strategy = "increment")
	private Integer idValeTransporte;

	private BigDecimal valor;

	private String descricao;

	public BigDecimal getValor() {
		return valor;
	}

	public String getDescricao() {
		return descricao;
	}

	public Integer getIdValeTransporte() {
		return idValeTransporte;
	}

	public void setIdValeTransporte(Integer idValeTransporte) {
		this.idValeTransporte = idValeTransporte;
	}
}
