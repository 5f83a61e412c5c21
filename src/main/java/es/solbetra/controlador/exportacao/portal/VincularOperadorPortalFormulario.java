/*
 * Screen state for giving or removing a portal role, passed whole to VincularOperadorPortalTarefa.
 * The task treats only ADICIONAR as giving, so a null action means removal. idPapelEsPortal must
 * name an existing role, or the task stops before writing.
 */
package es.solbetra.controlador.exportacao.portal;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import java.util.List;

/**
 * Portal role screen: the EsPortal role and whether it is given to or taken from the active people.
 */
public class VincularOperadorPortalFormulario {
	private EsMensagens esMensagens = new EsMensagens();
	private TpAcaoVincularPapelOperadorPortalType tpAcaoVincularPapelOperadorPortal;
	private Integer idPapelEsPortal;
	/**
	 * Options for the role select; null until the caller fills it.
	 */
	private List<OpcaoParaSelect> listPapelEsPortal;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public TpAcaoVincularPapelOperadorPortalType getTpAcaoVincularPapelOperadorPortal() {
		return tpAcaoVincularPapelOperadorPortal;
	}

	public void setTpAcaoVincularPapelOperadorPortal(TpAcaoVincularPapelOperadorPortalType tpAcaoVincularPapelOperadorPortal) {
		this.tpAcaoVincularPapelOperadorPortal = tpAcaoVincularPapelOperadorPortal;
	}

	public Integer getIdPapelEsPortal() {
		return idPapelEsPortal;
	}

	public void setIdPapelEsPortal(Integer idPapelEsPortal) {
		this.idPapelEsPortal = idPapelEsPortal;
	}

	public List<OpcaoParaSelect> getListPapelEsPortal() {
		return listPapelEsPortal;
	}

	public void setListPapelEsPortal(List<OpcaoParaSelect> listPapelEsPortal) {
		this.listPapelEsPortal = listPapelEsPortal;
	}
}
