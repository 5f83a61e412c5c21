/*
 * Serves a screen for registering legal processes: listing and paging them, loading one for
 * editing, validating and saving it with its suspension entries, and deleting it. Each public
 * method opens its own Conexao from the session and hands queries to ProcessoBO. Saves validate
 * first, then write the process and its suspensions in one transaction. After the commit, a
 * separate connection reloads the record and sends it to the eSocial integration; deletes send an
 * exclusion notice the same way. Records of type OUTROS are never sent.
 */
package es.solbetra.controlador.cadastro.processo;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.sgpm.model.LogLocalidadeModel;
import es.solbetra.business.ProcessoBO;
import es.solbetra.controlador.esocial.integracao.IntegracaoSrhEsocial;
import es.solbetra.controlador.esocial.integracao.vos.processo.ProcessoExclusaoVO;
import es.solbetra.controlador.esocial.integracao.vos.processo.ProcessoVO;
import es.solbetra.controlador.esocial.integracao.vos.processo.ProcessosEnvioVO;
import es.solbetra.model.SrhProcessoModel;
import es.solbetra.model.SrhProcessoSuspensaoModel;
import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;
import es.solbetra.types.TpIndicativoSuspensaoProcessoSrhType;
import es.solbetra.types.TpProcessoSrhType;
import es.solbetra.types.TpSimNaoType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.displaytag.util.DisplayTagPagination;

public class ProcessoControlador {
	/**
	 * Session context passed to every Conexao and ProcessoBO this controller creates, and the
	 * source of the entity stamped on saved processes.
	 */
	private AuxSessionModel auxSession;

	/**
	 * Indicators accepted on non-deleted suspensions when the process type is ADMINISTRATIVO;
	 * looked up through recuperarTiposSuspencaoPorTipoProcesso.
	 */
	private static final List<TpIndicativoSuspensaoProcessoSrhType> TIPOS_SUSPENCAO_PROCESSO_ADMINISTRATIVO = Arrays.asList(TpIndicativoSuspensaoProcessoSrhType.CAF, TpIndicativoSuspensaoProcessoSrhType.DAMI, TpIndicativoSuspensaoProcessoSrhType.SSE);

	/**
	 * Indicators accepted on non-deleted suspensions when the process type is JUDICIAL.
	 */
	private static final List<TpIndicativoSuspensaoProcessoSrhType> TIPOS_SUSPENCAO_PROCESSO_JUDICIAL = Arrays.asList(TpIndicativoSuspensaoProcessoSrhType.LMS, TpIndicativoSuspensaoProcessoSrhType.DJMI,
			TpIndicativoSuspensaoProcessoSrhType.AT, TpIndicativoSuspensaoProcessoSrhType.LMC, TpIndicativoSuspensaoProcessoSrhType.SMSFC, TpIndicativoSuspensaoProcessoSrhType.SAFCCT, TpIndicativoSuspensaoProcessoSrhType.ATFC,
			TpIndicativoSuspensaoProcessoSrhType.ASRESFC, TpIndicativoSuspensaoProcessoSrhType.ASREXFC, TpIndicativoSuspensaoProcessoSrhType.SINTJCES, TpIndicativoSuspensaoProcessoSrhType.DDFC, TpIndicativoSuspensaoProcessoSrhType.SSE);

	/**
	 * Only indicator accepted for FAP processes.
	 */
	private static final List<TpIndicativoSuspensaoProcessoSrhType> TIPOS_SUSPENCAO_PROCESSO_FAP = Arrays.asList(TpIndicativoSuspensaoProcessoSrhType.CAF);

