/*
 * Validates the registration form of a retired public person and collects the problems it finds
 * into one EsMensagens, rather than stopping at the first. The constructor loads system parameters
 * once through SrhParameterSystemBO. Each validar call builds a CadastroPessoaPublicaValidador
 * from the stored dao and those parameters, then runs the shared public-person checks, its own
 * field checks, the health-plan validity check, the eSocial rules and the benefit-suspension tab.
 * Each group's messages are appended to the same result in that order.
 */
package es.solbetra.controlador.cadastro.pessoapublica.aposentado;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.common.dao.DaoBase;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.controlador.cadastro.pessoapublica.CadastroPessoaPublicaValidador;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPlanoSaudeVigenciaValidador;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.esocial.types.geral.MotivoSuspensaoBeneficioEsocialType;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoEsocialSituacaoHomologacaoTceType;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.util.Date;

public class CadastroAposentadoValidador {

	private DaoBase dao;

	/**
	 * Loaded once in the constructor and reused by every validar call on this instance.
	 */
	private SrhParametroModel parametroSistemaSRH;

	/**
	 * Building this validator reads parameters through the dao, so the dao must already be usable
	 * at construction time.
	 */
	public CadastroAposentadoValidador( DaoBase dao ) {
		this.dao = dao;
		this.parametroSistemaSRH = new SrhParameterSystemBO( dao ).carregarParametros();
	}

	/**
	 * Packs the eSocial tab fields in a fixed order (situation, benefit type, beneficiary
	 * description, judicial indicator, TCE homologation situation and date) for
	 * validarAbaEsocialPreenchida; being static and package-private, it needs no instance and
	 * other classes in this package can call it.
	 */
	static Object[] camposDaAbaEsocial( AposentadoCadastroModelView aposentadoCadastroModelView ) {
		return new Object[] {
				aposentadoCadastroModelView.getSituacaoBeneficio(),
				aposentadoCadastroModelView.getTipoBeneficio(),
				aposentadoCadastroModelView.getDescricaoTipoBeneficiario(),
				aposentadoCadastroModelView.getIndicadorDeterminacaoJudicial(),
				aposentadoCadastroModelView.getTipoEsocialSituacaoHomologacaoTce(),
				aposentadoCadastroModelView.getDataHomologacaoTce()
			};
	}

