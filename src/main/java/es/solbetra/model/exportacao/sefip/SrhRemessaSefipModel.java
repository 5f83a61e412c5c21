/*
 * Records one SEFIP remittance for an entity: its month and year, a collection code, the
 * family-salary and maternity-salary totals, a 13th-salary deduction value and the time it was
 * generated. Unlike the lookup entities beside it, every field has a setter, so code can fill a
 * row field by field before saving it. The entity link is lazy and loads only when first read.
 */
package es.solbetra.model.exportacao.sefip;

import es.solbetra.model.BaseSrhModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;
import javax.persistence.ManyToOne;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import es.model.sgpm.model.EntidadeModel;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The persistent class for the SRH_REMESSASEFIP database table.
 */
@Entity
@Table(name = "SRH_REMESSASEFIP")
public class SrhRemessaSefipModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhRemessaSefipModel")
	@GenericGenerator(name = "inc_SrhRemessaSefipModel", strategy = "increment")
	private Integer idRemessaSefip;

	/**
	 * Lazy, so the EntidadeModel row is fetched on first access, which needs an open persistence
	 * session. CODENTIDADE holds its key.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/**
	 * Month and year are kept as separate nullable integers rather than as one date.
	 */
	private Integer mes;

	private Integer ano;

	private Integer codigoRecolhimento;

	/**
	 * The totals are BigDecimal so money stays exact. BigDecimal equals also compares scale, so
	 * 10.0 and 10.00 are unequal, while compareTo treats them as equal.
	 */
	private BigDecimal totalSalarioFamilia;

	private BigDecimal totalSalarioMaternidade;

	private BigDecimal valorTotalDeducao13SalarioLicencaMaternidade;

	/**
	 * This is a mutable java.util.Date that is stored and returned as the same object.
	 */
	private Date dataGeracao;

	public Integer getIdRemessaSefip() {
		return idRemessaSefip;
	}

	public void setIdRemessaSefip(Integer idRemessaSefip) {
		this.idRemessaSefip = idRemessaSefip;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public Integer getMes() {
		return mes;
	}

	public Integer getAno() {
		return ano;
	}

	public Integer getCodigoRecolhimento() {
		return codigoRecolhimento;
	}

	public BigDecimal getTotalSalarioFamilia() {
		return totalSalarioFamilia;
	}

	public BigDecimal getTotalSalarioMaternidade() {
		return totalSalarioMaternidade;
	}

	public BigDecimal getValorTotalDeducao13SalarioLicencaMaternidade() {
		return valorTotalDeducao13SalarioLicencaMaternidade;
	}

	public Date getDataGeracao() {
		return dataGeracao;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public void setMes(Integer mes) {
		this.mes = mes;
	}

	public void setAno(Integer ano) {
		this.ano = ano;
	}

	public void setCodigoRecolhimento(Integer codigoRecolhimento) {
		this.codigoRecolhimento = codigoRecolhimento;
	}

	public void setTotalSalarioFamilia(BigDecimal totalSalarioFamilia) {
		this.totalSalarioFamilia = totalSalarioFamilia;
	}

	public void setTotalSalarioMaternidade(BigDecimal totalSalarioMaternidade) {
		this.totalSalarioMaternidade = totalSalarioMaternidade;
	}

	public void setValorTotalDeducao13SalarioLicencaMaternidade(BigDecimal valorTotalDeducao13SalarioLicencaMaternidade) {
		this.valorTotalDeducao13SalarioLicencaMaternidade = valorTotalDeducao13SalarioLicencaMaternidade;
	}

	public void setDataGeracao(Date dataGeracao) {
		this.dataGeracao = dataGeracao;
	}
}
