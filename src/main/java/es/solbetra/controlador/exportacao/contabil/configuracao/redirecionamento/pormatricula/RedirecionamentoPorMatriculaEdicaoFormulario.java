/*
 * Edit form state for a redirection by matrícula. It holds the view being edited, which starts
 * empty and can be replaced, and an EsMensagens object that also has a setter. It also holds two
 * flags, verbaDisabled and pessoaPublicaDisabled, which start false and change only through their
 * setters; nothing here ties them to the view's contents.
 */
package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.pormatricula;

import es.brucutu.front.mensagem.EsMensagens;

public class RedirecionamentoPorMatriculaEdicaoFormulario {
	private EsMensagens esMensagens = new EsMensagens();
	private RedirecionamentoPorMatriculaModelView redirecionamento = new RedirecionamentoPorMatriculaModelView();
	private boolean verbaDisabled;
	private boolean pessoaPublicaDisabled;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public RedirecionamentoPorMatriculaModelView getRedirecionamento() {
		return redirecionamento;
	}

	public void setVerbaDisabled(boolean verbaDisabled) {
		this.verbaDisabled = verbaDisabled;
	}

	public void setPessoaPublicaDisabled(boolean pessoaPublicaDisabled) {
		this.pessoaPublicaDisabled = pessoaPublicaDisabled;
	}

	public void setRedirecionamento(RedirecionamentoPorMatriculaModelView redirecionamento) {
		this.redirecionamento = redirecionamento;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public boolean isVerbaDisabled() {
		return verbaDisabled;
	}

	public boolean isPessoaPublicaDisabled() {
		return pessoaPublicaDisabled;
	}
}
