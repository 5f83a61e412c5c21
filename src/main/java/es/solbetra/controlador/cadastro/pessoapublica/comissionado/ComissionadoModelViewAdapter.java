/*
 * Converts the form data of a commissioned employee (a ComissionadoCadastroModelView) into a new
 * SrhServidorModel. Each related entity is represented by a fresh model object that carries only
 * its id. The public method instanciar copies plain values straight across and hands each related
 * entity or collection to a private static helper. Most helpers build a reference only when the
 * view's id is non-null and otherwise leave the field as the new model has it. The cargo, local de
 * exercício and nível salarial helpers also point their link objects back at the servidor being
 * built, so they take that instance as an argument rather than returning a value.
 */
package es.solbetra.controlador.cadastro.pessoapublica.comissionado;

import es.base.TpActionType;
import es.brucutu.utils.sort.Ordenador;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.sgpm.model.CboOcupacaoModel;
import es.solbetra.controlador.cadastro.pessoapublica.ConfiguracaoAvancoSalarialPessoaPublicaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaNomeadaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PlanoDeSaudeVigenciaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.VinculoConfiguracaoLicencaPremioEmLoteModelView;
import es.solbetra.model.SrhAcumulaPessoaPublicaNomeadaModel;
import es.solbetra.model.SrhCargaHorariaModel;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.SrhEscalaTrabalhoModel;
import es.solbetra.model.SrhGrupoPessoaPublicaModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhSindicatoModel;
import es.solbetra.model.esocial.SrhEsocialTabela1Model;
import es.solbetra.model.exportacao.sefip.SrhCategoriaTrabSefipModel;
import es.solbetra.model.exportacao.sefip.SrhOcorrenciaSefipModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCargoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaConfiguracaoAvancoSalarialModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalExercicioModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.model.planosaude.SrhPlanoSaudeModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpAvancoNivelSalarialType;
import es.solbetra.types.TpSimNaoType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Classe auxiliar para preparar o model view para o model.
 */
public class ComissionadoModelViewAdapter {
	
