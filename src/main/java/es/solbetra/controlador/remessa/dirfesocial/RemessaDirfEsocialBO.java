/*
 * Builds and saves a DIRF remessa of type eSocial/EFD-Reinf for the logged entity. gerar loads the
 * year, system parameters, monthly IR tables and dependent count into fields, then gerarRemessa
 * reads payroll items, plus per-diem payments when RIDAC is generated by HR, and groups them by
 * CPF into an actives group and a retirees/pensioners group. For each CPF, montarValoresMensais
 * turns the items into monthly records per DIRF code and adds RIP65, RIMOG and RTDP records;
 * calculaValorTotalPorTipo then folds these into the totals and notes text of one
 * SrhComprovanteRendimentoModel. Validation problems go into the shared erros set and stop the run
 * before anything is written; the remessa, its comprovantes and their RRA entries are then saved
 * in one transaction. Helpers read the fields that gerar fills, so they only give meaningful
 * results after gerar has set them.
 */
package es.solbetra.controlador.remessa.dirfesocial;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.business.MesType;
import es.brucutu.model.Periodo;
import es.brucutu.utils.Formatter;
import es.brucutu.utils.TrataNumero;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.common.util.VerificaIntegracaoContabilidadeWeb;
import es.dao.Conexao;
import es.model.scp55.model.Scp55EstornoPagamentoModel;
import es.model.scp55.model.Scp55PagamentoEfetivadoModel;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.business.calculo.CalculoBO;
import es.solbetra.business.remessa.dirf.ParametrosComprovateRendimentoModelView;
import es.solbetra.business.remessa.dirf.RemessaDirfDiariaWebPlanoRIDAC;
import es.solbetra.business.remessa.dirf.modelview.RemessaDirfDependentePlanoPrivadoAssistSaudeModelView;
import es.solbetra.business.remessa.dirf.modelview.RemessaDirfOperadoraPlanoPrivadoAssistenciaSaudeModelView;
import es.solbetra.business.remessa.dirf.modelview.RemessaDirfPagamentoPlanoPrivadoAssistSaudeModelView;
import es.solbetra.business.remessa.dirf.modelview.RemessaDirfTitularPlanoPrivadoDeAssistenciaSaudeModelView;
import es.solbetra.controlador.remessa.dirfesocial.dto.DadosItemCalculoDTO;
import es.solbetra.controlador.remessa.dirfesocial.dto.RemessaDirfEsocialBeneficiarioPessoaFisicaDoDeclaranteDTO;
import es.solbetra.controlador.remessa.dirfesocial.dto.RemessaDirfEsocialDTO;
import es.solbetra.controlador.remessa.dirfesocial.dto.RemessaDirfEsocialDeclarantePessoaJuridicaDTO;
import es.solbetra.controlador.remessa.dirfesocial.dto.RemessaDirfEsocialIdentificacaoCodigoReceitaDTO;
import es.solbetra.controlador.remessa.dirfesocial.dto.RemessaDirfEsocialInformacoesBeneficiarioPensaoAlimenticiaDTO;
import es.solbetra.controlador.remessa.dirfesocial.dto.RemessaDirfEsocialInformacoesPrevidenciaComplementarDTO;
import es.solbetra.controlador.remessa.dirfesocial.dto.RemessaDirfEsocialRendimentosIsentosAnuaisOutrosDTO;
import es.solbetra.controlador.remessa.dirfesocial.dto.RemessaDirfEsocialValorMensalDTO;
import es.solbetra.controlador.remessa.dirfesocial.servico.RegistroOpseServico;
import es.solbetra.controlador.remessa.dirfesocial.servico.RegistroRimogServico;
import es.solbetra.controlador.remessa.dirfesocial.servico.RegistroRioServico;
import es.solbetra.controlador.remessa.dirfesocial.servico.RegistroRip65Servico;
import es.solbetra.controlador.remessa.dirfesocial.servico.RegistroRraServico;
import es.solbetra.controlador.remessa.dirfesocial.servico.RegistroRtpaServico;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhComprovanteRendimentoLancamentoRraModel;
import es.solbetra.model.SrhComprovanteRendimentoModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.bean.PeriodoExercicio;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.exportacao.dirf.SrhRemessaDirfModel;
import es.solbetra.model.irrf.SrhImpostoRendaPfModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.model.rpc.SrhRegimePrevidenciaComplementarModel;
import es.solbetra.servicos.competencia.SrhBuscarCompetenciaServico;
import es.solbetra.servicos.impostorenda.SrhBuscarImpostoRendaPessoaFisicaServico;
import es.solbetra.servicos.parametros.SrhBuscarParametroServico;
import es.solbetra.servicos.pessoafisica.SrhBuscarSrhPessoaFisicaServico;
import es.solbetra.servicos.remessadirf.SrhBuscarRemessaDirfServico;
import es.solbetra.servicos.remessadirf.SrhGravarComprovanteRendimentoServico;
import es.solbetra.servicos.remessadirf.SrhGravarRemessaDirfServico;
import es.solbetra.servicos.remessadirf.SrhRemessaDirfServico;
import es.solbetra.servicos.rpc.SrhBuscarRegimePrevidenciaComplementarServico;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpPeriodoRemessaDirfType;
import es.solbetra.types.TpRemessaDirfType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.tipocodigo.TpCodigoDirfType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;

public class RemessaDirfEsocialBO {

	/**
	 * Session of the logged operator. It supplies the entity code used in queries and the e-master
	 * check in gerar.
	 */
	private AuxSessionModel auxSession;
	private Conexao conexao;
	private Integer anoCalendario;
	private EntidadeModel entidade;
	/**
	 * Filled in gerar from getPessoaFisicaComDependeteIR. Within this class it is used only as a
	 * "greater than zero" gate before any RTDP dependent deduction is computed.
	 */
	private Integer qtdeDependentesIR;
	/**
	 * Taken from the entity's system parameters and handed to RegistroRimogServico when the RIMOG
	 * records are generated.
	 */
	private TpSimNaoType insencaoIrrfModelistiaGrave;
	/**
	 * Start date of the complementary pension regime, from the system parameters. It is passed on
	 * when an item's complementary pension indicator is worked out.
	 */
	private Date dtInicioRPC;
	private TpPeriodoRemessaDirfType tpPeriodoRemessaDirf;
	private MesType mesInicio;
	private MesType mesFim;
	/**
	 * Copied from the form in gerar. It decides whether per-diem payments are loaded at all, and
	 * it sets the gerarRegistroDirf flag on every RIDAC record.
	 */
	public boolean gerarRidacPeloRh;
	/**
	 * A TreeSet, so messages are kept sorted and duplicates collapse before they are joined with
	 * newlines into one ExceptionBusiness.
	 */
	private Set<String> erros;
	/**
	 * Keyed by month 1 to 12. It holds the per-dependent deduction from that month's IR table, or
	 * zero when the table is missing, so lookups for months 1 to 12 always find a value.
	 */
	private Map<Integer, BigDecimal> valorAbativelPorDependentePorMes;
	/**
	 * Keyed by month 1 to 12, with the retiree exemption limit from each month's IR table. A month
	 * without a table gets no entry. It is passed to RegistroRip65Servico.
	 */
	private Map<Integer, BigDecimal> valorIsencaoInativosPorMes;
	/**
	 * Set only for an e-master operator who picked a person on the form. It restricts the run to
	 * that person: it is passed to the item, plan and per-diem loaders and filtered again in
	 * carregaValoresDiarias.
	 */
	private Integer codPessoaTesteComEsMaster;

	/**
	 * Only erros is created here. Every other field stays null until gerar runs.
	 */
	public RemessaDirfEsocialBO(AuxSessionModel auxSession, Conexao conexao) {
		this.auxSession = auxSession;
		this.conexao = conexao;
		erros = new TreeSet<>();
	}

	/**
	 * The order of steps matters. anoCalendario must be set before the homologation and duplicate
	 * checks, entidade before the parameter lookup, and the IR month maps must be loaded before
	 * gerarRemessa, because the RTDP calculation reads them.
	 */
	public void gerar(DirfEsocialFormulario formulario) {
		// Teste - especifico para teste com e-master
		if (auxSession.getOperadorLogado().isEsMaster() && formulario.getCodPessoa() != null) {
			codPessoaTesteComEsMaster = formulario.getCodPessoa();
		}
		
		// Every later query and date range is built from this year, so it is read before any
		// check.
		anoCalendario = formulario.getModelView().getAnoCalendario();
		// Throws when any of the seven calculation types is not homologated for month 12 of the
		// year. Nothing is loaded or written in that case.
		checkCalculoHomologado();
		checkRemessaExistente(formulario);
		entidade = conexao.buscar(EntidadeModel.class, auxSession.getCodEntidade());
		// Both insencaoIrrfModelistiaGrave and dtInicioRPC come from this one parameter model of
		// the entity.
		SrhParametroModel parametroSistema = new SrhBuscarParametroServico(conexao).carregarParametrosEntidade(entidade.getCodEntidade());
		insencaoIrrfModelistiaGrave = parametroSistema.getInsencaoIrrfModelistiaGrave();
		dtInicioRPC = parametroSistema.getDtInicioRPC();
		tpPeriodoRemessaDirf = formulario.getModelView().getTpPeriodoRemessaDirf();
		mesInicio = formulario.getModelView().getMesInicio();
		mesFim = formulario.getModelView().getMesFim();
		qtdeDependentesIR = new SrhBuscarSrhPessoaFisicaServico(conexao).getPessoaFisicaComDependeteIR();
		gerarRidacPeloRh = formulario.getModelView().isGerarRidacPeloRh();
		// A missing IR table for a month is only recorded in erros here. The run goes on
		// collecting data and fails at the check in gerarRemessa.
		carregarValorAbativelPorDependenteProMes();
		gerarRemessa(formulario);
	}

