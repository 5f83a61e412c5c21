/*
 * Sets, for one SrhTipoAfastamentoModel within a SrhConfiguracaoValeAlimentacaoModel, a discount
 * type and an acumularHoras flag. The parent configuration lists these rows through
 * listaAfastamentos, which is mapped by the configuracaoValeAlimentacao field here.
 */
package es.solbetra.model.lancamento.valealimentacao;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhTipoAfastamentoModel;
import es.solbetra.types.TpValeAlimentacaoTipoDescontoType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CONFIGURACAOVALEALIMENTACAOAFASTAMENTO database table.
 */
@Entity
@Table(name = "SRH_CONFIGURACAOVALEALIMENTACAOAFASTAMENTO")
public class SrhConfiguracaoValeAlimentacaoAfastamentoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhConfiguracaoValeAlimentacaoAfastamentoModel")
	@GenericGenerator(name = "inc_SrhConfiguracaoValeAlimentacaoAfastamentoModel", strategy = "increment")
	private Integer idConfiguracaoValeAlimentacaoAfastamento;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDTIPOAFASTAMENTO")
	private SrhTipoAfastamentoModel afastamento;

	private Boolean acumularHoras;

	/**
	 * Stored by ordinal of TpValeAlimentacaoTipoDescontoType, the same enum the parent's
	 * tipoDesconto fields use, so reordering its constants alters every one of those columns.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpValeAlimentacaoTipoDescontoType tipoDescontoAfastamento;

	/**
	 * Owning side of the parent's listaAfastamentos: the IDCONFIGURACAOVALEALIMENTACAO value saved
	 * here is what links the row to its configuration.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONFIGURACAOVALEALIMENTACAO")
	private SrhConfiguracaoValeAlimentacaoModel configuracaoValeAlimentacao;

	public SrhTipoAfastamentoModel getAfastamento() {
		return afastamento;
	}

	/**
	 * May be null when the column is null, so callers must check it before unboxing.
	 */
	public Boolean getAcumularHoras() {
		return acumularHoras;
	}

	public TpValeAlimentacaoTipoDescontoType getTipoDescontoAfastamento() {
		return tipoDescontoAfastamento;
	}

	public Integer getIdConfiguracaoValeAlimentacaoAfastamento() {
		return idConfiguracaoValeAlimentacaoAfastamento;
	}

	public void setIdConfiguracaoValeAlimentacaoAfastamento(Integer idConfiguracaoValeAlimentacaoAfastamento) {
		this.idConfiguracaoValeAlimentacaoAfastamento = idConfiguracaoValeAlimentacaoAfastamento;
	}
}
