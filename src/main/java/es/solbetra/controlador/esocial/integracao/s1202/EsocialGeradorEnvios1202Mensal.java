/*
 * Loads the S-1202 calculation items and alternative-verba entries of an entity and keeps only the
 * items paid through the S-1202. For each CPF it builds an EvtRemun and sets it as evtRmnRPPS.
 * carregarDados fills two maps through the overridable hooks buscarItensCalculo and
 * buscarLancamentosVerbasAlternativas, and gerarEnvioEsocial reads them. gerarDmDev nests the
 * items by category, matrícula and calculation type, and gerarDemonstrativos, gerarItensRemun and
 * montarDmDev then build each demonstrative. Subclasses change what is fetched by overriding the
 * hooks, while the rest of the path stays the same.
 */
package es.solbetra.controlador.esocial.integracao.s1202;

import es.brucutu.utils.sort.Ordenador;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.business.esocial.periodicos.EsocialS1202BO;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.GeradorEnviosPeriodicos;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.ObjetoBaseEnvioPeriodicosEsocial;
import es.solbetra.controlador.esocial.integracao.s1200.EsocialGeradorEnvios1200Utils;
import es.solbetra.controlador.esocial.integracao.s1210.EsocialGeradorEnvios1210Utils;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.controlador.esocial.integracao.utils.IdeDmDevUtils;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.ItensRemun;
import es.solbetra.controlador.esocial.integracao.vos.s1200.DmDev;
import es.solbetra.controlador.esocial.integracao.vos.s1200.EvtRemun;
import es.solbetra.controlador.esocial.integracao.vos.s1200.IdeEstabLotPerApur;
import es.solbetra.controlador.esocial.integracao.vos.s1200.IdeTrabalhador;
import es.solbetra.controlador.esocial.integracao.vos.s1200.InfoPerApur;
import es.solbetra.controlador.esocial.integracao.vos.s1200.RemunPerApur;
import es.solbetra.controlador.esocial.integracao.vos.s1202.S1202EnvioDTO;
import es.solbetra.model.esocial.types.geral.EsocialTipoApuracaoIRType;
import es.solbetra.model.esocial.types.geral.EsocialTipoInscricaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoPessoaCalculoType;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.types.TpCalculoType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the monthly S-1202 envios (remuneração de servidor vinculado a RPPS) of a competence,
 * optionally for one CPF: one envio per CPF, one demonstrative per category, matrícula and
 * calculation type, identified by the same ideDmDev the S-1210 pays. Only items the S-1210 routes
 * to the S-1202 are taken (RPPS statutory servants, and RPPS CLT workers outside a termination);
 * alternative-verba entries go in the MENSAL demonstrative. carregarDados must run first.
 */
public class EsocialGeradorEnvios1202Mensal extends GeradorEnviosPeriodicos {
	
	/**
	 * Set by carregarDados; gerarDemonstrativos reads its code and montarDmDev its CNPJ, so both
	 * need the load done.
	 */
	protected EntidadeModel entidade;
	/**
	 * Only the S-1202 items, by CPF; carregarDados adds to it and never clears it.
	 */
	protected Map<String, List<EsocialGeradorEnvios1202QueryView>> mapItensCalculoPorCpf = new LinkedHashMap<>();
	/**
	 * Entries keyed by the matrícula of their public person; read only for MENSAL demonstratives.
	 */
	protected Map<Integer, List<SrhMovimentoVerbaAlternativaModel>> mapLancamentosVerbasAlternativasPorMatricula = new LinkedHashMap<>();

	public EsocialGeradorEnvios1202Mensal(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, String cpf) {
		super(mes, ano, tipoApuracao, cpf);
	}

	@Override
	public void carregarDados(Conexao conexao, Integer codEntidade) {
		entidade = conexao.buscar(EntidadeModel.class, codEntidade);
		EsocialS1202BO bo = new EsocialS1202BO(conexao);
		
		List<EsocialGeradorEnvios1202QueryView> itens = buscarItensCalculo(bo, codEntidade);
		// The HashSet drops items its equality treats as duplicates but also loses the query
		// order, so the map's CPF order follows the set's iteration.
		for (EsocialGeradorEnvios1202QueryView item : new ArrayList<>(new HashSet<>(itens))) {
			// Items routed anywhere but S_1202 never enter the map, so a CPF with none of them
			// gets no envio.
			if (!EsocialEventosPeriodicosType.S_1202.equals(EsocialGeradorEnvios1210Utils.definirTpPgto(item.getTipoPessoaPublica(), item.getTpPrevidencia(),
					item.getTpEsocialRegimeTrabalhista(), item.getCodCategoria(), item.getTpCalculo(), null))) {
				continue;
			}
			mapItensCalculoPorCpf.computeIfAbsent(item.getCpf(), c -> new ArrayList<>()).add(item);
		}
		
		for (SrhMovimentoVerbaAlternativaModel lancamento : buscarLancamentosVerbasAlternativas(bo, codEntidade)) {
			// Each entry needs a public person; a null matrícula is a valid key and would gather
			// all such entries together.
			mapLancamentosVerbasAlternativasPorMatricula.computeIfAbsent(lancamento.getPessoaPublica().getMatricula(), m -> new ArrayList<>()).add(lancamento);
		}
	}
	
