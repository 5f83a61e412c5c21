/*
 * Maps a self-employed worker of an entity: a registration number, the natural person, the eSocial
 * table 1 category and the owning entity. All three references load lazily. Only the id has a
 * setter, so the other fields are filled when the row is loaded.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.esocial.SrhEsocialTabela1Model;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;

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
 * The persistent class for the SRH_AUTONOMO database table.
 */
@Entity
@Table(name = "SRH_AUTONOMO")
public class SrhAutonomoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhAutonomoModel")
	@GenericGenerator(name = "inc_SrhAutonomoModel", strategy = "increment")
	private Integer idAutonomo;

	/**
	 * Registration number, separate from the generated idAutonomo.
	 */
	private Integer matricula;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOAFISICA")
	private SrhPessoaFisicaModel pessoaFisica;

	/**
	 * The category is an eSocial table 1 row, referenced through the IDCATEGORIATRABALHADORTABELA1
	 * column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCATEGORIATRABALHADORTABELA1")
	private SrhEsocialTabela1Model categoriaTrabalhadorTabela1;

	/**
	 * The owning entity, joined by CODENTIDADE, the same code the queries elsewhere filter on.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Integer getMatricula() {
		return matricula;
	}

	public SrhPessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}

	public SrhEsocialTabela1Model getCategoriaTrabalhadorTabela1() {
		return categoriaTrabalhadorTabela1;
	}

	public Integer getIdAutonomo() {
		return idAutonomo;
	}

	public void setIdAutonomo(Integer idAutonomo) {
		this.idAutonomo = idAutonomo;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}
}