	/**
	 * Gathers all data first (payroll items, health plan payments, RRA entries), then stops if any
	 * error was recorded, and only then writes inside a single transaction.
	 */
	private void gerarRemessa(DirfEsocialFormulario formulario) {
		// Montar o Infocontribuinte e infofontespagadoras com todos os dados que devem
		// estar na camada mais baixa
		Map<String, List<DadosItemCalculoDTO>> mapPorCpf = carregaDadosCalculoDeclarantePessoaJuridica();
		RemessaDirfEsocialDeclarantePessoaJuridicaDTO declarantePj = new RemessaDirfEsocialDeclarantePessoaJuridicaDTO();
		// Actives are added first and retirees/pensioners second. A CPF whose items are not active
		// and are neither aposentado nor pensionista falls in neither group, so it gets no
		// comprovante.
		declarantePj.getIdRecs().add(montarAtivosCpf(mapPorCpf));
		declarantePj.getIdRecs().add(montarAposentadosPensionistas(mapPorCpf));
		
		RemessaDirfEsocialDTO remessa = new RemessaDirfEsocialDTO();
		remessa.setDeclarantePessoaJuridica(declarantePj);
		// The health plan operators are built once for the whole remessa. Each beneficiary's text
		// later picks out its own titular entries from this structure.
		remessa.setPagamentoPlanoPrivado(
				new RegistroOpseServico(conexao, entidade.getCodEntidade(), codPessoaTesteComEsMaster).montarOperadorasPlanoSaude(anoCalendario));
		// Returns RRA entries keyed by CPF. The same map feeds the notes text, the
		// nature-of-income description and the lancamentos saved with each comprovante.
		Map<String, List<SrhComprovanteRendimentoLancamentoRraModel>> lancamentosRRA = new RegistroRraServico(conexao, entidade.getCodEntidade())
				.processarInformacoesRRA(formulario, anoCalendario);
		// Errors collected above (IR table, birth date, alimony) stop the remessa before the
		// transaction begins, so nothing is saved with missing values.
		if (!erros.isEmpty()) {
			throw new ExceptionBusiness(String.join("\n", erros));
		}
		// Gravar a remessa
		conexao.beginTransaction();
		try {
			// The remessa header must be saved first, because each comprovante built next is
			// linked to the returned, persisted remessa model.
			SrhRemessaDirfModel remessaDirfModel = instanciarRemessaDirf(formulario.getModelView());
			remessaDirfModel = new SrhGravarRemessaDirfServico(conexao).inserirAtualizar(remessaDirfModel);
			List<SrhComprovanteRendimentoModel> listaComprovantes = instanciarComprovantesRendimento(remessa, lancamentosRRA, remessaDirfModel);
			// The saved list returned by the batch call is the one used below, so each RRA
			// lancamento is tied to the comprovante instance that came back from the save.
			listaComprovantes = new SrhGravarComprovanteRendimentoServico(conexao).inserirAtualizarLote(listaComprovantes);
			for (SrhComprovanteRendimentoModel comprovante : listaComprovantes) {
				// Only beneficiaries with RRA entries for their CPF have a list. The others have
				// null and insert nothing here.
				if (comprovante.getListaLancamentoRra() != null) {
					for (SrhComprovanteRendimentoLancamentoRraModel lancamentoRra : comprovante.getListaLancamentoRra()) {
						lancamentoRra.setComprovanteRendimento(comprovante);
						conexao.inserir(lancamentoRra);
					}
				}
			}
			// Comita as alterações na base de dados.
			conexao.commitTransaction();
		} catch (Exception e) {
			conexao.rollbackTransaction();
			throw new RuntimeException("Erro ao tentar gravar remessa", e);
		}
		
	}

	/**
	 * Produces one comprovante per beneficiary of each receita group. The totals come from
	 * calculaValorTotalPorTipo, and the notes text is stitched from the RIO, health plan, alimony,
	 * complementary pension and RRA sections.
	 */
	private List<SrhComprovanteRendimentoModel> instanciarComprovantesRendimento(RemessaDirfEsocialDTO remessa,
			Map<String, List<SrhComprovanteRendimentoLancamentoRraModel>> lancamentosRRA, SrhRemessaDirfModel remessaDirfModel) {
		List<SrhComprovanteRendimentoModel> listaComprovantes = new ArrayList<>();
		for (RemessaDirfEsocialIdentificacaoCodigoReceitaDTO rec : remessa.getDeclarantePessoaJuridica().getIdRecs()) {
			for (RemessaDirfEsocialBeneficiarioPessoaFisicaDoDeclaranteDTO beneficiario : rec.getBeneficiarios()) {
				ParametrosComprovateRendimentoModelView parametros = new ParametrosComprovateRendimentoModelView();
				SrhComprovanteRendimentoModel srhComprovanteRendimentoModel = new SrhComprovanteRendimentoModel();
				srhComprovanteRendimentoModel.setPessoaFisica(beneficiario.getPessoaFisica());
				srhComprovanteRendimentoModel.setEntidade(entidade);
				srhComprovanteRendimentoModel.setExercicio(anoCalendario);
				// Must run before the RIO branch, because it fills the abono pecuniário total that
				// the branch tests and adds.
				parametros = calculaValorTotalPorTipo(beneficiario, parametros);
				// Example: no RIO record and an abono of 300.00 still enter this branch, giving
				// vlIsentoOutros = 0 + 300.00 and a description listing only the abono.
				if (beneficiario.getRio() != null || parametros.getRendimentosIsentosAbonoPecuniario() > 0) {
					srhComprovanteRendimentoModel.setDsIsentoOutros(informacoesOutrosRIO(beneficiario.getRio(), parametros));
					Double vlrRio = 0D;
					if (beneficiario.getRio() != null) {
						vlrRio = beneficiario.getRio().getValorPagoNoAno().doubleValue();
					}
					srhComprovanteRendimentoModel.setVlIsentoOutros(vlrRio + parametros.getRendimentosIsentosAbonoPecuniario());
					parametros.setInformacoesComplementaresRIO(informacoesComplementaresRIO(beneficiario.getRio(), parametros));
				} else {
					srhComprovanteRendimentoModel.setDsIsentoOutros(null);
					srhComprovanteRendimentoModel.setVlIsentoOutros(0D);
					parametros.setInformacoesComplementaresRIO("");
				}
				
				parametros.setInformacaoesComplmentaresPrevidenciaComplementar(montarInformacoesPrevidenciaComplementar(beneficiario));
				parametros.setInformacoesComplementaresOPSE(informacoesComplementaresOPSE(beneficiario, remessa.getPagamentoPlanoPrivado()));
				// The RRA list may be null for this CPF. informacoesComplementaresTexto skips the
				// RRA section in that case.
				srhComprovanteRendimentoModel
						.setDsInformacoes(informacoesComplementaresTexto(parametros, lancamentosRRA.get(beneficiario.getPessoaFisica().getCpf())));
				srhComprovanteRendimentoModel.setVlRendimentos(parametros.getRendimentosTributaveis());
				srhComprovanteRendimentoModel.setVlPrevidencia(parametros.getRendimentosTributaveisDeducaoPrevidenciaOficial());
				// Private pension here is the yearly RTEP total summed straight from the
				// beneficiary's monthly records, not a value taken from the parametros model.
				srhComprovanteRendimentoModel.setVlPrevPrivada(obterValorPrevidenciaPrivada(beneficiario));
				srhComprovanteRendimentoModel.setVlPAlimenticia(parametros.getRendimentosTributaveisDeducaoPensaoAlimenticia());
				srhComprovanteRendimentoModel.setVlImposto(parametros.getRendimentosTributaveisImpostoRendaRetidoFonte());
				srhComprovanteRendimentoModel.setVlIsento(parametros.getRendimentosIsentosParcelaIsentaAposentadoria());
				srhComprovanteRendimentoModel.setVlIsentoDecimo(parametros.getRendimentosIsentosParcelaIsentaAposentadoriaDecinoQuarto());
				srhComprovanteRendimentoModel.setVlDiaria(parametros.getRendimentosIsentosDiariaAjudaCusto());
				srhComprovanteRendimentoModel.setVlAcidente(parametros.getRendimentosIsentosPensaoAposentadoriaReformaMolestiaGrave());
				srhComprovanteRendimentoModel.setVlLucroPJ(0D);
				srhComprovanteRendimentoModel.setVlMicroempresa(0D);
				srhComprovanteRendimentoModel.setVlIndenizacao(parametros.getRendimentosIsentosIndenizacoesRescisaoContratoTrabalho());
				// Calcula o valor do 13° salario
				srhComprovanteRendimentoModel.setVlDecimo(calculaValorDecimoTerceiro(parametros));
				srhComprovanteRendimentoModel.setVlDecimoImposto(parametros.getRendimentosTributaveisImpostoRendaRetidoFonteDecinoQuarto());
				srhComprovanteRendimentoModel.setVlJuroAtrasoPagamento(parametros.getRendimentosIsentosJurosRecebidoAtrasoPagamento());
				// Preenchendo com valores zerados
				srhComprovanteRendimentoModel.setNrMesesRra(0D);
				srhComprovanteRendimentoModel.setVlRraRendimentos(0D);
				srhComprovanteRendimentoModel.setVlRraAcaoJudicial(0D);
				srhComprovanteRendimentoModel.setVlRraPrevidencia(0D);
				srhComprovanteRendimentoModel.setVlRraPAlimenticia(0D);
				srhComprovanteRendimentoModel.setVlRraImposto(0D);
				srhComprovanteRendimentoModel.setVlRraIsentos(0D);
				// Preenche com o que vier do RRA
				srhComprovanteRendimentoModel.setNaturezaRendimento(RemessaDirfEsocialUtils.descricaoNaturezaRendimento(beneficiario.getListaNaturezaRendimento(),
						lancamentosRRA.get(beneficiario.getPessoaFisica().getCpf())));
				srhComprovanteRendimentoModel.setListaLancamentoRra(lancamentosRRA.get(beneficiario.getPessoaFisica().getCpf()));
				srhComprovanteRendimentoModel.setRemessaDirfModel(remessaDirfModel);
				listaComprovantes.add(srhComprovanteRendimentoModel);
			}
		}
		return listaComprovantes;
	}

