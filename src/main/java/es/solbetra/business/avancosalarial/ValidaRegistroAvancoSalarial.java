package es.solbetra.business.avancosalarial;

import es.solbetra.controlador.cadastro.avancosalarial.AvancoSalarialModelView;
import java.util.Date;

public class ValidaRegistroAvancoSalarial {
	public static boolean ehValido(AvancoSalarialModelView avancoSalarialModelView, Date date, boolean indicador) {
		throw new UnsupportedOperationException("GAP");
	}

	public static boolean ehValidoParaProcessar(AvancoSalarialModelView avancoSalarialModelView, Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public static boolean ehValidoParaProcessarTipoEfetivacao(AvancoSalarialModelView avancoSalarialModelView, Date date) {
		throw new UnsupportedOperationException("GAP");
	}
}
