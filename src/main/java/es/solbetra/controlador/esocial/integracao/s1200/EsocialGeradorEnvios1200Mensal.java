/*
 * Builds the monthly S-1200 remuneration submissions for one entity and reference month, covering
 * both employees with payroll calculation items and self-employed workers paid by RPA.
 * carregarDados must run first: it runs every query once and stores the results in lookup maps
 * keyed by CPF, matrícula or pessoa pública id. gerarEnvioEsocial then walks the CPF map and
 * builds one EvtRemun per worker. Inside each event, demonstrativos are nested by category, then
 * matrícula, then calculation type, each with a single establishment, one remuneration block and
 * its sorted items. The self-employed submissions come from a separate generator and are merged
 * into the inherited envios list at the end.
 */
package es.solbetra.controlador.esocial.integracao.s1200;

import es.brucutu.model.Competencia;
import es.brucutu.utils.sort.Ordenador;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.business.esocial.EsocialBO;
import es.solbetra.business.esocial.periodicos.EsocialS1200BO;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.GeradorEnviosPeriodicos;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.ObjetoBaseEnvioPeriodicosEsocial;
import es.solbetra.controlador.esocial.integracao.s1200.v2.EsocialGeradorEnvios1200UtilsV2;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.controlador.esocial.integracao.utils.IdeDmDevUtils;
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
import es.solbetra.model.calculorpa.SrhItemCalculoRpaModel;
import es.solbetra.model.esocial.types.geral.EsocialGrauExposicaoType;
import es.solbetra.model.esocial.types.geral.EsocialIndicadorDescontoContribuicaoPrevidenciariaType;
import es.solbetra.model.esocial.types.geral.EsocialTipoApuracaoIRType;
import es.solbetra.model.esocial.types.geral.EsocialTipoInscricaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoPessoaCalculoType;
import es.solbetra.model.exportacao.sefip.SrhOcorrenciaSefipModel;
import es.solbetra.model.lancamento.SrhOutrasContribuicoesModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.movimento.SrhMovimentoEConsignadoModel;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialNaturezaRubrica;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each map field stays null until carregarDados fills it, and every private builder below reads
 * those maps rather than querying again, so the load step must precede generation.
 */
public class EsocialGeradorEnvios1200Mensal extends GeradorEnviosPeriodicos {
	
	/**
	 * Payroll calculation rows for the month, keyed by CPF; the key set drives the main loop in
	 * gerarEnvios.
	 */
	private Map<String, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoPorCpf;
	/**
	 * Keyed by the pessoa física model itself, so lookups depend on that model's equals and
	 * hashCode; the values are the public-person records (one per matrícula) loaded for employees
	 * and interns.
	 */
	private Map<SrhPessoaFisicaModel, List<SrhPessoaPublicaModel>> mapPessoaPublicaPorPessoaFisica;
	/**
	 * A Set per CPF of verba-process links, turned into ProcJudTrab entries; gerarProcJudTrab
	 * returns null when a CPF has no entry here.
	 */
	private Map<String, Set<SrhVerbaProcessoModel>> mapVerbaProcessoPorCpf;
	private Map<String, List<SrhOutrasContribuicoesModel>> mapOutrosVinculosPorCpf; // AGRUPADO POR CPF
	/**
	 * Alternative verba launches keyed by matrícula, not CPF, because they are attached to a
	 * single remuneration block.
	 */
	private Map<Integer, List<SrhMovimentoVerbaAlternativaModel>> mapLancamentosVerbasAlternativasPorMatricula;
	/**
	 * RPA calculation items keyed by CPF, handed unchanged to the self-employed generator.
	 */
	private Map<String, List<SrhItemCalculoRpaModel>> mapItensCalculoRpaPorCpf;
	private EntidadeModel entidade;
	/**
	 * At most one rescisão per matrícula is kept by this map; a missing key gives null, which the
	 * rescisão helpers receive as is.
	 */
	private Map<Integer, SrhRescisaoModel> mapRescisoesPorMatricula;
	private Map<String, List<SrhMovimentoEConsignadoModel>> mapEConsignadoPorCpf;
	/**
	 * Keyed by pessoa pública id; the molestia-grave lookups pass the first calculation item of a
	 * group together with this map.
	 */
	private Map<Integer, MolestiaGraveEsocialVO> mapMolestiaGraveEsocialPorIdPessoaPublica;

	/**
	 * The month, year, apuração type and CPF go to the superclass, and getMes, getAno and getCpf
	 * later feed every query and the Competencia objects built here.
	 */
	public EsocialGeradorEnvios1200Mensal(Integer mes, Integer ano, 
			EsocialApuracaoType tipoApuracao, String cpf) {
		super(mes, ano, tipoApuracao, cpf);
	}
	
