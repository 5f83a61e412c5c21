/*
 * Converts a filled-in AgentePoliticoCadastroModelView into a new SrhServidorModel typed as agente
 * político. Scalar fields are copied directly, and each referenced id is wrapped in a fresh model
 * object that carries only that id. The public instanciar runs all private helpers, and each
 * helper attaches one relation or builds one child collection on the same servidor. Child links
 * for cargo, nível salarial and local de exercício point back to that servidor. Selection flags
 * and DELETE actions in the view decide which configuration and accumulation entries reach the
 * model.
 */
package es.solbetra.controlador.cadastro.pessoapublica.agentepolitico;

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
import es.solbetra.types.TpSimNaoType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds no fields, so every call works only on its arguments and the servidor it creates; the
 * helpers can run in any order because none reads what another wrote.
 */
public class AgentePoliticoModelViewAdapter {

    /**
     * Builds a brand-new servidor on every call rather than updating an existing one; a relation
     * whose id is null in the view is simply left unset, so the servidor keeps whatever default
     * the model gives it instead of an empty stub object.
     */
    public static SrhServidorModel instanciar(AgentePoliticoCadastroModelView agente) {
        SrhServidorModel servidor = new SrhServidorModel();
        // The type is fixed here regardless of anything in the view, which is what separates this
        // adapter's output from other pessoa pública kinds.
        servidor.setTipoPessoaPublica(TipoPessoaPublicaType.AGENTE_POLITICO);
        servidor.setIdPessoaPublica(agente.getIdPessoaPublica());

        setCargo(servidor, agente);
        setCategoriaTrabSefip(servidor, agente);

        servidor.setDtExercicio(agente.getDtExercicio());
        servidor.setDtNomeacao(agente.getDtNomeacao());

        setLocalExercicio(servidor, agente);

        servidor.setMatricula(agente.getMatricula());

        setNivelSalarial(servidor, agente);

        // Only the id is filled on the carga horária stub; the rest of that entity is not loaded
        // here, so code reading the servidor sees just the reference.
        if (agente.getIdCargaHoraria() != null) {
            SrhCargaHorariaModel ch = new SrhCargaHorariaModel();
            ch.setIdCargaHoraria(agente.getIdCargaHoraria());
            servidor.setCargaHoraria(ch);
        }

        servidor.setNrFicha(agente.getNrFicha());

        setPrevidencia(servidor, agente);
        setOcorrencia(servidor, agente);
        setOcupacao(servidor, agente);
        setPessoaFisica(servidor, agente);

        servidor.setTpInvestidura(agente.getTpInvestidura());
        servidor.setVlRemuneracaoEfetivo(agente.getVlRemuneracaoEfetivo());
        servidor.setGrupoPessoaPublicaModel(getGrupoPessoaPublica(agente.getIdGrupoPessoaPublica()));
        servidor.setTpAtivoSiap(agente.getTpAtivoSiap());
        servidor.setTpVinculoSiap(agente.getTpVinculoSiap());
        servidor.setTpIngressoSiap(agente.getTpIngressoSiap());
        servidor.setNumeroProcessoAdmissao(agente.getNumeroProcessoAdmissao());
        servidor.setExercicioProcessoAdmissao(agente.getExercicioProcessoAdmissao());
        servidor.setPrevidenciaComplementar(agente.getPrevidenciaComplementar());
        // The jornadas are ordered ascending by the nested property path tpDiaSemana.value before
        // being stored; when the view list is null the servidor's jornadas are not touched.
        if (agente.getJornadasTrabalho() != null) {
            servidor.setJornadasTrabalho(Ordenador.ordenarAsc(agente.getJornadasTrabalho(), new String[]{"tpDiaSemana.value"}));
        }
        // This may be null, unlike the three collections set below, which are always non-null
        // lists or sets, empty when the view gives nothing.
        servidor.setListAcumulaPessoaPublicaNomeada(obterListAcumulaPessoaPublicaNomeada(agente));
        servidor.setListPessoaPublicaConfiguracaoAvancoSalarialModel(getListPessoaPublicaConfiguracaoAvancoSalarial(agente.getConfiguracoesAvancoSalarialModelView()));
        servidor.setListPessoaPublicaConfiguracaoLicencaPremioEmLote(carregarListPessoaPublicaConfiguracaoLicencaPremioEmLote(agente.getVinculosConfiguracaoLicencaPremioEmLoteModelView()));
        servidor.setPessoasPlanoSaudeVigencias(getPessoasPlanoSaudeVigencias(agente.getPlanosSaudeVigencias()));
        servidor.setCategoriaProfissionalSiope(agente.getCategoriaProfissionalSiope());
        if (agente.getIdEscalaTrabalho() != null) {
            SrhEscalaTrabalhoModel escala = new SrhEscalaTrabalhoModel();
            escala.setIdEscalaTrabalho(agente.getIdEscalaTrabalho());
            servidor.setEscalaTrabalho(escala);
        }
        servidor.setAnotacao(agente.getAnotacao());
        servidor.setTpSegmentoAtuacaoSiope(agente.getTpSegmentoAtuacaoSiope());
        servidor.setEhProfessorHabilitadoNivelMedioOuSuperior(agente.getEhProfessorHabilitadoNivelMedioOuSuperior());
        servidor.setEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado(agente.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado());
        servidor.setEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim(agente.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim());
        servidor.setEhProfissionalComNotorioSaber(agente.getEhProfissionalComNotorioSaber());
        servidor.setEhProfissionalGraduadosComPedagogica(agente.getEhProfissionalGraduadosComPedagogica());
        servidor.setEhPrestacaoServicosPsicologia(agente.getEhPrestacaoServicosPsicologia());
        servidor.setEhPrestacaoServicoSocial(agente.getEhPrestacaoServicoSocial());
        if (agente.getIdEsocialCategoriaTrabalhadorTabela1() != null) {
            SrhEsocialTabela1Model categoriaTrabalhadorTabela1 = new SrhEsocialTabela1Model();
            categoriaTrabalhadorTabela1.setIdEsocialTbl1(agente.getIdEsocialCategoriaTrabalhadorTabela1());
            servidor.setCategoriaTrabalhadorTabela1(categoriaTrabalhadorTabela1);
        }
        servidor.setTpEsocialRegimeTrabalhista(agente.getTpEsocialRegimeTrabalhista());
        servidor.setTpEsocialContratoTrabalho(agente.getTpEsocialContratoTrabalho());
        servidor.setEhSiopeOutrosLdb(agente.getEhSiopeOutrosLdb());
        servidor.setEhSiopeOutrosLeiTrezeNoveTres(agente.getEhSiopeOutrosLeiTrezeNoveTres());
        servidor.setTpEsocialRegimeJornada(agente.getTpEsocialRegimeJornada());
        servidor.setPossuiVinculOutraEntidade(agente.getPossuiVinculOutraEntidade());
        if (agente.getIdSindicato() != null) {
            SrhSindicatoModel sindicato = new SrhSindicatoModel();
            sindicato.setIdSindicato(agente.getIdSindicato());
            servidor.setSindicato(sindicato);
        }
        servidor.setMatriculaEsocial(agente.getMatriculaEsocial());
        servidor.setTipoCalculoImpostoRenda(agente.getTipoCalculoImpostoRenda());
        // FGTS is always marked SIM for an agente político; the view has no say in this flag.
        servidor.setTemFgts(TpSimNaoType.SIM);
        return servidor;
    }

