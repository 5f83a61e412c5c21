/*
 * Builds a semicolon-separated report that sets each payment of every S-1210 event of a month
 * beside the matching S-1200, S-1202, S-1207, S-2299 and S-2399 values, plus RGPS employer base,
 * FGTS base and employer FGTS. gerar must call carregarDados first, because it fills the instance
 * fields that validation, the loop and getTaxaFGTS read. Records are split by event type and verba
 * lists become maps once. Each S-1210 payment is then resolved into one RelatorioConferenciaDTO by
 * the per-event helper classes. The finished lines go through the FGTS Digital consolidation and
 * are written as a UTF-8 CSV Arquivo.
 */
package es.solbetra.controlador.esocial.relatorio.periodico.conferencia;

import static es.solbetra.controlador.esocial.relatorio.periodico.conferencia.EsocialRelatorioConferenciaPeriodicosBases.recuperarValorBasePatronalRgps;
import static es.solbetra.controlador.esocial.relatorio.periodico.conferencia.EsocialRelatorioConferenciaPeriodicosUtils.criarMapPessoaPublicaComRescisaoPorMatricula;
import static es.solbetra.controlador.esocial.relatorio.periodico.conferencia.EsocialRelatorioConferenciaPeriodicosUtils.criarMapVerbaAlternativaPorNrVerba;
import static es.solbetra.controlador.esocial.relatorio.periodico.conferencia.EsocialRelatorioConferenciaPeriodicosUtils.criarMapVerbaPorNrVerba;
import static es.solbetra.controlador.esocial.relatorio.periodico.conferencia.EsocialRelatorioConferenciaPeriodicosUtils.extrairTpVerba;
import static es.solbetra.controlador.esocial.relatorio.periodico.conferencia.EsocialRelatorioConferenciaPeriodicosUtils.possuiEvento;
import static es.solbetra.controlador.esocial.relatorio.periodico.conferencia.EsocialRelatorioConferenciaPeriodicosUtils.recuperarEventoDTO;
import static es.solbetra.controlador.esocial.relatorio.periodico.conferencia.EsocialRelatorioConferenciaPeriodicosUtils.recuperarRegistrosPeriodicos;

