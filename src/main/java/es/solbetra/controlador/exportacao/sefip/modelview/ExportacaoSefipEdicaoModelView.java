package es.solbetra.controlador.exportacao.sefip.modelview;

import es.brucutu.front.mensagem.EsMensagens;

public class ExportacaoSefipEdicaoModelView {
	private RemessaModelView remessa;
	private EsMensagens esMensagens;
	private boolean editando;
	private Object arquivo;

	public RemessaModelView getRemessa() {
		return remessa;
	}

	public void setRemessa(RemessaModelView remessa) {
		this.remessa = remessa;
	}

	public void setEditando(boolean editando) {
		this.editando = editando;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setArquivo(Object arquivo) {
		this.arquivo = arquivo;
	}
}
