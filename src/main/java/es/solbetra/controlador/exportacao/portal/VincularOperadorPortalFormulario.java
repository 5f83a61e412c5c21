package es.solbetra.controlador.exportacao.portal;

import es.brucutu.front.mensagem.EsMensagens;
import java.util.List;

public class VincularOperadorPortalFormulario {
	private EsMensagens esMensagens;
	private Object tpAcaoVincularPapelOperadorPortal;
	private Object idPapelEsPortal;
	private List listPapelEsPortal;

	public void setListPapelEsPortal(List listPapelEsPortal) {
		this.listPapelEsPortal = listPapelEsPortal;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Object getTpAcaoVincularPapelOperadorPortal() {
		return tpAcaoVincularPapelOperadorPortal;
	}

	public Object getIdPapelEsPortal() {
		return idPapelEsPortal;
	}
}
