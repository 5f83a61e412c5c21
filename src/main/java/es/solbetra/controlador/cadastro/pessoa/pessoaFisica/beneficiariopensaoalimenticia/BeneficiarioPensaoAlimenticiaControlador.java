/*
 * Manages alimony beneficiary records (pensão alimentícia) and the calculation formulas attached
 * to them. It lists records, loads them into read-only forms, validates and saves inserts and
 * updates, and deletes records and formulas. It also builds the select options for banks,
 * agencies, entities and functions, and hands a responsible person's code to the eSocial sender.
 * The only state shared between calls is the session; the methods open their own Conexao in
 * try-with-resources, wrap it in DaoBase, BO or DAO objects, and report problems through the
 * form's EsMensagens instead of throwing. Saving a beneficiary runs in two phases: validation on
 * one connection, then the write on a second connection inside a transaction.
 */
package es.solbetra.controlador.cadastro.pessoa.pessoaFisica.beneficiariopensaoalimenticia;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.business.MesType;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Competencia;
import es.brucutu.model.Periodo;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.BancoBO;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.sgpm.model.AgenciaModel;
import es.model.sgpm.model.BancoModel;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.business.beneficiariopensao.BeneficiarioPensaoAlimenticiaBO;
import es.solbetra.business.beneficiariopensao.BuscaBeneficiarioPensaoDAO;
import es.solbetra.business.calculo.CalculoBO;
import es.solbetra.business.calculo.function.FormulaValidator;
import es.solbetra.business.calculo.function.type.TpFunctionType;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.pessoa.esocial.EsocialEnviarPessoaPublicaPorCodPessoa;
import es.solbetra.business.pessoa.pessoafisica.SrhPessoaFisicaBO;
import es.solbetra.controlador.tabelas.agenciabancaria.bo.AgenciaBancariaDAO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhFormBenefPensaoAlimentModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import es.solbetra.types.TipoEntidadeBeneficiarioPensaoAlimenticiaType;
import es.solbetra.types.TpFormaPagamentoPessoaPublicaType;
import es.solbetra.types.TpGrauParentescoDirfType;
import es.solbetra.types.TpLimitePagPensaoAlimenticiaType;

import java.util.ArrayList;
import java.util.List;

import org.displaytag.util.DisplayTagPagination;

/**
 * Holds no connection or cached data between calls, so one instance can serve several requests of
 * the same session.
 */
public class BeneficiarioPensaoAlimenticiaControlador {
	/**
	 * Passed to every Conexao, DaoBase, DAO and BO created here, so every lookup and write runs
	 * under this session.
	 */
	private AuxSessionModel auxSession;

