package es.solbetra.controlador.esocial.integracao.vos.s1200;

import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.ObjetoBaseEnvioPeriodicosEsocial;
import es.solbetra.model.esocial.SrhEsocialTabela1Model;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoPessoaCalculoType;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;

public class S1200EnvioDTO extends ObjetoBaseEnvioPeriodicosEsocial {
	private EvtRemun evtRemun;
	private String cpf;
	private SrhPessoaFisicaModel pessoaFisica;
	private SrhEsocialTabela1Model categoriaTrabalhadorTabela1;
	private Integer matricula;

	public void setEvtRemun(EvtRemun evtRemun) {
		this.evtRemun = evtRemun;
	}

	public EvtRemun getEvtRemun() {
		return evtRemun;
	}

	public String getCpf() {
		return cpf;
	}

	public S1200EnvioDTO(Integer numero, String texto1, String texto2, EsocialTipoPessoaCalculoType esocialTipoPessoaCalculoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhPessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}

	public SrhEsocialTabela1Model getCategoriaTrabalhadorTabela1() {
		return categoriaTrabalhadorTabela1;
	}

	public Integer getMatricula() {
		return matricula;
	}
}
