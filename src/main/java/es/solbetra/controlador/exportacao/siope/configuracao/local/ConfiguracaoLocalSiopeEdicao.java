package es.solbetra.controlador.exportacao.siope.configuracao.local;

import es.brucutu.front.mensagem.EsMensagens;

public class ConfiguracaoLocalSiopeEdicao {
	private Integer idConfiguracaoLocalSiope;
	private Integer idLocalExercicio;
	private String codigoLocalSiope;
	private String descricaoLocalSiope;
	private EsMensagens esMensagens;
	private Object nomeLocalExercicio;
	private Object codigoLocalExercicio;

	public Integer getIdConfiguracaoLocalSiope() {
		return idConfiguracaoLocalSiope;
	}

	public Integer getIdLocalExercicio() {
		return idLocalExercicio;
	}

	public String getCodigoLocalSiope() {
		return codigoLocalSiope;
	}

	public String getDescricaoLocalSiope() {
		return descricaoLocalSiope;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public void setCodigoLocalSiope(String codigoLocalSiope) {
		this.codigoLocalSiope = codigoLocalSiope;
	}

	public void setDescricaoLocalSiope(String descricaoLocalSiope) {
		this.descricaoLocalSiope = descricaoLocalSiope;
	}

	public void setIdLocalExercicio(Integer idLocalExercicio) {
		this.idLocalExercicio = idLocalExercicio;
	}

	public void setNomeLocalExercicio(Object nomeLocalExercicio) {
		this.nomeLocalExercicio = nomeLocalExercicio;
	}

	public void setCodigoLocalExercicio(Object codigoLocalExercicio) {
		this.codigoLocalExercicio = codigoLocalExercicio;
	}
}
