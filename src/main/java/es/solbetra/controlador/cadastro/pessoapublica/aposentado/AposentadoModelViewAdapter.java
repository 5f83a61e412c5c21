/*
 * Converts a retiree registration view into an SrhAposentadoModel, copying plain fields directly
 * and wrapping each referenced id in a bare related model that carries only its key. instanciar
 * drives the conversion and calls the private helpers in a fixed order. setNome depends on
 * setPessoa having already attached the person, and setLocalExercicio links the new retiree back
 * into its own location list. Most optional references are left unset when their id is absent, but
 * the retirement type is wrapped even when its id is null.
 */
package es.solbetra.controlador.cadastro.pessoapublica.aposentado;

import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.solbetra.controlador.cadastro.pessoapublica.PlanoDeSaudeVigenciaModelView;
import es.solbetra.model.SrhCargoSiprevModel;
import es.solbetra.model.SrhGrupoPessoaPublicaModel;
import es.solbetra.model.SrhGrupoReajusteModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhTipoAposentadoriaModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalExercicioModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.model.planosaude.SrhPlanoSaudeModel;
import es.solbetra.types.TipoEsocialSituacaoHomologacaoTceType;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpSimNaoType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AposentadoModelViewAdapter {
	
	/**
	 * Builds a new model on every call and fixes the public person type to APOSENTADO, whatever
	 * the view holds.
	 */
	public static SrhAposentadoModel instanciar(AposentadoCadastroModelView aposentadoMv) {
		SrhAposentadoModel apo = new SrhAposentadoModel();
		apo.setTipoPessoaPublica(TipoPessoaPublicaType.APOSENTADO);
		apo.setIdPessoaPublica(aposentadoMv.getIdPessoaPublica());
		
		// setPessoa must run before setNome, because setNome reads apo.getPessoaFisica() and
		// writes code and name into it; swapping the two would make setNome work on a person that
		// has not been attached yet.
		setPessoa(apo, aposentadoMv);
		setNome(apo,aposentadoMv);
		apo.setMatricula(aposentadoMv.getMatricula());
		apo.setCodEntidadeTce(aposentadoMv.getCodEntidadeTce());
		apo.setDataInicioMolestiaGrave(aposentadoMv.getDtInicioMolestiaGrave());
		apo.setDataFimMolestiaGrave(aposentadoMv.getDtFinalMolestiaGrave());
		apo.setCodigoCargo(aposentadoMv.getCodigoCargo());
		apo.setDescricaoCargo(aposentadoMv.getDescricaoCargo());
		apo.setDescricaoNivelSalarial(aposentadoMv.getDescricaoNivelSalarial());
		apo.setServidorDataIngressoEntidade(aposentadoMv.getServidorDataIngressoEntidade());
		apo.setDtInicio(aposentadoMv.getDtInicioPagamento());
		// The retiree itself is handed to the location link, so the link model points back to this
		// same instance.
		setLocalExercicio(apo,aposentadoMv);
		apo.setPercentualBeneficio(aposentadoMv.getPercAposentadoria());
		setTipoAposentadoria(apo,aposentadoMv);
		apo.setValor(aposentadoMv.getValorAposentadoria()); 
		setParidade(apo,aposentadoMv);           //True or False
		setPrevidencia(apo,aposentadoMv);
		
		apo.setGrupoPessoaPublicaModel(getGrupoPessoaPublica(aposentadoMv.getIdGrupoPessoaPublica()));
		
		apo.setTpAtivoSiap(aposentadoMv.getTpAtivoSiap());
		apo.setTpVinculoSiap(aposentadoMv.getTpVinculoSiap());
		apo.setTpIngressoSiap(aposentadoMv.getTpIngressoSiap());
		
		apo.setNumeroProcessoAdmissao(aposentadoMv.getNumeroProcessoAdmissao());
		apo.setExercicioProcessoAdmissao(aposentadoMv.getExercicioProcessoAdmissao());
		apo.setPrevidenciaComplementar(aposentadoMv.getPrevidenciaComplementar());
		
		// A null or empty plan list yields an empty set, never null.
		apo.setPessoasPlanoSaudeVigencias(getPessoasPlanoSaudeVigencias(aposentadoMv.getPlanosSaudeVigencias()));
		// Group, SIPREV role and origin company are only set when their id is present; otherwise
		// the model keeps whatever default it was created with.
		if(aposentadoMv.getIdGrupoReajuste()!= null) {
			SrhGrupoReajusteModel grupoReajuste = new SrhGrupoReajusteModel();
			grupoReajuste.setIdGrupoReajuste(aposentadoMv.getIdGrupoReajuste());
			apo.setGrupoReajuste(grupoReajuste);
		}
		apo.setValorMensalCompensacaoPrevid(aposentadoMv.getValorMensalCompensacaoPrevidencia());
		apo.setAnotacao(aposentadoMv.getAnotacao());
		
		apo.setDataIngressoServicoPublico(aposentadoMv.getDataIngressoServicoPublico());
		
		apo.setTipoPopulacaoCoberta(aposentadoMv.getTipoPopulacaoCoberta());
		apo.setTipoBeneficiario(aposentadoMv.getTipoBeneficiario());
		apo.setTpBeneficioAposentadoria(aposentadoMv.getTpBeneficioAposentadoria());
		if(aposentadoMv.getIdCargoSiprev()!= null) {
			SrhCargoSiprevModel cargoSiprev = new SrhCargoSiprevModel();
			cargoSiprev.setIdCargoSiprev(aposentadoMv.getIdCargoSiprev());
			apo.setCargoSiprev(cargoSiprev);
		}
		apo.setTpMagisterio(aposentadoMv.getTpMagisterio());
		apo.setSituacaoBeneficio(aposentadoMv.getSituacaoBeneficio());
		apo.setTipoBeneficio(aposentadoMv.getTipoBeneficio());
		apo.setDescricaoTipoBeneficiario(aposentadoMv.getDescricaoTipoBeneficiario());
		apo.setIndicadorDeterminacaoJudicial(aposentadoMv.getIndicadorDeterminacaoJudicial());
		apo.setMatriculaServidorOriginador(aposentadoMv.getMatriculaServidorOriginador());
		apo.setMatriculaServidorOriginadorEquiplano(aposentadoMv.getMatriculaServidorOriginadorEquiplano());
		if(aposentadoMv.getCodPessoaJuridicaOrigem() != null) {
			SrhPessoaJuridicaModel pessoaJuridicaOrigem = new SrhPessoaJuridicaModel();
			pessoaJuridicaOrigem.setCodPessoa(aposentadoMv.getCodPessoaJuridicaOrigem());
			apo.setPessoaJuridicaOrigem(pessoaJuridicaOrigem);
		}
		apo.setSuspenderBeneficio(aposentadoMv.getSuspenderBeneficio());
		apo.setMotivoSuspensaoBeneficio(aposentadoMv.getMotivoSuspensaoBeneficio());
		apo.setDescricaoMotivoSuspensao(aposentadoMv.getDescricaoMotivoSuspensao());

		apo.setMatriculaEsocial(aposentadoMv.getMatriculaEsocial());
		apo.setTipoCalculoImpostoRenda(aposentadoMv.getTipoCalculoImpostoRenda());
		apo.setTipoEsocialSituacaoHomologacaoTce(aposentadoMv.getTipoEsocialSituacaoHomologacaoTce());
		
		// The approval date is kept only when the situation is HOMOLOGADO. Any other situation,
		// including null (calling equals on the constant sends null to the else branch), stores
		// null. For example, a view with a filled date but a different situation saves no date.
		if(TipoEsocialSituacaoHomologacaoTceType.HOMOLOGADO.equals(aposentadoMv.getTipoEsocialSituacaoHomologacaoTce())) {
			apo.setDataHomologacaoTce(aposentadoMv.getDataHomologacaoTce());
		}else {
			apo.setDataHomologacaoTce(null);
		}
		// The FGTS flag is forced to SIM for every retiree; the view has no say in it.
		apo.setTemFgts(TpSimNaoType.SIM);
		
		return apo;
	}

	/**
	 * Each view entry becomes a new model. Because the results go into a HashSet, entries that the
	 * model's equals treats as equal are kept only once.
	 */
	private static Set<SrhPessoaPlanoSaudeVigenciaModel> getPessoasPlanoSaudeVigencias(List<PlanoDeSaudeVigenciaModelView> planosSaudeVigencias) {
		Set<SrhPessoaPlanoSaudeVigenciaModel> pessoasPlanoSaudeVigencias = new HashSet<SrhPessoaPlanoSaudeVigenciaModel>();
		if(planosSaudeVigencias != null) {
			for (PlanoDeSaudeVigenciaModelView planoMv: planosSaudeVigencias) {
				SrhPessoaPlanoSaudeVigenciaModel planoModel = new SrhPessoaPlanoSaudeVigenciaModel();
				planoModel.setIdPessoaPlanoSaudeVigencia(planoMv.getIdPessoaPlanoSaudeVigencia());
				planoModel.setTpAction(planoMv.getTpAction());
				
				// Each nested reference is set explicitly to null when its id is missing, instead
				// of being created with an empty key.
				SrhPessoaPublicaModel pessoaPublicaPlano = null;
				if(planoMv.getIdPessoaPublica() != null) {
					pessoaPublicaPlano = new SrhPessoaPublicaModel();
					pessoaPublicaPlano.setIdPessoaPublica(planoMv.getIdPessoaPublica());
				}
				planoModel.setPessoaPublicaPlano(pessoaPublicaPlano);
				
				SrhPessoaFamiliaModel dependentePlano = null;
				if (planoMv.getIdDependente() != null) {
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
	 * Returns null for a null id, so the caller stores null as the group rather than an empty
	 * model.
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
	 * With no id, the previdencia reference is not touched at all, rather than being set to null.
	 */
	private static void setPrevidencia(SrhAposentadoModel apo,
			AposentadoCadastroModelView aposentado) {
		if(aposentado.getIdPrevidencia() != null){
			SrhPrevidenciaModel prev = new SrhPrevidenciaModel();
			prev.setIdPrevidencia(aposentado.getIdPrevidencia());
			apo.setPrevidencia(prev);
		}
	}

	/**
	 * Stores the view's flag as a boxed Boolean that is always TRUE or FALSE, never null.
	 */
	private static void setParidade(SrhAposentadoModel apo,
			AposentadoCadastroModelView aposentado) {
		if(aposentado.isParidade()){
			apo.setParidade(Boolean.TRUE);
		} else {
			apo.setParidade(Boolean.FALSE);
		}
	}

	/**
	 * Always creates the type model, even when the view's id is null, so the retiree never has a
	 * missing type object.
	 */
	private static void setTipoAposentadoria(SrhAposentadoModel apo,
			AposentadoCadastroModelView aposentado) {
		SrhTipoAposentadoriaModel tipoAposentadoria = new SrhTipoAposentadoriaModel();
		tipoAposentadoria.setIdTipoAposentadoria(aposentado.getIdTipoAposentadoria());            
		apo.setTipoAposentadoria(tipoAposentadoria);
	}

	/**
	 * Writes into the person created by setPessoa. The code set here is the same value setPessoa
	 * already used, and the name is added alongside it.
	 */
	private static void setNome(SrhAposentadoModel apo,
			AposentadoCadastroModelView aposentado) {
		PessoaFisicaModel pf = apo.getPessoaFisica();
		pf.setCodPessoa(aposentado.getCodPessoa());
		pf.setNome(aposentado.getNome());
		
	}

	/**
	 * Replaces any existing person with a new one holding only the person code.
	 */
	private static void setPessoa(SrhAposentadoModel apo,
			AposentadoCadastroModelView aposentado) {
		SrhPessoaFisicaModel spf  = new SrhPessoaFisicaModel();
		spf.setCodPessoa(aposentado.getCodPessoa());
		apo.setPessoaFisica(spf);
	}

	/**
	 * When the view reports no location, returns early and leaves both the single location and the
	 * location list unset.
	 */
	private static void setLocalExercicio(SrhAposentadoModel apo,
			AposentadoCadastroModelView aposentado) {
		if(!aposentado.isInformadoLocalExercicio()) {
			return;
		}
		Scp55LocalExercicioModel local = new Scp55LocalExercicioModel();
		local.setIdLocalExercicio(aposentado.getIdLocalExercicio());
		
		SrhPessoaPublicaLocalExercicioModel ppLocal = new SrhPessoaPublicaLocalExercicioModel();
		ppLocal.setPessoaPublica(apo);
		ppLocal.setLocalExercicio(local);
		
		// The same local instance serves as the retiree's direct location and as the location
		// inside the link entry.
		apo.setLocalExercicio(local);
		
		// A new list is created each time, so the retiree ends up with exactly one link entry and
		// any earlier list is discarded.
		apo.setLocaisExercicios(new ArrayList<SrhPessoaPublicaLocalExercicioModel>());
		apo.getLocaisExercicios().add(ppLocal);
		
	}

}
