package es.solbetra.business.calculo.function.previdencia;

import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.types.TpPrevidenciaType;

import java.util.List;

public class PrevidenciaFunctionUtil {
	public static boolean isPrevidenciaServidor(MatriculaCalc matricula, TpPrevidenciaType tipoPrevidencia) {
		throw new UnsupportedOperationException("GAP");
	}

	public static boolean isPrevidenciaServidor(List<MatriculaCalc> matriculas, TpPrevidenciaType tipoPrevidencia) {
		throw new UnsupportedOperationException("GAP");
	}
}
