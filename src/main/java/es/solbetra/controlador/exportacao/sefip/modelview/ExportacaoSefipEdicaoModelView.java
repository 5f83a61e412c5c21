/*
 * Backs the SEFIP remittance edit screen. It holds the remittance being edited, the validation
 * messages, whether this is an edit, and an Arquivo field with its getter and setter.
 */
package es.solbetra.controlador.exportacao.sefip.modelview;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Arquivo;

public class ExportacaoSefipEdicaoModelView {
	private RemessaModelView remessa;
	/**
	 * Created non-null and has no setter, so callers add messages to this same object.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	private boolean editando;
	private Arquivo arquivo;

	public RemessaModelView getRemessa() {
		return remessa;
	}

	public void setRemessa(RemessaModelView remessa) {
		this.remessa = remessa;
	}

	public boolean isEditando() {
		return editando;
	}

	public void setEditando(boolean editando) {
		this.editando = editando;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Arquivo getArquivo() {
		return arquivo;
	}

	public void setArquivo(Arquivo arquivo) {
		this.arquivo = arquivo;
	}
}
