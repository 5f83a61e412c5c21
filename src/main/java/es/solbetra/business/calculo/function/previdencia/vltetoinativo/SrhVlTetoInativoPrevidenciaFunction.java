package es.solbetra.business.calculo.function.previdencia.vltetoinativo;

import es.solbetra.business.calculo.function.verba.codigosincidentescomvalor.SrhCodigosIncidentesComValorFunction;

public class SrhVlTetoInativoPrevidenciaFunction extends SrhCodigosIncidentesComValorFunction {
}
