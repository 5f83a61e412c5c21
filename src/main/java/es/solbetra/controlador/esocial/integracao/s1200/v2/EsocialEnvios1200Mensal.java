/*
 * Builds the monthly S-1200 remuneration events for every CPF in the map it is given and returns
 * one DTO per CPF that ends up with at least one demonstrative. gerarEnvios filters each CPF's
 * calculation items and then builds an EvtRemun. That event carries the shared ideEvento, an
 * IdeTrabalhador with other-employer and judicial-process data, and a DmDev list. gerarDmDev
 * groups the items by category, then by matricula, then by calculation type. It emits one DmDev
 * per group with regular items, plus daily-allowance demonstratives gathered per matricula. Every
 * step reads the inherited maps, entidade and competence year/month, which must be loaded before
 * gerarEnvios is called. Item values come from obterValor, which prorates base-calculation items
 * by the sick-leave days that the entity did not pay.
 */
package es.solbetra.controlador.esocial.integracao.s1200.v2;

import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.sort.Ordenador;
import es.solbetra.business.calculo.bean.AfastamentosCalc;
import es.solbetra.controlador.esocial.integracao.s1200.EsocialGeradorEnvios1200QueryView;
import es.solbetra.controlador.esocial.integracao.s1200.EsocialGeradorEnvios1200Utils;
import es.solbetra.controlador.esocial.integracao.utils.EsocialQuantidadeDiasAfastamento;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.controlador.esocial.integracao.utils.IdeDmDevUtils;
import es.solbetra.controlador.esocial.integracao.utils.VerbaAlternativaUtils;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.IdeEvento;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.InfoAgNocivo;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.InfoMV;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.ItensRemun;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.ProcJudTrab;
import es.solbetra.controlador.esocial.integracao.vos.s1200.DmDev;
import es.solbetra.controlador.esocial.integracao.vos.s1200.EvtRemun;
import es.solbetra.controlador.esocial.integracao.vos.s1200.IdeEstabLotPerApur;
import es.solbetra.controlador.esocial.integracao.vos.s1200.IdeTrabalhador;
import es.solbetra.controlador.esocial.integracao.vos.s1200.InfoPerApur;
import es.solbetra.controlador.esocial.integracao.vos.s1200.RemunOutrEmpr;
import es.solbetra.controlador.esocial.integracao.vos.s1200.RemunPerApur;
import es.solbetra.controlador.esocial.integracao.vos.s1200.S1200EnvioDTO;
import es.solbetra.model.SrhVerbaProcessoModel;
import es.solbetra.model.esocial.types.geral.EsocialGrauExposicaoType;
import es.solbetra.model.esocial.types.geral.EsocialIndicadorDescontoContribuicaoPrevidenciariaType;
import es.solbetra.model.esocial.types.geral.EsocialTipoApuracaoIRType;
import es.solbetra.model.esocial.types.geral.EsocialTipoInscricaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoPessoaCalculoType;
import es.solbetra.model.exportacao.sefip.SrhOcorrenciaSefipModel;
import es.solbetra.model.lancamento.SrhOutrasContribuicoesModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.util.BigDecimalUtil;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialNaturezaRubrica;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Responsável pela geração dos envios dos eventos S-1200 mensal.
 */
public class EsocialEnvios1200Mensal extends EsocialGeradorEnvios1200Dados {
	
	/**
	 * The same reference is placed on every EvtRemun this instance builds, so all generated events
	 * share one event identification.
	 */
	private IdeEvento ideEvento;
	
	/**
	 * The inherited maps, entidade, parameters and competence getters used below come from
	 * dadosCarregados through the parent constructor; this class only adds the event
	 * identification.
	 */
	public EsocialEnvios1200Mensal(IdeEvento ideEvento, EsocialGeradorEnvios1200Dados dadosCarregados) {
		super(dadosCarregados);
		this.ideEvento = ideEvento;
	}
	
