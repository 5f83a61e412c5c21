package es.solbetra.model.pessoa.publica;

import es.solbetra.model.SrhConfiguracaoAvancoSalarialModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;

public class SrhPessoaPublicaConfiguracaoAvancoSalarialModel {
	private SrhConfiguracaoAvancoSalarialModel configuracaoAvancoSalarial;
	private boolean ajusteLeiCongelamento;
	private SrhServidorModel pessoaPublica;

	public void setPessoaPublica(SrhServidorModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public SrhConfiguracaoAvancoSalarialModel getConfiguracaoAvancoSalarial() {
		return configuracaoAvancoSalarial;
	}

	public boolean getAjusteLeiCongelamento() {
		return ajusteLeiCongelamento;
	}

	public void setConfiguracaoAvancoSalarial(SrhConfiguracaoAvancoSalarialModel configuracaoAvancoSalarial) {
		this.configuracaoAvancoSalarial = configuracaoAvancoSalarial;
	}

	public void setAjusteLeiCongelamento(boolean ajusteLeiCongelamento) {
		this.ajusteLeiCongelamento = ajusteLeiCongelamento;
	}
}
