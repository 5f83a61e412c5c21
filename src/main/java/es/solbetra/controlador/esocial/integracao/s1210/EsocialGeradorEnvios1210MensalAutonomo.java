package es.solbetra.controlador.esocial.integracao.s1210;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.IdeEvento1210;
import es.solbetra.controlador.esocial.integracao.vos.s1210.S1210EnvioDTO;
import es.solbetra.model.irrf.SrhImpostoRendaPfModel;
import java.util.List;
import java.util.Map;

public class EsocialGeradorEnvios1210MensalAutonomo {
	public List<S1210EnvioDTO> gerarEnvioAutonomoEsocial(Map map1, Map map2, SrhImpostoRendaPfModel srhImpostoRendaPfModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsocialGeradorEnvios1210MensalAutonomo(IdeEvento1210 ideEvento1210, EntidadeModel entidadeModel, Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}
}
