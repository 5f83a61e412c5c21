package es.solbetra.controlador.esocial.integracao.utils;

import es.solbetra.types.TpCalculoType;
import java.util.Date;

public class IdeDmDevUtils {
	public static String gerarIdeDmDevDiaria(Integer numero1, String texto, Integer numero2, Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public static String abreviarTpCalculo(TpCalculoType tpCalculoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Integer extrairMatricula(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public static String gerarIdeDmDev(Object valor, String texto, TpCalculoType tpCalculoType, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public static String gerarIdeDmDevAposentadoPensionista(Object valor, TpCalculoType tpCalculoType, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public static String gerarIdeDmDevRRA(Object valor, String texto, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