	/**
	 * Responsável pelo gerenciamento da montagem.
	 * @param mapItensCalculoPorCpf
	 * @return
	 */
	public List<S1200EnvioDTO> gerarEnvios(Map<String, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoPorCpf) {
		// Each key of the input map yields at most one DTO. A CPF is dropped when either filter
		// empties its items or when no demonstrative survives, so an empty map gives an empty
		// list.
		List<S1200EnvioDTO> listaEnviosGerados = new ArrayList<S1200EnvioDTO>();
		
		for(String cpf : mapItensCalculoPorCpf.keySet()) {
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf = mapItensCalculoPorCpf.get(cpf);
			// The person record found here is also the key for the public-person lookups that both
			// filters below receive.
			SrhPessoaFisicaModel pessoaFisica =  EsocialGeradorEnvios1200UtilsV2.recuperarPessoaFisicaPorCpf(cpf, mapPessoaPublicaPorPessoaFisica);
			
			// The filters are chained: each one receives the list returned by the previous one.
			// The empty check after each filter skips the CPF before any DTO or event is built.
			itensCalculoViewPorCpf = EsocialGeradorEnvios1200UtilsV2.removerItensCalculoDeRescisaoERescisaoComplementarQueNaoForemDeCltSemVinvuloComCategoriaDiferente721(
					itensCalculoViewPorCpf, mapPessoaPublicaPorPessoaFisica.get(pessoaFisica), mapRescisoesPorMatricula);
			if(itensCalculoViewPorCpf.isEmpty()) {
				continue;
			}

			// This second filter works on the list left by the first one, using the sick-leave
			// absences per matricula from the parent.
			itensCalculoViewPorCpf = EsocialGeradorEnvios1200UtilsV2.removerItensCalculoVerbaBaseCalculoMatriculaSemAfastamentoDoenca(
					itensCalculoViewPorCpf, mapPessoaPublicaPorPessoaFisica.get(pessoaFisica), getMapAfastamentosPorMatricula());
			if(itensCalculoViewPorCpf.isEmpty()) {
				continue;
			}
			
			// Every DTO from this generator is typed as PESSOA and carries the person's code and
			// name along with the CPF key.
			S1200EnvioDTO dto = new S1200EnvioDTO(pessoaFisica.getCodPessoa(), pessoaFisica.getNome(), cpf, EsocialTipoPessoaCalculoType.PESSOA);
			dto.setEvtRemun(gerarEvtRemun(pessoaFisica, itensCalculoViewPorCpf));
			
			// Se não tiver al menos um demonstrativo, será desconsiderado.
			if(EsocialGeradorEnvios1200UtilsV2.possuiDemonstrativoDeValoresDevidos(dto)) {
				listaEnviosGerados.add(dto);
			}
		}
		return listaEnviosGerados;
	}

	/**
	 * Método responsável por montar o objeto principal. 
	 * @param pessoaFisica
	 * @param itensCalculoViewPorCpf
	 * @return
	 */
	private EvtRemun gerarEvtRemun(SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf) {
		// The worker identification and the demonstratives both read the same filtered item list;
		// neither builder replaces it.
		EvtRemun evtRemun = new EvtRemun();
		
		evtRemun.setIdeEvento(ideEvento);
		evtRemun.setIdeTrabalhador(gerarIdeTrabalhador(pessoaFisica, itensCalculoViewPorCpf));
		evtRemun.setDmDev(gerarDmDev(pessoaFisica, itensCalculoViewPorCpf));
		
		return evtRemun;
	}

	
	/**
	 * Responsável pela montagem do atributo IdeTrabalhador.
	 * @param pessoaFisica
	 * @param itensCalculoViewPorCpf
	 * @return
	 */
	private IdeTrabalhador gerarIdeTrabalhador(SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf) {
		// The CPF set here and passed to the helpers is read from the person record, not taken
		// from the map key used in gerarEnvios.
		IdeTrabalhador ideTrabalhador = new IdeTrabalhador();
		
		ideTrabalhador.setCpfTrab(pessoaFisica.getCpf());
		ideTrabalhador.setInfoMV(gerarInfoMV(pessoaFisica.getCpf(),itensCalculoViewPorCpf));
		ideTrabalhador.setProcJudTrab(gerarProcJudTrab(pessoaFisica.getCpf()));
		
		return ideTrabalhador;
	}
	
	
	/**
	 * Responsável pela montagem do atributo infoMV.
	 * @param itensCalculoViewPorCpf
	 * @return
	 */
	private InfoMV gerarInfoMV(String cpf, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf) {
		// Without other employment links for the CPF the method returns null, so the event carries
		// no infoMV at all.
		List<SrhOutrasContribuicoesModel> listaOutrosVinculosPorCpf = mapOutrosVinculosPorCpf.get(cpf);
		if(listaOutrosVinculosPorCpf == null || listaOutrosVinculosPorCpf.isEmpty()) {
			return null;
		}
		
		InfoMV infoMV = new InfoMV();
		
		// The indicator depends only on items of nature 9201. If such an item exists in a MENSAL
		// or a RESCISAO calculation the indicator is OPCAO_2; otherwise, for example when the only
		// 9201 item is in a 13th-salary calculation, it is OPCAO_3.
		if(EsocialGeradorEnvios1200UtilsV2.possuiVerba(EsocialNaturezaRubrica.COD_9201, TpCalculoType.MENSAL, itensCalculoViewPorCpf) 
				||
				EsocialGeradorEnvios1200UtilsV2.possuiVerba(EsocialNaturezaRubrica.COD_9201, TpCalculoType.RESCISAO, itensCalculoViewPorCpf)) {
			
			infoMV.setIndMV(EsocialIndicadorDescontoContribuicaoPrevidenciariaType.OPCAO_2);
			
		} else {
			
			infoMV.setIndMV(EsocialIndicadorDescontoContribuicaoPrevidenciariaType.OPCAO_3);
		}
		
		// One RemunOutrEmpr is added per other link, always with CNPJ as inscription type and the
		// link's base value as remuneration.
		infoMV.setRemunOutrEmpr(new ArrayList<RemunOutrEmpr>());
		for (SrhOutrasContribuicoesModel outroVinculo : listaOutrosVinculosPorCpf) {
			RemunOutrEmpr remunOutrEmpr = new RemunOutrEmpr();
			
			remunOutrEmpr.setTpInsc(EsocialTipoInscricaoType.CNPJ.getCodigoExportacao());
			remunOutrEmpr.setNrInsc(outroVinculo.getEmpregador().getCnpj());		
			remunOutrEmpr.setVlrRemunOE(outroVinculo.getVlBase());
			
			if(outroVinculo.getCategoriaTrabalhador() != null) {
				// The category value is parsed with new BigInteger, which throws
				// NumberFormatException if it is not an integer string; links with no category
				// leave codCateg unset.
				remunOutrEmpr.setCodCateg(new BigInteger(outroVinculo.getCategoriaTrabalhador().getValor()));
			}
			
			infoMV.getRemunOutrEmpr().add(remunOutrEmpr);
		}

		return infoMV;
	}
	
	
	/**
	 * Responsáel por gerar a lista de procesos associados a verba para o atributo procJudTrab.
	 * @param cpf
	 * @return
	 */
	private List<ProcJudTrab> gerarProcJudTrab(String cpf) {
		// A CPF with no entry in the map returns null right away. An existing but empty set
		// reaches the empty check below and also returns null.
		Set<SrhVerbaProcessoModel> setVerbaProcessos = mapVerbaProcessoPorCpf.get(cpf);
		if(setVerbaProcessos == null) {
			return null;
		}
		
		List<ProcJudTrab> listaProcJudTrab = new ArrayList<ProcJudTrab>();
		ProcJudTrab procJudTrab;
		// Each process linked to a rubric of this CPF becomes one ProcJudTrab. The list follows
		// the set's iteration order, so its order is not fixed.
		for(SrhVerbaProcessoModel verbaProcesso : setVerbaProcessos) {
			procJudTrab = new ProcJudTrab();
			procJudTrab.setCodSusp(EsocialGeradorEnvios1200UtilsV2.recuperarCodSusp(verbaProcesso));
			procJudTrab.setNrProcJud(verbaProcesso.getProcesso().getNumero());
			procJudTrab.setTpTrib(EsocialGeradorEnvios1200UtilsV2.recuperarTipoIncidencia(verbaProcesso.getTipoIncidencia()));
			listaProcJudTrab.add(procJudTrab);
		}
		
		if(listaProcJudTrab.isEmpty()) {
			return null;
		}
		
		return listaProcJudTrab;
	}
	

