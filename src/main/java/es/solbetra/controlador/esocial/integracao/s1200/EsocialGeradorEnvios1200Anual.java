/*
 * Builds the annual S-1200 DTOs, one per CPF. carregarDados reads the December calculation items
 * from the regular and intern queries, removes duplicates, and keeps only the two annual
 * calculation types, grouped by CPF. It also loads the public persons and the molestia grave data.
 * gerarEnvioEsocial then goes through the CPFs, builds one EvtRemun for each and appends the DTO
 * to the inherited envios list. Every call appends again.
 */
package es.solbetra.controlador.esocial.integracao.s1200;

import es.brucutu.utils.sort.Ordenador;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.business.esocial.EsocialBO;
import es.solbetra.business.esocial.periodicos.EsocialS1200BO;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.GeradorEnviosPeriodicos;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.ObjetoBaseEnvioPeriodicosEsocial;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.controlador.esocial.integracao.utils.IdeDmDevUtils;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.ItensRemun;
import es.solbetra.controlador.esocial.integracao.vos.pessoa.MolestiaGraveEsocialVO;
import es.solbetra.controlador.esocial.integracao.vos.s1200.DmDev;
import es.solbetra.controlador.esocial.integracao.vos.s1200.EvtRemun;
import es.solbetra.controlador.esocial.integracao.vos.s1200.IdeEstabLotPerApur;
import es.solbetra.controlador.esocial.integracao.vos.s1200.IdeTrabalhador;
import es.solbetra.controlador.esocial.integracao.vos.s1200.InfoPerApur;
import es.solbetra.controlador.esocial.integracao.vos.s1200.RemunPerApur;
import es.solbetra.controlador.esocial.integracao.vos.s1200.S1200EnvioDTO;
import es.solbetra.model.esocial.types.geral.EsocialTipoApuracaoIRType;
import es.solbetra.model.esocial.types.geral.EsocialTipoInscricaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoPessoaCalculoType;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the annual S-1200 envios (apuração anual, the 13th salary) of the year: the items of the
 * 2nd installment of the 13th salary and of its complement calculated in December, read as the
 * monthly S-1200 reads the December items, one demonstrative per category, matrícula and
 * calculation type, with the rubric codes of the monthly event. carregarDados must run first.
 */
public class EsocialGeradorEnvios1200Anual extends GeradorEnviosPeriodicos {
	
	/**
	 * Every query uses this month, whatever month was passed to the constructor.
	 */
	private static final Integer DEZEMBRO = 12;
	private static final List<TpCalculoType> TIPOS_CALCULO_ANUAL = Arrays.asList(TpCalculoType.DECIMO_2A_PARCELA, TpCalculoType.DECIMO_2A_PARCELA_COMP);
	
	private EntidadeModel entidade;
	/**
	 * LinkedHashMap keeps the CPFs in the order the queries returned them, and the envios follow
	 * that order.
	 */
	private Map<String, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoPorCpf = new LinkedHashMap<>();
	private Map<SrhPessoaFisicaModel, List<SrhPessoaPublicaModel>> mapPessoaPublicaPorPessoaFisica;
	private Map<Integer, MolestiaGraveEsocialVO> mapMolestiaGraveEsocialPorIdPessoaPublica;

	public EsocialGeradorEnvios1200Anual(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, String cpf) {
		super(mes, ano, tipoApuracao, cpf);
	}

