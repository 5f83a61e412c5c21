/*
 * Builds the monthly S-1207 events in two phases: carregarDados fills the entity and three lookup
 * maps, then gerarEnvioEsocial walks the per-CPF map. For each CPF, gerarDmDev groups rows by
 * matrícula and then by calculation type. gerarItensRemun turns each group into summed rubric
 * items, adding alternative entries only for MENSAL. A CPF with no resulting demonstrative adds no
 * DTO to the inherited envios list. The two protected buscar hooks are the points a subclass
 * replaces to change which rows and entries are read.
 */
package es.solbetra.controlador.esocial.integracao.s1207;

import es.brucutu.utils.sort.Ordenador;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.business.esocial.EsocialBO;
import es.solbetra.business.esocial.periodicos.EsocialS1207BO;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.GeradorEnviosPeriodicos;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.ObjetoBaseEnvioPeriodicosEsocial;
import es.solbetra.controlador.esocial.integracao.s1200.EsocialGeradorEnvios1200Utils;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.controlador.esocial.integracao.utils.IdeDmDevUtils;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.ItensRemun;
import es.solbetra.controlador.esocial.integracao.vos.pessoa.MolestiaGraveEsocialVO;
import es.solbetra.controlador.esocial.integracao.vos.s1207.DmDevBeneficio;
import es.solbetra.controlador.esocial.integracao.vos.s1207.EvtBenPrRP;
import es.solbetra.controlador.esocial.integracao.vos.s1207.S1207EnvioDTO;
import es.solbetra.model.esocial.types.geral.EsocialTipoApuracaoIRType;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoPessoaCalculoType;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the monthly S-1207 envios (benefícios do RPPS) of a competence, optionally for one CPF:
 * one envio per beneficiary CPF, one demonstrative per benefit (matrícula) and calculation type,
 * identified as the S-1210 pays retirees and pensioners. A retiree or pensioner with a serious
 * illness in the competence has the rubrics of the exempt form ("MG"). Alternative-verba entries
 * go in the MENSAL demonstrative. carregarDados must run first.
 */
public class EsocialGeradorEnvios1207Mensal extends GeradorEnviosPeriodicos {
	
	/**
	 * Set by carregarDados; its code goes into every ideDmDev built here.
	 */
	protected EntidadeModel entidade;
	/**
	 * Insertion-ordered, so CPFs come out in the order the deduplicated rows were first seen, and
	 * that decides envio order.
	 */
	protected Map<String, List<EsocialGeradorEnvios1207QueryView>> mapItensCalculoPorCpf = new LinkedHashMap<>();
	/**
	 * Keyed by numeric matrícula; only the MENSAL demonstrative of that matrícula reads these
	 * entries.
	 */
	protected Map<Integer, List<SrhMovimentoVerbaAlternativaModel>> mapLancamentosVerbasAlternativasPorMatricula = new LinkedHashMap<>();
	/**
	 * Null until carregarDados runs; handed to the serious-illness check for every row.
	 */
	protected Map<Integer, MolestiaGraveEsocialVO> mapMolestiaGravePorIdPessoaPublica;

	public EsocialGeradorEnvios1207Mensal(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, String cpf) {
		super(mes, ano, tipoApuracao, cpf);
	}

	@Override
	public void carregarDados(Conexao conexao, Integer codEntidade) {
		entidade = conexao.buscar(EntidadeModel.class, codEntidade);
		EsocialS1207BO bo = new EsocialS1207BO(conexao);
		
		// Passing the rows through a HashSet drops any row whose idItemCalculo repeats, since the
		// view's equals looks only at that id. The set also loses the query's row order.
		for (EsocialGeradorEnvios1207QueryView item : new ArrayList<>(new HashSet<>(buscarItensCalculo(bo, codEntidade)))) {
			mapItensCalculoPorCpf.computeIfAbsent(item.getCpf(), c -> new ArrayList<>()).add(item);
		}
		for (SrhMovimentoVerbaAlternativaModel lancamento : buscarLancamentosVerbasAlternativas(bo, codEntidade)) {
			mapLancamentosVerbasAlternativasPorMatricula.computeIfAbsent(lancamento.getPessoaPublica().getMatricula(), m -> new ArrayList<>()).add(lancamento);
		}
		mapMolestiaGravePorIdPessoaPublica = EsocialUtils.agruparMolestiaGravePorIdPessoaPublica(new EsocialBO().buscarAposentadoPensionistaMolestiaGrave(conexao, codEntidade));
	}
	
