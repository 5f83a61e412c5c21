package es.solbetra.controlador.tabelas.tipohoraextra.bo;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.SrhTipoHoraExtraModel;
import java.util.List;

public class TipoHoraExtraBO {
	public List<SrhTipoHoraExtraModel> getAllTiposHoraExtra() {
		throw new UnsupportedOperationException("GAP");
	}

	public TipoHoraExtraBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public TipoHoraExtraBO(Conexao conexao, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