	@Override
	public void carregarDados(Conexao conexao, Integer codEntidade) {
		// The entity supplies the CNPJ for nrInsc and the code used inside each ideDmDev.
		entidade = conexao.buscar(EntidadeModel.class, codEntidade);
		EsocialS1200BO bo = new EsocialS1200BO(conexao);
		
		List<EsocialGeradorEnvios1200QueryView> itens = new ArrayList<>();
		itens.addAll(bo.buscarItensCalculoComVerbas(DEZEMBRO, getAno(), getCpf(), codEntidade));
		itens.addAll(bo.buscarItensCalculoComVerbasEstagiario(DEZEMBRO, getAno(), getCpf(), codEntidade));
		// Duplicates are removed from the combined regular and intern results before filtering.
		// Items of any other calculation type are dropped here.
		for (EsocialGeradorEnvios1200QueryView item : EsocialGeradorEnvios1200Utils.garantirQueNaoExisteItemDuplicado(itens)) {
			if (TIPOS_CALCULO_ANUAL.contains(item.getTpCalculo())) {
				mapItensCalculoPorCpf.computeIfAbsent(item.getCpf(), c -> new ArrayList<>()).add(item);
			}
		}
		
		// The list is copied so the intern results can be appended to it.
		List<SrhPessoaPublicaModel> pessoasPublicas = new ArrayList<>(bo.buscarDadosPessoaPublica(DEZEMBRO, getAno(), getCpf(), codEntidade));
		pessoasPublicas.addAll(bo.buscarDadosPessoaPublicaEstagiario(DEZEMBRO, getAno(), getCpf(), codEntidade));
		mapPessoaPublicaPorPessoaFisica = EsocialGeradorEnvios1200Utils.agruparPessoaPublicaPorPessoaFisica(pessoasPublicas);
		
		// This map is keyed by public person id and decides, item by item, whether the molestia
		// grave rubric code applies.
		mapMolestiaGraveEsocialPorIdPessoaPublica = EsocialUtils.agruparMolestiaGravePorIdPessoaPublica(new EsocialBO().buscarAposentadoPensionistaMolestiaGrave(conexao, codEntidade));
	}

	@Override
	public List<ObjetoBaseEnvioPeriodicosEsocial> gerarEnvioEsocial() {
		for (Map.Entry<String, List<EsocialGeradorEnvios1200QueryView>> entrada : mapItensCalculoPorCpf.entrySet()) {
			// A CPF with items but no matching public person produces no envio.
			SrhPessoaFisicaModel pessoaFisica = EsocialGeradorEnvios1200Utils.recuperarPessoaFisicaPorCpf(entrada.getKey(), mapPessoaPublicaPorPessoaFisica);
			if (pessoaFisica == null) {
				continue;
			}
			List<DmDev> listaDmDev = gerarDmDev(entrada.getValue());
			// For example, a CPF whose items all have a null value yields no DmDev and is skipped.
			if (listaDmDev.isEmpty()) {
				continue;
			}
			
			IdeTrabalhador ideTrabalhador = new IdeTrabalhador();
			ideTrabalhador.setCpfTrab(entrada.getKey());
			EvtRemun evtRemun = new EvtRemun();
			evtRemun.setIdeEvento(gerarIdeEvento());
			evtRemun.setIdeTrabalhador(ideTrabalhador);
			evtRemun.setDmDev(listaDmDev);
			
			S1200EnvioDTO dto = new S1200EnvioDTO(pessoaFisica.getCodPessoa(), pessoaFisica.getNome(), entrada.getKey(), EsocialTipoPessoaCalculoType.PESSOA);
			dto.setEvtRemun(evtRemun);
			envios.add(dto);
		}
		return envios;
	}
	
