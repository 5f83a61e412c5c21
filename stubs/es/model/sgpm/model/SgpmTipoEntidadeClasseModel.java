package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's professional council (SGPM_TIPOENTIDADECLASSE: CRM, OAB…),
 * with its full and short names.
 */
@Entity
@Table(name = "SGPM_TIPOENTIDADECLASSE")
public class SgpmTipoEntidadeClasseModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer codTipoEntidadeClasse;

	private String nome;

	private String nomeEncurtado;

	public Integer getCodTipoEntidadeClasse() {
		return codTipoEntidadeClasse;
	}

	public void setCodTipoEntidadeClasse(Integer codTipoEntidadeClasse) {
		this.codTipoEntidadeClasse = codTipoEntidadeClasse;
	}

	public String getNome() {
		return nome;
	}

	public String getNomeEncurtado() {
		return nomeEncurtado;
	}
}