	public BeneficiarioPensaoAlimenticiaControlador(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * A null listagem is replaced by an empty one, which then serves as the search filter. The DAO
	 * reads the filter fields and the pagination from it, and the results and the month and
	 * limit-type options are written back into the same object.
	 */
	public BeneficiarioPensaoAlimenticiaListagem listar(BeneficiarioPensaoAlimenticiaListagem listagem, DisplayTagPagination pagination) {
		if (listagem == null) {
			listagem = new BeneficiarioPensaoAlimenticiaListagem();
		}
		BuscaBeneficiarioPensaoDAO beneficiarioPensaoDAO = new BuscaBeneficiarioPensaoDAO(auxSession);

		listagem.setBeneficiarios(beneficiarioPensaoDAO.obterListaDeBeneficiariosPensaoAlimenticia(listagem, pagination));

		listagem.setOpcoesMes(MesType.getOpcoes());

		listagem.setOpcoesTpLimitePagPensaoAlimenticia(TpLimitePagPensaoAlimenticiaType.getOpcoes());

		return listagem;
	}

	/**
	 * Only the id is read from the incoming form. The form is then rebuilt from the stored model,
	 * so any other values the caller set are discarded, and the result is marked read-only. Agency
	 * options depend on the stored bank code, and entity options depend on the stored responsible
	 * person.
	 */
	public BeneficiarioPensaoAlimenticiaFormulario editar(BeneficiarioPensaoAlimenticiaFormulario formulario) {
		try (Conexao conexao = new Conexao(auxSession)) {
			// busca o model pela chave
			SrhBeneficiarioPensaoAlimenticiaModel beneficiarioPensaoAlimenticiaModel = conexao.buscar(SrhBeneficiarioPensaoAlimenticiaModel.class,
					formulario.getIdBeneficiarioPensaoAlimenticia());
			// converte o model para a visão
			formulario = new BeneficiarioPensaoAlimenticiaFormulario(beneficiarioPensaoAlimenticiaModel);
			// converte as fórmulas da model para as fórmulas da visão
			formulario.setFormulas(converterFormulasModelParaView(beneficiarioPensaoAlimenticiaModel.getFormulas()));
			// transforma em apenas leitura
			formulario.setReadOnly(true);
			// carrega as opções de bancos
			formulario.setOpcoesBancos(obterOpcoesBancos());
			// carrega as opções de agencia
			formulario.setOpcoesAgencia(obterOpcoesAgencia(formulario.getCodBanco()));

			// carrega as opções de entidade
			List<OpcaoParaSelect> opcoesEntidades = obterOpcoesEntidade(formulario.getCodResponsavel());
			// The entity type can be changed only when the responsible person has two or more
			// entities. With one entity or none, the selector stays locked.
			if (opcoesEntidades.size() > 1) {
				formulario.setPermiteAlterarTipoEntidade(true);
			} else {
				formulario.setPermiteAlterarTipoEntidade(false);
			}

			formulario.setOpcoesEntidades(opcoesEntidades);

		}
		return formulario;
	}

	/**
	 * A null bank code returns an empty list without opening a connection. Otherwise each agency
	 * of the bank becomes an option whose value is the agency code and whose label is "code - name
	 * - city", for example "123 - Centro - Vitória".
	 */
	private List<OpcaoParaSelect> obterOpcoesAgencia(Integer codBanco) {

		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		if (codBanco == null) {
			return opcoes;
		}

		try (Conexao conexao = new Conexao(auxSession)) {

			// CARREGA AGENCIA
			List<AgenciaModel> agencias = new AgenciaBancariaDAO(new DaoBase(conexao, auxSession)).getAgenciasByCodigoDoBanco(codBanco);
			// A null or empty result from the DAO leaves the list empty, so the agency select
			// shows no entries.
			if (agencias != null && agencias.size() > 0) {
				for (AgenciaModel agc : agencias) {
					opcoes.add(new OpcaoParaSelect(agc.getPk().getCodAgencia(), (agc.getPk().getCodAgencia() + " - " + agc.getNome() + " - " + agc.getCidade())));
				}
			}
		}
		return opcoes;

	}

	/**
	 * Wraps each stored formula in a form row, keeping the model's order. The list is iterated
	 * directly, so it must not be null; an empty list gives an empty listing.
	 */
	private BeneficiarioPensaoAlimenticiaFormulaListagem converterFormulasModelParaView(List<SrhFormBenefPensaoAlimentModel> formulas) {
		List<BeneficiarioPensaoAlimenticiaFormulaFormulario> list = new ArrayList<BeneficiarioPensaoAlimenticiaFormulaFormulario>();
		for (SrhFormBenefPensaoAlimentModel formula : formulas) {
			list.add(new BeneficiarioPensaoAlimenticiaFormulaFormulario(formula));
		}
		return new BeneficiarioPensaoAlimenticiaFormulaListagem(list);
	}

	/**
	 * Checks the three people independently, so a single save can report up to three CPF errors at
	 * once. All three arguments are dereferenced, so callers pass them only after the code-based
	 * lookups.
	 */
	private EsMensagens validacoes(SrhPessoaFisicaModel responsavel, SrhPessoaFisicaModel beneficiario, SrhPessoaFisicaModel credor) {
		EsMensagens validacoes = new EsMensagens();

		if (!responsavel.isPossuiCpf()) {
			validacoes.adicionarNovoErro("Responsável é obrigatório ter CPF no cadastro de pessoa.");
		}
		if (!beneficiario.isPossuiCpf()) {
			validacoes.adicionarNovoErro("Beneficiário é obrigatório ter CPF no cadastro de pessoa.");
		}

		if (!credor.isPossuiCpf()) {
			validacoes.adicionarNovoErro("Credor é obrigatório ter CPF no cadastro de pessoa.");
		}

		return validacoes;
	}

	/**
	 * Turns the ExceptionBusiness thrown by the calculation check into an error message. The check
	 * can then be merged with the field validations instead of ending the save.
	 */
	private EsMensagens validarCalculoMensalExecutadoENaoHomologado(Conexao conexao) {
		EsMensagens validacao = new EsMensagens();
		try {
			new CalculoBO(new DaoBase(conexao.getEntityManager(), auxSession)).checkCalculoMensalExecutadoENaoHomologado();
		} catch (ExceptionBusiness erro) {
			validacao.adicionarNovoErro(erro.getMessage());
		}
		return validacao;
	}

	/**
	 * Valida se já existe cadastro do mesmo Responsavel e Beneficiario que conflite com o informado.
	 */
	private EsMensagens validarResponsavelBeneficiario(BeneficiarioPensaoAlimenticiaFormulario formulario, Conexao conexao) {
		// Loads every record with the same responsible and beneficiary codes and stops at the
		// first conflict, so at most one conflict message is added. An age-limited record
		// conflicts with any other record of the pair. Competence-limited records conflict only
		// when their date ranges overlap.
		EsMensagens validacoes = new EsMensagens();
		List<SrhBeneficiarioPensaoAlimenticiaModel> listaResponsavelBeneficiario = new BeneficiarioPensaoAlimenticiaBO(new DaoBase(conexao.getEntityManager(),
				auxSession)).buscarBeneficiarioPensaoAlimenticia(formulario.getCodResponsavel(), formulario.getCodBeneficiario());
		for (SrhBeneficiarioPensaoAlimenticiaModel responsavelBeneficiario : listaResponsavelBeneficiario) {
			// On an update the form carries the stored id, and the record being edited must not be
			// counted as a conflict with itself.
			if (formulario.getIdBeneficiarioPensaoAlimenticia() != null
					&& formulario.getIdBeneficiarioPensaoAlimenticia().equals(responsavelBeneficiario.getIdBenefPensaoAlimenticia())) {
				// CASO SEJA UPDATE. Ignora o proprio registro
				continue;
			}

			// A new age-limited record cannot share the pair with any other record, whatever that
			// record's period is.
			if (formulario.getTpLimitePagPensaoAlimenticia().equals(TpLimitePagPensaoAlimenticiaType.POR_IDADE)) {
				validacoes.adicionarNovoErro("Beneficiario já cadastrado na base, não é possível criar um novo cadastro por Idade.");
				break;
			} else if (responsavelBeneficiario.getTpLimitePag().equals(TpLimitePagPensaoAlimenticiaType.POR_IDADE)) {
				validacoes.adicionarNovoErro("Beneficiario já cadastrado com periodo definido por Idade.");
				break;
			} else {
				// The stored range runs from the first day of the start competence to the last day
				// of the limit competence. For example, 01/2020 to 12/2020 becomes 2020-01-01 to
				// 2020-12-31.
				Periodo periodoSalvo = new Periodo(responsavelBeneficiario.getCompetenciaInicio().getPrimeiroDia(), responsavelBeneficiario.getCompetenciaLimitePag()
						.getUltimoDia());
				Competencia competenciaInicial = new Competencia(formulario.getAnoInicio(), formulario.getMesInicio().getValue());
				Competencia competenciaFinal = new Competencia(formulario.getAnoFim(), formulario.getMesFim().getValue());
				// The new range is built the same way from the form's years and the getValue() of
				// the months.
				Periodo novoPeriodo = new Periodo(competenciaInicial.getPrimeiroDia(), competenciaFinal.getUltimoDia());

				// For example, a new range of 06/2020 to 03/2021 overlaps a stored range of
				// 01/2020 to 12/2020, which produces the error.
				if (novoPeriodo.intersectaCom(periodoSalvo)) {
					validacoes.adicionarNovoErro("Período informado conflita com outro período já cadastrado.");
					break;

				}
			}

		}
		return validacoes;
	}

	/**
	 * Runs validations first and writes only if none of them produced a warning or error. The
	 * success or failure message of the write is appended to the form's own EsMensagens, and the
	 * form is returned in every case.
	 */
	public BeneficiarioPensaoAlimenticiaFormulario inserirOuAlterar(BeneficiarioPensaoAlimenticiaFormulario formulario) {
		EsMensagens validacoes = new EsMensagens();
		SrhPessoaFisicaModel responsavel = null;
		SrhPessoaFisicaModel beneficiario = null;
		SrhPessoaFisicaModel credor = null;
		try (Conexao conexao = new Conexao(auxSession)) {
			// VALIDAÇÃO DE CALCULO
			validacoes.adicionar(validarCalculoMensalExecutadoENaoHomologado(conexao));
			// VALIDAÇÕES DE CAMPOS
			validacoes.adicionar(validarDadosBasicos(conexao, formulario));
			// This early return is required. The steps that follow look people up by codes that
			// may be null here, and they compare limit types and periods that validarDadosBasicos
			// has not yet confirmed.
			if (validacoes.contemAvisoOuErro()) {
				formulario.setEsMensagens(validacoes);
				return formulario;
			}
			// The three people are loaded on the validation connection and kept in local
			// variables, then reused on the write connection when the model is built.
			SrhPessoaFisicaBO srhPessoaFisicaBO = new SrhPessoaFisicaBO(new DaoBase(conexao.getEntityManager(), auxSession));
			responsavel = srhPessoaFisicaBO.getPessoaFisicaByCodigo(formulario.getCodResponsavel());
			beneficiario = srhPessoaFisicaBO.getPessoaFisicaByCodigo(formulario.getCodBeneficiario());
			credor = srhPessoaFisicaBO.getPessoaFisicaByCodigo(formulario.getCodCredor());
			// confere os campos na pessoa física
			validacoes.adicionar(validacoes(responsavel, beneficiario, credor));
			// confere se os dados sendo alterados já não existem
			validacoes.adicionar(validarResponsavelBeneficiario(formulario, conexao));
			// Validação de dados bancários
			validacoes.adicionar(validarFormaPagamento(formulario));

		}

		// This check runs after the validation connection has been closed. Messages from the CPF,
		// duplicate and payment checks are handled here.
		if (validacoes.contemAvisoOuErro()) {
			formulario.setEsMensagens(validacoes);
			return formulario;
		}

		// CASO OK, gravar o novo registro
		try (Conexao conexaoGravacao = new Conexao(auxSession)) {
			// The start month is passed to CompetenciaBO as the enum ordinal, together with the
			// start year.
			SrhCompetenciaModel competenciaInicial = new CompetenciaBO(auxSession, conexaoGravacao).getCompetencia(formulario.getMesInicio().ordinal(), formulario
					.getAnoInicio().intValue());
			// The model is built before the transaction starts. If setCompetenciaLimite has to
			// create the limit competence, that creation is committed on its own connection,
			// independently of this save.
			SrhBeneficiarioPensaoAlimenticiaModel model = converterModelViewEmModel(conexaoGravacao, formulario, competenciaInicial, responsavel, beneficiario, credor);
			// abre a transacao pois vai salvar o registro
			conexaoGravacao.beginTransaction();
			try {
				// A null id means a new record; otherwise the stored record with that id is
				// updated from the rebuilt model.
				if (formulario.getIdBeneficiarioPensaoAlimenticia() == null) {
					// insere
					conexaoGravacao.inserir(model);
					formulario.getEsMensagens().adicionarNovoSucessoInsercao();
				} else {
					// atualiza
					conexaoGravacao.atualizar(model);
					formulario.getEsMensagens().adicionarNovoSucessoAtualizacao();
				}
				conexaoGravacao.commitTransaction();
			} catch (Exception erro) {
				// Any failure during insert, update or commit rolls back and becomes an error
				// message on the form, so the caller receives the form instead of an exception.
				conexaoGravacao.rollbackTransaction();
				erro.printStackTrace();
				formulario.getEsMensagens().adicionarNovoErro("Erro ao tentar gravar registro: " + erro.getMessage());
			}
		}

		return formulario;
	}

	/**
	 * Collects one message for each missing required field, so all problems appear at once.
	 * getTpLimitePagPensaoAlimenticia() is dereferenced without a null check, so the form must
	 * always carry a limit type.
	 */
	private EsMensagens validarDadosBasicos(Conexao conexao, BeneficiarioPensaoAlimenticiaFormulario formulario) {
		EsMensagens esMensagens = new EsMensagens();

		if (formulario.getCodResponsavel() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Responsável");
		}

		// A missing entity type is reported on its own. The entity code is checked only when the
		// type is ENTIDADE_ESPECIFICA, and there a null code, 0 or a negative value is rejected.
		if (formulario.getTipoEntidade() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Entidade vinculada");
		} else if (TipoEntidadeBeneficiarioPensaoAlimenticiaType.ENTIDADE_ESPECIFICA.equals(formulario.getTipoEntidade())
				&& (formulario.getCodEntidade() == null || formulario.getCodEntidade().intValue() <= 0)) {
			esMensagens.adicionarNovoErroNaoNulo("Entidade");
		}
		if (formulario.getCodBeneficiario() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Beneficiário");
		}
		if (formulario.getCodCredor() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Credor");
		}
		if (formulario.getTpFormaPagamento() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Espécie");
		}
		if (formulario.getTpGrauParentescoDirf() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Grau de parentesco");
		}
		// validações
		// competencia inicio
		if ((formulario.getMesInicio() == null) || (formulario.getAnoInicio() == null)) {
			esMensagens.adicionarNovoErroNaoNulo("Competência Início");
		}
		// competencia final
		if (TpLimitePagPensaoAlimenticiaType.NAO_ENUMERADO.equals((TpLimitePagPensaoAlimenticiaType.valueOf(formulario.getTpLimitePagPensaoAlimenticia().toString())))) {
			esMensagens.adicionarNovoErro("Limite para pagamento do benefício é obrigatório");
		}
		// A competence-based limit needs both month and year, and that competence must already
		// exist; the lookup uses the month's getValue().
		if (TpLimitePagPensaoAlimenticiaType.POR_COMPETENCIA.equals((TpLimitePagPensaoAlimenticiaType.valueOf(formulario.getTpLimitePagPensaoAlimenticia().toString())))) {
			if ((formulario.getMesFim() == null) || (formulario.getAnoFim() == null)) {
				esMensagens.adicionarNovoErroNaoNulo("Data Limite por Competência para pagamento");
			} else {
				// VALIDAR SE EXISTE A COMPETENCIA LIMITE INFORMADA
				SrhCompetenciaModel competencia = new CompetenciaBO(auxSession, conexao).getCompetencia(formulario.getMesFim().getValue(), formulario.getAnoFim()
						.intValue());
				if (competencia == null) {
					esMensagens.adicionarNovoErro("Data Limite por Competência: Competência inválida");
				}

			}
		}
		// An age-based limit needs a positive age. For example, 0 or null is rejected and 21 is
		// accepted.
		if (TpLimitePagPensaoAlimenticiaType.POR_IDADE.equals((TpLimitePagPensaoAlimenticiaType.valueOf(formulario.getTpLimitePagPensaoAlimenticia().toString())))) {
			if (formulario.getIdadeLimite() == null || formulario.getIdadeLimite() <= 0) {
				esMensagens.adicionarNovoErro("Idade limite - É obrigatório informar uma idade limite, maior que zero");
			}
		}

		return esMensagens;
	}

	/**
	 * Valida os dados Bancarios
	 */
	private EsMensagens validarFormaPagamento(BeneficiarioPensaoAlimenticiaFormulario formulario) {
		// Bank data is required only for the four account-based payment types. Other types, and a
		// null type, add no messages here.
		EsMensagens esMensagens = new EsMensagens();
		if (formulario.getTpFormaPagamento() != null) {
			if (TpFormaPagamentoPessoaPublicaType.CONTA_CORRENTE.equals(formulario.getTpFormaPagamento())
					|| TpFormaPagamentoPessoaPublicaType.CONTA_ELETRONICA.equals(formulario.getTpFormaPagamento())
					|| TpFormaPagamentoPessoaPublicaType.CONTA_POUPANCA.equals(formulario.getTpFormaPagamento())
					|| TpFormaPagamentoPessoaPublicaType.CONTA_SALARIO.equals(formulario.getTpFormaPagamento())) {
				// SE O PAGAMENTO FOR EM CONTA, TODOS OS DADOS DA CONTA SAO NECESSARIOS
				if (formulario.getCodBanco() == null) {
					esMensagens.adicionarNovoErroNaoVazio("Banco");
				}
				if (formulario.getCodAgencia() == null) {
					esMensagens.adicionarNovoErroNaoVazio("Agência");
				}
				// An empty account number counts as missing, just like null.
				if (formulario.getNrContaBancaria() == null || "".equals(formulario.getNrContaBancaria())) {
					esMensagens.adicionarNovoErroNaoVazio("Conta");
				}
				if (formulario.getNrContaBancariaDigito() == null) {
					esMensagens.adicionarNovoErroNaoVazio("Dígito");
				}
			}
		}
		return esMensagens;

	}

	/**
	 * Converte a visão em model
	 */
	private SrhBeneficiarioPensaoAlimenticiaModel converterModelViewEmModel(Conexao conexao, BeneficiarioPensaoAlimenticiaFormulario formulario,
			SrhCompetenciaModel competenciaInicial, SrhPessoaFisicaModel responsavel, SrhPessoaFisicaModel beneficiario, SrhPessoaFisicaModel credor) {

		// The model is built from scratch instead of loaded, so on an update only the fields set
		// here carry form values. The form's id decides whether the write is an insert or an
		// update.
		SrhBeneficiarioPensaoAlimenticiaModel srhBeneficiarioPensaoAlimenticia = new SrhBeneficiarioPensaoAlimenticiaModel();
		srhBeneficiarioPensaoAlimenticia.setIdBenefPensaoAlimenticia(formulario.getIdBeneficiarioPensaoAlimenticia());
		srhBeneficiarioPensaoAlimenticia.setCompetenciaInicio(competenciaInicial);

		srhBeneficiarioPensaoAlimenticia.setResponsavel(responsavel);
		srhBeneficiarioPensaoAlimenticia.setPessoa(beneficiario);
		srhBeneficiarioPensaoAlimenticia.setCredor(credor);
		// The limit type is converted through its string name, so the form's value must match a
		// constant of TpLimitePagPensaoAlimenticiaType.
		srhBeneficiarioPensaoAlimenticia.setTpLimitePag(TpLimitePagPensaoAlimenticiaType.valueOf(formulario.getTpLimitePagPensaoAlimenticia().toString()));
		// POR COMPETENCIA
		if (TpLimitePagPensaoAlimenticiaType.POR_COMPETENCIA.equals(srhBeneficiarioPensaoAlimenticia.getTpLimitePag())) {
			// The limit competence is looked up, or created, on a separate connection. If creation
			// fails, it comes back null and the model gets a null limit.
			SrhCompetenciaModel competenciaFinal = setCompetenciaLimite(formulario.getMesFim().ordinal(), formulario.getAnoFim());
			srhBeneficiarioPensaoAlimenticia.setCompetenciaLimitePag(competenciaFinal);
		} else if (TpLimitePagPensaoAlimenticiaType.POR_IDADE.equals(srhBeneficiarioPensaoAlimenticia.getTpLimitePag())) {
			// POR IDADE
			srhBeneficiarioPensaoAlimenticia.setIdadeLimite(formulario.getIdadeLimite());
		}

		// The kinship degree is converted by name in the same way; validarDadosBasicos has already
		// rejected a null value.
		srhBeneficiarioPensaoAlimenticia.setTpGrauParentesco(TpGrauParentescoDirfType.valueOf(formulario.getTpGrauParentescoDirf().toString()));

		if (formulario.getTpFormaPagamento() != null) {
			srhBeneficiarioPensaoAlimenticia.setTpFormaPagamento(formulario.getTpFormaPagamento());
		}
		// The payment type is dereferenced here without a null check, which relies on the earlier
		// validation. Cheque, cash and payment-order types clear the agency, account number and
		// digit so stale bank data is not kept.
		if ((formulario.getTpFormaPagamento().equals(TpFormaPagamentoPessoaPublicaType.CHEQUE_PREFEITURA)) || 
				(formulario.getTpFormaPagamento().equals(TpFormaPagamentoPessoaPublicaType.CAIXA)) ||
				(formulario.getTpFormaPagamento().equals(TpFormaPagamentoPessoaPublicaType.ORDEM_DE_PAGAMENTO))){
			//APAGA OS DADOS BANCARIOS CASO MUDE no Enum
			srhBeneficiarioPensaoAlimenticia.setAgencia(null);
			srhBeneficiarioPensaoAlimenticia.setNrContaBancaria(null);
			srhBeneficiarioPensaoAlimenticia.setNrContaBancariaDigito(null);
		} else {
			// Preenche os dados da conta
			if (formulario.getCodBanco() != null) {
				BancoModel banco = new BancoModel();
				banco.setCodBanco(formulario.getCodBanco());
				if (formulario.getCodAgencia() != null) {
					AgenciaModel.PK pk = new AgenciaModel.PK();
					pk.setCodAgencia(formulario.getCodAgencia());
					pk.setCodBanco(formulario.getCodBanco());

					AgenciaModel agencia = new AgenciaModel();
					agencia.setPk(pk);
					agencia.setBanco(banco);
					srhBeneficiarioPensaoAlimenticia.setAgencia(agencia);
					// An empty account number is not copied, so the model keeps its default for
					// that field.
					if (formulario.getNrContaBancaria() != null && !"".equals(formulario.getNrContaBancaria())) {
						srhBeneficiarioPensaoAlimenticia.setNrContaBancaria(formulario.getNrContaBancaria());
					}
					if (formulario.getNrContaBancariaDigito() != null) {
						srhBeneficiarioPensaoAlimenticia.setNrContaBancariaDigito(formulario.getNrContaBancariaDigito().toString());
					}
				}
			}

		}

		// Entidade
		srhBeneficiarioPensaoAlimenticia.setTipoEntidade(formulario.getTipoEntidade());
		// TODAS_ENTIDADE stores no entity. For any other type, a positive code loads the entity
		// and anything else leaves it null.
		if (TipoEntidadeBeneficiarioPensaoAlimenticiaType.TODAS_ENTIDADE.equals(formulario.getTipoEntidade())) {
			// NENHUMA ENTIDADE
			srhBeneficiarioPensaoAlimenticia.setEntidade(null);
		} else if (formulario.getCodEntidade() != null && formulario.getCodEntidade() > 0) {
			// ENTIDADE
			EntidadeModel entidade = conexao.buscar(EntidadeModel.class, formulario.getCodEntidade());
			srhBeneficiarioPensaoAlimenticia.setEntidade(entidade);
		} else {
			// CASO NENHUM DADO TENHA SIDO SETADA
			srhBeneficiarioPensaoAlimenticia.setEntidade(null);
		}

		return srhBeneficiarioPensaoAlimenticia;
	}

	/**
	 * The BO's returned messages replace the form's messages entirely, so the caller reads the
	 * outcome of the delete from them.
	 */
	public BeneficiarioPensaoAlimenticiaFormulario excluir(BeneficiarioPensaoAlimenticiaFormulario parametrosDaTela) {
		try (Conexao conexao = new Conexao(auxSession)) {
			parametrosDaTela.setEsMensagens(new BeneficiarioPensaoAlimenticiaBO(new DaoBase(conexao.getEntityManager(), auxSession)).excluir(parametrosDaTela
					.getIdBeneficiarioPensaoAlimenticia()));

			return parametrosDaTela;
		}
	}

	/**
	 * Prepares a blank or partially filled form with entity and bank options. Agency options are
	 * not loaded here; they come from obterOpcoesAgencia once a bank is known.
	 */
	public BeneficiarioPensaoAlimenticiaFormulario carregarParametrosTela(BeneficiarioPensaoAlimenticiaFormulario parametrosDaTela) {
		if (parametrosDaTela == null) {
			parametrosDaTela = new BeneficiarioPensaoAlimenticiaFormulario();
		}

		List<OpcaoParaSelect> opcoesEntidades = obterOpcoesEntidade(parametrosDaTela.getCodResponsavel());
		if (opcoesEntidades.size() > 1) {
			// Pode alterar o Tipo da entidade, caso tenha mais de uma entidade
			// para listar
			parametrosDaTela.setPermiteAlterarTipoEntidade(true);
		} else {
			parametrosDaTela.setPermiteAlterarTipoEntidade(false);
		}
		parametrosDaTela.setOpcoesEntidades(opcoesEntidades);
		parametrosDaTela.setOpcoesBancos(obterOpcoesBancos());

		return parametrosDaTela;
	}

	/**
	 * Obtem as Entidades do Responsavel, ordenadas pelo código.
	 */
	private List<OpcaoParaSelect> obterOpcoesEntidade(Integer codResponnsavel) {
		// The DAO uses its own connection from the session. A null code is passed through
		// unchanged.
		List<EntidadeModel> listEntidade = new BuscaBeneficiarioPensaoDAO(auxSession).obterEntidadesSRH(codResponnsavel);
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();

		if (listEntidade != null && listEntidade.size() > 0) {
			// Sorting uses the property name "codEntidade", and each label reads "code - name",
			// for example "2 - Câmara".
			for (EntidadeModel entidade : Ordenador.ordenarAsc(listEntidade, "codEntidade")) {
				opcoes.add(new OpcaoParaSelect(entidade.getCodEntidade(), (entidade.getCodEntidade() + " - " + entidade.getNome())));
			}
		} else {
			return opcoes;
		}
		return opcoes;
	}

	/**
	 * Obtem os Bancos.
	 */
	private List<OpcaoParaSelect> obterOpcoesBancos() {
		// Opens a dedicated connection just for the bank list. Options keep getAllBancos order,
		// and labels read "code - corporate name".
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		try (Conexao conexao = new Conexao(auxSession)) {
			BancoBO bbo = new BancoBO(new DaoBase(conexao, auxSession));
			List<BancoModel> listBancoModel = bbo.getAllBancos();
			if (listBancoModel != null && listBancoModel.size() > 0) {
				for (BancoModel banco : listBancoModel) {
					opcoes.add(new OpcaoParaSelect(banco.getCodBanco(), (banco.getCodBanco() + " - " + banco.getRazaoSocial())));
				}
			}
		}
		return opcoes;
	}

	/**
	 * When the form already carries warnings or errors, the beneficiary is not reloaded, so the
	 * user's input stays on screen; only the function options are refreshed. Otherwise an existing
	 * formula is loaded together with its beneficiary, or, for a new formula, only the beneficiary
	 * is loaded.
	 */
	public BeneficiarioPensaoAlimenticiaFormulaFormulario carregarParametrosTelaFormula(BeneficiarioPensaoAlimenticiaFormulaFormulario parametrosDaTela) {
		try (Conexao conexao = new Conexao(auxSession)) {
			// LÊ O BENEFICIARIO
			SrhBeneficiarioPensaoAlimenticiaModel srhBeneficiarioPensaoAlimenticia = null;
			// Caso não tenha erros na validação
			if (!parametrosDaTela.getEsMensagens().contemAvisoOuErro()) {
				if (parametrosDaTela.getIdFormBenefPensaoAliment() != null) {
					// Se for Alterar a Formula
					SrhFormBenefPensaoAlimentModel srhFormBenefPensaoAliment = conexao.buscar(SrhFormBenefPensaoAlimentModel.class, parametrosDaTela
							.getIdFormBenefPensaoAliment());
					srhBeneficiarioPensaoAlimenticia = srhFormBenefPensaoAliment.getBeneficiario();
					// SETA OS DADOS DO MODELO
					parametrosDaTela.setFormula(srhFormBenefPensaoAliment.getFormula());
					parametrosDaTela.setTpCalculo(srhFormBenefPensaoAliment.getTpCalculo());
				} else {
					// For a new formula the incoming form is replaced by an empty one, which
					// discards its fields and messages. The beneficiary id is restored just below
					// from the loaded model.
					srhBeneficiarioPensaoAlimenticia = conexao.buscar(SrhBeneficiarioPensaoAlimenticiaModel.class, parametrosDaTela.getIdBeneficiarioPensaoAlimenticia());
					parametrosDaTela = new BeneficiarioPensaoAlimenticiaFormulaFormulario();
				}

				// Seta o Beneficiario (Somente para mostrar o nome na visão)
				parametrosDaTela.setIdBeneficiarioPensaoAlimenticia(srhBeneficiarioPensaoAlimenticia.getIdBenefPensaoAlimenticia());
				parametrosDaTela.setNomeBeneficiario(srhBeneficiarioPensaoAlimenticia.getPessoa().getNome());
			}
			// The function options are rebuilt on every call and sorted by their "texto" property,
			// so the order does not depend on the enum.
			parametrosDaTela.setFuncoes(getOpcoesTpFunction());
			parametrosDaTela.setFuncoes(Ordenador.ordenarAsc(parametrosDaTela.getFuncoes(), "texto"));

			return parametrosDaTela;
		}

	}

	/**
	 * Unlike inserirOuAlterar, the calculation check here is not caught, so its ExceptionBusiness
	 * reaches the caller instead of becoming a message.
	 */
	public BeneficiarioPensaoAlimenticiaFormulaFormulario editarInserirFormula(BeneficiarioPensaoAlimenticiaFormulaFormulario parametrosDaTela) {
		try (Conexao conexao = new Conexao(auxSession)) {
			// Validar calculo mensal
			new CalculoBO(new DaoBase(conexao.getEntityManager(), auxSession)).checkCalculoMensalExecutadoENaoHomologado();
			
			//Validar o Formulario
			parametrosDaTela.setEsMensagens(validarFormula(parametrosDaTela));
			if (parametrosDaTela.getEsMensagens().contemAvisoOuErro()) {
				return parametrosDaTela;
			}
			// SE NÃO TIVER ERROS DE FORMULARIO, INSERE OU ATUALIZA.
			conexao.beginTransaction();
			try {
				// Verifica se é inserir ou alterar fórmula.
				if (parametrosDaTela.getIdFormBenefPensaoAliment() == null) {
					conexao.inserir(converterViewEmModel(parametrosDaTela));
				} else {
					conexao.atualizar(converterViewEmModel(parametrosDaTela));
				}
				conexao.commitTransaction();
			} catch (Exception erro) {
				conexao.rollbackTransaction();
				parametrosDaTela.getEsMensagens().adicionarNovoErro("Erro ao tentar salvar registro: " + erro.getMessage());
			}

			return parametrosDaTela;
		}
	}

	/**
	 * Returns nothing; the caller reads any error from the same form object after the call. The
	 * lookup sits inside the transaction, so a failed lookup or delete is also rolled back and
	 * reported.
	 */
	public void excluirFormula(BeneficiarioPensaoAlimenticiaFormulaFormulario parametrosDaTela) {
		try (Conexao conexao = new Conexao(auxSession)) {
			// busca a fórmula e a exclui
			conexao.beginTransaction();
			try {
				SrhFormBenefPensaoAlimentModel formula = conexao.buscar(SrhFormBenefPensaoAlimentModel.class, parametrosDaTela.getIdFormBenefPensaoAliment());
				conexao.excluir(formula);
				conexao.commitTransaction();
			} catch (Exception erro) {
				conexao.rollbackTransaction();
				parametrosDaTela.getEsMensagens().adicionarNovoErro("Erro ao tentar excluir registro: " + erro.getMessage());
			}
		}
	}

	/** Opções de TpFunctionType */
	private static List<OpcaoParaSelect> getOpcoesTpFunction() {
		// Each option's value is the enum constant's name and its label is the description, in
		// declaration order; carregarParametrosTelaFormula sorts them afterwards.
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpFunctionType op : TpFunctionType.values()) {
			opcoes.add(new OpcaoParaSelect(op.toString(), op.getDescription()));
		}
		return opcoes;
	}

