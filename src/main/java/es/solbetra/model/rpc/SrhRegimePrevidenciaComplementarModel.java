/*
 * Records a complementary pension regime setup for an entity as a JPA entity on
 * SRH_REGIMEPREVIDENCIACOMPLEMENTAR. The setup links the SrhCompetenciaModel it starts in, an
 * SrhPessoaJuridicaModel that runs the regime, and the owning entity. All three links are lazy.
 * The entidade link has no getter here, and only the id has a setter.
 */
package es.solbetra.model.rpc;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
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
 * The persistent class for the SRH_REGIMEPREVIDENCIACOMPLEMENTAR database table.
 */
@Entity
@Table(name = "SRH_REGIMEPREVIDENCIACOMPLEMENTAR")
public class SrhRegimePrevidenciaComplementarModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhRegimePrevidenciaComplementarModel")
	@GenericGenerator(name = "inc_SrhRegimePrevidenciaComplementarModel", strategy = "increment")
	private Integer idRegimePrevidenciaComplementar;

	/**
	 * The start of validity is a link to an SrhCompetenciaModel row, not a date, so finding the
	 * setup for a period goes through that row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIAINICIOVIGENCIA")
	private SrhCompetenciaModel competenciaInicioVigencia;

	/**
	 * This points at an SrhPessoaJuridicaModel through IDENTIDADEPREVCOMPLEMENTAR, a column
	 * separate from CODENTIDADE below.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDENTIDADEPREVCOMPLEMENTAR")
	private SrhPessoaJuridicaModel entidadePrevComplementar;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public SrhCompetenciaModel getCompetenciaInicioVigencia() {
		return competenciaInicioVigencia;
	}

	public SrhPessoaJuridicaModel getEntidadePrevComplementar() {
		return entidadePrevComplementar;
	}

	public Integer getIdRegimePrevidenciaComplementar() {
		return idRegimePrevidenciaComplementar;
	}

	public void setIdRegimePrevidenciaComplementar(Integer idRegimePrevidenciaComplementar) {
		this.idRegimePrevidenciaComplementar = idRegimePrevidenciaComplementar;
	}
}
