/*
 * Manages transport-voucher entries for the HR module. Competence headers are month/year records,
 * and each holds per-person detail entries, which in turn hold per-voucher daily quantities. Most
 * public methods open their own Conexao in try-with-resources and delegate lookups and persistence
 * to ValeTransporteLancamentoBO. They then turn models into the form objects the screens read.
 * Writes first check the calculation lock, then whether a monthly payroll calculation already ran
 * for the competence, and only then run inside a transaction that is rolled back and rethrown as
 * ExceptionBusiness on failure. The private definir* helpers compute the day columns (month days,
 * vacation, premium leave, holidays), and both the paged listing and the CSV export use them.
 */
package es.solbetra.controlador.cadastro.valetransporte.lancamento;

import es.base.TpActionType;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.business.MesType;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatNumber;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.business.calculo.CalculoBO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.valetransporte.ValeTransporteCadastroBO;
import es.solbetra.business.valetransporte.ValeTransporteGeraNovaCompetenciaComBaseNaSelecionadaTarefa;
import es.solbetra.business.valetransporte.ValeTransporteLancamentoBO;
import es.solbetra.business.valetransporte.exportacao.sorrisotdmax.SorrisoTdMaxBO;
import es.solbetra.controlador.cadastro.valetransporte.ValeTransporte;
import es.solbetra.controlador.cadastro.valetransporte.lancamento.competencia.FormularioEdicaoCompetenciaValeTransporteLancamento;
import es.solbetra.controlador.cadastro.valetransporte.lancamento.competencia.FormularioListagemCompetenciaValeTransporteLancamento;
import es.solbetra.controlador.cadastro.valetransporte.lancamento.competencia.ValeTransporteCompetenciaModelView;
import es.solbetra.controlador.cadastro.valetransporte.lancamento.detalhamento.FormularioEdicaoDetalhamentoValeTransporteLancamento;
import es.solbetra.controlador.cadastro.valetransporte.lancamento.detalhamento.FormularioListagemDetalhamentoValeTransporteLancamento;
import es.solbetra.controlador.cadastro.valetransporte.lancamento.detalhamento.ValeTransporteDetalhamentoModelView;
import es.solbetra.controlador.cadastro.valetransporte.lancamento.detalhamento.ValeTransporteLancamentoQuantidadeModelView;
import es.solbetra.controlador.calculo.ValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhValeTransporteModel;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoCompetenciaModel;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoModel;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoQuantidadeModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpValeTransporteLancamentoConsiderarType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds nothing but the session, so one instance can serve several calls; every BO, Conexao and
 * ValeTransporte helper is created fresh inside the method that needs it.
 */
public class ValeTransporteLancamentoControlador {

	/**
	 * Passed to every Conexao, BO and day-count helper, and supplies the entity code stamped on
	 * new entries and competences.
	 */
	private AuxSessionModel auxSession;

