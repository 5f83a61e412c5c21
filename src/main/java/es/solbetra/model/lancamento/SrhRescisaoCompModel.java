/*
 * Maps one row of SRH_RESCISAOCOMP: a date and the parent SrhRescisaoModel, whose
 * rescisoesComplementares list is filled from these rows.
 */
package es.solbetra.model.lancamento;

import es.solbetra.model.BaseSrhModel;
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
 * The persistent class for the SRH_RESCISAOCOMP database table.
 */
@Entity
@Table(name = "SRH_RESCISAOCOMP")
public class SrhRescisaoCompModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from Hibernate's increment strategy.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhRescisaoCompModel")
	@GenericGenerator(name = "inc_SrhRescisaoCompModel", strategy = "increment")
	private Integer idRescisaoComp;

	private Date dtRescisaoComp;

	/**
	 * Owning side of the parent's rescisoesComplementares, which names this field in mappedBy. The
	 * link is stored only through IDRESCISAO here, and renaming the field breaks that mapping.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDRESCISAO")
	private SrhRescisaoModel rescisao;

	public Date getDtRescisaoComp() {
		return dtRescisaoComp;
	}

	public SrhRescisaoModel getRescisao() {
		return rescisao;
	}

	public Integer getIdRescisaoComp() {
		return idRescisaoComp;
	}

	public void setIdRescisaoComp(Integer idRescisaoComp) {
		this.idRescisaoComp = idRescisaoComp;
	}
}
