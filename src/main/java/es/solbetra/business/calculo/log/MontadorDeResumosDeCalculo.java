/*
 * Concatenates, in the given order, one text block per calculation. Each block holds a separator
 * line, the matrícula and name, the type with month/year of competence, and the text of its
 * resumo. The result is returned as a UTF-8 ResumosCalculo.txt, while a null or empty list returns
 * an Arquivo with null name and content.
 */
package es.solbetra.business.calculo.log;

import es.brucutu.model.Arquivo;
import es.solbetra.model.calculo.SrhCalculoModel;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Arquivo texto com o resumo (rastro das fórmulas) de cada cálculo.
 */
public class MontadorDeResumosDeCalculo {

	public Arquivo gerarResumosDeCalculo(List<SrhCalculoModel> calculos) {
		if (calculos == null || calculos.isEmpty()) {
			return new Arquivo(null, null);
		}
		StringBuilder texto = new StringBuilder();
		for (SrhCalculoModel calculo : calculos) {
			texto.append("==================================================\r\n");
			texto.append("Matrícula: ").append(calculo.getPessoaPublica().getMatricula()).append(" - ").append(calculo.getPessoaPublica().getNome()).append("\r\n");
			if (calculo.getTpCalculo() != null) {
				texto.append("Cálculo: ").append(calculo.getTpCalculo().name());
			}
			if (calculo.getCompetencia() != null) {
				texto.append(" - Competência: ").append(calculo.getCompetencia().getNrMesCompetencia()).append('/').append(calculo.getCompetencia().getNrAnoCompetencia());
			}
			texto.append("\r\n");
			if (calculo.getResumo() != null) {
				// Line ends are first reduced to LF and then widened to CRLF, so existing CRLF
				// pairs are not doubled.
				texto.append(calculo.getResumo().getResumoAsString().replace("\r\n", "\n").replace("\n", "\r\n"));
			}
			texto.append("\r\n");
		}
		return new Arquivo("ResumosCalculo.txt", texto.toString().getBytes(StandardCharsets.UTF_8));
	}
}
