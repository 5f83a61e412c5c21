/*
 * A supplementary pension entity whose identity is its CNPJ alone, so a set of these keeps one
 * entry per CNPJ.
 */
package es.solbetra.controlador.remessa.dirfesocial.dto;

import java.util.Objects;

/**
 * Entidade de previdência complementar do beneficiário; iguais pelo CNPJ.
 */
public class RemessaDirfEsocialInformacoesPrevidenciaComplementarDTO {
	private String nomeEmpresa;
	private String cnpj;

	public String getNomeEmpresa() {
		return nomeEmpresa;
	}

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public void setNomeEmpresa(String nomeEmpresa) {
		this.nomeEmpresa = nomeEmpresa;
	}

	/**
	 * Compares only cnpj, and two null CNPJs count as equal. In a HashSet the name of the first
	 * entry added is the one that stays.
	 */
	@Override
	public boolean equals(Object outro) {
		if (this == outro) {
			return true;
		}
		if (!(outro instanceof RemessaDirfEsocialInformacoesPrevidenciaComplementarDTO)) {
			return false;
		}
		return Objects.equals(cnpj, ((RemessaDirfEsocialInformacoesPrevidenciaComplementarDTO) outro).cnpj);
	}

	/**
	 * Built from cnpj alone, which matches equals.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(cnpj);
	}
}
