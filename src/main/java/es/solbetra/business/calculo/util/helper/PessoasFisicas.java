/*
 * Accumulates the natural persons loaded for the calculation in a single list. It is filled by the
 * constructor or by later addAll calls, and getAll returns that same live list.
 */
package es.solbetra.business.calculo.util.helper;

import es.solbetra.model.pessoa.SrhPessoaFisicaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Pessoas físicas carregadas para o cálculo.
 */
public class PessoasFisicas {

	private List<SrhPessoaFisicaModel> all = new ArrayList<SrhPessoaFisicaModel>();

	public PessoasFisicas() {
	}

	public PessoasFisicas(List<SrhPessoaFisicaModel> pessoasFisicas) {
		addAll(pessoasFisicas);
	}

	public List<SrhPessoaFisicaModel> getAll() {
		return all;
	}

	public void addAll(List<SrhPessoaFisicaModel> pessoasFisicas) {
		// A null list is ignored; duplicates are not removed.
		if (pessoasFisicas != null) {
			all.addAll(pessoasFisicas);
		}
	}
}
