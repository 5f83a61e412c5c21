package es.solbetra.controlador.configuracao.atualizardadospagamento;

public class AtualizarDadosPagamentoLinha {
	private String cpf;
	private Object numeroDaLinha;
	private Integer codAgencia;
	private Integer tipoConta;
	private String dataInicioVigencia;
	private String dataFimVigencia;
	private String nrContaBancaria;
	private String nrContaBancariaDigito;

	public String getCpf() {
		return cpf;
	}

	public Object getNumeroDaLinha() {
		return numeroDaLinha;
	}

	public Integer getCodAgencia() {
		return codAgencia;
	}

	public Integer getTipoConta() {
		return tipoConta;
	}

	public String getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	public String getDataFimVigencia() {
		return dataFimVigencia;
	}

	public String getNrContaBancaria() {
		return nrContaBancaria;
	}

	public String getNrContaBancariaDigito() {
		return nrContaBancariaDigito;
	}
}
