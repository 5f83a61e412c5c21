/*
 * Loads and saves the registration form for a comissionado, moving data between the stored
 * SrhServidorModel and the ComissionadoCadastroModelView that the screen edits. gravar and excluir
 * first collect messages from ValidaParametroDoSistemaBloquearQuandoCalculoExecutado, then hand
 * the work to SrhPessoaPublicaBO and report the outcome through EsMensagens set on the same form
 * object they return. carregarTela fills the select options, the histories, the configuration
 * checklists and the single fields, choosing between the stored record and the user's own input
 * when the form comes back with errors. The dataRescisao field is written by carregarTela and read
 * by reajustesNiveis, so the salary history relies on that order of calls on one instance.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.sort.Ordenador;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.sgpm.model.PessoaCategoriaCnhModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.sgpm.model.PessoaSituacaoCnhModel;
import es.solbetra.business.calculo.ValidaParametroDoSistemaBloquearQuandoCalculoExecutado;
import es.solbetra.business.configuracaoavancosalarial.ConfiguracaoAvancoSalarialBO;
import es.solbetra.business.irrf.IrrfPfBO;
import es.solbetra.business.licencapremio.configuracaolote.ConfiguracaoLicencaPremioEmLoteBO;
import es.solbetra.business.localtrabalho.PessoaPublicaLocalTrabalhoBO;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.business.pessoa.pessoapublica.VerbaAlternativaNaoCalcularCadastroPessoaPublicaBO;
import es.solbetra.business.pessoa.supervisorpessoapublica.SupervisorPessoaPublicaBO;
import es.solbetra.controlador.cadastro.pessoapublica.comissionado.CadastroComissionadoValidador;
import es.solbetra.controlador.cadastro.pessoapublica.comissionado.ComissionadoCadastroModelView;
import es.solbetra.controlador.cadastro.pessoapublica.comissionado.ComissionadoModelViewAdapter;
import es.solbetra.controlador.cadastro.pessoapublica.modelview.HistoricoCargoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.modelview.HistoricoLotacaoModelView;
import es.solbetra.model.SrhAcumulaPessoaPublicaNomeadaModel;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.SrhEscalaTrabalhoModel;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.SrhNivelSalarialValorModel;
import es.solbetra.model.SrhPeriodoAtuacaoPandemiaModel;
import es.solbetra.model.SrhSolicitacaoRPCMagModel;
import es.solbetra.model.SrhSolicitacaoRPCModel;
import es.solbetra.model.SrhSupervisorPessoaPublicaModel;
import es.solbetra.model.esocial.SrhEsocialTabela1Model;
import es.solbetra.model.irrf.SrhImpostoRendaPfModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCargoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaConfiguracaoAvancoSalarialModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalExercicioModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalTrabalhoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCargoType;
import es.solbetra.types.TpInvestiduraType;
import es.solbetra.types.remessa.siope.TpCategoriaProfissionalSiopeType;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Stateful controller: besides the injected DaoBase it keeps dataRescisao between calls, so one
 * instance should serve one screen load rather than be shared across records.
 */
public class ComissionadoControlador {
	
	/**
	 * Source of the session (getAuxSession), the entity manager and simple lookups; every BO and
	 * Conexao in this class is built from it.
	 */
	private DaoBase dao;

	/**
	 * Rescission date found by carregarTela for the loaded servant; reajustesNiveis uses it to
	 * drop salary adjustments dated on or after it. It is only assigned when a rescission exists,
	 * so its value depends on earlier carregarTela calls on this instance.
	 */
	private Date dataRescisao = null;
	
