/*
 * Maps one licence period of a beneficiário: the linked SrhBeneficiarioModel, a start and an end
 * date, and a numeric afastamento code. The dates can only be read here, since they have no
 * setters. The beneficiário and the code can be set and read. The beneficiário loads lazily, so
 * its data is fetched on first access inside an open session.
 */
package es.solbetra.model.pessoa.publica.beneficiario;

import javax.persistence.JoinColumn;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;
import es.solbetra.model.BaseSrhModel;
import java.io.Serializable;
import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_BENEFICIARIOLICENCA database table.
 */
@Entity
@Table(name = "SRH_BENEFICIARIOLICENCA")
public class SrhBeneficiarioLicencaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhBeneficiarioLicencaModel")
	@GenericGenerator(name = "inc_SrhBeneficiarioLicencaModel", strategy = "increment")
	private Integer idBeneficiarioLicenca;

	/**
	 * Joined through IDPESSOAPUBLICA but typed as SrhBeneficiarioModel, which is what the getter
	 * returns and the setter accepts.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhBeneficiarioModel beneficiario;

	/**
	 * Filled only from the row. A NULL column leaves it null, and callers must handle a licence
	 * without an end.
	 */
	private Date dataFim;

	private Date dataInicio;

	// classificação do afastamento da licença (TpAfastamentoType): maternidade, doença...
	private Integer tpAfastamento;

	public Date getDataFim() {
		return dataFim;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public Integer getIdBeneficiarioLicenca() {
		return idBeneficiarioLicenca;
	}

	public void setIdBeneficiarioLicenca(Integer idBeneficiarioLicenca) {
		this.idBeneficiarioLicenca = idBeneficiarioLicenca;
	}

	public SrhBeneficiarioModel getBeneficiario() {
		return beneficiario;
	}

	public void setBeneficiario(SrhBeneficiarioModel beneficiario) {
		this.beneficiario = beneficiario;
	}

	/**
	 * Returns the raw stored integer. No enum conversion happens here, so any code passes through
	 * unchanged and a NULL column yields null.
	 */
	public Integer getTpAfastamento() {
		return tpAfastamento;
	}

	public void setTpAfastamento(Integer tpAfastamento) {
		this.tpAfastamento = tpAfastamento;
	}
}
