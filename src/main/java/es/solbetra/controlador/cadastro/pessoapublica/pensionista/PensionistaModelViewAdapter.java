/*
 * Builds an SrhPensionistaModel from a PensionistaCadastroModelView. instanciar copies the plain
 * fields and turns referenced ids into bare models that hold only the id. It also applies rules
 * that keep dependent fields consistent with a chosen type. Helpers build the person, the
 * previdência, the dependency condition, the work location, the group and the set of health-plan
 * vigências, and each writes into the same new model. The homologation date and the dependent
 * description survive only for one specific type, and FGTS is fixed to SIM.
 */
package es.solbetra.controlador.cadastro.pessoapublica.pensionista;

import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.solbetra.controlador.cadastro.pessoapublica.PlanoDeSaudeVigenciaModelView;
import es.solbetra.model.SrhCondicaoDependenciaPensionistaModel;
import es.solbetra.model.SrhGrupoPessoaPublicaModel;
import es.solbetra.model.SrhGrupoReajusteModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalExercicioModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.model.planosaude.SrhPlanoSaudeModel;
import es.solbetra.types.TipoEsocialSituacaoHomologacaoTceType;
import es.solbetra.types.TipoEsocialTipoDependenteType;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpSimNaoType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stateless holder of static conversion methods; it keeps no shared state between calls.
 */
public class PensionistaModelViewAdapter {

