/*
 * Turns the form view of a public servant registration (EfetivoCadastroModelView) into a new
 * SrhServidorModel whose public-person type is always EFETIVO. The single public entry point
 * copies plain values straight across. For each related entity it builds a bare model that carries
 * only the identifier from the view, and it skips or nulls the relation when that identifier is
 * absent. Private helpers either attach these identifier-only objects to the servant passed in, or
 * turn view lists into new model collections, keeping only selected entries for the two
 * configuration lists. No state is kept between calls; the only thing shared is the servant under
 * construction, which the cargo, salary level and work location link objects also point back to.
 */
package es.solbetra.controlador.cadastro.pessoapublica.efetivo;

import es.brucutu.utils.sort.Ordenador;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.sgpm.model.CboOcupacaoModel;
import es.model.sgpm.model.LocalModel;
import es.solbetra.controlador.cadastro.pessoapublica.ConfiguracaoAvancoSalarialPessoaPublicaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PlanoDeSaudeVigenciaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.SolicitacaoRPCMagModelView;
import es.solbetra.controlador.cadastro.pessoapublica.VinculoConfiguracaoLicencaPremioEmLoteModelView;
import es.solbetra.model.SrhCargaHorariaModel;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.SrhEditalModel;
import es.solbetra.model.SrhEscalaTrabalhoModel;
import es.solbetra.model.SrhGrupoAvaliacaoModel;
import es.solbetra.model.SrhGrupoPessoaPublicaModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhSindicatoModel;
import es.solbetra.model.SrhSolicitacaoRPCMagModel;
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * All members are static and there are no fields, so callers use the class through
 * EfetivoModelViewAdapter.instanciar without keeping an instance.
 */
public class EfetivoModelViewAdapter {

