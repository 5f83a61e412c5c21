package es.solbetra.controlador.esocial.integracao.vos.s2399;

import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.DetVerbas;
import java.util.List;

public class IdeEstabLot {
	private List<DetVerbas> detVerbas;

	public List<DetVerbas> getDetVerbas() {
		return detVerbas;
	}
}
