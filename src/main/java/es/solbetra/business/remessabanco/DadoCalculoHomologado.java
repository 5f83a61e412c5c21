package es.solbetra.business.remessabanco;

import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;

public class DadoCalculoHomologado {
	private Object tipoLayout;
	private TpCalculoType tpCalculo;
	private TipoPessoaPublicaType tipoPessoaPublica;

	public Object getTipoLayout() {
		return tipoLayout;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public TipoPessoaPublicaType getTipoPessoaPublica() {
		return tipoPessoaPublica;
	}
}
