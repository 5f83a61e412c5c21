/*
 * Per-entidade parameters for an RPC export. They hold the export type, plan and sponsor codes, a
 * contribution-limit percentage, the valorSubsidioPrefeito amount and an órgão code. The export
 * type is persisted by ordinal, and the entidade is a lazy many-to-one on CODENTIDADE.
 */
package es.solbetra.model.exportacao.rpc;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.types.exportacao.rpc.TpExportacaoRpcType;

import es.model.sgpm.model.EntidadeModel;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_EXPORTACAORPCPARAMETROS database table.
 */
@Entity
@Table(name = "SRH_EXPORTACAORPCPARAMETROS")
public class SrhExportacaoRpcParametrosModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment generator: Hibernate derives each id from the current maximum in the table.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhExportacaoRpcParametrosModel")
	@GenericGenerator(name = "inc_SrhExportacaoRpcParametrosModel", strategy = "increment")
	private Integer idExportacaoRpcParametros;

	/**
	 * Ordinal storage: reordering TpExportacaoRpcType constants changes how stored rows are read.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpExportacaoRpcType tpExportacaoRpc;

	/**
	 * Codes are Strings, so leading zeros are kept.
	 */
	private String codNacionalPlanoBeneficio;

	private String codPatrocinadora;

	/**
	 * The column name is set explicitly and is shorter than the field name. Renaming the field
	 * therefore leaves the mapped column PERCLIMITECONTRIBPATROCINADOR unchanged.
	 */
	@Column(name = "PERCLIMITECONTRIBPATROCINADOR")
	private BigDecimal percentualLimiteContribuicaoPatrocionador;

	private BigDecimal valorSubsidioPrefeito;

	private String codOrgao;

	/**
	 * Lazy: the entidade is fetched on first access inside an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public TpExportacaoRpcType getTpExportacaoRpc() {
		return tpExportacaoRpc;
	}

	public String getCodNacionalPlanoBeneficio() {
		return codNacionalPlanoBeneficio;
	}

	public String getCodPatrocinadora() {
		return codPatrocinadora;
	}

	public BigDecimal getPercentualLimiteContribuicaoPatrocionador() {
		return percentualLimiteContribuicaoPatrocionador;
	}

	public BigDecimal getValorSubsidioPrefeito() {
		return valorSubsidioPrefeito;
	}

	public String getCodOrgao() {
		return codOrgao;
	}

	public Integer getIdExportacaoRpcParametros() {
		return idExportacaoRpcParametros;
	}

	public void setIdExportacaoRpcParametros(Integer idExportacaoRpcParametros) {
		this.idExportacaoRpcParametros = idExportacaoRpcParametros;
	}
}
