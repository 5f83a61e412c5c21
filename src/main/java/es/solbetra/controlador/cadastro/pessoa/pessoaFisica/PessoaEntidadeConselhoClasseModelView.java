package es.solbetra.controlador.cadastro.pessoa.pessoaFisica;

public class PessoaEntidadeConselhoClasseModelView {
	private Object tpAction;
	private Integer codTipoEntidadeClasse;
	private Object codRegistroClasse;

	public Object getTpAction() {
		return tpAction;
	}

	public Integer getCodTipoEntidadeClasse() {
		return codTipoEntidadeClasse;
	}

	public Object getCodRegistroClasse() {
		return codRegistroClasse;
	}
}
