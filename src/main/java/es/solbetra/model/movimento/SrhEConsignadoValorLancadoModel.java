/*
 * Join row linking one launched value to one e-consignado movement. Its movimentoEConsignado field
 * owns the IDMOVIMENTOECONSIGNADO column that SrhMovimentoEConsignadoModel's value list maps by
 * name, so renaming this field breaks that mapping.
 */
package es.solbetra.model.movimento;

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
 * The persistent class for the SRH_ECONSIGNADOVALORLANCADO database table.
 */
@Entity
@Table(name = "SRH_ECONSIGNADOVALORLANCADO")
public class SrhEConsignadoValorLancadoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhEConsignadoValorLancadoModel")
	@GenericGenerator(name = "inc_SrhEConsignadoValorLancadoModel", strategy = "increment")
	private Integer idEConsignadoValorLancado;

	/**
	 * Lazy; reading anything beyond its id needs an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVALORLANCADO")
	private SrhValorLancadoModel valorLancado;

	/**
	 * No accessor; reached only through Hibernate's field access and the mappedBy reference.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDMOVIMENTOECONSIGNADO")
	private SrhMovimentoEConsignadoModel movimentoEConsignado;

	public SrhValorLancadoModel getValorLancado() {
		return valorLancado;
	}

	public Integer getIdEConsignadoValorLancado() {
		return idEConsignadoValorLancado;
	}

	public void setIdEConsignadoValorLancado(Integer idEConsignadoValorLancado) {
		this.idEConsignadoValorLancado = idEConsignadoValorLancado;
	}
}
