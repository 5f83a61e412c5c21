package es.solbetra.controlador.esocial.relatorio.periodico.conferencia;

import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.ItensRemun;
import es.solbetra.controlador.esocial.integracao.vos.s1207.DmDevBeneficio;
import es.solbetra.controlador.esocial.integracao.vos.s1207.S1207EnvioDTO;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodicoModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Net value of one demonstrative of the stored S_1207 envios of a CPF, for the periodic events
 * conference report.
 */
public class EsocialRelatorioConferenciaPeriodicos1207 {

	/**
	 * Null when the payment is not of S_1207 or no stored demonstrative of the CPF has this ideDmDev;
	 * otherwise vantagens minus descontos (informativas left out) of its rubrics, regular and
	 * alternative.
	 */
	public BigDecimal recuperarValorLiquido(String cpf, String ideDmDev, EsocialEventosPeriodicosType tpEvento, List<SrhEsocialPeriodicoModel> registros,
			Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaPorNrVerba,
			Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaAlternativaPorNrVerba) {
		if (!EsocialEventosPeriodicosType.S_1207.equals(tpEvento) || registros == null) {
			return null;
		}
		List<ItensRemun> itens = null;
		for (SrhEsocialPeriodicoModel registro : EsocialRelatorioConferenciaPeriodicosUtils.filtrarRegistrosPeriodicos(registros, cpf)) {
			S1207EnvioDTO dto = EsocialRelatorioConferenciaPeriodicosUtils.recuperarEventoDTO(registro.getDadosEnvio().getDadosEnvio(), S1207EnvioDTO.class);
			if (dto.getEvtBenPrRP() == null || dto.getEvtBenPrRP().getDmDev() == null) {
				continue;
			}
			for (DmDevBeneficio dmDev : dto.getEvtBenPrRP().getDmDev()) {
				if (ideDmDev.equals(dmDev.getIdeDmDev()) && dmDev.getItens() != null) {
					itens = itens == null ? new ArrayList<ItensRemun>() : itens;
					itens.addAll(dmDev.getItens());
				}
			}
		}
		if (itens == null) {
			return null;
		}
		return EsocialRelatorioConferenciaPeriodicosUtils.valorLiquido(itens, mapVerbaPorNrVerba, mapVerbaAlternativaPorNrVerba);
	}
}
