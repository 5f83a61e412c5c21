/*
 * Backs the registration form for public employees: it loads a stored record or a returned form
 * into the view model, and it saves or deletes the record after validation. Saving and deleting
 * both first run the system-parameter check that blocks changes once a calculation has been
 * executed, then delegate persistence to SrhPessoaPublicaBO and report the outcome as messages on
 * the same view model they return. Loading fills option lists, copies stored fields, and builds
 * the cargo, lotação and salary histories. The rescission date found while loading is kept in a
 * field so that the salary history built later in the same call can be cut off at it.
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
import es.solbetra.controlador.cadastro.pessoapublica.empregadopubico.CadastroEmpregadoPublicoValidador;
import es.solbetra.controlador.cadastro.pessoapublica.empregadopubico.EmpregadoPublicoCadastroModelView;
import es.solbetra.controlador.cadastro.pessoapublica.empregadopubico.EmpregadoPublicoModelViewAdapter;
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

public class EmpregadoPublicoControlador {

	/**
	 * Data access shared by every method; its session also supplies the entity code, the master
	 * flag and the connections opened here.
	 */
	private DaoBase dao;
	/**
	 * Rescission date of the record being loaded. carregarTela sets it before it builds the salary
	 * history, and reajustesNiveis reads it to drop readjustments dated on or after it; null means
	 * no rescission was found.
	 */
	private Date dataRescisao = null;

	/**
	 * The given DAO is used for all reads and writes, and also as the source of the session for
	 * the business objects created per call.
	 */
	public EmpregadoPublicoControlador(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Without idPessoaPublica the empregado público is inserted, with it updated.
	 */
	public EmpregadoPublicoCadastroModelView gravar(EmpregadoPublicoCadastroModelView empregado) {
		// The calculation-lock check runs first and its messages become the container that both
		// validator results are appended to.
		EsMensagens validacoes = validarCalculoExecutado();
		validacoes.adicionar(new CadastroEmpregadoPublicoValidador(dao).validar(empregado));
		validacoes.adicionar(CadastroEmpregadoPublicoValidador.validarJornadaTrabalho(empregado));
		// Any warning, not only an error, stops the save; the form goes back unchanged with the
		// collected messages and nothing is persisted.
		if (validacoes.contemAvisoOuErro()) {
			empregado.setEsMensagens(validacoes);
			return empregado;
		}
		// Both branches build the persistent model through the adapter and pass the raw view and
		// its work-location list alongside it.
		try {
			if (empregado.getIdPessoaPublica() == null) {
				new SrhPessoaPublicaBO(dao).insertServidor(EmpregadoPublicoModelViewAdapter.instanciar(empregado), empregado, empregado.getListLocalTrabalho());
				// A fresh message container replaces the validation one, so after a successful
				// save only the success message remains.
				empregado.setEsMensagens(new EsMensagens().adicionarNovoSucessoInsercao());
			} else {
				new SrhPessoaPublicaBO(dao).updateServidor(EmpregadoPublicoModelViewAdapter.instanciar(empregado), empregado, empregado.getListLocalTrabalho());
				empregado.setEsMensagens(new EsMensagens().adicionarNovoSucessoAtualizacao());
			}
		} catch (ExceptionBusiness e) {
			// A business failure is turned into a single error message instead of propagating, so
			// the caller always gets the form back.
			empregado.setEsMensagens(new EsMensagens().adicionarNovoErro(e.getMessage()));
		}
		return empregado;
	}

	/**
	 * Deletes by idPessoaPublica only when the calculation-lock check yields no warning or error;
	 * otherwise the form returns carrying those messages.
	 */
	public EmpregadoPublicoCadastroModelView excluir(EmpregadoPublicoCadastroModelView empregado) {
		EsMensagens esMensagens = validarCalculoExecutado();
		if (!esMensagens.contemAvisoOuErro()) {
			new SrhPessoaPublicaBO(dao).excluirServidor(empregado.getIdPessoaPublica());
			// The success message is appended to the same container that held the check, which is
			// empty of warnings and errors on this path.
			esMensagens.adicionarNovoSucessoExclusao();
		}
		empregado.setEsMensagens(esMensagens);
		return empregado;
	}

	/**
	 * Builds the lock check from the session and labels its messages with the description of the
	 * EMPREGADO_PUBLICO person type, so both gravar and excluir report the same text.
	 */
	private EsMensagens validarCalculoExecutado() {
		return new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(dao.getAuxSession())
				.validarComDescricaoDoCadastro(TipoPessoaPublicaType.EMPREGADO_PUBLICO.getDescription());
	}

	/**
	 * Three paths are possible. With no stored record, or a record without idPessoaPublica, the
	 * option lists are rebuilt around what the form already holds. With a stored record and a form
	 * that carries warnings or errors, the same rebuild happens so the user's input survives a
	 * failed save. Otherwise every field is copied from the stored record. The eSocial category,
	 * the IRRF percentage and the master flag are then set on all paths.
	 */
	public EmpregadoPublicoCadastroModelView carregarTela(SrhServidorModel srhServidorModel,
			EmpregadoPublicoCadastroModelView formulario) {
		ConfiguracaoAvancoSalarialBO configuracaoAvancoSalarialBO = new ConfiguracaoAvancoSalarialBO(this.dao);
		// A null form is replaced by an empty view model, so callers may pass null when opening a
		// blank screen.
		if (formulario == null) {
			formulario = new EmpregadoPublicoCadastroModelView();
		}
		// Option lists and the fixed cargo type are set before branching, so they are present on
		// every path.
		formulario.setOpcoesCategoriaProfissionalSiope(TpCategoriaProfissionalSiopeType.getOpcoes());
		formulario.setOpcoesEscalaTrabalho(montarOpcoesEscalaTrabalho());
		formulario.setOpcoesTipoInvestidura(montarOpcoesTpInvestidura());
		formulario.setTpCargo(TpCargoType.EMPREGO_PUBLICO);
		formulario.setOpcoesEsocialCategoriaTrabalhadorTabela1(montarOpcoesEsocialTabela1());
		SrhEsocialTabela1Model esocialTabela1Model = null;

		if (srhServidorModel != null && srhServidorModel.getIdPessoaPublica() != null) {
			// getRescisao is queried with the current timestamp; only when it returns a rescission
			// is its date stored in the field used later by the salary value and the readjustment
			// filter.
			SrhRescisaoModel rescisao = srhServidorModel.getRescisao(TreatDate.getAgoraTimestamp());
			if (rescisao != null) {
				dataRescisao = rescisao.getDtRescisao();
			}

			// The histories are built from the stored record even when the form carries errors,
			// because they are read-only in the form.
			if (srhServidorModel.getCargos() != null) {
				formulario.setListaHistoricoCargo(montarHistoricoCargo(srhServidorModel.getCargos()));
			}

			if (srhServidorModel.getLocaisExercicios() != null) {
				formulario.setListaHistoricoLotacao(montarHistoricoLotacao(srhServidorModel.getLocaisExercicios()));
			}

			// Must run after dataRescisao is set above, because reajustesNiveis filters on it.
			if (srhServidorModel.getServidorNivelSalarialCollection() != null) {
				formulario.setListHistoricoSalarial(
						montarListHistoricoSalarial(srhServidorModel.getServidorNivelSalarialCollection()));
			}

			if (formulario.getEsMensagens().contemAvisoOuErro()) {
				// Com avisos ou erros, mantém os dados já informados no formulário
				formulario.setConfiguracoesAvancoSalarialModelView(
						loadConfiguracaoAvancoSalarialModelView(configuracaoAvancoSalarialBO, formulario));

				formulario.setVinculosConfiguracaoLicencaPremioEmLoteModelView(
						carregarConfiguracaoLicencaPremioEmLoteModelView(formulario));
				if (formulario.getIdEsocialCategoriaTrabalhadorTabela1() != null) {
					esocialTabela1Model = (SrhEsocialTabela1Model) this.dao
							.buscar(SrhEsocialTabela1Model.class, formulario.getIdEsocialCategoriaTrabalhadorTabela1());
				}
				// Only the CBO is refreshed from the selected cargo here; the other cargo fields
				// already come from the form.
				if (formulario.getIdSrhCargo() != null) {
					SrhCargoModel cargoModel = (SrhCargoModel) this.dao.buscar(SrhCargoModel.class,
							formulario.getIdSrhCargo());
					if (cargoModel.getOcupacao() != null) {
						formulario.setCboCargo(cargoModel.getOcupacao().getNrOcupacao());
					}
				}
			} else {
				// Both configuration lists come from the person's stored links, not from the form,
				// on this path.
				formulario.setConfiguracoesAvancoSalarialModelView(
						loadConfiguracaoAvancoSalarialPessoaPublica(srhServidorModel, configuracaoAvancoSalarialBO));
				formulario.setVinculosConfiguracaoLicencaPremioEmLoteModelView(
						carregarConficuracoesLicencaPremioEmLotePorPessoaPublica(srhServidorModel));
				formulario.setIdPessoaPublica(srhServidorModel.getIdPessoaPublica());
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
				formulario.setCategoriaProfissionalSiope(srhServidorModel.getCategoriaProfissionalSiope());
				formulario.setTpSegmentoAtuacaoSiope(srhServidorModel.getTpSegmentoAtuacaoSiope());
				formulario.setEhProfessorHabilitadoNivelMedioOuSuperior(
						srhServidorModel.getEhProfessorHabilitadoNivelMedioOuSuperior());
				formulario.setEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado(
						srhServidorModel
								.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado());
				formulario.setEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim(
						srhServidorModel.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim());
				formulario.setEhProfissionalComNotorioSaber(srhServidorModel.getEhProfissionalComNotorioSaber());

				formulario.setEhProfissionalGraduadosComPedagogica(
						srhServidorModel.getEhProfissionalGraduadosComPedagogica());
				formulario.setEhPrestacaoServicosPsicologia(srhServidorModel.getEhPrestacaoServicosPsicologia());
				formulario.setEhPrestacaoServicoSocial(srhServidorModel.getEhPrestacaoServicoSocial());
				formulario.setDtExercicio(srhServidorModel.getDtExercicio());
				formulario.setDtNomeacao(srhServidorModel.getDtNomeacao());
				formulario.setDataTerminoContrato(srhServidorModel.getDataTerminoContrato());
				
				// A null ATS collection leaves whatever the form already had.
				if(srhServidorModel.getServidorAtsCollection() != null) {
					formulario.setServidorAtsCollection(srhServidorModel.getServidorAtsCollection());
				}

				// A work-location list already on the form is kept;
				// carregarListaLocalTrabalhoPessoaPublica returns it untouched and queries the
				// database only when it is null.
				List<LocalTrabalhoModelView> listaLocalTrabalho = null;
				if (formulario.getListLocalTrabalho() != null) {
					listaLocalTrabalho = formulario.getListLocalTrabalho();
				}

				// idPessoaPublica was copied from the record just above and the record was checked
				// for it on entry, so this holds whenever this branch runs.
				if (formulario.getIdPessoaPublica() != null) {
					formulario.setListLocalTrabalho(
							carregarListaLocalTrabalhoPessoaPublica(formulario.getIdPessoaPublica(), listaLocalTrabalho));
				}

				if (srhServidorModel.getCargaHoraria() != null) {
					formulario.setIdCargaHoraria(srhServidorModel.getCargaHoraria().getIdCargaHoraria());
					// Builds a display label, for example monthly 200 and weekly 40 give "Mensal:
					// 200 - Semanal: 40".
					formulario.setDescricaoCargaHoraria("Mensal: " + srhServidorModel.getCargaHoraria().getNrCargaMensal()
							+ " - Semanal: " + srhServidorModel.getCargaHoraria().getNrCargaSemanal());
				}
				if (srhServidorModel.getCargo() != null) {
					formulario.setIdSrhCargo(srhServidorModel.getCargo().getIdSrhCargo());
					formulario.setNrCargo(srhServidorModel.getCargo().getNrCargo());
					formulario.setNmCargo(srhServidorModel.getCargo().getNmCargo());
					// The CBO is filled only when both a cargo and an ocupação exist on the
					// record.
					if (srhServidorModel.getOcupacao() != null) {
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
				if (srhServidorModel.getLocalExercicio() != null) {
					formulario.setCodLocal(srhServidorModel.getLocalExercicio().getLocal().getPk().getCodLocal());
					formulario.setIdLocalExercicio(srhServidorModel.getLocalExercicio().getIdLocalExercicio());
					formulario.setNomeUnidade(srhServidorModel.getLocalExercicio().getUnidade().getNome());
					formulario.setNomeLocal(srhServidorModel.getLocalExercicio().getLocal().getNome());
					formulario.setIdentificacaoUnidade(
							srhServidorModel.getLocalExercicio().getUnidade().getIdentificacaoUnidade());
				}
				if (srhServidorModel.getCategoriaTrabSefip() != null) {
					formulario.setIdCategoriaTrabSefip(srhServidorModel.getCategoriaTrabSefip().getIdCategoriaTrabSefip());
					formulario.setNomeCatSefip(srhServidorModel.getCategoriaTrabSefip().getNome());
					formulario.setCodigoCatSefip(srhServidorModel.getCategoriaTrabSefip().getCodigo());
				}
				if (srhServidorModel.getNivelSalarial() != null) {
					formulario.setIdNivelSalarial(srhServidorModel.getNivelSalarial().getIdNivelSalarial());
					formulario.setNmTabelaNivelSalarial(
							srhServidorModel.getNivelSalarial().getTabela().getNmTabelaNivelSalarial());
					formulario.setNrNivelSalarial(srhServidorModel.getNivelSalarial().getNrNivelSalarial());
					formulario.setNrTabelaNivelSalarial(
							srhServidorModel.getNivelSalarial().getTabela().getNrTabelaNivelSalarial());
					// Without a rescission the level's current value is shown. With one, the level
					// and its value are taken as of the rescission date, and zero is shown when no
					// level applies at that date.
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
				// An empty list of work schedules is treated like null and leaves the form's value
				// in place.
				if (srhServidorModel.getJornadasTrabalho() != null && !srhServidorModel.getJornadasTrabalho().isEmpty()) {
					formulario.setJornadasTrabalho(srhServidorModel.getJornadasTrabalho());
				}
				if (srhServidorModel.getGrupoPessoaPublicaModel() != null) {
					formulario.setIdGrupoPessoaPublica(
							srhServidorModel.getGrupoPessoaPublicaModel().getIdGrupoPessoaPublica());
				}
				if (srhServidorModel.getPessoaFisica() != null) {
					formulario.setCodPessoa(srhServidorModel.getPessoaFisica().getCodPessoa());
					formulario.setNome(srhServidorModel.getPessoaFisica().getNome());
					PessoaFisicaModel pf = srhServidorModel.getPessoaFisica();
					formulario.setNrRegistroCnh(pf.getNrRegistroCnh());
					formulario.setDtValidadeCnh(pf.getDtValidadeCnh());
					formulario.setDtPrimeiraCnh(pf.getDtPrimeiraCnh());
					formulario.setDtEmissaoCnh(pf.getDtEmissaoCnh());

					// Each stored CNH category is mapped to a view row that keeps its own id and
					// tpAction, so the form can tell existing rows from new ones on save.
					if (pf.getPessoaCategoriaCnhCollection() != null && !pf.getPessoaCategoriaCnhCollection().isEmpty()) {
						List<PessoaPublicaCategoriaCnhModelView> categoriasCnh = new ArrayList<PessoaPublicaCategoriaCnhModelView>();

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
						List<PessoaPublicaSituacaoCnhModelView> situacoesCnh = new ArrayList<PessoaPublicaSituacaoCnhModelView>();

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
				formulario.setListPeriodoAtuacaoPandemia(converterEmModelView(srhServidorModel));
				formulario.setListaFormaPagamento(
						transformaParaModelView(srhServidorModel.getListaFormaPagamentoPessoaPublica()));
				
				// Health-plan coverage periods are converted in the order the record returns them;
				// an empty list leaves the form's value in place.
				if (!srhServidorModel.getPessoasPlanoSaudeVigenciasOrdenadasComoLista().isEmpty()) {
					List<PlanoDeSaudeVigenciaModelView> planosSaudeVigencias = new ArrayList<PlanoDeSaudeVigenciaModelView>();
					
					for (SrhPessoaPlanoSaudeVigenciaModel pvModel : srhServidorModel.getPessoasPlanoSaudeVigenciasOrdenadasComoLista()) {
						planosSaudeVigencias.add(new PlanoDeSaudeVigenciaModelView(pvModel));
					}
					
					formulario.setPlanosSaudeVigencias(planosSaudeVigencias);
				}
				
				// Supervisors are looked up for this person within the session's entity; when
				// several are returned only the first one is shown.
				List<SrhSupervisorPessoaPublicaModel> supervisores = new SupervisorPessoaPublicaBO(dao).getSupervisorPorPessoaPublica(srhServidorModel.getIdPessoaPublica(), dao.getAuxSession().getCodEntidade());
				
				if (supervisores.size() > 0) {
					SrhPessoaPublicaModel pp = supervisores.get(0).getSupervisor();
					formulario.setIdPessoaPublicaSupervisor(pp.getIdPessoaPublica());
					formulario.setMatriculaSupervisor(pp.getMatricula());
					formulario.setNomeSupervisor(pp.getNome());
				}
				
				// The category is fetched again by id through the DAO, and its id and code are
				// applied to the form after the branches.
				if (srhServidorModel.getCategoriaTrabalhadorTabela1() != null) {
					esocialTabela1Model = (SrhEsocialTabela1Model) this.dao
							.buscar(SrhEsocialTabela1Model.class, srhServidorModel.getCategoriaTrabalhadorTabela1().getIdEsocialTbl1());
				}

				formulario.setTpEsocialRegimeTrabalhista(srhServidorModel.getTpEsocialRegimeTrabalhista());
				formulario.setTpEsocialContratoTrabalho(srhServidorModel.getTpEsocialContratoTrabalho());
				formulario.setTpEsocialClausulaAssecuratoria(srhServidorModel.getTpEsocialClausulaAssecuratoria());
				formulario.setTpEsocialRegimeJornada(srhServidorModel.getTpEsocialRegimeJornada());
				formulario.setDtOpcaoFGTS(srhServidorModel.getDtOpcaoFGTS());
				formulario.setIndicacaoContratacao(srhServidorModel.getIndicacaoContratacao());
				formulario.setEhSiopeOutrosLdb(srhServidorModel.getEhSiopeOutrosLdb());
				formulario.setEhSiopeOutrosLeiTrezeNoveTres(srhServidorModel.getEhSiopeOutrosLeiTrezeNoveTres());
				formulario.setDadosCessao(new DadosCessaoPessoaPublicaModelView(srhServidorModel.getDadosCessao()));
				
				if (srhServidorModel.getSindicato() != null) {
					formulario.setIdSindicato(srhServidorModel.getSindicato().getIdSindicato());
					formulario.setNomeSindicato(srhServidorModel.getSindicato().getPessoaJuridica().getNome());
					formulario.setCnpjSindicato(srhServidorModel.getSindicato().getPessoaJuridica().getCnpj());
				}
				
				formulario.setPossuiVinculOutraEntidade(srhServidorModel.getPossuiVinculOutraEntidade());
				formulario.setMatriculaEsocial(srhServidorModel.getMatriculaEsocial());
				formulario.setTipoCalculoImpostoRenda(srhServidorModel.getTipoCalculoImpostoRenda());
			}
		} else {
			formulario.setConfiguracoesAvancoSalarialModelView(
					loadConfiguracaoAvancoSalarialModelView(configuracaoAvancoSalarialBO, formulario));
			formulario.setVinculosConfiguracaoLicencaPremioEmLoteModelView(
					carregarConfiguracaoLicencaPremioEmLoteModelView(formulario));
			if (formulario.getIdEsocialCategoriaTrabalhadorTabela1() != null) {
				esocialTabela1Model = (SrhEsocialTabela1Model) this.dao
						.buscar(SrhEsocialTabela1Model.class, formulario.getIdEsocialCategoriaTrabalhadorTabela1());
			}
		}
		// Shared by all paths: whichever branch found a category overwrites the form's id with the
		// stored id and also sets its code.
		if (esocialTabela1Model != null) {
			formulario.setIdEsocialCategoriaTrabalhadorTabela1(esocialTabela1Model.getIdEsocialTbl1());
			formulario.setCodCategoriaTrabalhador(esocialTabela1Model.getCodigo());
		}
		
		// The IRRF table in force is read through a new connection built from the DAO's entity
		// manager and session; its percentage becomes the simplified-deduction text shown on the
		// form.
		SrhImpostoRendaPfModel tabelaIRRF = new IrrfPfBO(this.dao.getAuxSession()).
				buscarSrhImpostoRendaPfVigente(new Conexao(this.dao.getEntityManager(), this.dao.getAuxSession()));
		formulario.setPercentualImpostoRendaSimplificado(obterPercentualImpostoRendaSimplificado(tabelaIRRF.getPercentual()));
		
		// Alternative pay items excluded from calculation exist only for a stored person, so a new
		// registration gets no list here.
		if (srhServidorModel != null && srhServidorModel.getIdPessoaPublica() != null) {
			formulario.setListVerbaAlternativa(
					new VerbaAlternativaNaoCalcularCadastroPessoaPublicaBO().processar(
							new Conexao(this.dao.getEntityManager(), this.dao.getAuxSession()), 
							srhServidorModel.getIdPessoaPublica()));
		}
		
		formulario.setEhEsMaster(dao.getAuxSession().getIsEsMaster());
		
		return formulario;
	}
	
	/**
	 * Wraps each lotação record and returns the list sorted by dtModificacao descending, newest
	 * first.
	 */
	private List<HistoricoLotacaoModelView> montarHistoricoLotacao(
			List<SrhPessoaPublicaLocalExercicioModel> locaisExercicios) {

		List<HistoricoLotacaoModelView> historico = new ArrayList<HistoricoLotacaoModelView>();

		for (SrhPessoaPublicaLocalExercicioModel le : locaisExercicios) {
			historico.add(new HistoricoLotacaoModelView(le));
		}

		return Ordenador.ordenarDesc(historico, "dtModificacao");
	}

	/**
	 * Wraps each cargo record and returns the list sorted by dtAlteracaoCargo descending, newest
	 * first.
	 */
	private List<HistoricoCargoModelView> montarHistoricoCargo(List<SrhPessoaPublicaCargoModel> cargos) {
		List<HistoricoCargoModelView> historico = new ArrayList<HistoricoCargoModelView>();
		for (SrhPessoaPublicaCargoModel ppc : cargos) {
			historico.add(new HistoricoCargoModelView(ppc));
		}
		return Ordenador.ordenarDesc(historico, "dtAlteracaoCargo");
	}

	/**
	 * Offers exactly three investiture types, in this order, with the enum name as the value and
	 * its description as the label.
	 */
	private List<OpcaoParaSelect> montarOpcoesTpInvestidura() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		opcoes.add(new OpcaoParaSelect(TpInvestiduraType.TESTE_SELETIVO.name(), TpInvestiduraType.TESTE_SELETIVO.getDescription()));
		opcoes.add(new OpcaoParaSelect(TpInvestiduraType.CONCURSO_PUBLICO.name(), TpInvestiduraType.CONCURSO_PUBLICO.getDescription()));
		opcoes.add(new OpcaoParaSelect(TpInvestiduraType.COVID_19.name(), TpInvestiduraType.COVID_19.getDescription()));
		
		
		return opcoes;
	}

	/**
	 * Opens its own connection, which try-with-resources closes after listing; options keep the
	 * order the listing returns.
	 */
	private List<OpcaoParaSelect> montarOpcoesEscalaTrabalho() {
		try (Conexao conexao = new Conexao(this.dao.getAuxSession())) {
			List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
			for (SrhEscalaTrabalhoModel et : conexao.listar(SrhEscalaTrabalhoModel.class)) {
				OpcaoParaSelect op = new OpcaoParaSelect(et.getIdEscalaTrabalho(), et.getDescricao());
				opcoes.add(op);
			}
			return opcoes;
		}
	}

	/**
	 * Returns the given list as is when it is non-null. Otherwise it loads the person's work
	 * locations through a connection that is closed on exit, and returns an empty list when none
	 * exist.
	 */
	private List<LocalTrabalhoModelView> carregarListaLocalTrabalhoPessoaPublica(Integer idPessoaPublica,
			List<LocalTrabalhoModelView> listaLocalTrabalho) {
		if (listaLocalTrabalho != null) {
			return listaLocalTrabalho;
		}
		List<LocalTrabalhoModelView> locaisTrabalho = null;
		try (Conexao conexao = new Conexao(this.dao.getAuxSession())) {
			List<SrhPessoaPublicaLocalTrabalhoModel> list = new PessoaPublicaLocalTrabalhoBO(conexao, 
					this.dao.getAuxSession()).listar(idPessoaPublica);
			locaisTrabalho = new ArrayList<LocalTrabalhoModelView>();
			for (SrhPessoaPublicaLocalTrabalhoModel pplt : list) {
				locaisTrabalho.add(new LocalTrabalhoModelView(pplt));
			}
			return locaisTrabalho;
		}
	}

	/**
	 * A null period list yields an empty list rather than null, so the form always receives a
	 * list.
	 */
	private List<PeriodoAtuacaoPandemiaModelView> converterEmModelView(SrhPessoaPublicaModel pessoaPublica) {
		List<PeriodoAtuacaoPandemiaModelView> listaModelView = new ArrayList<PeriodoAtuacaoPandemiaModelView>();

		if (pessoaPublica.getListPeriodoAtuacaoPandemia() != null) {
			for (SrhPeriodoAtuacaoPandemiaModel periodoAtuacaoPandemia : pessoaPublica.getListPeriodoAtuacaoPandemia()) {
				listaModelView.add(new PeriodoAtuacaoPandemiaModelView(periodoAtuacaoPandemia));
			}
		}

		return listaModelView;
	}

	/**
	 * Sorts the salary levels ascending by dtAlteracao, with dataCriacao breaking ties. Each
	 * level's readjustments are bounded by the next level's change date, and the last level is
	 * bounded by the current time. For example, levels changed in January, June and October are
	 * bounded by June, October and now respectively.
	 */
	private List<HistoricoSalarialModelView> montarListHistoricoSalarial(
			Set<SrhServidorNivelSalarialModel> servidorNivelSalarialCollection) {

		List<SrhServidorNivelSalarialModel> servidorNivelSalarialList = Ordenador.ordenarAsc(servidorNivelSalarialCollection,
				"dtAlteracao", "dataCriacao");

		List<HistoricoSalarialModelView> lista = new ArrayList<HistoricoSalarialModelView>();

		int cont = 0;

		// cont is incremented before the lookup, so get(cont) reads the entry after the current
		// one; for the last entry cont equals the size and the bound stays at now.
		for (SrhServidorNivelSalarialModel historicoNivel : servidorNivelSalarialList) {
			Date mudancaNivel = new Date();
			cont++;
			if (cont < servidorNivelSalarialList.size()) {
				SrhServidorNivelSalarialModel proximoHistoricoNivel = servidorNivelSalarialList.get(cont);
				mudancaNivel = proximoHistoricoNivel.getDtAlteracao();
			}

			HistoricoSalarialModelView mv = new HistoricoSalarialModelView(historicoNivel);

			mv.setListaReajustesNiveis(reajustesNiveis(historicoNivel, mudancaNivel));
			// When readjustments were found, the row shows the value of the last one in list
			// order; otherwise it keeps the value set by its constructor.
			if (mv.getListaReajustesNiveis() != null && !mv.getListaReajustesNiveis().isEmpty()) {
				mv.setValor(mv.getListaReajustesNiveis().get(mv.getListaReajustesNiveis().size() - 1).getValor());
			}
			lista.add(mv);
		}
		return lista;
	}

	/**
	 * Finds the value record in force at the level's change date and returns null when there is
	 * none. Iterating the level's values in the order getValores returns them, it starts
	 * collecting at that record and keeps every later one whose date is before mudancaNivel and,
	 * when a rescission exists, before its date.
	 */
	private List<HistoricoSalarialReajustesNiveisModelView> reajustesNiveis(
			SrhServidorNivelSalarialModel servidorNivelSal, Date mudancaNivel) {

		Integer idNivelSalarialValorAtual = servidorNivelSal.getNivelSalarial()
				.getIdNivelSalarialValor(servidorNivelSal.getDtAlteracao());

		if (idNivelSalarialValorAtual == null) {
			return null;
		}
		List<HistoricoSalarialReajustesNiveisModelView> listaReajustesNiveis = new ArrayList<HistoricoSalarialReajustesNiveisModelView>();

		boolean nivelIgual = false;
		for (SrhNivelSalarialValorModel reajuste : servidorNivelSal.getNivelSalarial().getValores()) {

			// Once the starting record is matched the flag stays true, so the ones after it are
			// tested only on their dates.
			if (!nivelIgual) {
				nivelIgual = idNivelSalarialValorAtual.equals(reajuste.getIdNivelSalarialValor());
			}

			// Both date tests are strict. A readjustment dated exactly on the next level change,
			// or on the rescission date, is left out.
			if (nivelIgual && reajuste.getDataDeAlteracao().before(mudancaNivel)
					&& (dataRescisao == null || reajuste.getDataDeAlteracao().before(dataRescisao))) {
				listaReajustesNiveis.add(new HistoricoSalarialReajustesNiveisModelView(reajuste));
			}

		}

		return listaReajustesNiveis;

	}

	/**
	 * A null payment-method list yields an empty list, so the form never receives null here.
	 */
	private List<PessoaPublicaFormaPagamentoModelView> transformaParaModelView(
			List<SrhFormaPagPessoaPublicaModel> listaFormaPagamentoPessoaPublica) {
		List<PessoaPublicaFormaPagamentoModelView> lista = new ArrayList<PessoaPublicaFormaPagamentoModelView>();
		if (listaFormaPagamentoPessoaPublica != null) {
			for (SrhFormaPagPessoaPublicaModel fp : listaFormaPagamentoPessoaPublica) {
				lista.add(new PessoaPublicaFormaPagamentoModelView(fp));
			}
		}
		return lista;
	}

	/**
	 * Lists every salary-advance configuration, starting each as unselected with the freeze
	 * adjustment off. When the form already holds configurations, an entry counts as selected if
	 * the form has one with the same id, and its freeze adjustment is copied from that entry. With
	 * a null or empty form list both flags stay false.
	 */
	public List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> loadConfiguracaoAvancoSalarialModelView(
			ConfiguracaoAvancoSalarialBO configuracaoAvancoSalarialBO,
			EmpregadoPublicoCadastroModelView servidor) {
		List<SrhConfiguracaoAvancoSalarialModel> listSrhConfiguracaoAvancoSalarialModel = configuracaoAvancoSalarialBO.listarTodas();
		List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> listConfiguracaoAvancoSalarialModelView = new ArrayList<ConfiguracaoAvancoSalarialPessoaPublicaModelView>();
		for (SrhConfiguracaoAvancoSalarialModel registro : listSrhConfiguracaoAvancoSalarialModel) {
			ConfiguracaoAvancoSalarialPessoaPublicaModelView novo = new ConfiguracaoAvancoSalarialPessoaPublicaModelView(registro, false, false);
			if (servidor.getConfiguracoesAvancoSalarialModelView() != null) {
				for (ConfiguracaoAvancoSalarialPessoaPublicaModelView casppMV : servidor.getConfiguracoesAvancoSalarialModelView()) {
					novo.setSelecionado(isConfigAvancoSalarialModelViewSelecionado(servidor.getConfiguracoesAvancoSalarialModelView(), novo));
					novo.setAjusteLeiCongelamento(isAjusteLeiCongelamentoAvancoSalarialModelView(servidor.getConfiguracoesAvancoSalarialModelView(), novo));
				}
			}
			listConfiguracaoAvancoSalarialModelView.add(novo);
		}
		return listConfiguracaoAvancoSalarialModelView;
	}

	/**
	 * Returns the freeze-adjustment flag of the first form entry with the same configuration id,
	 * or false when none matches.
	 */
	private boolean isAjusteLeiCongelamentoAvancoSalarialModelView(
			List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> listConfigModelView,
			ConfiguracaoAvancoSalarialPessoaPublicaModelView casppMV) {
		for (ConfiguracaoAvancoSalarialPessoaPublicaModelView configPP : listConfigModelView) {
			if (configPP.getIdConfiguracaoAvancoSalarial().equals(casppMV.getIdConfiguracaoAvancoSalarial())) {
				return configPP.getAjusteLeiCongelamento();
			}
		}
		return false;
	}

	/**
	 * True as soon as any form entry has the same configuration id; the form entry's own selected
	 * flag is not consulted.
	 */
	private boolean isConfigAvancoSalarialModelViewSelecionado(
			List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> listConfigModelView,
			ConfiguracaoAvancoSalarialPessoaPublicaModelView casppMV) {
		for (ConfiguracaoAvancoSalarialPessoaPublicaModelView configPP : listConfigModelView) {
			if (configPP.getIdConfiguracaoAvancoSalarial().equals(casppMV.getIdConfiguracaoAvancoSalarial())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Lists every batch license-premium configuration through a connection closed on exit. Unlike
	 * the salary-advance version, both flags are copied from the form entry with the same id, so a
	 * form entry that is present but unselected stays unselected. If several entries match, the
	 * last one wins.
	 */
	private List<VinculoConfiguracaoLicencaPremioEmLoteModelView> carregarConfiguracaoLicencaPremioEmLoteModelView(
			EmpregadoPublicoCadastroModelView servidor) {

		try (Conexao conexao = new Conexao(this.dao.getAuxSession())) {
			ConfiguracaoLicencaPremioEmLoteBO bo = new ConfiguracaoLicencaPremioEmLoteBO(conexao, this.dao.getAuxSession());
			List<SrhConfiguracaoLicencaPremioEmLoteModel> listSrhConfiguracaoLicencaPremioEmLoteModel = bo.listar(null);
			List<VinculoConfiguracaoLicencaPremioEmLoteModelView> listConfiguracaoLicencaPremioModelView =
					new ArrayList<VinculoConfiguracaoLicencaPremioEmLoteModelView>();
			for (SrhConfiguracaoLicencaPremioEmLoteModel registro : listSrhConfiguracaoLicencaPremioEmLoteModel) {
				VinculoConfiguracaoLicencaPremioEmLoteModelView novo = new VinculoConfiguracaoLicencaPremioEmLoteModelView(registro, false, false);
				if (servidor.getVinculosConfiguracaoLicencaPremioEmLoteModelView() != null) {
					for (VinculoConfiguracaoLicencaPremioEmLoteModelView vclplMV : servidor.getVinculosConfiguracaoLicencaPremioEmLoteModelView()) {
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
	 * Builds the salary-advance list from the person's stored links. A configuration is selected
	 * when any link points to it, and its freeze adjustment comes from the first such link.
	 */
	private List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> loadConfiguracaoAvancoSalarialPessoaPublica(
			SrhServidorModel srhServidorModel,
			ConfiguracaoAvancoSalarialBO configuracaoAvancoSalarialBO) {
		List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> result = new ArrayList<ConfiguracaoAvancoSalarialPessoaPublicaModelView>();
		List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> listCofigAvancoSalarial = configuracaoAvancoSalarialBO
				.listarConficuracoesPorPessoaPublica(srhServidorModel.getIdPessoaPublica());
		for (SrhConfiguracaoAvancoSalarialModel confgAvancoSalarial : configuracaoAvancoSalarialBO.listarTodas()) {
			ConfiguracaoAvancoSalarialPessoaPublicaModelView confgAvancoModelView = new ConfiguracaoAvancoSalarialPessoaPublicaModelView(
					confgAvancoSalarial, false, false);
			confgAvancoModelView.setSelecionado(isConfiguracaoSelecionada(listCofigAvancoSalarial, confgAvancoSalarial));
			confgAvancoModelView.setAjusteLeiCongelamento(isAjusteLeiCongelamentoMarcado(listCofigAvancoSalarial, confgAvancoSalarial));
			result.add(confgAvancoModelView);
		}
		return result;
	}

	/**
	 * Matches on the id of the configuration referenced by each stored link and stops at the first
	 * hit.
	 */
	private boolean isConfiguracaoSelecionada(
			List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> listCofigAvancoSalarialPessoaPublica,
			SrhConfiguracaoAvancoSalarialModel confgAvancoSalarial) {
		for (SrhPessoaPublicaConfiguracaoAvancoSalarialModel configPessoa : listCofigAvancoSalarialPessoaPublica) {
			if (confgAvancoSalarial.getIdConfiguracaoAvancoSalarial()
					.equals(configPessoa.getConfiguracaoAvancoSalarial().getIdConfiguracaoAvancoSalarial())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the freeze-adjustment flag of the first link for the configuration, or false when
	 * the person has no link to it.
	 */
	private boolean isAjusteLeiCongelamentoMarcado(
			List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> listCofigAvancoSalarialPessoaPublica,
			SrhConfiguracaoAvancoSalarialModel confgAvancoSalarial) {
		for (SrhPessoaPublicaConfiguracaoAvancoSalarialModel configPessoa : listCofigAvancoSalarialPessoaPublica) {
			if (confgAvancoSalarial.getIdConfiguracaoAvancoSalarial()
					.equals(configPessoa.getConfiguracaoAvancoSalarial().getIdConfiguracaoAvancoSalarial())) {
				return configPessoa.getAjusteLeiCongelamento();
			}
		}
		return false;
	}

	/**
	 * Builds the license-premium list from the person's stored links. Any matching link marks the
	 * entry selected, and when several match, the freeze adjustment comes from the last one.
	 */
	private List<VinculoConfiguracaoLicencaPremioEmLoteModelView> carregarConficuracoesLicencaPremioEmLotePorPessoaPublica(
			SrhServidorModel srhServidorModel) {
		List<VinculoConfiguracaoLicencaPremioEmLoteModelView> result =  new ArrayList<VinculoConfiguracaoLicencaPremioEmLoteModelView>();
		SrhPessoaPublicaBO servidorBO = new SrhPessoaPublicaBO(this.dao);
		List<SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel> listPessoaPublicaConfiguracaoLicencaPremioEmLote = servidorBO
				.listarConfiguracaoLicencaPremioEmLoteVinculadosPessoaPublica(srhServidorModel.getIdPessoaPublica());
		for (SrhConfiguracaoLicencaPremioEmLoteModel confgLicencaPremioEmLote : servidorBO.listarConfiguracoesLicencaPremioEmLote(null)) {
			VinculoConfiguracaoLicencaPremioEmLoteModelView confgLicPremioLoteModelView = new VinculoConfiguracaoLicencaPremioEmLoteModelView(
					confgLicencaPremioEmLote, false, false);
			for (SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel configMatricula : listPessoaPublicaConfiguracaoLicencaPremioEmLote) {
				if (configMatricula.getConfiguracaoLicencaPremioEmLote()
						.getIdConfiguracaoLicencaPremioEmLote()
						.equals(confgLicencaPremioEmLote.getIdConfiguracaoLicencaPremioEmLote())) {
					confgLicPremioLoteModelView.setSelecionado(true);
					confgLicPremioLoteModelView.setAjusteLeiCongelamento(configMatricula.isAjusteLeiCongelamento());
				}
			}
			result.add(confgLicPremioLoteModelView);
		}
		return result;
	}
	
	/**
	 * Lists all eSocial table 1 entries sorted ascending by code, labelled as code, a hyphen and
	 * description, with the id as the value.
	 */
	private List<OpcaoParaSelect> montarOpcoesEsocialTabela1() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();

		for (SrhEsocialTabela1Model registro : Ordenador.ordenarAsc(this.dao.listar(SrhEsocialTabela1Model.class), 
				"codigo")) {
			opcoes.add(new OpcaoParaSelect(registro.getIdEsocialTbl1(), registro.getCodigo() + " - " + registro.getDescricao()));
		}
		
		return opcoes;
	}
	
	/**
	 * A null percentage falls back to 25.00. The value is formatted with the default locale's
	 * currency format, then the literal "R$ " prefix and ",00" suffix are removed. So formatted
	 * text "R$ 25,00" becomes "25", while "R$ 27,50" becomes "27,50". Text that lacks those exact
	 * pieces passes through unchanged.
	 */
	private String obterPercentualImpostoRendaSimplificado(BigDecimal valor) {
		if (valor == null) {
			valor = new BigDecimal("25.00");
		}
		
		NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
		return numberFormat.format(valor.doubleValue()).replace("R$ ", "").replace(",00", "");
	}
}