	/**
	 * Hook for subclasses: the monthly query by month, year, CPF and entity; the annual generator
	 * swaps it for a query by year.
	 */
	protected List<EsocialGeradorEnvios1202QueryView> buscarItensCalculo(EsocialS1202BO bo, Integer codEntidade) {
		return bo.buscarItensCalculoMensal(getMes(), getAno(), getCpf(), codEntidade);
	}
	
	/**
	 * Hook for subclasses; returning an empty list leaves alternative verbas out of every
	 * demonstrative.
	 */
	protected List<SrhMovimentoVerbaAlternativaModel> buscarLancamentosVerbasAlternativas(EsocialS1202BO bo, Integer codEntidade) {
		return bo.buscarLancamentoVerbasAlternativas(getMes(), getAno(), getCpf(), codEntidade);
	}

	@Override
	public List<ObjetoBaseEnvioPeriodicosEsocial> gerarEnvioEsocial() {
		for (Map.Entry<String, List<EsocialGeradorEnvios1202QueryView>> entrada : mapItensCalculoPorCpf.entrySet()) {
			// Lists are created only when an item is added, so each has a first element; its code
			// and name identify the person in the DTO.
			EsocialGeradorEnvios1202QueryView primeiro = entrada.getValue().iterator().next();
			
			S1202EnvioDTO dto = new S1202EnvioDTO(primeiro.getCodPessoa(), primeiro.getNome(), entrada.getKey(), EsocialTipoPessoaCalculoType.PESSOA);
			EvtRemun evtRmnRPPS = new EvtRemun();
			// gerarIdeEvento is called once per CPF, not once per run.
			evtRmnRPPS.setIdeEvento(gerarIdeEvento());
			IdeTrabalhador ideTrabalhador = new IdeTrabalhador();
			ideTrabalhador.setCpfTrab(entrada.getKey());
			evtRmnRPPS.setIdeTrabalhador(ideTrabalhador);
			evtRmnRPPS.setDmDev(gerarDmDev(entrada.getValue()));
			dto.setEvtRmnRPPS(evtRmnRPPS);
			
			// A CPF whose every demonstrative came out empty produces no envio.
			if (!evtRmnRPPS.getDmDev().isEmpty()) {
				envios.add(dto);
			}
		}
		return envios;
	}
	
	private List<DmDev> gerarDmDev(List<EsocialGeradorEnvios1202QueryView> itensPorCpf) {
		List<DmDev> listaDmDev = new ArrayList<>();
		
		// LinkedHashMaps keep first-seen order at each level; that order lasts only until the
		// final sort by ideDmDev.
		Map<String, Map<Integer, Map<TpCalculoType, List<EsocialGeradorEnvios1202QueryView>>>> agrupados = new LinkedHashMap<>();
		for (EsocialGeradorEnvios1202QueryView item : itensPorCpf) {
			agrupados.computeIfAbsent(item.getCodCategoria(), c -> new LinkedHashMap<>())
					.computeIfAbsent(item.getMatricula(), m -> new LinkedHashMap<>())
					.computeIfAbsent(item.getTpCalculo(), t -> new ArrayList<>()).add(item);
		}
		
		for (String codCategoria : agrupados.keySet()) {
			for (Integer matricula : agrupados.get(codCategoria).keySet()) {
				Map<TpCalculoType, List<EsocialGeradorEnvios1202QueryView>> porTipoCalculo = agrupados.get(codCategoria).get(matricula);
				for (TpCalculoType tpCalculo : porTipoCalculo.keySet()) {
					List<EsocialGeradorEnvios1202QueryView> itens = porTipoCalculo.get(tpCalculo);
					// Alternative entries join only the MENSAL group of their matrícula. A
					// matrícula with no MENSAL items here sends none of its entries, and one
					// without entries passes null.
					List<SrhMovimentoVerbaAlternativaModel> lancamentosAlternativos = TpCalculoType.MENSAL.equals(tpCalculo)
							? mapLancamentosVerbasAlternativasPorMatricula.get(matricula) : null;
					listaDmDev.addAll(gerarDemonstrativos(codCategoria, matricula, tpCalculo, itens, lancamentosAlternativos));
				}
			}
		}
		// Sorted by ideDmDev so the output order does not depend on the grouping order.
		return Ordenador.ordenarAsc(listaDmDev, new String[] { "ideDmDev" });
	}
	
