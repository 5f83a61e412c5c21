/*
 * Builds eSocial S-1200 remuneration payloads, one per CPF, from calculation items already loaded
 * into the inherited data holder. gerarEnvios drives the flow: for each CPF it filters rescission
 * items, and gerarEvtRemun then assembles the worker block (other employments and judicial
 * processes) and the list of DmDev demonstratives. Demonstratives are built per category,
 * registration and calculation type. Daily items are split off into their own demonstratives, and
 * vacation items found inside the monthly calculation get an extra FERIAS demonstrative whose
 * rubric codes come from the provision number. Every MENSAL demonstrative with items also receives
 * a vacation net-pay discount item, and all methods read the shared maps, month, year and entity
 * of the superclass.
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
import es.solbetra.controlador.esocial.integracao.vos.pessoa.MolestiaGraveEsocialVO;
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

public class EsocialEnvios1200MensalFeriasAdicionalNoMensal extends EsocialGeradorEnvios1200Dados {

	/**
	 * The event identifier given at construction is attached unchanged to every EvtRemun this
	 * instance builds.
	 */
	private IdeEvento ideEvento;

	/**
	 * Takes all shared maps, the entity, the month and the year from dadosCarregados through the
	 * superclass constructor.
	 */
	public EsocialEnvios1200MensalFeriasAdicionalNoMensal(IdeEvento ideEvento, EsocialGeradorEnvios1200Dados dadosCarregados) {
		super(dadosCarregados);
		this.ideEvento = ideEvento;
	}

	/**
	 * Returns one S1200EnvioDTO per CPF key that keeps items after the rescission filter and ends
	 * up with at least one demonstrative, so an empty map yields an empty list; the result follows
	 * the map's key iteration order.
	 */
	public List<S1200EnvioDTO> gerarEnvios(Map<String, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoPorCpf) {
		List<S1200EnvioDTO> listaEnviosGerados = new ArrayList<S1200EnvioDTO>();
	
		for (String cpf : mapItensCalculoPorCpf.keySet()) {
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf = mapItensCalculoPorCpf.get(cpf);
	
			// The person is resolved from the CPF through the public-person map, and that person's
			// public record then feeds the rescission filter below.
			SrhPessoaFisicaModel pessoaFisica = EsocialGeradorEnvios1200UtilsV2.recuperarPessoaFisicaPorCpf(cpf, mapPessoaPublicaPorPessoaFisica);
	
			// Rescission and complementary-rescission items are dropped here before anything else
			// runs, so every later step, including the nature 9201 check under RESCISAO in
			// gerarInfoMV, sees only the surviving items.
			itensCalculoViewPorCpf = EsocialGeradorEnvios1200UtilsV2.removerItensCalculoDeRescisaoERescisaoComplementarQueNaoForemDeCltSemVinvuloComCategoriaDiferente721(itensCalculoViewPorCpf, mapPessoaPublicaPorPessoaFisica.get(pessoaFisica), mapRescisoesPorMatricula);
			
			// Se não tiver itens calculo para o cpf, continua para o proximo.
			if (itensCalculoViewPorCpf.isEmpty()) {
				continue;
			}
	
			// The DTO is tagged as PESSOA and carries the person's code and name with the CPF key.
			S1200EnvioDTO dto = new S1200EnvioDTO(pessoaFisica.getCodPessoa(), pessoaFisica.getNome(), cpf, EsocialTipoPessoaCalculoType.PESSOA);
	
			dto.setEvtRemun(gerarEvtRemun(pessoaFisica, itensCalculoViewPorCpf));
	
			// gerarDmDev returns null when no demonstrative is built, and this check keeps such
			// envios out of the result.
			if (EsocialGeradorEnvios1200UtilsV2.possuiDemonstrativoDeValoresDevidos(dto)) {
				listaEnviosGerados.add(dto);
			}
	
		}
	
		return listaEnviosGerados;
	}

	/**
	 * Assembles the event from three independent parts: the event identifier held by this
	 * instance, the worker block and the demonstratives.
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
		// InfoMV and the judicial process list are looked up by the person's own CPF, and either
		// may come back null.
		ideTrabalhador.setInfoMV(gerarInfoMV(pessoaFisica.getCpf(), itensCalculoViewPorCpf));
		ideTrabalhador.setProcJudTrab(gerarProcJudTrab(pessoaFisica.getCpf()));
	
		return ideTrabalhador;
	}

	/**
	 * Returns null when the CPF has no other employment, so InfoMV appears only for workers with
	 * another employer. The indicator is OPCAO_2 when any MENSAL or RESCISAO item carries nature
	 * 9201 and OPCAO_3 otherwise.
	 */
	private InfoMV gerarInfoMV(String cpf, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf) {
		List<SrhOutrasContribuicoesModel> listaOutrosVinculosPorCpf = mapOutrosVinculosPorCpf.get(cpf);
	
		if (listaOutrosVinculosPorCpf == null || listaOutrosVinculosPorCpf.isEmpty()) {
			return null;
		}
	
		InfoMV infoMV = new InfoMV();
	
		if (EsocialGeradorEnvios1200UtilsV2.possuiVerba(EsocialNaturezaRubrica.COD_9201, TpCalculoType.MENSAL, itensCalculoViewPorCpf) || EsocialGeradorEnvios1200UtilsV2.possuiVerba(EsocialNaturezaRubrica.COD_9201, TpCalculoType.RESCISAO, itensCalculoViewPorCpf)) {
			infoMV.setIndMV(EsocialIndicadorDescontoContribuicaoPrevidenciariaType.OPCAO_2);
		} else {
			infoMV.setIndMV(EsocialIndicadorDescontoContribuicaoPrevidenciariaType.OPCAO_3);
		}
	
		// The early return guarantees at least one other employment, so this list always ends with
		// one entry per employment.
		infoMV.setRemunOutrEmpr(new ArrayList<RemunOutrEmpr>());
	
		for (SrhOutrasContribuicoesModel outroVinculo : listaOutrosVinculosPorCpf) {
			RemunOutrEmpr remunOutrEmpr = new RemunOutrEmpr();
	
			remunOutrEmpr.setTpInsc(EsocialTipoInscricaoType.CNPJ.getCodigoExportacao());
			// The registration is always typed as CNPJ, using the other employer's CNPJ, and the
			// reported remuneration is that employment's base value.
			remunOutrEmpr.setNrInsc(outroVinculo.getEmpregador().getCnpj());
	
			remunOutrEmpr.setVlrRemunOE(outroVinculo.getVlBase());
	
			// The category is optional; when present its value is parsed as a BigInteger, so it
			// must be a numeric string or the parse throws NumberFormatException.
			if (outroVinculo.getCategoriaTrabalhador() != null) {
				remunOutrEmpr.setCodCateg(new BigInteger(outroVinculo.getCategoriaTrabalhador().getValor()));
			}
	
			infoMV.getRemunOutrEmpr().add(remunOutrEmpr);
		}
	
		return infoMV;
	}

	/**
	 * Returns null both when the CPF has no entry in the process map and when its set is empty, so
	 * the caller never receives an empty list.
	 */
	private List<ProcJudTrab> gerarProcJudTrab(String cpf) {
		Set<SrhVerbaProcessoModel> setVerbaProcessos = mapVerbaProcessoPorCpf.get(cpf);

		if (setVerbaProcessos == null) {
			return null;
		}

		List<ProcJudTrab> listaProcJudTrab = new ArrayList<ProcJudTrab>();

		// Each process link becomes one ProcJudTrab with its suspension code, process number and a
		// tribute type derived from its incidence type; list order follows the set's iteration.
		for(SrhVerbaProcessoModel verbaProcesso : setVerbaProcessos) {
			ProcJudTrab procJudTrab = new ProcJudTrab();

			procJudTrab.setCodSusp(EsocialGeradorEnvios1200UtilsV2.recuperarCodSusp(verbaProcesso));
			procJudTrab.setNrProcJud(verbaProcesso.getProcesso().getNumero());
			procJudTrab.setTpTrib(EsocialGeradorEnvios1200UtilsV2.recuperarTipoIncidencia(verbaProcesso.getTipoIncidencia()));

			listaProcJudTrab.add(procJudTrab);
		}

		if (listaProcJudTrab.isEmpty()) {
			return null;
		}

		return listaProcJudTrab;
	}

	/**
	 * Groups the CPF's items by category and then by registration, and for each pair builds one
	 * demonstrative per calculation type, then the daily demonstratives, then an optional extra
	 * vacation demonstrative. Returns null instead of an empty list, and otherwise sorts
	 * everything ascending by ideDmDev, so the output order does not depend on map iteration.
	 */
	private List<DmDev> gerarDmDev(SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf) {
		List<DmDev> listaDmDev = new ArrayList<DmDev>();

		Map<String, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorCodCategoria = EsocialGeradorEnvios1200UtilsV2.agruparItensCalculoPorCodCategoria(itensCalculoViewPorCpf);

		for (String codCategoria : mapItensCalculoViewPorCodCategoria.keySet()) {
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCategoria = mapItensCalculoViewPorCodCategoria.get(codCategoria);

			Map<Integer, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorMatricula = EsocialGeradorEnvios1200UtilsV2.agruparItensCalculoPorMatricula(itensCalculoViewPorCategoria);

			for (Integer matricula : mapItensCalculoViewPorMatricula.keySet()) {
				// A registration whose rescission predates the third-phase start date contributes
				// nothing at all, not even daily or vacation demonstratives.
				if (EsocialUtils.rescisaoAnteriorDataInicioTerceiraFase(mapRescisoesPorMatricula.get(matricula))) {
					continue;
				}

				List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorMatricula = mapItensCalculoViewPorMatricula.get(matricula);
				Map<TpCalculoType, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorTpCalculo = EsocialGeradorEnvios1200UtilsV2.agruparItensCalculoPorTipoCalculo(itensCalculoViewPorMatricula);

				// These sets collect daily entries from every calculation type of the registration
				// and are read only after the loop, so all of them go into a single
				// montarIdeDmDevDiarias call; an entry added again on a later pass is kept once,
				// per equals.
				Set<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasDiariasAlternativa = new HashSet<SrhMovimentoVerbaAlternativaModel>();
				Set<EsocialGeradorEnvios1200QueryView> listaLancamentosVerbasDiariasNormal = new HashSet<EsocialGeradorEnvios1200QueryView>();

				List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo = new ArrayList<EsocialGeradorEnvios1200QueryView>();
				for (TpCalculoType tpCalculo : mapItensCalculoViewPorTpCalculo.keySet()) {
					// A complementary rescission is reported only when the registration has a
					// rescission in the processing competence; every other type is always
					// processed.
					if (TpCalculoType.RESCISAO_COMPLEMENTAR.equals(tpCalculo) && !EsocialUtils.possuiRescisaoNaCompetenciaDeProcessamento(mapRescisoesPorMatricula.get(matricula))) {
						continue;
					}

					// This reassignment happens on every calculation type, so after the loop the
					// variable holds the non-daily items of the last type visited.
					itensCalculoViewPorTipoCalculo = recuperarItensComCompetenciaDeProcessamentoIgualCompetenciaItemCalculo(mes, ano, mapItensCalculoViewPorTpCalculo.get(tpCalculo));

					//==========================Verbas Alternativas==================================//
					List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas = mapLancamentosVerbasAlternativasPorMatricula.get(matricula);
					// This is the registration's whole alternative list, not yet filtered by type.
					// Index 0 of the split stays with the demonstrative and index 1 goes to the
					// daily set, and tratarVerbasAlternativas later keeps only the entries whose
					// type matches tpCalculo.
					List<Set<SrhMovimentoVerbaAlternativaModel>> separarVerbasAlterativasDiariasENaoDiarias = VerbaAlternativaUtils.separarVerbasAlternativasNaoDiariasEDiarias(listaLancamentosVerbasAlternativas);
					listaLancamentosVerbasAlternativas = new ArrayList<SrhMovimentoVerbaAlternativaModel>(separarVerbasAlterativasDiariasENaoDiarias.get(0));
					listaLancamentosVerbasDiariasAlternativa.addAll(separarVerbasAlterativasDiariasENaoDiarias.get(1));
					///////////////////////////////////////////////////////////////////////////////

					//=============================Verbas Normais====================================/
					List<Set<EsocialGeradorEnvios1200QueryView>> separarVerbasNormalDiariasENaoDiarias = EsocialGeradorEnvios1200UtilsV2.separarVerbasNaoDiariasEDiarias(itensCalculoViewPorTipoCalculo);
					itensCalculoViewPorTipoCalculo = new ArrayList<EsocialGeradorEnvios1200QueryView>(separarVerbasNormalDiariasENaoDiarias.get(0));
					listaLancamentosVerbasDiariasNormal.addAll(separarVerbasNormalDiariasENaoDiarias.get(1));
					///////////////////////////////////////////////////////////////////////////////

					DmDev dmDev = new DmDev();

					// The identifier combines the entity code, category, calculation type and
					// registration, and it is also the sort key of the final list.
					dmDev.setIdeDmDev(IdeDmDevUtils.gerarIdeDmDev(entidade.getCodEntidade(), codCategoria, tpCalculo, matricula));
					dmDev.setCodCateg(new BigInteger(codCategoria));

					// gerarProvisaoFerias is false here, so rubric codes come from the normal
					// verba number; for MENSAL the vacation net-pay discount item is appended
					// next.
					dmDev.setInfoPerApur(gerarInfoPerApur(pessoaFisica, itensCalculoViewPorTipoCalculo, tpCalculo, matricula, false, listaLancamentosVerbasAlternativas));
					dmDev = adicionarVerbaDescontoLiquidoFerias(tpCalculo, dmDev, itensCalculoViewPorTipoCalculo, getMapMolestiaGraveEsocialPorIdPessoaPublica());

					// possuiItensRemuneracao decides whether this demonstrative is kept; the daily
					// and vacation demonstratives of the same registration are still built below
					// either way.
					if (EsocialGeradorEnvios1200UtilsV2.possuiItensRemuneracao(dmDev.getInfoPerApur())) {
						listaDmDev.add(dmDev);
					}
				}

				// The public person and the eSocial registration are resolved once per
				// registration, the latter from all of its items, and the daily records are
				// fetched by the person's CPF.
				SrhPessoaPublicaModel pessoaPublica = EsocialGeradorEnvios1200UtilsV2.recuperarPessoaPublica(pessoaFisica, matricula, mapPessoaPublicaPorPessoaFisica);
				// The eSocial registration is taken from all of the registration's items, whatever
				// calculation type they belong to.
				String matriculaEsocial = EsocialGeradorEnvios1200UtilsV2.recuperarMatriculaEsocial(itensCalculoViewPorMatricula);

				// Daily demonstratives are added without the possuiItensRemuneracao check used for
				// the per-type demonstratives.
				listaDmDev.addAll(EsocialGeradorEnvios1200UtilsV2.montarIdeDmDevDiarias(listaLancamentosVerbasDiariasAlternativa, getMapDiariasPorCpf().get(pessoaFisica.getCpf()), listaLancamentosVerbasDiariasNormal, entidade.getCnpj(), entidade.getCodEntidade(), codCategoria, matricula, matriculaEsocial, pessoaPublica));

				// The vacation demonstrative reads the raw MENSAL group, not the
				// competence-filtered, daily-stripped list built in the loop, and receives null
				// when the registration has no MENSAL group.
				DmDev dmDev = gerarDemonstrativoDeFeriasAdicionalNoMensal(mes, ano, codCategoria, matricula, pessoaFisica,
						mapItensCalculoViewPorTpCalculo.get(TpCalculoType.MENSAL));

				// A null result means no vacation item fell in the processing competence or none
				// produced a remuneration item.
				if (dmDev != null) {
					listaDmDev.add(dmDev);
				}
				
			}
		}
		
		if (listaDmDev.isEmpty()) {
			return null;
		}
		
		return Ordenador.ordenarAsc(listaDmDev, new String[] {"ideDmDev"});
	}
	
	/**
	 * Wraps the single establishment block; the flag and the alternative list pass straight
	 * through to gerarItensRemun.
	 */
	private InfoPerApur gerarInfoPerApur(SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo, TpCalculoType tpCalculo, Integer matricula, boolean gerarProvisaoFerias, List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas) {
		InfoPerApur infoPerApur = new InfoPerApur();
	
		infoPerApur.setIdeEstabLot(gerarIdeEstabLot(pessoaFisica, itensCalculoViewPorTipoCalculo, tpCalculo, matricula, gerarProvisaoFerias, listaLancamentosVerbasAlternativas));
	
		return infoPerApur;
	}
	
	/**
	 * There is always exactly one establishment, identified by the entity's CNPJ. Arrays.asList
	 * returns a fixed-size list, so callers can read or replace element 0 but cannot add
	 * establishments.
	 */
	private List<IdeEstabLotPerApur> gerarIdeEstabLot(SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo, TpCalculoType tpCalculo, Integer matricula, boolean gerarProvisaoFerias, List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas) {
		IdeEstabLotPerApur ideEstabLot = new IdeEstabLotPerApur();
	
		ideEstabLot.setTpInsc(EsocialTipoInscricaoType.CNPJ.getCodigoExportacao());
		ideEstabLot.setNrInsc(entidade.getCnpj());
		ideEstabLot.setRemunPerApur(gerarRemunPerApur(pessoaFisica, itensCalculoViewPorTipoCalculo, tpCalculo, matricula, gerarProvisaoFerias, listaLancamentosVerbasAlternativas));
	
		return Arrays.asList(ideEstabLot);
	}
	
	/**
	 * Builds one RemunPerApur holding the eSocial registration taken from these items, the
	 * internal registration as text, the remuneration items and the harmful-agent block.
	 */
	private List<RemunPerApur> gerarRemunPerApur(SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo, TpCalculoType tpCalculo, Integer matricula, boolean gerarProvisaoFerias, List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas) {
		List<RemunPerApur> listaRemunPerApur = new ArrayList<RemunPerApur>();
	
		SrhPessoaPublicaModel pessoaPublica = EsocialGeradorEnvios1200UtilsV2.recuperarPessoaPublica(pessoaFisica, matricula, mapPessoaPublicaPorPessoaFisica);
	
		RemunPerApur remunPerApur = new RemunPerApur();
	
		remunPerApur.setMatricula(EsocialGeradorEnvios1200UtilsV2.recuperarMatriculaEsocial(itensCalculoViewPorTipoCalculo));
		remunPerApur.setMatriculaSrh(matricula.toString());
	
		remunPerApur.setItensRemun(gerarItensRemun(itensCalculoViewPorTipoCalculo, listaLancamentosVerbasAlternativas, gerarProvisaoFerias, tpCalculo));
		remunPerApur.setInfoAgNocivo(gerarInfoAgNocivo(pessoaPublica));
	
		listaRemunPerApur.add(remunPerApur);
	
		if (listaRemunPerApur.isEmpty()) {
			return null;
		}
	
		return listaRemunPerApur;
	}
	
	/**
	 * Returns null when the helper rules out the block or when no exposure grade can be derived
	 * from the person's SEFIP occurrence, so the block is present only when it carries a grade
	 * code.
	 */
	private InfoAgNocivo gerarInfoAgNocivo(SrhPessoaPublicaModel pessoaPublica) {
		if (!EsocialGeradorEnvios1200UtilsV2.deveGerarInfoAgNocivo(pessoaPublica)) {
			return null;
		}
	
		SrhOcorrenciaSefipModel ocorrenciaSefipModel = pessoaPublica.getOcorrencia();
	
		EsocialGrauExposicaoType grauExposicaoType = EsocialGeradorEnvios1200UtilsV2.recuperarGrauExposicao(ocorrenciaSefipModel);
	
		if (grauExposicaoType == null) {
			return null;
		}
	
		InfoAgNocivo infoAgNocivo = new InfoAgNocivo();
	
		infoAgNocivo.setGrauExp(grauExposicaoType.getCodigoExportacao());
	
		return infoAgNocivo;
	}
	
	/**
	 * Merges three sources and sorts them by codRubr: regular items without thirteenth-salary and
	 * calculation-base entries, thirteenth-salary items handled by month, and alternative entries
	 * for tpCalculo. When gerarProvisaoFerias is true, each regular code comes from
	 * getNrVerbaProvisao instead of the normal verba number.
	 */
	private List<ItensRemun> gerarItensRemun(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorMatricula, List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas, boolean gerarProvisaoFerias, TpCalculoType tpCalculo) {
		List<ItensRemun> itensRemun = new ArrayList<ItensRemun>();

		// Quando a primeira verba alternativa tem natureza COD_1650 (provisão de férias),
		// os demais itens não são enviados, apenas as verbas alternativas.
		if (listaLancamentosVerbasAlternativas == null || listaLancamentosVerbasAlternativas.isEmpty() || !EsocialNaturezaRubrica.COD_1650.equals(listaLancamentosVerbasAlternativas.get(0).getVerbaAlternativa().getNaturezaRubrica())) {
	
			// Thirteenth-salary items are removed here and handled only by
			// tratarVerbasDecimoTerceiro, which receives the unfiltered list instead.
			List<EsocialGeradorEnvios1200QueryView> itensCalculoView = EsocialGeradorEnvios1200UtilsV2.removerItensCalculoDeDecimoTerceiro(itensCalculoViewPorMatricula);
			
			boolean ehAposentadoOuPensionistaComMolestiaGrave = false;
	
			if (itensCalculoView.size() > 0) {
				// The serious-illness flag is read from the first remaining item only and applied
				// to every item's rubric code; with no items it stays false.
				ehAposentadoOuPensionistaComMolestiaGrave = EsocialUtils.ehAposentadoOuPensionistaComMolestiaGrave(itensCalculoView.iterator().next(), getMapMolestiaGraveEsocialPorIdPessoaPublica());
			}
			
			for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoView) {
				// Nao enviar a base de calculo
				if (TpVerbaType.BASE_CALCULO.equals(itemCalculoView.getTpVerba())) {
					continue;
				}
	
				ItensRemun itemRemun = new ItensRemun();
	
				if (gerarProvisaoFerias) {
					itemRemun.setCodRubr(itemCalculoView.getNrVerbaProvisao());
				} else {
					itemRemun.setCodRubr(EsocialGeradorEnvios1200Utils.tratarNumeroVerba(itemCalculoView, ehAposentadoOuPensionistaComMolestiaGrave));
				}
	
				// The rubric table comes from the item itself, and descFolha is built by the
				// helper from the item and the consignment map keyed by CPF.
				itemRemun.setIdeTabRubr(itemCalculoView.getTabelaRubrica());
	
				itemRemun.setVrRubr(itemCalculoView.getValor());
				itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);
				itemRemun.setDescFolha(EsocialGeradorEnvios1200UtilsV2.gerarDescFolha(itemCalculoView, getMapEConsignadoPorCpf()));
	
				itensRemun.add(itemRemun);
			}
	
			// The unfiltered list is passed here so that the thirteenth-salary items removed above
			// still reach their own handling.
			itensRemun.addAll(tratarVerbasDecimoTerceiro(itensCalculoViewPorMatricula));
		}
	
		// This step runs in every case; on the gerarProvisaoFerias path the alternative list is
		// null, so it adds nothing.
		itensRemun.addAll(tratarVerbasAlternativas(listaLancamentosVerbasAlternativas, tpCalculo));
	
		return Ordenador.ordenarAsc(itensRemun, new String[] {"codRubr"});
	}
	
	/**
	 * Branches on the inherited month. Outside December, the items returned by
	 * recuperarItensCalculoDeDecimoTerceiroPrimeiraSegundaParcela become a single item from
	 * gerarLiquidoAdiantamentoDecimoTerceiro; in December, each item from
	 * recuperarItensCalculoDecimoSegundaParcelaComplementar becomes its own item. With no matching
	 * items the list comes back empty.
	 */
	private List<ItensRemun> tratarVerbasDecimoTerceiro(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorMatricula) {
		List<ItensRemun> itensRemun = new ArrayList<ItensRemun>();
	
		boolean ehAposentadoOuPensionistaComMolestiaGrave = false;
	
		// Fora de dezembro, gera o liquido do adiantamento de decimo terceiro.
		if (!EsocialGeradorEnvios1200UtilsV2.DEZEMBRO.equals(getMes())) {
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewDecimoTerceiro = EsocialGeradorEnvios1200UtilsV2.recuperarItensCalculoDeDecimoTerceiroPrimeiraSegundaParcela(itensCalculoViewPorMatricula);
	
			if (itensCalculoViewDecimoTerceiro.isEmpty()) {
				// Não há verbas de 13º a gerar
				return itensRemun;
			}
			
			if (itensCalculoViewDecimoTerceiro.size() > 0) {
				ehAposentadoOuPensionistaComMolestiaGrave = EsocialUtils.ehAposentadoOuPensionistaComMolestiaGrave(itensCalculoViewDecimoTerceiro.iterator().next(), getMapMolestiaGraveEsocialPorIdPessoaPublica());
			}
			
			itensRemun.add(EsocialGeradorEnvios1200UtilsV2.gerarLiquidoAdiantamentoDecimoTerceiro(itensCalculoViewDecimoTerceiro, ehAposentadoOuPensionistaComMolestiaGrave));
		}
	
		// Recuperar as verbas do decimo para o mes
		if (EsocialGeradorEnvios1200UtilsV2.DEZEMBRO.equals(getMes())) {
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewDecimoTerceiro = EsocialGeradorEnvios1200UtilsV2
					.recuperarItensCalculoDecimoSegundaParcelaComplementar(itensCalculoViewPorMatricula);
	
			if(itensCalculoViewDecimoTerceiro.isEmpty()) {
				// Não há verbas de 13º a gerar em dezembro
				return itensRemun;
			} 
			
			if (itensCalculoViewDecimoTerceiro.size() > 0) {
				ehAposentadoOuPensionistaComMolestiaGrave = EsocialUtils.ehAposentadoOuPensionistaComMolestiaGrave(itensCalculoViewDecimoTerceiro.iterator().next(), getMapMolestiaGraveEsocialPorIdPessoaPublica());
			}
			
			// Each December item is mapped one to one with the same fields as the regular items,
			// using the illness flag read from the first item.
			for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoViewDecimoTerceiro) {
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
	 * Keeps only entries whose calculation type equals tpCalculo, and a null list yields an empty
	 * one. Each code is "ALT" followed by the alternative verba number, so number 15 gives
	 * "ALT15", and no descFolha is set. The built items pass through
	 * somarVerbasInformativasDuplicadas before being returned.
	 */
	private List<ItensRemun> tratarVerbasAlternativas(List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas, TpCalculoType tpCalculo) {
		List<ItensRemun> itensRemun = new ArrayList<ItensRemun>();
	
		if (listaLancamentosVerbasAlternativas != null) {
			List<ItensRemun> itensRemunVerbasAlternativasTemp = new ArrayList<ItensRemun>();
			for (SrhMovimentoVerbaAlternativaModel lancamentoVerbaAlternativa : listaLancamentosVerbasAlternativas) {
				if (!lancamentoVerbaAlternativa.getTipoCalculo().equals(tpCalculo)) {
					continue;
				}
	
				ItensRemun itemRemun = new ItensRemun();
	
				itemRemun.setCodRubr("ALT" + lancamentoVerbaAlternativa.getVerbaAlternativa().getNrVerbaAlternativa().toString());
				itemRemun.setIdeTabRubr(lancamentoVerbaAlternativa.getVerbaAlternativa().getTabelaRubrica());
				itemRemun.setVrRubr(lancamentoVerbaAlternativa.getValor());
				itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);
	
				itensRemunVerbasAlternativasTemp.add(itemRemun);
			}
	
			itensRemun.addAll(EsocialGeradorEnvios1200UtilsV2.somarVerbasInformativasDuplicadas(itensRemunVerbasAlternativasTemp));
		}
	
		return itensRemun;
	}

	/**
	 * Recupera os itens cuja competência seja a mesma da competência a ser processada, sem repetições.
	 */
	public static List<EsocialGeradorEnvios1200QueryView> recuperarItensComCompetenciaDeProcessamentoIgualCompetenciaItemCalculo(Integer mes, Integer ano,
			List<EsocialGeradorEnvios1200QueryView> itens) {
		// Competences are compared as year and month pairs: with processing month 7, an item of
		// month 7 of the same year is kept and one of month 6 is dropped. The HashSet pass loses
		// the input order, so callers must not rely on it; gerarItensRemun sorts by codRubr
		// afterwards.
		List<EsocialGeradorEnvios1200QueryView> itensFeriasParaAdicionarNoMensal = new ArrayList<EsocialGeradorEnvios1200QueryView>();

		for (EsocialGeradorEnvios1200QueryView item : itens) {
			// The processing competence is rebuilt for each item but never changes within a call.
			Competencia competenciaProcessamento = new Competencia(ano, mes);
			Competencia competenciaCalculo = new Competencia(item.getNrAnoCompetenciaItemCalculo(), item.getNrMesCompetenciaItemCalculo());

			if (competenciaProcessamento.equals(competenciaCalculo)) {
				itensFeriasParaAdicionarNoMensal.add(item);
			}
		}
		return new ArrayList<>(new HashSet<>(itensFeriasParaAdicionarNoMensal));
	}

	/**
	 * From the MENSAL group, keeps the items whose verba calculation type is FERIAS and whose
	 * competence matches the processing one, returning null when none remain. The demonstrative
	 * uses FERIAS as its type in the identifier, takes its codes from the provision verba number,
	 * has no alternative entries, and is returned only if it ends up with remuneration items.
	 */
	private DmDev gerarDemonstrativoDeFeriasAdicionalNoMensal(Integer mes, Integer ano, String codCategoria, Integer matricula, SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewMensal) {
		List<EsocialGeradorEnvios1200QueryView> verbasFiltradas = EsocialGeradorEnvios1200UtilsV2.filtrarPorTipoCalculoVerba(TpCalculoType.FERIAS, itensCalculoViewMensal);

		verbasFiltradas = recuperarItensComCompetenciaDeProcessamentoIgualCompetenciaItemCalculo(mes, ano, verbasFiltradas);

		if (verbasFiltradas.isEmpty()) {
			return null;
		}

		DmDev dmDev = new DmDev();

		dmDev.setIdeDmDev(IdeDmDevUtils.gerarIdeDmDev(entidade.getCodEntidade(), codCategoria, TpCalculoType.FERIAS, matricula));
		dmDev.setCodCateg(new BigInteger(codCategoria));

		dmDev.setInfoPerApur(gerarInfoPerApur(pessoaFisica, verbasFiltradas, TpCalculoType.FERIAS, matricula, true, null));

		if (EsocialGeradorEnvios1200UtilsV2.possuiItensRemuneracao(dmDev.getInfoPerApur())) {
			return dmDev;
		}

		return null;
	}

	// Adiciona ao demonstrativo mensal a verba de desconto do liquido de ferias
	public static DmDev adicionarVerbaDescontoLiquidoFerias(TpCalculoType tpCalculo, DmDev dmDev, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo, Map<Integer, MolestiaGraveEsocialVO> mapMolestiaGraveEsocialPorIdPessoaPublica) {
		// Any calculation type other than MENSAL returns the demonstrative untouched. For MENSAL
		// the item is appended in place to the first item list, so that list must accept
		// additions.
		if (!TpCalculoType.MENSAL.equals(tpCalculo)) {
			return dmDev;
		}
		
		// Only the first establishment's first remuneration block receives the vacation net-pay
		// discount item. A null remuneration list or an empty item list is skipped, so no item is
		// added then. The item is added even when the item list holds no vacation entries.
		if(dmDev.getInfoPerApur().getIdeEstabLot().get(0).getRemunPerApur() != null && !itensCalculoViewPorTipoCalculo.isEmpty()){
			dmDev.getInfoPerApur().getIdeEstabLot().get(0).getRemunPerApur().get(0).getItensRemun().add(gerarVerbaDescontoLiquidoFerias(itensCalculoViewPorTipoCalculo, mapMolestiaGraveEsocialPorIdPessoaPublica));
		}
		
		return dmDev;
	}

	/**
	 * Needs a non-empty list, because the first item is read unconditionally;
	 * adicionarVerbaDescontoLiquidoFerias checks this before calling. The code comes from
	 * tratarNumeroVerInformadaPorParametro with the first item, the fixed verba number 22007 and
	 * the serious-illness flag.
	 */
	private static ItensRemun gerarVerbaDescontoLiquidoFerias(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo, Map<Integer, MolestiaGraveEsocialVO> mapMolestiaGraveEsocialPorIdPessoaPublica) {
		boolean  ehAposentadoOuPensionistaComMolestiaGrave = false;
		
		if (itensCalculoViewPorTipoCalculo.size() > 0) {
			ehAposentadoOuPensionistaComMolestiaGrave = EsocialUtils.ehAposentadoOuPensionistaComMolestiaGrave(itensCalculoViewPorTipoCalculo.iterator().next(), mapMolestiaGraveEsocialPorIdPessoaPublica);
		}
		ItensRemun itemRemun = new ItensRemun();
		itemRemun.setCodRubr(EsocialGeradorEnvios1200Utils.tratarNumeroVerInformadaPorParametro(itensCalculoViewPorTipoCalculo.iterator().next(), Integer.valueOf("22007"), ehAposentadoOuPensionistaComMolestiaGrave));
		// The value covers only the FERIAS-type items, while the code and the rubric table are
		// taken from the whole list.
		itemRemun.setVrRubr(EsocialGeradorEnvios1200UtilsV2.valorLiquidoVantagemDesconto(EsocialGeradorEnvios1200UtilsV2.filtrarPorTipoCalculoVerba(TpCalculoType.FERIAS, itensCalculoViewPorTipoCalculo)));
		itemRemun.setIdeTabRubr(EsocialGeradorEnvios1200UtilsV2.recupegarIdeTabRubr(itensCalculoViewPorTipoCalculo));
		itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);
		return itemRemun;
	}
	
}
