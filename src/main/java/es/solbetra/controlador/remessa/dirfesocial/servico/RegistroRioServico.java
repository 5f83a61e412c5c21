package es.solbetra.controlador.remessa.dirfesocial.servico;

import java.util.List;

public class RegistroRioServico {
	public Object instanciarRio(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
