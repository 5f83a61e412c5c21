package es.brucutu.business.report;

/**
 * Stand-in for outside code (es.brucutu.business.report): the format a report is delivered in to
 * an outside caller (the transparency portal), asked for by name ("pdf", "CSV") or by number
 * (1 PDF, 2 CSV, 3 HTML, 4 XML).
 */
public enum TpFormatoExternoType {
	PDF,
	CSV,
	HTML,
	XML;

	public Integer getValue() {
		return ordinal() + 1;
	}

	public String getExtensao() {
		return name().toLowerCase();
	}

	public static TpFormatoExternoType getType(Object valor) {
		if (valor == null) {
			return null;
		}
		if (valor instanceof TpFormatoExternoType) {
			return (TpFormatoExternoType) valor;
		}
		String texto = valor.toString().trim();
		for (TpFormatoExternoType tipo : values()) {
			if (tipo.name().equalsIgnoreCase(texto) || tipo.getValue().toString().equals(texto.replaceAll("\\.0+$", ""))) {
				return tipo;
			}
		}
		throw new IllegalArgumentException("Formato de relatório desconhecido: " + valor);
	}
}
