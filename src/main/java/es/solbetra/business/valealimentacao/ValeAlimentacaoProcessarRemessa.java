/*
 * Computes a monthly meal-allowance remessa for public servants, saves it, and later turns a saved
 * remessa into CSV files in a ZIP or deletes it. processarValeAlimentacao loads the configuration,
 * groups matrículas by physical person and runs a chain of eligibility filters. For each remaining
 * person it elects one matrícula, starts from the schedule's days and subtracts discount days for
 * rescisão, faltas, atrasos, dispensa, diárias, licença-prêmio, afastamentos and férias, then
 * prorates the monthly value. The configuration, the processing competência, the excluded-cargo
 * ids, the current person's afastamentos and the list of people without a configured value live in
 * fields shared by the helpers, so they must be set in the order processarValeAlimentacao sets
 * them. gerarArquivosRemessa and excluirValeAlimentacaoCompetencia work on a saved competência
 * found by id.
 */
package es.solbetra.business.valealimentacao;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNumber;
import es.brucutu.utils.TreatString;
import es.brucutu.utils.pdf.ConverteHtmlParaPdf;
import es.brucutu.utils.sort.Ordenador;
import es.brucutu.utils.zip.Compactador;
import es.common.business.CalendarioBO;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.diaria.DiariaBO;
import es.solbetra.business.escalatrabalho.EscalaTrabalhoBO;
import es.solbetra.controlador.lancamento.valealimentacao.consulta.FormularioListagemValeAlimentacaoLancamentoCompetencia;
import es.solbetra.controlador.lancamento.valealimentacao.processar.FormularioValeAlimentacaoProcessarLancamento;
import es.solbetra.controlador.lancamento.valealimentacao.processar.RemessaValeAlimentacaoModelView;
import es.solbetra.controlador.lancamento.valealimentacao.processar.RemessaValeAlimentacaoMotivosDescontoModelView;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhEscalaTrabalhoModel;
import es.solbetra.model.SrhLicencaPremioModel;
import es.solbetra.model.SrhLicencaPremioPeriodoModel;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.SrhValeAlimentacaoLancamentoCompetenciaModel;
import es.solbetra.model.SrhValeAlimentacaoLancamentoModel;
import es.solbetra.model.SrhValeAlimentacaoMotivoDescontoModel;
import es.solbetra.model.integracaocontabil.SrhPessoaPublicaOrcamentoModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.lancamento.valealimentacao.SrhConfiguracaoValeAlimentacaoAfastamentoModel;
import es.solbetra.model.lancamento.valealimentacao.SrhConfiguracaoValeAlimentacaoCargoModel;
import es.solbetra.model.lancamento.valealimentacao.SrhConfiguracaoValeAlimentacaoModel;
import es.solbetra.model.lancamento.valealimentacao.SrhConfiguracaoValeAlimentacaoNivelSalarialModel;
import es.solbetra.model.lancamento.valealimentacao.SrhConfiguracaoValeAlimentacaoValorPorCargaHorariaModel;
import es.solbetra.model.movimento.SrhAtrasoModel;
import es.solbetra.model.movimento.SrhDiariaModel;
import es.solbetra.model.movimento.SrhFaltaModel;
import es.solbetra.model.movimento.SrhValorLancadoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCessaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.util.BigDecimalUtil;
import es.solbetra.servicos.afastamento.SrhBuscarAfastamentoServico;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpEscalaTrabalhoType;
import es.solbetra.types.TpFaltaType;
import es.solbetra.types.TpPessoaPublicaCessaoType;
import es.solbetra.types.TpRemuneracaoAfastamentoType;
import es.solbetra.types.TpTipoLicencaPremioPeriodoType;
import es.solbetra.types.TpTipoLicencaPremioType;
import es.solbetra.types.TpValeAlimentacaoMotivoDescontoType;
import es.solbetra.types.TpValeAlimentacaoQuantidadeHorasType;
import es.solbetra.types.TpValeAlimentacaoTipoDescontoType;
import es.solbetra.types.TpValeAlimentacaoValorMensalType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ValeAlimentacaoProcessarRemessa {

	/**
	 * Session context passed to every Conexao and business object created here; its entidade goes
	 * on the lançamento header and its cod entidade drives the afastamento searches.
	 */
	private AuxSessionModel auxSession;
	/**
	 * Matrículas whose carga horária has no configured value. processarDescontos creates it fresh
	 * only for PORCARGAHORARIA, recuperarValorMensal fills it, and
	 * gerarArquivoPessoasSemCargahorariaConfigurada reads it to build the error PDF, returning
	 * null when it is null or empty.
	 */
	private List<SrhPessoaPublicaModel> listaPessoasSemCargaHorariaConfigurada;
	/**
	 * Ids of the configured cargos, built by listarCargosSemDireito right after the configuration
	 * loads. elegerMatricula skips matrículas whose cargo id is in it, so it must exist before
	 * filtrarPessoas runs.
	 */
	private List<Integer> listCargoSemDireito;
	/**
	 * Afastamentos of the person being processed, replaced for each codPessoa in
	 * processarDescontos before elegerMatricula, and read by isCompetenciaCompletaSobAfastamento.
	 * Until processarDescontos first assigns it the field is null, so the elegerMatricula calls
	 * inside filtrarPessoas treat no matrícula as away for the whole month.
	 */
	private List<SrhAfastamentoModel> listaTodosAfastamentosPorPessoaFisica;
	/**
	 * Month being paid. It is set in processarValeAlimentacao before the filters, which compare
	 * cessões, cargos and afastamentos against it.
	 */
	private SrhCompetenciaModel competenciaProcessamento;
	/**
	 * Configuration loaded once per run; almost every rule below reads its flags, discount types
	 * and lists.
	 */
	private SrhConfiguracaoValeAlimentacaoModel configuracaoValeAlimentacao;

	public ValeAlimentacaoProcessarRemessa(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * Runs the whole remessa for the form's month and year, using a second month and year for
	 * faltas, atrasos and dispensa. When every person is filtered out it returns the no-records
	 * PDF. Otherwise it saves the remessa and returns the PDF of people without a configured
	 * carga-horária value, or null when there are none. try-with-resources closes the connection
	 * on every path.
	 */
	public Arquivo processarValeAlimentacao(FormularioValeAlimentacaoProcessarLancamento formulario) {
		try (Conexao conexao = new Conexao(auxSession)) {
			configuracaoValeAlimentacao = new ValeAlimentacaoBO(conexao, auxSession).buscarConfiguracaoValeAlimentacao();
			// Needs the configuration just loaded and must come before filtrarPessoas, whose
			// elegerMatricula calls read listCargoSemDireito.
			listarCargosSemDireito();
			// Stored in the field before filtering because the cessão, cargo and afastamento
			// checks compare against this competência.
			competenciaProcessamento = recuperarCompetencia(formulario.getMes(), formulario.getAno(), conexao);
			SrhCompetenciaModel competenciaFaltasAtrasosDispensa = recuperarCompetencia(formulario.getMesParaFaltasEAtrasos(), formulario.getAnoParaFaltasEAtrasos(), conexao);

			List<SrhPessoaPublicaModel> listaPessoaPublica = new ValeAlimentacaoBO(conexao, auxSession).buscarListaPessoaPublica(configuracaoValeAlimentacao, competenciaProcessamento);
			// Each key holds one or more matrículas that share the same physical person's
			// codPessoa.
			HashMap<Integer, List<SrhPessoaPublicaModel>> mapPessoas = montarMapPessoaPublicaAgrupadoPorCodPessoa(listaPessoaPublica);
			mapPessoas = filtrarPessoas(mapPessoas);

			// An empty map after filtering produces a PDF describing the processing parameters,
			// and nothing is saved.
			if (mapPessoas.keySet() == null || mapPessoas.keySet().isEmpty()) {
				return gerarArquivoRegistrosNaoEncontrados(configuracaoValeAlimentacao, new Competencia(formulario.getAno(), formulario.getMes()), new Competencia(formulario.getAnoParaFaltasEAtrasos(), formulario.getMesParaFaltasEAtrasos()));
			}

			// All computation happens before any transaction opens; only
			// salvarRemessaValeAlimentacao writes to the database.
			List<RemessaValeAlimentacaoModelView> listaRemessaValeAlimentacao = processarDescontos(mapPessoas, competenciaFaltasAtrasosDispensa, conexao);
			salvarRemessaValeAlimentacao(listaRemessaValeAlimentacao, conexao);
			return gerarArquivoPessoasSemCargahorariaConfigurada();
		}
	}

	/**
	 * Looks up the competência for the month and year and falls back to criarCompetenciaFutura
	 * when none is stored, so a month without a record can still be processed.
	 */
	private SrhCompetenciaModel recuperarCompetencia(Integer mes, Integer ano, Conexao conexao) {
		CompetenciaBO bo = new CompetenciaBO(new DaoBase(conexao.getEntityManager(), auxSession));
		SrhCompetenciaModel competencia = bo.getCompetencia(mes, ano);
		if (competencia == null) {
			competencia = bo.criarCompetenciaFutura(mes, ano);
		}
		return competencia;
	}

	/**
	 * Writes the header for competenciaProcessamento and every lançamento in one transaction. Any
	 * exception rolls the transaction back and is rethrown as ExceptionBusiness, so the remessa is
	 * saved whole or not at all.
	 */
	private void salvarRemessaValeAlimentacao(List<RemessaValeAlimentacaoModelView> listaRemessaValeAlimentacao, Conexao conexao) {
		conexao.beginTransaction();
		try {
			SrhValeAlimentacaoLancamentoCompetenciaModel valeAlimentacaoLancamentoCompetencia = new SrhValeAlimentacaoLancamentoCompetenciaModel();
			valeAlimentacaoLancamentoCompetencia.setCompetencia(competenciaProcessamento);
			valeAlimentacaoLancamentoCompetencia.setEntidade(auxSession.getEntidade());
			// The returned model becomes the parent of every lançamento, so it replaces the local
			// instance before the children are written.
			valeAlimentacaoLancamentoCompetencia = new ValeAlimentacaoBO(conexao, auxSession).gravarValeAlimentacaoLancamentoCompetencia(valeAlimentacaoLancamentoCompetencia);
			gravarLancamentosValeAlimentacao(listaRemessaValeAlimentacao, valeAlimentacaoLancamentoCompetencia, conexao);
			conexao.commitTransaction();
		} catch (Exception e) {
			conexao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao gravar Lancamento Vale Alimentacao.", e);
		}
	}

	/**
	 * Saves one lançamento per computed remessa and then its discount motives. The person is
	 * linked only by id, through a new SrhPessoaPublicaModel carrying just idPessoaPublica.
	 */
	private void gravarLancamentosValeAlimentacao(List<RemessaValeAlimentacaoModelView> listaRemessaValeAlimentacao, SrhValeAlimentacaoLancamentoCompetenciaModel valeAlimentacaoLancamentoCompetencia, Conexao conexao) {
		for (RemessaValeAlimentacaoModelView remessa : listaRemessaValeAlimentacao) {
			SrhValeAlimentacaoLancamentoModel valeAlimentacaoLancamento = new SrhValeAlimentacaoLancamentoModel();
			valeAlimentacaoLancamento.setValeAlimentacaoLancamentoCompetencia(valeAlimentacaoLancamentoCompetencia);
			valeAlimentacaoLancamento.setValorAuxilio(remessa.getValorAuxilio());
			valeAlimentacaoLancamento.setPessoaPublica(new SrhPessoaPublicaModel());
			valeAlimentacaoLancamento.getPessoaPublica().setIdPessoaPublica(remessa.getIdPessoaPublica());
			valeAlimentacaoLancamento.setDiasDeDireito(remessa.getDiasDeDireito());
			valeAlimentacaoLancamento = new ValeAlimentacaoBO(conexao, auxSession).gravarValeAlimentacaoLancamento(valeAlimentacaoLancamento);
			gravarMotivosDescontoValeAlimentacaoLancamento(remessa.getMotivosDesconto(), valeAlimentacaoLancamento, conexao);
			// Clearing the entity manager after each person detaches everything just written, so
			// each iteration starts with an empty persistence context while the header reference
			// is still set on the next lançamento.
			conexao.clearEntityManager();
		}
	}

	/**
	 * Saves each motive with its reason, days and description under the saved lançamento; an empty
	 * list writes nothing.
	 */
	private void gravarMotivosDescontoValeAlimentacaoLancamento(List<RemessaValeAlimentacaoMotivosDescontoModelView> listaLog, SrhValeAlimentacaoLancamentoModel valeAlimentacaoLancamento, Conexao conexao) {
		for (RemessaValeAlimentacaoMotivosDescontoModelView motivo : listaLog) {
			SrhValeAlimentacaoMotivoDescontoModel valeAlimentacaoLogProcessamento = new SrhValeAlimentacaoMotivoDescontoModel();
			valeAlimentacaoLogProcessamento.setValeAlimentacaoLancamentoModel(valeAlimentacaoLancamento);
			valeAlimentacaoLogProcessamento.setMotivoDesconto(motivo.getMotivoDesconto());
			valeAlimentacaoLogProcessamento.setDiasDesconto(motivo.getDiasDeDesconto());
			valeAlimentacaoLogProcessamento.setDescricao(motivo.getDescricao());
			new ValeAlimentacaoBO(conexao, auxSession).gravarValeAlimentacaoLogProcessamento(valeAlimentacaoLogProcessamento);
		}
	}

	/**
	 * Applies the eligibility filters in a fixed sequence, each seeing only the survivors of the
	 * previous ones. A filter returns a new map without the excluded people, or the same map when
	 * its configuration flag or list is off.
	 */
	@SuppressWarnings("deprecation")
	private HashMap<Integer, List<SrhPessoaPublicaModel>> filtrarPessoas(HashMap<Integer, List<SrhPessoaPublicaModel>> mapPessoas) {
		mapPessoas = filtrarEfetivoComissionadoAgentePolitico(mapPessoas);
		mapPessoas = filtrarComissionadoSemVinculoEfetivoPerdeDireito(mapPessoas);
		mapPessoas = filtrarAgentePoliticoSemVinculoEfetivoPerdeDireito(mapPessoas);
		mapPessoas = filtrarRecebidoComOnus(mapPessoas, competenciaProcessamento);
		mapPessoas = filtrarCedidoSemOnus(mapPessoas, competenciaProcessamento);
		mapPessoas = filtrarNiveisSalariaisSemDireito(mapPessoas);
		mapPessoas = filtrarCargosSemDireito(mapPessoas, competenciaProcessamento);
		return mapPessoas;
	}

	/**
	 * Loads the processing month's diárias only when a diária discount type is configured;
	 * otherwise returns null, which descontoPorDiaria treats as no discount.
	 */
	private List<SrhDiariaModel> buscarListaDiariaPorCompetencia(Conexao conexao) {
		List<SrhDiariaModel> listaDiaria = null;
		if (!configuracaoValeAlimentacao.getTipoDescontoDiaria().equals(TpValeAlimentacaoTipoDescontoType.NAO_ENUMERADO)) {
			listaDiaria = new DiariaBO(new DaoBase(conexao.getEntityManager(), auxSession)).getDiariasPorCompetencia(competenciaProcessamento);
		}
		return listaDiaria;
	}

	/**
	 * Loads the values posted under the configured dispensa verba in the faltas/atrasos
	 * competência. Without a verba number it returns null, and descontoPorDispensa then discounts
	 * nothing.
	 */
	private List<SrhValorLancadoModel> buscarListaValorLancadoDispencaPorCompetencia(SrhCompetenciaModel competenciaDispensa, Conexao conexao) {
		List<SrhValorLancadoModel> listaValorLancadoDispensa = null;
		if (configuracaoValeAlimentacao.getNumeroVerbaDispensa() != null) {
			listaValorLancadoDispensa = new ValeAlimentacaoBO(conexao, auxSession).buscarValorLancadoDispensa(configuracaoValeAlimentacao.getNumeroVerbaDispensa(), competenciaDispensa.getIdCompetencia());
		}
		return listaValorLancadoDispensa;
	}

	/**
	 * Builds one remessa per person. Shared data (dispensa values, diárias, holidays, the default
	 * schedule) is loaded once. Each person then gets an elected matrícula, a starting day count,
	 * a chain of subtractions, a floor at zero and a prorated value. A person for whom
	 * elegerMatricula returns null gets no remessa.
	 */
	private List<RemessaValeAlimentacaoModelView> processarDescontos(HashMap<Integer, List<SrhPessoaPublicaModel>> mapPessoas, SrhCompetenciaModel competenciaFaltasAtrasosDispensa, Conexao conexao) {
		List<RemessaValeAlimentacaoModelView> listaRemessa = new ArrayList<>();

		// Buscar informacoes agregadas para processamento
		List<SrhValorLancadoModel> listaValorLancadoDispensa = buscarListaValorLancadoDispencaPorCompetencia(competenciaFaltasAtrasosDispensa, conexao);
		List<SrhDiariaModel> listaDiaria = buscarListaDiariaPorCompetencia(conexao);
		Set<Integer> listaFeriados = recuperarTodosFeriadosPorCompetencia(conexao);
		if (configuracaoValeAlimentacao.getTipoValorMensal().equals(TpValeAlimentacaoValorMensalType.PORCARGAHORARIA)) {
			// A new list per run; recuperarValorMensal appends to it whenever the value type is
			// not FIXO.
			listaPessoasSemCargaHorariaConfigurada = new ArrayList<>();
		}
		SrhEscalaTrabalhoModel escalaTrabalhoPadrao = new EscalaTrabalhoBO(conexao, auxSession).buscarEscalaTrabalhoPadrao();

		// Específicas de cada pessoa
		for (Integer codPessoa : mapPessoas.keySet()) {
			// Reset before elegerMatricula because filtrarPessoaPublicaAtiva uses this list to
			// drop matrículas away for the whole month. Keeping the previous person's list would
			// test the wrong afastamentos.
			listaTodosAfastamentosPorPessoaFisica = new ArrayList<>();

			if (possuiAfastamentosConfigurados()) {
				listaTodosAfastamentosPorPessoaFisica = new SrhBuscarAfastamentoServico(conexao).listarAfastamentosDaPessoaPublicaNaCompentecia(auxSession.getCodEntidade(), mapPessoas.get(codPessoa), competenciaProcessamento);
			}

			// Vincular codPessoa a uma matricula e utilizar sua carga horária
			SrhPessoaPublicaModel pessoaParaPagamento = elegerMatricula(mapPessoas.get(codPessoa));
			if (pessoaParaPagamento == null) {
				continue;
			}

			// Recuperar total de dias da escala de trabalho
			BigDecimal quantidadeTotalDiasEscala = quantidadeDiasTotalDaEscala(escalaTrabalhoPadrao, pessoaParaPagamento);

			// quantidadeTotalDiasEscala is the person's own schedule days or the default ones. It
			// divides the monthly value and is the amount a TOTAL discount removes.
			List<RemessaValeAlimentacaoMotivosDescontoModelView> listaMotivosDesconto = new ArrayList<>();
			BigDecimal valorAuxilio = recuperarValorMensal(mapPessoas.get(codPessoa));
			// The starting count is the day count of a non-standard schedule, the weekdays since
			// admission for someone admitted this month, or the full schedule.
			BigDecimal quantidadeDiasDireito = verificarDataAdmissaoDentroDaCompetencia(pessoaParaPagamento, escalaTrabalhoPadrao);

			// Descontos
			BigDecimal quantidadeDiasDescontoRescisao = diasAposDataRescisao(quantidadeTotalDiasEscala, pessoaParaPagamento);
			// Each discount from here on is logged only when positive and subtracted in turn.
			// Several of them can each equal the full schedule, so the running count can go below
			// zero before the floor further down.
			listaMotivosDesconto = gerarLogDescontoDescontos(TpValeAlimentacaoMotivoDescontoType.RESCISAO, quantidadeDiasDescontoRescisao, listaMotivosDesconto);
			quantidadeDiasDireito = quantidadeDiasDireito.subtract(quantidadeDiasDescontoRescisao);

			BigDecimal quantidadeDiasDescontoPorFalta = descontoPorFalta(mapPessoas.get(codPessoa), competenciaFaltasAtrasosDispensa, quantidadeTotalDiasEscala);
			listaMotivosDesconto = gerarLogDescontoDescontos(TpValeAlimentacaoMotivoDescontoType.FALTA, quantidadeDiasDescontoPorFalta, listaMotivosDesconto);
			quantidadeDiasDireito = quantidadeDiasDireito.subtract(quantidadeDiasDescontoPorFalta);

			BigDecimal quantidadeDiasDescontoPorAtraso = descontoPorAtraso(mapPessoas.get(codPessoa), competenciaFaltasAtrasosDispensa, quantidadeTotalDiasEscala);
			listaMotivosDesconto = gerarLogDescontoDescontos(TpValeAlimentacaoMotivoDescontoType.ATRASO, quantidadeDiasDescontoPorAtraso, listaMotivosDesconto);
			quantidadeDiasDireito = quantidadeDiasDireito.subtract(quantidadeDiasDescontoPorAtraso);

			BigDecimal quantidadeDiasDescontoPorDispensa = descontoPorDispensa(mapPessoas.get(codPessoa), quantidadeTotalDiasEscala, listaValorLancadoDispensa);
			listaMotivosDesconto = gerarLogDescontoDescontos(TpValeAlimentacaoMotivoDescontoType.DISPENSA, quantidadeDiasDescontoPorDispensa, listaMotivosDesconto);
			quantidadeDiasDireito = quantidadeDiasDireito.subtract(quantidadeDiasDescontoPorDispensa);

			BigDecimal quantidadeDiasDescontoPorDiaria = descontoPorDiaria(mapPessoas.get(codPessoa), quantidadeTotalDiasEscala, listaDiaria);
			listaMotivosDesconto = gerarLogDescontoDescontos(TpValeAlimentacaoMotivoDescontoType.DIARIA, quantidadeDiasDescontoPorDiaria, listaMotivosDesconto);
			quantidadeDiasDireito = quantidadeDiasDireito.subtract(quantidadeDiasDescontoPorDiaria);

			BigDecimal quantidadeDiasDescontoPorLicencaPremio = descontoPorLicencaPremio(mapPessoas.get(codPessoa), quantidadeTotalDiasEscala, listaFeriados);
			listaMotivosDesconto = gerarLogDescontoDescontos(TpValeAlimentacaoMotivoDescontoType.LICENCA_PREMIO, quantidadeDiasDescontoPorLicencaPremio, listaMotivosDesconto);
			quantidadeDiasDireito = quantidadeDiasDireito.subtract(quantidadeDiasDescontoPorLicencaPremio);

			// Afastamentos yield one view per discounted day or per accumulated-hour group. They
			// are logged grouped by type and subtracted by their summed days.
			List<ValeAlimentacaoDescontoAfastamentoModelView> listaAfastamentosModelView = descontoPorAfastamento(mapPessoas.get(codPessoa), quantidadeTotalDiasEscala, listaFeriados, conexao);
			listaMotivosDesconto.addAll(geraLogAfastamentos(TpValeAlimentacaoMotivoDescontoType.AFASTAMENTO, listaAfastamentosModelView, quantidadeTotalDiasEscala));
			quantidadeDiasDireito = quantidadeDiasDireito.subtract(quantidadeTotalDiasDescontoAfastamento(listaAfastamentosModelView));

			// Férias come back as an Integer and are wrapped in BigDecimal for both the log and
			// the subtraction.
			Integer quantidadeDiasDescontoPorFerias = descontoPorFerias(mapPessoas.get(codPessoa), quantidadeTotalDiasEscala);
			listaMotivosDesconto = gerarLogDescontoDescontos(TpValeAlimentacaoMotivoDescontoType.FERIAS, new BigDecimal(quantidadeDiasDescontoPorFerias), listaMotivosDesconto);
			quantidadeDiasDireito = quantidadeDiasDireito.subtract(new BigDecimal(quantidadeDiasDescontoPorFerias));

			// Floors the entitlement at zero so the prorated value cannot turn negative.
			if (quantidadeDiasDireito.compareTo(BigDecimal.ZERO) == -1) {
				quantidadeDiasDireito = BigDecimal.ZERO;
			}

			// Calculo do valor do auxilio conforme dias de direito
			BigDecimal valorDiario = valorAuxilio.divide(quantidadeTotalDiasEscala, 4, RoundingMode.HALF_UP);
			// Example: 500.00 over 22 schedule days gives a daily 22.7273, and 20 days of
			// entitlement give 454.5460. When the days equal the schedule the configured value is
			// kept as is, avoiding 22.7273 × 22 = 500.0006. A schedule of zero days makes the
			// divide above throw ArithmeticException.
			if (quantidadeDiasDireito.compareTo(quantidadeTotalDiasEscala) != 0) {
				valorAuxilio = valorDiario.multiply(quantidadeDiasDireito).setScale(4, RoundingMode.HALF_UP);
			}

			// monta objeto remessa
			RemessaValeAlimentacaoModelView remessa = new RemessaValeAlimentacaoModelView(quantidadeDiasDireito, valorAuxilio, pessoaParaPagamento);
			remessa.setMotivosDesconto(listaMotivosDesconto);
			listaRemessa.add(remessa);
		}

		return listaRemessa;
	}

	/**
	 * FIXO returns the configured monthly value. Otherwise it adds the configured value of every
	 * matrícula whose carga horária matches an entry, so a person with a 30-hour matrícula valued
	 * 200 and a 20-hour one valued 150 gets 350. A zero sum adds all of the person's matrículas to
	 * the missing-configuration list and returns zero, and the person still gets a remessa with
	 * value zero.
	 */
	private BigDecimal recuperarValorMensal(List<SrhPessoaPublicaModel> listaPessoaPublica) {
		if (configuracaoValeAlimentacao.getTipoValorMensal().equals(TpValeAlimentacaoValorMensalType.FIXO)) {
			return configuracaoValeAlimentacao.getValorMensal();
		}
		BigDecimal valor = BigDecimal.ZERO;
		for (SrhConfiguracaoValeAlimentacaoValorPorCargaHorariaModel valorPorCargaHoraria : configuracaoValeAlimentacao.getListaValorPorCargaHoraria()) {
			for (SrhPessoaPublicaModel pessoaPublica : listaPessoaPublica) {
				if (valorPorCargaHoraria.getCargaHoraria().getIdCargaHoraria().equals(pessoaPublica.getCargaHoraria().getIdCargaHoraria())) {
					valor = valor.add(valorPorCargaHoraria.getValor());
				}
			}
		}
		if (valor.compareTo(BigDecimal.ZERO) > 0) {
			return valor;
		}
		// pessoa sem valor configurado!!
		listaPessoasSemCargaHorariaConfigurada.addAll(listaPessoaPublica);
		return BigDecimal.ZERO;
	}

	/**
	 * Returns null when no one lacked a value. Otherwise it builds a PDF listing matrícula and
	 * name, sorted by matrícula, with one line per matrícula, so a person with two matrículas
	 * appears twice.
	 */
	private Arquivo gerarArquivoPessoasSemCargahorariaConfigurada() {
		if (listaPessoasSemCargaHorariaConfigurada == null || listaPessoasSemCargaHorariaConfigurada.isEmpty()) {
			return null;
		}

		// gera relatorio de erro
		String titulo = "Vale alimentação - Pessoas sem carga horária configurada";
		StringBuilder relatorioHtml = new StringBuilder();
		relatorioHtml.append("<html>");
		relatorioHtml.append("<head>");
		relatorioHtml.append("<title>" + titulo + "</title>");
		relatorioHtml.append("</head>");
		relatorioHtml.append("<center><h1>" + titulo + "</h1></center>");
		relatorioHtml.append("<p>");
		for (SrhPessoaPublicaModel pessoaPublica : Ordenador.ordenarAsc(listaPessoasSemCargaHorariaConfigurada, "matricula")) {
			relatorioHtml.append(pessoaPublica.getMatricula() + " - " + pessoaPublica.getNome());
			relatorioHtml.append("<BR>");
		}
		relatorioHtml.append("</html>");

		ConverteHtmlParaPdf converteHtmlParaPdf = new ConverteHtmlParaPdf();
		return new Arquivo("Vale_Alimentação_carga_Horaria_nao_configurada.pdf", converteHtmlParaPdf.converteParaByteArray(relatorioHtml.toString()));
	}

	/**
	 * Sums the days of all afastamento views, including views whose days were replaced by the
	 * schedule total.
	 */
	private BigDecimal quantidadeTotalDiasDescontoAfastamento(List<ValeAlimentacaoDescontoAfastamentoModelView> listaAfastamentosModelView) {
		BigDecimal quantidadeTotalDiasAfastamento = BigDecimal.ZERO;
		for (ValeAlimentacaoDescontoAfastamentoModelView afastamento : listaAfastamentosModelView) {
			quantidadeTotalDiasAfastamento = quantidadeTotalDiasAfastamento.add(afastamento.getQuantidadeDiasAfastamento());
		}
		return quantidadeTotalDiasAfastamento;
	}

	/**
	 * Merges the afastamento views by type key and caps each group at the schedule days. Example:
	 * three one-day views keyed A and one keyed A/B under a 22-day schedule give two log lines, A
	 * with 3 days and A/B with 1.
	 */
	private List<RemessaValeAlimentacaoMotivosDescontoModelView> geraLogAfastamentos(TpValeAlimentacaoMotivoDescontoType motivoDesconto, List<ValeAlimentacaoDescontoAfastamentoModelView> listaAfastamentosModelView, BigDecimal quantidadeTotalDiasEscala) {
		// Agrupar por tipo de afastamento
		Map<String, BigDecimal> mapAgrupadoPorTipo = new HashMap<>();
		for (ValeAlimentacaoDescontoAfastamentoModelView afastamento : listaAfastamentosModelView) {
			String key = geraKeyAgrupamentoPorTipoAfastamento(afastamento);
			if (!mapAgrupadoPorTipo.containsKey(key)) {
				mapAgrupadoPorTipo.put(key, BigDecimal.ZERO);
			}
			mapAgrupadoPorTipo.put(key, mapAgrupadoPorTipo.get(key).add(afastamento.getQuantidadeDiasAfastamento()));
		}

		// Montar model view com a quantidade de dias considerando o limite da escala de trabalho
		List<RemessaValeAlimentacaoMotivosDescontoModelView> listaMotivosDesconto = new ArrayList<>();
		for (String nmTipoAfastamento : mapAgrupadoPorTipo.keySet()) {
			BigDecimal totalDiasDesconto = mapAgrupadoPorTipo.get(nmTipoAfastamento);
			// Limita o total de dias do log aos dias da escala de trabalho
			if (mapAgrupadoPorTipo.get(nmTipoAfastamento).compareTo(quantidadeTotalDiasEscala) > 0) {
				totalDiasDesconto = quantidadeTotalDiasEscala;
			}
			listaMotivosDesconto.add(new RemessaValeAlimentacaoMotivosDescontoModelView(motivoDesconto, totalDiasDesconto, nmTipoAfastamento));
		}
		return listaMotivosDesconto;
	}

	/**
	 * A single type name is the key as is. Otherwise duplicates are dropped through the map's keys
	 * and the rest are joined with '/' in the map's iteration order. An empty name list gives an
	 * empty key.
	 */
	private String geraKeyAgrupamentoPorTipoAfastamento(ValeAlimentacaoDescontoAfastamentoModelView afastamento) {
		if (afastamento.getListaNomesTipoAfastamento().size() == 1) {
			return afastamento.getListaNomesTipoAfastamento().get(0);
		}
		Map<String, String> mapNmTipoAfastamento = new HashMap<>();
		for (String nmTpAfastamento : afastamento.getListaNomesTipoAfastamento()) {
			mapNmTipoAfastamento.put(nmTpAfastamento, "");
		}
		String key = "";
		for (String nmTpAfastamento : mapNmTipoAfastamento.keySet()) {
			if (key.isEmpty()) {
				key += nmTpAfastamento;
				continue;
			}
			key += "/" + nmTpAfastamento;
		}
		return key;
	}

	/**
	 * Returns the starting entitlement. A non-standard schedule with a day count wins, even for
	 * someone admitted this month. Otherwise an admission inside the competência counts weekdays
	 * from the admission date to the month's last day, capped at the default schedule, so 8
	 * weekdays left under a 22-day schedule gives 8. Anyone else gets quantidadeDiasTotalDaEscala.
	 */
	@SuppressWarnings("deprecation")
	private BigDecimal verificarDataAdmissaoDentroDaCompetencia(SrhPessoaPublicaModel pessoaParaPagamento, SrhEscalaTrabalhoModel escalaTrabalhoPadrao) {
		if (pessoaParaPagamento.getEscalaTrabalho() != null && !TpEscalaTrabalhoType.PADRAO.equals(pessoaParaPagamento.getEscalaTrabalho().getTpEscalaTrabalho()) && pessoaParaPagamento.getEscalaTrabalho().getQuantidadeDias() != null) {
			return new BigDecimal(pessoaParaPagamento.getEscalaTrabalho().getQuantidadeDias());
		} else if (competenciaProcessamento.isDataEstaDentroDaCompetencia(pessoaParaPagamento.getDataInicio())) {
			// Admitido na competência que está sendo processada
			Integer qtdeDias = quantidadeTotalDiasTrabalhadosDeSegundaASexta(competenciaProcessamento, pessoaParaPagamento.getDataInicio(), competenciaProcessamento.getUltimoDia());
			if (qtdeDias > escalaTrabalhoPadrao.getQuantidadeDias()) {
				return new BigDecimal(escalaTrabalhoPadrao.getQuantidadeDias());
			} else {
				return new BigDecimal(qtdeDias);
			}
		} else {
			return quantidadeDiasTotalDaEscala(escalaTrabalhoPadrao, pessoaParaPagamento);
		}
	}

	/**
	 * Appends a motive with an empty description only for a non-null, positive day count, and
	 * returns the same list it received.
	 */
	private List<RemessaValeAlimentacaoMotivosDescontoModelView> gerarLogDescontoDescontos(TpValeAlimentacaoMotivoDescontoType motivoDesconto, BigDecimal quantidadeDiasDesconto, List<RemessaValeAlimentacaoMotivosDescontoModelView> listaMotivosDesconto) {
		if (quantidadeDiasDesconto != null && quantidadeDiasDesconto.compareTo(BigDecimal.ZERO) == 1) {
			listaMotivosDesconto.add(new RemessaValeAlimentacaoMotivosDescontoModelView(motivoDesconto, quantidadeDiasDesconto, ""));
		}
		return listaMotivosDesconto;
	}

	/**
	 * Runs only when at least one of efetivo, comissionado or agente político is not enabled. A
	 * person is dropped when any matrícula is agente político and those are disabled, when any is
	 * comissionado and those are disabled, or when every matrícula is efetivo and efetivos are
	 * disabled. So someone with an efetivo and a comissionado matrícula survives disabled efetivos
	 * as long as comissionados are enabled.
	 */
	private HashMap<Integer, List<SrhPessoaPublicaModel>> filtrarEfetivoComissionadoAgentePolitico(HashMap<Integer, List<SrhPessoaPublicaModel>> mapPessoas) {
		if ((configuracaoValeAlimentacao.getEfetivo() == null || !configuracaoValeAlimentacao.getEfetivo())
				|| (configuracaoValeAlimentacao.getComissionado() == null || !configuracaoValeAlimentacao.getComissionado())
				|| (configuracaoValeAlimentacao.getAgentePolitico() == null || !configuracaoValeAlimentacao.getAgentePolitico())) {
			HashMap<Integer, List<SrhPessoaPublicaModel>> mapFiltrado = new HashMap<>();
			for (Integer codPessoa : mapPessoas.keySet()) {
				// Filtrar conforme configuração do usuário
				if ((!Boolean.TRUE.equals(configuracaoValeAlimentacao.getAgentePolitico()) && ehAgentePolitico(mapPessoas.get(codPessoa)))
						|| (!Boolean.TRUE.equals(configuracaoValeAlimentacao.getComissionado()) && ehComissionado(mapPessoas.get(codPessoa)))
						|| (!Boolean.TRUE.equals(configuracaoValeAlimentacao.getEfetivo()) && ehEfetivo(mapPessoas.get(codPessoa)))) {
					continue;
				}
				mapFiltrado.put(codPessoa, mapPessoas.get(codPessoa));
			}
			return mapFiltrado;
		}
		return mapPessoas;
	}

	/**
	 * True if at least one matrícula of the group is agente político; ehComissionado below does
	 * the same for comissionado.
	 */
	private boolean ehAgentePolitico(List<SrhPessoaPublicaModel> pessoaAgrupada) {
		for (SrhPessoaPublicaModel pessoa : pessoaAgrupada) {
			if (pessoa.getTipoPessoaPublica().equals(TipoPessoaPublicaType.AGENTE_POLITICO)) {
				return true;
			}
		}
		return false;
	}

	private boolean ehComissionado(List<SrhPessoaPublicaModel> pessoaAgrupada) {
		for (SrhPessoaPublicaModel pessoa : pessoaAgrupada) {
			if (pessoa.getTipoPessoaPublica().equals(TipoPessoaPublicaType.COMISSIONADO)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Unlike the two checks above, this is true only when every matrícula is efetivo; an empty
	 * list also yields true.
	 */
	private boolean ehEfetivo(List<SrhPessoaPublicaModel> pessoaAgrupada) {
		for (SrhPessoaPublicaModel pessoa : pessoaAgrupada) {
			if (!pessoa.getTipoPessoaPublica().equals(TipoPessoaPublicaType.EFETIVO)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * When enabled, drops people whose only matrícula is comissionado; a comissionado with any
	 * second matrícula keeps the right. get(0) is reached only for single-matrícula lists, and the
	 * grouping never creates empty lists.
	 */
	private HashMap<Integer, List<SrhPessoaPublicaModel>> filtrarComissionadoSemVinculoEfetivoPerdeDireito(HashMap<Integer, List<SrhPessoaPublicaModel>> mapPessoas) {
		if (configuracaoValeAlimentacao.getComissionadoSemVinculoComEfetivo() != null && configuracaoValeAlimentacao.getComissionadoSemVinculoComEfetivo()) {
			HashMap<Integer, List<SrhPessoaPublicaModel>> mapFiltrado = new HashMap<>();
			for (Integer codPessoa : mapPessoas.keySet()) {
				if (mapPessoas.get(codPessoa).size() > 1 || !mapPessoas.get(codPessoa).get(0).getTipoPessoaPublica().equals(TipoPessoaPublicaType.COMISSIONADO)) {
					mapFiltrado.put(codPessoa, mapPessoas.get(codPessoa));
				}
			}
			return mapFiltrado;
		}
		return mapPessoas;
	}

	/**
	 * Same rule as the comissionado filter, applied to people whose only matrícula is agente
	 * político.
	 */
	private HashMap<Integer, List<SrhPessoaPublicaModel>> filtrarAgentePoliticoSemVinculoEfetivoPerdeDireito(HashMap<Integer, List<SrhPessoaPublicaModel>> mapPessoas) {
		if (configuracaoValeAlimentacao.getAgentePoliticoSemVinculoComEfetivo() != null && configuracaoValeAlimentacao.getAgentePoliticoSemVinculoComEfetivo()) {
			HashMap<Integer, List<SrhPessoaPublicaModel>> mapFiltrado = new HashMap<>();
			for (Integer key : mapPessoas.keySet()) {
				if (mapPessoas.get(key).size() > 1 || !mapPessoas.get(key).get(0).getTipoPessoaPublica().equals(TipoPessoaPublicaType.AGENTE_POLITICO)) {
					mapFiltrado.put(key, mapPessoas.get(key));
				}
			}
			return mapFiltrado;
		}
		return mapPessoas;
	}

	/**
	 * When enabled, checks only the elected matrícula. An empty cessão list keeps the person;
	 * otherwise any RECEBIDO_COM_ONUS cessão touching the competência removes them. An open-ended
	 * cessão counts when it starts on or before the competência's last day, and a closed one
	 * counts when Periodo reports overlap or containment in either direction. Cessões of other
	 * types are ignored.
	 */
	@SuppressWarnings("deprecation")
	private HashMap<Integer, List<SrhPessoaPublicaModel>> filtrarRecebidoComOnus(HashMap<Integer, List<SrhPessoaPublicaModel>> mapPessoas, SrhCompetenciaModel competencia) {
		if (configuracaoValeAlimentacao.getRecebidoComOnus() != null && configuracaoValeAlimentacao.getRecebidoComOnus()) {
			HashMap<Integer, List<SrhPessoaPublicaModel>> mapFiltrado = new HashMap<>();
			for (Integer codPessoa : mapPessoas.keySet()) {
				SrhPessoaPublicaModel pessoaPublica = elegerMatricula(mapPessoas.get(codPessoa));
				if (pessoaPublica.getListCessao() != null && pessoaPublica.getListCessao().isEmpty()) {
					mapFiltrado.put(codPessoa, mapPessoas.get(codPessoa));
					continue;
				}
				boolean adicionar = true;
				for (SrhPessoaPublicaCessaoModel cessao : pessoaPublica.getListCessao()) {
					if (!cessao.getTipoCessao().equals(TpPessoaPublicaCessaoType.RECEBIDO_COM_ONUS)) {
						continue;
					}
					Periodo periodoCessao = new Periodo(cessao.getDataInicio(), cessao.getDataFim());
					Periodo periodoCompetenciaAtual = new Periodo(competencia.getPrimeiroDia(), competencia.getUltimoDia());
					// Caso de cessao sem data final
					if (periodoCessao.getDtFinal() == null && (periodoCessao.getDtInicio().before(periodoCompetenciaAtual.getDtFinal()) || periodoCessao.getDtInicio().equals(periodoCompetenciaAtual.getDtFinal()))) {
						adicionar = false;
						break;
					}
					if (periodoCompetenciaAtual.intersectaCom(periodoCessao) || periodoCompetenciaAtual.contem(periodoCessao) || periodoCessao.contem(periodoCompetenciaAtual)) {
						adicionar = false;
						break;
					}
				}
				if (adicionar) {
					mapFiltrado.put(codPessoa, mapPessoas.get(codPessoa));
				}
			}
			return mapFiltrado;
		}
		return mapPessoas;
	}

	/**
	 * Same test as filtrarRecebidoComOnus, applied to the elected matrícula's CEDIDO_SEM_ONUS
	 * cessões.
	 */
	@SuppressWarnings("deprecation")
	private HashMap<Integer, List<SrhPessoaPublicaModel>> filtrarCedidoSemOnus(HashMap<Integer, List<SrhPessoaPublicaModel>> mapPessoas, SrhCompetenciaModel competenciaAtual) {
		if (configuracaoValeAlimentacao.getCedidoSemOnus() != null && configuracaoValeAlimentacao.getCedidoSemOnus()) {
			HashMap<Integer, List<SrhPessoaPublicaModel>> mapFiltrado = new HashMap<>();
			for (Integer codPessoa : mapPessoas.keySet()) {
				SrhPessoaPublicaModel pessoaPublica = elegerMatricula(mapPessoas.get(codPessoa));
				if (pessoaPublica.getListCessao() != null && pessoaPublica.getListCessao().isEmpty()) {
					mapFiltrado.put(codPessoa, mapPessoas.get(codPessoa));
					continue;
				}
				boolean adicionar = true;
				for (SrhPessoaPublicaCessaoModel cessao : pessoaPublica.getListCessao()) {
					if (!cessao.getTipoCessao().equals(TpPessoaPublicaCessaoType.CEDIDO_SEM_ONUS)) {
						continue;
					}
					Periodo periodoCessao = new Periodo(cessao.getDataInicio(), cessao.getDataFim());
					Periodo periodoCompetenciaAtual = new Periodo(competenciaAtual.getPrimeiroDia(), competenciaAtual.getUltimoDia());
					// Teste para o caso de data fim nula
					if (periodoCessao.getDtFinal() == null && (periodoCessao.getDtInicio().before(periodoCompetenciaAtual.getDtFinal()) || periodoCessao.getDtInicio().equals(periodoCompetenciaAtual.getDtFinal()))) {
						adicionar = false;
						break;
					}
					if (periodoCompetenciaAtual.intersectaCom(periodoCessao) || periodoCompetenciaAtual.contem(periodoCessao) || periodoCessao.contem(periodoCompetenciaAtual)) {
						adicionar = false;
						break;
					}
				}
				if (adicionar) {
					mapFiltrado.put(codPessoa, mapPessoas.get(codPessoa));
				}
			}
			return mapFiltrado;
		}
		return mapPessoas;
	}

	/**
	 * With a non-empty level list, drops a person when the elected matrícula's nivel salarial id
	 * matches any configured level; a matrícula without a level is kept.
	 */
	private HashMap<Integer, List<SrhPessoaPublicaModel>> filtrarNiveisSalariaisSemDireito(HashMap<Integer, List<SrhPessoaPublicaModel>> mapPessoas) {
		if (configuracaoValeAlimentacao.getListaNiveisSalariais() != null && !configuracaoValeAlimentacao.getListaNiveisSalariais().isEmpty()) {
			HashMap<Integer, List<SrhPessoaPublicaModel>> mapFiltrado = new HashMap<>();
			for (Integer codPessoa : mapPessoas.keySet()) {
				SrhPessoaPublicaModel pessoaPublica = elegerMatricula(mapPessoas.get(codPessoa));
				boolean adiciona = true;
				for (SrhConfiguracaoValeAlimentacaoNivelSalarialModel confNivelSalarial : configuracaoValeAlimentacao.getListaNiveisSalariais()) {
					if ((pessoaPublica.getNivelSalarial() != null && pessoaPublica.getNivelSalarial().getIdNivelSalarial().equals(confNivelSalarial.getNivelSalarial().getIdNivelSalarial()))) {
						adiciona = false;
					}
				}
				if (adiciona) {
					mapFiltrado.put(codPessoa, mapPessoas.get(codPessoa));
				}
			}
			return mapFiltrado;
		}
		return mapPessoas;
	}

	/**
	 * With configured cargos, keeps a person only if at least one matrícula holds, at the
	 * competência's last instant, a cargo that is not configured. A matrícula with no cargo at
	 * that instant does not count, so a person whose matrículas all lack a cargo is dropped.
	 */
	@SuppressWarnings("deprecation")
	private HashMap<Integer, List<SrhPessoaPublicaModel>> filtrarCargosSemDireito(HashMap<Integer, List<SrhPessoaPublicaModel>> mapPessoas, SrhCompetenciaModel competencia) {
		if (configuracaoValeAlimentacao.getListaCargos() != null && !configuracaoValeAlimentacao.getListaCargos().isEmpty()) {
			HashMap<Integer, SrhConfiguracaoValeAlimentacaoCargoModel> mapCargosSemDireito = new HashMap<>();
			for (SrhConfiguracaoValeAlimentacaoCargoModel confCargo : configuracaoValeAlimentacao.getListaCargos()) {
				mapCargosSemDireito.put(confCargo.getCargo().getIdSrhCargo(), confCargo);
			}
			HashMap<Integer, List<SrhPessoaPublicaModel>> mapFiltrado = new HashMap<>();
			for (Integer codPessoa : mapPessoas.keySet()) {
				boolean adiciona = false;
				for (SrhPessoaPublicaModel pessoaPublica : mapPessoas.get(codPessoa)) {
					SrhCargoModel cargoPorCompetencia = pessoaPublica.getCargoPorUltimoInstanteDaCompetencia(competencia.getUltimoDia());
					if (cargoPorCompetencia != null && mapCargosSemDireito.get(cargoPorCompetencia.getIdSrhCargo()) == null) {
						adiciona = true;
						break;
					}
				}
				if (adiciona) {
					mapFiltrado.put(codPessoa, mapPessoas.get(codPessoa));
				}
			}
			return mapFiltrado;
		}
		return mapPessoas;
	}

	/**
	 * Groups by the physical person's codPessoa and keeps the input order within each list; every
	 * list created holds at least one matrícula.
	 */
	private HashMap<Integer, List<SrhPessoaPublicaModel>> montarMapPessoaPublicaAgrupadoPorCodPessoa(List<SrhPessoaPublicaModel> listaPessoaPublica) {
		HashMap<Integer, List<SrhPessoaPublicaModel>> mapPessoaPublica = new HashMap<>();
		for (SrhPessoaPublicaModel pessoaPublica : listaPessoaPublica) {
			if (!mapPessoaPublica.containsKey(pessoaPublica.getPessoaFisica().getCodPessoa())) {
				mapPessoaPublica.put(pessoaPublica.getPessoaFisica().getCodPessoa(), new ArrayList<>());
			}
			mapPessoaPublica.get(pessoaPublica.getPessoaFisica().getCodPessoa()).add(pessoaPublica);
		}
		return mapPessoaPublica;
	}

	/**
	 * Uses the person's own schedule days when a schedule is set, else the default schedule's
	 * days.
	 */
	private BigDecimal quantidadeDiasTotalDaEscala(SrhEscalaTrabalhoModel escalaTrabalhoPadrao, SrhPessoaPublicaModel pessoaPublica) {
		if (pessoaPublica.getEscalaTrabalho() != null) {
			return new BigDecimal(pessoaPublica.getEscalaTrabalho().getQuantidadeDias());
		}
		return new BigDecimal(escalaTrabalhoPadrao.getQuantidadeDias());
	}

	/**
	 * Picks the matrícula that represents the person. Among the active matrículas, the first
	 * agente político or comissionado in list order with a set, non-excluded cargo wins. Next
	 * comes the earliest by dataInicio with an allowed cargo, and last the earliest by dataInicio
	 * regardless of cargo. Returns null only when no matrícula is active.
	 */
	private SrhPessoaPublicaModel elegerMatricula(List<SrhPessoaPublicaModel> listaPessoaPublica) {
		List<SrhPessoaPublicaModel> listPessoaPublicaAtiva = filtrarPessoaPublicaAtiva(listaPessoaPublica);
		if (listPessoaPublicaAtiva == null || listPessoaPublicaAtiva.isEmpty()) {
			return null;
		}

		for (SrhPessoaPublicaModel pessoaPublica : listPessoaPublicaAtiva) {
			if (pessoaPublica.getCargo() == null || listCargoSemDireito.contains(pessoaPublica.getCargo().getIdSrhCargo())) {
				continue;
			}
			if (pessoaPublica.getTipoPessoaPublica().equals(TipoPessoaPublicaType.AGENTE_POLITICO) || pessoaPublica.getTipoPessoaPublica().equals(TipoPessoaPublicaType.COMISSIONADO)) {
				return pessoaPublica;
			}
		}
		// Elege qualquer matrícula que não esteja sem direito ao benefício conforme configuração do cargo
		for (SrhPessoaPublicaModel pp : Ordenador.ordenarAsc(listPessoaPublicaAtiva, "dataInicio")) {
			if (pp.getCargo() == null || listCargoSemDireito.contains(pp.getCargo().getIdSrhCargo())) {
				continue;
			}
			return pp;
		}
		// Elege qualquer uma das matrículas
		return Ordenador.ordenarAsc(listPessoaPublicaAtiva, "dataInicio").get(0);
	}

	/**
	 * Lists of zero or one matrícula, and runs without configured afastamentos, are returned
	 * unchanged. Otherwise matrículas away for the whole competência under a configured type are
	 * removed, which can leave an empty list.
	 */
	private List<SrhPessoaPublicaModel> filtrarPessoaPublicaAtiva(List<SrhPessoaPublicaModel> listaPessoaPublica) {
		if (listaPessoaPublica == null || listaPessoaPublica.isEmpty() || listaPessoaPublica.size() == 1) {
			return listaPessoaPublica;
		}

		// se não possui afastamentos configurados então mantêm todas matrículas
		if (!possuiAfastamentosConfigurados()) {
			return listaPessoaPublica;
		}

		// remove as matrículas afastadas durante toda a competência
		List<SrhPessoaPublicaModel> listaPessoasAtivas = new ArrayList<>();
		for (SrhPessoaPublicaModel pessoaPublica : listaPessoaPublica) {
			if (isCompetenciaCompletaSobAfastamento(pessoaPublica)) {
				continue;
			}
			listaPessoasAtivas.add(pessoaPublica);
		}
		return listaPessoasAtivas;
	}

	/**
	 * True when the field holds an afastamento of this matrícula whose days inside the processing
	 * competência equal getDiasCompetencia and whose type is configured. An afastamento covering
	 * only part of the month never counts.
	 */
	private boolean isCompetenciaCompletaSobAfastamento(SrhPessoaPublicaModel pessoaPublica) {
		if (listaTodosAfastamentosPorPessoaFisica == null || listaTodosAfastamentosPorPessoaFisica.isEmpty()) {
			return false;
		}
		for (SrhAfastamentoModel afastamentoDaMatricula : listaTodosAfastamentosPorPessoaFisica) {
			if (afastamentoDaMatricula.getPessoaPublica().getIdPessoaPublica().equals(pessoaPublica.getIdPessoaPublica())) {
				Integer diasAfastamentoNaCompetencia = afastamentoDaMatricula.getDiasAfastamento(competenciaProcessamento.getPrimeiroDia(), competenciaProcessamento.getUltimoDia());
				if (diasAfastamentoNaCompetencia.equals(competenciaProcessamento.getDiasCompetencia())) {
					for (SrhConfiguracaoValeAlimentacaoAfastamentoModel configAfastamento : getListaAfastamentosConfigurados()) {
						if (configAfastamento.getAfastamento().getIdTipoAfastamento().equals(afastamentoDaMatricula.getTipoAfastamento().getIdTipoAfastamento())) {
							// Verificar se o afastamento está configurado para descontar vale alimentação
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Daily load for atrasos. A group mixing agente político or comissionado with efetivo or
	 * empregado público uses the elected matrícula's weekly hours divided by 5, rounded down at
	 * the weekly value's scale. Other groups add each matrícula's weekly hours over 5 at four
	 * places, rounded up, so 30 and 20 weekly hours give 6.0000 + 4.0000 = 10.00.
	 */
	private BigDecimal recuperarCargaHorariaDiariaParaAtraso(List<SrhPessoaPublicaModel> listaPessoaPublica) {
		if (possuiAgentePoliticoOuComissionadoComEfetivoOuEmpregadoPublico(listaPessoaPublica)) {
			SrhPessoaPublicaModel pessoaPublica = elegerMatricula(listaPessoaPublica);
			return pessoaPublica.getCargaHoraria().getNrCargaSemanal().divide(recuperarQuantidadeDeDiasSemana(true), RoundingMode.DOWN);
		} else {
			// Soma a carga horária diária de todas as matrículas
			BigDecimal cargaHorariaTotal = BigDecimal.ZERO;
			for (SrhPessoaPublicaModel pessoaPublica : listaPessoaPublica) {
				cargaHorariaTotal = cargaHorariaTotal.add(pessoaPublica.getCargaHoraria().getNrCargaSemanal().setScale(4).divide(recuperarQuantidadeDeDiasSemana(true).setScale(4), RoundingMode.UP));
			}
			// Atrasos round the summed daily load half-even to two places, while faltas and
			// dispensa round it down in recuperarCargaHorariaDiariaParaFaltasDispensa.
			return cargaHorariaTotal.setScale(2, RoundingMode.HALF_EVEN);
		}
	}

	/**
	 * Daily load for faltas and dispensa, built like the atraso version but ending with a
	 * two-place round-down. Example: one matrícula of 33 weekly hours gives 6.6000, then 6.60.
	 * setScale(4) without a rounding mode throws if a weekly value has more than four decimals,
	 * and in the mixed branch the elected matrícula must have a carga horária.
	 */
	private BigDecimal recuperarCargaHorariaDiariaParaFaltasDispensa(List<SrhPessoaPublicaModel> listaPessoaPublica) {
		if (possuiAgentePoliticoOuComissionadoComEfetivoOuEmpregadoPublico(listaPessoaPublica)) {
			SrhPessoaPublicaModel pessoaPublica = elegerMatricula(listaPessoaPublica);
			return pessoaPublica.getCargaHoraria().getNrCargaSemanal().divide(recuperarQuantidadeDeDiasSemana(false), RoundingMode.DOWN);
		} else {
			// Soma a carga horária diária de todas as matrículas
			BigDecimal cargaHorariaTotal = BigDecimal.ZERO;
			for (SrhPessoaPublicaModel pessoaPublica : listaPessoaPublica) {
				cargaHorariaTotal = cargaHorariaTotal.add(pessoaPublica.getCargaHoraria().getNrCargaSemanal().setScale(4).divide(recuperarQuantidadeDeDiasSemana(false).setScale(4), RoundingMode.UP));
			}
			return cargaHorariaTotal.setScale(2, RoundingMode.DOWN);
		}
	}

	/**
	 * Both the atraso path and the falta/dispensa path divide by 5 days here.
	 */
	private BigDecimal recuperarQuantidadeDeDiasSemana(boolean atraso) {
		if (atraso) {
			return new BigDecimal(5);
		}
		return new BigDecimal(5);
	}

	/**
	 * Adds the hours of every atraso of every matrícula in the group for the given competência,
	 * which is the faltas/atrasos competência, not the one being paid.
	 */
	@SuppressWarnings("deprecation")
	private BigDecimal recuperarTotalAtrasosEmHoras(List<SrhPessoaPublicaModel> listaPessoaPublica, SrhCompetenciaModel competencia) {
		BigDecimal totalAtrasosEmHoras = BigDecimal.ZERO;
		List<SrhAtrasoModel> listaTotalAtrasos = new ArrayList<>();
		for (SrhPessoaPublicaModel pessoaPublica : listaPessoaPublica) {
			List<SrhAtrasoModel> listaTmp = pessoaPublica.getAtrasos(competencia);
			if (listaTmp != null && !listaTmp.isEmpty()) {
				listaTotalAtrasos.addAll(listaTmp);
			}
		}
		for (SrhAtrasoModel atraso : listaTotalAtrasos) {
			totalAtrasosEmHoras = totalAtrasosEmHoras.add(atraso.getQtdeHoras());
		}
		return totalAtrasosEmHoras;
	}

	/**
	 * Converts faltas to hours: DIAS faltas are multiplied by the daily load, and any other type
	 * is taken as hours already. Example: 2 day-faltas and one 4-hour falta with an 8.00 load give
	 * 20 hours.
	 */
	@SuppressWarnings("deprecation")
	private BigDecimal recuperarTotalFaltasEmHoras(List<SrhPessoaPublicaModel> listaPessoaPublica, BigDecimal cargaHorariaDiaria, SrhCompetenciaModel competencia) {
		BigDecimal totalFaltasEmHoras = BigDecimal.ZERO;
		List<SrhFaltaModel> listaTotalFaltas = new ArrayList<>();
		for (SrhPessoaPublicaModel pessoaPublica : listaPessoaPublica) {
			List<SrhFaltaModel> listaTmp = pessoaPublica.getFaltas(competencia);
			if (listaTmp != null && !listaTmp.isEmpty()) {
				listaTotalFaltas.addAll(listaTmp);
			}
		}
		for (SrhFaltaModel falta : listaTotalFaltas) {
			if (TpFaltaType.DIAS.equals(falta.getTipoFalta())) {
				totalFaltasEmHoras = totalFaltasEmHoras.add(falta.getQuantidade().multiply(cargaHorariaDiaria));
			} else {
				totalFaltasEmHoras = totalFaltasEmHoras.add(falta.getQuantidade());
			}
		}
		return totalFaltasEmHoras;
	}

	/**
	 * Discount days for faltas, turned off when either the threshold type or the discount type is
	 * NAO_ENUMERADO. Only matrículas whose cargo number matches no configured cargo count toward
	 * both the load and the hours. Below one day's load nothing is discounted; exactly one load
	 * gives one day when that flag is set; above the threshold PARCIAL yields whole days and TOTAL
	 * the full schedule.
	 */
	private BigDecimal descontoPorFalta(List<SrhPessoaPublicaModel> listaPessoaPublica, SrhCompetenciaModel competencia, BigDecimal totalDias) {
		if (configuracaoValeAlimentacao.getTipoQuantidadeHorasFalta().equals(TpValeAlimentacaoQuantidadeHorasType.NAO_ENUMERADO) || configuracaoValeAlimentacao.getTipoDescontoFalta().equals(TpValeAlimentacaoTipoDescontoType.NAO_ENUMERADO)) {
			return BigDecimal.ZERO;
		}

		// Considera apenas as matrículas cujo cargo não está na lista de cargos sem direito
		List<SrhPessoaPublicaModel> listPessoaPublicaComCargoQuePossuiDireitoAValeAlimentacao = new ArrayList<>();
		for (SrhPessoaPublicaModel pp : listaPessoaPublica) {
			Boolean cargoLiberadoParaValeAtimentacao = true;
			if (configuracaoValeAlimentacao.getListaCargos() != null) {
				for (SrhConfiguracaoValeAlimentacaoCargoModel cargo : configuracaoValeAlimentacao.getListaCargos()) {
					if ((pp.getCargo() != null && pp.getCargo().getNrCargo().equals(cargo.getCargo().getNrCargo()))) {
						cargoLiberadoParaValeAtimentacao = false;
						break;
					}
				}
			}
			if (cargoLiberadoParaValeAtimentacao) {
				listPessoaPublicaComCargoQuePossuiDireitoAValeAlimentacao.add(pp);
			}
		}

		BigDecimal cargaHorariaDiaria = recuperarCargaHorariaDiariaParaFaltasDispensa(listPessoaPublicaComCargoQuePossuiDireitoAValeAlimentacao);
		BigDecimal totalHorasFaltas = recuperarTotalFaltasEmHoras(listPessoaPublicaComCargoQuePossuiDireitoAValeAlimentacao, cargaHorariaDiaria, competencia);
		// Example: 20 hours over an 8.00 load truncate to 2 days under PARCIAL. Exactly 8 hours
		// with the flag off and MAIOR_QUE_CARGA_HORARIA_DIARIA give zero, because 8 is not greater
		// than 8.
		BigDecimal totalDiasDescontoPorFaltas = transformarHorasEmDiasParaFaltasAtrasosDispensa(cargaHorariaDiaria, totalHorasFaltas);
		if (totalHorasFaltas.compareTo(cargaHorariaDiaria) < 0) {
			return BigDecimal.ZERO;
		} else if (configuracaoValeAlimentacao.getTotalFaltaIgualCargaHorariaPerdeUmDia() && totalHorasFaltas.compareTo(cargaHorariaDiaria) == 0) {
			return BigDecimal.ONE;
		} else if (configuracaoValeAlimentacao.getTipoQuantidadeHorasFalta().equals(TpValeAlimentacaoQuantidadeHorasType.MAIOR_QUE_CARGA_HORARIA_DIARIA) && totalHorasFaltas.compareTo(cargaHorariaDiaria) == 1) {
			if (configuracaoValeAlimentacao.getTipoDescontoFalta().equals(TpValeAlimentacaoTipoDescontoType.PARCIAL)) {
				return totalDiasDescontoPorFaltas;
			} else if (configuracaoValeAlimentacao.getTipoDescontoFalta().equals(TpValeAlimentacaoTipoDescontoType.TOTAL)) {
				return totalDias;
			}
		} else if (configuracaoValeAlimentacao.getTipoQuantidadeHorasFalta().equals(TpValeAlimentacaoQuantidadeHorasType.MAIOR_QUE_VALOR_DEFINIDO) && totalHorasFaltas.compareTo(new BigDecimal(configuracaoValeAlimentacao.getTotalHorasFalta())) == 1) {
			if (configuracaoValeAlimentacao.getTipoDescontoFalta().equals(TpValeAlimentacaoTipoDescontoType.PARCIAL)) {
				return totalDiasDescontoPorFaltas;
			} else if (configuracaoValeAlimentacao.getTipoDescontoFalta().equals(TpValeAlimentacaoTipoDescontoType.TOTAL)) {
				return totalDias;
			}
		}
		// Reached when the hours meet neither threshold, including hours equal to the configured
		// limit, since both limits are strict.
		return BigDecimal.ZERO;
	}

	/**
	 * Discount days for atrasos, following the falta rules, except that every matrícula of the
	 * group counts with no cargo check and the load comes from
	 * recuperarCargaHorariaDiariaParaAtraso.
	 */
	private BigDecimal descontoPorAtraso(List<SrhPessoaPublicaModel> listaPessoaPublica, SrhCompetenciaModel competencia, BigDecimal totalDias) {
		if (configuracaoValeAlimentacao.getTipoQuantidadeHorasAtraso().equals(TpValeAlimentacaoQuantidadeHorasType.NAO_ENUMERADO) || configuracaoValeAlimentacao.getTipoDescontoAtraso().equals(TpValeAlimentacaoTipoDescontoType.NAO_ENUMERADO)) {
			return BigDecimal.ZERO;
		}
		BigDecimal cargaHorariaDiaria = recuperarCargaHorariaDiariaParaAtraso(listaPessoaPublica);
		BigDecimal totalHorasAtraso = recuperarTotalAtrasosEmHoras(listaPessoaPublica, competencia);
		BigDecimal totalDiasDescontoPorAtraso = transformarHorasEmDiasParaFaltasAtrasosDispensa(cargaHorariaDiaria, totalHorasAtraso);
		if (totalHorasAtraso.compareTo(cargaHorariaDiaria) < 0) {
			return BigDecimal.ZERO;
		} else if (configuracaoValeAlimentacao.getTotalAtrasoIgualCargaHorariaPerdeUmDia() && totalHorasAtraso.compareTo(cargaHorariaDiaria) == 0) {
			return BigDecimal.ONE;
		} else if (configuracaoValeAlimentacao.getTipoQuantidadeHorasAtraso().equals(TpValeAlimentacaoQuantidadeHorasType.MAIOR_QUE_CARGA_HORARIA_DIARIA) && totalHorasAtraso.compareTo(cargaHorariaDiaria) == 1) {
			if (configuracaoValeAlimentacao.getTipoDescontoAtraso().equals(TpValeAlimentacaoTipoDescontoType.PARCIAL)) {
				return totalDiasDescontoPorAtraso;
			} else if (configuracaoValeAlimentacao.getTipoDescontoAtraso().equals(TpValeAlimentacaoTipoDescontoType.TOTAL)) {
				return totalDias;
			}
		} else if (configuracaoValeAlimentacao.getTipoQuantidadeHorasAtraso().equals(TpValeAlimentacaoQuantidadeHorasType.MAIOR_QUE_VALOR_DEFINIDO) && totalHorasAtraso.compareTo(new BigDecimal(configuracaoValeAlimentacao.getTotalHorasAtraso())) == 1) {
			if (configuracaoValeAlimentacao.getTipoDescontoAtraso().equals(TpValeAlimentacaoTipoDescontoType.PARCIAL)) {
				return totalDiasDescontoPorAtraso;
			} else if (configuracaoValeAlimentacao.getTipoDescontoAtraso().equals(TpValeAlimentacaoTipoDescontoType.TOTAL)) {
				return totalDias;
			}
		}
		return BigDecimal.ZERO;
	}

	/**
	 * Discount days for dispensa hours posted in the faltas/atrasos competência. A null list or a
	 * non-positive total gives zero. The daily load can be widened by the tolerance setting, then
	 * an optional proportional cap applies before the two threshold rules.
	 */
	private BigDecimal descontoPorDispensa(List<SrhPessoaPublicaModel> listaPessoaPublica, BigDecimal totalDias, List<SrhValorLancadoModel> listaValorLancadoDispensa) {
		BigDecimal totalDiasDescontoPorLicenca = BigDecimal.ZERO;
		if (listaValorLancadoDispensa == null) {
			return totalDiasDescontoPorLicenca;
		}

		BigDecimal quantidadeTotalHorasDispensa = BigDecimal.ZERO;
		for (SrhPessoaPublicaModel pessoaPublica : listaPessoaPublica) {
			for (SrhValorLancadoModel valorLancado : listaValorLancadoDispensa) {
				if (Objects.equals(pessoaPublica.getIdPessoaPublica(), valorLancado.getPessoaPublica().getIdPessoaPublica())) {
					quantidadeTotalHorasDispensa = quantidadeTotalHorasDispensa.add(valorLancado.getValor());
				}
			}
		}

		if (quantidadeTotalHorasDispensa.compareTo(BigDecimal.ZERO) < 1) {
			return totalDiasDescontoPorLicenca;
		}

		BigDecimal cargaHorariaDiariaSemTolerancia = recuperarCargaHorariaDiariaParaFaltasDispensa(listaPessoaPublica);
		BigDecimal cargaHorariaDiaria = cargaHorariaDiariaSemTolerancia;
		// The tolerance setting is divided by BigDecimalUtil.CEM (truncated to two places),
		// multiplied by the base load and added to it, then rounded up to two places. A larger
		// load yields fewer discounted days.
		if (configuracaoValeAlimentacao.getMinutosToleranciaDispensa() != null && configuracaoValeAlimentacao.getMinutosToleranciaDispensa() > 0) {
			BigDecimal porcentagemDeTolerancia = new BigDecimal(configuracaoValeAlimentacao.getMinutosToleranciaDispensa());
			porcentagemDeTolerancia = cargaHorariaDiariaSemTolerancia.multiply(porcentagemDeTolerancia.divide(BigDecimalUtil.CEM, 2, RoundingMode.DOWN));
			cargaHorariaDiaria = cargaHorariaDiariaSemTolerancia.add(porcentagemDeTolerancia).setScale(2, RoundingMode.UP);
		}
		//Desconto proporcional(menor) até as X horas
		if (configuracaoValeAlimentacao.getPerdeProporcionalAteDispensa() != null && configuracaoValeAlimentacao.getPerdeProporcionalAteDispensa() > 0) {
			// considerar quantidade de horas reais e não o tratamento adotado no método transformarHorasEmDiasParaFaltasAtrasosDispensa
			BigDecimal descontoPorRegraProporcionalAte = quantidadeTotalHorasDispensa.divide(cargaHorariaDiaria, 0, RoundingMode.DOWN);
			// Whole dispensa days, truncated, are returned directly when they do not exceed the
			// configured cap. Example: 20 hours over an 8.00 load give 2, returned when the cap is
			// 3, while 40 hours give 5 and fall through. Hours below one load give 0, which the
			// positive cap always admits, so nothing is discounted.
			if (descontoPorRegraProporcionalAte.compareTo(new BigDecimal(configuracaoValeAlimentacao.getPerdeProporcionalAteDispensa())) <= 0) {
				return descontoPorRegraProporcionalAte;
			}
		}

		// The two threshold rules are separate ifs: PARCIAL assigns the truncated days, and any
		// other type adds the full schedule to the running total.
		if (configuracaoValeAlimentacao.getTipoQuantidadeHorasDispensa().equals(TpValeAlimentacaoQuantidadeHorasType.MAIOR_QUE_CARGA_HORARIA_DIARIA) && quantidadeTotalHorasDispensa.compareTo(cargaHorariaDiaria) > 0) {
			if (configuracaoValeAlimentacao.getTipoDescontoDispensa().equals(TpValeAlimentacaoTipoDescontoType.PARCIAL)) {
				totalDiasDescontoPorLicenca = transformarHorasEmDiasParaFaltasAtrasosDispensa(cargaHorariaDiaria, quantidadeTotalHorasDispensa);
			} else {
				totalDiasDescontoPorLicenca = totalDiasDescontoPorLicenca.add(totalDias);
			}
		}
		// Compares whole hours, truncated, against the integer limit, so 10.9 hours against a
		// limit of 10 do not qualify.
		if (configuracaoValeAlimentacao.getTipoQuantidadeHorasDispensa().equals(TpValeAlimentacaoQuantidadeHorasType.MAIOR_QUE_VALOR_DEFINIDO) && quantidadeTotalHorasDispensa.setScale(0, RoundingMode.DOWN).intValue() > (configuracaoValeAlimentacao.getTotalHorasDispensa())) {
			if (configuracaoValeAlimentacao.getTipoDescontoDispensa().equals(TpValeAlimentacaoTipoDescontoType.PARCIAL)) {
				totalDiasDescontoPorLicenca = transformarHorasEmDiasParaFaltasAtrasosDispensa(cargaHorariaDiaria, quantidadeTotalHorasDispensa);
			} else {
				totalDiasDescontoPorLicenca = totalDiasDescontoPorLicenca.add(totalDias);
			}
		}
		return totalDiasDescontoPorLicenca;
	}

	/**
	 * For each matrícula, sums the diária quantities posted for it. A matrícula with any diária
	 * adds those days under PARCIAL or the full schedule under TOTAL. Totals add across
	 * matrículas, and the zero floor in processarDescontos bounds what is finally subtracted.
	 */
	private BigDecimal descontoPorDiaria(List<SrhPessoaPublicaModel> listaPessoaPublica, BigDecimal totalDias, List<SrhDiariaModel> listaDiaria) {
		BigDecimal totalDiasDescontoPorDiaria = BigDecimal.ZERO;
		if (listaDiaria == null || listaDiaria.isEmpty()) {
			return totalDiasDescontoPorDiaria;
		}
		for (SrhPessoaPublicaModel pessoaPublica : listaPessoaPublica) {
			BigDecimal diasDesconto = BigDecimal.ZERO;
			for (SrhDiariaModel diaria : listaDiaria) {
				if (pessoaPublica.getIdPessoaPublica().equals(diaria.getPessoaPublica().getIdPessoaPublica())) {
					diasDesconto = diasDesconto.add(diaria.getQuantidade());
				}
			}
			if (diasDesconto.compareTo(BigDecimal.ZERO) == 1) {
				if (configuracaoValeAlimentacao.getTipoDescontoDiaria().equals(TpValeAlimentacaoTipoDescontoType.PARCIAL)) {
					totalDiasDescontoPorDiaria = totalDiasDescontoPorDiaria.add(diasDesconto);
				}
				if (configuracaoValeAlimentacao.getTipoDescontoDiaria().equals(TpValeAlimentacaoTipoDescontoType.TOTAL)) {
					totalDiasDescontoPorDiaria = totalDiasDescontoPorDiaria.add(totalDias);
				}
			}
		}
		return totalDiasDescontoPorDiaria;
	}

	/**
	 * Discount days for licença-prêmio gozo, counted on the elected matrícula only. TOTAL replaces
	 * any positive count with the full schedule, and NAO_ENUMERADO disables the rule.
	 */
	private BigDecimal descontoPorLicencaPremio(List<SrhPessoaPublicaModel> listaPessoaPublica, BigDecimal totalDias, Set<Integer> listaFeriados) {
		BigDecimal totalDiasDescontoPorLicencaPremio = BigDecimal.ZERO;
		if (configuracaoValeAlimentacao.getTipoDescontoLicencaPremio().equals(TpValeAlimentacaoTipoDescontoType.NAO_ENUMERADO)) {
			return totalDiasDescontoPorLicencaPremio;
		}
		SrhEscalaTrabalhoModel escalaTrabalho = recuperarEscalaTrabalho(listaPessoaPublica);
		SrhPessoaPublicaModel pessoPublica = elegerMatricula(listaPessoaPublica);
		totalDiasDescontoPorLicencaPremio = quantidadeTotalDiasUteisLicencaPremioDeSegundaASextaNaCompetencia(pessoPublica, listaFeriados, escalaTrabalho);
		if (totalDiasDescontoPorLicencaPremio.compareTo(BigDecimal.ZERO) == 1 && configuracaoValeAlimentacao.getTipoDescontoLicencaPremio().equals(TpValeAlimentacaoTipoDescontoType.TOTAL)) {
			return totalDias;
		}
		return totalDiasDescontoPorLicencaPremio;
	}

	/**
	 * Counts weekdays of the competência's calendar month that fall between the two dates, both
	 * inclusive and compared without time of day.
	 */
	private Integer quantidadeTotalDiasTrabalhadosDeSegundaASexta(SrhCompetenciaModel competencia, Date dataInicio, Date dataFim) {
		Integer quantidadeTotalAfastamento = 0;
		for (Date dia : recuperarDiasDeSegundaASexta(competencia.paraCompetencia())) {
			if (diaEstaDentroDoPeriodo(dia, dataInicio, dataFim)) {
				quantidadeTotalAfastamento++;
			}
		}
		return quantidadeTotalAfastamento;
	}

	/**
	 * Counts weekdays of the processing month that fall inside GOZO periods of DIREITO licenças. A
	 * holiday weekday is skipped only when the schedule is absent or standard and
	 * getDesconsiderarFeriadoEmLicencaPremio is set.
	 */
	@SuppressWarnings("deprecation")
	private BigDecimal quantidadeTotalDiasUteisLicencaPremioDeSegundaASextaNaCompetencia(SrhPessoaPublicaModel pessoPublica, Set<Integer> listaFeriados, SrhEscalaTrabalhoModel escalaTrabalho) {
		Integer quantidadeTotalLicencaPremio = 0;
		for (SrhLicencaPremioModel licencaPremio : pessoPublica.getListLicencaPremio()) {
			if (licencaPremio.getTipoLicencaPremio().equals(TpTipoLicencaPremioType.DIREITO)) {
				for (SrhLicencaPremioPeriodoModel periodoLicencaPremio : licencaPremio.getPeriodos()) {
					if (periodoLicencaPremio.getTipoLicencaPremioPeriodo().equals(TpTipoLicencaPremioPeriodoType.GOZO)) {
						for (Date dia : recuperarDiasDeSegundaASexta(competenciaProcessamento.paraCompetencia())) {
							if (diaEstaDentroDoPeriodo(dia, periodoLicencaPremio.getDataInicio(), periodoLicencaPremio.getDataFim())) {
								if ((escalaTrabalho == null || escalaTrabalho.getTpEscalaTrabalho().equals(TpEscalaTrabalhoType.PADRAO)) && listaFeriados.contains(TreatDate.getDayOfMonth(dia)) && configuracaoValeAlimentacao.getDesconsiderarFeriadoEmLicencaPremio()) {
									continue;
								}
								quantidadeTotalLicencaPremio++;
							}
						}
					}
				}
			}
		}
		return new BigDecimal(quantidadeTotalLicencaPremio.intValue());
	}

	/**
	 * Holidays are kept as day-of-month numbers of weekdays in the processing month, so callers
	 * must test days of that same month.
	 */
	private Set<Integer> recuperarTodosFeriadosPorCompetencia(Conexao conexao) {
		Set<Integer> listaFeriados = new HashSet<>();
		List<Date> listaDiasDeSegundaASexta = recuperarDiasDeSegundaASexta(competenciaProcessamento.paraCompetencia());
		CalendarioBO bo = new CalendarioBO(new DaoBase(conexao, auxSession));
		for (Date dia : listaDiasDeSegundaASexta) {
			if (bo.ehFeriado(dia)) {
				listaFeriados.add(TreatDate.getDayOfMonth(dia));
			}
		}
		return listaFeriados;
	}

	/**
	 * Lists the Monday-to-Friday dates from day 1 to the last calendar day of the month of
	 * competencia.getPrimeiroDia(), using the default Calendar time zone and locale. A 30-day
	 * month starting on a Monday yields 22 dates.
	 */
	private List<Date> recuperarDiasDeSegundaASexta(Competencia competencia) {
		List<Date> listaDiasDeSegundaASexta = new ArrayList<>();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(competencia.getPrimeiroDia());
		Integer totalDiasMes = calendar.getActualMaximum(Calendar.DATE);
		calendar.set(Calendar.DATE, 1);
		for (int i = 0; i < totalDiasMes; i++) {
			if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
				listaDiasDeSegundaASexta.add(calendar.getTime());
			}
			calendar.add(Calendar.DATE, 1);
		}
		return listaDiasDeSegundaASexta;
	}

	/**
	 * Inclusive range test after resetting all three dates to midnight, so time of day never
	 * excludes the first or last day.
	 */
	private boolean diaEstaDentroDoPeriodo(Date dia, Date dataInicio, Date dataFim) {
		dia = TreatDate.ajustaHoraParaZeroHoras(dia);
		dataInicio = TreatDate.ajustaHoraParaZeroHoras(dataInicio);
		dataFim = TreatDate.ajustaHoraParaZeroHoras(dataFim);
		if (dia.after(dataInicio) || dia.equals(dataInicio)) {
			if (dia.before(dataFim) || dia.equals(dataFim)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the afastamentos covering the day after clipping each one to the competência's first
	 * and last days; both dates of every afastamento must be set.
	 */
	private List<SrhAfastamentoModel> recuperaAfastamentosPorData(Date dia, List<SrhAfastamentoModel> listaAfastamentos, SrhCompetenciaModel competencia) {
		List<SrhAfastamentoModel> listaAfastamento = new ArrayList<>();
		for (SrhAfastamentoModel afastamento : listaAfastamentos) {
			Date dataInicioAfastamento = afastamento.getDtInicioAfastamento();
			if (dataInicioAfastamento.before(competencia.getPrimeiroDia())) {
				dataInicioAfastamento = competencia.getPrimeiroDia();
			}
			Date dataFinalAfastamento = afastamento.getDtFinalAfastamento();
			if (dataFinalAfastamento.after(competencia.getUltimoDia())) {
				dataFinalAfastamento = competencia.getUltimoDia();
			}
			if (diaEstaDentroDoPeriodo(dia, dataInicioAfastamento, dataFinalAfastamento)) {
				listaAfastamento.add(afastamento);
			}
		}
		return listaAfastamento;
	}

	/**
	 * Discount days for férias. When the group has an agente político or comissionado, only the
	 * first such matrícula is checked. A weekday counts only when the number of checked matrículas
	 * on férias that day equals the size of the whole group passed in. TOTAL turns any positive
	 * count into the schedule days, truncated to int.
	 */
	@SuppressWarnings("deprecation")
	private Integer descontoPorFerias(List<SrhPessoaPublicaModel> listaPessoaPublica, BigDecimal totalDias) {
		Integer totalDiasUteisFerias = 0;
		if (configuracaoValeAlimentacao.getTipoDescontoFerias() == null || configuracaoValeAlimentacao.getTipoDescontoFerias().equals(TpValeAlimentacaoTipoDescontoType.NAO_ENUMERADO)) {
			return totalDiasUteisFerias;
		}

		List<SrhPessoaPublicaModel> matriculasParaFerias = verificarAgentePoliticoOuComissionadoParaFerias(listaPessoaPublica);
		Map<Integer, List<SrhPeriodoFeriasModel>> mapPeriodoFeriasPorMatricula = montarMapPeriodoGozoDentroDaCompetenciaPorMatricula(matriculasParaFerias, competenciaProcessamento);
		for (Date dia : recuperarDiasDeSegundaASexta(competenciaProcessamento.paraCompetencia())) {
			Integer feriasMatriculas = 0;
			for (SrhPessoaPublicaModel pessoaPublica : matriculasParaFerias) {
				if (estaEmFerias(mapPeriodoFeriasPorMatricula.get(pessoaPublica.getMatricula()), dia)) {
					feriasMatriculas++;
				}
			}
			if (feriasMatriculas.equals(listaPessoaPublica.size())) {
				totalDiasUteisFerias++;
			}
		}
		if (totalDiasUteisFerias > 0 && configuracaoValeAlimentacao.getTipoDescontoFerias().equals(TpValeAlimentacaoTipoDescontoType.TOTAL)) {
			return totalDias.intValue();
		}
		return totalDiasUteisFerias;
	}

	/**
	 * Returns a one-element list holding the first agente político or comissionado, or else the
	 * whole group.
	 */
	private List<SrhPessoaPublicaModel> verificarAgentePoliticoOuComissionadoParaFerias(List<SrhPessoaPublicaModel> listaPessoaPublica) {
		for (SrhPessoaPublicaModel pessoaPublica : listaPessoaPublica) {
			if (pessoaPublica.getTipoPessoaPublica().equals(TipoPessoaPublicaType.AGENTE_POLITICO) || pessoaPublica.getTipoPessoaPublica().equals(TipoPessoaPublicaType.COMISSIONADO)) {
				return Arrays.asList(pessoaPublica);
			}
		}
		return listaPessoaPublica;
	}

	/**
	 * Maps matrícula number to the férias gozo periods that intersect the competência. Every
	 * matrícula in the list gets an entry, possibly empty, so estaEmFerias finds a list for each
	 * of them.
	 */
	private Map<Integer, List<SrhPeriodoFeriasModel>> montarMapPeriodoGozoDentroDaCompetenciaPorMatricula(List<SrhPessoaPublicaModel> listaPessoaPublica, SrhCompetenciaModel competencia) {
		Map<Integer, List<SrhPeriodoFeriasModel>> mapPeriodoFeriasPorMatricula = new HashMap<>();
		for (SrhPessoaPublicaModel pessoaPublica : listaPessoaPublica) {
			mapPeriodoFeriasPorMatricula.put(pessoaPublica.getMatricula(), new ArrayList<>());
			for (SrhFeriasModel ferias : pessoaPublica.getFerias()) {
				for (SrhPeriodoFeriasModel periodo : ferias.getPeriodos()) {
					Periodo periodoGozo = new Periodo(periodo.getDtInicio(), periodo.getDtFim());
					if (periodoGozo.intersectaCom(competencia.paraPeriodo())) {
						mapPeriodoFeriasPorMatricula.get(pessoaPublica.getMatricula()).add(periodo);
					}
				}
			}
		}
		return mapPeriodoFeriasPorMatricula;
	}

	/**
	 * True when any listed gozo period contains the day according to Periodo.aDataEstaNoPeriodo.
	 */
	private boolean estaEmFerias(List<SrhPeriodoFeriasModel> listaPeriodoDeGozoDentroDaCompetencia, Date dia) {
		for (SrhPeriodoFeriasModel periodoGozo : listaPeriodoDeGozoDentroDaCompetencia) {
			Periodo periodo = new Periodo(periodoGozo.getDtInicio(), periodoGozo.getDtFim());
			if (periodo.aDataEstaNoPeriodo(dia)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Schedule of the elected matrícula, possibly null; the holiday rules treat null like the
	 * standard schedule.
	 */
	private SrhEscalaTrabalhoModel recuperarEscalaTrabalho(List<SrhPessoaPublicaModel> listaPessoaPublica) {
		SrhPessoaPublicaModel pessoaPublica = elegerMatricula(listaPessoaPublica);
		return pessoaPublica.getEscalaTrabalho();
	}

	/**
	 * Builds the afastamento discount views for a person. The parameter named
	 * quantidadeDiasDireito receives the schedule total from processarDescontos, and TOTAL
	 * afastamentos and full-month coverage assign it. Each weekday with at least one afastamento
	 * is examined separately and yields at most one view, worth one day or the full parameter.
	 */
	private List<ValeAlimentacaoDescontoAfastamentoModelView> descontoPorAfastamento(List<SrhPessoaPublicaModel> listaPessoaPublica, BigDecimal quantidadeDiasDireito, Set<Integer> listaFeriados, Conexao conexao) {
		List<ValeAlimentacaoDescontoAfastamentoModelView> listaAfastamentosModelView = new ArrayList<>();
		if (!possuiAfastamentosConfigurados()) {
			return listaAfastamentosModelView;
		}

		// Fetched again here for the whole group, separately from the per-person field filled
		// before elegerMatricula.
		List<SrhAfastamentoModel> listaTodosAfastamentos = new SrhBuscarAfastamentoServico(conexao).listarAfastamentosDaPessoaPublicaNaCompentecia(auxSession.getCodEntidade(), listaPessoaPublica, competenciaProcessamento);
		if (listaTodosAfastamentos == null || listaTodosAfastamentos.isEmpty()) {
			return listaAfastamentosModelView;
		}
		SrhEscalaTrabalhoModel escalaTrabalho = recuperarEscalaTrabalho(listaPessoaPublica);
		Map<SrhConfiguracaoValeAlimentacaoAfastamentoModel, BigDecimal> mapAfastamentosAcumularHoras = new HashMap<>();
		BigDecimal cargaHorariaDiariaTotal = BigDecimal.ZERO;

		// Variavel para retirar o percentual de afastamento quando o tipo de desconto for acumular horas
		BigDecimal percetualDeCorteAcumularHoras = new BigDecimal(1);
		// The cut is the configured percentage divided by BigDecimalUtil.CEM. With the default cut
		// of 1 no afastamento is accumulated, because the branch that accumulates needs hours
		// below the day's load yet at or above the load times the cut.
		if (configuracaoValeAlimentacao.getPercentualAfastamentoCargaHoraria() != null && configuracaoValeAlimentacao.getPercentualAfastamentoCargaHoraria() > 0) {
			percetualDeCorteAcumularHoras = (new BigDecimal(configuracaoValeAlimentacao.getPercentualAfastamentoCargaHoraria())).divide(BigDecimalUtil.CEM);
		}

		for (Date dia : recuperarDiasDeSegundaASexta(competenciaProcessamento.paraCompetencia())) {
			List<SrhAfastamentoModel> listaAfastamentoNoDia = recuperaAfastamentosPorData(dia, listaTodosAfastamentos, competenciaProcessamento);
			if (listaAfastamentoNoDia.isEmpty()) {
				continue;
			}
			// A holiday weekday is skipped entirely when the schedule is absent or standard and
			// getFeriadoEmAfastamento is set.
			if ((escalaTrabalho == null || escalaTrabalho.getTpEscalaTrabalho().equals(TpEscalaTrabalhoType.PADRAO)) && configuracaoValeAlimentacao.getFeriadoEmAfastamento() && listaFeriados.contains(TreatDate.getDayOfMonth(dia))) {
				continue;
			}
			// The load is recomputed for each day because an agente político or comissionado
			// matrícula active that day replaces the summed load.
			cargaHorariaDiariaTotal = recuperarCargaHorariaDiariaTotalPorData(listaPessoaPublica, dia, competenciaProcessamento.paraCompetencia());
			BigDecimal totalHorasAfastamento = BigDecimal.ZERO;
			ValeAlimentacaoDescontoAfastamentoModelView afastamentoModelView = new ValeAlimentacaoDescontoAfastamentoModelView();
			boolean afastamentoComDescontoTotal = false;
			for (SrhAfastamentoModel afastamento : listaAfastamentoNoDia) {
				// Caso em que o afastamento não possui configuração do vale alimentação
				SrhConfiguracaoValeAlimentacaoAfastamentoModel configValeAlimentacao = retornarConfiguracaoDoAfastamento(afastamento);
				if (configValeAlimentacao == null) {
					continue;
				}
				// caso afastamento de cargo de agente ou comissionado
				if (afastamentoParaCargoAgentePoliticoOuComissionado(afastamento) && agentePoliticoOuComissionadoAtivoNoDia(listaPessoaPublica, dia, competenciaProcessamento.paraCompetencia())) {
					continue;
				}
				// Overwritten for each counted afastamento, so the view follows the TOTAL setting
				// of the day's last afastamento that reaches this line.
				afastamentoComDescontoTotal = afastamentoComDescontoTotal(afastamento);
				// One-day afastamentos with hours that reach the day's load add their hours. Below
				// it, if the type accumulates and the hours meet the cut, they go to the
				// per-configuration accumulator and add nothing to the day; otherwise they add
				// their hours. Example: with an 8-hour day and a cut of 0.5, a 5-hour afastamento
				// accumulates and a 3-hour one adds 3. Multi-day afastamentos add their
				// matrícula's full daily load.
				if (afastamentoDeUmDia(afastamento)) {
					if (afastamento.getNrHorasAfastamento().compareTo(cargaHorariaDiariaTotal) > -1) {
						totalHorasAfastamento = totalHorasAfastamento.add(afastamento.getNrHorasAfastamento());
					} else {
						if (configValeAlimentacao.getAcumularHoras() && afastamento.getNrHorasAfastamento().compareTo(cargaHorariaDiariaTotal.multiply(percetualDeCorteAcumularHoras)) >= 0) {
							if (!mapAfastamentosAcumularHoras.containsKey(configValeAlimentacao)) {
								mapAfastamentosAcumularHoras.put(configValeAlimentacao, BigDecimal.ZERO);
							}
							mapAfastamentosAcumularHoras.computeIfPresent(configValeAlimentacao, (k, v) -> v.add(afastamento.getNrHorasAfastamento()));
							// The continue also skips adding the type name, so accumulated
							// afastamentos appear only through tratarMapAfastametoHorasAcumuladas.
							continue;
						}
						totalHorasAfastamento = totalHorasAfastamento.add(afastamento.getNrHorasAfastamento());
					}
				} else {
					totalHorasAfastamento = totalHorasAfastamento.add(afastamento.getPessoaPublica().getCargaHoraria().getCargaHorariaDiaria());
				}
				afastamentoModelView.getListaNomesTipoAfastamento().add(afastamento.getTipoAfastamento().getNmTipoAfastamento());
			}
			// A day is discounted only when the summed absence hours reach or exceed the day's load.
			// Partial days add nothing here.
			if (totalHorasAfastamento.compareTo(cargaHorariaDiariaTotal) >= 0) {
				// A TOTAL afastamento that day sets the view to the full schedule parameter
				// instead of one day.
				if (afastamentoComDescontoTotal) {
					afastamentoModelView.setQuantidadeDiasAfastamento(quantidadeDiasDireito);
				} else {
					afastamentoModelView.setQuantidadeDiasAfastamento(afastamentoModelView.getQuantidadeDiasAfastamento().add(new BigDecimal(1)));
				}
				listaAfastamentosModelView.add(afastamentoModelView);
			}
		}
		// Converts the accumulated hours using cargaHorariaDiariaTotal as left by the last weekday
		// that reached the load calculation.
		listaAfastamentosModelView = tratarMapAfastametoHorasAcumuladas(cargaHorariaDiariaTotal, mapAfastamentosAcumularHoras, listaAfastamentosModelView);
		// Se os afastamentos cobrem todos os dias de segunda a sexta da competência,
		// a matrícula perde todos os dias de direito
		if (isMatriculaAfastadaEmTodosDiasDireito(competenciaProcessamento, listaAfastamentosModelView)) {
			listaAfastamentosModelView.get(0).setQuantidadeDiasAfastamento(quantidadeDiasDireito);
		}
		return listaAfastamentosModelView;
	}

	/**
	 * True when the summed days of the views equal the month's weekday count, for example 22
	 * one-day views in a month with 22 weekdays.
	 */
	private boolean isMatriculaAfastadaEmTodosDiasDireito(SrhCompetenciaModel competencia, List<ValeAlimentacaoDescontoAfastamentoModelView> listaAfastamentosModelView) {
		return quantidadeTotalDiasDescontoAfastamento(listaAfastamentosModelView).compareTo(new BigDecimal(recuperarDiasDeSegundaASexta(competencia.paraCompetencia()).size())) == 0;
	}

	/**
	 * Each accumulated total is divided by the day's load at two places, half-up, then truncated
	 * to whole days. Example: 15 hours over 8 give 1.88, so 1 day; totals under one load add no
	 * view.
	 */
	private List<ValeAlimentacaoDescontoAfastamentoModelView> tratarMapAfastametoHorasAcumuladas(BigDecimal cargaHorariaDiariaTotal, Map<SrhConfiguracaoValeAlimentacaoAfastamentoModel, BigDecimal> mapAfastamentosAcumularHoras, List<ValeAlimentacaoDescontoAfastamentoModelView> listaAfastamentosModelView) {
		for (SrhConfiguracaoValeAlimentacaoAfastamentoModel horasAcumuladas : mapAfastamentosAcumularHoras.keySet()) {
			int diasAfastado = mapAfastamentosAcumularHoras.get(horasAcumuladas).divide(cargaHorariaDiariaTotal, 2, RoundingMode.HALF_UP).intValue();
			if (diasAfastado > 0) {
				ValeAlimentacaoDescontoAfastamentoModelView afastamentoModelView = new ValeAlimentacaoDescontoAfastamentoModelView();
				afastamentoModelView.getListaNomesTipoAfastamento().add(horasAcumuladas.getAfastamento().getNmTipoAfastamento());
				afastamentoModelView.setQuantidadeDiasAfastamento(new BigDecimal(diasAfastado));
				listaAfastamentosModelView.add(afastamentoModelView);
			}
		}
		return listaAfastamentosModelView;
	}

	/**
	 * Returns the first configured entry with the same type id, or null when the type is not
	 * configured, in which case the afastamento is ignored.
	 */
	private SrhConfiguracaoValeAlimentacaoAfastamentoModel retornarConfiguracaoDoAfastamento(SrhAfastamentoModel afastamento) {
		for (SrhConfiguracaoValeAlimentacaoAfastamentoModel afastamentoConfigurado : getListaAfastamentosConfigurados()) {
			if (afastamento.getTipoAfastamento().getIdTipoAfastamento().equals(afastamentoConfigurado.getAfastamento().getIdTipoAfastamento())) {
				return afastamentoConfigurado;
			}
		}
		return null;
	}

	/**
	 * True if any configured entry with the same type id uses TOTAL.
	 */
	private boolean afastamentoComDescontoTotal(SrhAfastamentoModel afastamento) {
		for (SrhConfiguracaoValeAlimentacaoAfastamentoModel afastamentoConfigurado : getListaAfastamentosConfigurados()) {
			if (afastamento.getTipoAfastamento().getIdTipoAfastamento().equals(afastamentoConfigurado.getAfastamento().getIdTipoAfastamento())) {
				if (afastamentoConfigurado.getTipoDescontoAfastamento().equals(TpValeAlimentacaoTipoDescontoType.TOTAL)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Gate for every afastamento rule: filtrarPessoaPublicaAtiva, the per-person afastamento fetch
	 * and descontoPorAfastamento all skip their work without configured types.
	 */
	private boolean possuiAfastamentosConfigurados() {
		return !getListaAfastamentosConfigurados().isEmpty();
	}

	/**
	 * A missing configuration or list gives an empty list, which disables all afastamento rules.
	 */
	private List<SrhConfiguracaoValeAlimentacaoAfastamentoModel> getListaAfastamentosConfigurados() {
		if (configuracaoValeAlimentacao != null && configuracaoValeAlimentacao.getListaAfastamentos() != null) {
			return configuracaoValeAlimentacao.getListaAfastamentos();
		}
		return new ArrayList<>();
	}

	/**
	 * Daily load used in afastamento comparisons. In a group mixing agente político or
	 * comissionado with efetivo or empregado público, the list is scanned in order and the first
	 * agente político or comissionado active on the day returns its own daily load alone, dropping
	 * any loads summed before it. If none is active, or the group is not mixed, the daily loads of
	 * all matrículas are summed.
	 */
	private BigDecimal recuperarCargaHorariaDiariaTotalPorData(List<SrhPessoaPublicaModel> listaPessoaPublica, Date dia, Competencia competencia) {
		BigDecimal cargaHorariaTotal = BigDecimal.ZERO;
		if (possuiAgentePoliticoOuComissionadoComEfetivoOuEmpregadoPublico(listaPessoaPublica)) {
			for (SrhPessoaPublicaModel pessoaPublica : listaPessoaPublica) {
				if (agentePoliticoOuComissionadoAtivoNoDia(pessoaPublica, dia, competencia)) {
					return pessoaPublica.getCargaHoraria().getCargaHorariaDiaria();
				}
				cargaHorariaTotal = cargaHorariaTotal.add(pessoaPublica.getCargaHoraria().getCargaHorariaDiaria());
			}
		} else {
			for (SrhPessoaPublicaModel pessoaPublica : listaPessoaPublica) {
				cargaHorariaTotal = cargaHorariaTotal.add(pessoaPublica.getCargaHoraria().getCargaHorariaDiaria());
			}
		}
		return cargaHorariaTotal;
	}

	/**
	 * Checks only the first agente político or comissionado in the list and returns its activity
	 * on the day; false when the group has none.
	 */
	private boolean agentePoliticoOuComissionadoAtivoNoDia(List<SrhPessoaPublicaModel> listaPessoaPublica, Date dia, Competencia competencia) {
		for (SrhPessoaPublicaModel pessoaPublica : listaPessoaPublica) {
			if (pessoaPublica.getTipoPessoaPublica().equals(TipoPessoaPublicaType.AGENTE_POLITICO) || pessoaPublica.getTipoPessoaPublica().equals(TipoPessoaPublicaType.COMISSIONADO)) {
				return agentePoliticoOuComissionadoAtivoNoDia(pessoaPublica, dia, competencia);
			}
		}
		return false;
	}

	/**
	 * Active from the later of dataInicio and the competência's first day through its last day; no
	 * end date of the matrícula is considered.
	 */
	private boolean agentePoliticoOuComissionadoAtivoNoDia(SrhPessoaPublicaModel pessoaPublica, Date dia, Competencia competencia) {
		if (pessoaPublica.getTipoPessoaPublica().equals(TipoPessoaPublicaType.AGENTE_POLITICO) || pessoaPublica.getTipoPessoaPublica().equals(TipoPessoaPublicaType.COMISSIONADO)) {
			Date dataInicio = pessoaPublica.getDataInicio();
			if (dataInicio.before(competencia.getPrimeiroDia())) {
				dataInicio = competencia.getPrimeiroDia();
			}
			if (diaEstaDentroDoPeriodo(dia, dataInicio, competencia.getUltimoDia())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A one-day afastamento starts and ends on the same calendar day and has its hours set; only
	 * those are measured in hours.
	 */
	private boolean afastamentoDeUmDia(SrhAfastamentoModel afastamento) {
		if (TreatDate.ajustaHoraParaZeroHoras(afastamento.getDtInicioAfastamento()).equals(TreatDate.ajustaHoraParaZeroHoras(afastamento.getDtFinalAfastamento()))) {
			if (afastamento.getNrHorasAfastamento() != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True only when the group has both kinds: at least one agente político or comissionado and at
	 * least one efetivo or empregado público.
	 */
	private boolean possuiAgentePoliticoOuComissionadoComEfetivoOuEmpregadoPublico(List<SrhPessoaPublicaModel> listaPessoaPublica) {
		boolean agentePoliticoOuComissionado = false;
		boolean efetivoOuEmpregado = false;
		for (SrhPessoaPublicaModel pessoaPublica : listaPessoaPublica) {
			if (pessoaPublica.getTipoPessoaPublica().equals(TipoPessoaPublicaType.AGENTE_POLITICO) || pessoaPublica.getTipoPessoaPublica().equals(TipoPessoaPublicaType.COMISSIONADO)) {
				agentePoliticoOuComissionado = true;
			}
			if (pessoaPublica.getTipoPessoaPublica().equals(TipoPessoaPublicaType.EFETIVO) || pessoaPublica.getTipoPessoaPublica().equals(TipoPessoaPublicaType.EMPREGADO_PUBLICO)) {
				efetivoOuEmpregado = true;
			}
		}
		return agentePoliticoOuComissionado && efetivoOuEmpregado;
	}

	/**
	 * Remunerated afastamentos never qualify; otherwise the afastamento qualifies when its
	 * tpAfastamento is one of the codes in the switch.
	 */
	private boolean afastamentoParaCargoAgentePoliticoOuComissionado(SrhAfastamentoModel afastamentoDaPessoa) {
		// Caso o tipo de afastamento for Remunerado não remover dia de afastamento
		if (afastamentoDaPessoa.getTipoAfastamento().getTipoRemuneracao() != null && afastamentoDaPessoa.getTipoAfastamento().getTipoRemuneracao().equals(TpRemuneracaoAfastamentoType.REMUNERADO)) {
			return false;
		}
		switch (afastamentoDaPessoa.getTipoAfastamento().getTpAfastamento()) {
			case 4:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 99:
				return true;
		}
		return false;
	}

	/**
	 * Divide keeps the scale of the hours value, rounding down, then the scale is cut to zero.
	 * Example: 17.5 hours over 6.00 give 2.9, then 2. A zero load makes divide throw
	 * ArithmeticException.
	 */
	private BigDecimal transformarHorasEmDiasParaFaltasAtrasosDispensa(BigDecimal cargaHorariaDiaria, BigDecimal quantidade) {
		BigDecimal qtdeDiasEmHoras = quantidade.divide(cargaHorariaDiaria, RoundingMode.DOWN);
		return qtdeDiasEmHoras.setScale(0, RoundingMode.DOWN);
	}

	/**
	 * Describes the two competências, the enabled servant types and the four loss-of-right
	 * settings as an HTML fragment separated by <BR>. Each flag is unboxed, so every getter read
	 * here must return non-null.
	 */
	public String gerarStringParametrosProcessamento(SrhConfiguracaoValeAlimentacaoModel configuracaoValeAlimentacaoParametro, Competencia competenciaBase, Competencia competenciaFaltasAtrasos) {
		StringBuilder parametros = new StringBuilder();
		parametros.append("Competencia Base: " + competenciaBase.porExtenso());
		parametros.append("<BR>Competencia para Faltas e Atrasos: " + competenciaFaltasAtrasos.porExtenso());
		parametros.append("<BR><BR>Tipo de Pessoa Pública:");
		if (configuracaoValeAlimentacaoParametro.getEfetivo()) {
			parametros.append("<BR> - Efetivo");
		}
		if (configuracaoValeAlimentacaoParametro.getComissionado()) {
			parametros.append("<BR> - Comissionado");
		}
		if (configuracaoValeAlimentacaoParametro.getAgentePolitico()) {
			parametros.append("<BR> - Agente Político");
		}
		if (configuracaoValeAlimentacaoParametro.getEmpregadoPublico()) {
			parametros.append("<BR> - Empregado Público");
		}
		if (configuracaoValeAlimentacaoParametro.getEstagiario()) {
			parametros.append("<BR> - Estagiário");
		}
		if (configuracaoValeAlimentacaoParametro.getJovemAprendiz()) {
			parametros.append("<BR> - Jovem Aprendiz");
		}
		if (configuracaoValeAlimentacaoParametro.getConselheiroTutelar()) {
			parametros.append(" - Conselheiro Tutelar");
		}
		parametros.append("<BR>Perde direito ao Vale Alimentação: ");
		parametros.append("<BR> - Comissionado sem vínculo com efetivo: " + (configuracaoValeAlimentacaoParametro.getComissionadoSemVinculoComEfetivo() ? "Sim" : "Não"));
		parametros.append("<BR> - Agente político sem vínculo com efetivo: " + (configuracaoValeAlimentacaoParametro.getAgentePoliticoSemVinculoComEfetivo() ? "Sim" : "Não"));
		parametros.append("<BR> - Cedido sem ônus: " + (configuracaoValeAlimentacaoParametro.getCedidoSemOnus() ? "Sim" : "Não"));
		parametros.append("<BR> - Recebido com ônus: " + (configuracaoValeAlimentacaoParametro.getRecebidoComOnus() ? "Sim" : "Não"));
		return parametros.toString();
	}

	/**
	 * Wraps a title, a no-records heading and the parameter description in HTML, then converts it
	 * into a PDF file.
	 */
	private Arquivo gerarArquivoRegistrosNaoEncontrados(SrhConfiguracaoValeAlimentacaoModel configuracaoValeAlimentacaoParametro, Competencia competenciaBase, Competencia competenciaFaltasAtrasos) {
		// gera relatorio de erro
		String titulo = "Vale alimentação";
		StringBuilder relatorioHtml = new StringBuilder();
		relatorioHtml.append("<html>");
		relatorioHtml.append("<head>");
		relatorioHtml.append("<title>" + titulo + "</title>");
		relatorioHtml.append("</head>");
		relatorioHtml.append("<center><h1>" + titulo + "</h1></center>");
		relatorioHtml.append("<h2>Não foram encontrados registros</h2>");
		relatorioHtml.append("<p>");
		relatorioHtml.append(gerarStringParametrosProcessamento(configuracaoValeAlimentacaoParametro, competenciaBase, competenciaFaltasAtrasos));
		relatorioHtml.append("</html>");

		ConverteHtmlParaPdf converteHtmlParaPdf = new ConverteHtmlParaPdf();
		return new Arquivo("Relatorio_Vale_Alimentacao.pdf", converteHtmlParaPdf.converteParaByteArray(relatorioHtml.toString()));
	}

	/**
	 * Deletes a saved competência in one transaction: each lançamento's motives first, then the
	 * lançamento, then the header. A failure rolls back and is rethrown as ExceptionBusiness. The
	 * lookup by id runs before the transaction, and the method returns a listing form carrying a
	 * deletion success message.
	 */
	public FormularioListagemValeAlimentacaoLancamentoCompetencia excluirValeAlimentacaoCompetencia(Integer idValeAlimentacaoLancamentoCompetencia) {
		try (Conexao conexao = new Conexao(auxSession)) {

			ValeAlimentacaoBO bo = new ValeAlimentacaoBO(conexao, auxSession);
			SrhValeAlimentacaoLancamentoCompetenciaModel valeAlimentacaoLancamentoCompetencia = bo.buscarValeAlimentacaoLancamentoCompetenciaPorId(idValeAlimentacaoLancamentoCompetencia);
			conexao.beginTransaction();
			try {
				for (SrhValeAlimentacaoLancamentoModel valeAlimentacaoLancamento : valeAlimentacaoLancamentoCompetencia.getListaValeAlimentacaoLancamento()) {
					for (SrhValeAlimentacaoMotivoDescontoModel motivoDesconto : valeAlimentacaoLancamento.getListaValeAlimentacaoMotivoDesconto()) {
						bo.excluirValeAlimentacaoMotivoDesconto(motivoDesconto);
					}
					// The child collections are set to null before each delete so the parent no
					// longer references the removed children; the entity manager is cleared after
					// each lançamento.
					valeAlimentacaoLancamento.setListaValeAlimentacaoMotivoDesconto(null);
					bo.excluirValeAlimentacaoLancamento(valeAlimentacaoLancamento);
					conexao.clearEntityManager();
				}
				valeAlimentacaoLancamentoCompetencia.setListaValeAlimentacaoLancamento(null);
				bo.excluirValeAlimentacaoLancamentoCompetencia(valeAlimentacaoLancamentoCompetencia);
				conexao.commitTransaction();
			} catch (Exception e) {
				conexao.rollbackTransaction();
				throw new ExceptionBusiness("Erro ao excluir Competência Lancamento Vale Alimentação", e);
			}

			FormularioListagemValeAlimentacaoLancamentoCompetencia formulario = new FormularioListagemValeAlimentacaoLancamentoCompetencia();
			formulario.setEsMensagens(new EsMensagens());
			formulario.getEsMensagens().adicionarNovoSucessoExclusao();
			return formulario;
		}
	}

	/**
	 * Builds a ZIP holding the remessa CSV, the processing-log CSV when any motive exists, and the
	 * budget CSV, each named with the current date.
	 */
	public Arquivo gerarArquivosRemessa(Integer idValeAlimentacaoLancamentoCompetencia) {
		try (Conexao conexao = new Conexao(auxSession)) {

			// recuperar model
			SrhValeAlimentacaoLancamentoCompetenciaModel valeAlimentacaoLancamentoCompetencia = new ValeAlimentacaoBO(conexao, auxSession).buscarValeAlimentacaoLancamentoCompetenciaPorId(idValeAlimentacaoLancamentoCompetencia);

			// adiciona arquivos
			Compactador zipByteArrayCreator = new Compactador();

			// 01 - Remessa de Vale Alimentação
			zipByteArrayCreator.adicionarByteArray("Remessa_Vale_Alimentação_" + TreatDate.getDate(TreatDate.getAgoraCalendar(), "dd_MM_yyyy") + ".csv", gerarCsvRemessaValeAlimentacao(valeAlimentacaoLancamentoCompetencia).getBytes());

			// 02 - Log de Processamento de Vale Alimentação
			String logProcessamento = gerarCsvLogProcessamento(valeAlimentacaoLancamentoCompetencia.getListaValeAlimentacaoLancamento());
			if (logProcessamento != null) {
				zipByteArrayCreator.adicionarByteArray("Log_Processamento_Vale_Alimentação_" + TreatDate.getDate(TreatDate.getAgoraCalendar(), "dd_MM_yyyy") + ".csv", logProcessamento.getBytes());
			}

			// 03 - Orçamento Vale Alimentação
			zipByteArrayCreator.adicionarByteArray("Orçamento_Vale_Alimentação_" + TreatDate.getDate(TreatDate.getAgoraCalendar(), "dd_MM_yyyy") + ".csv", gerarCsvOrcamento(valeAlimentacaoLancamentoCompetencia).getBytes());

			// fechar zip
			return new Arquivo("Vale_Alimentacao_" + TreatDate.getDate(TreatDate.getAgoraCalendar(), "dd_MM_yyyy") + ".zip", zipByteArrayCreator.fecharRetornandoZip());
		}
	}

	/**
	 * Semicolon-separated rows with CRLF line endings. Only lançamentos whose dias de direito
	 * truncate to more than zero are written, so 0.5 days is left out.
	 */
	private String gerarCsvRemessaValeAlimentacao(SrhValeAlimentacaoLancamentoCompetenciaModel valeAlimentacaoLancamentoCompetencia) {
		StringBuilder conteudo = new StringBuilder();
		conteudo.append("Matrícula;Nome;CPF;Dias de Direito;ValorAuxilio;Referencia" + "\r\n");
		for (SrhValeAlimentacaoLancamentoModel lancamento : valeAlimentacaoLancamentoCompetencia.getListaValeAlimentacaoLancamento()) {
			if (lancamento.getDiasDeDireito().intValue() > 0) {
				conteudo.append(lancamento.getPessoaPublica().getMatricula());
				conteudo.append(";");
				conteudo.append(lancamento.getPessoaPublica().getNome());
				conteudo.append(";");
				conteudo.append(lancamento.getPessoaPublica().getPessoaFisica().getCpf());
				conteudo.append(";");
				conteudo.append(lancamento.getDiasDeDireito());
				conteudo.append(";");
				conteudo.append(lancamento.getValorAuxilio());
				conteudo.append(";");
				conteudo.append(valeAlimentacaoLancamentoCompetencia.getCompetencia().getDescricao());
				conteudo.append("\r\n");
			}
		}
		return conteudo.toString();
	}

	/**
	 * One row per motive, with lançamentos sorted by matrícula. The header is added only when at
	 * least one row exists; otherwise null tells gerarArquivosRemessa to leave the file out.
	 */
	private String gerarCsvLogProcessamento(Set<SrhValeAlimentacaoLancamentoModel> listValeAlimentacaoLancamento) {
		StringBuilder conteudo = new StringBuilder();
		for (SrhValeAlimentacaoLancamentoModel lancamento : Ordenador.ordenarAsc(listValeAlimentacaoLancamento, "pessoaPublica.matricula")) {
			for (SrhValeAlimentacaoMotivoDescontoModel motivo : lancamento.getListaValeAlimentacaoMotivoDesconto()) {
				conteudo.append(lancamento.getPessoaPublica().getMatricula().toString());
				conteudo.append(";");
				conteudo.append(lancamento.getPessoaPublica().getNome());
				conteudo.append(";");
				conteudo.append(motivo.getDiasDesconto());
				conteudo.append(";");
				conteudo.append("Desconto por " + motivo.getMotivoDesconto().getDescription());
				if (motivo.getDescricao() != null && !motivo.getDescricao().isEmpty()) {
					conteudo.append(" - " + motivo.getDescricao());
				}
				conteudo.append("\r\n");
			}
		}
		if (conteudo.length() == 0) {
			return null;
		}
		return "Matrícula;Nome;Dias de desconto;Observação" + "\r\n" + conteudo.toString();
	}

	/**
	 * Each map key already holds the eight budget columns ending in ';', so appending the total
	 * and ';' completes the row. Row order follows HashMap iteration.
	 */
	private String gerarCsvOrcamento(SrhValeAlimentacaoLancamentoCompetenciaModel valeAlimentacaoLancamentoCompetencia) {
		StringBuilder conteudo = new StringBuilder();
		conteudo.append("Unidade;Funcao;SubFuncao;Programa;ProjAtv;Ordem;Recurso;GrupoFonte;ValorTotal;Observação" + "\r\n");
		HashMap<String, BigDecimal> mapOrcamento = gerarAgrupamentoOrcamento(valeAlimentacaoLancamentoCompetencia);
		for (String linha : mapOrcamento.keySet()) {
			conteudo.append(linha);
			conteudo.append(TreatNumber.getDoubleFormatBR(mapOrcamento.get(linha).doubleValue()));
			conteudo.append(";");
			// The eight-semicolon key is the one avaliarAgrupamento builds for a lançamento
			// without an orçamento.
			if (linha.equals(";;;;;;;;")) {
				conteudo.append("Pessoas sem Vinculação Contábil");
			}
			conteudo.append("\r\n");
		}
		return conteudo.toString();
	}

	/**
	 * Adds each lançamento's value under the budget key of the orçamento valid for the saved
	 * competência.
	 */
	private HashMap<String, BigDecimal> gerarAgrupamentoOrcamento(SrhValeAlimentacaoLancamentoCompetenciaModel valeAlimentacaoLancamentoCompetencia) {
		// Agrupar valores por chave
		HashMap<String, BigDecimal> mapOrcamento = new HashMap<>();
		for (SrhValeAlimentacaoLancamentoModel lancamento : valeAlimentacaoLancamentoCompetencia.getListaValeAlimentacaoLancamento()) {
			SrhPessoaPublicaOrcamentoModel orcamento = recuperarOrcamentoPorCompetencia(lancamento.getPessoaPublica().getOrcamentos(), valeAlimentacaoLancamentoCompetencia.getCompetencia());
			mapOrcamento = avaliarAgrupamento(mapOrcamento, lancamento.getValorAuxilio(), orcamento);
		}
		return mapOrcamento;
	}

	/**
	 * Sorts descending by competência number and returns the first one not after the target, which
	 * is the latest applicable orçamento; null when all are later or there are none. Example:
	 * orçamentos at 10 and 20 with a target of 15 pick the one at 10.
	 */
	private SrhPessoaPublicaOrcamentoModel recuperarOrcamentoPorCompetencia(Set<SrhPessoaPublicaOrcamentoModel> listaOrcamentos, SrhCompetenciaModel competencia) {
		List<SrhPessoaPublicaOrcamentoModel> listaOrcamentosOrdenadosPorCopetencia = Ordenador.ordenarDesc(listaOrcamentos, "competencia.competenciaComoUnicoInt");
		for (SrhPessoaPublicaOrcamentoModel orcamento : listaOrcamentosOrdenadosPorCopetencia) {
			if (orcamento.getCompetencia().getCompetenciaComoUnicoInt() <= competencia.getCompetenciaComoUnicoInt()) {
				return orcamento;
			}
		}
		return null;
	}

	/**
	 * Builds the key from zero-padded codes: órgão to 2 and unidade to 3 digits joined in one
	 * column (órgão 2 and unidade 15 give 02015), then função 2, subfunção 3, programa 4, the
	 * project type as is, ordem 3, fonte 5 and the grupo fonte id, each followed by ';'. A missing
	 * orçamento uses eight empty columns. Matching keys add their values.
	 */
	private HashMap<String, BigDecimal> avaliarAgrupamento(HashMap<String, BigDecimal> mapOrcamento, BigDecimal valorAuxilio, SrhPessoaPublicaOrcamentoModel orcamento) {
		StringBuilder identificacao = new StringBuilder();
		if (orcamento != null) {
			identificacao.append(TreatString.ajustaTamanhoAEsquerda(orcamento.getUnidade().getOrgao().getCodOrgao().toString(), 2, '0'));
			identificacao.append(TreatString.ajustaTamanhoAEsquerda(orcamento.getUnidade().getCodUnidade().toString(), 3, '0'));
			identificacao.append(";");
			identificacao.append(TreatString.ajustaTamanhoAEsquerda(orcamento.getFuncao().getPk().getCodFuncao().toString(), 2, '0'));
			identificacao.append(";");
			identificacao.append(TreatString.ajustaTamanhoAEsquerda(orcamento.getSubFuncao().getPk().getCodSubFuncao().toString(), 3, '0'));
			identificacao.append(";");
			identificacao.append(TreatString.ajustaTamanhoAEsquerda(orcamento.getPrograma().getCodPrograma().toString(), 4, '0'));
			identificacao.append(";");
			identificacao.append(orcamento.getProjetoAtividade().getTipo());// caractere
			identificacao.append(";");
			identificacao.append(TreatString.ajustaTamanhoAEsquerda(orcamento.getProjetoAtividade().getOrdem().toString(), 3, '0'));
			identificacao.append(";");
			identificacao.append(TreatString.ajustaTamanhoAEsquerda(orcamento.getFonteRecurso().getCodFonteRecurso().toString(), 5, '0'));
			identificacao.append(";");
			identificacao.append(orcamento.getGrupoFontePadrao().getIdGrupoFontePadrao());
			identificacao.append(";");
		} else {
			identificacao.append(";;;;;;;;");
		}
		if (mapOrcamento.containsKey(identificacao.toString())) {
			mapOrcamento.put(identificacao.toString(), mapOrcamento.get(identificacao.toString()).add(valorAuxilio));
		} else {
			mapOrcamento.put(identificacao.toString(), valorAuxilio);
		}
		return mapOrcamento;
	}

	/**
	 * Collects the ids of the configured cargos; getListaCargos must be non-null here.
	 * descontoPorFalta compares cargo numbers instead, and filtrarCargosSemDireito builds its own
	 * map of ids.
	 */
	private void listarCargosSemDireito() {
		listCargoSemDireito = new ArrayList<>();
		for (SrhConfiguracaoValeAlimentacaoCargoModel confCargo : configuracaoValeAlimentacao.getListaCargos()) {
			listCargoSemDireito.add(confCargo.getCargo().getIdSrhCargo());
		}
	}

	/**
	 * Days lost after a rescisão found for the competência's last day. No rescisão, or a null or
	 * NAO_ENUMERADO discount type, gives zero, and TOTAL gives the full schedule. Otherwise,
	 * including when no configuration is loaded, a rescisão before the month removes
	 * getDiasCompetencia days, one after the month or on its last day removes none, and one inside
	 * removes the schedule days minus the day of month.
	 */
	@SuppressWarnings("deprecation")
	private BigDecimal diasAposDataRescisao(BigDecimal quantidadeTotalDiasEscala, SrhPessoaPublicaModel pessoaParaPagamento) {
		// Caso não exista rescisão então não existe dias após data de rescisao
		BigDecimal quantidadeDiasAposDataRescisao = BigDecimal.ZERO;
		SrhRescisaoModel rescisao = pessoaParaPagamento.getRescisao(competenciaProcessamento.getUltimoDia());
		if (rescisao == null) {
			return quantidadeDiasAposDataRescisao;
		}

		if (configuracaoValeAlimentacao != null) {
			if (configuracaoValeAlimentacao.getTipoDescontoRescisao() == null || TpValeAlimentacaoTipoDescontoType.NAO_ENUMERADO.equals(configuracaoValeAlimentacao.getTipoDescontoRescisao())) {
				return BigDecimal.ZERO;
			} else if (TpValeAlimentacaoTipoDescontoType.TOTAL.equals(configuracaoValeAlimentacao.getTipoDescontoRescisao())) {
				return quantidadeTotalDiasEscala;
			}
		}

		Date dataRescisao = TreatDate.ajustaHoraParaZeroHoras(rescisao.getDtRescisao());
		Date primeiroDiaCompetencia = competenciaProcessamento.getPrimeiroDia();
		Date ultimoDiaCompetencia = competenciaProcessamento.getUltimoDia();
		if (dataRescisao.compareTo(primeiroDiaCompetencia) < 0) {
			quantidadeDiasAposDataRescisao = new BigDecimal(competenciaProcessamento.getDiasCompetencia());
		} else if (dataRescisao.compareTo(ultimoDiaCompetencia) > 0) {
			quantidadeDiasAposDataRescisao = BigDecimal.ZERO;
		} else {
			Integer diasMesConsiderar = quantidadeTotalDiasEscala.intValue();
			// Quando a rescisão for no ultimo dia da competência não desconta nenhum dia
			if (TreatDate.ajustaHoraParaZeroHoras(dataRescisao).compareTo(TreatDate.ajustaHoraParaZeroHoras(ultimoDiaCompetencia)) == 0) {
				quantidadeDiasAposDataRescisao = BigDecimal.ZERO;
			} else {
				// Example: a 22-day schedule and a rescisão on day 10 remove 12 days; on day 25
				// the result is −3, which is floored to zero.
				int diaDataRescisao = TreatDate.getDayOfMonth(dataRescisao);
				// Desconta os dias da escala posteriores ao dia da rescisão
				quantidadeDiasAposDataRescisao = new BigDecimal(diasMesConsiderar.intValue() - diaDataRescisao);
				if (quantidadeDiasAposDataRescisao.compareTo(BigDecimal.ZERO) < 0) {
					quantidadeDiasAposDataRescisao = BigDecimal.ZERO;
				}
			}
		}
		return quantidadeDiasAposDataRescisao;
	}

}
