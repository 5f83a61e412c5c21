package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.verbafuncionalprogramatica;

import es.brucutu.front.mensagem.EsMensagens;

public class RedirecionamentoPorVerbaFuncionalProgramaticaEdicaoFormulario {
	private RedirecionamentoPorVerbaFuncionalProgramaticaModelView redirecionamento;
	private EsMensagens esMensagens;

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
