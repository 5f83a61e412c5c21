/*
 * Builds the monthly eSocial S-2299 (desligamento) payloads for an entity's CLT rescisões.
 * carregarDados must run first. It queries rescisões, calculation items, judicial processes, other
 * employment links, absences, e-Consignado movements, serious-illness records, alternative verbas
 * and diárias, and keeps them in maps keyed by rescisão, pessoa pública, matrícula or CPF.
 * gerarEnvioEsocial then walks the rescisões and builds an EvtDeslig for each from these maps:
 * worker identity, dismissal data, and the verbas rescisórias. The verbas are split into one DmDev
 * per category and tipo de cálculo, plus one per diária payment date. Each resulting S2299EnvioDTO
 * is appended to the inherited envios list, which is returned.
 */
package es.solbetra.controlador.esocial.integracao.s2299;

import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatString;
import es.brucutu.utils.sort.Ordenador;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.business.calculo.bean.AfastamentosCalc;
import es.solbetra.business.esocial.EsocialBO;
import es.solbetra.business.esocial.periodicos.EsocialS2299BO;
import es.solbetra.business.esocial.periodicos.v2.EsocialDiariaBOV2;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.GeradorEnviosPeriodicos;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.ObjetoBaseEnvioPeriodicosEsocial;
import es.solbetra.controlador.esocial.integracao.utils.EsocialQuantidadeDiasAfastamento;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.controlador.esocial.integracao.utils.IdeDmDevUtils;
import es.solbetra.controlador.esocial.integracao.utils.VerbaAlternativaUtils;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.DetVerbas;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.InfoAgNocivo;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.InfoMV;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.ProcJudTrab;
import es.solbetra.controlador.esocial.integracao.vos.pessoa.MolestiaGraveEsocialVO;
import es.solbetra.controlador.esocial.integracao.vos.s1200.RemunOutrEmpr;
import es.solbetra.controlador.esocial.integracao.vos.s2299.ConsigFGTS;
import es.solbetra.controlador.esocial.integracao.vos.s2299.DmDev;
import es.solbetra.controlador.esocial.integracao.vos.s2299.EvtDeslig;
import es.solbetra.controlador.esocial.integracao.vos.s2299.IdeEstabLot;
import es.solbetra.controlador.esocial.integracao.vos.s2299.IdeVinculo;
import es.solbetra.controlador.esocial.integracao.vos.s2299.InfoDeslig;
import es.solbetra.controlador.esocial.integracao.vos.s2299.InfoPerApur;
import es.solbetra.controlador.esocial.integracao.vos.s2299.ProcCS;
import es.solbetra.controlador.esocial.integracao.vos.s2299.S2299EnvioDTO;
import es.solbetra.controlador.esocial.integracao.vos.s2299.VerbasResc;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.SrhVerbaProcessoModel;
import es.solbetra.model.esocial.types.geral.EsocialGrauExposicaoType;
import es.solbetra.model.esocial.types.geral.EsocialIndicadorDescontoContribuicaoPrevidenciariaType;
import es.solbetra.model.esocial.types.geral.EsocialTipoApuracaoIRType;
import es.solbetra.model.esocial.types.geral.EsocialTipoInscricaoType;
import es.solbetra.model.esocial.types.geral.PensaoAlimenticiaEsocialType;
import es.solbetra.model.esocial.types.geral.SimNaoEsocialType;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.exportacao.sefip.SrhOcorrenciaSefipModel;
import es.solbetra.model.lancamento.SrhOutrasContribuicoesModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.movimento.SrhDiariaModel;
import es.solbetra.model.movimento.SrhEConsignadoValorLancadoModel;
import es.solbetra.model.movimento.SrhMovimentoEConsignadoModel;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.util.BigDecimalUtil;
import es.solbetra.servicos.parametros.SrhBuscarParametroServico;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialNaturezaRubrica;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The fields are filled only by carregarDados and read by the gerar methods, so calling
 * gerarEnvioEsocial before carregarDados leaves listaRescisao null, and a second carregarDados
 * call replaces every map.
 */
public class EsocialGeradorEnvios2299Mensal extends GeradorEnviosPeriodicos {
	
	/**
	 * Ordinary and férias-adiantadas calculation items, keyed by idRescisao.
	 */
	private Map<Integer, List<EsocialGeradorEnvios2299QueryView>> mapItensCalculoPorRescisao;
	/**
	 * Rescisão-complementar items, keyed by idPessoaPublica and merged into the matching
	 * rescisão's list in gerarEnvioEsocial.
	 */
	private Map<Integer, List<EsocialGeradorEnvios2299QueryView>> mapItensCalculoPorRescisaoComplementar;
	private List<SrhRescisaoModel> listaRescisao;
	/**
	 * Verba-process links from the query narrowed by getCpf(); read by gerarProcJudTrab.
	 */
	private Map<Integer, Set<SrhVerbaProcessoModel>> mapVerbaProcessoPorIdPessoaPublica;
	/**
	 * Verba-process links from the query without the CPF filter; read only by gerarProcCS.
	 */
	private Map<Integer, Set<SrhVerbaProcessoModel>> mapVerbaProcessoGeraisPorIdPessoaPublica;
	/**
	 * Other employment contributions per pessoa pública; whether an entry exists decides whether
	 * gerarInfoMV emits InfoMV at all.
	 */
	private Map<Integer, List<SrhOutrasContribuicoesModel>> mapOutrosVinculosPorIdPessoaPublica;
	/**
	 * Absences keyed by matrícula, looked up with each item's getMatriculaSrh() when prorating
	 * base-de-cálculo items.
	 */
	private Map<Integer, List<SrhAfastamentoModel>> mapAfastamentosPorMatricula;
	private EntidadeModel entidade;
	private SrhParametroModel parametrosSistema;
	/**
	 * E-Consignado movements per pessoa pública; they feed both the ConsigFGTS list and the
	 * descFolha of each DetVerbas.
	 */
	private Map<Integer, List<SrhMovimentoEConsignadoModel>> mapEConsignadoPorIdPessoaPublica;
	/**
	 * Serious-illness records per pessoa pública, used by gerarDetVerbas when it codes rubricas.
	 */
	private Map<Integer, MolestiaGraveEsocialVO> mapMolestiaGraveEsocialPorIdPessoaPublica;
	/**
	 * Alternative verba entries keyed by matrícula, split later into diária and non-diária
	 * entries.
	 */
	private Map<Integer, List<SrhMovimentoVerbaAlternativaModel>> mapLancamentosVerbasAlternativasPorMatricula;
	/**
	 * Diária records keyed by CPF, replaced by carregarDados and matched by value against diária
	 * calculation items.
	 */
	private Map<String, List<SrhDiariaModel>> mapDiariasPorCpf = new HashMap<String, List<SrhDiariaModel>>();

