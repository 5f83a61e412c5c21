/*
 * Maps SRH_VALORPLANTAO, which pairs a plantão type with a cargo and the amount paid for that
 * pair. Every field has a plain getter and setter, and the class enforces no rules. Nothing here
 * stops two rows from pairing the same cargo and type.
 */
package es.solbetra.model;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import es.solbetra.types.TpPlantaoType;
import javax.persistence.JoinColumn;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;
import java.math.BigDecimal;

/**
 * The persistent class for the SRH_VALORPLANTAO database table.
 */
@Entity
@Table(name = "SRH_VALORPLANTAO")
public class SrhValorPlantaoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The key comes from Hibernate's increment strategy, which takes the table's maximum id and
	 * adds one per new row.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhValorPlantaoModel")
	@GenericGenerator(name = "inc_SrhValorPlantaoModel", strategy = "increment")
	private Integer idValorPlantao;

	/**
	 * Saved as the ordinal of TpPlantaoType, so reordering that enum's constants would change
	 * which type each stored row refers to.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpPlantaoType tpPlantao;

	/**
	 * The cargo is loaded lazily through IDCARGO. A null cargo leaves the column empty, and the
	 * amount then belongs to no cargo.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCARGO")
	private SrhCargoModel cargo;

	/**
	 * The amount is an exact decimal. It is null until set, and no check keeps it non-negative.
	 */
	private BigDecimal valor;

	public Integer getIdValorPlantao() {
		return idValorPlantao;
	}

	public void setIdValorPlantao(Integer idValorPlantao) {
		this.idValorPlantao = idValorPlantao;
	}

	public SrhCargoModel getCargo() {
		return cargo;
	}

	public void setCargo(SrhCargoModel cargo) {
		this.cargo = cargo;
	}

	public TpPlantaoType getTpPlantao() {
		return tpPlantao;
	}

	public void setTpPlantao(TpPlantaoType tpPlantao) {
		this.tpPlantao = tpPlantao;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}
}