	/**
	 * Four query variants (regular, advance vacation, intern, intern advance vacation) are
	 * concatenated before filtering, so filtering and deduplication apply across all of them. The
	 * other queries each fill one map, with the same month, year, CPF and entity arguments.
	 */
	@Override
	public void carregarDados(Conexao conexao, Integer codEntidade) {
		
		entidade = (EntidadeModel) conexao.buscar(EntidadeModel.class, codEntidade);
		
		EsocialS1200BO bo = new EsocialS1200BO(conexao);
		
		List<EsocialGeradorEnvios1200QueryView> itensCalculoView = new ArrayList<>();
		itensCalculoView.addAll(bo.buscarItensCalculoComVerbas(getMes(), getAno(), getCpf(), codEntidade));
		itensCalculoView.addAll(bo.buscarItensCalculoComVerbasFeriasAdiantadas(getMes(), getAno(), getCpf(), codEntidade));
		itensCalculoView.addAll(bo.buscarItensCalculoComVerbasEstagiario(getMes(), getAno(), getCpf(), codEntidade));
		itensCalculoView.addAll(bo.buscarItensCalculoComVerbasEstagiarioFeriasAdiantadas(getMes(), getAno(), getCpf(), codEntidade));
		
		EsocialGeradorEnvios1200Utils.removerItensCalculoQueNaoSaoDaCompetenciaProcessamento(itensCalculoView);
		this.mapItensCalculoPorCpf = EsocialGeradorEnvios1200Utils.agruparItensCalculoPorCpf(EsocialGeradorEnvios1200Utils.garantirQueNaoExisteItemDuplicado(itensCalculoView));

		List<SrhPessoaPublicaModel> dadosPessoaPublica = bo.buscarDadosPessoaPublica(getMes(), getAno(), getCpf(), codEntidade);
		// addAll is called on the list returned by the BO, so that list must be mutable.
		dadosPessoaPublica.addAll(bo.buscarDadosPessoaPublicaEstagiario(getMes(), getAno(), getCpf(), codEntidade));
		this.mapPessoaPublicaPorPessoaFisica = EsocialGeradorEnvios1200Utils.agruparPessoaPublicaPorPessoaFisica(dadosPessoaPublica);
		
		List<SrhVerbaProcessoModel> listaVerbaProcesso = bo.buscarVerbaProcesso(getMes(), getAno(), getCpf(), codEntidade);
		this.mapVerbaProcessoPorCpf = EsocialGeradorEnvios1200Utils.agruparProcessosPorCpf(listaVerbaProcesso);
		
		List<SrhOutrasContribuicoesModel> listaOutrosVinculos = bo.buscarOutrosVinculos(getMes(), getAno(), getCpf(), codEntidade);
		// Other employment links are filtered against the processing competência before grouping,
		// so gerarInfoMV only sees links that the helper keeps for this month.
		listaOutrosVinculos = EsocialGeradorEnvios1200Utils.filtrarOutrosVinculosAtivosNaCompetencia(listaOutrosVinculos, new Competencia(getAno(), getMes()));
		this.mapOutrosVinculosPorCpf = EsocialGeradorEnvios1200Utils.agruparOutrosVinculosPorCpf(listaOutrosVinculos);

		List<SrhMovimentoVerbaAlternativaModel> listaLancamentoVerbasAlternativas = bo.buscarLancamentoVerbasAlternativas(getMes(), getAno(), getCpf(), codEntidade);
		this.mapLancamentosVerbasAlternativasPorMatricula = EsocialGeradorEnvios1200Utils.agruparLancamentoVerbasInformativasPorMatricula(listaLancamentoVerbasAlternativas);
		
		List<SrhItemCalculoRpaModel> itensCalculoRpa = bo.buscarItensCalculoRpa(getMes(), getAno(), getCpf(), codEntidade);
		this.mapItensCalculoRpaPorCpf = EsocialGeradorEnvios1200Utils.agruparItensCalculoRpaPorCpf(itensCalculoRpa);
		
		List<SrhRescisaoModel> rescisoes = bo.buscarRescisoesDaCompetencia(getMes(), getAno(), getCpf(), codEntidade);
		mapRescisoesPorMatricula = EsocialUtils.agruparRescisoesPorMatricula(rescisoes);
		
		// This second repository receives the connection per call, unlike EsocialS1200BO, which
		// takes it in its constructor.
		EsocialBO repositorioEsocial = new EsocialBO();
		List<SrhMovimentoEConsignadoModel> listaMovimentoEConsignado = repositorioEsocial.buscarMovimentoEConsignado(conexao, getMes(), getAno(), getCpf(), codEntidade);
		mapEConsignadoPorCpf = EsocialUtils.agruparEConsignadoPorCpf(listaMovimentoEConsignado);

		// Unlike the other queries, this one is scoped only by entity, with no month, year or CPF.
		List<MolestiaGraveEsocialVO> listAposentadoPensionistaMolestiaGrave = repositorioEsocial.buscarAposentadoPensionistaMolestiaGrave(conexao, codEntidade);
		mapMolestiaGraveEsocialPorIdPessoaPublica = EsocialUtils.agruparMolestiaGravePorIdPessoaPublica(listAposentadoPensionistaMolestiaGrave);
	}

