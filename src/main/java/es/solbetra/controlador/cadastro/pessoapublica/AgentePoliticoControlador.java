/*
 * Builds the screen model for registering an elected or appointed public agent, and saves or
 * deletes that record through the person business layer. carregarTela copies either the stored
 * server record or the form the user last submitted into the view, together with the select
 * options, the salary, post and workplace histories, the salary advance and batch premium leave
 * configurations, and the income tax percentage. gravar and excluir first check whether the system
 * parameter blocks changes after payroll calculation, then call the business object and report the
 * outcome as messages on the same view. The termination date that carregarTela finds is kept in a
 * field and later read by the salary history helpers, so carregarTela must run before those
 * helpers.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.sort.Ordenador;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.calculo.ValidaParametroDoSistemaBloquearQuandoCalculoExecutado;
import es.solbetra.business.configuracaoavancosalarial.ConfiguracaoAvancoSalarialBO;
import es.solbetra.business.irrf.IrrfPfBO;
import es.solbetra.business.licencapremio.configuracaolote.ConfiguracaoLicencaPremioEmLoteBO;
import es.solbetra.business.localtrabalho.PessoaPublicaLocalTrabalhoBO;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.business.pessoa.pessoapublica.VerbaAlternativaNaoCalcularCadastroPessoaPublicaBO;
import es.solbetra.business.pessoa.supervisorpessoapublica.SupervisorPessoaPublicaBO;
import es.solbetra.controlador.cadastro.pessoapublica.agentepolitico.AgentePoliticoCadastroModelView;
import es.solbetra.controlador.cadastro.pessoapublica.agentepolitico.AgentePoliticoModelViewAdapter;
import es.solbetra.controlador.cadastro.pessoapublica.agentepolitico.CadastroAgentePoliticoValidador;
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
 * Holds a single DAO for all calls. The helpers that need their own connection open a Conexao from
 * the DAO's session and close it when they finish.
 */
public class AgentePoliticoControlador {

	/**
	 * Gives access to the entity manager and the session. The session also supplies the entity
	 * code and the master flag.
	 */
	private DaoBase dao;
	/**
	 * Only carregarTela assigns this, and only when the server has a termination at the current
	 * time. reajustesNiveis then drops any salary adjustment dated on or after it.
	 */
	private Date dataRescisao = null;

