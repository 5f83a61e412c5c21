/*
 * recuperarValorBasePatronalRgps picks the source event from tpEvento and the ideDmDev. It then
 * sums the values of rubrics whose verba, looked up by rubric code, has tpVerba BASE_CALCULO. The
 * S-2299 and S-2399 paths gather DetVerbas and add them in somarBases; the S-1200 path gathers
 * ItensRemun and adds them inline. Each path decodes every stored envio of the CPF into its DTO
 * and keeps the demonstratives whose ideDmDev equals the given one. itensRemuneracao is also used
 * by the S-1200 and S-1202 net value classes.
 */
package es.solbetra.controlador.esocial.relatorio.periodico.conferencia;

import es.brucutu.utils.TrataNumero;
import es.solbetra.controlador.esocial.integracao.utils.IdeDmDevUtils;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.DetVerbas;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.ItensRemun;
import es.solbetra.controlador.esocial.integracao.vos.s1200.DmDev;
import es.solbetra.controlador.esocial.integracao.vos.s1200.IdeEstabLotPerApur;
import es.solbetra.controlador.esocial.integracao.vos.s1200.RemunPerApur;
import es.solbetra.controlador.esocial.integracao.vos.s1200.S1200EnvioDTO;
import es.solbetra.controlador.esocial.integracao.vos.s2299.S2299EnvioDTO;
import es.solbetra.controlador.esocial.integracao.vos.s2399.S2399EnvioDTO;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodicoModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Contribution base of the RGPS employer share for one S-1210 payment: the base rubrics
 * (BASE_CALCULO verbas) of the matching demonstrative. A matrícula with a rescisão in the month has
 * its termination demonstrative in S-2299/S-2399; any other in S-1200.
 */
public class EsocialRelatorioConferenciaPeriodicosBases {
	
	/**
	 * Compared with equals against verba.getTpVerba(); any other type, or a rubric with no verba,
	 * adds nothing.
	 */
	public static final String TP_VERBA_BASE_CALCULO = "BASE_CALCULO";

	/**
	 * The registros lists may be null and are then treated as empty. mapVerbaPorNrVerba, however,
	 * is dereferenced for every rubric found, so it must be non-null on those paths.
	 */
	public static BigDecimal recuperarValorBasePatronalRgps(String cpf, String ideDmDev, EsocialEventosPeriodicosType tpEvento,
			List<SrhEsocialPeriodicoModel> registros1200, List<SrhEsocialPeriodicoModel> registros2299, List<SrhEsocialPeriodicoModel> registros2399,
			Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaPorNrVerba,
			Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaAlternativaPorNrVerba,
			Map<Integer, SrhPessoaPublicaModel> mapPessoaPublicaComRescisaoPorMatricula) {
		
		// A null matrícula from the ideDmDev, or a null map, leaves possuiRescisao false, so the
		// S-2299 fallback below cannot apply.
		Integer matricula = IdeDmDevUtils.extrairMatricula(ideDmDev);
		boolean possuiRescisao = matricula != null && mapPessoaPublicaComRescisaoPorMatricula != null && mapPessoaPublicaComRescisaoPorMatricula.containsKey(matricula);
		
		TpCalculoType tpCalculo = EsocialRelatorioConferenciaPeriodicosUtils.extrairTpVerba(ideDmDev);
		// Only RESCISAO and RESCISAO_COMPLEMENTAR demonstratives of a matrícula in the rescisão
		// map count as termination ones. Any other demonstrative of that matrícula still follows
		// tpEvento.
		boolean demonstrativoDeRescisao = possuiRescisao && (TpCalculoType.RESCISAO.equals(tpCalculo) || TpCalculoType.RESCISAO_COMPLEMENTAR.equals(tpCalculo));
		
		// S_2299 always reads S-2299. A termination demonstrative under any other event except
		// S_2399 switches to S-2299 only when that envio has verbas for it; otherwise it falls
		// through to the checks below. For example, tpEvento S_1200 with S-2299 BASE_CALCULO
		// rubrics of 1000 and 200 returns 1200, and with no matching S-2299 verbas it returns the
		// S-1200 sum. detVerbas2299 runs twice on this path.
		if (EsocialEventosPeriodicosType.S_2299.equals(tpEvento) || (demonstrativoDeRescisao && !EsocialEventosPeriodicosType.S_2399.equals(tpEvento) && !detVerbas2299(cpf, ideDmDev, registros2299).isEmpty())) {
			return somarBases(detVerbas2299(cpf, ideDmDev, registros2299), mapVerbaPorNrVerba);
		}
		// S_2399 skips the rescisão check and always sums the S-2399 bases.
		if (EsocialEventosPeriodicosType.S_2399.equals(tpEvento)) {
			return somarBases(detVerbas2399(cpf, ideDmDev, registros2399), mapVerbaPorNrVerba);
		}
		if (EsocialEventosPeriodicosType.S_1200.equals(tpEvento)) {
			BigDecimal total = BigDecimal.ZERO;
			for (ItensRemun item : itensRemun1200(cpf, ideDmDev, registros1200)) {
				// The primary lookup key is the rubric code reduced by somenteNumeros.
				EsocialRelatorioConferenciaPeriodicosQueryView verba = mapVerbaPorNrVerba.get(EsocialRelatorioConferenciaPeriodicosUtils.somenteNumeros(item.getCodRubr()));
				// Unlike somarBases, this path falls back to the alternative map, using the
				// unreduced codRubr, and only when the primary lookup misses.
				if (verba == null && mapVerbaAlternativaPorNrVerba != null) {
					verba = mapVerbaAlternativaPorNrVerba.get(item.getCodRubr());
				}
				// A null vrRubr is skipped, which leaves the sum as if it were zero.
				if (verba != null && TP_VERBA_BASE_CALCULO.equals(verba.getTpVerba()) && item.getVrRubr() != null) {
					total = total.add(item.getVrRubr());
				}
			}
			return total;
		}
		// Any other event, such as S_1202 or S_1207, gets null here. The paths above instead
		// return ZERO when nothing matches, so callers can tell the two cases apart.
		return null;
	}
	
