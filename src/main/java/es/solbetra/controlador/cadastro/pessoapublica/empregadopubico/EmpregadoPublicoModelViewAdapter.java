/*
 * Builds a new SrhServidorModel from an EmpregadoPublicoCadastroModelView and tags it as an
 * EMPREGADO_PUBLICO. instanciar copies plain fields straight across and passes each association to
 * a private helper or inline block. When the view holds an id, that code creates a model object
 * carrying only that id and attaches it; when the id is null, the association is skipped. The
 * cargo, nivel salarial and local de exercicio helpers also build link objects that point back at
 * the servidor being filled, so they must receive the same instance that instanciar returns. The
 * list builders for salary-advance and licença-prêmio configurations keep only entries the view
 * marks as selected, and they return empty collections rather than null.
 */
package es.solbetra.controlador.cadastro.pessoapublica.empregadopubico;

import es.brucutu.utils.sort.Ordenador;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.sgpm.model.CboOcupacaoModel;
import es.solbetra.controlador.cadastro.pessoapublica.ConfiguracaoAvancoSalarialPessoaPublicaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PlanoDeSaudeVigenciaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.VinculoConfiguracaoLicencaPremioEmLoteModelView;
import es.solbetra.model.SrhCargaHorariaModel;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.SrhEditalModel;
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds only static methods and no state, so concurrent callers share nothing except the view
 * objects they pass in.
 */
public class EmpregadoPublicoModelViewAdapter {