	/**
	 * Builds the unsaved header from the form and the fields set in gerar. The responsible person
	 * is a stub carrying only codPessoa, and is null when the form names nobody.
	 */
	private SrhRemessaDirfModel instanciarRemessaDirf(DirfEsocialModelView modelView) {
		SrhRemessaDirfModel srhRemessaDirfModel = new SrhRemessaDirfModel();
		srhRemessaDirfModel.setEntidade(entidade);
	    srhRemessaDirfModel.setAnoCalendario(anoCalendario);
        srhRemessaDirfModel.setIndicadorPlanoSaude(modelView.getIndicadorPlanoSaude());
        srhRemessaDirfModel.setGerarRidacPeloRh(gerarRidacPeloRh);
        srhRemessaDirfModel.setTpRemessaDirf(TpRemessaDirfType.ESOCIAL_EFD_REINF);
        srhRemessaDirfModel.setTpPeriodoRemessaDirf(modelView.getTpPeriodoRemessaDirf());
        srhRemessaDirfModel.setMesInicioTpMensal(modelView.getMesInicio());
        srhRemessaDirfModel.setMesFimTpMensal(modelView.getMesFim());
        SrhPessoaFisicaModel responsavel = null;
        if (modelView.getCodPessoaResponsavel() != null) {
	        responsavel = new SrhPessoaFisicaModel();
	        responsavel.setCodPessoa(modelView.getCodPessoaResponsavel());        	
        }
        srhRemessaDirfModel.setResponsavel(responsavel);
        // Only an ANUAL remessa gets a reference year, the calendar year plus one (year N gives
        // N+1). Other period types leave it unset.
        if (modelView.getTpPeriodoRemessaDirf().equals(TpPeriodoRemessaDirfType.ANUAL)) {
        	srhRemessaDirfModel.setAnoReferencia(anoCalendario + 1);
        }
        return srhRemessaDirfModel;
	}

	/**
	 * Sums vlrAnual of every RTEP record of the beneficiary. Zero when there are none.
	 */
	private Double obterValorPrevidenciaPrivada(RemessaDirfEsocialBeneficiarioPessoaFisicaDoDeclaranteDTO beneficiario) {
		return obterValorTotalRendimentos(beneficiario.getItens(), "RTEP").doubleValue();
	}

	/**
	 * Builds one block per complementary pension company: a name line, a padded CNPJ and
	 * contribution header, and a value row with the RTSP and RTEP totals. The totals come from the
	 * beneficiary's items, not from the company, so every company row shows the same two figures.
	 */
	private String montarInformacoesPrevidenciaComplementar(RemessaDirfEsocialBeneficiarioPessoaFisicaDoDeclaranteDTO beneficiario) {
		StringBuilder conteudo = new StringBuilder();
		BigDecimal valorRtsp = BigDecimal.ZERO;
		BigDecimal valorRtep = BigDecimal.ZERO;
		// The leading blank lines are added once, before the first company, and only when the set
		// is non-empty.
		if (beneficiario.getSetPrevidenciaComplementar() != null && beneficiario.getSetPrevidenciaComplementar().size() > 0) {
			conteudo.append("\r\n\r\n");
			for (RemessaDirfEsocialInformacoesPrevidenciaComplementarDTO item : beneficiario.getSetPrevidenciaComplementar()) {
				conteudo.append("\r\n");
				conteudo.append(item.getNomeEmpresa());
				conteudo.append("\r\n");
				conteudo.append(StringUtils.rightPad("CNPJ", 20));
				conteudo.append(StringUtils.rightPad("Contribuição do beneficiário", 50));
				conteudo.append(StringUtils.rightPad("Contribuição do ente público patrocinador", 50));
				conteudo.append("\r\n");
				conteudo.append(StringUtils.rightPad(Formatter.maskForCnpj(item.getCnpj()), 20));
				valorRtsp = obterValorTotalRendimentos(beneficiario.getItens(), "RTSP");
				valorRtep = obterValorTotalRendimentos(beneficiario.getItens(), "RTEP");
				conteudo.append(StringUtils.rightPad(RemessaDirfEsocialUtils.formatarValor(valorRtsp), 50));
				conteudo.append(StringUtils.rightPad(RemessaDirfEsocialUtils.formatarValor(valorRtep), 50));
			}
		}
		// When both totals are zero the whole block, company names included, is replaced by an
		// empty string. An empty set also lands here, since both totals stay zero.
		if (valorRtsp.compareTo(BigDecimal.ZERO) == 0 && valorRtep.compareTo(BigDecimal.ZERO) == 0) {
			return "";
		} else {
			return conteudo.toString();
		}
	}

	/**
	 * Adds the yearly values of the records whose identificadorRegistro equals codigoDirf exactly.
	 * An empty list or no match gives BigDecimal.ZERO.
	 */
	private BigDecimal obterValorTotalRendimentos(List<RemessaDirfEsocialValorMensalDTO> subItens, String codigoDirf) {
		BigDecimal valorTotal = BigDecimal.ZERO;
		for (RemessaDirfEsocialValorMensalDTO rdvm : subItens) {
			if (rdvm.getIdentificadorRegistro().equals(codigoDirf)) {
				valorTotal = valorTotal.add(rdvm.getVlrAnual());
			}
		}
		return valorTotal;
	}

	/**
	 * Sections are appended in a fixed order: RIO, health plan, alimony, complementary pension,
	 * RRA. Empty or null sections are skipped, and each present section is prefixed by "\n\n" or
	 * "\n".
	 */
	private String informacoesComplementaresTexto(ParametrosComprovateRendimentoModelView parametros, List<SrhComprovanteRendimentoLancamentoRraModel> rras) {
		String texto = "";
		if (parametros.getInformacoesComplementaresRIO() != null && !parametros.getInformacoesComplementaresRIO().equals("")) {
			texto += "\n\n" + parametros.getInformacoesComplementaresRIO();
		}
		if (parametros.getInformacoesComplementaresOPSE() != null && !parametros.getInformacoesComplementaresOPSE().equals("")) {
			texto += "\n" + parametros.getInformacoesComplementaresOPSE();
		}
		if (parametros.getInformacoesComplementaresINFPA() != null && !parametros.getInformacoesComplementaresINFPA().equals("")) {
			texto += "\n\n" + parametros.getInformacoesComplementaresINFPA();
		}
		if (!TreatNull.getString(parametros.getInformacaoesComplmentaresPrevidenciaComplementar()).isEmpty()) {
			texto += "\n\n" + parametros.getInformacaoesComplmentaresPrevidenciaComplementar();
		}
		// The RRA section appears only when at least one entry has non-null informacao. A list
		// whose entries all lack it adds nothing, not even the header.
		if (rras != null && !rras.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			boolean possuiInfoRRA = false;
			sb.append(" Beneficiário de pensão alimentícia (RRA):");
			for (SrhComprovanteRendimentoLancamentoRraModel rra : rras) {
				if (rra.getInformacao() != null) {
					sb.append(rra.getInformacao() + "\n");
					possuiInfoRRA = true;
				}
			}
			if (possuiInfoRRA) {
				texto += "\n" + sb.toString();
			}
		}
		// Drops the first two characters, the separator of the first section. Example: with only a
		// RIO section, "\n\nRendimentos…" becomes "Rendimentos…". Texts of four characters or
		// fewer are returned unchanged.
		if (texto.length() > 4) {
			return texto.substring(2, texto.length());
		}
		return texto;
	}

