package es.solbetra.controlador.restricaoacesso.modelview;

public class ResponsavelRestricaoAcessoView {
	private Object idResponsavelRestricaoAcesso;
	private Object tpAction;
	private Integer codPessoa;

	public Object getIdResponsavelRestricaoAcesso() {
		return idResponsavelRestricaoAcesso;
	}

	public Object getTpAction() {
		return tpAction;
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}
}
