/*
 * Maps SRH_VERBAPROCESSO, which links a verba to a processo together with an incidence type.
 * Processo, verba and incidence type can only be read from outside the class, so they come from
 * Hibernate loading the row. Only the id has a setter.
 */
package es.solbetra.model;

import es.solbetra.types.TpIncidenciaVinculoProcessoType;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_VERBAPROCESSO database table.
 */
@Entity
@Table(name = "SRH_VERBAPROCESSO")
public class SrhVerbaProcessoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The key comes from Hibernate's increment strategy, counting up from the maximum id in the
	 * table.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhVerbaProcessoModel")
	@GenericGenerator(name = "inc_SrhVerbaProcessoModel", strategy = "increment")
	private Integer idVerbaProcesso;

	/**
	 * The processo is loaded lazily through IDPROCESSO, the first time getProcesso is read inside
	 * a session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPROCESSO")
	private SrhProcessoModel processo;

	/**
	 * Stored as the ordinal of TpIncidenciaVinculoProcessoType, so that enum's constant order is
	 * fixed by the saved rows.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpIncidenciaVinculoProcessoType tipoIncidencia;

	/**
	 * The verba is lazily loaded through IDVERBA. The same verba may appear in several rows, one
	 * for each processo.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	public SrhProcessoModel getProcesso() {
		return processo;
	}

	public TpIncidenciaVinculoProcessoType getTipoIncidencia() {
		return tipoIncidencia;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public Integer getIdVerbaProcesso() {
		return idVerbaProcesso;
	}

	public void setIdVerbaProcesso(Integer idVerbaProcesso) {
		this.idVerbaProcesso = idVerbaProcesso;
	}
}
