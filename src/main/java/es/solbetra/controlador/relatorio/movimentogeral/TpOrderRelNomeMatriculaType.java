package es.solbetra.controlador.relatorio.movimentogeral;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public enum TpOrderRelNomeMatriculaType {
	MATRICULA;

	public static List<OpcaoParaSelect> obterOpcoesParaSelectSemNaoEnumerado() {
		throw new UnsupportedOperationException("GAP");
	}
}
