/*
 * Backs the screens for health-plan refund entries (movimento de reembolso): it loads the form,
 * lists a page of entries, saves entries and deletes them. Each public method opens its own
 * Conexao from the session held in auxSession and closes it through try-with-resources. Saving
 * runs in stages: field checks, calculation-lock checks, an existing-calculation warning, plan and
 * verba resolution, and a duplicate check driven by a system parameter. It returns the view with
 * its messages as soon as one stage reports a warning or error. Only after every stage passes does
 * it open a transaction that writes a SrhValorLancadoModel first and then the
 * SrhMovimentoReembolsoModel pointing to it, and deletion removes that pair together as well.
 */
package es.solbetra.controlador.movimentoverbareembolso;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatString;
import es.brucutu.utils.ValidaDocumento;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.ValidaParametroDoSistemaBloquearQuandoCalculoExecutado;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.movimentoverbareembolso.MovimentoVerbaReembolsoBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.controlador.calculo.ValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.esocial.types.geral.EsocialTipoInscricaoType;
import es.solbetra.model.movimento.SrhMovimentoReembolsoModel;
import es.solbetra.model.movimento.SrhValorLancadoModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.planosaude.SrhPlanoSaudeModel;
import es.solbetra.model.planosaude.SrhPlanoSaudeVerbaReembolsoModel;
import es.solbetra.types.TipoExercicioReembolsoType;
import es.solbetra.types.TipoPessoaVerbaPlanoSaudeType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MovimentoVerbaReembolsoControlador {

	/**
	 * Session context that supplies the entity code scoping every query, the database dialect
	 * flags used for the sequence query, and the source of each new Conexao.
	 */
	private AuxSessionModel auxSession;

	public MovimentoVerbaReembolsoControlador(AuxSessionModel auxSession) {
		this.auxSession = auxSession; 
	}

	/**
	 * Fills the form model, treating a null argument as an empty form. With an id, the view is
	 * replaced by one built from the stored record, so other incoming field values are discarded.
	 * Without an id and with year or month missing, it defaults to the current competência.
	 * Health-plan options are loaded on the same connection. The person list is fetched after that
	 * connection closes, because obterListaDependentesDaMatricula opens its own.
	 */
	public MovimentoVerbaReembolsoModelView carregarTela(MovimentoVerbaReembolsoModelView modelView) {

		if(modelView == null){
			modelView = new MovimentoVerbaReembolsoModelView();
		}

		try(Conexao conexao = new Conexao(auxSession);){

			if(modelView.getIdMovimentoReembolso() != null) {
				modelView = new MovimentoVerbaReembolsoModelView(new MovimentoVerbaReembolsoBO(conexao).buscar(modelView, auxSession.getCodEntidade()));
			}else if (modelView.getNrAno() == null || modelView.getNrMes() == null){
				SrhCompetenciaModel competenciaAtual = new CompetenciaBO(auxSession, conexao).getCompetenciaAtual();
				modelView.setNrAno(competenciaAtual.getNrAnoCompetencia());
				modelView.setNrMes(competenciaAtual.getNrMesCompetencia());
			}

			modelView.setPlanosDeSaude(new MovimentoVerbaReembolsoBO(conexao).obterPlanosDeSaude(auxSession.getCodEntidade()));
		}
		// The person select is only populated when a matrícula is known, using the year and month
		// resolved above.
		if (modelView.getMatricula() != null){			 
			modelView.setListaPessoasFisicas(this.obterListaDependentesDaMatriculaOpcoesParaSelect(modelView.getMatricula(), modelView.getNrAno(), modelView.getNrMes()));
		}

		modelView.setTiposCalculos(carregarTiposCalculo());
		modelView.setOpcoesExercicio(carregarOpcoesExercicio());
		modelView.setOpcoesTipoInscricao(carregarOpcoesTipoInscricao());
		return modelView;
	}

	/**
	 * Only the ATUAL exercise option is offered, keyed by the enum constant name with its
	 * description as the label.
	 */
	private List<OpcaoParaSelect> carregarOpcoesExercicio() {
		List<OpcaoParaSelect> lista = new ArrayList<>();
		lista.add(new OpcaoParaSelect(TipoExercicioReembolsoType.ATUAL.name(), TipoExercicioReembolsoType.ATUAL.getDescricao()));
		return lista;		
	}

	/**
	 * CPF and CNPJ are the two inscription types offered; validar checks the number against
	 * whichever one is chosen.
	 */
	private List<OpcaoParaSelect> carregarOpcoesTipoInscricao() {
		List<OpcaoParaSelect> lista = new ArrayList<>();
		lista.add(new OpcaoParaSelect(EsocialTipoInscricaoType.CPF.name(), EsocialTipoInscricaoType.CPF.getDescricao()));
		lista.add(new OpcaoParaSelect(EsocialTipoInscricaoType.CNPJ.name(), EsocialTipoInscricaoType.CNPJ.getDescricao()));
		return lista;
	}

	/**
	 * Filters TpCalculoType down to MENSAL, RESCISAO and RESCISAO_COMPLEMENTAR, keeping enum
	 * declaration order; the same list feeds both the form and the listing filter.
	 */
	private List<OpcaoParaSelect> carregarTiposCalculo() {
		List<OpcaoParaSelect> tiposCalculos = new ArrayList<>();
		for(TpCalculoType tp : TpCalculoType.values()){
			if((TpCalculoType.MENSAL.equals(tp)) ||  (TpCalculoType.RESCISAO.equals(tp)) || (TpCalculoType.RESCISAO_COMPLEMENTAR.equals(tp))) {
				tiposCalculos.add(new OpcaoParaSelect(tp.name(),tp.getDescription()));
			}
		}
		return tiposCalculos;
	}

	/**
	 * Defaults a missing month or year to the current competência and stamps the entity code and
	 * calculation types onto the filter. It then asks the BO for one page, passing numeroPagina,
	 * tamanhoPagina and exporting through unchanged. The page's records are converted to views
	 * while the BO's total count is kept, so paging controls still reflect the full result.
	 */
	public FormularioMovimentoVerbaReembolsoListagem listar(FormularioMovimentoVerbaReembolsoListagem modelView, Integer numeroPagina, Integer tamanhoPagina, Boolean exporting) {
		if (modelView == null) {
			modelView = new FormularioMovimentoVerbaReembolsoListagem();
		}

		try (Conexao conexao = new Conexao(auxSession);) {
			if (modelView.getNrMes() == null || modelView.getNrAno() == null) {
				SrhCompetenciaModel competenciaAtual = new CompetenciaBO(auxSession, conexao).getCompetenciaAtual();
				modelView.setNrAno(competenciaAtual.getNrAnoCompetencia());
				modelView.setNrMes(competenciaAtual.getNrMesCompetencia());			
			}
			modelView.setTiposCalculos(carregarTiposCalculo());
			modelView.setCodEntidade(auxSession.getCodEntidade());
			
			Paginacao<SrhMovimentoReembolsoModel> verbas = new MovimentoVerbaReembolsoBO(conexao).buscarMovimentoReembolsoPaginado(modelView, numeroPagina, tamanhoPagina, exporting);
			modelView.setPaginacao(new Paginacao(converterModelEmModelView(verbas.getRegistros()), verbas.getQuantidadeTotal()));
		}
		return modelView;
	}

	/**
	 * Sorting happens after the page is fetched, so the order by matrícula, then
	 * ordinalTipoPessoa, then codPessoaReembolso applies within the current page only. For
	 * example, a page holding matrículas 20 and 10 shows 10 first, even if another page holds
	 * matrícula 5.
	 */
	private List<MovimentoVerbaReembolsoModelView> converterModelEmModelView(List<SrhMovimentoReembolsoModel> registros) {
		List<MovimentoVerbaReembolsoModelView> listaModelView = new ArrayList<>();
		for (SrhMovimentoReembolsoModel registro: registros) {
			listaModelView.add(new MovimentoVerbaReembolsoModelView(registro));
		}
		return Ordenador.ordenarAsc(listaModelView, "matricula", "ordinalTipoPessoa", "codPessoaReembolso");
	}

	
	/**
	 * Returns the same view with messages attached, and callers read EsMensagens to learn whether
	 * anything was stored. Checks that need no writes all run before the transaction, and each
	 * group returns early when it finds a warning or error.
	 */
	public MovimentoVerbaReembolsoModelView gravar(MovimentoVerbaReembolsoModelView modelView) {
		try (Conexao conexao = new Conexao(auxSession);) {	
			EsMensagens validacoes = validar(modelView);
			
			// The running-calculation lock check is always added. The parameter-based block check
			// runs only when neither field validation nor the lock check produced a warning or
			// error.
			validacoes.adicionar(new ValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo(auxSession).validarRetornandoEsMensagem());
			if (!validacoes.contemAvisoOuErro()){
				validacoes.adicionar(new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(auxSession).validarComDescricaoDoCadastro("Movimento - Reembolso do Plano de Saúde"));
			}
			
			if(validacoes.contemAvisoOuErro()) {
				modelView.setEsMensagens(validacoes);
				return modelView;
			}

			MovimentoVerbaReembolsoBO movBO = new MovimentoVerbaReembolsoBO(conexao);
			// A calculation of the chosen type already run for this matrícula in the competência
			// is added as a warning. It still stops the save, because contemAvisoOuErro counts
			// warnings too.
			if (movBO.isJaExisteCalculoNaCompetencia(auxSession.getCodEntidade(), modelView.getTpCalculo(), modelView.getMatricula(), modelView.getNrAno(), modelView.getNrMes())){
				validacoes.adicionarNovoAviso("Já existe Cálculo [" + modelView.getTpCalculo().getDescription() + "] executado para a Pessoa Pública Selecionada.");
			}
			if(validacoes.contemAvisoOuErro()) {
				modelView.setEsMensagens(validacoes);
				return modelView;
			}

			//valida tipo de pessoa (titular ou dependente)
			SrhPessoaFisicaModel pessoaFisica = movBO.obterPessoaFisicaPorMatricula(conexao, auxSession.getCodEntidade(), modelView.getMatricula());
			modelView.setNome(pessoaFisica.getNome());
			// obterTipoPessoa compares the matrícula holder's codPessoa with the chosen person:
			// holder 501 with chosen 501 gives TITULAR, and chosen 777 gives DEPENDENTE. The
			// result selects which reimbursement verba applies below.
			TipoPessoaVerbaPlanoSaudeType tipoPessoa = obterTipoPessoa(pessoaFisica, modelView);

			//validamos verba e id plano de saude. cfme configuradas no plano de saude e tipo de calculo informado
			SrhVerbaModel verba = null;
			// Errors from here on are added to the view's own EsMensagens, which the following
			// checks inspect.
			SrhPlanoSaudeModel planoDeSaude = obterPlanoSaude(conexao, modelView);
			if (planoDeSaude  == null){
				modelView.getEsMensagens().adicionarNovoErro("Matrícula sem Plano de Saúde ativo na competência [" + new Competencia(modelView.getNrAno(), modelView.getNrMes()).porExtenso() + "]");
			}else if(planoDeSaude.getVerbasReembolso() == null || planoDeSaude.getVerbasReembolso().size() == 0) {
				modelView.getEsMensagens().adicionarNovoErro("Plano de Saúde [" + planoDeSaude.getDescricao() + "] não contém Verbas de Reembolso");
			} else {
				// Picks the first reimbursement verba whose person type matches the computed
				// TITULAR or DEPENDENTE value and whose calculation type equals the chosen one.
				// List order decides when several match. No match leaves verba null, which is
				// reported just below.
				for(SrhPlanoSaudeVerbaReembolsoModel Reembolso : planoDeSaude.getVerbasReembolso()) {
					if(Reembolso.getTipoPessoa().equals(tipoPessoa) && Reembolso.getVerba().getTpCalculo().equals(modelView.getTpCalculo())) {
						verba = Reembolso.getVerba();
						break;
					}
				}
				if(verba == null) {
					modelView.getEsMensagens().adicionarNovoErro("Plano de Saúde [" + planoDeSaude.getDescricao() + "] não contém Verba Cálculo " + modelView.getTpCalculo().getDescription() + " para " + tipoPessoa.getDescricao());
				}
			}
			if(modelView.getEsMensagens().contemAvisoOuErro()){
				return modelView;
			}

			// These lookups run only after the plan and verba checks passed, so verba is non-null
			// when used by the duplicate check and the writes.
			SrhPessoaPublicaModel pessoaPublica = movBO.obterPessoaPublicaMatricula(conexao, auxSession.getCodEntidade(), modelView.getMatricula());
			SrhCompetenciaModel competencia = new CompetenciaBO(auxSession, conexao).getCompetencia(modelView.getNrMes(), modelView.getNrAno());
			SrhPessoaFisicaModel pessoaFisicaReembolso = movBO.obterPessoaFisicaPorCodPessoa(conexao, modelView.getCodPessoaReembolso()); 
			
			//validar lancamento repetido
			SrhParametroModel parametros = new SrhParameterSystemBO(new DaoBase(conexao, auxSession)).carregarParametros();
			// The duplicate lookup runs only when the system parameter is NAO, because the &&
			// skips it otherwise. The current idMovimentoReembolso is passed along with
			// competência, both persons and the verba.
			if (parametros.getPermiteRepetirVerbaReembolsoDentroDaCompetencia().equals(TpSimNaoType.NAO) 
					&& movBO.isJaExisteLancamentoReembolso(conexao, auxSession.getCodEntidade(), competencia, pessoaPublica, pessoaFisicaReembolso, verba, modelView.getIdMovimentoReembolso())){
				modelView.getEsMensagens().adicionarNovoErro("Lançamento de Reembolso já cadastrado" + "\r\n"
						+ "\r\n" + "Configurações > Parâmetros do sistema > aba Lançamento " + "\r\n"
						+ "\tPermite lançar Reembolso mais de uma vez na competência: Não");
			}
			if(modelView.getEsMensagens().contemAvisoOuErro()){
				return modelView;
			}
						
			// Both rows are written in one transaction. Any exception rolls back the valor lançado
			// and the movement together and becomes an error message rather than being rethrown.
			conexao.beginTransaction();
			try{
				//gravar os dados do valor lancado
				SrhValorLancadoModel valorLancado = gravarValorLancado(conexao, modelView, verba, pessoaPublica, competencia, pessoaFisicaReembolso);							

				//gravar os dados do Movimento Reembolso
				SrhMovimentoReembolsoModel movimentoReembolso = new SrhMovimentoReembolsoModel();
				movimentoReembolso.setIdMovimentoReembolso(modelView.getIdMovimentoReembolso());	//inclui ou altera
				movimentoReembolso.setPessoaPublica(pessoaPublica);
				movimentoReembolso.setTipoPessoa(tipoPessoa);
				movimentoReembolso.setPessoaFisica(pessoaFisicaReembolso);
				movimentoReembolso.setValor(modelView.getValor());
				movimentoReembolso.setCompetencia(competencia);
				movimentoReembolso.setVerba(verba);
				movimentoReembolso.setValorLancado(valorLancado);
				movimentoReembolso.setPlanoDeSaude(planoDeSaude);
				movimentoReembolso.setTipoExercicio(modelView.getTipoExercicio());
				movimentoReembolso.setTpIndicativoOrigem(modelView.getTpIndicativoOrigem());
				movimentoReembolso.setTipoInscricao(modelView.getTipoInscricao());
				// The inscription number is stored without its document mask, the same form that
				// validar checked.
				movimentoReembolso.setNumeroInscricao(TreatString.removeMascaraDocumento(modelView.getNumeroInscricao()));

				if(movimentoReembolso.getIdMovimentoReembolso() == null) {
					conexao.inserir(movimentoReembolso);
					modelView.getEsMensagens().adicionarNovoSucessoInsercao();
				} else {
					conexao.atualizar(movimentoReembolso);
					modelView.getEsMensagens().adicionarNovoSucessoAtualizacao();
				}
				conexao.commitTransaction();

			}catch(Exception erroInterno) {
				erroInterno.printStackTrace();
				conexao.rollbackTransaction();
				modelView.getEsMensagens().adicionarNovoErro("Erro ao gravar Movimento Reembolso de Plano de Saúde", erroInterno);
			}
			// Whether the write committed or was rolled back, the view goes back through
			// zerarCadastro, and its messages carry the outcome.
			return modelView.zerarCadastro();


		}
	}
	
	/**
	 * For an edit, the plan stored on the existing movement wins over the one posted in the form,
	 * so changing the plan select on a saved record has no effect. idPlanoSaude is looked up only
	 * when there is no id, the stored record is not found, or it has no plan. A null result is
	 * reported by gravar as a matrícula without an active plan.
	 */
	private SrhPlanoSaudeModel obterPlanoSaude(Conexao conexao, MovimentoVerbaReembolsoModelView modelView) {
		//se tiver id, recuperamos o plano de saude do registro ja gravado
		if (modelView.getIdMovimentoReembolso() != null) {
			SrhMovimentoReembolsoModel movReembolsoJaGravadoRecuperarPlanoSaude = (SrhMovimentoReembolsoModel)conexao.buscar(SrhMovimentoReembolsoModel.class, modelView.getIdMovimentoReembolso());
			if (movReembolsoJaGravadoRecuperarPlanoSaude != null && movReembolsoJaGravadoRecuperarPlanoSaude.getPlanoDeSaude() != null) {
				return movReembolsoJaGravadoRecuperarPlanoSaude.getPlanoDeSaude();
			}
		} 
		
		return (SrhPlanoSaudeModel) conexao.buscar(SrhPlanoSaudeModel.class, modelView.getIdPlanoSaude());
	}

	/**
	 * Reuses the existing valor lançado row when the view carries its id, otherwise creates one.
	 * Person, verba, value and competência are overwritten either way, and the reference is set to
	 * the reimbursed person's formatted CPF or CNPJ. Each call draws a fresh agrupador id from the
	 * sequence, on updates as well. It runs inside gravar's transaction, so its write is undone if
	 * the movement write fails.
	 */
	private SrhValorLancadoModel gravarValorLancado(Conexao conexao, MovimentoVerbaReembolsoModelView modelView, SrhVerbaModel verba, SrhPessoaPublicaModel pessoaPublica, SrhCompetenciaModel competencia, SrhPessoaFisicaModel pessoaFisicaReembolso) {
		SrhValorLancadoModel valorLancado = null;
		if (modelView.getIdValorLancado() != null) {
			valorLancado = (SrhValorLancadoModel) conexao.buscar(SrhValorLancadoModel.class, modelView.getIdValorLancado());
		}else{
			valorLancado = new SrhValorLancadoModel();
		}
		valorLancado.setPessoaPublica(pessoaPublica);
		valorLancado.setVerba(verba);
		valorLancado.setValor(modelView.getValor());
		valorLancado.setCompetencia(competencia);
		valorLancado.setIdAgrupadorLancamento(obterProximoIdAgrupamento(conexao));
		valorLancado.setReferencia(pessoaFisicaReembolso.getCpfOuCnpjFormatado());

		// A row loaded by id keeps that id and is updated; a new row has no id yet and is
		// inserted.
		if(valorLancado.getIdValorLancado() == null) {
			conexao.inserir(valorLancado);
		} else {
			conexao.atualizar(valorLancado);
		}
		return valorLancado;

	}

	/**
	 * Advances the sequence SEQ_SRH_VALORLANCADO_IDAGRUPO by one, using the syntax for the
	 * session's database dialect. Any dialect other than the three handled raises
	 * ExceptionBusiness, which gravar's catch turns into a rolled-back save with an error message.
	 * intValue narrows whatever Number type the native query returns.
	 */
	private Integer obterProximoIdAgrupamento(Conexao conexao) {
		ConsultaComParametros consulta = new ConsultaComParametros(Number.class);

		if (auxSession.ehFirebird()) {
			consulta.concatenar("SELECT GEN_ID(SEQ_SRH_VALORLANCADO_IDAGRUPO, 1) FROM DUAL");
		} else if (auxSession.ehOracle()) {
			consulta.concatenar("SELECT SEQ_SRH_VALORLANCADO_IDAGRUPO.nextval FROM DUAL ");
		} else if (auxSession.ehPostgresql()) {
			consulta.concatenar("SELECT nextval('SEQ_SRH_VALORLANCADO_IDAGRUPO') ");
		} else {
			throw new ExceptionBusiness("Não implementado 'SEQ_SRH_VALORLANCADO' para o Banco de dados utilizado ");
		}
		Number result = (Number) conexao.buscarResultadoUnicoNativo(consulta);
		return result.intValue();
	}

	private TipoPessoaVerbaPlanoSaudeType obterTipoPessoa(SrhPessoaFisicaModel pessoaFisica, MovimentoVerbaReembolsoModelView modelView) {
		if (pessoaFisica.getCodPessoa().equals(modelView.getCodPessoaReembolso())) {
			return TipoPessoaVerbaPlanoSaudeType.TITULAR;
		}else {
			return TipoPessoaVerbaPlanoSaudeType.DEPENDENTE;
		}
	}

	/**
	 * Collects every field problem rather than stopping at the first, so the user sees all missing
	 * fields at once; the matrícula requirement is checked through idPessoaPublica. The CPF or
	 * CNPJ check runs only when both inscription type and number are present, on the unmasked
	 * number. Value must be strictly greater than zero, so 0.00 fails.
	 */
	private EsMensagens validar(MovimentoVerbaReembolsoModelView modelView) {
		EsMensagens esMensagens = new EsMensagens();
		if(modelView.getNrAno() == null || modelView.getNrMes() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Competência");
		}
		if(modelView.getIdPessoaPublica() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Matrícula");
		}
		if(modelView.getTpIndicativoOrigem() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Indicativo de Origem");
		}
		if(modelView.getIdPlanoSaude() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Plano de Saúde");
		}
		if(modelView.getTpCalculo() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Tipo de Cálculo");
		}
		if(modelView.getCodPessoaReembolso() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Pessoa");
		}
		if(modelView.getTipoInscricao() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Tipo de inscrição");
		}
		if(TreatNull.getString(modelView.getNumeroInscricao()).isEmpty()) {
			esMensagens.adicionarNovoErroNaoNulo("Número da inscrição");
		}
		if(modelView.getTipoInscricao() != null && !TreatNull.getString(modelView.getNumeroInscricao()).isEmpty()) {
			if(EsocialTipoInscricaoType.CPF.equals(modelView.getTipoInscricao())) {
				if(!ValidaDocumento.ehCpfValido(TreatString.removeMascaraDocumento(modelView.getNumeroInscricao()))) {
					esMensagens.adicionarNovoErro("CPF inválido");
				}
			} else if(EsocialTipoInscricaoType.CNPJ.equals(modelView.getTipoInscricao())) {
				if(!ValidaDocumento.ehCnpjValido(TreatString.removeMascaraDocumento(modelView.getNumeroInscricao()))) {
					esMensagens.adicionarNovoErro("CNPJ inválido");
				}
			}
		}
		if(modelView.getValor() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Valor");
		} else if(modelView.getValor().compareTo(BigDecimal.ZERO) <= 0) {
			esMensagens.adicionarNovoErro("Valor deve ser positivo");
		}
		return esMensagens;
	}

	/**
	 * Loads the movement by id and its linked valor lançado, then deletes them in one transaction,
	 * the movement first since it refers to the valor lançado. Any exception during lookup or
	 * deletion is caught: the transaction is rolled back and the error goes into the view's
	 * messages. The view is returned in both cases.
	 */
	public MovimentoVerbaReembolsoModelView deletar(MovimentoVerbaReembolsoModelView modelView) {

		try(Conexao conexao = new Conexao(auxSession);) {
			conexao.beginTransaction();
			try {
				SrhMovimentoReembolsoModel movimento = (SrhMovimentoReembolsoModel)conexao.buscar(SrhMovimentoReembolsoModel.class, modelView.getIdMovimentoReembolso());
				SrhValorLancadoModel valorLancado = (SrhValorLancadoModel)conexao.buscar(SrhValorLancadoModel.class, movimento.getValorLancado().getIdValorLancado());
				conexao.excluir(movimento);
				conexao.excluir(valorLancado);
				conexao.commitTransaction();
				modelView.getEsMensagens().adicionarNovoSucessoExclusao();
			}catch(Exception erroInterno) {
				erroInterno.printStackTrace();
				conexao.rollbackTransaction();
				modelView.getEsMensagens().adicionarNovoErro("Erro ao deletar Movimento Reembolso", erroInterno);
			}
		}
		return modelView;
	}
	
	/**
	 * Opens its own connection to list the people eligible for a refund under a matrícula in the
	 * given year and month; the select-option builder below also uses it.
	 */
	public List<MovimentoReembolsoPessoaFisicaModelView> obterListaDependentesDaMatricula(Integer matricula, 
			Integer ano, Integer mes) {
		try(Conexao conexao = new Conexao(auxSession);) {
			return new MovimentoVerbaReembolsoBO(conexao).obterListaPessoaParaReembolsoPorMatricula(auxSession.getCodEntidade(), matricula, ano, mes);
		}
	}
	
	/**
	 * Maps each person to an option keyed by codPessoa and labelled with the combined CPF and
	 * name. A null or empty result gives an empty list, never null.
	 */
	private List<OpcaoParaSelect> obterListaDependentesDaMatriculaOpcoesParaSelect(Integer matricula, 
			Integer ano, Integer mes){
		List<MovimentoReembolsoPessoaFisicaModelView> lista = obterListaDependentesDaMatricula(matricula, ano, mes);
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		if (lista != null && lista.size() > 0){			
			for (MovimentoReembolsoPessoaFisicaModelView pessoa : lista) {
				opcoes.add(new OpcaoParaSelect(pessoa.getCodPessoa(), pessoa.getCpfNomePessoa()));
			}
			return opcoes;
		}
		return new ArrayList<OpcaoParaSelect>();	
	}
	
}
