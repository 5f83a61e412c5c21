package es.solbetra.controlador.movimento.consiginacao;

import es.brucutu.front.mensagem.EsMensagens;

public class FormularioConsignacaoBanco {
	private EsMensagens esMensagens;
	private Object tpBancoConsignacao;
	private Object anoCompetencia;
	private Object mesCompetencia;
	private boolean possuiCalculoExecutado;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Object getTpBancoConsignacao() {
		return tpBancoConsignacao;
	}

	public void setAnoCompetencia(Object anoCompetencia) {
		this.anoCompetencia = anoCompetencia;
	}

	public void setMesCompetencia(Object mesCompetencia) {
		this.mesCompetencia = mesCompetencia;
	}

	public void setPossuiCalculoExecutado(boolean possuiCalculoExecutado) {
		this.possuiCalculoExecutado = possuiCalculoExecutado;
	}
}