	/**
	 * Construtor da classe
	 * @param mes
	 * @param ano
	 */
	public EsocialGeradorEnvios2299Mensal(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, String cpf, Integer matricula){
		super(mes, ano, tipoApuracao, cpf, matricula);
	}

	/**
	 * Loads everything gerarEnvioEsocial reads. The queries for calculation items, rescisões,
	 * general verba processes and serious-illness records take only the competência and entity.
	 * Verba processes, other links, absences, e-Consignado, alternative verbas and diárias are
	 * also narrowed by getCpf(). Each list is grouped into a map so the per-rescisão steps do
	 * lookups instead of scans.
	 */
	@Override
	public void carregarDados(Conexao conexao, Integer codEntidade){
		this.entidade = (EntidadeModel) conexao.buscar(EntidadeModel.class, codEntidade);
		EsocialS2299BO bo = new EsocialS2299BO(conexao);

		parametrosSistema = new SrhBuscarParametroServico(conexao).carregarParametrosEntidade(codEntidade);

		List<EsocialGeradorEnvios2299QueryView> itensCalculoView = bo.buscarItensCalculoComVerbas(getMes(), getAno(), codEntidade);
		
		List<EsocialGeradorEnvios2299QueryView> itensCalculoFeriasView = bo.buscarItensCalculoFeriasAdiantadasComVerbas(getMes(), getAno(), codEntidade);
		// Férias-adiantadas items join the main list before grouping, so they land under their
		// rescisão alongside the ordinary items; the addAll writes into the list returned by the
		// BO.
		if(itensCalculoFeriasView != null && itensCalculoFeriasView.size() > 0){
			itensCalculoView.addAll(itensCalculoFeriasView);
		}
		
		mapItensCalculoPorRescisao = EsocialGeradorEnvios2299Utils.agruparItensCalculoPorRescisao(itensCalculoView);

		List<EsocialGeradorEnvios2299QueryView> itensCalculoComplementarView = bo.buscarItensCalculoRescComplementarComVerbas(getMes(), getAno(), codEntidade);
		// Complementar items are grouped by pessoa pública rather than by rescisão, because
		// gerarEnvioEsocial merges them using the rescisão's pessoa pública.
		mapItensCalculoPorRescisaoComplementar = EsocialGeradorEnvios2299Utils.agruparItensCalculoPorPessoaPublica(itensCalculoComplementarView);
		
		listaRescisao = bo.buscarDadosRescisao(getMes(), getAno(), codEntidade);

		List<SrhVerbaProcessoModel> listaVerbaProcesso = bo.buscarVerbaProcesso(getMes(), getAno(), getCpf(), codEntidade);
		mapVerbaProcessoPorIdPessoaPublica = EsocialGeradorEnvios2299Utils.agruparProcessosPorIdPessoaPublica(listaVerbaProcesso);

		List<SrhVerbaProcessoModel> listaVerbaProcessoGerais = bo.buscarVerbaProcesso(getMes(), getAno(), codEntidade);
		mapVerbaProcessoGeraisPorIdPessoaPublica = EsocialGeradorEnvios2299Utils.agruparProcessosPorIdPessoaPublica(listaVerbaProcessoGerais);

		List<SrhOutrasContribuicoesModel> listaOutrosVinculos = bo.buscarOutrosVinculos(getMes(), getAno(), getCpf(), codEntidade);
		mapOutrosVinculosPorIdPessoaPublica = EsocialGeradorEnvios2299Utils.agruparOutrosVinculosPorIdPessoaPublica(listaOutrosVinculos);

		List<SrhAfastamentoModel> afastamentos = bo.buscarAfastamentos(getMes(), getAno(), getCpf(), codEntidade);
		mapAfastamentosPorMatricula = EsocialUtils.agruparAfastamentosPorMatricula(afastamentos);

		EsocialBO eSocialBO = new EsocialBO();
		List<SrhMovimentoEConsignadoModel> listaMovimentoEConsignado = eSocialBO.buscarMovimentoEConsignado(conexao, getMes(), getAno(), getCpf(), codEntidade);
		mapEConsignadoPorIdPessoaPublica = EsocialUtils.agruparEConsignadoPorIdPessoaPublica(listaMovimentoEConsignado);
		
		List<MolestiaGraveEsocialVO> listAposentadoPensionistaMolestiaGrave = eSocialBO.buscarAposentadoPensionistaMolestiaGrave(conexao, codEntidade);
		mapMolestiaGraveEsocialPorIdPessoaPublica = EsocialUtils.agruparMolestiaGravePorIdPessoaPublica(listAposentadoPensionistaMolestiaGrave);

		List<SrhMovimentoVerbaAlternativaModel> listaLancamentoVerbasAlternativas = bo.buscarLancamentoVerbasAlternativas(getMes(), getAno(), getCpf(), codEntidade);
		mapLancamentosVerbasAlternativasPorMatricula = EsocialUtils.agruparLancamentoVerbasInformativasPorMatricula(listaLancamentoVerbasAlternativas);

		EsocialDiariaBOV2 diariaBo = new EsocialDiariaBOV2(conexao);
		List<SrhDiariaModel> listaDiarias = diariaBo.buscarDiarias(getMes(), getAno(), getCpf(), codEntidade);
		mapDiariasPorCpf = EsocialUtils.agruparDiariasPorCpf(listaDiarias);

	}