	/**
	 * Builds a new servidor from the view without reading any stored data, so every related entity
	 * ends up as an id-only stub. Fields whose view value is null are either copied as null or,
	 * for the guarded ones, left untouched on the new model.
	 */
	public static SrhServidorModel instanciar(ComissionadoCadastroModelView comissionado) {

		SrhServidorModel servidor = new SrhServidorModel();
		// The type is fixed to COMISSIONADO whatever the view holds, which is what separates this
		// adapter's output from other kinds of pessoa pública.
		servidor.setTipoPessoaPublica(TipoPessoaPublicaType.COMISSIONADO);
		servidor.setIdPessoaPublica(comissionado.getIdPessoaPublica());
		// The helper receives the servidor instance itself because the link objects it creates
		// refer back to it.
		setCargo(servidor, comissionado);
		setCategoriaTrabSefip(servidor, comissionado);
		servidor.setDtExercicio(comissionado.getDtExercicio());
		servidor.setDtNomeacao(comissionado.getDtNomeacao());
		setLocalExercicio(servidor, comissionado);
		servidor.setMatricula(comissionado.getMatricula());
		setNivelSalarial(servidor, comissionado);
		
		// With no carga horária id, setCargaHoraria is never called, so the field keeps the
		// default of a fresh SrhServidorModel instead of holding an empty stub.
		if(comissionado.getIdCargaHoraria()!=null){
			SrhCargaHorariaModel ch = new SrhCargaHorariaModel();
			ch.setIdCargaHoraria(comissionado.getIdCargaHoraria());
			servidor.setCargaHoraria(ch);
		}
		
		servidor.setNrFicha(comissionado.getNrFicha());
		setPrevidencia(servidor, comissionado);
		setOcorrencia(servidor, comissionado);
		setOcupacao(servidor, comissionado);
		
		setPessoaFisica(servidor, comissionado);
		servidor.setTpAdmissaoRais(comissionado.getTpAdmissaoRais());
		servidor.setTpInvestidura(comissionado.getTpInvestidura());
		servidor.setTpVinculoRais(comissionado.getTpVinculoRais());
		servidor.setVlRemuneracaoEfetivo(comissionado.getVlRemuneracaoEfetivo());
		// The ATS collection is passed through as the same object only when present; a null here
		// keeps the model's own default collection rather than overwriting it with null.
		if(comissionado.getServidorAtsCollection()!=null){
			servidor.setServidorAtsCollection(comissionado.getServidorAtsCollection());	
		}
		servidor.setGrupoPessoaPublicaModel(getGrupoPessoaPublica(comissionado.getIdGrupoPessoaPublica()));
		servidor.setTpAtivoSiap(comissionado.getTpAtivoSiap());
		servidor.setTpVinculoSiap(comissionado.getTpVinculoSiap());
		servidor.setTpIngressoSiap(comissionado.getTpIngressoSiap());
		servidor.setNumeroProcessoAdmissao(comissionado.getNumeroProcessoAdmissao());
		servidor.setExercicioProcessoAdmissao(comissionado.getExercicioProcessoAdmissao());
		servidor.setPrevidenciaComplementar(comissionado.getPrevidenciaComplementar());
		// Jornadas are handed to Ordenador.ordenarAsc with the key "tpDiaSemana.value", and the
		// servidor receives the list that call returns.
		if (comissionado.getJornadasTrabalho()!= null){
			servidor.setJornadasTrabalho(Ordenador.ordenarAsc(comissionado.getJornadasTrabalho(), "tpDiaSemana.value"));
		}
		// This helper returns null, not an empty list, when the view has no nominated list, so the
		// servidor field can end up null.
		servidor.setListAcumulaPessoaPublicaNomeada(obterListAcumulaPessoaPublicaNomeada(comissionado));
		servidor.setListPessoaPublicaConfiguracaoAvancoSalarialModel(getListPessoaPublicaConfiguracaoAvancoSalarial(comissionado.getConfiguracoesAvancoSalarialModelView()));
		servidor.setListPessoaPublicaConfiguracaoLicencaPremioEmLote(carregarListPessoaPublicaConfiguracaoLicencaPremioEmLote(comissionado.getVinculosConfiguracaoLicencaPremioEmLoteModelView()));
		servidor.setPessoasPlanoSaudeVigencias(getPessoasPlanoSaudeVigencias(comissionado.getPlanosSaudeVigencias()));
		servidor.setCategoriaProfissionalSiope(comissionado.getCategoriaProfissionalSiope());
		if(comissionado.getIdEscalaTrabalho()!=null){
			SrhEscalaTrabalhoModel e = new SrhEscalaTrabalhoModel();
			e.setIdEscalaTrabalho(comissionado.getIdEscalaTrabalho());
			servidor.setEscalaTrabalho(e);
		}
		servidor.setAnotacao(comissionado.getAnotacao());
		servidor.setTpSegmentoAtuacaoSiope(comissionado.getTpSegmentoAtuacaoSiope());
		servidor.setEhContratacaoParaCovid(comissionado.getEhContratacaoParaCovid());
		servidor.setEhProfessorHabilitadoNivelMedioOuSuperior(comissionado.getEhProfessorHabilitadoNivelMedioOuSuperior());
		servidor.setEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado(comissionado.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado());
		servidor.setEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim(comissionado.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim());
		servidor.setEhProfissionalComNotorioSaber(comissionado.getEhProfissionalComNotorioSaber());
		servidor.setEhProfissionalGraduadosComPedagogica(comissionado.getEhProfissionalGraduadosComPedagogica());
		servidor.setEhPrestacaoServicosPsicologia(comissionado.getEhPrestacaoServicosPsicologia());
		servidor.setEhPrestacaoServicoSocial(comissionado.getEhPrestacaoServicoSocial());
		if(comissionado.getIdEsocialCategoriaTrabalhadorTabela1()!=null) {
			SrhEsocialTabela1Model categoriaTrabalhadorTabela1 = new SrhEsocialTabela1Model();
			categoriaTrabalhadorTabela1.setIdEsocialTbl1(comissionado.getIdEsocialCategoriaTrabalhadorTabela1());
			servidor.setCategoriaTrabalhadorTabela1(categoriaTrabalhadorTabela1);
		}
		servidor.setTpEsocialRegimeTrabalhista(comissionado.getTpEsocialRegimeTrabalhista());
		servidor.setTpEsocialContratoTrabalho(comissionado.getTpEsocialContratoTrabalho());
		servidor.setTpEsocialRegimeJornada(comissionado.getTpEsocialRegimeJornada());
		servidor.setDtOpcaoFGTS(comissionado.getDtOpcaoFGTS());
		servidor.setEhSiopeOutrosLdb(comissionado.getEhSiopeOutrosLdb());
		servidor.setEhSiopeOutrosLeiTrezeNoveTres(comissionado.getEhSiopeOutrosLeiTrezeNoveTres());
		servidor.setPossuiVinculOutraEntidade(comissionado.getPossuiVinculOutraEntidade());
		
		if(comissionado.getIdSindicato()!=null){
			SrhSindicatoModel sind = new SrhSindicatoModel();
			sind.setIdSindicato(comissionado.getIdSindicato());
			servidor.setSindicato(sind);
		}
		servidor.setMatriculaEsocial(comissionado.getMatriculaEsocial());
		servidor.setTipoCalculoImpostoRenda(comissionado.getTipoCalculoImpostoRenda());
		// FGTS is always marked SIM here; the view has no input for it.
		servidor.setTemFgts(TpSimNaoType.SIM);
		return servidor;
	}

