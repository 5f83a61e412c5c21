/*
 * Checks a form for a permanent ("efetivo") public-servant record and gathers every problem into
 * one EsMensagens result, without stopping at the first error. The public entry point runs the
 * shared public-person checks first. It then checks required fields and hands off to helper
 * validators for working hours, health plans, trust positions and secondment data. Private methods
 * cover the COVID-19 pandemic periods, three kinds of complementary-pension requests, the Siope
 * category and length-of-service bonus entries. Those methods share the DAO and its auxiliary
 * session, and most of the pension checks also open a short-lived Conexao from that session.
 */
package es.solbetra.controlador.cadastro.pessoapublica.efetivo;

import es.base.TpActionType;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNumber;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.business.previdencia.PrevidenciaBO;
import es.solbetra.business.previdencia.PrevidenciaVigenciaBO;
import es.solbetra.controlador.cadastro.pessoapublica.CadastroPessoaPublicaValidador;
import es.solbetra.controlador.cadastro.pessoapublica.JornadaTrabalhoValidador;
import es.solbetra.controlador.cadastro.pessoapublica.PeriodoAtuacaoPandemiaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPlanoSaudeVigenciaValidador;
import es.solbetra.controlador.cadastro.pessoapublica.SolicitacaoRPCMagModelView;
import es.solbetra.controlador.cadastro.pessoapublica.SolicitacaoRPCModelView;
import es.solbetra.controlador.cadastro.pessoapublica.SolicitacaoRpcGenericaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.ValidarDadosCessaoPessoaPublica;
import es.solbetra.controlador.cadastro.util.CboValidador;
import es.solbetra.controlador.tabelas.tipoadicionaltemposervico.bo.AdicionalTempoServicoBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.SrhPrevidenciaFaixaModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorAtsModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoParticipanteModel;
import es.solbetra.model.rpcmag.SrhRegimePrevidenciaComplementarMagModel;
import es.solbetra.servicos.competencia.SrhBuscarCompetenciaServico;
import es.solbetra.servicos.parametros.SrhBuscarParametroServico;
import es.solbetra.servicos.rpc.SrhBuscarSolicitacaoPrevidenciaComplementarServico;
import es.solbetra.servicos.rpc.mag.SrhBuscarRegimePrevidenciaComplementarMagServico;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpPessoaParticipanteRpcMag;
import es.solbetra.types.TpPessoaTipoCadastroRpcMag;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpRpcContribuicaoParticipanteType;
import es.solbetra.types.TpSegmentoAtuacaoSiopeType;
import es.solbetra.types.remessa.siope.TpCategoriaProfissionalSiopeType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Not thread-bound to one form: each call to validar builds fresh message objects, so one instance
 * can validate several forms that use the same DAO and parameters.
 */
public class CadastroEfetivoValidador {
	/**
	 * Used for entity lookups and as the source of the auxiliary session that supplies the entity
	 * code and the connections to the pension services.
	 */
	private DaoBase dao;
	/**
	 * System parameters are loaded once when the object is built and passed to
	 * CadastroPessoaPublicaValidador. The RPC request check reloads its parameters per entity
	 * instead of using this field.
	 */
	private SrhParametroModel parametroSistemaSRH;

	/**
	 * Reads the system parameters through the DAO right away, so the DAO must be ready to query
	 * when the object is built.
	 */
	public CadastroEfetivoValidador(DaoBase dao) {
		this.dao = dao;
		this.parametroSistemaSRH = new SrhParameterSystemBO(dao).carregarParametros();
	}

