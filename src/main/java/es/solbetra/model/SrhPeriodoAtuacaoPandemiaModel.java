package es.solbetra.model;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.Date;

public class SrhPeriodoAtuacaoPandemiaModel {
	private SrhPessoaPublicaModel pessoaPublica;
	private Date dataInicio;
	private Date dataFim;

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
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
