/*
 * Edit form state for a redirection by tipo de cálculo: the view under edit, created empty and
 * replaced through its setter, plus an EsMensagens object that is built with the form and has no
 * setter.
 */
package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.tipocalculofuncionalprogramatica;

import es.brucutu.front.mensagem.EsMensagens;

public class RedirecionamentoPorTipoCalculoFuncionalProgramaticaEdicaoFormulario {
	private RedirecionamentoPorTipoCalculoFuncionalProgramaticaModelView redirecionamento = new RedirecionamentoPorTipoCalculoFuncionalProgramaticaModelView();
	private EsMensagens esMensagens = new EsMensagens();

	public RedirecionamentoPorTipoCalculoFuncionalProgramaticaModelView getRedirecionamento() {
		return redirecionamento;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setRedirecionamento(RedirecionamentoPorTipoCalculoFuncionalProgramaticaModelView redirecionamento) {
		this.redirecionamento = redirecionamento;
	}
}
