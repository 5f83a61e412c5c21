/*
 * Maps a row of SRH_VERBATIPOPESSOANATUREZADESPESA, which binds a verba and a
 * TipoPessoaPublicaType value to a natureza de despesa. Unlike the other verba-to-natureza tables,
 * it has no exercicio column. The two associations load lazily, and Hibernate reads and writes all
 * fields through field access because the annotations sit on the fields.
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
import javax.persistence.Enumerated;
import javax.persistence.EnumType;
import es.solbetra.types.TipoPessoaPublicaType;
import es.model.scp55.model.Scp55NaturezaDespesaModel;

/**
 * The persistent class for the SRH_VERBATIPOPESSOANATUREZADESPESA database table.
 */
@Entity
@Table(name = "SRH_VERBATIPOPESSOANATUREZADESPESA")
public class SrhVerbaTipoPessoaNaturezaDespesaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Assigned on insert by the increment strategy, which continues from the table's maximum id.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhVerbaTipoPessoaNaturezaDespesaModel")
	@GenericGenerator(name = "inc_SrhVerbaTipoPessoaNaturezaDespesaModel", strategy = "increment")
	private Integer idVerbaTipoPessoaNaturezaDespesa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	/**
	 * Stored as the constant's ordinal position in a column named after the field. Inserting,
	 * removing or reordering TipoPessoaPublicaType constants therefore changes the meaning of rows
	 * already saved. A null field is stored as a null column.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TipoPessoaPublicaType tipoPessoaPublica;

	/**
	 * Lazy proxy joined on IDNATUREZADESPESA; its data loads on first use inside a session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDNATUREZADESPESA")
	private Scp55NaturezaDespesaModel naturezaDespesa;

	public Integer getIdVerbaTipoPessoaNaturezaDespesa() {
		return idVerbaTipoPessoaNaturezaDespesa;
	}

	public void setIdVerbaTipoPessoaNaturezaDespesa(Integer idVerbaTipoPessoaNaturezaDespesa) {
		this.idVerbaTipoPessoaNaturezaDespesa = idVerbaTipoPessoaNaturezaDespesa;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public TipoPessoaPublicaType getTipoPessoaPublica() {
		return tipoPessoaPublica;
	}

	public Scp55NaturezaDespesaModel getNaturezaDespesa() {
		return naturezaDespesa;
	}
}
