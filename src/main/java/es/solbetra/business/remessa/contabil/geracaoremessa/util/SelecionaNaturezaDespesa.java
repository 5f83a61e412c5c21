/*
 * The four configuration lists are fixed at construction and only read afterwards, so one instance
 * can answer any number of lookups. Each lookup scans the lists in a fixed order and returns at
 * the first entry that matches. Within one list the first matching entry wins, so the order of the
 * list settles duplicate configurations.
 */
package es.solbetra.business.remessa.contabil.geracaoremessa.util;

import es.model.scp55.model.Scp55NaturezaDespesaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.integracaocontabil.SrhVerbaCargoNatDespesaModel;
import es.solbetra.model.integracaocontabil.SrhVerbaNaturezaDespesaModel;
import es.solbetra.model.integracaocontabil.SrhVerbaPessoaPublicaNaturezaDespesaModel;
import es.solbetra.model.integracaocontabil.SrhVerbaTipoPessoaNaturezaDespesaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.List;

/**
 * Chooses the expense nature of a verba for a calculation. The most specific configuration wins:
 * per matricula, then per cargo, then per kind of public person, then the verba's own.
 */
public class SelecionaNaturezaDespesa {

	private List<SrhVerbaPessoaPublicaNaturezaDespesaModel> naturezasPorMatricula;
	private List<SrhVerbaCargoNatDespesaModel> naturezasPorCargo;
	private List<SrhVerbaTipoPessoaNaturezaDespesaModel> naturezasPorTipoPessoa;
	private List<SrhVerbaNaturezaDespesaModel> naturezasPorVerba;

	/**
	 * The lists are stored as given, and each must be non-null because a lookup iterates every
	 * list it reaches.
	 */
	public SelecionaNaturezaDespesa(List<SrhVerbaPessoaPublicaNaturezaDespesaModel> naturezasPorMatricula, List<SrhVerbaCargoNatDespesaModel> naturezasPorCargo,
			List<SrhVerbaTipoPessoaNaturezaDespesaModel> naturezasPorTipoPessoa, List<SrhVerbaNaturezaDespesaModel> naturezasPorVerba) {
		this.naturezasPorMatricula = naturezasPorMatricula;
		this.naturezasPorCargo = naturezasPorCargo;
		this.naturezasPorTipoPessoa = naturezasPorTipoPessoa;
		this.naturezasPorVerba = naturezasPorVerba;
	}

	/**
	 * The expense nature configured for the verba and the person of the calculation, or null.
	 */
	public Scp55NaturezaDespesaModel getNaturezaDespesa(SrhVerbaModel verba, SrhCalculoModel calculo) {
		// The calculation and its pessoa publica must be non-null, because the cargo check below
		// dereferences the person whenever no per-matricula entry matched.
		SrhPessoaPublicaModel pessoaPublica = calculo.getPessoaPublica();

		for (SrhVerbaPessoaPublicaNaturezaDespesaModel configuracao : naturezasPorMatricula) {
			// The verba test runs first, so entries of other verbas are skipped without touching
			// their pessoa publica.
			if (mesmaVerba(configuracao.getVerba(), verba) && configuracao.getPessoaPublica().getIdPessoaPublica().equals(pessoaPublica.getIdPessoaPublica())) {
				return configuracao.getNaturezaDespesa();
			}
		}

		// A person without cargo skips this tier and falls through to the tipo de pessoa entries.
		if (pessoaPublica.getCargo() != null) {
			for (SrhVerbaCargoNatDespesaModel configuracao : naturezasPorCargo) {
				if (mesmaVerba(configuracao.getVerba(), verba) && configuracao.getCargo().getIdSrhCargo().equals(pessoaPublica.getCargo().getIdSrhCargo())) {
					return configuracao.getNaturezaDespesa();
				}
			}
		}

		for (SrhVerbaTipoPessoaNaturezaDespesaModel configuracao : naturezasPorTipoPessoa) {
			if (mesmaVerba(configuracao.getVerba(), verba) && pessoaPublica.getTipoPessoaPublica() != null && pessoaPublica.getTipoPessoaPublica().equals(configuracao.getTipoPessoaPublica())) {
				return configuracao.getNaturezaDespesa();
			}
		}

		// This last tier matches on the verba alone, whoever the person is.
		for (SrhVerbaNaturezaDespesaModel configuracao : naturezasPorVerba) {
			if (mesmaVerba(configuracao.getVerba(), verba)) {
				return configuracao.getNaturezaDespesa();
			}
		}

		// Reached when no tier matches, including when every list is empty.
		return null;
	}

	private static boolean mesmaVerba(SrhVerbaModel verbaConfigurada, SrhVerbaModel verba) {
		// A configuration without verba never matches, and the configured verba's id must be
		// non-null.
		return verbaConfigurada != null && verbaConfigurada.getIdVerba().equals(verba.getIdVerba());
	}
}