	public ValeTransporteLancamentoControlador(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * A null form is replaced by an empty one, so its filters are then null. The page is queried
	 * by competence id, voucher id and person id. The connection must stay open through the
	 * conversion below because the vacation and holiday counts query through it.
	 */
	public FormularioListagemDetalhamentoValeTransporteLancamento buscarDetalhamentoPaginado(
			FormularioListagemDetalhamentoValeTransporteLancamento formulario, Integer numeroDaPagina,
			Integer tamanhoDaPagina) {

		try (Conexao conexao = new Conexao(auxSession);) {

			if (formulario == null) {
				formulario = new FormularioListagemDetalhamentoValeTransporteLancamento();
			}

			Paginacao<SrhValeTransporteLancamentoModel> paginacaoModel = new ValeTransporteLancamentoBO(conexao,
					auxSession).buscarValeTransporteLancamentoPaginado(formulario.getIdValeTransporteLancamentoCompetencia(), formulario.getIdValeTransporte(), formulario.getIdPessoaPublica(), numeroDaPagina,
							tamanhoDaPagina);

			// The total count comes from the BO page, not from the converted list, so the pager
			// sees the full number of matches while only this page's rows are converted.
			formulario.setPaginacaoValeTransporteDetalhamento(new Paginacao<ValeTransporteDetalhamentoModelView>(
					converterModelEmModelViewDetalhamentoListagem(paginacaoModel.getRegistros(),
							formulario.getIdValeTransporte(), conexao),
					paginacaoModel.getQuantidadeTotal()));
			
			// Select options are refilled on every call because the returned form is what the
			// screen renders.
			formulario.setOpcoesMes(MesType.getOpcoes());
			
			formulario.setOpcoesValeTransporte(recuperarOpcoesValeTransporte(conexao));

			return formulario;

		}
	}

	/**
	 * Returns a fresh form holding only the month options, whatever the argument holds; no
	 * connection is opened.
	 */
	public FormularioEdicaoCompetenciaValeTransporteLancamento carregarTelaCompetencia(
			FormularioEdicaoCompetenciaValeTransporteLancamento formulario) {

		formulario = new FormularioEdicaoCompetenciaValeTransporteLancamento();
		formulario.setOpcoesMes(MesType.getOpcoes());

		return formulario;
	}

	/**
	 * There are three cases: no form gives a blank one; a form with an entry id is rebuilt from
	 * the stored entry; otherwise the form is a new entry inside an existing competence and only
	 * gets the competence label.
	 */
	public FormularioEdicaoDetalhamentoValeTransporteLancamento carregarTelaDetalhamento(
			FormularioEdicaoDetalhamentoValeTransporteLancamento formulario) {

		try (Conexao conexao = new Conexao(auxSession);) {

			if (formulario == null) {
				formulario = new FormularioEdicaoDetalhamentoValeTransporteLancamento();
			} else if (formulario.getIdValeTransporteLancamento() != null) {
				
				SrhValeTransporteLancamentoModel model = new ValeTransporteLancamentoBO(conexao, auxSession)
						.buscarValeTransporteLancamentoPorId(formulario.getIdValeTransporteLancamento());

				// The form is replaced by one built from the model, so any values the caller had
				// put in the incoming form are not kept in this branch.
				formulario = converterModelEmModelViewDetalhamento(model);
				
			} else {
				// A new entry needs idValeTransporteLancamentoCompetencia set on the form, since
				// the competence is loaded by it just to show its month/year caption.
				SrhValeTransporteLancamentoCompetenciaModel model = new ValeTransporteLancamentoBO(conexao, auxSession)
						.buscarValeTransporteLancamentoCompetenciaPorId(formulario.getIdValeTransporteLancamentoCompetencia());
				
				formulario.setCompetenciaFormatada(model.getCompetencia().getMesDaCompetenciaPorExtensoBarraAno());
			}

			// Runs after all three branches so the select lists are present whichever way the form
			// was obtained.
			formulario.setOpecoesConsiderar(TpValeTransporteLancamentoConsiderarType.getOpcoesParaSelect());
			formulario.setOpcoesMes(MesType.getOpcoes());
			
			formulario.setOpcoesValeTransporte(recuperarOpcoesValeTransporte(conexao));

			return formulario;

		}
	}

	/**
	 * Maps one view per competence model, keeping the order the BO returned.
	 */
	private List<ValeTransporteCompetenciaModelView> converterModelEmModelViewCompetencia(
			List<SrhValeTransporteLancamentoCompetenciaModel> listaModel) {
		List<ValeTransporteCompetenciaModelView> listaModelView = new ArrayList<ValeTransporteCompetenciaModelView>();

		for (SrhValeTransporteLancamentoCompetenciaModel lancamento : listaModel) {
			listaModelView.add(new ValeTransporteCompetenciaModelView(lancamento));
		}

		return listaModelView;
	}

	/**
	 * The form's own constructor copies the entry fields; the quantity children are mapped
	 * separately so the screen gets one view row per voucher type.
	 */
	private FormularioEdicaoDetalhamentoValeTransporteLancamento converterModelEmModelViewDetalhamento(
			SrhValeTransporteLancamentoModel model) {

		FormularioEdicaoDetalhamentoValeTransporteLancamento formulario = new FormularioEdicaoDetalhamentoValeTransporteLancamento(
				model);

		List<ValeTransporteLancamentoQuantidadeModelView> listaQuantidade = new ArrayList<ValeTransporteLancamentoQuantidadeModelView>();
		for (SrhValeTransporteLancamentoQuantidadeModel quantidade : model.getListaValeTransporteLancamentoQuantidade()) {
			listaQuantidade.add(new ValeTransporteLancamentoQuantidadeModelView(quantidade));
		}

		formulario.setListaValeTransporteLancamentoQuantidade(listaQuantidade);

		return formulario;
	}

	/**
	 * Each row's day columns are computed live from the competence and the person's records rather
	 * than read from the stored entry, except in fixed-days mode where the month column falls back
	 * to the stored total.
	 */
	private List<ValeTransporteDetalhamentoModelView> converterModelEmModelViewDetalhamentoListagem(
			List<SrhValeTransporteLancamentoModel> listaModel, Integer idValeTransporte, Conexao conexao) {

		List<ValeTransporteDetalhamentoModelView> listaModelView = new ArrayList<ValeTransporteDetalhamentoModelView>();

		for (SrhValeTransporteLancamentoModel detalhamento : listaModel) {

			ValeTransporteDetalhamentoModelView modelView = new ValeTransporteDetalhamentoModelView(detalhamento,
					idValeTransporte);

			modelView.setQuantidadeDiasMes(definirQuantidadeDiasMes(detalhamento));
			modelView.setQuantidadeDiasFerias(definirQuantidadeDiasFerias(detalhamento, conexao));
			modelView.setQuantidadeDiasLicencaPremio(definirQuantidadeDiasLicencaPremio(detalhamento));
			modelView.setQuantidadeDiasFeriados(definirQuantidadeDiasFeriados(detalhamento, conexao));

			listaModelView.add(modelView);
		}

		return listaModelView;
	}

	/**
	 * Holidays count only when the entry's holiday flag is on and the mode is not DIAS_FIXO; in
	 * fixed-days mode the typed total already stands as is. The flag is a Boolean unboxed by the
	 * condition, so a null flag throws NullPointerException.
	 */
	private Integer definirQuantidadeDiasFeriados(SrhValeTransporteLancamentoModel detalhamento, Conexao conexao) {

		if (detalhamento.getFeriados()
				&& !detalhamento.getConsiderar().equals(TpValeTransporteLancamentoConsiderarType.DIAS_FIXO)) {
			// The helper gets the competence, the person id, that person's premium-leave list and
			// the connection, and returns the holiday count it derives from them.
			return new ValeTransporte(auxSession).quantidadeDeFeriadosEmDiasDeSegundaASexta(
					detalhamento.getValeTransporteLancamentoCompetencia().getCompetencia(),
					detalhamento.getPessoaPublica().getIdPessoaPublica(),
					detalhamento.getPessoaPublica().getListLicencaPremio(), conexao);
		} else {
			return 0;
		}

	}

	/**
	 * With the premium-leave flag on, DIAS_UTEIS counts only Monday-to-Friday leave days, while
	 * MES_COMERCIAL and MES_FECHADO both use the total leave days in the competence. DIAS_FIXO,
	 * any other mode, or the flag off gives 0.
	 */
	private Integer definirQuantidadeDiasLicencaPremio(SrhValeTransporteLancamentoModel detalhamento) {

		if (detalhamento.getLicencaPremio()) {
			if (detalhamento.getConsiderar().equals(TpValeTransporteLancamentoConsiderarType.DIAS_UTEIS)) {
				return new ValeTransporte(auxSession).quantidadeTotalDiasLicencaPremioDeSegundaASextaNaCompetencia(
						detalhamento.getValeTransporteLancamentoCompetencia().getCompetencia(),
						detalhamento.getPessoaPublica().getListLicencaPremio());
			}

			if (detalhamento.getConsiderar().equals(TpValeTransporteLancamentoConsiderarType.MES_COMERCIAL)) {
				return new ValeTransporte(auxSession).quantidadeTotalLicencaPremioNaCompetencia(
						detalhamento.getValeTransporteLancamentoCompetencia().getCompetencia(),
						detalhamento.getPessoaPublica().getListLicencaPremio());
			}

			if (detalhamento.getConsiderar().equals(TpValeTransporteLancamentoConsiderarType.MES_FECHADO)) {
				return new ValeTransporte(auxSession).quantidadeTotalLicencaPremioNaCompetencia(
						detalhamento.getValeTransporteLancamentoCompetencia().getCompetencia(),
						detalhamento.getPessoaPublica().getListLicencaPremio());
			}
		}

		return 0;
	}

	/**
	 * Same mode split as premium leave, but vacations are found by person id through the
	 * connection instead of from a list already on the person.
	 */
	private Integer definirQuantidadeDiasFerias(SrhValeTransporteLancamentoModel detalhamento, Conexao conexao) {

		if (detalhamento.getFerias()) {
			if (detalhamento.getConsiderar().equals(TpValeTransporteLancamentoConsiderarType.DIAS_UTEIS)) {
				return new ValeTransporte(auxSession).quantidadeTotalDiasFeriasDeSegundaASextaNaCompetencia(
						detalhamento.getValeTransporteLancamentoCompetencia().getCompetencia(), detalhamento.getPessoaPublica().getIdPessoaPublica(), conexao);
			}

			if (detalhamento.getConsiderar().equals(TpValeTransporteLancamentoConsiderarType.MES_COMERCIAL)) {
				return new ValeTransporte(auxSession)
						.quantidadeTotalFeriasNaCompetencia(
								detalhamento.getValeTransporteLancamentoCompetencia().getCompetencia(),
								detalhamento.getPessoaPublica().getIdPessoaPublica(), conexao);
			}

			if (detalhamento.getConsiderar().equals(TpValeTransporteLancamentoConsiderarType.MES_FECHADO)) {
				return new ValeTransporte(auxSession)
						.quantidadeTotalFeriasNaCompetencia(
								detalhamento.getValeTransporteLancamentoCompetencia().getCompetencia(),
								detalhamento.getPessoaPublica().getIdPessoaPublica(), conexao);
			}
		}

		return 0;
	}

	/**
	 * DIAS_UTEIS gives the Monday-to-Friday days of the competence, MES_COMERCIAL is always 30
	 * (even for February), and MES_FECHADO asks the helper for the month's day count. Any other
	 * mode, such as DIAS_FIXO, returns the stored total. A null mode throws NullPointerException
	 * on the first equals.
	 */
	private Integer definirQuantidadeDiasMes(SrhValeTransporteLancamentoModel detalhamento) {
		if (detalhamento.getConsiderar().equals(TpValeTransporteLancamentoConsiderarType.DIAS_UTEIS)) {
			return new ValeTransporte(auxSession).quantidadeTotalDiasDeSegundaASexta(detalhamento

					.getValeTransporteLancamentoCompetencia().getCompetencia().paraCompetencia());
		}

		if (detalhamento.getConsiderar().equals(TpValeTransporteLancamentoConsiderarType.MES_COMERCIAL)) {
			return 30;
		}

		if (detalhamento.getConsiderar().equals(TpValeTransporteLancamentoConsiderarType.MES_FECHADO)) {
			return new ValeTransporte(auxSession).quantidadeTotalDiasMes(
					detalhamento.getValeTransporteLancamentoCompetencia().getCompetencia().paraCompetencia());
		}

		return detalhamento.getQuantidadeTotalDias();
	}

	/**
	 * Copies the form fields into a new model, linking the person and entity by id only. The
	 * form's total days is set first so the model is complete when passed to
	 * definirQuantidadeTotalDeDias, and the value that call returns replaces it.
	 */
	private SrhValeTransporteLancamentoModel converterModelViewEmModelDetalhamento(
			FormularioEdicaoDetalhamentoValeTransporteLancamento formulario,
			SrhValeTransporteLancamentoCompetenciaModel valeTransporteLancamentoCompetencia, Conexao conexao) {
		SrhValeTransporteLancamentoModel model = new SrhValeTransporteLancamentoModel();

		model.setIdValeTransporteLancamento(formulario.getIdValeTransporteLancamento());
		model.setDataInicioVigencia(formulario.getDataInicioVigencia());
		model.setDataFimVigencia(formulario.getDataFimVigencia());
		model.setFerias(formulario.getFerias());
		model.setFeriados(formulario.getFeriados());
		model.setConsiderar(formulario.getConsiderar());
		model.setCartao(formulario.getCartao());
		model.setQuantidadeTotalDias(formulario.getQuantidadeTotalDias());
		model.setLicencaPremio(formulario.getLicencaPremio());
		
		// Only the id is set on the person, which is enough to link the foreign key when the entry
		// is saved.
		SrhPessoaPublicaModel pessoaPublica = new SrhPessoaPublicaModel();
		pessoaPublica.setIdPessoaPublica(formulario.getIdPessoaPublica());
		
		model.setPessoaPublica(pessoaPublica);
		
		// The entity comes from the session, not the form, so an entry is always saved under the
		// logged-in entity.
		EntidadeModel entidade = new EntidadeModel();
		entidade.setCodEntidade(auxSession.getCodEntidade());
		
		model.setEntidade(entidade);
		
		model.setValeTransporteLancamentoCompetencia(valeTransporteLancamentoCompetencia);
		
		model.setQuantidadeTotalDias(
				new ValeTransporte(auxSession).definirQuantidadeTotalDeDias(model, valeTransporteLancamentoCompetencia, conexao));

		return model;
	}

	/**
	 * The voucher is reloaded by id so its current price is recorded in valorCriacao; the quantity
	 * keeps that price even if the voucher's price changes later. The parent passed in is the
	 * entry already saved, so the child refers to a persisted row.
	 */
	private SrhValeTransporteLancamentoQuantidadeModel converterModelViewEmModelQuantidade(
			ValeTransporteLancamentoQuantidadeModelView quantidade,
			SrhValeTransporteLancamentoModel valeTransporteLancamento, Conexao conexao) {

		SrhValeTransporteLancamentoQuantidadeModel model = new SrhValeTransporteLancamentoQuantidadeModel();

		model.setIdValeTransporteLancamentoQuantidade(quantidade.getIdValeTransporteLancamentoQuantidade());
		model.setQuantidadePorDia(quantidade.getQuantidadePorDia());
		model.setValeTransporteLancamento(valeTransporteLancamento);
		
		SrhValeTransporteModel valeTransporte = new ValeTransporteCadastroBO(conexao, auxSession).buscarValeTransportePorId(quantidade.getIdValeTransporte());
		
		model.setValorCriacao(valeTransporte.getValor());
		
		model.setValeTransporte(valeTransporte);
		
		return model;
	}

	/**
	 * Deletion runs only if no calculation lock is active and no monthly calculation exists for
	 * the competence; otherwise the messages are put on the form and nothing is removed.
	 */
	public FormularioEdicaoCompetenciaValeTransporteLancamento excluirCompetencia(
			FormularioEdicaoCompetenciaValeTransporteLancamento formulario) {
		try (Conexao conexao = new Conexao(auxSession);) {

			EsMensagens esMensagens = new EsMensagens();
			
			esMensagens.adicionar(new ValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo(auxSession).validarRetornandoEsMensagem());
			
			if(!esMensagens.contemAvisoOuErro()){
				
				ValeTransporteLancamentoBO bo = new ValeTransporteLancamentoBO(conexao, auxSession);
				SrhValeTransporteLancamentoCompetenciaModel valeTransporteLancamentoCompetencia = bo
						.buscarValeTransporteLancamentoCompetenciaPorId(
								formulario.getIdValeTransporteLancamentoCompetencia());
	
				// Replacing the message set here loses nothing, since this branch is reached only
				// when the lock check produced no warning or error.
				esMensagens = validarCalculoPorCompetencia(valeTransporteLancamentoCompetencia.getCompetencia(), conexao);
				
				if (!esMensagens.contemAvisoOuErro()) {
	
					// Children are deleted before parents (quantities, then entries, then the
					// competence) so no row is removed while another still refers to it.
					conexao.beginTransaction();
					try {
	
						for (SrhValeTransporteLancamentoModel lancamento : valeTransporteLancamentoCompetencia
								.getListaValeTransporteLancamento()) {
							for (SrhValeTransporteLancamentoQuantidadeModel quantidade : lancamento
									.getListaValeTransporteLancamentoQuantidade()) {
								bo.excluirValeTransporteLancamentoQuantidade(
										quantidade.getIdValeTransporteLancamentoQuantidade());
							}
	
							// The in-memory lists are cleared after their rows are deleted so the
							// loaded objects no longer point at removed rows when the parent goes.
							lancamento.getListaValeTransporteLancamentoQuantidade().clear();
							bo.excluirValeTransporteLancamento(lancamento.getIdValeTransporteLancamento());
						}
						
						valeTransporteLancamentoCompetencia.getListaValeTransporteLancamento().clear();
						bo.excluirValeTransporteLancamentoCompetencia(valeTransporteLancamentoCompetencia.getIdValeTransporteLancamentoCompetencia());
						
						conexao.commitTransaction();
					} catch (Exception e) {
						// Rollback undoes every delete done so far, so a failure part-way leaves
						// the competence with all its entries.
						conexao.rollbackTransaction();
						throw new ExceptionBusiness("Erro ao excluir Competência Lancamento Vale Transporte", e);
					}
				} else {
					formulario.setEsMensagens(esMensagens);
				}
			}else{
				formulario.setEsMensagens(esMensagens);
			}
			
			// On success no message is added; the caller only sees messages when a check blocked
			// the deletion.
			return formulario;
		}
	}

	/**
	 * Follows the same guard order as competence deletion. The quantity ids deleted are the ones
	 * the form carries, so the caller must send the entry's full quantity list.
	 */
	public FormularioEdicaoDetalhamentoValeTransporteLancamento excluirDetalhamento(
			FormularioEdicaoDetalhamentoValeTransporteLancamento formulario) {
		try (Conexao conexao = new Conexao(auxSession);) {
			
			EsMensagens esMensagens = new EsMensagens();
			
			esMensagens.adicionar(new ValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo(auxSession).validarRetornandoEsMensagem());
			
			if(esMensagens.contemAvisoOuErro()){
				
				formulario.setEsMensagens(esMensagens);
				
				return formulario;
			}
			
			ValeTransporteLancamentoBO bo = new ValeTransporteLancamentoBO(conexao, auxSession);
			// The stored entry is loaded only to reach its competence for the calculation check.
			SrhValeTransporteLancamentoModel valeTransporteLancamento = bo.buscarValeTransporteLancamentoPorId(formulario.getIdValeTransporteLancamento());
			
			esMensagens = validarCalculoPorCompetencia(valeTransporteLancamento.getValeTransporteLancamentoCompetencia().getCompetencia(), conexao);
			
			if (!esMensagens.contemAvisoOuErro()) {

				conexao.beginTransaction();
				
				try {
	
					for (ValeTransporteLancamentoQuantidadeModelView quantidade : formulario
							.getListaValeTransporteLancamentoQuantidade()) {
	
						bo.excluirValeTransporteLancamentoQuantidade(quantidade.getIdValeTransporteLancamentoQuantidade());
					}
	
					bo.excluirValeTransporteLancamento(formulario.getIdValeTransporteLancamento());
					conexao.commitTransaction();
	
					return formulario;
				} catch (Exception e) {
					conexao.rollbackTransaction();
					throw new ExceptionBusiness("Erro ao excluir Competencia Lancamento Vale Transporte", e);
				}
			} else {
				
				formulario.setEsMensagens(esMensagens);
				
				return formulario;
			}

		}
	}
	
	/**
	 * Builds the XML for the competence through SorrisoTdMaxBO with the connection open only for
	 * that call; no lock or calculation check is made.
	 */
	public Arquivo exportarXml(Integer idValeTransporteLancamentoCompetencia){
		try (Conexao conexao = new Conexao(auxSession);){
			return new SorrisoTdMaxBO(conexao).gerarXml(idValeTransporteLancamentoCompetencia);
		}
	}

	/**
	 * Returns only messages. When no lock blocks it, the task is handed to GerenciadorDeTarefas
	 * and started in a new thread, so this method returns without waiting for the new competence
	 * to exist.
	 */
	public EsMensagens gerarProximaCompetencia(Integer idValeTransporteLancamentoCompetencia){
		EsMensagens esMensagens = new EsMensagens();
		
		esMensagens.adicionar(new ValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo(auxSession).validarRetornandoEsMensagem());		
		
		if (!esMensagens.contemAvisoOuErro()) {
			try (Conexao conexao = new Conexao(auxSession);) {

				SrhValeTransporteLancamentoCompetenciaModel comp = new ValeTransporteLancamentoBO(conexao, auxSession)
						.buscarValeTransporteLancamentoCompetenciaPorId(idValeTransporteLancamentoCompetencia);

				// The task receives the id and a plain Competencia value, nothing tied to this
				// connection, which closes right after the thread is started.
				ValeTransporteGeraNovaCompetenciaComBaseNaSelecionadaTarefa tarefa = new ValeTransporteGeraNovaCompetenciaComBaseNaSelecionadaTarefa(
						idValeTransporteLancamentoCompetencia, comp.getCompetencia().paraCompetencia());
				GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
				gerenciador.executaTarefaEmNovaThread();

			}			
		}
		return esMensagens;
	}
	
	
	/**
	 * The flow is lock check, then field and database validation, then the insert in a
	 * transaction. The success message is set only after the connection has closed, which happens
	 * only when no exception was thrown.
	 */
	public FormularioEdicaoCompetenciaValeTransporteLancamento gravarCompetencia(
			FormularioEdicaoCompetenciaValeTransporteLancamento formulario) {
		
		EsMensagens esMensagens = new EsMensagens();
		
		esMensagens.adicionar(new ValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo(auxSession).validarRetornandoEsMensagem());
		
		if(!esMensagens.contemAvisoOuErro()){
			try (Conexao conexao = new Conexao(auxSession);) {

				// Replacing the lock messages is fine here because this block runs only when they
				// held no warning or error.
				esMensagens = validarNovoValeTransporteLancamentoCompetencia(formulario, conexao);
				if (esMensagens.contemAvisoOuErro()) {
					formulario.setEsMensagens(esMensagens);

					return formulario;
				}
				
				conexao.beginTransaction();
				try {
					SrhValeTransporteLancamentoCompetenciaModel model = new SrhValeTransporteLancamentoCompetenciaModel();
					// The competence row is looked up by month and year; validation above already
					// rejected the case where it is not registered.
					model.setCompetencia(new CompetenciaBO(new DaoBase(conexao.getEntityManager(), auxSession))
							.getCompetencia(formulario.getMes(), formulario.getAno()));
					model.setEntidade(auxSession.getEntidade());
	
					new ValeTransporteLancamentoBO(conexao, auxSession).gravarValeTransporteLancamentoCompetencia(model);
					conexao.commitTransaction();
				} catch (Exception e) {
					conexao.rollbackTransaction();
					throw new ExceptionBusiness("Erro ao gravar Competencia Lancamento Vale Transporte.", e);
				}
			}
			formulario.setEsMensagens(new EsMensagens().adicionarNovoSucessoInsercao());			
		}else{
			formulario.setEsMensagens(esMensagens);
		}
		
		return formulario;
	}

	/**
	 * Validates first and returns the form with messages if anything fails. Otherwise the entry
	 * and all its quantity rows are saved in one transaction, so a failure on any quantity rolls
	 * back the entry too.
	 */
	public FormularioEdicaoDetalhamentoValeTransporteLancamento gravarDetalhamento(
			FormularioEdicaoDetalhamentoValeTransporteLancamento formulario) {
		
		try (Conexao conexao = new Conexao(auxSession);) {

			EsMensagens validacoes = validarNovoValeTransporteLancamento(formulario, conexao);

			if (validacoes.contemAvisoOuErro()) {
				formulario.setEsMensagens(validacoes);
				
				return formulario;
			}
			
			SrhValeTransporteLancamentoCompetenciaModel valeTransporteLancamentoCompetencia = new ValeTransporteLancamentoBO(conexao, auxSession)
					.buscarValeTransporteLancamentoCompetenciaPorId(formulario.getIdValeTransporteLancamentoCompetencia());
			
			conexao.beginTransaction();
			try {
				// Conversion runs inside the transaction because it queries the day-count helper
				// through the same connection.
				SrhValeTransporteLancamentoModel model = converterModelViewEmModelDetalhamento(formulario, valeTransporteLancamentoCompetencia, conexao);
				SrhValeTransporteLancamentoModel valeTransporteLancamento = new ValeTransporteLancamentoBO(conexao, auxSession)
						.gravarValeTransporteLancamento(model);

				for (ValeTransporteLancamentoQuantidadeModelView quantidade : formulario
						.getListaValeTransporteLancamentoQuantidade()) {

					// Each quantity is linked to the saved entry returned above and passed with
					// its row's TpAction; all BO instances share the same connection and
					// transaction.
					new ValeTransporteLancamentoBO(conexao, auxSession)
							.gravarValeTransporteLancamentoQuantidadeModelComponente(
									converterModelViewEmModelQuantidade(quantidade, valeTransporteLancamento, conexao),
									quantidade.getTpAction());
				}

				conexao.commitTransaction();
			} catch (Exception e) {
				conexao.rollbackTransaction();
				throw new ExceptionBusiness("Erro ao gravar Lancamento Vale Transporte.", e);
			}

			formulario.setEsMensagens(new EsMensagens().adicionarNovoSucessoInsercao());

			return formulario;
		}

	}

	/**
	 * A null form becomes an empty one. Note that the Competencia filter takes year before month,
	 * while CompetenciaBO.getCompetencia elsewhere takes month before year.
	 */
	public FormularioListagemCompetenciaValeTransporteLancamento listarCompetencia(
			FormularioListagemCompetenciaValeTransporteLancamento formulario, Integer numeroDaPagina,
			Integer tamanhoDaPagina) {
		
		try (Conexao conexao = new Conexao(auxSession);) {

			if (formulario == null) {
				formulario = new FormularioListagemCompetenciaValeTransporteLancamento();
			}

			Paginacao<SrhValeTransporteLancamentoCompetenciaModel> paginacao = new ValeTransporteLancamentoBO(
					conexao, auxSession).valeTransporteLancamentoCompetenciaPaginado(
							new Competencia(formulario.getAno(), formulario.getMes()), numeroDaPagina, tamanhoDaPagina);

			formulario.setPaginacaoValeTransporteLancamentoPorCompetencia(
					new Paginacao<ValeTransporteCompetenciaModelView>(
							converterModelEmModelViewCompetencia(paginacao.getRegistros()),
							paginacao.getQuantidadeTotal()));
			
			formulario.setOpcoesMes(MesType.getOpcoes());
			
			return formulario;

		}
	}
	
	/**
	 * Lists the vouchers returned by consultaValeTransporte with a null argument. Each option is
	 * labelled with the description and the unit price formatted with
	 * TreatNumber.getDoubleFormatBR, and a null price would throw on doubleValue.
	 */
	private List<OpcaoParaSelect> recuperarOpcoesValeTransporte(Conexao conexao){
	
		List<SrhValeTransporteModel> listaValeTransporte = new ValeTransporteLancamentoBO(conexao, auxSession).consultaValeTransporte(null);
		List<OpcaoParaSelect> listaOpcoesValeTransporte = new ArrayList<OpcaoParaSelect>();
		
		for(SrhValeTransporteModel vt : listaValeTransporte){
			listaOpcoesValeTransporte.add(new OpcaoParaSelect(vt.getIdValeTransporte(), vt.getDescricao() + " - Valor unitário: " + TreatNumber.getDoubleFormatBR(vt.getValor().doubleValue())));
		}
		
		return listaOpcoesValeTransporte;
	}
	
	/**
	 * Checks only the MENSAL calculation type. It returns a new message set that is either empty
	 * or holds one error, so callers can merge it with adicionar.
	 */
	private EsMensagens validarCalculoPorCompetencia(SrhCompetenciaModel competencia, Conexao conexao) {
		EsMensagens mensagem = new EsMensagens();
		if (new CalculoBO(new DaoBase(conexao.getEntityManager(), auxSession)).isCalculoExecutadoPorCompetencia(
				TpCalculoType.MENSAL, competencia)) {
			mensagem.adicionarNovoErro("Existe cálculo executado para esta competência.");
		}
		return mensagem;
	}

	/**
	 * A month/year pair with no registered competence yields one error; otherwise the set is
	 * empty.
	 */
	private EsMensagens validarCompetencia(Integer mes, Integer ano, Conexao conexao) {
		EsMensagens esMensagens = new EsMensagens();

		SrhCompetenciaModel competencia = new CompetenciaBO(new DaoBase(conexao.getEntityManager(), auxSession))
				.getCompetencia(mes, ano);

		if (competencia == null) {
			esMensagens.adicionarNovoErro("Competencia informada não cadastrada");
		}

		return esMensagens;
	}

	/**
	 * Both checks always run, so a form missing month and year gets two not-null errors at once.
	 */
	private EsMensagens validarInformacoesBasicas(FormularioEdicaoCompetenciaValeTransporteLancamento formulario) {
		EsMensagens esMensagens = new EsMensagens();
		if (formulario.getMes() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Mês");
		}

		if (formulario.getAno() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Ano");
		}

		return esMensagens;
	}

	/**
	 * Collects every failure instead of stopping at the first, so the user sees all problems
	 * together. A null considerar throws NullPointerException on the fixed-days check.
	 */
	private EsMensagens validarNovoValeTransporteLancamento(
			FormularioEdicaoDetalhamentoValeTransporteLancamento formulario, Conexao conexao) {
		
		EsMensagens esMensagens = new EsMensagens();

		if (formulario.getMatricula() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Matricula");
		}

		if (formulario.getDataInicioVigencia() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Inicio Vigência");
		}

		// An end date is compared with the first day of the current competence: if the current
		// competence is March, an end date in February is rejected, while one on the first day of
		// March passes.
		if (formulario.getDataFimVigencia() != null) {
			SrhCompetenciaModel competenciaAtual = new CompetenciaBO(auxSession, conexao).getCompetenciaAtual();

			if (formulario.getDataFimVigencia().before(competenciaAtual.getPrimeiroDia())) {
				esMensagens.adicionarNovoErro("Término da vigência não pode ser anterior a competência vigente");
			}
		}

		if (formulario.getConsiderar().equals(TpValeTransporteLancamentoConsiderarType.DIAS_FIXO)
				&& formulario.getQuantidadeTotalDias() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Quantidade dias Fixo");
		}
		
		ValeTransporteLancamentoBO bo = new ValeTransporteLancamentoBO(conexao, auxSession);
		SrhValeTransporteLancamentoCompetenciaModel lancamento = bo.buscarValeTransporteLancamentoCompetenciaPorId(formulario.getIdValeTransporteLancamentoCompetencia());
		
		esMensagens.adicionar(validarCalculoPorCompetencia(lancamento.getCompetencia(), conexao));

		// The one-entry-per-person-per-competence check applies only to new entries (null id), so
		// editing an existing entry does not collide with itself.
		if(formulario.getIdValeTransporteLancamento() == null && bo.valeTransporteLancamentoJaCadastrado( lancamento.getCompetencia().getNrMesCompetencia(), lancamento.getCompetencia().getNrAnoCompetencia(), formulario.getIdPessoaPublica())){
			esMensagens.adicionarNovoErro("A pessoa informada já possui um lançamento para esta competência");
		}
		
		Boolean dadosDaListaNaoPreenchidos = false;		
		for (ValeTransporteLancamentoQuantidadeModelView valeTransporteLancamentoQuantidade : formulario.getListaValeTransporteLancamentoQuantidade()) {
			// Rows marked IGNORE, INSERT or UPDATE count as kept and must have both voucher and
			// daily quantity; rows with any other action, such as those being removed, are not
			// checked.
			if( (valeTransporteLancamentoQuantidade.getTpAction().equals(TpActionType.IGNORE) || valeTransporteLancamentoQuantidade.getTpAction().equals(TpActionType.INSERT) || valeTransporteLancamentoQuantidade.getTpAction().equals(TpActionType.UPDATE)) && (valeTransporteLancamentoQuantidade.getIdValeTransporte() == null || valeTransporteLancamentoQuantidade.getQuantidadePorDia() == null)){
				dadosDaListaNaoPreenchidos = true;
			}
		}
		
		if(dadosDaListaNaoPreenchidos){
			esMensagens.adicionarNovoErro("Campos da Quantidade Vale Transporte por Tipo não preenchidos");
		}
		
		Boolean valeTransporteDuplicado = false;
		// The duplicate scan runs only when all kept rows are complete, so null voucher ids never
		// reach the map. For example, kept rows for voucher 5 marked INSERT and IGNORE give the
		// duplicate error.
		if(!dadosDaListaNaoPreenchidos){
			HashMap<Integer, ValeTransporteLancamentoQuantidadeModelView> map = new HashMap<>();
			for (ValeTransporteLancamentoQuantidadeModelView valeTransporteLancamentoQuantidade : formulario.getListaValeTransporteLancamentoQuantidade()) {
				if( (valeTransporteLancamentoQuantidade.getTpAction().equals(TpActionType.IGNORE) || valeTransporteLancamentoQuantidade.getTpAction().equals(TpActionType.INSERT) || valeTransporteLancamentoQuantidade.getTpAction().equals(TpActionType.UPDATE))){
					
					if (map.containsKey(valeTransporteLancamentoQuantidade.getIdValeTransporte())) {				
						valeTransporteDuplicado = true;
					} else {				
						map.put(valeTransporteLancamentoQuantidade.getIdValeTransporte(), valeTransporteLancamentoQuantidade);
					}					
				}
			}
		}
		
		
		
		if(valeTransporteDuplicado){
			esMensagens.adicionarNovoErro("Vale transporte informado em duplicidade.");
		}

		return esMensagens;
	}

	/**
	 * Basic fields are checked first and returned early because every later lookup needs month and
	 * year. The remaining checks all add to one set, so an unregistered and already-used month can
	 * report several errors.
	 */
	private EsMensagens validarNovoValeTransporteLancamentoCompetencia(
			FormularioEdicaoCompetenciaValeTransporteLancamento formulario, Conexao conexao) {
		EsMensagens validacoes = new EsMensagens();
		
		validacoes.adicionar(validarInformacoesBasicas(formulario));

		if (validacoes.contemAvisoOuErro()) {
			return validacoes;
		}
		
		SrhCompetenciaModel comp = new CompetenciaBO(new DaoBase(conexao.getEntityManager(), auxSession)).getCompetencia(formulario.getMes(), formulario.getAno());
		
		validacoes.adicionar(validarCalculoPorCompetencia(comp, conexao));

		validacoes.adicionar(validarCompetencia(formulario.getMes(), formulario.getAno(), conexao));

		validacoes.adicionar(validarRegistroMesmaCompetencia(formulario.getMes(), formulario.getAno(), conexao));

		return validacoes;
	}

	/**
	 * Errors when a competence header already exists for this month and year, keeping one header
	 * per month.
	 */
	private EsMensagens validarRegistroMesmaCompetencia(Integer mes, Integer ano, Conexao conexao) {
		EsMensagens esMensagens = new EsMensagens();

		if (new ValeTransporteLancamentoBO(conexao, auxSession)
				.valeTransporteLancamentoCompetenciaJaCadastrado(mes, ano)) {
			esMensagens.adicionarNovoErro("Competencia ja cadastrada");
		}

		return esMensagens;
	}
	
	/**
	 * Sums quantidadePorDia across the entry's quantity rows, or only the rows for the given
	 * voucher when an id is passed. For example, rows (voucher 1, 2/day) and (voucher 2, 4/day)
	 * give 2 for id 1 and 6 for null, and an empty list gives 0.
	 */
	private Integer recuperarQuantidadeValeTransportePorDia(SrhValeTransporteLancamentoModel valeTransporteLancamento, Integer idValeTransporte){
		Integer quantidadeValeTransportePorDia = 0;
		
		for (SrhValeTransporteLancamentoQuantidadeModel quantidade : valeTransporteLancamento
				.getListaValeTransporteLancamentoQuantidade()) {
			
			if(idValeTransporte == null){
				quantidadeValeTransportePorDia = quantidadeValeTransportePorDia + quantidade.getQuantidadePorDia();
			} else{
				if(quantidade.getValeTransporte().getIdValeTransporte().equals(idValeTransporte))
				quantidadeValeTransportePorDia = quantidadeValeTransportePorDia + quantidade.getQuantidadePorDia();
			}			
		}
		
		return quantidadeValeTransportePorDia;
	}

	/**
	 * Writes one line per quantity row, so an entry with two voucher types produces two lines
	 * repeating the person and day columns. Fields are joined by semicolons, lines end with CRLF,
	 * and decimals use a comma.
	 */
	public Arquivo gerarCsv(Integer idValeTransporteLancamentoCompetencia) {
		
		try (Conexao conexao = new Conexao(auxSession);) {
			
			ValeTransporteLancamentoBO bo = new ValeTransporteLancamentoBO(conexao, auxSession);
			StringBuilder arquivo = new StringBuilder();

			// The header's thirteen columns match the thirteen values appended per line below;
			// keep both in step when adding a column.
			arquivo.append("competência;matrícula;nome;(+)dias/mês;(-)férias;(-)licença prêmio;(-)feriados;total dias;Vale Transporte;Valor Vale Transporte;vt/dia;total vt;valor total\r\n");

			List<SrhValeTransporteLancamentoModel> listaValeTransporteLancamento = bo.buscarTodosValeTransporteLancamento(idValeTransporteLancamentoCompetencia);
			
			for(SrhValeTransporteLancamentoModel valeTransporteLancamento : listaValeTransporteLancamento){
				
				for (SrhValeTransporteLancamentoQuantidadeModel valeTransporteLancamentoQuantidade : valeTransporteLancamento
						.getListaValeTransporteLancamentoQuantidade()) {
	
						arquivo.append(valeTransporteLancamento.getValeTransporteLancamentoCompetencia().getCompetencia().getMesDaCompetenciaPorExtensoBarraAno());
						arquivo.append(";");
						arquivo.append(valeTransporteLancamento.getPessoaPublica().getMatricula());
						arquivo.append(";");
						arquivo.append(valeTransporteLancamento.getPessoaPublica().getNome());
						arquivo.append(";");
						// The four day columns are recomputed now from current records, while the
						// total-days column is the value stored when the entry was saved.
						arquivo.append(definirQuantidadeDiasMes(valeTransporteLancamento));
						arquivo.append(";");
						arquivo.append(definirQuantidadeDiasFerias(valeTransporteLancamento, conexao));
						arquivo.append(";");
						arquivo.append(definirQuantidadeDiasLicencaPremio(valeTransporteLancamento));
						arquivo.append(";");
						arquivo.append(definirQuantidadeDiasFeriados(valeTransporteLancamento, conexao));
						arquivo.append(";");
						arquivo.append(valeTransporteLancamento.getQuantidadeTotalDias());
						arquivo.append(";");
						arquivo.append(valeTransporteLancamentoQuantidade.getValeTransporte().getDescricao());
						arquivo.append(";");
						// setScale(2) without a rounding mode throws ArithmeticException if the
						// price has more than two decimals; the dot is then swapped for a comma.
						arquivo.append(valeTransporteLancamentoQuantidade.getValeTransporte().getValor().setScale(2).toString().replace(".", ","));
						arquivo.append(";");
						// Daily quantity for just this line's voucher, not the entry's total
						// across vouchers.
						arquivo.append(recuperarQuantidadeValeTransportePorDia(valeTransporteLancamento, valeTransporteLancamentoQuantidade.getValeTransporte().getIdValeTransporte()));
						arquivo.append(";");
						arquivo.append(valeTransporteLancamento.getQuantidadeTotalValeTransporte(valeTransporteLancamentoQuantidade.getValeTransporte().getIdValeTransporte()));
						arquivo.append(";");
						arquivo.append(valeTransporteLancamento.getValorTotalValeTransporte(valeTransporteLancamentoQuantidade.getValeTransporte().getIdValeTransporte()).setScale(2).toString().replace(".", ","));
						arquivo.append("\r\n");			
				}
			}

			// Encoded as UTF-8 so the accented header and names keep their characters in the
			// downloaded file.
			return new Arquivo("Lançamento_vale_transporte.csv",  arquivo.toString().getBytes(StandardCharsets.UTF_8));
		}
	}
}
