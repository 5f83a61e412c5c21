/*
 * Static helpers for building eSocial submissions. They sort workers by the category code they
 * hold, choose the absence, vacation period or cession to report in an initial registration, build
 * identifiers from the entity code, group model lists into maps keyed by matrícula, CPF or id, and
 * scan calculation items for a given nature-of-pay or IRRF incidence code. Most date rules depend
 * on SEGUNDA_FASE and TERCEIRA_FASE, which are read once from SrhEsocialFasesType when the class
 * loads. resolveCadIni decides whether a start date falls before the second phase, and the
 * initial-registration decisions build on that answer. The only mutable state is the static CPF
 * set behind the getter and setter, which every caller in the JVM shares.
 */
package es.solbetra.controlador.esocial.integracao.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Competencia;
import es.brucutu.model.Periodo;
import es.brucutu.types.TpModuloWebType;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatString;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.sgpm.model.LogLocalidadeModel;
import es.model.sgpm.model.PaisModel;
import es.solbetra.business.esocial.EsocialBO;
import es.solbetra.business.esocial.cessao.EsocialCessaoBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.controlador.esocial.integracao.s1200.EsocialGeradorEnvios1200QueryView;
import es.solbetra.controlador.esocial.integracao.s1202.EsocialGeradorEnvios1202QueryView;
import es.solbetra.controlador.esocial.integracao.s1207.EsocialGeradorEnvios1207QueryView;
import es.solbetra.controlador.esocial.integracao.s1210.EsocialGeradorEnvios1210QueryView;
import es.solbetra.controlador.esocial.integracao.s2299.EsocialGeradorEnvios2299QueryView;
import es.solbetra.controlador.esocial.integracao.s2399.EsocialGeradorEnvios2399QueryView;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.ItensRemun;
import es.solbetra.controlador.esocial.integracao.vos.pessoa.CPFQtdeDependenteIrrfEsocial;
import es.solbetra.controlador.esocial.integracao.vos.pessoa.MolestiaGraveEsocialVO;
import es.solbetra.controlador.exportacao.esocial.equiplano.parametro.ParametrosEsocialVO;
import es.solbetra.controlador.pastageral.PastaGeralControlador;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.SrhSindicatoModel;
import es.solbetra.model.calculorpa.SrhItemCalculoRpaModel;
import es.solbetra.model.calculorra.SrhItemCalculoRraModel;
import es.solbetra.model.esocial.SrhEsocialTabela6Model;
import es.solbetra.model.esocial.config.ObjetoBaseEnvioEsocial;
import es.solbetra.model.esocial.types.config.SrhEsocialFasesType;
import es.solbetra.model.esocial.types.geral.EsocialTipoRendimentoIRType;
import es.solbetra.model.esocial.types.geral.SimNaoEsocialType;
import es.solbetra.model.esocial.types.geral.UfEsocialType;
import es.solbetra.model.lancamento.SrhRescisaoCompModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.movimento.SrhDiariaModel;
import es.solbetra.model.movimento.SrhMovimentoEConsignadoModel;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.model.movimento.SrhRRAModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCessaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.servicos.sindicato.SrhBuscarSindicatoServico;
import es.solbetra.types.TipoEsocialTipoBeneficioType;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpDiaSemanaType;
import es.solbetra.types.TpPessoaPublicaCessaoType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialIncidenciaIrrf;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialNaturezaRubrica;
import es.solbetra.types.ferias.TpCalculoFeriasType;

import java.io.File;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;

/**
 * Holds only static members, so callers never create an instance.
 */
public class EsocialUtils {
    /**
     * Prefixes joined to the zero-padded entity code by montarPrefixoEquiplano and
     * montarTabelaRubrica. For example, entity 12 becomes "EQP-0012" and "EQS-0012".
     */
    public static final String PREFIXO_EQUIPLANO = "EQP";
    public static final String PREFIXO_TABELA_RUBRICA = "EQS";
    /**
     * Phase boundaries are read from the enum once, at class initialisation. Every phase
     * comparison below uses these shared values, either raw or set to midnight, depending on the
     * method.
     */
    public static final Date SEGUNDA_FASE = SrhEsocialFasesType.SEGUNDA_FASE.getData();
    public static final Date TERCEIRA_FASE = SrhEsocialFasesType.TERCEIRA_FASE.getData();
    /**
     * Built once and set to midnight so that it can be compared by equality with other dates that
     * TreatDate has also set to midnight.
     */
    public static final Date DATA_LAYOUT_1_2 = TreatDate.ajustaHoraParaZeroHoras(TreatDate.getDate(22, 1, 2024));
    /**
     * Category codes are compared as exact strings through possuiValor. A code that is in neither
     * this list nor the next one counts as neither with nor without vínculo.
     */
    public static final List<String> CATEGORIAS_TRABALHADOR_COM_VINCULO = Arrays.asList("101", "102", "103", "104", "105", "106", "107", "108", "111", "301", "302", "303", "306", "307", "309", "310", "312");
    public static final List<String> CATEGORIAS_TRABALHADOR_SEM_VINCULO = Arrays.asList("201", "202", "304", "305", "308", "311", "313", "401", "410", "501", "701", "711", "712", "721", "722", "723", "731", "734", "738", "741", "751", "761", "771", "781", "901", "902", "903", "904", "906");
    /**
     * Motivo codes checked by motivoDesligamentoSemVerbasNoS2299. The rescisão's motivo value must
     * match one of these strings exactly.
     */
    public static final List<String> MOTIVOS_DESLIGAMENTO_SEM_VERBAS_NO_S2299 = Arrays.asList("11", "12", "13", "25", "28", "29", "30", "34", "36", "43");
    /**
     * afastamentoPorCessao compares this against the Tabela18 code that recuperarCodMotAfast
     * returns, and removerAfastamentosPorCessao drops afastamentos that match.
     */
    public static final String COD_AFASTAMENTO_CESSAO = "14";
    /**
     * These codes are text, so leading zeros matter: "01" and "1" do not match.
     */
    public static final String COD_AFASTAMENTO_FERIAS = "15";
    public static final String COD_AFASTAMENTO_MANDATO_ELEITORAL = "22";
    public static final String COD_AFASTAMENTO_SINDICATO = "24";
    public static final String COD_AFASTAMENTO_LICENCA_NAO_REMUNERADA = "21";
    public static final String COD_AFASTAMENTO_ACIDENTE_DOENCA_TRABALHO = "01";
    public static final String COD_AFASTAMENTO_ACIDENTE_DOENCA_NAO_RELACIONADA_TRABALHO = "03";
    /**
     * Returned by recuperarNumeroEndereco when no usable house number is present.
     */
    public static final String SEM_NUMERO = "S/N";
    public static final String COD_CATEG_EMPREGADO_DOMESTICO = "104";
    /**
     * ehCboCargoMandatoEleitoral matches these occupation numbers as whole strings only, with no
     * prefix or partial match.
     */
    public static final List<String> CBO_MANDATO_ELEITORAL = Arrays.asList("111120", "111250", "111255");

    /**
     * A single static set shared by every caller in the JVM. The getter hands out this same
     * instance, so changes made through it are seen everywhere until the setter swaps in another
     * set.
     */
    private static Set<String> listaCPFMaisDeUmTpFeriasNaCompetencia = new HashSet<>();

    /**
     * Returns true when resolveCadIni answers NAO, which happens when the date is null or falls on
     * or after SEGUNDA_FASE at midnight. A date earlier than the second phase gives false.
     */
    public static Boolean isDataMenorIgualAoInicioFaseEnvioEventosNaoPeriodicos(Date data) {
        return resolveCadIni(data).equals(SimNaoEsocialType.NAO);
    }

    /**
     * Removes every non-digit character, so "123.456-78" becomes "12345678". Null or empty input
     * gives an empty string; compare somenteNumeros below, which returns null for null.
     */
    public static String soNumero(String texto) {
        if (texto == null || texto.equals("")) return "";
        return texto.replaceAll("[^0-9]", "");
    }

