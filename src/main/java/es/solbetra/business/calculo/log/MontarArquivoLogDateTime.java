/*
 * Writes LogDateTime entries, in list order, as CRLF-separated rows of a UTF-8 CSV under the given
 * name, with dates to the millisecond; a null list yields only the header.
 */
package es.solbetra.business.calculo.log;

import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * CSV dos tempos do cálculo: descrição; início; fim; duração em milissegundos.
 */
public class MontarArquivoLogDateTime {

	private static final String FORMATO = "dd/MM/yyyy HH:mm:ss.SSS";

	public Arquivo gerar(String nomeArquivo, List<LogDateTime> logs) {
		StringBuilder csv = new StringBuilder("Descricao;Inicio;Fim;DuracaoMs\r\n");
		if (logs != null) {
			for (LogDateTime log : logs) {
				// A missing date leaves its cell empty and makes the duration 0, through
				// getDuracaoEmMilissegundos.
				csv.append(log.getDescricao()).append(';')
						.append(log.getInicio() == null ? "" : TreatDate.formatar(log.getInicio(), FORMATO)).append(';')
						.append(log.getFim() == null ? "" : TreatDate.formatar(log.getFim(), FORMATO)).append(';')
						.append(log.getDuracaoEmMilissegundos()).append("\r\n");
			}
		}
		return new Arquivo(nomeArquivo, csv.toString().getBytes(StandardCharsets.UTF_8));
	}
}
