/*
 * Accumulates indented trace lines in a StringBuilder. A nested calculation starts its own
 * ResumoCalculo at this one's getRecuoBase, writes its lines, and is then merged back verbatim
 * with append.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.util.AcumulaItens;
import es.solbetra.business.calculo.util.CalculaVerbasIncidentes;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

/**
 * Resumo (rastro) de um cálculo: linhas de texto com recuo, que cada função ou verba acrescenta
 * e que a função chamadora junta ao seu próprio resumo.
 */
public class ResumoCalculo {

	/**
	 * One tab is written for each indentation level.
	 */
	private static final String RECUO = "\t";

	private final StringBuilder resumo = new StringBuilder();
	/**
	 * recuoBase is the starting depth, and recuo is the extra depth added by appendRecuo on top of
	 * it.
	 */
	private int recuoBase;
	private int recuo;

	public ResumoCalculo() {
	}

	public ResumoCalculo(int recuoBase) {
		this.recuoBase = recuoBase;
	}

	/**
	 * Recuo em que começa o resumo de um cálculo chamado a partir deste.
	 */
	public int getRecuoBase() {
		// For example, recuoBase 1 with two appendRecuo calls returns 3, so a child created with
		// it indents three tabs.
		return recuoBase + recuo;
	}

	public void setRecuoBase(int recuoBase) {
		this.recuoBase = recuoBase;
	}

	public void appendRecuo() {
		recuo++;
	}

	public void subtrairRecuo() {
		// The extra depth never goes below zero, and recuoBase is never reduced here.
		if (recuo > 0) {
			recuo--;
		}
	}

	public void append(String texto) {
		// Writes recuoBase + recuo tabs; with 1 and 2, a line gets three tabs.
		for (int i = 0; i < recuoBase + recuo; i++) {
			resumo.append(RECUO);
		}
		// Each line ends with the platform line separator.
		resumo.append(texto).append(System.lineSeparator());
	}

	public void append(ResumoCalculo resumoCalculo) {
		if (resumoCalculo != null) {
			// The other summary is copied as is, with no extra indentation, because its lines
			// already carry their own tabs.
			resumo.append(resumoCalculo.getResumoAsString());
		}
	}

	public void append(SrhAbstractFunction function) {
		if (function != null) {
			append(function.getRc());
		}
	}

	public void append(CalculaVerbasIncidentes calculaVerbasIncidentes) {
		if (calculaVerbasIncidentes != null) {
			append(calculaVerbasIncidentes.getRc());
		}
	}

	public void append(AcumulaItens acumulaItens) {
		if (acumulaItens != null) {
			append(acumulaItens.getRc());
		}
	}

	public void append(SrhPessoaPublicaModel pessoaPublica) {
		if (pessoaPublica != null) {
			append("Matrícula: " + pessoaPublica.getMatricula() + " - " + pessoaPublica.getNome());
		}
	}

	public String getResumoAsString() {
		return resumo.toString();
	}

	public String getConteudo() {
		return resumo.toString();
	}

	public void setConteudo(String conteudo) {
		// Clears the buffer before loading, so a null argument leaves the summary empty.
		resumo.setLength(0);
		if (conteudo != null) {
			resumo.append(conteudo);
		}
	}

	public void concatenar(String texto) {
		if (texto != null) {
			// Raw append: no tabs and no line separator are added.
			resumo.append(texto);
		}
	}
}
