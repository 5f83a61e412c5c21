package es.solbetra.model.pessoa.publica.servidor;

import es.solbetra.model.SrhConfiguracaoAvancoSalarialModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.types.TpAvancoNivelSalarialType;
import java.util.Date;

public class SrhServidorNivelSalarialModel {
	private Date dtAlteracao;
	private SrhNivelSalarialModel nivelSalarial;
	private SrhConfiguracaoAvancoSalarialModel configuracaoAvancoSalarial;
	private Object pessoaPublica;
	private TpAvancoNivelSalarialType tipoAvancoManual;

	public Date getDtAlteracao() {
		return dtAlteracao;
	}

	public SrhNivelSalarialModel getNivelSalarial() {
		return nivelSalarial;
	}

	public void setPessoaPublica(Object pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setNivelSalarial(SrhNivelSalarialModel nivelSalarial) {
		this.nivelSalarial = nivelSalarial;
	}

	public SrhConfiguracaoAvancoSalarialModel getConfiguracaoAvancoSalarial() {
		return configuracaoAvancoSalarial;
	}

	public void setDtAlteracao(Date dtAlteracao) {
		this.dtAlteracao = dtAlteracao;
	}

	public void setTipoAvancoManual(TpAvancoNivelSalarialType tipoAvancoManual) {
		this.tipoAvancoManual = tipoAvancoManual;
	}
}
