package es.solbetra.controlador.remessa.dirfesocial.servico;

import es.brucutu.model.Periodo;
import es.solbetra.types.TpSimNaoType;
import java.util.List;

public class RegistroRimogServico {
	public RegistroRimogServico(TpSimNaoType tpSimNaoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public List geraRegistro(Periodo periodo1, Periodo periodo2, Object valor, Integer numero, boolean indicador, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
