package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Tipo de cálculo da folha. O valor (o ordinal) é o código do tipo nos arquivos exportados e
 * importados; SRH_CALCULO.TPCALCULO guarda o nome.
 */
public enum TpCalculoType {
	/**
	 * NAO_ENUMERADO holds ordinal 0, so getValue() of MENSAL is 1 and of FOLHA_COMPLEMENTAR is 14.
	 * Appending a constant keeps the old codes, while inserting one shifts every later code.
	 */
	NAO_ENUMERADO(""),
	MENSAL("Mensal"),
	ADIANTAMENTO("Adiantamento"),
	FERIAS("Férias"),
	DECIMO_1A_PARCELA("13º Salário - 1ª Parcela"),
	DECIMO_2A_PARCELA("13º Salário - 2ª Parcela"),
	DECIMO_2A_PARCELA_COMP("13º Salário - 2ª Parcela Complementar"),
	RESCISAO("Rescisão"),
	RESCISAO_COMPLEMENTAR("Rescisão Complementar"),
	TERMINO_APOSENTADORIA("Término de Aposentadoria"),
	TERMINO_PENSAO("Término de Pensão"),
	PROVISAO("Provisão"),
	DIARIAS("Diárias"),
	RRA("RRA - Rendimentos Recebidos Acumuladamente"),
	FOLHA_COMPLEMENTAR("Folha Complementar");

	private final String description;

	private TpCalculoType(String description) {
		this.description = description;
	}

	public boolean isRescisao() {
		return this == RESCISAO;
	}

	public boolean isRescisaoComplementar() {
		return this == RESCISAO_COMPLEMENTAR;
	}

	public String getDescription() {
		return description;
	}

	public String getName() {
		return name();
	}

	public Integer getValue() {
		return ordinal();
	}

	/**
	 * Pelo nome, sem diferenciar maiúsculas; null quando nenhum tipo tem esse nome.
	 */
	public static TpCalculoType getTypePorName(String nome) {
		if (nome == null) {
			return null;
		}
		for (TpCalculoType tipo : values()) {
			// Only the input is trimmed, so " rescisao " matches RESCISAO. A null name never
			// reaches this loop.
			if (tipo.name().equalsIgnoreCase(nome.trim())) {
				return tipo;
			}
		}
		return null;
	}

	/**
	 * Pelo código (número ou texto numérico) ou, não sendo número, pelo nome; um valor sem tipo
	 * correspondente dá NAO_ENUMERADO.
	 */
	public static TpCalculoType getType(Object valor) {
		if (valor == null) {
			return NAO_ENUMERADO;
		}
		String texto = valor.toString().trim();
		// Accepts plain digits or digits followed by zeros after a dot, so a Double such as 5.0
		// counts as code 5. Input like "5.5" or "-1" is not numeric here and goes to the name
		// lookup.
		if (texto.matches("\\d+(\\.0+)?")) {
			// For example, "5.0" becomes 5, which is DECIMO_2A_PARCELA. Digits beyond the int
			// range make parseInt throw NumberFormatException.
			int codigo = Integer.parseInt(texto.replaceAll("\\.0+$", ""));
			for (TpCalculoType tipo : values()) {
				if (tipo.ordinal() == codigo) {
					return tipo;
				}
			}
			return NAO_ENUMERADO;
		}
		TpCalculoType tipo = getTypePorName(texto);
		return tipo == null ? NAO_ENUMERADO : tipo;
	}

	public static List<OpcaoParaSelect> montarOpcoesTiposCalculo() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpCalculoType tipo : values()) {
			if (tipo != NAO_ENUMERADO) {
				opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.getDescription()));
			}
		}
		return opcoes;
	}
}
