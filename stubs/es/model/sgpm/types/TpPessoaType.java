package es.model.sgpm.types;

/**
 * Stand-in for the shared registry's kind of person; the value is the code of TIPOPESSOA.
 */
public enum TpPessoaType {
	PESSOA_FISICA(1),
	PESSOA_JURIDICA(2);

	private final Integer value;

	TpPessoaType(Integer value) {
		this.value = value;
	}

	public Integer getValue() {
		return value;
	}
}
