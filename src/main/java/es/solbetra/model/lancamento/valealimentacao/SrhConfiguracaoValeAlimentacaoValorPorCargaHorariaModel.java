/*
 * Gives the valor for one SrhCargaHorariaModel under a SrhConfiguracaoValeAlimentacaoModel, and
 * the parent collects these rows in listaValorPorCargaHoraria. Callers read the carga horária and
 * the BigDecimal valor; the id is the only field with a setter.
 */
package es.solbetra.model.lancamento.valealimentacao;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCargaHorariaModel;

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
 * The persistent class for the SRH_CONFIGURACAOVALEALIMENTACAOVALORPORCARGAHORARIA database table.
 */
@Entity
@Table(name = "SRH_CONFIGURACAOVALEALIMENTACAOVALORPORCARGAHORARIA")
public class SrhConfiguracaoValeAlimentacaoValorPorCargaHorariaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhConfiguracaoValeAlimentacaoValorPorCargaHorariaModel")
	@GenericGenerator(name = "inc_SrhConfiguracaoValeAlimentacaoValorPorCargaHorariaModel", strategy = "increment")
	private Integer idConfiguracaoValeAlimentacaoValorPorCargaHoraria;

	/**
	 * Lazy link through IDCARGAHORARIA; its data loads on first access inside a session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCARGAHORARIA")
	private SrhCargaHorariaModel cargaHoraria;

	/**
	 * BigDecimal keeps the amount exact. It is null when no value is stored, so callers doing
	 * arithmetic must check it first.
	 */
	private BigDecimal valor;

	/**
	 * This column is what places the row in the parent's listaValorPorCargaHoraria, which is
	 * mapped by this field.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONFIGURACAOVALEALIMENTACAO")
	private SrhConfiguracaoValeAlimentacaoModel configuracaoValeAlimentacao;

	public SrhCargaHorariaModel getCargaHoraria() {
		return cargaHoraria;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public Integer getIdConfiguracaoValeAlimentacaoValorPorCargaHoraria() {
		return idConfiguracaoValeAlimentacaoValorPorCargaHoraria;
	}

	public void setIdConfiguracaoValeAlimentacaoValorPorCargaHoraria(Integer idConfiguracaoValeAlimentacaoValorPorCargaHoraria) {
		this.idConfiguracaoValeAlimentacaoValorPorCargaHoraria = idConfiguracaoValeAlimentacaoValorPorCargaHoraria;
	}
}
