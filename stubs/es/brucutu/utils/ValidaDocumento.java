package es.brucutu.utils;

/**
 * Stand-in for outside code (es.brucutu.utils): check digits of Brazilian documents.
 */
public class ValidaDocumento {

	/** A CPF with or without mask: 11 digits, not all equal, both check digits right. */
	public static boolean ehCpfValido(String texto) {
		if (texto == null) {
			return false;
		}
		String cpf = texto.replaceAll("[.\\-\\s]", "");
		if (!cpf.matches("\\d{11}") || cpf.chars().distinct().count() == 1) {
			return false;
		}
		return digitoCpf(cpf, 9) == cpf.charAt(9) - '0' && digitoCpf(cpf, 10) == cpf.charAt(10) - '0';
	}

	private static int digitoCpf(String cpf, int quantidade) {
		int soma = 0;
		for (int i = 0; i < quantidade; i++) {
			soma += (cpf.charAt(i) - '0') * (quantidade + 1 - i);
		}
		int resto = soma % 11;
		return resto < 2 ? 0 : 11 - resto;
	}

	/** A CNPJ with or without mask: 14 digits, not all equal, both check digits right. */
	public static boolean ehCnpjValido(Object valor) {
		if (valor == null) {
			return false;
		}
		String cnpj = TreatString.removeMascaraDocumento(valor.toString());
		if (!cnpj.matches("\\d{14}") || cnpj.chars().distinct().count() == 1) {
			return false;
		}
		return digitoCnpj(cnpj, 12) == cnpj.charAt(12) - '0' && digitoCnpj(cnpj, 13) == cnpj.charAt(13) - '0';
	}

	private static int digitoCnpj(String cnpj, int quantidade) {
		int soma = 0;
		int peso = 2;
		for (int i = quantidade - 1; i >= 0; i--) {
			soma += (cnpj.charAt(i) - '0') * peso;
			peso = peso == 9 ? 2 : peso + 1;
		}
		int resto = soma % 11;
		return resto < 2 ? 0 : 11 - resto;
	}
}
