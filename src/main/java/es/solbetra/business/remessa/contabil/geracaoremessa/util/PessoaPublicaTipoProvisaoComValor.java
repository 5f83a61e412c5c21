package es.solbetra.business.remessa.contabil.geracaoremessa.util;

import es.solbetra.types.TipoProvisaoType;

public class PessoaPublicaTipoProvisaoComValor {
	private Integer idPessoaPublica;
	private TipoProvisaoType tipoProvisao;

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public TipoProvisaoType getTipoProvisao() {
		return tipoProvisao;
	}

	public PessoaPublicaTipoProvisaoComValor(Integer numero, TipoProvisaoType tipoProvisaoType) {
		throw new UnsupportedOperationException("GAP");
	}
}
