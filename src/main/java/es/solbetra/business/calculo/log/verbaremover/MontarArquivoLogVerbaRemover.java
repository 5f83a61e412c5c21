/*
 * Turns the removal log kept in Contexto into a UTF-8 CSV named LogVerbasRemovidas.csv. The logged
 * matrículas are ordered by number with nulls last and each is looked up in the context's map by
 * matrícula. This produces one row per removed verba, ordered by verba number. A matrícula with no
 * verbas still gets one row with empty verba columns, so every logged matrícula appears.
 */
package es.solbetra.business.calculo.log.verbaremover;

import es.brucutu.model.Arquivo;
import es.solbetra.business.calculo.function.bean.Contexto;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * CSV das verbas retiradas de cada matrícula pela remoção por função específica.
 */
public class MontarArquivoLogVerbaRemover {

	public Arquivo gerar(Contexto contexto) {
		StringBuilder csv = new StringBuilder("Matricula;Nome;Tipo;Verba;Descricao;Formula\r\n");
		// The set is copied to a list so it can be sorted; contexto and its set must not be null.
		List<LogPessoaPublicaVerbaRemover> pessoas = new ArrayList<LogPessoaPublicaVerbaRemover>(contexto.getSetLogPessoaPublicaVerbaRemover());
		pessoas.sort(Comparator.comparing(LogPessoaPublicaVerbaRemover::getMatricula, Comparator.nullsLast(Comparator.naturalOrder())));
		for (LogPessoaPublicaVerbaRemover pessoa : pessoas) {
			Set<LogVerbaVerbaRemover> verbas = contexto.getMapMatriculaLogVerbaVerbaRemover().get(pessoa.getMatricula());
			if (verbas == null || verbas.isEmpty()) {
				csv.append(pessoa.getMatricula()).append(';').append(texto(pessoa.getNome())).append(';').append(pessoa.getTipoPessoaPublica()).append(";;;\r\n");
				continue;
			}
			List<LogVerbaVerbaRemover> ordenadas = new ArrayList<LogVerbaVerbaRemover>(verbas);
			ordenadas.sort(Comparator.comparing(LogVerbaVerbaRemover::getNrVerba, Comparator.nullsLast(Comparator.naturalOrder())));
			for (LogVerbaVerbaRemover verba : ordenadas) {
				csv.append(pessoa.getMatricula()).append(';').append(texto(pessoa.getNome())).append(';').append(pessoa.getTipoPessoaPublica()).append(';')
						.append(verba.getNrVerba()).append(';').append(texto(verba.getNmVerba())).append(';').append(texto(verba.getDsVerbaFormula())).append("\r\n");
			}
		}
		return new Arquivo("LogVerbasRemovidas.csv", csv.toString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Semicolons become commas and line breaks become spaces, so names and formulas cannot break
	 * the CSV layout.
	 */
	private String texto(String valor) {
		return valor == null ? "" : valor.replace(';', ',').replace('\n', ' ').replace('\r', ' ');
	}
}
