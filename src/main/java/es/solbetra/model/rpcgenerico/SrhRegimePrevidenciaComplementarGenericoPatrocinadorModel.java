/*
 * Maps one row of SRH_RPCGENERICOPATROCINADOR as a JPA entity linked one-to-one to a
 * SrhRegimePrevidenciaComplementarGenericoModel through the IDRPCGENERICO column. Besides that
 * link it carries codPatrocinador, an enum flag and two optional decimals. Hibernate assigns the
 * id when the row is inserted, and every other field is plain state set through its setter.
 * Equality and hashing rest only on that id, so their results change once an instance is saved.
 */
package es.solbetra.model.rpcgenerico;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.types.TpSimNaoType;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name="SRH_RPCGENERICOPATROCINADOR")
public class SrhRegimePrevidenciaComplementarGenericoPatrocinadorModel extends BaseSrhModel implements Serializable{	
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Hibernate's increment strategy gives each new row the table's highest id plus one, so this
	 * field stays null until the entity is persisted.
	 */
	@Id
	@GeneratedValue(generator="inc_SrhRegimePrevidenciaComplementarGenericoPatrocinadorModel")
	@GenericGenerator(name = "inc_SrhRegimePrevidenciaComplementarGenericoPatrocinadorModel", strategy = "increment")
	private Integer idRpcGenericoPatrocinador;
	
	/**
	 * This entity owns the link: the IDRPCGENERICO column of this table holds the key of the
	 * regime record.
	 */
	@NotNull
	@OneToOne
	@JoinColumn(name="IDRPCGENERICO")
	private SrhRegimePrevidenciaComplementarGenericoModel rpcGenerico;
	
	@NotNull
	private Integer codPatrocinador;
	
	/**
	 * Stored as the constant's position, so reordering the constants of TpSimNaoType would change
	 * what existing rows mean.
	 */
	@NotNull
	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType utilizarTetoRgpsVigente;
	
	/**
	 * No constraint applies, so either decimal may be null and neither its scale nor its range is
	 * checked here.
	 */
	private BigDecimal vlTetoPersonalizado;
	
	private BigDecimal percentualPatronal;

	public Integer getIdRpcGenericoPatrocinador() {
		return idRpcGenericoPatrocinador;
	}

	public void setIdRpcGenericoPatrocinador(Integer idRpcGenericoPatrocinador) {
		this.idRpcGenericoPatrocinador = idRpcGenericoPatrocinador;
	}

	public SrhRegimePrevidenciaComplementarGenericoModel getRpcGenerico() {
		return rpcGenerico;
	}

	public void setRpcGenerico(SrhRegimePrevidenciaComplementarGenericoModel rpcGenerico) {
		this.rpcGenerico = rpcGenerico;
	}

	public Integer getCodPatrocinador() {
		return codPatrocinador;
	}

	public void setCodPatrocinador(Integer codPatrocinador) {
		this.codPatrocinador = codPatrocinador;
	}

	public TpSimNaoType getUtilizarTetoRgpsVigente() {
		return utilizarTetoRgpsVigente;
	}

	public void setUtilizarTetoRgpsVigente(TpSimNaoType utilizarTetoRgpsVigente) {
		this.utilizarTetoRgpsVigente = utilizarTetoRgpsVigente;
	}

	public BigDecimal getVlTetoPersonalizado() {
		return vlTetoPersonalizado;
	}

	public void setVlTetoPersonalizado(BigDecimal vlTetoPersonalizado) {
		this.vlTetoPersonalizado = vlTetoPersonalizado;
	}

	public BigDecimal getPercentualPatronal() {
		return percentualPatronal;
	}

	public void setPercentualPatronal(BigDecimal percentualPatronal) {
		this.percentualPatronal = percentualPatronal;
	}

	/**
	 * Hashes only the id as 31 * 1 + id.hashCode(), so id 5 gives 36 and an unsaved instance gives
	 * 31; an instance put in a hash set before saving hashes differently afterwards.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((idRpcGenericoPatrocinador == null) ? 0 : idRpcGenericoPatrocinador.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Only objects of exactly this class compare equal, and two unsaved instances with null
		// ids count as equal.
		if (getClass() != obj.getClass()) {
			return false;
		}
		SrhRegimePrevidenciaComplementarGenericoPatrocinadorModel other = (SrhRegimePrevidenciaComplementarGenericoPatrocinadorModel) obj;
		if (idRpcGenericoPatrocinador == null) {
			if (other.idRpcGenericoPatrocinador != null) {
				return false;
			}
		} else if (!idRpcGenericoPatrocinador.equals(other.idRpcGenericoPatrocinador)) {
			return false;
		}
		return true;
	}
}
