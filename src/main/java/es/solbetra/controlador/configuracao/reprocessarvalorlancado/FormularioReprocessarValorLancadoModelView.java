package es.solbetra.controlador.configuracao.reprocessarvalorlancado;

import es.brucutu.front.mensagem.EsMensagens;

public class FormularioReprocessarValorLancadoModelView {
	private Object anoCompetencia;
	private EsMensagens esMensagens;
	private Object mesCompetencia;

	public Object getAnoCompetencia() {
		return anoCompetencia;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Object getMesCompetencia() {
		return mesCompetencia;
	}

	public void setAnoCompetencia(Object anoCompetencia) {
		this.anoCompetencia = anoCompetencia;
	}

	public void setMesCompetencia(Object mesCompetencia) {
		this.mesCompetencia = mesCompetencia;
	}
}
