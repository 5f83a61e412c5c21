package es.solbetra.controlador.esocial.registro;

import es.brucutu.front.paginacao.Paginacao;
import java.util.List;

public class RegistroIntegracaoEsocialFormularioListagem {
	private List opcoesTipoEnvio;
	private Object opcoesStatus;
	private List opcoesSimNao;
	private Boolean ehEsMaster;
	private Paginacao paginacao;

	public void setOpcoesTipoEnvio(List opcoesTipoEnvio) {
		this.opcoesTipoEnvio = opcoesTipoEnvio;
	}

	public void setOpcoesStatus(Object opcoesStatus) {
		this.opcoesStatus = opcoesStatus;
	}

	public void setOpcoesSimNao(List opcoesSimNao) {
		this.opcoesSimNao = opcoesSimNao;
	}

	public void setEhEsMaster(Boolean ehEsMaster) {
		this.ehEsMaster = ehEsMaster;
	}

	public void setPaginacao(Paginacao paginacao) {
		this.paginacao = paginacao;
	}
}
