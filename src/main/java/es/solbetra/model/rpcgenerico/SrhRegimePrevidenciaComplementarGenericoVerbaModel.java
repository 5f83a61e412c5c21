/*
 * Maps SRH_RPCGENERICOVERBA, a join entity in which each row pairs one generic regime record
 * (IDRPCGENERICO) with one SrhVerbaModel (IDVERBA) and tags the pair with a TpNaturezaPrevComType
 * value. Both links are many-to-one, so many rows may point at the same regime record or the same
 * verba. Hibernate assigns the id on insert. Equality and hashing use only that id, not the pair
 * it links.
 */
package es.solbetra.model.rpcgenerico;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.types.TpNaturezaPrevComType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name="SRH_RPCGENERICOVERBA")
public class SrhRegimePrevidenciaComplementarGenericoVerbaModel extends BaseSrhModel implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * With the increment strategy the id is the table's current maximum plus one, assigned at
	 * insert; before that it is null.
	 */
	@Id
	@GeneratedValue(generator="inc_SrhRegimePrevidenciaComplementarGenericoVerbaModel")
	@GenericGenerator(name = "inc_SrhRegimePrevidenciaComplementarGenericoVerbaModel", strategy = "increment")
	private Integer idRpcGenericoVerba;
	
	@NotNull
	@ManyToOne
	@JoinColumn(name="IDRPCGENERICO")
	private SrhRegimePrevidenciaComplementarGenericoModel rpcGenerico;
	
	@NotNull
	@ManyToOne
	@JoinColumn(name="IDVERBA")
	private SrhVerbaModel verba;
	
	/**
	 * Saved as the enum ordinal, so the order of the TpNaturezaPrevComType constants is part of
	 * the stored format.
	 */
	@NotNull
	@Enumerated(EnumType.ORDINAL)
	private TpNaturezaPrevComType tpNaturezaPrevCom;

	public Integer getIdRpcGenericoVerba() {
		return idRpcGenericoVerba;
	}

	public void setIdRpcGenericoVerba(Integer idRpcGenericoVerba) {
		this.idRpcGenericoVerba = idRpcGenericoVerba;
	}

	public SrhRegimePrevidenciaComplementarGenericoModel getRpcGenerico() {
		return rpcGenerico;
	}

	public void setRpcGenerico(SrhRegimePrevidenciaComplementarGenericoModel rpcGenerico) {
		this.rpcGenerico = rpcGenerico;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public void setVerba(SrhVerbaModel verba) {
		this.verba = verba;
	}

	public TpNaturezaPrevComType getTpNaturezaPrevCom() {
		return tpNaturezaPrevCom;
	}

	public void setTpNaturezaPrevCom(TpNaturezaPrevComType tpNaturezaPrevCom) {
		this.tpNaturezaPrevCom = tpNaturezaPrevCom;
	}

	/**
	 * Uses the same id-only hash as the other entities here: id 12 gives 31 + 12 = 43, and a null
	 * id gives 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((idRpcGenericoVerba == null) ? 0 : idRpcGenericoVerba.hashCode());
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
		if (getClass() != obj.getClass()) {
			return false;
		}
		// Two rows linking the same regime and verba but with different ids are not equal, while
		// two unsaved rows are.
		SrhRegimePrevidenciaComplementarGenericoVerbaModel other = (SrhRegimePrevidenciaComplementarGenericoVerbaModel) obj;
		if (idRpcGenericoVerba == null) {
			if (other.idRpcGenericoVerba != null) {
				return false;
			}
		} else if (!idRpcGenericoVerba.equals(other.idRpcGenericoVerba)) {
			return false;
		}
		return true;
	}	

}
