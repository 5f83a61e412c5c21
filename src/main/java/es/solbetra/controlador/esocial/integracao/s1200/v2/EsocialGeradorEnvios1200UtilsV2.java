/*
 * Helpers for building eSocial S-1200 remuneration events from payroll query rows
 * (EsocialGeradorEnvios1200QueryView), RPA calculation items, public-person records, processes and
 * other contributions. Most methods either group these records into HashMaps keyed by CPF,
 * matricula, category, calculation type or id, or filter rows by calculation type, competence,
 * rescission rules and thirteenth-salary rules. Other methods turn filtered rows into ItensRemun,
 * DescFolha and InfoAgNocivo values. The chain montarIdeDmDevDiarias → gerarInfoPerApur →
 * gerarIdeEstabLot → gerarRemunPerApur → gerarItensRemun builds one DmDev for each payment date of
 * daily allowances. The last group merges S1200EnvioDTO lists by CPF and drops sends that hold
 * only RRA demonstratives; every member is static, but several methods change the lists or objects
 * they are given.
 */
package es.solbetra.controlador.esocial.integracao.s1200.v2;

import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatString;
import es.brucutu.utils.sort.Ordenador;
import es.solbetra.controlador.esocial.integracao.s1200.EsocialGeradorEnvios1200QueryView;
import es.solbetra.controlador.esocial.integracao.s1200.EsocialGeradorEnvios1200Utils;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.controlador.esocial.integracao.utils.IdeDmDevUtils;
import es.solbetra.controlador.esocial.integracao.utils.VerbaAlternativaUtils;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.DescFolha;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.InfoAgNocivo;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.ItensRemun;
import es.solbetra.controlador.esocial.integracao.vos.s1200.DmDev;
import es.solbetra.controlador.esocial.integracao.vos.s1200.IdeEstabLotPerApur;
import es.solbetra.controlador.esocial.integracao.vos.s1200.InfoPerApur;
import es.solbetra.controlador.esocial.integracao.vos.s1200.RemunPerApur;
import es.solbetra.controlador.esocial.integracao.vos.s1200.S1200EnvioDTO;
import es.solbetra.model.SrhAutonomoRpaModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhProcessoSuspensaoModel;
import es.solbetra.model.SrhVerbaProcessoModel;
import es.solbetra.model.calculorpa.SrhItemCalculoRpaModel;
import es.solbetra.model.esocial.types.geral.EsocialAbrangenciaDecisaoType;
import es.solbetra.model.esocial.types.geral.EsocialGrauExposicaoType;
import es.solbetra.model.esocial.types.geral.EsocialTipoApuracaoIRType;
import es.solbetra.model.esocial.types.geral.EsocialTipoInscricaoType;
import es.solbetra.model.exportacao.sefip.SrhOcorrenciaSefipModel;
import es.solbetra.model.lancamento.SrhOutrasContribuicoesModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.movimento.SrhDiariaModel;
import es.solbetra.model.movimento.SrhEConsignadoValorLancadoModel;
import es.solbetra.model.movimento.SrhMovimentoEConsignadoModel;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaVerbaModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpIncidenciaVinculoProcessoType;
import es.solbetra.types.TpIndicativoSuspensaoProcessoSrhType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialNaturezaRubrica;
import es.solbetra.types.ferias.TpCalculoFeriasType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EsocialGeradorEnvios1200UtilsV2 {

    /**
     * VANTAGEM : Adiantamento 13º salário
     */
    public static final String VERBA_ADIANTAMENTO_DECIMO = "31001";
    /**
     * Same number as the Integer literal 42001 that
     * removerVerbaDescontoAdiantamentoDecimoTerceiroCasoNaoSejaDezembro compares and
     * gerarDescontoAdicantamentoDecimoTerceiro passes, so changing this String does not change
     * those methods.
     */
    public static final String VERBA_DESCONTO_ADIANTAMENTO_DECIMO = "42001";
    /**
     * Compared with getNrMesCompetencia through Integer.equals, so the match is by value, not by
     * reference.
     */
    public static final Integer DEZEMBRO = 12;
    /**
     * Matched in categoria721 with contentEquals, so only the exact text 721 counts; surrounding
     * spaces or a leading zero make a different category.
     */
    public static final String CATEGORIA_CONTRIBUINTE_INDIVIDUAL_DIRETOR_NAO_EMPREGADO_COM_FGTS = "721";

    /**
     * Identificador utilizado para identiicar no campo ideDmDev a origem RPA
     */
    public static final String IDENTIFICADOR_DEMONSTRATIVO_CALCULO_RPA = "RPA";

    public static final String MOTIVO_TERMINO_QUE_DEVE_ENVIAR = "7";

    /**
     * Category codes that deveGerarInfoAgNocivo checks after parsing the worker's
     * CategoriaTrabalhadorTabela1 code to Integer; a worker whose own category is listed here gets
     * infoAgNocivo.
     */
    public static final List<Integer> CODCATEG_PARA_GERAR_INFOAGNOCIVO = Arrays.asList(101, 102, 103, 104, 105, 106,
            107, 108, 111, 201, 202, 301, 302, 303, 304, 305, 306, 307, 308, 309, 310, 311, 312, 313, 731, 734, 738);
    /**
     * A worker whose own category is in this list qualifies only when the category in dadosCessao
     * is itself in CODCATEG_PARA_GERAR_INFOAGNOCIVO, so both lists must be read together.
     */
    public static final List<Integer> CODCATEG_PARA_GERAR_INFOAGNOCIVO_TRABALHADOR_CEDIDO = Arrays.asList(401, 410);

    /**
     * Método auxiliar para agrupar, num mapa, as informações de retornadas da query por CPF
     *
     * @param itensCalculoView
     * @return
     */
    public static Map<String, List<EsocialGeradorEnvios1200QueryView>> agruparItensCalculoPorCpf(List<EsocialGeradorEnvios1200QueryView> itensCalculoView) {
        // Unlike the other grouping methods, this one drops repeated rows: within one CPF bucket a
        // row whose getIdItemCalculo equals an id already stored is skipped, and the first
        // occurrence wins.
        Map<String, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorCpf = new HashMap<String, List<EsocialGeradorEnvios1200QueryView>>();

        for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoView) {
            String cpf = itemCalculoView.getCpf();

            mapItensCalculoViewPorCpf.computeIfAbsent(cpf, k -> new ArrayList<EsocialGeradorEnvios1200QueryView>());
            List<EsocialGeradorEnvios1200QueryView> lista = mapItensCalculoViewPorCpf.get(cpf);
            // Linear scan of the bucket for each new row, so cost grows with the square of the
            // rows per CPF. Example: rows with ids 5, 5, 7 for the same CPF give the bucket [5,
            // 7]; the same id under two different CPFs is kept in both buckets.
            boolean jaExiste = lista.stream().anyMatch(i -> i.getIdItemCalculo().equals(itemCalculoView.getIdItemCalculo()));
            //evitar itens de cálculo duplicados
            if (!jaExiste) {
                lista.add(itemCalculoView);
            }
        }

        return mapItensCalculoViewPorCpf;
    }

    public static Map<String, List<EsocialGeradorEnvios1200QueryView>> agruparItensCalculoPorCodCategoria(List<EsocialGeradorEnvios1200QueryView> itensCalculoView) {
        // Groups by category code with no duplicate check; rows keep their input order inside each
        // bucket, and a null category becomes a HashMap key of its own.
        Map<String, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorCodCategoria = new HashMap<String, List<EsocialGeradorEnvios1200QueryView>>();

        for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoView) {
            String codCategoria = itemCalculoView.getCodCategoria();
            if (!mapItensCalculoViewPorCodCategoria.containsKey(codCategoria)) {
                mapItensCalculoViewPorCodCategoria.put(codCategoria, new ArrayList<EsocialGeradorEnvios1200QueryView>());
            }
            mapItensCalculoViewPorCodCategoria.get(codCategoria).add(itemCalculoView);
        }

        return mapItensCalculoViewPorCodCategoria;
    }


    /**
     * Método auxiliar para agrupar, num mapa, as informações de retornadas da query por TpCalculoType
     *
     * @param itensCalculoViewPorMatricula
     * @return
     */
    public static Map<TpCalculoType, List<EsocialGeradorEnvios1200QueryView>> agruparItensCalculoPorTipoCalculo(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorMatricula) {
        // Same grouping pattern keyed by getTpCalculo (not getTpCalculoVerba); rows with a null
        // calculation type are gathered under the null key.
        Map<TpCalculoType, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorTpCalculo = new HashMap<TpCalculoType, List<EsocialGeradorEnvios1200QueryView>>();

        for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoViewPorMatricula) {
            TpCalculoType tpCalculo = itemCalculoView.getTpCalculo();
            if (!mapItensCalculoViewPorTpCalculo.containsKey(tpCalculo)) {
                mapItensCalculoViewPorTpCalculo.put(tpCalculo, new ArrayList<EsocialGeradorEnvios1200QueryView>());
            }
            mapItensCalculoViewPorTpCalculo.get(tpCalculo).add(itemCalculoView);
        }

        return mapItensCalculoViewPorTpCalculo;
    }

    /**
     * Método auxiliar para agrupar, num mapa, as informações de pessoas públicas
     *
     * @param dadosPessoaPublica
     * @return
     */
    public static Map<SrhPessoaFisicaModel, List<SrhPessoaPublicaModel>> agruparPessoaPublicaPorPessoaFisica(List<SrhPessoaPublicaModel> dadosPessoaPublica) {
        // Keys are SrhPessoaFisicaModel objects, so whether two records land in one bucket depends
        // on that class's equals and hashCode, not on the CPF text.
        Map<SrhPessoaFisicaModel, List<SrhPessoaPublicaModel>> mapPessoaPublicaPorPessoaFisica = new HashMap<SrhPessoaFisicaModel, List<SrhPessoaPublicaModel>>();

        for (SrhPessoaPublicaModel pessoaPublica : dadosPessoaPublica) {
            SrhPessoaFisicaModel pessoaFisica = pessoaPublica.getPessoaFisica();
            if (!mapPessoaPublicaPorPessoaFisica.containsKey(pessoaFisica)) {
                mapPessoaPublicaPorPessoaFisica.put(pessoaFisica, new ArrayList<SrhPessoaPublicaModel>());
            }
            mapPessoaPublicaPorPessoaFisica.get(pessoaFisica).add(pessoaPublica);
        }

        return mapPessoaPublicaPorPessoaFisica;
    }

    /**
     * Método auxiliar para agrupar, num mapa, as informações de retornadas da query por Matricula
     *
     * @param itensCalculoViewPorCpf
     * @return
     */
    public static Map<Integer, List<EsocialGeradorEnvios1200QueryView>> agruparItensCalculoPorMatricula(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf) {
        // Groups by getMatriculaSrh; callers pass rows already grouped by CPF, so each bucket is
        // one matricula of one person.
        Map<Integer, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorMatricula = new HashMap<Integer, List<EsocialGeradorEnvios1200QueryView>>();

        for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoViewPorCpf) {
            Integer matricula = itemCalculoView.getMatriculaSrh();
            if (!mapItensCalculoViewPorMatricula.containsKey(matricula)) {
                mapItensCalculoViewPorMatricula.put(matricula, new ArrayList<EsocialGeradorEnvios1200QueryView>());
            }
            mapItensCalculoViewPorMatricula.get(matricula).add(itemCalculoView);
        }

        return mapItensCalculoViewPorMatricula;
    }

    /**
     * Método aux pra agrupar processos por CPF.
     *
     * @param listaVerbaProcesso
     * @return
     */
    public static Map<String, Set<SrhVerbaProcessoModel>> agruparProcessosPorCpf(List<SrhVerbaProcessoModel> listaVerbaProcesso) {
        // Values are HashSets, so the same SrhVerbaProcessoModel object reached twice for one CPF
        // through two matriculas is stored once.
        Map<String, Set<SrhVerbaProcessoModel>> mapProcessoPorCpf = new HashMap<String, Set<SrhVerbaProcessoModel>>();

        for (SrhVerbaProcessoModel verbaProcesso : listaVerbaProcesso) {
            //Caso vínculo tenha mais de uma matrícula
            for (SrhPessoaPublicaVerbaModel pessoaPublicaVerba : verbaProcesso.getVerba().getPessoasPublicas()) {
                // se tiver mais de uma matrícula deve cair o processo para todas as matrículas.
                String cpf = pessoaPublicaVerba.getPessoaPublica().getPessoaFisica().getCpf();
                if (!mapProcessoPorCpf.containsKey(cpf)) {
                    mapProcessoPorCpf.put(cpf, new HashSet<SrhVerbaProcessoModel>());
                }
                mapProcessoPorCpf.get(cpf).add(verbaProcesso);
            }
        }
        return mapProcessoPorCpf;
    }

    /**
     * Método auxiliar para agrupar, num mapa, as informações de outros vínculos passados
     *
     * @param listaOutrosVinculos
     * @return
     */
    public static Map<String, List<SrhOutrasContribuicoesModel>> agruparOutrosVinculosPorCpf(List<SrhOutrasContribuicoesModel> listaOutrosVinculos) {
        // Groups other-contribution records by the CPF reached through pessoaPublica →
        // pessoaFisica; each record keeps its input order inside its bucket.
        Map<String, List<SrhOutrasContribuicoesModel>> mapOutrosVinculosPorCpf = new HashMap<String, List<SrhOutrasContribuicoesModel>>();

        for (SrhOutrasContribuicoesModel outroVinculo : listaOutrosVinculos) {
            String cpf = outroVinculo.getPessoaPublica().getPessoaFisica().getCpf();
            if (!mapOutrosVinculosPorCpf.containsKey(cpf)) {
                mapOutrosVinculosPorCpf.put(cpf, new ArrayList<SrhOutrasContribuicoesModel>());
            }
            mapOutrosVinculosPorCpf.get(cpf).add(outroVinculo);
        }

        return mapOutrosVinculosPorCpf;
    }

    /**
     * Método auxiliar para recuperar uma pessoa física pelo seu CPF
     *
     * @param cpf
     * @param mapPessoaPublicaPorPessoaFisica
     * @return
     */
    public static SrhPessoaFisicaModel recuperarPessoaFisicaPorCpf(String cpf, Map<SrhPessoaFisicaModel, List<SrhPessoaPublicaModel>> mapPessoaPublicaPorPessoaFisica) {
        // Linear scan of the map keys; the first key with an equal CPF is returned in HashMap
        // iteration order, and null is returned when no key matches. A key whose CPF is null makes
        // getCpf().equals throw NullPointerException.
        for (SrhPessoaFisicaModel pessoaFisica : mapPessoaPublicaPorPessoaFisica.keySet()) {
            if (pessoaFisica.getCpf().equals(cpf)) {
                return pessoaFisica;
            }
        }
        return null;
    }

    /**
     * Método auxiliar para recuperar uma pessoa pública pela matricula
     *
     * @param matricula
     * @param mapPessoaPublicaPorPessoaFisica
     * @return
     */
    public static SrhPessoaPublicaModel recuperarPessoaPublica(SrhPessoaFisicaModel pessoaFisica, Integer matricula, Map<SrhPessoaFisicaModel, List<SrhPessoaPublicaModel>> mapPessoaPublicaPorPessoaFisica) {
        // The person must be a key of the map: otherwise get returns null and the loop throws
        // NullPointerException. Returns the first public record with an equal matricula, or null.
        List<SrhPessoaPublicaModel> listaPessoaPublica = mapPessoaPublicaPorPessoaFisica.get(pessoaFisica);
        for (SrhPessoaPublicaModel pessoaPublica : listaPessoaPublica) {
            if (pessoaPublica.getMatricula().equals(matricula)) {
                return pessoaPublica;
            }
        }
        return null;
    }

    /**
     * Método auxiliar pra recuperar o enum referente ao grau de exposição na tabela 3 do leiaute
     *
     * @param ocorrenciaSefipModel
     * @return
     */
    public static EsocialGrauExposicaoType recuperarGrauExposicao(SrhOcorrenciaSefipModel ocorrenciaSefipModel) {
        // A missing occurrence gives null, which gerarInfoAgNocivo treats as "no infoAgNocivo".
        if (ocorrenciaSefipModel == null) {
            return null;
        }

        // Codes come in pairs that map to the same exposure grade: 02 and 06, 03 and 07, 04 and
        // 08. Every other code falls to NAO_ENSEJADOR, so an unknown code still yields a value; a
        // null code throws NullPointerException in the String switch.
        switch (ocorrenciaSefipModel.getCodigo()) {
            case "02": {
                return EsocialGrauExposicaoType.FAE15_12;
            }
            case "06": {
                return EsocialGrauExposicaoType.FAE15_12;
            }
            case "03": {
                return EsocialGrauExposicaoType.FAE20_09;
            }
            case "07": {
                return EsocialGrauExposicaoType.FAE20_09;
            }
            case "04": {
                return EsocialGrauExposicaoType.FAE25_06;
            }
            case "08": {
                return EsocialGrauExposicaoType.FAE25_06;
            }
            default: {
                return EsocialGrauExposicaoType.NAO_ENSEJADOR;
            }
        }
    }

    /**
     * Null in gives null out; FGTS and PREVIDENCIA both map to CONTRIBUICOES_SOCIAIS, and any
     * other incidence type gives null.
     */
    public static EsocialAbrangenciaDecisaoType recuperarTipoIncidencia(TpIncidenciaVinculoProcessoType tpIncidenciaVinculoProcessoType) {
        if (tpIncidenciaVinculoProcessoType == null) {
            return null;
        }

        switch (tpIncidenciaVinculoProcessoType) {
            case IRRF: {
                return EsocialAbrangenciaDecisaoType.IRRF;
            }
            case FGTS: {
                return EsocialAbrangenciaDecisaoType.CONTRIBUICOES_SOCIAIS;
            }
            case PREVIDENCIA: {
                return EsocialAbrangenciaDecisaoType.CONTRIBUICOES_SOCIAIS;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Método auxiliar para recuperar o código da suspensão do processo cujo indicativo é DDFC
     *
     * @param verbaProcesso
     * @return
     */
    public static BigInteger recuperarCodSusp(SrhVerbaProcessoModel verbaProcesso) {
        // Recupera suspensoes relacionadas ao processo
        List<SrhProcessoSuspensaoModel> listaSuspencoes = verbaProcesso.getProcesso().getListaProcessoSuspensao();

        // Returns the code of the first suspension whose indicator is DDFC, parsed with new
        // BigInteger, so a non-numeric code throws NumberFormatException; null when no suspension
        // has that indicator.
        for (SrhProcessoSuspensaoModel suspensao : listaSuspencoes) {
            // getTipoIndicativo().equals is called on the suspension's value, so a suspension with
            // no indicator throws NullPointerException.
            if (suspensao.getTipoIndicativo().equals(TpIndicativoSuspensaoProcessoSrhType.DDFC)) {
                return new BigInteger(suspensao.getCodigo());
            }
        }

        return null;
    }

    /**
     * * Método auxiliar para verificar se já possui a verba
     *
     * @param naturezaRubrica
     * @param tpCalculo
     * @param itensCalculoViewPorCpf
     * @return true, se já possui
     */
    public static boolean possuiVerba(EsocialNaturezaRubrica naturezaRubrica, TpCalculoType tpCalculo, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf) {
        // True as soon as one row has both the given rubric nature and the given calculation type
        // (getTpCalculo); a row matching only one of them does not count.
        for (EsocialGeradorEnvios1200QueryView itemView : itensCalculoViewPorCpf) {
            if (itemView.getNaturezaRubrica().equals(naturezaRubrica) && itemView.getTpCalculo().equals(tpCalculo)) {
                return true;
            }
        }

        return false;
    }

    /**
     * RPA overload: rows whose verba alternativa has no rubric nature are skipped instead of
     * compared, and the calculation type is not checked.
     */
    public static boolean possuiVerba(EsocialNaturezaRubrica naturezaRubrica, List<SrhItemCalculoRpaModel> itensCalculoRpaPorCpf) {
        for (SrhItemCalculoRpaModel reg : itensCalculoRpaPorCpf) {
            if (reg.getVerbaAlternativa().getNaturezaRubrica() != null && reg.getVerbaAlternativa().getNaturezaRubrica().equals(naturezaRubrica)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Método auxiliar para remover itens de cálculo de rescisão e rescisão complementar de vínculos do regime CLT, exceto
     * quando o trabalhador for sem vínculo com categoria diferente de 721 (contribuinte individual ou diretor não empregado
     * com FGTS) ou quando o motivo de desligamento exigir as rubricas no S-1200.
     *
     * @param itensCalculoViewPorCpf
     * @param listaPessoaPublica
     * @return
     */
    public static List<EsocialGeradorEnvios1200QueryView> removerItensCalculoDeRescisaoERescisaoComplementarQueNaoForemDeCltSemVinvuloComCategoriaDiferente721(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf,
                                                                                                                                                              List<SrhPessoaPublicaModel> listaPessoaPublica,
                                                                                                                                                              Map<Integer, SrhRescisaoModel> mapRescisoesPorMatricula) {
        // Builds a new list; input rows that are not rescission or complementary rescission pass
        // through unchanged and in order.
        List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpfFiltrados = new ArrayList<EsocialGeradorEnvios1200QueryView>();

        // Each row's idPessoaPublica must be present in listaPessoaPublica, since a missing entry
        // leaves pessoaPublica null and the regime check below throws NullPointerException.
        Map<Integer, SrhPessoaPublicaModel> mapPessoaPublicaPorIdpessoaPublica = EsocialGeradorEnvios1200UtilsV2.agruparPessoaPublicaPorIdPessoaPublica(listaPessoaPublica);

        for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoViewPorCpf) {
            SrhPessoaPublicaModel pessoaPublica = mapPessoaPublicaPorIdpessoaPublica.get(itemCalculoView.getIdPessoaPublica());

            if (tipoCalculoRescisao(itemCalculoView.getTpCalculo())) {
                boolean semVinculoDiferente721 = semVinculoComCategoriaDiferente721(itemCalculoView, pessoaPublica);
                boolean comVinculo = EsocialUtils.ehTrabalhadorComVinculo(pessoaPublica);
                // The short-circuit consults the rescission only for workers with vínculo; the
                // rescission is looked up by getMatriculaSrh, so the map must be keyed by SRH
                // matricula.
                boolean motivoExigeRubricasNoS1200 = comVinculo && EsocialUtils.motivoDesligamentoSemVerbasNoS2299(mapRescisoesPorMatricula.get(itemCalculoView.getMatriculaSrh()));

                // A rescission row is dropped only when the regime is CLT, the worker is not a
                // sem-vínculo worker with category other than 721, and the termination motive does
                // not require the rubrics here. Example: CLT with vínculo and motive check false →
                // dropped; the same worker with motive check true → kept; any non-CLT regime →
                // kept.
                if (regimeClt(pessoaPublica.getTpEsocialRegimeTrabalhista()) && !semVinculoDiferente721 && !motivoExigeRubricasNoS1200) {
                    continue;
                }
            }
            itensCalculoViewPorCpfFiltrados.add(itemCalculoView);
        }

        return itensCalculoViewPorCpfFiltrados;
    }

    private static boolean semVinculoComCategoriaDiferente721(EsocialGeradorEnvios1200QueryView itemCalculoView, SrhPessoaPublicaModel pessoaPublica) {
        // Both conditions are needed: a sem-vínculo worker whose category is exactly 721 returns
        // false.
        if (EsocialUtils.ehTrabalhadorSemVinculo(pessoaPublica) && !categoria721(itemCalculoView.getCodCategoria())) {
            return true;
        }
        return false;
    }

    private static boolean tipoCalculoRescisao(TpCalculoType tpCalculo) {
        // Only RESCISAO and RESCISAO_COMPLEMENTAR count; a null type returns false because equals
        // is called on the constants.
        if (!TpCalculoType.RESCISAO.equals(tpCalculo) && !TpCalculoType.RESCISAO_COMPLEMENTAR.equals(tpCalculo)) {
            return false;
        }
        return true;
    }

    private static boolean regimeClt(TpEsocialRegimeTrabalhistaType regime) {
        // A null regime returns false instead of throwing.
        if (regime != null && TpEsocialRegimeTrabalhistaType.CLT.equals(regime)) {
            return true;
        }
        return false;
    }

    private static boolean categoria721(String codCategoria) {
        // Null and empty codes return false before the exact text comparison.
        if (codCategoria != null && !codCategoria.isEmpty() && codCategoria.contentEquals(CATEGORIA_CONTRIBUINTE_INDIVIDUAL_DIRETOR_NAO_EMPREGADO_COM_FGTS)) {
            return true;
        }
        return false;
    }

    private static Map<Integer, SrhPessoaPublicaModel> agruparPessoaPublicaPorIdPessoaPublica(List<SrhPessoaPublicaModel> listaPessoaPublica) {
        // One entry per id; when two records share an id, the later one replaces the earlier one.
        Map<Integer, SrhPessoaPublicaModel> mapPessoaPublicaPorIdpessoaPublica = new HashMap<Integer, SrhPessoaPublicaModel>();

        for (SrhPessoaPublicaModel pessoaPublica : listaPessoaPublica) {
            Integer idPessoaPublica = pessoaPublica.getIdPessoaPublica();
            mapPessoaPublicaPorIdpessoaPublica.put(idPessoaPublica, pessoaPublica);
        }

        return mapPessoaPublicaPorIdpessoaPublica;
    }

    /**
     * Método auxiliar para filtrar itens que pertencem a rubrica Decimo Terceiro.
     *
     * @param itensCalculoView
     * @return
     */
    public static List<EsocialGeradorEnvios1200QueryView> removerItensCalculoDeDecimoTerceiro(List<EsocialGeradorEnvios1200QueryView> itensCalculoView) {
        // Drops rows of the first installment, second installment and complementary second
        // installment; together with the two methods below, it splits rows by these three
        // calculation types.
        List<EsocialGeradorEnvios1200QueryView> itensCalculoViewFiltrados = new ArrayList<EsocialGeradorEnvios1200QueryView>();

        for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoView) {
            if (TpCalculoType.DECIMO_1A_PARCELA.equals(itemCalculoView.getTpCalculo())
                    || TpCalculoType.DECIMO_2A_PARCELA.equals(itemCalculoView.getTpCalculo())
                    || TpCalculoType.DECIMO_2A_PARCELA_COMP.equals(itemCalculoView.getTpCalculo())) {
                continue;
            }
            itensCalculoViewFiltrados.add(itemCalculoView);
        }

        return itensCalculoViewFiltrados;
    }

    /**
     * Método auxiliar para recuperar os itens de cálculo de décimo terceiro
     *
     * @param itensCalculoView
     * @return
     */
    public static List<EsocialGeradorEnvios1200QueryView> recuperarItensCalculoDeDecimoTerceiroPrimeiraSegundaParcela(List<EsocialGeradorEnvios1200QueryView> itensCalculoView) {
        // Collects first- and second-installment rows only; the complementary second installment
        // is handled by recuperarItensCalculoDecimoSegundaParcelaComplementar.
        List<EsocialGeradorEnvios1200QueryView> itensCalculoViewDecimoTerceiro = new ArrayList<EsocialGeradorEnvios1200QueryView>();

        for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoView) {
            if (TpCalculoType.DECIMO_1A_PARCELA.equals(itemCalculoView.getTpCalculo())) {
                itensCalculoViewDecimoTerceiro.add(itemCalculoView);
            }
            if (TpCalculoType.DECIMO_2A_PARCELA.equals(itemCalculoView.getTpCalculo())) {
                itensCalculoViewDecimoTerceiro.add(itemCalculoView);
            }
        }

        return itensCalculoViewDecimoTerceiro;
    }

    /**
     * Keeps only DECIMO_2A_PARCELA_COMP rows, in input order.
     */
    public static List<EsocialGeradorEnvios1200QueryView> recuperarItensCalculoDecimoSegundaParcelaComplementar(List<EsocialGeradorEnvios1200QueryView> itensCalculoView) {
        List<EsocialGeradorEnvios1200QueryView> itensCalculoDecimoSegundaParcelaComplementar = new ArrayList<EsocialGeradorEnvios1200QueryView>();

        for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoView) {
            if (TpCalculoType.DECIMO_2A_PARCELA_COMP.equals(itemCalculoView.getTpCalculo())) {
                itensCalculoDecimoSegundaParcelaComplementar.add(itemCalculoView);
            }
        }
        return itensCalculoDecimoSegundaParcelaComplementar;
    }

    /**
     * Metodo auxiliar para gerar um item de remuneração do tipo liquido do adiantmaneto de decimo terceiro
     *
     * @param itensCalculoViewDecimoTerceiro
     * @return
     */
    public static ItensRemun gerarLiquidoAdiantamentoDecimoTerceiro(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewDecimoTerceiro, boolean ehAposentadoOuPensionistaComMolestiaGrave) {
        // Net value of the given rows: vantagens added, descontos subtracted.
        BigDecimal liquido = valorLiquidoVantagemDesconto(itensCalculoViewDecimoTerceiro);

        // Instancia a classe de domínio do evento 1200
        ItensRemun itemRemun = new ItensRemun();

        // The rubric code is derived from the first row with verba number 31001, so the list must
        // not be empty, or iterator().next() throws NoSuchElementException.
        itemRemun.setCodRubr(EsocialGeradorEnvios1200Utils.tratarNumeroVerInformadaPorParametro(itensCalculoViewDecimoTerceiro.iterator().next(), 31001, ehAposentadoOuPensionistaComMolestiaGrave));
        // The rubric table is taken from the first row that has one; it stays null if none does.
        itemRemun.setIdeTabRubr(recupegarIdeTabRubr(itensCalculoViewDecimoTerceiro));
        itemRemun.setVrRubr(liquido);
        itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);

        return itemRemun;
    }

    /**
     * Only VANTAGEM and DESCONTO rows affect the result; every other verba type, such as
     * BASE_CALCULO, is ignored. Example: vantagem 1000, desconto 150 and base de cálculo 1000 give
     * 850. An empty list gives ZERO, and the result can be negative.
     */
    public static BigDecimal valorLiquidoVantagemDesconto(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewDecimoTerceiro) {
        BigDecimal liquido = BigDecimal.ZERO;

        for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoViewDecimoTerceiro) {
            if (TpVerbaType.VANTAGEM.equals(itemCalculoView.getTpVerba())) {
                liquido = liquido.add(itemCalculoView.getValor());
            }

            if (TpVerbaType.DESCONTO.equals(itemCalculoView.getTpVerba())) {
                liquido = liquido.subtract(itemCalculoView.getValor());
            }
        }
        return liquido;
    }

    /**
     * Returns the first non-null rubric table in list order, or null when no row has one.
     */
    public static String recupegarIdeTabRubr(List<EsocialGeradorEnvios1200QueryView> itensCalculoView) {
        for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoView) {
            if (itemCalculoView.getTabelaRubrica() != null) {
                return itemCalculoView.getTabelaRubrica();
            }
        }
        return null;
    }

    /**
     * Método auxiliar pra remover a verba compensatória de décimo terceiro, a menos que seja dezembro
     *
     * @return
     */
    public static List<EsocialGeradorEnvios1200QueryView> removerVerbaDescontoAdiantamentoDecimoTerceiroCasoNaoSejaDezembro(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorMatricula) {

        List<EsocialGeradorEnvios1200QueryView> itensFiltrados = new ArrayList<EsocialGeradorEnvios1200QueryView>();
        for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoViewPorMatricula) {
            // Only rows of verba 42001 outside month 12 are removed. Example: a month 11 row of
            // verba 42001 is dropped, the same row in month 12 is kept, and rows of other verbas
            // are kept in every month. A row with a null month throws NullPointerException.
            if (!itemCalculoView.getNrMesCompetencia().equals(DEZEMBRO) && itemCalculoView.getNrVerba().equals(42001)) {
                continue;
            }
            itensFiltrados.add(itemCalculoView);
        }

        return itensFiltrados;
    }

    public static Integer recuperarMesCalculoDecimoTerceiro(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorMatricula) {
        // Reads the month of the first row only, so every row is expected to share one competence;
        // an empty list throws NoSuchElementException.
        return itensCalculoViewPorMatricula.iterator().next().getNrMesCompetencia();
    }

    /**
     * Método auxiliar para gerar um item de remuneração do tipo desconto do adiantmaneto de decimo terceiro
     *
     * @param itensCalculoViewDecimoTerceiro
     * @return
     */
    public static ItensRemun gerarDescontoAdicantamentoDecimoTerceiro(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewDecimoTerceiro, boolean ehAposentadoOuPensionistaComMolestiaGrave) {
        // Uses the same net value (vantagens minus descontos) as
        // gerarLiquidoAdiantamentoDecimoTerceiro. Both items therefore carry the same amount for
        // the same list and differ only in the verba number, 42001 here.
        BigDecimal liquido = EsocialGeradorEnvios1200UtilsV2.valorLiquidoVantagemDesconto(itensCalculoViewDecimoTerceiro);

        // Instancia a classe de domínio do evento 1200
        ItensRemun itemRemun = new ItensRemun();

        // As in the advance item, the first row feeds tratarNumeroVerInformadaPorParametro, so an
        // empty list throws NoSuchElementException.
        itemRemun.setCodRubr(EsocialGeradorEnvios1200Utils.tratarNumeroVerInformadaPorParametro(itensCalculoViewDecimoTerceiro.iterator().next(), 42001, ehAposentadoOuPensionistaComMolestiaGrave));
        itemRemun.setIdeTabRubr(EsocialGeradorEnvios1200UtilsV2.recupegarIdeTabRubr(itensCalculoViewDecimoTerceiro));
        itemRemun.setVrRubr(liquido);
        itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);

        return itemRemun;
    }

    /**
     * Método auxiliar pra verificar se contém itens de remuneração associados ao objeto recebido por parâmetro
     *
     * @param infoPerApur
     * @return
     */
    public static boolean possuiItensRemuneracao(InfoPerApur infoPerApur) {
        // Only the first establishment and its first RemunPerApur are checked; items held only in
        // later entries are not seen. infoPerApur must be non-null.
        if (infoPerApur.getIdeEstabLot() == null || infoPerApur.getIdeEstabLot().isEmpty()) {
            return false;
        }

        IdeEstabLotPerApur ideEstabLotPerApur = infoPerApur.getIdeEstabLot().iterator().next();

        if (ideEstabLotPerApur.getRemunPerApur() == null || ideEstabLotPerApur.getRemunPerApur().isEmpty()) {
            return false;
        }

        RemunPerApur remunPerApur = ideEstabLotPerApur.getRemunPerApur().iterator().next();

        if (remunPerApur.getItensRemun() == null || remunPerApur.getItensRemun().isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * Método auxiliar pra agrupar em um mapa, por matrícula, as verbas informativas de um vínculo
     *
     * @param listaLancamentoVerbasAlternativas
     * @return
     */
    public static Map<Integer, List<SrhMovimentoVerbaAlternativaModel>> agruparLancamentoVerbasInformativasPorMatricula(List<SrhMovimentoVerbaAlternativaModel> listaLancamentoVerbasAlternativas) {
        // Groups by the matricula of each entry's public person; entries keep their input order
        // per matricula.
        Map<Integer, List<SrhMovimentoVerbaAlternativaModel>> mapLancamentosVerbasAlternativasPorMatricula = new HashMap<Integer, List<SrhMovimentoVerbaAlternativaModel>>();

        for (SrhMovimentoVerbaAlternativaModel reg : listaLancamentoVerbasAlternativas) {
            Integer matricula = reg.getPessoaPublica().getMatricula();

            if (!mapLancamentosVerbasAlternativasPorMatricula.containsKey(matricula)) {
                mapLancamentosVerbasAlternativasPorMatricula.put(matricula, new ArrayList<SrhMovimentoVerbaAlternativaModel>());
            }

            mapLancamentosVerbasAlternativasPorMatricula.get(matricula).add(reg);
        }

        return mapLancamentosVerbasAlternativasPorMatricula;
    }

    /**
     * Método auxiliar pra recuperar lancamento de verbas informativas de um vínculo específico, apenas se tipo de cálculo for mensal,
     * rescisão ou rescisão complementar
     *
     * @param listaLancamentosVerbasAlternativasPorMatricula
     * @param tpCalculo
     * @return
     */
    public static List<SrhMovimentoVerbaAlternativaModel> recuperarListaLancamentoVerbasAlternativasSeTipoCalculoMensal(List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativasPorMatricula,
                                                                                                                         TpCalculoType tpCalculo) {
        // Mensal, rescisão and rescisão complementar return the same list object; every other
        // type, including null, returns null, so callers must handle null.
        if (!TpCalculoType.MENSAL.equals(tpCalculo) && !TpCalculoType.RESCISAO.equals(tpCalculo)
                && !TpCalculoType.RESCISAO_COMPLEMENTAR.equals(tpCalculo)) {
            return null;
        }
        return listaLancamentosVerbasAlternativasPorMatricula;
    }

    /**
     * Método auxiliar para realizar a soma de verbas informativas duplicadas (mesmo codigo)
     *
     * @param itensRemunVerbasAlternativasTemp
     * @return
     */
    public static Collection<ItensRemun> somarVerbasInformativasDuplicadas(List<ItensRemun> itensRemunVerbasAlternativasTemp) {
        // Merges items with the same codRubr; the first item seen for each code is kept, and its
        // vrRubr is overwritten with the running sum, so the caller's objects are changed.
        Map<String, ItensRemun> mapItemRemuVerbaAlternativaPorNr = new HashMap<String, ItensRemun>();
        for (ItensRemun reg : itensRemunVerbasAlternativasTemp) {
            String nrVerbaAlternativa = reg.getCodRubr();
            BigDecimal valorRubrica = reg.getVrRubr();

            if (mapItemRemuVerbaAlternativaPorNr.containsKey(nrVerbaAlternativa)) {
                // Example: ALT1 with 10 followed by ALT1 with 5 leaves one item, the first object,
                // with 15. A null vrRubr on a repeated code throws NullPointerException.
                mapItemRemuVerbaAlternativaPorNr.get(nrVerbaAlternativa).setVrRubr(
                        valorRubrica.add(mapItemRemuVerbaAlternativaPorNr.get(nrVerbaAlternativa).getVrRubr()));
            } else {
                mapItemRemuVerbaAlternativaPorNr.put(nrVerbaAlternativa, reg);
            }
        }

        // Returns the HashMap's values view, so the order of the items is not the input order;
        // gerarItensRemun sorts afterwards.
        return mapItemRemuVerbaAlternativaPorNr.values();
    }

    /**
     * Método auxiliar para agrupar, num mapa, as informações de autônomos por cpf
     *
     * @param itensCalculoRpa
     * @return
     */
    public static Map<String, List<SrhItemCalculoRpaModel>> agruparItensCalculoRpaPorCpf(List<SrhItemCalculoRpaModel> itensCalculoRpa) {
        // CPF is reached through calculoRpa → autonomoRpa → autonomo → pessoaFisica; any missing
        // link throws NullPointerException.
        Map<String, List<SrhItemCalculoRpaModel>> mapItensCalculoRpaPorCpf = new HashMap<String, List<SrhItemCalculoRpaModel>>();

        for (SrhItemCalculoRpaModel reg : itensCalculoRpa) {
            String cpf = reg.getCalculoRpa().getAutonomoRpa().getAutonomo().getPessoaFisica().getCpf();
            if (!mapItensCalculoRpaPorCpf.containsKey(cpf)) {
                mapItensCalculoRpaPorCpf.put(cpf, new ArrayList<SrhItemCalculoRpaModel>());
            }
            mapItensCalculoRpaPorCpf.get(cpf).add(reg);
        }

        return mapItensCalculoRpaPorCpf;
    }

    /**
     * Método auxiliar para criar um map com cpf e dados de autônomo
     *
     * @param dadosAutonomoRpa
     * @return
     */
    public static Map<String, SrhAutonomoRpaModel> agruparAutonomoPorCpf(List<SrhAutonomoRpaModel> dadosAutonomoRpa) {
        // Keeps the first autonomous record per CPF and ignores later ones, the opposite of
        // agruparRescisaoPorIdPessoaPublica, where the last one wins.
        Map<String, SrhAutonomoRpaModel> mapAutonomoPorCpf = new HashMap<String, SrhAutonomoRpaModel>();

        for (SrhAutonomoRpaModel reg : dadosAutonomoRpa) {
            String cpf = reg.getAutonomo().getPessoaFisica().getCpf();
            if (!mapAutonomoPorCpf.containsKey(cpf)) {
                mapAutonomoPorCpf.put(cpf, reg);
            }
        }

        return mapAutonomoPorCpf;
    }

    /**
     * Método auxiliar para agrupar, num mapa, as informações retornadas da query por cod categoria
     *
     * @param itensCalculoRpaPorCpf
     * @return
     */
    public static Map<String, List<SrhItemCalculoRpaModel>> agruparItensCalculoRpaPorCodCategoria(List<SrhItemCalculoRpaModel> itensCalculoRpaPorCpf) {
        // Groups by the category code of the autônomo, reached through calculoRpa → autonomoRpa →
        // autonomo.
        Map<String, List<SrhItemCalculoRpaModel>> mapItensCalculorPAPorCodCategoria = new HashMap<String, List<SrhItemCalculoRpaModel>>();

        for (SrhItemCalculoRpaModel reg : itensCalculoRpaPorCpf) {
            String codCategoria = reg.getCalculoRpa().getAutonomoRpa().getAutonomo().getCategoriaTrabalhadorTabela1().getCodigo();
            if (!mapItensCalculorPAPorCodCategoria.containsKey(codCategoria)) {
                mapItensCalculorPAPorCodCategoria.put(codCategoria, new ArrayList<SrhItemCalculoRpaModel>());
            }
            mapItensCalculorPAPorCodCategoria.get(codCategoria).add(reg);
        }

        return mapItensCalculorPAPorCodCategoria;
    }

    /**
     * Método auxiliar para agrupar, num mapa, as informações retornadas da query por matricula
     *
     * @param itensCalculoRpa
     * @return
     */
    public static Map<Integer, List<SrhItemCalculoRpaModel>> agruparItensCalculoRpaPorMatricula(List<SrhItemCalculoRpaModel> itensCalculoRpa) {
        // Groups by the matricula of the autônomo behind each RPA item.
        Map<Integer, List<SrhItemCalculoRpaModel>> mapItensCalculoRpaPorMatricula = new HashMap<Integer, List<SrhItemCalculoRpaModel>>();

        for (SrhItemCalculoRpaModel reg : itensCalculoRpa) {
            Integer matricula = reg.getCalculoRpa().getAutonomoRpa().getAutonomo().getMatricula();
            if (!mapItensCalculoRpaPorMatricula.containsKey(matricula)) {
                mapItensCalculoRpaPorMatricula.put(matricula, new ArrayList<SrhItemCalculoRpaModel>());
            }
            mapItensCalculoRpaPorMatricula.get(matricula).add(reg);
        }

        return mapItensCalculoRpaPorMatricula;
    }

    /**
     * Método auxiliar para agrupar, num mapa, as informações de retornadas da query por id calculoRpa
     *
     * @param itensCalculoViewRpa
     * @return
     */
    public static Map<Integer, List<SrhItemCalculoRpaModel>> agruparItensCalculoRpaPorIdCalculo(List<SrhItemCalculoRpaModel> itensCalculoViewRpa) {
        // Groups by idCalculoRpa, so items of the same RPA calculation share a bucket.
        Map<Integer, List<SrhItemCalculoRpaModel>> mapItensCalculoViewPorIdCalculoRpa = new HashMap<Integer, List<SrhItemCalculoRpaModel>>();

        for (SrhItemCalculoRpaModel reg : itensCalculoViewRpa) {
            Integer idCalculoRpa = reg.getCalculoRpa().getIdCalculoRpa();
            if (!mapItensCalculoViewPorIdCalculoRpa.containsKey(idCalculoRpa)) {
                mapItensCalculoViewPorIdCalculoRpa.put(idCalculoRpa, new ArrayList<SrhItemCalculoRpaModel>());
            }
            mapItensCalculoViewPorIdCalculoRpa.get(idCalculoRpa).add(reg);
        }

        return mapItensCalculoViewPorIdCalculoRpa;
    }

    /**
     * Método para agrupar rescisoes por idPessoaPublica
     *
     * @param rescisoes
     * @return map de rescisoes por id de Pessoa publica
     */
    public static Map<Integer, SrhRescisaoModel> agruparRescisaoPorIdPessoaPublica(List<SrhRescisaoModel> rescisoes) {
        // One rescission per public-person id; a later rescission for the same id replaces the
        // earlier one.
        Map<Integer, SrhRescisaoModel> mapRescisaoPorIdPessoaPublica = new HashMap<Integer, SrhRescisaoModel>();
        for (SrhRescisaoModel reg : rescisoes) {
            Integer idPessoaPublica = reg.getPessoaPublica().getIdPessoaPublica();
            mapRescisaoPorIdPessoaPublica.put(idPessoaPublica, reg);
        }
        return mapRescisaoPorIdPessoaPublica;
    }

    public static boolean deveGerarInfoAgNocivo(SrhPessoaPublicaModel pessoaPublica) {
        boolean deveGerar = false;
        // With no own category the result is false, even if dadosCessao has a category. Category
        // codes are parsed with new Integer, so a non-numeric code throws NumberFormatException.
        if (pessoaPublica.getCategoriaTrabalhadorTabela1() != null) {
            if (EsocialUtils.possuiValor(new Integer(pessoaPublica.getCategoriaTrabalhadorTabela1().getCodigo()), CODCATEG_PARA_GERAR_INFOAGNOCIVO)) {
                deveGerar = true;
            }
            // Ceded-worker case: the cession category must be in the main list and the worker's
            // own category in the ceded list. Example: own 401 with cession category 101 gives
            // true; own 410 with no cession category gives false, since 410 is not in the main
            // list.
            if (pessoaPublica.getDadosCessao() != null
                    && pessoaPublica.getDadosCessao().getCategoriaTrabalhadorTabela1() != null
                    && EsocialUtils.possuiValor(new Integer(pessoaPublica.getDadosCessao().getCategoriaTrabalhadorTabela1().getCodigo()), CODCATEG_PARA_GERAR_INFOAGNOCIVO)
                    && EsocialUtils.possuiValor(new Integer(pessoaPublica.getCategoriaTrabalhadorTabela1().getCodigo()), CODCATEG_PARA_GERAR_INFOAGNOCIVO_TRABALHADOR_CEDIDO)) {
                deveGerar = true;
            }
        }
        return deveGerar;
    }

    /**
     * Método auxiliar para gerar numero de verba alternativa (ALT + número com 3 dígitos, completado com zeros à esquerda).
     *
     * @param nrVerbaAlternativa
     * @return
     */
    public static String gerarNrVerbaAlternativa(String nrVerbaAlternativa) {
        // Pads the number on the left with zeros to three characters after the ALT prefix, as the
        // method's javadoc says; for example 7 becomes ALT007.
        return "ALT" + TreatString.ajustaTamanhoAEsquerda(nrVerbaAlternativa, 3, '0');
    }

    /**
     * Método auxliar para remover itens calculo rescisao que não são desta competencia de processamento
     *
     * @param itensCalculoView
     * @return
     */
    public static List<EsocialGeradorEnvios1200QueryView> removerItensCalculoRescisaoQueNaoSaoDaCompetenciaProcessamento(List<EsocialGeradorEnvios1200QueryView> itensCalculoView) {
        // Rows of any type other than RESCISAO pass unchanged, including RESCISAO_COMPLEMENTAR.
        List<EsocialGeradorEnvios1200QueryView> itensCalculoDestaCompetencia = new ArrayList<EsocialGeradorEnvios1200QueryView>();
        for (EsocialGeradorEnvios1200QueryView item : itensCalculoView) {
            if (TpCalculoType.RESCISAO.equals(item.getTpCalculo())) {
                // A RESCISAO row survives only when it is a férias rubric from an earlier
                // competence; every other RESCISAO row is dropped by the continue.
                if (ehCalculoRescisaoVerbaComNaturezaRubricaEsocialFeriasVenciadasDeCompetenciaAnterior(item)) {
                    itensCalculoDestaCompetencia.add(item);
                }
                continue;
            }
            itensCalculoDestaCompetencia.add(item);
        }
        return itensCalculoDestaCompetencia;
    }

    private static boolean ehCalculoRescisaoVerbaComNaturezaRubricaEsocialFeriasVenciadasDeCompetenciaAnterior(EsocialGeradorEnvios1200QueryView item) {
        if (!TpCalculoType.RESCISAO.equals(item.getTpCalculo())) {
            return false;
        }
        // Competencia is built here as (year, month); SrhCompetenciaModel in gerarDescFolha takes
        // (month, year), so argument order differs between the two types.
        Competencia competenciaCalculo = new Competencia(item.getNrAnoCompetencia(), item.getNrMesCompetencia());
        Competencia competenciaItemCalculo = new Competencia(item.getNrAnoCompetenciaItemCalculo(), item.getNrMesCompetenciaItemCalculo());

        // The item's competence must be strictly earlier than the calculation's. Example: an item
        // two months before the calculation competence passes; an item in the same competence
        // returns false.
        if (competenciaItemCalculo.getCompetenciaComoUnicoInt() >= competenciaCalculo.getCompetenciaComoUnicoInt()) {
            return false;
        }
        if (!ehNaturezaRubricaFeriasPagaEmRescisao(item.getNaturezaRubrica())) {
            return false;
        }
        return true;
    }

    /**
     * Verifica se a natureza de rubrica é de férias paga em rescisão (6004, 6006 ou 6007)
     *
     * @param naturezaRubrica
     * @return
     */
    private static boolean ehNaturezaRubricaFeriasPagaEmRescisao(EsocialNaturezaRubrica naturezaRubrica) {
        // Calls equals on the nature passed in, so a row with a null rubric nature throws
        // NullPointerException.
        boolean ehNautezaFeriasRescisao = false;
        if (naturezaRubrica.equals(EsocialNaturezaRubrica.COD_6004)) {
            ehNautezaFeriasRescisao = true;
        } else if (naturezaRubrica.equals(EsocialNaturezaRubrica.COD_6006)) {
            ehNautezaFeriasRescisao = true;
        } else if (naturezaRubrica.equals(EsocialNaturezaRubrica.COD_6007)) {
            ehNautezaFeriasRescisao = true;
        }
        return ehNautezaFeriasRescisao;
    }

    /**
     * Método auxiliar tipo filtro para garantir que não existem dois itens de calculo id iguais na mesma lista.
     *
     * @param itensCalculoView
     * @return
     */
    public static List<EsocialGeradorEnvios1200QueryView> garantirQueNaoExisteItemDuplicado(List<EsocialGeradorEnvios1200QueryView> itensCalculoView) {
        // What counts as a duplicate depends on EsocialGeradorEnvios1200QueryView.equals and
        // hashCode, not directly on the item id. The result follows HashSet order, not input
        // order.
        Set<EsocialGeradorEnvios1200QueryView> setItensCalculoModelView = new HashSet<>(itensCalculoView);
        List<EsocialGeradorEnvios1200QueryView> itensCalculoViewSemDuplicidade;
        itensCalculoViewSemDuplicidade = new ArrayList<EsocialGeradorEnvios1200QueryView>(setItensCalculoModelView);
        return itensCalculoViewSemDuplicidade;
    }

    /**
     * Filtra os outros vínculos ativos na competência de processamento
     *
     * @param listaOutrosVinculos
     * @param competenciaProcessamento
     * @return Uma lista com os outros vínculos que, na competência de processamento, estavam ativos
     */
    public static List<SrhOutrasContribuicoesModel> filtrarOutrosVinculosAtivosNaCompetencia(List<SrhOutrasContribuicoesModel> listaOutrosVinculos, Competencia competenciaProcessamento) {
        List<SrhOutrasContribuicoesModel> listaFiltrada = new ArrayList<SrhOutrasContribuicoesModel>();

        for (SrhOutrasContribuicoesModel outroVinculo : listaOutrosVinculos) {
            // Somente aqueles cujo o campo competência início seja menor ou igual à competência de processamento
            // E cujo o campo competência fim seja null ou maior ou igual que competência de processamento
            int cmpInicio = outroVinculo.getCompetencia().paraCompetencia().getCompetenciaComoUnicoInt();
            int cmpProcessamento = competenciaProcessamento.getCompetenciaComoUnicoInt();

            // Caso o campo competencia fim seja null
            if (cmpProcessamento >= cmpInicio && outroVinculo.getCompetenciaFim() == null) {
                listaFiltrada.add(outroVinculo);
            } else if (outroVinculo.getCompetenciaFim() != null) {
                int cmpFim = outroVinculo.getCompetenciaFim().paraCompetencia().getCompetenciaComoUnicoInt();
                // Closed record: both bounds are inclusive. Example: start month 3, end month 6 →
                // processing month 6 keeps it, month 7 drops it.
                if (cmpProcessamento >= cmpInicio && cmpProcessamento <= cmpFim) {
                    listaFiltrada.add(outroVinculo);
                }
            }
        }

        return listaFiltrada;
    }

    /**
     * Método auxiliar que verifica se o DTO de envio do S1200 possui o campo dmDev preenchido
     *
     * @param dto DTO do evento a ser enviado
     * @return True, se dmDev está preenchido. False, caso contrario
     */
    public static boolean possuiDemonstrativoDeValoresDevidos(S1200EnvioDTO dto) {
        // Requires evtRemun to be non-null; a null or empty DmDev list gives false.
        if (dto.getEvtRemun().getDmDev() == null || dto.getEvtRemun().getDmDev().isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Método auxiliar que agrupa os Autonomos lista única de DMDEv parar gerar envio
     *
     * @param listaEnviosGerados
     * @param listaAutonomosGerados
     * @return List<S1200EnvioDTO>
     */
    public static List<S1200EnvioDTO> adicionarAgrupandoPorCpf(List<S1200EnvioDTO> listaEnviosGerados, List<S1200EnvioDTO> listaAutonomosGerados) {
        // Two passes: first, DmDev lists of autonomous sends are appended to the send with the
        // same CPF; then autonomous sends whose CPF has no send are appended as new sends.
        // listaEnviosGerados and the DmDev lists of its DTOs are changed in place, and the same
        // list is returned.
        List<S1200EnvioDTO> listaAutonomosParaAgrupar = recuperarAutonomosParaAgrupar(listaEnviosGerados, listaAutonomosGerados);
        for (S1200EnvioDTO envio : listaEnviosGerados) {
            for (S1200EnvioDTO itemLista : listaAutonomosParaAgrupar) {
                if (envio.getCpf().equals(itemLista.getCpf())) {
                    envio.getEvtRemun().getDmDev().addAll(itemLista.getEvtRemun().getDmDev());
                }
            }
        }

        // Runs before addAll, so the CPF check uses only the sends that existed before this call.
        List<S1200EnvioDTO> listaParaAdicionarPorCpf = recuperarParaAdicionarPorCpf(listaEnviosGerados, listaAutonomosGerados);
        listaEnviosGerados.addAll(listaParaAdicionarPorCpf);
        return listaEnviosGerados;
    }

    /**
     * Método auxiliar que recupera os Autonomos já enviados para agrupar no 1200.
     *
     * @param envios
     * @param listaAutonomos
     * @return List<S1200EnvioDTO>
     */
    private static List<S1200EnvioDTO> recuperarAutonomosParaAgrupar(List<S1200EnvioDTO> envios, List<S1200EnvioDTO> listaAutonomos) {
        List<S1200EnvioDTO> listaAutonomosParaAgrupar = new ArrayList<>();
        // Built with agruparPorCpf, so when two autonomous DTOs share a CPF only the last one is
        // used for merging.
        Map<String, S1200EnvioDTO> mapAutonomosPorCpf = agruparPorCpf(listaAutonomos);

        // Adds one autonomous DTO for each send whose CPF has one, in send order.
        for (S1200EnvioDTO envio : envios) {
            if (mapAutonomosPorCpf.containsKey(envio.getCpf())) {
                listaAutonomosParaAgrupar.add(mapAutonomosPorCpf.get(envio.getCpf()));
            }
        }
        return listaAutonomosParaAgrupar;
    }

    /**
     * Método auxiliar que recuperar os CPF que terá envio
     *
     * @param envios
     * @param listaAutonomos
     * @return List<S1200EnvioDTO>
     */
    private static List<S1200EnvioDTO> recuperarParaAdicionarPorCpf(List<S1200EnvioDTO> envios, List<S1200EnvioDTO> listaAutonomos) {
        List<S1200EnvioDTO> listaParaAdicionarPorCpf = new ArrayList<>();
        Map<String, S1200EnvioDTO> mapEnviosPorCpf = agruparPorCpf(envios);

        // Keeps autonomous DTOs whose CPF matches no existing send, in their input order.
        for (S1200EnvioDTO itemLista : listaAutonomos) {
            if (!mapEnviosPorCpf.containsKey(itemLista.getCpf())) {
                listaParaAdicionarPorCpf.add(itemLista);
            }
        }
        return listaParaAdicionarPorCpf;
    }

    private static Map<String, S1200EnvioDTO> agruparPorCpf(List<S1200EnvioDTO> dtos) {
        Map<String, S1200EnvioDTO> mapDtoPorCpf = new HashMap<>();

        for (S1200EnvioDTO dto : dtos) {
            // put overwrites, so the last DTO for a CPF wins.
            mapDtoPorCpf.put(dto.getCpf(), dto);
        }

        return mapDtoPorCpf;
    }

    /**
     * retorna Map com as pessoas que não possuem férias no mes
     *
     * @param mapItensCalculoViewPorCpf
     * @return Map filtrado
     */
    public static Map<String, List<EsocialGeradorEnvios1200QueryView>> recuperarPessoasSemFerias(Map<String, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorCpf) {
        Map<String, List<EsocialGeradorEnvios1200QueryView>> mapfiltrado = new HashMap<String, List<EsocialGeradorEnvios1200QueryView>>();
        for (String cpf : mapItensCalculoViewPorCpf.keySet()) {
            List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf = mapItensCalculoViewPorCpf.get(cpf);
            // A CPF is excluded when any of its rows has getTpCalculoVerba equal to FERIAS; kept
            // CPFs map to the same list objects as the input, not copies.
            if (!possuiFerias(itensCalculoViewPorCpf)) {
                mapfiltrado.put(cpf, itensCalculoViewPorCpf);
            }
        }

        return mapfiltrado;
    }

    /**
     * retorna Map com as pessoas possuindo férias, por tipo de férias
     *
     * @param tpCalculoFerias
     * @param mapItensCalculoViewPorCpf
     * @return Map filtrado
     */
    public static Map<String, List<EsocialGeradorEnvios1200QueryView>> recuperarPessoasComFeriasPorTipo(TpCalculoFeriasType tpCalculoFerias, Map<String, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorCpf) {
        Map<String, List<EsocialGeradorEnvios1200QueryView>> mapfiltrado = new HashMap<String, List<EsocialGeradorEnvios1200QueryView>>();
        for (String cpf : mapItensCalculoViewPorCpf.keySet()) {
            List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf = mapItensCalculoViewPorCpf.get(cpf);
            // tpCalculoFerias must be non-null, since equals is called on it; a CPF is kept when
            // one row is a FERIAS verba of that holiday type.
            if (possuiFeriasPorTipo(itensCalculoViewPorCpf, tpCalculoFerias)) {
                mapfiltrado.put(cpf, itensCalculoViewPorCpf);
            }
        }

        return mapfiltrado;
    }

    private static boolean possuiFerias(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf) {
        for (EsocialGeradorEnvios1200QueryView item : itensCalculoViewPorCpf) {
            // Checks getTpCalculoVerba, the verba's calculation type, not getTpCalculo.
            if (TpCalculoType.FERIAS.equals(item.getTpCalculoVerba())) {
                return true;
            }
        }
        return false;
    }

    private static boolean possuiFeriasPorTipo(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf, TpCalculoFeriasType tpCalculoFerias) {
        for (EsocialGeradorEnvios1200QueryView item : itensCalculoViewPorCpf) {
            if (TpCalculoType.FERIAS.equals(item.getTpCalculoVerba()) && tpCalculoFerias.equals(item.getTpCalculoFerias())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Método auxiliar que gera o codRubr utilizado nas ferias gozadas
     *
     * @param tpCalculo
     * @param itemCalculoView
     * @return
     */
    public static String gerarCodRubr(TpCalculoType tpCalculo, EsocialGeradorEnvios1200QueryView itemCalculoView, boolean ehAposentadoOuPensionistaComMolestiaGrave) {
        // Only when both the verba's type and the requested type are FERIAS does the code become
        // the provision verba number. Every other case, including the DIARIAS call in
        // gerarItensRemun, goes through tratarNumeroVerbaRedirecionamento with the verba number,
        // FGTS base count, person type, verba type and the retiree flag.
        if (TpCalculoType.FERIAS.equals(itemCalculoView.getTpCalculoVerba()) && TpCalculoType.FERIAS.equals(tpCalculo)) {
            return itemCalculoView.getNrVerbaProvisao();
        }

        return EsocialUtils.tratarNumeroVerbaRedirecionamento(
                itemCalculoView.getNrVerba(),
                itemCalculoView.getQuantidadeVerbasBaseCalculoFGTS(),
                itemCalculoView.getTipoPessoaPublica(),
                itemCalculoView.getTpVerba(),
                ehAposentadoOuPensionistaComMolestiaGrave
        );
    }

    public static List<EsocialGeradorEnvios1200QueryView> filtrarPorTipoCalculoVerba(TpCalculoType tpCalculo, List<EsocialGeradorEnvios1200QueryView> itensCalculoView) {
        List<EsocialGeradorEnvios1200QueryView> listaFiltrada = new ArrayList<EsocialGeradorEnvios1200QueryView>();
        // Null or empty input returns a new empty list; otherwise tpCalculo must be non-null,
        // because equals is called on it.
        if (itensCalculoView == null || itensCalculoView.isEmpty()) {
            return listaFiltrada;
        }

        for (EsocialGeradorEnvios1200QueryView item : itensCalculoView) {
            // Compares with getTpCalculoVerba, not getTpCalculo.
            if (tpCalculo.equals(item.getTpCalculoVerba())) {
                listaFiltrada.add(item);
            }
        }
        return listaFiltrada;
    }

    /**
     * Método auxiliar para recuperar a matrícula esocial àpartir de uma lista de itens de Cálculo
     *
     * @param itensCalculoViewPorTipoCalculo
     * @return
     */
    public static String recuperarMatriculaEsocial(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo) {
        if (itensCalculoViewPorTipoCalculo != null && !itensCalculoViewPorTipoCalculo.isEmpty()) {
            // Takes the eSocial matricula of the first row only, so the rows are expected to
            // belong to one matricula; null or empty input gives null.
            return itensCalculoViewPorTipoCalculo.iterator().next().getMatriculaEsocial();
        }
        return null;
    }

    /**
     * Método auxiliar que recupera o CPF das pessoas que gozaram mais de 1 tipo de férias no mes.
     *
     * @param listaUm
     * @param listaDois
     * @param listaTres
     * @return
     */
    public static Set<String> obterCpfComMaisUmTpFerias(
            Map<String, List<EsocialGeradorEnvios1200QueryView>> listaUm,
            Map<String, List<EsocialGeradorEnvios1200QueryView>> listaDois,
            Map<String, List<EsocialGeradorEnvios1200QueryView>> listaTres) {
        Set<String> listCpfMaisUmTpFerias = new HashSet<>();

        for (List<EsocialGeradorEnvios1200QueryView> feriasAdiantadas : listaUm.values()) {
            // The CPF is read from the first row of each list in listaUm, so each list must be
            // non-empty. The maps are expected to be keyed by CPF, as
            // recuperarPessoasComFeriasPorTipo produces them.
            String cpf = feriasAdiantadas.iterator().next().getCpf();

            // Only CPFs present in listaUm are checked. Example: a CPF in listaUm and listaTres is
            // returned, while a CPF found only in listaDois and listaTres is not.
            if (listaDois.get(cpf) != null) {
                listCpfMaisUmTpFerias.add(cpf);
            }

            if (listaTres.get(cpf) != null) {
                listCpfMaisUmTpFerias.add(cpf);
            }
        }
        return listCpfMaisUmTpFerias;
    }

    /**
     * Essa regra deve filtrar do grupo de itensCalculoViewPorCpf e remover verbas de base de cálculo para matriculas que não possuem afastamento
     *
     * @param itensCalculoViewPorCpf
     * @param listaPessoaPublica
     * @param mapAfastamentoPorMatricula
     * @return
     */
    public static List<EsocialGeradorEnvios1200QueryView> removerItensCalculoVerbaBaseCalculoMatriculaSemAfastamentoDoenca(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf,
                                                                                                                           List<SrhPessoaPublicaModel> listaPessoaPublica,
                                                                                                                           Map<Integer, List<SrhAfastamentoModel>> mapAfastamentoPorMatricula) {
        // With no afastamento map, or an empty one, the input list itself is returned, not a copy.
        if (mapAfastamentoPorMatricula == null || mapAfastamentoPorMatricula.size() == 0) {
            return itensCalculoViewPorCpf;
        }

        List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpfFiltrados = new ArrayList<EsocialGeradorEnvios1200QueryView>();
        Map<Integer, SrhPessoaPublicaModel> mapPessoaPublicaPorIdpessoaPublica = EsocialGeradorEnvios1200UtilsV2.agruparPessoaPublicaPorIdPessoaPublica(listaPessoaPublica);

        for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoViewPorCpf) {
            // Each row's idPessoaPublica must be in listaPessoaPublica; a missing entry makes
            // pessoaPublica null, and the matricula lookup below throws for BASE_CALCULO rows.
            SrhPessoaPublicaModel pessoaPublica = mapPessoaPublicaPorIdpessoaPublica.get(itemCalculoView.getIdPessoaPublica());

            if (itemCalculoView.getTpVerba().equals(TpVerbaType.BASE_CALCULO)) {
                // Only BASE_CALCULO rows are dropped, and only when the matricula maps to null
                // (absent or stored as null); vantagens and descontos are kept.
                if (mapAfastamentoPorMatricula.get(pessoaPublica.getMatricula()) == null) {
                    continue;
                }
            }
            itensCalculoViewPorCpfFiltrados.add(itemCalculoView);
        }
        return itensCalculoViewPorCpfFiltrados;
    }

    /**
     * Método auxiliar para gerar o objeto de DescFolha
     *
     * @param itemCalculoView
     * @return DescFolha
     */
    public static DescFolha gerarDescFolha(
            EsocialGeradorEnvios1200QueryView itemCalculoView,
            Map<String, List<SrhMovimentoEConsignadoModel>> mapEConsignadoPorCpf) {
        // Returns null when there is no consignment map, when the row's CPF has no movements, or
        // when no launched value matches.
        if (mapEConsignadoPorCpf == null || mapEConsignadoPorCpf.size() <= 0) {
            return null;
        }
        List<SrhMovimentoEConsignadoModel> listEconsignadoPorCpf = mapEConsignadoPorCpf.get(itemCalculoView.getCpf());
        if (listEconsignadoPorCpf == null || listEconsignadoPorCpf.size() <= 0) {
            return null;
        }
        for (SrhMovimentoEConsignadoModel movEconsignado : listEconsignadoPorCpf) {
            for (SrhEConsignadoValorLancadoModel ecVlr : movEconsignado.getSetListaValorLancado()) {
                // A launched value matches when its verba number equals the row's and its
                // competence equals the row's competence; the first match, in movement and value
                // order, builds the result.
                if (ecVlr.getValorLancado().getVerba().getNrVerba().equals(itemCalculoView.getNrVerba())) {
                    SrhCompetenciaModel comp = new SrhCompetenciaModel(itemCalculoView.getNrMesCompetencia().intValue(), itemCalculoView.getNrAnoCompetencia().intValue());
                    if (ecVlr.getValorLancado().getCompetencia().getCompetenciaComoUnicoInt() == comp.getCompetenciaComoUnicoInt()) {

                        DescFolha descFolha = new DescFolha();
                        descFolha.setTpDesc(movEconsignado.getTipoDesconto());
                        // The bank code is left-padded with zeros to three characters.
                        descFolha.setInstFinanc(TreatString.ajustaTamanhoAEsquerda(movEconsignado.getBanco().getCodBanco().toString(), 3, '0'));
                        descFolha.setNrDoc(movEconsignado.getNumeroContrato());
                        // TreatNull.getString guards the check; the observation is set only when
                        // it has text, so a blank one leaves the field unset.
                        if (!TreatNull.getString(movEconsignado.getObservacao()).isEmpty()) {
                            descFolha.setObservacao(movEconsignado.getObservacao());
                        }

                        return descFolha;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Método auxiliar que agrupa os Autonomos e Rra lista única de DMDEv parar gerar envio
     *
     * @param listaEnviosGerados
     * @param listaRraGerados
     * @return List<S1200EnvioDTO>
     */
    public static List<S1200EnvioDTO> adicionarDmDevRraAgrupandoPorCpf(List<S1200EnvioDTO> listaEnviosGerados, List<S1200EnvioDTO> listaRraGerados) {
        // Same two-pass merge as adicionarAgrupandoPorCpf, using the RRA sends; it changes
        // listaEnviosGerados in place and returns it.
        List<S1200EnvioDTO> listaAutonomosParaAgrupar = recuperarAutonomosParaAgrupar(listaEnviosGerados, listaRraGerados);
        for (S1200EnvioDTO envio : listaEnviosGerados) {
            for (S1200EnvioDTO itemLista : listaAutonomosParaAgrupar) {
                if (envio.getCpf().equals(itemLista.getCpf())) {
                    envio.getEvtRemun().getDmDev().addAll(itemLista.getEvtRemun().getDmDev());
                }
            }
        }

        List<S1200EnvioDTO> listaParaAdicionarPorCpf = recuperarParaAdicionarPorCpf(listaEnviosGerados, listaRraGerados);
        listaEnviosGerados.addAll(listaParaAdicionarPorCpf);
        return listaEnviosGerados;
    }

    public static List<S1200EnvioDTO> removerS1200QueContemApenasRRA(List<S1200EnvioDTO> listaEnviosGerados) {
        List<S1200EnvioDTO> listaOk = new ArrayList<>();

        for (S1200EnvioDTO itemS1200 : listaEnviosGerados) {
            // A send is removed only when every DmDev is RRA and there is at least one; mixed
            // sends stay.
            if (isContemSomenteDmDevRRA(itemS1200)) {
                continue;
            }
            listaOk.add(itemS1200);
        }

        return listaOk;
    }

    private static boolean isContemSomenteDmDevRRA(S1200EnvioDTO itemS1200) {
        String ideDmDev = "RRA";
        Integer qtdeDmDevRRA = 0;
        Integer qtdeDmDevOutros = 0;

        for (DmDev dmDev : itemS1200.getEvtRemun().getDmDev()) {
            // Match is a case-insensitive substring test, so any ideDmDev containing rra counts. A
            // null ideDmDev throws NullPointerException, and a send with no DmDev has both counts
            // at zero and is kept.
            if (dmDev.getIdeDmDev().toUpperCase().contains(ideDmDev.toUpperCase())) {
                qtdeDmDevRRA++;
            } else {
                qtdeDmDevOutros++;
            }
        }

        boolean possuiSomenteID_RRA = qtdeDmDevRRA > 0 && qtdeDmDevOutros == 0;
        return possuiSomenteID_RRA;
    }

    /**
     * Essa regra deve filtrar um grupo de itens de calculo, em que cada um dos itens será um objeto do tipo EsocialGeradorEnvios1200QueryView. E retornar dois conjuntos a partir dos itens de calculo,
     * um contendo os itens de calculos que são sobre verbas cuja natureza de rubrica é diferente EsocialNaturezaRubrica.COD_1650 e outro contendo os itens de calculo que são sobre verbas cuja
     * natureza de rubrica é igual EsocialNaturezaRubrica.COD_1650.
     *
     * @param listaVerbas
     * @return
     */
    public static List<Set<EsocialGeradorEnvios1200QueryView>> separarVerbasNaoDiariasEDiarias(List<EsocialGeradorEnvios1200QueryView> listaVerbas) {
        // For null or empty input, two empty sets are returned, so callers can always read index 0
        // and index 1.
        if (listaVerbas == null || listaVerbas.isEmpty()) {
            List<Set<EsocialGeradorEnvios1200QueryView>> lista = new ArrayList<>();
            lista.add(new HashSet<>());
            lista.add(new HashSet<>());

            return lista;
        }

        Set<EsocialGeradorEnvios1200QueryView> verbasSemDiarias = new HashSet<>();
        Set<EsocialGeradorEnvios1200QueryView> verbasComDiarias = new HashSet<>();

        for (EsocialGeradorEnvios1200QueryView verba : listaVerbas) {
            // Diarias, natureza rubrica 1650
            if (!EsocialNaturezaRubrica.COD_1650.equals(verba.getNaturezaRubrica())) {
                verbasSemDiarias.add(verba);
            } else {
                verbasComDiarias.add(verba);
            }
        }

        List<Set<EsocialGeradorEnvios1200QueryView>> lista = new ArrayList<>();
        lista.add(verbasSemDiarias);
        lista.add(verbasComDiarias);

        return lista;
    }


    /**
     * Esse método irá receber por parâmetro uma lista de verbas alternativas e uma lista de verbas diárias normal para “montar” os objetos do tipo DmDev dos tipos de Diárias
     *
     * @param cnpjEntidade
     * @param codEntidade
     * @param codCategoria
     * @param matricula
     * @param matriculaEsocial
     * @param pessoaPublica
     * @param listaLancamentosVerbasDiariasAlternativa Lançamentos de verbas alternativas de diárias
     * @param listaDiarias Todos os lançamentos de diárias da matrícula na competência
     * @param listaLancamentosVerbasDiariasNormal Verbas dos itens de calculo de Diarias cuja natureza de rubrica é 1650
     * @return Retornar uma lista de DmDev, em que cada um terá o campo infoPerApur e idDmDev preenchidos. É montado um DmDev para cada dia em que ocorreu pagamento de
     * diária.
     */
    public static List<DmDev> montarIdeDmDevDiarias(Set<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasDiariasAlternativa, List<SrhDiariaModel> listaDiarias,
                                                    Set<EsocialGeradorEnvios1200QueryView> listaLancamentosVerbasDiariasNormal, String cnpjEntidade,
                                                    Integer codEntidade, String codCategoria, Integer matricula, String matriculaEsocial, SrhPessoaPublicaModel pessoaPublica) {

        List<DmDev> listaDmDev = new ArrayList<>();

        // Montando mapas
        Map<Date, List<SrhMovimentoVerbaAlternativaModel>> mapDiariasAltertnativas = VerbaAlternativaUtils.agruparPelaDataSomarDiarias(listaLancamentosVerbasDiariasAlternativa);
        // This call removes matched entries from listaLancamentosVerbasDiariasNormal, so the
        // caller's set is smaller afterwards.
        Map<Date, List<EsocialGeradorEnvios1200QueryView>> mapDiariasNormais = agruparPelaDataSomarDiarias(listaDiarias, listaLancamentosVerbasDiariasNormal);

        // With no dated entries in either map, an empty list is returned.
        if (mapDiariasAltertnativas.isEmpty() && mapDiariasNormais.isEmpty()) {
            return listaDmDev;
        }

        // Montando lista de DmDev
        Set<Date> chavesTodasDiarias = new HashSet<>(mapDiariasAltertnativas.keySet());
        chavesTodasDiarias.addAll(mapDiariasNormais.keySet());
        for (Date dataPgto : chavesTodasDiarias) {
            DmDev dmDev = new DmDev();
            dmDev.setIdeDmDev(IdeDmDevUtils.gerarIdeDmDevDiaria(codEntidade, codCategoria, matricula, dataPgto));
            // codCategoria must be numeric, or new BigInteger throws NumberFormatException.
            dmDev.setCodCateg(new BigInteger(codCategoria));
            dmDev.setInfoPerApur(gerarInfoPerApur(cnpjEntidade, pessoaPublica, matricula, matriculaEsocial, mapDiariasAltertnativas.get(dataPgto), mapDiariasNormais.get(dataPgto)));


            // A date whose first establishment and RemunPerApur carry no items is left out.
            if (possuiItensRemuneracao(dmDev.getInfoPerApur())) {
                listaDmDev.add(dmDev);
            }
        }

        return listaDmDev;
    }

    /**
     * Agrupa, pela data da diária, os lançamentos de verbas de diárias normais cujo valor corresponde ao valor da diária.
     * Cada lançamento é associado a no máximo uma diária.
     *
     * @param listaDiarias
     * @param listaLancamentosVerbasDiariasNormal
     * @return
     */
    private static Map<Date, List<EsocialGeradorEnvios1200QueryView>> agruparPelaDataSomarDiarias(List<SrhDiariaModel> listaDiarias,
                                                                                                  Set<EsocialGeradorEnvios1200QueryView> listaLancamentosVerbasDiariasNormal) {
        // Pairs each diária, in list order, with the first remaining launch whose value matches by
        // equals, and files that launch under the diária's date. Diárias on the same date share
        // one list.
        Map<Date, List<EsocialGeradorEnvios1200QueryView>> map = new HashMap<>();
        if (listaDiarias == null || listaDiarias.isEmpty()) {
            return map;
        }

        for (SrhDiariaModel diaria : listaDiarias) {
            for (EsocialGeradorEnvios1200QueryView lancado : listaLancamentosVerbasDiariasNormal) {
                // Example: diárias of 150 on two different days and two launches of 150 → one
                // launch per day; with only one launch, the second day gets nothing. A launch
                // whose value matches no diária is left out of the map.
                if (diaria.getValor().equals(lancado.getValor())) {
                    // Preenchendo o map
                    if (!map.containsKey(diaria.getData())) {
                        map.put(diaria.getData(), new ArrayList<EsocialGeradorEnvios1200QueryView>());
                    }
                    map.get(diaria.getData()).add(lancado);

                    // Removendo da lista original para que o lançamento não seja associado a outra diária
                    listaLancamentosVerbasDiariasNormal.remove(lancado);
                    // Sai do laço pois encontrou o lançamento da diária
                    break;
                }
            }
        }

        return map;
    }

    /**
     * Esse método irá receber as informações e cria o objeto infoPerApur
     *
     * @param cnpjEntidade
     * @param pessoaPublica
     * @param matricula
     * @param matriculaEsocial
     * @param listaLancamentosVerbasAlternativas Pode ser nula, pois pode possui apenas diárias normal
     * @param listaLancamentosVerbasDiariasNormal Pode ser nula, pois pode possui apenas diárias alternativa
     * @return
     */
    private static InfoPerApur gerarInfoPerApur(String cnpjEntidade, SrhPessoaPublicaModel pessoaPublica, Integer matricula, String matriculaEsocial,
                                                List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas, List<EsocialGeradorEnvios1200QueryView> listaLancamentosVerbasDiariasNormal) {
        // Holds a single establishment entry built from the entity CNPJ.
        InfoPerApur infoPerApur = new InfoPerApur();

        // IdeEstabLot
        infoPerApur.setIdeEstabLot(gerarIdeEstabLot(cnpjEntidade, pessoaPublica, matricula, matriculaEsocial, listaLancamentosVerbasAlternativas, listaLancamentosVerbasDiariasNormal));

        return infoPerApur;
    }

    private static List<IdeEstabLotPerApur> gerarIdeEstabLot(String cnpjEntidade, SrhPessoaPublicaModel pessoaPublica, Integer matricula, String matriculaEsocial,
                                                             List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas, List<EsocialGeradorEnvios1200QueryView> listaLancamentosVerbasDiariasNormal) {
        IdeEstabLotPerApur ideEstabLot = new IdeEstabLotPerApur();
        // Inscription type is CNPJ and the number is the entity CNPJ passed in.
        ideEstabLot.setTpInsc(EsocialTipoInscricaoType.CNPJ.getCodigoExportacao());
        ideEstabLot.setNrInsc(cnpjEntidade);
        ideEstabLot.setRemunPerApur(gerarRemunPerApur(pessoaPublica, matricula, matriculaEsocial, listaLancamentosVerbasAlternativas, listaLancamentosVerbasDiariasNormal));

        // Arrays.asList returns a fixed-size list, so adding another establishment to it throws
        // UnsupportedOperationException.
        return Arrays.asList(ideEstabLot);
    }

    private static List<RemunPerApur> gerarRemunPerApur(SrhPessoaPublicaModel pessoaPublica, Integer matricula, String matriculaEsocial,
                                                        List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas, List<EsocialGeradorEnvios1200QueryView> listaLancamentosVerbasDiariasNormal) {
        List<RemunPerApur> listaRemunPerApur = new ArrayList<>();
        RemunPerApur remunPerApur = new RemunPerApur();
        // Carries both the eSocial matricula and the SRH matricula as text; matricula must be
        // non-null for toString.
        remunPerApur.setMatricula(matriculaEsocial);
        remunPerApur.setMatriculaSrh(matricula.toString());
        remunPerApur.setItensRemun(gerarItensRemun(listaLancamentosVerbasAlternativas, listaLancamentosVerbasDiariasNormal));
        // infoAgNocivo stays null when the worker is not eligible or has no SEFIP occurrence.
        remunPerApur.setInfoAgNocivo(gerarInfoAgNocivo(pessoaPublica));

        listaRemunPerApur.add(remunPerApur);
        if (listaRemunPerApur.isEmpty()) {
            return null;
        }
        return listaRemunPerApur;
    }

    private static List<ItensRemun> gerarItensRemun(List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativas, List<EsocialGeradorEnvios1200QueryView> listaLancamentosVerbasDiariasNormal) {
        // Alternative verbas and diárias are summed by code separately, so the same codRubr
        // appearing in both groups gives two items. The combined list is passed to
        // Ordenador.ordenarAsc with the property codRubr.
        List<ItensRemun> itensRemun = new ArrayList<>();

        // Verbas Alternativas
        if (listaLancamentosVerbasAlternativas != null) {
            List<ItensRemun> itensRemunTemp = new ArrayList<>();
            for (SrhMovimentoVerbaAlternativaModel lancamento : listaLancamentosVerbasAlternativas) {
                ItensRemun itemRemun = new ItensRemun();

                // Code is ALT followed by the number's toString; for example 7 gives ALT7. These
                // are the codes somarVerbasInformativasDuplicadas merges on.
                itemRemun.setCodRubr("ALT" + lancamento.getVerbaAlternativa().getNrVerbaAlternativa().toString());

                itemRemun.setIdeTabRubr(lancamento.getVerbaAlternativa().getTabelaRubrica());

                itemRemun.setVrRubr(lancamento.getValor());

                itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);

                // Adicionar na lista
                itensRemunTemp.add(itemRemun);
            }
            itensRemun.addAll(EsocialGeradorEnvios1200UtilsV2.somarVerbasInformativasDuplicadas(itensRemunTemp));
        }

        // Verbas Diarias
        if (listaLancamentosVerbasDiariasNormal != null) {
            List<ItensRemun> itensRemunTemp = new ArrayList<>();

            for (EsocialGeradorEnvios1200QueryView lancamento : listaLancamentosVerbasDiariasNormal) {
                ItensRemun itemRemun = new ItensRemun();
                // DIARIAS never equals FERIAS, so the code comes from
                // tratarNumeroVerbaRedirecionamento; false is passed for the retiree flag.
                itemRemun.setCodRubr(EsocialGeradorEnvios1200UtilsV2.gerarCodRubr(TpCalculoType.DIARIAS, lancamento, false));
                itemRemun.setIdeTabRubr(lancamento.getTabelaRubrica());
                itemRemun.setVrRubr(lancamento.getValor());
                itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);

                // Adicionar lista
                itensRemunTemp.add(itemRemun);
            }
            itensRemun.addAll(EsocialGeradorEnvios1200UtilsV2.somarVerbasInformativasDuplicadas(itensRemunTemp));
        }

        // Ordenando
        return  Ordenador.ordenarAsc(itensRemun, new String[]{"codRubr"});
    }

    /**
     * Método auxiliar para gerar o infoAgNcivo
     *
     * @param pessoaPublica
     * @return
     */
    public static InfoAgNocivo gerarInfoAgNocivo(SrhPessoaPublicaModel pessoaPublica) {
        // Ineligible workers get null; eligibility is decided by deveGerarInfoAgNocivo from the
        // worker's own and cession categories.
        if (!deveGerarInfoAgNocivo(pessoaPublica)) {
            return null;
        }

        SrhOcorrenciaSefipModel ocorrenciaSefipModel = pessoaPublica.getOcorrencia();
        EsocialGrauExposicaoType grauExposicaoType = EsocialGeradorEnvios1200UtilsV2.recuperarGrauExposicao(ocorrenciaSefipModel);

        // recuperarGrauExposicao returns null only for a missing occurrence. An occurrence with an
        // unlisted code gives NAO_ENSEJADOR, so an InfoAgNocivo is still built.
        if (grauExposicaoType == null) {
            return null;
        }

        InfoAgNocivo infoAgNocivo = new InfoAgNocivo();
        // The grade is stored by its export code, not by enum name.
        infoAgNocivo.setGrauExp(grauExposicaoType.getCodigoExportacao());
        return infoAgNocivo;
    }

}
