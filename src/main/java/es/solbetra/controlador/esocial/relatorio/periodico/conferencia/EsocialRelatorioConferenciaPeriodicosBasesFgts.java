/*
 * Sums the signed FGTS base of one demonstrative from the remuneration items that itensRemun1200
 * returns for the CPF. Each item's rubric is found in the primary map first, by its code passed
 * through somenteNumeros. If that fails, the raw code is tried in the optional alternative map.
 * Items with no matching verba, no value or a non-base incidence are skipped before the sign is
 * applied.
 */
package es.solbetra.controlador.esocial.relatorio.periodico.conferencia;

import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.ItensRemun;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodicoModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * FGTS base of one demonstrative of the stored S-1200 envios of a CPF: vantagens minus descontos of
 * the rubrics whose FGTS incidence (after redirection by kind of public person) is a base or a 13th
 * salary base.
 */
public class EsocialRelatorioConferenciaPeriodicosBasesFgts {
	
	public static BigDecimal recuperarValorBaseFgts(String cpf, String ideDmDev, EsocialEventosPeriodicosType tpEvento, List<SrhEsocialPeriodicoModel> registros1200,
			Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaPorNrVerba,
			Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaAlternativaPorNrVerba) {
		// The method returns null, not zero, for any event other than S-1200 or for a null list.
		// An empty item list yields ZERO instead.
		if (!EsocialEventosPeriodicosType.S_1200.equals(tpEvento) || registros1200 == null) {
			return null;
		}
		BigDecimal valor = BigDecimal.ZERO;
		for (ItensRemun item : EsocialRelatorioConferenciaPeriodicosBases.itensRemun1200(cpf, ideDmDev, registros1200)) {
			String codRubr = item.getCodRubr();
			// The primary map is read with the code reduced by somenteNumeros, and the alternative
			// map with the raw code. A primary match always wins.
			EsocialRelatorioConferenciaPeriodicosQueryView verba = mapVerbaPorNrVerba.get(EsocialRelatorioConferenciaPeriodicosUtils.somenteNumeros(codRubr));
			if (verba == null && mapVerbaAlternativaPorNrVerba != null) {
				verba = mapVerbaAlternativaPorNrVerba.get(codRubr);
			}
			// Items with a null value are skipped, so add and subtract never see null.
			if (verba == null || item.getVrRubr() == null) {
				continue;
			}
			if (!EsocialRelatorioConferenciaPeriodicosUtils.baseIncidenciaFgtsOuDecimo(EsocialRelatorioConferenciaPeriodicosUtils.incidenciaFgtsConsiderandoRedirecionamento(codRubr, verba))) {
				continue;
			}
			// A verba type matching neither constant leaves the total unchanged. Example: a
			// vantagem of 1000 and a desconto of 150 give 850.
			if (EsocialRelatorioConferenciaPeriodicosUtils.TP_VERBA_VANTAGEM.equals(verba.getTpVerba())) {
				valor = valor.add(item.getVrRubr());
			} else if (EsocialRelatorioConferenciaPeriodicosUtils.TP_VERBA_DESCONTO.equals(verba.getTpVerba())) {
				valor = valor.subtract(item.getVrRubr());
			}
		}
		return valor;
	}
}
