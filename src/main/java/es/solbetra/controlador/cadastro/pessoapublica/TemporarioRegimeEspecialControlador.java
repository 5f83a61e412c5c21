/*
 * Backs the registration screen for temporary special-regime public employees: it saves or deletes
 * a record through SrhPessoaPublicaBO and fills the screen's model view for display. gravar and
 * excluir both first ask ValidaParametroDoSistemaBloquearQuandoCalculoExecutado whether changes
 * are blocked, and stop with its messages if so. carregarTela is the main read path. It sets
 * select options, then either copies a loaded SrhServidorModel into the form field by field, or
 * rebuilds lookup data from what the form already holds when the form came back with warnings or
 * errors or has no saved record. The dataRescisao field is shared state: carregarTela sets it from
 * the current termination before the salary history is built, and both the shown salary value and
 * reajustesNiveis cut off at that date. Database access goes through the injected DaoBase, either
 * directly or by opening a Conexao from its session.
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
import es.solbetra.controlador.cadastro.pessoapublica.modelview.HistoricoCargoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.modelview.HistoricoLotacaoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.temporarioregimeespecial.CadastroTemporarioRegimeEspecialValidador;
import es.solbetra.controlador.cadastro.pessoapublica.temporarioregimeespecial.TemporarioRegimeEspecialCadastroModelView;
import es.solbetra.controlador.cadastro.pessoapublica.temporarioregimeespecial.TemporarioRegimeEspecialModelViewAdapter;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.SrhEscalaTrabalhoModel;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.SrhNivelSalarialValorModel;
import es.solbetra.model.SrhPeriodoAtuacaoPandemiaModel;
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
 * Instances keep dataRescisao between calls. It is only written when a termination is found, so on
 * a reused instance it keeps the value from the last record that had one.
 */
public class TemporarioRegimeEspecialControlador {

    /** Classe para acessar o DAO do sistema de folha de pagamento */
    private DaoBase dao;
    
    /**
     * Termination date of the employee being loaded, or null when none was found. The nivel
     * salarial branch of carregarTela and reajustesNiveis read it to ignore salary values from
     * that date on.
     */
    private Date dataRescisao = null;

    /**
     * Constrói os atributos necessários.
     */
    public TemporarioRegimeEspecialControlador(DaoBase dao) {
        // The DaoBase is passed to the business objects created here, or supplies the session for
        // them and for each Conexao opened.
        this.dao = dao;
    }   

	/**
	 * Without idPessoaPublica the temporário is inserted, with it updated.
	 */
	public TemporarioRegimeEspecialCadastroModelView gravar(TemporarioRegimeEspecialCadastroModelView temporario) {
		// The calculation-lock messages come first. The form validator and the working-hours check
		// then add theirs to the same EsMensagens, so the screen sees every problem from one
		// submit.
		EsMensagens validacoes = validarCalculoExecutado();
		validacoes.adicionar(new CadastroTemporarioRegimeEspecialValidador(dao).validar(temporario));
		validacoes.adicionar(CadastroTemporarioRegimeEspecialValidador.validarJornadaTrabalho(temporario));
		// Any warning stops the save, not only an error. The form goes back unchanged apart from
		// its messages, and no business object is called.
		if (validacoes.contemAvisoOuErro()) {
			temporario.setEsMensagens(validacoes);
			return temporario;
		}
		try {
			// A null idPessoaPublica means no record exists yet. The adapter builds the model from
			// the form, and the form itself and its local-trabalho list are passed alongside it to
			// the business object.
			if (temporario.getIdPessoaPublica() == null) {
				new SrhPessoaPublicaBO(dao).insertServidor(TemporarioRegimeEspecialModelViewAdapter.instanciar(temporario), temporario, temporario.getListLocalTrabalho());
				// A fresh EsMensagens replaces the validation one, so only the success message
				// reaches the screen.
				temporario.setEsMensagens(new EsMensagens().adicionarNovoSucessoInsercao());
			} else {
				// Same call shape as the insert, keyed by the id the form already holds.
				new SrhPessoaPublicaBO(dao).updateServidor(TemporarioRegimeEspecialModelViewAdapter.instanciar(temporario), temporario, temporario.getListLocalTrabalho());
				temporario.setEsMensagens(new EsMensagens().adicionarNovoSucessoAtualizacao());
			}
		} catch (ExceptionBusiness e) {
			// A business failure replaces the messages with its own text alone. The form is
			// returned on every path so the screen can redisplay it.
			temporario.setEsMensagens(new EsMensagens().adicionarNovoErro(e.getMessage()));
		}
		return temporario;
	}

	public TemporarioRegimeEspecialCadastroModelView excluir(TemporarioRegimeEspecialCadastroModelView temporario) {
		// Deletes only when the calculation lock reports nothing. Otherwise the lock's messages go
		// back and excluirServidor is not called. The success message is added to the same
		// EsMensagens object.
		EsMensagens esMensagens = validarCalculoExecutado();
		if (!esMensagens.contemAvisoOuErro()) {
			new SrhPessoaPublicaBO(dao).excluirServidor(temporario.getIdPessoaPublica());
			esMensagens.adicionarNovoSucessoExclusao();
		}
		temporario.setEsMensagens(esMensagens);
		return temporario;
	}

	private EsMensagens validarCalculoExecutado() {
		// Builds the calculation-lock messages, passing the description of
		// TEMPORARIO_REGIME_ESPECIAL so they name this registration type. gravar and excluir call
		// it before any write.
		return new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(dao.getAuxSession())
				.validarComDescricaoDoCadastro(TipoPessoaPublicaType.TEMPORARIO_REGIME_ESPECIAL.getDescription());
	}
    
