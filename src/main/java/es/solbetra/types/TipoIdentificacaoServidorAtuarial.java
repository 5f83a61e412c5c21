package es.solbetra.types;

public class TipoIdentificacaoServidorAtuarial {
	public static Object NAO_ENUMERADO;
}
