package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public enum TipoPessoaPublicaType {
	EFETIVO,
	AGENTE_POLITICO,
	COMISSIONADO,
	JOVEM_APRENDIZ,
	EMPREGADO_PUBLICO,
	CONSELHEIRO,
	TEMPORARIO_REGIME_ESPECIAL,
	ESTAGIARIO,
	APOSENTADO,
	PENSIONISTA,
	LICENCIADO,
	NAO_ENUMERADO;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}

	public static List<OpcaoParaSelect> getOpcoesOrdenandoSemNaoEnumerado() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getName() {
		throw new UnsupportedOperationException("GAP");
	}
}
