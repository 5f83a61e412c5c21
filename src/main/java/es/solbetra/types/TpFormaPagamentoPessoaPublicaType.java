package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Forma de pagamento da pessoa pública; gravada pelo ordinal, que é também o código do tipo de
 * conta no arquivo de atualização dos dados de pagamento.
 */
public enum TpFormaPagamentoPessoaPublicaType {
	NAO_ENUMERADO("Não informado"),
	CONTA_CORRENTE("Conta corrente"),
	CONTA_POUPANCA("Conta poupança"),
	CONTA_SALARIO("Conta salário"),
	CONTA_ELETRONICA("Conta eletrônica"),
	CHEQUE_PREFEITURA("Cheque prefeitura"),
	CAIXA("Caixa"),
	ORDEM_DE_PAGAMENTO("Ordem de pagamento");

	private final String description;

	private TpFormaPagamentoPessoaPublicaType(String description) {
		this.description = description;
	}

	/**
	 * Unlike other selects, this keeps NAO_ENUMERADO, shown as "Não informado", as the first
	 * option.
	 */
	public static List<OpcaoParaSelect> getOpcoesComEnumerado() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpFormaPagamentoPessoaPublicaType tipo : values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.getDescription()));
		}
		return opcoes;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Pelo código (ordinal); um código desconhecido ou nulo dá NAO_ENUMERADO.
	 */
	public static TpFormaPagamentoPessoaPublicaType getType(Integer valor) {
		for (TpFormaPagamentoPessoaPublicaType tipo : values()) {
			// Boxing the ordinal means a null valor just fails equals instead of throwing on
			// unboxing.
			if (Integer.valueOf(tipo.ordinal()).equals(valor)) {
				return tipo;
			}
		}
		return NAO_ENUMERADO;
	}
}
