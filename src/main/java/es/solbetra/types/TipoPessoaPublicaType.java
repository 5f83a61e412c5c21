/*
 * Public-person types, each with a display label. A helper builds alphabetised select options that
 * leave out the unlabelled NAO_ENUMERADO entry.
 */
package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Tipo da pessoa pública; gravado pelo ordinal (SRH_PESSOAPUBLICA.TIPOPESSOAPUBLICA), e as consultas
 * nativas da remessa bancária usam esse ordinal.
 */
public enum TipoPessoaPublicaType {
	EFETIVO("Efetivo"),
	AGENTE_POLITICO("Agente Político"),
	COMISSIONADO("Comissionado"),
	JOVEM_APRENDIZ("Jovem Aprendiz"),
	EMPREGADO_PUBLICO("Empregado Público"),
	CONSELHEIRO("Conselheiro Tutelar"),
	TEMPORARIO_REGIME_ESPECIAL("Temporário Regime Especial"),
	ESTAGIARIO("Estagiário"),
	APOSENTADO("Aposentado"),
	PENSIONISTA("Pensionista"),
	LICENCIADO("Licenciado"),
	/**
	 * NAO_ENUMERADO has an empty label and sits last. Inserting a constant above any existing one
	 * shifts the ordinals of all constants after it.
	 */
	NAO_ENUMERADO("");

	private final String description;

	private TipoPessoaPublicaType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Opções de todos os tipos menos NAO_ENUMERADO, em ordem alfabética da descrição.
	 */
	public static List<OpcaoParaSelect> getOpcoesOrdenandoSemNaoEnumerado() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TipoPessoaPublicaType tipo : values()) {
			if (tipo != NAO_ENUMERADO) {
				// The option key is the constant name, and the text is the label.
				opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.getDescription()));
			}
		}
		// A pt-BR Collator orders accented labels by letter rather than by raw character code.
		// With it, "Agente Político" comes first and "Temporário Regime Especial" last.
		final Collator collator = Collator.getInstance(new Locale("pt", "BR"));
		opcoes.sort(new Comparator<OpcaoParaSelect>() {
			@Override
			public int compare(OpcaoParaSelect o1, OpcaoParaSelect o2) {
				return collator.compare(o1.getTexto(), o2.getTexto());
			}
		});
		return opcoes;
	}

	/**
	 * Exposes name(), for example "AGENTE_POLITICO", through a getter-named method.
	 */
	public String getName() {
		return name();
	}
}
