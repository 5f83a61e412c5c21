package es.solbetra.model.restricaoacesso;

import es.solbetra.model.SrhTipoAfastamentoModel;

public class SrhRestricaoAcessoAfastamentoModel {
	private SrhTipoAfastamentoModel tipoAfastamento;
	private SrhRestricaoAcessoModel restricaoAcesso;
	private Object idRestricaoAcessoAfast;

	public void setTipoAfastamento(SrhTipoAfastamentoModel tipoAfastamento) {
		this.tipoAfastamento = tipoAfastamento;
	}

	public void setRestricaoAcesso(SrhRestricaoAcessoModel restricaoAcesso) {
		this.restricaoAcesso = restricaoAcesso;
	}

	public void setIdRestricaoAcessoAfast(Object idRestricaoAcessoAfast) {
		this.idRestricaoAcessoAfast = idRestricaoAcessoAfast;
	}
}
