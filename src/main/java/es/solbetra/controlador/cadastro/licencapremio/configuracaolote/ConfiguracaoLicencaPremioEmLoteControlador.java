/*
 * Backs the create, edit, list and delete screens for batch licença-prêmio configurations: it
 * turns edit forms into persistence models, checks every tab, and shapes business-object results
 * into view models and select options. Each public method opens its own Conexao from the session
 * and closes it through try-with-resources. Saving and deleting validate first and return the form
 * carrying messages when any check fails. Otherwise they run the business-object calls inside a
 * single transaction that is rolled back and rethrown as ExceptionBusiness on any failure. Saving
 * writes the parent record first, then each child list row with the action the screen assigned to
 * it.
 */
package es.solbetra.controlador.cadastro.licencapremio.configuracaolote;

import es.base.TpActionType;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.business.cargo.CargoBO;
import es.solbetra.business.licencapremio.configuracaolote.ConfiguracaoLicencaPremioEmLoteBO;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioAfastamentoGrupoModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteAfastamentoModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteCargoModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteOutrosModel;
import es.solbetra.model.SrhTipoAfastamentoModel;
import es.solbetra.servicos.competencia.SrhBuscarCompetenciaServico;
import es.solbetra.types.TpTipoAcaoConfiguracaoLicencaPremioEmLoteType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfiguracaoLicencaPremioEmLoteControlador {

	/**
	 * Session passed to every Conexao and business object, and the source of the entity code
	 * stamped on saved configurations and used in competência lookups.
	 */
	private AuxSessionModel auxSession;

	public ConfiguracaoLicencaPremioEmLoteControlador(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * A null form is replaced by an empty one, so callers can ask for an unfiltered first listing;
	 * the form itself carries the filters passed to the business object.
	 */
	public FormularioListagemConfiguracaoLicencaPremioEmLote listar(FormularioListagemConfiguracaoLicencaPremioEmLote formularioListagem) {

		try (Conexao conexao = new Conexao(auxSession)) {
			if (formularioListagem == null) {
				formularioListagem = new FormularioListagemConfiguracaoLicencaPremioEmLote();
			}
			List<ConfiguracaoLicencaPremioEmLoteModelView> listModelView = new ArrayList<ConfiguracaoLicencaPremioEmLoteModelView>();
			List<SrhConfiguracaoLicencaPremioEmLoteModel> listModel = new ConfiguracaoLicencaPremioEmLoteBO(conexao, auxSession).listar(formularioListagem);
			// Each stored model is wrapped in its own view model; the resulting list replaces
			// whatever list the form held before.
			for (SrhConfiguracaoLicencaPremioEmLoteModel model : listModel) {
				listModelView.add(new ConfiguracaoLicencaPremioEmLoteModelView(model));
			}
			formularioListagem.setListaConfiguracaoLicencaPremioEmLoteModelView(listModelView);
			return formularioListagem;
		}
	}

	/**
	 * Loads the edit screen in three cases: a null form becomes a blank new form; a form without a
	 * base-date type is treated as a request to open a stored record and is rebuilt from the
	 * database by its id; a form that already has a base-date type keeps the user's edits. In
	 * every case the select options are rebuilt, because they are not carried over between
	 * requests.
	 */
	public FormularioEdicaoConfiguracaoLicencaPremioEmLote carregarTela(FormularioEdicaoConfiguracaoLicencaPremioEmLote formularioEdicao) {
		try (Conexao conexao = new Conexao(auxSession)) {
			SrhConfiguracaoLicencaPremioEmLoteModel model;
			if (formularioEdicao == null) {
				formularioEdicao = new FormularioEdicaoConfiguracaoLicencaPremioEmLote();
			} else {
				// A missing base-date type is the sign used to tell "open record by id" apart from
				// a form that was already filled and posted back.
				if (formularioEdicao.getTipoDataBase() == null) {
					model = new ConfiguracaoLicencaPremioEmLoteBO(conexao, auxSession).buscarConfiguracaoLicencaPremioEmLoteModel(formularioEdicao.getIdConfiguracaoLicencaPremioEmLote());
					formularioEdicao = new FormularioEdicaoConfiguracaoLicencaPremioEmLote(model);
				}
			}
			// The configuration id is passed along so the business object can tailor the absence
			// types offered; for a brand-new form that id is still null.
			formularioEdicao.setOpcoesTipoAfastamento(getOpcoesTipoAfastamento(conexao, formularioEdicao.getIdConfiguracaoLicencaPremioEmLote()));
			formularioEdicao.setOpcoesCargo(getOpcoesCargo(conexao));
			return formularioEdicao;
		}
	}

	/**
	 * Deletion is refused, with the form returned carrying the error, when the configuration is
	 * linked to any public person. No success message is set on a successful delete.
	 */
	public FormularioEdicaoConfiguracaoLicencaPremioEmLote excluir(FormularioEdicaoConfiguracaoLicencaPremioEmLote formularioEdicao) {
		try (Conexao conexao = new Conexao(auxSession)) {
			// Validation runs before the transaction begins, so a refused delete never opens one.
			EsMensagens validacoes = validarConfiguracaoLicencaPremioEmLoteParaExclusao(formularioEdicao);
			if (validacoes.contemAvisoOuErro()) {
				formularioEdicao.setEsMensagens(validacoes);
				return formularioEdicao;
			}

			conexao.beginTransaction();
			// The delete and the commit share this try so that any failure, including one at
			// commit, is rolled back before being wrapped.
			try {
				new ConfiguracaoLicencaPremioEmLoteBO(conexao, auxSession).excluir(formularioEdicao.getIdConfiguracaoLicencaPremioEmLote());
				conexao.commitTransaction();
			} catch (Exception e) {
				conexao.rollbackTransaction();
				throw new ExceptionBusiness("Erro ao excluir Configuracao Licenca Premio em Lote", e);
			}

			return formularioEdicao;
		}

	}

	/**
	 * Opens a separate connection of its own for the link count. A null count is treated the same
	 * as zero, meaning deletion is allowed.
	 */
	private EsMensagens validarConfiguracaoLicencaPremioEmLoteParaExclusao(FormularioEdicaoConfiguracaoLicencaPremioEmLote formularioEdicao) {
		try (Conexao conexao = new Conexao(auxSession)) {
			EsMensagens esMensagens = new EsMensagens();
			Long count = new ConfiguracaoLicencaPremioEmLoteBO(conexao, auxSession).countConfiguracaoLicencaPremioEmLoteVinculadosPessoaPublica(formularioEdicao.getIdConfiguracaoLicencaPremioEmLote());

			if (null != count && count > 0L) {
				// adicionarNovoErro returns the message container, which is why the call can be
				// chained and its result merged here.
				esMensagens.adicionar(new EsMensagens().adicionarNovoErro("Não é possível excluir Configuração vinculada a Pessoa Pública"));
			}

			return esMensagens;
		}
	}

	/**
	 * Saves a new or edited configuration along with its four child lists. All tabs are validated
	 * together so the user sees every problem at once. The success message is added only after the
	 * commit has gone through.
	 */
	public FormularioEdicaoConfiguracaoLicencaPremioEmLote gravar(FormularioEdicaoConfiguracaoLicencaPremioEmLote formularioEdicao) {
		try (Conexao conexao = new Conexao(auxSession)) {
			EsMensagens validacoes = validarInformacoesBasicas(formularioEdicao);
			if (validacoes.contemAvisoOuErro()) {
				formularioEdicao.setEsMensagens(validacoes);
				return formularioEdicao;
			}

			conexao.beginTransaction();
			try {
				SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLoteModel = converterFormularioEdicaoEmModel(formularioEdicao, conexao);
				// The model returned by inserirAtualizar, rather than the one passed in, becomes
				// the parent of every child row, so the children are tied to the record as it was
				// persisted.
				configuracaoLicencaPremioEmLoteModel = new ConfiguracaoLicencaPremioEmLoteBO(conexao, auxSession).inserirAtualizar(configuracaoLicencaPremioEmLoteModel);
				// Child rows are written inside the same transaction as the parent, so a failure
				// in any list also undoes the parent insert or update.
				processarListas(conexao, formularioEdicao, configuracaoLicencaPremioEmLoteModel);
				conexao.commitTransaction();
			} catch (Exception e) {
				conexao.rollbackTransaction();
				throw new ExceptionBusiness("Erro ao gravar Configuracao Licença Prêmio em Lote.", e);
			}
			formularioEdicao.setEsMensagens(new EsMensagens().adicionarNovoSucessoInsercao());
			return formularioEdicao;
		}
	}

	/**
	 * Copies the form's plain fields into a new model and resolves the Lei 173/2020 period bounds
	 * into competência records for the session entity.
	 */
	private SrhConfiguracaoLicencaPremioEmLoteModel converterFormularioEdicaoEmModel(FormularioEdicaoConfiguracaoLicencaPremioEmLote formularioEdicao, Conexao conexao) {
		final SrhConfiguracaoLicencaPremioEmLoteModel model = new SrhConfiguracaoLicencaPremioEmLoteModel();
		model.setIdConfiguracaoLicencaPremioEmLote(formularioEdicao.getIdConfiguracaoLicencaPremioEmLote());
		model.setDescricao(formularioEdicao.getDescricao());
		model.setTipoDataBase(formularioEdicao.getTipoDataBase());
		model.setDataInicioVigencia(formularioEdicao.getDataInicioVigencia());
		model.setIntervaloDeAnos(formularioEdicao.getIntervaloDeAnos());
		model.setProrrogaConfiguracaoAfastamentoGrupo(formularioEdicao.getProrrogaConfiguracaoAfastamentoGrupo());
		model.setPerdeConfiguracaoAfastamentoGrupo(formularioEdicao.getPerdeConfiguracaoAfastamentoGrupo());
		model.setTipoAcaoProrrogaGrupoAfastamento(formularioEdicao.getTipoAcaoProrrogaGrupoAfastamento());
		model.setDiasFixoProrrogaGrupoAfastamento(formularioEdicao.getDiasFixoProrrogaGrupoAfastamento());
		// A bound is looked up only when both its year and its month are present; if the lookup
		// finds nothing, the bound is simply left unset and no error is raised here.
		if (formularioEdicao.getAnoInicioLei173_2020() != null && formularioEdicao.getMesInicioLei173_2020() != null) {
			SrhCompetenciaModel inicio = new SrhBuscarCompetenciaServico(conexao).buscarCompetencia(auxSession.getCodEntidade(), formularioEdicao.getAnoInicioLei173_2020(), formularioEdicao.getMesInicioLei173_2020().getValue());
			if (inicio != null) {
				model.setCompetenciaCongelaIni(inicio);
			}
		}
		if (formularioEdicao.getAnoFimLei173_2020() != null && formularioEdicao.getMesFimLei173_2020() != null) {
			SrhCompetenciaModel fim = new SrhBuscarCompetenciaServico(conexao).buscarCompetencia(auxSession.getCodEntidade(), formularioEdicao.getAnoFimLei173_2020(), formularioEdicao.getMesFimLei173_2020().getValue());
			if (fim != null) {
				model.setCompetenciaCongelaFim(fim);
			}
		}

		model.setTipoLeiCongelamentoPeriodo(formularioEdicao.getTpLeiCongelamentoPeriodoBeneficios());
		model.setTipoConfigCargoAfastamento(formularioEdicao.getTipoConfigCargoAfastamento());
		model.setPrioridadeAfastamentoIndividual(formularioEdicao.getPrioridadeAfastamentoIndividual());
		// Only the entity code is set on a fresh EntidadeModel, which is enough to reference the
		// session's entity by key.
		EntidadeModel entidade = new EntidadeModel();
		entidade.setCodEntidade(auxSession.getCodEntidade());
		model.setEntidade(entidade);
		return model;
	}

	/**
	 * Merges the messages from all five tabs rather than stopping at the first tab with errors.
	 */
	private EsMensagens validarInformacoesBasicas(FormularioEdicaoConfiguracaoLicencaPremioEmLote modelView) {
		EsMensagens esMensagens = new EsMensagens();
		esMensagens.adicionar(validarAbaDados(modelView));
		esMensagens.adicionar(validarAbaTipoAfastamento(modelView));
		esMensagens.adicionar(validarAbaCargo(modelView));
		esMensagens.adicionar(validarAbaOutros(modelView));
		esMensagens.adicionar(validarAbaLei1732020(modelView));
		return esMensagens;
	}

	/**
	 * Validates the Lei 173/2020 tab on an all-or-nothing basis. If none of the five fields is
	 * filled, the collected errors are thrown away and an empty result is returned, so the tab is
	 * optional. Once any one field is filled, each missing field is reported. Example: only the
	 * type is chosen, so four "not null" errors come back for the two months and the two years.
	 */
	private EsMensagens validarAbaLei1732020(FormularioEdicaoConfiguracaoLicencaPremioEmLote modelView) {
		EsMensagens esMensagens = new EsMensagens();
		final String nomeAba = "[Lei 173/2020] ";
		boolean possuiCampoPreenchido = false;

		if (modelView.getMesInicioLei173_2020() == null) {
			esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Mês ínicio período");
		} else {
			possuiCampoPreenchido = true;
		}
		if (modelView.getMesFimLei173_2020() == null) {
			esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Mês final período");
		} else {
			possuiCampoPreenchido = true;
		}
		if (modelView.getAnoInicioLei173_2020() == null) {
			esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Ano ínicio período");
		} else {
			possuiCampoPreenchido = true;
		}
		if (modelView.getAnoFimLei173_2020() == null) {
			esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Ano final período");
		} else {
			possuiCampoPreenchido = true;
		}
		if (modelView.getTpLeiCongelamentoPeriodoBeneficios() == null) {
			esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Tipo");
		} else {
			possuiCampoPreenchido = true;
		}

		// Any single filled field is enough to keep the messages built above.
		if (possuiCampoPreenchido) {
			return esMensagens;
		}
		return new EsMensagens();
	}

	/**
	 * All four fields are mandatory; each missing one adds its own message, prefixed with the tab
	 * name so the user knows where to look.
	 */
	private EsMensagens validarAbaDados(FormularioEdicaoConfiguracaoLicencaPremioEmLote modelView) {
		EsMensagens esMensagens = new EsMensagens();
		final String nomeAba = "[Dados] ";

		// TreatNull.getString lets a description that is absent be tested with the same emptiness
		// check as an empty one.
		if (TreatNull.getString(modelView.getDescricao()).isEmpty()) {
			esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Descrição");
		}
		if (modelView.getDataInicioVigencia() == null) {
			esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Data início vigência");
		}
		if (modelView.getTipoDataBase() == null) {
			esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Tipo Data base");
		}
		if (modelView.getIntervaloDeAnos() == null) {
			esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Intervalo de anos");
		}
		return esMensagens;
	}

	/**
	 * Runs the individual-list checks, the group checks, and the cross-list check, and merges all
	 * of their messages.
	 */
	private EsMensagens validarAbaTipoAfastamento(FormularioEdicaoConfiguracaoLicencaPremioEmLote modelView) {

		EsMensagens esMensagens = new EsMensagens();
		esMensagens.adicionar(validarAfastamentosIndividual(modelView));
		esMensagens.adicionar(validarAfastamentoGrupo(modelView));
		esMensagens.adicionar(validaMesmoTipoAfastamentoNasListas(modelView));
		return esMensagens;
	}

	/**
	 * Compares every live group row with every live individual row, so one absence type can appear
	 * in only one of the two lists. Each matching pair adds its own message, so one type repeated
	 * across several rows produces repeated messages. Rows with a null type id never match
	 * anything.
	 */
	private EsMensagens validaMesmoTipoAfastamentoNasListas(FormularioEdicaoConfiguracaoLicencaPremioEmLote modelView) {
		EsMensagens esMensagens = new EsMensagens();
		final String nomeAba = "[Tipo afastamento]";

		for (ConfiguracaoLicencaPremioAfastamentoGrupoModelView afastamentoGrupo : modelView.getListaAfastamentoGrupo()) {
			if (afastamentoGrupo.getTpAction().equals(TpActionType.DELETE)) {
				continue;
			}
			for (ConfiguracaoLicencaPremioEmLoteAfastamentoModelView afastamento : modelView.getListaAfastamentos()) {
				if (afastamento.getTpAction().equals(TpActionType.DELETE)) {
					continue;
				}
				if ((afastamentoGrupo.getIdTipoAfastamento() != null && afastamento.getIdTipoAfastamento() != null) && afastamentoGrupo.getIdTipoAfastamento().equals(afastamento.getIdTipoAfastamento())) {
					esMensagens.adicionarNovoErro(nomeAba + " O mesmo afastamento não pode ser informado em ambas as listas.");
				}
			}
		}

		return esMensagens;
	}

	/**
	 * Validates the group settings. The extension threshold may not exceed the loss threshold:
	 * extension 30 and loss 20 is rejected, while 20 and 20 is accepted. A fixed-days extension
	 * needs a non-zero day count. The thresholds are compulsory only when the group list holds
	 * rows that are still in effect.
	 */
	private EsMensagens validarAfastamentoGrupo(FormularioEdicaoConfiguracaoLicencaPremioEmLote modelView) {
		EsMensagens esMensagens = new EsMensagens();
		final String nomeAba = "[Tipo afastamento]";

		if ((modelView.getPerdeConfiguracaoAfastamentoGrupo() != null && modelView.getProrrogaConfiguracaoAfastamentoGrupo() != null)) {
			if (modelView.getProrrogaConfiguracaoAfastamentoGrupo() > modelView.getPerdeConfiguracaoAfastamentoGrupo()) {
				esMensagens.adicionarNovoErro(nomeAba + "Prorroga acima de não pode ser maior que Perde acima de ");
			}
		}

		List<ConfiguracaoLicencaPremioAfastamentoGrupoModelView> listaRegistrosValidos = possuiRegistroValidoNaLista(modelView);

		if (TpTipoAcaoConfiguracaoLicencaPremioEmLoteType.PRORROGA_DIAS_FIXO.equals(modelView.getTipoAcaoProrrogaGrupoAfastamento())) {
			if (modelView.getDiasFixoProrrogaGrupoAfastamento() == null) {
				esMensagens.adicionarNovoErro(nomeAba + " Tipo de Prorrogação: " + TpTipoAcaoConfiguracaoLicencaPremioEmLoteType.PRORROGA_DIAS_FIXO.getDescription() + " deve-se informar a quantidade de dias");
			} else if (modelView.getDiasFixoProrrogaGrupoAfastamento() == 0) {
				esMensagens.adicionarNovoErro(nomeAba + " Tipo de Prorrogação: " + TpTipoAcaoConfiguracaoLicencaPremioEmLoteType.PRORROGA_DIAS_FIXO.getDescription() + " a quantidade de dias deve ser mairo que zero");
			}
		}

		// The return here skips the duplicate check, though the threshold and fixed-day messages
		// added above are kept.
		if ((null == modelView.getPerdeConfiguracaoAfastamentoGrupo() || null == modelView.getProrrogaConfiguracaoAfastamentoGrupo()) && !listaRegistrosValidos.isEmpty()) {
			esMensagens.adicionarNovoErro(nomeAba + " Grupo de Afastamento com preenchimento incompleto.");
			return esMensagens;
		}

		esMensagens.adicionar(validaRegistrosDuplicados(listaRegistrosValidos));

		return esMensagens;
	}

	/**
	 * Reports at most one duplicate message, since it stops at the first type id already seen.
	 * Example: ids 5, 7, 5 raise the error while processing the third row. A HashSet accepts null,
	 * so two rows without a type id also count as duplicates.
	 */
	private EsMensagens validaRegistrosDuplicados(
			List<ConfiguracaoLicencaPremioAfastamentoGrupoModelView> listaRegistrosValidos) {
		EsMensagens esMensagens = new EsMensagens();
		final String nomeAba = "[Tipo afastamento]";
		Set<Integer> setValidacao = new HashSet<Integer>();
		for (ConfiguracaoLicencaPremioAfastamentoGrupoModelView afastamentoGrupo : listaRegistrosValidos) {
			if (setValidacao.contains(afastamentoGrupo.getIdTipoAfastamento())) {
				esMensagens.adicionarNovoErro(nomeAba + " Grupo de Afastamento possui registros duplicados.");
				break;
			}
			setValidacao.add(afastamentoGrupo.getIdTipoAfastamento());

		}
		return esMensagens;
	}

	/**
	 * Despite its name, this returns the rows themselves. It keeps rows whose action matches their
	 * id state: IGNORE or UPDATE with an existing id, and INSERT without one. DELETE rows, and any
	 * row where action and id disagree, are left out.
	 */
	private List<ConfiguracaoLicencaPremioAfastamentoGrupoModelView> possuiRegistroValidoNaLista(
			FormularioEdicaoConfiguracaoLicencaPremioEmLote modelView) {
		List<ConfiguracaoLicencaPremioAfastamentoGrupoModelView> listaRegistrosValidos = new ArrayList<ConfiguracaoLicencaPremioAfastamentoGrupoModelView>();
		for (ConfiguracaoLicencaPremioAfastamentoGrupoModelView afastamentoGrupo : modelView.getListaAfastamentoGrupo()) {
			if (afastamentoGrupo.getTpAction().equals(TpActionType.IGNORE) && afastamentoGrupo.getIdConfiguracaoLicencaPremioAfastamentoGrupo() != null) {
				listaRegistrosValidos.add(afastamentoGrupo);
			} else if (afastamentoGrupo.getTpAction().equals(TpActionType.INSERT) && afastamentoGrupo.getIdConfiguracaoLicencaPremioAfastamentoGrupo() == null) {
				listaRegistrosValidos.add(afastamentoGrupo);
			} else if (afastamentoGrupo.getTpAction().equals(TpActionType.UPDATE) && afastamentoGrupo.getIdConfiguracaoLicencaPremioAfastamentoGrupo() != null) {
				listaRegistrosValidos.add(afastamentoGrupo);
			}
		}
		return listaRegistrosValidos;
	}

	/**
	 * Checks the individual absence rows that are not being deleted. It reports repeated types,
	 * invalid fixed-day counts, and missing type or day count; the missing-field case is reported
	 * once for the whole list.
	 */
	private EsMensagens validarAfastamentosIndividual(FormularioEdicaoConfiguracaoLicencaPremioEmLote modelView) {
		EsMensagens esMensagens = new EsMensagens();
		final String nomeAba = "[Tipo Afastamento] ";

		Set<Integer> idsTiposAfastamentoJaInformados = new HashSet<Integer>();
		boolean camposPreenchidos = true;

		for (ConfiguracaoLicencaPremioEmLoteAfastamentoModelView afastamento : modelView.getListaAfastamentos()) {
			if (!afastamento.getTpAction().equals(TpActionType.DELETE)) {
				// The check happens before the id is recorded below, so the first occurrence of a
				// type passes and each later one is flagged. Example: three live rows with type 3
				// give two duplicate messages.
				if (idsTiposAfastamentoJaInformados.contains(afastamento.getIdTipoAfastamento())) {
					esMensagens.adicionarNovoErro(nomeAba + "Tipo de afastamento informado em duplicidade.");
				}

				if (TpTipoAcaoConfiguracaoLicencaPremioEmLoteType.PRORROGA_DIAS_FIXO.equals(afastamento.getTipoAcao())) {
					if (afastamento.getQuantidadeDiasFixo() == null) {
						esMensagens.adicionarNovoErro(nomeAba + "Dias Fixo não informado.");
					} else if (afastamento.getQuantidadeDiasFixo() == 0) {
						esMensagens.adicionarNovoErro(nomeAba + "Dias Fixo deve ser maior que Zero.");
					}

				}

				if (afastamento.getIdTipoAfastamento() == null || afastamento.getQuantidadeDeDias() == null) {
					camposPreenchidos = false;
				}

			}
			// Ids are recorded for every row that has a type, whatever its action.
			if (afastamento.getIdTipoAfastamento() != null) {
				idsTiposAfastamentoJaInformados.add(afastamento.getIdTipoAfastamento());
			}
		}

		if (!camposPreenchidos) {
			esMensagens.adicionarNovoErro(nomeAba + "Campos obrigatórios não preenchidos.");
		}

		return esMensagens;
	}

	/**
	 * Same pattern as the individual absence check but keyed by cargo id. It also requires the
	 * cargo absence configuration type, which is checked even when the cargo list is empty.
	 */
	private EsMensagens validarAbaCargo(FormularioEdicaoConfiguracaoLicencaPremioEmLote modelView) {
		EsMensagens esMensagens = new EsMensagens();
		final String nomeAba = "[Cargo] ";

		Set<Integer> idsTiposCargoJaInformados = new HashSet<Integer>();
		boolean camposPreenchidos = true;

		if (modelView.getTipoConfigCargoAfastamento() == null) {
			esMensagens.adicionarNovoErroNaoNulo(nomeAba + "Afastamento");
		}

		for (ConfiguracaoLicencaPremioEmLoteCargoModelView cargo : modelView.getListaCargos()) {
			if (!cargo.getTpAction().equals(TpActionType.DELETE)) {
				if (idsTiposCargoJaInformados.contains(cargo.getIdSrhCargo())) {
					esMensagens.adicionarNovoErro(nomeAba + "Tipo de Cargo informado em duplicidade.");
				}
				if (cargo.getIdSrhCargo() == null || cargo.getQuantidadeDeDias() == null) {
					camposPreenchidos = false;
				}
			}
			if (cargo.getIdSrhCargo() != null) {
				idsTiposCargoJaInformados.add(cargo.getIdSrhCargo());
			}
		}

		if (!camposPreenchidos) {
			esMensagens.adicionarNovoErro(nomeAba + "Campos obrigatórios não preenchidos.");
		}

		return esMensagens;
	}

	/**
	 * Validates the "others" tab in two stages. First, a reason may appear only once per action,
	 * with the key built as reason plus "_" plus action name. Second, rows are grouped by reason,
	 * and within any group of two or more rows the loss day count must be strictly greater than
	 * the extension day count.
	 */
	private EsMensagens validarAbaOutros(FormularioEdicaoConfiguracaoLicencaPremioEmLote modelView) {
		EsMensagens esMensagens = new EsMensagens();
		final String nomeAba = "[Outros] ";

		Set<String> setTipoOutrosJaInformado = new HashSet<String>();
		boolean camposPreenchidos = true;
		List<ConfiguracaoLicencaPremioEmLoteOutrosModelView> registrosPreenchidosCorretamente = new ArrayList<ConfiguracaoLicencaPremioEmLoteOutrosModelView>();
		for (ConfiguracaoLicencaPremioEmLoteOutrosModelView outroModelView : modelView.getListaOutros()) {
			String chaveMap = "";
			if (!outroModelView.getTpAction().equals(TpActionType.DELETE)) {

				// The action is read with name(), so every live row is expected to carry an
				// action.
				chaveMap = outroModelView.getTipoOutro() + "_" + outroModelView.getTipoAcao().name();

				if (setTipoOutrosJaInformado.contains(chaveMap)) {
					esMensagens.adicionarNovoErro(nomeAba + "Motivo não pode ser cadastrado mais de uma vez com para a mesma Ação.");
				}
				if (outroModelView.getTipoOutro() == null || outroModelView.getQuantidadeDeDias() == null) {
					camposPreenchidos = false;
				}
			}
			if (outroModelView.getTipoOutro() != null) {
				setTipoOutrosJaInformado.add(chaveMap);
				registrosPreenchidosCorretamente.add(outroModelView);
			}
		}

		Map<String, List<ConfiguracaoLicencaPremioEmLoteOutrosModelView>> mapRegistrosPorTipo = montarMapRegistrosPorTipo(registrosPreenchidosCorretamente);

		for (List<ConfiguracaoLicencaPremioEmLoteOutrosModelView> listPorTipo : mapRegistrosPorTipo.values()) {
			if (listPorTipo.size() > 1) {
				Integer quantidadeAcaoProrroga = 0;
				Integer quantidadeAcaoPerde = 0;
				String descricaoTipo = "";
				// Counters start at zero, and when a reason has several rows for the same action,
				// the last one read wins.
				for (ConfiguracaoLicencaPremioEmLoteOutrosModelView configuracaoTipo : listPorTipo) {
					descricaoTipo = configuracaoTipo.getTipoOutro().getDescription();
					if (configuracaoTipo.isAcaoProrroga()) {
						quantidadeAcaoProrroga = configuracaoTipo.getQuantidadeDeDias();
					} else if (configuracaoTipo.isAcaoPerde()) {
						quantidadeAcaoPerde = configuracaoTipo.getQuantidadeDeDias();
					}
				}
				// Example: extension 10 and loss 10 is rejected because loss must be greater;
				// extension 10 and loss 15 passes.
				if (quantidadeAcaoPerde != null && quantidadeAcaoProrroga != null && quantidadeAcaoPerde <= quantidadeAcaoProrroga) {
					esMensagens.adicionarNovoErro(nomeAba + descricaoTipo + ": a quantidade de dias da ação Prorroga deve ser menor que a ação Perde");
				}
			}
		}

		if (!camposPreenchidos) {
			esMensagens.adicionarNovoErro(nomeAba + "Campos obrigatórios não preenchidos.");
		}

		return esMensagens;
	}

	/**
	 * Groups rows by the enum name of their reason, creating each group list on first sight.
	 * HashMap ordering means groups come back in no fixed order, which matters only for the order
	 * of the messages.
	 */
	private Map<String, List<ConfiguracaoLicencaPremioEmLoteOutrosModelView>> montarMapRegistrosPorTipo(List<ConfiguracaoLicencaPremioEmLoteOutrosModelView> registrosPreenchidosCorretamente) {
		Map<String, List<ConfiguracaoLicencaPremioEmLoteOutrosModelView>> mapRegistrosPorTipo = new HashMap<String, List<ConfiguracaoLicencaPremioEmLoteOutrosModelView>>();
		List<ConfiguracaoLicencaPremioEmLoteOutrosModelView> listaMesmoTipo = null;
		for (ConfiguracaoLicencaPremioEmLoteOutrosModelView configModelView : registrosPreenchidosCorretamente) {
			listaMesmoTipo = mapRegistrosPorTipo.get(configModelView.getTipoOutro().name());
			if (listaMesmoTipo == null) {
				listaMesmoTipo = new ArrayList<ConfiguracaoLicencaPremioEmLoteOutrosModelView>();
				mapRegistrosPorTipo.put(configModelView.getTipoOutro().name(), listaMesmoTipo);
			}
			listaMesmoTipo.add(configModelView);
		}
		return mapRegistrosPorTipo;
	}

	/**
	 * Builds the absence-type options sorted ascending by the type number, each labelled "number -
	 * name" and valued by its id.
	 */
	private List<OpcaoParaSelect> getOpcoesTipoAfastamento(Conexao conexao, Integer idConfiguracaoLicencaPremioEmLote) {
		List<SrhTipoAfastamentoModel> listTipoAfastamento = new ConfiguracaoLicencaPremioEmLoteBO(conexao, auxSession).obterTiposAfastamento(idConfiguracaoLicencaPremioEmLote);
		List<OpcaoParaSelect> opcoesTipoAfastamento = new ArrayList<OpcaoParaSelect>();
		for (SrhTipoAfastamentoModel tipo : Ordenador.ordenarAsc(listTipoAfastamento, new String[] { "nrTipoAfastamento" })) {
			opcoesTipoAfastamento.add(new OpcaoParaSelect(tipo.getIdTipoAfastamento(), tipo.getNrTipoAfastamento() + " - " + tipo.getNmTipoAfastamento()));
		}
		return opcoesTipoAfastamento;
	}

	/**
	 * Cargo options are sorted by name rather than number but use the same "number - name" label.
	 * The DaoBase is built from this connection's entity manager, so the query runs on the
	 * caller's connection.
	 */
	private List<OpcaoParaSelect> getOpcoesCargo(Conexao conexao) {
		List<SrhCargoModel> listaCargosModel = new CargoBO(new DaoBase(conexao.getEntityManager(), auxSession)).getAllCargos();
		List<OpcaoParaSelect> opcoesCargo = new ArrayList<OpcaoParaSelect>();
		for (SrhCargoModel cargo : Ordenador.ordenarAsc(listaCargosModel, new String[] { "nmCargo" })) {
			opcoesCargo.add(new OpcaoParaSelect(cargo.getIdSrhCargo(), cargo.getNrCargo() + " - " + cargo.getNmCargo()));
		}
		return opcoesCargo;
	}

	/**
	 * Sends every row of the four lists, deleted rows included, to gravarRegistroLista together
	 * with its screen action, leaving the business object to decide whether to insert, update,
	 * delete or skip. The order is individual absences, cargos, others, then groups, all under the
	 * caller's transaction.
	 */
	private void processarListas(Conexao conexao, FormularioEdicaoConfiguracaoLicencaPremioEmLote formularioEdicao, SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLoteModel) {
		ConfiguracaoLicencaPremioEmLoteBO bo = new ConfiguracaoLicencaPremioEmLoteBO(conexao, auxSession);
		for (ConfiguracaoLicencaPremioEmLoteAfastamentoModelView tipoAfastamento : formularioEdicao.getListaAfastamentos()) {
			bo.gravarRegistroLista(converteModelViewEmModel(tipoAfastamento, configuracaoLicencaPremioEmLoteModel), tipoAfastamento.getTpAction());
		}

		for (ConfiguracaoLicencaPremioEmLoteCargoModelView tipoCargo : formularioEdicao.getListaCargos()) {
			bo.gravarRegistroLista(converteModelViewEmModel(tipoCargo, configuracaoLicencaPremioEmLoteModel), tipoCargo.getTpAction());
		}

		for (ConfiguracaoLicencaPremioEmLoteOutrosModelView tipoOutro : formularioEdicao.getListaOutros()) {
			bo.gravarRegistroLista(converteModelViewEmModel(tipoOutro, configuracaoLicencaPremioEmLoteModel), tipoOutro.getTpAction());
		}

		for (ConfiguracaoLicencaPremioAfastamentoGrupoModelView afastamentoGrupo : formularioEdicao.getListaAfastamentoGrupo()) {
			bo.gravarRegistroLista(converteModelViewEmModel(afastamentoGrupo, configuracaoLicencaPremioEmLoteModel), afastamentoGrupo.getTpAction());
		}
	}

	/**
	 * Copies an individual absence row into a new model and points it at the saved parent. The
	 * absence type is referenced through a new model holding only its id.
	 */
	private SrhConfiguracaoLicencaPremioEmLoteAfastamentoModel converteModelViewEmModel(ConfiguracaoLicencaPremioEmLoteAfastamentoModelView modelView, SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLoteModel) {
		final SrhConfiguracaoLicencaPremioEmLoteAfastamentoModel model = new SrhConfiguracaoLicencaPremioEmLoteAfastamentoModel();
		model.setIdConfiguracaoLicencaPremioEmLoteAfastamento(modelView.getIdConfiguracaoLicencaPremioEmLoteAfastamento());
		model.setConfiguracaoLicencaPremioEmLote(configuracaoLicencaPremioEmLoteModel);
		model.setTipoAcao(modelView.getTipoAcao());
		model.setQuantidadeDeDias(modelView.getQuantidadeDeDias());
		SrhTipoAfastamentoModel tipoAfastamento = new SrhTipoAfastamentoModel();
		tipoAfastamento.setIdTipoAfastamento(modelView.getIdTipoAfastamento());
		model.setTipoAfastamento(tipoAfastamento);
		model.setQuantidadeDiasFixo(modelView.getQuantidadeDiasFixo());
		return model;
	}

	/**
	 * Copies a cargo row into a new model; the cargo is referenced by a new SrhCargoModel that
	 * carries only the chosen id.
	 */
	private SrhConfiguracaoLicencaPremioEmLoteCargoModel converteModelViewEmModel(ConfiguracaoLicencaPremioEmLoteCargoModelView modelView, SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLoteModel) {
		final SrhConfiguracaoLicencaPremioEmLoteCargoModel model = new SrhConfiguracaoLicencaPremioEmLoteCargoModel();
		model.setIdConfiguracaoLicencaPremioEmLoteCargo(modelView.getIdConfiguracaoLicencaPremioEmLoteCargo());
		model.setConfiguracaoLicencaPremioEmLote(configuracaoLicencaPremioEmLoteModel);
		SrhCargoModel cargo = new SrhCargoModel();
		cargo.setIdSrhCargo(modelView.getIdSrhCargo());
		model.setCargo(cargo);
		model.setTipoAcao(modelView.getTipoAcao());
		model.setQuantidadeDeDias(modelView.getQuantidadeDeDias());
		return model;
	}

	/**
	 * Copies an "others" row into a new model, carrying over the reason, the action and the day
	 * count; no further lookup is made.
	 */
	private SrhConfiguracaoLicencaPremioEmLoteOutrosModel converteModelViewEmModel(ConfiguracaoLicencaPremioEmLoteOutrosModelView modelView, SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLoteModel) {
		final SrhConfiguracaoLicencaPremioEmLoteOutrosModel model = new SrhConfiguracaoLicencaPremioEmLoteOutrosModel();
		model.setIdConfiguracaoLicencaPremioEmLoteOutros(modelView.getIdConfiguracaoLicencaPremioEmLoteOutros());
		model.setConfiguracaoLicencaPremioEmLote(configuracaoLicencaPremioEmLoteModel);
		model.setTipoAcao(modelView.getTipoAcao());
		model.setQuantidadeDeDias(modelView.getQuantidadeDeDias());
		model.setTipoOutro(modelView.getTipoOutro());
		return model;
	}

	/**
	 * A group row carries only its own id, the parent, and the absence type id. Its thresholds and
	 * action live on the parent configuration, not on the row.
	 */
	private SrhConfiguracaoLicencaPremioAfastamentoGrupoModel converteModelViewEmModel(ConfiguracaoLicencaPremioAfastamentoGrupoModelView modelView, SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLoteModel) {
		final SrhConfiguracaoLicencaPremioAfastamentoGrupoModel model = new SrhConfiguracaoLicencaPremioAfastamentoGrupoModel();
		model.setIdConfiguracaoLicencaPremioAfastamentoGrupo(modelView.getIdConfiguracaoLicencaPremioAfastamentoGrupo());
		model.setConfiguracaoLicencaPremioEmLote(configuracaoLicencaPremioEmLoteModel);
		model.setTipoAfastamento(new SrhTipoAfastamentoModel());
		model.getTipoAfastamento().setIdTipoAfastamento(modelView.getIdTipoAfastamento());
		return model;
	}
}