	/**
	 * Every rubric of every remuneration group of the demonstrative.
	 */
	public static List<ItensRemun> itensRemuneracao(DmDev dmDev) {
		// Returns an empty list, never null, when infoPerApur or its list is missing, so callers
		// can addAll without checks.
		List<ItensRemun> itens = new ArrayList<ItensRemun>();
		if (dmDev.getInfoPerApur() == null || dmDev.getInfoPerApur().getIdeEstabLot() == null) {
			return itens;
		}
		// Groups with a null remunPerApur or null itensRemun are skipped; rubric order follows the
		// lists.
		for (IdeEstabLotPerApur ideEstabLot : dmDev.getInfoPerApur().getIdeEstabLot()) {
			if (ideEstabLot.getRemunPerApur() == null) {
				continue;
			}
			for (RemunPerApur remunPerApur : ideEstabLot.getRemunPerApur()) {
				if (remunPerApur.getItensRemun() != null) {
					itens.addAll(remunPerApur.getItensRemun());
				}
			}
		}
		return itens;
	}
	
	/**
	 * Gathers the rubrics of every S-1200 demonstrative of the CPF whose ideDmDev matches, across
	 * all stored envios. A demonstrative repeated in two envios is therefore counted twice.
	 */
	static List<ItensRemun> itensRemun1200(String cpf, String ideDmDev, List<SrhEsocialPeriodicoModel> registros1200) {
		List<ItensRemun> itens = new ArrayList<ItensRemun>();
		if (registros1200 == null) {
			return itens;
		}
		for (SrhEsocialPeriodicoModel registro : EsocialRelatorioConferenciaPeriodicosUtils.filtrarRegistrosPeriodicos(registros1200, cpf)) {
			S1200EnvioDTO dto = EsocialRelatorioConferenciaPeriodicosUtils.recuperarEventoDTO(registro.getDadosEnvio().getDadosEnvio(), S1200EnvioDTO.class);
			if (dto.getEvtRemun() == null || dto.getEvtRemun().getDmDev() == null) {
				continue;
			}
			for (DmDev dmDev : dto.getEvtRemun().getDmDev()) {
				// ideDmDev must be non-null, since equals is called on it.
				if (ideDmDev.equals(dmDev.getIdeDmDev())) {
					itens.addAll(itensRemuneracao(dmDev));
				}
			}
		}
		return itens;
	}
	