	/**
	 * Collects the entries of every operator where this beneficiary is the titular (matched by
	 * codPessoa), with the yearly titular amount and a padded table of dependents when there are
	 * any.
	 */
	private String informacoesComplementaresOPSE(
			RemessaDirfEsocialBeneficiarioPessoaFisicaDoDeclaranteDTO beneficiario,
			RemessaDirfPagamentoPlanoPrivadoAssistSaudeModelView pagamentoPlanoPrivado) {
		String texto = "";
		boolean possuiPagamentoPlanoPrivado = false;
		if (pagamentoPlanoPrivado != null) {

			// The header is written whenever any operator exists, but it reaches the output only
			// if a matching titular is found, because of the flag checked at the return.
			if (!pagamentoPlanoPrivado.getOperadoras().isEmpty()) {
				texto += " Pagamentos a planos de saúde:";
			}

			for (RemessaDirfOperadoraPlanoPrivadoAssistenciaSaudeModelView op : pagamentoPlanoPrivado.getOperadoras()) {
				for (RemessaDirfTitularPlanoPrivadoDeAssistenciaSaudeModelView titular : op.getTitulares()) {
					if (titular.getCodPessoa().intValue() == beneficiario.getPessoaFisica().getCodPessoa().intValue()) {
						possuiPagamentoPlanoPrivado = true;
						texto = texto + "\n\nOperadora: " + Formatter.maskForCnpj(op.getCnpjOperadoraPlanoSaude()) + " - "
								+ op.getNomeOperadoraPlanoSaude().toUpperCase() + "\nValor pago no ano referente ao titular: R$ "
								+ TrataNumero.formatMoney(titular.getValorPagoNoAno().doubleValue());
						if (titular.getListDependente() != null && !titular.getListDependente().isEmpty()) {
							texto += "\nValor pago no ano referente aos dependentes:" + "\n" + StringUtils.rightPad("CPF", 15, " ")
									+ StringUtils.rightPad("Nome", 65, " ") + StringUtils.rightPad("Valor", 20, " ");
						}

						// A null dependent list is iterated as an empty list, so a titular without
						// dependents adds only the operator and titular lines.
						for (RemessaDirfDependentePlanoPrivadoAssistSaudeModelView dependente : titular.getListDependente() != null ? titular.getListDependente() : new ArrayList<RemessaDirfDependentePlanoPrivadoAssistSaudeModelView>()) {
							texto = texto + "\n" + StringUtils.rightPad(Formatter.maskForCpf(dependente.getCpfDependente()), 15, " ")
									+ StringUtils.rightPad(dependente.getNomeDependente().toUpperCase(), 65, " ") + StringUtils
											.rightPad("R$ " + TrataNumero.formatMoney(dependente.getValorPagoNoAnoDependente().doubleValue()), 20, " ");
						}
					}
				}
			}
		}
		// When the beneficiary is titular in no operator, the result is empty even though the
		// header text was built.
		return possuiPagamentoPlanoPrivado ? texto : "";
	}

	/**
	 * Lists the abono pecuniário first, then each RIO description with its yearly amount, one line
	 * each. The "Rendimentos isentos outros:" heading is prefixed only when a line was added.
	 */
	private String informacoesComplementaresRIO(RemessaDirfEsocialRendimentosIsentosAnuaisOutrosDTO rio,
			ParametrosComprovateRendimentoModelView parametros) {
		String texto = "";
		if (parametros.getRendimentosIsentosAbonoPecuniario() > 0) {
			texto += " - Abono pecuniário: R$" + TrataNumero.formatMoney(parametros.getRendimentosIsentosAbonoPecuniario()) + "\n";
		}
		if (rio != null) {
			for (String value : rio.getListRendimentosIsentosAnuaisOutros().keySet()) {
				texto += " - " + value + ": R$" + TrataNumero.formatMoney(rio.getListRendimentosIsentosAnuaisOutros().get(value).doubleValue()) + "\n";
			}
		}
		// texto is replaced by a new string on each append, so it stops being the initial empty
		// literal once a line was added, and only then is the heading put in front.
		if (texto != "") {
			return "Rendimentos isentos outros:\n" + texto;
		}
		return texto;
	}

	/**
	 * Builds a short comma-separated list of the exempt income names for the comprovante's
	 * description column, with abono pecuniário first.
	 */
	private String informacoesOutrosRIO(RemessaDirfEsocialRendimentosIsentosAnuaisOutrosDTO rio, ParametrosComprovateRendimentoModelView parametros) {
		String texto = "";
		if (parametros.getRendimentosIsentosAbonoPecuniario() > 0) {
			texto += "Abono pecuniário, ";
		}
		if (rio != null) {
			for (String value : rio.getListRendimentosIsentosAnuaisOutros().keySet()) {
				texto += value + ", ";
			}
		}
		if (texto != "") {
			// Removes the final ", ". Example: "Abono pecuniário, X, " becomes "Abono pecuniário,
			// X" before it is passed to truncaString60.
			texto = texto.substring(0, texto.length() - 2);
			return RemessaDirfEsocialUtils.truncaString60(texto);
		}
		return texto;
	}

	/**
	 * Example: a taxable 13th of 5000.00 with deductions 500.00 + 300.00 + 189.59 + 0 + 100.00 =
	 * 1089.59 gives 3910.41. When the deductions exceed the 13th, the result is 0 rather than a
	 * negative value.
	 */
	private Double calculaValorDecimoTerceiro(ParametrosComprovateRendimentoModelView parametros) {
		// O valor do 13° sera o total do salario - (deducao desse mes atual por ex INSS
		// IRF deducao dependentes alimentando)
		Double valor = parametros.getRendimentosTributaveisDecinoQuarto();
		Double valorDeduzir = parametros.getRendimentosTributaveisDeducaoPrevidenciaOficialDecinoQuarto();
		valorDeduzir += parametros.getRendimentosTributaveisImpostoRendaRetidoFonteDecinoQuarto();
		valorDeduzir += parametros.getRendimentosTributaveisDeducaoDependentesDecinoQuarto();
		valorDeduzir += parametros.getRendimentosTributaveisDeducaoPensaoAlimenticiaDecinoQuarto();
		valorDeduzir += parametros.getRendimentosTributaveisDeducaoPrevidenciaPrivadaDecimoTerceiro();

		if (valor >= valorDeduzir) {
			return valor - valorDeduzir;
		}
		return 0D;
	}

	/**
	 * Copies the yearly and 13th values of each known record type into parametros. Each type uses
	 * plain setters, so if a type occurred twice the last record would win. Alimony, by contrast,
	 * is summed across all INFPA entries, which also build the alimony table text.
	 */
	private ParametrosComprovateRendimentoModelView calculaValorTotalPorTipo(RemessaDirfEsocialBeneficiarioPessoaFisicaDoDeclaranteDTO beneficiario,
			ParametrosComprovateRendimentoModelView parametros) {
		boolean possuiPensao = false;
		String texto = "";

		// Reset first, so a beneficiary without INFPA entries leaves an empty section rather than
		// null.
		parametros.setInformacoesComplementaresINFPA("");
		for (RemessaDirfEsocialValorMensalDTO valorPorMes : beneficiario.getItens()) {

			// RRA records are skipped here. RRA data reaches the comprovante only through the
			// lancamento list and the text built from it.
			if (valorPorMes.getIdentificadorRegistro().equals("RRA")) {
				continue;
			}

			if (valorPorMes.getIdentificadorRegistro().equals(TpCodigoDirfType.RTRT.name())) {
				parametros.setRendimentosTributaveis(valorPorMes.getVlrAnual().doubleValue());
				parametros.setRendimentosTributaveisDecinoQuarto(valorPorMes.getVlrDecimoTerceiro().doubleValue());
			}

			if (valorPorMes.getIdentificadorRegistro().equals(TpCodigoDirfType.RTPO.name())) {
				parametros.setRendimentosTributaveisDeducaoPrevidenciaOficial(valorPorMes.getVlrAnual().doubleValue());
				parametros.setRendimentosTributaveisDeducaoPrevidenciaOficialDecinoQuarto(valorPorMes.getVlrDecimoTerceiro().doubleValue());
			}

			if (valorPorMes.getIdentificadorRegistro().equals(TpCodigoDirfType.RTIRF.name())) {
				parametros.setRendimentosTributaveisImpostoRendaRetidoFonte(valorPorMes.getVlrAnual().doubleValue());
				parametros.setRendimentosTributaveisImpostoRendaRetidoFonteDecinoQuarto(valorPorMes.getVlrDecimoTerceiro().doubleValue());
			}

			if (valorPorMes.getIdentificadorRegistro().equals(TpCodigoDirfType.RIIRP.name())) {
				parametros.setRendimentosIsentosIndenizacoesRescisaoContratoTrabalho(valorPorMes.getVlrAnual().doubleValue());
				parametros.setRendimentosIsentosIndenizacoesRescisaoContratoTrabalhoDecinoQuarto(valorPorMes.getVlrDecimoTerceiro().doubleValue());
			}

			if (valorPorMes.getIdentificadorRegistro().equals(TpCodigoDirfType.RIDAC.name())) {
				parametros.setRendimentosIsentosDiariaAjudaCusto(valorPorMes.getVlrAnual().doubleValue());
				parametros.setRendimentosIsentosDiariaAjudaCustoDecinoQuarto(valorPorMes.getVlrDecimoTerceiro().doubleValue());
			}

			// Only the yearly abono is kept. Its 13th-salary column is not read.
			if (valorPorMes.getIdentificadorRegistro().equals(TpCodigoDirfType.RIAP.name())) {
				parametros.setRendimentosIsentosAbonoPecuniario(valorPorMes.getVlrAnual().doubleValue());
			}

			if (valorPorMes.getIdentificadorRegistro().equals("RTDP")) {
				parametros.setRendimentosTributaveisDeducaoDependentes(valorPorMes.getVlrAnual().doubleValue());
				parametros.setRendimentosTributaveisDeducaoDependentesDecinoQuarto(valorPorMes.getVlrDecimoTerceiro().doubleValue());
			}

			if (valorPorMes.getIdentificadorRegistro().equals("RIP65")) {
				parametros.setRendimentosIsentosParcelaIsentaAposentadoria(valorPorMes.getVlrAnual().doubleValue());
				parametros.setRendimentosIsentosParcelaIsentaAposentadoriaDecinoQuarto(valorPorMes.getVlrDecimoTerceiro().doubleValue());
			}

			if (valorPorMes.getIdentificadorRegistro().equals("RIMOG")) {
				parametros.setRendimentosIsentosPensaoAposentadoriaReformaMolestiaGrave(valorPorMes.getVlrAnual().doubleValue());
				parametros.setRendimentosIsentosPensaoAposentadoriaReformaMolestiaGraveDecinoQuarto(valorPorMes.getVlrDecimoTerceiro().doubleValue());
			}

			// Only the 13th-salary part of RTEP is kept, for calculaValorDecimoTerceiro. The
			// yearly RTEP total is summed separately in obterValorPrevidenciaPrivada.
			if (valorPorMes.getIdentificadorRegistro().equals("RTEP")) {
				parametros.setRendimentosTributaveisDeducaoPrevidenciaPrivadaDecimoTerceiro(valorPorMes.getVlrDecimoTerceiro().doubleValue());
			}

			if (valorPorMes.getIdentificadorRegistro().equals(TpCodigoDirfType.RIJMRE.name())) {
				parametros.setRendimentosIsentosJurosRecebidoAtrasoPagamento(valorPorMes.getVlrAnual().doubleValue());
			}
		}

		// Example: two alimony beneficiaries of 1200.00 and 800.00 per year give a deduction of
		// 2000.00 and a table with two rows under one header, since the header is written only for
		// the first entry.
		for (RemessaDirfEsocialInformacoesBeneficiarioPensaoAlimenticiaDTO r : beneficiario.getItensRTPA()) {
			if (r.getIdentificadorRegistro().equals("INFPA")) {
				if (!possuiPensao) {
					texto = "Beneficiários de pensão alimentícia:" + "\n" + StringUtils.rightPad("CPF", 17, " ") + StringUtils.rightPad("Nascimento", 15, " ")
							+ StringUtils.rightPad("Nome", 65, " ") + StringUtils.rightPad("Valor", 14, " ");
					possuiPensao = true;
				}
				Double valorIndividual = r.getValor().getVlrAnual().doubleValue();
				Double valorTotal = parametros.getRendimentosTributaveisDeducaoPensaoAlimenticia() + valorIndividual;
				Double valorTotalDecimoQuarto = parametros.getRendimentosTributaveisDeducaoPensaoAlimenticiaDecinoQuarto() + r.getValor().getVlrDecimoTerceiro().doubleValue();
				texto += "\n" + StringUtils.rightPad(Formatter.maskForCpf(r.getCpfDoAlimentando()), 17, " ")
						+ StringUtils.rightPad(Formatter.formataDataDDMMYYYY(r.getDataDeNascimento()), 15, " ")
						+ StringUtils.rightPad(r.getNomeDoAlimentando().toUpperCase(), 65, " ")
						+ StringUtils.rightPad("R$ " + TrataNumero.formatMoney(valorIndividual), 14, " ");
				parametros.setInformacoesComplementaresINFPA(texto);
				parametros.setRendimentosTributaveisDeducaoPensaoAlimenticia(valorTotal);
				parametros.setRendimentosTributaveisDeducaoPensaoAlimenticiaDecinoQuarto(valorTotalDecimoQuarto);
			}
		}
		return parametros;
	}

