package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.tipocalculofuncionalprogramatica;

import es.brucutu.front.mensagem.EsMensagens;

public class RedirecionamentoPorTipoCalculoFuncionalProgramaticaEdicaoFormulario {
	private RedirecionamentoPorTipoCalculoFuncionalProgramaticaModelView redirecionamento;
	private EsMensagens esMensagens;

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