	/**
	 * Maps each health-plan validity row to a model, copying its id and tpAction so the action
	 * chosen on the form travels with the row. Person, dependent and plan become id-only stubs, or
	 * null when their id is null. A null input list gives an empty HashSet, never null.
	 */
	private static Set<SrhPessoaPlanoSaudeVigenciaModel> getPessoasPlanoSaudeVigencias(List<PlanoDeSaudeVigenciaModelView> planosSaudeVigencias) {
		Set<SrhPessoaPlanoSaudeVigenciaModel> pessoasPlanoSaudeVigencias = new HashSet<>();
		if (planosSaudeVigencias != null){
			for (PlanoDeSaudeVigenciaModelView planoMv : planosSaudeVigencias) {
				SrhPessoaPlanoSaudeVigenciaModel planoModel = new SrhPessoaPlanoSaudeVigenciaModel();
				planoModel.setIdPessoaPlanoSaudeVigencia(planoMv.getIdPessoaPlanoSaudeVigencia());
				planoModel.setTpAction(planoMv.getTpAction());
				SrhPessoaPublicaModel pessoaPublicaPlano = null;
				if (planoMv.getIdPessoaPublica() != null){
					pessoaPublicaPlano = new SrhPessoaPublicaModel();
					pessoaPublicaPlano.setIdPessoaPublica(planoMv.getIdPessoaPublica());
				}
				planoModel.setPessoaPublicaPlano(pessoaPublicaPlano);
				SrhPessoaFamiliaModel dependentePlano = null;
				if (planoMv.getIdDependente() != null){
					dependentePlano = new SrhPessoaFamiliaModel();
					dependentePlano.setIdPessoaFamilia(planoMv.getIdDependente());
				}
				planoModel.setDependentePlano(dependentePlano);
				SrhPlanoSaudeModel planoDeSaude = null;
				if (planoMv.getIdPlanoSaude() != null){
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
	 * Keeps only the entries the user marked as selected, each turned into a link to a
	 * configuration stub carrying the id and the ajusteLeiCongelamento flag. A null or empty list,
	 * or one with nothing selected, gives an empty ArrayList.
	 */
	private static List<SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel> carregarListPessoaPublicaConfiguracaoLicencaPremioEmLote(
			List<VinculoConfiguracaoLicencaPremioEmLoteModelView> listConfLicPremioEmLoteModelView) {
		List<SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel> listConfiguracoesLicencaPremioEmLoteSelecionadas = new ArrayList<>();
		if (listConfLicPremioEmLoteModelView != null && !listConfLicPremioEmLoteModelView.isEmpty()){
			for (VinculoConfiguracaoLicencaPremioEmLoteModelView config : listConfLicPremioEmLoteModelView) {
				if (config.isSelecionado()){
					SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel novaConfigLicenca = new SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel();
					novaConfigLicenca.setConfiguracaoLicencaPremioEmLote(new SrhConfiguracaoLicencaPremioEmLoteModel());
					novaConfigLicenca.getConfiguracaoLicencaPremioEmLote().setIdConfiguracaoLicencaPremioEmLote(config.getIdConfiguracaoLicencaPremioEmLote());
					novaConfigLicenca.setAjusteLeiCongelamento(config.isAjusteLeiCongelamento());
					listConfiguracoesLicencaPremioEmLoteSelecionadas.add(novaConfigLicenca);
				}
			}
		}
		return listConfiguracoesLicencaPremioEmLoteSelecionadas;
	}

	/**
	 * Works like the licença-prêmio helper: unselected configurations are dropped, and each
	 * selected one becomes a link to a configuration stub with its id and ajusteLeiCongelamento
	 * value. The result is never null.
	 */
	private static List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> getListPessoaPublicaConfiguracaoAvancoSalarial(List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> listConfAvancoModelView) {
		List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> listConfiguracoesAvancoSelecionadas = new ArrayList<>();
		if (listConfAvancoModelView != null && !listConfAvancoModelView.isEmpty()){
			for (ConfiguracaoAvancoSalarialPessoaPublicaModelView configAvancoSalarial : listConfAvancoModelView) {
				if (configAvancoSalarial.isSelecionado()){
					SrhPessoaPublicaConfiguracaoAvancoSalarialModel novaConfigAvanco = new SrhPessoaPublicaConfiguracaoAvancoSalarialModel();
					novaConfigAvanco.setConfiguracaoAvancoSalarial(new SrhConfiguracaoAvancoSalarialModel());
					novaConfigAvanco.getConfiguracaoAvancoSalarial().setIdConfiguracaoAvancoSalarial(configAvancoSalarial.getIdConfiguracaoAvancoSalarial());
					novaConfigAvanco.setAjusteLeiCongelamento(configAvancoSalarial.getAjusteLeiCongelamento());
					
					listConfiguracoesAvancoSelecionadas.add(novaConfigAvanco);
				}
			}
		}
		return listConfiguracoesAvancoSelecionadas;
	}

	/**
	 * Builds the accumulation links between this comissionado and other nominated pessoas
	 * públicas, keyed by matrícula only. The result is null when the view or its list is null, and
	 * an empty list when every entry is filtered out.
	 */
	private static List<SrhAcumulaPessoaPublicaNomeadaModel> obterListAcumulaPessoaPublicaNomeada(
			ComissionadoCadastroModelView comissionado) {
		
		if(comissionado != null && comissionado.getListPessoaPublicaNomeada() != null){
			
			List<SrhAcumulaPessoaPublicaNomeadaModel> lista = new ArrayList<SrhAcumulaPessoaPublicaNomeadaModel>();
			// The starting value of 0 serves as the "previous matrícula", so a nominated entry
			// whose matrícula is 0 is skipped as if it were a repeat.
			Integer matricula = 0;
			
			// lista ordenada por matricula: ignora excluidos e matriculas repetidas em sequencia
			for (PessoaPublicaNomeadaModelView pessoaNomeada: Ordenador.ordenarAsc(comissionado.getListPessoaPublicaNomeada(), "matricula")) {
				
				// An entry counts only if it is not marked DELETE, has a matrícula, and differs
				// from the last accepted one. Sorting first places equal values side by side.
				// Example: matrículas 7, 3, 7 sort to 3, 7, 7 and yield two links. A deleted entry
				// does not move the tracker, so 3, 3(DELETE), 3 still yields one link.
				if(!TpActionType.DELETE.equals(pessoaNomeada.getTpAction()) && 
				   pessoaNomeada.getMatricula() != null && !matricula.equals(pessoaNomeada.getMatricula())){
					
					// The tracker is updated only when an entry is accepted, which is why deleted
					// or null entries cannot break the duplicate check.
					matricula = pessoaNomeada.getMatricula();
					
					SrhAcumulaPessoaPublicaNomeadaModel apn = new SrhAcumulaPessoaPublicaNomeadaModel();
					
					SrhPessoaPublicaModel pessoaPublicaNomeada = new SrhPessoaPublicaModel();
					// The pessoaPublicaNomeada side receives the comissionado's own matrícula, and
					// the pessoaPublica side below receives the matrícula from the list entry.
					pessoaPublicaNomeada.setMatricula(comissionado.getMatricula());
					apn.setPessoaPublicaNomeada(pessoaPublicaNomeada);
					
					SrhPessoaPublicaModel pessoaPublica = new SrhPessoaPublicaModel();
					pessoaPublica.setMatricula(pessoaNomeada.getMatricula());
					apn.setPessoaPublica(pessoaPublica);
					
					lista.add(apn);
				}
			}
			
			return lista;
		}
		
		return null;
	}

	/**
	 * Returns an id-only group stub, or null when no group id was chosen, so a null id clears the
	 * group on the servidor.
	 */
	private static SrhGrupoPessoaPublicaModel getGrupoPessoaPublica(
			Integer idGrupoPessoaPublica) {
		
		if(idGrupoPessoaPublica!=null){
			SrhGrupoPessoaPublicaModel grp = new SrhGrupoPessoaPublicaModel();
			grp.setIdGrupoPessoaPublica(idGrupoPessoaPublica);
			
			return grp;
		}
		
		return null;
	}

	/**
	 * The pessoa física is referenced only by codPessoa; when that is null, setPessoaFisica is
	 * never called.
	 */
	private static void setPessoaFisica(SrhServidorModel servidor,
			ComissionadoCadastroModelView efetivo) {
		if(efetivo.getCodPessoa()!=null){
			SrhPessoaFisicaModel pf = new SrhPessoaFisicaModel();
			pf.setCodPessoa(efetivo.getCodPessoa());
			servidor.setPessoaFisica(pf);
		}
		
	}

	/**
	 * Attaches an id-only CBO occupation stub when an occupation id is present; otherwise the
	 * field is not set.
	 */
	private static void setOcupacao(SrhServidorModel servidor,
			ComissionadoCadastroModelView efetivo) {
		if(efetivo.getIdOcupacao()!=null){
			CboOcupacaoModel ocup = new CboOcupacaoModel();
			ocup.setIdOcupacao(efetivo.getIdOcupacao());
			servidor.setOcupacao(ocup);
		}
		
	}

	/**
	 * Attaches an id-only SEFIP occurrence stub only when an occurrence id is present.
	 */
	private static void setOcorrencia(SrhServidorModel servidor, ComissionadoCadastroModelView efetivo) {
		
		if(efetivo.getIdOcorrenciaSefip()!=null){
			SrhOcorrenciaSefipModel ocorrencia = new SrhOcorrenciaSefipModel();
			ocorrencia.setIdOcorrenciaSefip(efetivo.getIdOcorrenciaSefip());
			servidor.setOcorrencia(ocorrencia);
		}
		
	}

	/**
	 * Attaches an id-only previdência stub only when a previdência id is present.
	 */
	private static void setPrevidencia(SrhServidorModel servidor,
			ComissionadoCadastroModelView efetivo) {
		if(efetivo.getIdPrevidencia()!=null){
			SrhPrevidenciaModel prev = new SrhPrevidenciaModel();
			prev.setIdPrevidencia(efetivo.getIdPrevidencia());
			servidor.setPrevidencia(prev);
		}
		
	}

	/**
	 * When a nível salarial id is present, the servidor's nível collection is replaced by a new
	 * HashSet holding exactly one link. That link points back to the servidor and is marked
	 * MANUAL. With no id, the collection is left as it was.
	 */
	private static void setNivelSalarial(SrhServidorModel servidor,
			ComissionadoCadastroModelView efetivo) {
		if(efetivo.getIdNivelSalarial()!=null){
			servidor.setServidorNivelSalarialCollection(new HashSet<SrhServidorNivelSalarialModel>());
			
			SrhServidorNivelSalarialModel sn = new SrhServidorNivelSalarialModel();
			// The link refers to the same servidor object being filled, so the two refer to each
			// other.
			sn.setPessoaPublica(servidor);
			sn.setTipoAvancoManual(TpAvancoNivelSalarialType.MANUAL);
			SrhNivelSalarialModel nivel = new SrhNivelSalarialModel();
			nivel.setIdNivelSalarial(efetivo.getIdNivelSalarial());
			sn.setNivelSalarial(nivel);
			servidor.getServidorNivelSalarialCollection().add(sn);
		}
	}

	/**
	 * When a local id is present, the same Scp55LocalExercicioModel stub is set both as the
	 * servidor's single localExercicio and inside a new one-element list of link objects. The two
	 * views of the local therefore share one instance.
	 */
	private static void setLocalExercicio(SrhServidorModel servidor,
			ComissionadoCadastroModelView efetivo) {
		
		if(efetivo.getIdLocalExercicio()!=null){
			
			Scp55LocalExercicioModel local = new Scp55LocalExercicioModel();
			local.setIdLocalExercicio(efetivo.getIdLocalExercicio());
			
			SrhPessoaPublicaLocalExercicioModel ppLocal = new SrhPessoaPublicaLocalExercicioModel();
			// The back-reference ties the link to the servidor under construction, mirroring how
			// cargo and nível salarial links are built.
			ppLocal.setPessoaPublica(servidor);
			ppLocal.setLocalExercicio(local);
			
			servidor.setLocalExercicio(local);
			servidor.setLocaisExercicios(new ArrayList<>());
			servidor.getLocaisExercicios().add(ppLocal);
		}
	}

	/**
	 * Attaches an id-only SEFIP worker-category stub only when a category id is present.
	 */
	private static void setCategoriaTrabSefip(SrhServidorModel servidor,
			ComissionadoCadastroModelView efetivo) {
		if(efetivo.getIdCategoriaTrabSefip()!=null){
			SrhCategoriaTrabSefipModel cat = new SrhCategoriaTrabSefipModel();
			cat.setIdCategoriaTrabSefip(efetivo.getIdCategoriaTrabSefip());
			servidor.setCategoriaTrabSefip(cat);
		}
		
	}

	/**
	 * When a cargo id is present, the servidor's cargo list is replaced by a new list holding one
	 * link. That link points back to the servidor and to an id-only cargo stub. With no id, the
	 * cargo list is not touched.
	 */
	private static void setCargo(SrhServidorModel servidor,
			ComissionadoCadastroModelView efetivo) {
		
		
		if(efetivo.getIdSrhCargo()!=null){
			servidor.setCargos(new ArrayList<SrhPessoaPublicaCargoModel>());
			SrhPessoaPublicaCargoModel pessoaPublicaCargo = new SrhPessoaPublicaCargoModel();
			pessoaPublicaCargo.setPessoaPublica(servidor);
			
			SrhCargoModel cargo = new SrhCargoModel();
			cargo.setIdSrhCargo(efetivo.getIdSrhCargo());
			
			pessoaPublicaCargo.setCargo(cargo);
			
			servidor.getCargos().add(pessoaPublicaCargo);
		}
		
	}
	
	

}