	/**
	 * Employee submissions and RPA submissions are built separately, then the helper combines the
	 * two lists before they are appended to the inherited envios.
	 */
	@Override
	public List<ObjetoBaseEnvioPeriodicosEsocial> gerarEnvioEsocial() {
		
		List<S1200EnvioDTO> listaEnviosGerados = gerarEnvios(this.mapItensCalculoPorCpf, mapPessoaPublicaPorPessoaFisica);
		
		List<S1200EnvioDTO> listaAutonomosGerados = gerarEnviosAutonomos(this.mapItensCalculoRpaPorCpf, entidade);
		
		envios.addAll(EsocialGeradorEnvios1200Utils.adicionarAutonomosAgrupandoCasoNecessario(listaEnviosGerados, listaAutonomosGerados));

		return envios;
	}
	
	/**
	 * One DTO per CPF, kept only when it ends up with at least one demonstrativo.
	 */
	private List<S1200EnvioDTO> gerarEnvios(Map<String, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoPorCpf,
			Map<SrhPessoaFisicaModel, List<SrhPessoaPublicaModel>> mapPessoaPublicaPorPessoaFisica) {
		
		List<S1200EnvioDTO> listaEnviosGerados = new ArrayList<>();
		
		for (String cpf : mapItensCalculoPorCpf.keySet()) {
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf = mapItensCalculoPorCpf.get(cpf);
			
			// The pessoa física is resolved by scanning the pessoa-pública map for this CPF; it is
			// also the key used on the next line to fetch that person's public records.
			SrhPessoaFisicaModel pessoaFisica = EsocialGeradorEnvios1200Utils.recuperarPessoaFisicaPorCpf(cpf, mapPessoaPublicaPorPessoaFisica);

			/*
			 * No caso de Rescisão e Rescisão Complementar, desprezar o item de cálculo se 
			 * for diferente de Contrato de Trabalho de CLT sem Vínculo (COD_CATEG_EVENTO_TSVE)
			 */
			 itensCalculoViewPorCpf = EsocialGeradorEnvios1200Utils.removerItensCalculoDeRescisaoERescisaoComplementarQueNaoForemDeCltSemVinvuloComCategoriaDiferente721(itensCalculoViewPorCpf, mapPessoaPublicaPorPessoaFisica.get(pessoaFisica), mapRescisoesPorMatricula);

			// A CPF whose items were all removed by the rescisão filter yields no submission at
			// all.
			if (itensCalculoViewPorCpf.isEmpty()) {
				continue;
			}
			
			S1200EnvioDTO dto = new S1200EnvioDTO(pessoaFisica.getCodPessoa(), pessoaFisica.getNome(), cpf, EsocialTipoPessoaCalculoType.PESSOA);
			dto.setEvtRemun(gerarEvtRemun(pessoaFisica, itensCalculoViewPorCpf));

			// gerarDmDev returns null when no demonstrativo survives, so this check drops CPFs
			// whose items were all filtered out further down.
			if (EsocialGeradorEnvios1200Utils.possuiDemonstrativoDeValoresDevidos(dto)) {
				listaEnviosGerados.add(dto);
			}
		}
		
		return listaEnviosGerados;
	}
	
	/**
	 * The RPA generator gets its own gerarIdeEvento result and the loaded entity, and returns DTOs
	 * of the same type so both lists can be merged.
	 */
	private List<S1200EnvioDTO> gerarEnviosAutonomos(Map<String, List<SrhItemCalculoRpaModel>> mapItensCalculoRpaPorCpf, EntidadeModel entidade) {
		
		EsocialGeradorEnvios1200MensalAutonomo geradorAutonomos = new EsocialGeradorEnvios1200MensalAutonomo(gerarIdeEvento(), entidade);
		
		return geradorAutonomos.gerarEnvioAutonomoEsocial(mapItensCalculoRpaPorCpf);
	}

