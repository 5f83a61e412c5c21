/*
 * Builds a `SrhServidorModel` from a `TemporarioRegimeEspecialCadastroModelView` for a
 * special-regime temporary worker. `instanciar` copies plain values straight across and hands each
 * referenced entity to a private helper. When the view carries an id, the helper creates a fresh
 * model object holding only that id. Multi-valued links (cargo, local de exercício, nível
 * salarial) become one-element collections whose link objects point back to the servidor being
 * built. Selection-based lists keep only the entries marked selected. No state is kept between
 * calls, and each call builds a new object graph.
 */
package es.solbetra.controlador.cadastro.pessoapublica.temporarioregimeespecial;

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
 * Holds only static methods and no fields, so calls from different threads share nothing here.
 */
public class TemporarioRegimeEspecialModelViewAdapter {


    /**
     * Turns the view into a new servidor model; temporario must not be null because it is
     * dereferenced at once. The type is forced to TEMPORARIO_REGIME_ESPECIAL whatever the view
     * holds, and for references whose id is null the field is left as the new model's default
     * rather than given an empty placeholder.
     */
    public static SrhServidorModel instanciar(TemporarioRegimeEspecialCadastroModelView temporario) {
        SrhServidorModel srhServidor = new SrhServidorModel();

        srhServidor.setTipoPessoaPublica(TipoPessoaPublicaType.TEMPORARIO_REGIME_ESPECIAL);
        srhServidor.setIdPessoaPublica(temporario.getIdPessoaPublica());

        // The cargo, local de exercício and nível salarial helpers each replace the servidor's
        // collection with a new one and wire link objects back to srhServidor, so they must
        // receive the same instance that is returned.
        setCargaHoraria(srhServidor, temporario);
        setCargo(srhServidor, temporario);

        setCategoriaTrabSefip(srhServidor, temporario);

        srhServidor.setDtExercicio(temporario.getDtExercicio());
        srhServidor.setDtNomeacao(temporario.getDtNomeacao());
        srhServidor.setDataTerminoContrato(temporario.getDataTerminoContrato());

        setLocalExercicio(srhServidor, temporario);

        srhServidor.setMatricula(temporario.getMatricula());

        setNivelSalarial(srhServidor, temporario);

        srhServidor.setNrFicha(temporario.getNrFicha());

        setPrevidencia(srhServidor, temporario);
        setOcorrencia(srhServidor, temporario);
        setOcupacao(srhServidor, temporario);
        setPessoaFisica(srhServidor, temporario);

        srhServidor.setTpAdmissaoRais(temporario.getTpAdmissaoRais());
        srhServidor.setTpInvestidura(temporario.getTpInvestidura());
        srhServidor.setTpVinculoRais(temporario.getTpVinculoRais());

        srhServidor.setCategoriaProfissionalSiope(temporario.getCategoriaProfissionalSiope());

        // The workday list is ordered ascending by the nested property path tpDiaSemana.value
        // before being stored; a null list skips both the sort and the setter.
        if(temporario.getJornadasTrabalho() != null) {
            srhServidor.setJornadasTrabalho(Ordenador.ordenarAsc(
                    temporario.getJornadasTrabalho(),
                    new String[]{"tpDiaSemana.value"}
            ));
        }

        // The ATS collection is passed through unconverted, and only when present, so a null in
        // the view never overwrites the model's default.
        if(temporario.getServidorAtsCollection() != null) {
            srhServidor.setServidorAtsCollection(temporario.getServidorAtsCollection());
        }

        // Unlike the other single references, the group setter is always called and receives null
        // when the view has no group id.
        srhServidor.setGrupoPessoaPublicaModel(getGrupoPessoaPublicaModel(temporario.getIdGrupoPessoaPublica()));
        srhServidor.setTpAtivoSiap(temporario.getTpAtivoSiap());
        srhServidor.setTpVinculoSiap(temporario.getTpVinculoSiap());
        srhServidor.setTpIngressoSiap(temporario.getTpIngressoSiap());
        srhServidor.setDecisaoSiap(temporario.getDecisaoSiap());
        srhServidor.setNumeroProcessoAdmissao(temporario.getNumeroProcessoAdmissao());
        srhServidor.setExercicioProcessoAdmissao(temporario.getExercicioProcessoAdmissao());
        srhServidor.setPrevidenciaComplementar(temporario.getPrevidenciaComplementar());
        srhServidor.setTemFgts(temporario.getTemFgts());

        // These three helpers never return null; a missing or empty source yields an empty list or
        // set, so the servidor always gets a non-null collection for each.
        srhServidor.setListPessoaPublicaConfiguracaoAvancoSalarialModel(getListPessoaPublicaConfiguracaoAvancoSalarial(temporario.getConfiguracoesAvancoSalarialModelView()));
        srhServidor.setListPessoaPublicaConfiguracaoLicencaPremioEmLote(carregarListPessoaPublicaConfiguracaoLicencaPremioEmLote(temporario.getVinculosConfiguracaoLicencaPremioEmLoteModelView()));
        srhServidor.setPessoasPlanoSaudeVigencias(getPessoasPlanoSaudeVigencias(temporario.getPlanosSaudeVigencias()));

        // The escala, edital, eSocial table 1 category and sindicato blocks below all follow one
        // pattern: a new model holding only the id is attached when the id exists; otherwise the
        // setter is not called.
        if(temporario.getIdEscalaTrabalho() != null){
            SrhEscalaTrabalhoModel escala = new SrhEscalaTrabalhoModel();
            escala.setIdEscalaTrabalho(temporario.getIdEscalaTrabalho());
            srhServidor.setEscalaTrabalho(escala);
        }

        if(temporario.getIdEdital() != null){
            SrhEditalModel edital = new SrhEditalModel();
            edital.setIdEdital(temporario.getIdEdital());
            srhServidor.setEditalConcurso(edital);
        }

        srhServidor.setAnotacao(temporario.getAnotacao());

        srhServidor.setTpSegmentoAtuacaoSiope(temporario.getTpSegmentoAtuacaoSiope());
        srhServidor.setEhProfessorHabilitadoNivelMedioOuSuperior(temporario.getEhProfessorHabilitadoNivelMedioOuSuperior());
        srhServidor.setEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado(temporario.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado());
        srhServidor.setEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim(temporario.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim());
        srhServidor.setEhProfissionalComNotorioSaber(temporario.getEhProfissionalComNotorioSaber());
        srhServidor.setEhProfissionalGraduadosComPedagogica(temporario.getEhProfissionalGraduadosComPedagogica());
        srhServidor.setEhPrestacaoServicosPsicologia(temporario.getEhPrestacaoServicosPsicologia());
        srhServidor.setEhPrestacaoServicoSocial(temporario.getEhPrestacaoServicoSocial());

        // The view's id is stored in the idEsocialTbl1 property of the eSocial table 1 model used
        // as the worker category.
        if(temporario.getIdEsocialCategoriaTrabalhadorTabela1() != null){
            SrhEsocialTabela1Model categoriaTrabalhadorTabela1 = new SrhEsocialTabela1Model();
            categoriaTrabalhadorTabela1.setIdEsocialTbl1(temporario.getIdEsocialCategoriaTrabalhadorTabela1());
            srhServidor.setCategoriaTrabalhadorTabela1(categoriaTrabalhadorTabela1);
        }


        // The eSocial regime, contract and working-time types are copied as-is with no null check,
        // so nulls pass through.
        srhServidor.setTpEsocialRegimeTrabalhista(temporario.getTpEsocialRegimeTrabalhista());
        srhServidor.setTpEsocialContratoTrabalho(temporario.getTpEsocialContratoTrabalho());
        srhServidor.setTpEsocialRegimeJornada(temporario.getTpEsocialRegimeJornada());

        srhServidor.setDtOpcaoFGTS(temporario.getDtOpcaoFGTS());
        srhServidor.setTpEsocialClausulaAssecuratoria(temporario.getTpEsocialClausulaAssecuratoria());
        srhServidor.setIndicacaoContratacao(temporario.getIndicacaoContratacao());

        srhServidor.setEhSiopeOutrosLdb(temporario.getEhSiopeOutrosLdb());
        srhServidor.setEhSiopeOutrosLeiTrezeNoveTres(temporario.getEhSiopeOutrosLeiTrezeNoveTres());
        srhServidor.setPossuiVinculOutraEntidade(temporario.getPossuiVinculOutraEntidade());

        // Sindicato gets an id-only reference only when the view supplies an id.
        if(temporario.getIdSindicato() != null){
            SrhSindicatoModel sindicato = new SrhSindicatoModel();
            sindicato.setIdSindicato(temporario.getIdSindicato());
            srhServidor.setSindicato(sindicato);
        }

        srhServidor.setMatriculaEsocial(temporario.getMatriculaEsocial());

        srhServidor.setTipoCalculoImpostoRenda(temporario.getTipoCalculoImpostoRenda());

        return srhServidor;
    }