    /**
     * Carrega a pessoa pública informada para alterar os dados de TEMPRER
     * 
     * @param srhServidorModel Servidor informado para realizar alterações.
     * @param formulario Contém os dados da tela.
     * @return Dados da pessoa pública carregados para manutenção.
     */
    public TemporarioRegimeEspecialCadastroModelView carregarTela(SrhServidorModel srhServidorModel, TemporarioRegimeEspecialCadastroModelView formulario) {
        
        // Created once and shared by both avanço salarial loaders below.
        ConfiguracaoAvancoSalarialBO configuracaoAvancoSalarialBO = new ConfiguracaoAvancoSalarialBO(dao);
        
        // A null form is replaced, so a caller can ask for an empty screen.
        if (formulario == null) {
            formulario = new TemporarioRegimeEspecialCadastroModelView();
        }
        
        // Select options and the fixed cargo type are set on every path, before any record or form
        // data is read.
        formulario.setOpcoesCategoriaProfissionalSiope(TpCategoriaProfissionalSiopeType.getOpcoes());
		formulario.setOpcoesEscalaTrabalho(montarOpcoesEscalaTrabalho());
		formulario.setOpcoesTipoInvestidura(montarOpcoesTpInvestidura());
		formulario.setTpCargo(TpCargoType.TEMPORARIO_REGIME_ESPECIAL);
		formulario.setOpcoesEsocialCategoriaTrabalhadorTabela1(montarOpcoesEsocialTabela1());

		SrhEsocialTabela1Model esocialTabela1Model = null;
		
        // Three cases follow: a loaded record with a redisplayed form, a loaded record shown
        // fresh, and no saved record.
        if (srhServidorModel != null && srhServidorModel.getIdPessoaPublica() != null) { // buscando servidor informado pelo usuário
            
            // Looks up the termination in force at the current timestamp. It must run before the
            // salary history below, because that history reads dataRescisao.
            SrhRescisaoModel rescisao = srhServidorModel.getRescisao(TreatDate.getAgoraTimestamp());
            
            if (rescisao != null) {
               this.dataRescisao = rescisao.getDtRescisao();
            }
            //Montando o histórico do servidor pesquisado
            if (srhServidorModel.getCargos() != null) {
                // The history lists are built from the record even when the form is being
                // redisplayed. A null collection leaves the form's list as it was.
                formulario.setListaHistoricoCargo(montarHistoricoCargo(srhServidorModel.getCargos()));
            }
            
            //montando histórico de lotação do servidor pesquisado
            if (srhServidorModel.getLocaisExercicios() != null) {
                formulario.setListaHistoricoLotacao(montarHistoricoLotacao(srhServidorModel.getLocaisExercicios()));
            }
            
            //montando histórico salarial do servidor pesquisado
            if (srhServidorModel.getServidorNivelSalarialCollection() != null) {
                // See montarListHistoricoSalarial for how each level's end date is chosen.
                formulario.setListHistoricoSalarial(montarListHistoricoSalarial(srhServidorModel.getServidorNivelSalarialCollection()));
            }   
            
            //Verifica se foi submetido
                if (formulario.getEsMensagens().contemAvisoOuErro()) {
                    // Configuration rows are rebuilt from the full list while keeping the
                    // selections the form holds.
                    formulario.setConfiguracoesAvancoSalarialModelView(loadConfiguracaoAvancoSalarialModelView(configuracaoAvancoSalarialBO, formulario));
                    formulario.setVinculosConfiguracaoLicencaPremioEmLoteModelView(this.carregarConfiguracaoLicencaPremioEmLoteModelView(formulario));
                    if (formulario.getIdEsocialCategoriaTrabalhadorTabela1() != null) {
                    	esocialTabela1Model = dao.buscar(SrhEsocialTabela1Model.class, formulario.getIdEsocialCategoriaTrabalhadorTabela1());
                    }
                    // Refreshes the CBO code from the chosen cargo's occupation, so the shown CBO
                    // matches the cargo picked in the form.
                    if (formulario.getIdSrhCargo() != null) {
						SrhCargoModel cargoModel = dao.buscar(SrhCargoModel.class, formulario.getIdSrhCargo());
						if (cargoModel.getOcupacao() != null) {
							formulario.setCboCargo(cargoModel.getOcupacao().getNrOcupacao());
						}
                    }
                } else { //buscou
                	// Fresh load: the selections come from the links stored for this person, not
                	// from the form.
                	formulario.setConfiguracoesAvancoSalarialModelView(loadConfiguracaoAvancoSalarialPessoaPublica(srhServidorModel, configuracaoAvancoSalarialBO));
                    formulario.setVinculosConfiguracaoLicencaPremioEmLoteModelView(this.carregarConficuracoesLicencaPremioEmLotePorPessoaPublica(srhServidorModel));
                    /*
                     * Atributos para recuperar o identificador do usuário
                     * pesquisado.
                     */
                    formulario.setIdPessoaPublica(srhServidorModel.getIdPessoaPublica());
                    // From here the record's own fields overwrite whatever the form held.
                    formulario.setMatricula(srhServidorModel.getMatricula());
                    formulario.setNrFicha(srhServidorModel.getNrFicha());
                    
                    formulario.setTpInvestidura(srhServidorModel.getTpInvestidura());

                    formulario.setTpAdmissaoRais(srhServidorModel.getTpAdmissaoRais());
                    formulario.setTpVinculoRais(srhServidorModel.getTpVinculoRais());
                    formulario.setTpAtivoSiap(srhServidorModel.getTpAtivoSiap());
                    formulario.setTpVinculoSiap(srhServidorModel.getTpVinculoSiap());
                    formulario.setTpIngressoSiap(srhServidorModel.getTpIngressoSiap());
                    formulario.setDecisaoSiap(srhServidorModel.getDecisaoSiap());
                    formulario.setNumeroProcessoAdmissao(srhServidorModel.getNumeroProcessoAdmissao());
                    formulario.setExercicioProcessoAdmissao(srhServidorModel.getExercicioProcessoAdmissao());

                    formulario.setPrevidenciaComplementar(srhServidorModel.getPrevidenciaComplementar());
                    formulario.setTemFgts(srhServidorModel.getTemFgts());
                    
                    formulario.setDataCriacao(srhServidorModel.getDataCriacao());
                    formulario.setDataAtualizacao(srhServidorModel.getDataAtualizacao());
                    formulario.setLoginCriador(srhServidorModel.getLoginCriador());
                    formulario.setLoginAtualizador(srhServidorModel.getLoginAtualizador());
                    formulario.setEhContratacaoParaCovid(srhServidorModel.getEhContratacaoParaCovid());
                    formulario.setAnotacao(srhServidorModel.getAnotacao());
					// CAMPOS RELATIVOS AO SIOPE
                    formulario.setCategoriaProfissionalSiope(srhServidorModel.getCategoriaProfissionalSiope());
                    formulario.setTpSegmentoAtuacaoSiope(srhServidorModel.getTpSegmentoAtuacaoSiope());
                    formulario.setEhProfessorHabilitadoNivelMedioOuSuperior(srhServidorModel.getEhProfessorHabilitadoNivelMedioOuSuperior());
                    formulario.setEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado(
                            srhServidorModel.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado());
                    formulario.setEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim(srhServidorModel.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim());
                    formulario.setEhProfissionalComNotorioSaber(srhServidorModel.getEhProfissionalComNotorioSaber());
                    formulario.setEhProfissionalGraduadosComPedagogica(srhServidorModel.getEhProfissionalGraduadosComPedagogica());
                    formulario.setEhPrestacaoServicosPsicologia(srhServidorModel.getEhPrestacaoServicosPsicologia());
                    formulario.setEhPrestacaoServicoSocial(srhServidorModel.getEhPrestacaoServicoSocial());

                    formulario.setDtExercicio(srhServidorModel.getDtExercicio());
                    formulario.setDtNomeacao(srhServidorModel.getDtNomeacao());
                    formulario.setDataTerminoContrato(srhServidorModel.getDataTerminoContrato());

                    if (srhServidorModel.getServidorAtsCollection() != null) {
                        formulario.setServidorAtsCollection(srhServidorModel.getServidorAtsCollection());
                    }

                    // A local-trabalho list already on the form is kept. Only a null list is read
                    // from the database.
                    List<LocalTrabalhoModelView> listaLocalTrabalho = null;

                    if (formulario.getListLocalTrabalho() != null) {
                        listaLocalTrabalho = formulario.getListLocalTrabalho();
                    }

                    if (formulario.getIdPessoaPublica() != null) {
                        formulario.setListLocalTrabalho(this.carregarListaLocalTrabalhoPessoaPublica(formulario.getIdPessoaPublica(), listaLocalTrabalho));
                    }

                    if (srhServidorModel.getCargaHoraria() != null) {
                        formulario.setIdCargaHoraria(srhServidorModel.getCargaHoraria().getIdCargaHoraria());
                        // Builds display text such as "Mensal: 200 - Semanal: 40" from the monthly
                        // and weekly load figures.
                        formulario.setDescricaoCargaHoraria("Mensal: " + srhServidorModel.getCargaHoraria().getNrCargaMensal()
                                + " - "
                                + "Semanal: " + srhServidorModel.getCargaHoraria().getNrCargaSemanal());
                    }

                    if (srhServidorModel.getCargo() != null) {
                        formulario.setIdSrhCargo(srhServidorModel.getCargo().getIdSrhCargo());
                        formulario.setNrCargo(srhServidorModel.getCargo().getNrCargo());
                        formulario.setNmCargo(srhServidorModel.getCargo().getNmCargo());
                        // The CBO shown with the cargo comes from the person's occupation, not
                        // from the cargo itself.
                        if(srhServidorModel.getOcupacao() != null) {
                            formulario.setCboCargo(srhServidorModel.getOcupacao().getNrOcupacao());
                        }
                    }
                    
                    if (srhServidorModel.getEscalaTrabalho() != null) {
                        formulario.setIdEscalaTrabalho(srhServidorModel.getEscalaTrabalho().getIdEscalaTrabalho());
                    }

                    if (srhServidorModel.getEditalConcurso() != null) {
                        formulario.setIdEdital(srhServidorModel.getEditalConcurso().getIdEdital());
                        formulario.setNrEdital(srhServidorModel.getEditalConcurso().getNrEdital());
                    }
                    
                    // Unit and local names are read through the exercise location's nested
                    // objects, and the code comes from the local's composite key.
                    if (srhServidorModel.getLocalExercicio() != null) {
                        formulario.setCodLocal(srhServidorModel.getLocalExercicio().getLocal().getPk().getCodLocal());
                        formulario.setIdLocalExercicio(srhServidorModel.getLocalExercicio().getIdLocalExercicio());
                        formulario.setNomeUnidade(srhServidorModel.getLocalExercicio().getUnidade().getNome());
                        formulario.setNomeLocal(srhServidorModel.getLocalExercicio().getLocal().getNome());
                        formulario.setIdentificacaoUnidade(srhServidorModel.getLocalExercicio().getUnidade().getIdentificacaoUnidade());
                    }

                    if (srhServidorModel.getCategoriaTrabSefip() != null) {
                        formulario.setIdCategoriaTrabSefip((srhServidorModel.getCategoriaTrabSefip().getIdCategoriaTrabSefip()));
                        formulario.setNomeCatSefip(srhServidorModel.getCategoriaTrabSefip().getNome());
                        formulario.setCodigoCatSefip(srhServidorModel.getCategoriaTrabSefip().getCodigo());
                    }

                    if (srhServidorModel.getNivelSalarial() != null) {
                        formulario.setIdNivelSalarial(srhServidorModel.getNivelSalarial().getIdNivelSalarial());
                        formulario.setNmTabelaNivelSalarial(srhServidorModel.getNivelSalarial().getTabela().getNmTabelaNivelSalarial());
                        formulario.setNrNivelSalarial(srhServidorModel.getNivelSalarial().getNrNivelSalarial());
                        formulario.setNrTabelaNivelSalarial(srhServidorModel.getNivelSalarial().getTabela().getNrTabelaNivelSalarial());
                        // Without a termination, the level's current value is shown. With one, the
                        // level and its value in force at the termination date are used, and zero
                        // is shown when no level applies on that date.
                        if (dataRescisao == null) {
                            formulario.setValorNivelSalarial(srhServidorModel.getNivelSalarial().getValor());
                        } else {
                            SrhNivelSalarialModel ns = srhServidorModel.getNivelSalarial(dataRescisao);
                            BigDecimal valor = BigDecimal.ZERO;
                            if (ns != null) {
                                valor = ns.getValor(dataRescisao);
                            }
                            formulario.setValorNivelSalarial(valor);
                        }
                    }
                    
                    if (srhServidorModel.getOcorrencia() != null) {
                        formulario.setIdOcorrenciaSefip(srhServidorModel.getOcorrencia().getIdOcorrenciaSefip());
                    }
                    
                    if (srhServidorModel.getOcupacao() != null) {
                        formulario.setIdOcupacao(srhServidorModel.getOcupacao().getIdOcupacao());
                        formulario.setNrOcupacao(srhServidorModel.getOcupacao().getNrOcupacao());
                        formulario.setDsOcupacao(srhServidorModel.getOcupacao().getDsOcupacao());
                    }
                    
                    if (srhServidorModel.getPrevidencia() != null) {
                        formulario.setIdPrevidencia(srhServidorModel.getPrevidencia().getIdPrevidencia());
                    }
                    
                    // An empty list is treated like null and leaves the form's jornadas untouched.
                    if (srhServidorModel.getJornadasTrabalho() != null && !srhServidorModel.getJornadasTrabalho().isEmpty()) {
                        formulario.setJornadasTrabalho(srhServidorModel.getJornadasTrabalho());    
                    }
                    
                    if (srhServidorModel.getGrupoPessoaPublicaModel() != null) {
                        formulario.setIdGrupoPessoaPublica(srhServidorModel.getGrupoPessoaPublicaModel().getIdGrupoPessoaPublica());
                    }
                    
                    if (srhServidorModel.getPessoaFisica() != null) {
                        formulario.setCodPessoa(srhServidorModel.getPessoaFisica().getCodPessoa());
                        formulario.setNome(srhServidorModel.getPessoaFisica().getNome());
                        
                        PessoaFisicaModel pf = srhServidorModel.getPessoaFisica();
                        formulario.setNrRegistroCnh(pf.getNrRegistroCnh());
                        formulario.setDtValidadeCnh(pf.getDtValidadeCnh());
                        formulario.setDtPrimeiraCnh(pf.getDtPrimeiraCnh());
                        formulario.setDtEmissaoCnh(pf.getDtEmissaoCnh());
                        
                        // CNH categories and situations are copied into view rows one by one,
                        // keeping each row's tpAction. Empty collections leave the form fields as
                        // they were.
                        if (pf.getPessoaCategoriaCnhCollection() != null && !pf.getPessoaCategoriaCnhCollection().isEmpty()) {
                            List<PessoaPublicaCategoriaCnhModelView> categoriasCnh = new ArrayList<>();
                            for (PessoaCategoriaCnhModel cat : pf.getPessoaCategoriaCnhCollection()) {
                                PessoaPublicaCategoriaCnhModelView categoria = new PessoaPublicaCategoriaCnhModelView();
                                categoria.setIdPessoaCategoriaCnh(cat.getIdPessoaCategoriaCnh());
                                categoria.setIdCategoriaCnh(cat.getCategoriaCnh().getIdCategoriaCnh());
                                categoria.setNmCategoria(cat.getCategoriaCnh().getNmCategoria());
                                categoria.setTpAction(cat.getTpAction());
                                categoriasCnh.add(categoria);
                            }
                            formulario.setPessoaCategoriaCnhCollection(categoriasCnh);
                        }
                        if (pf.getPessoaSituacaoCnhCollection() != null && !pf.getPessoaSituacaoCnhCollection().isEmpty()) {
                            List<PessoaPublicaSituacaoCnhModelView> situacoesCnh = new ArrayList<>();
                            for (PessoaSituacaoCnhModel sit : pf.getPessoaSituacaoCnhCollection()) {
                                PessoaPublicaSituacaoCnhModelView situacao = new PessoaPublicaSituacaoCnhModelView();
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
                    
                    // Always set, and set to an empty list when the record has no pandemic
                    // periods.
                    formulario.setListPeriodoAtuacaoPandemia(converterEmModelView(srhServidorModel));
                    
                    // Always set; a null payment list becomes an empty one.
                    formulario.setListaFormaPagamento(this.transformaParaModelView(srhServidorModel.getListaFormaPagamentoPessoaPublica()));

                    // Health-plan validities are only set when there is at least one, and they
                    // keep the order the model returns.
                    if (!srhServidorModel.getPessoasPlanoSaudeVigenciasOrdenadasComoLista().isEmpty()) {
                        List<PlanoDeSaudeVigenciaModelView> planosSaudeVigencias = new ArrayList<>();

                        for (SrhPessoaPlanoSaudeVigenciaModel pvModel : srhServidorModel.getPessoasPlanoSaudeVigenciasOrdenadasComoLista()) {
                            planosSaudeVigencias.add(new PlanoDeSaudeVigenciaModelView(pvModel));
                        }

                        formulario.setPlanosSaudeVigencias(planosSaudeVigencias);
                    }
                    
                    // Supervisors are looked up for this person within the session's entity.
                    List<SrhSupervisorPessoaPublicaModel> supervisores =
                            new SupervisorPessoaPublicaBO(dao).getSupervisorPorPessoaPublica(srhServidorModel.getIdPessoaPublica(),
                                    dao.getAuxSession().getCodEntidade());
                    // Only the first supervisor returned fills the three supervisor fields. With
                    // none, those fields keep their previous values.
                    if (supervisores.size() > 0) {
                        SrhPessoaPublicaModel pp = supervisores.get(0).getSupervisor();
                        formulario.setIdPessoaPublicaSupervisor(pp.getIdPessoaPublica());
                        formulario.setMatriculaSupervisor(pp.getMatricula());
                        formulario.setNomeSupervisor(pp.getNome());
                    }

                    if (srhServidorModel.getCategoriaTrabalhadorTabela1() != null) {
                    	// On a fresh load the eSocial table-1 row is resolved from the record. The
                    	// other two branches resolve it from the form's id.
                    	esocialTabela1Model = dao.buscar(SrhEsocialTabela1Model.class, srhServidorModel.getCategoriaTrabalhadorTabela1().getIdEsocialTbl1());
                    }
                    formulario.setTpEsocialRegimeTrabalhista(srhServidorModel.getTpEsocialRegimeTrabalhista());
                    formulario.setTpEsocialContratoTrabalho(srhServidorModel.getTpEsocialContratoTrabalho());
                    formulario.setTpEsocialClausulaAssecuratoria(srhServidorModel.getTpEsocialClausulaAssecuratoria());
                    formulario.setTpEsocialRegimeJornada(srhServidorModel.getTpEsocialRegimeJornada());
                    formulario.setDtOpcaoFGTS(srhServidorModel.getDtOpcaoFGTS());
                    formulario.setIndicacaoContratacao(srhServidorModel.getIndicacaoContratacao());
                    formulario.setEhSiopeOutrosLdb(srhServidorModel.getEhSiopeOutrosLdb());
                	formulario.setEhSiopeOutrosLeiTrezeNoveTres(srhServidorModel.getEhSiopeOutrosLeiTrezeNoveTres());
                	// Always replaced with a view built from the record's cessão data.
                	formulario.setDadosCessao(new DadosCessaoPessoaPublicaModelView(srhServidorModel.getDadosCessao()));
                	if (srhServidorModel.getSindicato() != null) {
                		formulario.setIdSindicato(srhServidorModel.getSindicato().getIdSindicato());
                		formulario.setNomeSindicato(srhServidorModel.getSindicato().getPessoaJuridica().getNome());
                		formulario.setCnpjSindicato(srhServidorModel.getSindicato().getPessoaJuridica().getCnpj());
                	}
                	formulario.setPossuiVinculOutraEntidade(srhServidorModel.getPossuiVinculOutraEntidade());
                	formulario.setMatriculaEsocial(srhServidorModel.getMatriculaEsocial());
                	formulario.setTipoCalculoImpostoRenda(srhServidorModel.getTipoCalculoImpostoRenda());
                } // fim servidor eoncontrado
        } else {
        	// No saved record: the configuration rows and the eSocial category come only from what
        	// the form holds.
        	formulario.setConfiguracoesAvancoSalarialModelView(loadConfiguracaoAvancoSalarialModelView(configuracaoAvancoSalarialBO, formulario));
            formulario.setVinculosConfiguracaoLicencaPremioEmLoteModelView(this.carregarConfiguracaoLicencaPremioEmLoteModelView(formulario));
            if (formulario.getIdEsocialCategoriaTrabalhadorTabela1() != null) {
            	esocialTabela1Model = dao.buscar(SrhEsocialTabela1Model.class, formulario.getIdEsocialCategoriaTrabalhadorTabela1());
            }
        }

		// Whichever branch found a table-1 row, its id and code are written back to the form. With
		// none, the form's values stay as they were.
		if (esocialTabela1Model != null) {
			formulario.setIdEsocialCategoriaTrabalhadorTabela1(esocialTabela1Model.getIdEsocialTbl1());
			formulario.setCodCategoriaTrabalhador(esocialTabela1Model.getCodigo());
		}
        
        // Reads the IRRF table in force through a new Conexao and shows its percentage. The text
        // falls back to 25 when the table has no percentage.
        SrhImpostoRendaPfModel tabelaIRRF = new IrrfPfBO(dao.getAuxSession()).buscarSrhImpostoRendaPfVigente(new Conexao(dao.getEntityManager(), dao.getAuxSession()));
        formulario.setPercentualImpostoRendaSimplificado(obterPercentualImpostoRendaSimplificado(tabelaIRRF.getPercentual()));
        
        // Runs on every path. For a record not yet saved, the id passed is null.
        formulario.setListVerbaAlternativa(new VerbaAlternativaNaoCalcularCadastroPessoaPublicaBO()
				.processar(
						new Conexao(dao.getEntityManager(), dao.getAuxSession()),
						formulario.getIdPessoaPublica()));
        
        // Copied from the session on every load.
        formulario.setEhEsMaster(dao.getAuxSession().getIsEsMaster());
        
        return formulario;
    }
    
    /**
     * Organiza o histórico de lotação do servidor conforme a data de modificação
     */
    private List<HistoricoLotacaoModelView> montarHistoricoLotacao(List<SrhPessoaPublicaLocalExercicioModel> locaisExercicios) {
        
        // Wraps each exercise location in a view and returns them newest first by the
        // dtModificacao property, which Ordenador reads by name.
        List<HistoricoLotacaoModelView> historico = new ArrayList<>();
        
        for (SrhPessoaPublicaLocalExercicioModel le : locaisExercicios) {
            historico.add(new HistoricoLotacaoModelView(le));
        }
        
        return Ordenador.ordenarDesc(historico, "dtModificacao");
    }
    
    /**
     * Organiza o histórico de cargo do servidor conforme a data de alteração do cargo
     */
    private List<HistoricoCargoModelView> montarHistoricoCargo(List<SrhPessoaPublicaCargoModel> cargos) {
        
        // Returns the views newest first by the dtAlteracaoCargo property. Renaming that property
        // would need this string changed too.
        List<HistoricoCargoModelView> historico = new ArrayList<>();
        
        for (SrhPessoaPublicaCargoModel ppc : cargos) {
            historico.add(new HistoricoCargoModelView(ppc));
        }
        
        return Ordenador.ordenarDesc(historico, "dtAlteracaoCargo");
    }
    
    /**
     * Monta as opções para o Select de tipo de Investidura
     */
    private List<OpcaoParaSelect> montarOpcoesTpInvestidura() {
        // Only three investiture types are offered, in this order. The enum name is the submitted
        // value and its description is the label.
        List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
        opcoes.add(new OpcaoParaSelect(TpInvestiduraType.TESTE_SELETIVO.name(), TpInvestiduraType.TESTE_SELETIVO.getDescription()));
        opcoes.add(new OpcaoParaSelect(TpInvestiduraType.CONCURSO_PUBLICO.name(), TpInvestiduraType.CONCURSO_PUBLICO.getDescription()));
        opcoes.add(new OpcaoParaSelect(TpInvestiduraType.COVID_19.name(), TpInvestiduraType.COVID_19.getDescription()));
        return opcoes;
    }
    
    /**
	 * Busca as opções para um select de escala de trabalho
	 */
    private List<OpcaoParaSelect> montarOpcoesEscalaTrabalho() {
        // The connection is closed by try-with-resources once the list is read. Options follow the
        // order conexao.listar returns.
        try (Conexao conexao = new Conexao(dao.getAuxSession())) {
            List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
            for (SrhEscalaTrabalhoModel et : conexao.listar(SrhEscalaTrabalhoModel.class)) {
                OpcaoParaSelect op = new OpcaoParaSelect(et.getIdEscalaTrabalho(), et.getDescricao());
                opcoes.add(op);
            }
            return opcoes;
        }
    }
    
    /**
     * Carrega a lista de locais de trabalho da pessoa pública informada.
     * 
     * @param idPessoaPublica Identificador do servdior para buscar os locais de trabalho.
     * @param listaLocalTrabalho Lista de locais de trabalho caso exista alguma.
     * @return Locais de Trabalhos do servidor carregados.
     */
    private List<LocalTrabalhoModelView> carregarListaLocalTrabalhoPessoaPublica(Integer idPessoaPublica, List<LocalTrabalhoModelView> listaLocalTrabalho) {
        // A list already on the form wins, so a redisplayed form keeps the user's edits. The
        // database is read only when the list is null.
        if (listaLocalTrabalho != null) {
            return listaLocalTrabalho;
        }
        
        // Rows for the person are read through PessoaPublicaLocalTrabalhoBO on a Conexao closed on
        // exit, and each row is wrapped in a LocalTrabalhoModelView.
        try (Conexao conexao = new Conexao(dao.getAuxSession())) {
            PessoaPublicaLocalTrabalhoBO bo = new PessoaPublicaLocalTrabalhoBO(conexao, dao.getAuxSession());
            List<SrhPessoaPublicaLocalTrabalhoModel> list = bo.listar(idPessoaPublica);
    
            List<LocalTrabalhoModelView> locaisTrabalho = new ArrayList<>();
            for (SrhPessoaPublicaLocalTrabalhoModel pplt : list) {
                locaisTrabalho.add(new LocalTrabalhoModelView(pplt));
            }
    
            return locaisTrabalho;
        }
    }
    
    /**
     * Converter os registros do TypeList em ModelView.
     * 
     * @param pessoaPublica com período de atuação.
     * @return list de period de atuação.
     * 
     */
    private List<PeriodoAtuacaoPandemiaModelView> converterEmModelView(SrhPessoaPublicaModel pessoaPublica) {
        // Never returns null: a null source list gives an empty result.
        List<PeriodoAtuacaoPandemiaModelView> listaModelView = new ArrayList<PeriodoAtuacaoPandemiaModelView>();
        
        if (pessoaPublica.getListPeriodoAtuacaoPandemia() != null) {
            for (SrhPeriodoAtuacaoPandemiaModel periodoAtuacaoPandemia : pessoaPublica.getListPeriodoAtuacaoPandemia()) {
                listaModelView.add(new PeriodoAtuacaoPandemiaModelView(periodoAtuacaoPandemia));
            }
        }
        return listaModelView;
    }
    
    /**
     * Turns salary-level links into history rows, each ending where the next one begins.
     */
    private List<HistoricoSalarialModelView> montarListHistoricoSalarial(Set<SrhServidorNivelSalarialModel> servidorNivelSalarialCollection) {
        
        // Sorted ascending by dtAlteracao, with dataCriacao breaking ties, so a level's position
        // in the list fixes its successor.
        List<SrhServidorNivelSalarialModel> servidorNivelSalarialList = Ordenador.ordenarAsc(servidorNivelSalarialCollection
                , new String[] { "dtAlteracao" , "dataCriacao" });
        
        List<HistoricoSalarialModelView> lista = new ArrayList<HistoricoSalarialModelView>();
        
        // After the increment, cont is the index of the next entry. Example: entries A (January),
        // B (June) and C (October) get end dates June, October and now; the last entry keeps the
        // new Date() default.
        int cont = 0;
        for (SrhServidorNivelSalarialModel historicoNivel : servidorNivelSalarialList) {
            Date mudancaNivel = new Date();
            
            cont++;
            if (cont < servidorNivelSalarialList.size()) {
                SrhServidorNivelSalarialModel proximoHistoricoNivel = servidorNivelSalarialList.get(cont);
                mudancaNivel = proximoHistoricoNivel.getDtAlteracao();
            }
            
            HistoricoSalarialModelView mv = new HistoricoSalarialModelView(historicoNivel);
            mv.setListaReajustesNiveis(this.reajustesNiveis(historicoNivel, mudancaNivel));
            
            if (mv.getListaReajustesNiveis() != null && !mv.getListaReajustesNiveis().isEmpty()) {
                // The row's valor becomes the last reajuste kept for its period. With values 1000
                // then 1100 before the end date, 1100 is shown. With a null or empty list, the row
                // keeps the value its constructor set.
                mv.setValor(mv.getListaReajustesNiveis().get(mv.getListaReajustesNiveis().size() -1).getValor());
            }
            
            lista.add(mv);
            
        }
        
        return lista;
    }
    
    /**
     * Lists the value changes of the employee's level from the moment the employee entered that
     * level up to mudancaNivel.
     */
    private List<HistoricoSalarialReajustesNiveisModelView> reajustesNiveis(SrhServidorNivelSalarialModel servidorNivelSal, Date mudancaNivel) {
        // Finds which value of the level was in force on the date the employee entered it. With
        // none, null is returned and the caller keeps its default valor.
        Integer idNivelSalarialValorAtual = servidorNivelSal.getNivelSalarial().getIdNivelSalarialValor(servidorNivelSal.getDtAlteracao());
        
        if (idNivelSalarialValorAtual == null) { //segurança
            return null;
        }

        List<HistoricoSalarialReajustesNiveisModelView> listaReajustesNiveis = new ArrayList<HistoricoSalarialReajustesNiveisModelView>();
        //adicionar os níveis a partir do nivel salarial atual
        boolean nivelIgual = false;
        
        // Values are walked in the order getValores returns them. Entries before the matching one
        // are skipped, and once it is found, every later one is a candidate. Example: values v1,
        // v2 and v3 with v2 in force give candidates v2 and v3.
        for (SrhNivelSalarialValorModel reajuste : servidorNivelSal.getNivelSalarial().getValores()) {
            if (!nivelIgual) { //NÃO Mostrar níveis anteriores
                nivelIgual = idNivelSalarialValorAtual.equals(reajuste.getIdNivelSalarialValor());
            }
            if (nivelIgual) //adicionar apenas os níveis vigentes no período de mudança de nível do servidor (exemplo, caso o servidor tenha vários níveis mas só permaneceu x tempo em um nível salarial antes de mudar)  
                if (reajuste.getDataDeAlteracao().before(mudancaNivel)) {
                    if (dataRescisao == null || reajuste.getDataDeAlteracao().before(dataRescisao)){
                        listaReajustesNiveis.add(new HistoricoSalarialReajustesNiveisModelView(reajuste));
                    }
                }
        }
        return listaReajustesNiveis;
    }
    
    private List<PessoaPublicaFormaPagamentoModelView> transformaParaModelView(List<SrhFormaPagPessoaPublicaModel> listaFormaPagamentoPessoaPublica) {
        // Never returns null; each payment form becomes one view row in the same order.
        List<PessoaPublicaFormaPagamentoModelView> lista = new ArrayList<>();
        if (listaFormaPagamentoPessoaPublica != null) {
            for (SrhFormaPagPessoaPublicaModel fp : listaFormaPagamentoPessoaPublica) {
                lista.add(new PessoaPublicaFormaPagamentoModelView(fp));
            }
        }
        return lista;
    }
    
    /**
     * Rebuilds avanço salarial rows from every configuration, for a form that is being
     * redisplayed. Each row starts unselected and without the congelamento adjustment, then takes
     * both flags from the form's own list. With a null form list, both flags stay false.
     */
    public List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> loadConfiguracaoAvancoSalarialModelView(ConfiguracaoAvancoSalarialBO configuracaoAvancoSalarialBO, TemporarioRegimeEspecialCadastroModelView servidor) {
		List<SrhConfiguracaoAvancoSalarialModel> listSrhConfiguracaoAvancoSalarialModel = configuracaoAvancoSalarialBO.listarTodas();
		List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> listConfiguracaoAvancoSalarialModelView = new ArrayList<>();

		for (SrhConfiguracaoAvancoSalarialModel registro : listSrhConfiguracaoAvancoSalarialModel) {
			
			boolean ajusteLeiCongelamento = false;
			boolean selecionado = false;
			
			ConfiguracaoAvancoSalarialPessoaPublicaModelView novo = 
					new ConfiguracaoAvancoSalarialPessoaPublicaModelView(registro, selecionado, ajusteLeiCongelamento);
			
			
			if (servidor.getConfiguracoesAvancoSalarialModelView() != null) {
			
				for (ConfiguracaoAvancoSalarialPessoaPublicaModelView casppMV : servidor.getConfiguracoesAvancoSalarialModelView()) {
					
						// A row is selected when any form row has the same configuration id. The
						// adjustment flag comes from the first such form row.
						novo.setSelecionado(isConfigAvancoSalarialModelViewSelecionado(servidor.getConfiguracoesAvancoSalarialModelView(), novo));
						novo.setAjusteLeiCongelamento(isAjusteLeiCongelamentoAvancoSalarialModelView(servidor.getConfiguracoesAvancoSalarialModelView(), novo));
					
					
				}
			}
			
			listConfiguracaoAvancoSalarialModelView.add(novo);
		
		}
		return listConfiguracaoAvancoSalarialModelView;
		
	}

	/**
	 * Returns the adjustment flag of the first form row whose id matches, or false when none
	 * matches.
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
	 * True as soon as any form row carries the same configuration id.
	 */
	private boolean isConfigAvancoSalarialModelViewSelecionado(List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> listConfigModelView, ConfiguracaoAvancoSalarialPessoaPublicaModelView casppMV) {
		
		for (ConfiguracaoAvancoSalarialPessoaPublicaModelView configPP : listConfigModelView) {
		
			if (configPP.getIdConfiguracaoAvancoSalarial().equals(casppMV.getIdConfiguracaoAvancoSalarial())) return true;
		}
		return false;
		
	}

	private  List<VinculoConfiguracaoLicencaPremioEmLoteModelView> carregarConfiguracaoLicencaPremioEmLoteModelView(TemporarioRegimeEspecialCadastroModelView servidor) {
        // Same rebuild as for avanço salarial, applied to licença prêmio em lote configurations
        // read through a Conexao that is closed on exit.
        try (Conexao conexao = new Conexao(dao.getAuxSession())) {
            ConfiguracaoLicencaPremioEmLoteBO bo = new ConfiguracaoLicencaPremioEmLoteBO(conexao, dao.getAuxSession());
            List<SrhConfiguracaoLicencaPremioEmLoteModel> listSrhConfiguracaoLicencaPremioEmLoteModel = bo.listar(null);
            List<VinculoConfiguracaoLicencaPremioEmLoteModelView> listConfiguracaoLicencaPremioModelView = new ArrayList<>();
    
            for (SrhConfiguracaoLicencaPremioEmLoteModel registro : listSrhConfiguracaoLicencaPremioEmLoteModel) {
                // Each row starts unselected. With duplicate ids in the form, the last matching
                // row's flags win, because the loop does not stop at a match.
                VinculoConfiguracaoLicencaPremioEmLoteModelView novo = new VinculoConfiguracaoLicencaPremioEmLoteModelView(registro, false, false);
                
                if (servidor.getVinculosConfiguracaoLicencaPremioEmLoteModelView() != null) {
                    for (VinculoConfiguracaoLicencaPremioEmLoteModelView vclplMV : servidor.getVinculosConfiguracaoLicencaPremioEmLoteModelView()) {
                        // Matched by id; the selected and congelamento flags are carried over from the form.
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
	
	/**
	 * Fresh-load variant: every configuration gets a row, which is marked selected and given the
	 * adjustment flag when this person has a stored link to it.
	 */
	private List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> loadConfiguracaoAvancoSalarialPessoaPublica(SrhServidorModel srhServidorModel, ConfiguracaoAvancoSalarialBO configuracaoAvancoSalarialBO) {
		List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> result = new ArrayList<>();

		// The person's links are read once, before the loop, and then checked against each
		// configuration.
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
	 * True when any stored link points to this configuration's id.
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
	 * Returns the adjustment flag of the first stored link to this configuration, or false when
	 * there is no link.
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
     * Licença prêmio counterpart of loadConfiguracaoAvancoSalarialPessoaPublica, reading both
     * lists through SrhPessoaPublicaBO.
     */
    private List<VinculoConfiguracaoLicencaPremioEmLoteModelView> carregarConficuracoesLicencaPremioEmLotePorPessoaPublica(SrhServidorModel srhServidorModel) {
        List<VinculoConfiguracaoLicencaPremioEmLoteModelView> result = new ArrayList<>();

        SrhPessoaPublicaBO servidorBO = new SrhPessoaPublicaBO(dao);
		List<SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel> listPessoaPublicaConfiguracaoLicencaPremioEmLote = servidorBO
				.listarConfiguracaoLicencaPremioEmLoteVinculadosPessoaPublica(srhServidorModel
						.getIdPessoaPublica());

		for (SrhConfiguracaoLicencaPremioEmLoteModel confgLicencaPremioEmLote : servidorBO
				.listarConfiguracoesLicencaPremioEmLote(null)) {

			VinculoConfiguracaoLicencaPremioEmLoteModelView confgLicPremioLoteModelView = new VinculoConfiguracaoLicencaPremioEmLoteModelView(
					confgLicencaPremioEmLote, false, false);

			// A match selects the row. The adjustment flag is taken from the last matching link,
			// because the loop keeps going after a match.
			for (SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel configMatricula : listPessoaPublicaConfiguracaoLicencaPremioEmLote) {
				if (configMatricula
						.getConfiguracaoLicencaPremioEmLote()
						.getIdConfiguracaoLicencaPremioEmLote()
						.equals(confgLicencaPremioEmLote
								.getIdConfiguracaoLicencaPremioEmLote())) {

					confgLicPremioLoteModelView.setSelecionado(true);

					confgLicPremioLoteModelView
							.setAjusteLeiCongelamento(configMatricula
									.isAjusteLeiCongelamento());
				}
			}

			result.add(confgLicPremioLoteModelView);
		}
		return result;
	}
    
    private List<OpcaoParaSelect> montarOpcoesEsocialTabela1() {
        List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
        // Options are sorted by the codigo property and labelled as the code, a dash and the
        // description.
        for (SrhEsocialTabela1Model registro : Ordenador.ordenarAsc(dao.listar(SrhEsocialTabela1Model.class), "codigo")) {
        	opcoes.add(new OpcaoParaSelect(registro.getIdEsocialTbl1(), registro.getCodigo() + " - " + registro.getDescricao()));
        }
        return opcoes;
    }
    
    private String obterPercentualImpostoRendaSimplificado(BigDecimal valor) {
        // Formats the IRRF percentage for display, falling back to 25.00 when it is null.
        if (valor == null) {
            valor = new BigDecimal("25.00");
        }
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
        // The currency format follows the default locale. When that locale renders 25.00 as "R$
        // 25,00", removing "R$ " and ",00" leaves "25", while 27.5 keeps its decimals as "27,50".
        return numberFormat.format(valor.doubleValue()).replace("R$ ", "").replace(",00","");
    }
}
