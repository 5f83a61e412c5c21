/*
 * Maps SRH_CONFCALCULO rows, each tying a codigo and a dtVigencia to a BigDecimal valor and a
 * descricao under one EntidadeModel. Every method is a plain accessor: nothing here enforces one
 * row per codigo or chooses among rows by date.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;

import java.io.Serializable;
import java.math.BigDecimal;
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
 * Valor de configuração do cálculo da entidade, identificado por um código e vigente a partir de
 * uma data, que as fórmulas leem pela função VlConfCalculo.
 */
@Entity
@Table(name = "SRH_CONFCALCULO")
public class SrhConfCalculoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy fills this, counting up in memory from the table's highest
	 * id.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhConfCalculoModel")
	@GenericGenerator(name = "inc_SrhConfCalculoModel", strategy = "increment")
	private Integer idConfCalculo;

	private Integer codigo;

	private String descricao;

	private Date dtVigencia;

	/**
	 * BigDecimal keeps the exact decimal, so 0.1 is stored as 0.1 rather than the nearest binary
	 * fraction a double would hold.
	 */
	private BigDecimal valor;

	/**
	 * Lazy: the entity is loaded on first access while the session is open.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Integer getIdConfCalculo() {
		return idConfCalculo;
	}

	public void setIdConfCalculo(Integer idConfCalculo) {
		this.idConfCalculo = idConfCalculo;
	}

	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Date getDtVigencia() {
		return dtVigencia;
	}

	public void setDtVigencia(Date dtVigencia) {
		this.dtVigencia = dtVigencia;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}
}
