package es.solbetra.model.pessoa.publica;

import es.model.sgpm.model.CboOcupacaoModel;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import java.util.Date;

public class SrhPessoaPublicaCboModel {
	private Date dataInicio;
	private Date dataFim;
	private SrhServidorModel pessoaPublica;
	private String descricaoFuncao;
	private CboOcupacaoModel ocupacao;
	private SrhCargoModel cargo;

	public Date getDataInicio() {
		return dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public SrhServidorModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setPessoaPublica(SrhServidorModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setOcupacao(CboOcupacaoModel ocupacao) {
		this.ocupacao = ocupacao;
	}

	public void setCargo(SrhCargoModel cargo) {
		this.cargo = cargo;
	}

	public String getDescricaoFuncao() {
		return descricaoFuncao;
	}

	public void setDescricaoFuncao(String descricaoFuncao) {
		this.descricaoFuncao = descricaoFuncao;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}
}
