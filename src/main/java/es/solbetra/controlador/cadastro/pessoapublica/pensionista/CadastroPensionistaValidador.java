/*
 * Validates the pensioner registration form and gathers every problem found into one EsMensagens,
 * without stopping at the first failure. The public validar method first runs the shared
 * public-person checks and the eSocial-tab completeness check from CadastroPessoaPublicaValidador.
 * It then adds the pensioner's own required fields, the originating-servant data, the health-plan
 * periods, the payment forms, the eSocial rules and the benefit-suspension tab, in that order. The
 * system parameters loaded by the constructor are shared by every later call. The DAO is used to
 * load the existing person, the current competence and those parameters.
 */
package es.solbetra.controlador.cadastro.pessoapublica.pensionista;

import es.base.TpActionType;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.common.dao.DaoBase;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.controlador.cadastro.pessoapublica.CadastroPessoaPublicaValidador;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPlanoSaudeVigenciaValidador;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaFormaPagamentoModelView;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.esocial.types.geral.MotivoSuspensaoBeneficioEsocialType;
import es.solbetra.model.esocial.types.geral.SimNaoEsocialType;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoEsocialSituacaoHomologacaoTceType;
import es.solbetra.types.TipoEsocialTipoBeneficioType;
import es.solbetra.types.TipoEsocialTipoDependenteType;
import es.solbetra.types.TipoIdentificacaoServidorAtuarial;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpFormaPagamentoPessoaPublicaType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpSituacaoServidorSiapType;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CadastroPensionistaValidador {

	/**
	 * Used to load the existing person record and the current competence. It is also passed on to
	 * the shared validators.
	 */
	private DaoBase dao;
	/**
	 * Loaded once in the constructor and reused on each validar call. Changes made to the
	 * parameters after construction are not seen by this instance.
	 */
	private SrhParametroModel parametroSistemaSRH;

	public CadastroPensionistaValidador(DaoBase dao) {
		this.dao = dao;
		parametroSistemaSRH = new SrhParameterSystemBO(dao).carregarParametros();
	}

	/**
	 * Packs the eSocial tab fields into an array in a fixed order for validarAbaEsocialPreenchida.
	 * Adding a field to that tab means adding it here too.
	 */
	static Object[] camposDaAbaEsocial(PensionistaCadastroModelView model) {
		return new Object[] { model.getSituacaoBeneficio(), 
				model.getTipoBeneficio(),
				model.getEsocialTipoPensaoMorte(),
				model.getDescricaoTipoBeneficiario(),
				model.getIndicadorDeterminacaoJudicial(),
				model.getTpDepInstPensao(),
				model.getDescrDepInstPensao(),
				model.getTipoEsocialSituacaoHomologacaoTce(),
				model.getDataHomologacaoTce()
		};
	}

	/**
	 * Responsavel por validar dados basicos do formulario de cadastro do Pensionista
	 * 
	 * @param pensionistaCadastroModelView
	 */
	public EsMensagens validar(final PensionistaCadastroModelView pensionistaCadastroModelView) {
		// Errors from every sub-check are appended to this one collector, so the caller gets them
		// all at once.
		EsMensagens esMensagens = new EsMensagens();
		SrhPessoaPublicaModel pp = null;
		// With no id there is no stored record to load, and the shared validator receives null.
		if (pensionistaCadastroModelView.getIdPessoaPublica() != null) {
			pp = (SrhPessoaPublicaModel) dao.buscar(SrhPessoaPublicaModel.class, pensionistaCadastroModelView.getIdPessoaPublica());
		}
		CadastroPessoaPublicaValidador cadastroPessoaPublicaValidador = new CadastroPessoaPublicaValidador(dao, parametroSistemaSRH);

		esMensagens.adicionar(cadastroPessoaPublicaValidador.validar(pensionistaCadastroModelView, pp, TipoPessoaPublicaType.PENSIONISTA));

		esMensagens.adicionar(cadastroPessoaPublicaValidador.validarAbaEsocialPreenchida(camposDaAbaEsocial(pensionistaCadastroModelView)));

		if (pensionistaCadastroModelView.getTpSituacaoServidorSiap() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Siap - Situação de servidor");
		}
		if (pensionistaCadastroModelView.getDtInicioPagamento() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Data de início do pagamento");
		}
		// A pension value of zero, at any scale, is rejected as if empty.
		if (pensionistaCadastroModelView.getValorPensao() == null || BigDecimal.ZERO.compareTo(pensionistaCadastroModelView.getValorPensao()) == 0) {
			esMensagens.adicionarNovoErroNaoNulo("Valor da pensão");
		}
		if (pensionistaCadastroModelView.getIdCondicaoDependenciaPensio() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Vínculo do parentesco");
		}
		if (pensionistaCadastroModelView.getPercBeneficio() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Percentual do benefício");
		}
		// A missing year is accepted. A filled year must fall between 1900 and the current year,
		// inclusive: 1899 or next year fails, while the current year passes.
		if ((pensionistaCadastroModelView.getExercicioProcessoAdmissao() != null)
			&& (pensionistaCadastroModelView.getExercicioProcessoAdmissao() < 1900 
				|| pensionistaCadastroModelView.getExercicioProcessoAdmissao() > TreatDate.getYear(new Date()))) {
				esMensagens.adicionarNovoErro("TCE - Exercício Processo Admissão inválido (Válidos de 1900 a Ano corrente)");
		}
		// The Equiplano registration number is always required. The other originating-servant
		// registration rules run only when it is present.
		if (pensionistaCadastroModelView.getMatriculaServidorOriginadorEquiplano() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Servidor originador - Matrícula Equiplano");
		} else {
			esMensagens.adicionar(validaCampoMatriculaDadosServidorOriginador(pensionistaCadastroModelView));
		}
		// The originating-servant identity fields are required only when the SIAP situation is
		// PENSIONISTA.
		if (pensionistaCadastroModelView.getTpSituacaoServidorSiap() != null && pensionistaCadastroModelView.getTpSituacaoServidorSiap().equals(TpSituacaoServidorSiapType.PENSIONISTA)) {
			if (pensionistaCadastroModelView.getNomeServidorOriginador() == null || "".equals(pensionistaCadastroModelView.getNomeServidorOriginador())) {
				esMensagens.adicionarNovoErroNaoNulo("Servidor originador - Nome");
			}
			if (pensionistaCadastroModelView.getCpfServidorOriginador() == null || "".equals(pensionistaCadastroModelView.getCpfServidorOriginador())) {
				esMensagens.adicionarNovoErroNaoNulo("Servidor originador - CPF");
			}
			if (pensionistaCadastroModelView.getDtNascimentoServidorOriginador() == null) {
				esMensagens.adicionarNovoErroNaoNulo("Servidor originador - Data de nascimento");
			}
			if (pensionistaCadastroModelView.getCodEntidadeTce() == null) {
				esMensagens.adicionarNovoErroNaoNulo("Servidor originador - Código Entidade TCE");
			}
			if (pensionistaCadastroModelView.getTipoIdentificacaoServidor() == null) {
				esMensagens.adicionarNovoErroNaoNulo("Servidor originador - Tipo Identificação Servidor");
			}
			// NAO_ENUMERADO is treated as not chosen, so it produces the same required-field error
			// as null.
			if (pensionistaCadastroModelView.getTipoIdentificacaoServidor() != null
				&& pensionistaCadastroModelView.getTipoIdentificacaoServidor().equals(TipoIdentificacaoServidorAtuarial.NAO_ENUMERADO)) {
				esMensagens.adicionarNovoErroNaoNulo("Servidor originador - Tipo Identificação Servidor");
			}
		}
		// A legal representative type is needed only when a responsible person is set.
		if (pensionistaCadastroModelView.getCodPessoaResponsavel() != null && pensionistaCadastroModelView.getTpRepresentanteLegal() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Tipo Representante Legal");
		}
		esMensagens.adicionar(new PessoaPlanoSaudeVigenciaValidador().validar(pensionistaCadastroModelView.getPlanosSaudeVigencias()));

		esMensagens.adicionar(validaFormaPagamento(pensionistaCadastroModelView));
		
		esMensagens.adicionar(validarCamposEsocial(pensionistaCadastroModelView));
		
		esMensagens.adicionar(validarAbaSuspensaoBeneficio(pensionistaCadastroModelView));

		return esMensagens;
	}

	/**
	 * Returns at most one message, and returns null when there is nothing to report. The rules
	 * apply only when a benefit type is set and EsocialUtils.resolveCadIni reports NAO for the
	 * payment start date. The benefit code's first two characters pick the rule, so getValor()
	 * must be at least two characters long. For example, a code starting with "01" requires the
	 * registration number and forbids the "no registration" checkbox. A code starting with "09"
	 * accepts either the checkbox or a registration number, but not neither.
	 */
	private EsMensagens validaCampoMatriculaDadosServidorOriginador(PensionistaCadastroModelView pensionistaCadastroModelView) {
		
		if (pensionistaCadastroModelView.getTipoBeneficio() != null) {
			TipoEsocialTipoBeneficioType tipoEsocialTipoBeneficio = pensionistaCadastroModelView.getTipoBeneficio();
			List<String> tpBeneficioObrigatorioMatriculaOriginador = Arrays.asList("01", "02", "03", "04", "05", "06", "11");
			SimNaoEsocialType cadIni = EsocialUtils.resolveCadIni(pensionistaCadastroModelView.getDtInicioPagamento());

			if (SimNaoEsocialType.NAO.equals(cadIni)) {
				if (tpBeneficioObrigatorioMatriculaOriginador.contains(tipoEsocialTipoBeneficio.getValor().substring(0, 2))) {
					if (pensionistaCadastroModelView.isSemMatriculaOriginador()) {
						return new EsMensagens().adicionarNovoErro("Checkbox Dados Servidor Originador - Não possui matricula originário não pode ser selecionado");
					} else if (pensionistaCadastroModelView.getMatriculaServidorOriginador() == null || pensionistaCadastroModelView.getMatriculaServidorOriginador().isEmpty()) {
						return new EsMensagens().adicionarNovoErroNaoNulo("Servidor originador - Matrícula");
					}
				} else if (!pensionistaCadastroModelView.isSemMatriculaOriginador()
					&& (pensionistaCadastroModelView.getMatriculaServidorOriginador() == null || pensionistaCadastroModelView.getMatriculaServidorOriginador().isEmpty())) {
					return new EsMensagens().adicionarNovoErro("Nos Dados Servidor Originador selecionar o checkbox Não possui matricula originário ou preencher o campo Matrícula");
				}
			}
		}
		
		return null;
	}

	/**
	 * Messages are built in a separate collector and indented with tabs. A section header is added
	 * only when something failed. With SIM the reason is required. A description is forbidden for
	 * non-re-registration, required for other reasons, and limited to 255 characters after
	 * trimming. Any other reason has no description rule here.
	 */
	private EsMensagens validarAbaSuspensaoBeneficio(PensionistaCadastroModelView modelView) {
		EsMensagens esMensagensAba = new EsMensagens();
		// The yes/no choice itself is mandatory. With NAO, both the reason and its description
		// must be left empty.
		if (modelView.getSuspenderBeneficio() == null) {
			esMensagensAba.adicionarNovoErroNaoNulo("\tSuspensão do benefício");
		} else if (TpSimNaoType.NAO.equals(modelView.getSuspenderBeneficio())) {
			if (isMotivoSuspensaoBeneficioSelecionado(modelView.getMotivoSuspensaoBeneficio())) {
				esMensagensAba.adicionarNovoErro("\tMotivo da suspensão não deve ser preenchido");
			}
			if (!TreatNull.getString(modelView.getDescricaoMotivoSuspensao()).isEmpty()) {
				esMensagensAba.adicionarNovoErro("\tDescrição do motivo da suspensão não deve ser preenchido");
			}
		} else if (TpSimNaoType.SIM.equals(modelView.getSuspenderBeneficio())) {
			if (!isMotivoSuspensaoBeneficioSelecionado(modelView.getMotivoSuspensaoBeneficio())) {
				esMensagensAba.adicionarNovoErroNaoNulo("\tMotivo da suspensão");
			}

			if (MotivoSuspensaoBeneficioEsocialType.SUSPENSAO_POR_NAO_RECADASTRAMENTO.equals(modelView.getMotivoSuspensaoBeneficio())) {
				if (!TreatNull.getString(modelView.getDescricaoMotivoSuspensao()).isEmpty()) {
					esMensagensAba.adicionarNovoErro("\tDescrição do motivo da suspensão " + "\r\n" + "não deve ser preenchido "
						+ "se, Motivo da suspensão " + MotivoSuspensaoBeneficioEsocialType.SUSPENSAO_POR_NAO_RECADASTRAMENTO.getDescricao());
				}
			} else if (MotivoSuspensaoBeneficioEsocialType.OUTROS_MOTIVOS.equals(modelView.getMotivoSuspensaoBeneficio())) {
				if (TreatNull.getString(modelView.getDescricaoMotivoSuspensao()).isEmpty()) {
					esMensagensAba.adicionarNovoErro("\tDescrição do motivo suspensão: não pode ser nulo se o campo motivo" + "\r\n" 
					+ "\t da suspensão for igual a " + obterDescricaoMotivoOutros());
				} else if (TreatNull.getString(modelView.getDescricaoMotivoSuspensao()).trim().length() > 255) {
					esMensagensAba.adicionarNovoErro("\tDescrição do motivo da suspensão " + "\r\n" + "tamanho máximo 255 caracteres");
				}
			}
		}

		EsMensagens esMensagens = new EsMensagens();

		// Keeps the header from appearing when the tab is valid, so an empty collector is returned
		// in that case.
		if (esMensagensAba.contemAvisoOuErro()) {
			esMensagens.adicionarNovoErro("[Suspensão do benefício]");
			esMensagens.adicionar(esMensagensAba);
		}

		return esMensagens;
	}

	private String obterDescricaoMotivoOutros() {
		return MotivoSuspensaoBeneficioEsocialType.OUTROS_MOTIVOS.getCodigoExportacao() + " - " + MotivoSuspensaoBeneficioEsocialType.OUTROS_MOTIVOS.getDescricao();
	}

	/**
	 * Both null and NAO_ENUMERADO count as no reason selected. The callers use this to require or
	 * forbid the reason.
	 */
	private boolean isMotivoSuspensaoBeneficioSelecionado(MotivoSuspensaoBeneficioEsocialType motivoSuspensaoBeneficio) {
		if (motivoSuspensaoBeneficio == null) {
			return false;
		}
		
		if (MotivoSuspensaoBeneficioEsocialType.NAO_ENUMERADO.equals(motivoSuspensaoBeneficio)) {
			return false;
		}
		return true;
	}

	/**
	 * Groups the eSocial rules. The situation-of-origin rule applies to three benefit types.
	 * Homologation and dependent-type rules depend on whether the payment start is on or after a
	 * fixed cutoff date. Some rules hold regardless of date.
	 */
	private EsMensagens validarCamposEsocial(PensionistaCadastroModelView modelView) {
		EsMensagens esMensagens = new EsMensagens();

		// ***********************************************************
		// Tipo Beneficio
		// ***********************************************************

		if (modelView.getTipoBeneficio() != null) {
			// Only these three benefit types make the situation-of-origin text mandatory. Blank or
			// whitespace-only text counts as empty.
			Boolean situacaoOrigemObrigatorio = false;
			switch (modelView.getTipoBeneficio()) {			
			case OUTROS_0909:
			case PENSAO_1001:
			case OUTROS_1009:
				situacaoOrigemObrigatorio = true;
				break;	
			default:
				break;
			}
			
			if (situacaoOrigemObrigatorio && TreatNull.getString(modelView.getDescricaoTipoBeneficiario()).trim().isEmpty()) {
				esMensagens.adicionarNovoErro("[eSocial] Campo Situação Origem, "
						+ "cadastro obrigatório quando tipo de benefício = [0909, 1001, 1009].");
			}
		}

		Date dataInicioPagamento = modelView.getDtInicioPagamento();
		// A start date equal to the cutoff counts as inside the rule, because only dates strictly
		// before it are excluded.
		Date dataLimiteNorma = TreatDate.getDate(24, 11, 2025);
		// Sem data de inicio do pagamento (ja reportado em validar) as regras por data nao se aplicam
		boolean aPartirDaNorma = dataInicioPagamento != null && !dataInicioPagamento.before(dataLimiteNorma);

		// ***********************************************************
		// Situacao Homologacao TCE
		// ***********************************************************

		if (modelView.getTipoEsocialSituacaoHomologacaoTce() == null) {
			// A missing homologation situation is an error only from the cutoff on. A HOMOLOGADO
			// situation needs its date whatever the start date is.
			if (aPartirDaNorma) {
				esMensagens.adicionarNovoErro("[eSocial] Situação da Homologação no TCE "
						+ "obrigatório para Data Início Pagamento a partir \r\n"
						+ "de 24/11/2025, conforme norma técnica 05/2025.");
			}
		} else if (TipoEsocialSituacaoHomologacaoTceType.HOMOLOGADO.equals(modelView.getTipoEsocialSituacaoHomologacaoTce())) {
			if (modelView.getDataHomologacaoTce() == null) {
				esMensagens.adicionarNovoErro("[eSocial] Data da homologação no TCE é "
						+ "obrigatória quando a situação da homologação \r\n"
						+ "for igual a 1 - Homologado, conforme norma técnica 05/2025.");
			}
		}

		// ***********************************************************
		// Tipo Pensao por Morte e Instituidor
		// ***********************************************************

		if (aPartirDaNorma) {
			// From the cutoff on, choosing a death-pension type makes the instituting dependent's
			// type mandatory.
			if (modelView.getEsocialTipoPensaoMorte() != null) {
				if (modelView.getTpDepInstPensao() == null) {
					esMensagens.adicionarNovoErro("[eSocial] Tipo de Dependente "
							+ "do Instituidor da Pensão por Morte é obrigatório quando " + "\r\n"
							+ "Tipo de Pensão por Morte for preenchido, conforme norma técnica 05/2025.");				
				}
			}
		}

		// The description requirement for AGREGADOS_OUTROS applies regardless of the start date.
		if (TipoEsocialTipoDependenteType.AGREGADOS_OUTROS.equals(modelView.getTpDepInstPensao())) {
			if (TreatNull.getString(modelView.getDescrDepInstPensao()).trim().isEmpty()) {
				esMensagens.adicionarNovoErro("[eSocial] Descrição da Dependência Instituidor é obrigatória quando Tipo de Pensão por Morte \r\n"
						+ "for igual a 99 - Agregados/Outros, conforme norma técnica 05/2025.");
			}
		}
		return esMensagens;
	}

	/**
	 * Checks the non-deleted payment forms. None may lack a start date. At least one must be
	 * active. At most one may have no end date. No start may fall after its end, compared at
	 * midnight so a start and end on the same day with different times pass. A null or empty list
	 * yields a single error instead.
	 */
	private EsMensagens validaFormaPagamento(PensionistaCadastroModelView modelView) {
		EsMensagens esMensagens = new EsMensagens();
		boolean possuiFormaPagamantoSemDataInicio = false;
		boolean possuiFormaPagamantoDtInicialMaiorDtFinal = false;
		int contadorFormaPagamentoAtivas = 0;
		int qtdFormaPagamentoDataFimNull = 0;

		// The current competence defines what "active" means for forms that have an end date.
		CompetenciaBO competenciaBO = new CompetenciaBO(dao);
		SrhCompetenciaModel competenciaAtual = competenciaBO.getCompetenciaAtual();
		Periodo periodoCompetencia = new Periodo(competenciaAtual.paraCompetencia());

		if (modelView.getListaFormaPagamento() != null && modelView.getListaFormaPagamento().isEmpty() == false) {

			for (PessoaPublicaFormaPagamentoModelView fp : modelView.getListaFormaPagamento()) {
				// Forms marked for deletion are ignored by every check, and getTpAction() must not
				// be null.
				if (fp.getTpAction().equals(TpActionType.DELETE)) {
					continue;
				}
				if (possuiFormaPagamantoSemDataInicio == false && fp.getDtInicioUtilizacao() == null) {
					possuiFormaPagamantoSemDataInicio = true;
				}
				// An open-ended form counts both as active and as open. For example, one open form
				// plus one closed form ending before the competence gives one active form and one
				// open form, and both rules pass.
				if (fp.getDtFimUtilizacao() == null) {
					contadorFormaPagamentoAtivas++;
					qtdFormaPagamentoDataFimNull++;
				} else {
					// A closed form counts as active only if its period overlaps the current
					// competence.
					Periodo periodoFormaPagamento = new Periodo(fp.getDtInicioUtilizacao(), fp.getDtFimUtilizacao());
					if (periodoCompetencia.intersectaCom(periodoFormaPagamento)) {
						contadorFormaPagamentoAtivas++;
					}
				}
				if (possuiFormaPagamantoDtInicialMaiorDtFinal == false && fp.getDtInicioUtilizacao() != null && fp.getDtFimUtilizacao() != null
						&& TreatDate.ajustaHoraParaZeroHoras(fp.getDtInicioUtilizacao())
								.after(TreatDate.ajustaHoraParaZeroHoras(fp.getDtFimUtilizacao()))) {
					possuiFormaPagamantoDtInicialMaiorDtFinal = true;
				}
			}

			if (possuiFormaPagamantoSemDataInicio) {
				esMensagens.adicionarNovoErro("É obrigatória data ínicio vigência forma de pagamento.");
			}
			if (contadorFormaPagamentoAtivas == 0) {
				esMensagens.adicionarNovoErro("É obrigatória forma de pagamento com período vigência ativa.");
			}
			if (qtdFormaPagamentoDataFimNull > 1) {
				esMensagens.adicionarNovoErro("Só é permitido uma forma de pagamento sem preencher Data Fim.");
			}
			if (possuiFormaPagamantoDtInicialMaiorDtFinal) {
				esMensagens.adicionarNovoErro("Possui formas de pagamento com data inicial maior que data final.");
			}
			// The overlap check runs only when the checks above passed, so it works on forms whose
			// bounds are in order and present.
			if (!esMensagens.contemAvisoOuErro()) {
				esMensagens.adicionar(validarInterseccaoFormaPagamento(modelView.getListaFormaPagamento()));
			}
			// Bank details are checked even when date errors were found.
			esMensagens.adicionar(validarFormaPagamento(modelView.getListaFormaPagamento()));
		} else {
			esMensagens.adicionarNovoErro("Cadastro de uma forma pagamento é obrigatória.");
		}

		return esMensagens;
	}

	/**
	 * Compares every non-deleted form with every other non-deleted form, with dates cut to
	 * midnight. Only one message is emitted, however many pairs overlap.
	 */
	private EsMensagens validarInterseccaoFormaPagamento(List<PessoaPublicaFormaPagamentoModelView> listaFormaPagamento) {
		EsMensagens esMensagens = new EsMensagens();
		boolean possuiFormaPagamentoIntersectaOutra = false;
		// Both position counters advance only on non-deleted forms, so equal values mean a form is
		// being compared with itself. That self-comparison is skipped.
		int contFpConsulta = 0;

		for (PessoaPublicaFormaPagamentoModelView fp : listaFormaPagamento) {
			if (fp.getTpAction().equals(TpActionType.DELETE)) {
				continue;
			}

			// A payment form with no end date stays open (Periodo takes a missing end as open), so
			// two open-ended forms, or an open form and any period reaching its start, overlap.
			Date dtFim = fp.getDtFimUtilizacao();

			Periodo consulta = new Periodo(TreatDate.ajustaHoraParaZeroHoras(fp.getDtInicioUtilizacao()), TreatDate.ajustaHoraParaZeroHoras(dtFim));
			int contFpComparacao = 0;
			for (PessoaPublicaFormaPagamentoModelView fpComparacao : listaFormaPagamento) {
				if (fpComparacao.getTpAction().equals(TpActionType.DELETE)) {
					continue;
				}
				if (contFpConsulta != contFpComparacao) {

					Date dtFimComparacao = fpComparacao.getDtFimUtilizacao();

					if (consulta.intersectaCom(new Periodo(TreatDate.ajustaHoraParaZeroHoras(fpComparacao.getDtInicioUtilizacao()),
							TreatDate.ajustaHoraParaZeroHoras(dtFimComparacao)))) {
						possuiFormaPagamentoIntersectaOutra = true;
						// Leaves only the inner loop. The outer loop keeps running, but the flag
						// is already set and the result cannot change.
						break;
					}
				}
				contFpComparacao++;
			}
			contFpConsulta++;
		}
		if (possuiFormaPagamentoIntersectaOutra) {
			esMensagens.adicionarNovoErro("Possui forma de pagamento que vigência intercecta com o período de outra forma de pagamento.");
		}

		return esMensagens;

	}

	/**
	 * 
	 * Responsavel por validar dados bancarios no cadastro de forma de pagamento
	 * para Conta Corrente, Conta Eletronica, Conta Poupanca e Conta Salario
	 * 
	 * @param listaFormaPagamento
	 */
	private EsMensagens validarFormaPagamento(List<PessoaPublicaFormaPagamentoModelView> listaFormaPagamento) {
		EsMensagens esMensagens = new EsMensagens();
		// Numbers the non-deleted forms from 1 so messages point the user to the right form.
		// Deleted forms do not take a number.
		int contador = 1;

		for (PessoaPublicaFormaPagamentoModelView fpModelView : listaFormaPagamento) {

			if (fpModelView.getTpAction().equals(TpActionType.DELETE)) {
				continue;
			}

			// Only the four bank-account payment types require bank, agency, account and digit.
			// The account number also fails when it is an empty string, while the other three
			// fields fail only when null.
			if (fpModelView.getTpFormaPagamento() != null && (TpFormaPagamentoPessoaPublicaType.CONTA_CORRENTE.equals(fpModelView.getTpFormaPagamento())
					|| TpFormaPagamentoPessoaPublicaType.CONTA_ELETRONICA.equals(fpModelView.getTpFormaPagamento())
					|| TpFormaPagamentoPessoaPublicaType.CONTA_POUPANCA.equals(fpModelView.getTpFormaPagamento())
					|| TpFormaPagamentoPessoaPublicaType.CONTA_SALARIO.equals(fpModelView.getTpFormaPagamento()))) {
				if (fpModelView.getCodBanco() == null) {
					esMensagens.adicionarNovoErroNaoVazio("Banco - [Forma pagamento " + contador + "]");
				}
				if (fpModelView.getCodAgencia() == null) {
					esMensagens.adicionarNovoErroNaoVazio("Agência - [Forma pagamento " + contador + "]");
				}
				if (fpModelView.getNrContaBancaria() == null || "".equals(fpModelView.getNrContaBancaria())) {
					esMensagens.adicionarNovoErroNaoVazio("Conta - [Forma pagamento " + contador + "]");
				}
				if (fpModelView.getNrContaBancariaDigito() == null) {
					esMensagens.adicionarNovoErroNaoVazio("Dígito - [Forma pagamento " + contador + "]");
				}
			}

			contador++;
		}
		return esMensagens;
	}
}