	/**
	 * Fetches the IR table in force for each month of the year and keeps its per-dependent
	 * deduction and retiree exemption. Both maps are recreated on each call.
	 */
	private void carregarValorAbativelPorDependenteProMes() {
		valorAbativelPorDependentePorMes = new HashMap<>();
		valorIsencaoInativosPorMes = new HashMap<>();
		SrhBuscarImpostoRendaPessoaFisicaServico srhBuscarImpostoRendaPessoaFisicaServico = new SrhBuscarImpostoRendaPessoaFisicaServico(conexao);
		// One IR table is fetched for each month from 1 to 12. A missing table records an error,
		// which stops the remessa before it is saved.
		for (int mes = 1; mes < 13; mes++) {
			SrhImpostoRendaPfModel tabelaIR = srhBuscarImpostoRendaPessoaFisicaServico.obterTabelaImpostoRendaPorVigencia(auxSession.getCodEntidade(),
					anoCalendario, mes);
			if (tabelaIR != null) {
				valorAbativelPorDependentePorMes.put(mes, tabelaIR.getVlAbateDependente());
				valorIsencaoInativosPorMes.put(mes, tabelaIR.getValorIsencaoInativos());
			} else {
				// Only the dependent map gets a zero placeholder, which keeps the multiplication
				// in montarValoresDependentesPorDoResponsavel from seeing null.
				erros.add("Não há valor de abate cor dependente cadastrado para " + mes + "/" + anoCalendario);
				valorAbativelPorDependentePorMes.put(mes, BigDecimal.ZERO);
			}
		}
	}

	/**
	 * Looks only at month 12 of the calendar year. All seven calculation types must be homologated
	 * there, otherwise the remessa is refused before any data is read.
	 */
	private void checkCalculoHomologado() {
		SrhCompetenciaModel compAtual = new SrhBuscarCompetenciaServico(conexao).buscarCompetencia(auxSession.getCodEntidade(), anoCalendario, 12);
		CalculoBO calculoBO = new CalculoBO(auxSession, conexao);
		if (!calculoBO.isCalculoHomologadoPorCompetencia(TpCalculoType.MENSAL, compAtual)
				|| !calculoBO.isCalculoHomologadoPorCompetencia(TpCalculoType.RESCISAO, compAtual)
				|| !calculoBO.isCalculoHomologadoPorCompetencia(TpCalculoType.RESCISAO_COMPLEMENTAR, compAtual)
				|| !calculoBO.isCalculoHomologadoPorCompetencia(TpCalculoType.ADIANTAMENTO, compAtual)
				|| !calculoBO.isCalculoHomologadoPorCompetencia(TpCalculoType.FERIAS, compAtual)
				|| !calculoBO.isCalculoHomologadoPorCompetencia(TpCalculoType.DECIMO_1A_PARCELA, compAtual)
				|| !calculoBO.isCalculoHomologadoPorCompetencia(TpCalculoType.DECIMO_2A_PARCELA, compAtual)) {
			throw new ExceptionBusiness("Existem cálculos não homologados na competência atual");
		}
	}

	/**
	 * MENSAL remessas skip this check. Any other period type is refused when an ANUAL remessa
	 * already exists for the entity and year.
	 */
	private void checkRemessaExistente(DirfEsocialFormulario formulario) {
		if (formulario.getModelView().getTpPeriodoRemessaDirf() != TpPeriodoRemessaDirfType.MENSAL) {
			SrhRemessaDirfModel remessa = new SrhBuscarRemessaDirfServico(conexao).getRemessaDirf(auxSession.getCodEntidade(), anoCalendario,
					TpPeriodoRemessaDirfType.ANUAL);
			if (remessa != null) {
				String msg = "Já existe uma remessa tipo Anual gerada com o Ano Calendário [" + anoCalendario + "]";
				throw new ExceptionBusiness(msg);
			}
		}
	}

	/**
	 * Per-diem payments are added only when RIDAC is generated by HR. They come from the
	 * integrated accounting module when it is integrated, otherwise from the local payment tables.
	 * The disease periods are then trimmed to the year before the items are grouped by CPF.
	 */
	private Map<String, List<DadosItemCalculoDTO>> carregaDadosCalculoDeclarantePessoaJuridica() {
		List<DadosItemCalculoDTO> dadosItensCalculo = carregaValoresDeclarantePessoaJuridica();
		if (gerarRidacPeloRh) {
			if (VerificaIntegracaoContabilidadeWeb.of(conexao, auxSession).isIntegrado()) {
				dadosItensCalculo.addAll(new RemessaDirfDiariaWebPlanoRIDAC(conexao, auxSession).carregaValoresDiariasEsocial(anoCalendario, codPessoaTesteComEsMaster));	
			} else {
				dadosItensCalculo.addAll(carregaValoresDiarias());
			}
		}
		if (dadosItensCalculo.size() == 0) {
			throw new InconsistenciasException("Não existem informações no ano referência informado para gerar a remessa DIRF");
		}
		tratarPeriodoMolestiaGrave(dadosItensCalculo);
		return RemessaDirfEsocialUtils.mountMapPorCpf(dadosItensCalculo);
	}

