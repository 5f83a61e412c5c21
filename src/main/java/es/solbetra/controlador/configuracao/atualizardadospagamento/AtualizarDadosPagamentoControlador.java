/*
 * Validates and applies a bulk update of people's payment data (bank agency, account, digit,
 * account type, validity dates) read from an uploaded file, and handles a separate update of
 * validity dates. carregarTela fills the bank and payment-group options. uploadDadosPagamento and
 * atualizarDataInicioFinalVigencia validate input and start a background task through
 * GerenciadorDeTarefas only when no error was found. processar parses the file again and, in one
 * transaction, rewrites the payment form of every active registration per CPF while building a
 * semicolon-separated report. listAgenciaBancariaNaoCadastrada and competenciaAtual are filled
 * during validation and kept for the lifetime of the instance.
 */
package es.solbetra.controlador.configuracao.atualizardadospagamento;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Arquivo;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.ValidaDocumento;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.BancoBO;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.AgenciaModel;
import es.model.sgpm.model.BancoModel;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.business.calculo.ValidaParametroDoSistemaBloquearQuandoCalculoExecutado;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.tabelas.agenciabancaria.bo.AgenciaBancariaDAO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.model.SrhGrupoPagamentoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpDataBaseAtualizacaoDataVigenciaType;
import es.solbetra.types.TpFormaPagamentoPessoaPublicaType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AtualizarDadosPagamentoControlador {

	/**
	 * Agency codes already found missing for the selected bank; a later line with the same code is
	 * rejected without another query. The list is never cleared, so it carries over between
	 * uploads on the same instance.
	 */
	private List<Integer> listAgenciaBancariaNaoCadastrada;

	public AtualizarDadosPagamentoControlador(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
		listAgenciaBancariaNaoCadastrada = new ArrayList<Integer>();
	}

	private AuxSessionModel auxSession;
	/**
	 * Loaded on the first validarRegistro call and reused by every later one; processar reads its
	 * own competence instead.
	 */
	private SrhCompetenciaModel competenciaAtual;

	/**
	 * Bank options use one connection; carregarOpcoesGruposPagamento opens a second one of its
	 * own.
	 */
	public AtualizarDadosPagamentoModelView carregarTela(AtualizarDadosPagamentoModelView modelView) {

		if (modelView == null) {

			modelView = new AtualizarDadosPagamentoModelView();

		}

		try (Conexao conexao = new Conexao(auxSession)) {

			List<BancoModel> listBancoModel = new BancoBO(new DaoBase(conexao.getEntityManager(), auxSession)).getAllBancos();

			modelView.setListaBancos(montarListaOpcoesBanco(listBancoModel));
			modelView.setOpcoesGruposPagamento(carregarOpcoesGruposPagamento());

		}

		return modelView;

	}

	/**
	 * Banks are sorted ascending by codBanco and code 0 is skipped; a bank with code 33 and name X
	 * becomes the option 33 labelled "33 - X".
	 */
	private List<OpcaoParaSelect> montarListaOpcoesBanco(List<BancoModel> listBancoModel) {

		List<OpcaoParaSelect> lista = new ArrayList<>();

		for (BancoModel banco : Ordenador.ordenarAsc(listBancoModel, "codBanco")) {
			if (!banco.getCodBanco().equals(0)) {
				lista.add(new OpcaoParaSelect(banco.getCodBanco(), banco.getCodBanco() + " - " + banco.getNome()));
			}
		}

		return lista;

	}

	/**
	 * Only errors block the task, but validarDados already stops before parsing on any warning or
	 * error from the required fields.
	 */
	public EsMensagens uploadDadosPagamento(AtualizarDadosPagamentoModelView modelView) {

		if (modelView == null) {

			modelView = new AtualizarDadosPagamentoModelView();

		}

		modelView = validarDados(modelView);

		if (!modelView.getEsMensagens().contemErro()) {

			chamarGerenciadorTarefasUpload(modelView);

		}

		return modelView.getEsMensagens();

	}

	/**
	 * The task runs on a new thread, so the upload returns its messages without waiting for the
	 * update.
	 */
	private void chamarGerenciadorTarefasUpload(AtualizarDadosPagamentoModelView modelView) {

		AtualizarDadosPagamentoTarefa tarefa = new AtualizarDadosPagamentoTarefa(modelView);

		GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);

		gerenciador.executaTarefaEmNovaThread();
	}

	/**
	 * Checks run in stages: required bank and file first, then parsing only if those produced no
	 * warning or error, then per-line checks only if the parse yielded records and no message was
	 * raised.
	 */
	private AtualizarDadosPagamentoModelView validarDados(AtualizarDadosPagamentoModelView modelView) {

		EsMensagens esMensagens = modelView.getEsMensagens();

		if (modelView.getCodBanco() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Banco");
		}

		if ((modelView.getArquivo() == null) || (modelView.getArquivo().getConteudoArquivo() == null)) {
			esMensagens.adicionarNovoErroNaoNulo("Arquivo");
		}

		if (!esMensagens.contemAvisoOuErro()) {

			// The parser receives the whole model view, so bank and file content come from it.
			AtualizarDadosPagamentoResultado resultadoParse = new AtualizarDadosPagamentoParser().parse(modelView);

			if (resultadoParse.getRegistros().isEmpty()) {
				esMensagens.adicionarNovoErro("O arquivo não contém registros válidos");
			}

			if (!esMensagens.contemAvisoOuErro()) {
				for (AtualizarDadosPagamentoLinha registro : resultadoParse.getRegistros()) {
					esMensagens.adicionar(validarRegistro(modelView.getCodBanco(), registro));
				}
			}

			// The calculation-lock parameter check runs whenever the required fields passed, even
			// if lines already failed.
			esMensagens.adicionar(new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(auxSession).validarComDescricaoDoCadastro("Atualizar dados Pagamento"));

			modelView.setEsMensagens(esMensagens);

		}

		return modelView;
	}

	/**
	 * Collects every problem of one line instead of stopping at the first, each prefixed with
	 * "linha inconsistente: [n]". Each call opens its own connection.
	 */
	private EsMensagens validarRegistro(Integer codBanco, AtualizarDadosPagamentoLinha registro) {

		EsMensagens esMensagens = new EsMensagens();

		String inconstencia = "linha inconsistente: [";

		try (Conexao conexao = new Conexao(auxSession)) {

			if (competenciaAtual == null) {

				competenciaAtual = new CompetenciaBO(auxSession, conexao).getCompetenciaAtual();
			}

			// The active-person query is only run for a CPF that passes the format check.
			if (!ValidaDocumento.ehCpfValido(registro.getCpf())) {
				esMensagens.adicionarNovoErro(inconstencia + registro.getNumeroDaLinha() + "] CPF inválido: " + registro.getCpf());
			} else if (!existePessoaPublicaAtiva(conexao, registro.getCpf(), competenciaAtual)) {
				esMensagens.adicionarNovoErro(inconstencia + registro.getNumeroDaLinha() + "] nenhuma pessoa pública ativa com o CPF: " + registro.getCpf());
			}

			// The cache is tested first, so the query is skipped for a known missing code; on a
			// miss the database decides, keyed by agency code and the bank chosen on screen.
			if (listAgenciaBancariaNaoCadastrada.contains(registro.getCodAgencia()) || !isExisteAgenciaBancaria(conexao, codBanco, registro.getCodAgencia())) {
				listAgenciaBancariaNaoCadastrada.add(registro.getCodAgencia());
				esMensagens.adicionarNovoErro(inconstencia + registro.getNumeroDaLinha() + "] Agência bancária não cadastrada: " + registro.getCodAgencia());
			}

			// The account type code is converted by TreatNull.getInteger before lookup, and
			// whatever type it yields is checked by isFormaPagamentoValida.
			TpFormaPagamentoPessoaPublicaType tpFormaPagamento = TpFormaPagamentoPessoaPublicaType.getType(TreatNull.getInteger(registro.getTipoConta()));
			if (!isFormaPagamentoValida(tpFormaPagamento)) {
				esMensagens.adicionarNovoErro(inconstencia + registro.getNumeroDaLinha() + "] tipo de conta inválida: " + registro.getTipoConta());
			}

			if (registro.getDataInicioVigencia().isEmpty()) {

				esMensagens.adicionarNovoErro(inconstencia + registro.getNumeroDaLinha() + "] Data de início de vigência não pode ser vazio.");
			}

			// An unparseable start date is reported here even when the end date check below
			// reports it again.
			try {
				TreatDate.getDate(registro.getDataInicioVigencia());
			} catch (Exception excecao) {
				esMensagens.adicionarNovoErro(inconstencia + registro.getNumeroDaLinha() + "] Formato de data de início de vigência inválido: " + registro.getDataInicioVigencia());
			}

			// The end date is optional; before() lets an end on the same day as the start pass,
			// while an end one day earlier is an error.
			if (registro.getDataFimVigencia() != null) {
				try {
					if (TreatDate.getDate(registro.getDataFimVigencia()).before(TreatDate.getDate(registro.getDataInicioVigencia()))) {

						esMensagens.adicionarNovoErro(inconstencia + registro.getNumeroDaLinha() + "] Data final: " + registro.getDataFimVigencia() + " não pode ser anterior à inicial: "
								+ registro.getDataInicioVigencia());
					}
				} catch (Exception excecao) {
					esMensagens.adicionarNovoErro(inconstencia + registro.getNumeroDaLinha() + "] Formato de data de início / fim de vigência inválido. "
							+ "\n Data início: " + registro.getDataInicioVigencia() + "\n Data fim: " + registro.getDataFimVigencia());
				}
			}

		}

		return esMensagens;

	}

	/**
	 * The agency is looked up by its composite key of agency and bank code; a null result means it
	 * is not registered.
	 */
	private boolean isExisteAgenciaBancaria(Conexao conexao, Integer codBanco, Integer codAgencia) {

		AgenciaModel agencia = new AgenciaBancariaDAO(new DaoBase(conexao, auxSession)).getAgenciaByCodigoAgenciaECodigoBanco(codAgencia, codBanco);

		return agencia != null;
	}

	/**
	 * Only current account, savings, electronic and salary account are accepted; null,
	 * NAO_ENUMERADO and any other type are rejected.
	 */
	private boolean isFormaPagamentoValida(TpFormaPagamentoPessoaPublicaType tpFormaPagamento) {

		if (tpFormaPagamento == null) {
			return false;
		}

		if (tpFormaPagamento.equals(TpFormaPagamentoPessoaPublicaType.NAO_ENUMERADO)) {
			return false;
		} else if (tpFormaPagamento.equals(TpFormaPagamentoPessoaPublicaType.CONTA_CORRENTE)) {
			return true;
		} else if (tpFormaPagamento.equals(TpFormaPagamentoPessoaPublicaType.CONTA_POUPANCA)) {
			return true;
		} else if (tpFormaPagamento.equals(TpFormaPagamentoPessoaPublicaType.CONTA_ELETRONICA)) {
			return true;
		} else if (tpFormaPagamento.equals(TpFormaPagamentoPessoaPublicaType.CONTA_SALARIO)) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Uses the count form of the shared query; a count of zero means the CPF has no active
	 * registration in the session entity.
	 */
	private Boolean existePessoaPublicaAtiva(Conexao conexao, String cpf, SrhCompetenciaModel competenciaAtual) {

		ConsultaComParametros consulta = new ConsultaComParametros(Number.class);

		consulta.concatenar(montarConsultaPesssoaPublicas(cpf, competenciaAtual, true));

		Number quantidade = conexao.buscarPrimeiroResultado(consulta);

		return quantidade.intValue() > 0;

	}

	/**
	 * Uses the entity form of the same query; one CPF can return several registrations, and
	 * processar updates each of them.
	 */
	private List<SrhPessoaPublicaModel> obterMatriculasAtivas(Conexao conexao, String cpf, SrhCompetenciaModel competenciaAtual) {

		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);

		consulta.concatenar(montarConsultaPesssoaPublicas(cpf, competenciaAtual, false));

		return conexao.buscar(consulta);

	}

	/**
	 * Builds the JPQL shared by the count and the entity query, so both apply the same filter of
	 * who counts as active.
	 */
	private ConsultaComParametros montarConsultaPesssoaPublicas(String cpf, SrhCompetenciaModel competenciaAtual, Boolean apenasContar) {

		ConsultaComParametros consulta = new ConsultaComParametros();

		consulta.concatenar(" SELECT ");
		// apenasContar picks the projection only; the FROM and WHERE parts are identical in both
		// cases.
		if (apenasContar) {
			consulta.concatenar(" COUNT(pessoaPublica.idPessoaPublica) ");
		} else {
			consulta.concatenar(" pessoaPublica ");
		}
		consulta.concatenar(" FROM SrhPessoaPublicaModel pessoaPublica");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		// Restricts results to the entity of the current session and to the given CPF.
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.pessoaFisica.cpf = :cpf ");
		// A termination on or before the bound from getUltimoDiaDoAnoHora23e59 excludes the
		// person, unless that termination has a reintegration linked.
		consulta.concatenar(" AND NOT EXISTS (SELECT rescisao.idRescisao FROM SrhRescisaoModel rescisao ");
		consulta.concatenar("    JOIN rescisao.pessoaPublica pp WHERE pp.idPessoaPublica = pessoaPublica.idPessoaPublica");
		consulta.concatenar("    AND rescisao.dtRescisao <= :ultimoDiaCompetencia");
		consulta.concatenar("    AND rescisao.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
		consulta.concatenar(" ) ");

		// Any pension end or retirement end record excludes the person regardless of its date.
		consulta.concatenar(" AND NOT EXISTS (SELECT terminoPensao FROM SrhTerminoPensaoModel terminoPensao");
		consulta.concatenar(" \tJOIN terminoPensao.pensionista pensionista WHERE pensionista.idPessoaPublica = pessoaPublica.idPessoaPublica ");
		consulta.concatenar(" ) ");

		consulta.concatenar(" AND NOT EXISTS (SELECT terminoAposentadoria FROM SrhTerminoAposentadoriaModel terminoAposentadoria");
		consulta.concatenar(" \tJOIN terminoAposentadoria.aposentado aposentado WHERE aposentado.idPessoaPublica = pessoaPublica.idPessoaPublica ");
		consulta.concatenar(" ) ");

		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("cpf", cpf);
		consulta.adicionarParametro("ultimoDiaCompetencia", competenciaAtual.getUltimoDiaDoAnoHora23e59());

		return consulta;

	}

	/**
	 * Parses the file again rather than reusing validation results, and applies all lines in one
	 * transaction: any exception on any line rolls back every change and surfaces as
	 * ExceptionBusiness, so one bad line aborts the whole file.
	 */
	public Arquivo processar(AtualizarDadosPagamentoModelView modelView) {

		StringBuilder conteudo = new StringBuilder();

		AtualizarDadosPagamentoResultado resultadoParse = new AtualizarDadosPagamentoParser().parse(modelView);

		try (Conexao conexao = new Conexao(auxSession)) {

			// The report starts with a blank line, followed by the title and entity header.
			conteudo.append("\r\n");
			conteudo.append(montarCabecalho(conexao));

			// This BancoBO is the es.solbetra.business one, not the es.common.business class
			// imported at the top.
			BancoModel banco = new es.solbetra.business.BancoBO(new DaoBase(conexao, auxSession)).getBanco(modelView.getCodBanco());

			SrhCompetenciaModel competenciaAtual = new CompetenciaBO(auxSession, conexao).getCompetenciaAtual();

			conexao.beginTransaction();

			try {

				for (AtualizarDadosPagamentoLinha registro : resultadoParse.getRegistros()) {

					List<SrhPessoaPublicaModel> listPessoaPublica = obterMatriculasAtivas(conexao, registro.getCpf(), competenciaAtual);

					for (SrhPessoaPublicaModel pessoaPublica : listPessoaPublica) {

						// The report row is written before processarFormaPagamento changes the
						// current form, so its "from" columns show the values before the update.
						conteudo.append(montarInfoAtualizacao(pessoaPublica, registro, banco));

						processarFormaPagamento(conexao, pessoaPublica, registro, banco);

					}
				}

				conexao.commitTransaction();

			} catch (Exception excecao) {
				conexao.rollbackTransaction();

				throw new ExceptionBusiness("Erro ao atualizar dados de pagamento. " + excecao.getMessage(), excecao);

			}

		}

		// getBytes() without arguments encodes the report with the platform default charset.
		return new Arquivo("Atualizar_dados_pagamento.csv", conteudo.toString().getBytes());

	}

	/**
	 * Builds the new payment form from the line, with the agency key taken from the line's agency
	 * code and the selected bank, and reconciles it with the person's current form before saving.
	 * Each rule it breaks throws an Exception carrying the line number, which processar turns into
	 * a rollback.
	 */
	private void processarFormaPagamento(Conexao conexao, SrhPessoaPublicaModel pessoaPublica, AtualizarDadosPagamentoLinha registro, BancoModel banco) throws Exception {

		SrhFormaPagPessoaPublicaModel formaPagto = new SrhFormaPagPessoaPublicaModel();
		AgenciaModel.PK pk = new AgenciaModel.PK();
		pk.setCodAgencia(registro.getCodAgencia());
		pk.setCodBanco(banco.getCodBanco());
		AgenciaModel agencia = new AgenciaModel();
		agencia.setPk(pk);

		formaPagto.setAgencia(agencia);

		formaPagto.setNrContaBancaria(registro.getNrContaBancaria());

		// The check digit is only set when the line has a non-empty one.
		if (!TreatNull.getString(registro.getNrContaBancariaDigito()).isEmpty()) {
			formaPagto.setNrContaBancariaDigito(registro.getNrContaBancariaDigito());
		}

		formaPagto.setPessoaPublica(pessoaPublica);
		formaPagto.setTpFormaPagamento(TpFormaPagamentoPessoaPublicaType.getType(registro.getTipoConta()));
		formaPagto.setDtInicioUtilizacao(TreatDate.getDate(registro.getDataInicioVigencia()));
		if (registro.getDataFimVigencia() != null) {
			formaPagto.setDtFimUtilizacao(TreatDate.getDate(registro.getDataFimVigencia()));
		}

		// The new instance is replaced at once by the person's current form, which may be null.
		SrhFormaPagPessoaPublicaModel formaPagtoAtual = new SrhFormaPagPessoaPublicaModel();

		formaPagtoAtual = pessoaPublica.getFormaPagamentoPessoaPublicaAtual();

		if (formaPagtoAtual != null) {

			// Agency code, account, digit and type identical to the current form mean the line
			// changes nothing and is rejected; the bank code is not compared.
			if (comparaFormaPagamento(formaPagtoAtual, formaPagto)) {

				Exception e = new Exception("Linha: " + registro.getNumeroDaLinha() + " [Essa forma de pagamento já está cadastrada.]");

				throw e;
			}

			// An open-ended current form is closed the day before the new start: a new start on
			// the 10th sets the current end to the 9th, and if the current form also started on
			// the 9th the end is not after its start and the line fails.
			if (formaPagtoAtual.getDtFimUtilizacao() == null) {
				// Set data fim de utilização.
				Date dataFinalVigencia = TreatDate.adicionaDiasToDate(formaPagto.getDtInicioUtilizacao(), -1);

				if (formaPagtoAtual.getDtInicioUtilizacao() != null) {

					if (!dataFinalVigencia.after(formaPagtoAtual.getDtInicioUtilizacao())) {

						Exception e = new Exception("Linha: " + registro.getNumeroDaLinha() + " [A data de final de vigência deve ser maior que a data de início de vigência.]");

						throw e;

					} else {

						formaPagtoAtual.setDtFimUtilizacao(dataFinalVigencia);

					}

				} else {

					formaPagtoAtual.setDtFimUtilizacao(dataFinalVigencia);

				}

			}

			// With an end date on the new form, the old and new periods must not intersect before
			// the current form is updated and the new one inserted.
			if (formaPagto.getDtFimUtilizacao() != null) {

				Periodo periodoAtual = new Periodo(formaPagtoAtual.getDtInicioUtilizacao(), formaPagtoAtual.getDtFimUtilizacao());

				Periodo periodo = new Periodo(formaPagto.getDtInicioUtilizacao(), formaPagto.getDtFimUtilizacao());

				if (periodo.intersectaCom(periodoAtual)) {

					Exception e = new Exception("Linha: " + registro.getNumeroDaLinha() + " [O período deve ser diferente do período anterior.]");

					throw e;
				}

				conexao.atualizar(formaPagtoAtual);

				conexao.inserir(formaPagto);

			} else {

				// An open-ended new form needs the current end strictly before the new start; an
				// end just set to the day before always passes, so this only fails when the
				// current form already had an end on or after the new start.
				if (!formaPagtoAtual.getDtFimUtilizacao().before(formaPagto.getDtInicioUtilizacao())) {

					Exception e = new Exception("Linha:" + registro.getNumeroDaLinha() + " [A data de início de vigência deve ser maior que a data final de vigência anterior.]");

					throw e;

				}

				conexao.atualizar(formaPagtoAtual);

				conexao.inserir(formaPagto);

			}

		} else {

			// With no current form there is nothing to close, and the new form is inserted as is.
			formaPagto.setDtInicioUtilizacao(TreatDate.getDate(registro.getDataInicioVigencia()));

			conexao.inserir(formaPagto);

		}

	}

	/**
	 * Equal means same agency code, account, digit and payment type; any difference returns false
	 * at the first mismatch.
	 */
	private Boolean comparaFormaPagamento(SrhFormaPagPessoaPublicaModel formaPagtoAtual, SrhFormaPagPessoaPublicaModel formaPagtoNovo) {

		if (!formaPagtoAtual.getAgencia().getPk().getCodAgencia().equals(formaPagtoNovo.getAgencia().getPk().getCodAgencia())) {
			return false;
		}

		if (!formaPagtoAtual.getNrContaBancaria().equals(formaPagtoNovo.getNrContaBancaria())) {
			return false;
		}

		if (!formaPagtoAtual.getNrContaBancariaDigito().equals(formaPagtoNovo.getNrContaBancariaDigito())) {
			return false;
		}

		if (!formaPagtoAtual.getTpFormaPagamento().equals(formaPagtoNovo.getTpFormaPagamento())) {
			return false;
		}

		return true;
	}

	/**
	 * Report header: a title row and an "entity code - entity name" row, each placed after three
	 * empty columns.
	 */
	private String montarCabecalho(Conexao conexao) {

		StringBuilder conteudo = new StringBuilder();

		conteudo.append("\r\n;;;" + "Atualizar dados Pagamento");

		EntidadeModel entidade = (EntidadeModel) conexao.buscar(EntidadeModel.class, auxSession.getCodEntidade());

		conteudo.append("\r\n;;;" + entidade.getCodEntidade() + " - " + entidade.getNome() + "\r\n\r\n");

		return conteudo.toString();
	}

	/**
	 * 
	 * @param pessoaPublica - Pessoa do quadro
	 * @param registro - Linha do arquivo de atualização de formas de pagamento
	 * @param banco - Banco
	 * @return montar info de atualização para arquivo
	 */
	private String montarInfoAtualizacao(SrhPessoaPublicaModel pessoaPublica, AtualizarDadosPagamentoLinha registro, BancoModel banco) {

		// One block per registration: a CPF and name row, a header row of "from" and "to" columns,
		// then the registration row with the current values followed by the values from the line.
		StringBuilder conteudo = new StringBuilder();

		conteudo.append("\r\n");

		conteudo.append("CPF;");
		conteudo.append(pessoaPublica.getPessoaFisica().getCpfOuCnpjFormatado() + ";");
		conteudo.append("Nome;" + pessoaPublica.getNome() + "\r\n");
		conteudo.append(";;de: Banco;de: Agêcia;de: Conta;de: Dígito;de: Tipo;de: Data Início Vigência;de: Data Final Vigência;");
		conteudo.append(";para: Banco;para: Agência;para: Conta;para: Dígito;para: Tipo;para: Data Início Vigência;para: Data Final Vigência" + "\r\n");
		conteudo.append("Matrícula; " + pessoaPublica.getMatricula() + ";");
		conteudo.append("Matrícula; " + pessoaPublica.getMatricula() + ";");

		// The "from" values come from the current form before processarFormaPagamento changes it;
		// missing agency, account, digit or dates leave empty cells.
		if (pessoaPublica.getFormaPagamentoPessoaPublicaAtual() != null) {

			SrhFormaPagPessoaPublicaModel pf = pessoaPublica.getFormaPagamentoPessoaPublicaAtual();

			if (pf.getAgencia() != null) {
				conteudo.append(pf.getAgencia().getPk().getCodBanco() + ";");
				conteudo.append(pf.getAgencia().getPk().getCodAgencia() + ";");

			} else {
				conteudo.append(";");
				conteudo.append(";");
			}

			if (!TreatNull.getString(pf.getNrContaBancaria()).isEmpty()) {

				conteudo.append(pf.getNrContaBancaria() + ";");
			} else {
				conteudo.append(";");
			}

			if (!TreatNull.getString(pf.getNrContaBancariaDigito()).isEmpty()) {

				conteudo.append(pf.getNrContaBancariaDigito() + ";");
			} else {
				conteudo.append(";");
			}

			conteudo.append(pf.getTpFormaPagamento().getDescription() + ";");

			if (pf.getDtInicioUtilizacao() != null) {

				// Dates are written with Date.toString, while the "to" dates are written as the
				// text read from the file.
				conteudo.append(pf.getDtInicioUtilizacao() + ";");
			} else {
				conteudo.append(";");
			}

			if (pf.getDtFimUtilizacao() != null) {
				conteudo.append(pf.getDtFimUtilizacao() + ";");
			} else {
				conteudo.append(";");
			}

		} else {
			conteudo.append(";");
			conteudo.append(";");
			conteudo.append(";");
			conteudo.append(";");
			conteudo.append(";");
			conteudo.append(";");
		}
		// Extra empty column separating the "from" values from the "to" values, matching the
		// double separator in the header row.
		conteudo.append(";");

		conteudo.append(banco.getCodBanco() + ";");
		conteudo.append(registro.getCodAgencia() + ";");
		conteudo.append(registro.getNrContaBancaria() + ";");
		conteudo.append(registro.getNrContaBancariaDigito() + ";");
		// The type description is looked up from the line's account type code, which validation
		// already checked.
		conteudo.append(TpFormaPagamentoPessoaPublicaType.getType(registro.getTipoConta()).getDescription() + ";");
		conteudo.append(registro.getDataInicioVigencia() + ";");
		conteudo.append(registro.getDataFimVigencia() + "\r\n");

		return conteudo.toString() + "\r\n";
	}

	/**
	 * Lists the payment groups of the session entity as options valued by group id and labelled by
	 * name, in the order the query returns them.
	 */
	private List<OpcaoParaSelect> carregarOpcoesGruposPagamento() {

		List<OpcaoParaSelect> opcoesGruposPagamento = new ArrayList<OpcaoParaSelect>();

		ConsultaComParametros consulta = new ConsultaComParametros(SrhGrupoPagamentoModel.class);

		consulta.concatenar(" SELECT ");
		consulta.concatenar("   grupoPagamento ");
		consulta.concatenar(" FROM ");
		consulta.concatenar("   SrhGrupoPagamentoModel grupoPagamento ");
		consulta.concatenar("     JOIN grupoPagamento.entidade entidade");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("   entidade.codEntidade = :codEntidade");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());

		try (Conexao conexao = new Conexao(auxSession)) {

			List<SrhGrupoPagamentoModel> listSrhGrupoPagamento = conexao.buscar(consulta);

			for (SrhGrupoPagamentoModel grupo : listSrhGrupoPagamento) {

				opcoesGruposPagamento.add(new OpcaoParaSelect(grupo.getIdGrupoPagamento(), grupo.getNomeGrupoPagamento()));

			}
		}

		return opcoesGruposPagamento;

	}

	/**
	 * Same pattern as the upload: validate, and start the validity-date task on a new thread only
	 * when there is no error.
	 */
	public EsMensagens atualizarDataInicioFinalVigencia(AtualizarDadosPagamentoModelView modelView) {

		if (modelView == null) {

			modelView = new AtualizarDadosPagamentoModelView();
		}

		modelView.setEsMensagens(validarDataInicioFinalVigencia(modelView));

		if (!modelView.getEsMensagens().contemErro()) {

			AtualizarDadosPagamentoDataVigenciaInicioFinalTarefa tarefa = new AtualizarDadosPagamentoDataVigenciaInicioFinalTarefa(modelView);

			GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);

			gerenciador.executaTarefaEmNovaThread();
		}

		return modelView.getEsMensagens();

	}

	/**
	 * The validity date is always required; type NAO_ENUMERADO is an error, DATA_UNICA also needs
	 * dataAtualizacao, and any other type, or a null type, adds nothing.
	 */
	private EsMensagens validarDataInicioFinalVigencia(AtualizarDadosPagamentoModelView modelView) {

		EsMensagens esMensagens = modelView.getEsMensagens();

		if (modelView.getDataInicioFimVigencia() == null) {
			esMensagens.adicionarNovoErroNaoNulo("[Atualizar] Data de vigência");
		}

		if (TpDataBaseAtualizacaoDataVigenciaType.NAO_ENUMERADO.equals(modelView.getTipoDataBase())) {
			esMensagens.adicionarNovoErroNaoNulo("[Data base] Tipo");
		}

		else if (TpDataBaseAtualizacaoDataVigenciaType.DATA_UNICA.equals(modelView.getTipoDataBase())) {

			if (modelView.getDataAtualizacao() == null) {

				esMensagens.adicionarNovoErroNaoNulo("[Data base] Data única");

			}
		}

		return esMensagens;

	}

	/**
	 * Runs synchronously and returns the file produced by ProcessarAtualizarDataVigencia.
	 */
	public Arquivo atualizarDataVigencia(AtualizarDadosPagamentoModelView modelView) {
		ProcessarAtualizarDataVigencia processar = new ProcessarAtualizarDataVigencia(auxSession);
		return processar.processar(modelView);

	}

}
