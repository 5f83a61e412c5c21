/*
 * Links one SrhCargoModel to a SrhConfiguracaoValeAlimentacaoModel, forming the entries of the
 * parent's listaCargos. Both links are lazy many-to-one columns, and apart from the id the row
 * carries no data of its own.
 */
package es.solbetra.model.lancamento.valealimentacao;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCargoModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CONFIGURACAOVALEALIMENTACAOCARGO database table.
 */
@Entity
@Table(name = "SRH_CONFIGURACAOVALEALIMENTACAOCARGO")
public class SrhConfiguracaoValeAlimentacaoCargoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhConfiguracaoValeAlimentacaoCargoModel")
	@GenericGenerator(name = "inc_SrhConfiguracaoValeAlimentacaoCargoModel", strategy = "increment")
	private Integer idConfiguracaoValeAlimentacaoCargo;

	/**
	 * Fetched lazily; getCargo gives a proxy that is loaded on first access inside a session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCARGO")
	private SrhCargoModel cargo;

	/**
	 * Owning side: listaCargos in the parent is mapped by this field, so a cargo joins a
	 * configuration only when this column is set and saved.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONFIGURACAOVALEALIMENTACAO")
	private SrhConfiguracaoValeAlimentacaoModel configuracaoValeAlimentacao;

	public SrhCargoModel getCargo() {
		return cargo;
	}

	public Integer getIdConfiguracaoValeAlimentacaoCargo() {
		return idConfiguracaoValeAlimentacaoCargo;
	}

	public void setIdConfiguracaoValeAlimentacaoCargo(Integer idConfiguracaoValeAlimentacaoCargo) {
		this.idConfiguracaoValeAlimentacaoCargo = idConfiguracaoValeAlimentacaoCargo;
	}
}
