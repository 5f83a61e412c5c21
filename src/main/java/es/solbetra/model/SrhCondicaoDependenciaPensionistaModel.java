/*
 * Maps SRH_CONDICAODEPENDENCIAPENSIONISTA to an entity whose only own field is the id, filled on
 * persist by Hibernate's increment strategy or assigned through the one setter.
 */
package es.solbetra.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CONDICAODEPENDENCIAPENSIONISTA database table.
 */
@Entity
@Table(name = "SRH_CONDICAODEPENDENCIAPENSIONISTA")
public class SrhCondicaoDependenciaPensionistaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The increment strategy reads the table's highest id once and counts up from it in memory.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhCondicaoDependenciaPensionistaModel")
	@GenericGenerator(name = "inc_SrhCondicaoDependenciaPensionistaModel", strategy = "increment")
	private Integer idCondDependenciaPensio;

	public void setIdCondDependenciaPensio(Integer idCondDependenciaPensio) {
		this.idCondDependenciaPensio = idCondDependenciaPensio;
	}

}
