package es.solbetra.controlador.esocial.integracao.vos.processo;

import es.solbetra.model.esocial.config.ObjetoBaseEnvioEsocial;
import java.util.List;

public class ProcessosEnvioVO extends ObjetoBaseEnvioEsocial {
	private Object exclusao;
	private List processos;
	private String descricao;
	private Object idSrh;

	public void setExclusao(Object exclusao) {
		this.exclusao = exclusao;
	}

	public void setProcessos(List processos) {
		this.processos = processos;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setIdSrh(Object idSrh) {
		this.idSrh = idSrh;
	}
}