	/**
	 * Same walk for S-2299, where rubrics sit in DetVerbas under infoPerApur.ideEstabLot. A null
	 * at any step skips that envio or demonstrative.
	 */
	private static List<DetVerbas> detVerbas2299(String cpf, String ideDmDev, List<SrhEsocialPeriodicoModel> registros) {
		List<DetVerbas> detVerbas = new ArrayList<DetVerbas>();
		if (registros == null) {
			return detVerbas;
		}
		for (SrhEsocialPeriodicoModel registro : EsocialRelatorioConferenciaPeriodicosUtils.filtrarRegistrosPeriodicos(registros, cpf)) {
			S2299EnvioDTO dto = EsocialRelatorioConferenciaPeriodicosUtils.recuperarEventoDTO(registro.getDadosEnvio().getDadosEnvio(), S2299EnvioDTO.class);
			if (dto.getEvtDeslig() == null || dto.getEvtDeslig().getInfoDeslig() == null || dto.getEvtDeslig().getInfoDeslig().getVerbasResc() == null
					|| dto.getEvtDeslig().getInfoDeslig().getVerbasResc().getDmDev() == null) {
				continue;
			}
			for (es.solbetra.controlador.esocial.integracao.vos.s2299.DmDev dmDev : dto.getEvtDeslig().getInfoDeslig().getVerbasResc().getDmDev()) {
				if (ideDmDev.equals(dmDev.getIdeDmDev()) && dmDev.getInfoPerApur() != null && dmDev.getInfoPerApur().getIdeEstabLot() != null) {
					for (es.solbetra.controlador.esocial.integracao.vos.s2299.IdeEstabLot ideEstabLot : dmDev.getInfoPerApur().getIdeEstabLot()) {
						if (ideEstabLot.getDetVerbas() != null) {
							detVerbas.addAll(ideEstabLot.getDetVerbas());
						}
					}
				}
			}
		}
		return detVerbas;
	}
	
	/**
	 * S-2399 counterpart of detVerbas2299. Its DmDev holds ideEstabLot directly, without the
	 * infoPerApur level.
	 */
	private static List<DetVerbas> detVerbas2399(String cpf, String ideDmDev, List<SrhEsocialPeriodicoModel> registros) {
		List<DetVerbas> detVerbas = new ArrayList<DetVerbas>();
		if (registros == null) {
			return detVerbas;
		}
		for (SrhEsocialPeriodicoModel registro : EsocialRelatorioConferenciaPeriodicosUtils.filtrarRegistrosPeriodicos(registros, cpf)) {
			S2399EnvioDTO dto = EsocialRelatorioConferenciaPeriodicosUtils.recuperarEventoDTO(registro.getDadosEnvio().getDadosEnvio(), S2399EnvioDTO.class);
			if (dto.getEvtTSVTermino() == null || dto.getEvtTSVTermino().getInfoTSVTermino() == null || dto.getEvtTSVTermino().getInfoTSVTermino().getVerbasResc() == null
					|| dto.getEvtTSVTermino().getInfoTSVTermino().getVerbasResc().getDmDev() == null) {
				continue;
			}
			for (es.solbetra.controlador.esocial.integracao.vos.s2399.DmDev dmDev : dto.getEvtTSVTermino().getInfoTSVTermino().getVerbasResc().getDmDev()) {
				if (ideDmDev.equals(dmDev.getIdeDmDev()) && dmDev.getIdeEstabLot() != null) {
					for (es.solbetra.controlador.esocial.integracao.vos.s2399.IdeEstabLot ideEstabLot : dmDev.getIdeEstabLot()) {
						if (ideEstabLot.getDetVerbas() != null) {
							detVerbas.addAll(ideEstabLot.getDetVerbas());
						}
					}
				}
			}
		}
		return detVerbas;
	}
	
	/**
	 * Consults only the primary map, with codes reduced by TrataNumero.soNumero, so a rubric known
	 * only in the alternative map adds nothing. For example, rubrics of 1000 (BASE_CALCULO), 300
	 * (another type) and one with a null vrRubr give 1000.
	 */
	private static BigDecimal somarBases(List<DetVerbas> detVerbas, Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaPorNrVerba) {
		BigDecimal total = BigDecimal.ZERO;
		for (DetVerbas item : detVerbas) {
			EsocialRelatorioConferenciaPeriodicosQueryView verba = mapVerbaPorNrVerba.get(TrataNumero.soNumero(item.getCodRubr()));
			if (verba != null && TP_VERBA_BASE_CALCULO.equals(verba.getTpVerba()) && item.getVrRubr() != null) {
				total = total.add(item.getVrRubr());
			}
		}
		return total;
	}
}
