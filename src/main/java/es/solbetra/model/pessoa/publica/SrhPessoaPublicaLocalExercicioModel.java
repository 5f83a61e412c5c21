/*
 * Records a change of local de exercício for a public person. It holds the link to a
 * Scp55LocalExercicioModel, the date of the change, and an update time. Unlike the cargo history,
 * dataAtualizacao here carries no @UpdateTimestamp, so it holds only what setDataAtualizacao last
 * stored. Code that orders these rows by that time has to set it on each write. Both links load
 * lazily.
 */
package es.solbetra.model.pessoa.publica;

import es.model.scp55.model.Scp55LocalExercicioModel;
import es.solbetra.model.BaseSrhModel;

import java.io.Serializable;
import java.sql.Timestamp;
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
 * The persistent class for the SRH_PESSOAPUBLICALOCALEXERCICIO database table.
 */
@Entity
@Table(name = "SRH_PESSOAPUBLICALOCALEXERCICIO")
public class SrhPessoaPublicaLocalExercicioModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhPessoaPublicaLocalExercicioModel")
	@GenericGenerator(name = "inc_SrhPessoaPublicaLocalExercicioModel", strategy = "increment")
	private Integer idPessoaPublicaLocalExercicio;

	/**
	 * The business date of the change, set by callers. It is kept apart from dataAtualizacao,
	 * which records when the row was written.
	 */
	private Date dtAlteracao;

	/**
	 * Lazy link through IDLOCALEXERCICIO; its data loads on first access inside a session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDLOCALEXERCICIO")
	private Scp55LocalExercicioModel localExercicio;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	private Timestamp dataAtualizacao;

	public Date getDtAlteracao() {
		return dtAlteracao;
	}

	public void setLocalExercicio(Scp55LocalExercicioModel localExercicio) {
		this.localExercicio = localExercicio;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public Scp55LocalExercicioModel getLocalExercicio() {
		return localExercicio;
	}

	public void setDtAlteracao(Date dtAlteracao) {
		this.dtAlteracao = dtAlteracao;
	}

	public Integer getIdPessoaPublicaLocalExercicio() {
		return idPessoaPublicaLocalExercicio;
	}

	public void setIdPessoaPublicaLocalExercicio(Integer idPessoaPublicaLocalExercicio) {
		this.idPessoaPublicaLocalExercicio = idPessoaPublicaLocalExercicio;
	}

	public Timestamp getDataAtualizacao() {
		return dataAtualizacao;
	}

	/**
	 * This setter is the only way the value changes, since nothing in this mapping stamps the
	 * field automatically.
	 */
	public void setDataAtualizacao(Timestamp dataAtualizacao) {
		this.dataAtualizacao = dataAtualizacao;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}
}