	/**
	 * Checks never return early, so one call reports every failed rule; messages from shared
	 * validation come before the form-specific ones.
	 */
	public EsMensagens validar( AposentadoCadastroModelView aposentadoCadastroModelView ) {
		EsMensagens esMensagens = new EsMensagens();

		// pp stays null when the view carries no id, and the shared validator then receives null
		// for the stored person.
		SrhPessoaPublicaModel pp = null;
		if ( aposentadoCadastroModelView.getIdPessoaPublica() != null ) {
			pp = dao.buscar( SrhPessoaPublicaModel.class, aposentadoCadastroModelView.getIdPessoaPublica() );
		}
		final CadastroPessoaPublicaValidador cadastroPessoaPublicaValidador = new CadastroPessoaPublicaValidador(this.dao, this.parametroSistemaSRH);
		esMensagens.adicionar( cadastroPessoaPublicaValidador.validar( aposentadoCadastroModelView, pp, TipoPessoaPublicaType.APOSENTADO ) );
		esMensagens.adicionar( cadastroPessoaPublicaValidador.validarAbaEsocialPreenchida( camposDaAbaEsocial( aposentadoCadastroModelView ) ) );

		// A missing start date is reported only here; validarCamposEsocial skips its date rule
		// when the date is null, so the error is not repeated.
		if( aposentadoCadastroModelView.getDtInicioPagamento() == null ) {
			esMensagens.adicionarNovoErroNaoNulo( "Data Início do pagamento" );
		}

		// BigDecimal.compareTo ignores scale, so a value of 0.00 matches BigDecimal.ZERO and
		// fails this check. Any zero, whatever its scale, or null, is rejected.
		if ( aposentadoCadastroModelView.getValorAposentadoria() == null || BigDecimal.ZERO.compareTo( aposentadoCadastroModelView.getValorAposentadoria() ) == 0 ) {
			esMensagens.adicionarNovoErroValorInvalido( "Valor da aposentadoria" );
		}

		if ( aposentadoCadastroModelView.getIdTipoAposentadoria() == null ) {
			esMensagens.adicionarNovoErroNaoNulo( "Tipo de benefício" );
		}

		if ( aposentadoCadastroModelView.getPercAposentadoria() == null ) {
			esMensagens.adicionarNovoErroNaoNulo( "Percentual da aposentadoria" );
		}

		// Only null and the exact empty string count as missing, so a code made of spaces passes
		// this check.
		if ( aposentadoCadastroModelView.getCodigoCargo() == null || "".equals( aposentadoCadastroModelView.getCodigoCargo() ) ) {
			esMensagens.adicionarNovoErroNaoNulo( "Código Cargo" );
		}

		if( aposentadoCadastroModelView.getDescricaoCargo() == null || "".equals( aposentadoCadastroModelView.getDescricaoCargo() ) ) {
			esMensagens.adicionarNovoErroNaoNulo("[Dados Servidor Efetivo] Cargo");
		}

    	// The original servant's registration and its Equiplano number go together: with an empty
    	// registration the Equiplano number must be absent, otherwise it is required. For example,
    	// registration "123" with no Equiplano number yields a not-null error.
    	if( TreatNull.getString( aposentadoCadastroModelView.getMatriculaServidorOriginador() ).isEmpty() ) {
    		if( aposentadoCadastroModelView.getMatriculaServidorOriginadorEquiplano() != null ) {
    			esMensagens.adicionarNovoErro("[Dados Servidor Efetivo] Matrícula Equiplano somente quando informar a Matrícula do Efetivo");
    		}
    	} else {
    		if( aposentadoCadastroModelView.getMatriculaServidorOriginadorEquiplano() == null ) {
				esMensagens.adicionarNovoErroNaoNulo( "[Dados Servidor Efetivo] Matrícula Equiplano" );
    		}
    	}

		if ( aposentadoCadastroModelView.getDescricaoNivelSalarial() == null || "".equals( aposentadoCadastroModelView.getDescricaoNivelSalarial() ) ) {
			esMensagens.adicionarNovoErroNaoNulo( "Código do Nível Salarial" );
		}

		if( aposentadoCadastroModelView.getCodEntidadeTce() == null ) {
			esMensagens.adicionarNovoErroNaoNulo("[Dados Servidor Efetivo] Código da Entidade TCE");
		}

        // A null year is accepted; otherwise it must lie between 1900 and the current year, both
        // inclusive, so 1899 or next year are rejected.
        if ( aposentadoCadastroModelView.getExercicioProcessoAdmissao() != null ) {
        	if(aposentadoCadastroModelView.getExercicioProcessoAdmissao() < 1900 || aposentadoCadastroModelView.getExercicioProcessoAdmissao() > TreatDate.getYear( new Date() )) {
        		esMensagens.adicionarNovoErro("TCE - Exercício Processo Admissão inválido (Válidos de 1900 a Ano corrente)");
        	}
        }

        if( aposentadoCadastroModelView.getTipoPopulacaoCoberta() == null ) {
        	esMensagens.adicionarNovoErroNaoNulo("População Coberta");
        }

        if( aposentadoCadastroModelView.getTipoBeneficiario() == null ) {
        	esMensagens.adicionarNovoErroNaoNulo("Tipo de Benefício");
        }

        esMensagens.adicionar( new PessoaPlanoSaudeVigenciaValidador().validar( aposentadoCadastroModelView.getPlanosSaudeVigencias() ) );

        esMensagens.adicionar( validarCamposEsocial( aposentadoCadastroModelView ) );

        esMensagens.adicionar( validarAbaSuspensaoBeneficio( aposentadoCadastroModelView ) );

		return esMensagens;
	}

	/**
	 * Tab errors are gathered apart so the "[Suspensão do benefício]" header is added only when
	 * the tab has at least one message. A null flag is an error; NAO forbids a motive and a
	 * description; SIM requires a motive.
	 */
	private EsMensagens validarAbaSuspensaoBeneficio( AposentadoCadastroModelView aposentadoCadastroModelView ) {
		EsMensagens esMensagensAba = new EsMensagens();

		if( aposentadoCadastroModelView.getSuspenderBeneficio() == null ) {
			esMensagensAba.adicionarNovoErroNaoNulo("\tSuspensão do benefício");
		} else if( TpSimNaoType.NAO.equals( aposentadoCadastroModelView.getSuspenderBeneficio() ) ) {
			if( isMotivoSuspensaoBeneficioSelecionado( aposentadoCadastroModelView.getMotivoSuspensaoBeneficio() ) ) {
				esMensagensAba.adicionarNovoErro("\tMotivo da suspensão não deve ser preenchido");
			}
			if( !TreatNull.getString( aposentadoCadastroModelView.getDescricaoMotivoSuspensao() ).isEmpty() ) {
				esMensagensAba.adicionarNovoErro("\tDescrição do motivo da suspensão não deve ser preenchido");
			}
		} else if( TpSimNaoType.SIM.equals( aposentadoCadastroModelView.getSuspenderBeneficio() ) ) {
			if( !isMotivoSuspensaoBeneficioSelecionado( aposentadoCadastroModelView.getMotivoSuspensaoBeneficio() ) ) {
				esMensagensAba.adicionarNovoErroNaoNulo("\tMotivo da suspensão");
			}
			// Under SIM, the non-re-registration motive forbids a description, OUTROS_MOTIVOS
			// requires one, and any other motive puts no rule on the description.
			if( MotivoSuspensaoBeneficioEsocialType.SUSPENSAO_POR_NAO_RECADASTRAMENTO.equals( aposentadoCadastroModelView.getMotivoSuspensaoBeneficio() ) ) {
				if( !TreatNull.getString( aposentadoCadastroModelView.getDescricaoMotivoSuspensao() ).isEmpty() ) {
					esMensagensAba.adicionarNovoErro("\tDescrição do motivo da suspensão "
							+ "\r\nnão deve ser preenchido se, Motivo da suspensão " + MotivoSuspensaoBeneficioEsocialType.SUSPENSAO_POR_NAO_RECADASTRAMENTO.getDescricao() );
				}
				
			} else if( MotivoSuspensaoBeneficioEsocialType.OUTROS_MOTIVOS.equals( aposentadoCadastroModelView.getMotivoSuspensaoBeneficio() ) ) {
				if( TreatNull.getString( aposentadoCadastroModelView.getDescricaoMotivoSuspensao() ).isEmpty() ) {
					esMensagensAba.adicionarNovoErro("\tDescrição do motivo suspensão: não pode ser nulo se o campo motivo"
							+ "\r\n\t da suspensão for igual a " + obterDescricaoMotivoOutros() );
				} else if( TreatNull.getString( aposentadoCadastroModelView.getDescricaoMotivoSuspensao() ).trim().length() > 255 ) {
					esMensagensAba.adicionarNovoErro("\tDescrição do motivo da suspensão "
							+ "\r\ntamanho máximo 255 caracteres" );
				}
			}
		}

		// A new container keeps the header message ahead of the tab's own messages.
		final EsMensagens esMensagens = new EsMensagens();
    	if( esMensagensAba.contemAvisoOuErro() ) {
    		esMensagens.adicionarNovoErro("[Suspensão do benefício]");
    		esMensagens.adicionar( esMensagensAba );
    	}
		return esMensagens;
	}

