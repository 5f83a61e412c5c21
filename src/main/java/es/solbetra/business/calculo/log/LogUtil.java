package es.solbetra.business.calculo.log;

import es.brucutu.business.ExceptionBusiness;
import es.solbetra.types.TpCalculoType;

public class LogUtil {
	public static String montarMsgErroCalculo(TpCalculoType tpCalculoType, ExceptionBusiness exceptionBusiness) {
		throw new UnsupportedOperationException("GAP");
	}
}
