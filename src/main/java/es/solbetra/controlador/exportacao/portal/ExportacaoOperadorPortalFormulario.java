/*
 * Screen state for generating portal operators, passed whole to GerarOperadorPortalTarefa. The
 * task looks up idPapelEsPortal as a WsePapelModel and stops when no role has that id. The whole
 * form, with the four month and year fields, goes to ExportacaoOperadorPortalBO to select people.
 * The same fields are printed as "month/year a month/year" in the task's parameters.
 */
package es.solbetra.controlador.exportacao.portal;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import java.util.List;

/**
 * Portal operator generation screen: the EsPortal role to give and the competence period of the
 * admissions.
 */
public class ExportacaoOperadorPortalFormulario {
	private EsMensagens esMensagens = new EsMensagens();
	private Integer idPapelEsPortal;
	/**
	 * Month and year of each end are separate Integers, null until set; nothing here joins them
	 * into a Competencia or checks their range.
	 */
	private Integer mesInicioCompetencia;
	private Integer anoInicioCompetencia;
	private Integer mesFimCompetencia;
	private Integer anoFimCompetencia;
	/**
	 * Choices for the role select. The list stays null until the caller fills it.
	 */
	private List<OpcaoParaSelect> listPapelEsPortal;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Integer getIdPapelEsPortal() {
		return idPapelEsPortal;
	}

	public void setIdPapelEsPortal(Integer idPapelEsPortal) {
		this.idPapelEsPortal = idPapelEsPortal;
	}

	public Integer getMesInicioCompetencia() {
		return mesInicioCompetencia;
	}

	public void setMesInicioCompetencia(Integer mesInicioCompetencia) {
		this.mesInicioCompetencia = mesInicioCompetencia;
	}

	public Integer getAnoInicioCompetencia() {
		return anoInicioCompetencia;
	}

	public void setAnoInicioCompetencia(Integer anoInicioCompetencia) {
		this.anoInicioCompetencia = anoInicioCompetencia;
	}

	public Integer getMesFimCompetencia() {
		return mesFimCompetencia;
	}

	public void setMesFimCompetencia(Integer mesFimCompetencia) {
		this.mesFimCompetencia = mesFimCompetencia;
	}

	public Integer getAnoFimCompetencia() {
		return anoFimCompetencia;
	}

	public void setAnoFimCompetencia(Integer anoFimCompetencia) {
		this.anoFimCompetencia = anoFimCompetencia;
	}

	public List<OpcaoParaSelect> getListPapelEsPortal() {
		return listPapelEsPortal;
	}

	public void setListPapelEsPortal(List<OpcaoParaSelect> listPapelEsPortal) {
		this.listPapelEsPortal = listPapelEsPortal;
	}
}
