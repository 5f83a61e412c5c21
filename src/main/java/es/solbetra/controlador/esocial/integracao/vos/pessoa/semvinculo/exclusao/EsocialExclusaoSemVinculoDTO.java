package es.solbetra.controlador.esocial.integracao.vos.pessoa.semvinculo.exclusao;

import es.solbetra.model.esocial.config.ObjetoBaseEnvioEsocial;

public class EsocialExclusaoSemVinculoDTO extends ObjetoBaseEnvioEsocial {
	private boolean exclusao;
	private String descricao;
	private Integer idSrh;

	public void setExclusao(boolean exclusao) {
		this.exclusao = exclusao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setIdSrh(Integer idSrh) {
		this.idSrh = idSrh;
	}

	public EsocialExclusaoSemVinculoDTO(String texto1, String texto2, String texto3) {
		throw new UnsupportedOperationException("GAP");
	}
}
