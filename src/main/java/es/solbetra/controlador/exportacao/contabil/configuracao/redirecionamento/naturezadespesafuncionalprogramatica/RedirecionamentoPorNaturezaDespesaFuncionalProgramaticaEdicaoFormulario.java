/*
 * Edit form state for a redirection by natureza de despesa: the view being edited, which starts as
 * an empty one and is replaced through its setter, and an EsMensagens object that is built with
 * the form and has no setter.
 */
package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.naturezadespesafuncionalprogramatica;

import es.brucutu.front.mensagem.EsMensagens;

public class RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaEdicaoFormulario {
	private RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModelView redirecionamento = new RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModelView();
	private EsMensagens esMensagens = new EsMensagens();

	public RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModelView getRedirecionamento() {
		return redirecionamento;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setRedirecionamento(RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModelView redirecionamento) {
		this.redirecionamento = redirecionamento;
	}
}
