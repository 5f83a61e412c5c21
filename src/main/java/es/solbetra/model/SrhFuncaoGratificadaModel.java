/*
 * Maps SRH_FUNCAOGRATIFICADA to an id, a codigo, a descricao and a BigDecimal valor, each with a
 * getter and a setter.
 */
package es.solbetra.model;

import java.io.Serializable;
import java.math.BigDecimal;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * Função gratificada que um servidor pode ocupar; as fórmulas a identificam pelo código.
 */
@Entity
@Table(name = "SRH_FUNCAOGRATIFICADA")
public class SrhFuncaoGratificadaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhFuncaoGratificadaModel")
	@GenericGenerator(name = "inc_SrhFuncaoGratificadaModel", strategy = "increment")
	private Integer idFuncaoGratificada;

	/**
	 * A String, not a number, so matching by codigo compares text: "01" and "1" are different
	 * codes.
	 */
	private String codigo;

	private String descricao;

	/** Valor mensal (integral) da função gratificada. */
	private BigDecimal valor;

	public Integer getIdFuncaoGratificada() {
		return idFuncaoGratificada;
	}

	public void setIdFuncaoGratificada(Integer idFuncaoGratificada) {
		this.idFuncaoGratificada = idFuncaoGratificada;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * BigDecimal keeps the exact decimal value. Compare values with compareTo, because equals also
	 * checks scale, so 10.0 and 10.00 are not equal.
	 */
	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}
}
