/*
 * Records the period during which a person is linked to a health plan, as a JPA entity on
 * SRH_PESSOAPLANOSAUDEVIGENCIA. Each record links the plan, an SrhPessoaPublicaModel and an
 * SrhPessoaFamiliaModel dependent, and carries a start and an end date. Every link is lazy and
 * every field has a plain getter and setter. No rule ties the dates together or decides which
 * person link is filled; callers set these as they need.
 */
package es.solbetra.model.planosaude;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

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
 * The persistent class for the SRH_PESSOAPLANOSAUDEVIGENCIA database table.
 */
@Entity
@Table(name = "SRH_PESSOAPLANOSAUDEVIGENCIA")
public class SrhPessoaPlanoSaudeVigenciaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhPessoaPlanoSaudeVigenciaModel")
	@GenericGenerator(name = "inc_SrhPessoaPlanoSaudeVigenciaModel", strategy = "increment")
	private Integer idPessoaPlanoSaudeVigencia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPLANODESAUDE")
	private SrhPlanoSaudeModel planoDeSaude;

	/**
	 * No check here ties dataInicio to dataFinal. An end date before the start, or a null end
	 * date, is stored as given.
	 */
	private Date dataInicio;

	private Date dataFinal;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICAPLANO")
	private SrhPessoaPublicaModel pessoaPublicaPlano;

	/**
	 * This uses its own column, IDDEPENDENTEPLANO, apart from IDPESSOAPUBLICAPLANO. A row can
	 * therefore point at the holder, the dependent or both, and nothing here enforces which.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDDEPENDENTEPLANO")
	private SrhPessoaFamiliaModel dependentePlano;

	public SrhPlanoSaudeModel getPlanoDeSaude() {
		return planoDeSaude;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public Date getDataFinal() {
		return dataFinal;
	}

	public void setPessoaPublicaPlano(SrhPessoaPublicaModel pessoaPublicaPlano) {
		this.pessoaPublicaPlano = pessoaPublicaPlano;
	}

	public Integer getIdPessoaPlanoSaudeVigencia() {
		return idPessoaPlanoSaudeVigencia;
	}

	public void setPlanoDeSaude(SrhPlanoSaudeModel planoDeSaude) {
		this.planoDeSaude = planoDeSaude;
	}

	public void setDependentePlano(SrhPessoaFamiliaModel dependentePlano) {
		this.dependentePlano = dependentePlano;
	}

	public SrhPessoaPublicaModel getPessoaPublicaPlano() {
		return pessoaPublicaPlano;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public void setDataFinal(Date dataFinal) {
		this.dataFinal = dataFinal;
	}

	public void setIdPessoaPlanoSaudeVigencia(Integer idPessoaPlanoSaudeVigencia) {
		this.idPessoaPlanoSaudeVigencia = idPessoaPlanoSaudeVigencia;
	}

	public SrhPessoaFamiliaModel getDependentePlano() {
		return dependentePlano;
	}
}
