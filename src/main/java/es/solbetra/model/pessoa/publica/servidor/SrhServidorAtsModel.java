/*
 * Records that a servidor was linked to an adicional de tempo de serviço, with the date of the
 * change. Each row joins one SrhServidorModel and one SrhAdicionalTempoServicoModel and is read
 * back through the servidor's servidorAtsCollection.
 */
package es.solbetra.model.pessoa.publica.servidor;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhAdicionalTempoServicoModel;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_SERVIDORATS database table.
 */
@Entity
@Table(name = "SRH_SERVIDORATS")
public class SrhServidorAtsModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment strategy: Hibernate computes the next id as one above the highest already stored.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhServidorAtsModel")
	@GenericGenerator(name = "inc_SrhServidorAtsModel", strategy = "increment")
	private Integer idServidorAts;

	/**
	 * Lazy, so the adicional is loaded on first access and needs an open session at that time.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDADICIONALTEMPOSERVICO")
	private SrhAdicionalTempoServicoModel adicionalTempoServico;

	/**
	 * Owning side of servidorAtsCollection: calling setServidor is what stores the link, while
	 * adding the row to that collection alone does not.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhServidorModel servidor;

	private Date dtAlteracao;

	public SrhAdicionalTempoServicoModel getAdicionalTempoServico() {
		return adicionalTempoServico;
	}

	public Integer getIdServidorAts() {
		return idServidorAts;
	}

	public void setServidor(SrhServidorModel servidor) {
		this.servidor = servidor;
	}

	public void setDtAlteracao(Date dtAlteracao) {
		this.dtAlteracao = dtAlteracao;
	}

	public void setAdicionalTempoServico(SrhAdicionalTempoServicoModel adicionalTempoServico) {
		this.adicionalTempoServico = adicionalTempoServico;
	}

	public void setIdServidorAts(Integer idServidorAts) {
		this.idServidorAts = idServidorAts;
	}

	public SrhServidorModel getServidor() {
		return servidor;
	}

	public Date getDtAlteracao() {
		return dtAlteracao;
	}
}