	public ComissionadoControlador(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Without idPessoaPublica the comissionado is inserted, with it updated.
	 */
	public ComissionadoCadastroModelView gravar(ComissionadoCadastroModelView comissionado) {
		// Validation messages are merged from three sources before any write: the calculation
		// lock, the field validator and the check for an already active comissionado.
		EsMensagens validacoes = validarCalculoExecutado();
		validacoes.adicionar(new CadastroComissionadoValidador(dao).validar(comissionado));
		validacoes.adicionar(CadastroComissionadoValidador.validarSeJaExisteComissionadoAtivo(comissionado, dao));
		// Warnings block the save as well as errors; the form goes back unchanged with the
		// messages attached so the screen can show them.
		if (validacoes.contemAvisoOuErro()) {
			comissionado.setEsMensagens(validacoes);
			return comissionado;
		}
		try {
			// A null idPessoaPublica is what separates a new record from an edit, so carregarTela
			// must copy the id into the form for updates to work.
			if (comissionado.getIdPessoaPublica() == null) {
				// The form is passed three times: adapted into a model by
				// ComissionadoModelViewAdapter, as itself, and as its list of work locations.
				new SrhPessoaPublicaBO(dao).insertServidor(ComissionadoModelViewAdapter.instanciar(comissionado), comissionado, comissionado.getListLocalTrabalho());
				comissionado.setEsMensagens(new EsMensagens().adicionarNovoSucessoInsercao());
			} else {
				new SrhPessoaPublicaBO(dao).updateServidor(ComissionadoModelViewAdapter.instanciar(comissionado), comissionado, comissionado.getListLocalTrabalho());
				comissionado.setEsMensagens(new EsMensagens().adicionarNovoSucessoAtualizacao());
			}
		} catch (ExceptionBusiness e) {
			comissionado.setEsMensagens(new EsMensagens().adicionarNovoErro(e.getMessage()));
		}
		return comissionado;
	}

	/**
	 * Deletion checks only the calculation lock, not CadastroComissionadoValidador, and deletes by
	 * the form's idPessoaPublica.
	 */
	public ComissionadoCadastroModelView excluir(ComissionadoCadastroModelView comissionado) {
		EsMensagens esMensagens = validarCalculoExecutado();
		// When the lock reports a warning or error nothing is deleted and those messages are
		// returned instead of a success message.
		if (!esMensagens.contemAvisoOuErro()) {
			new SrhPessoaPublicaBO(dao).excluirServidor(comissionado.getIdPessoaPublica());
			esMensagens.adicionarNovoSucessoExclusao();
		}
		comissionado.setEsMensagens(esMensagens);
		return comissionado;
	}

	/**
	 * The lock check is keyed by the COMISSIONADO description, so the message it produces names
	 * this kind of registration.
	 */
	private EsMensagens validarCalculoExecutado() {
		return new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(dao.getAuxSession())
				.validarComDescricaoDoCadastro(TipoPessoaPublicaType.COMISSIONADO.getDescription());
	}
	
	/**
	 * Builds the form for three cases: srhServidorModel null gives a blank form; a model plus a
	 * form already holding errors keeps the user's input and refreshes only lists and lookups; a
	 * model with no form errors copies every field from the stored record. A null formulario is
	 * replaced by a new one.
	 */
	public ComissionadoCadastroModelView carregarTela(SrhServidorModel srhServidorModel, ComissionadoCadastroModelView formulario) {
		// This Conexao is closed at the end of the try block; the IRRF and verba alternativa
		// lookups after it open their own connections on the entity manager.
		try (Conexao conexao = new Conexao(dao.getAuxSession())) {
			
			ConfiguracaoAvancoSalarialBO configuracaoAvancoSalarialBO = new ConfiguracaoAvancoSalarialBO(conexao, dao.getAuxSession());

			if(formulario == null){
				formulario = new ComissionadoCadastroModelView();
			}
			
			// The position type is fixed to a commission post regardless of what the incoming form
			// held.
			formulario.setTpCargo(TpCargoType.CARGO_PROVIMENTO_COMISSAO);
			formulario.setOpcoesEscalaTrabalho(this.montarOpcoesEscalaTrabalho(conexao));
			formulario.setOpcoesTipoInvestidura(this.montarOpcoesTpInvestidura());
			formulario.setOpcoesCategoriaProfissionalSiope(TpCategoriaProfissionalSiopeType.getOpcoes());
			formulario.setOpcoesEsocialCategoriaTrabalhadorTabela1(montarOpcoesEsocialTabela1());

			// Resolved in whichever branch applies and written to the form once after the
			// branches, so both the id and the category code come from the same record.
			SrhEsocialTabela1Model esocialTabela1Model = null;
			
			if(srhServidorModel == null){
				// For a new form the salary-advance and premium-leave checklists are rebuilt from
				// all configurations, keeping any selections the form already carried.
				formulario.setConfiguracoesAvancoSalarialModelView(this.loadConfiguracaoAvancoSalarialModelView(configuracaoAvancoSalarialBO, formulario));
				formulario.setVinculosConfiguracaoLicencaPremioEmLoteModelView(carregarConfiguracaoLicencaPremioEmLoteModelView(formulario));

				if(formulario.getIdEsocialCategoriaTrabalhadorTabela1() != null){
					esocialTabela1Model = dao.buscar(SrhEsocialTabela1Model.class, formulario.getIdEsocialCategoriaTrabalhadorTabela1());
				}
			} else {
				// Looks up the rescission as of the current timestamp; when none exists
				// dataRescisao keeps its previous value.
				SrhRescisaoModel rescisao = srhServidorModel.getRescisao(TreatDate.getAgoraTimestamp());
				if (rescisao != null) {
					dataRescisao = rescisao.getDtRescisao();
				}

				// Histories are rebuilt from the stored record in both the error and the no-error
				// branch, since the user does not edit them.
				if(srhServidorModel.getServidorNivelSalarialCollection() != null){
					formulario.setListHistoricoSalarial(this.montarListHistoricoSalarial(srhServidorModel.getServidorNivelSalarialCollection()));
				}

				if(srhServidorModel.getCargos() != null){
					formulario.setListaHistoricoCargo(this.montarHistoricoCargo(srhServidorModel.getCargos()));
				}

				if(srhServidorModel.getLocaisExercicios() != null){
					formulario.setListaHistoricoLotacao(this.montarHistoricoLotacao(srhServidorModel.getLocaisExercicios()));
				}
				
				// Form came back with errors from a failed save: keep what the user typed and only
				// refresh the checklists, the eSocial category and the CBO of the chosen cargo.
				if(formulario.getEsMensagens().contemErro()){
					formulario.setConfiguracoesAvancoSalarialModelView(this.loadConfiguracaoAvancoSalarialModelView(configuracaoAvancoSalarialBO, formulario));
					formulario.setVinculosConfiguracaoLicencaPremioEmLoteModelView(carregarConfiguracaoLicencaPremioEmLoteModelView(formulario));

					if(formulario.getIdEsocialCategoriaTrabalhadorTabela1() != null){
						esocialTabela1Model = dao.buscar(SrhEsocialTabela1Model.class, formulario.getIdEsocialCategoriaTrabalhadorTabela1());
					}

					if (formulario.getIdSrhCargo() != null) {
						// The cargo is looked up by the id in the form, so the CBO shown follows
						// the user's current choice rather than the stored cargo.
						SrhCargoModel cargoModel = (SrhCargoModel) dao.buscar(SrhCargoModel.class, formulario.getIdSrhCargo());
						if (cargoModel.getOcupacao() != null) {
							formulario.setCboCargo(cargoModel.getOcupacao().getNrOcupacao());
						}
					}
				} else {
					// Clean load: checklists are marked from the links stored for this person, not
					// from the form.
					formulario.setConfiguracoesAvancoSalarialModelView(this.loadConfiguracaoAvancoSalarialPessoaPublica(srhServidorModel, configuracaoAvancoSalarialBO));
					formulario.setVinculosConfiguracaoLicencaPremioEmLoteModelView(carregarConficuracoesLicencaPremioEmLotePorPessoaPublica(srhServidorModel));

					formulario.setIdPessoaPublica(srhServidorModel.getIdPessoaPublica());
					formulario.setMatricula(srhServidorModel.getMatricula());
					formulario.setNrFicha(srhServidorModel.getNrFicha());

					formulario.setVlRemuneracaoEfetivo(srhServidorModel.getVlRemuneracaoEfetivo());

					formulario.setTpAdmissaoRais(srhServidorModel.getTpAdmissaoRais());
					formulario.setTpVinculoRais(srhServidorModel.getTpVinculoRais());

					if(srhServidorModel.getPrevidencia() != null)
						formulario.setIdPrevidencia(srhServidorModel.getPrevidencia().getIdPrevidencia());

					if(srhServidorModel.getCargo() != null){
						formulario.setIdSrhCargo(srhServidorModel.getCargo().getIdSrhCargo());
						if (srhServidorModel.getCargo().getOcupacao() != null) {
							// Hyphens are removed from the occupation number here, so for example
							// "1234-56" is shown as "123456".
							formulario.setCboCargo(srhServidorModel.getCargo().getOcupacao().getNrOcupacao().replace("-", ""));
						}
					}
					
					formulario.setListaFormaPagamento(this.transformaParaModelView(srhServidorModel.getListaFormaPagamentoPessoaPublica()));

					if(srhServidorModel.getLocalExercicio() != null){
						formulario.setCodLocal(srhServidorModel.getLocalExercicio().getLocal().getPk().getCodLocal());
						formulario.setIdLocalExercicio(srhServidorModel.getLocalExercicio().getIdLocalExercicio());

						formulario.setNomeUnidade(srhServidorModel.getLocalExercicio().getUnidade().getNome());
						formulario.setNomeLocal(srhServidorModel.getLocalExercicio().getLocal().getNome());
						formulario.setIdentificacaoUnidade(srhServidorModel.getLocalExercicio().getUnidade().getIdentificacaoUnidade());
					}

					formulario.setDtExercicio(srhServidorModel.getDtExercicio());
					formulario.setDtNomeacao(srhServidorModel.getDtNomeacao());

					if(srhServidorModel.getCategoriaTrabSefip() != null){
						formulario.setIdCategoriaTrabSefip(srhServidorModel.getCategoriaTrabSefip().getIdCategoriaTrabSefip());
						formulario.setNomeCatSefip(srhServidorModel.getCategoriaTrabSefip().getNome());
						formulario.setCodigoCatSefip(srhServidorModel.getCategoriaTrabSefip().getCodigo());
					}

					if(srhServidorModel.getNivelSalarial() != null){
						formulario.setIdNivelSalarial(srhServidorModel.getNivelSalarial().getIdNivelSalarial());
						formulario.setNmTabelaNivelSalarial(srhServidorModel.getNivelSalarial().getTabela().getNmTabelaNivelSalarial());
						formulario.setNrNivelSalarial(srhServidorModel.getNivelSalarial().getNrNivelSalarial());
						formulario.setNrTabelaNivelSalarial(srhServidorModel.getNivelSalarial().getTabela().getNrTabelaNivelSalarial());
						// Without a rescission the current value of the salary level is shown;
						// with one, the level and value in force on the rescission date are used
						// instead.
						if (dataRescisao == null) {
							formulario.setValorNivelSalarial(srhServidorModel.getNivelSalarial().getValor());
						} else {
							//TODO regulamentar para todos os cadastros e  todas as telas
							SrhNivelSalarialModel ns = srhServidorModel.getNivelSalarial(dataRescisao);
							// Zero is shown when the servant had no salary level on the rescission
							// date.
							BigDecimal valor = BigDecimal.ZERO;
							if (ns != null) {
								valor = ns.getValor(dataRescisao);
							}
							formulario.setValorNivelSalarial(valor);
						}
					}

					if(srhServidorModel.getCargaHoraria() != null){
						formulario.setIdCargaHoraria(srhServidorModel.getCargaHoraria().getIdCargaHoraria());
					}

					if(srhServidorModel.getOcorrencia() != null){
						formulario.setIdOcorrenciaSefip(srhServidorModel.getOcorrencia().getIdOcorrenciaSefip());
					}

					if(srhServidorModel.getOcupacao() != null){
						formulario.setIdOcupacao(srhServidorModel.getOcupacao().getIdOcupacao());
						formulario.setNrOcupacao(srhServidorModel.getOcupacao().getNrOcupacao());
						formulario.setDsOcupacao(srhServidorModel.getOcupacao().getDsOcupacao());
					}

					if(srhServidorModel.getPessoaFisica() != null){
						formulario.setCodPessoa(srhServidorModel.getPessoaFisica().getCodPessoa());
						formulario.setNome(srhServidorModel.getPessoaFisica().getNome());

						PessoaFisicaModel pf = srhServidorModel.getPessoaFisica();
						formulario.setNrRegistroCnh(pf.getNrRegistroCnh());
						formulario.setDtValidadeCnh(pf.getDtValidadeCnh());
						formulario.setDtPrimeiraCnh(pf.getDtPrimeiraCnh());
						formulario.setDtEmissaoCnh(pf.getDtEmissaoCnh());
						// CNH categories are copied only when the collection is non-empty;
						// otherwise the form keeps whatever list it already had.
						if(pf.getPessoaCategoriaCnhCollection() != null && !pf.getPessoaCategoriaCnhCollection().isEmpty()){
							List<PessoaPublicaCategoriaCnhModelView> categoriasCnh = new ArrayList<>();
							PessoaPublicaCategoriaCnhModelView categoria;
							for(PessoaCategoriaCnhModel cat : pf.getPessoaCategoriaCnhCollection()){
								categoria = new PessoaPublicaCategoriaCnhModelView();
								categoria.setIdPessoaCategoriaCnh(cat.getIdPessoaCategoriaCnh());
								// Each category is flattened into ids and a name so the view does
								// not hold the linked category entity.
								categoria.setIdCategoriaCnh(cat.getCategoriaCnh().getIdCategoriaCnh());
								categoria.setNmCategoria(cat.getCategoriaCnh().getNmCategoria());
								categoria.setTpAction(cat.getTpAction());
								categoriasCnh.add(categoria);
							}
							formulario.setPessoaCategoriaCnhCollection(categoriasCnh);
						}
						// Same rule as the categories: an empty or null situation collection
						// leaves the form's list untouched.
						if(pf.getPessoaSituacaoCnhCollection() != null && !pf.getPessoaSituacaoCnhCollection().isEmpty()){
							List<PessoaPublicaSituacaoCnhModelView> situacoesCnh = new ArrayList<>();
							PessoaPublicaSituacaoCnhModelView situacao;
							for(PessoaSituacaoCnhModel sit: pf.getPessoaSituacaoCnhCollection()){
								situacao = new PessoaPublicaSituacaoCnhModelView();
								situacao.setIdPessoaSituacaoCnh(sit.getIdPessoaSituacaoCnh());
								situacao.setIdSituacaoCnh(sit.getSituacaoCnh().getIdSituacaoCnh());
								situacao.setDtSituacaoCnh(sit.getDtSituacaoCnh());
								situacao.setNrPontosVigente(sit.getNrPontosVigente());
								situacao.setTpAction(sit.getTpAction());
								situacoesCnh.add(situacao);
							}
							formulario.setPessoaSituacaoCnhCollection(situacoesCnh);
						}
					}

					formulario.setTpInvestidura(srhServidorModel.getTpInvestidura());

					if(srhServidorModel.getGrupoPessoaPublicaModel() != null)
						formulario.setIdGrupoPessoaPublica(srhServidorModel.getGrupoPessoaPublicaModel().getIdGrupoPessoaPublica());

					formulario.setTpAtivoSiap(srhServidorModel.getTpAtivoSiap());
					formulario.setTpVinculoSiap(srhServidorModel.getTpVinculoSiap());
					formulario.setTpIngressoSiap(srhServidorModel.getTpIngressoSiap());

					formulario.setNumeroProcessoAdmissao(srhServidorModel.getNumeroProcessoAdmissao());
					formulario.setExercicioProcessoAdmissao(srhServidorModel.getExercicioProcessoAdmissao());

					formulario.setPrevidenciaComplementar(srhServidorModel.getPrevidenciaComplementar());

					if(srhServidorModel.getJornadasTrabalho() != null)
						formulario.setJornadasTrabalho(
								Ordenador.ordenarAsc(srhServidorModel.getJornadasTrabalho(), new String[]{"tpDiaSemana.value"}));

					if(srhServidorModel.getListAcumulaPessoaPublicaNomeada() != null)
						formulario.setListPessoaPublicaNomeada(this.obtetListPessoaPublicaNomeada(srhServidorModel.getListAcumulaPessoaPublicaNomeada()));

					formulario.setDataCriacao(srhServidorModel.getDataCriacao());
					formulario.setDataAtualizacao(srhServidorModel.getDataAtualizacao());
					formulario.setLoginCriador(srhServidorModel.getLoginCriador());
					formulario.setLoginAtualizador(srhServidorModel.getLoginAtualizador());

					// Health-plan periods come already ordered from the model and are wrapped one
					// view per period in that order.
					if(!srhServidorModel.getPessoasPlanoSaudeVigenciasOrdenadasComoLista().isEmpty()) {
						List<PlanoDeSaudeVigenciaModelView> planosSaudeVigencias = new ArrayList<>();
						for(SrhPessoaPlanoSaudeVigenciaModel pvModel : srhServidorModel.getPessoasPlanoSaudeVigenciasOrdenadasComoLista()) {
							planosSaudeVigencias.add(new PlanoDeSaudeVigenciaModelView(pvModel));
						}
						formulario.setPlanosSaudeVigencias(planosSaudeVigencias);
					}

					formulario.setTpSegmentoAtuacaoSiope(srhServidorModel.getTpSegmentoAtuacaoSiope());

					if(srhServidorModel.getCargaHoraria() != null){
						// Builds a one-line summary from the workload, for example monthly 200 and
						// weekly 40 give "Mensal: 200 - Semanal: 40".
						formulario.setDescricaoCargaHoraria("Mensal: "+srhServidorModel.getCargaHoraria().getNrCargaMensal()
								+ " - Semanal: "+srhServidorModel.getCargaHoraria().getNrCargaSemanal());
					}

					if(srhServidorModel.getCargo() != null){
						formulario.setIdSrhCargo(srhServidorModel.getCargo().getIdSrhCargo());
						formulario.setNrCargo(srhServidorModel.getCargo().getNrCargo());
						formulario.setNmCargo(srhServidorModel.getCargo().getNmCargo());
					}

					if(srhServidorModel.getEscalaTrabalho() != null){
						formulario.setIdEscalaTrabalho(srhServidorModel.getEscalaTrabalho().getIdEscalaTrabalho());
					}

					formulario.setAnotacao(srhServidorModel.getAnotacao());

					formulario.setCategoriaProfissionalSiope(srhServidorModel.getCategoriaProfissionalSiope());

					if(srhServidorModel.getListPeriodoAtuacaoPandemia() != null){
						formulario.setListPeriodoAtuacaoPandemia(this.converterEmModelView(srhServidorModel));
					}

					formulario.setEhContratacaoParaCovid(srhServidorModel.getEhContratacaoParaCovid());

					formulario.setCategoriaProfissionalSiope(srhServidorModel.getCategoriaProfissionalSiope());
					formulario.setEhProfessorHabilitadoNivelMedioOuSuperior(srhServidorModel.getEhProfessorHabilitadoNivelMedioOuSuperior());
					formulario.setEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado(srhServidorModel.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado());
					formulario.setEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim(srhServidorModel.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim());

					formulario.setEhProfissionalComNotorioSaber(srhServidorModel.getEhProfissionalComNotorioSaber());
					formulario.setEhProfissionalGraduadosComPedagogica(srhServidorModel.getEhProfissionalGraduadosComPedagogica());
					formulario.setEhPrestacaoServicosPsicologia(srhServidorModel.getEhPrestacaoServicosPsicologia());
					formulario.setEhPrestacaoServicoSocial(srhServidorModel.getEhPrestacaoServicoSocial());

					// Work locations are read through PessoaPublicaLocalTrabalhoBO on the open
					// connection rather than from the model's own collections.
					formulario.setListLocalTrabalho(this.carregarListaLocalTrabalhoPessoaPublica(srhServidorModel.getIdPessoaPublica(), conexao));

					// Supervisors are filtered by the session's entity code as well as the person
					// id.
					List<SrhSupervisorPessoaPublicaModel> supervisores = new SupervisorPessoaPublicaBO(conexao).getSupervisorPorPessoaPublica(srhServidorModel.getIdPessoaPublica(), dao.getAuxSession().getCodEntidade());
					// Only the first supervisor returned is shown; any others are ignored.
					if(supervisores.size() > 0){
						SrhPessoaPublicaModel pp = supervisores.get(0).getSupervisor();
						formulario.setIdPessoaPublicaSupervisor(pp.getIdPessoaPublica());
						formulario.setMatriculaSupervisor(pp.getMatricula());
						formulario.setNomeSupervisor(pp.getNome());
					}
					
					if (srhServidorModel.getCategoriaTrabalhadorTabela1() != null) {
						esocialTabela1Model  = srhServidorModel.getCategoriaTrabalhadorTabela1();
					}
					formulario.setPossuiVinculOutraEntidade(srhServidorModel.getPossuiVinculOutraEntidade());
					formulario.setTpEsocialRegimeTrabalhista(srhServidorModel.getTpEsocialRegimeTrabalhista());
					formulario.setTpEsocialContratoTrabalho(srhServidorModel.getTpEsocialContratoTrabalho());
					formulario.setTpEsocialRegimeJornada(srhServidorModel.getTpEsocialRegimeJornada());
					formulario.setDtOpcaoFGTS(srhServidorModel.getDtOpcaoFGTS());
					formulario.setEhSiopeOutrosLdb(srhServidorModel.getEhSiopeOutrosLdb());
					formulario.setEhSiopeOutrosLeiTrezeNoveTres(srhServidorModel.getEhSiopeOutrosLeiTrezeNoveTres());
					// The cession data is always wrapped, even when the model returns none, so the
					// view receives an object in every clean load.
					formulario.setDadosCessao(new DadosCessaoPessoaPublicaModelView(srhServidorModel.getDadosCessao()));
					
					if(srhServidorModel.getSindicato() != null){
						formulario.setIdSindicato(srhServidorModel.getSindicato().getIdSindicato());
						formulario.setNomeSindicato(srhServidorModel.getSindicato().getPessoaJuridica().getNome());
						formulario.setCnpjSindicato(srhServidorModel.getSindicato().getPessoaJuridica().getCnpj());
					}

					formulario.setMatriculaEsocial(srhServidorModel.getMatriculaEsocial());
					formulario.setTipoCalculoImpostoRenda(srhServidorModel.getTipoCalculoImpostoRenda());

					formulario.setListSolicitacoesRPC(this.converterEmModelViewSolicitacaoRPC(srhServidorModel));
					formulario.setListSolicitacoesRPCMag(this.converterEmModelViewSolicitacaoRPCMag(srhServidorModel));
				}
			}
			// Applies the eSocial category chosen in any branch: from the form id for new or
			// errored forms, from the stored record on a clean load.
			if (esocialTabela1Model != null) {
				formulario.setIdEsocialCategoriaTrabalhadorTabela1(esocialTabela1Model.getIdEsocialTbl1());
				formulario.setCodCategoriaTrabalhador(esocialTabela1Model.getCodigo());
			}
		} 

		// The IRRF table in force is fetched after the main connection is closed; its percentage
		// feeds the simplified income-tax label for every case, including a blank form.
		SrhImpostoRendaPfModel tabelaIRRF = new IrrfPfBO(dao.getAuxSession()).buscarSrhImpostoRendaPfVigente(new Conexao(dao.getEntityManager(), dao.getAuxSession()));
		formulario.setPercentualImpostoRendaSimplificado(obterPercentualImpostoRendaSimplificado(tabelaIRRF.getPercentual()));
		// Alternative pay items are loaded only for an existing person; a blank form keeps
		// whatever list it had.
		if (srhServidorModel != null && srhServidorModel.getIdPessoaPublica() != null) {
			formulario.setListVerbaAlternativa(
					new VerbaAlternativaNaoCalcularCadastroPessoaPublicaBO().processar(new Conexao(dao.getEntityManager(), dao.getAuxSession()), srhServidorModel.getIdPessoaPublica())
			);
		}
		// Sets the master flag from the session on every load, so the screen can adapt to the
		// logged-in user.
		formulario.setEhEsMaster(dao.getAuxSession().getIsEsMaster());
		return formulario;
	}

	/**
	 * Wraps each work-location record and sorts newest first by dtModificacao.
	 */
	private List<HistoricoLotacaoModelView> montarHistoricoLotacao(List<SrhPessoaPublicaLocalExercicioModel> locaisExercicios) {
		List<HistoricoLotacaoModelView> historico = new ArrayList<>();
		for (SrhPessoaPublicaLocalExercicioModel le : locaisExercicios) {
			historico.add(new HistoricoLotacaoModelView(le));
		}
		return Ordenador.ordenarDesc(historico, new String[]{"dtModificacao"});
	}

	/**
	 * Wraps each cargo record and sorts newest first by dtAlteracaoCargo.
	 */
	private List<HistoricoCargoModelView> montarHistoricoCargo(List<SrhPessoaPublicaCargoModel> cargos) {
		List<HistoricoCargoModelView> historico = new ArrayList<>();
		for (SrhPessoaPublicaCargoModel ppc : cargos) {
			historico.add(new HistoricoCargoModelView(ppc));
		}
		return Ordenador.ordenarDesc(historico, new String[]{"dtAlteracaoCargo"});
	}

	/**
	 * Offers exactly three investiture types, NOMEADO, CEDIDO and COVID_19, in that order, each
	 * with its enum name as value and its description as label.
	 */
	private List<OpcaoParaSelect> montarOpcoesTpInvestidura() {
		List<OpcaoParaSelect> opcoes = new ArrayList<>();
		
		opcoes.add(new OpcaoParaSelect(TpInvestiduraType.NOMEADO.name(), TpInvestiduraType.NOMEADO.getDescription()));
		opcoes.add(new OpcaoParaSelect(TpInvestiduraType.CEDIDO.name(), TpInvestiduraType.CEDIDO.getDescription()));
		opcoes.add(new OpcaoParaSelect(TpInvestiduraType.COVID_19.name(), TpInvestiduraType.COVID_19.getDescription()));
		return opcoes;
	}

	/**
	 * One option per work schedule, in the order conexao.listar returns them, with the schedule id
	 * as value.
	 */
	private List<OpcaoParaSelect> montarOpcoesEscalaTrabalho(Conexao conexao) {
		List<OpcaoParaSelect> opcoes = new ArrayList<>();

		List<SrhEscalaTrabalhoModel> listEscalas = conexao.listar(SrhEscalaTrabalhoModel.class);
		for (SrhEscalaTrabalhoModel et : listEscalas) {
			OpcaoParaSelect op = new OpcaoParaSelect(et.getIdEscalaTrabalho(), et.getDescricao());
			opcoes.add(op);
		}

		return opcoes;
	}
	
	/**
	 * Converts each stored work location for the person into a view; an empty result gives an
	 * empty list.
	 */
	private List<LocalTrabalhoModelView> carregarListaLocalTrabalhoPessoaPublica(Integer idPessoaPublica, Conexao conexao) {
		List<SrhPessoaPublicaLocalTrabalhoModel> list = new PessoaPublicaLocalTrabalhoBO(conexao, dao.getAuxSession()).listar(idPessoaPublica);
		List<LocalTrabalhoModelView> locaisTrabalho = new ArrayList<>();
		for (SrhPessoaPublicaLocalTrabalhoModel pplt : list) {
			locaisTrabalho.add(new LocalTrabalhoModelView(pplt));
		}
		return locaisTrabalho;
	}

	/**
	 * Expects getListPeriodoAtuacaoPandemia to be non-null; carregarTela checks that before
	 * calling.
	 */
	private List<PeriodoAtuacaoPandemiaModelView> converterEmModelView(SrhPessoaPublicaModel pessoaPublica){
		List<PeriodoAtuacaoPandemiaModelView> listaModelView = new ArrayList<>();
		for(SrhPeriodoAtuacaoPandemiaModel periodoAtuacaoPandemia : pessoaPublica.getListPeriodoAtuacaoPandemia()){
			listaModelView.add(new PeriodoAtuacaoPandemiaModelView(periodoAtuacaoPandemia));
		}
		return listaModelView;
	}

	/**
	 * One view per accumulation record, in the order of the given list; the caller checks the list
	 * for null first.
	 */
	private List<PessoaPublicaNomeadaModelView> obtetListPessoaPublicaNomeada(List<SrhAcumulaPessoaPublicaNomeadaModel> listAcumulaPessoaPublicaNomeada) {
		List<PessoaPublicaNomeadaModelView> lista = new ArrayList<>();
		for(SrhAcumulaPessoaPublicaNomeadaModel acumulaPessoa: listAcumulaPessoaPublicaNomeada){
			lista.add(new PessoaPublicaNomeadaModelView(acumulaPessoa));
		}
		return lista;
	}

	/**
	 * Sorts the level history ascending by dtAlteracao, then dataCriacao, and gives each entry the
	 * date the next entry starts as its end. With entries starting in January, March and June, the
	 * first ends in March, the second in June and the last at the current time.
	 */
	private List<HistoricoSalarialModelView> montarListHistoricoSalarial(Set<SrhServidorNivelSalarialModel> servidorNivelSalarialCollection) {
		List<SrhServidorNivelSalarialModel> servidorNivelSalarialList = Ordenador.ordenarAsc(servidorNivelSalarialCollection, new String[] {"dtAlteracao", "dataCriacao"});
		List<HistoricoSalarialModelView> lista = new ArrayList<>();
		int cont = 0;
		for (SrhServidorNivelSalarialModel historicoNivel : servidorNivelSalarialList) {
			// Defaults to now so the latest level keeps every adjustment dated before today.
			Date mudancaNivel = new Date();
			// cont is incremented before the lookup, so get(cont) is the entry after the current
			// one.
			cont++;
			if (cont < servidorNivelSalarialList.size()) {
				SrhServidorNivelSalarialModel proximoHistoricoNivel = servidorNivelSalarialList.get(cont); 
				mudancaNivel = proximoHistoricoNivel.getDtAlteracao();
			}
			HistoricoSalarialModelView mv = new HistoricoSalarialModelView(historicoNivel);
			mv.setListaReajustesNiveis(reajustesNiveis(historicoNivel, mudancaNivel));
			// When adjustments exist, the shown value becomes that of the last adjustment kept,
			// replacing the value set by the view's constructor.
			if (mv.getListaReajustesNiveis() != null && !mv.getListaReajustesNiveis().isEmpty()) {
				mv.setValor(mv.getListaReajustesNiveis().get(mv.getListaReajustesNiveis().size()-1).getValor());
			}
			lista.add(mv);
		}
		return lista;
	}

	/**
	 * Collects the level's adjustments from the one in force at the level change onward, keeping
	 * those dated before mudancaNivel and, if set, before dataRescisao. Returns null when no value
	 * was in force on that date, which montarListHistoricoSalarial treats as no adjustments.
	 */
	private List<HistoricoSalarialReajustesNiveisModelView> reajustesNiveis(SrhServidorNivelSalarialModel servidorNivelSal, Date mudancaNivel) {
		Integer idNivelSalarialValorAtual = servidorNivelSal.getNivelSalarial().getIdNivelSalarialValor(servidorNivelSal.getDtAlteracao());
		if (idNivelSalarialValorAtual == null) {
			return null;
		}
		List<HistoricoSalarialReajustesNiveisModelView> listaReajustesNiveis = new ArrayList<>();
		boolean nivelIgual = false;
		// Walks the values in the order getValores returns them; entries before the one matching
		// idNivelSalarialValorAtual are skipped, so the result depends on that order.
		for (SrhNivelSalarialValorModel reajuste : servidorNivelSal.getNivelSalarial().getValores()) {
			// Once the current value is found the flag stays true, so every later value is also
			// considered.
			if (!nivelIgual) {
				nivelIgual = idNivelSalarialValorAtual.equals(reajuste.getIdNivelSalarialValor());
			}
			if (nivelIgual) {
				// Both bounds are strict: an adjustment dated on the next level change or on the
				// rescission date is left out.
				if (reajuste.getDataDeAlteracao().before(mudancaNivel) && (dataRescisao == null || reajuste.getDataDeAlteracao().before(dataRescisao))) {
					listaReajustesNiveis.add(new HistoricoSalarialReajustesNiveisModelView(reajuste));
				}
			}
		}
		return listaReajustesNiveis;
	}

	/**
	 * Iterates the list directly, so the caller must pass a non-null list of payment forms.
	 */
	private List<PessoaPublicaFormaPagamentoModelView> transformaParaModelView(List<SrhFormaPagPessoaPublicaModel> listaFormaPagamentoPessoaPublica) {
		List<PessoaPublicaFormaPagamentoModelView> lista = new ArrayList<>();
		
		for(SrhFormaPagPessoaPublicaModel fp : listaFormaPagamentoPessoaPublica){
			lista.add(new PessoaPublicaFormaPagamentoModelView(fp));
		}
		
		return lista;
	}

	/**
	 * Returns one view per existing salary-advance configuration, marking it selected and setting
	 * its congelamento flag from the links stored for this person. For example, with
	 * configurations 1, 2 and 3 and a stored link to 2 with congelamento true, only item 2 is
	 * selected and flagged.
	 */
	private List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> loadConfiguracaoAvancoSalarialPessoaPublica(SrhServidorModel srhServidorModel, ConfiguracaoAvancoSalarialBO configuracaoAvancoSalarialBO) {
		List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> result = new ArrayList<>();
		
		// Links are loaded once and scanned per configuration by the two helpers below.
		List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> listCofigAvancoSalarial = configuracaoAvancoSalarialBO.listarConficuracoesPorPessoaPublica(srhServidorModel.getIdPessoaPublica());
		
		for (SrhConfiguracaoAvancoSalarialModel confgAvancoSalarial : configuracaoAvancoSalarialBO.listarTodas()) {
			ConfiguracaoAvancoSalarialPessoaPublicaModelView confgAvancoModelView = new ConfiguracaoAvancoSalarialPessoaPublicaModelView(confgAvancoSalarial, false, false);
			confgAvancoModelView.setSelecionado(isConfiguracaoSelecionada(listCofigAvancoSalarial, confgAvancoSalarial));
			confgAvancoModelView.setAjusteLeiCongelamento(isAjusteLeiCongelamentoMarcado(listCofigAvancoSalarial, confgAvancoSalarial));
			result.add(confgAvancoModelView);
		}
		return result;
	}

	/**
	 * A configuration counts as selected as soon as any stored link has the same configuration id.
	 */
	private boolean isConfiguracaoSelecionada(List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> listCofigAvancoSalarialPessoaPublica, SrhConfiguracaoAvancoSalarialModel confgAvancoSalarial) {
		for (SrhPessoaPublicaConfiguracaoAvancoSalarialModel configPessoa : listCofigAvancoSalarialPessoaPublica) {
			if (confgAvancoSalarial.getIdConfiguracaoAvancoSalarial().equals(configPessoa.getConfiguracaoAvancoSalarial().getIdConfiguracaoAvancoSalarial())) {
				return true;
			}
		}
		return false;
	}


	/**
	 * Returns the congelamento flag of the first stored link with a matching id, or false when
	 * there is none.
	 */
	private boolean isAjusteLeiCongelamentoMarcado(List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> listCofigAvancoSalarialPessoaPublica, SrhConfiguracaoAvancoSalarialModel confgAvancoSalarial) {
		for (SrhPessoaPublicaConfiguracaoAvancoSalarialModel configPessoa : listCofigAvancoSalarialPessoaPublica) {
			if (confgAvancoSalarial.getIdConfiguracaoAvancoSalarial().equals(configPessoa.getConfiguracaoAvancoSalarial().getIdConfiguracaoAvancoSalarial())) {
				return configPessoa.getAjusteLeiCongelamento();
			}
		}
		return false;		
	}

	/**
	 * Builds premium-leave options from all configurations and marks those linked to the person.
	 * If several links match one configuration, the last one decides the congelamento flag.
	 */
	private List<VinculoConfiguracaoLicencaPremioEmLoteModelView> carregarConficuracoesLicencaPremioEmLotePorPessoaPublica(SrhServidorModel srhServidorModel) {
		List<VinculoConfiguracaoLicencaPremioEmLoteModelView> result = new ArrayList<>();
		
		SrhPessoaPublicaBO servidorBO = new SrhPessoaPublicaBO(dao);
		List<SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel> listPessoaPublicaConfiguracaoLicencaPremioEmLote = servidorBO.listarConfiguracaoLicencaPremioEmLoteVinculadosPessoaPublica(srhServidorModel.getIdPessoaPublica());
		
		// A null filter is passed to list the configurations; the person's own links are matched
		// by configuration id below.
		for (SrhConfiguracaoLicencaPremioEmLoteModel confgLicencaPremioEmLote : servidorBO.listarConfiguracoesLicencaPremioEmLote(null)) {
			VinculoConfiguracaoLicencaPremioEmLoteModelView confgLicPremioLoteModelView = new VinculoConfiguracaoLicencaPremioEmLoteModelView(confgLicencaPremioEmLote, false, false);
			for (SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel configMatricula : listPessoaPublicaConfiguracaoLicencaPremioEmLote) {
				if (configMatricula.getConfiguracaoLicencaPremioEmLote().getIdConfiguracaoLicencaPremioEmLote().equals(confgLicencaPremioEmLote.getIdConfiguracaoLicencaPremioEmLote())) {
					confgLicPremioLoteModelView.setSelecionado(true);
					confgLicPremioLoteModelView.setAjusteLeiCongelamento(configMatricula.isAjusteLeiCongelamento());
				}
			}
			result.add(confgLicPremioLoteModelView);
		}
		return result;
	}

	/**
	 * Listar todas as configurações de avanço salarial.
	 */
	public List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> loadConfiguracaoAvancoSalarialModelView(ConfiguracaoAvancoSalarialBO configuracaoAvancoSalarialBO, ComissionadoCadastroModelView servidor) {

		// Rebuilds from every configuration in the current listing, so configurations no longer
		// listed drop out of the form and new ones start unselected.
		List<SrhConfiguracaoAvancoSalarialModel> listSrhConfiguracaoAvancoSalarialModel = configuracaoAvancoSalarialBO.listarTodas();
		List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> listConfiguracaoAvancoSalarialModelView = new ArrayList<>();
		
		for (SrhConfiguracaoAvancoSalarialModel registro : listSrhConfiguracaoAvancoSalarialModel) {
			ConfiguracaoAvancoSalarialPessoaPublicaModelView novo = new ConfiguracaoAvancoSalarialPessoaPublicaModelView(registro, false, false);
			// A form without a previous list keeps every item unselected and without congelamento.
			if (servidor.getConfiguracoesAvancoSalarialModelView() != null) {
				for (ConfiguracaoAvancoSalarialPessoaPublicaModelView casppMV : servidor.getConfiguracoesAvancoSalarialModelView()) {
					// Selection is decided by whether the id appears in the form's previous list
					// at all, not by that entry's own selecionado value.
					novo.setSelecionado(isConfigAvancoSalarialModelViewSelecionado(servidor.getConfiguracoesAvancoSalarialModelView(), novo));
					novo.setAjusteLeiCongelamento(isAjusteLeiCongelamentoAvancoSalarialModelView(servidor.getConfiguracoesAvancoSalarialModelView(), novo));
				}
			}
			listConfiguracaoAvancoSalarialModelView.add(novo);
		}
		return listConfiguracaoAvancoSalarialModelView;
	}

	/**
	 * Returns the congelamento flag of the first form entry with the same configuration id, or
	 * false when none matches.
	 */
	private boolean isAjusteLeiCongelamentoAvancoSalarialModelView(List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> listConfigModelView, ConfiguracaoAvancoSalarialPessoaPublicaModelView casppMV) {
		for (ConfiguracaoAvancoSalarialPessoaPublicaModelView configPP : listConfigModelView) {
			if (configPP.getIdConfiguracaoAvancoSalarial().equals(casppMV.getIdConfiguracaoAvancoSalarial())) {
				return configPP.getAjusteLeiCongelamento();
			}
		}
		return false;
	}

	/**
	 * True whenever the configuration id appears in the form's list, regardless of the stored
	 * selection flag.
	 */
	private boolean isConfigAvancoSalarialModelViewSelecionado(List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> listConfigModelView, ConfiguracaoAvancoSalarialPessoaPublicaModelView casppMV) {
		for (ConfiguracaoAvancoSalarialPessoaPublicaModelView configPP : listConfigModelView) {
			if (configPP.getIdConfiguracaoAvancoSalarial().equals(casppMV.getIdConfiguracaoAvancoSalarial())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Rebuilds the premium-leave options from all configurations on a connection of its own. The
	 * selected and congelamento flags are carried over from the form, matched by configuration id.
	 */
	private List<VinculoConfiguracaoLicencaPremioEmLoteModelView> carregarConfiguracaoLicencaPremioEmLoteModelView(ComissionadoCadastroModelView servidor) {
		try (Conexao conexao = new Conexao(dao.getAuxSession())) {
			ConfiguracaoLicencaPremioEmLoteBO bo = new ConfiguracaoLicencaPremioEmLoteBO(conexao, dao.getAuxSession());
			// A null filter is passed, as in
			// carregarConficuracoesLicencaPremioEmLotePorPessoaPublica.
			List<SrhConfiguracaoLicencaPremioEmLoteModel> listSrhConfiguracaoLicencaPremioEmLoteModel = bo.listar(null);
			List<VinculoConfiguracaoLicencaPremioEmLoteModelView> listConfiguracaoLicencaPremioModelView = new ArrayList<>();
			for (SrhConfiguracaoLicencaPremioEmLoteModel registro : listSrhConfiguracaoLicencaPremioEmLoteModel) {
				VinculoConfiguracaoLicencaPremioEmLoteModelView novo = new VinculoConfiguracaoLicencaPremioEmLoteModelView(registro, false, false);
				if (servidor.getVinculosConfiguracaoLicencaPremioEmLoteModelView() != null) {
					for (VinculoConfiguracaoLicencaPremioEmLoteModelView vclplMV : servidor.getVinculosConfiguracaoLicencaPremioEmLoteModelView()) {
						// Unlike the salary-advance helpers, the form entry's own selecionado flag
						// is copied, so an entry present but unchecked stays unchecked.
						if (vclplMV.getIdConfiguracaoLicencaPremioEmLote().equals(novo.getIdConfiguracaoLicencaPremioEmLote())) {
							novo.setSelecionado(vclplMV.isSelecionado());
							novo.setAjusteLeiCongelamento(vclplMV.isAjusteLeiCongelamento());
						}
					}
				}
				listConfiguracaoLicencaPremioModelView.add(novo);
			}
			return listConfiguracaoLicencaPremioModelView;
		}
	}

	private List<OpcaoParaSelect> montarOpcoesEsocialTabela1() {

		List<OpcaoParaSelect> opcoes = new ArrayList<>();

		// Categories are sorted ascending by codigo before the options are built.
		List<SrhEsocialTabela1Model> listEst1 = Ordenador.ordenarAsc(dao.listar(SrhEsocialTabela1Model.class), new String[]{"codigo"});

		for (SrhEsocialTabela1Model registro : listEst1) {
			// Labels join code and description with " - ", while the option value is the record
			// id.
			opcoes.add(new OpcaoParaSelect(registro.getIdEsocialTbl1(), registro.getCodigo()+" - "+registro.getDescricao()));
		}

		return opcoes;

	}
	
	/**
	 * Turns the IRRF percentage into display text, using 25.00 when the table has none.
	 */
	private String obterPercentualImpostoRendaSimplificado(BigDecimal valor) {
		if(valor == null) {
			valor = new BigDecimal("25.00");
		}
		
		NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
		// Formats with the default locale's currency format and strips "R$ " and ",00" only when
		// they appear; if the format gives "R$ 25,00" the result is "25", and "R$ 27,50" becomes
		// "27,50".
		return numberFormat.format(valor.doubleValue()).replace("R$ ", "").replace(",00", "");
		
		
	}
	
	/**
	 * Null-safe: a servant without RPC requests gets an empty list, never null.
	 */
	private List<SolicitacaoRPCModelView> converterEmModelViewSolicitacaoRPC(SrhServidorModel pessoaPublica){
		List<SolicitacaoRPCModelView> listaModelView = new ArrayList<>();
		if(pessoaPublica.getListSolicitacaoRPC() != null) {
			for(SrhSolicitacaoRPCModel solicitacaoRPC : pessoaPublica.getListSolicitacaoRPC()){
				listaModelView.add(new SolicitacaoRPCModelView(solicitacaoRPC));
			}
		}
		return listaModelView;
	}
	
	/**
	 * Same null-safe conversion as the RPC requests, one view per request in list order.
	 */
	private List<SolicitacaoRPCMagModelView> converterEmModelViewSolicitacaoRPCMag(SrhServidorModel pessoaPublica){
		List<SolicitacaoRPCMagModelView> listaModelView = new ArrayList<>();
		if(pessoaPublica.getListSolicitacaoRPCMag() != null) {
			for(SrhSolicitacaoRPCMagModel solicitacaoRPC : pessoaPublica.getListSolicitacaoRPCMag()){
				SolicitacaoRPCMagModelView solicitacao = new SolicitacaoRPCMagModelView(solicitacaoRPC);
				listaModelView.add(solicitacao);
			}
		}
		return listaModelView;
	}

}
