package es.solbetra.controlador.cadastro.processopessoapublica;

public class ProcessoPessoaPublicaBancaModelView {
	private Object tpAction;
	private Integer idPessoaPublica;

	public Object getTpAction() {
		return tpAction;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}
}
