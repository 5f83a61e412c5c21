/*
 * Backing object of the redirect edit screen. It holds the view model being edited, which the
 * setter can replace whole, and a message container created with the form. The container has no
 * setter, so the same instance lasts for the form's life.
 */
package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.verbafuncionalprogramatica;

import es.brucutu.front.mensagem.EsMensagens;

public class RedirecionamentoPorVerbaFuncionalProgramaticaEdicaoFormulario {
	private RedirecionamentoPorVerbaFuncionalProgramaticaModelView redirecionamento = new RedirecionamentoPorVerbaFuncionalProgramaticaModelView();
	private EsMensagens esMensagens = new EsMensagens();

	public RedirecionamentoPorVerbaFuncionalProgramaticaModelView getRedirecionamento() {
		return redirecionamento;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setRedirecionamento(RedirecionamentoPorVerbaFuncionalProgramaticaModelView redirecionamento) {
		this.redirecionamento = redirecionamento;
	}
}
