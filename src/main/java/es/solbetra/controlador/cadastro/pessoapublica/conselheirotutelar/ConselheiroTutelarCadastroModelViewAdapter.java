/*
 * Converts the conselheiro tutelar form view into a new, unsaved SrhConselheiroTutelarModel graph.
 * instanciar copies plain fields directly. For each referenced entity it builds a stub that holds
 * only that entity's id. Most stubs are created only when their id is present, but the pessoa
 * física, previdência and ocupação stubs are always created. Child rows for cargo, nível salarial
 * and local de exercício point back to the new model. The type is fixed to CONSELHEIRO and FGTS to
 * SIM whatever the form holds.
 */
package es.solbetra.controlador.cadastro.pessoapublica.conselheirotutelar;

import es.base.TpActionType;
import es.brucutu.utils.sort.Ordenador;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.sgpm.model.CboOcupacaoModel;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaNomeadaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PlanoDeSaudeVigenciaModelView;
import es.solbetra.model.SrhAcumulaPessoaPublicaNomeadaModel;
import es.solbetra.model.SrhCargaHorariaModel;
import es.solbetra.model.SrhCargoModel;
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
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalExercicioModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.conselheiro.SrhConselheiroTutelarModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.model.planosaude.SrhPlanoSaudeModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpSimNaoType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConselheiroTutelarCadastroModelViewAdapter {

    /**
     * Builds the whole model in one pass. Each helper reads only the view and writes its own
     * fields on con, so the helper calls do not depend on one another's results.
     */
    public static SrhConselheiroTutelarModel instanciar(ConselheiroTutelarCadastroModelView conselheiroMv) {
        SrhConselheiroTutelarModel con = new SrhConselheiroTutelarModel();
        con.setTipoPessoaPublica(TipoPessoaPublicaType.CONSELHEIRO);
        con.setIdPessoaPublica(conselheiroMv.getIdPessoaPublica());
        con.setMatricula(conselheiroMv.getMatricula());
        con.setDtExercicio(conselheiroMv.getDtExercicio());
        con.setVlRemuneracaoEfetivo(conselheiroMv.getVlRemuneracaoEfetivo());
        con.setPessoaFisica(getPessoa(conselheiroMv));
        con.setPrevidencia(getPrevidencia(conselheiroMv));
        setCategoriaTrabalhador(con, conselheiroMv);
        setNivelSalarial(con, conselheiroMv);
        setOcorrencia(con, conselheiroMv);
        con.setOcupacao(getOcupacao(conselheiroMv));
        setCargo(con, conselheiroMv);
        // The same id also feeds the collection built by setNivelSalarial, so the direct reference
        // and the collection entry name the same level. Both are absent when the id is null.
        con.setNivelSalarial(getNivelSalarial(conselheiroMv));
        if (conselheiroMv.getIdCargaHoraria() != null) {
            SrhCargaHorariaModel ch = new SrhCargaHorariaModel();
            ch.setIdCargaHoraria(conselheiroMv.getIdCargaHoraria());
            con.setCargaHoraria(ch);
        }
        setTpInvestidura(con, conselheiroMv);
        setLocalExercicio(con, conselheiroMv);
        con.setJornadasTrabalho(conselheiroMv.getJornadasTrabalho());
        con.setGrupoPessoaPublicaModel(getGrupoPessoaPublicaModel(conselheiroMv.getIdGrupoPessoaPublica()));
        con.setTpAtivoSiap(conselheiroMv.getTpAtivoSiap());
        con.setTpVinculoSiap(conselheiroMv.getTpVinculoSiap());
        con.setTpIngressoSiap(conselheiroMv.getTpIngressoSiap());
        con.setPrevidenciaComplementar(conselheiroMv.getPrevidenciaComplementar());
        con.setListAcumulaPessoaPublicaNomeada(obterListAcumulaPessoaPublicaNomeada(conselheiroMv));
        // The view's health-plan rows become a set, and a null list still produces an empty set.
        con.setPessoasPlanoSaudeVigencias(getPessoasPlanoSaudeVigencias(conselheiroMv.getPlanosSaudeVigencias()));
        if (conselheiroMv.getIdEscalaTrabalho() != null) {
            SrhEscalaTrabalhoModel escala = new SrhEscalaTrabalhoModel();
            escala.setIdEscalaTrabalho(conselheiroMv.getIdEscalaTrabalho());
            con.setEscalaTrabalho(escala);
        }
        con.setAnotacao(conselheiroMv.getAnotacao());
        if (conselheiroMv.getIdEsocialCategoriaTrabalhadorTabela1() != null) {
            SrhEsocialTabela1Model categoriaTrabalhadorTabela1 = new SrhEsocialTabela1Model();
            categoriaTrabalhadorTabela1.setIdEsocialTbl1(conselheiroMv.getIdEsocialCategoriaTrabalhadorTabela1());
            con.setCategoriaTrabalhadorTabela1(categoriaTrabalhadorTabela1);
        }
        con.setTpEsocialRegimeTrabalhista(conselheiroMv.getTpEsocialRegimeTrabalhista());
        con.setTpEsocialContratoTrabalho(conselheiroMv.getTpEsocialContratoTrabalho());
        con.setPossuiVinculOutraEntidade(conselheiroMv.getPossuiVinculOutraEntidade());
        if (conselheiroMv.getIdSindicato() != null){
            SrhSindicatoModel sindicato = new SrhSindicatoModel();
            sindicato.setIdSindicato(conselheiroMv.getIdSindicato());
            con.setSindicato(sindicato);
        }

        con.setMatriculaEsocial(conselheiroMv.getMatriculaEsocial());
        con.setTipoCalculoImpostoRenda(conselheiroMv.getTipoCalculoImpostoRenda());
        // FGTS is marked SIM for every conselheiro; the form has no say in it.
        con.setTemFgts(TpSimNaoType.SIM);

        return con;
    }

    /**
     * Maps each health-plan row to a model that carries its id, action and dates. Stubs for the
     * person, dependent and plan are added only when their ids are set and are left null
     * otherwise. A null input list gives an empty set, never null.
     */
    private static Set<SrhPessoaPlanoSaudeVigenciaModel> getPessoasPlanoSaudeVigencias(List<PlanoDeSaudeVigenciaModelView> planosSaudeVigencias) {
        Set<SrhPessoaPlanoSaudeVigenciaModel> pessoasPlanoSaudeVigencias = new HashSet<SrhPessoaPlanoSaudeVigenciaModel>();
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
     * Starts a new cargo list with a single entry linked back to servidor. With no cargo id, the
     * cargos collection is left as it was.
     */
    private static void setCargo(SrhPessoaPublicaModel servidor, ConselheiroTutelarCadastroModelView conselheiro) {
        if (conselheiro.getIdSrhCargo() != null) {
            servidor.setCargos(new ArrayList<SrhPessoaPublicaCargoModel>());
            SrhPessoaPublicaCargoModel pessoaPublicaCargo = new SrhPessoaPublicaCargoModel();
            pessoaPublicaCargo.setPessoaPublica(servidor);
            SrhCargoModel cargo = new SrhCargoModel();
            cargo.setIdSrhCargo(conselheiro.getIdSrhCargo());
            pessoaPublicaCargo.setCargo(cargo);
            servidor.getCargos().add(pessoaPublicaCargo);
        }
    }

    /**
     * Builds one accumulation entry for each distinct matricula among the nomeadas not marked
     * DELETE. Sorting by matricula places equal values side by side, so comparing each one with
     * the last kept matricula drops repeats. For example, 30, 12, 12 sorts to 12, 12, 30 and
     * yields entries for 12 and 30. A nomeada with a null matricula is skipped. Returns null when
     * the view or its list is null, and an empty list when nothing qualifies.
     */
    private static List<SrhAcumulaPessoaPublicaNomeadaModel> obterListAcumulaPessoaPublicaNomeada(ConselheiroTutelarCadastroModelView conselheiro) {
        if (conselheiro != null && conselheiro.getListPessoaPublicaNomeada() != null) {
            List<SrhAcumulaPessoaPublicaNomeadaModel> lista = new ArrayList<SrhAcumulaPessoaPublicaNomeadaModel>();
            // Starts at 0, so a nomeada whose matricula is 0 matches this value and produces no
            // entry.
            Integer matricula = 0;
            for (PessoaPublicaNomeadaModelView pessoaNomeada : Ordenador.ordenarAsc(conselheiro.getListPessoaPublicaNomeada(), "matricula")) {
                if (!TpActionType.DELETE.equals(pessoaNomeada.getTpAction())) {
                    if (pessoaNomeada.getMatricula() != null && !matricula.equals(pessoaNomeada.getMatricula())) {
                        matricula = pessoaNomeada.getMatricula();
                        SrhAcumulaPessoaPublicaNomeadaModel apn = new SrhAcumulaPessoaPublicaNomeadaModel();
                        SrhPessoaPublicaModel pessoaPublicaNomeada = new SrhPessoaPublicaModel();
                        // The nomeada side of the entry carries the conselheiro's own matricula.
                        // The pessoaPublica side carries the listed nomeada's matricula.
                        pessoaPublicaNomeada.setMatricula(conselheiro.getMatricula());
                        apn.setPessoaPublicaNomeada(pessoaPublicaNomeada);
                        SrhPessoaPublicaModel pessoaPublica = new SrhPessoaPublicaModel();
                        pessoaPublica.setMatricula(pessoaNomeada.getMatricula());
                        apn.setPessoaPublica(pessoaPublica);
                        lista.add(apn);
                    }
                }
            }
            return lista;
        }
        return null;
    }

    /**
     * Only when a level id is given, this replaces the collection with a single entry linked back
     * to pessoaPublica.
     */
    private static void setNivelSalarial(SrhPessoaPublicaModel pessoaPublica, ConselheiroTutelarCadastroModelView conselheiro) {
        if (conselheiro.getIdNivelSalarial() != null) {
            pessoaPublica.setServidorNivelSalarialCollection(new HashSet<SrhServidorNivelSalarialModel>());
            SrhServidorNivelSalarialModel sn = new SrhServidorNivelSalarialModel();
            sn.setPessoaPublica(pessoaPublica);
            SrhNivelSalarialModel nivel = new SrhNivelSalarialModel();
            nivel.setIdNivelSalarial(conselheiro.getIdNivelSalarial());
            sn.setNivelSalarial(nivel);
            pessoaPublica.getServidorNivelSalarialCollection().add(sn);
        }
    }

    private static SrhNivelSalarialModel getNivelSalarial(ConselheiroTutelarCadastroModelView conselheiro) {
        if (conselheiro.getIdNivelSalarial() == null) {
            return null;
        }
        SrhNivelSalarialModel n = new SrhNivelSalarialModel();
        n.setIdNivelSalarial(conselheiro.getIdNivelSalarial());
        return n;
    }

    private static SrhGrupoPessoaPublicaModel getGrupoPessoaPublicaModel(Integer idGrupoPessoaPublica) {
        if (idGrupoPessoaPublica != null) {
            SrhGrupoPessoaPublicaModel grp = new SrhGrupoPessoaPublicaModel();
            grp.setIdGrupoPessoaPublica(idGrupoPessoaPublica);
            return grp;
        }
        return null;
    }

    /**
     * Does nothing unless the view reports a local de exercício. Otherwise it sets the same stub
     * as the direct reference and as the only row of a new list, and that row links back to
     * servidor.
     */
    private static void setLocalExercicio(SrhConselheiroTutelarModel servidor, ConselheiroTutelarCadastroModelView efetivo) {
        if (!efetivo.isInformadoLocalExercicio()) {
            return;
        }
        Scp55LocalExercicioModel local = new Scp55LocalExercicioModel();
        local.setIdLocalExercicio(efetivo.getIdLocalExercicio());
        SrhPessoaPublicaLocalExercicioModel ppLocal = new SrhPessoaPublicaLocalExercicioModel();
        ppLocal.setPessoaPublica(servidor);
        ppLocal.setLocalExercicio(local);
        servidor.setLocalExercicio(local);
        servidor.setLocaisExercicios(new ArrayList<SrhPessoaPublicaLocalExercicioModel>());
        servidor.getLocaisExercicios().add(ppLocal);
    }

    /**
     * When the form has no investidura, the model keeps whatever value it already holds.
     */
    private static void setTpInvestidura(SrhConselheiroTutelarModel con, ConselheiroTutelarCadastroModelView conselheiro) {
        if (conselheiro.getTpInvestidura() != null) {
            con.setTpInvestidura(conselheiro.getTpInvestidura());
        }
    }

    /**
     * Always returns a stub. When the form has no ocupação id, the stub's id is null.
     */
    private static CboOcupacaoModel getOcupacao(ConselheiroTutelarCadastroModelView conselheiro) {
        CboOcupacaoModel ocupacao = new CboOcupacaoModel();
        ocupacao.setIdOcupacao(conselheiro.getIdOcupacao());
        return ocupacao;
    }

    /**
     * The SEFIP ocorrência reference is set only when the form supplies its id.
     */
    private static void setOcorrencia(SrhConselheiroTutelarModel con, ConselheiroTutelarCadastroModelView conselheiro) {
        if (conselheiro.getIdOcorrenciaSefip() != null) {
            SrhOcorrenciaSefipModel oco = new SrhOcorrenciaSefipModel();
            oco.setIdOcorrenciaSefip(conselheiro.getIdOcorrenciaSefip());
            con.setOcorrencia(oco);
        }
    }

    /**
     * The SEFIP worker category reference is set only when the form supplies its id.
     */
    private static void setCategoriaTrabalhador(SrhConselheiroTutelarModel con, ConselheiroTutelarCadastroModelView conselheiro) {
        if (conselheiro.getIdCategoriaTrabSefip() != null) {
            SrhCategoriaTrabSefipModel cat = new SrhCategoriaTrabSefipModel();
            cat.setIdCategoriaTrabSefip(conselheiro.getIdCategoriaTrabSefip());
            con.setCategoriaTrabSefip(cat);
        }
    }

    /**
     * Like getOcupacao, this always returns a stub, even when the previdência id is null.
     */
    private static SrhPrevidenciaModel getPrevidencia(ConselheiroTutelarCadastroModelView conselheiro) {
        SrhPrevidenciaModel prev = new SrhPrevidenciaModel();
        prev.setIdPrevidencia(conselheiro.getIdPrevidencia());
        return prev;
    }

    /**
     * Builds a pessoa física stub holding only the person code and name from the form. The stub is
     * created even when both are null.
     */
    private static SrhPessoaFisicaModel getPessoa(ConselheiroTutelarCadastroModelView conselheiro) {
        SrhPessoaFisicaModel spf = new SrhPessoaFisicaModel();
        spf.setCodPessoa(conselheiro.getCodPessoa());
        spf.setNome(conselheiro.getNome());
        return spf;
    }
}