	/**
	 * Método responsável por montar o atributo dmDev. 
	 * @param pessoaFisica
	 * @param itensCalculoViewPorCpf
	 * @return
	 */
	private List<DmDev> gerarDmDev(SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf) {
		
		// Daily-allowance items are taken out of each calculation-type group and accumulated per
		// matricula. Once all of that matricula's calculation types are done, those items are
		// emitted together as separate demonstratives.
		List<DmDev> listaDmDev = new ArrayList<DmDev>();
		
		Map<String, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorCodCategoria = 
			EsocialGeradorEnvios1200UtilsV2.agruparItensCalculoPorCodCategoria(itensCalculoViewPorCpf);

		// Agrupando por categoria
		for(String codCategoria : mapItensCalculoViewPorCodCategoria.keySet()) {
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCategoria = mapItensCalculoViewPorCodCategoria.get(codCategoria);
			
			Map<Integer, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorMatricula= 
				EsocialGeradorEnvios1200UtilsV2.agruparItensCalculoPorMatricula(itensCalculoViewPorCategoria);
			
			// Agrupando por matrícula
			for(Integer matricula : mapItensCalculoViewPorMatricula.keySet()) {
				
				// A matricula whose termination falls before the start of the third phase is
				// skipped entirely, including its daily-allowance demonstratives.
				if(EsocialUtils.rescisaoAnteriorDataInicioTerceiraFase(mapRescisoesPorMatricula.get(matricula))) {
					continue;
				}
				
				List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorMatricula = mapItensCalculoViewPorMatricula.get(matricula);
					
				Map<TpCalculoType, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorTpCalculo= 
					EsocialGeradorEnvios1200UtilsV2.agruparItensCalculoPorTipoCalculo(itensCalculoViewPorMatricula);
				
				
				//Recupera as verbas alternativas e recuperar verbas diárias, se possível, como parâmetros.
				Set<SrhMovimentoVerbaAlternativaModel> 	listaLancamentosVerbasDiariasAlternativa 	= new HashSet<SrhMovimentoVerbaAlternativaModel>();
				// Both sets live for one matricula and fill up across its calculation types. The
				// same alternative entries are added on each pass, and the sets keep only one copy
				// of each as judged by equals.
				Set<EsocialGeradorEnvios1200QueryView>  listaLancamentosVerbasDiariasNormal 		= new HashSet<EsocialGeradorEnvios1200QueryView>();
				
				List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo = new ArrayList<EsocialGeradorEnvios1200QueryView>();
				
					// Agrupando por tipo de folha
					for(TpCalculoType tpCalculo : mapItensCalculoViewPorTpCalculo.keySet()) {
						
						// A complementary termination calculation is reported only when the
						// matricula has a termination in the competence being processed; otherwise
						// its items are ignored.
						if(TpCalculoType.RESCISAO_COMPLEMENTAR.equals(tpCalculo)
							&& (!EsocialUtils.possuiRescisaoNaCompetenciaDeProcessamento(mapRescisoesPorMatricula.get(matricula)))) {
							continue;
						}
						
						itensCalculoViewPorTipoCalculo = mapItensCalculoViewPorTpCalculo.get(tpCalculo);
						
						
						// The alternative entries are read per matricula, not per calculation
						// type. The split helper returns the non-daily entries at index 0 and the
						// daily ones at index 1. The filtering by calculation type happens later,
						// in gerarRemunPerApur.
						List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas = mapLancamentosVerbasAlternativasPorMatricula.get(matricula);
						// Separando verbas alternativas diárias de não diárias
						List<Set<SrhMovimentoVerbaAlternativaModel>> separarVerbasAlterativasDiariasENaoDiarias = 
							VerbaAlternativaUtils.separarVerbasAlternativasNaoDiariasEDiarias(listaLancamentosVerbasAlternativas);
						// Trocando a lista com verbas alternativas que nâo são diarias
						listaLancamentosVerbasAlternativas = new ArrayList<SrhMovimentoVerbaAlternativaModel>(separarVerbasAlterativasDiariasENaoDiarias.get(0));
						// Separar os lançamentos que possuem verbas diarias associadas.
						listaLancamentosVerbasDiariasAlternativa.addAll(separarVerbasAlterativasDiariasENaoDiarias.get(1));
					
						
						// Separando verbas normais diárias de não diárias
						List<Set<EsocialGeradorEnvios1200QueryView>> separarVerbasNormalDiariasENaoDiarias = 
							EsocialGeradorEnvios1200UtilsV2.separarVerbasNaoDiariasEDiarias(itensCalculoViewPorTipoCalculo);
						// Trocando a lista com verbas que nâo são diarias
						itensCalculoViewPorTipoCalculo = new ArrayList<EsocialGeradorEnvios1200QueryView>(separarVerbasNormalDiariasENaoDiarias.get(0));
						// Separar os lançamentos que possuem verbas diarias associadas.
						listaLancamentosVerbasDiariasNormal.addAll(separarVerbasNormalDiariasENaoDiarias.get(1));
						
						
							// There is one DmDev per category, calculation type and matricula. Its
							// identifier combines the entity code with those three keys, so two
							// calculation types of one matricula never share an identifier.
							DmDev dmDev = new DmDev();
							dmDev.setIdeDmDev(IdeDmDevUtils.gerarIdeDmDev(entidade.getCodEntidade(), codCategoria, tpCalculo, matricula));
							
							// The category key is parsed with new BigInteger, so a non-numeric
							// category code would throw here.
							dmDev.setCodCateg(new BigInteger(codCategoria));
							
							dmDev.setInfoPerApur(gerarInfoPerApur(pessoaFisica, itensCalculoViewPorTipoCalculo, matricula, 
									tpCalculo, listaLancamentosVerbasAlternativas));
							
							// A DmDev is kept only when its infoPerApur has remuneration items.
							// This drops a calculation type whose items were all daily or all had
							// non-positive values.
							if(EsocialGeradorEnvios1200UtilsV2.possuiItensRemuneracao(dmDev.getInfoPerApur())) {
								listaDmDev.add(dmDev);
							}
					}
				// This runs once per matricula after the calculation-type loop, so the daily
				// demonstratives use everything accumulated from all of that matricula's types.
				SrhPessoaPublicaModel pessoaPublica =  EsocialGeradorEnvios1200UtilsV2.recuperarPessoaPublica(pessoaFisica, matricula, mapPessoaPublicaPorPessoaFisica);
				// The matricula sent for daily demonstratives is read from the full item list of
				// the matricula, which still includes the daily items removed from the per-type
				// lists.
				String matriculaEsocial = EsocialGeradorEnvios1200UtilsV2.recuperarMatriculaEsocial(itensCalculoViewPorMatricula);
				List<DmDev> listaDemonstrativos = EsocialGeradorEnvios1200UtilsV2.montarIdeDmDevDiarias(
						listaLancamentosVerbasDiariasAlternativa,
						getMapDiariasPorCpf().get(pessoaFisica.getCpf()), 
						listaLancamentosVerbasDiariasNormal, 
						entidade.getCnpj(), 
						entidade.getCodEntidade(), 
						codCategoria, 
						matricula, 
						matriculaEsocial,
						pessoaPublica);
				listaDmDev.addAll(listaDemonstrativos);
			}
			
		}
		
		// When nothing survives, the result is null instead of an empty list; gerarEnvios then
		// relies on possuiDemonstrativoDeValoresDevidos to drop the DTO.
		if(listaDmDev.isEmpty()) {
			return null;
		}
		
		// Ordenador sorts by the property named ideDmDev, so the demonstratives from the regular
		// path and the daily path end up in one ascending sequence.
		return Ordenador.ordenarAsc(listaDmDev, new String[]{"ideDmDev"});
	}
	
