/*
 * Holds the month and year chosen on the screen for reprocessing launched values, along with a
 * message container created with the form. ReprocessarValorLancadoTarefa reads the month and year
 * to find the competence.
 */
package es.solbetra.controlador.configuracao.reprocessarvalorlancado;

import es.brucutu.business.MesType;
import es.brucutu.front.mensagem.EsMensagens;

public class FormularioReprocessarValorLancadoModelView {
	private Integer anoCompetencia;
	private EsMensagens esMensagens = new EsMensagens();
	private MesType mesCompetencia;

	public Integer getAnoCompetencia() {
		return anoCompetencia;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public MesType getMesCompetencia() {
		return mesCompetencia;
	}

	public void setAnoCompetencia(Integer anoCompetencia) {
		this.anoCompetencia = anoCompetencia;
	}

	public void setMesCompetencia(MesType mesCompetencia) {
		this.mesCompetencia = mesCompetencia;
	}
}