	public AgentePoliticoControlador(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Without idPessoaPublica the agente político is inserted, with it updated.
	 */
	public AgentePoliticoCadastroModelView gravar(AgentePoliticoCadastroModelView agentePolitico) {
		// The calculation lock check and the form validator both feed one message set. Any warning
		// or error stops the save before the business object is reached.
		EsMensagens validacoes = validarCalculoExecutado();
		validacoes.adicionar(new CadastroAgentePoliticoValidador(dao).validar(agentePolitico));
		if (validacoes.contemAvisoOuErro()) {
			// The view goes back with the submitted data still in it. carregarTela can therefore
			// rebuild the screen from the form instead of from the database.
			agentePolitico.setEsMensagens(validacoes);
			return agentePolitico;
		}
		try {
			// A null id means the agent was never stored. The same adapter builds the model for
			// both the insert and the update.
			if (agentePolitico.getIdPessoaPublica() == null) {
				new SrhPessoaPublicaBO(dao).insertServidor(AgentePoliticoModelViewAdapter.instanciar(agentePolitico), agentePolitico, agentePolitico.getListLocalTrabalho());
				agentePolitico.setEsMensagens(new EsMensagens().adicionarNovoSucessoInsercao());
			} else {
				new SrhPessoaPublicaBO(dao).updateServidor(AgentePoliticoModelViewAdapter.instanciar(agentePolitico), agentePolitico, agentePolitico.getListLocalTrabalho());
				agentePolitico.setEsMensagens(new EsMensagens().adicionarNovoSucessoAtualizacao());
			}
		} catch (ExceptionBusiness e) {
			agentePolitico.setEsMensagens(new EsMensagens().adicionarNovoErro(e.getMessage()));
		}
		return agentePolitico;
	}

	public AgentePoliticoCadastroModelView excluir(AgentePoliticoCadastroModelView agentePolitico) {
		// Deleting skips the form validator. Only the calculation lock can stop it, and then the
		// warning is returned and nothing is removed.
		EsMensagens esMensagens = validarCalculoExecutado();
		if (!esMensagens.contemAvisoOuErro()) {
			new SrhPessoaPublicaBO(dao).excluirServidor(agentePolitico.getIdPessoaPublica());
			esMensagens.adicionarNovoSucessoExclusao();
		}
		agentePolitico.setEsMensagens(esMensagens);
		return agentePolitico;
	}

	private EsMensagens validarCalculoExecutado() {
		// The registration's description is passed so that the lock message names the agent
		// política screen.
		return new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(dao.getAuxSession())
				.validarComDescricaoDoCadastro(TipoPessoaPublicaType.AGENTE_POLITICO.getDescription());
	}

	public AgentePoliticoCadastroModelView carregarTela(SrhServidorModel srhServidorModel, AgentePoliticoCadastroModelView servidor) {
		ConfiguracaoAvancoSalarialBO configuracaoAvancoSalarialBO = new ConfiguracaoAvancoSalarialBO(dao);

		// A null view is replaced with an empty one, so callers can open a blank form.
		if (servidor == null) {
			servidor = new AgentePoliticoCadastroModelView();
		}

		// The post type and the two option lists are set in every path. A new form and a
		// re-displayed form both need them.
		servidor.setTpCargo(TpCargoType.AGENTE_POLITICO);
		servidor.setOpcoesCategoriaProfissionalSiope(TpCategoriaProfissionalSiopeType.getOpcoes());
		servidor.setOpcoesEsocialCategoriaTrabalhadorTabela1(montarOpcoesEsocialTabela1());

		SrhEsocialTabela1Model esocialTabela1Model = null;

		// No stored server means a new registration. The configuration lists keep any selections
		// already on the view, and the eSocial category is looked up by the id the view holds.
		if (srhServidorModel == null) {
			servidor.setConfiguracoesAvancoSalarialModelView(loadConfiguracaoAvancoSalarialModelView(configuracaoAvancoSalarialBO, servidor));
			servidor.setVinculosConfiguracaoLicencaPremioEmLoteModelView(carregarConfiguracaoLicencaPremioEmLoteModelView(servidor));
			if (servidor.getIdEsocialCategoriaTrabalhadorTabela1() != null) {
				esocialTabela1Model = dao.buscar(SrhEsocialTabela1Model.class, servidor.getIdEsocialCategoriaTrabalhadorTabela1());
			}
		} else {

			// The termination in effect now sets dataRescisao, and the level value and the salary
			// history are cut off by it. This runs before montarListHistoricoSalarial, which reads
			// the field through reajustesNiveis.
			SrhRescisaoModel rescisao = srhServidorModel.getRescisao(TreatDate.getAgoraTimestamp());
			if (rescisao != null) {
				dataRescisao = rescisao.getDtRescisao();
			}

			if (srhServidorModel.getServidorNivelSalarialCollection() != null) {
				servidor.setListHistoricoSalarial(montarListHistoricoSalarial(srhServidorModel.getServidorNivelSalarialCollection()));
			}

			if (srhServidorModel.getCargos() != null) {
				servidor.setListaHistoricoCargo(montarHistoricoCargo(srhServidorModel.getCargos()));
			}

			if (srhServidorModel.getLocaisExercicios() != null) {
				servidor.setListaHistoricoLotacao(montarHistoricoLotacao(srhServidorModel.getLocaisExercicios()));
			}

			// When the view carries warnings or errors, it is the form returned by a failed
			// gravar. The configurations, the eSocial category and the post's occupation number
			// are rebuilt from what the user entered, so the stored record does not overwrite that
			// input.
			if (servidor.getEsMensagens().contemAvisoOuErro()) {
				servidor.setConfiguracoesAvancoSalarialModelView(loadConfiguracaoAvancoSalarialModelView(configuracaoAvancoSalarialBO, servidor));
				servidor.setVinculosConfiguracaoLicencaPremioEmLoteModelView(carregarConfiguracaoLicencaPremioEmLoteModelView(servidor));
				if (servidor.getIdEsocialCategoriaTrabalhadorTabela1() != null) {
					esocialTabela1Model = dao.buscar(SrhEsocialTabela1Model.class, servidor.getIdEsocialCategoriaTrabalhadorTabela1());
				}

				if (servidor.getIdSrhCargo() != null) {
					SrhCargoModel cargoModel = dao.buscar(SrhCargoModel.class, servidor.getIdSrhCargo());
					// The CBO number is filled only when the post has an occupation, and otherwise
					// stays unchanged.
					if (cargoModel.getOcupacao() != null) {
						servidor.setCboCargo(cargoModel.getOcupacao().getNrOcupacao());
					}
				}

			} else {
				// This path is a normal load. The configuration lists come from the links stored
				// for this person, and the remaining fields are copied from the stored server.
				servidor.setConfiguracoesAvancoSalarialModelView(loadConfiguracaoAvancoSalarialPessoaPublica(srhServidorModel, configuracaoAvancoSalarialBO));
				servidor.setVinculosConfiguracaoLicencaPremioEmLoteModelView(carregarConficuracoesLicencaPremioEmLotePorPessoaPublica(srhServidorModel));

				servidor.setIdPessoaPublica(srhServidorModel.getIdPessoaPublica());
				servidor.setListaFormaPagamento(transformaParaModelView(srhServidorModel.getListaFormaPagamentoPessoaPublica()));
				if (srhServidorModel.getLocalExercicio() != null) {
					servidor.setCodLocal(srhServidorModel.getLocalExercicio().getLocal().getPk().getCodLocal());
					servidor.setIdLocalExercicio(srhServidorModel.getLocalExercicio().getIdLocalExercicio());
					servidor.setNomeUnidade(srhServidorModel.getLocalExercicio().getUnidade().getNome());
					servidor.setNomeLocal(srhServidorModel.getLocalExercicio().getLocal().getNome());
					servidor.setIdentificacaoUnidade(srhServidorModel.getLocalExercicio().getUnidade().getIdentificacaoUnidade());
				}

				servidor.setCodPessoa(srhServidorModel.getPessoaFisica().getCodPessoa());
				servidor.setNome(srhServidorModel.getPessoaFisica().getNome());
				servidor.setDtExercicio(srhServidorModel.getDtExercicio());
				servidor.setDtNomeacao(srhServidorModel.getDtNomeacao());

				servidor.setMatricula(srhServidorModel.getMatricula());
				servidor.setNrFicha(srhServidorModel.getNrFicha());
				servidor.setVlRemuneracaoEfetivo(srhServidorModel.getVlRemuneracaoEfetivo());

				servidor.setTpInvestidura(srhServidorModel.getTpInvestidura());

				if (srhServidorModel.getOcupacao() != null) {
					servidor.setDsOcupacao(srhServidorModel.getOcupacao().getDsOcupacao());
					servidor.setIdOcupacao(srhServidorModel.getOcupacao().getIdOcupacao());
					servidor.setNrOcupacao(srhServidorModel.getOcupacao().getNrOcupacao());
				}

				if (srhServidorModel.getCategoriaTrabSefip() != null) {
					servidor.setIdCategoriaTrabSefip(srhServidorModel.getCategoriaTrabSefip().getIdCategoriaTrabSefip());
					servidor.setNomeCatSefip(srhServidorModel.getCategoriaTrabSefip().getNome());
					servidor.setCodigoCatSefip(srhServidorModel.getCategoriaTrabSefip().getCodigo());
				}

				if (srhServidorModel.getNivelSalarial() != null) {
					servidor.setIdNivelSalarial(srhServidorModel.getNivelSalarial().getIdNivelSalarial());
					servidor.setNmTabelaNivelSalarial(srhServidorModel.getNivelSalarial().getTabela().getNmTabelaNivelSalarial());
					servidor.setNrNivelSalarial(srhServidorModel.getNivelSalarial().getNrNivelSalarial());
					servidor.setNrTabelaNivelSalarial(srhServidorModel.getNivelSalarial().getTabela().getNrTabelaNivelSalarial());
					// With no termination, the level's current value is shown. With one, the level
					// and value in force on the termination date are shown, and zero is shown when
					// no level applied on that date.
					if (dataRescisao == null) {
						servidor.setValorNivelSalarial(srhServidorModel.getNivelSalarial().getValor());
					} else {
						SrhNivelSalarialModel ns = srhServidorModel.getNivelSalarial(dataRescisao);
						BigDecimal valor = BigDecimal.ZERO;
						if (ns != null) {
							valor = ns.getValor(dataRescisao);
						}
						servidor.setValorNivelSalarial(valor);
					}
				}

				if (srhServidorModel.getCargaHoraria() != null) {
					servidor.setIdCargaHoraria(srhServidorModel.getCargaHoraria().getIdCargaHoraria());
				}
				if (srhServidorModel.getOcorrencia() != null) {
					servidor.setIdOcorrenciaSefip(srhServidorModel.getOcorrencia().getIdOcorrenciaSefip());
				}
				if (srhServidorModel.getPrevidencia() != null) {
					servidor.setIdPrevidencia(srhServidorModel.getPrevidencia().getIdPrevidencia());
				}

				if (srhServidorModel.getCargo() != null) {
					servidor.setIdSrhCargo(srhServidorModel.getCargo().getIdSrhCargo());
				}

				if (srhServidorModel.getGrupoPessoaPublicaModel() != null) {
					servidor.setIdGrupoPessoaPublica(srhServidorModel.getGrupoPessoaPublicaModel().getIdGrupoPessoaPublica());
				}

				// Ordena os dias de trabalho
				if (srhServidorModel.getJornadasTrabalho() != null) {
					// The work days are ordered by the numeric value of the weekday type, so the
					// screen lists them in week order.
					servidor.setJornadasTrabalho(Ordenador.ordenarAsc(srhServidorModel.getJornadasTrabalho(), "tpDiaSemana.value"));
				}

				servidor.setTpAtivoSiap(srhServidorModel.getTpAtivoSiap());
				servidor.setTpVinculoSiap(srhServidorModel.getTpVinculoSiap());
				servidor.setTpIngressoSiap(srhServidorModel.getTpIngressoSiap());

				servidor.setNumeroProcessoAdmissao(srhServidorModel.getNumeroProcessoAdmissao());
				servidor.setExercicioProcessoAdmissao(srhServidorModel.getExercicioProcessoAdmissao());

				servidor.setPrevidenciaComplementar(srhServidorModel.getPrevidenciaComplementar());

				if (srhServidorModel.getListAcumulaPessoaPublicaNomeada() != null) {
					servidor.setListPessoaPublicaNomeada(obtetListPessoaPublicaNomeada(srhServidorModel.getListAcumulaPessoaPublicaNomeada()));
				}

				if (!srhServidorModel.getPessoasPlanoSaudeVigenciasOrdenadasComoLista().isEmpty()) {
					List<PlanoDeSaudeVigenciaModelView> planosSaudeVigencias = new ArrayList<>();
					for (SrhPessoaPlanoSaudeVigenciaModel pvModel : srhServidorModel.getPessoasPlanoSaudeVigenciasOrdenadasComoLista()) {
						planosSaudeVigencias.add(new PlanoDeSaudeVigenciaModelView(pvModel));
					}
					servidor.setPlanosSaudeVigencias(planosSaudeVigencias);
				}

				servidor.setTpSegmentoAtuacaoSiope(srhServidorModel.getTpSegmentoAtuacaoSiope());

				// Supervisors can only be looked up for a stored person, filtered by the session's
				// entity. When several come back, only the first one is shown.
				if (srhServidorModel.getIdPessoaPublica() != null) {
					List<SrhSupervisorPessoaPublicaModel> supervisores = new SupervisorPessoaPublicaBO(dao).getSupervisorPorPessoaPublica(srhServidorModel.getIdPessoaPublica(), dao.getAuxSession().getCodEntidade());
					if (supervisores.size() > 0) {
						SrhPessoaPublicaModel pp = supervisores.get(0).getSupervisor();
						servidor.setIdPessoaPublicaSupervisor(pp.getIdPessoaPublica());
						servidor.setMatriculaSupervisor(pp.getMatricula());
						servidor.setNomeSupervisor(pp.getNome());
					}
				}

				if (srhServidorModel.getCargaHoraria() != null) {
					// This builds a label from both workloads. For example, a monthly load of 200
					// and a weekly load of 40 give "Mensal: 200 - Semanal: 40".
					servidor.setDescricaoCargaHoraria("Mensal: " + srhServidorModel.getCargaHoraria().getNrCargaMensal() + " - Semanal: " + srhServidorModel.getCargaHoraria().getNrCargaSemanal());
				}

				if (srhServidorModel.getCargo() != null) {
					servidor.setIdSrhCargo(srhServidorModel.getCargo().getIdSrhCargo());
					servidor.setNrCargo(srhServidorModel.getCargo().getNrCargo());
					servidor.setNmCargo(srhServidorModel.getCargo().getNmCargo());
				}

				// The workplaces are read again by person id through a separate connection, rather
				// than taken from the server model.
				servidor.setListLocalTrabalho(carregarListaLocalTrabalhoPessoaPublica(servidor.getIdPessoaPublica()));
				servidor.setOpcoesEscalaTrabalho(montarOpcoesEscalaTrabalho());
				if (srhServidorModel.getEscalaTrabalho() != null) {
					servidor.setIdEscalaTrabalho(srhServidorModel.getEscalaTrabalho().getIdEscalaTrabalho());
				}
				servidor.setOpcoesTipoInvestidura(montarOpcoesTpInvestidura());
				servidor.setAnotacao(srhServidorModel.getAnotacao());
				servidor.setCategoriaProfissionalSiope(srhServidorModel.getCategoriaProfissionalSiope());
				servidor.setEhProfessorHabilitadoNivelMedioOuSuperior(srhServidorModel.getEhProfessorHabilitadoNivelMedioOuSuperior());
				servidor.setEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado(srhServidorModel.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado());
				servidor.setEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim(srhServidorModel.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim());
				servidor.setEhProfissionalComNotorioSaber(srhServidorModel.getEhProfissionalComNotorioSaber());
				servidor.setEhProfissionalGraduadosComPedagogica(srhServidorModel.getEhProfissionalGraduadosComPedagogica());
				servidor.setEhPrestacaoServicosPsicologia(srhServidorModel.getEhPrestacaoServicosPsicologia());
				servidor.setEhPrestacaoServicoSocial(srhServidorModel.getEhPrestacaoServicoSocial());

				// The category is set here only when the stored record has one. The id and code
				// are copied further below, after both branches.
				if (srhServidorModel.getCategoriaTrabalhadorTabela1() != null) {
					esocialTabela1Model = srhServidorModel.getCategoriaTrabalhadorTabela1();
				}
				servidor.setPossuiVinculOutraEntidade(srhServidorModel.getPossuiVinculOutraEntidade());
				servidor.setTpEsocialRegimeTrabalhista(srhServidorModel.getTpEsocialRegimeTrabalhista());
				servidor.setTpEsocialContratoTrabalho(srhServidorModel.getTpEsocialContratoTrabalho());
				servidor.setEhSiopeOutrosLdb(srhServidorModel.getEhSiopeOutrosLdb());
				servidor.setEhSiopeOutrosLeiTrezeNoveTres(srhServidorModel.getEhSiopeOutrosLeiTrezeNoveTres());
				servidor.setTpEsocialRegimeJornada(srhServidorModel.getTpEsocialRegimeJornada());
				servidor.setDadosCessao(new DadosCessaoPessoaPublicaModelView(srhServidorModel.getDadosCessao()));

				if (srhServidorModel.getSindicato() != null) {
					servidor.setIdSindicato(srhServidorModel.getSindicato().getIdSindicato());
					servidor.setNomeSindicato(srhServidorModel.getSindicato().getPessoaJuridica().getNome());
					servidor.setCnpjSindicato(srhServidorModel.getSindicato().getPessoaJuridica().getCnpj());
				}

				servidor.setMatriculaEsocial(srhServidorModel.getMatriculaEsocial());
				servidor.setTipoCalculoImpostoRenda(srhServidorModel.getTipoCalculoImpostoRenda());
			}
		}
		// This is shared by all three paths. When no category was found, the view keeps whatever
		// id it already had.
		if (esocialTabela1Model != null) {
			servidor.setIdEsocialCategoriaTrabalhadorTabela1(esocialTabela1Model.getIdEsocialTbl1());
			servidor.setCodCategoriaTrabalhador(esocialTabela1Model.getCodigo());
		}
		// The income tax table in force supplies the simplified deduction percentage, and a null
		// percentage falls back to 25 in the formatter.
		SrhImpostoRendaPfModel tabelaIRRF = new IrrfPfBO(dao.getAuxSession()).buscarSrhImpostoRendaPfVigente(new Conexao(dao.getEntityManager(), dao.getAuxSession()));
		servidor.setPercentualImpostoRendaSimplificado(obterPercentualImpostoRendaSimplificado(tabelaIRRF.getPercentual()));

		// Alternative pay items marked not to be calculated exist only for a stored person, so a
		// new registration gets none.
		if (srhServidorModel != null && srhServidorModel.getIdPessoaPublica() != null) {
			servidor.setListVerbaAlternativa(new VerbaAlternativaNaoCalcularCadastroPessoaPublicaBO().processar(new Conexao(dao.getEntityManager(), dao.getAuxSession()), srhServidorModel.getIdPessoaPublica()));
		}

		servidor.setEhEsMaster(dao.getAuxSession().getIsEsMaster());

		return servidor;
	}

	/**
	 * Wraps each accumulation record in a view entry, in the list's own order.
	 */
	private List<PessoaPublicaNomeadaModelView> obtetListPessoaPublicaNomeada(List<SrhAcumulaPessoaPublicaNomeadaModel> listAcumulaPessoaPublicaNomeada) {
		List<PessoaPublicaNomeadaModelView> lista = new ArrayList<>();
		for (SrhAcumulaPessoaPublicaNomeadaModel acumulaPessoa : listAcumulaPessoaPublicaNomeada) {
			lista.add(new PessoaPublicaNomeadaModelView(acumulaPessoa));
		}
		return lista;
	}

	/**
	 * Sorts the level history ascending by change date, with creation date as the tiebreak. Each
	 * entry ends where the next one begins, and the last entry ends at the current time. For
	 * example, entries dated March, June and September get end dates of June, September and now.
	 */
	private List<HistoricoSalarialModelView> montarListHistoricoSalarial(Set<SrhServidorNivelSalarialModel> servidorNivelSalarialCollection) {
		List<SrhServidorNivelSalarialModel> servidorNivelSalarialList = Ordenador.ordenarAsc(servidorNivelSalarialCollection, "dtAlteracao", "dataCriacao");
		List<HistoricoSalarialModelView> lista = new ArrayList<>();

		int cont = 0;

		for (SrhServidorNivelSalarialModel historicoNivel : servidorNivelSalarialList) {

			Date mudancaNivel = new Date();
			// The counter is raised before the check, so it already points at the next element
			// when used as an index.
			cont++;
			if (cont < servidorNivelSalarialList.size()) {
				SrhServidorNivelSalarialModel proximoHistoricoNivel = servidorNivelSalarialList.get(cont);
				mudancaNivel = proximoHistoricoNivel.getDtAlteracao();
			}

			HistoricoSalarialModelView mv = new HistoricoSalarialModelView(historicoNivel);
			mv.setListaReajustesNiveis(reajustesNiveis(historicoNivel, mudancaNivel));

			// The row shows the value of the last adjustment kept. When reajustesNiveis returned
			// null or an empty list, the row keeps the value its constructor set.
			if (mv.getListaReajustesNiveis() != null && !mv.getListaReajustesNiveis().isEmpty()) {
				mv.setValor(mv.getListaReajustesNiveis().get(mv.getListaReajustesNiveis().size() - 1).getValor());
			}

			lista.add(mv);
		}

		return lista;

	}

	/**
	 * Returns the level's value records from the one in force at this entry's change date onward.
	 * Only records dated before the entry's end date are kept, and also before the termination
	 * date when there is one.
	 */
	private List<HistoricoSalarialReajustesNiveisModelView> reajustesNiveis(SrhServidorNivelSalarialModel servidorNivelSal, Date mudancaNivel) {

		Integer idNivelSalarialValorAtual = servidorNivelSal.getNivelSalarial().getIdNivelSalarialValor(servidorNivelSal.getDtAlteracao());

		// A null id means no value was in force at the change date. The null return leaves the
		// caller's row value untouched.
		if (idNivelSalarialValorAtual == null) {
			return null;
		} else {
			List<HistoricoSalarialReajustesNiveisModelView> listaReajustesNiveis = new ArrayList<>();
			boolean nivelIgual = false;
			for (SrhNivelSalarialValorModel reajuste : servidorNivelSal.getNivelSalarial().getValores()) {
				// Once the current value record is reached in the iteration, the flag stays true.
				// Records that come before it in the iteration order are skipped, whatever their
				// dates.
				if (!nivelIgual) {
					nivelIgual = idNivelSalarialValorAtual.equals(reajuste.getIdNivelSalarialValor());
				}
				// Both date tests are strict. A record dated exactly on the next change or on the
				// termination is left out.
				if (nivelIgual && reajuste.getDataDeAlteracao().before(mudancaNivel) && (dataRescisao == null || reajuste.getDataDeAlteracao().before(dataRescisao))) {
					listaReajustesNiveis.add(new HistoricoSalarialReajustesNiveisModelView(reajuste));
				}
			}
			return listaReajustesNiveis;
		}

	}

	/**
	 * Converte a lista de formas de pagamento da Pessoa Pública em model views
	 * 
	 * @param listaFormaPagamentoPessoaPublica
	 */
	private List<PessoaPublicaFormaPagamentoModelView> transformaParaModelView(List<SrhFormaPagPessoaPublicaModel> listaFormaPagamentoPessoaPublica) {
		// A null source gives an empty list, never null.
		List<PessoaPublicaFormaPagamentoModelView> lista = new ArrayList<>();
		if (listaFormaPagamentoPessoaPublica != null) {
			for (SrhFormaPagPessoaPublicaModel fp : listaFormaPagamentoPessoaPublica) {
				lista.add(new PessoaPublicaFormaPagamentoModelView(fp));
			}
		}
		return lista;
	}

	/**
	 * Lists the workplace history newest first by modification date.
	 */
	private List<HistoricoLotacaoModelView> montarHistoricoLotacao(List<SrhPessoaPublicaLocalExercicioModel> locaisExercicios) {
		List<HistoricoLotacaoModelView> historico = new ArrayList<>();
		for (SrhPessoaPublicaLocalExercicioModel le : locaisExercicios) {
			historico.add(new HistoricoLotacaoModelView(le));
		}
		return Ordenador.ordenarDesc(historico, "dtModificacao");
	}

	/**
	 * Lists the post history newest first by change date.
	 */
	private List<HistoricoCargoModelView> montarHistoricoCargo(List<SrhPessoaPublicaCargoModel> cargos) {
		List<HistoricoCargoModelView> historico = new ArrayList<>();
		for (SrhPessoaPublicaCargoModel ppc : cargos) {
			historico.add(new HistoricoCargoModelView(ppc));
		}
		return Ordenador.ordenarDesc(historico, "dtAlteracaoCargo");
	}

	/**
	 * Gives two investiture options, elected and appointed. The value is the enum name and the
	 * label is its description.
	 */
	private List<OpcaoParaSelect> montarOpcoesTpInvestidura() {
		List<OpcaoParaSelect> opcoes = new ArrayList<>();
		opcoes.add(new OpcaoParaSelect(TpInvestiduraType.ELEITO.name(), TpInvestiduraType.ELEITO.getDescription()));
		opcoes.add(new OpcaoParaSelect(TpInvestiduraType.NOMEADO.name(), TpInvestiduraType.NOMEADO.getDescription()));
		return opcoes;
	}

	private List<OpcaoParaSelect> montarOpcoesEscalaTrabalho() {
		// The connection is closed by try-with-resources once all work schedules have been copied
		// into options.
		try (Conexao conexao = new Conexao(dao.getAuxSession())) {
			List<OpcaoParaSelect> opcoes = new ArrayList<>();
			for (SrhEscalaTrabalhoModel et : conexao.listar(SrhEscalaTrabalhoModel.class)) {
				OpcaoParaSelect op = new OpcaoParaSelect(et.getIdEscalaTrabalho(), et.getDescricao());
				opcoes.add(op);
			}
			return opcoes;
		}
	}

	/**
	 * Loads the person's workplaces through the local workplace business object on a short-lived
	 * connection. Each workplace is wrapped in a view entry.
	 */
	private List<LocalTrabalhoModelView> carregarListaLocalTrabalhoPessoaPublica(Integer idPessoaPublica) {
		try (Conexao conexao = new Conexao(dao.getAuxSession())) {
			List<SrhPessoaPublicaLocalTrabalhoModel> list = new PessoaPublicaLocalTrabalhoBO(conexao, dao.getAuxSession()).listar(idPessoaPublica);
			List<LocalTrabalhoModelView> locaisTrabalho = new ArrayList<>();
			for (SrhPessoaPublicaLocalTrabalhoModel pplt : list) {
				locaisTrabalho.add(new LocalTrabalhoModelView(pplt));
			}

			return locaisTrabalho;
		}
	}

	/**
	 * Lists every salary advance configuration. The selected and frozen-by-law flags are copied
	 * from view entries that have the same configuration id, and configurations not in the view
	 * stay unmarked.
	 */
	public List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> loadConfiguracaoAvancoSalarialModelView(ConfiguracaoAvancoSalarialBO configuracaoAvancoSalarialBO, AgentePoliticoCadastroModelView servidor) {
		List<SrhConfiguracaoAvancoSalarialModel> listSrhConfiguracaoAvancoSalarialModel = configuracaoAvancoSalarialBO.listarTodas();
		List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> listConfiguracaoAvancoSalarialModelView = new ArrayList<>();

		for (SrhConfiguracaoAvancoSalarialModel registro : listSrhConfiguracaoAvancoSalarialModel) {
			ConfiguracaoAvancoSalarialPessoaPublicaModelView novo = new ConfiguracaoAvancoSalarialPessoaPublicaModelView(registro, false, false);
			if (servidor.getConfiguracoesAvancoSalarialModelView() != null) {
				for (ConfiguracaoAvancoSalarialPessoaPublicaModelView casppMV : servidor.getConfiguracoesAvancoSalarialModelView()) {
					// Selection comes from an entry with the same id being present in the view
					// list. The view entry's own selected flag is not consulted.
					novo.setSelecionado(isConfigAvancoSalarialModelViewSelecionado(servidor.getConfiguracoesAvancoSalarialModelView(), novo));
					novo.setAjusteLeiCongelamento(isAjusteLeiCongelamentoAvancoSalarialModelView(servidor.getConfiguracoesAvancoSalarialModelView(), novo));
				}
			}
			listConfiguracaoAvancoSalarialModelView.add(novo);
		}
		return listConfiguracaoAvancoSalarialModelView;
	}

	/**
	 * Same idea as the salary advance list: all batch premium leave configurations, keeping the
	 * selected and frozen-by-law flags of any with a matching id in the view.
	 */
	private List<VinculoConfiguracaoLicencaPremioEmLoteModelView> carregarConfiguracaoLicencaPremioEmLoteModelView(AgentePoliticoCadastroModelView servidor) {
		// The business object shares this connection, so everything it lists must be used before
		// the block closes the connection.
		try (Conexao conexao = new Conexao(dao.getAuxSession())) {
			ConfiguracaoLicencaPremioEmLoteBO bo = new ConfiguracaoLicencaPremioEmLoteBO(conexao, dao.getAuxSession());
			List<SrhConfiguracaoLicencaPremioEmLoteModel> listSrhConfiguracaoLicencaPremioEmLoteModel = bo.listar(null);
			List<VinculoConfiguracaoLicencaPremioEmLoteModelView> listConfiguracaoLicencaPremioModelView = new ArrayList<>();

			for (SrhConfiguracaoLicencaPremioEmLoteModel registro : listSrhConfiguracaoLicencaPremioEmLoteModel) {
				VinculoConfiguracaoLicencaPremioEmLoteModelView novo = new VinculoConfiguracaoLicencaPremioEmLoteModelView(registro, false, false);
				if (servidor.getVinculosConfiguracaoLicencaPremioEmLoteModelView() != null) {
					for (VinculoConfiguracaoLicencaPremioEmLoteModelView vclplMV : servidor.getVinculosConfiguracaoLicencaPremioEmLoteModelView()) {
						// When the view holds several entries with the same id, the last one wins
						// for both flags.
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
	 * Lists every salary advance configuration. One is marked selected when the person has a
	 * stored link to it, and the frozen-by-law flag is taken from that link.
	 */
	private List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> loadConfiguracaoAvancoSalarialPessoaPublica(SrhServidorModel srhServidorModel, ConfiguracaoAvancoSalarialBO configuracaoAvancoSalarialBO) {
		List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> result = new ArrayList<>();
		// The person's links are fetched once and searched again for each configuration. The cost
		// grows with the number of configurations times the number of links.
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
	 * Returns true on the first link whose configuration id matches.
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
	 * Returns the frozen-by-law flag of the first matching link, or false when the person is not
	 * linked to that configuration.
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
	 * Does the same as the salary advance version for batch premium leave configurations. Any
	 * match marks the configuration selected, and when several links match, the last one sets the
	 * frozen-by-law flag.
	 */
	private List<VinculoConfiguracaoLicencaPremioEmLoteModelView> carregarConficuracoesLicencaPremioEmLotePorPessoaPublica(SrhServidorModel srhServidorModel) {
		List<VinculoConfiguracaoLicencaPremioEmLoteModelView> result = new ArrayList<>();
		SrhPessoaPublicaBO servidorBO = new SrhPessoaPublicaBO(dao);
		List<SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel> listPessoaPublicaConfiguracaoLicencaPremioEmLote = servidorBO.listarConfiguracaoLicencaPremioEmLoteVinculadosPessoaPublica(srhServidorModel.getIdPessoaPublica());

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
	 * Builds eSocial category options sorted by code, each labelled with its code and description.
	 * For example, code 101 with description X gives "101 - X".
	 */
	private List<OpcaoParaSelect> montarOpcoesEsocialTabela1() {
		List<OpcaoParaSelect> opcoes = new ArrayList<>();
		for (SrhEsocialTabela1Model registro : Ordenador.ordenarAsc(dao.listar(SrhEsocialTabela1Model.class), "codigo")) {
			opcoes.add(new OpcaoParaSelect(registro.getIdEsocialTbl1(), registro.getCodigo() + " - " + registro.getDescricao()));
		}
		return opcoes;
	}

	/**
	 * Returns the flag of the first view entry with the same configuration id, or false when none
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
	 * Matching is by configuration id only, and the first match returns true.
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
	 * Formats the percentage with the default currency format, then removes "R$ " and a trailing
	 * ",00". For example, R$ 25,00 becomes "25", while "27,50" keeps its decimals.
	 */
	private String obterPercentualImpostoRendaSimplificado(BigDecimal valor) {
		if (valor == null) {
			valor = new BigDecimal("25.00");
		}

		NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
		return numberFormat.format(valor.doubleValue()).replace("R$ ", "").replace(",00", "");
	}
}
