/*
 * Each adicionaItem call appends the kind to exactly one of two lists according to its flag,
 * keeping call order. Nothing stops the same kind from going into both lists or twice into one.
 * The getters return the lists themselves, so a caller's changes alter the selector.
 */
package es.solbetra.business.reports.quadrofuncional;

import es.solbetra.types.TpPessoaPublicaParaRelatorioQuadroFuncionalType;

import java.util.ArrayList;
import java.util.List;

/**
 * The kinds of person of the staff table: the ones offered and the ones chosen.
 */
public class SeletorTipoPessoaPublica {

	private List<TpPessoaPublicaParaRelatorioQuadroFuncionalType> selecionados = new ArrayList<TpPessoaPublicaParaRelatorioQuadroFuncionalType>();
	private List<TpPessoaPublicaParaRelatorioQuadroFuncionalType> naoSelecionados = new ArrayList<TpPessoaPublicaParaRelatorioQuadroFuncionalType>();

	public void adicionaItem(TpPessoaPublicaParaRelatorioQuadroFuncionalType tipo, boolean selecionado) {
		if (selecionado) {
			selecionados.add(tipo);
		} else {
			naoSelecionados.add(tipo);
		}
	}

	public List<TpPessoaPublicaParaRelatorioQuadroFuncionalType> getSelecionados() {
		return selecionados;
	}

	public List<TpPessoaPublicaParaRelatorioQuadroFuncionalType> getNaoSelecionados() {
		return naoSelecionados;
	}
}
