package es.solbetra.business.calculo.function;

import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;

public class ParametroObrigatorioValidator {
	public ParametroObrigatorioValidator(String texto, Parametros parametros, TpParamFuncaoCalculoType tpParamFuncaoCalculoType1, TpParamFuncaoCalculoType tpParamFuncaoCalculoType2) {
		throw new UnsupportedOperationException("GAP");
	}

	public void validar() {
		throw new UnsupportedOperationException("GAP");
	}

	public ParametroObrigatorioValidator(Object valor, Parametros parametros, TpParamFuncaoCalculoType[] tpParamFuncaoCalculoTypes) {
		throw new UnsupportedOperationException("GAP");
	}
}
