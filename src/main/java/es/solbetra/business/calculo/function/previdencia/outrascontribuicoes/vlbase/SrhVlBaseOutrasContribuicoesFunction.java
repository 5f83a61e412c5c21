package es.solbetra.business.calculo.function.previdencia.outrascontribuicoes.vlbase;

import es.solbetra.business.calculo.function.verba.vlcodigo.SrhVlCodigoVDFunction;

public class SrhVlBaseOutrasContribuicoesFunction extends SrhVlCodigoVDFunction {
}
