/*
 * Validates one parsed line of a health-plan copayment import and builds the copayment movement it
 * describes. The line's period, registration number, CPF, plan, calculation type and value are
 * checked in order against the database through the connection and the session's entity code. Each
 * failure is recorded as a two-digit code. The method returns a view holding the movement, filled
 * as far as validation reached, and a formatted message that is empty when the line has no codes.
 */
package es.solbetra.controlador.movimentoverbacoparticipacao.importar;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.movimentoverbacoparticipacao.MovimentoVerbaCoparticipacaoBO;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.controlador.movimentoverbacoparticipacao.MovimentoCoparticipacaoPessoaFisicaModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.movimento.SrhMovimentoCoparticipacaoModel;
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

public class CoparticipacaoPlanoSaudeImportarValidarRegistro {

	/**
	 * Supplies the entity code used by every lookup in `processarRegistro`.
	 */
	private AuxSessionModel auxSession;

	public CoparticipacaoPlanoSaudeImportarValidarRegistro(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	public CoparticipacaoPlanoSaudeImportacaoModelView processarRegistro(Conexao conexao, SrhParametroModel parametrosSistema, CoparticipacaoPlanoSaudeImportacaoLinha registro) {
		// Códigos das inconsistências encontradas na linha
		List<String> inconsistencias = new ArrayList<String>();
		SrhMovimentoCoparticipacaoModel coparticipacao = new SrhMovimentoCoparticipacaoModel();
		MovimentoVerbaCoparticipacaoBO movBO = new MovimentoVerbaCoparticipacaoBO(conexao);
		CoparticipacaoPlanoSaudeImportarUtil util = new CoparticipacaoPlanoSaudeImportarUtil();
		SrhCompetenciaModel competencia = new CompetenciaBO(auxSession, conexao).getCompetencia(registro.getMes(), registro.getAno());
		// The calculation type drives the code-14 check, the choice of plan verba and the choice
		// among codes 06 to 11.
		TpCalculoType tipoCalculo = TpCalculoType.getType(registro.getTipoCalculo());

		if(competencia != null){
			coparticipacao.setCompetencia(competencia);	
		}  else {
			inconsistencias.add("01");
		}
		// A missing registration number records code 02 and skips every later check, so such a
		// line can report only codes 01 and 02.
		if(registro.getNumeroDaMatricula() == null){
			inconsistencias.add("02");
		}
		if(registro.getNumeroDaMatricula() != null){
			SrhPessoaPublicaModel pessoaPublica = new SrhPessoaPublicaBO(auxSession, conexao).getPessoaPublicaByMatricula(registro.getNumeroDaMatricula());

			// An unknown registration number also records code 02, the same code as a missing one.
			if(pessoaPublica == null){
				inconsistencias.add("02");
			} else {
				// competencia may still be null here when code 01 was recorded, so this check is
				// skipped for an unknown period.
				if(competencia != null && movBO.isJaExisteCalculoNaCompetencia(auxSession.getCodEntidade(), tipoCalculo, pessoaPublica.getMatricula(), competencia.getNrAnoCompetencia(),competencia.getNrMesCompetencia())){
					inconsistencias.add("14 [" + tipoCalculo.getDescription() + "]");
				}
				coparticipacao.setPessoaPublica(pessoaPublica);
				SrhPessoaFisicaModel pessoaFisicaMatricula = movBO.obterPessoaFisicaPorMatricula(conexao, auxSession.getCodEntidade(), pessoaPublica.getMatricula());

				// CPFs are compared on their digits only, so "123.456.789-00" matches
				// "12345678900". A match with the registration's own person makes the line the
				// holder's.
				if(util.somenteNumeros(pessoaFisicaMatricula.getCpf()).equals(util.somenteNumeros(registro.getCpf()))){
					coparticipacao.setTipoPessoa(TipoPessoaVerbaPlanoSaudeType.TITULAR);
					coparticipacao.setPessoaFisica(pessoaFisicaMatricula);
				} else {
					coparticipacao.setTipoPessoa(TipoPessoaVerbaPlanoSaudeType.DEPENDENTE);
					List<MovimentoCoparticipacaoPessoaFisicaModelView> listPessoasFisicas = movBO.obterListaPessoaParaCoparticipacaoPorMatricula(auxSession.getCodEntidade(), pessoaPublica.getMatricula(), 
							competencia.getNrAnoCompetencia(), competencia.getNrMesCompetencia());
					SrhPessoaFisicaModel pessoaFisicaCoparticipacao = null;
					// The loop does not break, but every match looks up the same CPF from the
					// line, so the person it resolves is the same.
					for(MovimentoCoparticipacaoPessoaFisicaModelView pessoa : listPessoasFisicas){
						if(pessoa.getTipoPessoa().equals(TipoPessoaVerbaPlanoSaudeType.DEPENDENTE) 
								&& util.somenteNumeros(pessoa.getCpf()).equals(util.somenteNumeros(registro.getCpf()))){
							pessoaFisicaCoparticipacao = movBO.obterPessoaFisicaPorCPF(conexao, util.somenteNumeros(registro.getCpf()));
						} 
					}
					// Code 03 means the CPF matches neither the holder nor any dependent listed
					// for the registration in this period.
					if(pessoaFisicaCoparticipacao != null){
						coparticipacao.setPessoaFisica(pessoaFisicaCoparticipacao);
					} else {
						inconsistencias.add("03");
					}
				}
				// Plan and verba checks need a resolved person, so a line with code 03 gets none
				// of codes 04 to 11 or 15.
				if(coparticipacao.getPessoaFisica() != null){
					// A missing plan code, or one that is zero or negative, records code 15 rather
					// than 04.
					if(registro.getCodigoPlanoSaude() != null && registro.getCodigoPlanoSaude() > 0){
						SrhPlanoSaudeModel planoSaudeVigente = (SrhPlanoSaudeModel)conexao.buscar(SrhPlanoSaudeModel.class, registro.getCodigoPlanoSaude());
						if(planoSaudeVigente == null){
							inconsistencias.add("04");
						} else {
							if(planoSaudeVigente.getVerbasCoparticipacao() == null || planoSaudeVigente.getVerbasCoparticipacao().size() == 0){
								inconsistencias.add("05");
							} else {
								SrhVerbaModel verba = null;
								// The first copayment verba whose person type and calculation type
								// both match the line is used.
								for(SrhPlanoSaudeVerbaCoparticipacaoModel verbaCop : planoSaudeVigente.getVerbasCoparticipacao()){
									if(verbaCop.getTipoPessoa().equals(coparticipacao.getTipoPessoa()) && verbaCop.getVerba().getTpCalculo().equals(tipoCalculo)){
										verba = verbaCop.getVerba();
										break;
									} 
								}
								if(verba == null){
									// The code encodes the person type and calculation type: for
									// the holder, 06, 07 or 08; for a dependent, 09, 10 or 11, for
									// monthly, termination and supplementary termination. Any
									// other calculation type records no code and leaves the verba
									// unset.
									if(coparticipacao.getTipoPessoa().equals(TipoPessoaVerbaPlanoSaudeType.TITULAR)){
										if(tipoCalculo.equals(TpCalculoType.MENSAL))
											inconsistencias.add("06");
										else if(tipoCalculo.equals(TpCalculoType.RESCISAO)){
											inconsistencias.add("07");
										} else if(tipoCalculo.equals(TpCalculoType.RESCISAO_COMPLEMENTAR)){
											inconsistencias.add("08");
										}
									} else if(coparticipacao.getTipoPessoa().equals(TipoPessoaVerbaPlanoSaudeType.DEPENDENTE)){
										if(tipoCalculo.equals(TpCalculoType.MENSAL))
											inconsistencias.add("09");
										else if(tipoCalculo.equals(TpCalculoType.RESCISAO)){
											inconsistencias.add("10");
										} else if(tipoCalculo.equals(TpCalculoType.RESCISAO_COMPLEMENTAR)){
											inconsistencias.add("11");
										}
									}
								} else {
									coparticipacao.setVerba(verba);
								}
							}
						}
					} else {
						inconsistencias.add("15");
					}
				}
				// The value check runs whether or not a person or verba was resolved; a null, zero
				// or negative value records code 12.
				if(registro.getValor() != null && registro.getValor().compareTo(BigDecimal.ZERO) > 0){
					coparticipacao.setValor(registro.getValor());
				}else {
					inconsistencias.add("12");
				}

				// The duplicate check, code 13, runs only when the system parameter is NAO, and
				// uses whatever person and verba have been resolved so far.
				if(TpSimNaoType.NAO.equals(parametrosSistema.getPermiteRepetirVerbaCoparticipacaoDentroDaCompetencia())){
					if(parametrosSistema.getPermiteRepetirVerbaCoparticipacaoDentroDaCompetencia().equals(TpSimNaoType.NAO)
							&& movBO.isJaExisteLancamentoCoparticipacao(conexao, auxSession.getCodEntidade(), competencia, coparticipacao.getPessoaPublica(), coparticipacao.getPessoaFisica(), coparticipacao.getVerba(), null)){
						inconsistencias.add("13");
					} 
				}
			}
		}
		String retorno = "";
		if(!inconsistencias.isEmpty()){
			retorno = "Linha " + registro.getNumeroDaLinha() + "[";
			for(int i = 0; i<inconsistencias.size();i++){
				retorno += inconsistencias.get(i);
				if(i<inconsistencias.size() - 1){retorno += ",";}
			}
			retorno += "] -> " + registro.getLinha() + "\r\n";
		} 

		CoparticipacaoPlanoSaudeImportacaoModelView modelView = new CoparticipacaoPlanoSaudeImportacaoModelView();
		modelView.setIncosistencias(retorno);
		// The movement is returned in every case, including when codes were recorded; only the
		// message shows whether the line passed.
		modelView.setCoparticipacao(coparticipacao);
		return modelView;
	}
}