	/**
	 * The event is filled in three parts: identification from the superclass, the worker block,
	 * and the demonstrativo list, which may be null.
	 */
	private EvtRemun gerarEvtRemun(SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf) {
		EvtRemun evtRemun = new EvtRemun();
		
		evtRemun.setIdeEvento(gerarIdeEvento());
		evtRemun.setIdeTrabalhador(gerarIdeTrabalhador(pessoaFisica, itensCalculoViewPorCpf));
		evtRemun.setDmDev(gerarDmDev(pessoaFisica, itensCalculoViewPorCpf));
		
		return evtRemun;
	}

	/**
	 * infoMV and procJudTrab can both be null when the CPF has no other employment link or no
	 * process.
	 */
	private IdeTrabalhador gerarIdeTrabalhador(SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf) {
		IdeTrabalhador ideTrabalhador = new IdeTrabalhador();
		
		ideTrabalhador.setCpfTrab(pessoaFisica.getCpf());
		ideTrabalhador.setInfoMV(gerarInfoMV(pessoaFisica.getCpf(), itensCalculoViewPorCpf));
		ideTrabalhador.setProcJudTrab(gerarProcJudTrab(pessoaFisica.getCpf()));
		
		return ideTrabalhador;
	}

	/**
	 * Returns null unless the CPF has at least one active other-employment link. The indicator is
	 * OPCAO_2 when a COD_9201 verba appears in a MENSAL or RESCISAO calculation, otherwise
	 * OPCAO_3. For example, a worker with two other links and a 9201 verba in a rescisão gets
	 * OPCAO_2 and two RemunOutrEmpr entries.
	 */
	private InfoMV gerarInfoMV(String cpf, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf) {
		List<SrhOutrasContribuicoesModel> listaOutrosVinculosPorCpf = mapOutrosVinculosPorCpf.get(cpf);

		if (listaOutrosVinculosPorCpf != null && !listaOutrosVinculosPorCpf.isEmpty()) {
			InfoMV infoMV = new InfoMV();

			if (EsocialGeradorEnvios1200Utils.possuiVerba(EsocialNaturezaRubrica.COD_9201, TpCalculoType.MENSAL,
					itensCalculoViewPorCpf) || EsocialGeradorEnvios1200Utils.possuiVerba(EsocialNaturezaRubrica.COD_9201,
							TpCalculoType.RESCISAO, itensCalculoViewPorCpf)) {
				infoMV.setIndMV(EsocialIndicadorDescontoContribuicaoPrevidenciariaType.OPCAO_2);
			} else {
				infoMV.setIndMV(EsocialIndicadorDescontoContribuicaoPrevidenciariaType.OPCAO_3);
			}

			infoMV.setRemunOutrEmpr(new ArrayList<RemunOutrEmpr>());

			for (SrhOutrasContribuicoesModel outroVinculo : listaOutrosVinculosPorCpf) {
				RemunOutrEmpr remunOutrEmpr = new RemunOutrEmpr();
				remunOutrEmpr.setTpInsc(EsocialTipoInscricaoType.CNPJ.getCodigoExportacao());
				// Every other-employment entry is declared with CNPJ inscription type, and its
				// number comes from the linked employer's CNPJ.
				remunOutrEmpr.setNrInsc(outroVinculo.getEmpregador().getCnpj());
				remunOutrEmpr.setVlrRemunOE(outroVinculo.getVlBase());
				if (outroVinculo.getCategoriaTrabalhador() != null) {
					// The category code is optional; when present, its text value must parse as an
					// integer or BigInteger throws NumberFormatException.
					remunOutrEmpr.setCodCateg(new BigInteger(outroVinculo.getCategoriaTrabalhador().getValor()));
				}

				infoMV.getRemunOutrEmpr().add(remunOutrEmpr);
			}

			return infoMV;
		}

		return null;
	}

	/**
	 * A CPF with no process set gives null. An empty set also ends as null through the isEmpty
	 * check below, so callers never receive an empty list.
	 */
	private List<ProcJudTrab> gerarProcJudTrab(String cpf) {
		Set<SrhVerbaProcessoModel> setVerbaProcessos = mapVerbaProcessoPorCpf.get(cpf);
		
		if (setVerbaProcessos == null) {
			return null;
		}
		
		List<ProcJudTrab> listaProcJudTrab = new ArrayList<>();
		for (SrhVerbaProcessoModel verbaProcesso : setVerbaProcessos) {
			ProcJudTrab procJudTrab = new ProcJudTrab();
						
			// codSusp and tpTrib are mapped by helpers from the verba-process record and its
			// incidence type.
			procJudTrab.setCodSusp(EsocialGeradorEnvios1200Utils.recuperarCodSusp(verbaProcesso));
			procJudTrab.setNrProcJud(verbaProcesso.getProcesso().getNumero());
			procJudTrab.setTpTrib(
					EsocialGeradorEnvios1200Utils.recuperarTipoIncidencia(verbaProcesso.getTipoIncidencia()));

			listaProcJudTrab.add(procJudTrab);
		}

		if (listaProcJudTrab.isEmpty()) {
			return null;
		}

		return listaProcJudTrab;
	}
	