    /**
     * Returns an empty set for a null input list, never null. Each view entry becomes one model
     * with its tpAction carried over, and each optional id (pessoa pública, dependente, plano)
     * becomes a stub or stays explicitly null. Because the result is a HashSet, whether two
     * entries collapse into one depends on the model's equals and hashCode.
     */
    private static Set<SrhPessoaPlanoSaudeVigenciaModel> getPessoasPlanoSaudeVigencias(List<PlanoDeSaudeVigenciaModelView> planosSaudeVigencias) {
        Set<SrhPessoaPlanoSaudeVigenciaModel> pessoasPlanoSaudeVigencias = new HashSet<>();
        if (planosSaudeVigencias != null) {
            for (PlanoDeSaudeVigenciaModelView planoMv : planosSaudeVigencias) {
                SrhPessoaPlanoSaudeVigenciaModel planoModel = new SrhPessoaPlanoSaudeVigenciaModel();
                planoModel.setIdPessoaPlanoSaudeVigencia(planoMv.getIdPessoaPlanoSaudeVigencia());
                planoModel.setTpAction(planoMv.getTpAction());
                SrhPessoaPublicaModel pessoaPublicaPlano = null;
                if (planoMv.getIdPessoaPublica() != null) {
                    pessoaPublicaPlano = new SrhPessoaPublicaModel();
                    pessoaPublicaPlano.setIdPessoaPublica(planoMv.getIdPessoaPublica());
                }
                // The setter is called even when the stub is null, so an entry without a pessoa
                // pública ends up with that relation cleared rather than left at a default.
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
     * Keeps only entries the user marked selected; a null or empty list, or a list with nothing
     * selected, gives an empty list. Each kept entry gets a new configuration stub holding only
     * the configuration id, plus the congelamento adjustment flag copied from the view.
     */
    private static List<SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel> carregarListPessoaPublicaConfiguracaoLicencaPremioEmLote(List<VinculoConfiguracaoLicencaPremioEmLoteModelView> listConfLicPremioEmLoteModelView) {
        List<SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel> listConfiguracoesLicencaPremioEmLoteSelecionadas = new ArrayList<>();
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
     * Mirrors the licença-prêmio method: only selected entries survive, each as a stub carrying
     * the avanço salarial configuration id and the ajusteLeiCongelamento value, and a null or
     * empty input yields an empty list, never null.
     */
    private static List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> getListPessoaPublicaConfiguracaoAvancoSalarial(List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> listConfAvancoModelView) {
        List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> listConfiguracoesAvancoSelecionadas = new ArrayList<>();
        if (listConfAvancoModelView != null && !listConfAvancoModelView.isEmpty()) {
            for (ConfiguracaoAvancoSalarialPessoaPublicaModelView configAvancoSalarial : listConfAvancoModelView) {
                if (configAvancoSalarial.isSelecionado()) {
                    SrhPessoaPublicaConfiguracaoAvancoSalarialModel novaConfigAvanco = new SrhPessoaPublicaConfiguracaoAvancoSalarialModel();
                    novaConfigAvanco.setConfiguracaoAvancoSalarial(new SrhConfiguracaoAvancoSalarialModel());
                    novaConfigAvanco.getConfiguracaoAvancoSalarial().setIdConfiguracaoAvancoSalarial(configAvancoSalarial.getIdConfiguracaoAvancoSalarial());
                    // Here the flag comes from a getter rather than an is-accessor, so whatever
                    // type getAjusteLeiCongelamento returns is passed through unchanged.
                    novaConfigAvanco.setAjusteLeiCongelamento(configAvancoSalarial.getAjusteLeiCongelamento());
                    listConfiguracoesAvancoSelecionadas.add(novaConfigAvanco);
                }
            }
        }
        return listConfiguracoesAvancoSelecionadas;
    }

    /**
     * Returns null when the agente or its nomeada list is null, but an empty list when the list
     * exists and every entry is filtered out, so callers can tell the two cases apart.
     */
    private static List<SrhAcumulaPessoaPublicaNomeadaModel> obterListAcumulaPessoaPublicaNomeada(AgentePoliticoCadastroModelView agente) {
        if (agente == null || agente.getListPessoaPublicaNomeada() == null) {
            return null;
        }

        List<SrhAcumulaPessoaPublicaNomeadaModel> lista = new ArrayList<>();
        // The previous accepted matricula starts at 0, so an entry whose matricula is 0 compares
        // equal and is skipped.
        Integer matricula = 0;
        // Sorted by matricula, so consecutive repeats of the same matricula are skipped
        for (PessoaPublicaNomeadaModelView pessoaNomeada : Ordenador.ordenarAsc(agente.getListPessoaPublicaNomeada(), new String[]{"matricula"})) {
            // The three conditions drop deleted rows, rows without matricula, and repeats of the
            // last kept matricula. A deleted row never updates the tracker. Trace: sorted
            // matriculas 3, 5 (DELETE), 5, 5 give links for 3 and the first live 5 only. The
            // deleted 5 leaves the tracker at 3, so the live 5 is still taken, and the last 5
            // matches and is skipped.
            if (!TpActionType.DELETE.equals(pessoaNomeada.getTpAction()) &&
                    pessoaNomeada.getMatricula() != null &&
                    !matricula.equals(pessoaNomeada.getMatricula())) {
                matricula = pessoaNomeada.getMatricula();
                SrhAcumulaPessoaPublicaNomeadaModel apn = new SrhAcumulaPessoaPublicaNomeadaModel();
                SrhPessoaPublicaModel pessoaPublicaNomeada = new SrhPessoaPublicaModel();
                // The nomeada side gets the agente's own matricula while the pessoa pública side
                // gets the listed person's matricula, so every link pairs the agente with one
                // other matricula.
                pessoaPublicaNomeada.setMatricula(agente.getMatricula());
                apn.setPessoaPublicaNomeada(pessoaPublicaNomeada);
                SrhPessoaPublicaModel pessoaPublica = new SrhPessoaPublicaModel();
                pessoaPublica.setMatricula(pessoaNomeada.getMatricula());
                apn.setPessoaPublica(pessoaPublica);
                lista.add(apn);
            }
        }
        return lista;
    }

    /**
     * Returns null for a null id so the servidor's group is cleared, unlike the void helpers
     * below, which leave the field untouched in that case.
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
     * Links the pessoa física only by codPessoa; with no code the servidor gets no pessoa física
     * at all.
     */
    private static void setPessoaFisica(SrhServidorModel servidor, AgentePoliticoCadastroModelView efetivo) {
        if (efetivo.getCodPessoa() != null) {
            SrhPessoaFisicaModel pf = new SrhPessoaFisicaModel();
            pf.setCodPessoa(efetivo.getCodPessoa());
            servidor.setPessoaFisica(pf);
        }
    }

    /**
     * The CBO ocupação stub carries only its id; nothing is set when the view has none.
     */
    private static void setOcupacao(SrhServidorModel servidor, AgentePoliticoCadastroModelView efetivo) {
        if (efetivo.getIdOcupacao() != null) {
            CboOcupacaoModel ocup = new CboOcupacaoModel();
            ocup.setIdOcupacao(efetivo.getIdOcupacao());
            servidor.setOcupacao(ocup);
        }
    }

    /**
     * Attaches the SEFIP ocorrência reference only when an id is present.
     */
    private static void setOcorrencia(SrhServidorModel servidor, AgentePoliticoCadastroModelView efetivo) {
        if (efetivo.getIdOcorrenciaSefip() != null) {
            SrhOcorrenciaSefipModel ocorrencia = new SrhOcorrenciaSefipModel();
            ocorrencia.setIdOcorrenciaSefip(efetivo.getIdOcorrenciaSefip());
            servidor.setOcorrencia(ocorrencia);
        }
    }

    /**
     * Attaches the previdência reference only when an id is present; no default regime is chosen
     * here.
     */
    private static void setPrevidencia(SrhServidorModel servidor, AgentePoliticoCadastroModelView efetivo) {
        if (efetivo.getIdPrevidencia() != null) {
            SrhPrevidenciaModel prev = new SrhPrevidenciaModel();
            prev.setIdPrevidencia(efetivo.getIdPrevidencia());
            servidor.setPrevidencia(prev);
        }
    }

    /**
     * Replaces any existing collection with a new HashSet holding exactly one link. The link
     * refers back to this servidor and to a nível salarial stub carrying only the id, so the view
     * can express at most one nível.
     */
    private static void setNivelSalarial(SrhServidorModel servidor, AgentePoliticoCadastroModelView efetivo) {
        if (efetivo.getIdNivelSalarial() != null) {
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
     * The same local stub is stored twice: directly as the current local de exercício and inside a
     * new one-element list of pessoa pública–local links that point back to the servidor. Both
     * places share one object, so changing one changes the other.
     */
    private static void setLocalExercicio(SrhServidorModel servidor, AgentePoliticoCadastroModelView efetivo) {
        if (efetivo.getIdLocalExercicio() != null) {
            Scp55LocalExercicioModel local = new Scp55LocalExercicioModel();
            local.setIdLocalExercicio(efetivo.getIdLocalExercicio());
            SrhPessoaPublicaLocalExercicioModel ppLocalExercicio = new SrhPessoaPublicaLocalExercicioModel();
            ppLocalExercicio.setPessoaPublica(servidor);
            ppLocalExercicio.setLocalExercicio(local);

            servidor.setLocalExercicio(local);
            servidor.setLocaisExercicios(new ArrayList<>());
            servidor.getLocaisExercicios().add(ppLocalExercicio);
        }
    }

    /**
     * Attaches the SEFIP worker category stub only when the view supplies its id.
     */
    private static void setCategoriaTrabSefip(SrhServidorModel servidor, AgentePoliticoCadastroModelView efetivo) {
        if (efetivo.getIdCategoriaTrabSefip() != null) {
            SrhCategoriaTrabSefipModel cat = new SrhCategoriaTrabSefipModel();
            cat.setIdCategoriaTrabSefip(efetivo.getIdCategoriaTrabSefip());
            servidor.setCategoriaTrabSefip(cat);
        }
    }

    /**
     * Replaces the cargo list with a new one holding a single pessoa pública–cargo link back to
     * this servidor; when no cargo id is given the list is left as the model created it.
     */
    private static void setCargo(SrhServidorModel servidor, AgentePoliticoCadastroModelView efetivo) {
        if (efetivo.getIdSrhCargo() != null) {
            servidor.setCargos(new ArrayList<>());
            SrhPessoaPublicaCargoModel pessoaPublicaCargo = new SrhPessoaPublicaCargoModel();
            pessoaPublicaCargo.setPessoaPublica(servidor);
            SrhCargoModel cargo = new SrhCargoModel();
            cargo.setIdSrhCargo(efetivo.getIdSrhCargo());
            pessoaPublicaCargo.setCargo(cargo);
            servidor.getCargos().add(pessoaPublicaCargo);
        }
    }

}