	/**
	 * A payload is produced only for a rescisão whose worker has a vínculo, is under the CLT
	 * regime, and whose motivo is not one that EsocialUtils marks as carrying no verbas; other
	 * rescisões are skipped without any record. Each payload carries the rescisão id, name, CPF
	 * and matrícula alongside the EvtDeslig.
	 */
	@Override
	public List<ObjetoBaseEnvioPeriodicosEsocial> gerarEnvioEsocial(){

		for(SrhRescisaoModel rescisao : listaRescisao){

			if(EsocialUtils.ehTrabalhadorComVinculo(rescisao.getPessoaPublica())
					&& TpEsocialRegimeTrabalhistaType.CLT.equals(rescisao.getPessoaPublica().getTpEsocialRegimeTrabalhista())
					&& !EsocialUtils.motivoDesligamentoSemVerbasNoS2299(rescisao)){

				List<EsocialGeradorEnvios2299QueryView> itensCalculoViewPorRescisao = mapItensCalculoPorRescisao.get(rescisao.getIdRescisao());
				// Rescisão-complementar items are grouped by pessoa pública rather than by
				// rescisão. They are appended to this rescisão's item list, which mutates the list
				// held in mapItensCalculoPorRescisao when one exists, or to a new list otherwise.
				if(mapItensCalculoPorRescisaoComplementar.containsKey(rescisao.getPessoaPublica().getIdPessoaPublica())){
					if(itensCalculoViewPorRescisao == null){
						itensCalculoViewPorRescisao = new ArrayList<EsocialGeradorEnvios2299QueryView>();
					}
					itensCalculoViewPorRescisao.addAll(mapItensCalculoPorRescisaoComplementar.get(rescisao.getPessoaPublica().getIdPessoaPublica()));
				}

				SrhPessoaFisicaModel pessoaFisica = rescisao.getPessoaPublica().getPessoaFisica();
				S2299EnvioDTO dto = new S2299EnvioDTO(rescisao.getIdRescisao(), pessoaFisica.getNome(), pessoaFisica.getCpf(), rescisao.getPessoaPublica().getMatricula());
				dto.setEvtDeslig(gerarEvtDeslig(rescisao, itensCalculoViewPorRescisao));

				envios.add(dto);
			}
		}

		return envios;
	}

	/**
	 * Both parts come from the same rescisão; itensCalculoViewPorRescisao is null when the
	 * rescisão has no items of either kind.
	 */
	private EvtDeslig gerarEvtDeslig(SrhRescisaoModel rescisao, List<EsocialGeradorEnvios2299QueryView> itensCalculoViewPorRescisao){
		EvtDeslig evtDeslig = new EvtDeslig();

		evtDeslig.setIdeVinculo(gerarIdeVinculo(rescisao.getPessoaPublica()));
		evtDeslig.setInfoDeslig(gerarInfoDeslig(rescisao, itensCalculoViewPorRescisao));

		return evtDeslig;
	}

	/**
	 * Carries both the eSocial matrícula and the internal matrícula as text; getMatricula() must
	 * be non-null or toString throws.
	 */
	private IdeVinculo gerarIdeVinculo(SrhPessoaPublicaModel pessoaPublica) {
		IdeVinculo ideVinculo = new IdeVinculo();
		ideVinculo.setCpfTrab(pessoaPublica.getPessoaFisica().getCpf());
		ideVinculo.setMatricula(pessoaPublica.getMatriculaEsocial());
		ideVinculo.setMatriculaSrh(pessoaPublica.getMatricula().toString());
		return ideVinculo;
	}

