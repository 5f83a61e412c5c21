/*
 * Handles health-plan coparticipation movements: it loads the edit screen, lists movements page by
 * page, saves or deletes one movement together with the launched value (SrhValorLancadoModel) it
 * points to, and imports a file of movements. Most public methods open their own Conexao in
 * try-with-resources, but importar and gerarCsv use a connection owned by the caller. gravar runs
 * its checks in a fixed order: form fields, calculation-lock checks, business rules, and then a
 * transaction that writes the launched value before the movement. The only shared state is
 * auxSession, which supplies the entity code, the database kind and the session given to every
 * Conexao and validator.
 */
package es.solbetra.controlador.movimentoverbacoparticipacao;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.mensagem.Mensagem;
import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.ValidaParametroDoSistemaBloquearQuandoCalculoExecutado;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.movimentoverbacoparticipacao.MovimentoVerbaCoparticipacaoBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.controlador.calculo.ValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo;
import es.solbetra.controlador.movimentoverbacoparticipacao.importar.CoparticipacaoPlanoSaudeArquivoCsv;
import es.solbetra.controlador.movimentoverbacoparticipacao.importar.CoparticipacaoPlanoSaudeImportacaoGravarRegistros;
import es.solbetra.controlador.movimentoverbacoparticipacao.importar.CoparticipacaoPlanoSaudeImportacaoLinha;
import es.solbetra.controlador.movimentoverbacoparticipacao.importar.CoparticipacaoPlanoSaudeImportacaoParser;
import es.solbetra.controlador.movimentoverbacoparticipacao.importar.CoparticipacaoPlanoSaudeImportacaoResultado;
import es.solbetra.controlador.movimentoverbacoparticipacao.importar.FormularioCoparticipacaoPlanoSaudeImportacao;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.movimento.SrhMovimentoCoparticipacaoModel;
import es.solbetra.model.movimento.SrhValorLancadoModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.planosaude.SrhPlanoSaudeModel;
import es.solbetra.model.planosaude.SrhPlanoSaudeVerbaCoparticipacaoModel;
import es.solbetra.types.TipoPessoaVerbaPlanoSaudeType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MovimentoVerbaCoparticipacaoControlador {

	/**
	 * Session passed to every Conexao, BO and validator; its getCodEntidade scopes every lookup,
	 * and its database-kind checks select the sequence syntax in obterProximoIdAgrupamento.
	 */
	private AuxSessionModel auxSession;

	
	public MovimentoVerbaCoparticipacaoControlador(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}


	/**
	 * When an id is present, the view is rebuilt entirely from the stored record, so other fields
	 * sent in are dropped. Otherwise a missing year or month defaults to the current competence.
	 * The plan list is always refreshed. The dependant options are loaded after the connection
	 * closes, because obterListaDependentesDaMatricula opens its own connection.
	 */
	public MovimentoVerbaCoparticipacaoModelView carregarTela(MovimentoVerbaCoparticipacaoModelView modelView) {
		if(modelView == null) {
			modelView = new MovimentoVerbaCoparticipacaoModelView();
		}
		
		try(Conexao conexao = new Conexao(auxSession)){
			
			if(modelView.getIdMovimentoCoparticipacao() != null) {
				modelView = new MovimentoVerbaCoparticipacaoModelView(new MovimentoVerbaCoparticipacaoBO(conexao).buscar(modelView, auxSession.getCodEntidade()));
			} else {
				if(modelView.getNrAno() == null || modelView.getNrMes() == null) {
					CompetenciaBO competenciaBO = new CompetenciaBO(auxSession, conexao);
					SrhCompetenciaModel competenciaAtual = competenciaBO.getCompetenciaAtual();
					
					modelView.setNrAno(competenciaAtual.getNrAnoCompetencia());
					modelView.setNrMes(competenciaAtual.getNrMesCompetencia());
				}
			}
			
			modelView.setPlanosDeSaude(new MovimentoVerbaCoparticipacaoBO(conexao).obterPlanosDeSaude(auxSession.getCodEntidade()));
		}
		
		if(modelView.getMatricula() != null) {
			modelView.setListaPessoasFisicas(obterListaDependentesDaMatriculaOpcoesParaSelect(modelView.getMatricula(), modelView.getNrAno(), modelView.getNrMes()));
		}
		
		modelView.setTiposCalculos(carregarTiposCalculo());
		
		return modelView;
	}


	/**
	 * Only the MENSAL, RESCISAO and RESCISAO_COMPLEMENTAR calculation types are offered, in enum
	 * declaration order. The option value is the enum name, so the form can map it back with
	 * valueOf-style lookups.
	 */
	private List<OpcaoParaSelect> carregarTiposCalculo() {
		List<OpcaoParaSelect> tiposCalculos = new ArrayList<OpcaoParaSelect>();
		
		for(TpCalculoType tp : TpCalculoType.values()) {
			if(TpCalculoType.MENSAL.equals(tp) || TpCalculoType.RESCISAO.equals(tp) || TpCalculoType.RESCISAO_COMPLEMENTAR.equals(tp)) {
				tiposCalculos.add(new OpcaoParaSelect(tp.name(), tp.getDescription()));
			}
		}
		
		return tiposCalculos;
	}


	/**
	 * The competence defaults to the current one when either part is missing. The entity code is
	 * copied into the filter before the query so the BO searches only this entity. The paging
	 * arguments and the export flag pass straight through to the BO.
	 */
	public FormularioMovimentoVerbaCoparticipacaoListagem listar(FormularioMovimentoVerbaCoparticipacaoListagem modelView, Integer numeroPagina, Integer tamanhoPagina, Boolean exporting) {

		if(modelView == null) {
			modelView = new FormularioMovimentoVerbaCoparticipacaoListagem();
		}
		
		try(Conexao conexao = new Conexao(auxSession)){
			
			if(modelView.getNrMes() == null || modelView.getNrAno() == null) {
				CompetenciaBO competenciaBO = new CompetenciaBO(auxSession, conexao);
				SrhCompetenciaModel competenciaAtual = competenciaBO.getCompetenciaAtual();
				
				modelView.setNrAno(competenciaAtual.getNrAnoCompetencia());
				modelView.setNrMes(competenciaAtual.getNrMesCompetencia());
			}
			
			modelView.setTiposCalculos(carregarTiposCalculo());
			
			modelView.setCodEntidade(auxSession.getCodEntidade());
			Paginacao<SrhMovimentoCoparticipacaoModel> verbas = new MovimentoVerbaCoparticipacaoBO(conexao).buscarMovimentoCoparticipacaoPaginado(modelView, numeroPagina, tamanhoPagina, exporting);
			// The page is rebuilt with the converted views, but the total count is kept from the
			// BO result, so the pager still reflects every matching row and not just this page.
			modelView.setPaginacao(new Paginacao(converterModelEmModelView(verbas.getRegistros()), verbas.getQuantidadeTotal()));
		}
		
		return modelView;
	}


	/**
	 * Sorts ascending by matricula, then ordinalTipoPessoa, then codPessoaCoparticipacao. This
	 * sort only reorders the rows of the page already fetched, not the whole result set.
	 */
	private List<MovimentoVerbaCoparticipacaoModelView> converterModelEmModelView(List<SrhMovimentoCoparticipacaoModel> registros) {
		List<MovimentoVerbaCoparticipacaoModelView> listaModelView = new ArrayList<MovimentoVerbaCoparticipacaoModelView>();
		
		for(SrhMovimentoCoparticipacaoModel registro : registros) {
			listaModelView.add(new MovimentoVerbaCoparticipacaoModelView(registro));
		}
		
		return Ordenador.ordenarAsc(listaModelView, new String[]{"matricula", "ordinalTipoPessoa", "codPessoaCoparticipacao"});
	}


	/**
	 * Each stage returns early with its messages when it finds any warning or error, so later
	 * stages and the database write run only on fully valid input. The first stage collects into a
	 * local EsMensagens, and later stages add to the view's own messages.
	 */
	public MovimentoVerbaCoparticipacaoModelView gravar(MovimentoVerbaCoparticipacaoModelView modelView) {
		try(Conexao conexao = new Conexao(auxSession)){
			
			/* VALIDAÇÃO DO FORM */
			EsMensagens validacoes = validar(modelView);
			
			// The lock check always runs. The system-parameter check below only runs when nothing
			// has been flagged yet, so at most one of the two lock messages can be added.
			validacoes.adicionar(new ValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo(auxSession).validarRetornandoEsMensagem());
			/* Valida os parâmetros ativos */
			if (!validacoes.contemAvisoOuErro()) {
				validacoes.adicionar(new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(auxSession).validarComDescricaoDoCadastro("Movimento - Coparticipação do Plano de Saúde"));
			}
			
			if(validacoes.contemAvisoOuErro()) {
				modelView.setEsMensagens(validacoes);
				return modelView;
			}
			
			/* VALIDAÇÕES REGRA DE NEGÓCIOS */
			MovimentoVerbaCoparticipacaoBO movBO = new MovimentoVerbaCoparticipacaoBO(conexao);

			// A calculation of the chosen type that has already been executed for this matricula
			// and competence blocks the entry as a warning.
			if(movBO.isJaExisteCalculoNaCompetencia(auxSession.getCodEntidade(), modelView.getTpCalculo(), modelView.getMatricula(), modelView.getNrAno(), modelView.getNrMes())) {
				validacoes.adicionarNovoAviso("Já existe Cálculo [" + modelView.getTpCalculo().getDescription() + "] executado para a Pessoa Pública Selecionada.");
			}
			
			if(validacoes.contemAvisoOuErro()) {
				modelView.setEsMensagens(validacoes);
				return modelView;
			}
			
			// The name is copied into the view before the later checks, so it is shown even when
			// saving fails further down.
			SrhPessoaFisicaModel pessoaFisica = movBO.obterPessoaFisicaPorMatricula(conexao, auxSession.getCodEntidade(), modelView.getMatricula());
			modelView.setNome(pessoaFisica.getNome());
			
			TipoPessoaVerbaPlanoSaudeType tipoPessoa = obterTipoPessoa(pessoaFisica, modelView);
			
			SrhVerbaModel verba = null;
			
			SrhPlanoSaudeModel planoDeSaude = obterPlanoSaude(conexao, modelView);
			
			if(planoDeSaude == null) {
				modelView.getEsMensagens().adicionarNovoErro("Matrícula sem Plano de Saúde ativo na competência [" + new Competencia(modelView.getNrAno(), modelView.getNrMes()).porExtenso() + "]");
			} else {
				// Picks the first plan verba whose person type and calculation type both match.
				// For example, a dependant with RESCISAO takes the plan's RESCISAO verba
				// configured for DEPENDENTE. If no verba matches, verba stays null and an error is
				// reported instead.
				if(planoDeSaude.getVerbasCoparticipacao() != null && planoDeSaude.getVerbasCoparticipacao().size() != 0) {
					for(SrhPlanoSaudeVerbaCoparticipacaoModel coparticipacao : planoDeSaude.getVerbasCoparticipacao()) {
						if(coparticipacao.getTipoPessoa().equals(tipoPessoa) && coparticipacao.getVerba().getTpCalculo().equals(modelView.getTpCalculo())) {
							verba = coparticipacao.getVerba();
							break;
						}
					}
					
					if(verba == null) {
						modelView.getEsMensagens().adicionarNovoErro("Plano de Saúde [" + planoDeSaude.getDescricao() + "] não contém Verba Cálculo " + modelView.getTpCalculo().getDescription() + " para " + tipoPessoa.getDescricao());
					} 
				} else {
					modelView.getEsMensagens().adicionarNovoErro("Plano de Saúde [" + planoDeSaude.getDescricao() + "] não contém Verbas de Coparticipação");
				}
			}
			
			if(modelView.getEsMensagens().contemAvisoOuErro()) {
				return modelView;
			}
			
			SrhPessoaPublicaModel pessoaPublica = movBO.obterPessoaPublicaMatricula(conexao, auxSession.getCodEntidade(), modelView.getMatricula());
			SrhCompetenciaModel competencia = new CompetenciaBO(auxSession, conexao).getCompetencia(modelView.getNrMes(), modelView.getNrAno());
			
			SrhPessoaFisicaModel pessoaFisicaCoparticipacao = movBO.obterPessoaFisicaPorCodPessoa(conexao, modelView.getCodPessoaCoparticipacao());
			
			
			SrhParametroModel parametros = new SrhParameterSystemBO(new DaoBase(conexao, auxSession)).carregarParametros();
			// The duplicate-launch check only applies when the parameter forbids repeating
			// coparticipation in a competence. The current movement id is passed so the BO can
			// tell an edit from a new entry.
			if(parametros.getPermiteRepetirVerbaCoparticipacaoDentroDaCompetencia().equals(TpSimNaoType.NAO)) {
				if(movBO.isJaExisteLancamentoCoparticipacao(conexao, auxSession.getCodEntidade(), competencia, pessoaPublica, pessoaFisicaCoparticipacao, verba, modelView.getIdMovimentoCoparticipacao())) {
					modelView.getEsMensagens().adicionarNovoErro("Lançamento de Coparticipação já cadastrado\r\n" + 
							"\r\n" + 
							"Configurações > Parâmetros do sistema > aba Lançamento \r\n" + 
							"\tPermite lançar Copartipação mais de uma vez na competência: Não");
				}
			}
			
			if(modelView.getEsMensagens().contemAvisoOuErro()) {
				return modelView;
			}
			
			// The launched value is written first so that the movement can hold a reference to it.
			// Any exception rolls back both writes and turns into an error message instead of
			// propagating.
			conexao.beginTransaction();
			try {
				SrhValorLancadoModel valorLancado = gravarValorLancado(conexao, modelView, verba, pessoaPublica, competencia, pessoaFisicaCoparticipacao);
				
				SrhMovimentoCoparticipacaoModel movimentoCoparticipacao = new SrhMovimentoCoparticipacaoModel();
				movimentoCoparticipacao.setIdMovimentoCoparticipacao(modelView.getIdMovimentoCoparticipacao());
				movimentoCoparticipacao.setPessoaPublica(pessoaPublica);
				movimentoCoparticipacao.setTipoPessoa(tipoPessoa);
				movimentoCoparticipacao.setPessoaFisica(pessoaFisicaCoparticipacao);
				movimentoCoparticipacao.setValor(modelView.getValor());
				movimentoCoparticipacao.setCompetencia(competencia);
				movimentoCoparticipacao.setVerba(verba);
				movimentoCoparticipacao.setValorLancado(valorLancado);
				movimentoCoparticipacao.setPlanoDeSaude(planoDeSaude);
				
				if(movimentoCoparticipacao.getIdMovimentoCoparticipacao() == null) {
					conexao.inserir(movimentoCoparticipacao);
					modelView.getEsMensagens().adicionarNovoSucessoInsercao();
				} else {
					conexao.atualizar(movimentoCoparticipacao);
					modelView.getEsMensagens().adicionarNovoSucessoAtualizacao();
				}
				
				conexao.commitTransaction();
			} catch (Exception e) {
				e.printStackTrace();
				conexao.rollbackTransaction();
				modelView.getEsMensagens().adicionarNovoErro("Erro ao gravar Movimento Coparticipação de Plano de Saúde", e);
			}
			
			// zerarCadastro is returned whether the transaction committed or rolled back; the
			// outcome is carried only by the messages added above.
			return modelView.zerarCadastro();
		}
	}


	/**
	 * For an existing movement, the plan already stored on it wins over the plan chosen in the
	 * form, so editing keeps the original plan. The form's idPlanoSaude is used when the movement
	 * is not found or has no plan.
	 */
	private SrhPlanoSaudeModel obterPlanoSaude(Conexao conexao, MovimentoVerbaCoparticipacaoModelView modelView) {
		if(modelView.getIdMovimentoCoparticipacao() != null) {
			SrhMovimentoCoparticipacaoModel movCoparticipacaoJaGravadoRecuperarPlanoSaude = conexao.buscar(SrhMovimentoCoparticipacaoModel.class, modelView.getIdMovimentoCoparticipacao());
			if(	movCoparticipacaoJaGravadoRecuperarPlanoSaude != null && movCoparticipacaoJaGravadoRecuperarPlanoSaude.getPlanoDeSaude() != null ) {
				return movCoparticipacaoJaGravadoRecuperarPlanoSaude.getPlanoDeSaude();
			}
		}
	
		return conexao.buscar(SrhPlanoSaudeModel.class, modelView.getIdPlanoSaude());
	}


	/**
	 * An existing launched value is loaded by id and overwritten; otherwise a new one is built.
	 * Every call draws a fresh grouping id from the sequence, including updates. The referencia
	 * field holds the formatted CPF or CNPJ of the coparticipation person.
	 */
	private SrhValorLancadoModel gravarValorLancado(Conexao conexao, MovimentoVerbaCoparticipacaoModelView modelView, SrhVerbaModel verba, SrhPessoaPublicaModel pessoaPublica, SrhCompetenciaModel competencia, SrhPessoaFisicaModel pessoaFisicaCoparticipacao) {
		SrhValorLancadoModel valorLancado = null;
		if(modelView.getIdValorLancado() != null) {
			valorLancado = conexao.buscar(SrhValorLancadoModel.class, modelView.getIdValorLancado());
		} else {
			valorLancado = new SrhValorLancadoModel();
		}
		
		valorLancado.setPessoaPublica(pessoaPublica);
		valorLancado.setVerba(verba);
		valorLancado.setValor(modelView.getValor());
		valorLancado.setCompetencia(competencia);
		valorLancado.setIdAgrupadorLancamento(this.obterProximoIdAgrupamento(conexao));
		valorLancado.setReferencia(pessoaFisicaCoparticipacao.getCpfOuCnpjFormatado());
		
		if(valorLancado.getIdValorLancado() == null) {
			conexao.inserir(valorLancado);
		} else {
			conexao.atualizar(valorLancado);
		}
		
		return valorLancado;
	}


	/**
	 * Each call advances the SEQ_SRH_VALORLANCADO_IDAGRUPO sequence by one, using Firebird, Oracle
	 * or PostgreSQL syntax. Any other database throws ExceptionBusiness, which is thrown before
	 * the save transaction and is not caught in gravar.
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
		
		// The single native result is read as Number and narrowed with intValue, so a sequence
		// value above Integer.MAX_VALUE would wrap to a negative number.
		Number result = (Number) conexao.buscarResultadoUnicoNativo(consulta);
		return result.intValue();
	}


	/**
	 * The chosen person counts as TITULAR only when their codPessoa equals the matricula holder's
	 * codPessoa. Everyone else counts as DEPENDENTE, and this type decides which plan verba gravar
	 * selects.
	 */
	private TipoPessoaVerbaPlanoSaudeType obterTipoPessoa(SrhPessoaFisicaModel pessoaFisica, MovimentoVerbaCoparticipacaoModelView modelView) {
		if(pessoaFisica.getCodPessoa().equals(modelView.getCodPessoaCoparticipacao())) {
			return TipoPessoaVerbaPlanoSaudeType.TITULAR;
		}
		
		return TipoPessoaVerbaPlanoSaudeType.DEPENDENTE;
	}


	/**
	 * Every missing field is reported rather than stopping at the first one. The value must be
	 * strictly positive; compareTo ignores scale, so both 0 and 0.00 are rejected.
	 */
	private EsMensagens validar(MovimentoVerbaCoparticipacaoModelView modelView) {
		EsMensagens esMensagens = new EsMensagens();
		
		if(modelView.getNrAno() == null || modelView.getNrMes() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Competência");
		}

		if(modelView.getIdPessoaPublica() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Matrícula");
		}
		
		if(modelView.getIdPlanoSaude() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Plano de Saúde");
		}
		
		if(modelView.getTpCalculo() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Tipo de Cálculo");
		}
		
		if(modelView.getCodPessoaCoparticipacao() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Pessoa");
		}
		
		if(modelView.getValor() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Valor");
		} else if(modelView.getValor().compareTo(BigDecimal.ZERO) <= 0) {
			esMensagens.adicionarNovoErro("Valor deve ser positivo");
		}
		
		return esMensagens;
	}


	/**
	 * Deletes the movement before its launched value, dropping the reference before the referenced
	 * row. A missing movement or launched value raises an exception inside the try block, which
	 * rolls back and is reported as an error message.
	 */
	public MovimentoVerbaCoparticipacaoModelView deletar(MovimentoVerbaCoparticipacaoModelView modelView) {
		try(Conexao conexao = new Conexao(auxSession)){
			conexao.beginTransaction();
			try {
				
				SrhMovimentoCoparticipacaoModel movimento = conexao.buscar(SrhMovimentoCoparticipacaoModel.class, modelView.getIdMovimentoCoparticipacao());
				SrhValorLancadoModel valorLancado = conexao.buscar(SrhValorLancadoModel.class, movimento.getValorLancado().getIdValorLancado());
				
				conexao.excluir(movimento);
				conexao.excluir(valorLancado);
				
				conexao.commitTransaction();
				
				modelView.getEsMensagens().adicionarNovoSucessoExclusao();
			} catch (Exception e) {
				e.printStackTrace();
				conexao.rollbackTransaction();
				modelView.getEsMensagens().adicionarNovoErro("Erro ao deletar Movimento Coparticipação", e);
			}
		}
		
		return modelView;
	}
	

	/**
	 * Writes one message per line, ending each with CRLF, to build the text returned as the
	 * inconsistency file.
	 */
	private StringBuilder montarArquivoInConsistencias(EsMensagens esMensagens) {
		StringBuilder conteudo = new StringBuilder();
		for (Mensagem m : esMensagens.getMensagens()) {
			conteudo.append(m.getMensagem() + "\r\n");
		}
		return conteudo;
	}
	
	
	/**
	 *Valida as informações contidas na tela de formulário.<br>
	 *Se houverem erros, são adicionados nas mensagens do formulário 
	 * @param formulario
	 * @return formulário enviado com as mensagens atualizadas.
	 */
	private FormularioCoparticipacaoPlanoSaudeImportacao validarImportacao (FormularioCoparticipacaoPlanoSaudeImportacao formulario) {
		EsMensagens esMensagens = formulario.getEsMensagens();
		esMensagens.adicionar(new ValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo(auxSession).validarRetornandoEsMensagem());
		/* valida os parametros ativos */
		if (!esMensagens.contemAvisoOuErro()) {
			esMensagens.adicionar(new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(auxSession).validarComDescricaoDoCadastro(TpTarefaType.MOVIMENTO_COPARTICIPACAO_IMPORTADOR_LANCAMENTOS.getDescription()));
		}
		
		// The file is parsed here only to make sure it yields at least one record; importar parses
		// it again to get the rows it writes.
		if (!esMensagens.contemAvisoOuErro()) {
			if (formulario.getArquivo() != null && formulario.getArquivo().getConteudoArquivo() != null) {
				CoparticipacaoPlanoSaudeImportacaoResultado resultadoParse = new CoparticipacaoPlanoSaudeImportacaoParser().parse(formulario);
				if (resultadoParse.getRegistros().isEmpty()) {
					esMensagens.adicionarNovoErro("O arquivo não contém registros válidos");
				}
			} else {
				esMensagens.adicionarNovoErro("O arquivo deve ser informado");
			}
		}
		
		
		formulario.setEsMensagens(esMensagens);
		return formulario;
	}


	/**
	 * Retorna uma lista de MovimentoCoparticipacaoPessoaFisicaModelView que podem ter a Coparticipação lançada de um Plano de Saúde da matrícula informada.
	 * @param matricula
	 * @param ano
	 * @param mes
	 * @return
	 */
	public List<MovimentoCoparticipacaoPessoaFisicaModelView> obterListaDependentesDaMatricula(Integer matricula, Integer ano, Integer mes) {
		try (Conexao conexao = new Conexao(auxSession)) {
			MovimentoVerbaCoparticipacaoBO bo = new MovimentoVerbaCoparticipacaoBO(conexao);
			return bo.obterListaPessoaParaCoparticipacaoPorMatricula(auxSession.getCodEntidade(), matricula, ano, mes);
		}
	}
	

	/**
	 * Turns each eligible person into an option whose value is codPessoa and whose label is the
	 * CPF plus name. A null or empty list gives an empty option list.
	 */
	private List<OpcaoParaSelect> obterListaDependentesDaMatriculaOpcoesParaSelect(Integer matricula, Integer ano, Integer mes) {
		List<MovimentoCoparticipacaoPessoaFisicaModelView> lista = obterListaDependentesDaMatricula(matricula,ano, mes);
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		if (lista != null && lista.size() > 0) {
			for (MovimentoCoparticipacaoPessoaFisicaModelView pessoa : lista) {
				opcoes.add(new OpcaoParaSelect(pessoa.getCodPessoa(), pessoa.getCpfNomePessoa()));
			}
			return opcoes;
		}
		return new ArrayList<OpcaoParaSelect>();
	}


	/**
	 * Carrega os detalhes da tela
	 * @param formulario
	 * @return
	 */
	public FormularioCoparticipacaoPlanoSaudeImportacao carregarTelaImportacao(FormularioCoparticipacaoPlanoSaudeImportacao formulario) {
		if (formulario == null) {
			formulario = new FormularioCoparticipacaoPlanoSaudeImportacao();
		}
		return formulario;
	}


	/**
	 * The caller owns the connection and its lifetime. Import proceeds when contemErro is false,
	 * so warnings from validation do not block it. On errors, the message text becomes the result
	 * and the inconsistency flag is set for the task manager.
	 */
	public FormularioCoparticipacaoPlanoSaudeImportacao importar(Conexao conexao,FormularioCoparticipacaoPlanoSaudeImportacao formulario) {
		formulario = validarImportacao(formulario);
		if (!formulario.getEsMensagens().contemErro()) {
			formulario.setMostrarInoncistenteNoGerenciadorTarefa(false);
			List<CoparticipacaoPlanoSaudeImportacaoLinha> registros = new CoparticipacaoPlanoSaudeImportacaoParser().parse(formulario).getRegistros();
			formulario = new CoparticipacaoPlanoSaudeImportacaoGravarRegistros(auxSession).gravarRegistros(conexao, formulario, registros);
		} else {
			formulario.setMostrarInoncistenteNoGerenciadorTarefa(true);
			formulario.setResultado(montarArquivoInConsistencias(formulario.getEsMensagens()));
		}
		
		// In both branches, the result text is wrapped in a fixed-name .txt file. getBytes without
		// a charset uses the platform default encoding.
		formulario.setArquivo(new Arquivo("Importacao_Movimento_Coparticipacao_Plano_Saude.txt", formulario.getResultado().toString().getBytes()));
		return formulario;
	}


	/**
	 * Gera o arquivo CSV da listagem de movimentos de coparticipação.
	 * @param conexao
	 * @param formularioCSV
	 * @return
	 */
	public Arquivo gerarCsv(Conexao conexao, FormularioMovimentoVerbaCoparticipacaoListagem formularioCSV) {
		return new CoparticipacaoPlanoSaudeArquivoCsv(auxSession).gerarArquivoCsv(conexao, formularioCSV);
	}

}
