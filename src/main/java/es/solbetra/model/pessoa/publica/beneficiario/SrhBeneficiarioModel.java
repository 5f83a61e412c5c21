/*
 * Maps one beneficiary row onto the inherited public-person state and adds the cargo code and
 * description, a TCE entity code, a monetary value and the set of licences that refer back to it;
 * every method only reads or writes one field.
 */
package es.solbetra.model.pessoa.publica.beneficiario;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.math.BigDecimal;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * The persistent class for the SRH_BENEFICIARIO database table.
 */
@Entity
@Table(name = "SRH_BENEFICIARIO")
public class SrhBeneficiarioModel extends SrhPessoaPublicaModel {
	private static final long serialVersionUID = 1L;

	/**
	 * Inverse side: the link is stored through the beneficiario field of
	 * SrhBeneficiarioLicencaModel, so editing this set alone writes nothing to the database.
	 */
	@OneToMany(mappedBy = "beneficiario")
	private Set<SrhBeneficiarioLicencaModel> licencas;

	private String descricaoCargo;

	private String codigoCargo;

	private Integer codEntidadeTce;

	private BigDecimal valor;

	public Set<SrhBeneficiarioLicencaModel> getLicencas() {
		return licencas;
	}

	public void setCodigoCargo(String codigoCargo) {
		this.codigoCargo = codigoCargo;
	}

	public void setDescricaoCargo(String descricaoCargo) {
		this.descricaoCargo = descricaoCargo;
	}

	public void setCodEntidadeTce(Integer codEntidadeTce) {
		this.codEntidadeTce = codEntidadeTce;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public String getDescricaoCargo() {
		return descricaoCargo;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public String getCodigoCargo() {
		return codigoCargo;
	}

	public Integer getCodEntidadeTce() {
		return codEntidadeTce;
	}
}