    /**
     * Always creates a new servant and never updates an existing model. Related records are
     * referenced by key only: each related object is new and holds just its id, not the record's
     * other data. Guarded blocks leave a relation at the new model's default when the view's id is
     * null. The list-building helpers always return non-null collections, which may be empty.
     */
    public static SrhServidorModel instanciar(EfetivoCadastroModelView efetivo) {

        SrhServidorModel servidor = new SrhServidorModel();
        servidor.setTipoPessoaPublica(TipoPessoaPublicaType.EFETIVO);
        servidor.setIdPessoaPublica(efetivo.getIdPessoaPublica());
        // Each helper gets the servant under construction and sets its relation in place. The
        // cargo, salary level and location helpers also store this same instance as the
        // back-reference on the link they create.
        setCargaHoraria(servidor, efetivo);
        setCargo(servidor, efetivo);
        setCategoriaTrabSefip(servidor, efetivo);
        servidor.setDtExercicio(efetivo.getDtExercicio());
        servidor.setDtNomeacao(efetivo.getDtNomeacao());
        setLocalExercicio(servidor, efetivo);
        servidor.setMatricula(efetivo.getMatricula());
        setNivelSalarial(servidor, efetivo);
        servidor.setNrFicha(efetivo.getNrFicha());
        setPrevidencia(servidor, efetivo);
        setOcorrencia(servidor, efetivo);
        setOcupacao(servidor, efetivo);
        setPessoaFisica(servidor, efetivo);
        servidor.setTpAdmissaoRais(efetivo.getTpAdmissaoRais());
        servidor.setTpInvestidura(efetivo.getTpInvestidura());
        servidor.setTpVinculoRais(efetivo.getTpVinculoRais());
        servidor.setPrimeiraBaseCalculoMensal(efetivo.getPrimeiraBaseCalculoMensal());
        servidor.setDataInicioAbonoPermanencia(efetivo.getDataInicioAbonoPermanencia());
        servidor.setCategoriaProfissionalSiope(efetivo.getCategoriaProfissionalSiope());

        // The evaluation group is set only when the view has an id, so a null id never produces a
        // group object with no key.
        if (efetivo.getIdGrupoAvaliacao() != null) {
            SrhGrupoAvaliacaoModel grupoAval = new SrhGrupoAvaliacaoModel();
            grupoAval.setIdGrupoAvaliacao(efetivo.getIdGrupoAvaliacao());
            servidor.setGrupoAvaliacao(grupoAval);
        }

        // The null check keeps a null list from reaching Ordenador.ordenarAsc. The value that call
        // returns, ordered on the nested property path tpDiaSemana.value, is what the servant
        // stores.
        if (efetivo.getJornadasTrabalho() != null) {
            servidor.setJornadasTrabalho(Ordenador.ordenarAsc(efetivo.getJornadasTrabalho(), new String[] { "tpDiaSemana.value" }));
        }

        // A null collection in the view is not assigned, so the model keeps whatever it had on
        // creation.
        if (efetivo.getServidorAtsCollection() != null) {
            servidor.setServidorAtsCollection(efetivo.getServidorAtsCollection());
        }

        // Unlike the guarded blocks, this setter always runs; the helper returns null when the
        // view has no group id.
        servidor.setGrupoPessoaPublicaModel(getGrupoPessoaPublica(efetivo.getIdGrupoPessoaPublica()));
        servidor.setTpAtivoSiap(efetivo.getTpAtivoSiap());
        servidor.setTpVinculoSiap(efetivo.getTpVinculoSiap());
        servidor.setTpIngressoSiap(efetivo.getTpIngressoSiap());
        servidor.setDecisaoSiap(efetivo.getDecisaoSiap());
        servidor.setNumeroProcessoAdmissao(efetivo.getNumeroProcessoAdmissao());
        servidor.setExercicioProcessoAdmissao(efetivo.getExercicioProcessoAdmissao());
        servidor.setPrevidenciaComplementar(efetivo.getPrevidenciaComplementar());
        servidor.setTemFgts(efetivo.getTemFgts());
        servidor.setDataEfetivacao(efetivo.getDataEfetivacao());
        // These three helpers build a new collection on every call, even from null view lists, so
        // these servant fields are always set to a non-null value that may be empty.
        servidor.setListPessoaPublicaConfiguracaoAvancoSalarialModel(getListPessoaPublicaConfiguracaoAvancoSalarial(efetivo.getConfiguracoesAvancoSalarialModelView()));
        servidor.setListPessoaPublicaConfiguracaoLicencaPremioEmLote(carregarListPessoaPublicaConfiguracaoLicencaPremioEmLote(efetivo.getVinculosConfiguracaoLicencaPremioEmLoteModelView()));
        servidor.setPessoasPlanoSaudeVigencias(getPessoasPlanoSaudeVigencias(efetivo.getPlanosSaudeVigencias()));
        servidor.setTpMagisterio(efetivo.getTpMagisterio());
        servidor.setTpSegmentoAtuacaoSiope(efetivo.getTpSegmentoAtuacaoSiope());

        // The work schedule, competition notice and union below follow the same rule: an object
        // holding only its id is attached only when the id is present.
        if (efetivo.getIdEscalaTrabalho() != null) {
            SrhEscalaTrabalhoModel escala = new SrhEscalaTrabalhoModel();
            escala.setIdEscalaTrabalho(efetivo.getIdEscalaTrabalho());
            servidor.setEscalaTrabalho(escala);
        }

        if (efetivo.getIdEdital() != null) {
            SrhEditalModel edital = new SrhEditalModel();
            edital.setIdEdital(efetivo.getIdEdital());
            servidor.setEditalConcurso(edital);
        }

        servidor.setAnotacao(efetivo.getAnotacao());
        servidor.setDataIngressoServicoPublico(efetivo.getDataIngressoServicoPublico());
        servidor.setDataProvavelAposentadoria(efetivo.getDataProvavelAposentadoria());
        servidor.setEhProfessorHabilitadoNivelMedioOuSuperior(efetivo.getEhProfessorHabilitadoNivelMedioOuSuperior());
        servidor.setEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado(efetivo.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado());
        servidor.setEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim(efetivo.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim());
        servidor.setEhProfissionalComNotorioSaber(efetivo.getEhProfissionalComNotorioSaber());
        servidor.setEhProfissionalGraduadosComPedagogica(efetivo.getEhProfissionalGraduadosComPedagogica());
        servidor.setEhPrestacaoServicosPsicologia(efetivo.getEhPrestacaoServicosPsicologia());
        servidor.setEhPrestacaoServicoSocial(efetivo.getEhPrestacaoServicoSocial());

        // The eSocial category object is keyed through setIdEsocialTbl1, which takes the view's
        // category id.
        if (efetivo.getIdEsocialCategoriaTrabalhadorTabela1() != null) {
            SrhEsocialTabela1Model categoriaTrabalhadorTabela1 = new SrhEsocialTabela1Model();
            categoriaTrabalhadorTabela1.setIdEsocialTbl1(efetivo.getIdEsocialCategoriaTrabalhadorTabela1());
            servidor.setCategoriaTrabalhadorTabela1(categoriaTrabalhadorTabela1);
        }

        servidor.setTpEsocialRegimeTrabalhista(efetivo.getTpEsocialRegimeTrabalhista());
        servidor.setTpEsocialContratoTrabalho(efetivo.getTpEsocialContratoTrabalho());
        servidor.setTpEsocialRegimeJornada(efetivo.getTpEsocialRegimeJornada());
        servidor.setDtOpcaoFGTS(efetivo.getDtOpcaoFGTS());
        servidor.setEhPrestacaoServicoSocial(efetivo.getEhPrestacaoServicoSocial());
        servidor.setEhSiopeOutrosLeiTrezeNoveTres(efetivo.getEhSiopeOutrosLeiTrezeNoveTres());
        servidor.setEhSiopeOutrosLdb(efetivo.getEhSiopeOutrosLdb());
        servidor.setEhSiopeOutrosLeiTrezeNoveTres(efetivo.getEhSiopeOutrosLeiTrezeNoveTres());
        servidor.setPossuiVinculOutraEntidade(efetivo.getPossuiVinculOutraEntidade());

        if (efetivo.getIdSindicato() != null) {
            SrhSindicatoModel sindicato = new SrhSindicatoModel();
            sindicato.setIdSindicato(efetivo.getIdSindicato());
            servidor.setSindicato(sindicato);
        }
        servidor.setMatriculaEsocial(efetivo.getMatriculaEsocial());
        servidor.setTipoCalculoImpostoRenda(efetivo.getTipoCalculoImpostoRenda());
        // The helper returns null when there is no id, so this field is always assigned, possibly
        // with null, instead of being skipped.
        servidor.setNivelSalarialComissaoFuncaoGratificada(obterNivelSalarialComissaoFuncaoGratificada(efetivo));
        // The request list becomes a HashSet built by getSolicitacaoRpcMag, which is empty rather
        // than null when the view list is null.
        servidor.setListSolicitacaoRPCMag(getSolicitacaoRpcMag(efetivo.getListSolicitacoesRPCMag()));
        return servidor;
    }

