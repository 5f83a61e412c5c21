package es.solbetra.business.remessa.contabil.geracaoremessa.util;

public class FeriasComGozoEmCompetenciaPosterior {
	public static Object OPCAO_PAGAMENTO;
}
