package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public enum TpCalculoType {
	TERMINO_APOSENTADORIA,
	TERMINO_PENSAO,
	ADIANTAMENTO,
	FERIAS,
	MENSAL,
	DECIMO_1A_PARCELA,
	DECIMO_2A_PARCELA,
	RESCISAO,
	RESCISAO_COMPLEMENTAR,
	DECIMO_2A_PARCELA_COMP,
	PROVISAO,
	NAO_ENUMERADO,
	DIARIAS,
	RRA,
	FOLHA_COMPLEMENTAR;

	public boolean isRescisao() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}

	public static TpCalculoType getTypePorName(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isRescisaoComplementar() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getName() {
		throw new UnsupportedOperationException("GAP");
	}

	public static List<OpcaoParaSelect> montarOpcoesTiposCalculo() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getValue() {
		throw new UnsupportedOperationException("GAP");
	}

	public static TpCalculoType getType(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