	/**
	 * Fills the dismissal data field by field. Each optional field is set only when its source is
	 * present and meets its condition, so absent data leaves the field unset.
	 */
	private InfoDeslig gerarInfoDeslig(SrhRescisaoModel rescisao, List<EsocialGeradorEnvios2299QueryView> itensCalculoViewPorRescisao) {
		InfoDeslig infoDeslig = new InfoDeslig();
		if(rescisao.getTipoMotivoDesligamentoESocial() != null){
			infoDeslig.setMtvDeslig(rescisao.getTipoMotivoDesligamentoESocial().getValue());
		}
		infoDeslig.setDtDeslig(rescisao.getDtRescisao());
		infoDeslig.setDtAvPrv(rescisao.getDataEmissaoAvisoPrevio());

		infoDeslig.setIndPagtoAPI(EsocialGeradorEnvios2299Utils.converte(rescisao.getPgtoAvisoPrevioIndenizado()));
		// dtProjFimAPI is sent only when converte maps the indemnified-notice flag to SIM and an
		// end date exists; for example, flag SIM with no end date leaves it unset.
		if(infoDeslig.getIndPagtoAPI() != null && infoDeslig.getIndPagtoAPI().equals(SimNaoEsocialType.SIM) && rescisao.getDataFimAvisoPrevio() != null) {
			infoDeslig.setDtProjFimAPI(rescisao.getDataFimAvisoPrevio());
		}

		// gerarEnvioEsocial passes only CLT rescisões, so this test holds for every rescisão that
		// reaches here.
		if(TpEsocialRegimeTrabalhistaType.CLT.equals(rescisao.getPessoaPublica().getTpEsocialRegimeTrabalhista())) {
			infoDeslig.setPensAlim(EsocialGeradorEnvios2299Utils.obterTipoPensaoAlimenticiaEsocial(rescisao.getTipoPensaoAlimenticiaRegFgts()));
			
			if(infoDeslig.getPensAlim() != null) {
				// PERCENTUAL_E_VALOR enters both branches, so it can set percAliment and vrAlim
				// together. Each side still needs its own value to pass: a valid percentage, or a
				// value above zero.
				if( (PensaoAlimenticiaEsocialType.PERCENTUAL_PENSAO.equals(infoDeslig.getPensAlim()) || 
						PensaoAlimenticiaEsocialType.PERCENTUAL_E_VALOR.equals(infoDeslig.getPensAlim()) ) 
						&& EsocialGeradorEnvios2299Utils.isPercentualPensaoAlimenticiaValido(rescisao.getPercentualPensaoAlimenticia())) {
					infoDeslig.setPercAliment(rescisao.getPercentualPensaoAlimenticia());
				}
				if( (PensaoAlimenticiaEsocialType.VALOR_PENSAO.equals(infoDeslig.getPensAlim()) || 
						PensaoAlimenticiaEsocialType.PERCENTUAL_E_VALOR.equals(infoDeslig.getPensAlim()) )
						&& TreatNull.getBigDecimal(rescisao.getValorPensaoAlimenticia()).compareTo(BigDecimal.ZERO) > 0) {
					infoDeslig.setVrAlim(rescisao.getValorPensaoAlimenticia());			
				}				
			}
		}

		// When deveGerarVerbasResc is false, the calculation items are not used for this rescisão
		// at all.
		if(EsocialGeradorEnvios2299Utils.deveGerarVerbasResc(rescisao)) {
			infoDeslig.setVerbasResc(gerarVerbasResc(rescisao.getPessoaPublica(), itensCalculoViewPorRescisao));
		}

		// consigFGTS is attached only when non-empty, leaving the field unset otherwise.
		List<ConsigFGTS> consigFGTS = obterListConsigFGTS(rescisao.getPessoaPublica().getIdPessoaPublica());
		if(!consigFGTS.isEmpty()) infoDeslig.setConsigFGTS(consigFGTS);

		return infoDeslig;
	}

	/**
	 * Emits one ConsigFGTS per launched value whose verba is of rescisão or rescisão-complementar
	 * calculation type, so a contract with two such values appears twice with the same bank and
	 * number. Returns an empty list, never null, when the map or the person's list is missing or
	 * empty.
	 */
	private List<ConsigFGTS> obterListConsigFGTS(Integer idPessoaPublica) {
		List<ConsigFGTS> lista = new ArrayList<ConsigFGTS>();
		if(mapEConsignadoPorIdPessoaPublica != null && mapEConsignadoPorIdPessoaPublica.size() > 0) {

			List<SrhMovimentoEConsignadoModel> listEconsignadoPorCpf = mapEConsignadoPorIdPessoaPublica.get(idPessoaPublica);
			if(listEconsignadoPorCpf != null && listEconsignadoPorCpf.size() > 0) {

				for(SrhMovimentoEConsignadoModel movEconsignado : listEconsignadoPorCpf){
					for(SrhEConsignadoValorLancadoModel ecVlr : movEconsignado.getSetListaValorLancado()) {
						if(ecVlr.getValorLancado().getVerba().ehTipoCalculoRescisao() || 
								ecVlr.getValorLancado().getVerba().ehTipoCalculoRescisaoComplementar()) {
							ConsigFGTS consigFgts = new ConsigFGTS();
							// The bank code is left-padded with '0' to three characters; for
							// example, bank 1 becomes 001.
							consigFgts.setInsConsig(TreatString.ajustaTamanhoAEsquerda(movEconsignado.getBanco().getCodBanco().toString(), 3, '0'));
							consigFgts.setNrContr(movEconsignado.getNumeroContrato());
							lista.add(consigFgts);
						}
					}
				}				
			}			
		}

		return lista;
	}
	
	/**
	 * Each part reads its own map by idPessoaPublica, and each of the four builders can return
	 * null, leaving that part absent.
	 */
	private VerbasResc gerarVerbasResc(SrhPessoaPublicaModel pessoaPublica, List<EsocialGeradorEnvios2299QueryView> itensCalculoViewPorRescisao) {
		VerbasResc verbasResc = new VerbasResc();
		verbasResc.setDmDev(gerarDmDev(pessoaPublica, itensCalculoViewPorRescisao));
		verbasResc.setProcJudTrab(gerarProcJudTrab(pessoaPublica.getIdPessoaPublica()));
		verbasResc.setInfoMV(gerarInfoMV(pessoaPublica.getIdPessoaPublica(), itensCalculoViewPorRescisao));
		verbasResc.setProcCS(gerarProcCS(pessoaPublica.getIdPessoaPublica()));

		return verbasResc;
	}
	
	/**
	 * Uses the entity-wide process map and returns a ProcCS built from the first process the set's
	 * iterator yields; the remaining processes are not used. Returns null when the person has no
	 * entry.
	 */
	private ProcCS gerarProcCS(Integer idPessoaPublica) {
		Set<SrhVerbaProcessoModel> setVerbaProcessos = mapVerbaProcessoGeraisPorIdPessoaPublica.get(idPessoaPublica);

		if(setVerbaProcessos != null) {
			for(SrhVerbaProcessoModel verbaProcesso : setVerbaProcessos) {
				
				ProcCS procCS = new ProcCS();
				procCS.setNrProcJud(verbaProcesso.getProcesso().getNumero());
	
				return procCS;
			}
		}
		
		return null;
	}

