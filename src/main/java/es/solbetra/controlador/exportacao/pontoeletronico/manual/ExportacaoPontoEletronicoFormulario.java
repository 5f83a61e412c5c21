package es.solbetra.controlador.exportacao.pontoeletronico.manual;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Competencia;

public class ExportacaoPontoEletronicoFormulario {
	private Competencia competencia;
	private EsMensagens esMensagens;
	private Object tpPontoEletronico;

	public Competencia getCompetencia() {
		return competencia;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Object getTpPontoEletronico() {
		return tpPontoEletronico;
	}

	public void setCompetencia(Competencia competencia) {
		this.competencia = competencia;
	}
}
