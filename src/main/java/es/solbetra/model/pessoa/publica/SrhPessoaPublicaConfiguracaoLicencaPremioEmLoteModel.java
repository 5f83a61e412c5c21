package es.solbetra.model.pessoa.publica;

import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;

public class SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel {
	private SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLote;
	private Object ajusteLeiCongelamento;
	private SrhServidorModel pessoaPublica;

	public void setPessoaPublica(SrhServidorModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public SrhConfiguracaoLicencaPremioEmLoteModel getConfiguracaoLicencaPremioEmLote() {
		return configuracaoLicencaPremioEmLote;
	}

	public Object isAjusteLeiCongelamento() {
		return ajusteLeiCongelamento;
	}

	public void setConfiguracaoLicencaPremioEmLote(SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLote) {
		this.configuracaoLicencaPremioEmLote = configuracaoLicencaPremioEmLote;
	}

	public void setAjusteLeiCongelamento(Object ajusteLeiCongelamento) {
		this.ajusteLeiCongelamento = ajusteLeiCongelamento;
	}
}
