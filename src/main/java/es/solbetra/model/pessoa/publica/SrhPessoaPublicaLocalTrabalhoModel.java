package es.solbetra.model.pessoa.publica;

import es.model.sgpm.model.LocalModel;
import java.util.Date;

public class SrhPessoaPublicaLocalTrabalhoModel {
	private SrhPessoaPublicaModel pessoaPublica;
	private LocalModel local;
	private Date dataInicio;
	private Date dataFim;

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setLocal(LocalModel local) {
		this.local = local;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}
}
