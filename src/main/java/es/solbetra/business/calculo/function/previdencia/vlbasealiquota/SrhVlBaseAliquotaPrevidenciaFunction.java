package es.solbetra.business.calculo.function.previdencia.vlbasealiquota;

import es.solbetra.business.calculo.function.verba.codigosincidentescomvalor.SrhCodigosIncidentesComValorFunction;

public class SrhVlBaseAliquotaPrevidenciaFunction extends SrhCodigosIncidentesComValorFunction {
}
