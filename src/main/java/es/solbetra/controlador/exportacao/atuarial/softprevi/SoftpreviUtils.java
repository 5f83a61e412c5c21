package es.solbetra.controlador.exportacao.atuarial.softprevi;

public class SoftpreviUtils {
	
	/**
	 * "Sim" for true; "Não" for false or unset.
	 */
	public static String getSimOuNao(Boolean indicador) {
		// Boolean.TRUE.equals accepts null, so an unset flag reads as "Não" and never throws.
		return Boolean.TRUE.equals(indicador) ? "Sim" : "Não";
	}
}
