/*
 * Maps one course taken by a public person. It joins the person to a SrhCursoModel, a
 * SrhTipoCursoModel, a SrhClassificacaoCursoModel and the SrhPessoaJuridicaModel used as the
 * teaching institution, and adds hours, start and end dates and the imprimirNaFichaFuncional flag.
 * Every relation is lazy. Apart from the id, no field has a setter, so values reach the object
 * only from the database through field access.
 */
package es.solbetra.model.curso;

import es.rh.type.TpSimNaoType;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.io.Serializable;
import java.util.Date;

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
 * The persistent class for the SRH_PESSOAPUBLICACURSO database table.
 */
@Entity
@Table(name = "SRH_PESSOAPUBLICACURSO")
public class SrhPessoaPublicaCursoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhPessoaPublicaCursoModel")
	@GenericGenerator(name = "inc_SrhPessoaPublicaCursoModel", strategy = "increment")
	private Integer idPessoaPublicaCurso;

	/**
	 * Stored by the ordinal position of TpSimNaoType, so the order of its constants must not
	 * change.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType imprimirNaFichaFuncional;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCLASSIFICACAOCURSO")
	private SrhClassificacaoCursoModel classificacaoCurso;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCURSO")
	private SrhCursoModel curso;

	/**
	 * Any SrhPessoaJuridicaModel row can be referenced here; the field's type does not narrow it
	 * to teaching institutions.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDINSTITUICAOENSINO")
	private SrhPessoaJuridicaModel instituicaoEnsino;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDTIPOCURSO")
	private SrhTipoCursoModel tipoCurso;

	private Integer nrCargaHoraria;

	/**
	 * dtFim and dtInicio are independent columns. The entity does not require the end to follow
	 * the start, and either one may be null.
	 */
	private Date dtFim;

	private Date dtInicio;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	public TpSimNaoType getImprimirNaFichaFuncional() {
		return imprimirNaFichaFuncional;
	}

	public SrhClassificacaoCursoModel getClassificacaoCurso() {
		return classificacaoCurso;
	}

	public SrhCursoModel getCurso() {
		return curso;
	}

	public SrhPessoaJuridicaModel getInstituicaoEnsino() {
		return instituicaoEnsino;
	}

	public SrhTipoCursoModel getTipoCurso() {
		return tipoCurso;
	}

	public Integer getNrCargaHoraria() {
		return nrCargaHoraria;
	}

	public Date getDtFim() {
		return dtFim;
	}

	public Date getDtInicio() {
		return dtInicio;
	}

	public Integer getIdPessoaPublicaCurso() {
		return idPessoaPublicaCurso;
	}

	public void setIdPessoaPublicaCurso(Integer idPessoaPublicaCurso) {
		this.idPessoaPublicaCurso = idPessoaPublicaCurso;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}
}