	/**
	 * Items are grouped by category, then matrícula, then calculation type, and each surviving
	 * combination becomes one DmDev. For example, one category with matrícula 10 holding MENSAL
	 * and RESCISAO items and matrícula 11 holding MENSAL yields up to three demonstrativos. The
	 * result is sorted by ideDmDev, or null when empty.
	 */
	private List<DmDev> gerarDmDev(SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf) {
		List<DmDev> listaDmDev = new ArrayList<>();
		
		Map<String, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorCodCategoria = EsocialGeradorEnvios1200Utils.agruparItensCalculoPorCodCategoria(itensCalculoViewPorCpf);

		for (String codCategoria : mapItensCalculoViewPorCodCategoria.keySet()) {
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCategoria = mapItensCalculoViewPorCodCategoria.get(codCategoria);
			
			Map<Integer, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorMatricula = EsocialGeradorEnvios1200Utils.agruparItensCalculoPorMatricula(itensCalculoViewPorCategoria);
			for(Integer matricula : mapItensCalculoViewPorMatricula.keySet()) {
				SrhRescisaoModel rescisao = mapRescisoesPorMatricula.get(matricula);
				// A matrícula whose rescisão falls before the third-phase start is skipped
				// entirely, including any extra vacation demonstrativo.
				if (EsocialUtils.rescisaoAnteriorDataInicioTerceiraFase(rescisao)) {
					continue;
				}
				
				List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorMatricula = mapItensCalculoViewPorMatricula.get(matricula);
				
				Map<TpCalculoType, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorTpCalculo = EsocialGeradorEnvios1200Utils.agruparItensCalculoPorTipoCalculo(itensCalculoViewPorMatricula);

				// The MENSAL group may be absent, so the helper can receive null as its second
				// argument; the flag stays fixed for every calculation type of this matrícula.
				boolean possuiFeriasAdicionalNoMensal = EsocialGeradorEnvios1200Utils.possuiFeriasAdicionalNoMensal(mapItensCalculoViewPorTpCalculo.keySet(), mapItensCalculoViewPorTpCalculo.get(TpCalculoType.MENSAL));
				
				boolean todosItensSaoDaCompetenciaProcessamento = false;
					
				for (TpCalculoType tpCalculo : mapItensCalculoViewPorTpCalculo.keySet()) {
					// A complementary rescisão is reported only if this matrícula's rescisão lies
					// in the processing competência.
					if (TpCalculoType.RESCISAO_COMPLEMENTAR.equals(tpCalculo)&& !EsocialUtils.possuiRescisaoNaCompetenciaDeProcessamento(mapRescisoesPorMatricula.get(matricula))) {
						continue;
					}

					// The items actually used can differ from the raw group: the helper also
					// receives the vacation flag and the processing competência.
					List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo = EsocialGeradorEnvios1200Utils.recuperarItensCalculo(tpCalculo, mapItensCalculoViewPorTpCalculo, possuiFeriasAdicionalNoMensal, new Competencia(getAno(), getMes()));
		
					// A calculation type with no item whose calculation competência is the
					// processing month produces no demonstrativo.
					if (!EsocialGeradorEnvios1200Utils.possuiItensComCompetenciaDoCalculoNaCompetenciaDeProcessamento(itensCalculoViewPorTipoCalculo)) {
						continue;
					}

					boolean ehAposentadoOuPensionistaComMolestiaGrave = false;
					if (itensCalculoViewPorTipoCalculo.size() > 0) {
						// The molestia-grave status is taken from the first item of the group
						// only, so all items are assumed to belong to the same person.
						ehAposentadoOuPensionistaComMolestiaGrave = EsocialUtils.ehAposentadoOuPensionistaComMolestiaGrave(itensCalculoViewPorTipoCalculo.iterator().next(), mapMolestiaGraveEsocialPorIdPessoaPublica);
					}

					DmDev dmDev = new DmDev();
					dmDev.setIdeDmDev(IdeDmDevUtils.gerarIdeDmDev(entidade.getCodEntidade(), codCategoria, tpCalculo, matricula));
					dmDev.setCodCateg(new BigInteger(codCategoria));
					dmDev.setInfoPerApur(gerarInfoPerApur(pessoaFisica, itensCalculoViewPorTipoCalculo, tpCalculo, matricula));
					
					if (possuiFeriasAdicionalNoMensal && TpCalculoType.MENSAL.equals(tpCalculo)) {
						// For MENSAL with additional vacation, the helper may return a different
						// DmDev, so the result replaces the local reference before the
						// remuneration check.
						dmDev = EsocialGeradorEnvios1200Utils.adicionarVerbaDescontoLiquidoFerias(dmDev, itensCalculoViewPorTipoCalculo, ehAposentadoOuPensionistaComMolestiaGrave);
						todosItensSaoDaCompetenciaProcessamento = EsocialGeradorEnvios1200Utils.possuiTodosItensNaCompetenciaProcessamento(itensCalculoViewPorTipoCalculo, new Competencia(getAno(), getMes()));
					}

					// Demonstrativos whose infoPerApur has no remuneration items are dropped.
					if (EsocialGeradorEnvios1200Utils.possuiItensRemuneracao(dmDev.getInfoPerApur())) {
						listaDmDev.add(dmDev);
					}
				}
				
				if (possuiFeriasAdicionalNoMensal && todosItensSaoDaCompetenciaProcessamento) {
					// The extra vacation demonstrativo is built from the full MENSAL group and
					// added without the remuneration-item check used for the others.
					listaDmDev.add(gerarDemonstrativoDeFeriasAdicionalNoMensal(codCategoria, matricula, pessoaFisica, mapItensCalculoViewPorTpCalculo.get(TpCalculoType.MENSAL)));
				}
				
			}
		}
		
		if (listaDmDev.isEmpty()) {
			return null;
		}

		return Ordenador.ordenarAsc(listaDmDev, new String[] { "ideDmDev" });
	}
	
