/*
 * Maps one SRH_PLANTAO row: a quantity of a TpPlantaoType for a SrhPessoaPublicaModel in a
 * SrhCompetenciaModel. Its only logic is isPeriodo, which turns the competence into a Periodo
 * through paraPeriodo and asks whether that overlaps the given one. Since @Id is on a field,
 * Hibernate fills the fields directly.
 */
package es.solbetra.model.movimento;

import es.brucutu.model.Periodo;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpPlantaoType;

import java.io.Serializable;
import java.math.BigDecimal;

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
 * The persistent class for the SRH_PLANTAO database table.
 */
@Entity
@Table(name = "SRH_PLANTAO")
public class SrhPlantaoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from Hibernate's increment generator, which counts up in memory from the table's
	 * highest id.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhPlantaoModel")
	@GenericGenerator(name = "inc_SrhPlantaoModel", strategy = "increment")
	private Integer idPlantao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	/**
	 * Stored by ordinal position, so reordering or inserting TpPlantaoType constants changes the
	 * meaning of rows already saved.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpPlantaoType tpPlantao;

	/**
	 * A BigDecimal, so fractional quantities fit; nothing here checks sign or scale.
	 */
	private BigDecimal quantidade;

	/** True when the month the movement was launched in shares a day with the period. */
	public boolean isPeriodo(Periodo periodo) {
		// A null periodo or a null competencia yields false instead of an exception, and both
		// checks must run before paraPeriodo is reached. competencia is lazy, so this call may
		// initialise it, which needs an open session while it is still a proxy.
		return periodo != null && competencia != null && competencia.paraPeriodo().intersectaCom(periodo);
	}

	public Integer getIdPlantao() {
		return idPlantao;
	}

	public void setIdPlantao(Integer idPlantao) {
		this.idPlantao = idPlantao;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public TpPlantaoType getTpPlantao() {
		return tpPlantao;
	}

	public void setTpPlantao(TpPlantaoType tpPlantao) {
		this.tpPlantao = tpPlantao;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}
}
