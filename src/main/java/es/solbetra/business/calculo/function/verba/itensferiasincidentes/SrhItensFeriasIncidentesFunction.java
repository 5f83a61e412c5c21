package es.solbetra.business.calculo.function.verba.itensferiasincidentes;

import es.solbetra.business.calculo.function.verba.codigosincidentescomvalor.SrhCodigosIncidentesComValorFunction;

public class SrhItensFeriasIncidentesFunction extends SrhCodigosIncidentesComValorFunction {
}
