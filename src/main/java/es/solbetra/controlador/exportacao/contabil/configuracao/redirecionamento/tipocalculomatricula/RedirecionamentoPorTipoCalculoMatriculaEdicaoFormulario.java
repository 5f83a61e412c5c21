package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.tipocalculomatricula;

import es.brucutu.front.mensagem.EsMensagens;

public class RedirecionamentoPorTipoCalculoMatriculaEdicaoFormulario {
	private RedirecionamentoPorTipoCalculoMatriculaModelView redirecionamento;
	private EsMensagens esMensagens;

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
