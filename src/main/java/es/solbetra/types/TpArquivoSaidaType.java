/*
 * Output file formats with labels, turned into select options whose key is the constant name.
 */
package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

public enum TpArquivoSaidaType {
	CSV("CSV"),
	PDF("PDF");

	private final String description;

	private TpArquivoSaidaType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Walks values() in declaration order, so CSV comes first here, while the other output-format
	 * enum lists PDF first; a new list is returned on each call.
	 */
	public static List<OpcaoParaSelect> getOpcoesParaSelect() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpArquivoSaidaType tipo : values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.getDescription()));
		}
		return opcoes;
	}
}
