package es.solbetra.controlador.relatorio.tempocontribuicao;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public enum TpAgrupamentoContribuicaoPrevidenciariaType {
	MATRICULA;

	public static List<OpcaoParaSelect> opcoesParaSelect() {
		throw new UnsupportedOperationException("GAP");
	}
}