	/**
	 * Responsável por montagem do atributo infoPerApur.
	 * @param pessoaFisica
	 * @param itensCalculoViewPorTipoCalculo
	 * @param matricula
	 * @param tpCalculo
	 * @param listaLancamentosVerbasAlternativas
	 * @return
	 */
	private InfoPerApur gerarInfoPerApur(
			SrhPessoaFisicaModel pessoaFisica, 
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo, 
			Integer matricula, TpCalculoType tpCalculo, List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas) {
		// infoPerApur only wraps the establishment list; all the data comes from gerarIdeEstabLot.
		InfoPerApur infoPerApur = new InfoPerApur();
		
		infoPerApur.setIdeEstabLot(gerarIdeEstabLot(pessoaFisica, itensCalculoViewPorTipoCalculo, matricula, tpCalculo, listaLancamentosVerbasAlternativas));
		
		return infoPerApur;
	}
	private List<IdeEstabLotPerApur> gerarIdeEstabLot(SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo, 
			Integer matricula, TpCalculoType tpCalculo, List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas) {
		
		// There is always exactly one establishment entry, identified by the entity's CNPJ.
		// Arrays.asList returns a fixed-size list, so callers cannot add to it.
		IdeEstabLotPerApur ideEstabLot = new IdeEstabLotPerApur();
		ideEstabLot.setTpInsc(EsocialTipoInscricaoType.CNPJ.getCodigoExportacao());
		
		ideEstabLot.setNrInsc(entidade.getCnpj());
		
		ideEstabLot.setRemunPerApur(gerarRemunPerApur(pessoaFisica, itensCalculoViewPorTipoCalculo, matricula, tpCalculo, listaLancamentosVerbasAlternativas));
		
		return Arrays.asList(ideEstabLot);
	}

	
	/**
	 * Responsável pela montagem do atributo remunPerApur.
	 * @param pessoaFisica
	 * @param itensCalculoViewPorTipoCalculo
	 * @param matricula
	 * @param listaLancamentosVerbasAlternativas
	 * @param tpCalculo
	 * @return
	 */
	private List<RemunPerApur> gerarRemunPerApur(SrhPessoaFisicaModel pessoaFisica, 
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo, 
			Integer matricula, TpCalculoType tpCalculo, List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas) {
		
		List<RemunPerApur> listaRemunPerApur = new ArrayList<RemunPerApur>();
		List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativasPorTpCalculo = new ArrayList<SrhMovimentoVerbaAlternativaModel>();
		// For a regular calculation type only the alternative entries of that same type are passed
		// on. For DIARIAS the whole list is passed unchanged, and it may be null.
		if(!TpCalculoType.DIARIAS.equals(tpCalculo)) {
			if(listaLancamentosVerbasAlternativas != null && listaLancamentosVerbasAlternativas.size() > 0) {
				for(SrhMovimentoVerbaAlternativaModel movVerbaAlt : listaLancamentosVerbasAlternativas) {
					if(movVerbaAlt.getTipoCalculo().equals(tpCalculo)) {
						listaLancamentosVerbasAlternativasPorTpCalculo.add(movVerbaAlt);
					}
				}
			}
		}else {
			listaLancamentosVerbasAlternativasPorTpCalculo = listaLancamentosVerbasAlternativas;
		}
		
		
	
		// Pessoa pública.
		SrhPessoaPublicaModel pessoaPublica =  EsocialGeradorEnvios1200UtilsV2.recuperarPessoaPublica(pessoaFisica, matricula, mapPessoaPublicaPorPessoaFisica);
		
		
		RemunPerApur remunPerApur = new RemunPerApur();
		// The reported matricula comes from the items, while matriculaSrh keeps the internal
		// numeric matricula as text.
		remunPerApur.setMatricula(EsocialGeradorEnvios1200UtilsV2.recuperarMatriculaEsocial(itensCalculoViewPorTipoCalculo));
		remunPerApur.setMatriculaSrh(matricula.toString());
		
		remunPerApur.setItensRemun(gerarItensRemun(itensCalculoViewPorTipoCalculo, listaLancamentosVerbasAlternativasPorTpCalculo, tpCalculo));
		remunPerApur.setInfoAgNocivo(gerarInfoAgNocivo(pessoaPublica));
		
		// Adicionando todos os itens.
		listaRemunPerApur.add(remunPerApur);
		
		if(listaRemunPerApur.isEmpty()) {
			return null;
		}
		return listaRemunPerApur;
	}
	
