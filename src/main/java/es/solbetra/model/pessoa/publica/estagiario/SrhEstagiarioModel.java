package es.solbetra.model.pessoa.publica.estagiario;

import es.model.sgpm.model.CboOcupacaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

public class SrhEstagiarioModel extends SrhPessoaPublicaModel {
	private Object dtTerminoContrato;
	private Object tpEsocialNaturezaEstagio;
	private Object tpEsocialNivelEstagio;
	private CboOcupacaoModel ocupacao;
	private Object dtInicioEstagio;
	private Object vlBolsa;
	private Object tpCargoTce;
	private Object descricaoEscolaridade;

	public Object getDtTerminoContrato() {
		return dtTerminoContrato;
	}

	public void setOcupacao(CboOcupacaoModel ocupacao) {
		this.ocupacao = ocupacao;
	}

	public Object getTpEsocialNaturezaEstagio() {
		return tpEsocialNaturezaEstagio;
	}

	public Object getTpEsocialNivelEstagio() {
		return tpEsocialNivelEstagio;
	}

	public void setDtInicioEstagio(Object dtInicioEstagio) {
		this.dtInicioEstagio = dtInicioEstagio;
	}

	public void setVlBolsa(Object vlBolsa) {
		this.vlBolsa = vlBolsa;
	}

	public void setTpCargoTce(Object tpCargoTce) {
		this.tpCargoTce = tpCargoTce;
	}

	public void setDtTerminoContrato(Object dtTerminoContrato) {
		this.dtTerminoContrato = dtTerminoContrato;
	}

	public void setDescricaoEscolaridade(Object descricaoEscolaridade) {
		this.descricaoEscolaridade = descricaoEscolaridade;
	}

	public void setTpEsocialNaturezaEstagio(Object tpEsocialNaturezaEstagio) {
		this.tpEsocialNaturezaEstagio = tpEsocialNaturezaEstagio;
	}

	public void setTpEsocialNivelEstagio(Object tpEsocialNivelEstagio) {
		this.tpEsocialNivelEstagio = tpEsocialNivelEstagio;
	}
}
