/*
 * Edit form state for a redirection by tipo de cálculo and matrícula: a view that starts empty and
 * can be replaced, and an EsMensagens object with no setter, fixed when the form is created.
 */
package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.tipocalculomatricula;

import es.brucutu.front.mensagem.EsMensagens;

public class RedirecionamentoPorTipoCalculoMatriculaEdicaoFormulario {
	private RedirecionamentoPorTipoCalculoMatriculaModelView redirecionamento = new RedirecionamentoPorTipoCalculoMatriculaModelView();
	private EsMensagens esMensagens = new EsMensagens();

	public RedirecionamentoPorTipoCalculoMatriculaModelView getRedirecionamento() {
		return redirecionamento;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setRedirecionamento(RedirecionamentoPorTipoCalculoMatriculaModelView redirecionamento) {
		this.redirecionamento = redirecionamento;
	}
}
