/*
 * One line of a bank remittance. It records who is paid (pessoaPublica), how they are paid
 * (formaPagamento) and the net amount. It belongs to a SrhRemessaBancoModel through
 * IDREMESSABANCO. The calculations that make up the amount are linked from
 * SrhRemessaBancoItemCalculoModel rows that point back to this item.
 */
package es.solbetra.model.exportacao.banco;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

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
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;

/**
 * The persistent class for the SRH_REMESSABANCOITEM database table.
 */
@Entity
@Table(name = "SRH_REMESSABANCOITEM")
public class SrhRemessaBancoItemModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment generator: Hibernate assigns the id from the current maximum.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhRemessaBancoItemModel")
	@GenericGenerator(name = "inc_SrhRemessaBancoItemModel", strategy = "increment")
	private Integer idRemessaBancoItem;

	/**
	 * Many items share one remittance header. This class holds only this back-reference, and the
	 * header holds no list of items.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDREMESSABANCO")
	private SrhRemessaBancoModel remessa;

	/**
	 * Lazy link to the person paid, through IDPESSOAPUBLICA.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	/**
	 * A stored amount that this class does not recompute from the linked calculations; it keeps
	 * whatever value was set. BigDecimal avoids binary rounding of money values.
	 */
	private BigDecimal vlLiquidoCalculo;

	/**
	 * Lazy link, through IDFORMAPAGAMENTO, to the person's payment arrangement that this line
	 * uses.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDFORMAPAGAMENTO")
	private SrhFormaPagPessoaPublicaModel formaPagamento;

	public Integer getIdRemessaBancoItem() {
		return idRemessaBancoItem;
	}

	public void setIdRemessaBancoItem(Integer idRemessaBancoItem) {
		this.idRemessaBancoItem = idRemessaBancoItem;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public BigDecimal getVlLiquidoCalculo() {
		return vlLiquidoCalculo;
	}

	public SrhRemessaBancoModel getRemessa() {
		return remessa;
	}

	public SrhFormaPagPessoaPublicaModel getFormaPagamento() {
		return formaPagamento;
	}

	public void setRemessa(SrhRemessaBancoModel remessa) {
		this.remessa = remessa;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setVlLiquidoCalculo(BigDecimal vlLiquidoCalculo) {
		this.vlLiquidoCalculo = vlLiquidoCalculo;
	}

	public void setFormaPagamento(SrhFormaPagPessoaPublicaModel formaPagamento) {
		this.formaPagamento = formaPagamento;
	}
}
