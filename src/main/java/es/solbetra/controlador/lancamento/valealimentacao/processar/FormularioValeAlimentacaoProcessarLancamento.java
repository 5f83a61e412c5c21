/*
 * Holds the competence month and year to process, plus a separate month and year from which
 * absences and delays are taken, all exposed through getters only.
 */
package es.solbetra.controlador.lancamento.valealimentacao.processar;

public class FormularioValeAlimentacaoProcessarLancamento {
	private Integer mes;
	private Integer ano;
	private Integer mesParaFaltasEAtrasos;
	private Integer anoParaFaltasEAtrasos;

	public Integer getMes() {
		return mes;
	}

	public Integer getAno() {
		return ano;
	}

	public Integer getMesParaFaltasEAtrasos() {
		return mesParaFaltasEAtrasos;
	}

	public Integer getAnoParaFaltasEAtrasos() {
		return anoParaFaltasEAtrasos;
	}
}