	/**
	 * Every check below runs whatever the earlier results were, and each one appends to the same
	 * message list. The caller therefore sees all problems at once, in the order the checks appear
	 * here.
	 */
	public EsMensagens validar(EfetivoCadastroModelView efetivoCadastroModelView) {
		EsMensagens esMensagens = new EsMensagens();
		// Stays null for a new record that has no id yet; the shared public-person validator
		// receives that null.
		SrhPessoaPublicaModel pp = null;
		if (efetivoCadastroModelView.getIdPessoaPublica() != null) {
			pp = dao.buscar(SrhPessoaPublicaModel.class, efetivoCadastroModelView.getIdPessoaPublica());
		}
		// One shared validator instance is used for both the general checks and the eSocial tab
		// check.
		CadastroPessoaPublicaValidador cadastroPessoaPublicaValidador = new CadastroPessoaPublicaValidador(dao,
				parametroSistemaSRH);
		esMensagens.adicionar(cadastroPessoaPublicaValidador.validar(efetivoCadastroModelView, pp, TipoPessoaPublicaType.EFETIVO));

		esMensagens.adicionar(cadastroPessoaPublicaValidador.validarAbaEsocialPreenchida(
				efetivoCadastroModelView.getIdEsocialCategoriaTrabalhadorTabela1(),
				efetivoCadastroModelView.getTpEsocialRegimeTrabalhista(),
				efetivoCadastroModelView.getTpEsocialContratoTrabalho(),
				efetivoCadastroModelView.getTpEsocialRegimeJornada(), efetivoCadastroModelView.getDtOpcaoFGTS()));

		// Each missing required field adds a "must not be null" error under the label shown to the
		// user, and validation carries on.
		if (efetivoCadastroModelView.getDtExercicio() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Data de exercício");
		}
		if (efetivoCadastroModelView.getDtNomeacao() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Data de nomeação");
		}
		// Only when a position is chosen can the required training of that position be compared
		// with the person's training.
		if (efetivoCadastroModelView.getIdSrhCargo() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Cargo");
		} else {
			esMensagens.adicionar(new SrhPessoaPublicaBO(dao).validarFormacaoCargoFormacaoPessoaFisica(
					efetivoCadastroModelView.getCodPessoa(), efetivoCadastroModelView.getIdSrhCargo()));
		}
		if (efetivoCadastroModelView.getIdCargaHoraria() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Carga Horária");
		}
		if (efetivoCadastroModelView.getIdNivelSalarial() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Nível Salarial");
		}
		// The occupation code is checked for content only once it is present; otherwise only the
		// not-null error is raised.
		if (efetivoCadastroModelView.getIdOcupacao() == null) {
			esMensagens.adicionarNovoErroNaoNulo("CBO");
		} else {
			esMensagens.adicionar(new CboValidador().validar(dao.getAuxSession(), efetivoCadastroModelView.getIdOcupacao()));
		}
		if (efetivoCadastroModelView.getCategoriaProfissionalSiope() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Categoria Profissional Siope");
		}
		// Accepts years from 1900 up to the current calendar year, inclusive. For example, 1899
		// and next year are rejected, while this year passes. A null year skips the check.
		if (efetivoCadastroModelView.getExercicioProcessoAdmissao() != null
				&& (efetivoCadastroModelView.getExercicioProcessoAdmissao() < 1900
				|| efetivoCadastroModelView.getExercicioProcessoAdmissao() > TreatDate.getYear(new Date()))) {
			esMensagens.adicionarNovoErro("TCE - Exercício Processo Admissão inválido (Válidos de 1900 a Ano corrente)");
		}

		if (efetivoCadastroModelView.getTpAdmissaoRais() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Tipo de admissão");
		}
		if (efetivoCadastroModelView.getTpVinculoRais() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Tipo de Vínculo");
		}
		esMensagens.adicionar(new JornadaTrabalhoValidador().validar(efetivoCadastroModelView.getJornadasTrabalho()));
		esMensagens.adicionar(new PessoaPlanoSaudeVigenciaValidador().validar(efetivoCadastroModelView.getPlanosSaudeVigencias()));
		// Two separate checks run on the same bonus list: one by bonus id and one by bonus code.
		// The code check also replaces each entry's bonus object with the one loaded from the
		// database.
		if (existeAdicionalTempoServicoDuplicado(efetivoCadastroModelView.getServidorAtsCollection())) {
			esMensagens.adicionarNovoErro("Adicional Tempo de Serviço - Registros duplicados");
		}
		if (existeCodigoAdicionalTempoServicoDuplicado(efetivoCadastroModelView.getServidorAtsCollection())) {
			esMensagens.adicionarNovoErro("Adicional Tempo de Serviço - Código duplicados");
		}
		// Blocks naming the person being registered as their own supervisor, comparing the
		// physical-person codes.
		if (pessoaSupervisorIgualPessoaPublicaCadastro(efetivoCadastroModelView.getCodPessoa(),
				efetivoCadastroModelView.getIdPessoaPublicaSupervisor())) {
			esMensagens.adicionarNovoErro("Pessoa supervisor não pode ser igual a pessoa cadastrada.");
		}
		// These sub-validations each return their own message block. The pension ones wrap their
		// block under a tab title when it holds errors.
		esMensagens.adicionar(new FuncaoCargoConfiancaValidador(dao).validar(efetivoCadastroModelView));
		esMensagens.adicionar(validaPeriodoAtuacaoPandemia(efetivoCadastroModelView));
		esMensagens.adicionar(validaSolicitacoesRPC(efetivoCadastroModelView));
		esMensagens.adicionar(validaSolicitacoesRPCMag(efetivoCadastroModelView));
		esMensagens.adicionar(validaSolicitacoesRpcGenerica(efetivoCadastroModelView));
		esMensagens.adicionar(validaSiope(efetivoCadastroModelView));
		esMensagens.adicionar(new ValidarDadosCessaoPessoaPublica(dao).validarEfetivo(efetivoCadastroModelView));
		return esMensagens;
	}

