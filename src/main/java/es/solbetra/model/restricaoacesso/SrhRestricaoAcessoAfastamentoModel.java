/*
 * Joins an access restriction to one SrhTipoAfastamentoModel, as a JPA entity on
 * SRH_RESTRICAOACESSOAFASTAMENTO. Each row pairs one SrhRestricaoAcessoModel with one type, and
 * its id comes from Hibernate's increment generator.
 */
package es.solbetra.model.restricaoacesso;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhTipoAfastamentoModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_RESTRICAOACESSOAFASTAMENTO database table.
 */
@Entity
@Table(name = "SRH_RESTRICAOACESSOAFASTAMENTO")
public class SrhRestricaoAcessoAfastamentoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhRestricaoAcessoAfastamentoModel")
	@GenericGenerator(name = "inc_SrhRestricaoAcessoAfastamentoModel", strategy = "increment")
	private Integer idRestricaoAcessoAfast;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDTIPOAFASTAMENTO")
	private SrhTipoAfastamentoModel tipoAfastamento;

	/**
	 * This is the owning side of SrhRestricaoAcessoModel.listaAfastamentos. Calling
	 * setRestricaoAcesso writes IDRESTRICAOACESSO; adding this object to that list alone stores no
	 * link. The class has no getter for this field.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDRESTRICAOACESSO")
	private SrhRestricaoAcessoModel restricaoAcesso;

	public void setTipoAfastamento(SrhTipoAfastamentoModel tipoAfastamento) {
		this.tipoAfastamento = tipoAfastamento;
	}

	public void setRestricaoAcesso(SrhRestricaoAcessoModel restricaoAcesso) {
		this.restricaoAcesso = restricaoAcesso;
	}

	public void setIdRestricaoAcessoAfast(Integer idRestricaoAcessoAfast) {
		this.idRestricaoAcessoAfast = idRestricaoAcessoAfast;
	}

	public Integer getIdRestricaoAcessoAfast() {
		return idRestricaoAcessoAfast;
	}

	public SrhTipoAfastamentoModel getTipoAfastamento() {
		return tipoAfastamento;
	}
}
