package es.solbetra.business.calculo.rescisao.ajusteaposcalculoexecutado;

import java.util.List;

public class AjustaTetoPrevidenciaEfetivoEfetivoRGPS {
	public void ajustarPrevidenciaRGPSParaNaoUltrapassarTeto(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
