/*
 * Maps one SRH_RRAPENSAOALIMENTICIA row: an amount tied to a SrhPessoaFisicaModel through
 * CODPESSOAFISICA and to one SrhRRAModel through IDRRA. This side owns the link that
 * SrhRRAModel.pensaoAlimenticia mirrors. Apart from the id, only getters exist, so Hibernate fills
 * the fields.
 */
package es.solbetra.model.movimento;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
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
 * The persistent class for the SRH_RRAPENSAOALIMENTICIA database table.
 */
@Entity
@Table(name = "SRH_RRAPENSAOALIMENTICIA")
public class SrhRRAPensaoAlimenticiaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhRRAPensaoAlimenticiaModel")
	@GenericGenerator(name = "inc_SrhRRAPensaoAlimenticiaModel", strategy = "increment")
	private Integer idRRAPensaoAlimenticia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOAFISICA")
	private SrhPessoaFisicaModel pessoaFisica;

	/**
	 * Stored as loaded; nothing here rounds it or checks it against the parent's valorRra.
	 */
	private BigDecimal valor;

	/**
	 * Owning side of the relation: this field, not the parent's list, is what writes IDRRA. It is
	 * lazy, so getRra may return an unloaded proxy.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDRRA")
	private SrhRRAModel rra;

	public SrhPessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public SrhRRAModel getRra() {
		return rra;
	}

	public Integer getIdRRAPensaoAlimenticia() {
		return idRRAPensaoAlimenticia;
	}

	public void setIdRRAPensaoAlimenticia(Integer idRRAPensaoAlimenticia) {
		this.idRRAPensaoAlimenticia = idRRAPensaoAlimenticia;
	}
}