    /**
     * Creates a new SrhServidorModel on each call and only reads from the view through its
     * getters. Referenced entities are id-only objects, not loaded records.
     */
    public static SrhServidorModel instanciar(EmpregadoPublicoCadastroModelView empregado) {
        SrhServidorModel srhServidor = new SrhServidorModel();
        // The public-person type is fixed here rather than read from the view, so every model this
        // adapter produces is an EMPREGADO_PUBLICO.
        srhServidor.setTipoPessoaPublica(TipoPessoaPublicaType.EMPREGADO_PUBLICO);
        srhServidor.setIdPessoaPublica(empregado.getIdPessoaPublica());
        // The helpers receive the servidor under construction. setCargo, setLocalExercicio and
        // setNivelSalarial store it as the back-reference on their link objects, so the servidor
        // must not be replaced by another instance after these calls.
        setCargaHoraria(srhServidor, empregado);
        setCargo(srhServidor, empregado);
        setCategoriaTrabSefip(srhServidor, empregado);
        srhServidor.setDtExercicio(empregado.getDtExercicio());
        srhServidor.setDtNomeacao(empregado.getDtNomeacao());
        srhServidor.setDataTerminoContrato(empregado.getDataTerminoContrato());
        setLocalExercicio(srhServidor, empregado);
        srhServidor.setMatricula(empregado.getMatricula());
        setNivelSalarial(srhServidor, empregado);
        srhServidor.setNrFicha(empregado.getNrFicha());
        setPrevidencia(srhServidor, empregado);
        setOcorrencia(srhServidor, empregado);
        setOcupacao(srhServidor, empregado);
        setPessoaFisica(srhServidor, empregado);
        srhServidor.setTpAdmissaoRais(empregado.getTpAdmissaoRais());
        srhServidor.setTpInvestidura(empregado.getTpInvestidura());
        srhServidor.setTpVinculoRais(empregado.getTpVinculoRais());
        srhServidor.setCategoriaProfissionalSiope(empregado.getCategoriaProfissionalSiope());
        // Without this guard Ordenador would be handed null. When the view has no jornadas, the
        // model keeps whatever default SrhServidorModel gives that property. Entries are ordered
        // ascending by the nested property path tpDiaSemana.value.
        if (empregado.getJornadasTrabalho() != null) {
            srhServidor.setJornadasTrabalho(Ordenador.ordenarAsc(empregado.getJornadasTrabalho(), new String[]{"tpDiaSemana.value"}));
        }


        // The view's own collection object is passed in, so the view and the model share one
        // collection and a change through either one is visible in both.
        if (empregado.getServidorAtsCollection() != null) {
            srhServidor.setServidorAtsCollection(empregado.getServidorAtsCollection());
        }

        // Unlike the guarded blocks, this setter is always called, and it receives null when the
        // view has no group id.
        srhServidor.setGrupoPessoaPublicaModel(getGrupoPessoaPublicaModel(empregado.getIdGrupoPessoaPublica()));
        srhServidor.setTpAtivoSiap(empregado.getTpAtivoSiap());
        srhServidor.setTpVinculoSiap(empregado.getTpVinculoSiap());
        srhServidor.setTpIngressoSiap(empregado.getTpIngressoSiap());
        srhServidor.setDecisaoSiap(empregado.getDecisaoSiap());
        srhServidor.setNumeroProcessoAdmissao(empregado.getNumeroProcessoAdmissao());
        srhServidor.setExercicioProcessoAdmissao(empregado.getExercicioProcessoAdmissao());
        srhServidor.setPrevidenciaComplementar(empregado.getPrevidenciaComplementar());
        srhServidor.setTemFgts(empregado.getTemFgts());
        // This and the next two setters are always called with a non-null collection. When nothing
        // is selected or the source list is null, the model gets an empty list or set, not null.
        srhServidor.setListPessoaPublicaConfiguracaoAvancoSalarialModel(getListPessoaPublicaConfiguracaoAvancoSalarial(empregado.getConfiguracoesAvancoSalarialModelView()));
        srhServidor.setListPessoaPublicaConfiguracaoLicencaPremioEmLote(carregarListPessoaPublicaConfiguracaoLicencaPremioEmLote(empregado.getVinculosConfiguracaoLicencaPremioEmLoteModelView()));
        srhServidor.setPessoasPlanoSaudeVigencias(getPessoasPlanoSaudeVigencias(empregado.getPlanosSaudeVigencias()));
        // Same id-only reference pattern as the helpers, written inline. The escala, edital,
        // eSocial category and sindicato are attached only when their ids are present.
        if(empregado.getIdEscalaTrabalho() != null){
            SrhEscalaTrabalhoModel escala = new SrhEscalaTrabalhoModel();
            escala.setIdEscalaTrabalho(empregado.getIdEscalaTrabalho());
            srhServidor.setEscalaTrabalho(escala);    
        }
        if(empregado.getIdEdital() != null ){
            SrhEditalModel edital = new SrhEditalModel();
            edital.setIdEdital(empregado.getIdEdital());
            srhServidor.setEditalConcurso(edital);
        }
        srhServidor.setAnotacao(empregado.getAnotacao());
        srhServidor.setTpSegmentoAtuacaoSiope(empregado.getTpSegmentoAtuacaoSiope());
        srhServidor.setEhProfessorHabilitadoNivelMedioOuSuperior(empregado.getEhProfessorHabilitadoNivelMedioOuSuperior());
        srhServidor.setEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado(empregado.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado());
        srhServidor.setEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim(empregado.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim());
        srhServidor.setEhProfissionalComNotorioSaber(empregado.getEhProfissionalComNotorioSaber());
        srhServidor.setEhProfissionalGraduadosComPedagogica(empregado.getEhProfissionalGraduadosComPedagogica());
        srhServidor.setEhPrestacaoServicosPsicologia(empregado.getEhPrestacaoServicosPsicologia());
        srhServidor.setEhPrestacaoServicoSocial(empregado.getEhPrestacaoServicoSocial());
        
        // An SrhEsocialTabela1Model carrying just the id stands for the chosen worker category.
        if ( empregado.getIdEsocialCategoriaTrabalhadorTabela1() != null) {
            SrhEsocialTabela1Model categoriaTrabalhadorTabela1 = new SrhEsocialTabela1Model();
            categoriaTrabalhadorTabela1.setIdEsocialTbl1( empregado.getIdEsocialCategoriaTrabalhadorTabela1() );
            srhServidor.setCategoriaTrabalhadorTabela1( categoriaTrabalhadorTabela1 );
        }
        
        srhServidor.setTpEsocialRegimeTrabalhista( empregado.getTpEsocialRegimeTrabalhista() );
        srhServidor.setTpEsocialContratoTrabalho( empregado.getTpEsocialContratoTrabalho() );
        srhServidor.setTpEsocialRegimeJornada( empregado.getTpEsocialRegimeJornada() );
        srhServidor.setDtOpcaoFGTS(empregado.getDtOpcaoFGTS());
        srhServidor.setTpEsocialClausulaAssecuratoria( empregado.getTpEsocialClausulaAssecuratoria() );
        srhServidor.setIndicacaoContratacao( empregado.getIndicacaoContratacao() );
        srhServidor.setEhSiopeOutrosLdb(empregado.getEhSiopeOutrosLdb());
        srhServidor.setEhSiopeOutrosLeiTrezeNoveTres(empregado.getEhSiopeOutrosLeiTrezeNoveTres());
        srhServidor.setPossuiVinculOutraEntidade(empregado.getPossuiVinculOutraEntidade());
        // With a null sindicato id the model's sindicato is left untouched, not explicitly
        // cleared.
        if ( empregado.getIdSindicato() != null ) {
        	SrhSindicatoModel sindicato = new SrhSindicatoModel();
        	sindicato.setIdSindicato(empregado.getIdSindicato());
        	srhServidor.setSindicato(sindicato);
        }
        srhServidor.setMatriculaEsocial(empregado.getMatriculaEsocial());
        srhServidor.setTipoCalculoImpostoRenda(empregado.getTipoCalculoImpostoRenda());
        return srhServidor;
    }

