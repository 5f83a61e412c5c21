package es.solbetra.controlador.cadastro.pessoapublica;

/** Uma inconsistência encontrada no cadastro da pessoa pública, exibida como observação na tela. */
public class ObservacaoCadastroPessoaPublicaModelView {
	private String descricao;

	public ObservacaoCadastroPessoaPublicaModelView() {
	}

	/**
	 * The text is shown as given; the empty constructor leaves it null until setDescricao.
	 */
	public ObservacaoCadastroPessoaPublicaModelView(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
