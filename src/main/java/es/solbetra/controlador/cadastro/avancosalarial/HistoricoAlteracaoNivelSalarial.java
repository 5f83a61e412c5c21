package es.solbetra.controlador.cadastro.avancosalarial;

import java.util.Date;

public class HistoricoAlteracaoNivelSalarial {
	private Object idConfiguracaoAvancoSalarial;
	private Date dtAlteracao;
	private Object idPessoaPublica;

	public Object getIdConfiguracaoAvancoSalarial() {
		return idConfiguracaoAvancoSalarial;
	}

	public Date getDtAlteracao() {
		return dtAlteracao;
	}

	public Object getIdPessoaPublica() {
		return idPessoaPublica;
	}
}
