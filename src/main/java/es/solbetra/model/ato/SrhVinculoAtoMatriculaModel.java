/*
 * JPA entity for one row of SRH_VINCULOATOMATRICULA. It ties an SrhAtoModel to a public servant
 * (SrhPessoaPublicaModel), a movement type, an entidade and a bond kind with its start and end
 * dates. Every relation is lazy, so its getter must be called while the loading session is open.
 * Only the id and entidade can be set here; all other columns are read-only through this class.
 */
package es.solbetra.model.ato;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpTipoVinculoAtoServidorType;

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
 * The persistent class for the SRH_VINCULOATOMATRICULA database table.
 */
@Entity
@Table(name = "SRH_VINCULOATOMATRICULA")
public class SrhVinculoAtoMatriculaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from Hibernate's increment strategy: the table's maximum id plus one, counted in
	 * memory after the first read.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhVinculoAtoMatriculaModel")
	@GenericGenerator(name = "inc_SrhVinculoAtoMatriculaModel", strategy = "increment")
	private Integer idVinculoAtoMatricula;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDATOMATRICULA")
	private SrhAtoModel atoMatricula;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDTIPOMOVIMENTOMATRICULA")
	private SrhTipoMovimentoServidorModel tipoMovimentoMatricula;

	private String observacao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	/**
	 * Stored as the constant's position in TpTipoVinculoAtoServidorType, so inserting or
	 * reordering constants there changes what existing rows mean.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpTipoVinculoAtoServidorType tipoVinculo;

	private String descricaoVinculo;

	/**
	 * Start and end of the bond; nothing here keeps the end after the start or requires either to
	 * be set.
	 */
	private Date dataInicioVinculo;

	private Date dataFimVinculo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public SrhAtoModel getAtoMatricula() {
		return atoMatricula;
	}

	public SrhTipoMovimentoServidorModel getTipoMovimentoMatricula() {
		return tipoMovimentoMatricula;
	}

	public String getObservacao() {
		return observacao;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public TpTipoVinculoAtoServidorType getTipoVinculo() {
		return tipoVinculo;
	}

	public String getDescricaoVinculo() {
		return descricaoVinculo;
	}

	public Date getDataInicioVinculo() {
		return dataInicioVinculo;
	}

	public Date getDataFimVinculo() {
		return dataFimVinculo;
	}

	public Integer getIdVinculoAtoMatricula() {
		return idVinculoAtoMatricula;
	}

	public void setIdVinculoAtoMatricula(Integer idVinculoAtoMatricula) {
		this.idVinculoAtoMatricula = idVinculoAtoMatricula;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}
}