    /**
     * Converts each plan-validity view into a model, keeping its own id and tpAction. The pessoa
     * pública, dependent and plan references are set to an id-only object when the view has that
     * id, and to null otherwise. A null input list gives an empty set. Results go into a HashSet,
     * so the output order does not follow the input.
     */
    private static Set<SrhPessoaPlanoSaudeVigenciaModel> getPessoasPlanoSaudeVigencias(List<PlanoDeSaudeVigenciaModelView> planosSaudeVigencias) {
        Set<SrhPessoaPlanoSaudeVigenciaModel> pessoasPlanoSaudeVigencias = new HashSet<>();
        if(planosSaudeVigencias != null){
            for(PlanoDeSaudeVigenciaModelView planoMv : planosSaudeVigencias){
                SrhPessoaPlanoSaudeVigenciaModel planoModel = new SrhPessoaPlanoSaudeVigenciaModel();
                planoModel.setIdPessoaPlanoSaudeVigencia(planoMv.getIdPessoaPlanoSaudeVigencia());
                planoModel.setTpAction(planoMv.getTpAction());
                // The pessoa pública here comes from the view entry's own id, not from the
                // servidor being built, so each entry can name a different person or none.
                SrhPessoaPublicaModel pessoaPublicaPlano = null;
                if(planoMv.getIdPessoaPublica() != null){
                    pessoaPublicaPlano = new SrhPessoaPublicaModel();
                    pessoaPublicaPlano.setIdPessoaPublica(planoMv.getIdPessoaPublica());
                }
                planoModel.setPessoaPublicaPlano(pessoaPublicaPlano);
                // A dependent reference is built only when the view names one; the setter is
                // called either way, so a missing dependent is an explicit null.
                SrhPessoaFamiliaModel dependentePlano = null;
                if(planoMv.getIdDependente() != null){
                    dependentePlano = new SrhPessoaFamiliaModel();
                    dependentePlano.setIdPessoaFamilia(planoMv.getIdDependente());
                }
                planoModel.setDependentePlano(dependentePlano);
                SrhPlanoSaudeModel planoDeSaude = null;
                if(planoMv.getIdPlanoSaude() != null){
                    planoDeSaude = new SrhPlanoSaudeModel();
                    planoDeSaude.setIdPlanoSaude(planoMv.getIdPlanoSaude());
                }
                planoModel.setPlanoDeSaude(planoDeSaude);
                planoModel.setDataInicio(planoMv.getDataInicio());
                planoModel.setDataFinal(planoMv.getDataFinal());
                // Whether two entries collapse into one depends on how
                // `SrhPessoaPlanoSaudeVigenciaModel` defines equality.
                pessoasPlanoSaudeVigencias.add(planoModel);
            }
        }
        return pessoasPlanoSaudeVigencias;
    }

