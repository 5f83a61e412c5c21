/*
 * Builds one CSV report in a single StringBuilder that every method appends to, with
 * semicolon-separated fields and CRLF line ends. gerarArquivoCompleto writes the entity line, a
 * simulation banner, the chosen verbas in one cell, an optional message, the computed items and
 * then the duplicate log lines, or a notice when there are neither. adicionarNovaLinha writes the
 * column header before its first line, so the header appears only when at least one item or log
 * line is written. The instance accumulates, so a second call to gerarArquivoCompleto appends a
 * second report after the first.
 */
package es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.util;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.modelview.ReprocessarCompetenciaRetroativaRetornoCalculo;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;

import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

/**
 * CSV of the retroactive recalculation: the entity, then one line per item (competence,
 * registration, name, calculation type, verba, value and what happened to it). The simulation
 * file also lists the chosen verbas, the message and the duplicates that saving would delete.
 */
public class RecalculoRetroativoCsvResultado {

	/**
	 * Eight columns. An item line fills all eight. The duplicate log text built by
	 * ControleVerbaExecutada already holds seven semicolon-separated fields, and
	 * adicionarNovaLinha adds the situation as the eighth.
	 */
	private static final String CABECALHO = "Competência;Matrícula;Nome;Tipo de cálculo;Verba;Descrição da verba;Valor;Situação\r\n";

	private final StringBuilder conteudoCsv = new StringBuilder();
	/**
	 * Set on the first adicionarNovaLinha call so that the header is written once per instance.
	 */
	private boolean cabecalhoEscrito;

	public StringBuilder gerarArquivoCompleto(ReprocessarCompetenciaRetroativaRetornoCalculo retornoCalculo, List<SrhVerbaModel> verbas, EntidadeModel entidade) {
		adicionarEntidade(entidade);
		conteudoCsv.append("Simulação - nada foi gravado\r\n");
		conteudoCsv.append("Verbas;");
		// All chosen verbas share one cell, joined by ", ", e.g. "10 - A, 20 - B".
		for (int i = 0; i < verbas.size(); i++) {
			conteudoCsv.append(i == 0 ? "" : ", ").append(verbas.get(i).getNrVerba()).append(" - ").append(verbas.get(i).getNmVerba());
		}
		conteudoCsv.append("\r\n");
		if (retornoCalculo.contemMensagem()) {
			conteudoCsv.append(retornoCalculo.getMensagem()).append("\r\n");
		}
		for (SrhItemCalculoModel item : retornoCalculo.getItensCalculados()) {
			adicionarNovaLinha(item, "Calculado (simulação)");
		}
		// The values are the log lines keyed by the stored item id, written as text. Their value
		// field keeps its unrounded plain form.
		for (Map.Entry<Integer, String> duplicado : retornoCalculo.getIdItensCalculadosDuplicadosParaVerbasSomentePF().entrySet()) {
			adicionarNovaLinha(duplicado.getValue(), "Item duplicado a excluir (Verbas somente Pessoa física)");
		}
		// Here no line has been written, so the header is absent as well and the report ends with
		// this notice.
		if (retornoCalculo.getItensCalculados().isEmpty() && retornoCalculo.getIdItensCalculadosDuplicadosParaVerbasSomentePF().isEmpty()) {
			conteudoCsv.append("Nenhum valor calculado para as verbas selecionadas\r\n");
		}
		return conteudoCsv;
	}

	public void adicionarEntidade(EntidadeModel entidade) {
		if (entidade != null) {
			conteudoCsv.append("Entidade;").append(entidade.getCodEntidade()).append(" - ").append(entidade.getNome()).append("\r\n");
		}
	}

	/** One line for an item, or for an already written log line (text) of a deleted item. */
	public void adicionarNovaLinha(Object linha, String situacao) {
		if (!cabecalhoEscrito) {
			conteudoCsv.append(CABECALHO);
			cabecalhoEscrito = true;
		}
		if (linha instanceof SrhItemCalculoModel) {
			SrhItemCalculoModel item = (SrhItemCalculoModel) linha;
			// An item without a competence gets an empty first field so the columns stay aligned.
			conteudoCsv.append(item.getCompetencia() == null ? "" : item.getCompetencia().getDescricao()).append(";");
			conteudoCsv.append(item.getCalculo().getPessoaPublica().getMatricula()).append(";");
			conteudoCsv.append(item.getCalculo().getPessoaPublica().getNome()).append(";");
			conteudoCsv.append(item.getCalculo().getTpCalculo() == null ? "" : item.getCalculo().getTpCalculo().getDescription()).append(";");
			conteudoCsv.append(item.getVerba().getNrVerba()).append(";").append(item.getVerba().getNmVerba()).append(";");
			// Rounded to two decimals with HALF_UP, e.g. 10.005 becomes 10.01. toPlainString
			// avoids exponent notation, so 1E+3 prints as 1000.00.
			conteudoCsv.append(item.getValor() == null ? "" : item.getValor().setScale(2, RoundingMode.HALF_UP).toPlainString()).append(";");
		} else {
			// Any non-item object is written through StringBuilder.append(Object), i.e. its
			// toString, or "null" for null.
			conteudoCsv.append(linha).append(";");
		}
		conteudoCsv.append(situacao).append("\r\n");
	}

	/**
	 * Returns the live builder, not a copy, so later appends are visible to whoever holds it.
	 */
	public StringBuilder getConteudoCsv() {
		return conteudoCsv;
	}
}
