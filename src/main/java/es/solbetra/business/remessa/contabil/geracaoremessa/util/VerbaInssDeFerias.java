package es.solbetra.business.remessa.contabil.geracaoremessa.util;

public class VerbaInssDeFerias {
	public static Object TIPO_LANCAMENTO;
	public static Object TIPOS_VERBA;
}