	/**
	 * Responsável pela montagem do atributo infoAgNocivo.
	 * @param pessoaPublica
	 * @return
	 */
	private InfoAgNocivo gerarInfoAgNocivo(SrhPessoaPublicaModel pessoaPublica) {
		// Returns null when the public person is not eligible or when no exposure grade can be
		// derived from its SEFIP occurrence. In either case infoAgNocivo is omitted.
		if(!EsocialGeradorEnvios1200UtilsV2.deveGerarInfoAgNocivo(pessoaPublica)) {
			return null;
		}
		
		// Vai conter o Grau de exposição característica da função, atividade ou condição de trabalho para fins de aplicação da redução da alíquota da contribuição previdenciária.
		SrhOcorrenciaSefipModel ocorrenciaSefipModel = pessoaPublica.getOcorrencia();
		
		EsocialGrauExposicaoType grauExposicaoType = EsocialGeradorEnvios1200UtilsV2.recuperarGrauExposicao(ocorrenciaSefipModel);
		
		if(grauExposicaoType == null) {
			return null;
		}
		
		InfoAgNocivo infoAgNocivo = new InfoAgNocivo();
		infoAgNocivo.setGrauExp(grauExposicaoType.getCodigoExportacao());
		
		return infoAgNocivo;
	}
	