	/**
	 * Monthly version filters by month and year; the annual subclass swaps in a year-only query.
	 */
	protected List<EsocialGeradorEnvios1207QueryView> buscarItensCalculo(EsocialS1207BO bo, Integer codEntidade) {
		return bo.buscarItensCalculoMensal(getMes(), getAno(), getCpf(), codEntidade);
	}
	
	/**
	 * The annual subclass overrides this to return an empty list, so its demonstratives carry no
	 * alternative entries.
	 */
	protected List<SrhMovimentoVerbaAlternativaModel> buscarLancamentosVerbasAlternativas(EsocialS1207BO bo, Integer codEntidade) {
		return bo.buscarLancamentoVerbasAlternativas(getMes(), getAno(), getCpf(), codEntidade);
	}

	@Override
	public List<ObjetoBaseEnvioPeriodicosEsocial> gerarEnvioEsocial() {
		for (Map.Entry<String, List<EsocialGeradorEnvios1207QueryView>> entrada : mapItensCalculoPorCpf.entrySet()) {
			// Name and person code for the DTO come from the first row; every row under this key
			// shares the CPF, and nothing else is compared.
			EsocialGeradorEnvios1207QueryView primeiro = entrada.getValue().iterator().next();
			
			EvtBenPrRP evtBenPrRP = new EvtBenPrRP();
			evtBenPrRP.setIdeEvento(gerarIdeEvento());
			evtBenPrRP.setCpfBenef(entrada.getKey());
			evtBenPrRP.setDmDev(gerarDmDev(entrada.getValue()));
			
			// A CPF whose rows all lacked value or verba, with no alternative entries, yields no
			// demonstrative and so no envio.
			if (evtBenPrRP.getDmDev().isEmpty()) {
				continue;
			}
			S1207EnvioDTO dto = new S1207EnvioDTO(primeiro.getCodPessoa(), primeiro.getNome(), entrada.getKey(), EsocialTipoPessoaCalculoType.PESSOA);
			dto.setEvtBenPrRP(evtBenPrRP);
			// envios is inherited and not cleared here, so each call appends to whatever earlier
			// calls left.
			envios.add(dto);
		}
		return envios;
	}
	
