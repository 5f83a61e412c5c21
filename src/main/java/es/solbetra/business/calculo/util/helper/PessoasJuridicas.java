/*
 * Accumulates the legal persons loaded for the calculation in a single list. It is filled by the
 * constructor or by later addAll calls, and getAll returns that same live list.
 */
package es.solbetra.business.calculo.util.helper;

import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Pessoas jurídicas carregadas para o cálculo.
 */
public class PessoasJuridicas {

	private List<SrhPessoaJuridicaModel> all = new ArrayList<SrhPessoaJuridicaModel>();

	public PessoasJuridicas() {
	}

	public PessoasJuridicas(List<SrhPessoaJuridicaModel> pessoasJuridicas) {
		addAll(pessoasJuridicas);
	}

	public List<SrhPessoaJuridicaModel> getAll() {
		return all;
	}

	public void addAll(List<SrhPessoaJuridicaModel> pessoasJuridicas) {
		// A null list is ignored; entries are appended as given, duplicates included.
		if (pessoasJuridicas != null) {
			all.addAll(pessoasJuridicas);
		}
	}
}