	/**
	 * Turns each payroll item of the selected period into a DadosItemCalculoDTO carrying person,
	 * verba, month, DIRF code, complementary pension data and, for retirees and pensioners, the
	 * serious-disease dates.
	 */
	private List<DadosItemCalculoDTO> carregaValoresDeclarantePessoaJuridica() {
		List<SrhItemCalculoModel> listaItemCalculo = new SrhRemessaDirfServico(conexao).getRemessaDirf(entidade.getCodEntidade(), anoCalendario,
				tpPeriodoRemessaDirf, mesInicio, mesFim, codPessoaTesteComEsMaster);
		List<DadosItemCalculoDTO> valores = new ArrayList<>();
		SrhRegimePrevidenciaComplementarModel regimePrevidenciaComplmentarVigente = new SrhBuscarRegimePrevidenciaComplementarServico(conexao)
				.getRegimeVigente(entidade.getCodEntidade());
		for (SrhItemCalculoModel srhItemCalculoModel : listaItemCalculo) {
			SrhPessoaPublicaModel pessoaPublica = srhItemCalculoModel.getCalculo().getPessoaPublica();
			DadosItemCalculoDTO valor = new DadosItemCalculoDTO();
			String codigoCategoria = null;
			// An item without a Tabela 1 category passes a null code, and the receita code is then
			// chosen from the public-person type.
			if (pessoaPublica.getCategoriaTrabalhadorTabela1() != null) {
				codigoCategoria = pessoaPublica.getCategoriaTrabalhadorTabela1().getCodigo();
			}
			valor.setEsocialCodigoReceitaIR(RemessaDirfEsocialUtils.obterCodigoReceitaImpostoRenda(codigoCategoria,pessoaPublica.getTipoPessoaPublica()));
			valor.setPessoaFisica(pessoaPublica.getPessoaFisica());
			valor.setCpf(pessoaPublica.getPessoaFisica().getCpf());
			valor.setNome(pessoaPublica.getPessoaFisica().getPessoa().getNome());
			valor.setNrVerba(srhItemCalculoModel.getVerba().getNrVerba());
			valor.setNomeVerba(srhItemCalculoModel.getVerba().getNmVerba());
			BigDecimal vl = TreatNull.getBigDecimalDeUmObject(srhItemCalculoModel.getValor());
			valor.setNrMesCompetencia(srhItemCalculoModel.getCalculo().getCompetencia().getNrMesCompetencia());
			valor.setTipoPessoaPublica(pessoaPublica.getTipoPessoaPublica());
			valor.setMatricula(pessoaPublica.getMatricula());
			valor.setTpCalculo(RemessaDirfEsocialUtils.defineTipoCalculo(srhItemCalculoModel));
			valor.setTpCodigoDirf(srhItemCalculoModel.getVerba().getCodigoDirf());
			valor.setTpVerba(srhItemCalculoModel.getVerba().getTpVerba());
			valor.setIdItemCalculo(srhItemCalculoModel.getIdItemCalculo());
			valor.setDataNascimento(pessoaPublica.getPessoaFisica().getDataNascimento());
			valor.setNrAnoCompetencia(srhItemCalculoModel.getCalculo().getCompetencia().getNrAnoCompetencia());
			// Items without an RPC request are marked "N". Otherwise the indicator is derived from
			// the person's RPC requests and dtInicioRPC.
			if (!RemessaDirfEsocialUtils.isContemSolicitcaoRpc(srhItemCalculoModel)) {
				valor.setIndicadorIdentificacaoPrevidenciaComplementar("N");
			} else {
				valor.setIndicadorIdentificacaoPrevidenciaComplementar(RemessaDirfEsocialUtils.obterIndicadorIdentificacaoPrevidenciaComplementar(srhItemCalculoModel.getCalculo().getPessoaPublica().getListSolicitacaoRPC(), dtInicioRPC));
			}
			// The company CNPJ and name come from the regime in force for the entity, and are set
			// only when the item has an RPC request and the indicator is "S".
			if (RemessaDirfEsocialUtils.isContemSolicitcaoRpc(srhItemCalculoModel) && valor.getIndicadorIdentificacaoPrevidenciaComplementar().equalsIgnoreCase("S")) {
				valor.setCnpjPrevidenciaComplementar(regimePrevidenciaComplmentarVigente.getEntidadePrevComplementar().getCnpj());
				valor.setNomeEmpresaPrevidenciaComplementar(regimePrevidenciaComplmentarVigente.getEntidadePrevComplementar().getNome());
			}
			// RTRT discounts are negated, so adding all of a month's RTRT items nets the discounts
			// out of the taxable income. Example: an income of 3000.00 and a discount of 200.00
			// sum to 2800.00.
			if (TpCodigoDirfType.RTRT.equals(valor.getTpCodigoDirf()) && TpVerbaType.DESCONTO.equals(valor.getTpVerba())) {
				vl = vl.multiply(new BigDecimal("-1.0"));
			}
			valor.setValor(vl);
			// "S" when the person has any alimony beneficiary registered, "N" otherwise. The first
			// item of each CPF later supplies this to the beneficiary.
			valor.setRespBenefAlimen(pessoaPublica.getPessoaFisica().getBeneficiariosPensaoAlimenticia().size() > 0 ? "S" : "N");
			// Retirees also get the retirement type and start date. Both retirees and pensioners
			// get their disease dates from a separate lookup by idPessoaPublica.
			if (pessoaPublica.isAposentado()) {
				SrhAposentadoModel aposentadoModel = conexao.buscar(SrhAposentadoModel.class, pessoaPublica.getIdPessoaPublica());
				valor.setDataIniMolestia(aposentadoModel.getDataInicioMolestiaGrave());
				valor.setDataFimMolestia(aposentadoModel.getDataFimMolestiaGrave());
				valor.setSrhTipoAposentadoria(aposentadoModel.getTipoAposentadoria());
				valor.setDataInicioAposentadoria(aposentadoModel.getDataInicio());
			}
			if (pessoaPublica.isPensionista()) {
				SrhPensionistaModel pensionistaModel = conexao.buscar(SrhPensionistaModel.class, pessoaPublica.getIdPessoaPublica());
				valor.setDataIniMolestia(pensionistaModel.getDataInicioMolestiaGrave());
				valor.setDataFimMolestia(pensionistaModel.getDataFimMolestiaGrave());
			}
			// TPSE items are fully built but left out of the result, so they never reach any
			// record.
			if (!TpCodigoDirfType.TPSE.equals(valor.getTpCodigoDirf())) {
				valores.add(valor);
			}
		}
		return valores;
	}

	/**
	 * Groups per-diem payments by supplier code and reversals by payment id, nets each payment
	 * against its reversals, and adds the net amounts per month into RIDAC items. Example: a
	 * payment of 500.00 with one reversal of 100.00 adds 400.00 to its month.
	 */
	private List<DadosItemCalculoDTO> carregaValoresDiarias() {
		List<DadosItemCalculoDTO> valoresDeclarantePessoaJuridica = new ArrayList<>();

		Map<Integer, List<Scp55PagamentoEfetivadoModel>> mapPorCodPessoa = new HashMap<>();
		Map<Integer, List<Scp55EstornoPagamentoModel>> mapEstornoPorPagamento = new HashMap<>();
		SrhRemessaDirfServico srhRemessaDirfServico = new SrhRemessaDirfServico(conexao);

		for (Scp55PagamentoEfetivadoModel pagamentoDiaria : srhRemessaDirfServico.listaDiarias(entidade.getCodEntidade(), anoCalendario)) {
			Integer codPessoa = pagamentoDiaria.getPagamento().getLiquidacao().getEmpenho().getEmpenhoDetalhe().getFornecedor().getCodFornecedor();
			List<Scp55PagamentoEfetivadoModel> lista = mapPorCodPessoa.get(codPessoa);
			if (lista == null) {
				lista = new ArrayList<>();
				lista.add(pagamentoDiaria);
				mapPorCodPessoa.put(codPessoa, lista);
			} else {
				lista = mapPorCodPessoa.get(codPessoa);
				lista.add(pagamentoDiaria);
				mapPorCodPessoa.put(codPessoa, lista);
			}
		}
		for (Scp55EstornoPagamentoModel estorno : srhRemessaDirfServico.listaEstornoDiarias(entidade.getCodEntidade(), anoCalendario)) {
			Integer idPagamento = estorno.getPagamento().getIdPagamento();
			List<Scp55EstornoPagamentoModel> lista = mapEstornoPorPagamento.get(idPagamento);
			if (lista == null) {
				lista = new ArrayList<>();
				lista.add(estorno);
				mapEstornoPorPagamento.put(idPagamento, lista);
			} else {
				lista = mapEstornoPorPagamento.get(idPagamento);
				lista.add(estorno);
				mapEstornoPorPagamento.put(idPagamento, lista);
			}
		}
		SrhBuscarSrhPessoaFisicaServico srhBuscarPessoaFisicaServico = new SrhBuscarSrhPessoaFisicaServico(conexao);
		for (Integer codPessoa : mapPorCodPessoa.keySet()) {
			Map<Integer, BigDecimal> meses = new HashMap<>();
			List<Scp55PagamentoEfetivadoModel> pagamentosDiaria = mapPorCodPessoa.get(codPessoa);
			SrhPessoaFisicaModel pessoa = srhBuscarPessoaFisicaServico.getPessoaFisicaByCodigo(codPessoa);
			for (Scp55PagamentoEfetivadoModel pagamento : pagamentosDiaria) {
				Calendar data = TreatDate.getDate(pagamento.getData());
				// Calendar.MONTH is zero-based, so January is 0. The +1 when the competence month
				// is set turns it back into 1 to 12.
				Integer mes = data.get(Calendar.MONTH);
				BigDecimal valor = BigDecimal.valueOf(pagamento.getPagamento().getValor().doubleValue());
				List<Scp55EstornoPagamentoModel> estornos = mapEstornoPorPagamento.get(pagamento.getIdPagamento());
				if (estornos != null) {
					for (Scp55EstornoPagamentoModel estorno : estornos) {
						valor = valor.subtract(BigDecimal.valueOf(estorno.getValor().doubleValue()));
					}
				}
				if (meses.get(mes) == null) {
					meses.put(mes, valor);
				} else {
					valor = valor.add(meses.get(mes));
					meses.put(mes, valor);
				}
			}
			for (Integer mes : meses.keySet()) {
				// Suppliers with no matching person are skipped. With the e-master test person
				// set, every other person is skipped too.
				if (pessoa != null) {
					DadosItemCalculoDTO valor = new DadosItemCalculoDTO();
					
					// Teste - especifico para teste com e-master
					if (codPessoaTesteComEsMaster != null && (codPessoaTesteComEsMaster.intValue() != pessoa.getCodPessoa().intValue())) {
						continue;
					}
					
					valor.setPessoaFisica(pessoa);
					valor.setCpf(pessoa.getCpf());
					valor.setNome(pessoa.getPessoa().getNome());
					valor.setNrMesCompetencia(mes + 1);
					valor.setTpCodigoDirf(TpCodigoDirfType.RIDAC);
					valor.setDataNascimento(pessoa.getDataNascimento());
					valor.setNrAnoCompetencia(anoCalendario);
					valor.setValor(meses.get(mes));
					valor.setTipoPessoaPublica(TipoPessoaPublicaType.NAO_ENUMERADO);
					valoresDeclarantePessoaJuridica.add(valor);
				}
			}
		}
		return valoresDeclarantePessoaJuridica;
	}

