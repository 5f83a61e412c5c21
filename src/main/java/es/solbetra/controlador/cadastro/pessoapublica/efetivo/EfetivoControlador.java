/*
 * Serves the cadastro screen for efetivo servidores. It saves or deletes them through
 * SrhPessoaPublicaBO, and fills an EfetivoCadastroModelView either from a stored SrhServidorModel
 * or from the form's own data when that data comes back with messages. gravar and excluir both
 * first run the system-parameter check that blocks changes once a calculation has run.
 * carregarTela fills the select options, rebuilds the configuration lists and copies model fields,
 * then adds the IRRF percentage, alternative verbas and the master flag. The dataRescisao field
 * links carregarTela to the salary value and reajuste logic, so it must be set before the salary
 * history is built.
 */
package es.solbetra.controlador.cadastro.pessoapublica.efetivo;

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
import es.solbetra.controlador.cadastro.pessoapublica.ConfiguracaoAvancoSalarialPessoaPublicaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.DadosCessaoPessoaPublicaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.HistoricoSalarialModelView;
import es.solbetra.controlador.cadastro.pessoapublica.HistoricoSalarialReajustesNiveisModelView;
import es.solbetra.controlador.cadastro.pessoapublica.LocalTrabalhoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PeriodoAtuacaoPandemiaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaCategoriaCnhModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaFormaPagamentoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaSituacaoCnhModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PlanoDeSaudeVigenciaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.SolicitacaoRPCMagModelView;
import es.solbetra.controlador.cadastro.pessoapublica.SolicitacaoRPCModelView;
import es.solbetra.controlador.cadastro.pessoapublica.SolicitacaoRpcGenericaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.VinculoConfiguracaoLicencaPremioEmLoteModelView;
import es.solbetra.controlador.cadastro.pessoapublica.modelview.HistoricoCargoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.modelview.HistoricoLotacaoModelView;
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
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCboModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaConfiguracaoAvancoSalarialModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalExercicioModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalTrabalhoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.model.rpcgenerico.SrhSolicitacaoRpcGenericaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCargoType;
import es.solbetra.types.TpInvestiduraType;
import es.solbetra.types.remessa.siope.TpCategoriaProfissionalSiopeType;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class EfetivoControlador {
	
	/**
	 * Data access shared by every method here; the business objects, lookups and separate Conexao
	 * instances are all built from it or its aux session.
	 */
	private DaoBase dao;
	
	/**
	 * Rescisão date found by carregarTela, or null. The salary-level value and reajustesNiveis
	 * read it to cut off values. Nothing in this class resets it, so a value set by one
	 * carregarTela call stays for later calls on the same instance.
	 */
	private Date dataRescisao = null;


	/**
	 * The controller keeps this dao for its whole life; each public method creates the business
	 * objects it needs on each call.
	 */
	public EfetivoControlador(DaoBase dao) {
		this.dao = dao;
	}
	
	/**
	 * Without idPessoaPublica the efetivo is inserted, with it updated.
	 */
	public EfetivoCadastroModelView gravar(EfetivoCadastroModelView efetivo) {
		// The calculation-block check and the field validator put their messages into one
		// EsMensagens. Any aviso or erro returns the form unchanged with those messages, and
		// nothing is persisted.
		EsMensagens validacoes = validarCalculoExecutado();
		validacoes.adicionar(new CadastroEfetivoValidador(dao).validar(efetivo));
		if (validacoes.contemAvisoOuErro()) {
			efetivo.setEsMensagens(validacoes);
			return efetivo;
		}
		try {
			if (efetivo.getIdPessoaPublica() == null) {
				// The adapter builds the persistent model from the view. The view itself and its
				// local trabalho list are also passed so the business object can read the extra
				// form data.
				new SrhPessoaPublicaBO(dao).insertServidor(EfetivoModelViewAdapter.instanciar(efetivo), efetivo, efetivo.getListLocalTrabalho());
				// On success the messages are replaced by a new EsMensagens holding only the
				// insertion success.
				efetivo.setEsMensagens(new EsMensagens().adicionarNovoSucessoInsercao());
			} else {
				new SrhPessoaPublicaBO(dao).updateServidor(EfetivoModelViewAdapter.instanciar(efetivo), efetivo, efetivo.getListLocalTrabalho());
				efetivo.setEsMensagens(new EsMensagens().adicionarNovoSucessoAtualizacao());
			}
		} catch (ExceptionBusiness e) {
			// A business failure is not rethrown; its message becomes the view's only error, and
			// the caller receives the same view object.
			efetivo.setEsMensagens(new EsMensagens().adicionarNovoErro(e.getMessage()));
		}
		return efetivo;
	}

	/**
	 * Deletion runs only the calculation-block check, not CadastroEfetivoValidador. With an aviso
	 * or erro nothing is deleted and those messages are returned on the view.
	 */
	public EfetivoCadastroModelView excluir(EfetivoCadastroModelView efetivo) {
		EsMensagens esMensagens = validarCalculoExecutado();
		if (!esMensagens.contemAvisoOuErro()) {
			// Deletes by idPessoaPublica taken from the view; the success message is appended to
			// the same EsMensagens that held the check result.
			new SrhPessoaPublicaBO(dao).excluirServidor(efetivo.getIdPessoaPublica());
			esMensagens.adicionarNovoSucessoExclusao();
		}
		efetivo.setEsMensagens(esMensagens);
		return efetivo;
	}

	/**
	 * Passes the EFETIVO type description so any blocking message names this cadastro. The result
	 * may be empty, and callers decide by contemAvisoOuErro.
	 */
	private EsMensagens validarCalculoExecutado() {
		return new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(dao.getAuxSession())
				.validarComDescricaoDoCadastro(TipoPessoaPublicaType.EFETIVO.getDescription());
	}

	/**
	 * Only for an existing pessoa pública. It queries supervisors for the current entity and
	 * copies id, matrícula and name of the first one returned. An empty list leaves the supervisor
	 * fields as they were.
	 */
	private EfetivoCadastroModelView carregarSupervisorPessoaPublica(EfetivoCadastroModelView servidor) {
		if (servidor.getIdPessoaPublica() != null) {
			List<SrhSupervisorPessoaPublicaModel> supervisores = new SupervisorPessoaPublicaBO(dao).getSupervisorPorPessoaPublica(servidor.getIdPessoaPublica(), dao.getAuxSession().getCodEntidade());
			if (supervisores.size() > 0) {
				SrhPessoaPublicaModel pp = supervisores.get(0).getSupervisor();
				servidor.setIdPessoaPublicaSupervisor(pp.getIdPessoaPublica());
				servidor.setMatriculaSupervisor(pp.getMatricula());
				servidor.setNomeSupervisor(pp.getNome());
			}
		}
		return servidor;
	}
	
	/**
	 * With srhServidorModel null the view is treated as a new record. Otherwise the stored model
	 * is read, and its scalar fields are copied only when the view carries no aviso or erro. That
	 * way a form returned by a failed gravar keeps the user's edits while its lists and options
	 * are rebuilt.
	 */
	public EfetivoCadastroModelView carregarTela(SrhServidorModel srhServidorModel, EfetivoCadastroModelView servidor) {
		
		// One BO instance serves both ways of building the avanço salarial list below.
		ConfiguracaoAvancoSalarialBO configuracaoAvancoSalarialBO = new ConfiguracaoAvancoSalarialBO(dao);
		
			// The cargo type is fixed for this screen, whatever the view held.
			servidor.setTpCargo(TpCargoType.CARGO_PROVIMENTO_EFETIVO);
			// A local trabalho list already on the view is kept aside.
			// carregarListaLocalTrabalhoPessoaPublica then returns it instead of reloading from
			// the database, so unsaved edits are not lost.
			List<LocalTrabalhoModelView> listaLocalTrabalho = null;
			
					if (servidor.getListLocalTrabalho() !=null) {
						listaLocalTrabalho =servidor.getListLocalTrabalho();
					}
			
			// Select options are rebuilt on every call because the view is rendered again after
			// both load and failed save.
			servidor.setOpcoesEscalaTrabalho(montarOpcoesEscalaTrabalho());
			servidor.setOpcoesTipoInvestidura(montarOpcoesTpInvestidura());
			servidor.setOpcoesCategoriaProfissionalSiope(TpCategoriaProfissionalSiopeType.getOpcoes());
			servidor.setOpcoesEsocialCategoriaTrabalhadorTabela1(montarOpcoesEsocialTabela1());

			// Collected by whichever branch applies and copied to the view once, after both
			// branches.
			SrhEsocialTabela1Model esocialTabela1Model = null ;
			
			if(srhServidorModel == null){
				// New record: the configurations keep whatever selections the submitted form
				// carried, and the eSocial category is looked up by the id the form sent.
				servidor.setConfiguracoesAvancoSalarialModelView(loadConfiguracaoAvancoSalarialModelView(configuracaoAvancoSalarialBO, servidor));
				servidor.setVinculosConfiguracaoLicencaPremioEmLoteModelView(carregarConfiguracaoLicencaPremioEmLoteModelView(servidor));
				if (servidor.getIdEsocialCategoriaTrabalhadorTabela1() != null) {
					esocialTabela1Model =  dao.buscar(SrhEsocialTabela1Model.class, servidor.getIdEsocialCategoriaTrabalhadorTabela1());					
				}
			}
			else{
				// The rescisão in effect at the current timestamp decides dataRescisao. This must
				// happen before montarListHistoricoSalarial, because reajustesNiveis reads the
				// field.
				SrhRescisaoModel rescisao = srhServidorModel.getRescisao(TreatDate.getAgoraTimestamp());
				if (rescisao !=null) {
					dataRescisao = rescisao.getDtRescisao();
				}
				// The three history lists are built from the stored model in both sub-branches,
				// since they are read-only on the screen.
				if(srhServidorModel.getServidorNivelSalarialCollection() != null) {
					servidor.setListHistoricoSalarial(montarListHistoricoSalarial(srhServidorModel.getServidorNivelSalarialCollection()));
				}
				if(srhServidorModel.getCargos() != null) {
					servidor.setListaHistoricoCargo(montarHistoricoCargo(srhServidorModel.getCargos()));
				}
				if(srhServidorModel.getLocaisExercicios() != null) {
					servidor.setListaHistoricoLotacao(montarHistoricoLotacao(srhServidorModel.getLocaisExercicios()));
				}
				// Messages present: only the configuration lists, the eSocial category and the CBO
				// number of the chosen cargo are refreshed. All other fields stay as the form sent
				// them.
				if(servidor.getEsMensagens().contemAvisoOuErro()){
					servidor.setConfiguracoesAvancoSalarialModelView(loadConfiguracaoAvancoSalarialModelView(configuracaoAvancoSalarialBO, servidor));
					servidor.setVinculosConfiguracaoLicencaPremioEmLoteModelView(carregarConfiguracaoLicencaPremioEmLoteModelView(servidor));
					if (servidor.getIdEsocialCategoriaTrabalhadorTabela1() != null) {
						esocialTabela1Model =  dao.buscar(SrhEsocialTabela1Model.class, servidor.getIdEsocialCategoriaTrabalhadorTabela1());					
					}
					if(servidor.getIdSrhCargo()!=null){
						// The cargo id comes from the form, so the CBO shown follows the cargo the
						// user picked rather than the stored one.
						SrhCargoModel cargoModel = dao.buscar(SrhCargoModel.class, servidor.getIdSrhCargo());
						if(cargoModel.getOcupacao() != null){
							servidor.setCboCargo(cargoModel.getOcupacao().getNrOcupacao());
						}
					}
				}else{
					//CONFIG
					servidor.setConfiguracoesAvancoSalarialModelView(loadConfiguracaoAvancoSalarialPessoaPublica(srhServidorModel, configuracaoAvancoSalarialBO));
					// Clean load: configuration flags come from the person's stored links instead
					// of the form.
					servidor.setVinculosConfiguracaoLicencaPremioEmLoteModelView(carregarConficuracoesLicencaPremioEmLotePorPessoaPublica(srhServidorModel));
					// From here the stored model overwrites the view field by field. The id set
					// here is what the later supervisor and local trabalho loading depends on.
					servidor.setIdPessoaPublica(srhServidorModel.getIdPessoaPublica());
					servidor.setMatricula(srhServidorModel.getMatricula());
					servidor.setNrFicha(srhServidorModel.getNrFicha());
					servidor.setTpAdmissaoRais(srhServidorModel.getTpAdmissaoRais());
					servidor.setTpVinculoRais(srhServidorModel.getTpVinculoRais());
					servidor.setDtExercicio(srhServidorModel.getDtExercicio());
					servidor.setDtNomeacao(srhServidorModel.getDtNomeacao());
					servidor.setTpSegmentoAtuacaoSiope(srhServidorModel.getTpSegmentoAtuacaoSiope());
					servidor.setTpInvestidura(srhServidorModel.getTpInvestidura());
					servidor.setTpAtivoSiap(srhServidorModel.getTpAtivoSiap());
					servidor.setTpVinculoSiap(srhServidorModel.getTpVinculoSiap());
					servidor.setTpIngressoSiap(srhServidorModel.getTpIngressoSiap());
					servidor.setDecisaoSiap(srhServidorModel.getDecisaoSiap());
					servidor.setNumeroProcessoAdmissao(srhServidorModel.getNumeroProcessoAdmissao());
					servidor.setExercicioProcessoAdmissao(srhServidorModel.getExercicioProcessoAdmissao());
					servidor.setPrevidenciaComplementar(srhServidorModel.getPrevidenciaComplementar());
					servidor.setTemFgts(srhServidorModel.getTemFgts());
					servidor.setDataEfetivacao(srhServidorModel.getDataEfetivacao());
					servidor.setDataCriacao(srhServidorModel.getDataCriacao());
					servidor.setDataAtualizacao(srhServidorModel.getDataAtualizacao());
					servidor.setLoginCriador(srhServidorModel.getLoginCriador());
					servidor.setLoginAtualizador(srhServidorModel.getLoginAtualizador());
					servidor.setDataIngressoServicoPublico(srhServidorModel.getDataIngressoServicoPublico());
					servidor.setDataProvavelAposentadoria(srhServidorModel.getDataProvavelAposentadoria());
					servidor.setListPeriodoAtuacaoPandemia(converterEmModelView(srhServidorModel));
					servidor.setEhContratacaoParaCovid(srhServidorModel.getEhContratacaoParaCovid());
					servidor.setCategoriaProfissionalSiope(srhServidorModel.getCategoriaProfissionalSiope());
					servidor.setEhProfessorHabilitadoNivelMedioOuSuperior(srhServidorModel.getEhProfessorHabilitadoNivelMedioOuSuperior());
					servidor.setEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado(srhServidorModel.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado());
					servidor.setEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim(srhServidorModel.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim());
					servidor.setEhProfissionalComNotorioSaber(srhServidorModel.getEhProfissionalComNotorioSaber());
					servidor.setEhProfissionalGraduadosComPedagogica(srhServidorModel.getEhProfissionalGraduadosComPedagogica());
					servidor.setEhPrestacaoServicosPsicologia(srhServidorModel.getEhPrestacaoServicosPsicologia());
					servidor.setEhPrestacaoServicoSocial(srhServidorModel.getEhPrestacaoServicoSocial());
					servidor.setAnotacao(srhServidorModel.getAnotacao());
					servidor.setPrimeiraBaseCalculoMensal(srhServidorModel.getPrimeiraBaseCalculoMensal());
					servidor.setDataInicioAbonoPermanencia(srhServidorModel.getDataInicioAbonoPermanencia());
					servidor.setTpMagisterio(srhServidorModel.getTpMagisterio());
					// Null payment lists become an empty list in transformaParaModelView, so the
					// view never gets null here.
					servidor.setListaFormaPagamento(transformaParaModelView(srhServidorModel.getListaFormaPagamentoPessoaPublica()));
						
						// Local Exercicio
					if (srhServidorModel.getLocalExercicio() != null) {
							// Local, unit and their codes are read through the local exercício,
							// which is checked for null just above. Local and unidade themselves
							// are dereferenced without a check.
							servidor.setCodLocal(srhServidorModel.getLocalExercicio().getLocal().getPk().getCodLocal());
							servidor.setIdLocalExercicio(srhServidorModel.getLocalExercicio().getIdLocalExercicio());
							servidor.setNomeUnidade(srhServidorModel.getLocalExercicio().getUnidade().getNome());
							servidor.setNomeLocal(srhServidorModel.getLocalExercicio().getLocal().getNome());
							servidor.setIdentificacaoUnidade(srhServidorModel.getLocalExercicio().getUnidade().getIdentificacaoUnidade());
						}
						
						// PessoaFisica
					if (srhServidorModel.getPessoaFisica() != null) {
							servidor.setCodPessoa(srhServidorModel.getPessoaFisica().getCodPessoa());
							servidor.setNome(srhServidorModel.getPessoaFisica().getNome());
						}
						// Ocupacao
					if (srhServidorModel.getOcupacao() != null) {
							servidor.setDsOcupacao(srhServidorModel.getOcupacao().getDsOcupacao());
							servidor.setIdOcupacao(srhServidorModel.getOcupacao().getIdOcupacao());
							servidor.setNrOcupacao(srhServidorModel.getOcupacao().getNrOcupacao());
						}
						
						// Categoria Trabalhador Sefip
					if (srhServidorModel.getCategoriaTrabSefip() != null) {
							servidor.setIdCategoriaTrabSefip(srhServidorModel.getCategoriaTrabSefip().getIdCategoriaTrabSefip());
							servidor.setNomeCatSefip(srhServidorModel.getCategoriaTrabSefip().getNome());
							servidor.setCodigoCatSefip(srhServidorModel.getCategoriaTrabSefip().getCodigo());
						}
						
						// Ocorrencia Sefip
					if (srhServidorModel.getOcorrencia() != null) {
							servidor.setIdOcorrenciaSefip(srhServidorModel.getOcorrencia().getIdOcorrenciaSefip());
						}
						
						// Previdencia
					if (srhServidorModel.getPrevidencia() != null) {
							servidor.setIdPrevidencia(srhServidorModel.getPrevidencia().getIdPrevidencia());
						}
						// Nivel Salarial
					if (srhServidorModel.getNivelSalarial() != null) {
							servidor.setIdNivelSalarial(srhServidorModel.getNivelSalarial().getIdNivelSalarial());
							servidor.setNmTabelaNivelSalarial(srhServidorModel.getNivelSalarial().getTabela().getNmTabelaNivelSalarial());
							servidor.setNrNivelSalarial(srhServidorModel.getNivelSalarial().getNrNivelSalarial());
							servidor.setNrTabelaNivelSalarial(srhServidorModel.getNivelSalarial().getTabela().getNrTabelaNivelSalarial());
							// Without a rescisão the level's current value is shown. With one, the
							// level in effect at the rescisão date and its value on that date are
							// used, and zero is shown if no level matched that date.
							if (dataRescisao == null) {
								servidor.setValorNivelSalarial(srhServidorModel.getNivelSalarial().getValor());
							}else {
								SrhNivelSalarialModel ns = srhServidorModel.getNivelSalarial(dataRescisao);
								BigDecimal valor = BigDecimal.ZERO;  
								if (ns !=null) {
									valor =  ns.getValor(dataRescisao);								
								}
								servidor.setValorNivelSalarial(valor);
							}
						}
						
						// Dados CNH
					if (srhServidorModel.getPessoaFisica() != null  && srhServidorModel.getPessoaFisica() != null ) {
							// Driving licence data lives on the pessoa física, so it is copied
							// only when that entity is present.
							PessoaFisicaModel pf = srhServidorModel.getPessoaFisica();
							
							servidor.setNrRegistroCnh(pf.getNrRegistroCnh());
							servidor.setDtValidadeCnh(pf.getDtValidadeCnh());
							servidor.setDtPrimeiraCnh(pf.getDtPrimeiraCnh());							
							servidor.setDtEmissaoCnh(pf.getDtEmissaoCnh());
							
							// CategoriaCnh
					if (pf.getPessoaCategoriaCnhCollection() != null && !pf.getPessoaCategoriaCnhCollection().isEmpty()) {
								// Categories are converted only when present and non-empty;
								// otherwise the view's category collection is left as it was.
								List<PessoaPublicaCategoriaCnhModelView> categoriasCnh = new ArrayList<>();
								PessoaPublicaCategoriaCnhModelView categoria;
								for (PessoaCategoriaCnhModel cat : pf.getPessoaCategoriaCnhCollection()) {
									categoria = new PessoaPublicaCategoriaCnhModelView();
									categoria.setIdPessoaCategoriaCnh(cat.getIdPessoaCategoriaCnh());									
									categoria.setIdCategoriaCnh(cat.getCategoriaCnh().getIdCategoriaCnh());
									categoria.setNmCategoria(cat.getCategoriaCnh().getNmCategoria());
									categoria.setTpAction(cat.getTpAction());
									
									categoriasCnh.add(categoria);
								}
								servidor.setPessoaCategoriaCnhCollection(categoriasCnh);
							}
							
							// SituacaoCnh
					if (pf.getPessoaSituacaoCnhCollection() != null && !pf.getPessoaSituacaoCnhCollection().isEmpty()) {
								// Situations follow the same rule as categories: an empty or null
								// collection leaves the view's list untouched.
								List<PessoaPublicaSituacaoCnhModelView> situacoesCnh = new ArrayList<>();
								PessoaPublicaSituacaoCnhModelView situacao;
								for (PessoaSituacaoCnhModel sit : pf.getPessoaSituacaoCnhCollection()) {
									situacao = new PessoaPublicaSituacaoCnhModelView();
									situacao.setIdPessoaSituacaoCnh(sit.getIdPessoaSituacaoCnh());
									situacao.setIdSituacaoCnh(sit.getSituacaoCnh().getIdSituacaoCnh());
									situacao.setDtSituacaoCnh(sit.getDtSituacaoCnh());
									situacao.setNrPontosVigente(sit.getNrPontosVigente());
									situacao.setTpAction(sit.getTpAction());
									
									situacoesCnh.add(situacao);
								}
								servidor.setPessoaSituacaoCnhCollection(situacoesCnh);
							}
						}
						
						// Jornadas de Trabalho
					if (srhServidorModel.getJornadasTrabalho() != null)
							servidor.setJornadasTrabalho(Ordenador.ordenarAsc(
									srhServidorModel.getJornadasTrabalho(), 
									new String[]{"tpDiaSemana.value"}));
						
						// Servidor Ats Model
					if (srhServidorModel.getServidorAtsCollection() != null)
							servidor.setServidorAtsCollection(srhServidorModel.getServidorAtsCollection());
						
						// PlanosDeSaudePessoaPublica
					if (srhServidorModel.getPessoasPlanoSaudeVigenciasOrdenadasComoLista().isEmpty() == false) {
							// Vigências are added in the order the model's ordered list returns
							// them.
							List<PlanoDeSaudeVigenciaModelView> planosSaudeVigencias = new ArrayList<>();
							for (SrhPessoaPlanoSaudeVigenciaModel pvModel : srhServidorModel.getPessoasPlanoSaudeVigenciasOrdenadasComoLista()) {
								planosSaudeVigencias.add(new PlanoDeSaudeVigenciaModelView(pvModel));
							}
							servidor.setPlanosSaudeVigencias(planosSaudeVigencias);
						}
						
						// Grupo Pessoa Publica
					if (srhServidorModel.getGrupoPessoaPublicaModel() != null) {
							servidor.setIdGrupoPessoaPublica(srhServidorModel.getGrupoPessoaPublicaModel().getIdGrupoPessoaPublica());
						}
						// Grupo Avaliacao
					if (srhServidorModel.getGrupoAvaliacao() != null) {
							servidor.setIdGrupoAvaliacao(srhServidorModel.getGrupoAvaliacao().getIdGrupoAvaliacao());
						}
						// Carga Horaria
					if (srhServidorModel.getCargaHoraria() != null) {
							servidor.setIdCargaHoraria(srhServidorModel.getCargaHoraria().getIdCargaHoraria());
							// Builds a display text such as "Mensal: 200 - Semanal: 40" from the
							// two load figures.
							servidor.setDescricaoCargaHoraria("Mensal: "+srhServidorModel.getCargaHoraria().getNrCargaMensal()+" - Semanal: "+srhServidorModel.getCargaHoraria().getNrCargaSemanal());
						}
						// Cargo
					if (srhServidorModel.getCargo() != null) {
							servidor.setIdSrhCargo(srhServidorModel.getCargo().getIdSrhCargo());
							servidor.setNrCargo(srhServidorModel.getCargo().getNrCargo());
							servidor.setNmCargo(srhServidorModel.getCargo().getNmCargo());
						}
					// The supervisor and local trabalho lists need the id copied above. A
					// form-supplied local trabalho list kept in listaLocalTrabalho takes priority
					// over the database.
					if(servidor.getIdPessoaPublica() !=null){
						servidor = carregarSupervisorPessoaPublica(servidor);
						servidor.setListLocalTrabalho(carregarListaLocalTrabalhoPessoaPublica(servidor.getIdPessoaPublica(), listaLocalTrabalho));
					}
						// EscalaTrabalho
					if (srhServidorModel.getEscalaTrabalho() != null) {
							servidor.setIdEscalaTrabalho(srhServidorModel.getEscalaTrabalho().getIdEscalaTrabalho());
						}
					if(srhServidorModel.getEditalConcurso() != null) {
						servidor.setIdEdital(srhServidorModel.getEditalConcurso().getIdEdital());
						servidor.setNrEdital(srhServidorModel.getEditalConcurso().getNrEdital());
					}
					if (srhServidorModel.getCategoriaTrabalhadorTabela1()!=null) {
						// The model's eSocial category replaces any id the form carried; it is
						// applied to the view after the branches.
						esocialTabela1Model = srhServidorModel.getCategoriaTrabalhadorTabela1();
					}
					servidor.setTpEsocialRegimeTrabalhista(srhServidorModel.getTpEsocialRegimeTrabalhista());
					servidor.setTpEsocialContratoTrabalho(srhServidorModel.getTpEsocialContratoTrabalho());
					servidor.setTpEsocialRegimeJornada(srhServidorModel.getTpEsocialRegimeJornada());
					servidor.setDtOpcaoFGTS(srhServidorModel.getDtOpcaoFGTS());
					servidor.setEhSiopeOutrosLdb(srhServidorModel.getEhSiopeOutrosLdb());
					servidor.setEhSiopeOutrosLeiTrezeNoveTres(srhServidorModel.getEhSiopeOutrosLeiTrezeNoveTres());
					// The cessão view is always created, so the view's dadosCessao field is set on
					// every clean load.
					servidor.setDadosCessao(new DadosCessaoPessoaPublicaModelView(srhServidorModel.getDadosCessao()));
					if (srhServidorModel.getSindicato() != null) {
						servidor.setIdSindicato(srhServidorModel.getSindicato().getIdSindicato());
						servidor.setNomeSindicato(srhServidorModel.getSindicato().getPessoaJuridica().getNome());
						servidor.setCnpjSindicato(srhServidorModel.getSindicato().getPessoaJuridica().getCnpj());
					}
					servidor.setPossuiVinculOutraEntidade(srhServidorModel.getPossuiVinculOutraEntidade());
					// A null RPC list on the model yields an empty list, never null.
					servidor.setListSolicitacoesRPC(converterEmModelViewSolicitacaoRPC(srhServidorModel));
					
					// RPC magistério and generic RPC lists are set only when non-empty. An empty
					// model list leaves the view's previous value in place.
					if (srhServidorModel.getListSolicitacaoRPCMagOrdenadasComoLista().isEmpty() == false) {
						List<SolicitacaoRPCMagModelView> solicitacoesRPCMag = new ArrayList<>();
						for (SrhSolicitacaoRPCMagModel rpcMagModel : srhServidorModel.getListSolicitacaoRPCMagOrdenadasComoLista()) {
							solicitacoesRPCMag.add( new SolicitacaoRPCMagModelView(rpcMagModel) );
						}
						servidor.setListSolicitacoesRPCMag(solicitacoesRPCMag);
					}
					
					if (srhServidorModel.getListSolicitacaoRpcGenericaOrdenadasComoLista().isEmpty() == false) {
						List<SolicitacaoRpcGenericaModelView> solicitacoesRpcGenerica = new ArrayList<>();
						for (SrhSolicitacaoRpcGenericaModel rpcGenericaModel : srhServidorModel.getListSolicitacaoRpcGenericaOrdenadasComoLista()) {
							solicitacoesRpcGenerica.add( new SolicitacaoRpcGenericaModelView(rpcGenericaModel) );
						}
						servidor.setListSolicitacoesRpcGenerica(solicitacoesRpcGenerica);
					}
					
					// CBO function records are converted and returned sorted by their start date.
					servidor.setListPessoaPublicaFuncaoCbo(instanciarListPessoaPublicaFuncaoCbo( srhServidorModel.getListPessoaPublicaFuncaoCbo() ));
					servidor.setMatriculaEsocial( srhServidorModel.getMatriculaEsocial() );
					servidor.setTipoCalculoImpostoRenda(srhServidorModel.getTipoCalculoImpostoRenda());
				}
			}
			// Runs for all three paths, so the eSocial id and code shown always come from the
			// resolved record, not just the submitted id.
			if(esocialTabela1Model != null){
				servidor.setIdEsocialCategoriaTrabalhadorTabela1(esocialTabela1Model.getIdEsocialTbl1());
				servidor.setCodCategoriaTrabalhador(esocialTabela1Model.getCodigo());
			}

			//recupera os dados do Nivel Salarial da Comissao de Funcao Gratificada
			if(srhServidorModel != null && srhServidorModel.getNivelSalarialComissaoFuncaoGratificada() != null) {
				// Applies whenever a stored model exists, even when the form carried messages. The
				// value is sent as a formatted string, "0,00" when absent.
				servidor.setIdNivelSalarialComissaoFuncaoGratificada(srhServidorModel.getNivelSalarialComissaoFuncaoGratificada().getIdNivelSalarial());
				servidor.setNmTabelaNivelSalarialComissaoFuncaoGratificada(srhServidorModel.getNivelSalarialComissaoFuncaoGratificada().getTabela().getNmTabelaNivelSalarial());
				servidor.setNrNivelSalarialComissaoFuncaoGratificada(srhServidorModel.getNivelSalarialComissaoFuncaoGratificada().getNrNivelSalarial());
				servidor.setNrTabelaNivelSalarialComissaoFuncaoGratificada(srhServidorModel.getNivelSalarialComissaoFuncaoGratificada().getTabela().getNrTabelaNivelSalarial());
				servidor.setValorNivelSalarialComissaoFuncaoGratificada(formatarValor(srhServidorModel.getNivelSalarialComissaoFuncaoGratificada().getValor()));
			}
			
			// The IRRF table in force supplies the simplified percentage, which is formatted for
			// display by obterPercentualImpostoRendaSimplificado.
			SrhImpostoRendaPfModel tabelaIRRF = new IrrfPfBO(dao.getAuxSession()).buscarSrhImpostoRendaPfVigente(new Conexao(dao.getEntityManager(), dao.getAuxSession()));
			servidor.setPercentualImpostoRendaSimplificado(obterPercentualImpostoRendaSimplificado(tabelaIRRF.getPercentual()));
			
			// Alternative verbas are processed with the view's id, which is still null for a new
			// record.
			servidor.setListVerbaAlternativa(new VerbaAlternativaNaoCalcularCadastroPessoaPublicaBO().processar(new Conexao(dao.getEntityManager(), dao.getAuxSession()), servidor.getIdPessoaPublica()));
			
			// The master flag comes from the session and is set on every load.
			servidor.setEhEsMaster(dao.getAuxSession().getIsEsMaster());
		
		return servidor;
	}

	/**
	 * Null gives "0,00". Otherwise DecimalFormat uses the default locale's symbols: 1234.5 gives
	 * "1.234,50" under a Brazilian locale and "1,234.50" under an English one.
	 */
	private String formatarValor(BigDecimal valor) {
		if(valor == null){
			return "0,00";
		}
		NumberFormat nf = new DecimalFormat("#,##0.00");
		return nf.format(valor);
	}

	/**
	 * Null or empty input gives a new empty list. Otherwise each record is wrapped and the list is
	 * sorted ascending by the dataInicio property through Ordenador.
	 */
	private List<PessoaPublicaFuncaoCboModelView> instanciarListPessoaPublicaFuncaoCbo( Set<SrhPessoaPublicaCboModel> listPessoaPublicaFuncaoCbo ) {
		List<PessoaPublicaFuncaoCboModelView> listModelView = new ArrayList<>();
		if (listPessoaPublicaFuncaoCbo == null || listPessoaPublicaFuncaoCbo.size() == 0) return listModelView;
		
		for (SrhPessoaPublicaCboModel model : listPessoaPublicaFuncaoCbo) {
			listModelView.add(new PessoaPublicaFuncaoCboModelView(model));
		}
		
		return Ordenador.ordenarAsc(listModelView, new String[]{ "dataInicio" });
	}

	/**
	 * Accepts the servidor as its pessoa pública supertype. A null RPC list gives an empty list,
	 * and the order is the model list's own order.
	 */
	private List<SolicitacaoRPCModelView> converterEmModelViewSolicitacaoRPC(SrhPessoaPublicaModel pessoaPublica) {
		List<SolicitacaoRPCModelView> listaModelView = new ArrayList<>();
		if (pessoaPublica.getListSolicitacaoRPC()==null) {
			return listaModelView;			
		}
		for (SrhSolicitacaoRPCModel solicitacaoRPC : pessoaPublica.getListSolicitacaoRPC()) {
			
			listaModelView.add(new SolicitacaoRPCModelView(solicitacaoRPC));
		}
		return listaModelView;
	}
		

	/**
	 * Same shape as the RPC conversion: a null pandemic period list yields an empty list, and
	 * otherwise one view is made per period in model order.
	 */
	private List<PeriodoAtuacaoPandemiaModelView> converterEmModelView(
			SrhPessoaPublicaModel pessoaPublica) {
		List<PeriodoAtuacaoPandemiaModelView> listaModelView = new ArrayList<>();
		if (pessoaPublica.getListPeriodoAtuacaoPandemia()==null) {
			return listaModelView;			
		}
		for (SrhPeriodoAtuacaoPandemiaModel  periodoAtuacaoPandemia: pessoaPublica.getListPeriodoAtuacaoPandemia()) {
			
			listaModelView.add(new PeriodoAtuacaoPandemiaModelView(periodoAtuacaoPandemia));
		}
		return listaModelView;
	}
	
	/**
	 * The caller guards against a null list. Entries are sorted by dtModificacao descending, so
	 * the newest lotação appears first.
	 */
	private List<HistoricoLotacaoModelView> montarHistoricoLotacao(List<SrhPessoaPublicaLocalExercicioModel> locaisExercicios) {
		List<HistoricoLotacaoModelView> historico = new ArrayList<>();
		for (SrhPessoaPublicaLocalExercicioModel le: locaisExercicios) {
			historico.add(new HistoricoLotacaoModelView(le));
		}
		return Ordenador.ordenarDesc(historico, new String[] {"dtModificacao"});
	}

	/**
	 * Cargo changes are shown newest first, sorted descending by dtAlteracaoCargo.
	 */
	private List<HistoricoCargoModelView> montarHistoricoCargo(List<SrhPessoaPublicaCargoModel> cargos) {
		List<HistoricoCargoModelView> historico = new ArrayList<>();
		for (SrhPessoaPublicaCargoModel ppc: cargos) {
			historico.add(new HistoricoCargoModelView(ppc));
		}
		return Ordenador.ordenarDesc(historico, new String[] {"dtAlteracaoCargo"});
	}

	/**
	 * Only three investidura kinds are offered. Each option's value is the enum constant name and
	 * its label is the description.
	 */
	private List<OpcaoParaSelect> montarOpcoesTpInvestidura() {
		List<OpcaoParaSelect> opcoes = new ArrayList<>();
		opcoes.add( new OpcaoParaSelect(TpInvestiduraType.CONCURSO_PUBLICO.name(), TpInvestiduraType.CONCURSO_PUBLICO.getDescription()));
		opcoes.add( new OpcaoParaSelect(TpInvestiduraType.CEDIDO.name(), TpInvestiduraType.CEDIDO.getDescription()));
		opcoes.add( new OpcaoParaSelect(TpInvestiduraType.COVID_19.name(), TpInvestiduraType.COVID_19.getDescription()));
		return opcoes;
	}

	private List<OpcaoParaSelect> montarOpcoesEscalaTrabalho() {
		// A separate Conexao from the aux session is opened for the listing and closed by
		// try-with-resources before the options are returned.
		try (Conexao conexao = new Conexao(dao.getAuxSession())) {
			OpcaoParaSelect op;
			List<OpcaoParaSelect> opcoes = new ArrayList<>();
			for (SrhEscalaTrabalhoModel et: conexao.listar(SrhEscalaTrabalhoModel.class)) {
				op = new OpcaoParaSelect(et.getIdEscalaTrabalho(), et.getDescricao()); 
				opcoes.add(op);
			}
			return opcoes;
		}
	}
	
	/**
	 * A non-null list from the form is returned as is, even if empty; only null triggers a
	 * database load for the given person.
	 */
	private List<LocalTrabalhoModelView> carregarListaLocalTrabalhoPessoaPublica(Integer idPessoaPublica, List<LocalTrabalhoModelView> listaLocalTrabalho) {
		if (listaLocalTrabalho !=null) {
			return listaLocalTrabalho;
		}
		try (Conexao conexao = new Conexao(dao.getAuxSession())) {
			List<SrhPessoaPublicaLocalTrabalhoModel> list = new PessoaPublicaLocalTrabalhoBO(conexao, dao.getAuxSession()).listar(idPessoaPublica);
			List<LocalTrabalhoModelView> locaisTrabalho = new ArrayList<>();
			for (SrhPessoaPublicaLocalTrabalhoModel pplt : list) {
				locaisTrabalho.add(new LocalTrabalhoModelView(pplt));
			}
			return locaisTrabalho;
		}
	}
	
	private List<HistoricoSalarialModelView> montarListHistoricoSalarial(Set<SrhServidorNivelSalarialModel> servidorNivelSalarialCollection) {
		   
	    // Entries are sorted by change date, with creation date breaking ties, so each one can
	    // take the next entry's date as its end.
	    List<SrhServidorNivelSalarialModel> servidorNivelSalarialList = Ordenador.ordenarAsc(servidorNivelSalarialCollection, 
	            new String[]{"dtAlteracao", "dataCriacao"});
	    List<HistoricoSalarialModelView> lista = new ArrayList<HistoricoSalarialModelView>();
	    
	    Date mudancaNivel;
	    HistoricoSalarialModelView mv;
	    SrhServidorNivelSalarialModel proximoHistoricoNivel;
	    int cont=0;
	    // Each entry's period ends at the next entry's dtAlteracao; the last one ends now.
	    // Example: changes in January, June and October give windows of January to June, June to
	    // October, and October to the current date.
	    for (SrhServidorNivelSalarialModel historicoNivel: servidorNivelSalarialList) {
	        mudancaNivel = new Date();
	        cont++;
	        // cont has already been incremented, so get(cont) is the following entry, and the
	        // check stops at the last one.
	        if (cont < servidorNivelSalarialList.size()) {
	            proximoHistoricoNivel = servidorNivelSalarialList.get(cont);
	            mudancaNivel = proximoHistoricoNivel.getDtAlteracao();
	        }
	        mv = new HistoricoSalarialModelView(historicoNivel);
	        mv.setListaReajustesNiveis(reajustesNiveis(historicoNivel,mudancaNivel));
	        // When reajustes exist, the shown value is the last reajuste's value; otherwise the
	        // view keeps the value taken from the history record.
	        if (mv.getListaReajustesNiveis()!=null && !mv.getListaReajustesNiveis().isEmpty()) {
	            mv.setValor(mv.getListaReajustesNiveis().get(mv.getListaReajustesNiveis().size()-1).getValor());
	        }
	        lista.add(mv);
	    }
	    return lista;
	}
	
	/**
	 * Lists the level values applied while this history entry was active. It returns null when no
	 * value of the level is in effect at the entry's change date.
	 */
	private List<HistoricoSalarialReajustesNiveisModelView> reajustesNiveis(SrhServidorNivelSalarialModel servidorNivelSal, Date mudancaNivel) {
	    
	    Integer idNivelSalarialValorAtual = servidorNivelSal.getNivelSalarial().getIdNivelSalarialValor(servidorNivelSal.getDtAlteracao());
	    if (idNivelSalarialValorAtual==null) {
	        return null;
	    }
	    List<HistoricoSalarialReajustesNiveisModelView> listaReajustesNiveis = new ArrayList<HistoricoSalarialReajustesNiveisModelView>();
	    boolean nivelIgual=false;
	    // Values are walked in the order getValores returns them. Once the value current at the
	    // entry date is met, nivelIgual stays true, so that value and every later one become
	    // candidates.
	    for (SrhNivelSalarialValorModel reajuste: servidorNivelSal.getNivelSalarial().getValores()) {
	        if (!nivelIgual) {
	            nivelIgual = idNivelSalarialValorAtual.equals(reajuste.getIdNivelSalarialValor());
	        }
	          
	            // A candidate is kept only if it changed before the next level change and before
	            // any rescisão. Example: values dated March, July and November with a window
	            // ending in October and no rescisão keep March and July, but drop November.
	            if (nivelIgual && reajuste.getDataDeAlteracao().before(mudancaNivel) 
	                    && (dataRescisao == null || reajuste.getDataDeAlteracao().before(dataRescisao))) {
	                   listaReajustesNiveis.add(new HistoricoSalarialReajustesNiveisModelView(reajuste));
	                }
	    }
	    return listaReajustesNiveis;
	}
	
	/**
	 * A null payment list gives an empty list; otherwise there is one view per record in list
	 * order.
	 */
	private List<PessoaPublicaFormaPagamentoModelView> transformaParaModelView(List<SrhFormaPagPessoaPublicaModel> listaFormaPagamentoPessoaPublica) {
		List<PessoaPublicaFormaPagamentoModelView> lista = new ArrayList<>();
		
		if (listaFormaPagamentoPessoaPublica == null) {
			return lista;
		}
		
		for(SrhFormaPagPessoaPublicaModel fp : listaFormaPagamentoPessoaPublica) {
			lista.add( new PessoaPublicaFormaPagamentoModelView(fp) );
		}
		return lista;
	}
	
	

	/**
	 * Every existing avanço configuration is listed. Selection and the congelamento flag come from
	 * the person's stored links, and configurations without a link stay unselected and unflagged.
	 */
	private List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> loadConfiguracaoAvancoSalarialPessoaPublica(SrhServidorModel srhServidorModel, ConfiguracaoAvancoSalarialBO configuracaoAvancoSalarialBO) {
		
		List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> result = new ArrayList<>();
		List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> listCofigAvancoSalarial = configuracaoAvancoSalarialBO.listarConficuracoesPorPessoaPublica(srhServidorModel.getIdPessoaPublica());
		ConfiguracaoAvancoSalarialPessoaPublicaModelView confgAvancoModelView;
		
		for (SrhConfiguracaoAvancoSalarialModel confgAvancoSalarial : configuracaoAvancoSalarialBO.listarTodas()) {
			confgAvancoModelView = new ConfiguracaoAvancoSalarialPessoaPublicaModelView(confgAvancoSalarial,false,false);
			confgAvancoModelView.setSelecionado( isConfiguracaoSelecionada(listCofigAvancoSalarial, confgAvancoSalarial) );
			confgAvancoModelView.setAjusteLeiCongelamento( isAjusteLeiCongelamentoMarcado(listCofigAvancoSalarial, confgAvancoSalarial));
			result.add(confgAvancoModelView);
		}
		
		return result;
	}

	/**
	 * True as soon as any stored link has the same configuration id.
	 */
	private boolean isConfiguracaoSelecionada(List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> listCofigAvancoSalarialPessoaPublica, SrhConfiguracaoAvancoSalarialModel confgAvancoSalarial) {
		for (SrhPessoaPublicaConfiguracaoAvancoSalarialModel configPessoa : listCofigAvancoSalarialPessoaPublica) {
			if (confgAvancoSalarial.getIdConfiguracaoAvancoSalarial().equals( configPessoa.getConfiguracaoAvancoSalarial().getIdConfiguracaoAvancoSalarial() )) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns the congelamento flag of the first link with a matching id, or false when the person
	 * has no link to this configuration.
	 */
	private boolean isAjusteLeiCongelamentoMarcado(List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> listCofigAvancoSalarialPessoaPublica, SrhConfiguracaoAvancoSalarialModel confgAvancoSalarial) {
		for (SrhPessoaPublicaConfiguracaoAvancoSalarialModel configPessoa : listCofigAvancoSalarialPessoaPublica) {
			if (confgAvancoSalarial.getIdConfiguracaoAvancoSalarial().equals( configPessoa.getConfiguracaoAvancoSalarial().getIdConfiguracaoAvancoSalarial() )) {
				return configPessoa.getAjusteLeiCongelamento();
			}
		}
		return false;
	}
	
	/**
	 * All licença prêmio em lote configurations are listed, the null argument meaning no filter is
	 * passed. Each one is marked selected when a stored link matches its id. With several matching
	 * links, the last one's congelamento flag wins.
	 */
	private List<VinculoConfiguracaoLicencaPremioEmLoteModelView> carregarConficuracoesLicencaPremioEmLotePorPessoaPublica(SrhServidorModel srhServidorModel) {
		List<VinculoConfiguracaoLicencaPremioEmLoteModelView> result = new ArrayList<>();
		SrhPessoaPublicaBO servidorBO = new SrhPessoaPublicaBO(dao);
		List<SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel> listPessoaPublicaConfiguracaoLicencaPremioEmLote = servidorBO.listarConfiguracaoLicencaPremioEmLoteVinculadosPessoaPublica(srhServidorModel.getIdPessoaPublica());		
		VinculoConfiguracaoLicencaPremioEmLoteModelView confgLicPremioLoteModelView;
		
		for (SrhConfiguracaoLicencaPremioEmLoteModel confgLicencaPremioEmLote : servidorBO.listarConfiguracoesLicencaPremioEmLote(null)) {
			confgLicPremioLoteModelView = new VinculoConfiguracaoLicencaPremioEmLoteModelView(confgLicencaPremioEmLote,false,false);
			for (SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel configMatricula: listPessoaPublicaConfiguracaoLicencaPremioEmLote) {
				if (configMatricula.getConfiguracaoLicencaPremioEmLote().getIdConfiguracaoLicencaPremioEmLote().equals( confgLicencaPremioEmLote.getIdConfiguracaoLicencaPremioEmLote() )) {
					confgLicPremioLoteModelView.setSelecionado(true);
					confgLicPremioLoteModelView.setAjusteLeiCongelamento(configMatricula.isAjusteLeiCongelamento());
				}
			}
			result.add(confgLicPremioLoteModelView);
		}
		return result;
	}
	
	
	/**
	 * Rebuilds the full configuration list from the database, so configurations created since the
	 * form was rendered also appear. A form entry with the same id marks the configuration
	 * selected whatever that entry's own selecionado value, and its congelamento flag is copied.
	 */
	public List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> loadConfiguracaoAvancoSalarialModelView(ConfiguracaoAvancoSalarialBO configuracaoAvancoSalarialBO, EfetivoCadastroModelView servidor) {
		List<SrhConfiguracaoAvancoSalarialModel> listSrhConfiguracaoAvancoSalarialModel = configuracaoAvancoSalarialBO.listarTodas();
		List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> listConfiguracaoAvancoSalarialModelView = new ArrayList<>();
		
		for(SrhConfiguracaoAvancoSalarialModel registro : listSrhConfiguracaoAvancoSalarialModel){
			ConfiguracaoAvancoSalarialPessoaPublicaModelView novo = new ConfiguracaoAvancoSalarialPessoaPublicaModelView(registro,false,false);
			// The flags are looked up in the form list by novo's own id.
			if(servidor.getConfiguracoesAvancoSalarialModelView() !=null){
				for(ConfiguracaoAvancoSalarialPessoaPublicaModelView casppMV : servidor.getConfiguracoesAvancoSalarialModelView()){
					novo.setSelecionado( isConfigAvancoSalarialModelViewSelecionado(servidor.getConfiguracoesAvancoSalarialModelView(),novo) );
					novo.setAjusteLeiCongelamento( isAjusteLeiCongelamentoAvancoSalarialModelView(servidor.getConfiguracoesAvancoSalarialModelView(),novo));
					
				}
			}
			listConfiguracaoAvancoSalarialModelView.add(novo);
		}
		return listConfiguracaoAvancoSalarialModelView;
	}

	/**
	 * Returns the flag of the first form entry with the same configuration id, or false if the
	 * form has none.
	 */
	private boolean isAjusteLeiCongelamentoAvancoSalarialModelView(List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> listConfigModelView, ConfiguracaoAvancoSalarialPessoaPublicaModelView casppMV) {
		for (ConfiguracaoAvancoSalarialPessoaPublicaModelView configPP : listConfigModelView) {
			if( configPP.getIdConfiguracaoAvancoSalarial().equals( casppMV.getIdConfiguracaoAvancoSalarial() ) ) {
				return configPP.getAjusteLeiCongelamento();
			}
		}
		return false;
	}

	/**
	 * Only checks that the id is present in the form list; the entry's own selecionado value is
	 * not consulted.
	 */
	private boolean isConfigAvancoSalarialModelViewSelecionado(List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> listConfigModelView,ConfiguracaoAvancoSalarialPessoaPublicaModelView casppMV) {
		for (ConfiguracaoAvancoSalarialPessoaPublicaModelView configPP : listConfigModelView) {
			if( configPP.getIdConfiguracaoAvancoSalarial().equals( casppMV.getIdConfiguracaoAvancoSalarial() ) ) {
				return true;
			}
		}
		return false;
	}

	private List<VinculoConfiguracaoLicencaPremioEmLoteModelView> carregarConfiguracaoLicencaPremioEmLoteModelView(EfetivoCadastroModelView servidor) {
		// Opens its own Conexao for the BO and closes it when the list is built. listar(null)
		// returns every configuration.
		try (Conexao conexao = new Conexao(dao.getAuxSession())) {
			ConfiguracaoLicencaPremioEmLoteBO bo = new ConfiguracaoLicencaPremioEmLoteBO(conexao, dao.getAuxSession());
			List<SrhConfiguracaoLicencaPremioEmLoteModel> listSrhConfiguracaoLicencaPremioEmLoteModel = bo.listar(null);
			List<VinculoConfiguracaoLicencaPremioEmLoteModelView> listConfiguracaoLicencaPremioModelView = new ArrayList<>();
			
			// The selected state and the congelamento flag are carried over from the form by
			// matching configuration id.
			for(SrhConfiguracaoLicencaPremioEmLoteModel registro : listSrhConfiguracaoLicencaPremioEmLoteModel){
				VinculoConfiguracaoLicencaPremioEmLoteModelView novo = new VinculoConfiguracaoLicencaPremioEmLoteModelView(registro,false,false);
				if(servidor.getVinculosConfiguracaoLicencaPremioEmLoteModelView() !=null){
					for(VinculoConfiguracaoLicencaPremioEmLoteModelView vclplMV : servidor.getVinculosConfiguracaoLicencaPremioEmLoteModelView()){
						if(vclplMV.getIdConfiguracaoLicencaPremioEmLote().equals(novo.getIdConfiguracaoLicencaPremioEmLote())){
							// Unlike the avanço salarial list, the form entry's own selecionado
							// value is copied, so an unticked entry stays unticked.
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

	/**
	 * Options are sorted by código and labelled "código - descrição".
	 */
	private List<OpcaoParaSelect> montarOpcoesEsocialTabela1() {
		List<OpcaoParaSelect> opcoes = new ArrayList<>();
		OpcaoParaSelect op;
		List<SrhEsocialTabela1Model> lst = dao.listar(SrhEsocialTabela1Model.class);
		for(SrhEsocialTabela1Model registro : Ordenador.ordenarAsc(lst, new String[]{"codigo"})){
			
			op = new OpcaoParaSelect(registro.getIdEsocialTbl1(), registro.getCodigo() + " - " + registro.getDescricao());
			opcoes.add(op);
		}		
		return opcoes;
	}
	
	private String obterPercentualImpostoRendaSimplificado(BigDecimal valor) {
		// A missing table percentage falls back to 25.00.
		if(valor == null){
			valor = new BigDecimal("25.00");
		}
		NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
		// Uses the default locale's currency format and strips the real symbol and a ",00" ending.
		// Where 25.00 formats as "R$ 25,00" the result is "25", while 27.5 stays "27,50".
		return numberFormat.format(valor.doubleValue()).replace("R$ ", "").replace(",00", "");
	}

}
