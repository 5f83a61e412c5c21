/*
 * Turns the RPA calculation items of a competence, already grouped by CPF, into S-1200 envios.
 * gerarEnvioAutonomoEsocial walks each CPF and asks gerarDmDev for its demonstratives, dropping
 * the CPF when none comes out. gerarDmDev splits the items by category and then by calculation,
 * and gerarItensRemun folds each calculation's items into one rubric per alternative verba. The
 * IdeEvento and the entity given to the constructor are shared by every envio built.
 */
package es.solbetra.controlador.esocial.integracao.s1200;

import es.brucutu.utils.sort.Ordenador;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.controlador.esocial.integracao.s1210.EsocialGeradorEnvios1210Utils;
import es.solbetra.controlador.esocial.integracao.utils.IdeDmDevUtils;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.IdeEvento;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.ItensRemun;
import es.solbetra.controlador.esocial.integracao.vos.s1200.DmDev;
import es.solbetra.controlador.esocial.integracao.vos.s1200.EvtRemun;
import es.solbetra.controlador.esocial.integracao.vos.s1200.IdeEstabLotPerApur;
import es.solbetra.controlador.esocial.integracao.vos.s1200.IdeTrabalhador;
import es.solbetra.controlador.esocial.integracao.vos.s1200.InfoPerApur;
import es.solbetra.controlador.esocial.integracao.vos.s1200.RemunPerApur;
import es.solbetra.controlador.esocial.integracao.vos.s1200.S1200EnvioDTO;
import es.solbetra.model.SrhAutonomoModel;
import es.solbetra.model.calculorpa.SrhItemCalculoRpaModel;
import es.solbetra.model.esocial.types.geral.EsocialTipoApuracaoIRType;
import es.solbetra.model.esocial.types.geral.EsocialTipoInscricaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoPessoaCalculoType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * S-1200 of the autonomous workers paid by RPA in the competence: one envio per CPF and one
 * demonstrative per RPA calculation, with the alternative verbas of the calculation as rubrics. The
 * ideDmDev is the one the S-1210 of the autonomous workers pays.
 */
public class EsocialGeradorEnvios1200MensalAutonomo {
	
	/**
	 * The same instance is set on every EvtRemun this generator builds, so a later change to it
	 * reaches all of its envios.
	 */
	private IdeEvento ideEvento;
	/**
	 * Supplies the entity code for ideDmDev and the CNPJ that identifies the establishment in
	 * every demonstrative.
	 */
	private EntidadeModel entidade;

	public EsocialGeradorEnvios1200MensalAutonomo(IdeEvento ideEvento, EntidadeModel entidade) {
		this.ideEvento = ideEvento;
		this.entidade = entidade;
	}

	/**
	 * A null map gives an empty list. Each value list must hold at least one item, because the
	 * worker's code and name are read from the first one; that first item's autonomous worker
	 * stands for the whole CPF.
	 */
	public List<S1200EnvioDTO> gerarEnvioAutonomoEsocial(Map<String, List<SrhItemCalculoRpaModel>> mapItensCalculoRpaPorCpf) {
		List<S1200EnvioDTO> envios = new ArrayList<>();
		if (mapItensCalculoRpaPorCpf == null) {
			return envios;
		}
		for (Map.Entry<String, List<SrhItemCalculoRpaModel>> entrada : mapItensCalculoRpaPorCpf.entrySet()) {
			SrhAutonomoModel autonomo = entrada.getValue().iterator().next().getCalculoRpa().getAutonomoRpa().getAutonomo();
			
			List<DmDev> listaDmDev = gerarDmDev(entrada.getValue());
			// A CPF whose items all lack a value or an alternative verba number yields no
			// demonstrative and therefore no envio.
			if (listaDmDev.isEmpty()) {
				continue;
			}
			
			IdeTrabalhador ideTrabalhador = new IdeTrabalhador();
			ideTrabalhador.setCpfTrab(entrada.getKey());
			
			EvtRemun evtRemun = new EvtRemun();
			evtRemun.setIdeEvento(ideEvento);
			evtRemun.setIdeTrabalhador(ideTrabalhador);
			evtRemun.setDmDev(listaDmDev);
			
			// The map key, not the worker's registered data, is the CPF sent both in
			// ideTrabalhador and in the DTO.
			S1200EnvioDTO dto = new S1200EnvioDTO(autonomo.getPessoaFisica().getCodPessoa(), autonomo.getPessoaFisica().getNome(), entrada.getKey(), EsocialTipoPessoaCalculoType.PESSOA);
			dto.setEvtRemun(evtRemun);
			envios.add(dto);
		}
		return envios;
	}
	