	/**
	 * Clears serious-disease dates that cannot apply to the calendar year: an open period starting
	 * after 31 December, or a closed period that does not intersect 1 January to 31 December. The
	 * items are changed in place.
	 */
	private void tratarPeriodoMolestiaGrave(List<DadosItemCalculoDTO> dadosItensCalculo) {
		// Caso a data inicio, corresponda a uma data extrapolando a DIRF daquele ano
		// base ignorar o RIMG
		Date primeiroDiaAno = TreatDate.getDate(1, 1, anoCalendario);
		Date ultimoDiaAno = TreatDate.getDate(31, 12, anoCalendario);
		Periodo periodoRemessa = new Periodo(primeiroDiaAno, ultimoDiaAno);
		for (DadosItemCalculoDTO itemCalculo : dadosItensCalculo) {
			if (itemCalculo.getDataIniMolestia() != null && itemCalculo.getDataFimMolestia() == null && itemCalculo.getDataIniMolestia().after(ultimoDiaAno)) {
				itemCalculo.setDataIniMolestia(null);
			}
			if (itemCalculo.getDataIniMolestia() != null && itemCalculo.getDataFimMolestia() != null) {
				Periodo periodoMolestia = new Periodo(itemCalculo.getDataIniMolestia(), itemCalculo.getDataFimMolestia());
				// Se não houver interseccao não considera a molestia grave para aquele
				// exercicio em questão.
				if (!periodoMolestia.intersectaCom(periodoRemessa)) {
					itemCalculo.setDataIniMolestia(null);
					itemCalculo.setDataFimMolestia(null);
				}
			}
		}
	}

	/**
	 * The TreeMap keeps the actives in CPF order, which is the order their comprovantes are built
	 * in.
	 */
	private RemessaDirfEsocialIdentificacaoCodigoReceitaDTO montarAtivosCpf(Map<String, List<DadosItemCalculoDTO>> mapPorCpf) {
		RemessaDirfEsocialIdentificacaoCodigoReceitaDTO ativos = new RemessaDirfEsocialIdentificacaoCodigoReceitaDTO();
		Map<String, List<DadosItemCalculoDTO>> mapAtivosPorCpf = new TreeMap<>();
		// filtrando
		for (String chave : mapPorCpf.keySet()) {
			if (RemessaDirfEsocialUtils.ehAtivo(mapPorCpf.get(chave), anoCalendario)) {
				mapAtivosPorCpf.put(chave, mapPorCpf.get(chave));
			}
		}
		return processPorCpf(ativos, mapAtivosPorCpf);
	}

	/**
	 * Takes the CPFs that are not active and that have retiree or pensioner items. The map keeps
	 * the name mapAtivosPorCpf, but here it holds the non-active group.
	 */
	private RemessaDirfEsocialIdentificacaoCodigoReceitaDTO montarAposentadosPensionistas(Map<String, List<DadosItemCalculoDTO>> mapPorCpf) {
		RemessaDirfEsocialIdentificacaoCodigoReceitaDTO aposentadosPensionistas = new RemessaDirfEsocialIdentificacaoCodigoReceitaDTO();
		Map<String, List<DadosItemCalculoDTO>> mapAtivosPorCpf = new TreeMap<>();
		// filtrando
		for (String chave : mapPorCpf.keySet()) {
			if (!RemessaDirfEsocialUtils.ehAtivo(mapPorCpf.get(chave), anoCalendario)
					&& (RemessaDirfEsocialUtils.aposentado(mapPorCpf.get(chave)) || RemessaDirfEsocialUtils.pensionista(mapPorCpf.get(chave)))) {
				mapAtivosPorCpf.put(chave, mapPorCpf.get(chave));
			}
		}
		return processPorCpf(aposentadosPensionistas, mapAtivosPorCpf);
	}

	/**
	 * Builds one beneficiary per CPF. Identity, alimony flag and disease dates come from the first
	 * item of the CPF's list, so each list must hold at least one item.
	 */
	private RemessaDirfEsocialIdentificacaoCodigoReceitaDTO processPorCpf(RemessaDirfEsocialIdentificacaoCodigoReceitaDTO identificacaoReceita,
			Map<String, List<DadosItemCalculoDTO>> mapPorCpf) {
		PeriodoExercicio periodoCalendario = new PeriodoExercicio(anoCalendario);
		SrhRemessaDirfServico srhRemessaDirfServico = new SrhRemessaDirfServico(conexao);
		SrhBuscarSrhPessoaFisicaServico srhBuscarSrhPessoaFisicaServico = new SrhBuscarSrhPessoaFisicaServico(conexao);
		RegistroRioServico rioServico = new RegistroRioServico();
		for (String cpf : mapPorCpf.keySet()) {
			List<DadosItemCalculoDTO> itensPorCpf = mapPorCpf.get(cpf);
			DadosItemCalculoDTO dadoItemCalculo = itensPorCpf.get(0);
			RemessaDirfEsocialBeneficiarioPessoaFisicaDoDeclaranteDTO beneficiario = new RemessaDirfEsocialBeneficiarioPessoaFisicaDoDeclaranteDTO();
			beneficiario.setCpf(dadoItemCalculo.getCpf());
			beneficiario.setNome(dadoItemCalculo.getNome());
			beneficiario.setPessoaFisica(dadoItemCalculo.getPessoaFisica());
			beneficiario.setIndicadorIdentificacaoPrevidenciaComplementar(RemessaDirfEsocialUtils.obterIndicadorIdentificacaoPrevidenciaComplementar(itensPorCpf));
			beneficiario.setListaNaturezaRendimento(RemessaDirfEsocialUtils.montarListaNaturezaRendimento(itensPorCpf));
			List<SrhBeneficiarioPensaoAlimenticiaModel> listBeneficiarios = srhRemessaDirfServico.listaBeneficiariosPensaoAlimenticia(entidade.getCodEntidade(),
					dadoItemCalculo.getPessoaFisica().getCodPessoa());
			// Must run before the RIO, complementary pension and disease steps only for the items
			// it sets. It also appends to erros for missing birth dates or alimony data.
			beneficiario = montarValoresMensais(beneficiario, itensPorCpf, cpf, listBeneficiarios, srhBuscarSrhPessoaFisicaServico);
			beneficiario.setRio(rioServico.instanciarRio(itensPorCpf));
			beneficiario.setIndicadorIdentificacaoAlimento(dadoItemCalculo.getRespBenefAlimen());
			beneficiario.setSetPrevidenciaComplementar(montarListPrevidenciaComplementar(itensPorCpf));
			// Inicio molestia foi preenchida
			if (RemessaDirfEsocialUtils.isDeveInformarDataInicioMolestiaGrave(dadoItemCalculo, periodoCalendario.toPeriodo())) {
				if (dadoItemCalculo.getDataIniMolestia() != null) {	
					// First day of January of the next year. A disease start date before this,
					// that is within or before the calendar year, is reported on the beneficiary.
					Calendar dtInicioAnoCalendario = TreatDate.getFirstDateMonth(anoCalendario + 1, 1);
					Calendar dtInicioMolestia = TreatDate.getCalendar(dadoItemCalculo.getDataIniMolestia());
					if (dtInicioMolestia.before(TreatDate.ajustaHoraParaZeroHoras(dtInicioAnoCalendario))) {
						beneficiario.setDataAtribuidaPeloLaudoDaMolestiaGrave(dadoItemCalculo.getDataIniMolestia());
					}
				}
			}
			identificacaoReceita.getBeneficiarios().add(beneficiario);
		}
		return identificacaoReceita;
	}

