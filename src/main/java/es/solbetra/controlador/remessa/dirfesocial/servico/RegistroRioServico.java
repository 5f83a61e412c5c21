package es.solbetra.controlador.remessa.dirfesocial.servico;

import es.solbetra.controlador.remessa.dirfesocial.dto.DadosItemCalculoDTO;
import es.solbetra.controlador.remessa.dirfesocial.dto.RemessaDirfEsocialRendimentosIsentosAnuaisOutrosDTO;
import java.util.List;

public class RegistroRioServico {
	public RemessaDirfEsocialRendimentosIsentosAnuaisOutrosDTO instanciarRio(List<DadosItemCalculoDTO> itensPorCpf) {
		throw new UnsupportedOperationException("GAP");
	}
}
