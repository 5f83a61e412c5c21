/*
 * Builds eSocial S-1200 remuneration events, one per CPF, from calculation items grouped by CPF
 * and from lookup maps kept by the superclass. gerarEnvios drives the work: for each person it
 * builds an EvtRemun carrying the shared event header, a worker block and a list of DmDev. The
 * worker block holds data on other employers and judicial processes. Each DmDev covers one
 * category, registration and calculation type, and holds one establishment with one RemunPerApur.
 * Its items merge normal rubrics, 13th-salary rubrics and alternative entries. Vacation items
 * whose item competence equals the processing month are folded into the monthly and rescission
 * demonstratives.
 */
package es.solbetra.controlador.esocial.integracao.s1200.v2;

import es.brucutu.model.Competencia;
import es.brucutu.utils.sort.Ordenador;
import es.solbetra.controlador.esocial.integracao.s1200.EsocialGeradorEnvios1200QueryView;
import es.solbetra.controlador.esocial.integracao.s1200.EsocialGeradorEnvios1200Utils;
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
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialNaturezaRubrica;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EsocialEnvios1200MensalFeriasAdiantadas extends EsocialGeradorEnvios1200Dados{

	/**
	 * The same IdeEvento instance is set on every EvtRemun this generator builds, so all envios
	 * share one event header.
	 */
	private IdeEvento ideEvento;

	/**
	 * The loaded data is handed to the superclass constructor; the maps, the entity and mes/ano
	 * used below come from there.
	 */
	public EsocialEnvios1200MensalFeriasAdiantadas(IdeEvento ideEvento, EsocialGeradorEnvios1200Dados dadosCarregados) {
		super(dadosCarregados);
		this.ideEvento = ideEvento;
	}

	/**
	 * Keys with no matching person, with no items left after filtering, or whose event ends up
	 * with no demonstrative are dropped. So the result can be shorter than the map, and empty.
	 */
	public List<S1200EnvioDTO> gerarEnvios(Map<String, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoPorCpf) {
		List<S1200EnvioDTO> listaEnviosGerados = new ArrayList<>();
		for(String cpf : mapItensCalculoPorCpf.keySet()) {
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf = mapItensCalculoPorCpf.get(cpf);
			SrhPessoaFisicaModel pessoaFisica = EsocialGeradorEnvios1200UtilsV2.recuperarPessoaFisicaPorCpf(cpf, mapPessoaPublicaPorPessoaFisica);
			if(pessoaFisica == null) continue;
			// The person's public-person data and the rescission map decide which rescission and
			// complementary-rescission items are removed before any grouping happens.
			itensCalculoViewPorCpf = EsocialGeradorEnvios1200UtilsV2.removerItensCalculoDeRescisaoERescisaoComplementarQueNaoForemDeCltSemVinvuloComCategoriaDiferente721(itensCalculoViewPorCpf, mapPessoaPublicaPorPessoaFisica.get(pessoaFisica), mapRescisoesPorMatricula);
			if(itensCalculoViewPorCpf.isEmpty()) continue;
			S1200EnvioDTO dto = new S1200EnvioDTO(pessoaFisica.getCodPessoa(), pessoaFisica.getNome(), cpf, EsocialTipoPessoaCalculoType.PESSOA);
			dto.setEvtRemun(gerarEvtRemun(pessoaFisica, itensCalculoViewPorCpf));
			// The DTO is built first and kept only when gerarEvtRemun produced at least one
			// demonstrative; gerarDmDev returns null rather than an empty list.
			if(EsocialGeradorEnvios1200UtilsV2.possuiDemonstrativoDeValoresDevidos(dto)) {
				listaEnviosGerados.add(dto);
			}
		}
		return listaEnviosGerados;
	}

	/**
	 * The header comes from the constructor; the worker block and the demonstratives are both
	 * derived from the same filtered item list.
	 */
	private EvtRemun gerarEvtRemun(SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf) {
		EvtRemun evtRemun = new EvtRemun();
		
		evtRemun.setIdeEvento(ideEvento);
		evtRemun.setIdeTrabalhador(gerarIdeTrabalhador(pessoaFisica, itensCalculoViewPorCpf));
		evtRemun.setDmDev(gerarDmDev(pessoaFisica, itensCalculoViewPorCpf));
		
		return evtRemun;
	}

	private IdeTrabalhador gerarIdeTrabalhador(SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf) {
		IdeTrabalhador ideTrabalhador = new IdeTrabalhador();

		ideTrabalhador.setCpfTrab(pessoaFisica.getCpf());
		ideTrabalhador.setInfoMV(gerarInfoMV(pessoaFisica.getCpf(), itensCalculoViewPorCpf));
		// Judicial processes are looked up by CPF only, so every demonstrative of this person
		// shares them, whatever the registration.
		ideTrabalhador.setProcJudTrab(gerarProcJudTrab(pessoaFisica.getCpf()));
		
		return ideTrabalhador;
	}

	/**
	 * Returns null when the person has no other-employer contributions, and then the worker block
	 * carries no InfoMV.
	 */
	private InfoMV gerarInfoMV(String cpf, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf) {
		List<SrhOutrasContribuicoesModel> listaOutrosVinculosPorCpf = mapOutrosVinculosPorCpf.get(cpf);
		if(listaOutrosVinculosPorCpf == null || listaOutrosVinculosPorCpf.isEmpty()) return null;
		
		InfoMV infoMV = new InfoMV();
		
		// A rubric of nature 9201 in a monthly or rescission calculation yields OPCAO_2; with
		// none, including when such a rubric exists only in other calculation types, OPCAO_3 is
		// used.
		if(EsocialGeradorEnvios1200UtilsV2.possuiVerba(
				EsocialNaturezaRubrica.COD_9201, 
				TpCalculoType.MENSAL, 
				itensCalculoViewPorCpf)
			|| EsocialGeradorEnvios1200UtilsV2.possuiVerba(
				EsocialNaturezaRubrica.COD_9201, 
				TpCalculoType.RESCISAO, 
				itensCalculoViewPorCpf)) {
			infoMV.setIndMV(EsocialIndicadorDescontoContribuicaoPrevidenciariaType.OPCAO_2);
		}
		else {
			infoMV.setIndMV(EsocialIndicadorDescontoContribuicaoPrevidenciariaType.OPCAO_3);
		}
		
		infoMV.setRemunOutrEmpr(new ArrayList<>());
		for(SrhOutrasContribuicoesModel outroVinculo : listaOutrosVinculosPorCpf) {
			RemunOutrEmpr remunOutrEmpr = new RemunOutrEmpr();
			
			// Other employers are always reported by CNPJ, and their declared base value becomes
			// vlrRemunOE.
			remunOutrEmpr.setTpInsc(EsocialTipoInscricaoType.CNPJ.getCodigoExportacao());
			remunOutrEmpr.setNrInsc(outroVinculo.getEmpregador().getCnpj());
			remunOutrEmpr.setVlrRemunOE(outroVinculo.getVlBase());
			
			// The category code is optional; when present its text value is parsed as a
			// BigInteger, so it must be numeric.
			if(outroVinculo.getCategoriaTrabalhador() != null) {
				remunOutrEmpr.setCodCateg(new BigInteger(outroVinculo.getCategoriaTrabalhador().getValor()));
			}
			infoMV.getRemunOutrEmpr().add(remunOutrEmpr);
		}
		return infoMV;
	}

	/**
	 * One ProcJudTrab is built per process link in the CPF's set; a missing set and an empty set
	 * both yield null.
	 */
	private List<ProcJudTrab> gerarProcJudTrab(String cpf) {
		Set<SrhVerbaProcessoModel> setVerbaProcessos = mapVerbaProcessoPorCpf.get(cpf);
		if(setVerbaProcessos == null) return null;

		List<ProcJudTrab> listaProcJudTrab = new ArrayList<>();
		for(SrhVerbaProcessoModel verbaProcesso : setVerbaProcessos) {
			ProcJudTrab procJudTrab = new ProcJudTrab();
			
			procJudTrab.setCodSusp(EsocialGeradorEnvios1200UtilsV2.recuperarCodSusp(verbaProcesso));
			procJudTrab.setNrProcJud(verbaProcesso.getProcesso().getNumero());
			procJudTrab.setTpTrib(EsocialGeradorEnvios1200UtilsV2.recuperarTipoIncidencia(verbaProcesso.getTipoIncidencia()));
			listaProcJudTrab.add(procJudTrab);
		}

		if(listaProcJudTrab.isEmpty()) return null;
		return listaProcJudTrab;
	}
	
	/**
	 * Items are nested by category, then registration, then calculation type. A registration can
	 * thus produce several DmDev, one per calculation type with items, plus the daily-allowance
	 * ones added after them.
	 */
	private List<DmDev> gerarDmDev(SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf) {
		List<DmDev> listaDmDev = new ArrayList<>();
		
		Map<String, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorCodCategoria = EsocialGeradorEnvios1200UtilsV2.agruparItensCalculoPorCodCategoria(itensCalculoViewPorCpf);
		for(String codCategoria : mapItensCalculoViewPorCodCategoria.keySet()) {
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCategoria = mapItensCalculoViewPorCodCategoria.get(codCategoria);
			Map<Integer, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorMatricula = EsocialGeradorEnvios1200UtilsV2.agruparItensCalculoPorMatricula(itensCalculoViewPorCategoria);

			for(Integer matricula : mapItensCalculoViewPorMatricula.keySet()) {
				// A registration is skipped entirely, daily allowances included, when this
				// rescission check returns true for its rescission.
				if(EsocialUtils.rescisaoAnteriorDataInicioTerceiraFase(mapRescisoesPorMatricula.get(matricula))) continue;

				List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorMatricula = mapItensCalculoViewPorMatricula.get(matricula);
				Map<TpCalculoType, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorTpCalculo = EsocialGeradorEnvios1200UtilsV2.agruparItensCalculoPorTipoCalculo(itensCalculoViewPorMatricula);
				
				List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas;
				// These two sets gather daily entries across every calculation type of the
				// registration. They are filled inside the loop and used only after it, and the
				// HashSet keeps repeated additions of the same entry to one.
				Set<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasDiariasAlternativa  = new HashSet<>();
				Set<EsocialGeradorEnvios1200QueryView> listaLancamentosVerbasDiariasNormal = new HashSet<>();
				List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo = new ArrayList<>();
				for(TpCalculoType tpCalculo : mapItensCalculoViewPorTpCalculo.keySet()) {
					// caso seja rescisao complementar mas nao houver rescisao na competencia de processamento, ignorar
					if(TpCalculoType.RESCISAO_COMPLEMENTAR.equals(tpCalculo) && !EsocialUtils.possuiRescisaoNaCompetenciaDeProcessamento(mapRescisoesPorMatricula.get(matricula))) continue; 

					// Only items whose calculation competence equals the processing mes/ano are
					// kept. With a processing month of 3, an item computed in month 3 of the same
					// year stays and one from month 2 is dropped.
					itensCalculoViewPorTipoCalculo = recuperarItensComCompetenciaDeProcessamentoIgualCompetenciaCalculo(mes, ano, mapItensCalculoViewPorTpCalculo.get(tpCalculo));
					// For monthly and rescission types this adds vacation items whose item
					// competence is the processing month; for other types the helper returns
					// nothing. The list from the previous call is a fresh ArrayList, so addAll is
					// allowed.
					itensCalculoViewPorTipoCalculo.addAll(recuperarItensFeriasComCompetenciaProcessamentoIgualCompetenciaItemCalculoParaAdicionarNoMensal(mes, ano, tpCalculo, mapItensCalculoViewPorTpCalculo.get(TpCalculoType.FERIAS)));
					// The emptiness check comes after both sources are merged, so a monthly type
					// with only advanced vacation items still produces a demonstrative.
					if(itensCalculoViewPorTipoCalculo.isEmpty()) continue;
					
					listaLancamentosVerbasAlternativas =  mapLancamentosVerbasAlternativasPorMatricula.get(matricula);
					List<Set<SrhMovimentoVerbaAlternativaModel>> separarVerbasAlterativasDiariasENaoDiarias = VerbaAlternativaUtils.separarVerbasAlternativasNaoDiariasEDiarias(listaLancamentosVerbasAlternativas);
					// Index 0 of the split holds the non-daily alternative entries; only these go
					// into the remuneration items of this demonstrative.
					listaLancamentosVerbasAlternativas = new ArrayList<>(separarVerbasAlterativasDiariasENaoDiarias.get(0));
					// Index 1 holds the daily alternative entries, set aside for the
					// daily-allowance demonstratives built after the loop.
					listaLancamentosVerbasDiariasAlternativa.addAll(separarVerbasAlterativasDiariasENaoDiarias.get(1));

					List<Set<EsocialGeradorEnvios1200QueryView>> separarVerbasNormalDiariasENaoDiarias = EsocialGeradorEnvios1200UtilsV2.separarVerbasNaoDiariasEDiarias(itensCalculoViewPorTipoCalculo);
					// Daily normal items are removed from this demonstrative's list in the same
					// way and kept for the daily demonstratives.
					itensCalculoViewPorTipoCalculo = new ArrayList<>(separarVerbasNormalDiariasENaoDiarias.get(0));
					listaLancamentosVerbasDiariasNormal.addAll(separarVerbasNormalDiariasENaoDiarias.get(1));
					
					DmDev dmDev = new DmDev();
					
					// The identifier combines entity code, category, calculation type and
					// registration, so each DmDev of one person gets its own ideDmDev.
					dmDev.setIdeDmDev(IdeDmDevUtils.gerarIdeDmDev(entidade.getCodEntidade(), codCategoria, tpCalculo, matricula));
					dmDev.setCodCateg(new BigInteger(codCategoria));
					dmDev.setInfoPerApur(gerarInfoPerApur(pessoaFisica, itensCalculoViewPorTipoCalculo, tpCalculo, matricula, listaLancamentosVerbasAlternativas));
					
					// A demonstrative whose period block ends up without remuneration items is
					// discarded.
					if(EsocialGeradorEnvios1200UtilsV2.possuiItensRemuneracao(dmDev.getInfoPerApur())) {
						listaDmDev.add(dmDev);
					}
				}
				SrhPessoaPublicaModel pessoaPublica = EsocialGeradorEnvios1200UtilsV2.recuperarPessoaPublica(pessoaFisica, matricula, mapPessoaPublicaPorPessoaFisica);
				// The eSocial registration number for the daily-allowance entries is taken from
				// all items of this registration number, whatever calculation type they belong to.
				String matriculaEsocial = EsocialGeradorEnvios1200UtilsV2.recuperarMatriculaEsocial(itensCalculoViewPorMatricula);
				// Daily demonstratives use both the accumulated daily sets and the CPF's own
				// daily-allowance map, and are added without the remuneration check applied above.
				listaDmDev.addAll(EsocialGeradorEnvios1200UtilsV2.montarIdeDmDevDiarias(
						listaLancamentosVerbasDiariasAlternativa, 
						getMapDiariasPorCpf().get(pessoaFisica.getCpf()), 
						listaLancamentosVerbasDiariasNormal, 
						entidade.getCnpj(), 
						entidade.getCodEntidade(), 
						codCategoria, 
						matricula, 
						matriculaEsocial, 
						pessoaPublica));
			}
		}
		// Null instead of an empty list lets the caller tell that no demonstrative exists.
		if(listaDmDev.isEmpty()) return null;
		// The list is returned through Ordenador.ordenarAsc keyed on ideDmDev, so demonstratives
		// are ordered by identifier rather than by insertion.
		return Ordenador.ordenarAsc(listaDmDev, "ideDmDev");
	}

	private InfoPerApur gerarInfoPerApur(SrhPessoaFisicaModel pessoaFisica,	List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo, TpCalculoType tpCalculo, Integer matricula, List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas) {
		InfoPerApur infoPerApur = new InfoPerApur();
		
		infoPerApur.setIdeEstabLot(gerarIdeEstabLot(pessoaFisica, itensCalculoViewPorTipoCalculo, tpCalculo, matricula, listaLancamentosVerbasAlternativas));
		
		return infoPerApur;
	}

	/**
	 * Always a single establishment entry, identified by the entity's CNPJ, for the whole
	 * demonstrative.
	 */
	private List<IdeEstabLotPerApur> gerarIdeEstabLot(SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo, TpCalculoType tpCalculo, Integer matricula, List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas) {
		IdeEstabLotPerApur ideEstabLot = new IdeEstabLotPerApur();

		ideEstabLot.setTpInsc(EsocialTipoInscricaoType.CNPJ.getCodigoExportacao());
		ideEstabLot.setNrInsc(entidade.getCnpj());
		ideEstabLot.setRemunPerApur(gerarRemunPerApur(pessoaFisica, itensCalculoViewPorTipoCalculo, tpCalculo, matricula, listaLancamentosVerbasAlternativas));

		return Arrays.asList(ideEstabLot);
	}

	private List<RemunPerApur> gerarRemunPerApur(SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo, TpCalculoType tpCalculo, Integer matricula, List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas) {
		List<RemunPerApur> listaRemunPerApur = new ArrayList<>();
		
		// The public person is resolved for this registration only to decide the harmful-agent
		// block.
		SrhPessoaPublicaModel pessoaPublica = EsocialGeradorEnvios1200UtilsV2.recuperarPessoaPublica(pessoaFisica, matricula, mapPessoaPublicaPorPessoaFisica);
		RemunPerApur remunPerApur = new RemunPerApur();
		
		// The eSocial registration number comes from this calculation type's items, while
		// matriculaSrh keeps the internal registration number as text.
		remunPerApur.setMatricula(
				EsocialGeradorEnvios1200UtilsV2.recuperarMatriculaEsocial(itensCalculoViewPorTipoCalculo));
		remunPerApur.setMatriculaSrh(matricula.toString());
		remunPerApur.setItensRemun(gerarItensRemun(itensCalculoViewPorTipoCalculo, listaLancamentosVerbasAlternativas, tpCalculo));
		remunPerApur.setInfoAgNocivo(gerarInfoAgNocivo(pessoaPublica));
		
		listaRemunPerApur.add(remunPerApur);
		
		if(listaRemunPerApur.isEmpty()) return null;
		return listaRemunPerApur;
	}

	/**
	 * Returns null when the helper says the block is not needed or when no exposure grade can be
	 * derived from the person's SEFIP occurrence.
	 */
	private InfoAgNocivo gerarInfoAgNocivo(SrhPessoaPublicaModel pessoaPublica) {
		if(!EsocialGeradorEnvios1200UtilsV2.deveGerarInfoAgNocivo(pessoaPublica)) return null;
		
		SrhOcorrenciaSefipModel ocorrenciaSefipModel = pessoaPublica.getOcorrencia();
		
		EsocialGrauExposicaoType grauExposicaoType = EsocialGeradorEnvios1200UtilsV2.recuperarGrauExposicao(ocorrenciaSefipModel);
		if(grauExposicaoType == null) return null;
		
		InfoAgNocivo infoAgNocivo = new InfoAgNocivo();
		infoAgNocivo.setGrauExp(grauExposicaoType.getCodigoExportacao());
		return infoAgNocivo;
	}
	
	/**
	 * Despite its name, the first argument holds the items of one calculation type of one
	 * registration, as passed from gerarDmDev.
	 */
	private List<ItensRemun> gerarItensRemun(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorMatricula, List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas, TpCalculoType tpCalculo) {
		List<ItensRemun> itensRemun = new ArrayList<>();
		
		// When the first non-daily alternative entry has nature 1650, normal and 13th-salary
		// rubrics are left out and only alternative entries are reported. Only that first entry is
		// checked.
		if (listaLancamentosVerbasAlternativas == null || listaLancamentosVerbasAlternativas.isEmpty()
				|| !EsocialNaturezaRubrica.COD_1650.equals(listaLancamentosVerbasAlternativas.get(0).getVerbaAlternativa().getNaturezaRubrica())) {
			List<EsocialGeradorEnvios1200QueryView> itensCalculoView = EsocialGeradorEnvios1200UtilsV2.removerItensCalculoDeDecimoTerceiro(itensCalculoViewPorMatricula);
			
			boolean ehAposentadoOuPensionistaComMolestiaGrave = false; 
			if(itensCalculoView.size() > 0){
				// The serious-illness flag is read from the first remaining item and applied to
				// the rubric code of every item in the loop.
				ehAposentadoOuPensionistaComMolestiaGrave = EsocialUtils.ehAposentadoOuPensionistaComMolestiaGrave(itensCalculoView.iterator().next(), getMapMolestiaGraveEsocialPorIdPessoaPublica());
			}
			for(EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoView) {
				// Items of type BASE_CALCULO are never sent as remuneration items.
				if(TpVerbaType.BASE_CALCULO.equals(itemCalculoView.getTpVerba())) continue;
				ItensRemun itemRemun = new ItensRemun();
				
				itemRemun.setCodRubr(EsocialGeradorEnvios1200UtilsV2.gerarCodRubr(tpCalculo, itemCalculoView, ehAposentadoOuPensionistaComMolestiaGrave));
				itemRemun.setIdeTabRubr(itemCalculoView.getTabelaRubrica());
				itemRemun.setVrRubr(itemCalculoView.getValor());
				itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);
				itemRemun.setDescFolha(EsocialGeradorEnvios1200UtilsV2.gerarDescFolha(itemCalculoView, getMapEConsignadoPorCpf()));
				
				itensRemun.add(itemRemun);
			}
			// Duplicates are summed after the loop and before 13th-salary and alternative items
			// are added, so those later items are not merged with these.
			itensRemun = EsocialUtils.somarVerbasDuplicadas(itensRemun);
			// The 13th-salary items are taken from the original list, not from the filtered one
			// above, because that list had them removed.
			itensRemun.addAll(tratarVerbasDecimoTerceiro(itensCalculoViewPorMatricula));
		}
		// Alternative entries are added in every case, including when the nature-1650 branch
		// skipped the normal items.
		itensRemun.addAll(tratarVerbasAlternativas(listaLancamentosVerbasAlternativas, tpCalculo));
		// The final list is ordered by codRubr, which also makes the order independent of the
		// HashSet-based selection upstream.
		return Ordenador.ordenarAsc(itensRemun, "codRubr");
	}

	/**
	 * The two branches exclude each other by month. Outside December the 1st and 2nd installment
	 * items collapse into one net-advance item; in December each 2nd-installment or complementary
	 * item is sent on its own.
	 */
	private List<ItensRemun> tratarVerbasDecimoTerceiro(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorMatricula) {
		List<ItensRemun> itensRemun = new ArrayList<>();
		boolean ehAposentadoOuPensionistaComMolestiaGrave = false; 

		if(!EsocialGeradorEnvios1200UtilsV2.DEZEMBRO.equals(getMes())){
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewDecimoTerceiro = EsocialGeradorEnvios1200UtilsV2.recuperarItensCalculoDeDecimoTerceiroPrimeiraSegundaParcela(itensCalculoViewPorMatricula);
			if(itensCalculoViewDecimoTerceiro.isEmpty()) return itensRemun;
			
			if(itensCalculoViewDecimoTerceiro.size() > 0){
				ehAposentadoOuPensionistaComMolestiaGrave = EsocialUtils.ehAposentadoOuPensionistaComMolestiaGrave(itensCalculoViewDecimoTerceiro.iterator().next(), getMapMolestiaGraveEsocialPorIdPessoaPublica());
			}
			// Exactly one ItensRemun is added here, however many 13th-salary items were found.
			itensRemun.add(EsocialGeradorEnvios1200UtilsV2.gerarLiquidoAdiantamentoDecimoTerceiro(itensCalculoViewDecimoTerceiro, ehAposentadoOuPensionistaComMolestiaGrave));
		}
		
		//Em dezembro enviar as verbas de 13 segunda parcela e 13 complementar
		if(EsocialGeradorEnvios1200UtilsV2.DEZEMBRO.equals(getMes())){
			// A different selection is used here, 2nd installment and complementary only, with
			// codes built by tratarNumeroVerba instead of gerarCodRubr.
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewDecimoTerceiro = EsocialGeradorEnvios1200UtilsV2.recuperarItensCalculoDecimoSegundaParcelaComplementar(itensCalculoViewPorMatricula);
			if(itensCalculoViewDecimoTerceiro.isEmpty()) return itensRemun;
			
			if(itensCalculoViewDecimoTerceiro.size() > 0){
				ehAposentadoOuPensionistaComMolestiaGrave = EsocialUtils.ehAposentadoOuPensionistaComMolestiaGrave(itensCalculoViewDecimoTerceiro.iterator().next(), getMapMolestiaGraveEsocialPorIdPessoaPublica());
			}
			 
			for(EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoViewDecimoTerceiro) {
				ItensRemun itemRemun = new ItensRemun();
				
				itemRemun.setCodRubr(EsocialGeradorEnvios1200Utils.tratarNumeroVerba(itemCalculoView, ehAposentadoOuPensionistaComMolestiaGrave));
				itemRemun.setIdeTabRubr(itemCalculoView.getTabelaRubrica());
				itemRemun.setVrRubr(itemCalculoView.getValor());
				itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);
				itemRemun.setDescFolha(EsocialGeradorEnvios1200UtilsV2.gerarDescFolha(itemCalculoView, getMapEConsignadoPorCpf()));
				
				itensRemun.add(itemRemun);
			}
		}	
		return itensRemun;
	}
	
	/**
	 * A null list yields an empty result; entries whose calculation type differs from this
	 * demonstrative's are ignored.
	 */
	private List<ItensRemun> tratarVerbasAlternativas(List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas, TpCalculoType tpCalculo) {
		List<ItensRemun> itensRemun = new ArrayList<>();

		if (listaLancamentosVerbasAlternativas != null) {
			List<ItensRemun> itensRemunVerbasAlternativasTemp = new ArrayList<ItensRemun>();

			for (SrhMovimentoVerbaAlternativaModel lancamentoVerbaAlternativa : listaLancamentosVerbasAlternativas) {
				if(!lancamentoVerbaAlternativa.getTipoCalculo().equals(tpCalculo)) continue;
				ItensRemun itemRemun = new ItensRemun();
				// Alternative codes are prefixed so they cannot coincide with normal rubric codes;
				// an alternative number of 15 becomes "ALT15".
				itemRemun.setCodRubr("ALT" + lancamentoVerbaAlternativa.getVerbaAlternativa().getNrVerbaAlternativa().toString());
				itemRemun.setIdeTabRubr(lancamentoVerbaAlternativa.getVerbaAlternativa().getTabelaRubrica());
				itemRemun.setVrRubr(lancamentoVerbaAlternativa.getValor());
				itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);
				itensRemunVerbasAlternativasTemp.add(itemRemun);
			}
			// Entries sharing a rubric are merged by the informative-rubric summing helper, not by
			// the one used for normal rubrics.
			itensRemun.addAll(EsocialGeradorEnvios1200UtilsV2.somarVerbasInformativasDuplicadas(itensRemunVerbasAlternativasTemp));
		}
		return itensRemun;
	}
	

	/**
	 * Retorna os itens cuja competencia de calculo e igual a competencia de processamento, sem repeticoes.
	 * */
	public static List<EsocialGeradorEnvios1200QueryView> recuperarItensComCompetenciaDeProcessamentoIgualCompetenciaCalculo(Integer mes ,Integer ano,List<EsocialGeradorEnvios1200QueryView> itens) {
		// Comparison uses Competencia equality on year and month built from the calculation
		// competence, not the item competence used for vacations.
		List<EsocialGeradorEnvios1200QueryView> itensFeriasParaAdicionarNoMensal = new ArrayList<>();

		for (EsocialGeradorEnvios1200QueryView item : itens) {
			Competencia competenciaProcessamento = new Competencia(ano, mes);
			Competencia competenciaCalculo = new Competencia(item.getNrAnoCompetencia(),item.getNrMesCompetencia());
			if(competenciaProcessamento.equals(competenciaCalculo)){
				itensFeriasParaAdicionarNoMensal.add(item);
			}
		}

		// Passing through a HashSet removes repeated items but gives up the input order; the
		// caller sorts later anyway.
		return new ArrayList<>(new HashSet<>(itensFeriasParaAdicionarNoMensal));
	}
	
	
	/**
	 * Para calculo mensal ou rescisao, retorna os itens de ferias cuja competencia do item de calculo
	 * e igual a competencia de processamento, sem repeticoes.
	 */
	public static List<EsocialGeradorEnvios1200QueryView> recuperarItensFeriasComCompetenciaProcessamentoIgualCompetenciaItemCalculoParaAdicionarNoMensal(
			Integer mes, Integer ano, TpCalculoType tpCalculo, List<EsocialGeradorEnvios1200QueryView> itensFerias) {
		// Returns an empty, mutable list in every rejection case, so the caller's addAll adds
		// nothing.
		List<EsocialGeradorEnvios1200QueryView> itensFeriasParaAdicionarNoMensal = new ArrayList<>();

		// Vacation items are only added to monthly and rescission demonstratives; for any other
		// type, FERIAS included, nothing is added.
		if (!TpCalculoType.MENSAL.equals(tpCalculo) && !TpCalculoType.RESCISAO.equals(tpCalculo)) {
			return itensFeriasParaAdicionarNoMensal;
		}

		// Covers the case where the registration has no FERIAS group at all, when the map lookup
		// gives null, as well as an empty group.
		if (!isItensFeriasValidos(itensFerias)) {
			return itensFeriasParaAdicionarNoMensal;
		}

		for (EsocialGeradorEnvios1200QueryView item : itensFerias) {
			Competencia competenciaProcessamento = new Competencia(ano, mes);
			// Vacation items are matched by the competence of the item calculation, so items of a
			// vacation calculated earlier but falling in the processing month are picked up.
			Competencia competenciaItemCalculo = new Competencia(item.getNrAnoCompetenciaItemCalculo(),
					item.getNrMesCompetenciaItemCalculo());
			if (competenciaProcessamento.equals(competenciaItemCalculo)) {
				itensFeriasParaAdicionarNoMensal.add(item);
			}
		}

		// Duplicates are removed the same way as in the calculation-competence selection, again
		// without keeping order.
		return new ArrayList<>(new HashSet<>(itensFeriasParaAdicionarNoMensal));
	}

	/**
	 * True only for a non-null, non-empty list.
	 */
	private static boolean isItensFeriasValidos(List<EsocialGeradorEnvios1200QueryView> itensFerias) {
		if (itensFerias == null) {
			return false;
		}
		if (itensFerias.size() == 0) {
			return false;
		}

		return true;
	}
}
