package es.solbetra.controlador.esocial.registro.exportar;

import es.brucutu.utils.TreatDate;
import es.solbetra.model.esocial.SrhRegistroIntegracaoEsocialModel;

/**
 * One line of the non-periodic records CSV, in the columns of the header: tipo envio; exclusão;
 * descrição; operador; envio por lote; data envio; status; mensagem de retorno. Each line starts
 * with the line break that ends the previous one.
 */
public class RegistroIntegracaoEsocialMontaLinhaExportacaoNaoPeriodico {
	
	private static final String SEPARADOR = ";";
	
	public String montarLinha(SrhRegistroIntegracaoEsocialModel registro) {
		// The break goes before the columns, so the last line written has no break after it.
		StringBuilder linha = new StringBuilder("\r\n");
		linha.append(registro.getTipoEnvio() != null ? registro.getTipoEnvio().name() : "").append(SEPARADOR);
		// A null exclusão is written as "Não", the same as false. The same holds for envio por
		// lote below.
		linha.append(Boolean.TRUE.equals(registro.getExclusao()) ? "Sim" : "Não").append(SEPARADOR);
		linha.append(limpar(registro.getDescricao())).append(SEPARADOR);
		linha.append(limpar(registro.getOperadorEnvio())).append(SEPARADOR);
		linha.append(Boolean.TRUE.equals(registro.getEnvioPorLote()) ? "Sim" : "Não").append(SEPARADOR);
		linha.append(registro.getDataEnvio() != null ? TreatDate.formatar(registro.getDataEnvio(), "dd/MM/yyyy HH:mm:ss") : "").append(SEPARADOR);
		linha.append(registro.getStatus() != null ? registro.getStatus().name() : "").append(SEPARADOR);
		// The HTML tags of the return message become line breaks first, and limpar then turns
		// those into spaces. Limite 0 keeps the whole message.
		linha.append(limpar(RegistroIntegracaoEsocialUtil.tratarCaracterHtml(registro.getRetorno(), 0)));
		return linha.toString();
	}
	
	/**
	 * Separators and line breaks inside a value would break the CSV columns.
	 */
	private String limpar(String valor) {
		if (valor == null) {
			return "";
		}
		// For example, "a;b\r\nc" becomes "a,b  c", with two spaces. Only the ends are trimmed.
		return valor.replace(SEPARADOR, ",").replace("\r", " ").replace("\n", " ").trim();
	}
}
