package es.solbetra.controlador.relatorio.beneficiariopensaoalimenticia;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Competencia;
import java.util.List;

public class BeneficiarioPensaoAlimenticiaFiltroModelView {
	private Competencia competencia;
	private EsMensagens esMensagens;
	private List opcoesTpArquivoSaida;
	private Object verbasSelecionadas;

	public void setOpcoesTpArquivoSaida(List opcoesTpArquivoSaida) {
		this.opcoesTpArquivoSaida = opcoesTpArquivoSaida;
	}

	public Competencia getCompetencia() {
		return competencia;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setCompetencia(Competencia competencia) {
		this.competencia = competencia;
	}

	public void setVerbasSelecionadas(Object verbasSelecionadas) {
		this.verbasSelecionadas = verbasSelecionadas;
	}
}
