/*
 * Turns income statement data into the text columns of one RRA line. The statement constructor
 * formats the month count and the six RRA amounts and leaves informacao null, while the launch
 * constructor copies only informacao and leaves every amount null.
 */
package es.solbetra.business.reports.comprovanterendimento;

import es.solbetra.model.SrhComprovanteRendimentoLancamentoRraModel;
import es.solbetra.model.SrhComprovanteRendimentoModel;

import java.text.DecimalFormat;

/**
 * One line of the accumulated income (RRA) part of the income statement: the totals of the
 * statement, or the text of one RRA launch.
 */
public class ReportLancamentoRraModelView {

	/**
	 * Filled only by the launch constructor; the totals line keeps it null, and a launch line
	 * keeps every other field null.
	 */
	private String informacao;
	private String nrMeses;
	private String vlRendimentos;
	private String vlAcaoJudicial;
	private String vlPrevidencia;
	private String vlPAlimenticia;
	private String vlImposto;
	private String vlIsentos;

	public ReportLancamentoRraModelView(SrhComprovanteRendimentoModel comprovante) {
		// Amounts get grouping and exactly two decimals, e.g. 1234.5 becomes 1,234.50, with the
		// grouping and decimal marks taken from the default locale.
		DecimalFormat formato = new DecimalFormat("#,##0.00");
		// The month count keeps at most one decimal and drops a zero one: 12 formats as 12, 12.5
		// as 12.5.
		this.nrMeses = new DecimalFormat("#,##0.#").format(comprovante.getNrMesesRra());
		this.vlRendimentos = formato.format(comprovante.getVlRraRendimentos());
		this.vlAcaoJudicial = formato.format(comprovante.getVlRraAcaoJudicial());
		this.vlPrevidencia = formato.format(comprovante.getVlRraPrevidencia());
		this.vlPAlimenticia = formato.format(comprovante.getVlRraPAlimenticia());
		this.vlImposto = formato.format(comprovante.getVlRraImposto());
		this.vlIsentos = formato.format(comprovante.getVlRraIsentos());
	}

	public ReportLancamentoRraModelView(SrhComprovanteRendimentoLancamentoRraModel lancamentoRra) {
		this.informacao = lancamentoRra.getInformacao();
	}

	public String getInformacao() {
		return informacao;
	}

	public String getNrMeses() {
		return nrMeses;
	}

	public String getVlRendimentos() {
		return vlRendimentos;
	}

	public String getVlAcaoJudicial() {
		return vlAcaoJudicial;
	}

	public String getVlPrevidencia() {
		return vlPrevidencia;
	}

	public String getVlPAlimenticia() {
		return vlPAlimenticia;
	}

	public String getVlImposto() {
		return vlImposto;
	}

	public String getVlIsentos() {
		return vlIsentos;
	}
}