	/**
	 * Validação da Formula.
	 */
	private EsMensagens validarFormula(BeneficiarioPensaoAlimenticiaFormulaFormulario parametrosDaTela) {
		// Calculation type and formula are both required. An empty formula is reported as missing
		// without being parsed, and any other value goes to the text validator below.
		EsMensagens esMensagens = new EsMensagens();
		if (parametrosDaTela.getTpCalculo() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Tipo de cálculo");
		}
		if (parametrosDaTela.getFormula() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Fórmula");
		}
		if (parametrosDaTela.getFormula() != null && "".equals(parametrosDaTela.getFormula())) {
			esMensagens.adicionarNovoErroNaoNulo("Fórmula");
		} else {
			esMensagens.adicionar(validarFormula(parametrosDaTela.getFormula()));
		}
		return esMensagens;
	}

	/**
	 * The formula text is placed in a SrhVerbaModel that is never persisted, only so that
	 * FormulaValidator can check it.
	 */
	private EsMensagens validarFormula(String dsVerbaFormula) {
		EsMensagens esMensagens = new EsMensagens();
		SrhVerbaModel verba = new SrhVerbaModel();
		verba.setDsVerbaFormula(dsVerbaFormula);
		esMensagens.adicionar(new FormulaValidator().validar(verba));
		return esMensagens;
	}