	/**
	 * Responsável por adicionar e totalizar as verbas inscritas em diversos itens de calculo do mês.
	 * @param itensCalculoViewPorMatricula
	 * @param listaLancamentosVerbasAlternativas 
	 * @return
	 */
	private List<ItensRemun> gerarItensRemun(
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorMatricula, List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas, TpCalculoType tpCalculo) {
		
		// Only the first alternative entry's nature is checked. If it is 1650, regular items and
		// 13th-salary items are all left out and only the alternatives are reported. In every case
		// the alternatives are appended and the result is sorted by rubric code.
		List<ItensRemun> itensRemun = new ArrayList<ItensRemun>();
		
		// Se não houver verbas alternativas ou se a verba alternativa não for código 1650, pode gerar o itensRemun.
		if( listaLancamentosVerbasAlternativas == null ||
				listaLancamentosVerbasAlternativas.isEmpty() ||
				!EsocialNaturezaRubrica.COD_1650.equals(listaLancamentosVerbasAlternativas.get(0).getVerbaAlternativa().getNaturezaRubrica())) {			
		
			// Removendo itens calculo de décimo terceiro
			List<EsocialGeradorEnvios1200QueryView> itensCalculoView = null;
			// A failure while removing the 13th-salary items only prints the stack trace, and
			// itensCalculoView keeps the null value it was declared with.
			try {
				
				itensCalculoView = EsocialGeradorEnvios1200UtilsV2.removerItensCalculoDeDecimoTerceiro(itensCalculoViewPorMatricula);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			boolean ehAposentadoOuPensionistaComMolestiaGrave = false;
			// The serious-illness flag is taken from the first remaining item and then applied
			// when formatting every rubric code of the loop.
			if(itensCalculoView != null && itensCalculoView.size() > 0) {
				ehAposentadoOuPensionistaComMolestiaGrave = EsocialUtils.ehAposentadoOuPensionistaComMolestiaGrave(itensCalculoView.iterator().next(), getMapMolestiaGraveEsocialPorIdPessoaPublica());
			}
			ItensRemun itemRemun;
			BigDecimal valorRubrica;
			for(EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoView) {
				// obterValor can return null or zero, for example for base-calculation items with
				// no unpaid sick days. The value passes through TreatNull.getBigDecimal before the
				// comparison, and any value that is not positive produces no item.
				valorRubrica = obterValor(itemCalculoView);
				if(TreatNull.getBigDecimal(valorRubrica).compareTo(BigDecimal.ZERO) <= 0) {
					continue;
				}
				
				itemRemun = new ItensRemun();
				itemRemun.setCodRubr(EsocialGeradorEnvios1200Utils.tratarNumeroVerba(itemCalculoView, ehAposentadoOuPensionistaComMolestiaGrave));
				itemRemun.setIdeTabRubr(itemCalculoView.getTabelaRubrica());
				itemRemun.setVrRubr(valorRubrica);
				itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);
				// The payroll description is built per item using the consignment data loaded per
				// CPF.
				itemRemun.setDescFolha(EsocialGeradorEnvios1200UtilsV2.gerarDescFolha(itemCalculoView, getMapEConsignadoPorCpf()));
				
				itensRemun.add(itemRemun);
			}
			
			
			// Tratando verbas de décimo terceiro.
			itensRemun.addAll(tratarVerbasDecimoTerceiro(itensCalculoViewPorMatricula));
		}	
		
		// Tratando verbas alternativas.
		itensRemun.addAll(tratarVerbasAlternativas(listaLancamentosVerbasAlternativas, tpCalculo));		
		// Sorting by the codRubr property mixes regular, 13th-salary and alternative items into
		// one ascending order.
		return Ordenador.ordenarAsc(itensRemun, new String[]{"codRubr"});
	}
	
