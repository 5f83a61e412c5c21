/*
 * Maps SRH_FORMBENEFPENSAOALIMENT, attaching a formula string and a TpCalculoType to a
 * SrhBeneficiarioPensaoAlimenticiaModel. Each field has a getter and a setter.
 */
package es.solbetra.model;

import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import es.solbetra.types.TpCalculoType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_FORMBENEFPENSAOALIMENT database table.
 */
@Entity
@Table(name = "SRH_FORMBENEFPENSAOALIMENT")
public class SrhFormBenefPensaoAlimentModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Id from the increment generator, which counts up from the table's highest value.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhFormBenefPensaoAlimentModel")
	@GenericGenerator(name = "inc_SrhFormBenefPensaoAlimentModel", strategy = "increment")
	private Integer idFormBenefPensaoAliment;

	/**
	 * ManyToOne: several rows can name the same beneficiário through IDBENEFICIARIO, each with its
	 * own formula and tpCalculo. The link loads lazily.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDBENEFICIARIO")
	private SrhBeneficiarioPensaoAlimenticiaModel beneficiario;

	/**
	 * Stored as plain text; this class only holds it and does not parse it.
	 */
	private String formula;

	/**
	 * Ordinal-mapped like SrhConfiguracaoSiapModel.tpCalculo, so both tables depend on
	 * TpCalculoType keeping its constant order.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpCalculoType tpCalculo;

	public SrhBeneficiarioPensaoAlimenticiaModel getBeneficiario() {
		return beneficiario;
	}

	public String getFormula() {
		return formula;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public void setBeneficiario(SrhBeneficiarioPensaoAlimenticiaModel beneficiario) {
		this.beneficiario = beneficiario;
	}

	public void setIdFormBenefPensaoAliment(Integer idFormBenefPensaoAliment) {
		this.idFormBenefPensaoAliment = idFormBenefPensaoAliment;
	}

	public void setTpCalculo(TpCalculoType tpCalculo) {
		this.tpCalculo = tpCalculo;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	public Integer getIdFormBenefPensaoAliment() {
		return idFormBenefPensaoAliment;
	}
}