	/**
	 * Groups the items by category, then by matrícula, then by calculation type. Each leaf group
	 * with at least one usable item becomes one DmDev. For example, two matrículas in the same
	 * category, each with the 2nd installment and its complement, give four DmDev, sorted by
	 * ideDmDev at the end.
	 */
	private List<DmDev> gerarDmDev(List<EsocialGeradorEnvios1200QueryView> itensPorCpf) {
		List<DmDev> listaDmDev = new ArrayList<>();
		Map<String, List<EsocialGeradorEnvios1200QueryView>> porCategoria = EsocialGeradorEnvios1200Utils.agruparItensCalculoPorCodCategoria(itensPorCpf);
		for (String codCategoria : porCategoria.keySet()) {
			Map<Integer, List<EsocialGeradorEnvios1200QueryView>> porMatricula = EsocialGeradorEnvios1200Utils.agruparItensCalculoPorMatricula(porCategoria.get(codCategoria));
			for (Integer matricula : porMatricula.keySet()) {
				Map<TpCalculoType, List<EsocialGeradorEnvios1200QueryView>> porTipo = EsocialGeradorEnvios1200Utils.agruparItensCalculoPorTipoCalculo(porMatricula.get(matricula));
				for (TpCalculoType tpCalculo : porTipo.keySet()) {
					List<EsocialGeradorEnvios1200QueryView> itens = porTipo.get(tpCalculo);
					List<ItensRemun> itensRemun = gerarItensRemun(tpCalculo, itens);
					if (itensRemun.isEmpty()) {
						continue;
					}
					RemunPerApur remunPerApur = new RemunPerApur();
					// The eSocial matrícula comes from the group's first item. The group is not
					// empty, since it produced items.
					remunPerApur.setMatricula(itens.iterator().next().getMatriculaEsocial());
					remunPerApur.setMatriculaSrh(matricula.toString());
					// Items are sorted by rubric code within each remuneration block.
					remunPerApur.setItensRemun(Ordenador.ordenarAsc(itensRemun, new String[] { "codRubr" }));
					
					IdeEstabLotPerApur ideEstabLot = new IdeEstabLotPerApur();
					// The establishment is always the entity's own CNPJ.
					ideEstabLot.setTpInsc(EsocialTipoInscricaoType.CNPJ.getCodigoExportacao());
					ideEstabLot.setNrInsc(entidade.getCnpj());
					ideEstabLot.setRemunPerApur(Arrays.asList(remunPerApur));
					
					InfoPerApur infoPerApur = new InfoPerApur();
					infoPerApur.setIdeEstabLot(Arrays.asList(ideEstabLot));
					
					DmDev dmDev = new DmDev();
					dmDev.setIdeDmDev(IdeDmDevUtils.gerarIdeDmDev(entidade.getCodEntidade(), codCategoria, tpCalculo, matricula));
					// The category is set only when the code is all digits, so "101" becomes 101.
					// A null or non-numeric code leaves codCateg unset, but the code still goes
					// into ideDmDev.
					if (codCategoria != null && codCategoria.matches("\\d+")) {
						dmDev.setCodCateg(new BigInteger(codCategoria));
					}
					dmDev.setInfoPerApur(infoPerApur);
					listaDmDev.add(dmDev);
				}
			}
		}
		return Ordenador.ordenarAsc(listaDmDev, new String[] { "ideDmDev" });
	}
	
	private List<ItensRemun> gerarItensRemun(TpCalculoType tpCalculo, List<EsocialGeradorEnvios1200QueryView> itens) {
		List<ItensRemun> itensRemun = new ArrayList<>();
		for (EsocialGeradorEnvios1200QueryView item : itens) {
			// An item without a value adds nothing. A group made only of such items produces no
			// DmDev.
			if (item.getValor() == null) {
				continue;
			}
			boolean molestiaGrave = EsocialUtils.ehAposentadoOuPensionistaComMolestiaGrave(item, mapMolestiaGraveEsocialPorIdPessoaPublica);
			ItensRemun itemRemun = new ItensRemun();
			// The rubric code depends on the calculation type and on the molestia grave status
			// found for the item.
			itemRemun.setCodRubr(EsocialGeradorEnvios1200Utils.gerarCodRubr(tpCalculo, item, molestiaGrave));
			itemRemun.setIdeTabRubr(item.getTabelaRubrica());
			itemRemun.setVrRubr(item.getValor());
			// Every item is marked with the NORMAL IR apuração, whatever its rubric.
			itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);
			itensRemun.add(itemRemun);
		}
		// The caller builds a DmDev only when this returned list, not the raw one, is non-empty.
		return EsocialUtils.somarVerbasDuplicadas(itensRemun);
	}
}
