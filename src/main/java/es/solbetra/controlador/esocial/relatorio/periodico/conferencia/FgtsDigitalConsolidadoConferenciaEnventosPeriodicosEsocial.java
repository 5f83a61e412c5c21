/*
 * Adjusts, per CPF, the employer FGTS value on conference report lines so the monthly and vacation
 * lines together match their combined base times the rate. processar changes the
 * RelatorioConferenciaDTO objects it was given in place. The list must come through the
 * one-argument constructor, because the no-argument one leaves it null.
 */
package es.solbetra.controlador.esocial.relatorio.periodico.conferencia;

import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class FgtsDigitalConsolidadoConferenciaEnventosPeriodicosEsocial {

    private List<RelatorioConferenciaDTO> linhasRelatorioConferencia;

    public FgtsDigitalConsolidadoConferenciaEnventosPeriodicosEsocial(List<RelatorioConferenciaDTO> linhasRelatorioConferencia) {
        this.linhasRelatorioConferencia = linhasRelatorioConferencia;
    }
    
    
    public FgtsDigitalConsolidadoConferenciaEnventosPeriodicosEsocial() { }
    
    
    public void processar() {
 
        // Collectors.groupingBy rejects a null key, so every line needs a non-null CPF.
        Map<String, List<RelatorioConferenciaDTO>> agrupadoPorCpf = linhasRelatorioConferencia
            .stream()
            .collect(Collectors.groupingBy(RelatorioConferenciaDTO::getCpf));

        for (Map.Entry<String, List<RelatorioConferenciaDTO>> entry : agrupadoPorCpf.entrySet()) {
            List<RelatorioConferenciaDTO> lista = entry.getValue();

            BigDecimal somaBaseFgts = BigDecimal.ZERO;
            BigDecimal somaPatronalFgts = BigDecimal.ZERO;
            BigDecimal taxaFgts = BigDecimal.ZERO;
            RelatorioConferenciaDTO mensal = null;
            boolean encontrouMensalOuFerias = false;

            for (RelatorioConferenciaDTO dto : lista) {
                // Classification is a substring test on the upper-cased identifier. A line
                // matching neither name is left out of both sums and is never adjusted.
                String ideDmDev = dto.getIdeDmDev() != null ? dto.getIdeDmDev().toUpperCase() : "";
                boolean isMensal = ideDmDev.contains(TpCalculoType.MENSAL.getName());
                boolean isFerias = ideDmDev.contains(TpCalculoType.FERIAS.getName());

                if (isMensal || isFerias) {
                    encontrouMensalOuFerias = true;
                    if (dto.getValorBaseFgts() != null) {
                        somaBaseFgts = somaBaseFgts.add(dto.getValorBaseFgts());
                    }
                    if (dto.getValorPatronalFgts() != null) {
                        somaPatronalFgts = somaPatronalFgts.add(dto.getValorPatronalFgts());
                    }
                    if (isMensal) {
                        // If several monthly lines exist, the last one in list order supplies the
                        // rate and receives the adjustment. A missing rate counts as zero.
                        mensal = dto;
                        taxaFgts = dto.getTaxaFgts() != null ? dto.getTaxaFgts() : BigDecimal.ZERO;
                    }
                }
            }

            // Nothing changes for a person without a monthly line, even when vacation lines exist.
            if (encontrouMensalOuFerias && mensal != null) {
                // Example: bases 1000.00 and 500.00 at rate 0.08 give 120.00, truncated rather
                // than rounded. Patronal values 79.99 and 40.00 sum to 119.99, so the 0.01
                // difference is added to the monthly line, making it 80.00.
                BigDecimal valorConsolidado = somaBaseFgts.multiply(taxaFgts)
                    .setScale(2, RoundingMode.DOWN);
                BigDecimal diferenca = valorConsolidado.subtract(somaPatronalFgts);
 
                if (diferenca.compareTo(BigDecimal.ZERO) != 0) {
                    BigDecimal valorAtualMensal = (mensal.getValorPatronalFgts() != null) ? mensal.getValorPatronalFgts() : BigDecimal.ZERO;
                    mensal.setValorPatronalFgts(valorAtualMensal.add(diferenca));
                }
            }
        }
    }
    
}
