package es.solbetra.model.exportacao.banco;

import es.solbetra.model.BaseSrhModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_REMESSABANCO database table: a bank remittance, whose items
 * (SRH_REMESSABANCOITEM) carry the net value paid to each pessoa pública.
 */
@Entity
@Table(name = "SRH_REMESSABANCO")
public class SrhRemessaBancoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhRemessaBancoModel")
	@GenericGenerator(name = "inc_SrhRemessaBancoModel", strategy = "increment")
	private Integer idRemessaBanco;

	public Integer getIdRemessaBanco() {
		return idRemessaBanco;
	}
}