	/**
	 * Categories 0, 14, 15 and 16 skip validation entirely. For every other category, the user
	 * must choose a segment and tick at least one qualification flag. Both errors can appear
	 * together.
	 */
	private EsMensagens validaSiope(EfetivoCadastroModelView efetivoCadastroModelView) {
		EsMensagens esMensagens = new EsMensagens();

		// Matches by enum ordinal, so reordering the constants of TpCategoriaProfissionalSiopeType
		// would change which categories are exempt.
		if (ehCategoriaProfissionalSiopeEspecifica(efetivoCadastroModelView.getCategoriaProfissionalSiope(), 0, 14, 15, 16)) {
			//Categorias 0, 14, 15 e 16: nao valida
			return esMensagens;
		} else if (efetivoCadastroModelView.getTpSegmentoAtuacaoSiope() == null
				|| efetivoCadastroModelView.getTpSegmentoAtuacaoSiope().equals(TpSegmentoAtuacaoSiopeType.NAO_ENUMERADO)) {
			// The segment error does not end the method; the qualification flags below are still
			// checked.
			esMensagens.adicionarNovoErro("Para a categoria profissional cadastrada é obrigatório o campo seleção Segmento de Atuação.");
		}

		// A Boolean.TRUE in any single qualification flag is enough to pass. Null and false both
		// count as not ticked.
		if (efetivoCadastroModelView.getEhProfessorHabilitadoNivelMedioOuSuperior() != null
				&& efetivoCadastroModelView.getEhProfessorHabilitadoNivelMedioOuSuperior()
				.equals(Boolean.TRUE)) {
			return esMensagens;
		} else if (efetivoCadastroModelView.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado() != null
				&& efetivoCadastroModelView.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado().equals(Boolean.TRUE)) {
			return esMensagens;
		} else if (efetivoCadastroModelView.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim() != null
				&& efetivoCadastroModelView.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim().equals(Boolean.TRUE)) {
			return esMensagens;
		} else if (efetivoCadastroModelView.getEhProfissionalComNotorioSaber() != null
				&& efetivoCadastroModelView.getEhProfissionalComNotorioSaber().equals(Boolean.TRUE)) {
			return esMensagens;
		} else if (efetivoCadastroModelView.getEhProfissionalGraduadosComPedagogica() != null
				&& efetivoCadastroModelView.getEhProfissionalGraduadosComPedagogica().equals(Boolean.TRUE)) {
			return esMensagens;
		} else if (efetivoCadastroModelView.getEhPrestacaoServicosPsicologia() != null
				&& efetivoCadastroModelView.getEhPrestacaoServicosPsicologia().equals(Boolean.TRUE)) {
			return esMensagens;
		} else if (efetivoCadastroModelView.getEhPrestacaoServicoSocial() != null
				&& efetivoCadastroModelView.getEhPrestacaoServicoSocial().equals(Boolean.TRUE)) {
			return esMensagens;
		} else if (efetivoCadastroModelView.getEhSiopeOutrosLdb() != null
				&& efetivoCadastroModelView.getEhSiopeOutrosLdb().equals(Boolean.TRUE)) {
			return esMensagens;
		} else if (efetivoCadastroModelView.getEhSiopeOutrosLeiTrezeNoveTres() != null
				&& efetivoCadastroModelView.getEhSiopeOutrosLeiTrezeNoveTres().equals(Boolean.TRUE)) {
			return esMensagens;
		} else {
			// Reached only when none of the nine qualification flags is TRUE.
			esMensagens.adicionarNovoErro("Para a categoria profissional cadastrada é obrigatório a seleção de ao menos uma Qualificação Profissional.");
		}
		return esMensagens;
	}

