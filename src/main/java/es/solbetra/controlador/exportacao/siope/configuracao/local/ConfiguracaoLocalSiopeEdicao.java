/*
 * Backs the edit screen for one SIOPE local configuration. It holds the ids of the configuration
 * and of the work location, the SIOPE code and description, and the location's name and code for
 * display. It also holds the messages shown to the user.
 */
package es.solbetra.controlador.exportacao.siope.configuracao.local;

import es.brucutu.front.mensagem.EsMensagens;

public class ConfiguracaoLocalSiopeEdicao {
	/**
	 * Identifies the configuration being edited.
	 */
	private Integer idConfiguracaoLocalSiope;
	private Integer idLocalExercicio;
	private String codigoLocalSiope;
	private String descricaoLocalSiope;
	/**
	 * Not initialized, so it stays null until setEsMensagens is called. Callers must set it before
	 * they add messages.
	 */
	private EsMensagens esMensagens;
	/**
	 * The name and code below are for display only. The location is tied to the configuration
	 * through idLocalExercicio.
	 */
	private String nomeLocalExercicio;
	private Integer codigoLocalExercicio;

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

	public void setNomeLocalExercicio(String nomeLocalExercicio) {
		this.nomeLocalExercicio = nomeLocalExercicio;
	}

	public void setCodigoLocalExercicio(Integer codigoLocalExercicio) {
		this.codigoLocalExercicio = codigoLocalExercicio;
	}

	public void setIdConfiguracaoLocalSiope(Integer idConfiguracaoLocalSiope) {
		this.idConfiguracaoLocalSiope = idConfiguracaoLocalSiope;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public String getNomeLocalExercicio() {
		return nomeLocalExercicio;
	}

	public Integer getCodigoLocalExercicio() {
		return codigoLocalExercicio;
	}
}
