package es.solbetra.business.calculo.function.previdencia;

import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.types.TpPrevidenciaType;

import java.util.List;
import es.solbetra.model.SrhPrevidenciaModel;

public class PrevidenciaFunctionUtil {
	public static boolean isPrevidenciaServidor(MatriculaCalc matricula, TpPrevidenciaType tipoPrevidencia) {
		// A matrícula contribui para o regime pedido (GERAL = RGPS, PROPRIA = RPPS).
		if (matricula == null || tipoPrevidencia == null) {
			return false;
		}
		// The matrícula must have a pessoa pública. A missing previdência on it means the answer
		// is false.
		SrhPrevidenciaModel previdencia = matricula.getPessoaPublica().getPrevidencia();
		return previdencia != null && tipoPrevidencia.equals(previdencia.getTpPrevidencia());
	}

	public static boolean isPrevidenciaServidor(List<MatriculaCalc> matriculas, TpPrevidenciaType tipoPrevidencia) {
		// Alguma das matrículas da combinação contribui para o regime pedido.
		if (matriculas == null) {
			return false;
		}
		// An empty list yields false. Null elements are rejected by the single-matrícula overload.
		for (MatriculaCalc matricula : matriculas) {
			if (isPrevidenciaServidor(matricula, tipoPrevidencia)) {
				return true;
			}
		}
		return false;
	}
}