	/**
	 * Builds the beneficiary's record list. Each DIRF code group becomes one monthly record, RTPA
	 * becomes alimony entries, and RIO and RIP65 groups are left out here. RIP65 is then derived
	 * from RTRT, RIMOG is generated, RTRT and RIDAC are adjusted, RTDP is added and the list is
	 * sorted.
	 */
	private RemessaDirfEsocialBeneficiarioPessoaFisicaDoDeclaranteDTO montarValoresMensais(
			RemessaDirfEsocialBeneficiarioPessoaFisicaDoDeclaranteDTO beneficiario, List<DadosItemCalculoDTO> dataPorCpf, String cpf,
			List<SrhBeneficiarioPensaoAlimenticiaModel> listBeneficiarios,
			SrhBuscarSrhPessoaFisicaServico srhBuscarSrhPessoaFisicaServico) {
		Boolean addRip65 = false;
		Date dataNascimento = null;
		Integer anoCompetencia = null;
		boolean aposentado = RemessaDirfEsocialUtils.aposentado(dataPorCpf);
		boolean pensionista = RemessaDirfEsocialUtils.pensionista(dataPorCpf);
		Map<Integer, TipoPessoaPublicaType> mapMatriculaPorTipoPessoaPublica = RemessaDirfEsocialUtils.montarMapMatriculaPorTipoPessoaPublica(dataPorCpf);
		Map<TpCodigoDirfType, List<DadosItemCalculoDTO>> mapValorMensalPorTpCodigo = RemessaDirfEsocialUtils.mountValoresMensaisPorTpCodigoDirf(dataPorCpf);
		Periodo periodoAnoCalendario = RemessaDirfEsocialUtils.recuperarPeriodoAnoCalendario(anoCalendario);
		Periodo periodoMolestia = RemessaDirfEsocialUtils.recuperarPeriodoMolestia(dataPorCpf);
		for (TpCodigoDirfType tpCodigoDirf : mapValorMensalPorTpCodigo.keySet()) {
			List<DadosItemCalculoDTO> data = mapValorMensalPorTpCodigo.get(tpCodigoDirf);
			DadosItemCalculoDTO dadoItemCalculo = data.get(0);
			// Alimony needs the registered beneficiaries list. Errors from the service are merged
			// into the shared erros set so they block the save.
			if (TpCodigoDirfType.RTPA.equals(dadoItemCalculo.getTpCodigoDirf())) {
				RegistroRtpaServico rtpaServico = new RegistroRtpaServico(conexao, erros);
				rtpaServico.montarBeneficiarioPensaoAlimenticia(data, listBeneficiarios);
				erros.addAll(rtpaServico.getErros());
				beneficiario.setItensRTPA(rtpaServico.getBeneficiarios());
			} else if (!TpCodigoDirfType.RIO.equals(dadoItemCalculo.getTpCodigoDirf())
					&& !TpCodigoDirfType.RIP65.equals(dadoItemCalculo.getTpCodigoDirf())) {
				beneficiario.getItens().add(RemessaDirfEsocialValorMensalFactory.instanciar(dadoItemCalculo.getTpCodigoDirf(), data));
			}
			// Keeps the year of the last group visited. It is later passed to the RIP65 and RIMOG
			// services.
			anoCompetencia = dadoItemCalculo.getNrAnoCompetencia(); 
			// pag trib coletado somente para ter a data de nascimento
			if ((TpCodigoDirfType.RTRT.equals(dadoItemCalculo.getTpCodigoDirf())&& (aposentado) || pensionista)) {
				addRip65 = true;
				dataNascimento = dadoItemCalculo.getDataNascimento();
				if (dataNascimento == null) {
					erros.add("Pessoa: " + dadoItemCalculo.getNome() + " sem data de nascimento cadastrada.");
				}
			}
		}
		boolean combinacaoComAposentadoOuAposentadoAposentado = RemessaDirfEsocialUtils.possuiCombinacaoComAposentado(mapMatriculaPorTipoPessoaPublica)
				|| RemessaDirfEsocialUtils.possuiCombinacaoAposentadoAposentado(mapMatriculaPorTipoPessoaPublica);
		boolean possuiCombinacaoPensionistaAposentado = RemessaDirfEsocialUtils.possuiCombinacaoPensionistaAposentado(mapMatriculaPorTipoPessoaPublica);
		// RIP65 is derived only when a birth date was found and an RTRT group exists. It is added
		// only when non-zero, and its amount is then taken out of the RTRT record.
		if (addRip65 && dataNascimento != null) {
			List<DadosItemCalculoDTO> dadosItensCalculo = mapValorMensalPorTpCodigo.get(TpCodigoDirfType.RTRT);
			if (dadosItensCalculo != null) {
				RegistroRip65Servico rip65Servico = new RegistroRip65Servico(valorIsencaoInativosPorMes, periodoMolestia, dataNascimento, anoCompetencia,
						combinacaoComAposentadoOuAposentadoAposentado, possuiCombinacaoPensionistaAposentado);
				RemessaDirfEsocialValorMensalDTO rip65 = rip65Servico.montarRegistroRip65(dadosItensCalculo);
				if (!rip65.tudoZerado()) {
					beneficiario.getItens().add(rip65);
					beneficiario = rip65Servico.deduzirRip65DoRegistroRtrt(beneficiario);
				}
			}
		}
		// The RIMOG service returns the full replacement list, so the steps after it work on what
		// it returns.
		beneficiario.setItens(new RegistroRimogServico(insencaoIrrfModelistiaGrave).geraRegistro(periodoMolestia, periodoAnoCalendario, beneficiario.getItens(),
				anoCompetencia, combinacaoComAposentadoOuAposentadoAposentado, mapValorMensalPorTpCodigo.get(TpCodigoDirfType.RTRT)));

		// Tratamentos especificos por tipo de registro (RTRT zerado, RIDAC)
		beneficiario.setItens(processaCamposCustomizados(beneficiario.getItens()));

		// Runs after the RTRT, RIP65 and RIMOG records are final, because the dependent deduction
		// is granted only when one of them has a positive amount.
		beneficiario.getItens().addAll(montarValoresDependentesPorDoResponsavel(cpf, beneficiario.getItens(), srhBuscarSrhPessoaFisicaServico));
		// Sorted by identificadorRegistro, giving the beneficiary a stable record order.
		beneficiario.setItens(Ordenador.ordenarAsc(beneficiario.getItens(), "identificadorRegistro"));
		return beneficiario;
	}

	/**
	 * Drops RTRT records whose values are all zero (for example after the RIP65 deduction) and
	 * stamps every RIDAC record with gerarRidacPeloRh. Other records pass through unchanged.
	 */
	private List<RemessaDirfEsocialValorMensalDTO> processaCamposCustomizados(List<RemessaDirfEsocialValorMensalDTO> valoresMensais) {
		List<RemessaDirfEsocialValorMensalDTO> retorno = new ArrayList<>();
		for (RemessaDirfEsocialValorMensalDTO rdvm : valoresMensais) {
			if (rdvm.getIdentificadorRegistro().equals("RTRT")) {
				if (!rdvm.tudoZerado()) {
					retorno.add(rdvm);
				}
			} else if (rdvm.getIdentificadorRegistro().equals("RIDAC")) {
				rdvm.setGerarRegistroDirf(gerarRidacPeloRh);
				retorno.add(rdvm);
			} else {
				retorno.add(rdvm);
			}
		}
		return retorno;
	}

	/**
	 * Builds at most one RTDP record: for each month the number of IRRF dependents on the month's
	 * last day times that month's per-dependent value, plus a 13th-salary share taken from month
	 * 12. The record is left out when both totals are zero.
	 */
	private List<RemessaDirfEsocialValorMensalDTO> montarValoresDependentesPorDoResponsavel(String cpf, List<RemessaDirfEsocialValorMensalDTO> itens,
			SrhBuscarSrhPessoaFisicaServico srhBuscarSrhPessoaFisicaServico) {
		List<RemessaDirfEsocialValorMensalDTO> valoresDependentes = new ArrayList<>();
		RemessaDirfEsocialValorMensalDTO valorDependentes = new RemessaDirfEsocialValorMensalDTO();
		valorDependentes.setIdentificadorRegistro("RTDP");
		// A blank CPF, or a dependent count of zero, yields no RTDP record.
		if (cpf != null && !cpf.trim().isEmpty()) {
			Integer qtd = qtdeDependentesIR;
			if (qtd > 0) {
				SrhPessoaFisicaModel pessoa = srhBuscarSrhPessoaFisicaServico.getPessoaFisicaByCpf(cpf);
				for (int mes = 1; mes < 13; mes++) {
					// Calcula a quantidade de dependentes em determinado mes
					Date dataReferencia = TreatDate.getUltimoDiaDoMes(mes, anoCalendario);
					Integer quantidadeDependentes = 0;
					for (SrhPessoaFamiliaModel possivelDependente : pessoa.getPessoaFamiliaCollection()) {
						if (possivelDependente.isDependenteIrrfEm(dataReferencia)) {
							quantidadeDependentes++;
						}
					}
					// Multiplica a quantidade de dependentes pelo o valor que cada dependente
					// representa naquele mes
					BigDecimal valor = new BigDecimal(quantidadeDependentes).multiply(valorAbativelPorDependentePorMes.get(mes));
					// Soma com o valor total de todos os meses. Caso possua alguns valores para
					// deduzir DEPENDENTES
					if (possuiValorParaDeduzirDependente(itens, mes)) {
						valorDependentes.setVlrAnual(valorDependentes.getVlrAnual().add(valor));
					}
					// Soma o decimo terceiro tbm
					if (mes == 12 && possuiValorParaDeduzirDependente(itens, 13)) {
						valorDependentes.setVlrDecimoTerceiro(valorDependentes.getVlrDecimoTerceiro().add(valor));
					}
				}

			}
		}
		if (!valorDependentes.tudoZerado()) {
			valoresDependentes.add(valorDependentes);
		}
		return valoresDependentes;
	}

	/**
	 * compareTo == 1 means strictly greater than zero. Month 13 tests the 13th-salary column, and
	 * any other month tests the yearly column.
	 */
	private boolean possuiValorParaDeduzirDependente(List<RemessaDirfEsocialValorMensalDTO> valoresMensais, int mes) {
		for (RemessaDirfEsocialValorMensalDTO remessa : valoresMensais) {
			if ((remessa.getIdentificadorRegistro().equals(TpCodigoDirfType.RTRT.name()) || remessa.getIdentificadorRegistro().equals("RIMOG")
					|| remessa.getIdentificadorRegistro().equals("RIP65"))) {
				if (mes != 13 && remessa.getVlrAnual().compareTo(BigDecimal.ZERO) == 1) {
					return true;
				} else if (mes == 13 && remessa.getVlrDecimoTerceiro().compareTo(BigDecimal.ZERO) == 1) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Collects the complementary pension companies found on the CPF's items, skipping items with
	 * no CNPJ, into a HashSet used for the notes text.
	 */
	private Set<RemessaDirfEsocialInformacoesPrevidenciaComplementarDTO> montarListPrevidenciaComplementar(List<DadosItemCalculoDTO> itensPorCpf) {
		Set<RemessaDirfEsocialInformacoesPrevidenciaComplementarDTO> lista = new HashSet<>();
		for (DadosItemCalculoDTO itemCalculo : itensPorCpf) {
			if (!TreatNull.getString(itemCalculo.getCnpjPrevidenciaComplementar()).isEmpty()) {
				RemessaDirfEsocialInformacoesPrevidenciaComplementarDTO previdenciaComplementar = new RemessaDirfEsocialInformacoesPrevidenciaComplementarDTO();
				previdenciaComplementar.setCnpj(itemCalculo.getCnpjPrevidenciaComplementar());
				previdenciaComplementar.setNomeEmpresa(itemCalculo.getNomeEmpresaPrevidenciaComplementar());
				lista.add(previdenciaComplementar);
			}
		}
		return lista;
	}
}