	/**
	 * Returns true when the enum's position is among the given integers. A null category matches
	 * nothing, so it does not count as exempt.
	 */
	private boolean ehCategoriaProfissionalSiopeEspecifica(TpCategoriaProfissionalSiopeType tipo, Integer... listTipo) {
		if (tipo == null) {
			return false;
		}
		for (Integer tp : listTipo) {
			// Compares the int ordinal with the boxed Integer by unboxing, so the integer values
			// are compared.
			if (tipo.ordinal() == tp) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks each pandemic period that is not marked for deletion. A period needs a start date,
	 * its start must not be after its end, and at most one period may have an open end. It must
	 * also not overlap any later period in the list. Any messages are then placed under a tab
	 * title.
	 */
	private EsMensagens validaPeriodoAtuacaoPandemia(EfetivoCadastroModelView efetivoCadastroModelView) {
		EsMensagens esMensagens = new EsMensagens();
		int contadorPeriodo = 0;
		boolean possuiPeriodoEmAberto = false;
		// The period counter counts every entry, deleted ones included, so the message numbers
		// match the positions in the list.
		for (PeriodoAtuacaoPandemiaModelView periodo : efetivoCadastroModelView.getListPeriodoAtuacaoPandemia()) {
			contadorPeriodo++;
			// Entries marked DELETE are skipped here, and they are also skipped as comparison
			// targets below.
			if (TpActionType.DELETE.equals(periodo.getTpAction())) {
				continue;
			}
			if (periodo.getDataInicio() == null) {
				esMensagens.adicionarNovoErroNaoNulo("    - Período " + contadorPeriodo + " data início atuação pandemia");
			} else {
				Date dtInicio = periodo.getDataInicio();
				Date dtFinal = null;
				// An open-ended period takes its own start date as its end for the validity check.
				// For example, a start with no end becomes a one-day period.
				if (periodo.getDataFim() == null) {
					if (possuiPeriodoEmAberto) {
						esMensagens = new EsMensagens().adicionarNovoErro("    - Só pode existir somente 1 período com data fim em aberto.");
						break;
					}
					possuiPeriodoEmAberto = true;
					// The first open period sets the flag. A second open period hits the branch
					// above and ends the loop with only that message.
					dtFinal = dtInicio;
				} else {
					dtFinal = periodo.getDataFim();
				}
				// Uses Periodo's validity check, which the message ties to "start not greater than
				// end".
				Periodo p = new Periodo(dtInicio, dtFinal);
				if (!p.ehPeriodoValido()) {
					esMensagens.adicionarNovoErroNaoNulo("    - Período " + contadorPeriodo + " data início não pode ser maior que data fim");
				}
				int contadorPeriodosValidos = 1;
				// Compares only with the entries after this one. The counter was already
				// incremented, so index contadorPeriodo is the next item, and each pair is
				// compared once.
				for (int i = contadorPeriodo; i < efetivoCadastroModelView.getListPeriodoAtuacaoPandemia().size(); i++) {
					PeriodoAtuacaoPandemiaModelView registroComparar = efetivoCadastroModelView.getListPeriodoAtuacaoPandemia().get(i);
					if (registroComparar.getTpAction().equals(TpActionType.DELETE)) {
						continue;
					}
					contadorPeriodosValidos++;
					// A later period with no end is treated as running until today for the overlap
					// test.
					Periodo comparar = new Periodo(registroComparar.getDataInicio(), registroComparar.getDataFim() == null ? new Date() : registroComparar.getDataFim());
					// The second number in the message counts from 1 plus the later non-deleted
					// entries reached so far.
					if (p.intersectaCom(comparar)) {
						esMensagens.adicionarNovoErro("    - Período " + contadorPeriodo + " intersecta com o período " + contadorPeriodosValidos + ".");
					}
				}
			}
		}
		// Adds the section title above the detail lines only when there is at least one message,
		// so an empty result stays empty.
		if (esMensagens.contemAvisoOuErro()) {
			EsMensagens titulo = new EsMensagens();
			titulo.adicionarNovoErro("(Aba Informações) - Período atuação pandemia COVID-19");
			titulo.adicionar(esMensagens);
			esMensagens = titulo;
		}
		return esMensagens;
	}

	/**
	 * Validates the RPC rate-change requests in two stages. First it checks each request's fields
	 * and that the dates increase strictly. Only if that passes does it check the waiting period,
	 * in months, before each new or changed request.
	 */
	private EsMensagens validaSolicitacoesRPC(EfetivoCadastroModelView efetivoCadastroModelView) {
		// The connection is used only by the competence and first-discount lookups in the
		// waiting-period stage. Try-with-resources closes it on every return path.
		try (Conexao conexao = new Conexao(dao.getAuxSession())) {
			EsMensagens esMensagens = new EsMensagens();
			// A null or empty list means there is nothing to check, so the result is an empty
			// message list with no parameter lookup.
			if (efetivoCadastroModelView.getListSolicitacoesRPC() == null || efetivoCadastroModelView.getListSolicitacoesRPC().isEmpty()) {
				return esMensagens;
			}
			// Parameters are loaded for the session's entity, not taken from the field loaded in
			// the constructor.
			SrhParametroModel parametrosSistema = new SrhBuscarParametroServico(dao)
					.carregarParametrosEntidade(dao.getAuxSession().getCodEntidade());
			Integer periodoSolicitacaoAlteracaoAliquotaRPC = parametrosSistema.getPeriodoSolicitacaoAlteracaoAliquotaRPC();
			// Without the waiting period configured no request can be judged, so this single error
			// is returned at once.
			if (periodoSolicitacaoAlteracaoAliquotaRPC == null) {
				esMensagens.adicionarNovoErro(
						"Não é possível inserir solicitações RPC devido falta prenchimento campo /n [Período p/ solicitação de alteração da alíquota do participante (meses)] parâmetros sistema.");
				return esMensagens;
			}
			int contadorSolicitacao = 0;
			Date dtAnterior = null;
			// The position counter includes deleted entries. Those are skipped, but they still use
			// up a number.
			for (SolicitacaoRPCModelView solicitacao : efetivoCadastroModelView.getListSolicitacoesRPC()) {
				contadorSolicitacao++;
				if (solicitacao.getTpAction().equals(TpActionType.DELETE)) {
					continue;
				}
				// Protocol number and reason treat null and the empty string the same way.
				if (solicitacao.getNumProtocolo() == null || solicitacao.getNumProtocolo().equals("")) {
					esMensagens.adicionarNovoErroNaoNulo("    - Solicitacao " + contadorSolicitacao + " Campo Núm. protocolo");
				}
				if (solicitacao.getData() == null) {
					esMensagens.adicionarNovoErroNaoNulo("    - Solicitacao " + contadorSolicitacao + " Campo data");
				} else {
					// Both dates are truncated to midnight, so a request dated today is accepted
					// and tomorrow is rejected.
					if (TreatDate.ajustaHoraParaZeroHoras(solicitacao.getData())
							.after(TreatDate.ajustaHoraParaZeroHoras(new Date()))) {
						esMensagens.adicionarNovoErro(
								"    - Solicitacao " + contadorSolicitacao + " Não é possível solicitações com data futura");
					} else {
						// Compares with the last accepted date among non-deleted requests.
						// Requests must be in strictly increasing day order: an earlier day gives
						// one message and the same day gives another.
						if (dtAnterior != null) {
							if (TreatDate
									.ajustaHoraParaZeroHoras(solicitacao.getData()).before(dtAnterior)) {
								esMensagens.adicionarNovoErro(
										"    - Solicitacao " + contadorSolicitacao + " data menor que solicitação anterior");
							} else if (TreatDate
									.ajustaHoraParaZeroHoras(solicitacao.getData())
									.equals(dtAnterior)) {
								esMensagens.adicionarNovoErro(
										"    - Solicitacao " + contadorSolicitacao + " data igual que solicitação anterior");
							}
						}
						// Only a non-future date becomes the new reference, so a future-dated
						// entry does not affect the next comparison.
						dtAnterior = TreatDate.ajustaHoraParaZeroHoras(solicitacao.getData());

					}
				}
				if (solicitacao.getValorAliquota() == null) {
					esMensagens.adicionarNovoErroNaoNulo("    - Solicitacao " + contadorSolicitacao + " Campo Alíquota");
				}
				if (solicitacao.getMotivo() == null || solicitacao.getMotivo().equals("")) {
					esMensagens.adicionarNovoErroNaoNulo("    - Solicitacao " + contadorSolicitacao + " Campo Motivo");
				}
			}

			// Field errors end the method here, wrapped under the tab title, so the waiting-period
			// stage only sees well-formed requests.
			if (esMensagens.contemAvisoOuErro()) {
				EsMensagens titulo = new EsMensagens();
				titulo.adicionarNovoErro("(Aba Informações) - Solicitações RPC");
				titulo.adicionar(esMensagens);
				esMensagens = titulo;
				return esMensagens;
			}
			// A waiting period of zero or less turns the waiting-period check off.
			if (periodoSolicitacaoAlteracaoAliquotaRPC > 0) {
				SrhCompetenciaModel competenciaAtual = new SrhBuscarCompetenciaServico(conexao)
						.buscarCompetenciaAtual(dao.getAuxSession().getCodEntidade());
				// The competence of the first complementary-pension discount marks when the
				// servant joined the RPC; it is null if no discount has happened yet.
				SrhCompetenciaModel competenciaPrimeiroRecolhimento = new SrhBuscarSolicitacaoPrevidenciaComplementarServico(
						conexao).getPrimeiroDescontoPrevidenciaComplementar(efetivoCadastroModelView.getIdPessoaPublica());
				// Holds the date of the most recent already-saved (IGNORE) request seen so far
				// while scanning the list in order.
				Calendar solicitacaoAnterior = null;
				for (SolicitacaoRPCModelView solicitacao : efetivoCadastroModelView.getListSolicitacoesRPC()) {
					if (solicitacao.getTpAction().equals(TpActionType.INSERT)
							|| solicitacao.getTpAction().equals(TpActionType.UPDATE)) {
						Calendar data = null;
						// The base date is the first-discount competence, unless an earlier saved
						// request exists, in which case that request's date replaces it.
						if (competenciaPrimeiroRecolhimento != null) {
							data = TreatDate.ajustaHoraParaZeroHoras(
									TreatDate.getDate(competenciaPrimeiroRecolhimento.getPrimeiroDia()));
						}
						if (solicitacaoAnterior != null) {
							data = solicitacaoAnterior;
						}
						// With neither a first discount nor a prior saved request, the servant has
						// not joined the RPC. One error is added and the scan stops.
						if (data == null) {
							esMensagens.adicionarNovoErro(
									"Não é possível inserir solicitações RPC, servidor não possui ingresso no RPC.('Ingresso só ocorre após primeiro desconto').");
							break;
						}
						// Adds the waiting period to the base date. For example, with a 6-month
						// period and a base in month M, requests are blocked until the current
						// competence starts in month M+6 or later.
						data.add(Calendar.MONTH, periodoSolicitacaoAlteracaoAliquotaRPC);
						// The waiting period is compared with the first day of the current
						// competence, not with today's date.
						if (data.after(TreatDate
								.ajustaHoraParaZeroHoras(TreatDate.getDate(competenciaAtual.getPrimeiroDia())))) {
							esMensagens
									.adicionarNovoErro("Solicitações RPC não pode ser inserida.(Carência de " + periodoSolicitacaoAlteracaoAliquotaRPC
											+ " mes(es) só vence em " + TreatDate.formatar(data.getTime()) + ")");
						}
					} else if (solicitacao.getTpAction().equals(TpActionType.IGNORE)) {
						// Saved requests are not checked themselves; they only move the base date
						// forward for the new or changed requests that follow.
						solicitacaoAnterior = TreatDate.ajustaHoraParaZeroHoras(TreatDate.getDate(solicitacao.getData()));
					}
				}
			}
			return esMensagens;
		}
	}

	/**
	 * Validates the generic complementary-pension enrolments, each labelled by its position in the
	 * list returned by solicitacoesRpcGenericaValidas. Some failures skip the rest of that entry's
	 * checks; others let the checks continue.
	 */
	private EsMensagens validaSolicitacoesRpcGenerica(EfetivoCadastroModelView efetivoCadastroModelView) {
		EsMensagens esMensagens = new EsMensagens();
		List<SolicitacaoRpcGenericaModelView> solicitacoes = efetivoCadastroModelView.solicitacoesRpcGenericaValidas();
		if (solicitacoes.isEmpty()) {
			return esMensagens;
		}
		// Tracks the plan ids already used on this record, so that a second enrolment in the same
		// plan is rejected.
		List<Integer> conveniosJaVinculados = new ArrayList<>();
		int contadorSolicitacao = 0;
		for (SolicitacaoRpcGenericaModelView solicitacao : solicitacoes) {
			contadorSolicitacao++;
			String identificacao = "    - RPC Prevcom " + contadorSolicitacao;
			// A missing plan id still lets the participant checks run. The plan-match check below
			// is guarded against that null.
			if (solicitacao.getIdRpcGenerico() == null) {
				esMensagens.adicionarNovoErroNaoNulo(identificacao + " Campo Plano de Previdência Complementar");
			} else if (conveniosJaVinculados.contains(solicitacao.getIdRpcGenerico())) {
				esMensagens.adicionarNovoErro(identificacao + " O mesmo plano de previdência complementar já foi vinculado a esta matrícula.");
			} else {
				conveniosJaVinculados.add(solicitacao.getIdRpcGenerico());
			}
			// Without a participant type, the contribution and validity-period checks cannot run,
			// so the method moves to the next enrolment.
			if (solicitacao.getIdRpcGenericoParticipante() == null) {
				esMensagens.adicionarNovoErroNaoNulo(identificacao + " Campo Tipo de Participante");
				continue;
			}
			// Loads the participant type by id. Its plan and contribution type drive the next
			// checks.
			SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante = (SrhRegimePrevidenciaComplementarGenericoParticipanteModel) dao.find(SrhRegimePrevidenciaComplementarGenericoParticipanteModel.class, solicitacao.getIdRpcGenericoParticipante());
			if (participante == null) {
				esMensagens.adicionarNovoErro(identificacao + " Tipo de participante não encontrado no plano selecionado.");
				continue;
			}
			// The participant type must belong to the chosen plan. On a mismatch the remaining
			// checks for this entry are skipped.
			if (solicitacao.getIdRpcGenerico() != null &&
					!solicitacao.getIdRpcGenerico().equals(participante.getRpcGenerico().getIdRpcGenerico())) {
				esMensagens.adicionarNovoErro(identificacao + " O tipo de participante escolhido não pertence ao plano selecionado.");
				continue;
			}
			if (solicitacao.getDtAdesao() == null) {
				esMensagens.adicionarNovoErroNaoNulo(identificacao + " Campo Data de Adesão");
			}
			// Only the individual contribution types (individual percentage or individual fixed
			// value) require the user to enter a value.
			boolean contribuicaoIndividual =
					TpRpcContribuicaoParticipanteType.PERCENTUAL_INDIVIDUAL.equals(participante.getTpContribuicao()) ||
					TpRpcContribuicaoParticipanteType.VALOR_FIXO_INDIVIDUAL.equals(participante.getTpContribuicao());
			if (contribuicaoIndividual && solicitacao.getVlContribuicao() == null) {
				esMensagens.adicionarNovoErroNaoNulo(identificacao + " Campo Valor / Alíquota");
			}
			// The competence lookup needs both year and month of the start of validity, so it is
			// skipped when these are not filled in.
			if (!solicitacao.vigenciaInformada()) {
				esMensagens.adicionarNovoErroNaoNulo(identificacao + " Campo Vigência (mês/ano)");
				continue;
			}
			// Each lookup opens and closes its own connection through buscarCompetencia.
			if (buscarCompetencia(solicitacao) == null) {
				esMensagens.adicionarNovoErro(identificacao + " Não existe competência cadastrada para a data de vigência informada.");
			}
		}
		return esMensagens;
	}

	/**
	 * Finds the entity's competence for the given validity year and month, or returns null when
	 * none exists. The connection is closed before the method returns.
	 */
	private SrhCompetenciaModel buscarCompetencia(SolicitacaoRpcGenericaModelView solicitacao) {
		try (Conexao conexao = new Conexao(dao.getAuxSession())) {
			return new SrhBuscarCompetenciaServico(conexao)
					.buscarCompetencia(dao.getAuxSession().getCodEntidade(), solicitacao.getNrAnoVigencia(), solicitacao.getNrMesVigencia());
		}
	}

	/**
	 * Validates the MAG complementary-pension request. A current MAG regime must exist, with at
	 * most one request and all its fields filled in. Only when those pass does it cross-check the
	 * request against the salary level, the regime's limits and the servant's pension scheme.
	 */
	private EsMensagens validaSolicitacoesRPCMag(EfetivoCadastroModelView efetivoCadastroModelView) {
		try (Conexao conexao = new Conexao(dao.getAuxSession())) {
			EsMensagens esMensagens = new EsMensagens();
			// solicitacoesRPCMagValidas is called again at each use in this method rather than
			// being stored in a variable.
			if (efetivoCadastroModelView.solicitacoesRPCMagValidas() == null || efetivoCadastroModelView.solicitacoesRPCMagValidas().isEmpty()) {
				return esMensagens;
			}
			SrhRegimePrevidenciaComplementarMagModel regimePrevidenciaComplementarMag = new SrhBuscarRegimePrevidenciaComplementarMagServico(
					conexao).buscarRegimePrevidenciaComplementarMagVigente(dao.getAuxSession().getCodEntidade());
			// With no current MAG regime, the loop and the cross-checks are skipped, because the
			// error below already makes the message list non-empty.
			if (regimePrevidenciaComplementarMag == null) {
				esMensagens.adicionarNovoErro(
						"Não é possível inserir solicitações RPC MAG, não existe regime de previdência complementar MAG vigente Cadastrado.");
			} else {
				// More than one request returns at once, and this message is not placed under the
				// tab title.
				if (efetivoCadastroModelView.solicitacoesRPCMagValidas().size() > 1) {
					esMensagens.adicionarNovoErro("Somente é permitido uma solicitação RPC MAG por servidor.");
					return esMensagens;
				}
				// With a single request, the date-order comparison inside this loop never has an
				// earlier date to compare against.
				int contadorSolicitacao = 0;
				Date dtAnterior = null;
				for (SolicitacaoRPCMagModelView solicitacao : efetivoCadastroModelView.solicitacoesRPCMagValidas()) {
					contadorSolicitacao++;
					if (solicitacao.getTipoCadastroRpcMag() == null) {
						esMensagens.adicionarNovoErroNaoNulo("    - Solicitacao " + contadorSolicitacao + " Campo Tipo Cadastro");
					}
					if (solicitacao.getTipoParticipanteRpcMag() == null) {
						esMensagens.adicionarNovoErroNaoNulo("    - Solicitacao " + contadorSolicitacao + " Campo Tipo Participante");
					}
					if (solicitacao.getDataInscricao() == null) {
						esMensagens.adicionarNovoErroNaoNulo("    - Solicitacao " + contadorSolicitacao + " Campo data Inscrição");
					} else {
						// Dates are truncated to midnight, so a sign-up dated today is accepted
						// and any later day is rejected.
						if (TreatDate.ajustaHoraParaZeroHoras(solicitacao.getDataInscricao())
								.after(TreatDate.ajustaHoraParaZeroHoras(new Date()))) {
							esMensagens.adicionarNovoErro(
									"    - Solicitacao " + contadorSolicitacao + " Não é possível solicitações com data futura");
						} else {
							if (dtAnterior != null) {
								if (TreatDate.ajustaHoraParaZeroHoras(solicitacao.getDataInscricao()).before(dtAnterior)) {
									esMensagens.adicionarNovoErro(
											"    - Solicitacao " + contadorSolicitacao + " data menor que solicitação anterior");
								} else if (TreatDate.ajustaHoraParaZeroHoras(solicitacao.getDataInscricao()).equals(dtAnterior)) {
									esMensagens.adicionarNovoErro(
											"    - Solicitacao " + contadorSolicitacao + " data igual que solicitação anterior");
								}
							}
							dtAnterior = TreatDate.ajustaHoraParaZeroHoras(solicitacao.getDataInscricao());

						}
					}
					if (solicitacao.getPercentualContribuicao() == null) {
						esMensagens.adicionarNovoErroNaoNulo(
								"    - Solicitacao " + contadorSolicitacao + " Campo Percentual de contribuição");
					}
				}
			}
			// The cross-checks run only on a request that passed every check above, which also
			// guarantees that the regime is not null here.
			if (!esMensagens.contemAvisoOuErro()) {
				if (efetivoCadastroModelView.getIdNivelSalarial() != null) {
					// The salary level is needed only for the automatic-enrolment minimum-salary
					// rule below.
					SrhNivelSalarialModel nivelSalarial = (SrhNivelSalarialModel) dao
							.find(SrhNivelSalarialModel.class, efetivoCadastroModelView.getIdNivelSalarial());

					// Gets the general pension scheme and its current validity period, then takes
					// the top bracket of that period as the salary threshold.
					SrhPrevidenciaModel previdenciaGeral = new PrevidenciaBO(dao.getAuxSession(), conexao).getPrevidenciaGeral();
					SrhPrevidenciaVigenciaModel previdenciaGeralVigente = new PrevidenciaVigenciaBO(conexao,
							dao.getAuxSession()).buscarPrevidenciaVigenciaVigentePorTipo(previdenciaGeral.getIdPrevidencia());

					// The top bracket value is the salary threshold used for automatic enrolment.
					SrhPrevidenciaFaixaModel previdenciaFaixa = previdenciaGeralVigente.obterMaiorFaixaPrevidencia();

					for (SolicitacaoRPCMagModelView solicitacao : efetivoCadastroModelView.solicitacoesRPCMagValidas()) {
						// Automatic enrolment as a sponsored participant is refused when all of
						// these hold: the servant started work after the regime's
						// automatic-enrolment start date, and the top bracket is higher than the
						// salary level. For example, a top bracket of 7000 and a salary of 6000
						// fails the check.
						if (solicitacao.getTipoPessoaCadastroRpcMag().equals(TpPessoaTipoCadastroRpcMag.ADESAO_AUTOMATICA)
								&& solicitacao.getTipoPessoaParticipanteRpcMag().equals(TpPessoaParticipanteRpcMag.PATROCINADO)
								&& efetivoCadastroModelView.getDtExercicio() != null
								&& TreatDate.ajustaHoraParaZeroHoras(efetivoCadastroModelView.getDtExercicio()).after(regimePrevidenciaComplementarMag.getDtInicioAdesaoAutomatica())
								&& previdenciaFaixa.getVlFaixaPrevidencia().compareTo(nivelSalarial.getValor()) > 0) {
							esMensagens.adicionarNovoErro(
									"Não é possível inserir solicitação RPC MAG, adesão automática só é permitida </br> para servidores com salário maior ou igual a "
											+ TreatNumber.getDoubleFormatBR(previdenciaFaixa.getVlFaixaPrevidencia().doubleValue()));

						}
						// A voluntary ("facultativo") participant may not contribute above the
						// regime's percentage limit. The limit is shown with two decimal places in
						// the message.
						if (solicitacao.getTipoPessoaParticipanteRpcMag().equals(TpPessoaParticipanteRpcMag.FACULTATIVO)
								&& solicitacao.getPercentualContribuicao().compareTo(regimePrevidenciaComplementarMag.getPercentualLimite()) > 0) {
							esMensagens.adicionarNovoErro(
									"Não é possível inserir solicitação RPC MAG, percentual de contribuição do participante facultativo </br>não pode ser maior que "
											+ TreatNumber.getDoubleFormatBR(regimePrevidenciaComplementarMag.getPercentualLimite().doubleValue(),
													"#,##0.00")
											+ "%");
						}
						// A servant linked to the RGPS scheme cannot also join the MAG plan. This
						// check runs only when a pension scheme is chosen on the form.
						if (efetivoCadastroModelView.getIdPrevidencia() != null) {
							SrhPrevidenciaModel previdencia = (SrhPrevidenciaModel) dao
									.find(SrhPrevidenciaModel.class, efetivoCadastroModelView.getIdPrevidencia());
							if (previdencia.getTpPrevidencia().equals(TpPrevidenciaType.RGPS)) {
								esMensagens
										.adicionarNovoErro(
												"Não é possível inserir solicitação RPC MAG, </br> servidor não pode ser vinculado ao RGPS e ao RPC MAG ao mesmo tempo.");
							}
						}
					}
				}
			}
			// Places the tab title above any error produced by the loop or cross-checks, so the
			// user sees which tab to fix.
			if (esMensagens.contemAvisoOuErro()) {
				EsMensagens titulo = new EsMensagens();
				titulo.adicionarNovoErro("(Aba RPC) - Solicitações RPCMag");
				titulo.adicionar(esMensagens);
				esMensagens = titulo;
				return esMensagens;
			}
			return esMensagens;
		}
	}

	/**
	 * Returns true when the chosen supervisor's physical person is the person being registered. No
	 * supervisor means false. codPessoa must not be null when a supervisor is given, because
	 * equals is called on it.
	 */
	private boolean pessoaSupervisorIgualPessoaPublicaCadastro(Integer codPessoa,
	                                                           Integer idPessoaPublicaSupervisor) {
		if (idPessoaPublicaSupervisor == null) {
			return false;
		}
		SrhPessoaPublicaModel pessoaPublicaModel = (SrhPessoaPublicaModel) dao.find(SrhPessoaPublicaModel.class, idPessoaPublicaSupervisor);
		// Compares the physical-person codes, since the supervisor is given as a public-person id.
		if (codPessoa.equals(pessoaPublicaModel.getPessoaFisica().getCodPessoa())) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if any entry is reported as a duplicate by id. A null collection has no
	 * duplicates.
	 */
	private boolean existeAdicionalTempoServicoDuplicado(Collection<SrhServidorAtsModel> servidorAtsCollection) {
		if (servidorAtsCollection == null) {
			return false;
		}
		for (SrhServidorAtsModel ats : servidorAtsCollection) {
			if (existeAdicionalTempoServicoDuplicadoNaLista(ats, servidorAtsCollection))
				return true;
		}
		return false;
	}

	/**
	 * A new (INSERT) bonus clashes when its id matches an already-saved entry (IGNORE).
	 * Separately, the method reports true whenever any two new entries share a bonus id, whichever
	 * ats was passed in.
	 */
	private Boolean existeAdicionalTempoServicoDuplicadoNaLista(SrhServidorAtsModel ats,
	                                                            Collection<SrhServidorAtsModel> servidorAtsCollection) {
		// Runs only for a new entry with a bonus id. Other actions, such as UPDATE or DELETE, are
		// never checked against the saved entries.
		if (TpActionType.INSERT.equals(ats.getTpAction()) && ats.getAdicionalTempoServico().getIdAdicionalTempoServico() != null) {
			for (SrhServidorAtsModel adicionalTempoServico : servidorAtsCollection) {
				if (TpActionType.IGNORE.equals(adicionalTempoServico.getTpAction())
						&& adicionalTempoServico.getAdicionalTempoServico().getIdAdicionalTempoServico() != null
						&& (ats.getAdicionalTempoServico().getIdAdicionalTempoServico().intValue() == adicionalTempoServico.getAdicionalTempoServico().getIdAdicionalTempoServico().intValue())) {
					return true;
				}
			}
		}
		// This scan does not depend on ats: it counts, for each new entry, how many new entries
		// share its bonus id.
		for (SrhServidorAtsModel atsUm : servidorAtsCollection) {
			// The count includes the entry itself, so a value above 1 means at least one other new
			// entry has the same id. For example, two new entries with bonus id 5 give a count of
			// 2.
			Integer quantidadeDeItensNovosIguais = 0;
			if (TpActionType.INSERT.equals(atsUm.getTpAction()) && atsUm.getAdicionalTempoServico().getIdAdicionalTempoServico() != null) {
				for (SrhServidorAtsModel atsDois : servidorAtsCollection) {
					if (TpActionType.INSERT.equals(atsDois.getTpAction()) && atsDois.getAdicionalTempoServico().getIdAdicionalTempoServico() != null
							&& (atsUm.getAdicionalTempoServico().getIdAdicionalTempoServico().intValue() == atsDois.getAdicionalTempoServico().getIdAdicionalTempoServico().intValue())) {
						quantidadeDeItensNovosIguais++;
					}
				}
				if (quantidadeDeItensNovosIguais > 1) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Loads each entry's bonus by id before comparing codes. This replaces the bonus object on
	 * every entry of the caller's collection, so the form's entries keep the loaded objects after
	 * validation.
	 */
	private boolean existeCodigoAdicionalTempoServicoDuplicado(Collection<SrhServidorAtsModel> servidorAtsCollection) {
		if (servidorAtsCollection == null) {
			return false;
		}
		// One business object serves all the lookups in the loop.
		AdicionalTempoServicoBO aBO = new AdicionalTempoServicoBO(dao);
		for (SrhServidorAtsModel ats : servidorAtsCollection) {
			// A failed lookup can leave an entry with a null bonus. The null check in the helper
			// then makes that entry pass without a code comparison.
			ats.setAdicionalTempoServico(aBO.getAdicionalPorId(ats.getAdicionalTempoServico().getIdAdicionalTempoServico()));
		}
		for (SrhServidorAtsModel ats : servidorAtsCollection) {
			if (existeCodigoAdicionalTempoServicoDuplicadoNaLista(ats, servidorAtsCollection))
				return true;
		}
		return false;
	}

	/**
	 * Looks for a new entry whose bonus code matches the code of a saved entry, or of another new
	 * entry that has a different bonus id. The first match returns true.
	 */
	private Boolean existeCodigoAdicionalTempoServicoDuplicadoNaLista(SrhServidorAtsModel ats,
	                                                                  Collection<SrhServidorAtsModel> servidorAtsCollection) {
		// Mesmo codigo em registro ignorado ou em outro registro novo de id diferente
		if (ats.getAdicionalTempoServico() != null && TpActionType.INSERT.equals(ats.getTpAction()) && ats.getAdicionalTempoServico().getIdAdicionalTempoServico() != null) {
			for (SrhServidorAtsModel adicionalTempoServico : servidorAtsCollection) {
				// Saved (IGNORE) entries are compared whatever their id. New entries are compared
				// only when their bonus id differs from this entry's id.
				if (TpActionType.IGNORE.equals(adicionalTempoServico.getTpAction())
						|| (TpActionType.INSERT.equals(adicionalTempoServico.getTpAction())
						&& adicionalTempoServico.getAdicionalTempoServico().getIdAdicionalTempoServico() != ats.getAdicionalTempoServico().getIdAdicionalTempoServico())) {
					// Codes are compared with equals on this entry's code, so this entry's code
					// must be set on the loaded bonus.
					if (ats.getAdicionalTempoServico().getCodigo().equals(adicionalTempoServico.getAdicionalTempoServico().getCodigo())) {
						return true;
					}
				}
			}

		}
		return false;
	}
}
