/*
 * Validates a person registration form and collects every problem into an EsMensagens instead of
 * stopping at the first one. validar checks the person and the registration number, which depends
 * on the auto-increment system parameter. It also checks payment forms, previdência, the location
 * rules delegated to ValidarDadosLocalPessoaPublica, and the SIAP fields. The matrícula,
 * payment-form and location checks use the dao and parametroSistemaSRH from the two-argument
 * constructor, so the no-argument constructor only suits validarAbaEsocialPreenchida. ESTAGIARIO
 * skips the previdência and SIAP checks, and payment-form rows marked DELETE are ignored by every
 * payment check.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.base.TpActionType;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.common.dao.DaoBase;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpConfiguracaoNumeroMatriculaAutoIncrementoType;
import es.solbetra.types.TpFormaPagamentoPessoaPublicaType;
import es.solbetra.types.TpVinculoSiapType;

import java.util.Date;
import java.util.List;

public class CadastroPessoaPublicaValidador {
	
	public CadastroPessoaPublicaValidador() {
		
	}
	
	public CadastroPessoaPublicaValidador(DaoBase dao, SrhParametroModel parametroSistemaSRH) {
		this.dao = dao;
		this.parametroSistemaSRH = parametroSistemaSRH;
	}
	
	private DaoBase dao;
	
	private SrhParametroModel parametroSistemaSRH;
	
	/**
	 * Each helper returns its own EsMensagens, which is merged here, so one call reports all
	 * errors together.
	 */
	public EsMensagens validar(PessoaPublicaCadastroModelView pessoaPublicaCadastroModelView, 
			SrhPessoaPublicaModel pp, TipoPessoaPublicaType tipoPessoaPublica) {

		EsMensagens esMensagens = new EsMensagens();
		
		if (pessoaPublicaCadastroModelView.getCodPessoa() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Pessoa");
		}

		esMensagens.adicionar(validarMatricula(pessoaPublicaCadastroModelView));

		esMensagens.adicionar(validaFormaPagamento(pessoaPublicaCadastroModelView));
		
		// equals on the constant with a null tipoPessoaPublica is false, so a null type is treated
		// like a non-intern and previdência is required.
		if (!TipoPessoaPublicaType.ESTAGIARIO.equals(tipoPessoaPublica) && pessoaPublicaCadastroModelView.getIdPrevidencia() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Previdência");
		}
		
		ValidarDadosLocalPessoaPublica validarLocalPessoaPublica = new ValidarDadosLocalPessoaPublica(dao, parametroSistemaSRH);
		
		esMensagens.adicionar(validarLocalPessoaPublica.validarLotacao(pp, pessoaPublicaCadastroModelView));
		
		esMensagens.adicionar(validarLocalPessoaPublica.validaLocalTrabalhoSecundarios(pessoaPublicaCadastroModelView.getListLocalTrabalho(), pp));

		esMensagens.adicionar(validarSiap(pessoaPublicaCadastroModelView, tipoPessoaPublica));
		
		return esMensagens;
	}
	
	
	/**
	 * Adds the error only when every given field is null or a blank String; any non-null value
	 * that is not a String counts as filled.
	 */
	public EsMensagens validarAbaEsocialPreenchida(Object... camposDaAbaEsocial) {
		EsMensagens esMensagens = new EsMensagens();
		
		if (!possuiAlgumCampoPreenchido(camposDaAbaEsocial)) {
			esMensagens.adicionarNovoErro("[eSocial] É obrigatório o preenchimento da aba eSocial.");
		}
		
		return esMensagens;
	}
	
	/**
	 * Example: ("  ", null, 0) gives true because 0 is a non-String value; ("", null) gives false,
	 * and so does a call with no arguments.
	 */
	private boolean possuiAlgumCampoPreenchido(Object... campos) {
		for (Object campo : campos) {
			if (campo != null) {
				if (!(campo instanceof String)) {
					return true;
				} else if (!((String) campo).trim().isEmpty()) {
					return true;
				}
			}
		}
		return false;
	}

	private EsMensagens validarSiap(PessoaPublicaCadastroModelView pessoaPublicaCadastroModelView,
			TipoPessoaPublicaType tipoPessoaPublica) {
		EsMensagens esMensagens = new EsMensagens();

		if (!TipoPessoaPublicaType.ESTAGIARIO.equals(tipoPessoaPublica)) {
			if (!pessoaPublicaCadastroModelView.isInformmadoTpVinculoSiap()) {
				esMensagens.adicionarNovoErroNaoNulo("Tipo Vínculo Siap");
			}
			// Required unless the vínculo is RGPS; a null vínculo also makes it required.
			if (!TpVinculoSiapType.RGPS.equals(pessoaPublicaCadastroModelView.getTpVinculoSiap())
					&& pessoaPublicaCadastroModelView.getPrevidenciaComplementar() == null) {
				esMensagens.adicionarNovoErroNaoNulo("Previdência Complementar");
			}
		}
		
		return esMensagens;
	}

	private EsMensagens validarMatricula(PessoaPublicaCadastroModelView pessoaPublicaCadastroModelView) {
		EsMensagens esMensagens = new EsMensagens();

		// The parameter is read through the dao on every call.
		TpConfiguracaoNumeroMatriculaAutoIncrementoType matriculaAutomatica = new SrhParameterSystemBO(dao)
				.getParametroNumeroMatriculaAutoIncremento();
		// A missing matrícula is an error only when the parameter is
		// NR_MATRICULA_AUTOINCREMENTO_NAO; any other value, including null, lets it stay empty.
		if (pessoaPublicaCadastroModelView.getMatricula() == null
				&& (TpConfiguracaoNumeroMatriculaAutoIncrementoType.NR_MATRICULA_AUTOINCREMENTO_NAO
						.equals(matriculaAutomatica))) {
			esMensagens.adicionarNovoErroNaoNulo("Matrícula");
		}

		return esMensagens;
	}

	private EsMensagens validaFormaPagamento(PessoaPublicaCadastroModelView modelView) {

		EsMensagens esMensagens = new EsMensagens();

		boolean possuiFormaPagamantoSemDataInicio = false;
		boolean possuiFormaPagamantoDtInicialMaiorDtFinal = false;
		int contadorFormaPagamentoAtivas = 0;
		int qtdFormaPagamentoDataFimNull = 0;

		// The current competence becomes a period that decides which closed payment forms count as
		// active.
		SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
		Periodo periodoCompetencia = new Periodo(competenciaAtual.paraCompetencia());

		if (modelView.getListaFormaPagamento() != null && !modelView.getListaFormaPagamento().isEmpty()) {

			for (PessoaPublicaFormaPagamentoModelView fp : modelView.getListaFormaPagamento()) {

				if (fp.getTpAction().equals(TpActionType.DELETE)) {
					continue;
				}
				
				if (!possuiFormaPagamantoSemDataInicio && fp.getDtInicioUtilizacao() == null) {
					possuiFormaPagamantoSemDataInicio = true;
				}
				
				// An open end always counts as active and also toward the limit of one open form.
				// Example: two open rows give 2 and 2, which raises the only-one-without-Data-Fim
				// error.
				if (fp.getDtFimUtilizacao() == null) {
					contadorFormaPagamentoAtivas++;
					qtdFormaPagamentoDataFimNull++;
				} else {
					// A closed row counts as active only when its period intersects the current
					// competence.
					Periodo periodoFormaPagamento = new Periodo(fp.getDtInicioUtilizacao(), fp.getDtFimUtilizacao());
					if (periodoCompetencia.intersectaCom(periodoFormaPagamento)) {
						contadorFormaPagamentoAtivas++;
					}
				}
				

				// Both dates are moved to midnight, so a start and end on the same day with
				// different times are not treated as inverted.
				if (!possuiFormaPagamantoDtInicialMaiorDtFinal && fp.getDtInicioUtilizacao() != null && fp.getDtFimUtilizacao() != null && TreatDate
						.ajustaHoraParaZeroHoras(fp.getDtInicioUtilizacao()).after(TreatDate.ajustaHoraParaZeroHoras(fp.getDtFimUtilizacao()))) {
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

			// esMensagens holds only this method's errors, so the overlap check runs only when
			// every row has a start date, dates are in order, and the other counts are valid.
			if (!esMensagens.contemAvisoOuErro()) {
				esMensagens.adicionar(validarInterseccaoFormaPagamento(modelView.getListaFormaPagamento()));
			}

			// The bank-data check runs even when the earlier checks failed.
			esMensagens.adicionar(validarFormaPagamento(modelView.getListaFormaPagamento()));

		} else {
			// A null or empty list gives this single error and skips every other payment check.
			esMensagens.adicionarNovoErro("Cadastro de uma forma pagamento é obrigatória.");
		}

		return esMensagens;
	}

	/**
	 * Each non-deleted form is compared with every other one, and an open end stays open.
	 * Dates are set to midnight, so forms that touch on the same day count as overlapping. Both
	 * counters advance only for non-deleted rows, so their indices stay aligned.
	 */
	private EsMensagens validarInterseccaoFormaPagamento(List<PessoaPublicaFormaPagamentoModelView> listaFormaPagamento) {
		EsMensagens esMensagens = new EsMensagens();
		boolean possuiFormaPagamentoIntersectaOutra = false;
		int contFpConsulta = 0;
		for (PessoaPublicaFormaPagamentoModelView fp : listaFormaPagamento) {

			if (fp.getTpAction().equals(TpActionType.DELETE)) {
    			continue;
    		}
			
			Date dtFim = fp.getDtFimUtilizacao();
			Periodo consulta = new Periodo(TreatDate.ajustaHoraParaZeroHoras(fp.getDtInicioUtilizacao()), TreatDate.ajustaHoraParaZeroHoras(dtFim));

			int contFpComparacao = 0;
			for (PessoaPublicaFormaPagamentoModelView fpComparacao : listaFormaPagamento) {
				
				if (fpComparacao.getTpAction().equals(TpActionType.DELETE)) {
	    			continue;
	    		}

				// Skips comparing a row with itself by its position among non-deleted rows.
				if (contFpConsulta != contFpComparacao) {
					Date dtFimComparacao = fpComparacao.getDtFimUtilizacao();
					if (consulta.intersectaCom(new Periodo(TreatDate.ajustaHoraParaZeroHoras(fpComparacao.getDtInicioUtilizacao()), TreatDate.ajustaHoraParaZeroHoras(dtFimComparacao)))) {
						possuiFormaPagamentoIntersectaOutra = true;
						// Ends only the inner loop; the outer loop keeps going, but the flag stays
						// true.
						break;
					}
				}
				contFpComparacao++;
			}
			contFpConsulta++;
		}

		// A single error is reported no matter how many pairs overlap.
		if (possuiFormaPagamentoIntersectaOutra) {
			esMensagens.adicionarNovoErro("Possui forma de pagamento que vigência intercecta com o período de outra forma de pagamento.");
		}
		return esMensagens;
	}
	
	/**
	 * contador numbers only non-deleted rows from 1, in list order, for the messages. Example:
	 * [DELETE, CONTA_CORRENTE without bank] gives "Banco - [Forma pagamento 1]".
	 */
	private EsMensagens validarFormaPagamento(List<PessoaPublicaFormaPagamentoModelView> listaFormaPagamento) {
		EsMensagens esMensagens = new EsMensagens();
		int contador = 1;

		for (PessoaPublicaFormaPagamentoModelView fpModelView : listaFormaPagamento) {
			
			if (fpModelView.getTpAction().equals(TpActionType.DELETE)) {
    			continue;
    		}
			
			// Only these four account types need bank, agency, account and digit; any other or
			// null type skips these checks.
			if (fpModelView.getTpFormaPagamento() != null &&
					(TpFormaPagamentoPessoaPublicaType.CONTA_CORRENTE.equals(fpModelView.getTpFormaPagamento()) ||
							TpFormaPagamentoPessoaPublicaType.CONTA_ELETRONICA.equals(fpModelView.getTpFormaPagamento()) ||
							TpFormaPagamentoPessoaPublicaType.CONTA_POUPANCA.equals(fpModelView.getTpFormaPagamento()) ||
							TpFormaPagamentoPessoaPublicaType.CONTA_SALARIO.equals(fpModelView.getTpFormaPagamento()))) {

				if (fpModelView.getCodBanco() == null) {
					esMensagens.adicionarNovoErroNaoVazio("Banco - [Forma pagamento " + contador + "]");
				}

				if (fpModelView.getCodAgencia() == null) {
					esMensagens.adicionarNovoErroNaoVazio("Agência - [Forma pagamento " + contador + "]");
				}

				// Rejects a null or exactly empty account number.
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