	private List<DmDev> gerarDmDev(List<SrhItemCalculoRpaModel> itensPorCpf) {
		List<DmDev> listaDmDev = new ArrayList<>();
		// Grouping is by category first and then by calculation id, so one calculation whose items
		// carry two categories gives two demonstratives.
		Map<String, List<SrhItemCalculoRpaModel>> porCategoria = EsocialGeradorEnvios1210Utils.agruparItensCalculoRpaPorCodCategoria(itensPorCpf);
		for (Map.Entry<String, List<SrhItemCalculoRpaModel>> categoria : porCategoria.entrySet()) {
			Map<Integer, List<SrhItemCalculoRpaModel>> porCalculo = EsocialGeradorEnvios1210Utils.agruparItensCalculoRpaPorIdCalculo(categoria.getValue());
			for (Map.Entry<Integer, List<SrhItemCalculoRpaModel>> calculo : porCalculo.entrySet()) {
				List<ItensRemun> itensRemun = gerarItensRemun(calculo.getValue());
				if (itensRemun.isEmpty()) {
					continue;
				}
				// The matrícula comes from the first item of the calculation; a null one stays
				// null in matriculaSrh and is passed as is to the ideDmDev builder.
				Integer matricula = calculo.getValue().iterator().next().getCalculoRpa().getAutonomoRpa().getAutonomo().getMatricula();
				
				RemunPerApur remunPerApur = new RemunPerApur();
				remunPerApur.setMatriculaSrh(matricula != null ? matricula.toString() : null);
				remunPerApur.setItensRemun(Ordenador.ordenarAsc(itensRemun, new String[] { "codRubr" }));
				
				IdeEstabLotPerApur ideEstab = new IdeEstabLotPerApur();
				ideEstab.setTpInsc(EsocialTipoInscricaoType.CNPJ.getCodigoExportacao());
				ideEstab.setNrInsc(entidade.getCnpj());
				ideEstab.setRemunPerApur(Arrays.asList(remunPerApur));
				
				InfoPerApur infoPerApur = new InfoPerApur();
				infoPerApur.setIdeEstabLot(Arrays.asList(ideEstab));
				
				DmDev dmDev = new DmDev();
				dmDev.setIdeDmDev(IdeDmDevUtils.gerarIdeDmDevRPA(entidade.getCodEntidade(), categoria.getKey(), calculo.getKey(), matricula));
				// codCateg is set only for an all-digit category: "701" becomes 701, while null or
				// "70A" leaves it unset instead of failing in BigInteger.
				if (categoria.getKey() != null && categoria.getKey().matches("\\d+")) {
					dmDev.setCodCateg(new BigInteger(categoria.getKey()));
				}
				dmDev.setInfoPerApur(infoPerApur);
				listaDmDev.add(dmDev);
			}
		}
		// Demonstratives come out ordered by ideDmDev, whatever order the grouping maps yield.
		return Ordenador.ordenarAsc(listaDmDev, new String[] { "ideDmDev" });
	}
	
	/**
	 * Each alternative verba of the calculation once, with the sum of its items.
	 */
	private List<ItensRemun> gerarItensRemun(List<SrhItemCalculoRpaModel> itensCalculo) {
		// Keyed by the generated rubric code; LinkedHashMap keeps first-seen order, which the
		// caller later replaces by sorting on codRubr.
		Map<String, ItensRemun> porRubrica = new LinkedHashMap<>();
		for (SrhItemCalculoRpaModel item : itensCalculo) {
			// Items with no value or no alternative verba number are left out rather than sent as
			// zero.
			if (item.getValor() == null || item.getVerbaAlternativa() == null || item.getVerbaAlternativa().getNrVerbaAlternativa() == null) {
				continue;
			}
			String codRubr = EsocialGeradorEnvios1200Utils.gerarNrVerbaAlternativa(item.getVerbaAlternativa().getNrVerbaAlternativa().toString());
			ItensRemun itemRemun = porRubrica.get(codRubr);
			if (itemRemun == null) {
				itemRemun = new ItensRemun();
				itemRemun.setCodRubr(codRubr);
				// The rubric table and the IR indicator come from the first item of each rubric;
				// later items only add to the value.
				itemRemun.setIdeTabRubr(item.getVerbaAlternativa().getTabelaRubrica());
				itemRemun.setVrRubr(BigDecimal.ZERO);
				itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);
				porRubrica.put(codRubr, itemRemun);
			}
			// Example: two items of the same verba with 100.00 and 50.00 start from zero and end
			// as one rubric of 150.00.
			itemRemun.setVrRubr(itemRemun.getVrRubr().add(item.getValor()));
		}
		return new ArrayList<>(porRubrica.values());
	}
}
