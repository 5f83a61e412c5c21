package es.solbetra.controlador.remessa.dirfesocial;

import es.solbetra.controlador.remessa.dirfesocial.dto.RemessaDirfEsocialValorMensalDTO;
import java.util.List;

public class RemessaDirfEsocialValorMensalFactory {
	public static RemessaDirfEsocialValorMensalDTO instanciar(Object valor, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