    /**
     * Keeps only view entries whose selecionado flag is true, in input order. For example, three
     * entries flagged true, false, true give a two-element list built from the first and third.
     * Each result wraps a new `SrhConfiguracaoLicencaPremioEmLoteModel` carrying only the
     * configuration id, plus the ajusteLeiCongelamento flag. A null or empty input returns an
     * empty list.
     */
    private static List<SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel> carregarListPessoaPublicaConfiguracaoLicencaPremioEmLote(List<VinculoConfiguracaoLicencaPremioEmLoteModelView> listConfLicPremioEmLoteModelView){
        List<SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel> listConfiguracoesLicencaPremioEmLoteSelecionadas = new ArrayList<>();
        if (listConfLicPremioEmLoteModelView != null && !listConfLicPremioEmLoteModelView.isEmpty()) {
            for (VinculoConfiguracaoLicencaPremioEmLoteModelView config: listConfLicPremioEmLoteModelView) {
                if(config.isSelecionado()){
                    SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel novaConfigLicenca = new SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel();
                    // The nested configuration object must be created before its id can be set
                    // through the getter on the next line.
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
     * Same selection filter as the licença-prêmio helper, applied to salary-advance
     * configurations. Each selected view becomes a link model wrapping a new
     * `SrhConfiguracaoAvancoSalarialModel` with only its id, plus the ajusteLeiCongelamento value.
     * Unselected entries are dropped, and a null or empty input gives an empty list.
     */
    private static List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> getListPessoaPublicaConfiguracaoAvancoSalarial(List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> listConfAvancoModelView){
        List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> listConfiguracoesAvancoSelecionadas = new ArrayList<>();
        if (listConfAvancoModelView != null && !listConfAvancoModelView.isEmpty()) {
            for (ConfiguracaoAvancoSalarialPessoaPublicaModelView configAvancoSalarial: listConfAvancoModelView) {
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
     * Returns an id-only group model, or null when no id is given; the caller stores that null
     * directly.
     */
    private static SrhGrupoPessoaPublicaModel getGrupoPessoaPublicaModel(Integer idGrupoPessoaPublica) {
        if(idGrupoPessoaPublica != null){
            SrhGrupoPessoaPublicaModel grp = new SrhGrupoPessoaPublicaModel();
            grp.setIdGrupoPessoaPublica(idGrupoPessoaPublica);
            return grp;
        }
        return null;
    }

    /**
     * Attaches the person by codPessoa only; with no code, the servidor's pessoaFisica is left
     * untouched.
     */
    private static void setPessoaFisica(SrhServidorModel servidor, TemporarioRegimeEspecialCadastroModelView empregadoPublico) {
        if (empregadoPublico.getCodPessoa() != null) {
            SrhPessoaFisicaModel pf = new SrhPessoaFisicaModel();
            pf.setCodPessoa(empregadoPublico.getCodPessoa());
            servidor.setPessoaFisica(pf);
        }
    }

    /**
     * Attaches the occupation as an id-only `CboOcupacaoModel` when an id is present.
     */
    private static void setOcupacao(SrhServidorModel servidor, TemporarioRegimeEspecialCadastroModelView empregadoPublico) {
        if (empregadoPublico.getIdOcupacao() != null) {
            CboOcupacaoModel ocup = new CboOcupacaoModel();
            ocup.setIdOcupacao(empregadoPublico.getIdOcupacao());
            servidor.setOcupacao(ocup);
        }
    }

    /**
     * Attaches the SEFIP occurrence as an id-only model when an id is present.
     */
    private static void setOcorrencia(SrhServidorModel servidor, TemporarioRegimeEspecialCadastroModelView empregadoPublico) {
        if (empregadoPublico.getIdOcorrenciaSefip() != null) {
            SrhOcorrenciaSefipModel ocorrencia = new SrhOcorrenciaSefipModel();
            ocorrencia.setIdOcorrenciaSefip(empregadoPublico.getIdOcorrenciaSefip());
            servidor.setOcorrencia(ocorrencia);
        }
    }

    /**
     * Attaches the previdência as an id-only model when an id is present.
     */
    private static void setPrevidencia(SrhServidorModel servidor, TemporarioRegimeEspecialCadastroModelView empregadoPublico) {
        if (empregadoPublico.getIdPrevidencia() != null) {
            SrhPrevidenciaModel prev = new SrhPrevidenciaModel();
            prev.setIdPrevidencia(empregadoPublico.getIdPrevidencia());
            servidor.setPrevidencia(prev);
        }
    }

    /**
     * When a level id exists, replaces the servidor's level collection with a new set holding
     * exactly one link. That link points back to the servidor and to an id-only
     * `SrhNivelSalarialModel`. Without an id the existing collection is not touched, so it keeps
     * the model's default.
     */
    private static void setNivelSalarial(SrhServidorModel servidor, TemporarioRegimeEspecialCadastroModelView empregadoPublico) {
        if (empregadoPublico.getIdNivelSalarial() != null) {
            servidor.setServidorNivelSalarialCollection(new HashSet<>());
            SrhServidorNivelSalarialModel sn = new SrhServidorNivelSalarialModel();
            // The back-reference makes the link and the servidor refer to each other, so both
            // sides of the relationship are filled in one pass.
            sn.setPessoaPublica(servidor);
            SrhNivelSalarialModel nivel = new SrhNivelSalarialModel();
            nivel.setIdNivelSalarial(empregadoPublico.getIdNivelSalarial());
            sn.setNivelSalarial(nivel);
            servidor.getServidorNivelSalarialCollection().add(sn);
        }
    }

    /**
     * When an id exists, one id-only local object is shared between the servidor's direct
     * localExercicio field and a single `SrhPessoaPublicaLocalExercicioModel` link. The servidor's
     * locaisExercicios list is replaced by a new one-element list holding that link. Without an id
     * neither field is touched.
     */
    private static void setLocalExercicio(SrhServidorModel servidor, TemporarioRegimeEspecialCadastroModelView empregado) {
        if (empregado.getIdLocalExercicio() != null) {
            Scp55LocalExercicioModel local = new Scp55LocalExercicioModel();
            local.setIdLocalExercicio(empregado.getIdLocalExercicio());

            SrhPessoaPublicaLocalExercicioModel ppLocal = new SrhPessoaPublicaLocalExercicioModel();
            ppLocal.setPessoaPublica(servidor);
            ppLocal.setLocalExercicio(local);

            // The direct field and the link hold the same local instance, so a change made through
            // one is seen through the other.
            servidor.setLocalExercicio(local);
            servidor.setLocaisExercicios(new ArrayList<>());
            servidor.getLocaisExercicios().add(ppLocal);
        }
    }

    /**
     * Attaches the SEFIP worker category as an id-only model when an id is present.
     */
    private static void setCategoriaTrabSefip(SrhServidorModel servidor, TemporarioRegimeEspecialCadastroModelView empregado) {
        if (empregado.getIdCategoriaTrabSefip() != null) {
            SrhCategoriaTrabSefipModel cat = new SrhCategoriaTrabSefipModel();
            cat.setIdCategoriaTrabSefip(empregado.getIdCategoriaTrabSefip());
            servidor.setCategoriaTrabSefip(cat);
        }
    }

    /**
     * When a cargo id exists, replaces the servidor's cargos with a new one-element list. The list
     * holds a link that points back to the servidor and to an id-only `SrhCargoModel`. Without an
     * id the cargos field is left as it was.
     */
    private static void setCargo(SrhServidorModel servidor, TemporarioRegimeEspecialCadastroModelView empregado) {
        if (empregado.getIdSrhCargo() != null) {
            // The list is created before the link is added because the add goes through
            // getCargos() on the next lines.
            servidor.setCargos(new ArrayList<>());
            SrhPessoaPublicaCargoModel pessoaPublicaCargo = new SrhPessoaPublicaCargoModel();
            pessoaPublicaCargo.setPessoaPublica(servidor);

            SrhCargoModel cargo = new SrhCargoModel();
            cargo.setIdSrhCargo(empregado.getIdSrhCargo());
            pessoaPublicaCargo.setCargo(cargo);

            servidor.getCargos().add(pessoaPublicaCargo);

        }
    }

    /**
     * Attaches the carga horária as an id-only model when an id is present; otherwise the field is
     * left unset.
     */
    private static void setCargaHoraria(SrhServidorModel servidor, TemporarioRegimeEspecialCadastroModelView empregado) {
        if(empregado.getIdCargaHoraria() != null) {
            SrhCargaHorariaModel ch = new SrhCargaHorariaModel();
            ch.setIdCargaHoraria(empregado.getIdCargaHoraria());
            servidor.setCargaHoraria(ch);
        }
    }
}
