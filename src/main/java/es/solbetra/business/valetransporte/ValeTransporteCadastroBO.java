package es.solbetra.business.valetransporte;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.model.SrhValeTransporteModel;

public class ValeTransporteCadastroBO {
	public ValeTransporteCadastroBO(Conexao conexao, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhValeTransporteModel buscarValeTransportePorId(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
