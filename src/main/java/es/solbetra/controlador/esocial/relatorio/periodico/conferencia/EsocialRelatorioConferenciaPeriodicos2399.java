/*
 * Derives two per-person figures from S-2399 submissions: the net value of a demonstrative and its
 * FGTS base. Both public methods return null unless the event type is S_2399 and the record list
 * is present. They keep only the records whose CPF matches, parse each record's stored JSON into
 * S2399EnvioDTO through EsocialRelatorioConferenciaPeriodicosUtils, and select the dmDev entries
 * whose ideDmDev matches. The matched rubric details are then priced against the verba map:
 * vantagem adds its value, desconto subtracts it, and any other type is ignored.
 */
package es.solbetra.controlador.esocial.relatorio.periodico.conferencia;

import es.brucutu.utils.TrataNumero;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.DetVerbas;
import es.solbetra.controlador.esocial.integracao.vos.s2399.DmDev;
import es.solbetra.controlador.esocial.integracao.vos.s2399.S2399EnvioDTO;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodicoModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialIncidenciaFgts;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class EsocialRelatorioConferenciaPeriodicos2399 {

    /**
     * Recupera o valor liquido dos envios do evento S2399
     * 
     * @param cpf
     * @param ideDmDev
     * @param tpEvento
     * @param listaDemonstrativos2399
     * @param mapVerbaPorNrVerba
     * @return
     */
    public BigDecimal recuperarValorLiquido(String cpf, String ideDmDev, EsocialEventosPeriodicosType tpEvento,
                                            List<SrhEsocialPeriodicoModel> listaDemonstrativos2399,
                                            Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaPorNrVerba) {
        // Any other event type, or a null list, yields null rather than zero.
        if(EsocialEventosPeriodicosType.S_2399.equals(tpEvento) && listaDemonstrativos2399 != null) {
            BigDecimal valorLiquido = null;
            List<SrhEsocialPeriodicoModel> listaFiltrada = EsocialRelatorioConferenciaPeriodicosUtils.filtrarRegistrosPeriodicos(listaDemonstrativos2399, cpf);
            for(SrhEsocialPeriodicoModel demonstrativo : listaFiltrada) {
                String json = demonstrativo.getDadosEnvio().getDadosEnvio();
                S2399EnvioDTO dto = EsocialRelatorioConferenciaPeriodicosUtils.recuperarEventoDTO(json, S2399EnvioDTO.class);
                // Only the first dmDev of each submission is compared, and ideDmDev must be
                // non-null because contentEquals is called on it. When several records match, each
                // later one overwrites the earlier result instead of adding to it, so the last
                // match in list order wins. If nothing matches, the result stays null.
                if(ideDmDev.contentEquals(dto.getEvtTSVTermino().getInfoTSVTermino().getVerbasResc().getDmDev().get(0).getIdeDmDev())) {
                    // Only the first ideEstabLot's rubrics are priced; rubrics under any other
                    // establishment of the same dmDev are not read.
                    List<DetVerbas> listaDetVerbas = dto.getEvtTSVTermino().getInfoTSVTermino().getVerbasResc()
                            .getDmDev().get(0).getIdeEstabLot().get(0).getDetVerbas();
                    valorLiquido = valorLiquido2399(listaDetVerbas, mapVerbaPorNrVerba);
                }
            }

            return valorLiquido;
        }

        return null;
    }

    /**
     * Recupera o valor da base do FGTS dos envios do evento S2399
     * 
     * @param cpf
     * @param ideDmDev
     * @param tpEvento
     * @param listaDemonstrativos2399
     * @param mapVerbaPorNrVerba
     * @return
     */
    public BigDecimal recuperarBseFgts(String cpf, String ideDmDev, EsocialEventosPeriodicosType tpEvento,
                                       List<SrhEsocialPeriodicoModel> listaDemonstrativos2399,
                                       Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaPorNrVerba) {
        if(EsocialEventosPeriodicosType.S_2399.equals(tpEvento) && listaDemonstrativos2399 != null) {
            // Unlike recuperarValorLiquido, this starts from zero, checks every dmDev of every
            // matching submission and sums them all. No match returns zero, and two matching dmDev
            // entries of 300.00 each return 600.00.
            BigDecimal valor = BigDecimal.ZERO;
            List<SrhEsocialPeriodicoModel> listaFiltrada = EsocialRelatorioConferenciaPeriodicosUtils.filtrarRegistrosPeriodicos(listaDemonstrativos2399, cpf);
            for(SrhEsocialPeriodicoModel demonstrativo : listaFiltrada) {
                String json = demonstrativo.getDadosEnvio().getDadosEnvio();
                S2399EnvioDTO dto = EsocialRelatorioConferenciaPeriodicosUtils.recuperarEventoDTO(json, S2399EnvioDTO.class);
                for(DmDev dmDev : dto.getEvtTSVTermino().getInfoTSVTermino().getVerbasResc().getDmDev()) {
                    if(ideDmDev.equals(dmDev.getIdeDmDev())) {
                        List<DetVerbas> listaDetVerbas = dmDev.getIdeEstabLot().get(0).getDetVerbas();
                        valor = valor.add(calcularBaseFgts(listaDetVerbas, mapVerbaPorNrVerba));
                    }
                }
            }
            return valor;
        }

        return null;
    }

    
    /**
     * Sums the FGTS base over the rubric list. A rubric counts only if its code maps to a verba
     * and the incidence chosen for it is BASE or BASE_DECIMO. For example, EFE100 as vantagem
     * 1000.00 and EFE200 as desconto 100.00, both with efetivo incidence BASE, give 900.00. An
     * unmapped rubric, or one with any other incidence, adds nothing.
     */
    public static BigDecimal calcularBaseFgts(List<DetVerbas> listaDetVerbas,
                                              Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaPorNrVerba) {
    	
        BigDecimal valor = BigDecimal.ZERO;
        for(DetVerbas item : listaDetVerbas) {
            String codRubr = item.getCodRubr();
            EsocialRelatorioConferenciaPeriodicosQueryView verba = mapVerbaPorNrVerba.get(TrataNumero.soNumero(codRubr));
            if(verba == null) {
                continue;
            }
            // The full code, prefix included, is passed here so the prefix selects which
            // category's incidence column of the verba applies, while the map lookup above uses
            // only the reduced code.
            EsocialIncidenciaFgts incidencia = EsocialRelatorioConferenciaPeriodicosUtils.incidenciaFgtsConsiderandoRedirecionamento(codRubr, verba);
            if(!EsocialRelatorioConferenciaPeriodicosUtils.baseIncidenciaFgtsOuDecimo(incidencia)) {
                continue;
            }
            if(EsocialRelatorioConferenciaPeriodicosUtils.TP_VERBA_VANTAGEM.equals(verba.getTpVerba())) {
                valor = valor.add(item.getVrRubr());
            }
            if(EsocialRelatorioConferenciaPeriodicosUtils.TP_VERBA_DESCONTO.equals(verba.getTpVerba())) {
                valor = valor.subtract(item.getVrRubr());
            }
        }
        
        return valor;
    }


    /**
     * Uses the same vantagem/desconto pricing as calcularBaseFgts but without the FGTS incidence
     * filter, so every mapped rubric counts. Types other than the two constants fall through both
     * checks and add nothing.
     */
    private BigDecimal valorLiquido2399(List<DetVerbas> itensRemun,
                                         Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaPorNrVerba) {
        BigDecimal valorLiquido = BigDecimal.ZERO;

        for(DetVerbas item : itensRemun) {
            // The map is keyed by the bare verba number, so the code is reduced to digits before
            // lookup; unmapped codes add nothing.
            EsocialRelatorioConferenciaPeriodicosQueryView verba = mapVerbaPorNrVerba.get(TrataNumero.soNumero(item.getCodRubr()));
            if(verba == null) {
                continue;
            }
            String tpVerba = verba.getTpVerba();
            if(EsocialRelatorioConferenciaPeriodicosUtils.TP_VERBA_VANTAGEM.equals(tpVerba)) {
                valorLiquido = valorLiquido.add(item.getVrRubr());
            }
            if(EsocialRelatorioConferenciaPeriodicosUtils.TP_VERBA_DESCONTO.equals(tpVerba)) {
                valorLiquido = valorLiquido.subtract(item.getVrRubr());
            }
         
        }

        return valorLiquido;
    }
}
