package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.naturezadespesafuncionalprogramatica;

import es.brucutu.front.mensagem.EsMensagens;

public class RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaEdicaoFormulario {
	private RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModelView redirecionamento;
	private EsMensagens esMensagens;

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
