package es.solbetra.controlador.esocial.integracao.vos.pessoa;

public class CPFQtdeDependenteIrrfEsocial {
	private String quantidade;
	private String cpf;

	public String getQuantidade() {
		return quantidade;
	}

	public String getCpf() {
		return cpf;
	}
}
