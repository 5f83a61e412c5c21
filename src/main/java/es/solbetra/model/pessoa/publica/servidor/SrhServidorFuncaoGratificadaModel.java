/*
 * Records one entry and exit of a servidor in a função gratificada, from dtEntrada to dtSaida, and
 * links the servidor and the function through lazy many-to-one links; the methods only read and
 * write these fields.
 */
package es.solbetra.model.pessoa.publica.servidor;

import es.solbetra.model.SrhFuncaoGratificadaModel;
import javax.persistence.TemporalType;
import javax.persistence.Temporal;
import java.util.Date;
import es.solbetra.model.BaseSrhModel;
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
 * The persistent class for the SRH_SERVIDORFUNCAOGRATIFICADA database table.
 */
@Entity
@Table(name = "SRH_SERVIDORFUNCAOGRATIFICADA")
public class SrhServidorFuncaoGratificadaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Ids are assigned by Hibernate's increment strategy from the highest id already stored.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhServidorFuncaoGratificadaModel")
	@GenericGenerator(name = "inc_SrhServidorFuncaoGratificadaModel", strategy = "increment")
	private Integer idServidorFuncaoGratificada;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDFUNCAOGRATIFICADA")
	private SrhFuncaoGratificadaModel funcaoGratificada;

	/**
	 * TIMESTAMP keeps the time of day as well as the date, so two dates on the same day still
	 * compare by time.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date dtSaida;

	@Temporal(TemporalType.TIMESTAMP)
	private Date dtEntrada;

	/**
	 * Joined through IDPESSOAPUBLICA, the same column SrhServidorAtsModel uses for its servidor.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhServidorModel servidor;

	public SrhServidorModel getServidor() {
		return servidor;
	}

	public Integer getIdServidorFuncaoGratificada() {
		return idServidorFuncaoGratificada;
	}

	public void setIdServidorFuncaoGratificada(Integer idServidorFuncaoGratificada) {
		this.idServidorFuncaoGratificada = idServidorFuncaoGratificada;
	}

	public Date getDtEntrada() {
		return dtEntrada;
	}

	public void setDtEntrada(Date dtEntrada) {
		this.dtEntrada = dtEntrada;
	}

	public Date getDtSaida() {
		return dtSaida;
	}

	/**
	 * A null exit date is accepted, and nothing here checks that it falls after dtEntrada.
	 */
	public void setDtSaida(Date dtSaida) {
		this.dtSaida = dtSaida;
	}

	public SrhFuncaoGratificadaModel getFuncaoGratificada() {
		return funcaoGratificada;
	}

	public void setFuncaoGratificada(SrhFuncaoGratificadaModel funcaoGratificada) {
		this.funcaoGratificada = funcaoGratificada;
	}
}
