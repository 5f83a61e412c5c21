/*
 * Reads the S-2299 termination events kept for one CPF from their stored JSON and totals, for one
 * payment identifier, either the FGTS base or the net value of the rubrics. Both instance methods
 * return null unless the payment type is S-2299 and a list is given. Both look rubrics up by the
 * digits of codRubr in the verba map and skip rubrics not in it. calcularBaseFgts is static and
 * filters by FGTS incidence, while somarValor counts every VANTAGEM and DESCONTO.
 */
package es.solbetra.controlador.esocial.relatorio.periodico.conferencia;

import static es.solbetra.controlador.esocial.relatorio.periodico.conferencia.EsocialRelatorioConferenciaPeriodicosUtils.baseIncidenciaFgtsOuDecimo;
import static es.solbetra.controlador.esocial.relatorio.periodico.conferencia.EsocialRelatorioConferenciaPeriodicosUtils.filtrarRegistrosPeriodicos;
import static es.solbetra.controlador.esocial.relatorio.periodico.conferencia.EsocialRelatorioConferenciaPeriodicosUtils.incidenciaFgtsConsiderandoRedirecionamento;
import static es.solbetra.controlador.esocial.relatorio.periodico.conferencia.EsocialRelatorioConferenciaPeriodicosUtils.recuperarEventoDTO;
import static es.solbetra.controlador.esocial.relatorio.periodico.conferencia.EsocialRelatorioConferenciaPeriodicosUtils.somenteNumeros;

import es.brucutu.utils.TrataNumero;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.DetVerbas;
import es.solbetra.controlador.esocial.integracao.vos.s2299.DmDev;
import es.solbetra.controlador.esocial.integracao.vos.s2299.IdeEstabLot;
import es.solbetra.controlador.esocial.integracao.vos.s2299.S2299EnvioDTO;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodicoModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialIncidenciaFgts;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class EsocialRelatorioConferenciaPeriodicos2299 {

    public BigDecimal recuperarBseFgts(String cpf, String ideDmDev1210, EsocialEventosPeriodicosType tpEvento,
            List<SrhEsocialPeriodicoModel> listaDemonstrativos2299,
            Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaPorNrVerba) {

        if (!EsocialEventosPeriodicosType.S_2299.equals(tpEvento) || listaDemonstrativos2299 == null) {
            return null;
        }

        // Starts at zero, so a CPF with no matching identifier yields 0 rather than null.
        BigDecimal valor = BigDecimal.ZERO;

        List<SrhEsocialPeriodicoModel> listaFiltrada = filtrarRegistrosPeriodicos(listaDemonstrativos2299, cpf);
        for (SrhEsocialPeriodicoModel demonstrativo : listaFiltrada) {
            String json = demonstrativo.getDadosEnvio().getDadosEnvio();
            S2299EnvioDTO dto2299 = recuperarEventoDTO(json, S2299EnvioDTO.class);

            // Every DmDev of every record is checked, and all matches are added together.
            for (DmDev dmDev : dto2299.getEvtDeslig().getInfoDeslig().getVerbasResc().getDmDev()) {
                if (ideDmDev1210.equals(dmDev.getIdeDmDev())) {
                    // Only the first ideEstabLot block of the DmDev is read; rubrics in further
                    // blocks are not counted.
                    List<DetVerbas> listaDetVerbas = ((IdeEstabLot) dmDev.getInfoPerApur().getIdeEstabLot().get(0))
                            .getDetVerbas();

                    valor = valor.add(calcularBaseFgts(listaDetVerbas, mapVerbaPorNrVerba));
                }
            }
        }

        return valor;
    }

    /**
     * Adds VANTAGEM and subtracts DESCONTO rubrics whose FGTS incidence, after redirection, counts
     * as FGTS or 13th base; other types add nothing. Example: vantagem 3000.00 and desconto
     * 200.00, both with that incidence, give 2800.00.
     */
    public static BigDecimal calcularBaseFgts(List<DetVerbas> listaDetVerbas,
            Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaPorNrVerba) {

        BigDecimal valor = BigDecimal.ZERO;
        for (DetVerbas item : listaDetVerbas) {
            String codRubr = item.getCodRubr();
            // The key is codRubr reduced to its digits.
            EsocialRelatorioConferenciaPeriodicosQueryView verba = mapVerbaPorNrVerba.get(TrataNumero.soNumero(codRubr));
            if (verba == null) {
                continue;
            }

            EsocialIncidenciaFgts incidencia = incidenciaFgtsConsiderandoRedirecionamento(codRubr, verba);

            if (baseIncidenciaFgtsOuDecimo(incidencia)) {
                if ("VANTAGEM".equals(verba.getTpVerba())) {
                    valor = valor.add(item.getVrRubr());
                }
                if ("DESCONTO".equals(verba.getTpVerba())) {
                    valor = valor.subtract(item.getVrRubr());
                }
            }
        }

        return valor;
    }

    public BigDecimal recuperarValorLiquido(String cpf, String ideDmDev1210, EsocialEventosPeriodicosType tpEvento,
            List<SrhEsocialPeriodicoModel> listaDemonstrativos2299,
            Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaPorNrVerba) {

        if (!EsocialEventosPeriodicosType.S_2299.equals(tpEvento) || listaDemonstrativos2299 == null) {
            return null;
        }

        // Stays null when no record's first DmDev matches, unlike recuperarBseFgts, which returns
        // zero.
        BigDecimal valorLiquido = null;

        List<SrhEsocialPeriodicoModel> listaFiltrada = filtrarRegistrosPeriodicos(listaDemonstrativos2299, cpf);
        for (SrhEsocialPeriodicoModel demonstrativo : listaFiltrada) {
            String json = demonstrativo.getDadosEnvio().getDadosEnvio();
            S2299EnvioDTO dto2299 = recuperarEventoDTO(json, S2299EnvioDTO.class);

            // Only the first DmDev of each record is compared, and a matching record replaces the
            // value rather than adding to it, so the last match wins.
            if (ideDmDev1210.equals(
                    ((DmDev) dto2299.getEvtDeslig().getInfoDeslig().getVerbasResc().getDmDev().get(0)).getIdeDmDev())) {
                List<DetVerbas> listaDetVerbas = ((IdeEstabLot) ((DmDev) dto2299.getEvtDeslig().getInfoDeslig()
                        .getVerbasResc().getDmDev().get(0)).getInfoPerApur().getIdeEstabLot().get(0)).getDetVerbas();

                valorLiquido = somarValor(listaDetVerbas, mapVerbaPorNrVerba);
            }
        }

        return valorLiquido;
    }

    /**
     * Net value is vantagens minus descontos with no incidence filter: 5000.00 vantagem and 550.00
     * desconto give 4450.00, and rubrics of any other type are ignored.
     */
    private BigDecimal somarValor(List<DetVerbas> itensRemun,
            Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaPorNrVerba) {
        BigDecimal valor = BigDecimal.ZERO;

        for (DetVerbas item : itensRemun) {
            // Verbas sem cadastro no mapa são ignoradas
            if (mapVerbaPorNrVerba.get(somenteNumeros(item.getCodRubr())) == null) {
                continue;
            }

            String tpVerba = mapVerbaPorNrVerba.get(somenteNumeros(item.getCodRubr())).getTpVerba();

            if ("VANTAGEM".equals(tpVerba)) {
                valor = valor.add(item.getVrRubr());
            }
            if ("DESCONTO".equals(tpVerba)) {
                valor = valor.subtract(item.getVrRubr());
            }
        }

        return valor;
    }

}
