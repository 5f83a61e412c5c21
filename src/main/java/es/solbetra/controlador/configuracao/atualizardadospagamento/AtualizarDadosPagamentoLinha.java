package es.solbetra.controlador.configuracao.atualizardadospagamento;

/**
 * Uma linha do arquivo de atualização dos dados de pagamento, com os campos como vieram (o CPF só
 * com os dígitos; números ilegíveis ficam nulos para a validação apontar).
 */
public class AtualizarDadosPagamentoLinha {
	/**
	 * Line number in the file, starting at 1 and counting the skipped lines, so validation
	 * messages point at the line the user sees.
	 */
	private Integer numeroDaLinha;
	/**
	 * Digits only, left-padded with zeros to 11 when shorter. Empty when the field had no digits.
	 * Longer values are kept as they are.
	 */
	private String cpf;
	/**
	 * Null when the field is not 1 to 9 digits. The same holds for tipoConta.
	 */
	private Integer codAgencia;
	private String nrContaBancaria;
	private String nrContaBancariaDigito;
	private Integer tipoConta;
	private String dataInicioVigencia;
	private String dataFimVigencia;

	public AtualizarDadosPagamentoLinha(Integer numeroDaLinha, String cpf, Integer codAgencia, String nrContaBancaria, String nrContaBancariaDigito,
			Integer tipoConta, String dataInicioVigencia, String dataFimVigencia) {
		this.numeroDaLinha = numeroDaLinha;
		this.cpf = cpf;
		this.codAgencia = codAgencia;
		this.nrContaBancaria = nrContaBancaria;
		this.nrContaBancariaDigito = nrContaBancariaDigito;
		this.tipoConta = tipoConta;
		this.dataInicioVigencia = dataInicioVigencia;
		this.dataFimVigencia = dataFimVigencia;
	}

	public Integer getNumeroDaLinha() {
		return numeroDaLinha;
	}

	public String getCpf() {
		return cpf;
	}

	public Integer getCodAgencia() {
		return codAgencia;
	}

	public String getNrContaBancaria() {
		return nrContaBancaria;
	}

	public String getNrContaBancariaDigito() {
		return nrContaBancariaDigito;
	}

	public Integer getTipoConta() {
		return tipoConta;
	}

	/** Never null: an empty field gives an empty text. */
	public String getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	/** Null when the field is empty (open-ended payment method). */
	public String getDataFimVigencia() {
		return dataFimVigencia;
	}
}
