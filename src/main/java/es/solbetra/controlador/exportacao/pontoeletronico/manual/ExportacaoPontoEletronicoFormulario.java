package es.solbetra.controlador.exportacao.pontoeletronico.manual;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.SrhCompetenciaModel;

public class ExportacaoPontoEletronicoFormulario {
	private SrhCompetenciaModel competencia;
	private EsMensagens esMensagens;
	private Object tpPontoEletronico;

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Object getTpPontoEletronico() {
		return tpPontoEletronico;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}
}