    /**
     * Builds a seven-digit IBGE municipality code. A stored code that is already seven or more
     * digits is returned as it stands. A shorter code is padded to five digits and prefixed with
     * the state code. For example, a stored 1234 becomes "00001234", whose last five characters
     * are "01234", and that is appended to the code UfEsocialType gives for the locality's UF
     * name.
     */
    public static String codigoIbgeMunicipio(LogLocalidadeModel logLocalidade) {
        if (logLocalidade == null || logLocalidade.getCodIbge() == null) {
            return null;
        } else if (logLocalidade.getCodIbge().toString().length() >= 7) {
            return logLocalidade.getCodIbge().toString();
        } else {
            String codIbgeMunicipio = "0000" + logLocalidade.getCodIbge().toString();
            // valueOf needs the UF name to equal an enum constant exactly; any other name makes
            // valueOf throw IllegalArgumentException.
            String codIbgeUf = UfEsocialType.valueOf(logLocalidade.getUf().getNome()).getCodIbge();
            return codIbgeUf + codIbgeMunicipio.substring(codIbgeMunicipio.toString().length() - 5, codIbgeMunicipio.toString().length());
        }
    }

    /**
     * Maps each weekday constant to a three-letter label. The empty string after the switch is
     * reached only for a constant that no case covers.
     */
    public static String diaSemanaAbrevPorOrdinal(TpDiaSemanaType tpDiaSemana) {
        switch (tpDiaSemana) {
            case SEGUNDA:
                return "Seg";
            case TERCA:
                return "Ter";
            case QUARTA:
                return "Qua";
            case QUINTA:
                return "Qui";
            case SEXTA:
                return "Sex";
            case SABADO:
                return "Sab";
            case DOMINGO:
                return "Dom";
        }
        return "";
    }

    /**
     * Decides the eSocial cadIni flag from a start date. The date is set to midnight first, so the
     * time of day never matters. A date earlier than SEGUNDA_FASE gives SIM; a date on or after
     * it, or a null date, gives NAO.
     */
    public static SimNaoEsocialType resolveCadIni(Date dtInicio) {
        if (dtInicio == null) return SimNaoEsocialType.NAO;
        Date dataInicio = TreatDate.ajustaHoraParaZeroHoras(dtInicio);
        if (dataInicio.before(SEGUNDA_FASE)) return SimNaoEsocialType.SIM;
        return SimNaoEsocialType.NAO;
    }

    /**
     * Turns the system's yes/no value into the eSocial yes/no value. Null stays null, SIM maps to
     * SIM, and any other constant maps to NAO.
     */
    public static SimNaoEsocialType converte(TpSimNaoType srhSimNao) {
        if (srhSimNao == null) return null;
        else if (srhSimNao.equals(TpSimNaoType.SIM)) return SimNaoEsocialType.SIM;
        return SimNaoEsocialType.NAO;
    }

    /**
     * Linear membership test using equals on the list elements. A null value, a null list or an
     * empty list all give false, so callers never need to null-check first.
     */
    public static <T> boolean possuiValor(T valorParaVerificacao, List<T> listaValores) {
        if (valorParaVerificacao == null || listaValores == null || listaValores.isEmpty()) return false;
        for (T codigo : listaValores)
            if (codigo.equals(valorParaVerificacao))
                return true;
        return false;
    }

    /**
     * Returns the first cession in list order whose type is received, with or without ônus, and
     * that is currently in force. It is in force either when it has no end date or when its
     * start-to-end period contains the current moment. Cessions of any other type are skipped, and
     * if none qualifies the result is null.
     */
    public static SrhPessoaPublicaCessaoModel recuperaRecebidoVigente(List<SrhPessoaPublicaCessaoModel> listCedidoRecebido) {
        if (listCedidoRecebido.isEmpty()) return null;
        for (SrhPessoaPublicaCessaoModel ppc : listCedidoRecebido) {
            if (ppc.getTipoCessao().equals(TpPessoaPublicaCessaoType.RECEBIDO_COM_ONUS) || ppc.getTipoCessao().equals(TpPessoaPublicaCessaoType.RECEBIDO_SEM_ONUS)) {
                if (ppc.getDataFim() == null)
                    return ppc;
                else if (new Periodo(ppc.getDataInicio(), ppc.getDataFim()).aDataEstaNoPeriodo(new Date()))
                    return ppc;
            }
        }
        return null;
    }

    /**
     * Sorts by dataInicio in ascending order and returns the first element, which is the entry
     * that starts earliest. The loop exits on its first iteration.
     */
    public static SrhPessoaPublicaModel recuperaEfetivoNomeado(List<SrhPessoaPublicaModel> efetivos) {
        if (efetivos.isEmpty())
            return null;
        efetivos = Ordenador.ordenarAsc(efetivos, "dataInicio");
        for (SrhPessoaPublicaModel ppNomeada : efetivos)
            return ppNomeada;
        return null;
    }

    /**
     * Keeps, in input order, the people that EnviarPessoaEsocialUtils classifies as workers with
     * vínculo.
     */
    public static List<SrhPessoaPublicaModel> filtrarSomenteTrabalhadorComVinculo(List<SrhPessoaPublicaModel> listaPessoasPublica) {
        List<SrhPessoaPublicaModel> comVinculo = new ArrayList<>();
        for (SrhPessoaPublicaModel pp : listaPessoasPublica) {
            if (EnviarPessoaEsocialUtils.ehTrabalhadorComVinculo(pp)) {
                comVinculo.add(pp);
            }
        }
        return comVinculo;
    }

    /**
     * Same filter as above, but it keeps the people classified as workers without vínculo.
     */
    public static List<SrhPessoaPublicaModel> filtrarSomenteTrabalhadorSemVinculo(List<SrhPessoaPublicaModel> listaPessoasPublica) {
        List<SrhPessoaPublicaModel> comVinculo = new ArrayList<>();
        for (SrhPessoaPublicaModel pp : listaPessoasPublica) {
            if (EnviarPessoaEsocialUtils.ehTrabalhadorSemVinculo(pp)) {
                comVinculo.add(pp);
            }
        }
        return comVinculo;
    }

    /**
     * Keeps only the people who have a category record with a non-empty code. People with no
     * category record, or with an empty code, are left out.
     */
    public static List<SrhPessoaPublicaModel> filtrarPessoasQueNaoTemCategoriaTrabalhadorCadastrada(List<SrhPessoaPublicaModel> listaPessoasPublica) {
        List<SrhPessoaPublicaModel> listaFiltrada = new ArrayList<>();
        for (SrhPessoaPublicaModel pessoaPublica : listaPessoasPublica) {
            if (pessoaPublica.getCategoriaTrabalhadorTabela1() != null && !pessoaPublica.getCategoriaTrabalhadorTabela1().getCodigo().isEmpty()) {
                listaFiltrada.add(pessoaPublica);
            }
        }
        return listaFiltrada;
    }

    /**
     * Takes the afastamento with the latest dtInicioAfastamento and works out, with
     * TreatDate.getDias, the day gap between the current start and that afastamento's end. The
     * previous afastamento is returned when the gap is 60 days or less, otherwise null. A null or
     * empty list gives null.
     */
    public static SrhAfastamentoModel filtrarAfastamentoAnteriorComMenosDeSessentaDias(Date dataInicioAfastamentoAtual, List<SrhAfastamentoModel> listaAfastamentosAnteriories) {
        if (listaAfastamentosAnteriories == null || listaAfastamentosAnteriories.isEmpty()) return null;

        SrhAfastamentoModel afastamentoAnterior = Ordenador.ordenarDesc(listaAfastamentosAnteriories, "dtInicioAfastamento").iterator().next();
        Integer diferenca = TreatDate.getDias(TreatDate.getCalendar(dataInicioAfastamentoAtual), TreatDate.getCalendar(afastamentoAnterior.getDtFinalAfastamento()));

        if (diferenca <= 60) {
            return afastamentoAnterior;
        }
        return null;
    }

    /**
     * Walks the chain from afastamento to tipo to Tabela18 to code. It returns null at the first
     * missing link, and also when the code is empty, so callers get either a non-empty code or
     * null.
     */
    public static String recuperarCodMotAfast(SrhAfastamentoModel afastamento) {
        if (afastamento == null) return null;
        if (afastamento.getTipoAfastamento() == null) return null;
        if (afastamento.getTipoAfastamento().getEsocialTabela18() == null) return null;
        if (afastamento.getTipoAfastamento().getEsocialTabela18().getCodigo() == null || afastamento.getTipoAfastamento().getEsocialTabela18().getCodigo().isEmpty())
            return null;
        return afastamento.getTipoAfastamento().getEsocialTabela18().getCodigo();
    }