	/**
	 * One demonstrative for the calculation type; empty when it has no rubric.
	 */
	protected List<DmDev> gerarDemonstrativos(String codCategoria, Integer matricula, TpCalculoType tpCalculo,
			List<EsocialGeradorEnvios1202QueryView> itens, List<SrhMovimentoVerbaAlternativaModel> lancamentosAlternativos) {
		// A demonstrative exists whenever regular items with value and verba number, or
		// alternative entries, yield at least one rubric.
		List<ItensRemun> itensRemun = gerarItensRemun(itens, lancamentosAlternativos);
		if (itensRemun.isEmpty()) {
			return new ArrayList<>();
		}
		// matriculaEsocial is taken from the first item of the group; the caller only reads the
		// fixed-size list returned.
		return Arrays.asList(montarDmDev(IdeDmDevUtils.gerarIdeDmDev(entidade.getCodEntidade(), codCategoria, tpCalculo, matricula), codCategoria, matricula,
				itens.iterator().next().getMatriculaEsocial(), itensRemun));
	}
	
	protected DmDev montarDmDev(String ideDmDev, String codCategoria, Integer matricula, String matriculaEsocial, List<ItensRemun> itensRemun) {
		RemunPerApur remunPerApur = new RemunPerApur();
		remunPerApur.setMatricula(matriculaEsocial);
		// matricula must not be null, since toString is called on it.
		remunPerApur.setMatriculaSrh(matricula.toString());
		remunPerApur.setItensRemun(Ordenador.ordenarAsc(itensRemun, new String[] { "codRubr" }));
		
		IdeEstabLotPerApur ideEstab = new IdeEstabLotPerApur();
		ideEstab.setTpInsc(EsocialTipoInscricaoType.CNPJ.getCodigoExportacao());
		ideEstab.setNrInsc(entidade.getCnpj());
		ideEstab.setRemunPerApur(Arrays.asList(remunPerApur));
		
		InfoPerApur infoPerApur = new InfoPerApur();
		infoPerApur.setIdeEstabLot(Arrays.asList(ideEstab));
		
		DmDev dmDev = new DmDev();
		dmDev.setIdeDmDev(ideDmDev);
		// "301" becomes 301; null or non-digit text leaves codCateg unset.
		if (codCategoria != null && codCategoria.matches("\\d+")) {
			dmDev.setCodCateg(new BigInteger(codCategoria));
		}
		dmDev.setInfoPerApur(infoPerApur);
		return dmDev;
	}
	
	protected List<ItensRemun> gerarItensRemun(List<EsocialGeradorEnvios1202QueryView> itens, List<SrhMovimentoVerbaAlternativaModel> lancamentosAlternativos) {
		List<ItensRemun> itensRemun = new ArrayList<>();
		for (EsocialGeradorEnvios1202QueryView item : itens) {
			// Items without value or verba number are skipped, so a group made only of these, with
			// no alternative entries, gives no demonstrative.
			if (item.getValor() == null || item.getNrVerba() == null) {
				continue;
			}
			ItensRemun itemRemun = new ItensRemun();
			// The verba number as text is the rubric code, e.g. 120 becomes "120".
			itemRemun.setCodRubr(item.getNrVerba().toString());
			itemRemun.setIdeTabRubr(item.getTabelaRubrica());
			itemRemun.setVrRubr(item.getValor());
			itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);
			itensRemun.add(itemRemun);
		}
		// Repeated rubrics among the regular items are merged before alternatives are added, so
		// they are never combined with an alternative item.
		itensRemun = EsocialUtils.somarVerbasDuplicadas(itensRemun);
		
		if (lancamentosAlternativos != null) {
			List<ItensRemun> alternativos = new ArrayList<>();
			for (SrhMovimentoVerbaAlternativaModel lancamento : lancamentosAlternativos) {
				ItensRemun itemRemun = new ItensRemun();
				// No null guard here: each entry must have an alternative verba with a number.
				itemRemun.setCodRubr(EsocialGeradorEnvios1200Utils.gerarNrVerbaAlternativa(lancamento.getVerbaAlternativa().getNrVerbaAlternativa().toString()));
				itemRemun.setIdeTabRubr(lancamento.getVerbaAlternativa().getTabelaRubrica());
				itemRemun.setVrRubr(lancamento.getValor());
				itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);
				alternativos.add(itemRemun);
			}
			// Alternative items are summed among themselves and appended after the regular ones;
			// montarDmDev then sorts the whole list by codRubr.
			itensRemun.addAll(EsocialGeradorEnvios1200Utils.somarVerbasInformativasDuplicadas(alternativos));
		}
		return itensRemun;
	}
}