	private List<DmDevBeneficio> gerarDmDev(List<EsocialGeradorEnvios1207QueryView> itensPorCpf) {
		// Two levels, matrícula then calculation type, both in first-seen order.
		Map<Integer, Map<TpCalculoType, List<EsocialGeradorEnvios1207QueryView>>> agrupados = new LinkedHashMap<>();
		for (EsocialGeradorEnvios1207QueryView item : itensPorCpf) {
			agrupados.computeIfAbsent(item.getMatricula(), m -> new LinkedHashMap<>())
					.computeIfAbsent(item.getTpCalculo(), t -> new ArrayList<>()).add(item);
		}
		
		List<DmDevBeneficio> listaDmDev = new ArrayList<>();
		for (Integer matricula : agrupados.keySet()) {
			for (Map.Entry<TpCalculoType, List<EsocialGeradorEnvios1207QueryView>> porTipo : agrupados.get(matricula).entrySet()) {
				List<EsocialGeradorEnvios1207QueryView> itens = porTipo.getValue();
				// Alternative entries join only the MENSAL group; every other type gets null and
				// adds nothing extra.
				List<SrhMovimentoVerbaAlternativaModel> alternativos = TpCalculoType.MENSAL.equals(porTipo.getKey())
						? mapLancamentosVerbasAlternativasPorMatricula.get(matricula) : null;
				List<ItensRemun> itensRemun = gerarItensRemun(itens, alternativos);
				if (itensRemun.isEmpty()) {
					continue;
				}
				DmDevBeneficio dmDev = new DmDevBeneficio();
				// Built from entity code, calculation type and matrícula, so one matrícula with
				// both MENSAL and another type yields two distinct identifiers.
				dmDev.setIdeDmDev(IdeDmDevUtils.gerarIdeDmDevAposentadoPensionista(entidade.getCodEntidade(), porTipo.getKey(), matricula));
				// The benefit number is the matriculaEsocial of the group's first row.
				dmDev.setNrBeneficio(itens.iterator().next().getMatriculaEsocial());
				dmDev.setMatriculaSrh(matricula.toString());
				// Items are sorted by the codRubr property, ascending.
				dmDev.setItens(Ordenador.ordenarAsc(itensRemun, new String[] { "codRubr" }));
				listaDmDev.add(dmDev);
			}
		}
		// The final order follows ideDmDev, not the grouping order above.
		return Ordenador.ordenarAsc(listaDmDev, new String[] { "ideDmDev" });
	}
	
	private List<ItensRemun> gerarItensRemun(List<EsocialGeradorEnvios1207QueryView> itens, List<SrhMovimentoVerbaAlternativaModel> lancamentosAlternativos) {
		List<ItensRemun> itensRemun = new ArrayList<>();
		for (EsocialGeradorEnvios1207QueryView item : itens) {
			// Rows missing a value or a verba are skipped before any rubric is built.
			if (item.getValor() == null || item.getNrVerba() == null) {
				continue;
			}
			boolean molestiaGrave = EsocialUtils.ehAposentadoOuPensionistaComMolestiaGrave(item, mapMolestiaGravePorIdPessoaPublica);
			ItensRemun itemRemun = new ItensRemun();
			// A beneficiary with a serious illness has the exempt form of the rubric; the count of
			// FGTS bases plays no part in that form.
			itemRemun.setCodRubr(molestiaGrave
					? EsocialUtils.tratarNumeroVerbaRedirecionamento(item.getNrVerba(), 0L, item.getTipoPessoaPublica(), item.getTpVerba(), true)
					: item.getNrVerba().toString());
			itemRemun.setIdeTabRubr(item.getTabelaRubrica());
			// The amount is passed through unchanged, with no rounding or sign handling here.
			itemRemun.setVrRubr(item.getValor());
			itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);
			itensRemun.add(itemRemun);
		}
		// Duplicates among calculation items are merged before the alternative ones are appended,
		// so the two kinds are summed separately and never with each other.
		itensRemun = EsocialUtils.somarVerbasDuplicadas(itensRemun);
		
		// Null means this group takes no alternative entries; an empty list adds nothing either.
		if (lancamentosAlternativos != null) {
			List<ItensRemun> alternativos = new ArrayList<>();
			for (SrhMovimentoVerbaAlternativaModel lancamento : lancamentosAlternativos) {
				ItensRemun itemRemun = new ItensRemun();
				// The rubric code is derived from the alternative verba's number through the
				// S-1200 utility, not from a calculation row.
				itemRemun.setCodRubr(EsocialGeradorEnvios1200Utils.gerarNrVerbaAlternativa(lancamento.getVerbaAlternativa().getNrVerbaAlternativa().toString()));
				itemRemun.setIdeTabRubr(lancamento.getVerbaAlternativa().getTabelaRubrica());
				itemRemun.setVrRubr(lancamento.getValor());
				itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);
				alternativos.add(itemRemun);
			}
			// Alternative items are merged among themselves by their own summing rule and then
			// appended after the calculation items.
			itensRemun.addAll(EsocialGeradorEnvios1200Utils.somarVerbasInformativasDuplicadas(alternativos));
		}
		return itensRemun;
	}
}