	private String obterDescricaoMotivoOutros() {
		return MotivoSuspensaoBeneficioEsocialType.OUTROS_MOTIVOS.getCodigoExportacao()
				+ " - " + MotivoSuspensaoBeneficioEsocialType.OUTROS_MOTIVOS.getDescricao();
	}

	/**
	 * NAO_ENUMERADO counts as no choice, the same as null, so it neither satisfies the SIM
	 * requirement nor breaks the NAO prohibition.
	 */
	private boolean isMotivoSuspensaoBeneficioSelecionado( MotivoSuspensaoBeneficioEsocialType motivoSuspensaoBeneficio ) {
		if( motivoSuspensaoBeneficio == null ) {
			return false;
		}

		if( MotivoSuspensaoBeneficioEsocialType.NAO_ENUMERADO.equals( motivoSuspensaoBeneficio ) ) {
			return false;
		}

		return true;
	}

	private EsMensagens validarCamposEsocial( AposentadoCadastroModelView aposentadoCadastroModelView ) {
		EsMensagens esMensagens = new EsMensagens();

		// Only benefit types 0909, 1001 and 1009 make the beneficiary description mandatory. It is
		// trimmed first, so unlike the cargo checks in validar, a value of only spaces counts as
		// empty here.
		if( aposentadoCadastroModelView.getTipoBeneficio() != null ) {
			Boolean situacaoOrigemObrigatorio = Boolean.FALSE;
			switch ( aposentadoCadastroModelView.getTipoBeneficio() ) {
				case OUTROS_0909:
				case PENSAO_1001:
				case OUTROS_1009:
					situacaoOrigemObrigatorio = Boolean.TRUE;
					break;
				default:
					break;
			}

			if( situacaoOrigemObrigatorio && TreatNull.getString( aposentadoCadastroModelView.getDescricaoTipoBeneficiario() ).trim().isEmpty() ) {
				esMensagens.adicionarNovoErro("[eSocial] Campo Situação Origem, cadastro obrigatório quando tipo de benefício = [0909, 1001, 1009].");
			}
		}

		final Date dataInicioPagamento = aposentadoCadastroModelView.getDtInicioPagamento();
		// A start date that is not before this cutoff, including one on the cutoff day itself,
		// requires a homologation situation; earlier start dates may leave it null.
		final Date dataLimiteNorma = TreatDate.getDate( 24, 11, 2025 );
		if( aposentadoCadastroModelView.getTipoEsocialSituacaoHomologacaoTce() == null ) {
			// data de início ausente já é reportada em validar
			if( dataInicioPagamento != null && !dataInicioPagamento.before( dataLimiteNorma ) ) {
				esMensagens.adicionarNovoErro("[eSocial] Situação da Homologação no TCE obrigatório para Data Início Pagamento a partir de "
						+ "\r\n24/11/2025, conforme norma técnica 05/2025." );
			}
		} else if( TipoEsocialSituacaoHomologacaoTceType.HOMOLOGADO.equals( aposentadoCadastroModelView.getTipoEsocialSituacaoHomologacaoTce() )
				   && aposentadoCadastroModelView.getDataHomologacaoTce() == null ) {
			// Only HOMOLOGADO requires the homologation date; any other non-null situation accepts
			// a missing date.
			esMensagens.adicionarNovoErro("[eSocial] Data da homologação no TCE é obrigatória quando a situação da homologação "
					+ "\r\nfor igual a 1 - Homologado, conforme norma técnica 05/2025.");
		}

		return esMensagens;
	}

}
