package es.brucutu.utils.sort;

import es.solbetra.controlador.movimentoverbareembolso.MovimentoVerbaReembolsoModelView;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for outside code (es.brucutu.utils.sort).
 */
public class Ordenador {
	public static <T> List<T> ordenarDesc(Collection<T> collection, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public static List ordenarAsc(Object valor1, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}

	public static <T> List<T> ordenarAsc(Collection<T> collection, String texto1, String texto2) {
		throw new UnsupportedOperationException("GAP");
	}

	public static List<SrhPessoaPlanoSaudeVigenciaModel> ordenarDesc(List list, String texto1, String texto2) {
		throw new UnsupportedOperationException("GAP");
	}

	public static List<MovimentoVerbaReembolsoModelView> ordenarAsc(List list, String texto1, String texto2, String texto3) {
		throw new UnsupportedOperationException("GAP");
	}
}
