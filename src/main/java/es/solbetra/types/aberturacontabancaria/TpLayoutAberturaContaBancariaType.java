/*
 * Names the bank-account-opening file layouts; the single constant BB carries its bank's display
 * name.
 */
package es.solbetra.types.aberturacontabancaria;

public enum TpLayoutAberturaContaBancariaType {
	BB("Banco do Brasil");

	private final String descricao;

	private TpLayoutAberturaContaBancariaType(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return descricao;
	}
}
