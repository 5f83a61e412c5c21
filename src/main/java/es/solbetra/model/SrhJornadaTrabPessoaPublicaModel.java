package es.solbetra.model;

import es.base.TpActionType;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpDiaSemanaType;

public class SrhJornadaTrabPessoaPublicaModel {
	private TpActionType tpAction;
	private TpDiaSemanaType tpDiaSemana;
	private SrhJornadaTrabalhoModel jornadaTrabalho;
	private Integer idJornadaTrabPp;
	private SrhPessoaPublicaModel pessoaPublica;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public TpDiaSemanaType getTpDiaSemana() {
		return tpDiaSemana;
	}

	public SrhJornadaTrabalhoModel getJornadaTrabalho() {
		return jornadaTrabalho;
	}

	public Integer getIdJornadaTrabPp() {
		return idJornadaTrabPp;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setJornadaTrabalho(SrhJornadaTrabalhoModel jornadaTrabalho) {
		this.jornadaTrabalho = jornadaTrabalho;
	}

	public void setTpDiaSemana(TpDiaSemanaType tpDiaSemana) {
		this.tpDiaSemana = tpDiaSemana;
	}
}
