package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class SgpmPessoaEntidadeClasseModel {
	private SgpmTipoEntidadeClasseModel tipoEntidadeClasse;
	private String codRegistro;
	private Integer idPessoaEntidadeClasse;
	private PessoaModel pessoa;

	public void setIdPessoaEntidadeClasse(Integer idPessoaEntidadeClasse) {
		this.idPessoaEntidadeClasse = idPessoaEntidadeClasse;
	}

	public void setPessoa(PessoaModel pessoa) {
		this.pessoa = pessoa;
	}

	public SgpmTipoEntidadeClasseModel getTipoEntidadeClasse() {
		return tipoEntidadeClasse;
	}

	public String getCodRegistro() {
		return codRegistro;
	}

	public void setCodRegistro(String codRegistro) {
		this.codRegistro = codRegistro;
	}

	public void setTipoEntidadeClasse(SgpmTipoEntidadeClasseModel tipoEntidadeClasse) {
		this.tipoEntidadeClasse = tipoEntidadeClasse;
	}
}