	public ProcessoControlador(final AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * A null form is replaced by an empty one, so the filter passed to ProcessoBO is never null.
	 * Every entity found is wrapped in a ProcessoModelView. The connection is closed before the
	 * list is set on the form.
	 */
	public FormularioListagemProcesso obterListaProcesso(FormularioListagemProcesso modelView) {

		final List<ProcessoModelView> lista = new ArrayList<>();

		if (modelView == null) {
			modelView = new FormularioListagemProcesso();
		}

		try (Conexao conexao = new Conexao(auxSession)) {

			final List<SrhProcessoModel> listModel = new ProcessoBO(auxSession).oberListaProcessoModel(modelView, conexao);

			for (final SrhProcessoModel processo : listModel) {
				lista.add(new ProcessoModelView(processo));
			}
		}

		modelView.setListaProcesso(lista);

		return modelView;
	}

	/**
	 * When an id is present, the incoming view is discarded and rebuilt from the stored process,
	 * so unsaved edits are not kept. The UF options are always filled. Locality options are loaded
	 * only once a UF is known, because they depend on it.
	 */
	public ProcessoModelView carregarTela(ProcessoModelView modelView) {

		if (modelView == null) {
			modelView = new ProcessoModelView();
		}

		final ProcessoBO processoBO = new ProcessoBO(auxSession);

		try (Conexao conexao = new Conexao(auxSession)) {

			if (modelView.getIdProcesso() != null) {
				final SrhProcessoModel processo = processoBO.buscarProcessoPorId(modelView.getIdProcesso(), conexao);

				modelView = new ProcessoModelView(processo);
			}

			modelView.getEndereco().setOpcoesUf(processoBO.getOpcoesUf(conexao));

			if (modelView.getEndereco().getIdUf() != null) {
				modelView.getEndereco().setOpcoesLocalidade(getOpcoesLocaldade(modelView.getEndereco().getIdUf()));
			}
		}

		return modelView;
	}

	/**
	 * Does not use the caller's connection; ProcessoBO resolves localities for the UF on its own.
	 */
	public List<OpcaoParaSelect> getOpcoesLocaldade(final Integer idUf) {
		return new ProcessoBO(auxSession).getOpcoesLocalidade(idUf);
	}

	/**
	 * Returns early with the messages when validation reports any warning or error, so nothing is
	 * written. Otherwise the whole save runs as one transaction, and any failure inside it rolls
	 * back and is rethrown as ExceptionBusiness.
	 */
	public ProcessoModelView gravar(final ProcessoModelView modelView) {

		try (Conexao conexao = new Conexao(auxSession)) {

			modelView.getEsMensagens().adicionar(validar(conexao, modelView));

			if (modelView.getEsMensagens().contemAvisoOuErro()) {
				return modelView;
			}

			SrhProcessoModel processo = instanciarSrhProcessoModel(modelView);

			conexao.beginTransaction();
			try {
				// For an existing process, all stored suspensions are removed first, so the insert
				// step below replaces the set with what the screen currently holds.
				if (modelView.getIdProcesso() != null) {
					new ProcessoBO(auxSession).excluirProcessoSuspensao(conexao, modelView.getIdProcesso());
				}

				if (modelView.getIdProcesso() == null) {
					// The success message is queued before the write. If the write throws, the
					// exception leaves the method and this view is not returned.
					modelView.getEsMensagens().adicionarNovoSucessoInsercao();

					processo = conexao.inserir(processo);
				} else {
					modelView.getEsMensagens().adicionarNovoSucessoAtualizacao();

					processo = conexao.atualizar(processo);
				}

				gravarProcessoSuspensao(conexao, modelView.getListSuspensao(), processo);
				conexao.commitTransaction();
			} catch (final Exception e) {
				conexao.rollbackTransaction();
				throw new ExceptionBusiness("Erro ao gravar Processo", e);
			}

			// Runs only after the commit, so the integration reloads committed data. Its failures
			// are caught inside and do not undo the save.
			enviarProcessosEsocial(processo.getIdProcesso());

			return modelView;
		}
	}

	/**
	 * Collects every error rather than stopping at the first one. gravar treats any error as
	 * blocking.
	 */
	private EsMensagens validar(final Conexao conexao, final ProcessoModelView modelView) {

		final EsMensagens esMensagens = new EsMensagens();

		if (modelView.getTipoProcesso() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Tipo");
		}

		esMensagens.adicionar(validacaoProcessoNumero(modelView));

		// The duplicate-number lookup runs only when a type and a non-empty number exist, which
		// avoids a database query on input that is already invalid.
		if ((modelView.getTipoProcesso() != null) && !TreatNull.getString(modelView.getNumero()).isEmpty() && new ProcessoBO(auxSession).existeNumeroDeProcesso(conexao, modelView)) {

			esMensagens.adicionarNovoErro("Número já cadastrado");
		}

		if (TreatNull.getString(modelView.getNome()).isEmpty()) {
			esMensagens.adicionarNovoErroNaoNulo("Nome");
		} else if (modelView.getNome().length() > 100) {
			esMensagens.adicionarNovoErro("Nome - máximo 100 caracteres");
		}

		if (modelView.getDataInicio() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Data início");
		}

		// A missing end date is allowed; the order is checked only when both dates are set. Equal
		// dates pass, because before() is strict.
		if (modelView.getDataInicio() != null && modelView.getDataFim() != null && modelView.getDataFim().before(modelView.getDataInicio())) {
			esMensagens.adicionarNovoErro("Data fim não pode ser anterior a Data início");
		}

		if (!TreatNull.getString(modelView.getDescricao()).isEmpty() && modelView.getDescricao().length() > 4000) {
			esMensagens.adicionarNovoErro("Descrição - máximo 4.000 caracteres");
		}

		if (!TreatNull.getString(modelView.getObservacao()).isEmpty() && modelView.getObservacao().length() > 4000) {
			esMensagens.adicionarNovoErro("Observação - máximo 4.000 caracteres");
		}

		// JUDICIAL processes also require an authorship type and a complete court address.
		if (modelView.getTipoProcesso() != null && modelView.getTipoProcesso().equals(TpProcessoSrhType.JUDICIAL)) {

			if (modelView.getTipoAutoria() == null) {
				esMensagens.adicionarNovoErro("Autoria é obrigatório para o tipo de processo " + TpProcessoSrhType.JUDICIAL.getDescription());
			}

			if (modelView.getEndereco().localidadeIncompleto()) {
				esMensagens.adicionarNovoErro("[Vara] É obrigatório informar endereço completo para o tipo de processo " + TpProcessoSrhType.JUDICIAL.getDescription());
			}
		}

		esMensagens.adicionar(validarSuspensao(modelView));

		return esMensagens;
	}

	/**
	 * The exclusion is sent before deleting, because enviarExclusaoProcessosEsocial looks the
	 * record up by id and would skip the send once the row is gone.
	 */
	public ProcessoModelView deletar(final ProcessoModelView modelView) {
		enviarExclusaoProcessosEsocial(modelView.getIdProcesso());
		return new ProcessoBO(auxSession).deletar(modelView);
	}

	private void enviarExclusaoProcessosEsocial(final Integer idProcesso) {
		try {
			try (Conexao conexao = new Conexao(auxSession)) {

				// Empties the persistence context so that buscar reads the row from the database
				// instead of returning an instance already held in memory.
				conexao.getEntityManager().clear();

				final SrhProcessoModel processo = (SrhProcessoModel) conexao.buscar(SrhProcessoModel.class, idProcesso);

				if ((processo != null) && !TpProcessoSrhType.OUTROS.equals(processo.getTipoProcesso())) {
					final ProcessosEnvioVO processosEnvioVO = new ProcessosEnvioVO();
					processosEnvioVO.setDescricao("Processo nr: " + processo.getNumero());
					processosEnvioVO.setIdSrh(processo.getIdProcesso());
					processosEnvioVO.setExclusao(true);

					final ProcessoExclusaoVO processoExclusaoVO = new ProcessoExclusaoVO(processo);
					processosEnvioVO.setExclusao(processoExclusaoVO);

					new IntegracaoSrhEsocial(auxSession).enviaDados(TipoEnvioEsocialType.PROCESSOS, processosEnvioVO);
				}
			}
		} catch (final Exception e) {
			// Exceptions stop here, so a failed integration call never interrupts the delete that
			// follows.
			e.printStackTrace();
		}
	}

	/**
	 * The page query and the total count both use the same form filter, so the displayed total
	 * matches the rows being paged.
	 */
	public FormularioListagemProcesso buscarProcessosPaginado(FormularioListagemProcesso formulario, final DisplayTagPagination pagination) {

		if (formulario == null) {
			formulario = new FormularioListagemProcesso();
		}

		try (final Conexao conexao = new Conexao(auxSession)) {
			final ProcessoBO processoBO = new ProcessoBO(auxSession);

			formulario.setListaProcesso(converterEntidyEmModel(processoBO.buscarProcessoPaginado(conexao, formulario, pagination)));
			formulario.setTotalRegistros(processoBO.obterQuantidadeTotalProcessos(conexao, formulario));
		}

		return formulario;
	}

	private List<ProcessoModelView> converterEntidyEmModel(final List<SrhProcessoModel> processos) {
		final List<ProcessoModelView> lista = new ArrayList<>();

		for (final SrhProcessoModel processo : processos) {
			lista.add(new ProcessoModelView(processo));
		}

		return lista;
	}

	/**
	 * Copies the screen fields into a fresh entity. The id decides between insert and update in
	 * gravar. The entity always comes from the session, never from the screen.
	 */
	private SrhProcessoModel instanciarSrhProcessoModel(final ProcessoModelView modelView) {
		final SrhProcessoModel processo = new SrhProcessoModel();
		processo.setIdProcesso(modelView.getIdProcesso());
		processo.setTipoProcesso(modelView.getTipoProcesso());
		processo.setEntidade(auxSession.getEntidade());
		processo.setNumero(modelView.getNumero());
		processo.setNome(modelView.getNome());
		processo.setDescricao(modelView.getDescricao());
		processo.setDataInicio(modelView.getDataInicio());
		processo.setDataFim(modelView.getDataFim());
		processo.setTipoAutoria(modelView.getTipoAutoria());
		processo.setObservacao(modelView.getObservacao());
		processo.setIdentificacaoVara(modelView.getIdentificacaoVara());
		processo.setTipoMateria(modelView.getTipoMateria());

		// The locality is attached as a new object carrying only its id, a reference to an
		// existing row. Without a selected locality the field stays unset.
		if (modelView.getEndereco().getIdLocalidade() != null) {
			processo.setLocalidade(new LogLocalidadeModel());
			processo.getLocalidade().setIdLocalidade(modelView.getEndereco().getIdLocalidade());
		}

		return processo;
	}

	/**
	 * Inserts only rows not marked for deletion that also pass ehRegistroValido. A null or empty
	 * list inserts nothing and returns an empty list.
	 */
	private List<SrhProcessoSuspensaoModel> gravarProcessoSuspensao(final Conexao conexao, final List<ProcessoSuspensaoModelView> listSuspensao, final SrhProcessoModel processo) {
		final List<SrhProcessoSuspensaoModel> listaSuspensoesGravadas = new ArrayList<>();

		if (listSuspensao != null && listSuspensao.size() != 0) {
			for (final ProcessoSuspensaoModelView suspensao : listSuspensao) {
				if (!suspensao.ehTpActionDelete() && suspensao.ehRegistroValido()) {
					listaSuspensoesGravadas.add(conexao.inserir(instanciarProcessoSuspensaoModel(suspensao, processo)));
				}
			}
		}

		return listaSuspensoesGravadas;
	}

	private SrhProcessoSuspensaoModel instanciarProcessoSuspensaoModel(final ProcessoSuspensaoModelView suspensao, final SrhProcessoModel processo) {
		final SrhProcessoSuspensaoModel suspensaoModel = new SrhProcessoSuspensaoModel();

		suspensaoModel.setProcesso(processo);
		suspensaoModel.setCodigo(suspensao.getCodigo());
		suspensaoModel.setTipoIndicativo(suspensao.getTipoIndicativo());
		suspensaoModel.setDataDecisao(suspensao.getDataDecisao());
		suspensaoModel.setIndicativoDeposito(suspensao.getIndicativoDeposito());

		return suspensaoModel;
	}

	/**
	 * Mirrors the exclusion send: it clears the cache, reloads the process with its suspension
	 * list, and wraps it as the single element of the submission. Errors are printed and not
	 * rethrown.
	 */
	private void enviarProcessosEsocial(final Integer idProcesso) {

		try {
			try (Conexao conexao = new Conexao(auxSession)) {

				conexao.getEntityManager().clear();

				final SrhProcessoModel processo = (SrhProcessoModel) conexao.buscar(SrhProcessoModel.class, idProcesso);

				if ((processo != null) && !TpProcessoSrhType.OUTROS.equals(processo.getTipoProcesso())) {
					final ProcessosEnvioVO processosEnvioVO = new ProcessosEnvioVO();
					processosEnvioVO.setDescricao("Processo nr: " + processo.getNumero());
					processosEnvioVO.setIdSrh(processo.getIdProcesso());

					final ProcessoVO processoVO = new ProcessoVO(processo, processo.getListaProcessoSuspensao());
					processosEnvioVO.setProcessos(Arrays.asList(processoVO));

					new IntegracaoSrhEsocial(auxSession).enviaDados(TipoEnvioEsocialType.PROCESSOS, processosEnvioVO);
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Each of the three per-type checks acts only when its type equals the process type, so at
	 * most one of them adds a message.
	 */
	private EsMensagens validarSuspensao(final ProcessoModelView modelView) {
		final EsMensagens esMensagens = new EsMensagens();

		if (modelView.getTipoProcesso() != null) {
			esMensagens.adicionar(validarSuspensaoPorTipoProcesso(modelView, TpProcessoSrhType.ADMINISTRATIVO));
			esMensagens.adicionar(validarSuspensaoPorTipoProcesso(modelView, TpProcessoSrhType.JUDICIAL));
			esMensagens.adicionar(validarSuspensaoPorTipoProcesso(modelView, TpProcessoSrhType.FAP));
		}

		Boolean existeRegistroInvalido = false;
		for (final ProcessoSuspensaoModelView suspensao : modelView.getListSuspensao()) {
			// Rows marked for deletion are ignored by the field checks.
			if (suspensao.ehTpActionDelete()) {
				continue;
			}

			// Incomplete rows are counted once and reported by a single message after the loop,
			// instead of one message per row.
			if (!suspensao.ehRegistroValido()) {
				existeRegistroInvalido = true;
			} else {
				if (suspensao.getCodigo().length() > 30) {
					esMensagens.adicionarNovoErro("Suspensão > Código - máximo 30 caracteres");
				}

				// A DDFC row with deposit indicator SIM is rejected; a null deposit indicator
				// passes both this check and the next.
				if (possuiTipoIndicativoSuspensao(suspensao, Arrays.asList(TpIndicativoSuspensaoProcessoSrhType.DDFC)) && TpSimNaoType.SIM.equals(suspensao.getIndicativoDeposito())) {
					esMensagens.adicionarNovoErro("Para o Indicativo de Suspensão 90 o indicativo de depósito deve ser Não");
				}

				// DJMI or DAMI rows with deposit indicator NAO are rejected.
				if (possuiTipoIndicativoSuspensao(suspensao, Arrays.asList(TpIndicativoSuspensaoProcessoSrhType.DJMI, TpIndicativoSuspensaoProcessoSrhType.DAMI)) && TpSimNaoType.NAO.equals(suspensao.getIndicativoDeposito())) {
					esMensagens.adicionarNovoErro("Para o Indicativo de Suspensão 02 ou 03 o indicativo de depósito deve ser Sim");
				}
			}
		}

		// This check covers the full list, including rows marked for deletion.
		if (possuiSuspencoesComMesmaData(modelView.getListSuspensao())) {
			esMensagens.adicionarNovoErro("Não é permitido suspenões com a mesma data");
		}

		if (existeRegistroInvalido) {
			esMensagens.adicionarNovoErro("Há registro de suspensão incompleto");
		}

		return esMensagens;
	}

	/**
	 * Dates are truncated to midnight before comparison. For example, decisions at 09:00 and 17:30
	 * on the same day collide, and the method returns true on the second one. A null or empty list
	 * gives false.
	 */
	private boolean possuiSuspencoesComMesmaData(final List<ProcessoSuspensaoModelView> suspensoes) {
		if (suspensoes != null && !suspensoes.isEmpty()) {
			final Set<Date> setData = new HashSet<>();
			for (final ProcessoSuspensaoModelView suspensao : suspensoes) {
				if (setData.contains(TreatDate.ajustaHoraParaZeroHoras(suspensao.getDataDecisao()))) {
					return true;
				}
				setData.add(TreatDate.ajustaHoraParaZeroHoras(suspensao.getDataDecisao()));
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * Passes only when at least one non-deleted suspension exists and every non-deleted one has an
	 * indicator from the type's list. For example, a FAP process with one CAF row and one SSE row
	 * fails at the SSE row, and the loop stops after one message.
	 */
	private EsMensagens validarSuspensaoPorTipoProcesso(final ProcessoModelView modelView, final TpProcessoSrhType tpProcessoSrh) {
		final EsMensagens esMensagens = new EsMensagens();

		if (tpProcessoSrh.equals(modelView.getTipoProcesso())) {
			if (modelView.getListSuspensao() == null || modelView.getListSuspensao().size() == 0) {
				esMensagens.adicionarNovoErro(gerarMsgPorProcesso(tpProcessoSrh));
			} else {
				boolean possuiSuspensaoAtiva = false;
				for (final ProcessoSuspensaoModelView suspensao : modelView.getListSuspensao()) {
					if (!suspensao.ehTpActionDelete()) {
						possuiSuspensaoAtiva = true;
						if (!possuiValor(suspensao.getTipoIndicativo(), recuperarTiposSuspencaoPorTipoProcesso(tpProcessoSrh))) {
							esMensagens.adicionarNovoErro(gerarMsgPorProcesso(tpProcessoSrh));
							break;
						}
					}
				}
				// Covers a non-empty list in which every row is marked for deletion, which the
				// empty-list branch above does not catch.
				if (!possuiSuspensaoAtiva) {
					esMensagens.adicionarNovoErro(gerarMsgPorProcesso(tpProcessoSrh));
				}
			}
		}

		return esMensagens;
	}

	/**
	 * Returns null for any type other than the three it names. It is called only with
	 * ADMINISTRATIVO, JUDICIAL or FAP.
	 */
	private String gerarMsgPorProcesso(final TpProcessoSrhType tpProcessoSrh) {
		if (TpProcessoSrhType.ADMINISTRATIVO.equals(tpProcessoSrh)) {
			return "Para Tipo de processo " + tpProcessoSrh.getDescription() + " é obrigatório cadastrar Suspensão com Indicativos 03, 14 ou 92";
		} else if (TpProcessoSrhType.JUDICIAL.equals(tpProcessoSrh)) {
			return "Para Tipo de processo " + tpProcessoSrh.getDescription() + " é obrigatório cadastrar Suspensão com Indicativos 01, 02, 04, 05, 08, 09, 10, 11, 12, 13, 90 ou 92";
		} else if (TpProcessoSrhType.FAP.equals(tpProcessoSrh)) {
			return "Para Tipo de processo " + tpProcessoSrh.getDescription() + " é obrigatório cadastrar Suspensão com Indicativo 14";
		}

		return null;
	}

	/**
	 * Returns null for other types; possuiValor then yields false.
	 */
	private List<TpIndicativoSuspensaoProcessoSrhType> recuperarTiposSuspencaoPorTipoProcesso(final TpProcessoSrhType tpProcessoSrh) {
		if (TpProcessoSrhType.ADMINISTRATIVO.equals(tpProcessoSrh)) {
			return TIPOS_SUSPENCAO_PROCESSO_ADMINISTRATIVO;
		} else if (TpProcessoSrhType.JUDICIAL.equals(tpProcessoSrh)) {
			return TIPOS_SUSPENCAO_PROCESSO_JUDICIAL;
		} else if (TpProcessoSrhType.FAP.equals(tpProcessoSrh)) {
			return TIPOS_SUSPENCAO_PROCESSO_FAP;
		}
		return null;
	}

	/**
	 * Linear search using equals() on the list elements. A null value, or a null or empty list,
	 * gives false, which callers treat as not allowed.
	 */
	public static <T> boolean possuiValor(final T valorParaVerificacao, final List<T> listaValores) {
		if ((valorParaVerificacao != null) && (listaValores != null) && !listaValores.isEmpty()) {
			for (final T codigo : listaValores) {
				if (codigo.equals(valorParaVerificacao)) {
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * Length is measured in characters of the string as entered. For example, a JUDICIAL number
	 * with 19 characters fails, while an ADMINISTRATIVO number passes with either 17 or 21.
	 * Without a type, only presence is checked.
	 */
	private EsMensagens validacaoProcessoNumero(final ProcessoModelView modelView) {
		final EsMensagens esMensagens = new EsMensagens();

		if (TreatNull.getString(modelView.getNumero()).isEmpty()) {
			esMensagens.adicionarNovoErroNaoNulo("Número");
		} else {

			if (modelView.getTipoProcesso() != null) {
				final Integer qtdDigitosProcesso = modelView.getNumero().length();

				if (TpProcessoSrhType.ADMINISTRATIVO.equals(modelView.getTipoProcesso()) && !qtdDigitosProcesso.equals(new Integer(17)) && !qtdDigitosProcesso.equals(new Integer(21))) {
					esMensagens.adicionarNovoErro("Para processo Administrativo o campo Número deve ter 17 ou 21 dígitos.");
				}

				if (TpProcessoSrhType.JUDICIAL.equals(modelView.getTipoProcesso()) && !qtdDigitosProcesso.equals(new Integer(20))) {
					esMensagens.adicionarNovoErro("Para processo Judicial o campo Número deve ter 20 dígitos.");
				}

				if (TpProcessoSrhType.FAP.equals(modelView.getTipoProcesso()) && !qtdDigitosProcesso.equals(new Integer(16))) {
					esMensagens.adicionarNovoErro("Para processo FAP o campo Número deve ter 16 dígitos.");
				}
			}
		}

		return esMensagens;
	}

	/**
	 * Compares each candidate to the row's indicator, so a null indicator matches nothing and the
	 * method returns false.
	 */
	private boolean possuiTipoIndicativoSuspensao(final ProcessoSuspensaoModelView suspensao, final List<TpIndicativoSuspensaoProcessoSrhType> tipos) {
		Boolean tipoValido = false;
		for (final TpIndicativoSuspensaoProcessoSrhType tp : tipos) {
			if (tp.equals(suspensao.getTipoIndicativo())) {
				tipoValido = true;
				break;
			}
		}
		return tipoValido;
	}
}
