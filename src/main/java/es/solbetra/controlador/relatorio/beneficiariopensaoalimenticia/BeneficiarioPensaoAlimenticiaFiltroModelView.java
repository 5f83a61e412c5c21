package es.solbetra.controlador.relatorio.beneficiariopensaoalimenticia;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.SrhCompetenciaModel;
import java.util.List;

public class BeneficiarioPensaoAlimenticiaFiltroModelView {
	private SrhCompetenciaModel competencia;
	private EsMensagens esMensagens;
	private List opcoesTpArquivoSaida;
	private Object verbasSelecionadas;

	public void setOpcoesTpArquivoSaida(List opcoesTpArquivoSaida) {
		this.opcoesTpArquivoSaida = opcoesTpArquivoSaida;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public void setVerbasSelecionadas(Object verbasSelecionadas) {
		this.verbasSelecionadas = verbasSelecionadas;
	}
}
