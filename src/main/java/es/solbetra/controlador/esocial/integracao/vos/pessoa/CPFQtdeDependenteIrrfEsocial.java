package es.solbetra.controlador.esocial.integracao.vos.pessoa;

import java.math.BigDecimal;

public class CPFQtdeDependenteIrrfEsocial {
	private String quantidade;
	private String cpf;

	/** A person's CPF and the number of IRRF dependents a calculation counted for it. */
	public CPFQtdeDependenteIrrfEsocial(String cpf, BigDecimal quantidade) {
		this.cpf = cpf;
		// Trailing zeros are dropped and no exponent appears: 2.00 gives "2", 1.50 gives "1.5",
		// 10.00 gives "10", not "1E+1".
		this.quantidade = quantidade == null ? null : quantidade.stripTrailingZeros().toPlainString();
	}

	public String getQuantidade() {
		return quantidade;
	}

	public String getCpf() {
		return cpf;
	}
}