    /**
     * Converts each health-plan validity row into a model and collects them in a HashSet. Whether
     * two rows collapse into one depends on how SrhPessoaPlanoSaudeVigenciaModel defines equals
     * and hashCode. A null input list yields an empty set.
     */
    private static Set<SrhPessoaPlanoSaudeVigenciaModel> getPessoasPlanoSaudeVigencias(List<PlanoDeSaudeVigenciaModelView> planosSaudeVigencias) {
        Set<SrhPessoaPlanoSaudeVigenciaModel> pessoasPlanoSaudeVigencias = new HashSet<SrhPessoaPlanoSaudeVigenciaModel>();
        if (planosSaudeVigencias != null) {
            for (PlanoDeSaudeVigenciaModelView planoMv : planosSaudeVigencias) {
                SrhPessoaPlanoSaudeVigenciaModel planoModel = new SrhPessoaPlanoSaudeVigenciaModel();
                planoModel.setIdPessoaPlanoSaudeVigencia(planoMv.getIdPessoaPlanoSaudeVigencia());
                // tpAction is copied unchanged from the view row to the model.
                planoModel.setTpAction(planoMv.getTpAction());

                // Each nested reference is set explicitly, to null when its id is missing. For
                // example, a row with idPessoaPublica 10 and no idDependente gets a person
                // reference with id 10 and a null dependentePlano.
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
     * Keeps only the configurations whose isSelecionado is true and wraps each one's id in a new
     * SrhConfiguracaoLicencaPremioEmLoteModel. For example, with three rows where the first and
     * third are selected, the result has two entries in the source order. A null or empty input
     * gives an empty list.
     */
    private static List<SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel> carregarListPessoaPublicaConfiguracaoLicencaPremioEmLote(List<VinculoConfiguracaoLicencaPremioEmLoteModelView> listConfLicPremioEmLoteModelView) {
        List<SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel> listConfiguracoesLicencaPremioEmLoteSelecionadas = new ArrayList<SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel>();
        if (listConfLicPremioEmLoteModelView != null && !listConfLicPremioEmLoteModelView.isEmpty()) {
            for (VinculoConfiguracaoLicencaPremioEmLoteModelView config : listConfLicPremioEmLoteModelView) {
                if (config.isSelecionado()) {
                    SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel novaConfigLicenca = new SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel();
                    // The wrapper configuration must be created before the next line, which reads
                    // it back through the getter to set its id.
                    novaConfigLicenca.setConfiguracaoLicencaPremioEmLote(new SrhConfiguracaoLicencaPremioEmLoteModel());
                    novaConfigLicenca.getConfiguracaoLicencaPremioEmLote().setIdConfiguracaoLicencaPremioEmLote(config.getIdConfiguracaoLicencaPremioEmLote());
                    // The freeze-law adjustment flag is taken per row, so two selected
                    // configurations can carry different values.
                    novaConfigLicenca.setAjusteLeiCongelamento(config.isAjusteLeiCongelamento());

                    listConfiguracoesLicencaPremioEmLoteSelecionadas.add(novaConfigLicenca);
                }
            }
        }
        return listConfiguracoesLicencaPremioEmLoteSelecionadas;
    }

    /**
     * Mirrors the licença-prêmio builder for salary-advance configurations. Only selected rows are
     * kept in input order, and each is reduced to its configuration id plus its
     * ajusteLeiCongelamento value. Null or empty input gives an empty list.
     */
    private static List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> getListPessoaPublicaConfiguracaoAvancoSalarial(List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> listConfAvancoModelView) {
        List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> listConfiguracoesAvancoSelecionadas = new ArrayList<SrhPessoaPublicaConfiguracaoAvancoSalarialModel>();
        if (listConfAvancoModelView != null && !listConfAvancoModelView.isEmpty()) {
            for (ConfiguracaoAvancoSalarialPessoaPublicaModelView configAvancoSalarial : listConfAvancoModelView) {
                if (configAvancoSalarial.isSelecionado()) {
                    SrhPessoaPublicaConfiguracaoAvancoSalarialModel novaConfigAvanco = new SrhPessoaPublicaConfiguracaoAvancoSalarialModel();
                    // The configuration object is created first because the following line sets
                    // its id through getConfiguracaoAvancoSalarial.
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
     * Returns an id-only group reference, or null when there is no id. The caller assigns the
     * result either way.
     */
    private static SrhGrupoPessoaPublicaModel getGrupoPessoaPublicaModel(Integer idGrupoPessoaPublica) {
        if (idGrupoPessoaPublica != null) {
            SrhGrupoPessoaPublicaModel grp = new SrhGrupoPessoaPublicaModel();
            grp.setIdGrupoPessoaPublica(idGrupoPessoaPublica);
            return grp;
        }
        return null;
    }

    /**
     * Links the servidor to its natural person through codPessoa alone. When there is no
     * codPessoa, pessoaFisica is not touched.
     */
    private static void setPessoaFisica(SrhServidorModel servidor, EmpregadoPublicoCadastroModelView empregadoPublico) {
        if (empregadoPublico.getCodPessoa() != null) {
            SrhPessoaFisicaModel pf = new SrhPessoaFisicaModel();
            pf.setCodPessoa(empregadoPublico.getCodPessoa());
            servidor.setPessoaFisica(pf);
        }
    }

    /**
     * Attaches the CBO occupation by id only, and only when the view supplies one.
     */
    private static void setOcupacao(SrhServidorModel servidor, EmpregadoPublicoCadastroModelView empregadoPublico) {
        if (empregadoPublico.getIdOcupacao() != null) {
            CboOcupacaoModel ocup = new CboOcupacaoModel();
            ocup.setIdOcupacao(empregadoPublico.getIdOcupacao());
            servidor.setOcupacao(ocup);
        }
    }

    /**
     * Attaches the SEFIP occurrence by id. A null id leaves the model's occurrence as it was.
     */
    private static void setOcorrencia(SrhServidorModel servidor, EmpregadoPublicoCadastroModelView empregadoPublico) {
        if (empregadoPublico.getIdOcorrenciaSefip() != null) {
            SrhOcorrenciaSefipModel ocorrencia = new SrhOcorrenciaSefipModel();
            ocorrencia.setIdOcorrenciaSefip(empregadoPublico.getIdOcorrenciaSefip());
            servidor.setOcorrencia(ocorrencia);
        }
    }

    /**
     * Attaches the previdência by id when present. Otherwise the association is not set.
     */
    private static void setPrevidencia(SrhServidorModel servidor, EmpregadoPublicoCadastroModelView empregadoPublico) {
        if (empregadoPublico.getIdPrevidencia() != null) {
            SrhPrevidenciaModel prev = new SrhPrevidenciaModel();
            prev.setIdPrevidencia(empregadoPublico.getIdPrevidencia());
            servidor.setPrevidencia(prev);
        }
    }

    /**
     * Replaces any existing nivel salarial collection with a new set holding a single link. That
     * link points back to the servidor and to an id-only SrhNivelSalarialModel. When there is no
     * id, the collection is left as it was.
     */
    private static void setNivelSalarial(SrhServidorModel servidor, EmpregadoPublicoCadastroModelView empregadoPublico) {
        if (empregadoPublico.getIdNivelSalarial() != null) {
            servidor.setServidorNivelSalarialCollection(new HashSet<SrhServidorNivelSalarialModel>());
            SrhServidorNivelSalarialModel sn = new SrhServidorNivelSalarialModel();
            // The back-reference makes the link object point at the same servidor instance that
            // instanciar fills and returns.
            sn.setPessoaPublica(servidor);
            SrhNivelSalarialModel nivel = new SrhNivelSalarialModel();
            nivel.setIdNivelSalarial(empregadoPublico.getIdNivelSalarial());
            sn.setNivelSalarial(nivel);

            servidor.getServidorNivelSalarialCollection().add(sn);
        }
    }

    /**
     * Sets the local de exercicio in two places: directly on the servidor, and as the single entry
     * of a new locaisExercicios list. Both use the same Scp55LocalExercicioModel instance.
     */
    private static void setLocalExercicio(SrhServidorModel servidor, EmpregadoPublicoCadastroModelView empregadoPublico) {
        if (empregadoPublico.getIdLocalExercicio() != null) {
            Scp55LocalExercicioModel local = new Scp55LocalExercicioModel();
            local.setIdLocalExercicio(empregadoPublico.getIdLocalExercicio());

            SrhPessoaPublicaLocalExercicioModel ppLocal = new SrhPessoaPublicaLocalExercicioModel();
            // The link object refers back to the servidor under construction and to the shared
            // local instance.
            ppLocal.setPessoaPublica(servidor);
            ppLocal.setLocalExercicio(local);
            servidor.setLocalExercicio(local);
            // A new list is created each time, discarding any previous entries, so the result
            // holds exactly one location.
            servidor.setLocaisExercicios(new ArrayList<SrhPessoaPublicaLocalExercicioModel>());
            servidor.getLocaisExercicios().add(ppLocal);
        }
    }

    /**
     * Attaches the SEFIP worker category by id only, and only when the view provides it.
     */
    private static void setCategoriaTrabSefip(SrhServidorModel servidor, EmpregadoPublicoCadastroModelView empregadoPublico) {
        if (empregadoPublico.getIdCategoriaTrabSefip() != null) {
            SrhCategoriaTrabSefipModel cat = new SrhCategoriaTrabSefipModel();
            cat.setIdCategoriaTrabSefip(empregadoPublico.getIdCategoriaTrabSefip());
            servidor.setCategoriaTrabSefip(cat);
        }
    }

    /**
     * Replaces the cargos list with a new list holding one SrhPessoaPublicaCargoModel. That link
     * refers back to the servidor and to an id-only SrhCargoModel. With a null cargo id the list
     * is not created, so any default stays in place.
     */
    private static void setCargo(SrhServidorModel servidor, EmpregadoPublicoCadastroModelView empregadoPublico) {
        if (empregadoPublico.getIdSrhCargo() != null) {
            servidor.setCargos(new ArrayList<SrhPessoaPublicaCargoModel>());
            SrhPessoaPublicaCargoModel pessoaPublicaCargo = new SrhPessoaPublicaCargoModel();
            pessoaPublicaCargo.setPessoaPublica(servidor);
            SrhCargoModel cargo = new SrhCargoModel();
            cargo.setIdSrhCargo(empregadoPublico.getIdSrhCargo());
            pessoaPublicaCargo.setCargo(cargo);

            servidor.getCargos().add(pessoaPublicaCargo);
        }
    }

    /**
     * Attaches the carga horária by id when present, following the same id-only pattern as the
     * other single-reference helpers.
     */
    private static void setCargaHoraria(SrhServidorModel servidor, EmpregadoPublicoCadastroModelView empregadoPublico) {
        if (empregadoPublico.getIdCargaHoraria() != null) {
            SrhCargaHorariaModel ch = new SrhCargaHorariaModel();
            ch.setIdCargaHoraria(empregadoPublico.getIdCargaHoraria());
            servidor.setCargaHoraria(ch);
        }
    }
}