	/**
	 * Builds one ProcJudTrab per process in the CPF-filtered map, with the suspension code and
	 * tribute type resolved by the utils. Returns null both when the person has no entry and when
	 * the set is empty.
	 */
	private List<ProcJudTrab> gerarProcJudTrab(Integer idPessoaPublica) {
		Set<SrhVerbaProcessoModel> setVerbaProcessos = mapVerbaProcessoPorIdPessoaPublica.get(idPessoaPublica);

		if(setVerbaProcessos == null) return null;

		List<ProcJudTrab> listaProcJudTrab = new ArrayList<ProcJudTrab>();

		for(SrhVerbaProcessoModel verbaProcesso : setVerbaProcessos){
			ProcJudTrab procJudTrab = new ProcJudTrab();
			procJudTrab.setCodSusp(EsocialGeradorEnvios2299Utils.recuperarCodSusp(verbaProcesso));
			procJudTrab.setNrProcJud(verbaProcesso.getProcesso().getNumero());
			procJudTrab.setTpTrib(EsocialGeradorEnvios2299Utils.recuperarTipoIncidencia(verbaProcesso.getTipoIncidencia()));

			listaProcJudTrab.add(procJudTrab);
		}

		if(listaProcJudTrab.isEmpty()) return null;

		return listaProcJudTrab;
	}

	/**
	 * InfoMV exists only when the worker has other employment contributions. indMV depends on
	 * whether a verba of natureza 9201 appears among the RESCISAO-type items. Each other employer
	 * is listed by CNPJ with its base value, and with its category only when one is recorded.
	 */
	private InfoMV gerarInfoMV(Integer idPessoaPublica, List<EsocialGeradorEnvios2299QueryView> itensCalculoViewPorRescisao) {
		
		List<SrhOutrasContribuicoesModel> listaOutrosVinculosPorIdPessoaPublica = mapOutrosVinculosPorIdPessoaPublica.get(idPessoaPublica);

		if(listaOutrosVinculosPorIdPessoaPublica == null || listaOutrosVinculosPorIdPessoaPublica.isEmpty()){
			return null;
		}
		
		InfoMV infoMV = new InfoMV();

		if (EsocialGeradorEnvios2299Utils.possuiVerba(EsocialNaturezaRubrica.COD_9201, TpCalculoType.RESCISAO, itensCalculoViewPorRescisao)){
			infoMV.setIndMV(EsocialIndicadorDescontoContribuicaoPrevidenciariaType.OPCAO_2);
		}else{
			infoMV.setIndMV(EsocialIndicadorDescontoContribuicaoPrevidenciariaType.OPCAO_3);
		}

		infoMV.setRemunOutrEmpr(new ArrayList<RemunOutrEmpr>());
		for(SrhOutrasContribuicoesModel outroVinculo : listaOutrosVinculosPorIdPessoaPublica){
			RemunOutrEmpr remunOutrEmpr = new RemunOutrEmpr();
			remunOutrEmpr.setTpInsc(EsocialTipoInscricaoType.CNPJ.getCodigoExportacao());
			remunOutrEmpr.setNrInsc(outroVinculo.getEmpregador().getCnpj());
			if(outroVinculo.getCategoriaTrabalhador() != null) {
				// new BigInteger parses the category's value text, so that text must be a plain
				// integer string or a NumberFormatException is thrown.
				remunOutrEmpr.setCodCateg(new BigInteger(outroVinculo.getCategoriaTrabalhador().getValor()));
			}
			remunOutrEmpr.setVlrRemunOE(outroVinculo.getVlBase());

			infoMV.getRemunOutrEmpr().add(remunOutrEmpr);
		}

		return infoMV;
	}

