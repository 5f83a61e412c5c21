package es.solbetra.business.remessa.contabil.geracaoremessa.util;

import es.solbetra.types.TipoProvisaoType;

public class PessoaPublicaTipoProvisaoComValor {
	private Object idPessoaPublica;
	private Object tipoProvisao;

	public Object getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Object getTipoProvisao() {
		return tipoProvisao;
	}

	public PessoaPublicaTipoProvisaoComValor(Integer numero, TipoProvisaoType tipoProvisaoType) {
		throw new UnsupportedOperationException("GAP");
	}
}