	/**
	 * Opens its own connection to load the beneficiary by id. The form's formula id is copied, so
	 * null produces an insert and a value produces an update in the caller.
	 */
	private SrhFormBenefPensaoAlimentModel converterViewEmModel(BeneficiarioPensaoAlimenticiaFormulaFormulario parametrosDaTela) {

		try (Conexao conexao = new Conexao(auxSession)) {
			SrhFormBenefPensaoAlimentModel srhFormBenefPensaoAliment = new SrhFormBenefPensaoAlimentModel();
			srhFormBenefPensaoAliment.setIdFormBenefPensaoAliment(parametrosDaTela.getIdFormBenefPensaoAliment());

			SrhBeneficiarioPensaoAlimenticiaModel beneficiario = conexao.buscar(SrhBeneficiarioPensaoAlimenticiaModel.class, parametrosDaTela.getIdBeneficiarioPensaoAlimenticia());
			srhFormBenefPensaoAliment.setBeneficiario(beneficiario);
			srhFormBenefPensaoAliment.setTpCalculo(parametrosDaTela.getTpCalculo());
			srhFormBenefPensaoAliment.setFormula(parametrosDaTela.getFormula());

			return srhFormBenefPensaoAliment;
		}

	}

	/**
	 * Pega a competencia limite, caso não exista ele cria uma nova competencia.
	 */
	private SrhCompetenciaModel setCompetenciaLimite(int mesFim, Integer anoFim) {
		// If no competence exists for the month and year, it creates a future one in its own
		// transaction. A failed creation is rolled back and silently returns null.
		try (Conexao conexao = new Conexao(auxSession)) {
			CompetenciaBO cbo = new CompetenciaBO(new DaoBase(conexao.getEntityManager(), auxSession));
			SrhCompetenciaModel competencia = cbo.getCompetencia(mesFim, anoFim.intValue());
			if (competencia == null) {
				// caso não exista a competencia limite, cria ela
				conexao.beginTransaction();
				try {
					competencia = cbo.criarCompetenciaFutura(mesFim, anoFim);
					conexao.commitTransaction();
				} catch (Exception erro) {
					conexao.rollbackTransaction();
				}
			}
			return competencia;
		}

	}