	/**
	 * Groups the items by category, then by calculation type. For each pair it emits one DmDev
	 * from the non-diária items and the non-diária alternative verbas of that type. The diária
	 * items and diária alternatives gathered over all types of a category are then turned into
	 * per-date DmDevs by montarIdeDmDevDiarias. The result is sorted ascending by ideDmDev, or is
	 * null when nothing was built.
	 */
	private List<DmDev> gerarDmDev(SrhPessoaPublicaModel pessoaPublica, List<EsocialGeradorEnvios2299QueryView> itensCalculoViewPorRescisao){
		List<DmDev> listaDmDev = new ArrayList<DmDev>();

		Map<String, List<EsocialGeradorEnvios2299QueryView>> mapItensCalculoViewPorCodCategoria = EsocialGeradorEnvios2299Utils.agruparItensCalculoPorCodCategoria(itensCalculoViewPorRescisao);
		for(String codCategoria : mapItensCalculoViewPorCodCategoria.keySet()){
			List<EsocialGeradorEnvios2299QueryView> itensCalculoViewPorCategoria = mapItensCalculoViewPorCodCategoria.get(codCategoria);

			Map<TpCalculoType, List<EsocialGeradorEnvios2299QueryView>> mapItensCalculoViewPorTpCalculo = EsocialGeradorEnvios2299Utils.agruparItensCalculoPorTipoCalculo(itensCalculoViewPorCategoria);

			List<EsocialGeradorEnvios2299QueryView> itensCalculoViewPorTipoCalculo = new ArrayList<EsocialGeradorEnvios2299QueryView>();

			Set<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasDiariasAlternativa = new HashSet<SrhMovimentoVerbaAlternativaModel>();
			Set<EsocialGeradorEnvios2299QueryView> listaLancamentosVerbasDiariasNormal = new HashSet<EsocialGeradorEnvios2299QueryView>();
			
			for(TpCalculoType tpCalculo : mapItensCalculoViewPorTpCalculo.keySet()){
				itensCalculoViewPorTipoCalculo = mapItensCalculoViewPorTpCalculo.get(tpCalculo);

				List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas = mapLancamentosVerbasAlternativasPorMatricula.get(pessoaPublica.getMatricula());
				List<Set<SrhMovimentoVerbaAlternativaModel>> separarVerbasAlterativasDiariasENaoDiarias = VerbaAlternativaUtils.separarVerbasAlternativasNaoDiariasEDiarias(listaLancamentosVerbasAlternativas);
				// Index 0 holds the non-diária alternative verbas and index 1 the diária ones. The
				// non-diária ones of this tpCalculo go into its DmDev, as in the S-1200. The diária
				// set accumulates across every tpCalculo of the category, and the same matrícula's
				// list is added again on each pass, which the Set collapses.
				listaLancamentosVerbasAlternativas = new ArrayList<SrhMovimentoVerbaAlternativaModel>(separarVerbasAlterativasDiariasENaoDiarias.get(0)); //não diarias
				// Keeps only the non-diária alternative entries of the current tpCalculo; for
				// example, a RESCISAO entry is dropped while another tpCalculo's DmDev is being
				// built.
				listaLancamentosVerbasAlternativas.removeIf(lancamento -> !tpCalculo.equals(lancamento.getTipoCalculo()));
				listaLancamentosVerbasDiariasAlternativa.addAll(separarVerbasAlterativasDiariasENaoDiarias.get(1)); //diarias

				// The same split applies to calculation items: index 0, the non-diária items,
				// stays in this DmDev, while index 1, the diária items, waits for the per-date
				// DmDevs.
				List<Set<EsocialGeradorEnvios2299QueryView>> separarVerbasNormalDiariasENaoDiarias = EsocialGeradorEnvios2299Utils.separarVerbasNaoDiariasEDiarias(itensCalculoViewPorTipoCalculo);
				itensCalculoViewPorTipoCalculo = new ArrayList<EsocialGeradorEnvios2299QueryView>(separarVerbasNormalDiariasENaoDiarias.get(0)); //não diarias
				listaLancamentosVerbasDiariasNormal.addAll(separarVerbasNormalDiariasENaoDiarias.get(1)); //diarias

				DmDev dmDev = new DmDev();
				dmDev.setIdeDmDev(IdeDmDevUtils.gerarIdeDmDev(entidade.getCodEntidade(), codCategoria, tpCalculo, pessoaPublica.getMatricula()));
				dmDev.setInfoPerApur(gerarInfoPerApur(pessoaPublica, itensCalculoViewPorTipoCalculo, listaLancamentosVerbasAlternativas));

				listaDmDev.add(dmDev);
			}
			
			// Runs once per category, after every tpCalculo pass has filled the two diária sets.
			List<DmDev> listaDmDevDiarias = montarIdeDmDevDiarias(pessoaPublica, listaLancamentosVerbasDiariasAlternativa, listaLancamentosVerbasDiariasNormal, codCategoria);
			if(listaDmDevDiarias != null && listaDmDevDiarias.size() > 0) {
				listaDmDev.addAll(listaDmDevDiarias);
			}
		}

		if(listaDmDev.isEmpty()) return null;

		return Ordenador.ordenarAsc(listaDmDev, new String[] {"ideDmDev"});
	}

	/**
	 * Builds one DmDev per payment date found among the diária alternatives and the diária
	 * calculation items matched to the CPF's diária records. Dates from both sources are merged,
	 * so a date with both kinds yields a single DmDev holding both. A DmDev is kept only when
	 * possuiItensRemuneracao finds verbas in it, and with no diárias the empty list is returned.
	 */
	private List<DmDev> montarIdeDmDevDiarias(SrhPessoaPublicaModel pessoaPublica, Set<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasDiariasAlternativa, Set<EsocialGeradorEnvios2299QueryView> listaLancamentosVerbasDiariasNormal, String codCategoria) {
		
		List<DmDev> listaDmDev = new ArrayList<DmDev>();
		
		Map<Date, List<SrhMovimentoVerbaAlternativaModel>> mapDiariasAltertnativas = VerbaAlternativaUtils.agruparPelaDataSomarDiarias(listaLancamentosVerbasDiariasAlternativa);
		// This call removes matched items from listaLancamentosVerbasDiariasNormal, so afterwards
		// the set holds only the items that no diária record matched, and those appear in no
		// DmDev.
		Map<Date, List<EsocialGeradorEnvios2299QueryView>> mapDiariasNormais = agruparPelaDataSomarDiarias(mapDiariasPorCpf.get(pessoaPublica.getPessoaFisica().getCpf()), listaLancamentosVerbasDiariasNormal);

		if(mapDiariasAltertnativas.isEmpty() && mapDiariasNormais.isEmpty()) {
			return listaDmDev;
		}
		
		Set<Date> chavesTodasDiarias = new HashSet<Date>(mapDiariasAltertnativas.keySet());
		chavesTodasDiarias.addAll(mapDiariasNormais.keySet()); //agrupando todas as chaves na data sem repetir
		
		for(Date dataPgto : chavesTodasDiarias) {
			
			DmDev dmDev = new DmDev();
			dmDev.setIdeDmDev(IdeDmDevUtils.gerarIdeDmDevDiaria(entidade.getCodEntidade(), codCategoria, pessoaPublica.getMatricula(), dataPgto));
			// Either map may lack the date; that side then reaches gerarDetVerbas as null and adds
			// no verbas.
			dmDev.setInfoPerApur(gerarInfoPerApur(pessoaPublica, mapDiariasNormais.get(dataPgto), mapDiariasAltertnativas.get(dataPgto)));
			
			if(EsocialGeradorEnvios2299Utils.possuiItensRemuneracao(dmDev.getInfoPerApur())) {
				listaDmDev.add(dmDev);
			}
		}
		
		return listaDmDev;
	}

