/*
 * Builds the eSocial S-1200 remuneration events for one processing month, one DTO per CPF, from
 * calculation items already grouped by CPF. gerarEnvios drives the flow: for each CPF it filters
 * out rescission items, then gerarEvtRemun builds the worker identification (other employments and
 * judicial processes) and the DmDev list. gerarDmDev groups items by category, then matricula,
 * then calculation type. It emits one DmDev per calculation type, plus separate daily-allowance
 * DmDevs per matricula. Vacation items whose item-calculation competence is the processing month
 * are folded into the MENSAL and RESCISAO DmDevs. The lookup maps, entidade, mes and ano are
 * inherited from the superclass, which the constructor builds from an already loaded instance.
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
import es.solbetra.model.esocial.types.geral.EsocialIndicadorDescontoContribuicaoPrevidenciariaType;
import es.solbetra.model.esocial.types.geral.EsocialTipoApuracaoIRType;
import es.solbetra.model.esocial.types.geral.EsocialTipoInscricaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoPessoaCalculoType;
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

public class EsocialEnvios1200MensalFeriasAdicionalAdiantado extends  EsocialGeradorEnvios1200Dados {

	/**
	 * The same IdeEvento instance is set on every EvtRemun produced by this generator.
	 */
	private IdeEvento ideEvento;
	
	public EsocialEnvios1200MensalFeriasAdicionalAdiantado(IdeEvento ideEvento, EsocialGeradorEnvios1200Dados dadosCarregados){
		super(dadosCarregados);
		this.ideEvento = ideEvento;
	}
	
	/**
	 * Returns a list that is empty, never null, when no CPF yields a DTO. A CPF is dropped when
	 * filtering leaves it no items, or when its event ends up without any DmDev.
	 */
	public List<S1200EnvioDTO> gerarEnvios(Map<String, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoPorCpf) {
		List<S1200EnvioDTO> listaEnviosGerados = new ArrayList<>();
		
		// -> para cada cpf
		for (String cpf: mapItensCalculoPorCpf.keySet()) {
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf = mapItensCalculoPorCpf.get(cpf);
			
			// The person resolved here is then used as the key into
			// mapPessoaPublicaPorPessoaFisica for the rescission filter on the next statement.
			SrhPessoaFisicaModel pessoaFisica = EsocialGeradorEnvios1200UtilsV2.recuperarPessoaFisicaPorCpf(cpf, mapPessoaPublicaPorPessoaFisica);
			
			//-> desconsiderar os itens de cálculo de rescisao originais e rescisao complementar
			//que nao sejam CLT sem vinculo com a categoria 721
			itensCalculoViewPorCpf = EsocialGeradorEnvios1200UtilsV2.removerItensCalculoDeRescisaoERescisaoComplementarQueNaoForemDeCltSemVinvuloComCategoriaDiferente721(itensCalculoViewPorCpf, mapPessoaPublicaPorPessoaFisica.get(pessoaFisica), mapRescisoesPorMatricula);
			// Skipping here avoids building a DTO and an event for a CPF whose items were all
			// rescission items removed by the filter.
			if(itensCalculoViewPorCpf.isEmpty())
				continue;
			
			// -> gera o dto do envio
			S1200EnvioDTO dto = new S1200EnvioDTO(pessoaFisica.getCodPessoa(), pessoaFisica.getNome(), cpf, EsocialTipoPessoaCalculoType.PESSOA);
		
			//gera o evento remuneracao
			dto.setEvtRemun(gerarEvtRemun(pessoaFisica, itensCalculoViewPorCpf));
			
			// gerarDmDev returns null rather than an empty list when nothing was built, and this
			// check decides whether the DTO is kept.
			if(EsocialGeradorEnvios1200UtilsV2.possuiDemonstrativoDeValoresDevidos(dto)){
				listaEnviosGerados.add(dto);
			}
		}
		return listaEnviosGerados;
	}

	/**
	 * Both ideTrabalhador and dmDev receive the same filtered item list of the CPF.
	 */
	private EvtRemun gerarEvtRemun(SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf) {
		EvtRemun evtRemun = new EvtRemun();

		//Gera a tag ideEvento.        
		evtRemun.setIdeEvento(ideEvento);

		//-> gera a tag ideTrabalhador
		evtRemun.setIdeTrabalhador(gerarIdeTrabalhador(pessoaFisica, itensCalculoViewPorCpf));

		//gera a tag dmDev
		evtRemun.setDmDev(gerarDmDev(pessoaFisica, itensCalculoViewPorCpf));		
		
		return evtRemun;		
	}
	
	private IdeTrabalhador gerarIdeTrabalhador(SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf){
		IdeTrabalhador ideTrabalhador = new IdeTrabalhador();
		
		//recupera o campo cpfTrabalhador
		ideTrabalhador.setCpfTrab(pessoaFisica.getCpf());
		
		//gera a tag infoMV
		ideTrabalhador.setInfoMV(gerarInfoMV(pessoaFisica.getCpf(), itensCalculoViewPorCpf));
		
		//recupera a lista Processos Judiciais Trabalhador - ProcJudTrab
		ideTrabalhador.setProcJudTrab(gerarProcJudTrab(pessoaFisica.getCpf()));
		return ideTrabalhador;
	}
	
	//A tag InfoMV deve ser enviada apenas quando o trabalhador possua outro(s) vínculo(s) cadastrado(s)
	private InfoMV gerarInfoMV(String cpf, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf){
		List<SrhOutrasContribuicoesModel> listaOutrosVinculosPorCpf = mapOutrosVinculosPorCpf.get(cpf);
		if(listaOutrosVinculosPorCpf == null || listaOutrosVinculosPorCpf.isEmpty())
			return null;
		
		InfoMV infoMV = new InfoMV();
		// Example: a CPF with another employer and a MENSAL item of nature 9201 gets OPCAO_2. If
		// that CPF has only FERIAS items, or has 9201 only in other calculation types, it gets
		// OPCAO_3.
		if(EsocialGeradorEnvios1200UtilsV2.possuiVerba(EsocialNaturezaRubrica.COD_9201, TpCalculoType.MENSAL, itensCalculoViewPorCpf)
				|| EsocialGeradorEnvios1200UtilsV2.possuiVerba(EsocialNaturezaRubrica.COD_9201, TpCalculoType.RESCISAO, itensCalculoViewPorCpf)){
			infoMV.setIndMV(EsocialIndicadorDescontoContribuicaoPrevidenciariaType.OPCAO_2);
		}else{
			infoMV.setIndMV(EsocialIndicadorDescontoContribuicaoPrevidenciariaType.OPCAO_3);
		}
		
		infoMV.setRemunOutrEmpr(new ArrayList<>());
		// One RemunOutrEmpr is built per other employment, with the employer's CNPJ and the base
		// value. codCateg is set only when a category exists, and a non-numeric category value
		// makes the BigInteger constructor throw NumberFormatException.
		for(SrhOutrasContribuicoesModel outroVinculo: listaOutrosVinculosPorCpf){
			RemunOutrEmpr remunOutrEmpr = new RemunOutrEmpr();
			remunOutrEmpr.setTpInsc(EsocialTipoInscricaoType.CNPJ.getCodigoExportacao());
			remunOutrEmpr.setNrInsc(outroVinculo.getEmpregador().getCnpj());
			remunOutrEmpr.setVlrRemunOE(outroVinculo.getVlBase());
			if(outroVinculo.getCategoriaTrabalhador() != null)
				remunOutrEmpr.setCodCateg(new BigInteger(outroVinculo.getCategoriaTrabalhador().getValor()));
			infoMV.getRemunOutrEmpr().add(remunOutrEmpr);
		}
				
		return infoMV;
	}
	private List<ProcJudTrab> gerarProcJudTrab(String cpf) {
		//recupera a lista de processos
		Set<SrhVerbaProcessoModel> setVerbaProcessos = mapVerbaProcessoPorCpf.get(cpf);
		// A CPF with no entry in the process map yields null, and so does an entry with an empty
		// set, through the later isEmpty check.
		if(setVerbaProcessos == null)
			return null;

		//gera a lista 
		List<ProcJudTrab> listaProcJudTrab = new ArrayList<>();
		for(SrhVerbaProcessoModel verbaProcesso: setVerbaProcessos){
			ProcJudTrab procJudTrab = new ProcJudTrab();
			procJudTrab.setCodSusp(EsocialGeradorEnvios1200UtilsV2.recuperarCodSusp(verbaProcesso));
			procJudTrab.setNrProcJud(verbaProcesso.getProcesso().getNumero());
			procJudTrab.setTpTrib(EsocialGeradorEnvios1200UtilsV2.recuperarTipoIncidencia(verbaProcesso.getTipoIncidencia()));
			listaProcJudTrab.add(procJudTrab);
		}

		//valida se algum item foi adicionado na lista criada
		if(listaProcJudTrab.isEmpty())
			return null;

		return listaProcJudTrab;
	}	
	
	//A tag DmDev (Demonstrativo de Valores Devidos ao Trabalhador) deve ser enviada quando houver a ocorrência de remuneração atrelada
	//(ou reflexos de remuneração) do trabalhador
	//Não deve ser gerado DMDev para matrícula cuja rescisão aconteceu antes do início da terceira fase
	private List<DmDev> gerarDmDev(SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf){
		List<DmDev> listaDmDev = new ArrayList<>();
		
		Map<String, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorCodCategoria = EsocialGeradorEnvios1200UtilsV2.agruparItensCalculoPorCodCategoria(itensCalculoViewPorCpf);
		
		for(String codCategoria: mapItensCalculoViewPorCodCategoria.keySet()){
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCategoria = mapItensCalculoViewPorCodCategoria.get(codCategoria);			
			Map<Integer, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorMatricula = EsocialGeradorEnvios1200UtilsV2.agruparItensCalculoPorMatricula(itensCalculoViewPorCategoria);
			for(Integer matricula: mapItensCalculoViewPorMatricula.keySet()){
				
				//Não deve ser gerado DMDev para matrícula cuja rescisão aconteceu antes do início da terceira fase
				if(EsocialUtils.rescisaoAnteriorDataInicioTerceiraFase(mapRescisoesPorMatricula.get(matricula)))
					continue;
				
				List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorMatricula = mapItensCalculoViewPorMatricula.get(matricula);
			    Map<TpCalculoType, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorTpCalculo = EsocialGeradorEnvios1200UtilsV2.agruparItensCalculoPorTipoCalculo(itensCalculoViewPorMatricula);
			    
				// These two sets collect daily-allowance entries across all calculation-type
				// passes of one matricula and are consumed only after the inner loop. Because they
				// are sets, the alternative entries re-added on each pass are stored once when
				// they compare equal.
				Set<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasDiariasAlternativa = new HashSet<>();
				Set<EsocialGeradorEnvios1200QueryView> listaLancamentosVerbasDiariasNormal = new HashSet<>();
				List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo = new ArrayList<>();
			    for(TpCalculoType tpCalculo: mapItensCalculoViewPorTpCalculo.keySet()){
			    	
			    	// A RESCISAO_COMPLEMENTAR type is skipped entirely, including its alternative
			    	// and daily entries, unless the matricula has a rescission in the processing
			    	// competence.
			    	if(TpCalculoType.RESCISAO_COMPLEMENTAR.equals(tpCalculo) && !EsocialUtils.possuiRescisaoNaCompetenciaDeProcessamento(mapRescisoesPorMatricula.get(matricula))){
			    		//Rescisão Complementar deve ser gerada APENAS quando houver Rescisão Original na mesma competência		
						continue;
			    	}
			    	
					// Items of this type whose calculation competence is the processing month come
					// first. For MENSAL and RESCISAO, FERIAS items whose item-calculation
					// competence is that month are then appended. If the matricula has both MENSAL
					// and RESCISAO items, those FERIAS items are appended to each of them. No
					// folding happens when the matricula has only FERIAS items, since the loop
					// runs only over types present in the map.
					itensCalculoViewPorTipoCalculo = recuperarItensComCompetenciaDeProcessamentoIgualCompetenciaCalculo(mes, ano, mapItensCalculoViewPorTpCalculo.get(tpCalculo));
					itensCalculoViewPorTipoCalculo.addAll(recuperarItensFeriasComCompetenciaProcessamentoIgualCompetenciaItemCalculoParaAdicionarNoMensal(mes, ano, tpCalculo, mapItensCalculoViewPorTpCalculo.get(TpCalculoType.FERIAS)));
					// A type with nothing for the processing month produces no DmDev, and its
					// alternative entries are not read on this pass.
					if(itensCalculoViewPorTipoCalculo.isEmpty())
						continue;
					
					//filtra as verbas alternativas
					List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas = mapLancamentosVerbasAlternativasPorMatricula.get(matricula);
					List<Set<SrhMovimentoVerbaAlternativaModel>> separarVerbasAlterativasDiariasENaoDiarias = VerbaAlternativaUtils.separarVerbasAlternativasNaoDiariasEDiarias(listaLancamentosVerbasAlternativas);
					listaLancamentosVerbasAlternativas = new ArrayList<>(separarVerbasAlterativasDiariasENaoDiarias.get(0));
					listaLancamentosVerbasDiariasAlternativa.addAll(separarVerbasAlterativasDiariasENaoDiarias.get(1));
					
					//filtra as verbas normais
					List<Set<EsocialGeradorEnvios1200QueryView>> separarVerbasNormalDiariasENaoDiarias = EsocialGeradorEnvios1200UtilsV2.separarVerbasNaoDiariasEDiarias(itensCalculoViewPorTipoCalculo);
					itensCalculoViewPorTipoCalculo = new ArrayList<>(separarVerbasNormalDiariasENaoDiarias.get(0));
					listaLancamentosVerbasDiariasNormal.addAll(separarVerbasNormalDiariasENaoDiarias.get(1));
										
					//Gera a tag ideDmDev.      	
					DmDev dmDev = new DmDev();	
					// ideDmDev is derived from the entity code, category, calculation type and
					// matricula, and the final sort orders DmDevs by it.
					dmDev.setIdeDmDev(IdeDmDevUtils.gerarIdeDmDev(entidade.getCodEntidade(), codCategoria, tpCalculo, matricula));
					dmDev.setCodCateg(new BigInteger(codCategoria));
					
					//gera a infoPerApur
					dmDev.setInfoPerApur(gerarInfoPerApur(pessoaFisica, itensCalculoViewPorTipoCalculo, tpCalculo, matricula, listaLancamentosVerbasAlternativas));
					// A DmDev is kept only when its infoPerApur ends up with remuneration items.
					if(EsocialGeradorEnvios1200UtilsV2.possuiItensRemuneracao(dmDev.getInfoPerApur())){
						listaDmDev.add(dmDev);
					}
			    }
				// Resolved once per matricula for the daily DmDevs, independently of the per-type
				// lookup in gerarRemunPerApur.
				SrhPessoaPublicaModel pessoaPublica = EsocialGeradorEnvios1200UtilsV2.recuperarPessoaPublica(pessoaFisica, matricula, mapPessoaPublicaPorPessoaFisica);			    
				// The eSocial matricula for the daily-allowance DmDev comes from all items of
				// this matricula, whatever calculation types were processed or skipped.
				String matriculaEsocial = EsocialGeradorEnvios1200UtilsV2.recuperarMatriculaEsocial(itensCalculoViewPorMatricula);
				// Runs even when every calculation type was skipped, in which case the two sets
				// may be empty. The per-CPF daily map is looked up with the person's CPF.
				listaDmDev.addAll(EsocialGeradorEnvios1200UtilsV2.montarIdeDmDevDiarias(listaLancamentosVerbasDiariasAlternativa, getMapDiariasPorCpf().get(pessoaFisica.getCpf()), listaLancamentosVerbasDiariasNormal, entidade.getCnpj(), entidade.getCodEntidade(), codCategoria, matricula, matriculaEsocial, pessoaPublica));
			}			
		}

		//valida se algum item foi adicionado na lista criada
		if(listaDmDev.isEmpty())
			return null;
		
		// Sorting by ideDmDev fixes the output order, which would otherwise follow map key
		// iteration.
		return Ordenador.ordenarAsc(listaDmDev, new String[]{"ideDmDev"});
	}
	
	/**
	 * Wraps exactly one establishment entry built from the entity, since every DmDev here belongs
	 * to the entity's own CNPJ.
	 */
	private InfoPerApur gerarInfoPerApur(SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo, TpCalculoType tpCalculo, Integer matricula, List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas){
		InfoPerApur infoPerApur = new InfoPerApur();
		
		// gera a lista das informações do trabalhador IdeEstablot		
		infoPerApur.setIdeEstabLot(gerarIdeEstabLot(pessoaFisica, itensCalculoViewPorTipoCalculo, tpCalculo, matricula, listaLancamentosVerbasAlternativas));
		return infoPerApur;
	}
	
	private List<IdeEstabLotPerApur> gerarIdeEstabLot(SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo, TpCalculoType tpCalculo, Integer matricula, List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas){
		
		//cria a tag ideEstablot
		IdeEstabLotPerApur ideEstabLot = new IdeEstabLotPerApur();
		ideEstabLot.setTpInsc(EsocialTipoInscricaoType.CNPJ.getCodigoExportacao());
		ideEstabLot.setNrInsc(entidade.getCnpj());
		
		//gera a lista com a informação a tag remunPerApur
		ideEstabLot.setRemunPerApur(gerarRemunPerApur(pessoaFisica, itensCalculoViewPorTipoCalculo, tpCalculo, matricula, listaLancamentosVerbasAlternativas));
		
		// Arrays.asList returns a fixed-size list, so callers cannot add further establishments to
		// it.
		return Arrays.asList(ideEstabLot);
	}

	/**
	 * Builds a single RemunPerApur. Its eSocial matricula comes from the items of this calculation
	 * type only, while the daily DmDevs use all items of the matricula.
	 */
	private List<RemunPerApur> gerarRemunPerApur(SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo, TpCalculoType tpCalculo, Integer matricula, List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas){
		List<RemunPerApur> listaRemunPerApur = new ArrayList<>();
		SrhPessoaPublicaModel pessoaPublica = EsocialGeradorEnvios1200UtilsV2.recuperarPessoaPublica(pessoaFisica, matricula, mapPessoaPublicaPorPessoaFisica);

		RemunPerApur remunPerApur = new RemunPerApur();
		remunPerApur.setMatricula(EsocialGeradorEnvios1200UtilsV2.recuperarMatriculaEsocial(itensCalculoViewPorTipoCalculo));
		remunPerApur.setMatriculaSrh(matricula.toString());
		remunPerApur.setItensRemun(gerarItensRemun(itensCalculoViewPorTipoCalculo, listaLancamentosVerbasAlternativas, tpCalculo));
		remunPerApur.setInfoAgNocivo(EsocialGeradorEnvios1200UtilsV2.gerarInfoAgNocivo(pessoaPublica));
		listaRemunPerApur.add(remunPerApur);
		
		//valida se algum item foi adicionado na lista criada
		if(listaRemunPerApur.isEmpty())
			return null;
		return listaRemunPerApur;
	}

	/**
	 * Receives the non-daily items of one calculation type. When the first alternative entry has
	 * nature 1650, the normal items and the thirteenth-salary items are skipped, and only the
	 * alternative entries matching tpCalculo are returned. Only that first entry's nature is
	 * checked.
	 */
	private List<ItensRemun> gerarItensRemun(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorMatricula, List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas, TpCalculoType tpCalculo) {
		List<ItensRemun> itensRemun = new ArrayList<>();
		
		if(listaLancamentosVerbasAlternativas == null || listaLancamentosVerbasAlternativas.isEmpty() 
				|| !EsocialNaturezaRubrica.COD_1650.equals(listaLancamentosVerbasAlternativas.get(0).getVerbaAlternativa().getNaturezaRubrica())){
		
			//Desconsiderar as verbas de Décimo Terceiro
			List<EsocialGeradorEnvios1200QueryView> itensCalculoView = EsocialGeradorEnvios1200UtilsV2.removerItensCalculoDeDecimoTerceiro(itensCalculoViewPorMatricula);
			
			boolean ehAposentadoOuPensionistaComMolestiaGrave = false;
			if(itensCalculoView.size() > 0){
				// The serious-illness flag is taken from the first remaining item only and applied
				// to every item's rubric code.
				ehAposentadoOuPensionistaComMolestiaGrave = EsocialUtils.ehAposentadoOuPensionistaComMolestiaGrave(itensCalculoView.iterator().next(), getMapMolestiaGraveEsocialPorIdPessoaPublica());
			}

			//itera por cada item de calculo a ser enviado
			for(EsocialGeradorEnvios1200QueryView itemCalculoView: itensCalculoView){

				// Base-of-calculation items are excluded from the remuneration items.
				if(TpVerbaType.BASE_CALCULO.equals(itemCalculoView.getTpVerba())){
					//Desconsiderar verbas de base de cálculo
					continue;
				}

				ItensRemun itemRemun = new ItensRemun();

				itemRemun.setCodRubr(EsocialGeradorEnvios1200UtilsV2.gerarCodRubr(tpCalculo, itemCalculoView, ehAposentadoOuPensionistaComMolestiaGrave));
				itemRemun.setIdeTabRubr(itemCalculoView.getTabelaRubrica());
				itemRemun.setVrRubr(itemCalculoView.getValor());
				itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);
				itemRemun.setDescFolha(EsocialGeradorEnvios1200UtilsV2.gerarDescFolha(itemCalculoView, getMapEConsignadoPorCpf()));

				itensRemun.add(itemRemun);
			}	

			//Verificar as verbas duplicadas
			itensRemun = EsocialUtils.somarVerbasDuplicadas(itensRemun);
			
			
			//Trata as verbas de décimo terceiro
			itensRemun.addAll(tratarVerbasDecimoTerceiro(itensCalculoViewPorMatricula));		
		}
		
		// Alternative entries are added in both branches, and the combined list is sorted by
		// codRubr.
		itensRemun.addAll(tratarVerbasAlternativas(listaLancamentosVerbasAlternativas, tpCalculo));
		return Ordenador.ordenarAsc(itensRemun, new String[]{"codRubr"});
	}

	/**
	 * Exactly one branch runs, because the two conditions on getMes() are opposites. Outside
	 * December, a single net advance item is built from the first- and second-installment items.
	 * In December, each second-installment or complementary item becomes its own remuneration
	 * item.
	 */
	private List<ItensRemun> tratarVerbasDecimoTerceiro(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorMatricula){
		
		List<ItensRemun> itensRemun = new ArrayList<>();
		boolean ehAposentadoOuPensionistaComMolestiaGrave = false;
		
		//Decimo terceiro: fora da competência de dezembro é enviado o líquido como adiantamento
		if(!EsocialGeradorEnvios1200UtilsV2.DEZEMBRO.equals(getMes())){
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewDecimoTerceiro = EsocialGeradorEnvios1200UtilsV2.recuperarItensCalculoDeDecimoTerceiroPrimeiraSegundaParcela(itensCalculoViewPorMatricula);
			// With no thirteenth-salary items, the empty list is returned and nothing is added to
			// the caller's list.
			if(itensCalculoViewDecimoTerceiro.isEmpty()){
				return itensRemun;
			}		
			if(itensCalculoViewDecimoTerceiro.size() > 0){
				ehAposentadoOuPensionistaComMolestiaGrave = EsocialUtils.ehAposentadoOuPensionistaComMolestiaGrave(itensCalculoViewDecimoTerceiro.iterator().next(), getMapMolestiaGraveEsocialPorIdPessoaPublica());
			}
			itensRemun.add(EsocialGeradorEnvios1200UtilsV2.gerarLiquidoAdiantamentoDecimoTerceiro(itensCalculoViewDecimoTerceiro, ehAposentadoOuPensionistaComMolestiaGrave));
		}
		
		//p/ a segunda parcela do décimo terceiro a competência de dezembro não deve ser feita a partir do líquido
		if(EsocialGeradorEnvios1200UtilsV2.DEZEMBRO.equals(getMes())){
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewDecimoTerceiro = EsocialGeradorEnvios1200UtilsV2.recuperarItensCalculoDecimoSegundaParcelaComplementar(itensCalculoViewPorMatricula);
			if(itensCalculoViewDecimoTerceiro.isEmpty()){
				return itensRemun;
			}
			if(itensCalculoViewDecimoTerceiro.size() > 0){
				ehAposentadoOuPensionistaComMolestiaGrave = EsocialUtils.ehAposentadoOuPensionistaComMolestiaGrave(itensCalculoViewDecimoTerceiro.iterator().next(), getMapMolestiaGraveEsocialPorIdPessoaPublica());
			}
			for(EsocialGeradorEnvios1200QueryView itemCalculoView: itensCalculoViewDecimoTerceiro){

				ItensRemun itemRemun = new ItensRemun();

				// Here the rubric code comes from tratarNumeroVerba, which, unlike gerarCodRubr,
				// is not given the calculation type.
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
	 * Returns an empty list for a null input. Only entries whose calculation type equals tpCalculo
	 * are kept, coded as "ALT" plus the alternative number (number 15 gives "ALT15"). Entries that
	 * end up with the same code are merged by somarVerbasInformativasDuplicadas.
	 */
	private List<ItensRemun> tratarVerbasAlternativas(List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas, TpCalculoType tpCalculo){

		List<ItensRemun> itensRemun = new ArrayList<>();

		if(listaLancamentosVerbasAlternativas != null){
			List<ItensRemun> itensRemunVerbasAlternativasTemp = new ArrayList<>();
			for(SrhMovimentoVerbaAlternativaModel lancamentoVerbaAlternativa:  listaLancamentosVerbasAlternativas){
				
				if(!lancamentoVerbaAlternativa.getTipoCalculo().equals(tpCalculo))
					continue;
				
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
	 * Keeps items whose calculation competence (NrAnoCompetencia, NrMesCompetencia) equals the
	 * processing competence. With mes 3, an item of calculation month 3 and the same year is kept,
	 * and one of month 2 is dropped. The HashSet round-trip removes equal items and discards
	 * order, and the result is a new ArrayList that the caller can extend with addAll.
	 */
	public static List<EsocialGeradorEnvios1200QueryView> recuperarItensComCompetenciaDeProcessamentoIgualCompetenciaCalculo(Integer mes, Integer ano, List<EsocialGeradorEnvios1200QueryView> itens){
		List<EsocialGeradorEnvios1200QueryView> itensFeriasParaAdicionarNoMensal = new ArrayList<>();
		for(EsocialGeradorEnvios1200QueryView item: itens){
			
			Competencia competenciaProcessamento = new Competencia(ano, mes);
			Competencia competenciaCalculo = new Competencia(item.getNrAnoCompetencia(), item.getNrMesCompetencia());
			
			if(competenciaProcessamento.equals(competenciaCalculo))
				itensFeriasParaAdicionarNoMensal.add(item);			
			
		}
		return new ArrayList<>(new HashSet<>(itensFeriasParaAdicionarNoMensal));
	}
	
	/**
	 * Returns an empty list for a type other than MENSAL or RESCISAO, or for a null vacation list.
	 * The check uses the item-calculation competence, not the calculation competence. Example:
	 * with processing month 3, a FERIAS item calculated in month 2 with item-calculation month 3
	 * is dropped from the FERIAS pass by the method above, and it is added to the MENSAL pass
	 * here.
	 */
	public static List<EsocialGeradorEnvios1200QueryView> recuperarItensFeriasComCompetenciaProcessamentoIgualCompetenciaItemCalculoParaAdicionarNoMensal(Integer mes, Integer ano, TpCalculoType tpCalculo, List<EsocialGeradorEnvios1200QueryView> itensFerias){
		List<EsocialGeradorEnvios1200QueryView> itensFeriasParaAdicionarNoMensal = new ArrayList<>();
		if((!TpCalculoType.MENSAL.equals(tpCalculo) && !TpCalculoType.RESCISAO.equals(tpCalculo)) || itensFerias == null){
			return itensFeriasParaAdicionarNoMensal;
		}
		for(EsocialGeradorEnvios1200QueryView item: itensFerias){

			Competencia competenciaProcessamento = new Competencia(ano, mes);
			Competencia competenciaItemCalculo = new Competencia(item.getNrAnoCompetenciaItemCalculo(), item.getNrMesCompetenciaItemCalculo());

			if(competenciaProcessamento.equals(competenciaItemCalculo))
				itensFeriasParaAdicionarNoMensal.add(item);							
		}
		
		return new ArrayList<>(new HashSet<>(itensFeriasParaAdicionarNoMensal));
	}
	
}
