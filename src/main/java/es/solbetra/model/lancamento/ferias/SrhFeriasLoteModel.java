/*
 * Groups férias into a lote tied to one SrhCompetenciaModel. SrhFeriasModel points here through
 * its IDFERIASLOTE column, so the lote itself holds no list of its férias.
 */
package es.solbetra.model.lancamento.ferias;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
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
 * The persistent class for the SRH_FERIASLOTE database table.
 */
@Entity
@Table(name = "SRH_FERIASLOTE")
public class SrhFeriasLoteModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhFeriasLoteModel")
	@GenericGenerator(name = "inc_SrhFeriasLoteModel", strategy = "increment")
	private Integer idFeriasLote;

	/**
	 * Lazy link to the competência through IDCOMPETENCIA; getCompetencia returns a proxy that
	 * loads on first use within an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public Integer getIdFeriasLote() {
		return idFeriasLote;
	}

	public void setIdFeriasLote(Integer idFeriasLote) {
		this.idFeriasLote = idFeriasLote;
	}
}