    /**
     * Earliest period by dtInicio. Null or empty input gives null.
     */
    public static SrhPeriodoFeriasModel recuperarPeriodoDeGozoFerias(List<SrhPeriodoFeriasModel> periodos) {
        if (periodos == null || periodos.isEmpty()) return null;
        return Ordenador.ordenarAsc(periodos, "dtInicio").iterator().next();
    }

    /**
     * Finds the Tabela6 record whose idPais equals the country's id, taking the first match in
     * list order. A missing country, a missing id or an empty list gives null.
     */
    public static SrhEsocialTabela6Model recuperarPaisTabela6Esocial(PaisModel paisSrh, List<SrhEsocialTabela6Model> listaRegistrosTabela6Esocial) {
        if (paisSrh == null || paisSrh.getIdPais() == null) return null;
        if (listaRegistrosTabela6Esocial == null || listaRegistrosTabela6Esocial.isEmpty()) return null;

        for (SrhEsocialTabela6Model registro : listaRegistrosTabela6Esocial) {
            if (paisSrh.getIdPais().equals(registro.getIdPais())) {
                return registro;
            }
        }
        return null;
    }

    /**
     * Null, empty and exactly "0" all become "S/N". Any other text, including "00", is returned
     * unchanged.
     */
    public static String recuperarNumeroEndereco(String numero) {
        if (numero == null || numero.isEmpty() || numero.contentEquals("0")) {
            return SEM_NUMERO;
        } else {
            return numero;
        }
    }

    /**
     * Builds "matrícula - name". For example, matrícula 345 with a name gives "345 - " followed by
     * that name. When there is no PessoaFisica or no name, only the matrícula text is returned.
     * The matrícula itself must be non-null.
     */
    public static String gerarDescricaoPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
        if (pessoaPublica == null) {
            return null;
        }
        String descricao = pessoaPublica.getMatricula().toString();

