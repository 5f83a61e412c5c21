/*
 * Value key pairing a person id with a provision type, with equals and hashCode defined so it can
 * be used in hash sets and maps.
 */
package es.solbetra.business.remessa.contabil.geracaoremessa.util;

import es.solbetra.types.TipoProvisaoType;

import java.util.Objects;

/**
 * A person with a provision value of a given type in the remittance being generated.
 */
public class PessoaPublicaTipoProvisaoComValor {

	private Integer idPessoaPublica;
	private TipoProvisaoType tipoProvisao;

	public PessoaPublicaTipoProvisaoComValor(Integer idPessoaPublica, TipoProvisaoType tipoProvisao) {
		this.idPessoaPublica = idPessoaPublica;
		this.tipoProvisao = tipoProvisao;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public TipoProvisaoType getTipoProvisao() {
		return tipoProvisao;
	}

	@Override
	public boolean equals(Object outro) {
		if (this == outro) {
			return true;
		}
		if (!(outro instanceof PessoaPublicaTipoProvisaoComValor)) {
			return false;
		}
		PessoaPublicaTipoProvisaoComValor other = (PessoaPublicaTipoProvisaoComValor) outro;
		// Two keys match when the ids are equal, including both null, and the types are the very
		// same instance.
		return Objects.equals(idPessoaPublica, other.idPessoaPublica) && tipoProvisao == other.tipoProvisao;
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so equal keys always get equal hashes.
		return Objects.hash(idPessoaPublica, tipoProvisao);
	}
}
