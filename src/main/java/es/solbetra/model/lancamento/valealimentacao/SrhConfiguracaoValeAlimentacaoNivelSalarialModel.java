/*
 * Links one SrhNivelSalarialModel to a SrhConfiguracaoValeAlimentacaoModel, making up the parent's
 * listaNiveisSalariais. The row holds only the two lazy links and an increment-generated id.
 */
package es.solbetra.model.lancamento.valealimentacao;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhNivelSalarialModel;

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
 * The persistent class for the SRH_CONFIGURACAOVALEALIMENTACAONIVELSALARIAL database table.
 */
@Entity
@Table(name = "SRH_CONFIGURACAOVALEALIMENTACAONIVELSALARIAL")
public class SrhConfiguracaoValeAlimentacaoNivelSalarialModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment generator fills this on save from the highest id already in the table.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhConfiguracaoValeAlimentacaoNivelSalarialModel")
	@GenericGenerator(name = "inc_SrhConfiguracaoValeAlimentacaoNivelSalarialModel", strategy = "increment")
	private Integer idConfiguracaoValeAlimentacaoNivelSalarial;

	/**
	 * Lazy: getNivelSalarial returns an uninitialized proxy until one of its fields is read, which
	 * must happen while the session is open.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDNIVELSALARIAL")
	private SrhNivelSalarialModel nivelSalarial;

	/**
	 * Owning side of listaNiveisSalariais: the parent finds this row only through the
	 * IDCONFIGURACAOVALEALIMENTACAO value saved here.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONFIGURACAOVALEALIMENTACAO")
	private SrhConfiguracaoValeAlimentacaoModel configuracaoValeAlimentacao;

	public SrhNivelSalarialModel getNivelSalarial() {
		return nivelSalarial;
	}

	public Integer getIdConfiguracaoValeAlimentacaoNivelSalarial() {
		return idConfiguracaoValeAlimentacaoNivelSalarial;
	}

	public void setIdConfiguracaoValeAlimentacaoNivelSalarial(Integer idConfiguracaoValeAlimentacaoNivelSalarial) {
		this.idConfiguracaoValeAlimentacaoNivelSalarial = idConfiguracaoValeAlimentacaoNivelSalarial;
	}
}