import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.esocial.periodicos.relatorio.EsocialRelatorioConferenciaPeriodicosBO;
import es.solbetra.controlador.esocial.integracao.utils.IdeDmDevUtils;
import es.solbetra.controlador.esocial.integracao.vos.s1210.InfoPgto;
import es.solbetra.controlador.esocial.integracao.vos.s1210.S1210EnvioDTO;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodicoModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EsocialRelatorioConferenciaPeriodicos {
    private AuxSessionModel auxSession;

    /**
     * Filled by carregarDados on each gerar call and null until then, so an instance only holds
     * the data of the last month requested.
     */
    private List<SrhEsocialPeriodicoModel> registrosPeriodicos;
    private List<EsocialRelatorioConferenciaPeriodicosQueryView> verbas;
    private List<EsocialRelatorioConferenciaPeriodicosQueryView> verbasAlternativas;
    private List<SrhPessoaPublicaModel> pessoasPublicasComRescisao;
    /**
     * Looked up by the registration number taken from each payment identifier; only JOVEM_APRENDIZ
     * changes the FGTS rate.
     */
    private Map<Integer, TipoPessoaPublicaType> mapMatriculaTipoPessoaPublica;

    public EsocialRelatorioConferenciaPeriodicos(AuxSessionModel auxSession) {
        this.auxSession = auxSession;
    }

    private void carregarDados(Integer mes, Integer ano) {
        // The connection is closed when this block ends, so every query must run here; later steps
        // work only on the loaded lists and maps.
        try (Conexao conexao = new Conexao(auxSession)) {
            EsocialRelatorioConferenciaPeriodicosBO bo = new EsocialRelatorioConferenciaPeriodicosBO(conexao);

            registrosPeriodicos = bo.buscarRegistrosPeriodicos(mes, ano, auxSession.getCodEntidade());
            verbas = bo.buscarVerbas(auxSession.getCodEntidade());
            verbasAlternativas = bo.buscarVerbasAlternativas(auxSession.getCodEntidade());
            pessoasPublicasComRescisao = bo.buscarPessoasPublicasComRescisao(mes, ano, auxSession.getCodEntidade());
            mapMatriculaTipoPessoaPublica = bo.buscarMatriculaTipoPessoaPublica(auxSession.getCodEntidade());
        }
    }

    public Arquivo gerar(Integer mes, Integer ano) {
        // Order matters: validarRelatorio and the filtering below read the fields this call fills.
        carregarDados(mes, ano);
        // Throws InconsistenciasException before any parsing when there are no records, no S-1210
        // record or no verbas.
        validarRelatorio(registrosPeriodicos, verbas);

        // Each event type gets its own list once, so the per-payment loop below only passes these
        // lists on instead of filtering again.
        List<SrhEsocialPeriodicoModel> eventos1210 = recuperarRegistrosPeriodicos(registrosPeriodicos,
                EsocialEventosPeriodicosType.S_1210);

        List<SrhEsocialPeriodicoModel> registrosPeriodicos1200 = recuperarRegistrosPeriodicos(registrosPeriodicos,
                EsocialEventosPeriodicosType.S_1200);

        List<SrhEsocialPeriodicoModel> registrosPeriodicos1202 = recuperarRegistrosPeriodicos(registrosPeriodicos,
                EsocialEventosPeriodicosType.S_1202);

        List<SrhEsocialPeriodicoModel> registrosPeriodicos1207 = recuperarRegistrosPeriodicos(registrosPeriodicos,
                EsocialEventosPeriodicosType.S_1207);

        List<SrhEsocialPeriodicoModel> registrosPeriodicos2299 = recuperarRegistrosPeriodicos(registrosPeriodicos,
                EsocialEventosPeriodicosType.S_2299);

        List<SrhEsocialPeriodicoModel> registrosPeriodicos2399 = recuperarRegistrosPeriodicos(registrosPeriodicos,
                EsocialEventosPeriodicosType.S_2399);

        // Mapeamento verba por nrverba para otimizar diversas consultas
        Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaPorNrVerba = criarMapVerbaPorNrVerba(verbas);

        Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaAlternativaPorNrVerba = criarMapVerbaAlternativaPorNrVerba(
                verbasAlternativas);

        Map<Integer, SrhPessoaPublicaModel> mapPessoaPublicaComRescisaoPorMatricula = criarMapPessoaPublicaComRescisaoPorMatricula(
                pessoasPublicasComRescisao);

        List<RelatorioConferenciaDTO> linhasRelatorioConferencia = new ArrayList<>();
        // One report line per InfoPgto: an S-1210 with three payments yields three lines from the
        // same event.
        for (SrhEsocialPeriodicoModel evt1210 : Ordenador.ordenarAsc(eventos1210, "cpf")) {
            List<InfoPgto> demonstrativos1210 = recuperarDemonstrativos1210(evt1210);

            for (InfoPgto demonstrativo1210 : demonstrativos1210) {
                String ideDmDev1210 = demonstrativo1210.getIdeDmDev();
                EsocialEventosPeriodicosType tpEvento = demonstrativo1210.getTpPgto();
                // The registration number inside the payment identifier selects the FGTS rate
                // below.
                Integer matricula = IdeDmDevUtils.extrairMatricula(ideDmDev1210);

                BigDecimal valor1210 = demonstrativo1210.getVrLiq();

                BigDecimal valor1200 = new EsocialRelatorioConferenciaPeriodicos1200().recuperarValorLiquido(evt1210.getCpf(),
                        ideDmDev1210, tpEvento, registrosPeriodicos1200, mapVerbaPorNrVerba,
                        mapVerbaAlternativaPorNrVerba);

                BigDecimal valor1202 = new EsocialRelatorioConferenciaPeriodicos1202().recuperarValorLiquido(evt1210.getCpf(),
                        ideDmDev1210, tpEvento, registrosPeriodicos1202, mapVerbaPorNrVerba,
                        mapVerbaAlternativaPorNrVerba);

                BigDecimal valor1207 = new EsocialRelatorioConferenciaPeriodicos1207().recuperarValorLiquido(evt1210.getCpf(),
                        ideDmDev1210, tpEvento, registrosPeriodicos1207, mapVerbaPorNrVerba,
                        mapVerbaAlternativaPorNrVerba);

                // Each helper gets the same CPF, payment identifier and payment type; the 2299
                // helper, for example, returns null unless the payment type is S-2299.
                BigDecimal valor2299 = new EsocialRelatorioConferenciaPeriodicos2299().recuperarValorLiquido(evt1210.getCpf(),
                        ideDmDev1210, tpEvento, registrosPeriodicos2299, mapVerbaPorNrVerba);

                BigDecimal valor2399 = new EsocialRelatorioConferenciaPeriodicos2399().recuperarValorLiquido(evt1210.getCpf(),
                        ideDmDev1210, tpEvento, registrosPeriodicos2399, mapVerbaPorNrVerba);

                BigDecimal valorBasePatronalRgps = recuperarValorBasePatronalRgps(evt1210.getCpf(), ideDmDev1210, tpEvento,
                        registrosPeriodicos1200, registrosPeriodicos2299, registrosPeriodicos2399, mapVerbaPorNrVerba,
                        mapVerbaAlternativaPorNrVerba, mapPessoaPublicaComRescisaoPorMatricula);

                // The calculation type is read from the payment identifier; rescission and
                // complementary rescission take the termination-event FGTS base below.
                TpCalculoType tpCalculo = extrairTpVerba(ideDmDev1210);
                boolean ehRescisaoOuComplementar = TpCalculoType.RESCISAO.equals(tpCalculo)
                        || TpCalculoType.RESCISAO_COMPLEMENTAR.equals(tpCalculo);

                BigDecimal valorBaseFgts = BigDecimal.ZERO;
                // Example: a rescission payment of type S-2299 takes its base from the S-2299
                // rubrics of that identifier, while a monthly payment falls to the else branch.
                if (ehRescisaoOuComplementar && EsocialEventosPeriodicosType.S_2299.equals(tpEvento)) {
                    valorBaseFgts = new EsocialRelatorioConferenciaPeriodicos2299().recuperarBseFgts(evt1210.getCpf(),
                            ideDmDev1210, tpEvento, registrosPeriodicos2299, mapVerbaPorNrVerba);

                } else if (ehRescisaoOuComplementar && EsocialEventosPeriodicosType.S_2399.equals(tpEvento)) {
                    valorBaseFgts = new EsocialRelatorioConferenciaPeriodicos2399().recuperarBseFgts(evt1210.getCpf(),
                            ideDmDev1210, tpEvento, registrosPeriodicos2399, mapVerbaPorNrVerba);
                } else {
                    // Every other case, including a rescission paid as S-1200, takes the base from
                    // the S-1200 records, queried as S_1200 whatever tpEvento is.
                    valorBaseFgts = EsocialRelatorioConferenciaPeriodicosBasesFgts.recuperarValorBaseFgts(evt1210.getCpf(),
                            ideDmDev1210, EsocialEventosPeriodicosType.S_1200, registrosPeriodicos1200, mapVerbaPorNrVerba,
                            mapVerbaAlternativaPorNrVerba);
                }

                BigDecimal valorPatronalFgts = BigDecimal.ZERO;
                BigDecimal taxaFgts = getTaxaFGTS(matricula);
                // No employer FGTS is computed for a zero or negative base, so that value stays
                // zero.
                if (TreatNull.getBigDecimal(valorBaseFgts).compareTo(BigDecimal.ZERO) > 0) {
                    // Truncated, not rounded, to cents: a product of 98.7648 (base 1234.56 at
                    // 0.08) becomes 98.76.
                    valorPatronalFgts = Matematica.multiplicar(valorBaseFgts, taxaFgts).setScale(2, RoundingMode.DOWN);
                }

                linhasRelatorioConferencia.add(new RelatorioConferenciaDTO(ideDmDev1210, evt1210, valor1210, valor1200,
                        valor1202, valor1207, valor2299, valor2399, valorBasePatronalRgps, valorBaseFgts,
                        valorPatronalFgts, taxaFgts));
            }
        }

        // Runs over the whole list of finished lines before writing, so it sees every payment of
        // the month at once.
        new FgtsDigitalConsolidadoConferenciaEnventosPeriodicosEsocial(linhasRelatorioConferencia).processar();

        return gerarArquivo(linhasRelatorioConferencia);
    }

    private Arquivo gerarArquivo(List<RelatorioConferenciaDTO> linhasRelatorioConferencia) {
        StringBuilder relatorioCsv = new StringBuilder();

        // The 14 header columns must match what RelatorioConferenciaDTO.escrever writes, since its
        // text is appended as is with no separator or line break added here.
        relatorioCsv.append(
                "status;CPF;Nome;Identificador Demonstrativo;Tipo;1210;1200;1202;1207;2299;2399;Base Patronal RGPS;BASE FGTS;Patronal FGTS");
        // CRLF line ending after the header.
        relatorioCsv.append("\r\n");

        // Sorted by cpf so all payments of one person are adjacent in the file.
        for (RelatorioConferenciaDTO linha : Ordenador.ordenarAsc(linhasRelatorioConferencia, "cpf")) {
            relatorioCsv.append(linha.escrever());
        }

        // The content is encoded as UTF-8, which keeps accented characters such as those in the
        // header intact.
        return new Arquivo("Relatório Conferencia Periódicos.csv",
                relatorioCsv.toString().getBytes(StandardCharsets.UTF_8));
    }

    private List<InfoPgto> recuperarDemonstrativos1210(SrhEsocialPeriodicoModel evt1210) {
        // The stored JSON of the S-1210 submission is parsed into its DTO; each InfoPgto under
        // ideBenef is one payment with its identifier, type and net value.
        S1210EnvioDTO dto = recuperarEventoDTO(evt1210.getDadosEnvio().getDadosEnvio(), S1210EnvioDTO.class);
        return dto.getEvtPgtos().getIdeBenef().getInfoPgto();
    }

    private void validarRelatorio(List<SrhEsocialPeriodicoModel> registrosPeriodicos,
            List<EsocialRelatorioConferenciaPeriodicosQueryView> verbas) {
        if (registrosPeriodicos.isEmpty()) {
            throw new InconsistenciasException("Não encontrados registros com os parametros informados");
        }

        // Without an S-1210 there is nothing to drive the report, since every line comes from an
        // S-1210 payment.
        if (!possuiEvento(registrosPeriodicos, EsocialEventosPeriodicosType.S_1210)) {
            throw new InconsistenciasException(
                    "O evento 1210 não foi encontrado. Não é possível fazer a consistência antes de gerar o evento s1210 da apuração mensal.");
        }

        if (verbas.isEmpty()) {
            throw new InconsistenciasException("Não encontradas verbas para gerar o relatório.");
        }
    }

    /**
     * Rate as a fraction: 0.02 for JOVEM_APRENDIZ, otherwise 0.08, also when the registration is
     * missing from the map.
     */
    private BigDecimal getTaxaFGTS(Integer matricula) {
        TipoPessoaPublicaType tp = mapMatriculaTipoPessoaPublica.get(matricula);

        if (tp == null) {
            return new BigDecimal("0.08");
        }
        if (tp.equals(TipoPessoaPublicaType.JOVEM_APRENDIZ)) {
            return new BigDecimal("0.02");
        }

        return new BigDecimal("0.08");
    }

}