	/**
	 * Pairs each diária record with one diária calculation item of equal value and files the item
	 * under the record's date. Matching uses BigDecimal.equals, which also compares scale, so
	 * 150.0 and 150.00 do not match. For example, records of 150.00 on two dates and two items of
	 * 150.00 give each date one item, because a matched item is removed; with only one item, the
	 * second date gets nothing.
	 */
	private static Map<Date, List<EsocialGeradorEnvios2299QueryView>> agruparPelaDataSomarDiarias(List<SrhDiariaModel> listaDiarias, Set<EsocialGeradorEnvios2299QueryView> listaLancamentosVerbasDiariasNormal) {

		Map<Date, List<EsocialGeradorEnvios2299QueryView>> map = new HashMap<Date, List<EsocialGeradorEnvios2299QueryView>>();

		if(listaDiarias == null || listaDiarias.isEmpty()){
			return map;
		}

		for(SrhDiariaModel diaria : listaDiarias){
			for(EsocialGeradorEnvios2299QueryView lancado : listaLancamentosVerbasDiariasNormal){
				if(diaria.getValor().equals(lancado.getValor())) {
					if(!map.containsKey(diaria.getData())){
						map.put(diaria.getData(), new ArrayList<EsocialGeradorEnvios2299QueryView>());
					}
					map.get(diaria.getData()).add(lancado);
					listaLancamentosVerbasDiariasNormal.remove(lancado); //remover da lista para nao ser usado novamente
					// Leaving the loop right after remove keeps the for-each iterator from
					// advancing over the modified HashSet, which would throw
					// ConcurrentModificationException.
					break;
				}
			}
		}

		return map;
	}

	/**
	 * Shared by ordinary and diária DmDevs, so either list may be null.
	 */
	private InfoPerApur gerarInfoPerApur(SrhPessoaPublicaModel pessoaPublica, List<EsocialGeradorEnvios2299QueryView> itensCalculoViewPorTipoCalculo, List<SrhMovimentoVerbaAlternativaModel> listDiariasAltertnativas){
		InfoPerApur infoPerApur = new InfoPerApur();

		infoPerApur.setIdeEstabLot(gerarIdeEstabLot(pessoaPublica, itensCalculoViewPorTipoCalculo, listDiariasAltertnativas));

		return infoPerApur;
	}

	/**
	 * The estabelecimento is always the entity's own CNPJ, so each InfoPerApur holds exactly one
	 * IdeEstabLot in a fixed-size list. infoAgNocivo is added only for RGPS workers.
	 */
	private List<IdeEstabLot> gerarIdeEstabLot(SrhPessoaPublicaModel pessoaPublica, List<EsocialGeradorEnvios2299QueryView> itensCalculoViewPorTipoCalculo, List<SrhMovimentoVerbaAlternativaModel> listDiariasAltertnativas){
		IdeEstabLot ideEstabLot = new IdeEstabLot();
		ideEstabLot.setTpInsc(EsocialTipoInscricaoType.CNPJ.getCodigoExportacao());
		ideEstabLot.setNrInsc(entidade.getCnpj());
		ideEstabLot.setDetVerbas(gerarDetVerbas(itensCalculoViewPorTipoCalculo, listDiariasAltertnativas));
		
		if (pessoaPublica.ehPrevidenciaRegimeRGPS()) {
			ideEstabLot.setInfoAgNocivo(gerarInfoAgNocivo(pessoaPublica.getOcorrencia()));
		}

		return Arrays.asList(ideEstabLot);
	}

	/**
	 * Returns null when the SEFIP occurrence yields no exposure degree, which leaves infoAgNocivo
	 * unset.
	 */
	private InfoAgNocivo gerarInfoAgNocivo(SrhOcorrenciaSefipModel ocorrenciaSefipModel){
		EsocialGrauExposicaoType grauExposicaoType = EsocialGeradorEnvios2299Utils.recuperarGrauExposicao(ocorrenciaSefipModel);
		if(grauExposicaoType == null){
			return null;
		}
		InfoAgNocivo infoAgNocivo = new InfoAgNocivo();
		infoAgNocivo.setGrauExp(grauExposicaoType.getCodigoExportacao());

		return infoAgNocivo;
	}

	/**
	 * Converts calculation items and alternative verba entries into DetVerbas, all with indApurIR
	 * NORMAL, sorted ascending by codRubr. A calculation item is skipped when its derived value,
	 * passed through TreatNull.getBigDecimal, is not above zero; alternative entries are added
	 * with their value as is.
	 */
	private List<DetVerbas> gerarDetVerbas(List<EsocialGeradorEnvios2299QueryView> itensCalculoViewPorTipoCalculo, List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas){
		List<DetVerbas> listaDetVerbas = new ArrayList<DetVerbas>();

		if(itensCalculoViewPorTipoCalculo != null && itensCalculoViewPorTipoCalculo.size() > 0) {

			// All items here come from one rescisão, so the serious-illness flag read from the
			// first item is applied to every item in the list.
			boolean ehAposentadoOuPensionistaComMolestiaGrave = EsocialUtils.ehAposentadoOuPensionistaComMolestiaGrave(itensCalculoViewPorTipoCalculo.iterator().next(), mapMolestiaGraveEsocialPorIdPessoaPublica);

			for(EsocialGeradorEnvios2299QueryView itemCalculoView : itensCalculoViewPorTipoCalculo){

				BigDecimal valorRubrica = obterValorRubrica(itemCalculoView);
				if(TreatNull.getBigDecimal(valorRubrica).compareTo(BigDecimal.ZERO) <= 0) {
					continue;
				}

				DetVerbas detVerbas = new DetVerbas();
				detVerbas.setCodRubr(EsocialGeradorEnvios2299Utils.tratarNumeroVerba(itemCalculoView, ehAposentadoOuPensionistaComMolestiaGrave));
				detVerbas.setIdeTabRubr(itemCalculoView.getTabelaRubrica());
				detVerbas.setVrRubr(valorRubrica);
				detVerbas.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);
				detVerbas.setDescFolha(EsocialGeradorEnvios2299Utils.gerarDescFolha(itemCalculoView, mapEConsignadoPorIdPessoaPublica));

				listaDetVerbas.add(detVerbas);
			}
		}

