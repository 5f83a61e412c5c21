package es.solbetra.controlador.esocial.relatorio.periodico.conferencia;

import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.ItensRemun;
import es.solbetra.controlador.esocial.integracao.vos.s1200.DmDev;
import es.solbetra.controlador.esocial.integracao.vos.s1202.S1202EnvioDTO;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodicoModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Net value of one demonstrative of the stored S_1202 envios of a CPF, for the periodic events
 * conference report.
 */
public class EsocialRelatorioConferenciaPeriodicos1202 {

	/**
	 * Null when the payment is not of S_1202 or no stored demonstrative of the CPF has this ideDmDev;
	 * otherwise vantagens minus descontos (informativas left out) of its rubrics, regular and
	 * alternative.
	 */
	public BigDecimal recuperarValorLiquido(String cpf, String ideDmDev, EsocialEventosPeriodicosType tpEvento, List<SrhEsocialPeriodicoModel> registros,
			Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaPorNrVerba,
			Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaAlternativaPorNrVerba) {
		if (!EsocialEventosPeriodicosType.S_1202.equals(tpEvento) || registros == null) {
			return null;
		}
		List<ItensRemun> itens = null;
		for (SrhEsocialPeriodicoModel registro : EsocialRelatorioConferenciaPeriodicosUtils.filtrarRegistrosPeriodicos(registros, cpf)) {
			S1202EnvioDTO dto = EsocialRelatorioConferenciaPeriodicosUtils.recuperarEventoDTO(registro.getDadosEnvio().getDadosEnvio(), S1202EnvioDTO.class);
			if (dto.getEvtRmnRPPS() == null || dto.getEvtRmnRPPS().getDmDev() == null) {
				continue;
			}
			for (DmDev dmDev : dto.getEvtRmnRPPS().getDmDev()) {
				if (ideDmDev.equals(dmDev.getIdeDmDev())) {
					itens = itens == null ? new ArrayList<ItensRemun>() : itens;
					itens.addAll(EsocialRelatorioConferenciaPeriodicosBases.itensRemuneracao(dmDev));
				}
			}
		}
		if (itens == null) {
			return null;
		}
		return EsocialRelatorioConferenciaPeriodicosUtils.valorLiquido(itens, mapVerbaPorNrVerba, mapVerbaAlternativaPorNrVerba);
	}
}