    /**
     * Returns a salary level object holding only the gratified-function level id, or null when the
     * view has none. For example, an id of 7 gives a level whose idNivelSalarial is 7 and whose
     * other fields are untouched.
     */
    private static SrhNivelSalarialModel obterNivelSalarialComissaoFuncaoGratificada(EfetivoCadastroModelView efetivo) {
        if (efetivo.getIdNivelSalarialComissaoFuncaoGratificada() != null) {
            SrhNivelSalarialModel nivel = new SrhNivelSalarialModel();
            nivel.setIdNivelSalarial(efetivo.getIdNivelSalarialComissaoFuncaoGratificada());
            return nivel;
        }
        return null;
    }

    /**
     * Maps each health plan validity entry from the view to a new model, copying its id, tpAction
     * and dates. The person, dependent and plan ids each become an id-only object, or null.
     * Results go into a HashSet, so the order of the input list is not kept, and entries the
     * model's equals treats as equal end up as one. A null list gives an empty set.
     */
    private static Set<SrhPessoaPlanoSaudeVigenciaModel> getPessoasPlanoSaudeVigencias(List<PlanoDeSaudeVigenciaModelView> planosSaudeVigencias) {
        Set<SrhPessoaPlanoSaudeVigenciaModel> pessoasPlanoSaudeVigencias = new HashSet<>();

        if (planosSaudeVigencias != null) {
            for (PlanoDeSaudeVigenciaModelView planoMv : planosSaudeVigencias) {
                SrhPessoaPlanoSaudeVigenciaModel planoModel = new SrhPessoaPlanoSaudeVigenciaModel();
                planoModel.setIdPessoaPlanoSaudeVigencia(planoMv.getIdPessoaPlanoSaudeVigencia());
                planoModel.setTpAction(planoMv.getTpAction());

                // The person, dependent and plan references are set even when null, so a missing
                // id explicitly clears that reference on the new entry.
                SrhPessoaPublicaModel pessoaPublicaPlano = null;
                if (planoMv.getIdPessoaPublica() != null) {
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
                if (planoMv.getIdPlanoSaude() != null) {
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
     * Returns an id-only group object, or null when the id is null.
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
     * Keeps only entries whose isSelecionado is true. Each one becomes a new link holding an
     * id-only salary advance configuration plus the entry's ajusteLeiCongelamento. For example,
     * three view entries where only the second is selected give a one-element list. Input order is
     * kept. A null or empty input gives a new empty ArrayList.
     */
    private static List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> getListPessoaPublicaConfiguracaoAvancoSalarial(List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> listConfAvancoModelView) {
        List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> listConfiguracoesAvancoSelecionadas = new ArrayList<SrhPessoaPublicaConfiguracaoAvancoSalarialModel>();

        // The isEmpty test only avoids starting the loop; an empty list gives the same empty
        // result either way.
        if (listConfAvancoModelView != null && !listConfAvancoModelView.isEmpty()) {

            for (ConfiguracaoAvancoSalarialPessoaPublicaModelView configAvancoSalarial : listConfAvancoModelView) {

                if (configAvancoSalarial.isSelecionado()) {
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
     * Same selection rule as the salary advance list, applied to batch premium leave
     * configurations. Here the adjustment flag is read through isAjusteLeiCongelamento. Only
     * selected entries are kept, in input order, and null or empty input gives an empty list.
     */
    private static List<SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel> carregarListPessoaPublicaConfiguracaoLicencaPremioEmLote(List<VinculoConfiguracaoLicencaPremioEmLoteModelView> listConfLicPremioEmLoteModelView) {
        List<SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel> listConfiguracoesLicencaPremioEmLoteSelecionadas = new ArrayList<SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel>();

        if (listConfLicPremioEmLoteModelView != null && !listConfLicPremioEmLoteModelView.isEmpty()) {

            for (VinculoConfiguracaoLicencaPremioEmLoteModelView config : listConfLicPremioEmLoteModelView) {

                if (config.isSelecionado()) {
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
     * Links the natural person by codPessoa alone. When the code is null the servant's
     * pessoaFisica is not touched.
     */
    private static void setPessoaFisica(SrhServidorModel servidor, EfetivoCadastroModelView efetivo) {
        if (efetivo.getCodPessoa() != null) {
            SrhPessoaFisicaModel pf = new SrhPessoaFisicaModel();
            pf.setCodPessoa(efetivo.getCodPessoa());
            servidor.setPessoaFisica(pf);
        }
    }

    /**
     * Sets an occupation object holding only its id, and only when the view supplies that id.
     */
    private static void setOcupacao(SrhServidorModel servidor, EfetivoCadastroModelView efetivo) {
        if (efetivo.getIdOcupacao() != null) {
            CboOcupacaoModel ocup = new CboOcupacaoModel();
            ocup.setIdOcupacao(efetivo.getIdOcupacao());
            servidor.setOcupacao(ocup);
        }
    }

    /**
     * Sets the occurrence object by id only when present; otherwise the field stays at the model's
     * default.
     */
    private static void setOcorrencia(SrhServidorModel servidor, EfetivoCadastroModelView efetivo) {
        if (efetivo.getIdOcorrenciaSefip() != null) {
            SrhOcorrenciaSefipModel ocorrencia = new SrhOcorrenciaSefipModel();
            ocorrencia.setIdOcorrenciaSefip(efetivo.getIdOcorrenciaSefip());
            servidor.setOcorrencia(ocorrencia);
        }
    }

    /**
     * Attaches the pension scheme by id only when the view supplies one.
     */
    private static void setPrevidencia(SrhServidorModel servidor, EfetivoCadastroModelView efetivo) {
        if (efetivo.getIdPrevidencia() != null) {
            SrhPrevidenciaModel prev = new SrhPrevidenciaModel();
            prev.setIdPrevidencia(efetivo.getIdPrevidencia());
            servidor.setPrevidencia(prev);
        }
    }

    /**
     * When a level id is present, replaces the servant's salary level collection with a new set
     * holding exactly one link. That link points back to this servant and to an id-only level.
     * When the id is null the collection is left as it was.
     */
    private static void setNivelSalarial(SrhServidorModel servidor, EfetivoCadastroModelView efetivo) {
        if (efetivo.getIdNivelSalarial() != null) {
            // The new set is read back through the getter right after being assigned, so the add
            // below goes into this set and not into any earlier collection.
            servidor.setServidorNivelSalarialCollection(new HashSet<SrhServidorNivelSalarialModel>());
            SrhServidorNivelSalarialModel sn = new SrhServidorNivelSalarialModel();
            sn.setPessoaPublica(servidor);
            SrhNivelSalarialModel nivel = new SrhNivelSalarialModel();
            nivel.setIdNivelSalarial(efetivo.getIdNivelSalarial());
            sn.setNivelSalarial(nivel);
            servidor.getServidorNivelSalarialCollection().add(sn);
        }
    }

    /**
     * Builds a chain of objects: a work location holding the id, which has a LocalModel whose PK
     * holds codLocal; a link joining that location to the servant; and a new single-element list
     * of such links. Only idLocalExercicio is checked, and codLocal is copied into the key as
     * given.
     */
    private static void setLocalExercicio(SrhServidorModel servidor, EfetivoCadastroModelView efetivo) {
        if (efetivo.getIdLocalExercicio() != null) {

            Scp55LocalExercicioModel local = new Scp55LocalExercicioModel();
            local.setIdLocalExercicio(efetivo.getIdLocalExercicio());
            SrhPessoaPublicaLocalExercicioModel ppLocalExercicio = new SrhPessoaPublicaLocalExercicioModel();
            ppLocalExercicio.setPessoaPublica(servidor);
            ppLocalExercicio.setLocalExercicio(local);
            LocalModel l = new LocalModel();
            LocalModel.PK pk = new LocalModel.PK();
            pk.setCodLocal(efetivo.getCodLocal());
            l.setPk(pk);
            local.setLocal(l);
            servidor.setLocaisExercicios(new ArrayList<SrhPessoaPublicaLocalExercicioModel>());
            // The servant's direct location and the location inside its one link are the same
            // object, so a change to one is seen through both.
            servidor.setLocalExercicio(local);
            servidor.getLocaisExercicios().add(ppLocalExercicio);
        }
    }

    /**
     * Sets the SEFIP worker category object by id only when the view supplies one.
     */
    private static void setCategoriaTrabSefip(SrhServidorModel servidor, EfetivoCadastroModelView efetivo) {
        if (efetivo.getIdCategoriaTrabSefip() != null) {
            SrhCategoriaTrabSefipModel cat = new SrhCategoriaTrabSefipModel();
            cat.setIdCategoriaTrabSefip(efetivo.getIdCategoriaTrabSefip());
            servidor.setCategoriaTrabSefip(cat);
        }
    }

    /**
     * When a cargo id is present, replaces the servant's cargo list with a new list holding one
     * link. The link points back to the servant and to an id-only cargo. A null id leaves the list
     * untouched.
     */
    private static void setCargo(SrhServidorModel servidor, EfetivoCadastroModelView efetivo) {
        if (efetivo.getIdSrhCargo() != null) {
            servidor.setCargos(new ArrayList<SrhPessoaPublicaCargoModel>());
            SrhPessoaPublicaCargoModel pessoaPublicaCargo = new SrhPessoaPublicaCargoModel();
            pessoaPublicaCargo.setPessoaPublica(servidor);
            SrhCargoModel cargo = new SrhCargoModel();
            cargo.setIdSrhCargo(efetivo.getIdSrhCargo());
            pessoaPublicaCargo.setCargo(cargo);
            servidor.getCargos().add(pessoaPublicaCargo);
        }
    }

    /**
     * Sets the workload object holding only its id, and only when one is given.
     */
    private static void setCargaHoraria(SrhServidorModel servidor, EfetivoCadastroModelView efetivo) {
        if (efetivo.getIdCargaHoraria() != null) {
            SrhCargaHorariaModel ch = new SrhCargaHorariaModel();
            ch.setIdCargaHoraria(efetivo.getIdCargaHoraria());
            servidor.setCargaHoraria(ch);
        }
    }

    /**
     * Copies each request from the view into a new model field by field, including tpAction and
     * the id, without checking any of them for null. Results go into a HashSet, so input order is
     * not kept. A null list gives an empty set.
     */
    private static Set<SrhSolicitacaoRPCMagModel> getSolicitacaoRpcMag(List<SolicitacaoRPCMagModelView> solicitacoesRpcMag) {
        Set<SrhSolicitacaoRPCMagModel> pessoasSolicitacaoRpcMag = new HashSet<>();

        if (solicitacoesRpcMag != null) {
            for (SolicitacaoRPCMagModelView rpcMag : solicitacoesRpcMag) {
                SrhSolicitacaoRPCMagModel rpcMagModel = new SrhSolicitacaoRPCMagModel();
                rpcMagModel.setDataInscricao(rpcMag.getDataInscricao());
                rpcMagModel.setIdSolicitacaoRpcMag(rpcMag.getIdSolicitacaoRPCMag());
                rpcMagModel.setPercentualContribuicao(rpcMag.getPercentualContribuicao());
                rpcMagModel.setTipoPessoaCadastroRpcMag(rpcMag.getTipoPessoaCadastroRpcMag());
                rpcMagModel.setTipoPessoaParticipanteRpcMag(rpcMag.getTipoPessoaParticipanteRpcMag());
                rpcMagModel.setTpAction(rpcMag.getTpAction());
                pessoasSolicitacaoRpcMag.add(rpcMagModel);
            }
        }
        return pessoasSolicitacaoRpcMag;
    }
}
