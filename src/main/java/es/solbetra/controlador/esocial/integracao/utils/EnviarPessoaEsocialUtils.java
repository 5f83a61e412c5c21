package es.solbetra.controlador.esocial.integracao.utils;

import es.solbetra.model.pessoa.publica.SrhPessoaFisicaEnderecoExteriorModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

public class EnviarPessoaEsocialUtils {
	
	/**
	 * An address abroad is sent (and kept) only with the fields eSocial requires: country, street,
	 * number and city.
	 */
	public static boolean possuiEnderecoExteriorValido(SrhPessoaFisicaEnderecoExteriorModel enderecoExterior) {
		if (enderecoExterior == null) {
			return false;
		}
		// The country only has to be present. Street, number and city must also hold more than
		// blanks.
		return enderecoExterior.getPais() != null
				&& preenchido(enderecoExterior.getLogradouro())
				&& preenchido(enderecoExterior.getNumero())
				&& preenchido(enderecoExterior.getNomeCidade());
	}

	/**
	 * Worker with an employment bond (S-2200), decided by the eSocial category of the matrícula.
	 */
	public static boolean ehTrabalhadorComVinculo(SrhPessoaPublicaModel pessoaPublica) {
		return possuiCategoria(pessoaPublica) && EsocialUtils.ehTrabalhadorComVinculo(pessoaPublica);
	}

	/**
	 * Worker without an employment bond (S-2300), decided by the eSocial category of the matrícula.
	 */
	public static boolean ehTrabalhadorSemVinculo(SrhPessoaPublicaModel pessoaPublica) {
		return possuiCategoria(pessoaPublica) && EsocialUtils.ehTrabalhadorSemVinculo(pessoaPublica);
	}
	
	/**
	 * Without a category code the link cannot be decided. Both checks then return false, and
	 * EsocialUtils is never asked about a null category.
	 */
	private static boolean possuiCategoria(SrhPessoaPublicaModel pessoaPublica) {
		return pessoaPublica != null && pessoaPublica.getCategoriaTrabalhadorTabela1() != null
				&& pessoaPublica.getCategoriaTrabalhadorTabela1().getCodigo() != null;
	}
	
	/**
	 * Goes through toString, so a non-text value counts when its text is not blank. Spaces alone
	 * count as empty.
	 */
	private static boolean preenchido(Object valor) {
		return valor != null && !valor.toString().trim().isEmpty();
	}
}
