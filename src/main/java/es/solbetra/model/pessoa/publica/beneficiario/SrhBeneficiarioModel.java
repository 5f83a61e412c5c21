package es.solbetra.model.pessoa.publica.beneficiario;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.Set;

public class SrhBeneficiarioModel extends SrhPessoaPublicaModel {
	private Set<SrhBeneficiarioLicencaModel> licencas;
	private String descricaoCargo;
	private String codigoCargo;
	private Object codEntidadeTce;
	private Object valor;

	public Set<SrhBeneficiarioLicencaModel> getLicencas() {
		return licencas;
	}

	public void setCodigoCargo(String codigoCargo) {
		this.codigoCargo = codigoCargo;
	}

	public void setDescricaoCargo(String descricaoCargo) {
		this.descricaoCargo = descricaoCargo;
	}

	public void setCodEntidadeTce(Object codEntidadeTce) {
		this.codEntidadeTce = codEntidadeTce;
	}

	public void setValor(Object valor) {
		this.valor = valor;
	}

	public String getDescricaoCargo() {
		return descricaoCargo;
	}
}