	/**
	 * The person, previdência and dependency condition are always attached, even when their ids
	 * are null. The grupo, grupo de reajuste, originador, responsável and pessoa jurídica de
	 * origem are attached only when their id or code is present.
	 */
	public static SrhPensionistaModel instanciar(PensionistaCadastroModelView pensionistaMv) {

		
		
		SrhPensionistaModel pen = new SrhPensionistaModel();
		pen.setTipoPessoaPublica(TipoPessoaPublicaType.PENSIONISTA);

		pen.setIdPessoaPublica(pensionistaMv.getIdPessoaPublica());
		pen.setMatricula(pensionistaMv.getMatricula());

		setPessoa(pen, pensionistaMv);
		pen.setDtInicioPensao(pensionistaMv.getDtInicioPagamento()); //DT INICIO PAGAMENTO
		pen.setVlPensao(pensionistaMv.getValorPensao()); //VALOR PENSAO

		setPrevidencia(pen, pensionistaMv);
		setCondicaoDependencia(pen, pensionistaMv);

		pen.setTpBeneficioPensao(pensionistaMv.getTpBeneficio());
		pen.setPercentualBeneficio(pensionistaMv.getPercBeneficio());

		pen.setParidade(pensionistaMv.isParidade());

		pen.setDataInicioMolestiaGrave(pensionistaMv.getDtInicioMolestia());
		pen.setDataFimMolestiaGrave(pensionistaMv.getDtFinalMolestia());

		pen.setTpPensaoMorte(pensionistaMv.getTpPensaoMorte());
		
		setLocal(pen, pensionistaMv);
		
	    // The setter is called only for a non-null id, so a null id leaves the model's initial
	    // group in place, unlike the estagiário adapter, which sets null.
	    if(pensionistaMv.getIdGrupoPessoaPublica() != null) {
	    	pen.setGrupoPessoaPublicaModel(getGrupoPessoaPublica(pensionistaMv.getIdGrupoPessoaPublica()));
	    }
		
		pen.setTpAtivoSiap(pensionistaMv.getTpAtivoSiap());
		pen.setTpVinculoSiap(pensionistaMv.getTpVinculoSiap());
		pen.setTpIngressoSiap(pensionistaMv.getTpIngressoSiap());

		pen.setNumeroProcessoAdmissao(pensionistaMv.getNumeroProcessoAdmissao());
		pen.setExercicioProcessoAdmissao(pensionistaMv.getExercicioProcessoAdmissao());
		pen.setPrevidenciaComplementar(pensionistaMv.getPrevidenciaComplementar());

		// Always assigns a set, which is empty when the view has no plans.
		pen.setPessoasPlanoSaudeVigencias(getPessoasPlanoSaudeVigencias(pensionistaMv.getPlanosSaudeVigencias()));
		
		if(pensionistaMv.getIdGrupoReajuste() != null) {
			SrhGrupoReajusteModel grupoReajuste = new SrhGrupoReajusteModel();
			grupoReajuste.setIdGrupoReajuste(pensionistaMv.getIdGrupoReajuste());
			pen.setGrupoReajuste(grupoReajuste);
		}

		pen.setAnotacao(pensionistaMv.getAnotacao());

		pen.setDataIngressoServicoPublico(pensionistaMv.getDataIngressoServicoPublico());
		pen.setTpSituacaoServidorSiap(pensionistaMv.getTpSituacaoServidorSiap());
		
		
		// The originador uses the sgpm PessoaFisicaModel, not SrhPessoaFisicaModel, and its code
		// is set through the getter on the model just attached. The name, CPF, registration
		// numbers and dates below are copied whether or not a code is present.
		if(pensionistaMv.getCodPessoaServidorOriginador() != null) {
			pen.setOriginadorPensao(new PessoaFisicaModel());
			pen.getOriginadorPensao().setCodPessoa(pensionistaMv.getCodPessoaServidorOriginador());
		}
		pen.setNomeServidor(pensionistaMv.getNomeServidorOriginador());
		pen.setMatriculaServidorOriginadorEquiplano(pensionistaMv.getMatriculaServidorOriginadorEquiplano());
		pen.setCpfServidor(pensionistaMv.getCpfServidorOriginador());
		pen.setMatriculaServidorOriginador(pensionistaMv.getMatriculaServidorOriginador());
		
		pen.setDataFalecimentoServidor(pensionistaMv.getDataFalecimntoServidor());
		pen.setDataNascimentoServidor(pensionistaMv.getDtNascimentoServidorOriginador());
		
		pen.setTipoIdentificacaoServidor(pensionistaMv.getTipoIdentificacaoServidor());
		
		//TCE
		pen.setCodEntidadeTce(pensionistaMv.getCodEntidadeTce());
		
		// The representative type is copied only together with a responsible person. Without a
		// code, tpRepresentanteLegal stays unset.
		if(pensionistaMv.getCodPessoaResponsavel() != null) {
			PessoaFisicaModel pessoaResponsavel = new PessoaFisicaModel();
			pessoaResponsavel.setCodPessoa(pensionistaMv.getCodPessoaResponsavel());
			pen.setPessoaFisicaResponsavel(pessoaResponsavel);
			pen.setTpRepresentanteLegal(pensionistaMv.getTpRepresentanteLegal());
		}
		
		pen.setSituacaoBeneficio(pensionistaMv.getSituacaoBeneficio());
		pen.setTipoBeneficio(pensionistaMv.getTipoBeneficio());
		pen.setDescricaoTipoBeneficiario(pensionistaMv.getDescricaoTipoBeneficiario());
		pen.setIndicadorDeterminacaoJudicial(pensionistaMv.getIndicadorDeterminacaoJudicial());
		
		pen.setEsocialTipoPensaoMorte(pensionistaMv.getEsocialTipoPensaoMorte());
		
		if(pensionistaMv.getCodPessoaJuridicaOrigem() != null) {
			SrhPessoaJuridicaModel pessoaJuridicaOrigem = new SrhPessoaJuridicaModel();
			pessoaJuridicaOrigem.setCodPessoa(pensionistaMv.getCodPessoaJuridicaOrigem());
			pen.setPessoaJuridicaOrigem(pessoaJuridicaOrigem);
		}
		
		pen.setSuspenderBeneficio(pensionistaMv.getSuspenderBeneficio());
		pen.setMotivoSuspensaoBeneficio(pensionistaMv.getMotivoSuspensaoBeneficio());
		pen.setDescricaoMotivoSuspensao(pensionistaMv.getDescricaoMotivoSuspensao());
		
		
		pen.setMatriculaEsocial(pensionistaMv.getMatriculaEsocial());
		pen.setTipoCalculoImpostoRenda(pensionistaMv.getTipoCalculoImpostoRenda());
		pen.setTipoEsocialSituacaoHomologacaoTce(pensionistaMv.getTipoEsocialSituacaoHomologacaoTce());
		
		// Calling equals on the constant means a null status does not throw. Any status other than
		// HOMOLOGADO, null included, clears the date. For example, a view with a null status and a
		// filled date yields a null dataHomologacaoTce.
		if(TipoEsocialSituacaoHomologacaoTceType.HOMOLOGADO.equals(pensionistaMv.getTipoEsocialSituacaoHomologacaoTce())) {
			pen.setDataHomologacaoTce(pensionistaMv.getDataHomologacaoTce());
		}else {
			pen.setDataHomologacaoTce(null);
		}
		
		pen.setTpDepInstPensao(pensionistaMv.getTpDepInstPensao());
		
		// Same pattern: the free-text description survives only for AGREGADOS_OUTROS and is nulled
		// for any other or null dependent type.
		if(TipoEsocialTipoDependenteType.AGREGADOS_OUTROS.equals(pensionistaMv.getTpDepInstPensao())) {
			pen.setDescrDepInstPensao(pensionistaMv.getDescrDepInstPensao());
		}else {
			pen.setDescrDepInstPensao(null);
		}
		
		pen.setTemFgts(TpSimNaoType.SIM);
		
		return pen;
	}
	
