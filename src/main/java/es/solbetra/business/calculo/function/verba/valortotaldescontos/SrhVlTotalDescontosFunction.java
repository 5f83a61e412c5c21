package es.solbetra.business.calculo.function.verba.valortotaldescontos;

import es.solbetra.business.calculo.function.verba.codigosincidentescomvalor.SrhCodigosIncidentesComValorFunction;

public class SrhVlTotalDescontosFunction extends SrhCodigosIncidentesComValorFunction {
}
