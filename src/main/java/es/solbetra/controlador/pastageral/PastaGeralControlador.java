package es.solbetra.controlador.pastageral;

import es.brucutu.types.TpModuloWebType;
import es.dao.Conexao;

public class PastaGeralControlador {
	public static boolean pastaGeralCriada(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public static String recuperarDiretorioPastaGeralPorModulo(Integer numero, TpModuloWebType tpModuloWebType, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}
}