        if (pessoaPublica.getPessoaFisica() != null && pessoaPublica.getPessoaFisica().getNome() != null) {
            descricao += " - " + pessoaPublica.getPessoaFisica().getNome();
        }
        return descricao;
    }

    public static boolean ehTrabalhadorSemVinculo(String codigoCategoria) {
        return possuiValor(codigoCategoria, CATEGORIAS_TRABALHADOR_SEM_VINCULO);
    }

    /**
     * The person must have a category record; its code is checked against the without-vínculo
     * list.
     */
    public static boolean ehTrabalhadorSemVinculo(SrhPessoaPublicaModel pessoaPublica) {
        return possuiValor(pessoaPublica.getCategoriaTrabalhadorTabela1().getCodigo(), CATEGORIAS_TRABALHADOR_SEM_VINCULO);
    }

    public static boolean ehTrabalhadorComVinculo(SrhPessoaPublicaModel pessoaPublica) {
        return possuiValor(pessoaPublica.getCategoriaTrabalhadorTabela1().getCodigo(), CATEGORIAS_TRABALHADOR_COM_VINCULO);
    }

    /**
     * Keeps an afastamento when its start falls before the second phase (not on the same midnight
     * and not after it), or when its end is on or after TERCEIRA_FASE. It therefore drops the
     * afastamentos that start on or after the second phase and end before the third. Both dates
     * must be non-null.
     */
    public static List<SrhAfastamentoModel> removerAfastamentosIniciadosDepoisDaSegundaFaseEFinalizadosAntesDoFimSegundaFase(List<SrhAfastamentoModel> afastamentos) {
        List<SrhAfastamentoModel> afastamentosFiltrados = new ArrayList<>();
        for (SrhAfastamentoModel afastamento : afastamentos) {
            if ((!TreatDate.ajustaHoraParaZeroHoras(afastamento.getDtInicioAfastamento()).equals(TreatDate.ajustaHoraParaZeroHoras(SEGUNDA_FASE)) && !afastamento.getDtInicioAfastamento().after(SEGUNDA_FASE)) || !afastamento.getDtFinalAfastamento().before(TERCEIRA_FASE)) {
                afastamentosFiltrados.add(afastamento);
            }
        }
        return afastamentosFiltrados;
    }

    /**
     * Chooses the afastamento to report in an initial registration. It fetches candidates up to
     * the rescisão limit date that comes from the exoneração parameter. It then removes cessão
     * afastamentos, removes those that both start and end on the second-phase day, and removes
     * those with no Tabela18 motivo. The first survivor, in the order the business object returned
     * them, is used, or null when none remain.
     */
    public static SrhAfastamentoModel recuperarAfastamentoParaCadastroInicial(Integer idPessoaPublica, Integer codEntidade, Conexao conexao) {
        Date dataLimiteRescisao = EsocialRescisaoValidador.recuperaFiltroDataLimiteConformeParametroExoneracao(codEntidade, conexao);

        List<SrhAfastamentoModel> afastamentos = new EsocialBO().recuperarAfastamentosDuranteInicioPrimeiraFase(dataLimiteRescisao, codEntidade, conexao, idPessoaPublica);
        afastamentos = EsocialUtils.removerAfastamentosPorCessao(afastamentos);

        afastamentos = EsocialUtils.removerAfastamentoComDataInicioEDataFimNaDataDeInicioDaSegundaFase(afastamentos);
        afastamentos = EsocialUtils.removerAfastamentosComTipoAfastamentoSemMotivoEsocialCadastrado(afastamentos);

        if (afastamentos.isEmpty())
            return null;
        return afastamentos.iterator().next();
    }

    /**
     * Drops only the afastamentos whose start and end, both set to midnight, are both equal to the
     * second-phase day. An afastamento that just touches that day on one side is kept.
     */
    private static List<SrhAfastamentoModel> removerAfastamentoComDataInicioEDataFimNaDataDeInicioDaSegundaFase(List<SrhAfastamentoModel> afastamentos) {
        List<SrhAfastamentoModel> afastamentosFiltrados = new ArrayList<>();
        Date dataSegundaFase = TreatDate.ajustaHoraParaZeroHoras(SEGUNDA_FASE);
        for (SrhAfastamentoModel afastamento : afastamentos) {
            Date dataInicio = TreatDate.ajustaHoraParaZeroHoras(afastamento.getDtInicioAfastamento());
            Date dataFim = TreatDate.ajustaHoraParaZeroHoras(afastamento.getDtFinalAfastamento());

            if (!(dataInicio.equals(dataSegundaFase) && dataFim.equals(dataSegundaFase))) {
                afastamentosFiltrados.add(afastamento);
            }
        }
        return afastamentosFiltrados;
    }

    /**
     * Returns the first representative union the service lists for the entity, or null when there
     * is none.
     */
    public static SrhSindicatoModel recuperarSindicatoRepresentativo(Integer codEntidade, Conexao conexao) {
        List<SrhSindicatoModel> sindicatos = new SrhBuscarSindicatoServico(conexao).listarSindicatoRepresentativoPorEntidade(codEntidade);
        if (sindicatos.isEmpty())
            return null;
        return sindicatos.get(0);
    }

    /**
     * Collects the cessions that have an end date first and the open-ended ones after them.
     * Returning the first element therefore prefers a cession with an end date whenever both kinds
     * exist.
     */
    public static SrhPessoaPublicaCessaoModel recuperarCessaoParaCadastroInicial(Integer idPessoaPublica, Integer codEntidade, Conexao conexao) {
        EsocialCessaoBO bo = new EsocialCessaoBO();

        List<SrhPessoaPublicaCessaoModel> cessoes = new ArrayList<>();
        cessoes.addAll(bo.buscarCessaoDuranteInicioPrimeiraFaseComDataFim(codEntidade, idPessoaPublica, conexao));
        cessoes.addAll(bo.buscarCessaoDuranteInicioPrimeiraFaseSemDataFim(codEntidade, idPessoaPublica, conexao));

        if (cessoes.isEmpty())
            return null;
        return cessoes.iterator().next();
    }

    /**
     * Builds a new list without the afastamentos whose motivo code is the cessão code. The input
     * list is left unchanged.
     */
    public static List<SrhAfastamentoModel> removerAfastamentosPorCessao(List<SrhAfastamentoModel> afastamentos) {
        List<SrhAfastamentoModel> afastamentosFiltrados = new ArrayList<>();
        for (SrhAfastamentoModel afastamento : afastamentos)
            if (!EsocialUtils.afastamentoPorCessao(afastamento))
                afastamentosFiltrados.add(afastamento);
        return afastamentosFiltrados;
    }

    private static boolean afastamentoPorCessao(SrhAfastamentoModel afastamento) {
        String codMotAfast = EsocialUtils.recuperarCodMotAfast(afastamento);
        if (codMotAfast != null && codMotAfast.equals(EsocialUtils.COD_AFASTAMENTO_CESSAO)) {
            return true;
        }
        return false;
    }

    /**
     * Sorts the vacation's periods by dtInicio and returns the id of the earliest one. A null or
     * empty list gives null. The vacation record itself must not be null.
     */
    public static Integer recuperarIdPrimeiroPeriodoGozoFerias(SrhFeriasModel ferias) {
        if (ferias.getPeriodos() != null && ferias.getPeriodos().size() > 0)
            return Ordenador.ordenarAsc(ferias.getPeriodos(), "dtInicio").get(0).getIdPeriodoFerias();
        return null;
    }

    /**
     * First period, in the business object's order, among those it selects with the second phase
     * taken into account. Null when there are none.
     */
    public static SrhPeriodoFeriasModel recuperarFeriasParaCadastroInicial(Integer idPessoaPublica, Integer codEntidade, Conexao conexao) {
        List<SrhPeriodoFeriasModel> periodoFerias = new EsocialBO().recuperarPeriodoFeriasConsiderandoPeriodoSegundaFase(codEntidade, conexao, idPessoaPublica);

        if (periodoFerias.isEmpty()) return null;
        return periodoFerias.iterator().next();
    }

    /**
     * Reads the eSocial parameters as JSON from the file srhEsocial/esocialConfig.txt under the
     * entity's SRH general folder. The directory string is joined with no separator added, so it
     * must already end with one. It returns null when the folder is missing or not created, and
     * also when reading or parsing fails; in the failure case the stack trace is printed.
     */
    public static ParametrosEsocialVO recuperarParametrosEsocial(Integer codEntidade, Conexao conexao) {
        String diretorioPastaGeralPorModulo = PastaGeralControlador.recuperarDiretorioPastaGeralPorModulo(codEntidade, TpModuloWebType.SRH, conexao);

        if (diretorioPastaGeralPorModulo != null && PastaGeralControlador.pastaGeralCriada(diretorioPastaGeralPorModulo)) {
            try {
                String pathArquivoConfiguracao = diretorioPastaGeralPorModulo + "srhEsocial" + "/" + "esocialConfig.txt";

                String parametrosString = FileUtils.readFileToString(new File(pathArquivoConfiguracao), StandardCharsets.UTF_8);
                return new GsonBuilder().create().fromJson(parametrosString, ParametrosEsocialVO.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Decides whether a vacation period must follow the second-phase rules, using the window from
     * SEGUNDA_FASE to the day before TERCEIRA_FASE. A period that ends before the window gives
     * false, and one that starts on or after the third phase gives true. One lying wholly inside
     * the window gives false, and one that only partly overlaps it gives true. For example, a
     * period that starts before the window and ends inside it is not contained but does overlap,
     * so the result is true.
     */
    public static boolean periodoFeriasDeAcordoComRegrasSegundaFase(SrhPeriodoFeriasModel periodo) {
        Periodo segundaFase = new Periodo(SEGUNDA_FASE, TreatDate.adicionaDiasToDate(TERCEIRA_FASE, -1));
        Periodo periodoFerias = new Periodo(periodo.getDtInicio(), periodo.getDtFim());

        if (TreatDate.ajustaHoraParaZeroHoras(periodo.getDtFim()).before(SEGUNDA_FASE)) {
            return false;
        }
        if (TreatDate.ajustaHoraParaZeroHoras(periodo.getDtInicio()).equals(TERCEIRA_FASE) || TreatDate.ajustaHoraParaZeroHoras(periodo.getDtInicio()).after(TERCEIRA_FASE)) {
            return true;
        }
        if (segundaFase.contem(periodoFerias))
            return false;
        if (segundaFase.intersectaCom(periodoFerias))
            return true;

        return false;
    }

    /**
     * Returns true when the person's category code equals any of the given codes. A person with no
     * category record, or a call with no codes, gives false.
     */
    public static boolean isCategoriaEspecificaEsocial (SrhPessoaPublicaModel pessoaPublica, String... codigos) {
        if (pessoaPublica.getCategoriaTrabalhadorTabela1() != null) {
            for (String cod : codigos) {
                if (pessoaPublica.getCategoriaTrabalhadorTabela1().getCodigo().equals(cod)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean ehCboCargoMandatoEleitoral (String nrOcupacao) {
        if (nrOcupacao != null) {
            for (String cod : CBO_MANDATO_ELEITORAL) {
                if (nrOcupacao.equals(cod)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares only the first two characters of the benefit value with each group. For example, a
     * value "0101" belongs to group "01". A null benefit gives false.
     */
    public static boolean beneficioPertenceGrupos(TipoEsocialTipoBeneficioType tipoEsocialTipoBeneficio, String... grupos) {
        if (tipoEsocialTipoBeneficio != null) {
            String codGrupo = tipoEsocialTipoBeneficio.getValor().substring(0, 2);
            for (String grp: grupos) {
                if (codGrupo.equals(grp)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike beneficioPertenceGrupos, this compares the whole benefit value with each argument.
     */
    public static boolean contemBeneficio (TipoEsocialTipoBeneficioType tipoEsocialTipoBeneficio, String... grupos) {
        if (tipoEsocialTipoBeneficio != null) {
            for (String grp: grupos) {
                if (tipoEsocialTipoBeneficio.getValor().equals(grp)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks whether any person other than the excluded id is classified as a worker with vínculo.
     * A null list gives false, and a null id excludes nobody.
     */
    public static boolean possuiTrabalhadorComVinculo(List<SrhPessoaPublicaModel> listaPessoasPublica, Integer idPessoaPublicaDesconsiderar) {
        if (listaPessoasPublica != null) {
            for (SrhPessoaPublicaModel pp : listaPessoasPublica) {
                if (!pp.getIdPessoaPublica().equals(idPessoaPublicaDesconsiderar) && EnviarPessoaEsocialUtils.ehTrabalhadorComVinculo(pp)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Groups people by codPessoa, so all the records of one natural person share a list, kept in
     * input order. Every person must have a PessoaFisica.
     */
    public static Map<Integer, List<SrhPessoaPublicaModel>> agruparPessoaPublicaPorCodPessoa(List<SrhPessoaPublicaModel> listaPessoaPublica) {
        Map<Integer, List<SrhPessoaPublicaModel>> mapPessoaPublicaPorCodPessoa = new HashMap<>();

        for (SrhPessoaPublicaModel pessoaPublica : listaPessoaPublica) {
            Integer codPessoa = pessoaPublica.getPessoaFisica().getCodPessoa();
            if (!mapPessoaPublicaPorCodPessoa.containsKey(codPessoa)) {
                mapPessoaPublicaPorCodPessoa.put(codPessoa, new ArrayList<>());
            }
            mapPessoaPublicaPorCodPessoa.get(codPessoa).add(pessoaPublica);
        }
        return mapPessoaPublicaPorCodPessoa;
    }

    /**
     * The afastamento overload. A null worker start or a null afastamento gives false; otherwise
     * the afastamento's start date is passed on to the Date overload.
     */
    public static boolean deveGerarGrupoAfastamentoParaCadastroInicialComVinculoSemVinculo(Date dataInicioTrabalhador, SrhAfastamentoModel afastamento) {
        if (dataInicioTrabalhador == null) {
            return false;
        }
        if (afastamento == null) {
            return false;
        }
        return deveGerarGrupoAfastamentoParaCadastroInicialComVinculoSemVinculo(dataInicioTrabalhador, afastamento.getDtInicioAfastamento());
    }

    /**
     * The vacation overload. It uses the period's dtInicio in the same way.
     */
    public static boolean deveGerarGrupoAfastamentoParaCadastroInicialComVinculoSemVinculo(Date dataInicioTrabalhador, SrhPeriodoFeriasModel periodoferias) {
        if (dataInicioTrabalhador == null) {
            return false;
        }
        if (periodoferias == null) {
            return false;
        }
        return deveGerarGrupoAfastamentoParaCadastroInicialComVinculoSemVinculo(dataInicioTrabalhador, periodoferias.getDtInicio());
    }

    /**
     * Returns true only when the worker started before the second phase (cadIni is SIM) and the
     * event also starts before SEGUNDA_FASE. For example, a worker who started before the phase
     * with an afastamento that begins after it gives false. The event date is compared without
     * being set to midnight.
     */
    public static boolean deveGerarGrupoAfastamentoParaCadastroInicialComVinculoSemVinculo(Date dataInicioTrabalhador, Date dtIniAfastOuPeriodoFerias) {
        SimNaoEsocialType cadIni = resolveCadIni(dataInicioTrabalhador);
        if (SimNaoEsocialType.SIM.equals(cadIni) && dtIniAfastOuPeriodoFerias.before(SEGUNDA_FASE)) {
            return true;
        }
        return false;
    }

    /**
     * A null rescisão gives false. Otherwise the raw rescisão date, time included, is compared
     * with the third-phase start.
     */
    public static boolean rescisaoAnteriorDataInicioTerceiraFase(SrhRescisaoModel rescisao) {
        if (rescisao != null) {
            return rescisao.getDtRescisao().before(TERCEIRA_FASE);
        }
        return false;
    }

    public static boolean motivoDesligamentoSemVerbasNoS2299(String motivoDesligamento) {
        return possuiValor(motivoDesligamento, MOTIVOS_DESLIGAMENTO_SEM_VERBAS_NO_S2299);
    }

    /**
     * Takes the rescisão's eSocial motivo value and checks it against
     * MOTIVOS_DESLIGAMENTO_SEM_VERBAS_NO_S2299. A missing rescisão or motivo gives false.
     */
    public static boolean motivoDesligamentoSemVerbasNoS2299(SrhRescisaoModel rescisao) {
        if (rescisao != null && rescisao.getTipoMotivoDesligamentoESocial() != null) {
            return motivoDesligamentoSemVerbasNoS2299(rescisao.getTipoMotivoDesligamentoESocial().getValue());
        }
        return false;
    }

    /**
     * One entry per matrícula. When several rescisões share a matrícula, the last one in the list
     * replaces the earlier ones.
     */
    public static Map<Integer, SrhRescisaoModel> agruparRescisoesPorMatricula(List<SrhRescisaoModel> rescisoes) {
        Map<Integer, SrhRescisaoModel> mapRescisoesPorMatricula = new HashMap<>();
        for (SrhRescisaoModel rescisao : rescisoes) {
            Integer matricula = rescisao.getPessoaPublica().getMatricula();
            mapRescisoesPorMatricula.put(matricula, rescisao);
        }
        return mapRescisoesPorMatricula;
    }

    /**
     * Same last-wins rule, keyed by the matrícula reached through each complementary rescisão's
     * original rescisão.
     */
    public static Map<Integer, SrhRescisaoCompModel> agruparRescisoesComplementarPorMatricula(List<SrhRescisaoCompModel> rescisoes) {
        Map<Integer, SrhRescisaoCompModel> mapRescisoesPorMatricula = new HashMap<>();
        for (SrhRescisaoCompModel rescisaoComp : rescisoes) {
            Integer matricula = rescisaoComp.getRescisao().getPessoaPublica().getMatricula();
            mapRescisoesPorMatricula.put(matricula, rescisaoComp);
        }
        return mapRescisoesPorMatricula;
    }

    /**
     * Builds a new Gson instance on every call. Dates are written as day-month-year with dashes,
     * so every payload serialised through converteParaJson uses that format.
     */
    public static Gson gsonEnvioEsocial() {
        return new GsonBuilder().setDateFormat("dd-MM-yyyy").create();
    }

    public static <T extends ObjetoBaseEnvioEsocial> String converteParaJson(T envio) {
        return EsocialUtils.gsonEnvioEsocial().toJson(envio);
    }

    /**
     * Only numeric matrículas get the entity prefix. Entity 12 with matrícula 345 gives
     * "EQP-0012-345", while "A12" is returned as "A12". A null entity or a null matrícula gives
     * null.
     */
    public static String converterMatriculaSRH(Integer codEntidade, Object matricula) {
        if (codEntidade == null) return null;
        if (matricula == null) return null;
        if (!isSomenteNumeros(matricula)) return String.valueOf(matricula);
        String prefixoEquiplano = montarPrefixoEquiplano(codEntidade);
        return prefixoEquiplano + "-" + matricula.toString();
    }

    /**
     * The pattern accepts an optional leading minus, so "-5" counts as numeric and would come out
     * as "EQP-0012--5".
     */
    private static boolean isSomenteNumeros(Object matricula) {
        if (matricula == null) return false;
        return String.valueOf(matricula).matches("-?\\d+");
    }

    /**
     * Removes runs of non-digits. Unlike soNumero, a null input stays null.
     */
    public static String somenteNumeros(String valor) {
        if (valor == null) return valor;
        return valor.replaceAll("\\D+", "");
    }

    /**
     * The entity code is left-padded with '0' to four characters, so entity 7 gives "EQS-0007".
     */
    public static String montarTabelaRubrica(Integer codEntidade) {
        if (codEntidade == null) return null;
        return PREFIXO_TABELA_RUBRICA + "-" + TreatString.ajustaTamanhoAEsquerda(codEntidade.toString(), 4, '0');
    }

    public static String montarPrefixoEquiplano(Integer codEntidade) {
        if (codEntidade == null) return null;
        return PREFIXO_EQUIPLANO + "-" + TreatString.ajustaTamanhoAEsquerda(codEntidade.toString(), 4, '0');
    }

    /**
     * True exactly when a rescisão object was given; nothing in it is examined.
     */
    public static boolean possuiRescisaoNaCompetenciaDeProcessamento(SrhRescisaoModel rescisao) {
        if (rescisao != null) {
            return true;
        }
        return false;
    }

    /**
     * Merges items that share a rubric code by adding their values into the first item seen with
     * that code. For example, two items with code "10" worth 100 and 50 leave one item worth 150.
     * That first input object is changed in place. The result comes from a HashMap, so the
     * original order is not kept, and every value must be non-null.
     */
    public static List<ItensRemun> somarVerbasDuplicadas(List<ItensRemun> itensRemun) {
        Map<String, ItensRemun> mapItemRemuVerbaPorNr = new HashMap<>();
        for (ItensRemun reg : itensRemun) {
            String nrVerba = reg.getCodRubr();
            BigDecimal valorRubrica = reg.getVrRubr();

            if (mapItemRemuVerbaPorNr.containsKey(nrVerba)) {
                mapItemRemuVerbaPorNr.get(nrVerba).setVrRubr(valorRubrica.add(mapItemRemuVerbaPorNr.get(nrVerba).getVrRubr()));
            } else {
                mapItemRemuVerbaPorNr.put(nrVerba, reg);
            }
        }
        return new ArrayList<>(mapItemRemuVerbaPorNr.values());
    }

    /**
     * Maps the two flags to a vacation calculation type. Both false gives FERIAS_ADIANTADAS; only
     * diasGozoRemBasica true gives ADICIONAL_ADIANTADO; both true gives ADICIONAL_COM_MENSAL. A
     * missing flag, or calcComMensal true with diasGozoRemBasica false, gives null.
     */
    public static TpCalculoFeriasType recuperarTipoCalculoFerias(Boolean calcComMensal, Boolean diasGozoRemBasica) {
        if (calcComMensal == null || diasGozoRemBasica == null) {
            return null;
        }
        if (!calcComMensal && !diasGozoRemBasica) {
            return TpCalculoFeriasType.FERIAS_ADIANTADAS;
        }
        if (!calcComMensal && diasGozoRemBasica) {
            return TpCalculoFeriasType.ADICIONAL_ADIANTADO;
        }
        if (calcComMensal && diasGozoRemBasica) {
            return TpCalculoFeriasType.ADICIONAL_COM_MENSAL;
        }
        return null;
    }

    /**
     * Keeps the afastamentos whose tipo has a Tabela18 record. Unlike recuperarCodMotAfast, a
     * record with an empty code still passes. Each afastamento must have a tipo.
     */
    public static List<SrhAfastamentoModel> removerAfastamentosComTipoAfastamentoSemMotivoEsocialCadastrado(List<SrhAfastamentoModel> afastamentos) {
        List<SrhAfastamentoModel> afastamentosFiltrados = new ArrayList<>();
        for (SrhAfastamentoModel afastamento : afastamentos) {
            if (afastamento.getTipoAfastamento().getEsocialTabela18() == null)
                continue;
            afastamentosFiltrados.add(afastamento);
        }
        return afastamentosFiltrados;
    }

    /**
     * The person must have a category record whenever they are not efetivo.
     */
    public static boolean isEnviarLocalTrabalhoGeralTrabalhadorSemVinculoOuEfetivoComVinculo(SrhPessoaPublicaModel pessoaPublica) {
        // efetivo não envia o local de trabalho geral
        if (pessoaPublica.ehEfetivo()) {
            return false;
        }
        // demais: somente as categorias de trabalhador sem vínculo listadas abaixo
        return possuiValor(
            pessoaPublica.getCategoriaTrabalhadorTabela1().getCodigo(),
            Arrays.asList(
                "201",
                "202",
                "304",
                "305",
                "401",
                "410",
                "721",
                "722",
                "723",
                "731",
                "734",
                "738",
                "761",
                "771",
                "901",
                "902",
                "906"));
    }

    /**
     * Returns true when any item's nature of pay equals the given code. A null or empty list gives
     * false, and items with no nature are skipped.
     */
    public static boolean isVerbaContemNaturezaRubrica(EsocialNaturezaRubrica codigoNaturezaRubrica, List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf) {
        if (itensCalculoViewPorCpf == null || itensCalculoViewPorCpf.isEmpty()) {
            return false;
        }
        for (EsocialGeradorEnvios1210QueryView itemCalculo : itensCalculoViewPorCpf) {
            if (itemCalculo.getNaturezaRubrica() != null && itemCalculo.getNaturezaRubrica().equals(codigoNaturezaRubrica)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Like the method above but it skips VANTAGEM items, so items of any other type, including a
     * null type, are considered. The list must not be null.
     */
    public static boolean isVerbaDescontoContemNaturezaRubrica(EsocialNaturezaRubrica codigoNaturezaRubrica, List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf) {
        for (EsocialGeradorEnvios1210QueryView itemCalculo : itensCalculoViewPorCpf) {
            if(TpVerbaType.VANTAGEM.equals(itemCalculo.getTpVerba())) continue;
            if (itemCalculo.getNaturezaRubrica() != null && itemCalculo.getNaturezaRubrica().equals(codigoNaturezaRubrica)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same VANTAGEM skip, but it matches the IRRF incidence code instead of the nature of pay.
     */
    public static boolean isVerbaDescontoIncidenciaIrrf(EsocialIncidenciaIrrf codigoIncidenciaIrrf, List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf) {
        for (EsocialGeradorEnvios1210QueryView itemCalculo : itensCalculoViewPorCpf) {
            if(TpVerbaType.VANTAGEM.equals(itemCalculo.getTpVerba())) continue;
            if (itemCalculo.getCodigoIncidenciaIrrf() != null && itemCalculo.getCodigoIncidenciaIrrf().equals(codigoIncidenciaIrrf)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches the incidence code on items of every verba type.
     */
    public static boolean isIncidenciaIrrf(EsocialIncidenciaIrrf codigoIncidenciaIrrf, List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf) {
        for (EsocialGeradorEnvios1210QueryView itemCalculo : itensCalculoViewPorCpf) {
            if (itemCalculo.getCodigoIncidenciaIrrf() != null && itemCalculo.getCodigoIncidenciaIrrf().equals(codigoIncidenciaIrrf)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Limits the match to discount items whose formula text contains the marker for this alimony
     * sequence. The closing parenthesis in the marker keeps sequence 2 from matching
     * "Sequencia=21)". Items with no incidence are skipped before the formula is read.
     */
    public static boolean isVerbaDescontoIncidenciaIrrfPensaoAlimenticia(Integer sequencia, EsocialIncidenciaIrrf codigoIncidenciaIrrf, List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf) {
        for (EsocialGeradorEnvios1210QueryView itemCalculo : itensCalculoViewPorCpf) {
            if(TpVerbaType.VANTAGEM.equals(itemCalculo.getTpVerba())) continue;
            if (itemCalculo.getCodigoIncidenciaIrrf() == null) continue;
            if(!itemCalculo.getDsVerbaFormula().contains("FormulaPensaoAlimenticia(Sequencia="+sequencia+")")) continue;
            if (itemCalculo.getCodigoIncidenciaIrrf().equals(codigoIncidenciaIrrf)) return true;
        }
        return false;
    }

    /**
     * Checks the nature of pay on each RPA item's alternative verba. Every item must have an
     * alternative verba.
     */
    public static boolean isVerbaAlternativaContemNaturezaRubrica(EsocialNaturezaRubrica codigoNaturezaRubrica, List<SrhItemCalculoRpaModel> itensCalculoRpaPorCpf) {
        for (SrhItemCalculoRpaModel itemCalculo : itensCalculoRpaPorCpf)
            if (itemCalculo.getVerbaAlternativa().getNaturezaRubrica() != null && itemCalculo.getVerbaAlternativa().getNaturezaRubrica().equals(codigoNaturezaRubrica))
                return true;
        return false;
    }

    /**
     * Same scan over RPA items, matching the alternative verba's IRRF incidence.
     */
    public static boolean isVerbaAlternativaIncidenciaIrrf(EsocialIncidenciaIrrf codigoIncidenciaIrrf, List<SrhItemCalculoRpaModel> itensCalculoRpaPorCpf) {
        for (SrhItemCalculoRpaModel itemCalculo : itensCalculoRpaPorCpf)
            if (itemCalculo.getVerbaAlternativa().getCodigoIncidenciaIrrf() != null && itemCalculo.getVerbaAlternativa().getCodigoIncidenciaIrrf().equals(codigoIncidenciaIrrf))
                return true;
        return false;
    }

    /**
     * Scans the rendimento types in declaration order and returns the first whose export code
     * equals the incidence's export code, or NAO_ENUMERADO when none does. The incidence must not
     * be null.
     */
    public static EsocialTipoRendimentoIRType obterEsocialTipoRendimentoIRType(EsocialIncidenciaIrrf incidenciaIrrf) {
        for (EsocialTipoRendimentoIRType tipoRendimentoIR : EsocialTipoRendimentoIRType.values()) {
            if (incidenciaIrrf.getCodigoExportacao().equals(tipoRendimentoIR.getCodigoExportacao())) {
                return tipoRendimentoIR;
            }
        }
        return EsocialTipoRendimentoIRType.NAO_ENUMERADO;
    }

    /**
     * Only the three alimony deduction incidences are mapped, to MENSAL, FERIAS and ANUAL; every
     * other value gives NAO_ENUMERADO.
     */
    public static EsocialTipoRendimentoIRType obterEsocialTipoRendimentoIRTypePensaoAlimenticia(EsocialIncidenciaIrrf incidenciaIrrf) {
        if (EsocialIncidenciaIrrf.DEDUCOES_PENSAO_MENSAL.equals(incidenciaIrrf)) return EsocialTipoRendimentoIRType.MENSAL;
        else if (EsocialIncidenciaIrrf.DEDUCOES_PENSAO_FERIAS.equals(incidenciaIrrf)) return EsocialTipoRendimentoIRType.FERIAS;
        else if (EsocialIncidenciaIrrf.DEDUCOES_PENSAO_DECIMO.equals(incidenciaIrrf)) return EsocialTipoRendimentoIRType.ANUAL;
        return EsocialTipoRendimentoIRType.NAO_ENUMERADO;
    }

    /**
     * Returns the shared static set itself, not a copy.
     */
    public static Set<String> getListaCPFMaisDeUmTpFeriasNaCompetencia() {
        return listaCPFMaisDeUmTpFeriasNaCompetencia;
    }

    /**
     * Replaces the shared set for every later caller in the JVM.
     */
    public static void setListaCPFMaisDeUmTpFeriasNaCompetencia(Set<String> listaCPFMaisDeUmTpFeriasNaCompetencia) {
        EsocialUtils.listaCPFMaisDeUmTpFeriasNaCompetencia = listaCPFMaisDeUmTpFeriasNaCompetencia;
    }

    /**
     * Builds the rubric identifier for a verba. The grave-illness case is handled first and takes
     * precedence. Otherwise a person-type prefix is added only when the FGTS base count is zero
     * and the verba type is VANTAGEM, DESCONTO or ESOCIAL. For example, verba 150 for an EFETIVO
     * with zero FGTS verbas gives "EFE150". Any other case, or a person type not listed, gives
     * "150". The count must be non-null.
     */
    public static String tratarNumeroVerbaRedirecionamento(
            Integer nrVerba,
            Long quantidadeVerbasBaseCalculoFGTS,
            TipoPessoaPublicaType tipoPessoaPublica,
            TpVerbaType tpVerba,
            boolean ehAposentadoOuPensionistaComMolestiaGrave
    ) {
        if (ehAposentadoOuPensionistaComMolestiaGrave) {
            return tratarNumeroVerbaRedirecionamentoMolestiaGrave(nrVerba, tipoPessoaPublica, tpVerba);
        }
        if (quantidadeVerbasBaseCalculoFGTS.intValue() == 0 && (TpVerbaType.VANTAGEM.equals(tpVerba) || TpVerbaType.DESCONTO.equals(tpVerba) || TpVerbaType.ESOCIAL.equals(tpVerba))) {
            if(TipoPessoaPublicaType.AGENTE_POLITICO.equals(tipoPessoaPublica)){
                return "AGENT"+nrVerba;
            }else if(TipoPessoaPublicaType.COMISSIONADO.equals(tipoPessoaPublica)){
                return "COM"+nrVerba;
            }else if(TipoPessoaPublicaType.CONSELHEIRO.equals(tipoPessoaPublica)){
                return "CONS"+nrVerba;
            }else if(TipoPessoaPublicaType.EFETIVO.equals(tipoPessoaPublica)){
                return "EFE"+nrVerba;
            }else if(TipoPessoaPublicaType.ESTAGIARIO.equals(tipoPessoaPublica)){
                return "EST"+nrVerba;
            }else if(TipoPessoaPublicaType.APOSENTADO.equals(tipoPessoaPublica)){
                return "APO"+nrVerba;
            }else if(TipoPessoaPublicaType.PENSIONISTA.equals(tipoPessoaPublica)){
                return "PEN"+nrVerba;
            }else if(TipoPessoaPublicaType.EMPREGADO_PUBLICO.equals(tipoPessoaPublica)){
                return "EMP"+nrVerba;
            }else if(TipoPessoaPublicaType.JOVEM_APRENDIZ.equals(tipoPessoaPublica)){
                return "JOV"+nrVerba;
            }
        }
        return nrVerba + "";
    }

    /**
     * Recognises identifiers made by the redirection methods by their prefixes, including the "MG"
     * forms, which also begin with APO or PEN. A plain numeric identifier never matches. The
     * argument must be non-null.
     */
    public static boolean ehVerbaRedirecionamento(String nrVerba) {
        if (nrVerba.startsWith("AGENT") || nrVerba.startsWith("COM") || nrVerba.startsWith("CONS") || nrVerba.startsWith("EFE") || nrVerba.startsWith("EST")  || nrVerba.startsWith("APO") ||
                nrVerba.startsWith("PEN") ||nrVerba.startsWith("EMP") || nrVerba.startsWith("JOV")) {
            return true;
        }
        return false;
    }

    /**
     * Groups afastamentos by the matrícula of their person, keeping input order within each list.
     */
    public static Map<Integer, List<SrhAfastamentoModel>> agruparAfastamentosPorMatricula(List<SrhAfastamentoModel> afastamentos) {
        Map<Integer, List<SrhAfastamentoModel>> mapAfastamentosPorMatricula = new HashMap<>();

        for (SrhAfastamentoModel afastamento : afastamentos) {
            Integer matricula = afastamento.getPessoaPublica().getMatricula();
            if (!mapAfastamentosPorMatricula.containsKey(matricula)) {
                mapAfastamentosPorMatricula.put(matricula, new ArrayList<>());
            }
            mapAfastamentosPorMatricula.get(matricula).add(afastamento);
        }
        return mapAfastamentosPorMatricula;
    }

    /**
     * Groups e-Consignado movements by CPF, so different matrículas of one person share a list.
     */
    public static Map<String, List<SrhMovimentoEConsignadoModel>> agruparEConsignadoPorCpf(List<SrhMovimentoEConsignadoModel> listaMovimentoEConsignado) {
        Map<String, List<SrhMovimentoEConsignadoModel>> mapEConsignadoPorCpf = new HashMap<>();
        for (SrhMovimentoEConsignadoModel reg : listaMovimentoEConsignado) {
            String cpf = reg.getPessoaPublica().getPessoaFisica().getCpf();

            if (!mapEConsignadoPorCpf.containsKey(cpf)) {
                mapEConsignadoPorCpf.put(cpf, new ArrayList<>());
            }
            mapEConsignadoPorCpf.get(cpf).add(reg);
        }
        return mapEConsignadoPorCpf;
    }

    /**
     * Groups the same movements by pessoa pública id instead, so each matrícula gets its own list.
     */
    public static Map<Integer, List<SrhMovimentoEConsignadoModel>> agruparEConsignadoPorIdPessoaPublica(List<SrhMovimentoEConsignadoModel> listaMovimentoEConsignado) {
        Map<Integer, List<SrhMovimentoEConsignadoModel>> mapEConsignadoPorCpf = new HashMap<>();
        for (SrhMovimentoEConsignadoModel reg : listaMovimentoEConsignado) {
            Integer key = reg.getPessoaPublica().getIdPessoaPublica();

            if (!mapEConsignadoPorCpf.containsKey(key)) {
                mapEConsignadoPorCpf.put(key, new ArrayList<>());
            }
            mapEConsignadoPorCpf.get(key).add(reg);
        }
        return mapEConsignadoPorCpf;
    }

    /**
     * Checks the nature of pay on each RRA item's alternative verba.
     */
    public static boolean isVerbaAlternativaRraContemNaturezaRubrica(EsocialNaturezaRubrica codigoNaturezaRubrica, List<SrhItemCalculoRraModel> itensCalculoRraPorCpf) {
        for (SrhItemCalculoRraModel itemCalculo : itensCalculoRraPorCpf)
            if (itemCalculo.getVerbaAlternativa().getNaturezaRubrica() != null && itemCalculo.getVerbaAlternativa().getNaturezaRubrica().equals(codigoNaturezaRubrica))
                return true;
        return false;
    }

    /**
     * Same scan over RRA items, matching the alternative verba's IRRF incidence.
     */
    public static boolean isVerbaAlternativaRraIncidenciaIrrf(EsocialIncidenciaIrrf codigoIncidenciaIrrf, List<SrhItemCalculoRraModel> itensCalculoRraPorCpf) {
        for (SrhItemCalculoRraModel itemCalculo : itensCalculoRraPorCpf)
            if (itemCalculo.getVerbaAlternativa().getCodigoIncidenciaIrrf() != null && itemCalculo.getVerbaAlternativa().getCodigoIncidenciaIrrf().equals(codigoIncidenciaIrrf))
                return true;
        return false;
    }

    /**
     * Its body is identical to isVerbaAlternativaRraContemNaturezaRubrica: it reads the
     * alternative verba's nature of pay.
     */
    public static boolean isVerbaRRaContemNaturezaRubrica(EsocialNaturezaRubrica codigoNaturezaRubrica, List<SrhItemCalculoRraModel> itensCalculoRraPorCpf) {
        for (SrhItemCalculoRraModel itemCalculo : itensCalculoRraPorCpf)
            if (itemCalculo.getVerbaAlternativa().getNaturezaRubrica() != null && itemCalculo.getVerbaAlternativa().getNaturezaRubrica().equals(codigoNaturezaRubrica))
                return true;
        return false;
    }

    /**
     * The CPF is reached through calculation, RRA, pessoa pública and pessoa física, and each link
     * must be non-null.
     */
    public static Map<String, List<SrhItemCalculoRraModel>> agruparItensCalculoRraPorCpf(List<SrhItemCalculoRraModel> itensCalculoRra) {
        Map<String, List<SrhItemCalculoRraModel>> mapItensCalculoRraPorCpf = new HashMap<>();
        for (SrhItemCalculoRraModel reg : itensCalculoRra) {
            String cpf = reg.getCalculoRra().getRra().getPessoaPublica().getPessoaFisica().getCpf();

            if (!mapItensCalculoRraPorCpf.containsKey(cpf)) {
                mapItensCalculoRraPorCpf.put(cpf, new ArrayList<>());
            }
            mapItensCalculoRraPorCpf.get(cpf).add(reg);
        }
        return mapItensCalculoRraPorCpf;
    }

    /**
     * Groups RRA records by their person's CPF, keeping input order within each list.
     */
    public static Map<String, List<SrhRRAModel>> agruparRraPorCpf(List<SrhRRAModel> listRraNaCompetencia) {
        Map<String, List<SrhRRAModel>> mapItensCalculoRraPorCpf = new HashMap<>();
        for (SrhRRAModel rra : listRraNaCompetencia) {
            String cpf = rra.getPessoaPublica().getPessoaFisica().getCpf();

            if (!mapItensCalculoRraPorCpf.containsKey(cpf)) {
                mapItensCalculoRraPorCpf.put(cpf, new ArrayList<>());
            }
            mapItensCalculoRraPorCpf.get(cpf).add(rra);
        }
        return mapItensCalculoRraPorCpf;
    }

    /**
     * Formats the implantation competência as the year, a dash and a two-digit month, so month 3
     * is written "03". When the parameters or the competência are missing, it throws
     * ExceptionBusiness with a message pointing to the screen where the value is set.
     */
    public static String obterCompetenciaImplantacaoSrhFormatada(Conexao conexao, AuxSessionModel auxSession) {
        SrhParametroModel parametrosSistema = new SrhParameterSystemBO(new DaoBase(conexao, auxSession)).carregarParametros();

        if (parametrosSistema != null && parametrosSistema.getCompetenciaImplantacao() != null) {
            return parametrosSistema.getCompetenciaImplantacao().getNrAnoCompetencia() + "-" + TreatString.ajustaTamanhoAEsquerda(parametrosSistema.getCompetenciaImplantacao().getNrMesCompetencia().toString(), 2, '0');
        } else {
            throw new ExceptionBusiness("Competência implantação não preenchida. SRH > " +
                "Configurações > Parâmetros do Sistema > [aba Geral] Competência implantação ");
        }
    }

    /**
     * Groups the dependent-count rows by their own CPF field. Rows with the same CPF share a list.
     */
    public static Map<String, List<CPFQtdeDependenteIrrfEsocial>> agruparCPFQtdeDependenteIrrfEsocial(List<CPFQtdeDependenteIrrfEsocial> listCPFQtdeDependenteIrrf) {
        Map<String, List<CPFQtdeDependenteIrrfEsocial>> mapItensCalculoRraPorCpf = new HashMap<>();
        for (CPFQtdeDependenteIrrfEsocial item : listCPFQtdeDependenteIrrf) {
            String cpf = item.getCpf();

            if (!mapItensCalculoRraPorCpf.containsKey(cpf)) {
                mapItensCalculoRraPorCpf.put(cpf, new ArrayList<>());
            }
            mapItensCalculoRraPorCpf.get(cpf).add(item);
        }
        return mapItensCalculoRraPorCpf;
    }

    /**
     * Groups diárias by the CPF of their person, keeping input order within each list.
     */
    public static Map<String, List<SrhDiariaModel>> agruparDiariasPorCpf(List<SrhDiariaModel> listaDiarias) {

        Map<String, List<SrhDiariaModel>> mapDiariaCpf = new HashMap<>();
        for (SrhDiariaModel diaria : listaDiarias) {
            String cpf = diaria.getPessoaPublica().getPessoaFisica().getCpf();

            if (!mapDiariaCpf.containsKey(cpf)) {
                mapDiariaCpf.put(cpf, new ArrayList<>());
            }
            mapDiariaCpf.get(cpf).add(diaria);
        }

        return mapDiariaCpf;
    }

    /**
     * The grave-illness form adds a suffix, so verba 150 for an APOSENTADO gives "APO150MG", and
     * for a PENSIONISTA "PEN150MG". There is no FGTS check here, and other person types or verba
     * types give the plain number.
     */
    private static String tratarNumeroVerbaRedirecionamentoMolestiaGrave(Integer nrVerba, TipoPessoaPublicaType tipoPessoaPublica, TpVerbaType tpVerba) {

        boolean tipoVerbaValido = tpVerba.equals(TpVerbaType.VANTAGEM) || tpVerba.equals(TpVerbaType.DESCONTO) || tpVerba.equals(TpVerbaType.ESOCIAL);

        if (tipoVerbaValido) {
            if (tipoPessoaPublica.equals(TipoPessoaPublicaType.APOSENTADO)) {
                return "APO" + nrVerba + "MG";
            }

            if (tipoPessoaPublica.equals(TipoPessoaPublicaType.PENSIONISTA)) {
                return "PEN" + nrVerba + "MG";
            }
        }

        return nrVerba.toString();
    }

    /**
     * Collectors.toMap throws IllegalStateException if two entries share a pessoa pública id, so
     * the list must hold at most one entry per id.
     */
    public static Map<Integer, MolestiaGraveEsocialVO> agruparMolestiaGravePorIdPessoaPublica(List<MolestiaGraveEsocialVO> lista) {
        return lista.stream().collect(Collectors.toMap(MolestiaGraveEsocialVO::getIdPessoaPublica, vo -> vo));
    }
    /**
     * Each overload passes its query view to the shared reflective check, so all five view types
     * follow the same rule.
     */
    public static boolean ehAposentadoOuPensionistaComMolestiaGrave(EsocialGeradorEnvios1200QueryView item, Map<Integer, MolestiaGraveEsocialVO> map) {
        return verificarMolestia(item, map);
    }
    public static boolean ehAposentadoOuPensionistaComMolestiaGrave(EsocialGeradorEnvios1202QueryView item, Map<Integer, MolestiaGraveEsocialVO> map) {
        return verificarMolestia(item, map);
    }
    public static boolean ehAposentadoOuPensionistaComMolestiaGrave(EsocialGeradorEnvios1207QueryView item, Map<Integer, MolestiaGraveEsocialVO> map) {
        return verificarMolestia(item, map);
    }
    public static boolean ehAposentadoOuPensionistaComMolestiaGrave(EsocialGeradorEnvios2299QueryView item, Map<Integer, MolestiaGraveEsocialVO> map) {
        return verificarMolestia(item, map);
    }
    public static boolean ehAposentadoOuPensionistaComMolestiaGrave(EsocialGeradorEnvios2399QueryView item, Map<Integer, MolestiaGraveEsocialVO> map) {
        return verificarMolestia(item, map);
    }

    /**
     * Reads the person type, id, year and month from the view by reflection, using public getters
     * with those exact names. It returns true only for APOSENTADO or PENSIONISTA when the map has
     * an entry for the id and the competência built from year and month lies within that entry's
     * period. A missing getter, a failed cast or any other exception gives false, as does a null
     * item or a null or empty map.
     */
    private static boolean verificarMolestia(Object itemObj, Map<Integer, MolestiaGraveEsocialVO> map) {
       if (itemObj == null || map == null || map.isEmpty()) {
           return false;
       }

        try {
            Method getTipo = itemObj.getClass().getMethod("getTipoPessoaPublica");
            Method getId = itemObj.getClass().getMethod("getIdPessoaPublica");
            Method getAno = itemObj.getClass().getMethod("getNrAnoCompetencia");
            Method getMes = itemObj.getClass().getMethod("getNrMesCompetencia");

            TipoPessoaPublicaType tipo = (TipoPessoaPublicaType) getTipo.invoke(itemObj);
            // Enum constants are compared by identity; a null type gives false here.
            if (tipo != TipoPessoaPublicaType.APOSENTADO && tipo != TipoPessoaPublicaType.PENSIONISTA) {
                return false;
            }

            Integer idPessoa = (Integer) getId.invoke(itemObj);
            MolestiaGraveEsocialVO vo = map.get(idPessoa);
            if (vo == null) {
                return false;
            }

            Integer ano = (Integer) getAno.invoke(itemObj);
            Integer mes = (Integer) getMes.invoke(itemObj);
            Competencia comp = new Competencia(ano, mes);

            return vo.isDataEstaNoPeriodo(comp);

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Groups alternative-verba movements by matrícula, creating each list the first time its
     * matrícula appears.
     */
    public static Map<Integer, List<SrhMovimentoVerbaAlternativaModel>> agruparLancamentoVerbasInformativasPorMatricula(List<SrhMovimentoVerbaAlternativaModel> listaLancamentoVerbasAlternativas) {

        Map<Integer, List<SrhMovimentoVerbaAlternativaModel>> mapLancamentosVerbasAlternativasPorMatricula = new HashMap<>();

        for (SrhMovimentoVerbaAlternativaModel reg : listaLancamentoVerbasAlternativas) {
            Integer matricula = reg.getPessoaPublica().getMatricula();

            if (!mapLancamentosVerbasAlternativasPorMatricula.containsKey(matricula)) {
                mapLancamentosVerbasAlternativasPorMatricula.put(matricula, new ArrayList<>());
            }
            mapLancamentosVerbasAlternativasPorMatricula.get(matricula).add(reg);
        }
        return mapLancamentosVerbasAlternativasPorMatricula;
    }

}