	/**
	 * Verifica o tipo da rubrica do calculo a partir dos dados contidos na rubrica base calculo 
	 * para gerar/calcular o valor. 
	 * @param view objeto com os dados de um item do calculo
	 * @return
	 */
	private BigDecimal obterValor(EsocialGeradorEnvios1200QueryView view) {
		// VANTAGEM, DESCONTO and ESOCIAL items report their stored value unchanged. Any other type
		// gives zero when the FGTS base parameter is NAO; otherwise the value is prorated by
		// sick-leave days.
		if(view.getTpVerba().equals(TpVerbaType.VANTAGEM) || view.getTpVerba().equals(TpVerbaType.DESCONTO) || view.getTpVerba().equals(TpVerbaType.ESOCIAL) ) {
			return view.getValor();
		}else if(TpSimNaoType.NAO.equals(getParametrosSistema().getFgtsAciRemuneracaoBase())){
			return BigDecimal.ZERO;
		}else {
			
			Integer qtdeDiasPagosPelaEntidade = 0;
			Integer qtdeTotalDiasAfastamento = 0;

			List<SrhAfastamentoModel> listAfastamentos = getMapAfastamentosPorMatricula().get(view.getMatriculaSrh());
			
			if(listAfastamentos != null && listAfastamentos.size() > 0) {
				AfastamentosCalc afastamentoCalc = new AfastamentosCalc();
				// Each absence first passes through AfastamentosCalc's copy method. The
				// unification then works on those results rather than on the list held in the
				// shared map.
				List<SrhAfastamentoModel> afastamentosCopiados = new ArrayList<SrhAfastamentoModel>(); 
				for(SrhAfastamentoModel af : listAfastamentos) {
					afastamentosCopiados.add(afastamentoCalc.copiarDadosParaNaoAlterarAListaEmMemoriaEvitandoPersistirAlteracoesNaDataFimDoAfastamento(af));
				}
				
				afastamentosCopiados = new AfastamentosCalc().unificarAfastamentoDoMesmoTipoAfastamentoSemIntervaloTrabalhado(afastamentosCopiados);
				
				// Both counts are limited to the competence year and month: one counts the
				// sick-leave days paid by the entity, the other counts all sick-leave days.
				qtdeDiasPagosPelaEntidade = EsocialQuantidadeDiasAfastamento.obterQuantidadeDiasAfastamentoDoencaPorMatriculaPagosPelaEntidade(getAno(), getMes(), afastamentosCopiados);
				qtdeTotalDiasAfastamento = EsocialQuantidadeDiasAfastamento.obterQuantidadeDiasAfastamentoDoencaPorMatriculaTotal(getAno(), getMes(), afastamentosCopiados);
			}
			
			// With no absences both counts stay zero, so the proration returns null and the caller
			// skips the item.
			return obterValorRubricaBaseCalculo(getAno(), getMes(), view, qtdeDiasPagosPelaEntidade, qtdeTotalDiasAfastamento);
		}
	}