	/**
	 * Maps each health-plan view to a model. Each present id becomes a bare model and each missing
	 * one leaves the reference null, while tpAction and the dates are copied as given. A null list
	 * yields an empty set. Because the result is a HashSet, whether two entries collapse into one
	 * depends on the equals and hashCode of SrhPessoaPlanoSaudeVigenciaModel.
	 */
	private static Set<SrhPessoaPlanoSaudeVigenciaModel> getPessoasPlanoSaudeVigencias(List<PlanoDeSaudeVigenciaModelView> planosSaudeVigencias) {
		
		Set<SrhPessoaPlanoSaudeVigenciaModel> pessoasPlanoSaudeVigencias = new HashSet<SrhPessoaPlanoSaudeVigenciaModel>();
		
		if(planosSaudeVigencias != null) {
			for(PlanoDeSaudeVigenciaModelView planoMv : planosSaudeVigencias) {
				SrhPessoaPlanoSaudeVigenciaModel planoModel = new SrhPessoaPlanoSaudeVigenciaModel();
				planoModel.setIdPessoaPlanoSaudeVigencia(planoMv.getIdPessoaPlanoSaudeVigencia());
				planoModel.setTpAction(planoMv.getTpAction());
				
				SrhPessoaPublicaModel pessoaPublicaPlano = null;
				if(planoMv.getIdPessoaPublica() != null) {
					pessoaPublicaPlano = new SrhPessoaPublicaModel();
					pessoaPublicaPlano.setIdPessoaPublica(planoMv.getIdPessoaPublica());
				}
				planoModel.setPessoaPublicaPlano(pessoaPublicaPlano);
				
				SrhPessoaFamiliaModel dependentePlano = null;
				if(planoMv.getIdDependente() != null) {
					dependentePlano = new SrhPessoaFamiliaModel();
					dependentePlano.setIdPessoaFamilia(planoMv.getIdDependente());
				}
				planoModel.setDependentePlano(dependentePlano);
				
				SrhPlanoSaudeModel planoDeSaude = null;
				if(planoMv.getIdPlanoSaude() != null) {
					planoDeSaude = new SrhPlanoSaudeModel();
					planoDeSaude.setIdPlanoSaude(planoMv.getIdPlanoSaude());
				}
				planoModel.setPlanoDeSaude(planoDeSaude);
				
				planoModel.setDataInicio(planoMv.getDataInicio());
				planoModel.setDataFinal(planoMv.getDataFinal());
				
				pessoasPlanoSaudeVigencias.add(planoModel);
			}
		}
		
		return pessoasPlanoSaudeVigencias;
	}

	/**
	 * Wraps the id in a bare group model; a null id returns null.
	 */
	private static SrhGrupoPessoaPublicaModel getGrupoPessoaPublica(Integer idGrupoPessoaPublica) {
		if (idGrupoPessoaPublica != null) {
			SrhGrupoPessoaPublicaModel grp = new SrhGrupoPessoaPublicaModel();
			grp.setIdGrupoPessoaPublica(idGrupoPessoaPublica);
			return grp;
		}
		return null;
	}
	
	/**
	 * Same as the estagiário version: it does nothing unless a local was informed. Otherwise it
	 * sets the current local and replaces locaisExercicios with a new list holding one link to pen
	 * and to that same local object.
	 */
	private static void setLocal(SrhPensionistaModel pen, PensionistaCadastroModelView pensionista) {
		if(!pensionista.isInformadoLocalExercicio()) {
			return;
		}

		Scp55LocalExercicioModel local = new Scp55LocalExercicioModel();
		local.setIdLocalExercicio(pensionista.getIdLocalExercicio());
		
		SrhPessoaPublicaLocalExercicioModel ppLocal = new SrhPessoaPublicaLocalExercicioModel();
		ppLocal.setPessoaPublica(pen);
		ppLocal.setLocalExercicio(local);
		
		pen.setLocalExercicio(local);
		
		pen.setLocaisExercicios(new ArrayList<>());
		pen.getLocaisExercicios().add(ppLocal);
	}

	/**
	 * Always attaches a condition model, which carries a null id when the view has none.
	 */
	private static void setCondicaoDependencia(SrhPensionistaModel pen, PensionistaCadastroModelView pensionista) {
		SrhCondicaoDependenciaPensionistaModel cond = new SrhCondicaoDependenciaPensionistaModel();
		cond.setIdCondDependenciaPensio(pensionista.getIdCondicaoDependenciaPensio());
		pen.setCondicaoDependencia(cond);
	}

	/**
	 * Always attaches a previdência model, which carries a null id when the view has none.
	 */
	private static void setPrevidencia(SrhPensionistaModel pen, PensionistaCadastroModelView pensionista) {

		SrhPrevidenciaModel prev = new SrhPrevidenciaModel();
		prev.setIdPrevidencia(pensionista.getIdPrevidencia());
		pen.setPrevidencia(prev);
	}

	/**
	 * Copies the name as well as the code into the person model.
	 */
	private static void setPessoa(SrhPensionistaModel pen, PensionistaCadastroModelView pensionista) {
		SrhPessoaFisicaModel spf = new SrhPessoaFisicaModel();
		spf.setCodPessoa(pensionista.getCodPessoa());
		spf.setNome(pensionista.getNome());
		pen.setPessoaFisica(spf);

	}

	
}