	/**
	 * Uses FERIAS in the id, so it does not collide with the MENSAL demonstrativo of the same
	 * category and matrícula. Only the MENSAL items that the helper filters by FERIAS verba
	 * calculation type are reported.
	 */
	private DmDev gerarDemonstrativoDeFeriasAdicionalNoMensal(String codCategoria, Integer matricula, SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewMensal) {
		DmDev dmDev = new DmDev();
		dmDev.setIdeDmDev(IdeDmDevUtils.gerarIdeDmDev(entidade.getCodEntidade(), codCategoria, TpCalculoType.FERIAS, matricula));
		dmDev.setCodCateg(new BigInteger(codCategoria));
		dmDev.setInfoPerApur(gerarInfoPerApur(pessoaFisica, EsocialGeradorEnvios1200Utils.filtrarPorTipoCalculoVerba(TpCalculoType.FERIAS, itensCalculoViewMensal), TpCalculoType.FERIAS, matricula));
		
		return dmDev;
	}

	private InfoPerApur gerarInfoPerApur(SrhPessoaFisicaModel pessoaFisica,
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo, TpCalculoType tpCalculo, Integer matricula) {
		InfoPerApur infoPerApur = new InfoPerApur();
		
		infoPerApur.setIdeEstabLot(gerarIdeEstabLot(pessoaFisica, itensCalculoViewPorTipoCalculo, tpCalculo, matricula));
		
		return infoPerApur;
	}

	/**
	 * Every demonstrativo reports a single establishment identified by the entity's CNPJ;
	 * Arrays.asList gives a fixed-size list.
	 */
	private List<IdeEstabLotPerApur> gerarIdeEstabLot(SrhPessoaFisicaModel pessoaFisica, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo, TpCalculoType tpCalculo, Integer matricula) {
		IdeEstabLotPerApur ideEstabLot = new IdeEstabLotPerApur();
		
		ideEstabLot.setTpInsc(EsocialTipoInscricaoType.CNPJ.getCodigoExportacao());
		ideEstabLot.setNrInsc(entidade.getCnpj());
		ideEstabLot.setRemunPerApur(gerarRemunPerApur(pessoaFisica, itensCalculoViewPorTipoCalculo, tpCalculo, matricula));
		
		return Arrays.asList(ideEstabLot);
	}

