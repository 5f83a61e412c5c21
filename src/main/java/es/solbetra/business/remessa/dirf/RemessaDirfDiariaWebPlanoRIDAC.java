package es.solbetra.business.remessa.dirf;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.controlador.remessa.dirfesocial.dto.DadosItemCalculoDTO;
import java.util.Collection;

public class RemessaDirfDiariaWebPlanoRIDAC {
	public RemessaDirfDiariaWebPlanoRIDAC(Conexao conexao, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends DadosItemCalculoDTO> carregaValoresDiariasEsocial(Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}
}
