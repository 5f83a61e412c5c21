package es.solbetra.controlador.esocial.integracao.utils;

import es.solbetra.model.pessoa.publica.SrhPessoaFisicaEnderecoExteriorModel;

public class EnviarPessoaEsocialUtils {
	public static boolean possuiEnderecoExteriorValido(SrhPessoaFisicaEnderecoExteriorModel srhPessoaFisicaEnderecoExteriorModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public static boolean ehTrabalhadorComVinculo(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public static boolean ehTrabalhadorSemVinculo(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