	/**
	 * Builds exactly one remuneration block per demonstrativo. The eSocial matrícula comes from
	 * the first item, so the list must not be empty, while matriculaSrh keeps the internal number
	 * as text.
	 */
	private List<RemunPerApur> gerarRemunPerApur(SrhPessoaFisicaModel pessoaFisica,
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo, TpCalculoType tpCalculo, Integer matricula) {
		List<RemunPerApur> listaRemunPerApur = new ArrayList<>();

		// The helper receives this matrícula's alternative launches (possibly null) and the
		// calculation type, and decides from tpCalculo whether they apply to this demonstrativo.
		List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas = EsocialGeradorEnvios1200Utils.recuperarListaLancamentoVerbasAlternativasSeTipoCalculoMensal(mapLancamentosVerbasAlternativasPorMatricula.get(matricula), tpCalculo);
		SrhPessoaPublicaModel pessoaPublica = EsocialGeradorEnvios1200Utils.recuperarPessoaPublica(pessoaFisica, matricula, mapPessoaPublicaPorPessoaFisica);
			
		RemunPerApur remunPerApur = new RemunPerApur();
		remunPerApur.setMatricula(itensCalculoViewPorTipoCalculo.iterator().next().getMatriculaEsocial());
		remunPerApur.setMatriculaSrh(matricula.toString());
		remunPerApur.setItensRemun(gerarItensRemun(itensCalculoViewPorTipoCalculo, listaLancamentosVerbasAlternativas, tpCalculo));
		remunPerApur.setInfoAgNocivo(gerarInfoAgNocivo(pessoaPublica));
			
		listaRemunPerApur.add(remunPerApur);
		
		if (listaRemunPerApur.isEmpty()) {
			return null;
		}

		return listaRemunPerApur;
	}
	
	/**
	 * Returns null when the helper rules the public record out or when no exposure grade can be
	 * derived from its SEFIP occurrence; otherwise only grauExp is filled, with the grade's export
	 * code.
	 */
	private InfoAgNocivo gerarInfoAgNocivo(SrhPessoaPublicaModel pessoaPublica) {
		if (!EsocialGeradorEnvios1200Utils.deveGerarInfoAgNocivo(pessoaPublica)) {
			return null;
		}
		
		SrhOcorrenciaSefipModel ocorrenciaSefipModel = pessoaPublica.getOcorrencia();
		
		EsocialGrauExposicaoType grauExposicaoType = EsocialGeradorEnvios1200Utils.recuperarGrauExposicao(ocorrenciaSefipModel);

		if (grauExposicaoType == null) {
			return null;
		}
		
		InfoAgNocivo infoAgNocivo = new InfoAgNocivo();
		
		infoAgNocivo.setGrauExp(grauExposicaoType.getCodigoExportacao());
		
		return infoAgNocivo;
	}

	/**
	 * Regular items exclude thirteenth-salary items, are built one per row and then merged by
	 * EsocialUtils.somarVerbasDuplicadas. Thirteenth-salary and alternative items are appended
	 * after that merge, so they are never merged with regular items, and the full list is sorted
	 * by codRubr.
	 */
	private List<ItensRemun> gerarItensRemun(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo,
			List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas, TpCalculoType tpCalculo) {
		List<ItensRemun> itensRemun = new ArrayList<ItensRemun>();
		boolean ehAposentadoOuPensionistaComMolestiaGrave = false;;
		List<EsocialGeradorEnvios1200QueryView> itensCalculoView = EsocialGeradorEnvios1200Utils
				.removerItensCalculoDeDecimoTerceiro(itensCalculoViewPorTipoCalculo);

		if (itensCalculoView.size() > 0) {
			// The molestia flag here comes from the first item after thirteenth-salary removal,
			// while tratarVerbasDecimoTerceiro derives its own flag from the unfiltered list.
			ehAposentadoOuPensionistaComMolestiaGrave = EsocialUtils.ehAposentadoOuPensionistaComMolestiaGrave(itensCalculoView.iterator().next(), mapMolestiaGraveEsocialPorIdPessoaPublica);
		}
		
		for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoView) {
			ItensRemun itemRemun = new ItensRemun();
			
			// The rubric code depends on the calculation type and the molestia flag, not only on
			// the item.
			itemRemun.setCodRubr(EsocialGeradorEnvios1200Utils.gerarCodRubr(tpCalculo, itemCalculoView, ehAposentadoOuPensionistaComMolestiaGrave));
			itemRemun.setIdeTabRubr(itemCalculoView.getTabelaRubrica());
			itemRemun.setVrRubr(itemCalculoView.getValor());
			itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);
			// descFolha is filled from the same CPF-keyed e-consignado map for every regular item.
			itemRemun.setDescFolha(EsocialGeradorEnvios1200UtilsV2.gerarDescFolha(itemCalculoView, mapEConsignadoPorCpf));