	/**
	 * Calcula o valor da rubrica de base de cálculo proporcional aos dias de afastamento
	 * por doença não pagos pela entidade na competência.
	 * @param ano
	 * @param mes
	 * @param itemCalculoView
	 * @param qtdeDiasPagosPelaEntidade
	 * @param qtdeTotalDiasAfastamento
	 * @return
	 */
	private static BigDecimal obterValorRubricaBaseCalculo(Integer ano, Integer mes, EsocialGeradorEnvios1200QueryView itemCalculoView, Integer qtdeDiasPagosPelaEntidade, Integer qtdeTotalDiasAfastamento) {

		// Only BASE_CALCULO items are prorated; any other type returns null. The reported days are
		// the total sick days minus the days paid by the entity. Example: in a 30-day month with
		// 20 sick days, 15 of them paid by the entity, 5 days remain. A value of 3000 becomes 3000
		// / 30 = 100, times 5 = 500.00.
		if(itemCalculoView.getTpVerba().equals(TpVerbaType.BASE_CALCULO)){
			
			Integer qtdeDiascompetencia = new Competencia(ano, mes).numeroDeDiasNaCompetencia();
			Integer diasCalcular = qtdeTotalDiasAfastamento - qtdeDiasPagosPelaEntidade;
			
			// Zero remaining days gives null. Remaining days equal to the month length, for
			// example 31 of 31, return the full value without division.
			if(diasCalcular == 0){
				return null;
			}else if(diasCalcular == qtdeDiascompetencia){
				return itemCalculoView.getValor();
			}else{
				// The division keeps 30 decimal places with HALF_UP so the multiplication stays
				// precise before the result is reduced to two decimals. A negative day count, when
				// paid days exceed the total, yields a negative value that the caller skips.
				BigDecimal valorProporcionalBaseCalculo = itemCalculoView.getValor().divide(new BigDecimal(qtdeDiascompetencia), 30, RoundingMode.HALF_UP);
				BigDecimal produto = (valorProporcionalBaseCalculo.multiply(new BigDecimal(diasCalcular)));
				return BigDecimalUtil.setScale(produto, 2);
			}
		}	
		return null;
	}
	
	
	/**
	 * Responsável pelo tratamento de verbas de 13o Salário.
	 * @param itensCalculoViewPorMatricula
	 * @return
	 */
	private List<ItensRemun> tratarVerbasDecimoTerceiro(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorMatricula) {
		// Outside December, the first and second installment items are collapsed into one
		// net-advance item. In December, each VANTAGEM or DESCONTO item of the second installment
		// or complementary calculation becomes its own item with its raw value, with no
		// positive-value filter.
		List<ItensRemun> itensRemun = new ArrayList<ItensRemun>();
		boolean ehAposentadoOuPensionistaComMolestiaGrave = false;

		// The month check compares the inherited competence month with DEZEMBRO through equals.
		// Exactly one of the two branches runs for any month value.
		if(!EsocialGeradorEnvios1200UtilsV2.DEZEMBRO.equals(getMes())) {
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewDecimoTerceiro = 
					EsocialGeradorEnvios1200UtilsV2.recuperarItensCalculoDeDecimoTerceiroPrimeiraSegundaParcela(itensCalculoViewPorMatricula);
			
			if(itensCalculoViewDecimoTerceiro.isEmpty()) {
				return itensRemun;
			}
			
			if(itensCalculoViewDecimoTerceiro.size() > 0) {
				// The serious-illness flag comes from the first 13th-salary item and controls the
				// code of the net-advance item.
				ehAposentadoOuPensionistaComMolestiaGrave = EsocialUtils.ehAposentadoOuPensionistaComMolestiaGrave(itensCalculoViewDecimoTerceiro.iterator().next(), getMapMolestiaGraveEsocialPorIdPessoaPublica());
			}
			
			// Adicionar líquido do 13o.
			itensRemun.add(EsocialGeradorEnvios1200UtilsV2.gerarLiquidoAdiantamentoDecimoTerceiro(itensCalculoViewDecimoTerceiro, ehAposentadoOuPensionistaComMolestiaGrave));
		}
		
		if(EsocialGeradorEnvios1200UtilsV2.DEZEMBRO.equals(getMes())) {
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewDecimoTerceiro = EsocialGeradorEnvios1200UtilsV2.recuperarItensCalculoDecimoSegundaParcelaComplementar(itensCalculoViewPorMatricula);
			
			if(itensCalculoViewDecimoTerceiro.isEmpty()) {
				return itensRemun;
			}
			
			ItensRemun itemRemun;
			for(EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoViewDecimoTerceiro) {
				if(itemCalculoView.getTpVerba().equals(TpVerbaType.VANTAGEM) || itemCalculoView.getTpVerba().equals(TpVerbaType.DESCONTO)) {
					if(itensCalculoViewDecimoTerceiro.size() > 0) {
						ehAposentadoOuPensionistaComMolestiaGrave = EsocialUtils.ehAposentadoOuPensionistaComMolestiaGrave(itensCalculoViewDecimoTerceiro.iterator().next(), getMapMolestiaGraveEsocialPorIdPessoaPublica());
					}
					
					itemRemun = new ItensRemun();
					itemRemun.setCodRubr(EsocialGeradorEnvios1200Utils.tratarNumeroVerba(itemCalculoView, ehAposentadoOuPensionistaComMolestiaGrave));
					itemRemun.setIdeTabRubr(itemCalculoView.getTabelaRubrica());
					itemRemun.setVrRubr(itemCalculoView.getValor());
					itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);
					itemRemun.setDescFolha(EsocialGeradorEnvios1200UtilsV2.gerarDescFolha(itemCalculoView, getMapEConsignadoPorCpf()));
					
					itensRemun.add(itemRemun);
				}	
			}
		}
		return itensRemun;
	}
	
	
	/**
	 * Responsável pelo tratamento de verbas alternativas.
	 * @param listaLancamentosVerbasAlternativas
	 * @param tpCalculo
	 * @return
	 */
	private List<ItensRemun> tratarVerbasAlternativas(List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas, TpCalculoType tpCalculo) {
		// A null list gives an empty result. The same calculation-type rule as in
		// gerarRemunPerApur is applied again, so DIARIAS takes every entry whatever its own type.
		List<ItensRemun> itensRemun = new ArrayList<ItensRemun>();
		
		if(listaLancamentosVerbasAlternativas != null) {
			ItensRemun itemRemun = null;
			List<ItensRemun> itensRemunVerbasAlternativasTemp = new ArrayList<ItensRemun>();
			for(SrhMovimentoVerbaAlternativaModel lancamentoVerbaAlternativa : listaLancamentosVerbasAlternativas) {
				//Adiciona os lancamentos das verbas alternativas de acordo com o tipo passado por parâmetro e 
				//ou, se for parâmetro diário, faz o unico envio com todos os lancamentos, independente do tipo.
				if(TpCalculoType.DIARIAS.equals(tpCalculo) || lancamentoVerbaAlternativa.getTipoCalculo().equals(tpCalculo)) {
					itemRemun = new ItensRemun();
					// The rubric code is the alternative number with an ALT prefix; for example,
					// number 12 becomes ALT12. These items get no payroll description, unlike the
					// regular ones.
					itemRemun.setCodRubr("ALT" + lancamentoVerbaAlternativa.getVerbaAlternativa().getNrVerbaAlternativa().toString());
					itemRemun.setIdeTabRubr(lancamentoVerbaAlternativa.getVerbaAlternativa().getTabelaRubrica());
					itemRemun.setVrRubr(lancamentoVerbaAlternativa.getValor());
					itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);
					itensRemunVerbasAlternativasTemp.add(itemRemun);
				}
			}
			// The items collected in the temporary list are passed through
			// somarVerbasInformativasDuplicadas, and its result is what gets returned.
			itensRemun.addAll(EsocialGeradorEnvios1200UtilsV2.somarVerbasInformativasDuplicadas(itensRemunVerbasAlternativasTemp));
		}
		
		return itensRemun;
	}
	
}
