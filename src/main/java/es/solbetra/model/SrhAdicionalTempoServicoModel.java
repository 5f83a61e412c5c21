package es.solbetra.model;

import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_ADICIONALTEMPOSERVICO database table.
 */
@Entity
@Table(name = "SRH_ADICIONALTEMPOSERVICO")
public class SrhAdicionalTempoServicoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhAdicionalTempoServicoModel")
	@GenericGenerator(name = "inc_SrhAdicionalTempoServicoModel", strategy = "increment")
	private Integer idAdicionalTempoServico;

	private String codigo;

	public Integer getIdAdicionalTempoServico() {
		return idAdicionalTempoServico;
	}

	public void setIdAdicionalTempoServico(Integer idAdicionalTempoServico) {
		this.idAdicionalTempoServico = idAdicionalTempoServico;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
}
