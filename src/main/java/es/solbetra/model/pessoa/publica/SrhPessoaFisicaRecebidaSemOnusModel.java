package es.solbetra.model.pessoa.publica;

import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import java.util.Date;

public class SrhPessoaFisicaRecebidaSemOnusModel {
	private SrhPessoaFisicaModel pessoaFisica;
	private Date dataInicio;
	private String nomeFuncaoCessao;
	private String localTrabalho;
	private Integer cargaHoraria;
	private String horarioExpediente;
	private String nomeEntidadeCessao;
	private Date dataFim;

	public SrhPessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public String getNomeFuncaoCessao() {
		return nomeFuncaoCessao;
	}

	public String getLocalTrabalho() {
		return localTrabalho;
	}

	public Integer getCargaHoraria() {
		return cargaHoraria;
	}

	public String getHorarioExpediente() {
		return horarioExpediente;
	}

	public String getNomeEntidadeCessao() {
		return nomeEntidadeCessao;
	}

	public Date getDataFim() {
		return dataFim;
	}
}
