/*
 * Changes how the monthly S-1202 generator builds demonstratives by splitting the
 * alternative-verba entries before the parent sees them. With no entries it defers entirely to the
 * parent. Otherwise the parent handles the calculation items together with the first set from the
 * split. Each date group of the second set then becomes its own demonstrative through the
 * inherited gerarItensRemun and montarDmDev.
 */
package es.solbetra.controlador.esocial.integracao.s1202.v2;

import es.solbetra.controlador.esocial.integracao.s1202.EsocialGeradorEnvios1202Mensal;
import es.solbetra.controlador.esocial.integracao.s1202.EsocialGeradorEnvios1202QueryView;
import es.solbetra.controlador.esocial.integracao.utils.IdeDmDevUtils;
import es.solbetra.controlador.esocial.integracao.utils.VerbaAlternativaUtils;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.ItensRemun;
import es.solbetra.controlador.esocial.integracao.vos.s1200.DmDev;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Monthly S-1202 of the second version of the periodic events: as the first, but per-diems entered
 * as alternative verbas (rubric nature 1650) leave the MENSAL demonstrative and get one
 * demonstrative per payment date, the same identifier the S-1210 of the second version pays them
 * under.
 */
public class EsocialGeradorEnvios1202MensalV2 extends EsocialGeradorEnvios1202Mensal {
	
	public EsocialGeradorEnvios1202MensalV2(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, String cpf) {
		super(mes, ano, tipoApuracao, cpf);
	}

	@Override
	protected List<DmDev> gerarDemonstrativos(String codCategoria, Integer matricula, TpCalculoType tpCalculo,
			List<EsocialGeradorEnvios1202QueryView> itens, List<SrhMovimentoVerbaAlternativaModel> lancamentosAlternativos) {
		// A null or empty list leaves nothing to split, so the parent's result is returned
		// unchanged.
		if (lancamentosAlternativos == null || lancamentosAlternativos.isEmpty()) {
			return super.gerarDemonstrativos(codCategoria, matricula, tpCalculo, itens, lancamentosAlternativos);
		}
		
		// The split returns two sets. Only the first reaches the parent, so entries of the second
		// set never join the parent's demonstratives.
		List<Set<SrhMovimentoVerbaAlternativaModel>> separados = VerbaAlternativaUtils.separarVerbasAlternativasNaoDiariasEDiarias(lancamentosAlternativos);
		// Copied into an ArrayList because per-date demonstratives are appended below, and the
		// parent's list may not accept add.
		List<DmDev> demonstrativos = new ArrayList<>(super.gerarDemonstrativos(codCategoria, matricula, tpCalculo, itens, new ArrayList<>(separados.get(0))));
		
		// Taken from the first item. An empty itens list would throw NoSuchElementException here.
		String matriculaEsocial = itens.iterator().next().getMatriculaEsocial();
		Map<Date, List<SrhMovimentoVerbaAlternativaModel>> diariasPorData = VerbaAlternativaUtils.agruparPelaDataSomarDiarias(separados.get(1));
		for (Map.Entry<Date, List<SrhMovimentoVerbaAlternativaModel>> diarias : diariasPorData.entrySet()) {
			// An empty list of views is passed, so only the entries of this date become rubric
			// items.
			List<ItensRemun> itensRemun = gerarItensRemun(new ArrayList<EsocialGeradorEnvios1202QueryView>(), diarias.getValue());
			// A date whose entries yield no items adds no demonstrative.
			if (!itensRemun.isEmpty()) {
				// The identifier joins the entity code, category, matrícula and the date key, so
				// each date gets a distinct ideDmDev.
				demonstrativos.add(montarDmDev(IdeDmDevUtils.gerarIdeDmDevDiaria(entidade.getCodEntidade(), codCategoria, matricula, diarias.getKey()),
						codCategoria, matricula, matriculaEsocial, itensRemun));
			}
		}
		return demonstrativos;
	}
}
