package es.solbetra.controlador.relatorio.cutos.verba;

import es.solbetra.model.SrhVerbaRelatorioCustosModel;
import es.solbetra.types.TpVerbaRelatorioCustosType;
import es.solbetra.types.TpVerbaType;

public class VerbaRelatorioCustosModelView {
	private Object nrVerba;
	private TpVerbaRelatorioCustosType tipoVerbaRelatorioCustos;
	private Object nmVerba;
	private TpVerbaType tpVerba;

	public Object getNrVerba() {
		return nrVerba;
	}

	public TpVerbaRelatorioCustosType getTipoVerbaRelatorioCustos() {
		return tipoVerbaRelatorioCustos;
	}

	public Object getNmVerba() {
		return nmVerba;
	}

	public TpVerbaType getTpVerba() {
		return tpVerba;
	}

	public VerbaRelatorioCustosModelView(SrhVerbaRelatorioCustosModel srhVerbaRelatorioCustosModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
