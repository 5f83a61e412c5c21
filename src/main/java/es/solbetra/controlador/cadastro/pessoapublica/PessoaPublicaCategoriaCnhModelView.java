package es.solbetra.controlador.cadastro.pessoapublica;

public class PessoaPublicaCategoriaCnhModelView {
	private Object idPessoaCategoriaCnh;
	private Object tpAction;

	public void setIdPessoaCategoriaCnh(Object idPessoaCategoriaCnh) {
		this.idPessoaCategoriaCnh = idPessoaCategoriaCnh;
	}

	public void setTpAction(Object tpAction) {
		this.tpAction = tpAction;
	}
}
