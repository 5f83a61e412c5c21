/*
 * Builds a display row from a stored SIOPE local configuration. It copies the configuration's own
 * fields and then walks the linked work location to fill in that location's id, name and code.
 */
package es.solbetra.controlador.exportacao.siope.configuracao.local;

import es.solbetra.model.exportacao.siope.SrhConfiguracaoLocalSiopeModel;

/**
 * Linha da listagem de configurações de local SIOPE: o local de exercício (código e nome) e o
 * local SIOPE vinculado.
 */
public class ConfiguracaoLocalSiopeModelView {
	private Integer idConfiguracaoLocalSiope;
	private Integer idLocalExercicio;
	private Integer codigoLocalExercicio;
	private String nomeLocalExercicio;
	private String codigoLocalSiope;
	private String descricaoLocalSiope;

	/**
	 * The SIOPE id, code and description are always copied. The work location fields are read only
	 * as far as the chain of linked objects exists.
	 */
	public ConfiguracaoLocalSiopeModelView(SrhConfiguracaoLocalSiopeModel srhConfiguracaoLocalSiopeModel) {
		this.idConfiguracaoLocalSiope = srhConfiguracaoLocalSiopeModel.getIdConfiguracaoLocalSiope();
		this.codigoLocalSiope = srhConfiguracaoLocalSiopeModel.getCodigoLocalSiope();
		this.descricaoLocalSiope = srhConfiguracaoLocalSiopeModel.getDescricaoLocalSiope();
		// Each level is checked for null before it is read. If the work location exists but has no
		// local, only idLocalExercicio is filled and name and code stay null. If the local has no
		// primary key, only the code stays null.
		if (srhConfiguracaoLocalSiopeModel.getLocalExercicio() != null) {
			this.idLocalExercicio = srhConfiguracaoLocalSiopeModel.getLocalExercicio().getIdLocalExercicio();
			if (srhConfiguracaoLocalSiopeModel.getLocalExercicio().getLocal() != null) {
				this.nomeLocalExercicio = srhConfiguracaoLocalSiopeModel.getLocalExercicio().getLocal().getNome();
				if (srhConfiguracaoLocalSiopeModel.getLocalExercicio().getLocal().getPk() != null) {
					this.codigoLocalExercicio = srhConfiguracaoLocalSiopeModel.getLocalExercicio().getLocal().getPk().getCodLocal();
				}
			}
		}
	}

	public Integer getIdConfiguracaoLocalSiope() {
		return idConfiguracaoLocalSiope;
	}

	public Integer getIdLocalExercicio() {
		return idLocalExercicio;
	}

	public Integer getCodigoLocalExercicio() {
		return codigoLocalExercicio;
	}

	public String getNomeLocalExercicio() {
		return nomeLocalExercicio;
	}

	public String getCodigoLocalSiope() {
		return codigoLocalSiope;
	}

	public String getDescricaoLocalSiope() {
		return descricaoLocalSiope;
	}
}
