package es.solbetra.controlador.exportacao.atuarial.sisprev;

import es.brucutu.utils.TreatDate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One line of a Sisprev CSV file: fields separated by ";", dates as dd/MM/yyyy, values with two
 * decimals and a comma, text cut to the field's size, numeric text reduced to its digits.
 */
public class ExportacaoAtuarialSisprevRegistro {
	
	public static final String SEPARADOR = ";";
	
	private List<String> campos = new ArrayList<String>();
	
	public void adicionarCampo(Object valor) {
		if (valor == null) {
			adicionarCampoVazio();
		} else if (valor instanceof Date) {
			campos.add(TreatDate.formatar((Date) valor, "dd/MM/yyyy"));
		} else if (valor instanceof BigDecimal) {
			// Rounds half up to two places, then writes plain text with a comma: 1234.565 becomes
			// "1234,57". toPlainString keeps scientific notation such as 1E+3 out of the file.
			campos.add(((BigDecimal) valor).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString().replace('.', ','));
		} else {
			campos.add(limpar(valor.toString()));
		}
	}

	public void adicionarCampoNumerico(String texto) {
		if (texto == null) {
			adicionarCampoVazio();
			return;
		}
		// Keeps only digits: "123.456.789-09" becomes "12345678909". A text with no digits gives
		// an empty field.
		campos.add(texto.replaceAll("\\D", ""));
	}

	public void adicionarCampo(String texto, int tamanhoMaximo) {
		if (texto == null) {
			adicionarCampoVazio();
			return;
		}
		String limpo = limpar(texto);
		// The limit applies to the cleaned and trimmed text.
		campos.add(limpo.length() > tamanhoMaximo ? limpo.substring(0, tamanhoMaximo) : limpo);
	}

	public void adicionarCampoVazio() {
		campos.add("");
	}
	
	public String montarLinha() {
		// Fields are written in the order they were added. Lines of one file only line up if each
		// adds the same fields in the same order.
		return String.join(SEPARADOR, campos);
	}
	
	private String limpar(String texto) {
		// The separator becomes a comma and line breaks become spaces, so one value can never add
		// a field or a line.
		return texto.replace(SEPARADOR, ",").replace("\r", " ").replace("\n", " ").trim();
	}
}
