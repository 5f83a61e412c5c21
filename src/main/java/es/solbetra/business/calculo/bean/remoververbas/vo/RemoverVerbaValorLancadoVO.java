package es.solbetra.business.calculo.bean.remoververbas.vo;

import es.solbetra.model.SrhVerbaModel;

public class RemoverVerbaValorLancadoVO {
	private Object nrVerba;
	private boolean numeroVerbaIgualNumeroVerbaParametro;
	private SrhVerbaModel verbaModel;
	private Object nrVerbaParametro;

	public Object getNrVerba() {
		return nrVerba;
	}

	public boolean isNumeroVerbaIgualNumeroVerbaParametro() {
		return numeroVerbaIgualNumeroVerbaParametro;
	}

	public SrhVerbaModel getVerbaModel() {
		return verbaModel;
	}

	public Object getNrVerbaParametro() {
		return nrVerbaParametro;
	}

	public RemoverVerbaValorLancadoVO(SrhVerbaModel srhVerbaModel, String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
