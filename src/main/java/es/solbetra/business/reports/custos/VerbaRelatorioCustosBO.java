package es.solbetra.business.reports.custos;

import es.common.business.security.AuxSessionModel;
import es.solbetra.controlador.relatorio.cutos.verba.FormularioRelatorioCustos;
import es.solbetra.model.SrhVerbaRelatorioCustosModel;
import java.util.List;

public class VerbaRelatorioCustosBO {
	public VerbaRelatorioCustosBO(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhVerbaRelatorioCustosModel> obterListaVerbaRelatorioCustosModel() {
		throw new UnsupportedOperationException("GAP");
	}

	public FormularioRelatorioCustos gravar(FormularioRelatorioCustos formularioRelatorioCustos) {
		throw new UnsupportedOperationException("GAP");
	}

	public void excluir(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