			itensRemun.add(itemRemun);
		}

		itensRemun = EsocialUtils.somarVerbasDuplicadas(itensRemun);

		// The full list, including thirteenth-salary rows, is passed here; the removal above only
		// affected the regular items.
		itensRemun.addAll(tratarVerbasDecimoTerceiro(itensCalculoViewPorTipoCalculo));
		itensRemun.addAll(tratarVerbasAlternativas(listaLancamentosVerbasAlternativas));

		return Ordenador.ordenarAsc(itensRemun, new String[] { "codRubr" });
	}

	/**
	 * Outside December, the first and second parcel items are condensed into one advance net item
	 * by the helper. In December, each second-parcel or complementary item becomes its own entry
	 * with a code from tratarNumeroVerba. For example, three December complementary rows give
	 * three entries, while the same rows in another month give at most one.
	 */
	private List<ItensRemun> tratarVerbasDecimoTerceiro(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorMatricula) {
		List<ItensRemun> itensRemun = new ArrayList<ItensRemun>();
		boolean ehAposentadoOuPensionistaComMolestiaGrave = false;

		if (itensCalculoViewPorMatricula.size() > 0) {
			ehAposentadoOuPensionistaComMolestiaGrave = EsocialUtils.ehAposentadoOuPensionistaComMolestiaGrave(itensCalculoViewPorMatricula.iterator().next(), mapMolestiaGraveEsocialPorIdPessoaPublica);
		}
		
		// The two month checks are mutually exclusive, so exactly one branch runs for any month.
		if (!EsocialGeradorEnvios1200Utils.DEZEMBRO.equals(getMes())) {
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewDecimoTerceiro = EsocialGeradorEnvios1200Utils.recuperarItensCalculoDeDecimoTerceiroPrimeiraSegundaParcela(itensCalculoViewPorMatricula);

			if (itensCalculoViewDecimoTerceiro.isEmpty()) {
				return itensRemun;
			}

			itensRemun.add(EsocialGeradorEnvios1200Utils.gerarLiquidoAdiantamentoDecimoTerceiro(itensCalculoViewDecimoTerceiro, ehAposentadoOuPensionistaComMolestiaGrave));
		}

		if (EsocialGeradorEnvios1200Utils.DEZEMBRO.equals(getMes())) {
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewDecimoTerceiro = EsocialGeradorEnvios1200Utils.recuperarItensCalculoDecimoSegundaParcelaComplementar(itensCalculoViewPorMatricula);

			if (itensCalculoViewDecimoTerceiro.isEmpty()) {
				return itensRemun;
			}

			for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoViewDecimoTerceiro) {
				ItensRemun itemRemun = new ItensRemun();
				// tratarNumeroVerba is used instead of gerarCodRubr because no calculation type
				// applies to these items.
				itemRemun.setCodRubr(EsocialGeradorEnvios1200Utils.tratarNumeroVerba(itemCalculoView, ehAposentadoOuPensionistaComMolestiaGrave));
				itemRemun.setIdeTabRubr(itemCalculoView.getTabelaRubrica());
				itemRemun.setVrRubr(itemCalculoView.getValor());
				itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);
				itemRemun.setDescFolha(EsocialGeradorEnvios1200UtilsV2.gerarDescFolha(itemCalculoView, mapEConsignadoPorCpf));

				itensRemun.add(itemRemun);
			}
		}

		return itensRemun;
	}

	/**
	 * A null list gives an empty result. Each launch is coded as "ALT" plus its alternative verba
	 * number, so number 37 becomes ALT37, and no descFolha is set for these items.
	 */
	private List<ItensRemun> tratarVerbasAlternativas(
			List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas) {
		List<ItensRemun> itensRemun = new ArrayList<ItensRemun>();

		if (listaLancamentosVerbasAlternativas != null) {
			List<ItensRemun> itensRemunVerbasAlternativasTemp = new ArrayList<>();
					
			for (SrhMovimentoVerbaAlternativaModel lancamentoVerbaAlternativa : listaLancamentosVerbasAlternativas) {
				ItensRemun itemRemun = new ItensRemun();
		
				itemRemun.setCodRubr("ALT" + lancamentoVerbaAlternativa.getVerbaAlternativa().getNrVerbaAlternativa().toString());
				itemRemun.setIdeTabRubr(lancamentoVerbaAlternativa.getVerbaAlternativa().getTabelaRubrica());
				itemRemun.setVrRubr(lancamentoVerbaAlternativa.getValor());
				itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);
			
				itensRemunVerbasAlternativasTemp.add(itemRemun);
			}

			// Launches with the same code are combined by the helper before being returned.
			itensRemun.addAll(EsocialGeradorEnvios1200Utils.somarVerbasInformativasDuplicadas(itensRemunVerbasAlternativasTemp));
		}

		return itensRemun;
	}

}
