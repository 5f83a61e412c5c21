/*
 * Maps a late-arrival record: hours late for one public servant in one competência. Only the id
 * and the person have setters. Competência and hours are read-only in code and reach the object
 * when Hibernate loads it through its fields, as the field-level @Id selects.
 */
package es.solbetra.model.movimento;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import java.io.Serializable;
import java.math.BigDecimal;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_ATRASO database table.
 */
@Entity
@Table(name = "SRH_ATRASO")
public class SrhAtrasoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhAtrasoModel")
	@GenericGenerator(name = "inc_SrhAtrasoModel", strategy = "increment")
	private Integer idAtraso;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	/**
	 * No setter; filled only when the row is loaded.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	/**
	 * Hours as BigDecimal, so fractions are kept.
	 */
	private BigDecimal qtdeHoras;

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public BigDecimal getQtdeHoras() {
		return qtdeHoras;
	}

	public Integer getIdAtraso() {
		return idAtraso;
	}

	public void setIdAtraso(Integer idAtraso) {
		this.idAtraso = idAtraso;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}
}