	/**
	 * Delegates the eSocial submission for the given responsible person's code, using the
	 * connection opened here.
	 */
	public void enviarEsocial(Integer codResponsavel) {
		try (Conexao conexao = new Conexao(auxSession)) {
			new EsocialEnviarPessoaPublicaPorCodPessoa(new DaoBase(conexao, auxSession)).enviar(conexao, codResponsavel);
		}
	}


	/**
	 * Returns a new form holding only entity options. Unlike editar and carregarParametrosTela, a
	 * single entity is enough here to allow changing the entity type.
	 */
	public BeneficiarioPensaoAlimenticiaFormulario carregaListaEntidadesDaPessoa( Integer codPessoa) {
		BeneficiarioPensaoAlimenticiaFormulario formulario = new BeneficiarioPensaoAlimenticiaFormulario();
		
		List<OpcaoParaSelect> opcoesEntidades = obterOpcoesEntidade(codPessoa);
		if (opcoesEntidades.size() > 0) {
			// Pode alterar o Tipo da entidade, caso tenha entidade para
			// listar
			formulario.setPermiteAlterarTipoEntidade(true);
		} else {
			formulario.setPermiteAlterarTipoEntidade(false);
		}
		formulario.setOpcoesEntidades(opcoesEntidades);

		return formulario;

	}
}
