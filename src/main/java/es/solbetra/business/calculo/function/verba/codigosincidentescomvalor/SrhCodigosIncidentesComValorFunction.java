package es.solbetra.business.calculo.function.verba.codigosincidentescomvalor;

import es.solbetra.business.calculo.function.verba.vlcodigo.SrhVlCodigoVDFunction;

public class SrhCodigosIncidentesComValorFunction extends SrhVlCodigoVDFunction {
}
