package es.solbetra.controlador.cadastro.licencapremio.processarlote;

public class PessoaParaLicencaPremioModelView {
	private Object consistencia;
	private Boolean selecionado;

	public Object getConsistencia() {
		return consistencia;
	}

	public Boolean getSelecionado() {
		return selecionado;
	}
}
