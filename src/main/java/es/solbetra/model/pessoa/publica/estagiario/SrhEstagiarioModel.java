package es.solbetra.model.pessoa.publica.estagiario;

import es.model.sgpm.model.CboOcupacaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.esocial.TpEsocialNaturezaEstagioType;
import es.solbetra.types.esocial.TpEsocialNivelEstagioType;
import java.util.Date;

public class SrhEstagiarioModel extends SrhPessoaPublicaModel {
	private Date dtTerminoContrato;
	private TpEsocialNaturezaEstagioType tpEsocialNaturezaEstagio;
	private TpEsocialNivelEstagioType tpEsocialNivelEstagio;
	private CboOcupacaoModel ocupacao;
	private Object dtInicioEstagio;
	private Object vlBolsa;
	private Object tpCargoTce;
	private Object descricaoEscolaridade;

	public Date getDtTerminoContrato() {
		return dtTerminoContrato;
	}

	public void setOcupacao(CboOcupacaoModel ocupacao) {
		this.ocupacao = ocupacao;
	}

	public TpEsocialNaturezaEstagioType getTpEsocialNaturezaEstagio() {
		return tpEsocialNaturezaEstagio;
	}

	public TpEsocialNivelEstagioType getTpEsocialNivelEstagio() {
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

	public void setDtTerminoContrato(Date dtTerminoContrato) {
		this.dtTerminoContrato = dtTerminoContrato;
	}

	public void setDescricaoEscolaridade(Object descricaoEscolaridade) {
		this.descricaoEscolaridade = descricaoEscolaridade;
	}

	public void setTpEsocialNaturezaEstagio(TpEsocialNaturezaEstagioType tpEsocialNaturezaEstagio) {
		this.tpEsocialNaturezaEstagio = tpEsocialNaturezaEstagio;
	}

	public void setTpEsocialNivelEstagio(TpEsocialNivelEstagioType tpEsocialNivelEstagio) {
		this.tpEsocialNivelEstagio = tpEsocialNivelEstagio;
	}
}
