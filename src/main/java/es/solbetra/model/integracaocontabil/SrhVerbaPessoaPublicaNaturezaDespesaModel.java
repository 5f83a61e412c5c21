/*
 * Maps a row of SRH_VERBAPESSOAPUBLICANATUREZADESPESA, which binds a verba, a single
 * SrhPessoaPublicaModel and a natureza de despesa under an exercicio value. The three associations
 * are lazy proxies that Hibernate fills through field access. Only the id has a setter, so
 * Hibernate sets the other fields when it loads a row.
 */
package es.solbetra.model.integracaocontabil;

import es.solbetra.model.BaseSrhModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;
import javax.persistence.ManyToOne;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.model.scp55.model.Scp55NaturezaDespesaModel;

/**
 * The persistent class for the SRH_VERBAPESSOAPUBLICANATUREZADESPESA database table.
 */
@Entity
@Table(name = "SRH_VERBAPESSOAPUBLICANATUREZADESPESA")
public class SrhVerbaPessoaPublicaNaturezaDespesaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Uses the increment strategy, which reads the highest existing id and counts up in memory.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhVerbaPessoaPublicaNaturezaDespesaModel")
	@GenericGenerator(name = "inc_SrhVerbaPessoaPublicaNaturezaDespesaModel", strategy = "increment")
	private Integer idVerbaPessoaPublicaNaturezaDespesa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	/**
	 * References one specific person through IDPESSOAPUBLICA, whereas
	 * SrhVerbaTipoPessoaNaturezaDespesaModel stores a person type as an enum instead.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDNATUREZADESPESA")
	private Scp55NaturezaDespesaModel naturezaDespesa;

	/**
	 * Mapped by default to a column named after the field; it is independent of the three joined
	 * rows.
	 */
	private Integer exercicio;

	public Integer getIdVerbaPessoaPublicaNaturezaDespesa() {
		return idVerbaPessoaPublicaNaturezaDespesa;
	}

	public void setIdVerbaPessoaPublicaNaturezaDespesa(Integer idVerbaPessoaPublicaNaturezaDespesa) {
		this.idVerbaPessoaPublicaNaturezaDespesa = idVerbaPessoaPublicaNaturezaDespesa;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public Scp55NaturezaDespesaModel getNaturezaDespesa() {
		return naturezaDespesa;
	}

	public Integer getExercicio() {
		return exercicio;
	}
}