		//Incluindo os lancamentos de verbas alternativas
		if(listaLancamentosVerbasAlternativas != null) {
			for(SrhMovimentoVerbaAlternativaModel lancamento : listaLancamentosVerbasAlternativas){
				DetVerbas detVerbas = new DetVerbas();
				// Alternative rubricas are coded as ALT followed by their number; for example,
				// number 12 gives ALT12.
				detVerbas.setCodRubr("ALT" + lancamento.getVerbaAlternativa().getNrVerbaAlternativa().toString());
				detVerbas.setIdeTabRubr(lancamento.getVerbaAlternativa().getTabelaRubrica());
				detVerbas.setVrRubr(lancamento.getValor());
				detVerbas.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);

				listaDetVerbas.add(detVerbas);
			}
		}

		return Ordenador.ordenarAsc(listaDetVerbas, new String[] {"codRubr"});
	}

	/**
	 * VANTAGEM, DESCONTO and ESOCIAL items report their own value. Any other type is zeroed when
	 * the FGTS-ACI remuneration-base parameter is NAO. Otherwise the value comes from
	 * obterValorRubricaBaseCalculo, which prorates BASE_CALCULO items and returns null for other
	 * types.
	 */
	private BigDecimal obterValorRubrica(EsocialGeradorEnvios2299QueryView itemCalculoView) {

		if(itemCalculoView.getTpVerba().equals(TpVerbaType.VANTAGEM) || itemCalculoView.getTpVerba().equals(TpVerbaType.DESCONTO)
				|| itemCalculoView.getTpVerba().equals(TpVerbaType.ESOCIAL)) {
			return itemCalculoView.getValor();
		}

		if(TpSimNaoType.NAO.equals(parametrosSistema.getFgtsAciRemuneracaoBase())) {
			return BigDecimal.ZERO;
		}

		Integer qtdeDiasPagosPelaEntidade = 0;
		Integer qtdeTotalDiasAfastamento = 0;
		// Without absences both counts stay 0, so obterValorRubricaBaseCalculo gets diasCalcular 0
		// and returns null, and gerarDetVerbas drops the item.
		List<SrhAfastamentoModel> listAfastamentos = mapAfastamentosPorMatricula.get(itemCalculoView.getMatriculaSrh());
		if(listAfastamentos != null && listAfastamentos.size() > 0) {
			
			//Fazendo uma copia dos dados para nao alterar a lista que esta em memoria, evitando de persistir a data fim do afastamento por causa do merge quando altera um atributo  
			//SE DER PROBLEMA DE PERSISTIR ALGO NO BANCO E necessario evitar de persistir a seguinte propriedades: dataFim
			AfastamentosCalc afastamentoCalc = new AfastamentosCalc();
			List<SrhAfastamentoModel> afastamentosCopiados = new ArrayList<SrhAfastamentoModel>();
			for(SrhAfastamentoModel af : listAfastamentos){
				afastamentosCopiados.add(afastamentoCalc.copiarDadosParaNaoAlterarAListaEmMemoriaEvitandoPersistirAlteracoesNaDataFimDoAfastamento(af));
			}
			afastamentosCopiados = new AfastamentosCalc().unificarAfastamentoDoMesmoTipoAfastamentoSemIntervaloTrabalhado(afastamentosCopiados);
			
			// Both counts cover this competência, and their difference is the number of sick-leave
			// days not paid by the entity.
			qtdeDiasPagosPelaEntidade = EsocialQuantidadeDiasAfastamento.obterQuantidadeDiasAfastamentoDoencaPorMatriculaPagosPelaEntidade(getAno(), getMes(), afastamentosCopiados);
			qtdeTotalDiasAfastamento = EsocialQuantidadeDiasAfastamento.obterQuantidadeDiasAfastamentoDoencaPorMatriculaTotal(getAno(), getMes(),  afastamentosCopiados);
		}

		return obterValorRubricaBaseCalculo(getAno(), getMes(), itemCalculoView, qtdeDiasPagosPelaEntidade, qtdeTotalDiasAfastamento);
	}

	/**
	 * Prorates a BASE_CALCULO value by diasCalcular, the total sick-leave days minus those paid by
	 * the entity, over the days of the competência. Example: a 30-day month with 20 days of leave,
	 * 15 of them paid by the entity, gives 5 days; 3000.00 / 30 = 100, times 5 = 500.00 after
	 * scaling to 2. It returns null when diasCalcular is 0, the full value when diasCalcular
	 * equals the month's days, and null for any non-BASE_CALCULO type.
	 */
	private static BigDecimal obterValorRubricaBaseCalculo(Integer ano, Integer mes, EsocialGeradorEnvios2299QueryView itemCalculoView, Integer qtdeDiasPagosPelaEntidade, Integer qtdeTotalDiasAfastamento) {

		if (itemCalculoView.getTpVerba().equals(TpVerbaType.BASE_CALCULO)) {
			Integer qtdeDiascompetencia = new Competencia(ano, mes).numeroDeDiasNaCompetencia();
			
			// If the entity paid more days than the total, diasCalcular is negative and so is the
			// product, which gerarDetVerbas then skips as non-positive.
			Integer diasCalcular = qtdeTotalDiasAfastamento.intValue() - qtdeDiasPagosPelaEntidade.intValue();
			if(diasCalcular.intValue() == 0) {
				return null;
			}else if(diasCalcular == qtdeDiascompetencia) {
				return itemCalculoView.getValor();			
			}else {
				// Dividing at scale 30 before multiplying leaves rounding to the single final
				// setScale; for example, 1000.00 / 31 is not cut to cents before being multiplied
				// by the days.
				BigDecimal valorProporcionalBaseCalculo = itemCalculoView.getValor().divide(new BigDecimal(qtdeDiascompetencia), 30, RoundingMode.HALF_UP);
				BigDecimal produto = valorProporcionalBaseCalculo.multiply(new BigDecimal(diasCalcular));				
				return BigDecimalUtil.setScale(produto, 2);
			}
		}else{
			return null;
		}
	}
	
}
