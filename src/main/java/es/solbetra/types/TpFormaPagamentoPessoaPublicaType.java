package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public enum TpFormaPagamentoPessoaPublicaType {
	CHEQUE_PREFEITURA,
	CAIXA,
	ORDEM_DE_PAGAMENTO,
	CONTA_CORRENTE,
	CONTA_ELETRONICA,
	CONTA_POUPANCA,
	CONTA_SALARIO,
	NAO_ENUMERADO;

	public static List<OpcaoParaSelect> getOpcoesComEnumerado() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}

	public static TpFormaPagamentoPessoaPublicaType getType(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
