/*
 * JPA entity for one row of SRH_ITEMFUNCAOCALCULO: a value attributed to one function code and
 * category within an SrhItemCalculoModel. It owns the foreign key to the item, so setItemCalculo,
 * not the item's list, decides which item a row belongs to.
 */
package es.solbetra.model.calculo;

import es.solbetra.types.funcao.TpCategoriaFuncaoType;
import javax.persistence.JoinColumn;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import java.math.BigDecimal;
import es.solbetra.model.BaseSrhModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_ITEMFUNCAOCALCULO database table.
 */
@Entity
@Table(name = "SRH_ITEMFUNCAOCALCULO")
public class SrhItemFuncaoCalculoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment strategy: ids are the table's maximum plus one, counted in memory.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhItemFuncaoCalculoModel")
	@GenericGenerator(name = "inc_SrhItemFuncaoCalculoModel", strategy = "increment")
	private Integer idItemFuncaoCalculo;

	/**
	 * Plain integer column, not a relation; no lookup of the function happens here.
	 */
	private Integer codFuncao;

	/**
	 * Stored as the enum's position, so reordering TpCategoriaFuncaoType's constants changes what
	 * saved rows mean.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpCategoriaFuncaoType categoriaFuncao;

	private BigDecimal valor;

	/**
	 * Lazy; reading the item outside the loading session fails.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDITEMCALCULO")
	private SrhItemCalculoModel itemCalculo;

	public Integer getCodFuncao() {
		return codFuncao;
	}

	public TpCategoriaFuncaoType getCategoriaFuncao() {
		return categoriaFuncao;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setCodFuncao(Integer codFuncao) {
		this.codFuncao = codFuncao;
	}

	public void setCategoriaFuncao(TpCategoriaFuncaoType categoriaFuncao) {
		this.categoriaFuncao = categoriaFuncao;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public Integer getIdItemFuncaoCalculo() {
		return idItemFuncaoCalculo;
	}

	public void setIdItemFuncaoCalculo(Integer idItemFuncaoCalculo) {
		this.idItemFuncaoCalculo = idItemFuncaoCalculo;
	}

	public SrhItemCalculoModel getItemCalculo() {
		return itemCalculo;
	}

	public void setItemCalculo(SrhItemCalculoModel itemCalculo) {
		this.itemCalculo = itemCalculo;
	}
}
