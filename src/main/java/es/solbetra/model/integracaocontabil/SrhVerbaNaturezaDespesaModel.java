/*
 * Maps a row of SRH_VERBANATUREZADESPESA, which binds a verba to a natureza de despesa under an
 * exercicio value. It has the same shape as the cargo-specific table, without the IDCARGO column.
 * Both relations are lazy, and field access lets Hibernate set them without setters.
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
import es.model.scp55.model.Scp55NaturezaDespesaModel;

/**
 * The persistent class for the SRH_VERBANATUREZADESPESA database table.
 */
@Entity
@Table(name = "SRH_VERBANATUREZADESPESA")
public class SrhVerbaNaturezaDespesaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The increment generator produces the next id as the table maximum plus an in-memory counter
	 * when the row is inserted.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhVerbaNaturezaDespesaModel")
	@GenericGenerator(name = "inc_SrhVerbaNaturezaDespesaModel", strategy = "increment")
	private Integer idVerbaNaturezaDespesa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDNATUREZADESPESA")
	private Scp55NaturezaDespesaModel naturezaDespesa;

	/**
	 * Plain integer mapped to a column named after the field; no code here relates it to the
	 * associated verba or natureza.
	 */
	private Integer exercicio;

	public Integer getIdVerbaNaturezaDespesa() {
		return idVerbaNaturezaDespesa;
	}

	public void setIdVerbaNaturezaDespesa(Integer idVerbaNaturezaDespesa) {
		this.idVerbaNaturezaDespesa = idVerbaNaturezaDespesa;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public Scp55NaturezaDespesaModel getNaturezaDespesa() {
		return naturezaDespesa;
	}

	public Integer getExercicio() {
		return exercicio;
	}
}
