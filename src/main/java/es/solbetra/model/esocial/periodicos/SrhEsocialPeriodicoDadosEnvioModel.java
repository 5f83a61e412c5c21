/*
 * Maps the payload of one SrhEsocialPeriodicoModel row as text. This class owns the one-to-one
 * link: the foreign key IDESOCIALPERIODICO is in this table, so the link is written only by
 * calling setEsocialPeriodico here. The other side maps the link with mappedBy and has no setter.
 */
package es.solbetra.model.esocial.periodicos;

import es.solbetra.model.BaseSrhModel;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_ESOCIALPERIODICODADOSENVIO database table.
 */
@Entity
@Table(name = "SRH_ESOCIALPERIODICODADOSENVIO")
public class SrhEsocialPeriodicoDadosEnvioModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhEsocialPeriodicoDadosEnvioModel")
	@GenericGenerator(name = "inc_SrhEsocialPeriodicoDadosEnvioModel", strategy = "increment")
	private Integer idEsocialPeriodicoDadosEnvio;

	/**
	 * No getter is declared. JPA reads the field, and the relation is navigated from the periodic
	 * record's getDadosEnvio.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDESOCIALPERIODICO")
	private SrhEsocialPeriodicoModel esocialPeriodico;

	/**
	 * TEXT applies to generated schemas, so long payloads are not cut to the default 255-character
	 * column.
	 */
	@javax.persistence.Column(columnDefinition = "TEXT")
	private String dadosEnvio;

	public void setEsocialPeriodico(SrhEsocialPeriodicoModel esocialPeriodico) {
		this.esocialPeriodico = esocialPeriodico;
	}

	public String getDadosEnvio() {
		return dadosEnvio;
	}

	public void setDadosEnvio(String dadosEnvio) {
		this.dadosEnvio = dadosEnvio;
	}

	public Integer getIdEsocialPeriodicoDadosEnvio() {
		return idEsocialPeriodicoDadosEnvio;
	}

	public void setIdEsocialPeriodicoDadosEnvio(Integer idEsocialPeriodicoDadosEnvio) {
		this.idEsocialPeriodicoDadosEnvio = idEsocialPeriodicoDadosEnvio;
	}
}
