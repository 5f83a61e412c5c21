package es.solbetra.controlador.esocial.integracao.s1200;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.IdeEvento;
import es.solbetra.controlador.esocial.integracao.vos.s1200.S1200EnvioDTO;
import java.util.List;
import java.util.Map;

public class EsocialGeradorEnvios1200MensalAutonomo {
	public List<S1200EnvioDTO> gerarEnvioAutonomoEsocial(Map map) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsocialGeradorEnvios1200MensalAutonomo(IdeEvento ideEvento, EntidadeModel entidadeModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
